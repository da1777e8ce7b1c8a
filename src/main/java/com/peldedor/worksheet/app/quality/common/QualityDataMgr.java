/*
 * Caches quality-inspection data in the local LitePal database and moves it to and from the
 * server. Every filter query, count and delete it builds is limited to the current user and
 * project taken from UserMgr. Reads run on the io scheduler and deliver their results on the
 * Android main thread. Downloading first requests a resource descriptor, has DataLoadMgr fetch the
 * resource URL, then setInfoList wipes the four quality tables and refills them from JSON files.
 * Uploading gathers changed check items, zips their local photos, sends the zip first and then a
 * JSON payload carrying the zip's server path.
 */
package com.peldedor.worksheet.app.quality.common;

import com.cg.baseproject.interfaces.SubscriberOnNextListener;
import com.cg.baseproject.litepay.LitePal;
import com.cg.baseproject.manager.UserMgr;
import com.cg.baseproject.model.AppConfig;
import com.cg.baseproject.request.retrofit.subscriber.CustomSubscriber;
import com.cg.baseproject.request.retrofit.subscriber.ProgressSubscriber;
import com.cg.baseproject.utils.DateUtils;
import com.cg.baseproject.utils.FileUtils;
import com.cg.baseproject.utils.ListUtils;
import com.cg.baseproject.utils.StringUtils;
import com.google.gson.reflect.TypeToken;
import com.peldedor.worksheet.app.quality.common.bean.QualityDownBean;
import com.peldedor.worksheet.app.quality.common.bean.QualityUpLoadBean;
import com.peldedor.worksheet.app.quality.common.constant.QualityTaskState;
import com.peldedor.worksheet.app.quality.common.tab.QualityCheckDescTab;
import com.peldedor.worksheet.app.quality.common.tab.QualityCheckItemGroupTab;
import com.peldedor.worksheet.app.quality.common.tab.QualityCheckItemTab;
import com.peldedor.worksheet.app.quality.common.tab.QualityTaskTab;
import com.peldedor.worksheet.common.base.BaseHttpParam;
import com.peldedor.worksheet.common.controler.BaseCacheMgr;
import com.peldedor.worksheet.common.model.HttpEntity_UploadResource;
import com.peldedor.worksheet.common.model.constant.DaiBanType;
import com.peldedor.worksheet.common.uploadmgr.DataLoadMgr;
import com.peldedor.worksheet.httpparam.QualityDownParam;
import com.peldedor.worksheet.httpparam.QualityUpLoadParam;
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
import java.util.ArrayList;
import java.util.List;

public class QualityDataMgr extends BaseCacheMgr {


    /**
     * The single shared instance, created on the first getInstance call.
     */
    private static QualityDataMgr quesCacheMgr = null;

    private QualityDataMgr() {
    }

    /**
     * Lazily creates the one instance; the synchronized modifier keeps two threads calling at once
     * from building separate instances.
     */
    public static synchronized QualityDataMgr getInstance() {
        if (null == quesCacheMgr) {
            quesCacheMgr = new QualityDataMgr();
        }
        return quesCacheMgr;
    }

