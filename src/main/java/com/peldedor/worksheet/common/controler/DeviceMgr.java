/*
 * Keeps the local device tables in step with the server for the current user and project, and
 * sends device repair records back. downloadData gets a resource URL and has DataLoadMgr fetch the
 * file. saveDeviceData then parses equipment.txt and replaces the status, type and device tables
 * through updataAllList. upLoadData reads the repair table, copies local pictures into a staging
 * folder, zips it, uploads the zip when it has content, and then posts the JSON through
 * upLoadJson. Database and file work runs on the io scheduler and results arrive on the Android
 * main thread; rows are scoped by the onlyId column, which holds UserMgr's combined user and
 * project id.
 */
package com.peldedor.worksheet.common.controler;

import com.cg.baseproject.interfaces.SubscriberOnNextListener;
import com.cg.baseproject.litepay.LitePal;
import com.cg.baseproject.litepay.crud.LitePalSupport;
import com.cg.baseproject.manager.UserMgr;
import com.cg.baseproject.model.AppConfig;
import com.cg.baseproject.request.retrofit.subscriber.CustomSubscriber;
import com.cg.baseproject.request.retrofit.subscriber.ProgressSubscriber;
import com.cg.baseproject.utils.FileUtils;
import com.cg.baseproject.utils.ListUtils;
import com.cg.baseproject.utils.StringUtils;
import com.peldedor.worksheet.common.base.BaseHttpParam;
import com.peldedor.worksheet.common.model.HttpEntity_DeviceInfo;
import com.peldedor.worksheet.common.model.HttpEntity_UploadResource;
import com.peldedor.worksheet.common.model.ResourceInfo;
import com.peldedor.worksheet.common.model.constant.DaiBanType;
import com.peldedor.worksheet.common.tab.DeviceRepairTabInfo;
import com.peldedor.worksheet.common.tab.DeviceStatusTabInfo;
import com.peldedor.worksheet.common.tab.DeviceTabInfo;
import com.peldedor.worksheet.common.tab.DeviceTypeTabInfo;
import com.peldedor.worksheet.common.uploadmgr.DataLoadMgr;
import com.peldedor.worksheet.httpparam.DeviceDownloadUrlParam;
import com.peldedor.worksheet.httpparam.UpLoadDeviceRepairParam;
import com.peldedor.worksheet.network.DownLoadManager;
import com.peldedor.worksheet.network.RequestBusiness;
import com.peldedor.worksheet.utils.JsonHelper;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Singleton built on BaseCacheMgr; it calls the inherited queryList for its reads and setLoadState
 * to record when a download was imported.
 */
public class DeviceMgr extends BaseCacheMgr {
    private static DeviceMgr instance;

    private DeviceMgr() {
        super();
    }

    /**
     * Lazily creates the single instance; the method is synchronized so concurrent first calls
     * from the io and main threads cannot create two.
     */
    public synchronized static DeviceMgr getInstance() {
        if (instance == null) {
            instance = new DeviceMgr();
        }
        return instance;
    }

