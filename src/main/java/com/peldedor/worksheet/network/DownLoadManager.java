/*
 * Downloads a resource archive and unpacks it, and uploads a zip file, reporting results through
 * listener callbacks. downloadFile chains its steps across three threads: the response body is
 * turned into a byte stream on an io thread, then written to AppConfig.zipPath and unpacked into
 * AppConfig.filePath on a computation thread, then reported on the main thread. uploadZip sends a
 * file through RetrofitClient and parses the JSON reply into HttpEntity_UploadResource. It then
 * asks CommonMgr to delete images and passes the result to UpLoadCompleteListenner. The static
 * fields isSuccess and d are shared by every download call.
 */
package com.peldedor.worksheet.network;

import com.cg.baseproject.interfaces.SubscriberOnNextListener;
import com.cg.baseproject.model.AppConfig;
import com.cg.baseproject.request.retrofit.subscriber.CustomSubscriber;
import com.cg.baseproject.utils.Logger;
import com.cg.baseproject.utils.ZipDecompressingUtil;
import com.peldedor.worksheet.common.controler.CommonMgr;
import com.peldedor.worksheet.common.model.HttpEntity_UploadResource;
import com.peldedor.worksheet.network.progressdownload.NetWork;
import com.peldedor.worksheet.network.upload.FileUploadObserver;
import com.peldedor.worksheet.network.upload.RetrofitClient;
import com.peldedor.worksheet.utils.JsonHelper;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.ResponseBody;

import okio.BufferedSource;

/**
 * description:下载管理类，下载失败或者完整的监听，成功需要释放资源
 */
public class DownLoadManager {

    /**
     * Result callback for uploadZip: onComplecte receives true, an empty message and the parsed
     * reply on success, or false, the error message and null on failure; onProgress passes on the
     * value from FileUploadObserver.
     */
    public interface UpLoadCompleteListenner {
        void onComplecte(boolean isSuccess, String msg, HttpEntity_UploadResource entity_uploadResource);

        void onProgress(int i);
    }

    /**
     * 上传完成接口
     */
    public interface CompleteListenner {
        /**
         * Callback taking a success flag and a message text.
         */
        void onComplecte(Boolean isSuccess, String message);
    }

    /**
     * Set to true when each download starts and to false in its onError, so it describes the
     * latest download only.
     */
    private static boolean isSuccess;
    // rx解绑
    public static Disposable d;


    /**
     * 下载资源
     *
     * @param getSourceUrl        获取资源文件接口的后缀名
     * @param completeListenner   下载结果回调
     */
    public static void downloadFile(String getSourceUrl, final DownloadListener completeListenner) {
        // Reset before the request is built, so a failure from an earlier call does not carry
        // over.
        isSuccess = true;
        NetWork.getInstance().downFile(AppConfig.Network_Url, getSourceUrl, completeListenner)

                // 指定 subscribe() 发生在工作线程
                .subscribeOn(Schedulers.io())
                // 指定 subscribe() 取消发生在工作线程
                .unsubscribeOn(Schedulers.io())
                // Retrofit 横亘在中间，将 ResponseBody 转换成 BufferedSource
                .map(new Function<ResponseBody, BufferedSource>() {
                    @Override
                    public BufferedSource apply(ResponseBody responseBody) throws Exception {
                        // Hands on the body's streaming source, so writeFile can copy it in chunks
                        // instead of reading the whole body as one string.
                        return responseBody.source();
                    }
                })
                // 指定 doOnNext() 发生在其他线程
                .observeOn(Schedulers.computation())

                .doOnNext(new Consumer<BufferedSource>() {
                    @Override
                    public void accept(BufferedSource bufferedSource) throws Exception {
                        // The write finishes before decompressing starts, so the unzip step always
                        // sees the complete archive; an exception from either step skips onNext
                        // and goes to onError.
                        writeFile(bufferedSource.inputStream(), new File(AppConfig.zipPath), completeListenner);
                        // 解压文件至filePath
                        ZipDecompressingUtil.decompressing(AppConfig.zipPath, AppConfig.filePath);
                    }
                })
                // 指定 Subscriber 的工作在主线程
                .observeOn(AndroidSchedulers.mainThread())
                // 发送请求
                .subscribe(new Observer<Object>() {
                    private Disposable own;

                    @Override
                    public void onSubscribe(Disposable disposable) {
                        // Kept in own so onComplete disposes only this download. The static d
                        // holds the most recently started one.
                        own = disposable;
                        d = disposable;
                    }

                    @Override
                    public void onNext(Object data) {
                        // The listener gets the extraction directory, not the zip path.
                        if (completeListenner != null) {
                            completeListenner.onFinish(AppConfig.filePath);
                        }
                        // Disposes of this download's subscription right after its single result
                        // has been handled.
                        onComplete();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Here e.getMessage() gives the fixed text set by writeFile for write
                        // failures, or the message from the network or unzip step.
                        isSuccess = false;
                        if (completeListenner != null) {
                            completeListenner.onFailed(e.getMessage());
                        }
                    }

                    @Override
                    public void onComplete() {
                        if (own != null) {
                            own.dispose();
                        }
                    }
                });

    }

