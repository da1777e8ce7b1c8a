/*
 * Transfers files to and from the server with RxJava and Retrofit. downloadFile fetches an archive
 * through the updata NetWork client. It writes the archive to AppConfig.zipPath and unpacks it
 * into AppConfig.filePath on a computation thread, then reports on the main thread. The
 * single-file uploadZip sends one zip and parses the JSON reply into HttpEntity_UploadResource.
 * The list-based uploadZip works in stages: on an io thread it copies local images into
 * AppConfig.upLoadImgPath and zips that folder into AppConfig.upLoadImgZip, then on the main
 * thread it checks the archive size, uploads it and deletes both staging copies after a successful
 * reply. The static fields isSuccess and d are shared by every download call.
 */
package com.peldedor.worksheet.network;

import com.cg.baseproject.interfaces.SubscriberOnNextListener;
import com.cg.baseproject.model.AppConfig;
import com.cg.baseproject.request.retrofit.subscriber.CustomSubscriber;
import com.cg.baseproject.utils.FileUtils;
import com.cg.baseproject.utils.ListUtils;
import com.cg.baseproject.utils.ZipDecompressingUtil;
import com.peldedor.worksheet.common.controler.CommonMgr;
import com.peldedor.worksheet.common.model.HttpEntity_UploadResource;
import com.peldedor.worksheet.network.upload.FileUploadObserver;
import com.peldedor.worksheet.network.upload.RetrofitClient;
import com.peldedor.worksheet.updata.NetWork;
import com.peldedor.worksheet.utils.JsonHelper;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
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
import java.util.List;

import okhttp3.ResponseBody;

import okio.BufferedSource;

/**
 * description:下载管理类，下载失败或者完整的监听，成功需要释放资源
 */
public class FileTransMgr {

    /**
     * Callback that receives only an upload progress value.
     */
    public interface UpLoadProgressListenner {
        void onProgress(int progress);
    }

    /**
     * Upload result callback: true, an empty message and the parsed reply on success, or false,
     * the error text and null on failure; onProgress passes on the value from FileUploadObserver.
     */
    public interface UpLoadCompleteListenner {
        void onComplecte(boolean isSuccess, String msg, HttpEntity_UploadResource entity_uploadResource);

        void onProgress(int i);
    }

    /**
     * Set to true at the start of each download and to false in that download's onError.
     */
    private static boolean isSuccess;
    // rx解绑
    public static Disposable d;