    /**
     * 下载数据
     */
    public void downloadData(final DaiBanType daibanRecord, final DataLoadMgr.OnDownloadListener listener) {
        // Three stages run one after another, each started from the previous stage's success
        // callback: the URL request for the current project, the file download, and the database
        // import. A failure at any stage calls listener.downResult with false and a message and
        // ends the chain. The listener may be null, in which case all outcomes and progress are
        // dropped.
        RequestBusiness.getInstance().toSubscribe(RequestBusiness.getInstance().getAPI().getDeviceDownloadUrl(new BaseHttpParam<DeviceDownloadUrlParam>(new DeviceDownloadUrlParam(UserMgr.getInstance().getProjectId()))), new CustomSubscriber(new SubscriberOnNextListener<ResourceInfo>() {
            @Override
            public void onNext(final ResourceInfo s) {
                // 下载资源
                DataLoadMgr.getInstance().downloadResource(s.resourceHttpUrl, new DataLoadMgr.OnDownLoadResultListenner() {
                    @Override
                    public void onSuccess() {
                        // saveDeviceData reads equipment.txt from AppConfig.filePath rather than
                        // anything held in s, so the import depends on the file being at that
                        // path. Its true result only means the import step finished: an empty file
                        // or one without a device list also yields true.
                        DeviceMgr.getInstance().saveDeviceData(s, new CustomSubscriber<>(new SubscriberOnNextListener<Boolean>() {
                            @Override
                            public void onNext(Boolean aBoolean) {
                                // The load state is stored under DAIBAN_DEVICE_REPAIR with the
                                // server's updateTime, whatever daibanRecord the caller passed;
                                // daibanRecord is only echoed back to the listener.
                                DeviceMgr.getInstance().setLoadState(DaiBanType.DAIBAN_DEVICE_REPAIR, s.updateTime);

                                if (listener != null)
                                    listener.downResult(daibanRecord, true, "");
                            }

                            @Override
                            public void onError(int code, Throwable e) {
                                if (listener != null)
                                    listener.downResult(daibanRecord, false, "入库失败:" + e.getMessage());
                            }
                        }));

                    }

                    @Override
                    public void onFail(int code, String msg) {
                        if (listener != null)
                            listener.downResult(daibanRecord, false, msg);
                    }

                    @Override
                    public void onProgress(int progress) {
                        if (listener != null)
                            listener.showLoadProgress(progress);
                    }
                });
            }

            @Override
            public void onError(int code, Throwable e) {
                // Reached when the URL request itself fails; the download and import never start.
                if (listener != null)
                    listener.downResult(daibanRecord, false, "下载接口报错：" + e.getMessage());
            }
        }));
    }

