/*
 * Keeps the local meter-reading tables in step with the server for the current project. A download
 * asks the server for package details and fetches the resource through DataLoadMgr. setInfo then
 * replaces the local water and electric meter rows with JSON lists read from files under
 * AppConfig.filePath. An upload gathers every row flagged isChange = "1", copies its local images
 * into the upload folder and zips them, sends the zip first when it has content, and then posts
 * the JSON with the zip's server path attached. Database and file work runs on the io scheduler,
 * and results come back on the Android main thread.
 */
package com.peldedor.worksheet.app.meterreading;

import com.cg.baseproject.interfaces.SubscriberOnNextListener;
import com.cg.baseproject.litepay.LitePal;
import com.cg.baseproject.manager.UserMgr;
import com.cg.baseproject.model.AppConfig;
import com.cg.baseproject.request.retrofit.subscriber.CustomSubscriber;
import com.cg.baseproject.utils.DateUtils;
import com.cg.baseproject.utils.FileUtils;
import com.cg.baseproject.utils.ListUtils;
import com.cg.baseproject.utils.StringUtils;
import com.google.gson.reflect.TypeToken;
import com.peldedor.worksheet.app.meterreading.tabble.ElectricMeterInfoTab;
import com.peldedor.worksheet.app.meterreading.tabble.ElectricMeterRecordTab;
import com.peldedor.worksheet.app.meterreading.tabble.WaterMeterInfoTab;
import com.peldedor.worksheet.app.meterreading.tabble.WaterMeterRecordTab;
import com.peldedor.worksheet.common.base.BaseHttpParam;
import com.peldedor.worksheet.common.controler.BaseCacheMgr;
import com.peldedor.worksheet.common.model.HttpEntity_UploadResource;
import com.peldedor.worksheet.common.model.constant.DaiBanType;
import com.peldedor.worksheet.common.uploadmgr.DataLoadMgr;
import com.peldedor.worksheet.httpparam.MeterDownParam;
import com.peldedor.worksheet.httpparam.MeterUploadParam;
import com.peldedor.worksheet.network.DownLoadManager;
import com.peldedor.worksheet.network.RequestBusiness;
import com.peldedor.worksheet.utils.JsonHelper;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import android.database.sqlite.SQLiteDatabase;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * The query helpers queryOrderList and queryList, and setLoadState, are inherited from
 * BaseCacheMgr; callers reach the single shared instance through getInstance.
 */
public class MeterDataMgr extends BaseCacheMgr {
    private static boolean isNeedUpdate;
    private static MeterDataMgr quesCacheMgr;

    /**
     * The instance is created inside a lock on the class object, so two threads making the first
     * call at the same moment still end up with one shared manager.
     */
    public static MeterDataMgr getInstance() {
        synchronized (MeterDataMgr.class) {
            if (quesCacheMgr == null) {
                quesCacheMgr = new MeterDataMgr();
            }
        }
        return quesCacheMgr;
    }

    /**
     * Private, so getInstance is the only way to obtain the manager.
     */
    private MeterDataMgr() {


    }

