/*
 * Caches equipment maintenance tasks and their equipment records in a LitePal database for the
 * current user and project, and syncs them with the server. A download asks the server for a
 * resource descriptor, fetches the package through DataLoadMgr, then setInfoList replaces the
 * cached tables from two local JSON files and records the task update time. An upload collects
 * task rows with isChange = 1, zips their local photos, uploads the zip, then posts the task
 * results as JSON with the returned file path and the stored update time, and finally deletes
 * those photos. Database work runs on RxJava's io scheduler and results arrive on the Android main
 * thread. Every query is limited to the current uid and projectId by the same where-clause
 * rewriting.
 */
package com.peldedor.worksheet.app.equip.common;

import com.cg.baseproject.interfaces.SubscriberOnNextListener;
import com.cg.baseproject.litepay.LitePal;
import com.cg.baseproject.manager.UserMgr;
import com.cg.baseproject.model.AppConfig;
import com.cg.baseproject.request.retrofit.subscriber.CustomSubscriber;
import com.cg.baseproject.utils.DateUtils;
import com.cg.baseproject.utils.FileUtils;
import com.cg.baseproject.utils.ListUtils;
import com.cg.baseproject.utils.StringUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.peldedor.worksheet.app.equip.common.data.EquipDownBean;
import com.peldedor.worksheet.app.equip.common.data.EquipDownParam;
import com.peldedor.worksheet.app.equip.common.data.EquipUpLoadBean;
import com.peldedor.worksheet.app.equip.common.data.EquipUpLoadParam;
import com.peldedor.worksheet.app.equip.common.tab.EquipTab;
import com.peldedor.worksheet.app.equip.common.tab.EquipTaskTab;
import com.peldedor.worksheet.app.equip.tasklist.EquipTaskListInfo;
import com.peldedor.worksheet.app.order.common.model.CheckItem;
import com.peldedor.worksheet.common.base.BaseHttpParam;
import com.peldedor.worksheet.common.controler.BaseCacheMgr;
import com.peldedor.worksheet.common.model.HttpEntity_UploadResource;
import com.peldedor.worksheet.common.model.constant.DaiBanType;
import com.peldedor.worksheet.common.uploadmgr.DataLoadMgr;
import com.peldedor.worksheet.network.DownLoadManager;
import com.peldedor.worksheet.network.RequestBusiness;
import com.peldedor.worksheet.utils.JsonHelper;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * 功能： 设备缓存管理器
 */

public class EquipMgr extends BaseCacheMgr {
    /**
     * Lazily created single instance; getInstance is synchronized so two threads asking at once
     * cannot each build their own.
     */
    private static EquipMgr quesCacheMgr;

    private EquipMgr() {
    }

    /**
     * Returns the shared manager, creating it on the first call.
     */
    public static synchronized EquipMgr getInstance() {
        if (quesCacheMgr == null) {
            quesCacheMgr = new EquipMgr();
        }
        return quesCacheMgr;
    }

