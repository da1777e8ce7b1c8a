/*
 * Provides a lazily created singleton with picture-path helpers and two transfer routines.
 * downloadResource hands a URL to DownLoadManager and relays finish, progress and failure to an
 * OnDownLoadResultListenner. uploadResource copies pictures into AppConfig.upLoadImgPath and zips
 * that folder into AppConfig.upLoadImgZip on an io thread. On the main thread it then uploads the
 * zip, requests removal of the temporary images and reports through OnUploadResourceListener.
 * Every upload uses those same fixed AppConfig paths, so overlapping uploads would share one
 * folder and one archive.
 */
package com.peldedor.worksheet.common.uploadmgr;

import com.cg.baseproject.interfaces.SubscriberOnNextListener;
import com.cg.baseproject.model.AppConfig;
import com.cg.baseproject.request.retrofit.subscriber.CustomSubscriber;
import com.cg.baseproject.utils.FileUtils;
import com.cg.baseproject.utils.ListUtils;
import com.cg.baseproject.utils.StringUtils;
import com.peldedor.worksheet.common.controler.CommonMgr;
import com.peldedor.worksheet.common.model.HttpEntity_UploadResource;
import com.peldedor.worksheet.common.model.Picture;
import com.peldedor.worksheet.common.model.constant.DaiBanType;
import com.peldedor.worksheet.network.DownLoadManager;
import com.peldedor.worksheet.network.DownloadListener;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * @desc: 一些缓存的处理逻辑
 */
public class DataLoadMgr {

    /**
     * Module codes; within this class only QUALITY is used, as the failure code downloadResource
     * passes to onFail whatever was being downloaded.
     */
    public static final int QUALITY = 1001;//品质
    public static final int DEVICE_BAOXIU = 1002;//设备报修
    public static final int PATROL = 1003;//巡检
    public static final int WEIHU = 1004;//维护

    private static DataLoadMgr dataLoadMgr;

    private DataLoadMgr() {

    }

    /**
     * Creates the single instance on first call; the synchronized static method keeps two threads
     * from each building their own instance.
     */
    public synchronized static DataLoadMgr getInstance() {
        if (dataLoadMgr == null) {
            dataLoadMgr = new DataLoadMgr();
        }
        return dataLoadMgr;
    }




    /**
     * 筛选本地图片的文件名: 不带http且路径含Pictures的
     * @param upArr 图片地址
     * @return 文件名列表
     */
    public List<String> transUpName(List<String> upArr ){
        List<String> upLoadArr = new ArrayList<>();
        if(ListUtils.isNotEmpty(upArr)){
            for(int i= 0 ; i< upArr.size() ; i ++){
                if(upArr.get(i).indexOf("http") == -1 && upArr.get(i).indexOf("Pictures") > -1){
                    upLoadArr.add(new File(upArr.get(i)).getName());
                }
            }
        }
        return  upLoadArr;
    }

    /**
     * 筛选需要上传的url: 不带http的，本地的
     */
    private List<String> transUpUrl(List<String> upArr ){
        List<String> upLoadArr = new ArrayList<>();
        if(ListUtils.isNotEmpty(upArr)){
                for(int i= 0 ; i< upArr.size() ; i ++){
                    if(upArr.get(i).indexOf("http") == -1 ){
                        upLoadArr.add(upArr.get(i));
                    }
                }
        }
        return  upLoadArr;
    }

    /**
     * 下载资源
     */
    public void downloadResource(final String url, final OnDownLoadResultListenner listenner) {
        // A null url becomes an empty string before reaching DownLoadManager; the path given to
        // onFinish is not passed on, and each callback is skipped when the listener is null.
        DownLoadManager.downloadFile(StringUtils.nullToEmpty(url), new DownloadListener() {
            @Override
            public void onFinish(String path) {
                if (listenner != null) {
                    listenner.onSuccess();
                }
            }

            @Override
            public void onProgress(int progress) {
                if (listenner != null) {
                    listenner.onProgress(progress);
                }
            }

            @Override
            public void onFailed(String msg) {
                if (listenner != null) {
                    // Failures always carry QUALITY as the code, with the manager's message
                    // appended to a fixed prefix.
                    listenner.onFail(QUALITY, "下载资源报错，错误信息：" + msg);
                }
            }
        });
    }