    /**
     * 更新数据库
     */
    public <T extends LitePalSupport> void updataAllList(final Class<T> tClass, final Collection<T> list, final CustomSubscriber subscriber, final String... condition) {
        // An empty list returns before any Observable is created, so nothing is deleted and the
        // subscriber gets neither onNext nor onError.
        if (ListUtils.isEmpty(list)) return;

        Observable.create(new ObservableOnSubscribe<Integer>() {
            @Override
            public void subscribe(ObservableEmitter<Integer> emitter) throws Exception {
                int delete;
                // Extra conditions are used only when there are at least two strings: a clause
                // followed by its arguments. The clause is ANDed after the onlyId test, and the
                // user/project id goes in as the first argument, shifting the caller's arguments
                // one place right. For example, {"status = ?", "2"} becomes {"onlyId = ? and
                // status = ?", <id>, "2"}. A lone clause with no arguments is ignored, and onlyId
                // alone filters.
                if (condition != null && condition.length > 1) {
                    String[] params = new String[condition.length + 1];
                    params[0] = "onlyId = ? and " + condition[0];
                    params[1] = "" + UserMgr.getInstance().getUIdAndProjectId();
                    for (int i = 1; i < condition.length; i++) {
                        params[i + 1] = condition[i];
                    }

                    delete = LitePal.deleteAll(tClass, params);
                } else {
                    delete = LitePal.deleteAll(tClass, "onlyId = ?", "" + UserMgr.getInstance().getUIdAndProjectId());
                }

                // This replaces rather than merges: matching rows are deleted first and the whole
                // list is then saved. The table ends up holding this list for the current user and
                // project, plus any rows the extra condition left out.
                LitePal.saveAll(list);

                // The emitted value is the number of rows deleted, not the number saved.
                emitter.onNext(delete);
                emitter.onComplete();
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(subscriber);
    }

    /**
     * 获取数据条数
     *
     * @param where 查询条件
     */
    public <T> void getListSize(final Class<T> aClass, CustomSubscriber subscriber, final String... where) {
        Observable.create(new ObservableOnSubscribe<Integer>() {
            @Override
            public void subscribe(ObservableEmitter<Integer> emitter) throws Exception {
                // Unlike the other queries, where is passed to LitePal unchanged, so no onlyId
                // scope is added; only the id column is loaded before the rows are counted.
                List<T> count = LitePal.where(where).select("id").find(aClass);
                int size = count.size();

                emitter.onNext(size);

                emitter.onComplete();
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(subscriber);

    }

    /**
     * 获取数据
     *
     * @param where 查询条件
     */
    public <T> void getList(final Class<T> aClass, final int pageIndex, ProgressSubscriber subscriber, final String... where) {
        Observable.create(new ObservableOnSubscribe<List<T>>() {
            @Override
            public void subscribe(ObservableEmitter<List<T>> emitter) throws Exception {

                List<T> list;
                // Same condition rule as updataAllList: the caller's clause is ANDed after onlyId
                // and its arguments shift one place right; fewer than two strings means onlyId
                // alone.
                if (where != null && where.length > 1) {
                    String[] params = new String[where.length + 1];
                    params[0] = "onlyId = ? and " + where[0];
                    params[1] = "" + UserMgr.getInstance().getUIdAndProjectId();
                    for (int i = 1; i < where.length; i++) {
                        params[i + 1] = where[i];
                    }

                    list = queryList(aClass, pageIndex, params);
                } else {
                    list = queryList(aClass, pageIndex, "onlyId = ? ", "" + UserMgr.getInstance().getUIdAndProjectId());
                }

                emitter.onNext(list);
                emitter.onComplete();
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(subscriber);

    }

    /**
     * Identical query to the ProgressSubscriber overload above; only the subscriber type differs.
     */
    public <T> void getList(final Class<T> aClass, final int pageIndex, CustomSubscriber subscriber, final String... where) {
        Observable.create(new ObservableOnSubscribe<List<T>>() {
            @Override
            public void subscribe(ObservableEmitter<List<T>> emitter) throws Exception {

                List<T> list;
                if (where != null && where.length > 1) {
                    String[] params = new String[where.length + 1];
                    params[0] = "onlyId = ? and " + where[0];
                    params[1] = "" + UserMgr.getInstance().getUIdAndProjectId();
                    for (int i = 1; i < where.length; i++) {
                        params[i + 1] = where[i];
                    }

                    list = queryList(aClass, pageIndex, params);
                } else {
                    list = queryList(aClass, pageIndex, "onlyId = ? ", "" + UserMgr.getInstance().getUIdAndProjectId());
                }

                emitter.onNext(list);
                emitter.onComplete();
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(subscriber);

    }

    /**
     * Delegates with pageIndex -1.
     */
    public <T> void getList(final Class<T> aClass, CustomSubscriber subscriber, final String... where) {
        getList(aClass, -1, subscriber, where);
    }

    /**
     * Delegates with pageIndex -1.
     */
    public <T> void getList(final Class<T> aClass, ProgressSubscriber subscriber, final String... where) {
        getList(aClass, -1, subscriber, where);
    }

    /**
     * 读取本地文件，数据入库
     */
    public void saveDeviceData(final ResourceInfo s, CustomSubscriber subscriber) {
        Observable.create(new ObservableOnSubscribe<Boolean>() {
            @Override
            public void subscribe(ObservableEmitter<Boolean> emitter) throws Exception {
                // 读取数据文件
                String readFileContent = FileUtils.readFileContent(AppConfig.filePath + File.separator + "equipment.txt");
                // An empty file skips all table writes and still emits true.
                if (StringUtils.isNotEmpty(readFileContent)) {
                    HttpEntity_DeviceInfo myJsonData = JsonHelper.fromJson(readFileContent, HttpEntity_DeviceInfo.class);
                    // Each list is written only when present and non-empty, so a table missing
                    // from the JSON keeps its old rows. Before saving, each parsed id is copied
                    // into statusId; the type and device lists below do the same with typeId and
                    // deviceId.
                    if (myJsonData != null && ListUtils.isNotEmpty(myJsonData.equipmentStatusList)) {// 设备状态表
                        List<DeviceStatusTabInfo> deviceStatusTabInfos = myJsonData.equipmentStatusList;
                        for (int i = 0; i < deviceStatusTabInfos.size(); i++) {
                            deviceStatusTabInfos.get(i).statusId = deviceStatusTabInfos.get(i).id;
                        }

                        // The status and type writes each start their own asynchronous job with an
                        // empty callback and are not waited for. The true emitted later therefore
                        // does not show that they have finished; only the device write below is
                        // waited on.
                        updataAllList(DeviceStatusTabInfo.class, deviceStatusTabInfos, new CustomSubscriber<Integer>(new SubscriberOnNextListener<Integer>() {
                            @Override
                            public void onNext(Integer integer) {
                            }
                        }));
                    }

                    if (myJsonData != null && ListUtils.isNotEmpty(myJsonData.equipmentTypeList)) {// 设备类型表
                        List<DeviceTypeTabInfo> deviceTypeList = myJsonData.equipmentTypeList;
                        for (int i = 0; i < deviceTypeList.size(); i++) {
                            deviceTypeList.get(i).typeId = deviceTypeList.get(i).id;
                        }

                        updataAllList(DeviceTypeTabInfo.class, deviceTypeList, new CustomSubscriber<Integer>(new SubscriberOnNextListener<Integer>() {
                            @Override
                            public void onNext(Integer integer) {
                            }
                        }));
                    }

                    if (myJsonData != null && ListUtils.isNotEmpty(myJsonData.equipmentList)) {// 设备表
                        List<DeviceTabInfo> deviceTabInfos = myJsonData.equipmentList;
                        for (int i = 0; i < deviceTabInfos.size(); i++) {
                            deviceTabInfos.get(i).deviceId = deviceTabInfos.get(i).id;
                        }

                        // The outer emitter is completed from this callback, which runs on the
                        // main thread after the device rows are deleted and saved. If this write
                        // errors, the error reaches only this inner subscriber, and the outer
                        // emitter gets neither a value nor an error.
                        DeviceMgr.getInstance().updataAllList(DeviceTabInfo.class, deviceTabInfos, new CustomSubscriber<Integer>(new SubscriberOnNextListener<Integer>() {
                            @Override
                            public void onNext(Integer integer) {
                                emitter.onNext(true);
                                emitter.onComplete();
                            }
                        }));
                    } else {
                        // With no device list, true is emitted at once without waiting for the
                        // status or type writes.
                        emitter.onNext(true);
                        emitter.onComplete();
                    }
                } else {
                    emitter.onNext(true);
                    emitter.onComplete();
                }
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(subscriber);
    }


    /**
     * 获取要上传的数据
     */
    public BaseHttpParam<UpLoadDeviceRepairParam> getChangeList(HttpEntity_UploadResource.Data filePath) {
        // Builds the upload request without touching any files: the project id, the optional
        // server path of an uploaded picture package, and one entry per repair row.
        UpLoadDeviceRepairParam param = new UpLoadDeviceRepairParam();
        param.busProjectId = UserMgr.getInstance().getProjectId();

        // A null filePath leaves resourceFilePath unset.
        if (filePath != null) {
            param.resourceFilePath = filePath.filePath;
        }

        // 数据库取数据（查询未上传的数据）
        List<DeviceRepairTabInfo> changeTabInfoList = queryList(DeviceRepairTabInfo.class, -1);
        // With no repair rows, equipmentList stays null rather than empty.
        if (ListUtils.isNotEmpty(changeTabInfoList)) {
            param.equipmentList = new ArrayList<>();
            for (int i = 0; i < changeTabInfoList.size(); i++) {
                UpLoadDeviceRepairParam.Data data = new UpLoadDeviceRepairParam.Data();

                // Same field mapping as upLoadData: deviceId goes to equipmentId, remark to
                // publicContent and picNameList to image.
                data.equipmentId = changeTabInfoList.get(i).deviceId;
                data.publicContent = changeTabInfoList.get(i).remark;
                data.image = changeTabInfoList.get(i).picNameList;

                param.equipmentList.add(data);
            }

        }
        return new BaseHttpParam<UpLoadDeviceRepairParam>(param);
    }

    /**
     * 删除已经操作过的信息
     */
    public void deleteRepairInfo(CustomSubscriber<Boolean> subscriber) {
        Observable.create(new ObservableOnSubscribe<Boolean>() {
            @Override
            public void subscribe(ObservableEmitter<Boolean> emitter) throws Exception {
                // Removes every repair row for the current user and project and emits true once
                // the delete returns.
                LitePal.deleteAll(DeviceRepairTabInfo.class, "onlyId = ?", "" + UserMgr.getInstance().getUIdAndProjectId());
                emitter.onNext(true);
                emitter.onComplete();
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(subscriber);
    }

    public void uploadSuccess(CustomSubscriber<Integer> subscriber) {
        Observable.create(new ObservableOnSubscribe<Integer>() {
            @Override
            public void subscribe(ObservableEmitter<Integer> emitter) throws Exception {
                // Counts the repair rows still stored for the current user and project, loading
                // only the id column, and passes the count to the subscriber.
                List<DeviceRepairTabInfo> count = LitePal.where("onlyId = ?", "" + UserMgr.getInstance().getUIdAndProjectId()).select("id").find(DeviceRepairTabInfo.class);
                int size = count.size();

                emitter.onNext(size);

                emitter.onComplete();
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(subscriber);
    }

    /**
     * 上传数据
     */
    public void upLoadData(final DaiBanType daiBanType, final DataLoadMgr.OnUpLoadResultListenner listenner) {
        // The io-thread part stages the pictures and builds the request. The main-thread part
        // decides whether a zip upload is needed before upLoadJson posts the data. Any exception
        // while clearing, querying, copying or zipping ends in onError below.
        Observable.create(new ObservableOnSubscribe<UpLoadDeviceRepairParam>() {
            @Override
            public void subscribe(ObservableEmitter<UpLoadDeviceRepairParam> emitter) throws Exception {
                // Both staging paths are cleared first so that files left by an earlier call are
                // not packed into this zip.
                FileUtils.deleteFile(AppConfig.upLoadImgPath);
                FileUtils.deleteFile(AppConfig.upLoadImgZip);

                UpLoadDeviceRepairParam param = new UpLoadDeviceRepairParam();
                param.busProjectId = UserMgr.getInstance().getProjectId();

                // 数据库取数据（查询未上传的数据）
                List<DeviceRepairTabInfo> deviceRepairTabList = DeviceMgr.getInstance().queryList(DeviceRepairTabInfo.class, -1);
                if (ListUtils.isNotEmpty(deviceRepairTabList)) {
                    param.equipmentList = new ArrayList<>();
                    for (int i = 0; i < deviceRepairTabList.size(); i++) {
                        // 图片拷贝
                        List<String> picPath_list = deviceRepairTabList.get(i).picPathList;
                        if (ListUtils.isNotEmpty(picPath_list)) {
                            for (int j = 0; j < picPath_list.size(); j++) {
                                // Paths containing "http" are taken as already remote and are not
                                // copied. Other paths are copied into the staging folder under
                                // their file name only.
                                if (picPath_list.get(j).indexOf("http") == -1) {
                                    FileUtils.copyFile(picPath_list.get(j), AppConfig.upLoadImgPath + File.separator + new File(picPath_list.get(j)).getName());
                                }
                            }
                        }

                        UpLoadDeviceRepairParam.Data data = new UpLoadDeviceRepairParam.Data();
                        data.equipmentId = deviceRepairTabList.get(i).deviceId;
                        data.publicContent = deviceRepairTabList.get(i).remark;
                        data.image = deviceRepairTabList.get(i).picNameList;

                        param.equipmentList.add(data);
                    }
                }

                // The folder is zipped even when no picture was copied; the zip's size is what the
                // main-thread step uses to decide whether to upload it.
                FileUtils.ZipFolder(AppConfig.upLoadImgPath, AppConfig.upLoadImgZip);

                emitter.onNext(param);
                emitter.onComplete();
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new CustomSubscriber(new SubscriberOnNextListener<UpLoadDeviceRepairParam>() {
            @Override
            public void onNext(final UpLoadDeviceRepairParam param) {
                // A null or empty equipmentList (no repair rows) ends in onFail with code 1001 and
                // makes no network call.
                if (ListUtils.isNotEmpty(param.equipmentList)) {
                    // 上传图片
                    if (new File(AppConfig.upLoadImgZip).length() <= 0) {// 没有图片上传
                        upLoadJson(daiBanType, param, listenner);
                    } else {// 有图片需要上传
                        DownLoadManager.uploadZip(AppConfig.upLoadImgZip, new DownLoadManager.UpLoadCompleteListenner() {
                            @Override
                            public void onComplecte(boolean success, String msg, HttpEntity_UploadResource httpEntity_uploadResource) {
                                if (!success) {
                                    if (listenner != null)
                                        listenner.onFail(daiBanType, 1001, "上传图片包失败" + msg);
                                } else {
                                    // A successful upload with no response entity still posts the
                                    // JSON, but without resourceFilePath.
                                    if (httpEntity_uploadResource == null) {
                                        upLoadJson(daiBanType, param, listenner);
                                    } else {
                                        // Only a state of "success" attaches the returned server
                                        // path; a null state counts as empty. Any other state
                                        // reports failure with code 1001, and the JSON is not
                                        // posted.
                                        if (StringUtils.nullToEmpty(httpEntity_uploadResource.state).equals("success")) {
                                            param.resourceFilePath = httpEntity_uploadResource.data.filePath;
                                            // 上传数据
                                            upLoadJson(daiBanType, param, listenner);
                                        } else {
                                            if (listenner != null)
                                                listenner.onFail(daiBanType, 1001, "上传资源包失败" + msg);
                                        }
                                    }
                                }
                            }

                            @Override
                            public void onProgress(int i) {
                                if (listenner != null)
                                    listenner.onProgress(i);
                            }
                        });
                    }
                } else {
                    if (listenner != null)
                        listenner.onFail(daiBanType, 1001, "没有需要上传的数据~");
                }
            }

            @Override
            public void onError(int code, Throwable e) {
                // Reached for errors in the io-thread staging step. The base handler runs first,
                // then the listener gets code 1001 with the exception message.
                super.onError(code, e);
                if (listenner != null)
                    listenner.onFail(daiBanType, 1001, "图片压缩失败~" + e.getMessage());
            }
        }));
    }

    /**
     * Final step of upLoadData: posts param and maps the outcome to onSuccess, or to onFail with
     * the error code and message. This method does not delete the repair rows.
     */
    private void upLoadJson(final DaiBanType daiBanType, UpLoadDeviceRepairParam param, final DataLoadMgr.OnUpLoadResultListenner listenner) {
        RequestBusiness.getInstance().toSubscribe(RequestBusiness.getInstance().getAPI().upLoadData(new BaseHttpParam<UpLoadDeviceRepairParam>(param)), new CustomSubscriber(new SubscriberOnNextListener<Object>() {
            @Override
            public void onNext(Object o) {
                if (listenner != null)
                    listenner.onSuccess(daiBanType);
            }

            @Override
            public void onError(int code, Throwable e) {
                if (listenner != null)
                    listenner.onFail(daiBanType, code, e.getMessage());
            }
        }));
    }

}