    /**
     * Downloads the equipment task package and reloads the cache. Each outcome reaches
     * listener.downResult exactly once: a null descriptor, a request error, a failed file download
     * or a failed database load reports false, and only a finished database load reports true.
     * isUpLoad selects how progress is scaled so that one progress bar can cover an upload
     * followed by this download.
     */
    public void downLoadWeiHu(final DaiBanType daiBanType, final boolean isUpLoad, final DataLoadMgr.OnDownloadListener listener) {
        // The request carries the current project id and the current time in milliseconds.
        RequestBusiness.getInstance().toSubscribe(RequestBusiness.getInstance().getAPI().getEquipDownUrl(new BaseHttpParam<>(
                new EquipDownParam(UserMgr.getInstance().getProjectId(), DateUtils.getCurrentTimeMillis()))), new CustomSubscriber<>(new SubscriberOnNextListener<EquipDownBean>() {
            @Override
            public void onNext(final EquipDownBean resourceInfo) {
                // A null body is reported as a failure before any file is fetched, so the cache is
                // left untouched.
                if (resourceInfo == null) {
                    if (listener != null) {
                        listener.downResult(daiBanType, false, "\u8bf7\u6c42\u4e0b\u8f7d\u53e3\u62a5\u9519");
                    }
                    return;
                }
                // The descriptor's resourceHttpUrl is the package to fetch; the cache tables are
                // replaced only after that fetch succeeds.
                DataLoadMgr.getInstance().downloadResource(resourceInfo.resourceHttpUrl, new DataLoadMgr.OnDownLoadResultListenner() {
                    @Override
                    public void onSuccess() {
                        // The parsed files are written to the database first; the load state is
                        // recorded only once that write reports success.
                        EquipMgr.this.setInfoList(resourceInfo, new CustomSubscriber<Boolean>(new SubscriberOnNextListener<Boolean>() {
                            @Override
                            public void onNext(Boolean aBoolean) {
                                // Stores eiTaskUpdateTime under DaiBanType.EQUIP; upLoadJson reads
                                // it back with getLoadTime and sends it with the next upload.
                                EquipMgr.getInstance().setLoadState(DaiBanType.EQUIP, resourceInfo.eiTaskUpdateTime);
                                if (listener != null) {
                                    listener.downResult(daiBanType, true, "");
                                }
                            }

                            @Override
                            public void onError(int code, Throwable e) {
                                if (listener != null) {
                                    listener.downResult(daiBanType, false, "\u89e3\u6790\u6587\u4ef6\u5165\u5e93\u62a5\u9519" + e.getMessage());
                                }
                            }
                        }));
                    }

                    @Override
                    public void onFail(int errorCode, String msg) {
                        if (listener != null) {
                            listener.downResult(daiBanType, false, msg);
                        }
                    }

                    @Override
                    public void onProgress(int progress) {
                        if (listener != null) {
                            // After an upload the download fills the upper half of the bar:
                            // download progress 40 is shown as 40 / 2 + 50 = 70, and 100 is shown
                            // as 100. Without an upload the raw value is shown.
                            if (isUpLoad) {
                                listener.showLoadProgress(progress / 2 + 50);
                            } else {
                                listener.showLoadProgress(progress);
                            }
                        }
                    }
                });

            }

            @Override
            public void onError(int code, Throwable e) {
                if (listener == null) {
                    return;
                }
                // Code 1000 gets its own fixed message; any other code gets a message that ends
                // with the exception text. Nothing is reported when there is no listener.
                if (code == 1000) {
                    listener.downResult(daiBanType, false, "\u7f51\u7edc\u94fe\u63a5\u5f02\u5e38");
                } else {
                    listener.downResult(daiBanType, false, "\u670d\u52a1\u62a5\u9519~\u62a5\u9519\u5185\u5bb9\uff1a" + e.getMessage());
                }

            }
        }));
    }