    public void uploadResource(final String thirstKey, final List<Picture> picList, final OnUploadResourceListener listenner) {
        Observable.create(new ObservableOnSubscribe<Boolean>() {
            @Override
            public void subscribe(ObservableEmitter<Boolean> emitter) throws Exception {
                // subscribeOn moves this block to an io thread; with an empty list nothing is
                // copied or zipped, yet true is still emitted so the upload step below runs.
                if (ListUtils.isNotEmpty(picList)) {
                    //1.copy到缓存
                    for(int i= 0 ; i< picList.size() ; i ++){
                        // Copies each picture's getUrl() file into upLoadImgPath under its
                        // getTitle(); all copies finish before the folder is zipped so the archive
                        // holds them.
                        FileUtils.copyFile(picList.get(i).getUrl(), AppConfig.upLoadImgPath+File.separator+picList.get(i).getTitle());
                    }
                    //压缩图片
                    FileUtils.ZipFolder(AppConfig.upLoadImgPath, AppConfig.upLoadImgZip);
                }
                emitter.onNext(true);
                emitter.onComplete();
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new CustomSubscriber(new SubscriberOnNextListener<Boolean>() {
            @Override
            public void onNext(Boolean aBoolean) {
                //上传压缩包
                if(new File(AppConfig.upLoadImgZip).length() <=0 && listenner != null){
                    listenner.next(null);
                }else{
                    DownLoadManager.uploadZip(AppConfig.upLoadImgZip, new DownLoadManager.UpLoadCompleteListenner() {
                        @Override
                        public void onComplecte(boolean isSuccess, String message, HttpEntity_UploadResource data) {
                            //删除临时的图片
                            CommonMgr.getInstance().deleteImg(new CustomSubscriber<>(new SubscriberOnNextListener() {
                                @Override
                                public void onNext(Object o) {

                                }
                            }));
                            // Outcomes: not successful gives onError(0, message) then next(null);
                            // a null body gives only next(null); state "success" gives next with
                            // the server filePath; any other state gives onError(0, message) then
                            // next(null).
                            if (!isSuccess) {  //资源上传失败
                                listenner.onError(0, message);
                                listenner.next(null);
                                return;
                            }
                            if (data == null) {
                                listenner.next(null);
                                return;
                            }
                            if (StringUtils.nullToEmpty(data.state).equals("success")) { //上传成功，下一步
                                listenner.next(data.data.filePath);
                            } else {//上传失败
                                listenner.onError(0, message);
                                listenner.next(null);
                                return;
                            }
                        }

                        @Override
                        public void onProgress(int progress) {
                        }
                    });
                }
            }

            @Override
            public void onError(int code, Throwable e) {
                // An exception thrown while copying or zipping reaches here; it goes through the
                // base handler first, then to the listener as onError followed by next(null),
                // matching the upload failure path.
                super.onError(code, e);
                listenner.onError(code, e.getMessage());
                listenner.next(null);
            }
        }));
    }

    /********************************************************
     * 对外接口写在下面
     *******************************************************
     */


    public interface OnUploadResourceListener {
        /**
         * Receives the uploaded file path, or null when the archive was empty, the upload failed
         * or the response did not report success.
         */
        void next(String upFileNamePath);

        void onError(int what, String errMsg);
    }

    public interface OnDownloadListener {
        void showLoadProgress(int percent);
        void downResult(DaiBanType moudleId, boolean isSuccess, String textToast);
    }

    /**
     * 下载监听
     */
    public interface OnDownLoadResultListenner {
        void onSuccess();

        void onProgress(int progress);

        /**
         * 下载失败回调
         */
        void onFail(int what, String errMsg);
    }

    public interface OnUpLoadResultListenner {
        void onSuccess(DaiBanType type);

        void onProgress(int progress);

        /**
         * 上传失败回调
         */
        void onFail(DaiBanType type,int what, String errMsg);
    }
}
