/*
 * Downloads a file through a Retrofit service built per call on a copy of the shared OkHttp
 * client, with a network interceptor that wraps each response body so that reading it reports
 * percentage progress. Progress is computed from bytes read against the content length and posted
 * to the main thread only when the whole-percent value changes. Nothing is fetched until the
 * returned Observable is subscribed, and progress advances only as the body is consumed.
 */
package com.peldedor.worksheet.network.progressdownload;

import android.os.Handler;
import android.os.Looper;

import com.cg.baseproject.request.retrofit.RetrofitRequestManager;
import com.peldedor.worksheet.network.DownloadListener;
import com.peldedor.worksheet.network.RequestApiInterface;

import java.io.IOException;

import io.reactivex.Observable;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;
import okio.BufferedSource;
import okio.ForwardingSource;
import okio.Okio;
import okio.Source;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

/**
 * 带下载进度的文件下载：读取响应体时把进度（0-100）报告给 DownloadListener.onProgress（主线程）
 */
public class NetWork {
    private static NetWork instance;
    /**
     * Bound to the main looper, so onProgress runs on the UI thread even though the body is read
     * on a worker thread.
     */
    private Handler mainHandler = new Handler(Looper.getMainLooper());

    protected NetWork() {
    }

    public synchronized static NetWork getInstance() {
        if (instance == null) {
            instance = new NetWork();
        }
        return instance;
    }

    /**
     * @param baseUrl 服务地址
     * @param url     文件地址（完整地址或相对 baseUrl 的路径）
     */
    public Observable<ResponseBody> downFile(String baseUrl, String url, final DownloadListener listener) {
        // A new client and Retrofit instance are built on each call so the interceptor can capture
        // this listener; newBuilder copies the settings of genericClient(true) without changing
        // that client.
        OkHttpClient client = RetrofitRequestManager.genericClient(true).newBuilder()
                .addNetworkInterceptor(new Interceptor() {
                    @Override
                    public Response intercept(Chain chain) throws IOException {
                        Response response = chain.proceed(chain.request());
                        return response.newBuilder()
                                .body(new ProgressResponseBody(response.body(), listener))
                                .build();
                    }
                })
                .build();
        // Retrofit requires baseUrl to end with "/" when it has a path; url is passed to updataAPK
        // and may be absolute or relative to it.
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .client(client)
                .build()
                .create(RequestApiInterface.class)
                .updataAPK(url);
    }

    /**
     * Delegates type and length to the wrapped body and only intercepts reading.
     */
    private class ProgressResponseBody extends ResponseBody {
        private ResponseBody responseBody;
        private DownloadListener listener;
        private BufferedSource bufferedSource;

        ProgressResponseBody(ResponseBody responseBody, DownloadListener listener) {
            this.responseBody = responseBody;
            this.listener = listener;
        }

        @Override
        public MediaType contentType() {
            return responseBody.contentType();
        }

        @Override
        public long contentLength() {
            return responseBody.contentLength();
        }

        @Override
        public BufferedSource source() {
            // Created once and cached, so repeated source() calls share one stream and one
            // progress counter.
            if (bufferedSource == null) {
                bufferedSource = Okio.buffer(source(responseBody.source()));
            }
            return bufferedSource;
        }

        private Source source(Source source) {
            return new ForwardingSource(source) {
                // Running total across reads; end of stream returns -1, which is counted as zero
                // bytes.
                long totalBytesRead = 0L;
                // Starts at -1, so the first valid percentage, even 0, is always posted.
                int lastProgress = -1;

                @Override
                public long read(Buffer sink, long byteCount) throws IOException {
                    long bytesRead = super.read(sink, byteCount);
                    totalBytesRead += bytesRead != -1 ? bytesRead : 0;
                    long total = contentLength();
                    // An unknown length gives -1 and suppresses reporting; multiplying before
                    // dividing keeps whole percents, and long math avoids overflow, so 2,500,000
                    // of 10,000,000 bytes gives 25.
                    final int progress = total > 0 ? (int) (totalBytesRead * 100 / total) : -1;
                    // Posting only on change caps callbacks at 101 per download instead of one per
                    // read.
                    if (listener != null && progress >= 0 && progress != lastProgress) {
                        lastProgress = progress;
                        // progress is final, so the posted Runnable sees the value computed for
                        // this read.
                        mainHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                listener.onProgress(progress);
                            }
                        });
                    }
                    return bytesRead;
                }
            };
        }
    }
}
