/*
 * Like the download callback, except that success delivers the response body as a String.
 */
package com.peldedor.worksheet.common.listener;

import java.io.IOException;

import okhttp3.Call;

public interface ResponseHandler {
    void onFailure(Call call, IOException e);

    void onSuccess(Call call, String json);
}