    /**
     * 异步查询列表
     */
    public <T> void getList(final Class<T> aClass, final int pageIndex, Observer<List<T>> observer, final String... where) {
        // Runs the synchronous overload on an io thread, emits its list once and completes, and
        // the observer receives both on the main thread. An exception thrown by the query reaches
        // the observer's onError instead.
        Observable.create(new ObservableOnSubscribe<List<T>>() {
            @Override
            public void subscribe(ObservableEmitter<List<T>> emitter) throws Exception {
                emitter.onNext(getList(aClass, pageIndex, where));
                emitter.onComplete();
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
    }

    /**
     * 异步查询列表
     */
    public <T> void getList(final Class<T> clazz, Observer<List<T>> observer, final String... where) {
        getList(clazz, -1, observer, where);
    }

    public <T> List<T> getList(final Class<T> clazz, final int pageIndex, final String... where) {
        // 查询条件前拼接当前用户和项目的过滤
        if (where != null && where.length > 1) {
            // The caller's condition becomes the third clause and its arguments shift two places
            // right; e.g. where {"qcTaskId = ?", "12"} becomes {"uid = ? and projectId = ? and
            // qcTaskId = ?", userId, projectId, "12"}, four entries from a two-entry input.
            String[] whereStrings = new String[where.length + 2];
            whereStrings[0] = "uid = ? and projectId = ? and " + where[0];
            whereStrings[1] = UserMgr.getInstance().getUserId() + "";
            whereStrings[2] = UserMgr.getInstance().getProjectId() + "";
            for (int i = 1; i < where.length; i++) {
                whereStrings[i + 2] = where[i];
            }
            return queryList(clazz, pageIndex, whereStrings);
        } else {
            // With a null or empty where, or one holding a single entry, only the user and project
            // filter is applied.
            return queryList(clazz, pageIndex, "uid = ? and projectId = ?", UserMgr.getInstance().getUserId() + "", UserMgr.getInstance().getProjectId() + "");
        }
    }


    /**
     * Computes four counts of the current user's and project's tasks in one io pass and emits them
     * as an int array on the main thread; the observer is raw, so it has to accept an int[].
     */
    public <T> void getTabCount(Observer observer) {
        Observable.create(new ObservableOnSubscribe<int[]>() {

            @Override
            public void subscribe(ObservableEmitter<int[]> emitter) throws Exception {
                int[] count = new int[4];
                count[0] = getInstance().querySize(QualityTaskTab.class,
                        "uid = ? and projectId = ? and taskStatusCode = ? and taskBeginTime < ?",
                        UserMgr.getInstance().getUserIdStr(), UserMgr.getInstance().getProjectIdStr(), QualityTaskState.TODO.getId() + "", String.valueOf(DateUtils.getCurrentTimeMillis()) + "");

                count[1] = getInstance().querySize(QualityTaskTab.class,
                        "uid = ? and projectId = ? and taskStatusCode = ?",
                        UserMgr.getInstance().getUserIdStr(), UserMgr.getInstance().getProjectIdStr(), QualityTaskState.DONE.getId() + "");

                count[2] = getInstance().querySize(QualityTaskTab.class,
                        "uid = ? and projectId = ? and taskStatusCode != ? and taskBeginTime < ?",
                        UserMgr.getInstance().getUserIdStr(), UserMgr.getInstance().getProjectIdStr(), QualityTaskState.DONE.getId() + "", String.valueOf(DateUtils.getCurrentTimeMillis()) + "");

                count[3] = getInstance().querySize(QualityTaskTab.class,
                        "uid = ? and projectId = ? and taskStatusCode = ? and taskBeginTime > ?",
                        UserMgr.getInstance().getUserIdStr(), UserMgr.getInstance().getProjectIdStr(), QualityTaskState.NOT_START.getId() + "", String.valueOf(DateUtils.getCurrentTimeMillis()) + "");
                emitter.onNext(count);
                emitter.onComplete();
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
    }

    /**
     * Builds a two-level tree for one task: the task's item groups, each filled with the check
     * items sharing its qcStandardItemId. Both levels go through getList, so both are also limited
     * to the current user and project. An empty group list is emitted unchanged without item
     * lookups.
     */
    public void getCheckData(final long taskId, ProgressSubscriber<List<QualityCheckItemGroupTab>> subscriber) {
        Observable.create(new ObservableOnSubscribe<List<QualityCheckItemGroupTab>>() {
            @Override
            public void subscribe(ObservableEmitter<List<QualityCheckItemGroupTab>> emitter) throws Exception {
                List<QualityCheckItemGroupTab> datas = getInstance().getList(QualityCheckItemGroupTab.class, -1, "qcTaskId = ?", taskId + "");
                if (ListUtils.isNotEmpty(datas)) {
                    for (int i = 0; i < datas.size(); i++) {
                        // One extra query per group, so a task with three groups costs four
                        // queries in total.
                        datas.get(i).checkItemTabs = getInstance().getList(QualityCheckItemTab.class, -1,
                                "qcTaskId = ? and qcStandardItemId = ?", taskId + "", datas.get(i).qcStandardItemId + "");
                    }

                }

                emitter.onNext(datas);
                emitter.onComplete();
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(subscriber);
    }

    /**
     * Uses the same prefixing as getList but emits the matching row count as an Integer to the raw
     * observer on the main thread.
     */
    public <T> void getCount(final Class<T> aClass, Observer observer, final String... where) {
        Observable.create(new ObservableOnSubscribe<Integer>() {

            @Override
            public void subscribe(ObservableEmitter<Integer> emitter) throws Exception {
                if (where != null && where.length > 1) {
                    String[] whereStrings = new String[where.length + 2];
                    whereStrings[0] = "uid = ? and projectId = ? and " + where[0];
                    whereStrings[1] = UserMgr.getInstance().getUserId() + "";
                    whereStrings[2] = UserMgr.getInstance().getProjectId() + "";
                    for (int i = 1; i < where.length; i++) {
                        whereStrings[i + 2] = where[i];
                    }
                    emitter.onNext(querySize(aClass, whereStrings));
                } else {
                    emitter.onNext(querySize(aClass, "uid = ? and projectId = ?", UserMgr.getInstance().getUserId() + "", UserMgr.getInstance().getProjectId() + ""));
                }
                emitter.onComplete();
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
    }

    /**
     * Loads the check items matching one group, task and check item, with checkGroupId matched
     * against the qcStandardItemId column, then attaches to each the description rows sharing its
     * qcCheckItemId. The three where arguments must stay in placeholder order: group id, task id,
     * check item id.
     */
    public void getCheckDescData(final int taskId, final int checkGroupId, final int checkItemId, Observer observer) {
        Observable.create(new ObservableOnSubscribe<List<QualityCheckItemTab>>() {

            @Override
            public void subscribe(ObservableEmitter<List<QualityCheckItemTab>> emitter) throws Exception {
                List<QualityCheckItemTab> datas = getInstance().getList(QualityCheckItemTab.class, -1, "qcStandardItemId = ? and qcTaskId = ? and qcCheckItemId = ?", checkGroupId + "", taskId + "", checkItemId + "");
                if (ListUtils.isNotEmpty(datas)) {
                    for (int i = 0; i < datas.size(); i++) {
                        // Description rows are matched only by qcCheckItemId, not by task, besides
                        // the user and project filter that getList adds.
                        datas.get(i).checkDescList = getInstance().getList(QualityCheckDescTab.class, -1, "qcCheckItemId = ?", datas.get(i).qcCheckItemId + "");
                    }

                }

                emitter.onNext(datas);
                emitter.onComplete();
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
    }

    /**
     * Packs every changed check item (isChange = 1) of the current user and project and uploads it
     * in two steps: a zip of new local photos, then the JSON records. The zip upload reports
     * progress 0 to 50. Each path ends in onSuccess or onFail on a non-null listener, and failures
     * use code 1001 except in the JSON step, which forwards its own code.
     */
    public void upLoadInfo(final DaiBanType daiBanType, final DataLoadMgr.OnUpLoadResultListenner listenner) {
        Observable.create(new ObservableOnSubscribe<List<QualityCheckItemTab>>() {

            @Override
            public void subscribe(ObservableEmitter<List<QualityCheckItemTab>> emitter) throws Exception {
                List<QualityCheckItemTab> datas = getInstance().getList(QualityCheckItemTab.class, -1, "isChange = ?", "1");
                if (ListUtils.isNotEmpty(datas)) {
                    List<String> pathList;
                    // The staging folder is cleared first so the zip holds only photos copied in
                    // this run, not files left over from an earlier upload.
                    FileUtils.deleteFile(AppConfig.upLoadImgPath);
                    for (int i = 0; i < datas.size(); i++) {
                        pathList = datas.get(i).checkItemCheckAttachments;
                        if (ListUtils.isNotEmpty(pathList)) {
                            for (int v = 0; v < pathList.size(); v++) {
                                // Only local files are staged: a path containing "http" is
                                // skipped, and a local path must contain "Pictures". Files are
                                // copied under their bare name, so two attachments with the same
                                // file name from different folders end up as one file in the
                                // folder.
                                if (pathList.get(v).indexOf("http") == -1 && pathList.get(v).indexOf("Pictures") > -1) {
                                    FileUtils.copyFile(pathList.get(v), AppConfig.upLoadImgPath + File.separator + new File(pathList.get(v)).getName());
                                }
                            }
                        }

                    }

                    // ZipFolder is called whatever was copied; the main-thread step below checks
                    // the resulting file's size to decide whether a zip upload happens.
                    FileUtils.ZipFolder(AppConfig.upLoadImgPath, AppConfig.upLoadImgZip);
                    emitter.onNext(datas);
                } else {
                    // An empty list is emitted rather than null because RxJava 2 rejects null
                    // items; the subscriber turns it into the nothing-to-upload failure.
                    emitter.onNext(new ArrayList<QualityCheckItemTab>());
                }

                emitter.onComplete();
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CustomSubscriber(new SubscriberOnNextListener<List<QualityCheckItemTab>>() {
                    @Override
                    public void onNext(final List<QualityCheckItemTab> infos) {
                        if (ListUtils.isNotEmpty(infos)) {
                            File file = new File(AppConfig.upLoadImgZip);
                            // File.length() returns 0 for a missing file as well as an empty one,
                            // so either case skips the zip upload and sends the JSON with a null
                            // resource path.
                            if (file.length() <= 0) {
                                upLoadJson(daiBanType, null, infos, listenner);
                            } else {
                                // On upload success the response's state must equal "success" for
                                // its filePath to be forwarded; a null resource still lets the
                                // JSON go out without a path, while any other state fails with
                                // code 1001.
                                DownLoadManager.uploadZip(AppConfig.upLoadImgZip, new DownLoadManager.UpLoadCompleteListenner() {
                                    @Override
                                    public void onComplecte(boolean isSuccess, String message, HttpEntity_UploadResource resource) {
                                        if (!isSuccess) {
                                            if (listenner != null) {
                                                listenner.onFail(daiBanType, 1001, "上传图片包失败" + message);
                                            }
                                        } else {
                                            if (resource == null) {
                                                upLoadJson(daiBanType, null, infos, listenner);
                                            } else {
                                                if (StringUtils.nullToEmpty(resource.state).equals("success")) {
                                                    upLoadJson(daiBanType, resource.data.filePath, infos, listenner);
                                                } else {
                                                    if (listenner != null) {
                                                        listenner.onFail(daiBanType, 1001, "上传资源包失败" + message);
                                                    }
                                                }

                                            }
                                        }
                                    }

                                    @Override
                                    public void onProgress(int progress) {
                                        if (listenner != null) {
                                            // Zip progress is halved to fill 0 to 50, e.g. 80
                                            // percent uploaded is reported as 40; downLoadQuality
                                            // fills 50 to 100 when its isUpload flag is set.
                                            listenner.onProgress(progress / 2);
                                        }
                                    }
                                });
                            }


                        } else {
                            if (listenner != null) {
                                listenner.onFail(daiBanType, 1001, "没有需要上传的数据~");
                            }
                        }

                    }

                    @Override
                    public void onError(int code, Throwable e) {
                        super.onError(code, e);
                        if (listenner != null) {
                            listenner.onFail(daiBanType, 1001, "图片压缩失败~" + e.getMessage());
                        }
                    }
                }));
    }

    /**
     * Maps each check item to an upload bean, copying ids, score, remark and work order number,
     * and replaces the attachment paths with the names from DataLoadMgr.transUpName. The bean list
     * and the zip's server path go out in one request; a null or empty list sends an empty item
     * list.
     */
    private void upLoadJson(DaiBanType daiBanType, String resourcePath, List<QualityCheckItemTab> list, DataLoadMgr.OnUpLoadResultListenner listenner) {
        QualityUpLoadParam param = new QualityUpLoadParam();
        param.busProjectId = UserMgr.getInstance().getProjectId();
        param.resourcePath = resourcePath;
        List<QualityUpLoadBean> listBeans = new ArrayList<>();
        if (ListUtils.isNotEmpty(list)) {
            for (int i = 0; i < list.size(); i++) {
                QualityUpLoadBean bean = new QualityUpLoadBean();
                bean.qcTaskId = list.get(i).qcTaskId;
                bean.qcStandardItemId = list.get(i).qcStandardItemId;
                bean.qcCheckItemId = list.get(i).qcCheckItemId;
                bean.checkItemScore = list.get(i).checkItemScore;
                bean.checkItemRemark = list.get(i).checkItemRemark;
                bean.kfWorkOrderNo = list.get(i).kfWorkOrderNo;
                bean.imageLocalUrl = DataLoadMgr.getInstance().transUpName(list.get(i).checkItemCheckAttachments);
                listBeans.add(bean);
            }
        }
        param.qcTaskCheckItemData = listBeans;

        // The response body is not inspected: any onNext counts as success, and an error forwards
        // the subscriber's own code with the exception message.
        RequestBusiness.getInstance().toSubscribe(RequestBusiness.getInstance().getAPI().upLoadQualityData(new BaseHttpParam<>(param)), new CustomSubscriber(new SubscriberOnNextListener<Object>() {
            @Override
            public void onNext(Object o) {
                if (listenner != null) {
                    listenner.onSuccess(daiBanType);
                }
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
     * Deletes with the same user-and-project prefix as getList; called with only a class it
     * removes every row of that table belonging to the current user and project, leaving other
     * users' rows in place.
     */
    private <T> void deleteAll(final Class<T> clazz, final String... where) {
        if (where != null && where.length > 1) {
            String[] whereStrings = new String[where.length + 2];
            whereStrings[0] = "uid = ? and projectId = ? and " + where[0];
            whereStrings[1] = UserMgr.getInstance().getUserId() + "";
            whereStrings[2] = UserMgr.getInstance().getProjectId() + "";
            for (int i = 1; i < where.length; i++) {
                whereStrings[i + 2] = where[i];
            }
            LitePal.deleteAll(clazz, whereStrings);
        } else {
            LitePal.deleteAll(clazz, "uid = ? and projectId = ?", UserMgr.getInstance().getUserId() + "", UserMgr.getInstance().getProjectId() + "");
        }
    }

    /**
     * Replaces the cached quality data: the four tables are cleared for the current user and
     * project before any file is read, then each JSON file named in the descriptor is read from
     * AppConfig.filePath, parsed and saved in bulk. A file with empty content leaves its table
     * empty rather than keeping old rows. Any exception while reading or parsing reaches the
     * subscriber's onError after the deletes have already run.
     */
    public void setInfoList(final QualityDownBean resourceInfo, final CustomSubscriber<Boolean> subscriber) {
        Observable.create(new ObservableOnSubscribe<Boolean>() {
            @Override
            public void subscribe(ObservableEmitter<Boolean> emitter) throws Exception {
                // Deleting before saving makes a new download replace the stored rows instead of
                // adding duplicates next to them.
                getInstance().deleteAll(QualityTaskTab.class);
                getInstance().deleteAll(QualityCheckItemTab.class);
                getInstance().deleteAll(QualityCheckItemGroupTab.class);
                getInstance().deleteAll(QualityCheckDescTab.class);
                String currentJson = FileUtils.readFileContent(AppConfig.filePath + File.separator + resourceInfo.qcTaskLocalName);
                List<QualityTaskTab> taskTabs;
                List<QualityCheckItemGroupTab> checkItemGroupTabs;
                List<QualityCheckItemTab> checkItemTabs;
                List<QualityCheckDescTab> checkDescTabs;
                String itemGroupJson = FileUtils.readFileContent(AppConfig.filePath + File.separator + resourceInfo.qcStandardItemLocalName);
                String itemJson = FileUtils.readFileContent(AppConfig.filePath + File.separator + resourceInfo.qcCheckItemLocalName);
                String descJson = FileUtils.readFileContent(AppConfig.filePath + File.separator + resourceInfo.qcCheckContentLocalName);
                if (StringUtils.isNotEmpty(currentJson)) {
                    taskTabs = JsonHelper.fromJson(currentJson, new TypeToken<List<QualityTaskTab>>() {
                    }.getType());
                    LitePal.saveAll(taskTabs);
                }
                if (StringUtils.isNotEmpty(itemGroupJson)) {
                    checkItemGroupTabs = JsonHelper.fromJson(itemGroupJson, new TypeToken<List<QualityCheckItemGroupTab>>() {
                    }.getType());
                    LitePal.saveAll(checkItemGroupTabs);
                }
                if (StringUtils.isNotEmpty(itemJson)) {
                    checkItemTabs = JsonHelper.fromJson(itemJson, new TypeToken<List<QualityCheckItemTab>>() {
                    }.getType());
                    LitePal.saveAll(checkItemTabs);
                }
                if (StringUtils.isNotEmpty(descJson)) {
                    checkDescTabs = JsonHelper.fromJson(descJson, new TypeToken<List<QualityCheckDescTab>>() {
                    }.getType());
                    LitePal.saveAll(checkDescTabs);
                }
                emitter.onNext(true);
                emitter.onComplete();
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(subscriber);
    }

    /**
     * Fetches the quality resource descriptor for the current project and time, has DataLoadMgr
     * download the resource at its URL, then records the task update time and rebuilds the tables
     * through setInfoList. With a null listener it returns before any request, since every outcome
     * is reported only through the listener.
     */
    public void downLoadQuality(final DaiBanType daiBanType, final boolean isUpload, final DataLoadMgr.OnDownloadListener listener) {
        if (listener == null) {
            return;
        }
        RequestBusiness.getInstance().toSubscribe(RequestBusiness.getInstance().getAPI().
                downLoadQualityData(new BaseHttpParam<>(new QualityDownParam(UserMgr.getInstance().getProjectId(), DateUtils.getCurrentTimeMillis()))), new CustomSubscriber(new SubscriberOnNextListener<QualityDownBean>() {
            @Override
            public void onNext(final QualityDownBean resourceInfo) {
                DataLoadMgr.getInstance().downloadResource(resourceInfo.resourceHttpUrl, new DataLoadMgr.OnDownLoadResultListenner() {
                    @Override
                    public void onSuccess() {
                        // The load state is written as soon as the download finishes, ahead of the
                        // database rebuild.
                        QualityDataMgr.getInstance().setLoadState(DaiBanType.DAIBAN_QUALITY, resourceInfo.qcTaskUpdateTime);
                        QualityDataMgr.getInstance().setInfoList(resourceInfo, new CustomSubscriber<Boolean>(new SubscriberOnNextListener<Boolean>() {
                            @Override
                            public void onNext(Boolean b) {
                                // Success is reported only after the tables are rebuilt, with an
                                // empty message.
                                listener.downResult(daiBanType, true, "");
                            }

                            @Override
                            public void onError(int code, Throwable e) {
                                listener.downResult(daiBanType, false, "解析文件入库失败，错误信息：" + e.getMessage());
                            }
                        }));
                    }

                    @Override
                    public void onFail(int code, String message) {
                        listener.downResult(daiBanType, false, message);
                    }

                    @Override
                    public void onProgress(int progress) {
                        // With isUpload set the download fills the upper half of a combined bar:
                        // progress 40 becomes 40 / 2 + 50 = 70, and 100 stays 100. Without it the
                        // raw value is passed through.
                        if (isUpload) {
                            listener.showLoadProgress(progress / 2 + 50);
                        } else {
                            listener.showLoadProgress(progress);
                        }
                    }
                });
            }

            @Override
            public void onError(int code, Throwable e) {
                super.onError(code, e);
                // Code 1000 is reported as a network-connection failure; any other code reports
                // the server error together with the exception message.
                if (code == 1000) {
                    listener.downResult(daiBanType, false, "网络链接异常");
                } else {
                    listener.downResult(daiBanType, false, "服务报错~报错内容：" + e.getMessage());
                }

            }
        }));
    }
}