    /**
     * Replaces the downloaded meter data and emits true once the transaction has ended;
     * resourceInfo supplies only file names, each resolved under AppConfig.filePath. Any exception
     * thrown inside goes to the subscriber's onError instead of onNext, and downLoadMeter reports
     * that as a failed download.
     */
    public void setInfo(final MeterDownloadBean resourceInfo, CustomSubscriber<Boolean> subscriber) {
        Observable.create(new ObservableOnSubscribe<Boolean>() {
            @Override
            public void subscribe(ObservableEmitter<Boolean> e) throws Exception {
                SQLiteDatabase db = LitePal.getDatabase();
                // The deletes and inserts sit between beginTransaction and endTransaction; the
                // finally block ends the transaction even when a read or a parse throws.
                db.beginTransaction();
                try {
                // Record tables are cleared only for the current user and project, through
                // deleteAll with no extra condition.
                deleteAll(WaterMeterRecordTab.class);
                deleteAll(ElectricMeterRecordTab.class);
                // Info tables are cleared by project alone, so info rows are removed for every
                // user of the project, not just the current one.
                LitePal.deleteAll(WaterMeterInfoTab.class, "busProjectId = ?", UserMgr.getInstance().getProjectIdStr());
                LitePal.deleteAll(ElectricMeterInfoTab.class, "busProjectId = ?", UserMgr.getInstance().getProjectIdStr());

                // The file named by meterRecordTxt holds the water meter info list and
                // electricMeterTxt holds the electric meter info list; the two names ending in
                // RecordTxt hold the reading records.
                String meterRecord = FileUtils.readFileContent(AppConfig.filePath + File.separator + resourceInfo.meterRecordTxt);
                String watermeterRecord = FileUtils.readFileContent(AppConfig.filePath + File.separator + resourceInfo.waterMeterRecordTxt);
                String electricmeterRecord = FileUtils.readFileContent(AppConfig.filePath + File.separator + resourceInfo.electricMeterTxt);
                String electricmeterRecordRecord = FileUtils.readFileContent(AppConfig.filePath + File.separator + resourceInfo.electricMeterRecordTxt);

                // Empty content skips that table, which then stays cleared by the deletes above.
                if (StringUtils.isNotEmpty(meterRecord)) {
                    // The anonymous TypeToken subclass keeps the full List<WaterMeterInfoTab> type
                    // at runtime, which a plain class literal would lose to erasure.
                    List<WaterMeterInfoTab> meterRecordList = JsonHelper.fromJson(meterRecord, new TypeToken<List<WaterMeterInfoTab>>() {
                    }.getType());
                    LitePal.saveAll(meterRecordList);
                }

                if (StringUtils.isNotEmpty(watermeterRecord)) {
                    List<WaterMeterRecordTab> WaterMeterRecordTabList = JsonHelper.fromJson(watermeterRecord, new TypeToken<List<WaterMeterRecordTab>>() {
                    }.getType());
                    LitePal.saveAll(WaterMeterRecordTabList);
                }

                if (StringUtils.isNotEmpty(electricmeterRecord)) {
                    List<ElectricMeterInfoTab> electricmeterRecordList = JsonHelper.fromJson(electricmeterRecord, new TypeToken<List<ElectricMeterInfoTab>>() {
                    }.getType());
                    LitePal.saveAll(electricmeterRecordList);
                }

                if (StringUtils.isNotEmpty(electricmeterRecordRecord)) {
                    List<ElectricMeterRecordTab> ElectricMeterRecordTabList = JsonHelper.fromJson(electricmeterRecordRecord, new TypeToken<List<ElectricMeterRecordTab>>() {
                    }.getType());
                    LitePal.saveAll(ElectricMeterRecordTabList);
                }
                // Reached only when all four tables were handled without an exception; only then
                // is the transaction marked to keep its changes when endTransaction runs.
                db.setTransactionSuccessful();
                } finally {
                    db.endTransaction();
                }

                // Emitted after endTransaction, so the success callback in downLoadMeter runs only
                // after the transaction has closed.
                e.onNext(true);
                e.onComplete();
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    /**
     * Deletes rows of cls that belong to the current user id and project id. When params holds a
     * where fragment plus its arguments, the fragment is joined with "and", and its arguments
     * follow the two ids. For example, params {"isChange = ?", "1"} becomes {"uid = ? and
     * busProjectId = ? and isChange = ?", userId, projectId, "1"}.
     */
    private <T> void deleteAll(Class<T> cls, String... params) {
        if (params != null && params.length > 1) {
            // The array is two slots longer than params because the where string stays at index 0
            // and the user and project ids are inserted before the arguments from params.
            String[] param = new String[params.length + 2];
            param[0] = "uid = ? and busProjectId = ? and " + params[0];
            param[1] = UserMgr.getInstance().getUserIdStr();
            param[2] = UserMgr.getInstance().getProjectIdStr();
            // The loop starts at 1 because params[0] is the fragment already merged into param[0];
            // argument i lands at i + 2, behind the two ids.
            for (int i = 1; i < params.length; i++) {
                param[i + 2] = params[i];
            }
            LitePal.deleteAll(cls, param);
        } else {
            LitePal.deleteAll(cls, "uid = ? and busProjectId = ?", UserMgr.getInstance().getUserIdStr(), UserMgr.getInstance().getProjectIdStr());
        }
    }

    /**
     * Runs queryOrderList on the io scheduler and hands the list to observer on the main thread.
     * order is the sort clause, and params is the where clause followed by its arguments, in the
     * same form upLoadInfo passes.
     */
    public <T> void getList(final Class<T> aClass, final int pageIndex, Observer<List<T>> observer, final String order, final String... params) {
        Observable.create(new ObservableOnSubscribe<List<T>>() {
            @Override
            public void subscribe(ObservableEmitter<List<T>> emitter) throws Exception {
                List<T> list = queryOrderList(aClass, pageIndex, order, params);
                emitter.onNext(list);
                emitter.onComplete();
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * Queries on the calling thread. It returns null unless params carries at least a where clause
     * and one argument, so callers have to check for null.
     */
    public <T> List<T> getList(Class<T> aClass, int pageIndex, String... params) {
        if (params != null && params.length > 1) {
            List<T> list = queryList(aClass, pageIndex, params);
            return list;
        }
        return null;
    }

    /**
     * Builds the upload on the io scheduler, then on the main thread picks one of three outcomes:
     * nothing to send, JSON only, or the image zip followed by the JSON. Every outcome is reported
     * through listenner, which may be null.
     */
    public void upLoadInfo(final DaiBanType daiBanType, final DataLoadMgr.OnUpLoadResultListenner listenner) {
        Observable.create(new ObservableOnSubscribe<MeterUploadParam>() {
            @Override
            public void subscribe(ObservableEmitter<MeterUploadParam> emitter) throws Exception {
                // Clears images left from an earlier upload so the zip holds only the pictures
                // from this run.
                FileUtils.deleteFile(AppConfig.upLoadImgPath);

                MeterUploadParam meterUploadParam = new MeterUploadParam();
                // The numeric project id is turned into a string by concatenating it with "".
                meterUploadParam.busProjectId = UserMgr.getInstance().getProjectId() + "";

                // Changed reading records are limited to the current user and project, with the
                // newest previous reading date first.
                List<WaterMeterRecordTab> waterMeterRecordTabList = queryOrderList(WaterMeterRecordTab.class, -1, "meterPreviousDate desc", "uid = ? and busProjectId = ? and isChange = ?", UserMgr.getInstance().getUserIdStr(), UserMgr.getInstance().getProjectIdStr(), "1");
                List<ElectricMeterRecordTab> electricMeterRecordTabList = queryOrderList(ElectricMeterRecordTab.class, -1, "meterPreviousDate desc", "uid = ? and busProjectId = ? and isChange = ?", UserMgr.getInstance().getUserIdStr(), UserMgr.getInstance().getProjectIdStr(), "1");

                // Changed meter info rows are filtered by project only, newest reading time first,
                // which matches how setInfo clears them.
                List<WaterMeterInfoTab> waterMeterInfoTabList = queryOrderList(WaterMeterInfoTab.class, -1, "meterLatestReadingTime desc", "busProjectId = ? and isChange = ?", UserMgr.getInstance().getProjectIdStr(), "1");
                List<ElectricMeterInfoTab> electricMeterInfoTabList = queryOrderList(ElectricMeterInfoTab.class, -1, "meterLatestReadingTime desc", "busProjectId = ? and isChange = ?", UserMgr.getInstance().getProjectIdStr(), "1");

                // All four lists start empty rather than null, so the emptiness checks in onNext
                // never meet null.
                meterUploadParam.waterMeterRecordList = new ArrayList<>();
                meterUploadParam.waterMeterInfo = new ArrayList<>();
                meterUploadParam.electricMeterRecordList = new ArrayList<>();
                meterUploadParam.electricMeterInfo = new ArrayList<>();

                if (ListUtils.isNotEmpty(waterMeterRecordTabList)) {
                    for (int i = 0; i < waterMeterRecordTabList.size(); i++) {
                        List<String> imgList = waterMeterRecordTabList.get(i).attachmentList;
                        if (ListUtils.isNotEmpty(imgList)) {
                            for (int j = 0; j < imgList.size(); j++) {
                                // Only paths accepted by isLocalImg are copied, and the copy keeps
                                // just the file name: "/sdcard/a/p1.jpg" becomes upLoadImgPath +
                                // "/p1.jpg".
                                if (FileUtils.isLocalImg(imgList.get(j))) {
                                    FileUtils.copyFile(imgList.get(j), AppConfig.upLoadImgPath + File.separator + new File(imgList.get(j)).getName());
                                }
                            }
                        }

                        MeterUploadParam.WaterMeterRecordBean waterMeterRecordBean = new MeterUploadParam.WaterMeterRecordBean();
                        waterMeterRecordBean.waterMeterId = waterMeterRecordTabList.get(i).waterMeterId;
                        waterMeterRecordBean.waterMeterNumber = waterMeterRecordTabList.get(i).waterMeterNumber;

                        waterMeterRecordBean.meterCurrentUse = waterMeterRecordTabList.get(i).meterCurrentUse;
                        waterMeterRecordBean.meterCurrentDate = waterMeterRecordTabList.get(i).meterCurrentDate;
                        waterMeterRecordBean.meterCurrentDegree = waterMeterRecordTabList.get(i).meterCurrentDegree;
                        waterMeterRecordBean.waterMeterName = waterMeterRecordTabList.get(i).waterMeterName;
                        waterMeterRecordBean.waterMeterAddress = waterMeterRecordTabList.get(i).waterMeterAddress;
                        waterMeterRecordBean.waterMeterRatio = waterMeterRecordTabList.get(i).waterMeterRatio;
                        waterMeterRecordBean.meterPreviousDate = waterMeterRecordTabList.get(i).meterPreviousDate;
                        waterMeterRecordBean.meterPreviousDegree = waterMeterRecordTabList.get(i).meterPreviousDegree;
                        waterMeterRecordBean.remark = waterMeterRecordTabList.get(i).remark;
                        waterMeterRecordBean.waterMeterRecordUserName = waterMeterRecordTabList.get(i).waterMeterRecordUserName;
                        // Attachment paths go through DataLoadMgr.transUpName before sending
                        // instead of being sent as stored.
                        waterMeterRecordBean.attachmentList = DataLoadMgr.getInstance().transUpName(waterMeterRecordTabList.get(i).attachmentList);
                        meterUploadParam.waterMeterRecordList.add(waterMeterRecordBean);
                    }
                }


                if (ListUtils.isNotEmpty(electricMeterRecordTabList)) {
                    for (int i = 0; i < electricMeterRecordTabList.size(); i++) {
                        List<String> imgList = electricMeterRecordTabList.get(i).attachmentList;
                        if (ListUtils.isNotEmpty(imgList)) {
                            for (int j = 0; j < imgList.size(); j++) {
                                if (FileUtils.isLocalImg(imgList.get(j))) {
                                    FileUtils.copyFile(imgList.get(j), AppConfig.upLoadImgPath + File.separator + new File(imgList.get(j)).getName());
                                }
                            }
                        }

                        MeterUploadParam.ElectricMeterRecordBean electricMeterRecordBean = new MeterUploadParam.ElectricMeterRecordBean();
                        electricMeterRecordBean.electricMeterId = electricMeterRecordTabList.get(i).electricMeterId;
                        electricMeterRecordBean.electricMeterNumber = electricMeterRecordTabList.get(i).electricMeterNumber;

                        electricMeterRecordBean.meterCurrentUse = electricMeterRecordTabList.get(i).meterCurrentUse;
                        electricMeterRecordBean.meterCurrentDate = electricMeterRecordTabList.get(i).meterCurrentDate;
                        electricMeterRecordBean.meterCurrentDegree = electricMeterRecordTabList.get(i).meterCurrentDegree;
                        electricMeterRecordBean.electricMeterName = electricMeterRecordTabList.get(i).electricMeterName;
                        electricMeterRecordBean.electricMeterAddress = electricMeterRecordTabList.get(i).electricMeterAddress;
                        electricMeterRecordBean.electricMeterRatio = electricMeterRecordTabList.get(i).electricMeterRatio;
                        electricMeterRecordBean.meterPreviousDate = electricMeterRecordTabList.get(i).meterPreviousDate;
                        electricMeterRecordBean.meterPreviousDegree = electricMeterRecordTabList.get(i).meterPreviousDegree;
                        electricMeterRecordBean.remark = electricMeterRecordTabList.get(i).remark;
                        electricMeterRecordBean.electricMeterRecordUserName = electricMeterRecordTabList.get(i).electricMeterRecordUserName;
                        electricMeterRecordBean.attachmentList = DataLoadMgr.getInstance().transUpName(electricMeterRecordTabList.get(i).attachmentList);
                        meterUploadParam.electricMeterRecordList.add(electricMeterRecordBean);
                    }
                }


                // Each info row sends only the meter id, the last degree and the latest reading
                // time.
                if (ListUtils.isNotEmpty(waterMeterInfoTabList)) {
                    for (int i = 0; i < waterMeterInfoTabList.size(); i++) {
                        MeterUploadParam.WaterMeterInfoBean waterMeterInfoBean = new MeterUploadParam.WaterMeterInfoBean();
                        waterMeterInfoBean.waterMeterId = waterMeterInfoTabList.get(i).waterMeterId;
                        waterMeterInfoBean.meterLastDegree = waterMeterInfoTabList.get(i).meterLastDegree;
                        waterMeterInfoBean.meterLatestReadingTime = waterMeterInfoTabList.get(i).meterLatestReadingTime;
                        meterUploadParam.waterMeterInfo.add(waterMeterInfoBean);
                    }
                }

                if (ListUtils.isNotEmpty(electricMeterInfoTabList)) {
                    for (int i = 0; i < electricMeterInfoTabList.size(); i++) {
                        MeterUploadParam.ElectricMeterInfoBean electricMeterInfoBean = new MeterUploadParam.ElectricMeterInfoBean();
                        electricMeterInfoBean.electricMeterId = electricMeterInfoTabList.get(i).electricMeterId;
                        electricMeterInfoBean.meterLastDegree = electricMeterInfoTabList.get(i).meterLastDegree;
                        electricMeterInfoBean.meterLatestReadingTime = electricMeterInfoTabList.get(i).meterLatestReadingTime;
                        meterUploadParam.electricMeterInfo.add(electricMeterInfoBean);
                    }
                }

                // The folder is zipped even when no image was copied; onNext then checks the zip
                // size to choose the JSON-only path.
                FileUtils.ZipFolder(AppConfig.upLoadImgPath, AppConfig.upLoadImgZip);
                emitter.onNext(meterUploadParam);
                emitter.onComplete();
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CustomSubscriber<MeterUploadParam>(new SubscriberOnNextListener<MeterUploadParam>() {
                    @Override
                    public void onNext(MeterUploadParam meterUploadParam) {
                        // At least one of the four lists must be non-empty; otherwise the listener
                        // gets a failure saying there is nothing to upload.
                        if (ListUtils.isNotEmpty(meterUploadParam.waterMeterInfo) || ListUtils.isNotEmpty(meterUploadParam.waterMeterRecordList) || ListUtils.isNotEmpty(meterUploadParam.electricMeterInfo) || ListUtils.isNotEmpty(meterUploadParam.electricMeterRecordList)) {
                            // File.length returns 0 for a file that does not exist, so a missing
                            // zip also takes the JSON-only branch.
                            File file = new File(AppConfig.upLoadImgZip);
                            // No images packed: send only the JSON data
                            if (file.length() <= 0) {
                                upLoadJson(daiBanType, meterUploadParam, listenner);
                                return;
                            }

                            // The zip goes first so that its server path can be set on
                            // resourcePath before the JSON is posted.
                            DownLoadManager.uploadZip(AppConfig.upLoadImgZip, new DownLoadManager.UpLoadCompleteListenner() {
                                @Override
                                public void onComplecte(boolean state, String msg, HttpEntity_UploadResource httpEntity_uploadResource) {
                                    if (state) {

                                        // A successful upload with no response object still goes
                                        // on to post the JSON, leaving resourcePath unset.
                                        if (httpEntity_uploadResource == null) {
                                            upLoadJson(daiBanType, meterUploadParam, listenner);
                                        } else {
                                            // Only a state equal to "success" attaches the
                                            // returned filePath and continues; any other state
                                            // reports a failure with the upload message.
                                            if (StringUtils.nullToEmpty(httpEntity_uploadResource.state).equals("success")) {
                                                meterUploadParam.resourcePath = httpEntity_uploadResource.data.filePath;
                                                upLoadJson(daiBanType, meterUploadParam, listenner);
                                            } else {
                                                if (listenner != null) {
                                                    listenner.onFail(daiBanType, 1001, "上传资源包失败" + msg);
                                                }
                                            }
                                        }
                                    } else {
                                        if (listenner != null) {
                                            listenner.onFail(daiBanType, 1001, "上传图片包失败" + msg);
                                        }
                                    }
                                }

                                @Override
                                public void onProgress(int progress) {
                                    if (listenner != null) {
                                        // Upload progress fills the first half of the bar: 80 from
                                        // the upload shows as 40, matching the offset of 50 that
                                        // downLoadMeter adds after an upload.
                                        listenner.onProgress((int) (progress / 2));
                                    }
                                }
                            });
                        } else {
                            if (listenner != null) {
                                listenner.onFail(daiBanType, 1001, "没有需要上传的数据~");
                            }
                        }
                    }

                    @Override
                    public void onError(int code, Throwable e) {
                        // Any exception thrown while querying, copying or zipping arrives here;
                        // super.onError runs first, then the listener gets a failure carrying the
                        // exception's message.
                        super.onError(code, e);

                        if (listenner != null) {
                            listenner.onFail(daiBanType, 1001, "图片压缩失败~" + e.getMessage());
                        }
                    }
                }));
    }

    /**
     * Posts the assembled parameters wrapped in BaseHttpParam. The response body is ignored and
     * any onNext counts as success, while an error passes the subscriber's code through to onFail.
     */
    private void upLoadJson(final DaiBanType daiBanType, MeterUploadParam meterUploadParam, final DataLoadMgr.OnUpLoadResultListenner listenner) {
        RequestBusiness.getInstance().toSubscribe(RequestBusiness.getInstance().getAPI().upLoadMeterData(new BaseHttpParam<>(meterUploadParam)), new CustomSubscriber<Object>(new SubscriberOnNextListener<Object>() {
            @Override
            public void onNext(Object o) {
                if (listenner != null)
                    listenner.onSuccess(daiBanType);
            }

            @Override
            public void onError(int code, Throwable e) {
                if (listenner != null) {
                    listenner.onFail(daiBanType, code, "上传json数据异常：" + e.getMessage());
                }
            }
        }));
    }

    /**
     * Without a listener nothing is requested, because every result is reported only through it.
     * The steps run in order: request package details, download resourceHttpUrl, store the data
     * with setInfo, then record energyUpdateTime. isUpLoad means an upload ran first, which moves
     * the progress into the upper half of the bar.
     */
    public void downLoadMeter(final DaiBanType daiBanType, final boolean isUpLoad, final DataLoadMgr.OnDownloadListener listener) {
        if (listener == null) {
            return;
        }

        // The request carries the project id and the current time in milliseconds.
        MeterDownParam meterDownParam = new MeterDownParam(UserMgr.getInstance().getProjectId(), DateUtils.getCurrentTimeMillis().longValue());
        RequestBusiness.getInstance().toSubscribe(RequestBusiness.getInstance().getAPI().downLoadMeterData(new BaseHttpParam<>(meterDownParam)), new CustomSubscriber<MeterDownloadBean>(new SubscriberOnNextListener<MeterDownloadBean>() {
            @Override
            public void onNext(final MeterDownloadBean resourceInfo) {
                // A null body is treated as a failed request and never reaches the download.
                if (resourceInfo == null) {
                    listener.downResult(daiBanType, false, "请求下载口报错");
                    return;
                }
                DataLoadMgr.getInstance().downloadResource(resourceInfo.resourceHttpUrl, new DataLoadMgr.OnDownLoadResultListenner() {
                    @Override
                    public void onSuccess() {

                        // Storing starts only after downloadResource reports success.
                        MeterDataMgr.getInstance().setInfo(resourceInfo, new CustomSubscriber<Boolean>(new SubscriberOnNextListener<Boolean>() {
                            @Override
                            public void onNext(Boolean aBoolean) {
                                // setLoadState runs only after setInfo succeeded and before
                                // downResult, so a failed store never records energyUpdateTime.
                                MeterDataMgr.getInstance().setLoadState(DaiBanType.DAIBAN_METER, resourceInfo.energyUpdateTime);
                                listener.downResult(daiBanType, true, "");
                            }

                            @Override
                            public void onError(int code, Throwable e) {
                                super.onError(code, e);
                                listener.downResult(daiBanType, false, "解析文件入库报错：" + e.getMessage());
                            }
                        }));
                    }

                    @Override
                    public void onFail(int code, String errMsg) {
                        listener.downResult(daiBanType, false, errMsg);
                    }

                    @Override
                    public void onProgress(int progress) {
                        // After an upload the download fills the second half of the progress bar
                        if (isUpLoad) {
                            // After an upload, 60 from the download becomes 30 + 50 = 80 on the
                            // shared bar.
                            listener.showLoadProgress((int) (progress / 2) + 50);
                        } else {
                            listener.showLoadProgress(progress);
                        }
                    }
                });
            }

            @Override
            public void onError(int code, Throwable e) {
                // Code 1000 is reported with a fixed connection-error text; every other code gets
                // a server-error text followed by the exception message.
                if (code == 1000) {
                    listener.downResult(daiBanType, false, "网络链接异常");
                } else {
                    listener.downResult(daiBanType, false, "服务报错~报错内容：" + e.getMessage());
                }
            }
        }));


    }
}
