/*
 * Callback pair for a download: failure receives the IOException, success an untyped result
 * object.
 */
package com.peldedor.worksheet.common.listener;

import java.io.IOException;

import okhttp3.Call;

public interface DownloadHandler {
    void onFailure(Call call, IOException e);

    void onSuccess(Call call, Object object);
}