    /**
     * Uploads the file at zipFilePath and reports the parsed reply or the failure to listenner.
     */
    public static void uploadZip(final String zipFilePath, final UpLoadCompleteListenner listenner) {
        File file = new File(zipFilePath);
        // File.length() gives 0 for a path that does not exist, so a missing file shows up here as
        // size 0.
        Logger.e("上传资源压缩包大小--" + file.length());
        RetrofitClient.getInstance().upLoadFile(
                file,
                new FileUploadObserver<ResponseBody>() {
                    @Override
                    public void onUpLoadSuccess(ResponseBody responseBody) {
                        try {
                            // The body can be read only once; a read failure goes to the
                            // IOException branch below.
                            String string = responseBody.string();// 可获得上传完成后的返回值
                            HttpEntity_UploadResource entity_uploadResource = JsonHelper.fromJson(string, HttpEntity_UploadResource.class);

                            //上传成功后，删除图片
                            CommonMgr.getInstance().deleteImg(new CustomSubscriber<Boolean>(new SubscriberOnNextListener<Boolean>() {
                                @Override
                                public void onNext(Boolean aBoolean) {

                                }
                            }));


                            if (listenner != null) {
                                listenner.onComplecte(true, "", entity_uploadResource);
                            }
                        } catch (IOException e) {
                            // When reading the body fails, the listener gets false, the exception
                            // message and no entity.
                            if (listenner != null) {
                                listenner.onComplecte(false, e.getMessage(), null);
                            }

                        }

                    }

                    @Override
                    public void onUpLoadFail(Throwable e) {
                        // Network or server failures reported by FileUploadObserver reach the
                        // listener in the same form as a body read failure.
                        if (listenner != null) {
                            listenner.onComplecte(false, e.getMessage(), null);
                        }

                    }

                    @Override
                    public void onProgress(int progress) {
                        // Passes progress on unchanged, and only when a listener was given.
                        if (listenner != null) {
                            listenner.onProgress(progress);
                        }
                    }
                });
    }


    // 将下载的资源写入文件，回调通知完成
    private static void writeFile(InputStream inputStream, File targetFile, DownloadListener completeListenner) throws IOException {

        // Creates missing parent directories so the FileOutputStream below can open the target.
        if (!targetFile.getParentFile().exists()) {
            targetFile.getParentFile().mkdirs();
        }
        // Removes any earlier archive so the file holds only the bytes of this download.
        if (targetFile.exists()) {
            targetFile.delete();
        }

        FileOutputStream fileOutputStream = null;
        try {

            fileOutputStream = new FileOutputStream(targetFile);
            // Copies in 1024-byte chunks, writing only len bytes each time because a read may fill
            // the buffer only partly; for example, 2500 bytes arrive as 1024, 1024 and 452, and
            // the next read returns -1.
            byte[] buffer = new byte[1024];
            int len = 0;
            while (((len = inputStream.read(buffer)) != -1)) {
                fileOutputStream.write(buffer, 0, len);
            }

        } catch (FileNotFoundException e) {
            // Passed on to onError instead of going on to unzip. The listener receives fixed
            // text, not the exception's own message.
            throw new IOException("FileNotFoundException", e);
        } catch (IOException e) {
            // Any other read or write error is wrapped with the fixed text "IOException", keeping
            // the original as its cause.
            throw new IOException("IOException", e);
        } finally {
            // The nested finally closes the output stream even if closing the input stream throws.
            try {
                inputStream.close();
            } finally {
                if (fileOutputStream != null) {
                    fileOutputStream.close();
                }
            }
        }
    }


    //取消订阅
    private static void unSubscribe(CompositeDisposable disposables) {
        // Disposes only when the container exists and has not been disposed yet.
        if (disposables != null && !disposables.isDisposed()) {
            disposables.dispose();

        }
    }

}
