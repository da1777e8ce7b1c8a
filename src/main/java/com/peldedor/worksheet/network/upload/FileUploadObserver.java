/*
 * Adapts an RxJava upload result to three callbacks: the emitted response goes to onUpLoadSuccess,
 * an error goes to onUpLoadFail, and raw byte counts reported by the request body become a whole
 * percentage passed to onProgress through a main-looper Handler.
 */
package com.peldedor.worksheet.network.upload;

import android.os.Handler;
import android.os.Looper;

import io.reactivex.observers.DisposableObserver;

/**
 * 文件上传的结果与进度回调（回调都在主线程）
 */
public abstract class FileUploadObserver<T> extends DisposableObserver<T> {
    private Handler mainHandler = new Handler(Looper.getMainLooper());

    @Override
    public void onNext(T t) {
        onUpLoadSuccess(t);
    }

    @Override
    public void onError(Throwable e) {
        onUpLoadFail(e);
    }

    @Override
    public void onComplete() {
    }

    /**
     * 上传进度变化（由上传的请求体在写出时调用）
     */
    public void onProgressChange(long bytesWritten, long contentLength) {
        // The multiplication is done in long before the int cast, so 512 of 2048 bytes gives 25;
        // an unknown or zero length gives 0.
        final int progress = contentLength <= 0 ? 0 : (int) (bytesWritten * 100 / contentLength);
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                onProgress(progress);
            }
        });
    }

    public abstract void onUpLoadSuccess(T t);

    public abstract void onUpLoadFail(Throwable e);

    public abstract void onProgress(int progress);
}