    /**
     * 下载资源
     *
     * @param getSourceUrl      获取资源文件接口的后缀名
     * @param completeListenner 下载结果回调
     */
    public static void downloadFile(String getSourceUrl, final DownloadListener completeListenner) {
        // Reset first so the flag reflects only this download.
        isSuccess = true;
        // This call goes through the NetWork class in the updata package.
        NetWork.getInstance().downFile(AppConfig.Network_Url, getSourceUrl, completeListenner)
                // 指定 subscribe() 发生在工作线程
                .subscribeOn(Schedulers.io())
                // 指定 subscribe() 取消发生在工作线程
                .unsubscribeOn(Schedulers.io())
                // Retrofit 横亘在中间，将 ResponseBody 转换成 BufferedSource
                .map(new Function<ResponseBody, BufferedSource>() {
                    @Override
                    public BufferedSource apply(ResponseBody responseBody) throws Exception {
                        // Passes on the streaming source of the body, which writeFile reads in
                        // chunks.
                        return responseBody.source();
                    }
                })
                // 指定 doOnNext() 发生在其他线程
                .observeOn(Schedulers.computation())

                .doOnNext(new Consumer<BufferedSource>() {
                    @Override
                    public void accept(BufferedSource bufferedSource) throws Exception {
                        // Writing completes before unzipping starts, so AppConfig.filePath is
                        // filled only from a fully written archive; either step throwing sends the
                        // stream to onError instead of onNext.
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
                        // The local field lets this observer dispose of its own subscription
                        // later, while the static d is replaced by every newer download.
                        own = disposable;
                        d = disposable;
                    }

                    @Override
                    public void onNext(Object data) {
                        // The listener receives the unpack directory rather than the downloaded
                        // zip path.
                        if (completeListenner != null) {
                            completeListenner.onFinish(AppConfig.filePath);
                        }
                        // Disposes of this subscription directly after the single result has been
                        // reported.
                        onComplete();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Marks the shared flag failed before notifying the listener with the
                        // throwable's message.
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
     * 上传资源zip
     *
     * @param zipFilePath 压缩包路径
     * @param listenner   结果回调
     */
    public static void uploadZip(final String zipFilePath, final UpLoadCompleteListenner listenner) {
        // Unlike the list-based overload, this sends an existing file as it is, with no staging or
        // size check.
        File file = new File(zipFilePath);
        RetrofitClient.getInstance().upLoadFile(
                file,
                new FileUploadObserver<ResponseBody>() {
                    @Override
                    public void onUpLoadSuccess(ResponseBody responseBody) {
                        try {
                            // The body can be consumed only once; if reading it fails, control
                            // moves to the IOException branch.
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
                            // A body read failure reports false, the exception message and a null
                            // entity.
                            if (listenner != null) {
                                listenner.onComplecte(false, e.getMessage(), null);
                            }

                        }

                    }

                    @Override
                    public void onUpLoadFail(Throwable e) {
                        // Upload failures reach the listener in the same shape as body read
                        // failures.
                        if (listenner != null) {
                            listenner.onComplecte(false, e.getMessage(), null);
                        }

                    }

                    @Override
                    public void onProgress(int progress) {
                        // Passes each progress value on to the listener when one is present.
                        if (listenner != null) {
                            listenner.onProgress(progress);
                        }
                    }
                });
    }


    /**
     * 压缩图片，并上传至服务器
     *
     * @param imgs      图片路径
     * @param listenner 结果回调
     */
    public static void uploadZip(final List<String> imgs, final UpLoadCompleteListenner listenner) {
        // When ListUtils.isEmpty reports no paths, nothing is zipped or uploaded; the listener
        // gets success with an informational message and a null entity.
        if (ListUtils.isEmpty(imgs)) {
            listenner.onComplecte(true, "没有需要上传的", null);
            return;
        }
        // The copy and zip steps run on an io thread; the upload starts from the main thread after
        // this emits.
        Observable.create(new ObservableOnSubscribe<Boolean>() {
            @Override
            public void subscribe(ObservableEmitter<Boolean> e) throws Exception {
                //复制本地图片到指定目录
                FileUtils.deleteFile(AppConfig.upLoadImgPath);
                // Only paths accepted by FileUtils.isLocalImg are copied, and each copy keeps just
                // its file name, so the staging folder is flat.
                for (int i = 0; i < imgs.size(); i++) {
                    if (FileUtils.isLocalImg(imgs.get(i))) {
                        FileUtils.copyFile(imgs.get(i), AppConfig.upLoadImgPath + File.separator + new File(imgs.get(i)).getName());
                    }
                }
                //压缩图片
                FileUtils.ZipFolder(AppConfig.upLoadImgPath, AppConfig.upLoadImgZip);
                // Emits once after the zip is written and then completes, so onNext below runs a
                // single time.
                e.onNext(true);
                e.onComplete();
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CustomSubscriber<Boolean>(new SubscriberOnNextListener<Boolean>() {
                    @Override
                    public void onNext(Boolean aBoolean) {
                        File file = new File(AppConfig.upLoadImgZip);
                        // An archive size of zero or less is reported as failure and no upload is
                        // made.
                        if (FileUtils.getFileSize(file) <= 0) {
                            if (listenner != null) {
                                listenner.onComplecte(false, "文件压缩包为空~", null);
                            }
                        } else {
                            //上传文件
                            RetrofitClient.getInstance().upLoadFile(
                                    file,
                                    new FileUploadObserver<ResponseBody>() {
                                        @Override
                                        public void onUpLoadSuccess(ResponseBody responseBody) {
                                            try {
                                                String string = responseBody.string();// 可获得上传完成后的返回值
                                                HttpEntity_UploadResource entity_uploadResource = JsonHelper.fromJson(string, HttpEntity_UploadResource.class);

                                                //上传成功后，删除图片
                                                FileUtils.deleteFile(AppConfig.upLoadImgPath);
                                                FileUtils.deleteFile(AppConfig.upLoadImgZip);

                                                if (listenner != null) {
                                                    // Success carries the parsed reply entity and an
                                                    // empty message.
                                                    listenner.onComplecte(true, "", entity_uploadResource);
                                                }
                                            } catch (IOException e) {
                                                // A failure to read the reply leaves the staging
                                                // files in place and reports the exception message.
                                                if (listenner != null) {
                                                    listenner.onComplecte(false, e.getMessage(), null);
                                                }

                                            }

                                        }

                                        @Override
                                        public void onUpLoadFail(Throwable e) {
                                            // Upload failure reports false with the throwable's
                                            // message and no entity.
                                            if (listenner != null) {
                                                listenner.onComplecte(false, e.getMessage(), null);
                                            }

                                        }

                                        @Override
                                        public void onProgress(int progress) {
                                            // Upload progress from FileUploadObserver is passed on
                                            // unchanged.
                                            if (listenner != null) {
                                                listenner.onProgress(progress);
                                            }
                                        }
                                    });
                        }
                    }
                }));
    }


    // 将下载的资源写入文件，回调通知完成
    private static void writeFile(InputStream inputStream, File targetFile, DownloadListener completeListenner) throws IOException {

        // Creates parent directories so the output file can be opened.
        if (!targetFile.getParentFile().exists()) {
            targetFile.getParentFile().mkdirs();
        }
        // Deletes any previous archive so only this download's bytes end up in the file.
        if (targetFile.exists()) {
            targetFile.delete();
        }

        try {

            // Opened inside the outer try, so a FileNotFoundException from this constructor is
            // caught and wrapped below.
            FileOutputStream fileOutputStream = new FileOutputStream(targetFile);
            try {
                // Reads in 1024-byte chunks and writes only the len bytes returned; for example,
                // 3000 bytes arrive as 1024, 1024 and 952 before read returns -1.
                byte[] buffer = new byte[1024];
                int len = 0;
                while (((len = inputStream.read(buffer)) != -1)) {
                    fileOutputStream.write(buffer, 0, len);
                }
            } finally {
                // The nested finally closes the output stream even if closing the input stream
                // throws.
                try {
                    inputStream.close();
                } finally {
                    fileOutputStream.close();
                }
            }

        } catch (FileNotFoundException e) {
            // The failure is passed on to onError, whose listener receives only the exception's
            // class name as text.
            throw new IOException("FileNotFoundException", e);
        } catch (IOException e) {
            // Other read, write or close errors are rethrown with the fixed text "IOException" and
            // the original as the cause.
            throw new IOException("IOException", e);
        }
    }


    //取消订阅
    private static void unSubscribe(CompositeDisposable disposables) {
        // Disposes only when given a container that is not already disposed.
        if (disposables != null && !disposables.isDisposed()) {
            disposables.dispose();

        }
    }

}