    /**
     * Uploads every locally changed task. The io step gathers rows with isChange = 1 and builds
     * the photo zip; the main-thread step uploads the zip when it has content and then calls
     * upLoadJson. Progress from the zip upload is halved into 0 to 50, which pairs with the 50 to
     * 100 range used by downLoadWeiHu when isUpLoad is true. Every failure goes to
     * listenner.onFail with code 1001.
     */
    public void upLoadEquipData(final DaiBanType daiBanType, final DataLoadMgr.OnUpLoadResultListenner listenner) {
        Observable.create(new ObservableOnSubscribe<List<EquipTaskTab>>() {
            @Override
            public void subscribe(ObservableEmitter<List<EquipTaskTab>> e) throws Exception {
                // Through getList this becomes "uid = ? and projectId = ? and isChange = ?" with
                // the user id, project id and "1" as arguments.
                List<EquipTaskTab> list = getList(EquipTaskTab.class, -1, "isChange = ?", "1");
                if (ListUtils.isNotEmpty(list)) {
                    //1.删除缓存
                    FileUtils.deleteFile(AppConfig.upLoadImgPath);
                    //2.生成zip
                    for (int i = 0; i < list.size(); i++) {
                        // Only local attachment paths are copied: a path is taken when it does not
                        // contain "http" and does contain "Pictures". Each file keeps its own
                        // name, so two attachments with the same file name end up as one file in
                        // the folder.
                        List<String> images = list.get(i).executeAttachments;
                        if (ListUtils.isNotEmpty(images)) {
                            for (int j = 0; j < images.size(); j++) {
                                if (images.get(j).indexOf("http") == -1 && images.get(j).indexOf("Pictures") > -1) {
                                    FileUtils.copyFile(images.get(j), AppConfig.upLoadImgPath + File.separator + new File(images.get(j)).getName());
                                }
                            }
                        }
                    }
                    // The upload folder was emptied first, so the zip holds only the photos of
                    // this upload.
                    FileUtils.ZipFolder(AppConfig.upLoadImgPath, AppConfig.upLoadImgZip);
                    e.onNext(list);
                } else {
                    // An empty list is still emitted rather than an error, so the subscriber
                    // reports the "nothing to upload" failure itself.
                    e.onNext(new ArrayList<EquipTaskTab>());
                }

                e.onComplete();
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CustomSubscriber<>(new SubscriberOnNextListener<List<EquipTaskTab>>() {
                    @Override
                    public void onNext(final List<EquipTaskTab> infos) {
                        // infos is empty when no row has isChange = 1; that case stops here and
                        // uploads nothing.
                        if (ListUtils.isNotEmpty(infos)) {
                            final File zipFile = new File(AppConfig.upLoadImgZip);
                            // File.length() is 0 both for an empty zip and for a zip that does not
                            // exist, and in either case the JSON is sent without a resource path.
                            if (zipFile.length() <= 0) {
                                upLoadJson(daiBanType, null, infos, listenner);
                            } else {
                                // The zip upload and its callbacks run before any task JSON is
                                // sent, so the JSON can carry the server's path for the photo
                                // package.
                                DownLoadManager.uploadZip(AppConfig.upLoadImgZip, new DownLoadManager.UpLoadCompleteListenner() {
                                    @Override
                                    public void onComplecte(boolean isSuccess, String message, HttpEntity_UploadResource body) {
                                        if (isSuccess) {
                                            if (body != null) {
                                                // A null state is turned into an empty string, so
                                                // only a body whose state is exactly "success" moves
                                                // on to the JSON upload with body.data.filePath.
                                                if (StringUtils.nullToEmpty(body.state).equals("success")) {
                                                    upLoadJson(daiBanType, body.data.filePath, infos, listenner);
                                                } else {
                                                    if (listenner != null) {
                                                        listenner.onFail(daiBanType, 1001, "\u4e0a\u4f20\u8d44\u6e90\u5305\u5931\u8d25" + message);
                                                    }
                                                }
                                            } else {
                                                // A successful upload with no body still sends the
                                                // JSON, but with a null resource path.
                                                upLoadJson(daiBanType, null, infos, listenner);
                                            }
                                        } else {
                                            if (listenner != null) {
                                                listenner.onFail(daiBanType, 1001, "\u4e0a\u4f20\u56fe\u7247\u5305\u5931\u8d25" + message);
                                            }
                                        }
                                    }

                                    @Override
                                    public void onProgress(int progress) {
                                        if (listenner != null) {
                                            // Zip progress fills the first half of the bar: 60 is
                                            // shown as 30.
                                            listenner.onProgress(progress / 2);
                                        }
                                    }
                                });
                            }
                        } else {
                            if (listenner != null) {
                                listenner.onFail(daiBanType, 1001, "\u6ca1\u6709\u9700\u8981\u4e0a\u4f20\u7684\u6570\u636e~");
                            }
                        }
                    }

                    @Override
                    public void onError(int code, Throwable e) {
                        // The base handling runs first, then the listener gets code 1001 with the
                        // exception text appended.
                        super.onError(code, e);
                        if (listenner != null) {
                            listenner.onFail(daiBanType, 1001, "\u56fe\u7247\u538b\u7f29\u5931\u8d25~" + e.getMessage());
                        }
                    }
                }));
    }

    /**
     * Builds one EquipUpLoadBean per changed task and posts them together with the project id, the
     * stored task update time and the photo zip path (null when no zip was uploaded). On success
     * the listener is told first and then the local photos are deleted; on error the server's code
     * is passed through to onFail.
     */
    private void upLoadJson(final DaiBanType daiBanType, String resourcePath, List<EquipTaskTab> taskTabs, final DataLoadMgr.OnUpLoadResultListenner listenner) {
        EquipUpLoadParam param = new EquipUpLoadParam();
        param.busProjectId = UserMgr.getInstance().getProjectId();
        // This is the eiTaskUpdateTime saved by the last successful download, which ties the
        // upload to that download.
        param.eiTaskUpdateTime = getLoadTime(DaiBanType.EQUIP);
        param.resourcePath = resourcePath;
        List<EquipUpLoadBean> tabs = new ArrayList<>();
        if (ListUtils.isNotEmpty(taskTabs)) {
            for (int i = 0; i < taskTabs.size(); i++) {
                EquipUpLoadBean tab = new EquipUpLoadBean();
                EquipTaskTab task = taskTabs.get(i);
                tab.taskId = task.taskId;
                tab.executePositionLat = task.executePositionLat;
                tab.executePositionLng = task.executePositionLng;
                tab.executePositionAddress = task.executePositionAddress;
                tab.executeResult = task.executeResult;
                tab.executeEquipmentRunStatus = task.executeEquipmentRunStatus;
                tab.executeTimeoutRemark = task.executeTimeoutRemark;
                tab.executeRemark = task.executeRemark;
                // The upload field executeTime is taken from taskPerformTime; the two names
                // differ.
                tab.executeTime = task.taskPerformTime;
                tab.executeUrgencyFlag = task.executeUrgencyFlag;
                // checkItemStr holds the JSON that setInfoList wrote from checkItem. Each parsed
                // CheckItem is reduced to its eiCheckItemId and checkResult; when the string is
                // empty or parses to an empty list, executeCheckItem is not set at all.
                if (StringUtils.isNotEmpty(task.checkItemStr)) {
                    Type listType = new TypeToken<List<CheckItem>>() {
                    }.getType();
                    List<CheckItem> check = JsonHelper.fromJson(task.checkItemStr, listType);
                    if (ListUtils.isNotEmpty(check)) {
                        tab.executeCheckItem = new ArrayList<>();
                        for (int j = 0; j < check.size(); j++) {
                            EquipUpLoadBean.UDCheckItem item = new EquipUpLoadBean.UDCheckItem(
                                    check.get(j).eiCheckItemId,
                                    check.get(j).checkResult
                            );
                            tab.executeCheckItem.add(item);
                        }
                    }
                }
                // The attachment list is passed through DataLoadMgr.transUpName, the form the
                // upload uses instead of the raw local paths.
                tab.executeImageLocalUrl = DataLoadMgr.getInstance().transUpName(task.executeAttachments);
                tabs.add(tab);
            }
        }
        param.eiTaskData = tabs;
        // The listener is told of success before deleteImg runs, and the outcome of that deletion
        // is not reported to it.
        RequestBusiness.getInstance().toSubscribe(RequestBusiness.getInstance().getAPI().uploadEquip(new BaseHttpParam<>(param)), new CustomSubscriber<>(new SubscriberOnNextListener<Object>() {
            @Override
            public void onNext(Object o) {
                if (listenner != null) {
                    listenner.onSuccess(daiBanType);
                }
                // Runs only after the server accepts the JSON, so photos are never removed while
                // the upload could still fail.
                deleteImg();
            }

            @Override
            public void onError(int code, Throwable e) {
                if (listenner != null) {
                    listenner.onFail(daiBanType, code, "\u4e0a\u4f20json\u6570\u636e\u5f02\u5e38\uff1a" + e.getMessage());
                }
            }
        }));
    }


    /**
     * Deletes the local photo files of the changed tasks on the io scheduler, using the same
     * "http"/"Pictures" path test as the zip step so that exactly the files that were zipped are
     * removed. The emitted value is ignored.
     */
    private void deleteImg() {
        Observable.create(new ObservableOnSubscribe<Boolean>() {
            @Override
            public void subscribe(ObservableEmitter<Boolean> e) throws Exception {
                // The isChange = 1 rows are queried again here, not passed in, so the result
                // depends on the database state at the time this runs.
                List<EquipTaskTab> list = getList(EquipTaskTab.class, -1, "isChange = ?", "1");
                if (ListUtils.isNotEmpty(list)) {
                    for (int i = 0; i < list.size(); i++) {
                        List<String> images = list.get(i).executeAttachments;
                        if (ListUtils.isNotEmpty(images)) {
                            for (int j = 0; j < images.size(); j++) {
                                if (images.get(j).indexOf("http") == -1 && images.get(j).indexOf("Pictures") > -1) {
                                    FileUtils.deleteFile(images.get(j));
                                }
                            }
                        }

                    }
                }
                // true is emitted even when there was nothing to delete; the subscriber does
                // nothing with it.
                e.onNext(true);
                e.onComplete();
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CustomSubscriber<Boolean>(new SubscriberOnNextListener<Boolean>() {
                    @Override
                    public void onNext(Boolean aBoolean) {

                    }

                    @Override
                    public void onError(int code, Throwable e) {
                        super.onError(code, e);
                    }


                }));

    }


    /**
     * Runs the synchronous getList on the io scheduler and delivers the list to observer on the
     * main thread.
     */
    public <T> void getList(final Class<T> aClass, final int pageIndex, Observer<List<T>> observer, final String... where) {
        Observable.create(new ObservableOnSubscribe<List<T>>() {
            @Override
            public void subscribe(ObservableEmitter<List<T>> e) throws Exception {
                List<T> list = EquipMgr.this.getList(aClass, pageIndex, where);
                e.onNext(list);
                e.onComplete();
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }


    /**
     * Same as the paged form with pageIndex -1, the value every unpaged caller in this class
     * passes.
     */
    public <T> void getList(final Class<T> clazz, Observer<List<T>> observer, final String... where) {
        getList(clazz, -1, observer, where);
    }


    /**
     * Runs queryList with the where clause limited to the current user and project. where[0] is
     * the clause and the rest are its arguments. When where has one element or fewer, or is null,
     * only the uid/projectId filter is applied, so a clause with no arguments is dropped.
     */
    public <T> List<T> getList(final Class<T> clazz, final int pageIndex, final String... where) {
        if (where != null && where.length > 1) {

            // Two extra slots hold the user id and the project id. For example, {"isChange = ?",
            // "1"} becomes {"uid = ? and projectId = ? and isChange = ?", uid, projectId, "1"},
            // and caller argument i moves to index i + 2.
            String newWhere[] = new String[where.length + 2];
            newWhere[0] = "uid = ? and projectId = ? and " + where[0];
            newWhere[1] = UserMgr.getInstance().getUserId() + "";
            newWhere[2] = UserMgr.getInstance().getProjectId() + "";
            for (int i = 1; i < where.length; i++) {
                newWhere[i + 2] = where[i];
            }
            return queryList(clazz, pageIndex, newWhere);
        } else {
            return queryList(clazz, pageIndex, "uid = ? and projectId = ?", UserMgr.getInstance().getUserId() + "", UserMgr.getInstance().getProjectId() + "");
        }
    }

    /**
     * Key under which getJinJiData reads extra info stored for DaiBanType.EQUIP.
     */
    private static final String jinJiKey = "jinJi";


    /**
     * Reads the value stored under jinJiKey for DaiBanType.EQUIP through getOtherInfo.
     */
    public String getJinJiData() {
        return getOtherInfo(DaiBanType.EQUIP, jinJiKey);
    }

    /**
     * Runs the synchronous count off the main thread and emits one Integer to observer on the main
     * thread.
     */
    public <T> void getCount(final Class<T> aClass, final Observer observer, final String... where) {
        Observable.create(new ObservableOnSubscribe<Integer>() {
            @Override
            public void subscribe(ObservableEmitter<Integer> e) {
                int count = getCount(aClass, where);
                e.onNext(count);
                e.onComplete();
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * Counts rows through querySize with the same uid/projectId rewriting as getList, including
     * falling back to the plain user/project filter when where has fewer than two elements.
     */
    public <T> int getCount(Class<T> clazz, final String... where) {
        if (where != null && where.length > 1) {
            String newWhere[] = new String[where.length + 2];
            newWhere[0] = "uid = ? and projectId = ? and " + where[0];
            newWhere[1] = UserMgr.getInstance().getUserId() + "";
            newWhere[2] = UserMgr.getInstance().getProjectId() + "";
            for (int i = 1; i < where.length; i++) {
                newWhere[i + 2] = where[i];
            }
            return querySize(clazz, newWhere);
        } else {
            return querySize(clazz, "uid = ? and projectId = ?", UserMgr.getInstance().getUserId() + "", UserMgr.getInstance().getProjectId() + "");
        }
    }

    /**
     * Emits four counts of pending or done tasks, all measured against a single timestamp so that
     * they stay consistent with each other.
     */
    public void getDeviceTaskCount(Observer observer) {
        Observable.create(new ObservableOnSubscribe<Integer[]>() {
            @Override
            public void subscribe(ObservableEmitter<Integer[]> e) {
                // One reading of the clock serves both the day-based bounds and the millisecond
                // comparisons in the queries.
                Long time = DateUtils.getCurrentTimeMillis();
                // The array positions are fixed, so a consumer must read counts[0] to counts[3] in
                // this order.
                Integer[] counts = new Integer[4];
                //0 今日待执行
                counts[0] =getCount(EquipTaskTab.class, "taskPerformState = ? and taskBeginDate <= ? and taskEndDate >= ?", "0", DateUtils.getTimeDay(time), DateUtils.getTimeDay(time));
                //1 已过截止时间仍未执行
                counts[1] = getCount(EquipTaskTab.class, "taskPerformState = ? and taskEndTime <= ?","0", time + "");
                //2 执行状态为 1
                counts[2] = getCount(EquipTaskTab.class, "taskPerformState = ?","1");
                //3 尚未到开始时间
                counts[3] = getCount(EquipTaskTab.class, "taskPerformState = ? and taskBeginTime > ?","0", time + "");
                // Each count comes from its own query, so one task can appear in more than one
                // count; for example, a task with state 0 can match both the index 0 and the index
                // 1 conditions.
                e.onNext(counts);
                e.onComplete();
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }


    /**
     * Deletes rows through LitePal with the same where rewriting, so only rows of the current uid
     * and projectId are removed.
     */
    private <T> void deleteAll(final Class<T> clazz, final String... where) {
        if (where != null && where.length > 1) {
            String newWhere[] = new String[where.length + 2];
            newWhere[0] = "uid = ? and projectId = ? and " + where[0];
            newWhere[1] = UserMgr.getInstance().getUserId() + "";
            newWhere[2] = UserMgr.getInstance().getProjectId() + "";
            for (int i = 1; i < where.length; i++) {
                newWhere[i + 2] = where[i];
            }
            LitePal.deleteAll(clazz, newWhere);
        } else {
            LitePal.deleteAll(clazz, "uid = ? and projectId = ?", UserMgr.getInstance().getUserId() + "", UserMgr.getInstance().getProjectId() + "");
        }
    }


    /**
     * Loads a page of tasks and joins each one with its equipment record to build list items off
     * the main thread.
     */
    public <T> void getTaskList(final int pageIndex, Observer<List<EquipTaskListInfo>> observer, final String... where) {
        Observable.create(new ObservableOnSubscribe<List<EquipTaskListInfo>>() {
            @Override
            public void subscribe(ObservableEmitter<List<EquipTaskListInfo>> e) {
                List<EquipTaskListInfo> newList = new ArrayList<>();
                List<EquipTaskTab> taskTabs = getList(EquipTaskTab.class, pageIndex, where);
                if (ListUtils.isNotEmpty(taskTabs)) {
                    for (int i = 0; i < taskTabs.size(); i++) {
                        EquipTaskTab task = taskTabs.get(i);
                        EquipTaskListInfo info = new EquipTaskListInfo();
                        info.taskId = task.taskId;
                        info.taskType = task.taskType;
                        info.executeEquipmentRunStatus = task.executeEquipmentRunStatus;
                        info.taskPerformState = task.taskPerformState;
                        info.taskScanLimit = task.taskScanLimit;
                        info.taskPerformTime = task.taskPerformTime;
                        info.taskBeginTime = task.taskBeginTime;
                        info.taskEndTime = task.taskEndTime;
                        info.executeResult = task.executeResult;
                        // One equipment query is made per task; the id is turned into a string to
                        // serve as a where argument.
                        List<EquipTab> equipTabs = getList(EquipTab.class, -1, "equipmentId = ?", task.equipmentId + "");
                        if (ListUtils.isNotEmpty(equipTabs)) {
                            // Only the first match is used. When no equipment row matches, the
                            // equipment fields of the item keep their default values and the item
                            // is still added.
                            EquipTab equip = equipTabs.get(0);
                            info.equipmentId = equip.equipmentId;
                            info.equipmentName = equip.equipmentName;
                            info.equipmentLocation = equip.equipmentLocation;
                            info.equipmentType = equip.equipmentType;
                            info.equipmentGrade = equip.equipmentGrade;
                            info.equipmentCode = equip.equipmentCode;
                            info.equipmentModelNumber = equip.equipmentModelNumber;
                            info.previewImageLocalUrl = equip.previewImageLocalUrl;
                        }
                        newList.add(info);

                    }
                }
                e.onNext(newList);
                e.onComplete();
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }


    /**
     * Replaces the cached tasks and equipment with the contents of the downloaded files, then
     * emits true to subscriber on the main thread. The old rows are deleted before the files are
     * read, so any exception after the deletes reaches the subscriber's onError with those rows
     * already gone.
     */
    public void setInfoList(final EquipDownBean resourceInfo, CustomSubscriber<Boolean> subscriber) {
        Observable.create(new ObservableOnSubscribe<Boolean>() {
            @Override
            public void subscribe(ObservableEmitter<Boolean> e) throws Exception {
                //1.删除缓存
                deleteAll(EquipTaskTab.class);
                // Called with no where arguments, so each delete removes every row of the current
                // user and project.
                deleteAll(EquipTab.class);

                //2.读取下载到本地的任务和设备数据并入库
                String EquipTaskJson = FileUtils.readFileContent(AppConfig.filePath + File.separator + resourceInfo.eiTaskLocalName);
                // Both files are read from AppConfig.filePath by the local names given in the
                // download descriptor; the equipment file is held in TaskJson.
                String TaskJson = FileUtils.readFileContent(AppConfig.filePath + File.separator + resourceInfo.eiEquipmentLocalName);
                if (StringUtils.isNotEmpty(EquipTaskJson)) {
                    Type listType = new TypeToken<List<EquipTaskTab>>() {
                    }.getType();
                    List<EquipTaskTab> tag = JsonHelper.fromJson(EquipTaskJson, listType);
                    if (ListUtils.isNotEmpty(tag)) {
                        for (int i = 0; i < tag.size(); i++) {
                            // Each task's checkItem list is stored as JSON in checkItemStr, which
                            // upLoadJson later parses back into CheckItem objects.
                            tag.get(i).checkItemStr = new Gson().toJson(tag.get(i).checkItem);
                        }
                        LitePal.saveAll(tag);
                    }
                }
                if (StringUtils.isNotEmpty(TaskJson)) {
                    Type listType = new TypeToken<List<EquipTab>>() {
                    }.getType();
                    List<EquipTab> tag = JsonHelper.fromJson(TaskJson, listType);
                    // Equipment rows are saved as parsed, with no per-row preparation like the
                    // tasks receive.
                    LitePal.saveAll(tag);
                }

                e.onNext(true);
                e.onComplete();
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }


}
