/*
 * Callbacks for download completion with a save path, for progress, and for failure.
 */
package com.peldedor.worksheet.network;

public interface DownloadListener {

    void onFinish(String savePath);

    void onProgress(int progress);

    void onFailed(String msg);

}
