/*
 * Keeps the current user's and project's patrol data in local LitePal tables and moves it to and
 * from the server. A download fetches a descriptor and a resource, then setInfo replaces the local
 * task, point, check-item, check-content and question rows from the JSON files named in that
 * descriptor. Screens read these rows through the scoped getList, getCount and getCheckData
 * helpers. upDateDesc and upDatePoint write results back and roll point progress up into the
 * owning task. upLoadInfo gathers rows flagged as changed, zips their local pictures, uploads the
 * zip and then posts the JSON, with database and file work on the io scheduler and results
 * delivered on the Android main thread.
 */
package com.peldedor.worksheet.app.patrol.common;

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
import com.peldedor.worksheet.app.patrol.common.bean.PatrolCheckUploadBean;
import com.peldedor.worksheet.app.patrol.common.bean.PatrolDownBean;
import com.peldedor.worksheet.app.patrol.common.bean.PatrolPointUploadBean;
import com.peldedor.worksheet.app.patrol.common.bean.RectificationQuestionListBean;
import com.peldedor.worksheet.app.patrol.common.bean.RegistrationQuestionBean;
import com.peldedor.worksheet.app.patrol.common.constant.PatrolCheckDescState;
import com.peldedor.worksheet.app.patrol.common.constant.PatrolPointState;
import com.peldedor.worksheet.app.patrol.common.constant.QuestionState;
import com.peldedor.worksheet.app.patrol.common.tab.PatrolCheckDescTabInfo;
import com.peldedor.worksheet.app.patrol.common.tab.PatrolCheckItemTabInfo;
import com.peldedor.worksheet.app.patrol.common.tab.PatrolPointTabInfo;
import com.peldedor.worksheet.app.patrol.common.tab.PatrolQuestionTab;
import com.peldedor.worksheet.app.patrol.common.tab.PatrolTaskTabInfo;
import com.peldedor.worksheet.app.patrol.patrollist.PatrolTaskState;
import com.peldedor.worksheet.common.base.BaseHttpParam;
import com.peldedor.worksheet.common.controler.BaseCacheMgr;
import com.peldedor.worksheet.common.model.HttpEntity_UploadResource;
import com.peldedor.worksheet.common.model.constant.DaiBanType;
import com.peldedor.worksheet.common.uploadmgr.DataLoadMgr;
import com.peldedor.worksheet.httpparam.PatrolDownParam;
import com.peldedor.worksheet.httpparam.PatrolUpLoadParam;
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

public class PatrolDataMgr extends BaseCacheMgr {
    /**
     * The one shared instance. getInstance creates it on the first call, and nothing in this class
     * ever resets it.
     */
    private static PatrolDataMgr quesCacheMgr;

    /**
     * The constructor is private, so getInstance is the only way to obtain the manager.
     */
    private PatrolDataMgr() {
    }

    /**
     * Synchronized so that two threads calling this for the first time cannot both create an
     * instance; every caller gets the same object.
     */
    public static synchronized PatrolDataMgr getInstance() {
        if (quesCacheMgr == null) {
            quesCacheMgr = new PatrolDataMgr();
        }
        return quesCacheMgr;
    }

    /**
     * Replaces the local patrol tables with the contents of downloaded files. The work runs on the
     * io scheduler, and the subscriber gets a single true followed by completion on the main
     * thread. An exception thrown while deleting, reading or parsing is routed by
     * Observable.create to the subscriber's onError instead. Tables already cleared by that point
     * stay cleared.
     */
    public void setInfo(PatrolDownBean resourceInfo,
                        CustomSubscriber<Boolean> subscriber) {
        Observable
                .create(new ObservableOnSubscribe<Boolean>() {

                    @Override
                    public void subscribe(ObservableEmitter<Boolean> e)
                            throws Exception {
                        // These four tables are cleared through the private deleteAll with no
                        // condition strings, so only rows whose uid and projectId match the
                        // current user and project are removed.
                        deleteAll(PatrolTaskTabInfo.class);
                        deleteAll(PatrolCheckItemTabInfo.class);
                        deleteAll(PatrolCheckDescTabInfo.class);
                        deleteAll(PatrolPointTabInfo.class);
                        // Questions are deleted through LitePal directly with no condition, so
                        // every question row for every user and project goes before the new ones
                        // are saved.
                        LitePal.deleteAll(PatrolQuestionTab.class);

                        // Each file name comes from the descriptor and is resolved under
                        // AppConfig.filePath. When a file reads back empty, its table is skipped
                        // and stays empty after the deletes above.
                        String taskJson = FileUtils.readFileContent(AppConfig.filePath
                                + File.separator
                                + resourceInfo.patTaskLocalName);
                        String pointJson = FileUtils.readFileContent(AppConfig.filePath
                                + File.separator
                                + resourceInfo.patPointLocalName);
                        String checkItemJson = FileUtils.readFileContent(AppConfig.filePath
                                + File.separator
                                + resourceInfo.patCheckItemLocalName);
                        String checkContentJson = FileUtils.readFileContent(AppConfig.filePath
                                + File.separator
                                + resourceInfo.patCheckContentLocalName);
                        String questionJson = FileUtils.readFileContent(AppConfig.filePath
                                + File.separator
                                + resourceInfo.patQuestionLocalName);
                        //保存任务
                        if (StringUtils.isNotEmpty(taskJson)) {
                            // The JSON array is mapped straight onto the table class through a
                            // TypeToken for the generic list type, and saveAll writes the whole
                            // list in one call.
                            List<PatrolTaskTabInfo> taskTabInfos = JsonHelper.fromJson(taskJson, new TypeToken<List<PatrolTaskTabInfo>>() {
                            }.getType());
                            LitePal.saveAll(taskTabInfos);
                        }
                        //保存点
                        if (StringUtils.isNotEmpty(pointJson)) {
                            // Same pattern for points: parsed as a list of PatrolPointTabInfo and
                            // saved as a whole, with no per-row checks.
                            List<PatrolPointTabInfo> pointTabInfos = JsonHelper.fromJson(pointJson, new TypeToken<List<PatrolPointTabInfo>>() {
                            }.getType());
                            LitePal.saveAll(pointTabInfos);
                        }
                        //保存检查项
                        if (StringUtils.isNotEmpty(checkItemJson)) {
                            // Check items are stored the same way; getCheckData later queries them
                            // by task and point id.
                            List<PatrolCheckItemTabInfo> checkItemTabInfos = JsonHelper.fromJson(checkItemJson, new TypeToken<List<PatrolCheckItemTabInfo>>() {
                            }.getType());
                            LitePal.saveAll(checkItemTabInfos);
                        }
                        //保存检查内容
                        if (StringUtils.isNotEmpty(checkContentJson)) {
                            // Check contents are stored the same way; they are matched to their
                            // items later by task, point and check-item id.
                            List<PatrolCheckDescTabInfo> checkDescTabInfos = JsonHelper.fromJson(checkContentJson, new TypeToken<List<PatrolCheckDescTabInfo>>() {
                            }.getType());
                            LitePal.saveAll(checkDescTabInfos);
                        }
                        if (StringUtils.isNotEmpty(questionJson)) {
                            List<PatrolQuestionTab> questionTabInfos = JsonHelper.fromJson(questionJson, new TypeToken<List<PatrolQuestionTab>>() {
                            }.getType());
                            // Questions are saved only when the parsed list is non-null and
                            // non-empty. Otherwise the question table stays empty after the
                            // unconditional delete.
                            if (ListUtils.isNotEmpty(questionTabInfos)) {
                                for (int i = 0; i < questionTabInfos.size(); i++) {
                                    // The nested rectification and abolish objects are serialized
                                    // into the ...Str text fields so they are stored with the row.
                                    // upLoadInfo parses those strings back when building
                                    // rectification entries.
                                    questionTabInfos.get(i).PatQuestionRectificationInfoVOStr = JsonHelper.toJson(questionTabInfos.get(i).patQuestionRectificationInfoVO);
                                    questionTabInfos.get(i).PatQuestionBolishInfoVOStr = JsonHelper.toJson(questionTabInfos.get(i).patQuestionBolishInfoVO);
                                }
                                LitePal.saveAll(questionTabInfos);
                            }
                        }
                        // The emitted value is only a completion signal; this path never emits
                        // false.
                        e.onNext(true);
                        e.onComplete();
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);

    }

    /**
     * Builds a delete filter scoped to the current user and project. With null, zero or one
     * strings, only that scope is used. With two or more, strings[0] is appended as an extra
     * clause and the remaining strings become its arguments after uid and projectId. Example:
     * {"patTaskId = ?", "7"} becomes {"uid = ? and projectId = ? and patTaskId = ?", uid,
     * projectId, "7"}.
     */
    private <T> void deleteAll(Class<T> aClass, String... strings) {
        if (strings == null || strings.length <= 1) {
            LitePal.deleteAll(aClass, "uid = ? and projectId = ?", "" + UserMgr.getInstance().getUserId(), "" + UserMgr.getInstance().getProjectId());
        } else {
            // For n input strings the array needs n + 2 slots: the clause and strings[0] share
            // slot 0, uid and projectId take slots 1 and 2, and the loop copies strings[1..n-1]
            // into slots 3..n+1.
            String[] property = new String[strings.length + 2];
            property[0] = "uid = ? and projectId = ? and " + strings[0];
            property[1] = "" + UserMgr.getInstance().getUserId();
            property[2] = "" + UserMgr.getInstance().getProjectId();
            for (int i = 1; i < strings.length; i++) {
                property[i + 2] = strings[i];

            }
            LitePal.deleteAll(aClass, property);
        }
    }

    /**
     * Asynchronous form of the synchronous getList below. It applies the same scoping rule, runs
     * the query on the io scheduler and delivers the list to the observer on the main thread.
     */
    public <T> void getList(final Class<T> aClass, final int pageIndex, Observer<List<T>> observer, final String... strings) {
        Observable
                .create(new ObservableOnSubscribe<List<T>>() {

                    @Override
                    public void subscribe(ObservableEmitter<List<T>> e)
                            throws Exception {
                        e.onNext(PatrolDataMgr.this.getList(aClass, pageIndex, strings));
                        e.onComplete();
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);

    }

    /**
     * Convenience overload that passes -1 as the page index to the paged asynchronous variant.
     */
    public <T> void getList(final Class<T> aClass, Observer<List<T>> observer, final String... strings) {

        getList(aClass, -1, observer, strings);

    }

    /**
     * Applies the same scoping rule as deleteAll and hands the clause, its arguments and pageIndex
     * to queryList from BaseCacheMgr. Every call inside this class passes -1 as pageIndex.
     */
    public <T> List<T> getList(Class<T> aClass, int pageIndex, String... strings) {
        if (strings == null || strings.length <= 1) {
            return queryList(aClass, pageIndex, "uid = ? and projectId = ?", "" + UserMgr.getInstance().getUserId(), "" + UserMgr.getInstance().getProjectId());
        } else {
            String[] property = new String[strings.length + 2];
            property[0] = "uid = ? and projectId = ? and " + strings[0];
            property[1] = "" + UserMgr.getInstance().getUserId();
            property[2] = "" + UserMgr.getInstance().getProjectId();
            for (int i = 1; i < strings.length; i++) {
                property[i + 2] = strings[i];

            }
            return queryList(aClass, pageIndex, property);
        }
    }

    /**
     * Unlike getList, the condition strings go to queryOrderList exactly as given, together with
     * the order string. No uid or projectId clause is added, so the caller must scope the query
     * itself.
     */
    public <T> void getListWithoutDefaultValue(final Class<T> aClass, final int pageIndex, Observer<List<T>> observer, final String order, final String... strings) {
        Observable
                .create(new ObservableOnSubscribe<List<T>>() {

                    @Override
                    public void subscribe(ObservableEmitter<List<T>> e)
                            throws Exception {
                        e.onNext(queryOrderList(aClass, pageIndex, order, strings));
                        e.onComplete();
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);

    }

    public <T> void getCount(Observer observer) {
        Observable
                .create(new ObservableOnSubscribe<int[]>() {

                    @Override
                    public void subscribe(ObservableEmitter<int[]> e)
                            throws Exception {
                        int[] counts = new int[3];
                        //待执行
                        counts[0] = PatrolDataMgr.this.querySize(PatrolTaskTabInfo.class, "uid = ? and projectId = ? and taskStatusCode = ? and taskBeginTime < ?",
                                UserMgr.getInstance().getUserIdStr(),
                                UserMgr.getInstance().getProjectIdStr(),
                                PatrolTaskState.TODO.getId() + "",
                                DateUtils.getCurrentTimeMillis() + "");
                        //已完成
                        counts[1] = PatrolDataMgr.this.querySize(PatrolTaskTabInfo.class, "uid = ? and projectId = ? and taskStatusCode = ?",
                                UserMgr.getInstance().getUserIdStr(),
                                UserMgr.getInstance().getProjectIdStr(),
                                PatrolTaskState.DONE.getId() + "");
                        //未开始
                        counts[2] = PatrolDataMgr.this.querySize(PatrolTaskTabInfo.class, "uid = ? and projectId = ? and taskStatusCode = ? and taskBeginTime > ?",
                                UserMgr.getInstance().getUserIdStr(),
                                UserMgr.getInstance().getProjectIdStr(),
                                PatrolTaskState.NOT_START.getId() + "",
                                DateUtils.getCurrentTimeMillis() + "");
                        e.onNext(counts);
                        e.onComplete();
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);

    }

    /**
     * Counts rows of any table using the same scoping rule as getList and emits a single Integer
     * on the main thread.
     */
    public <T> void getCount(final Class<T> aClass, Observer<Integer> observer, final String... strings) {
        Observable
                .create(new ObservableOnSubscribe<Integer>() {

                    @Override
                    public void subscribe(ObservableEmitter<Integer> e)
                            throws Exception {
                        if (strings == null || strings.length <= 1) {
                            e.onNext(PatrolDataMgr.this.querySize(aClass, "uid = ? and projectId = ?", "" + UserMgr.getInstance().getUserId(), "" + UserMgr.getInstance().getProjectId()));
                        } else {
                            String[] property = new String[strings.length + 2];
                            property[0] = "uid = ? and projectId = ? and " + strings[0];
                            property[1] = "" + UserMgr.getInstance().getUserId();
                            property[2] = "" + UserMgr.getInstance().getProjectId();
                            for (int i = 1; i < strings.length; i++) {
                                property[i + 2] = strings[i];

                            }
                            e.onNext(PatrolDataMgr.this.querySize(aClass, property));
                        }
                        e.onComplete();
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);

    }

    /**
     * 从本地数据库查询各检查项的检查内容
     */
    public void getCheckData(final List<PatrolCheckItemTabInfo> checkItemInfos, ProgressSubscriber<List<PatrolCheckItemTabInfo>> subscriber) {

        // Fills each given item's descList with the check contents that match its task, point and
        // check-item ids, using one query per item. The items are mutated in place and the same
        // list is emitted, so the caller's objects carry the result. A null or empty input list is
        // emitted unchanged.
        Observable
                .create(new ObservableOnSubscribe<List<PatrolCheckItemTabInfo>>() {

                    @Override
                    public void subscribe(ObservableEmitter<List<PatrolCheckItemTabInfo>> e)
                            throws Exception {
                        if (ListUtils.isNotEmpty(checkItemInfos)) {
                            for (int i = 0; i < checkItemInfos.size(); i++) {
                                PatrolCheckItemTabInfo checkItemTabInfo = checkItemInfos.get(i);
                                List<PatrolCheckDescTabInfo> list = PatrolDataMgr.this.getList(PatrolCheckDescTabInfo.class, -1, "patTaskId = ? and patPointId = ? and patCheckItemId = ?", checkItemInfos.get(i).patTaskId + "",
                                        checkItemInfos.get(i).patPointId + "",
                                        checkItemInfos.get(i).patCheckItemId + "");
                                // Replaces any descList the item already had. An item with no
                                // stored contents gets whatever empty result the query returns.
                                checkItemTabInfo.descList = list;
                            }
                        }
                        e.onNext(checkItemInfos);
                        e.onComplete();
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);

    }

    /**
     * 从本地数据库查询点位的检查项及其检查内容
     */
    public void getCheckData(final int taskId, final int pointId, ProgressSubscriber<List<PatrolCheckItemTabInfo>> subscriber) {

        Observable
                .create(new ObservableOnSubscribe<List<PatrolCheckItemTabInfo>>() {

                    @Override
                    public void subscribe(ObservableEmitter<List<PatrolCheckItemTabInfo>> e)
                            throws Exception {
                        // Loads the check items for the given task and point first, then attaches
                        // each item's contents as in the list variant. An empty item result is
                        // emitted as returned, with no contents queried.
                        List<PatrolCheckItemTabInfo> ptrolCheckItemTabInfos = PatrolDataMgr.this.getList(PatrolCheckItemTabInfo.class, -1, "patTaskId = ? and patPointId = ?", taskId + "", pointId + "");
                        if (ListUtils.isNotEmpty(ptrolCheckItemTabInfos)) {
                            for (int i = 0; i < ptrolCheckItemTabInfos.size(); i++) {
                                PatrolCheckItemTabInfo checkItemTabInfo = ptrolCheckItemTabInfos.get(i);
                                List<PatrolCheckDescTabInfo> list = PatrolDataMgr.this.getList(PatrolCheckDescTabInfo.class, -1, "patTaskId = ? and patPointId = ? and patCheckItemId = ?", ptrolCheckItemTabInfos.get(i).patTaskId + "",
                                        ptrolCheckItemTabInfos.get(i).patPointId + "",
                                        ptrolCheckItemTabInfos.get(i).patCheckItemId + "");
                                checkItemTabInfo.descList = list;
                            }
                        }
                        e.onNext(ptrolCheckItemTabInfos);
                        e.onComplete();
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);

    }

    /**
     * 保存点位执行结果及各检查内容到数据库
     */
    public void upDateDesc(final boolean isAbNormal, final List<PatrolCheckItemTabInfo> dataList, ProgressSubscriber<Boolean> subscriber) {
        // Expects a non-empty dataList, because the task and point ids are read from the first
        // item; all items are treated as belonging to that one point. On an empty list, get(0)
        // throws, and Observable.create sends the exception to the subscriber's onError.
        Observable
                .create(new ObservableOnSubscribe<Boolean>() {

                    @Override
                    public void subscribe(ObservableEmitter<Boolean> e)
                            throws Exception {
                        List<PatrolPointTabInfo> patrolPointTabInfos = PatrolDataMgr.this.getList(PatrolPointTabInfo.class, -1, "patTaskId = ? and patPointId = ?", dataList.get(0).patTaskId + "", dataList.get(0).patPointId + "");
                        if (ListUtils.isNotEmpty(patrolPointTabInfos)) {
                            PatrolPointTabInfo pointTabInfo = patrolPointTabInfos.get(0);
                            PatrolCheckDescState checkDescState;
                            // The point's pointExecuteCode becomes the NOT_NORMAL or the NORMAL
                            // code depending on isAbNormal. If no matching point row exists, this
                            // step is skipped but the contents below are still saved.
                            if (isAbNormal) {
                                checkDescState = PatrolCheckDescState.NOT_NORMAL;
                            } else {
                                checkDescState = PatrolCheckDescState.NORMAL;
                            }
                            pointTabInfo.pointExecuteCode = checkDescState.getId();
                            pointTabInfo.update(pointTabInfo.id);
                        }

                        for (int i = 0; i < dataList.size(); i++) {
                            List<PatrolCheckDescTabInfo> descList = dataList.get(i).descList;
                            if (ListUtils.isNotEmpty(descList)) {
                                for (int j = 0; j < descList.size(); j++) {
                                    PatrolCheckDescTabInfo checkDescTabInfo = descList.get(j);
                                    // Each content row is written back by its own id, storing
                                    // whatever fields the screen changed on the object. The row
                                    // counts are not checked, and true is always emitted.
                                    checkDescTabInfo.update(checkDescTabInfo.id);
                                }
                            }
                        }
                        e.onNext(true);
                        e.onComplete();
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);

    }

    /**
     * 保存点位信息，所有点位完成后将任务置为已完成
     */
    public void upDatePoint(final PatrolPointTabInfo pointTabInfo, ProgressSubscriber<Boolean> subscriber) {

        Observable
                .create(new ObservableOnSubscribe<Boolean>() {

                    @Override
                    public void subscribe(ObservableEmitter<Boolean> e)
                            throws Exception {
                        // update returns the number of rows changed, so result is true only when
                        // the point row was actually written. That flag also gates the task
                        // counter below.
                        Boolean result = pointTabInfo.update(pointTabInfo.id) > 0;
                        //更新所属任务的已执行点位数
                        List<PatrolTaskTabInfo> taskTabInfos = PatrolDataMgr.this.getList(PatrolTaskTabInfo.class, -1, "patTaskId = ?", "" + pointTabInfo.patTaskId);
                        if (ListUtils.isNotEmpty(taskTabInfos)) {
                            PatrolTaskTabInfo taskTabInfo = taskTabInfos.get(0);
                            if (result) {
                                // taskPointExecute is incremented only when the point save above
                                // changed a row.
                                taskTabInfo.taskPointExecute = taskTabInfo.taskPointExecute + 1;
                            }
                            // Points are re-read from the database after the update, so the point
                            // just saved is judged by its new pointStatusCode.
                            List<PatrolPointTabInfo> pointTabInfos = PatrolDataMgr.this.getList(PatrolPointTabInfo.class, -1, "patTaskId = ?", "" + pointTabInfo.patTaskId);
                            if (ListUtils.isNotEmpty(pointTabInfos)) {
                                boolean isAllFinish = true;
                                for (int i = 0; i < pointTabInfos.size(); i++) {
                                    if (pointTabInfos.get(i).pointStatusCode == PatrolPointState.TODO.getId()) {
                                        isAllFinish = false;
                                        break;
                                    }
                                }
                                // When every point is done, the task records the current time as
                                // its finish time and takes the DONE status code that getCount's
                                // second slot counts.
                                if (isAllFinish) {
                                    taskTabInfo.taskFinishTime = DateUtils.getCurrentTimeMillis();
                                    taskTabInfo.taskStatusCode = PatrolTaskState.DONE.getId();
                                }
                            }
                            // The task is saved even when it is not finished, so the incremented
                            // counter is persisted.
                            taskTabInfo.update(taskTabInfo.id);
                        }

                        e.onNext(result);
                        e.onComplete();
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    /**
     * 上传巡检数据
     */
    public void upLoadInfo(DaiBanType daiBanType, DataLoadMgr.OnUpLoadResultListenner listenner) {
        // Build phase, run on the io scheduler. It collects changed rows into a PatrolUpLoadParam
        // and copies local pictures into the upload folder. The folder is deleted first so the zip
        // holds only this run's pictures.
        Observable.create(new ObservableOnSubscribe<PatrolUpLoadParam>() {
            @Override
            public void subscribe(ObservableEmitter<PatrolUpLoadParam> e) throws Exception {
                FileUtils.deleteFile(AppConfig.upLoadImgPath);
                PatrolUpLoadParam param = new PatrolUpLoadParam();
                param.busProjectId = UserMgr.getInstance().getProjectId();
                // Only points flagged isChange = 1 within the current user and project are
                // uploaded.
                List<PatrolPointTabInfo> patrolPointTabInfos = PatrolDataMgr.this.getList(PatrolPointTabInfo.class, -1, "isChange = ?", "1");
                param.patTaskPointData = new ArrayList<>();
                param.patTaskCheckContentData = new ArrayList<>();
                if (ListUtils.isNotEmpty(patrolPointTabInfos)) {
                    //上传点位数据
                    for (int i = 0; i < patrolPointTabInfos.size(); i++) {
                        List<String> attachmentsList = patrolPointTabInfos.get(i).pointAttachments;
                        if (ListUtils.isNotEmpty(attachmentsList)) {
                            for (int j = 0; j < attachmentsList.size(); j++) {
                                // Only attachments that FileUtils.isLocalImg accepts are copied
                                // into the upload folder, each under its bare file name.
                                if (FileUtils.isLocalImg(attachmentsList.get(j))) {
                                    FileUtils.copyFile(attachmentsList.get(j), AppConfig.upLoadImgPath + File.separator + new File(attachmentsList.get(j)).getName());
                                }
                            }
                        }
                        // Each changed point becomes one upload bean carrying its ids, execute
                        // code, remark, work order number, position and attachment names.
                        PatrolPointUploadBean pointUploadBean = new PatrolPointUploadBean();
                        pointUploadBean.patTaskId = patrolPointTabInfos.get(i).patTaskId;
                        pointUploadBean.patPointId = patrolPointTabInfos.get(i).patPointId;
                        pointUploadBean.taskPointExecuteCode = patrolPointTabInfos.get(i).pointExecuteCode;
                        pointUploadBean.taskPointRemark = patrolPointTabInfos.get(i).pointRemark;
                        pointUploadBean.imageLocalUrl = DataLoadMgr.getInstance().transUpName(patrolPointTabInfos.get(i).pointAttachments);
                        pointUploadBean.kfWorkOrderNo = patrolPointTabInfos.get(i).kfWorkOrderNo;
                        pointUploadBean.taskPointPositionLat = patrolPointTabInfos.get(i).pointPositionLat;
                        pointUploadBean.taskPointPositionLng = patrolPointTabInfos.get(i).pointPositionLng;
                        pointUploadBean.taskPointPositionAddress = patrolPointTabInfos.get(i).pointPositionAddress;
                        param.patTaskPointData.add(pointUploadBean);
                        // Check contents are gathered per changed point by task and point id. As a
                        // result, patTaskCheckContentData only gains entries when there is point
                        // data.
                        List<PatrolCheckDescTabInfo> patrolCheckDescTabInfos = PatrolDataMgr.this.getList(PatrolCheckDescTabInfo.class, -1, "patTaskId = ? and patPointId = ?", patrolPointTabInfos.get(i).patTaskId + "", patrolPointTabInfos.get(i).patPointId + "");
                        if (ListUtils.isNotEmpty(patrolCheckDescTabInfos)) {
                            for (int descIndex = 0; descIndex < patrolCheckDescTabInfos.size(); descIndex++) {
                                PatrolCheckUploadBean checkUploadBean = new PatrolCheckUploadBean();
                                checkUploadBean.patTaskId = patrolCheckDescTabInfos.get(descIndex).patTaskId;
                                checkUploadBean.patPointId = patrolCheckDescTabInfos.get(descIndex).patPointId;
                                checkUploadBean.taskPointExecuteCode = patrolCheckDescTabInfos.get(descIndex).taskPointExecuteCode;
                                checkUploadBean.patCheckItemId = patrolCheckDescTabInfos.get(descIndex).patCheckItemId;
                                checkUploadBean.patCheckContentId = patrolCheckDescTabInfos.get(descIndex).patCheckContentId;
                                param.patTaskCheckContentData.add(checkUploadBean);
                            }
                        }
                    }
                }
                // Questions are selected through LitePal directly by projectId and isChange only,
                // so unlike the getList queries no uid condition applies here.
                List<PatrolQuestionTab> patrolQuestionTabs = LitePal.where("projectId = ? and isChange = ?", "" + UserMgr.getInstance().getProjectId(), "1").find(PatrolQuestionTab.class);
                if (ListUtils.isNotEmpty(patrolQuestionTabs)) {
                    // Both question lists are created only when changed questions exist; otherwise
                    // this method leaves them unset.
                    param.registrationQuestion = new ArrayList<>();
                    param.rectificationQuestionList = new ArrayList<>();
                    for (int i = 0; i < patrolQuestionTabs.size(); i++) {
                        List<String> attach = patrolQuestionTabs.get(i).questionPictureUrlList;
                        if (ListUtils.isNotEmpty(attach)) {
                            for (int j = 0; j < attach.size(); j++) {
                                // Question pictures whose path contains "http" are skipped. Other
                                // paths are copied only when they contain "Pictures"; the
                                // isLocalImg check used for points is not applied here.
                                if (attach.get(j).indexOf("http") != -1) {
                                    continue;
                                } else {
                                    if (attach.get(j).indexOf("Pictures") > -1) {
                                        FileUtils.copyFile(attach.get(j), AppConfig.upLoadImgPath + File.separator + new File(attach.get(j)).getName());

                                    }

                                }
                            }
                        }

                        // Questions in DZG status become new registrations. Their ids are stored
                        // as strings and parsed to int, so a non-numeric id throws, which stops
                        // the build and reaches onError.
                        if (patrolQuestionTabs.get(i).patQuestionStatusCode == QuestionState.DZG.getId()) {
                            RegistrationQuestionBean bean = new RegistrationQuestionBean();
                            bean.patPointId = Integer.parseInt(patrolQuestionTabs.get(i).patPointId);
                            bean.patTaskId = Integer.parseInt(patrolQuestionTabs.get(i).patTaskId);
                            bean.patCheckItemId = Integer.parseInt(patrolQuestionTabs.get(i).patCheckItemId);
                            bean.registrationQuestioRemark = patrolQuestionTabs.get(i).patRegisterQuestionText;
                            bean.patQuestionContentId = Integer.parseInt(patrolQuestionTabs.get(i).patCheckContentId);
                            bean.pictureUrlList = DataLoadMgr.getInstance().transUpName(patrolQuestionTabs.get(i).questionPictureUrlList);

                            param.registrationQuestion.add(bean);
                        } else {
                            // Every other status becomes a rectification entry that defaults to
                            // empty content and no pictures. Only the ZGTG and ZF branches fill
                            // those in.
                            RectificationQuestionListBean bean = new RectificationQuestionListBean();
                            // patQuestionId is parsed only when it is non-empty; otherwise the
                            // bean keeps its default value.
                            if (StringUtils.isNotEmpty(patrolQuestionTabs.get(i).patQuestionId)) {
                                bean.patQuestionId = Long.parseLong(patrolQuestionTabs.get(i).patQuestionId);

                            }
                            bean.patQuestionStatusCode = patrolQuestionTabs.get(i).patQuestionStatusCode + "";
                            bean.patQuestionContent = "";
                            bean.pictureUrlList = new ArrayList<>();
                            if (patrolQuestionTabs.get(i).patQuestionStatusCode == QuestionState.ZGTG.getId()) {
                                // ZGTG entries take their text and pictures from the rectification
                                // object that setInfo serialized into
                                // PatQuestionRectificationInfoVOStr.
                                PatrolQuestionTab.PatQuestionRectificationInfoVOBean zgtg = JsonHelper.fromJson(patrolQuestionTabs.get(i).PatQuestionRectificationInfoVOStr, PatrolQuestionTab.PatQuestionRectificationInfoVOBean.class);
                                bean.patQuestionContent = zgtg.patQuestionOperateContent;
                                List<String> pictureUrlList = zgtg.pictureUrlList;
                                if (ListUtils.isNotEmpty(pictureUrlList)) {
                                    for (int j = 0; j < pictureUrlList.size(); j++) {
                                        if (FileUtils.isLocalImg(pictureUrlList.get(j))) {
                                            FileUtils.copyFile(pictureUrlList.get(j),
                                                    AppConfig.upLoadImgPath + File.separator +
                                                            new File(pictureUrlList.get(j)).getName());
                                        }
                                    }
                                }
                                bean.pictureUrlList = DataLoadMgr.getInstance().transUpName(zgtg.pictureUrlList);
                            } else if (patrolQuestionTabs.get(i).patQuestionStatusCode == QuestionState.ZF.getId()) {
                                // ZF entries take their text and pictures from the abolish object
                                // serialized into PatQuestionBolishInfoVOStr.
                                PatrolQuestionTab.PatQuestionBolishInfoVOBean zf = JsonHelper.fromJson(patrolQuestionTabs.get(i).PatQuestionBolishInfoVOStr, PatrolQuestionTab.PatQuestionBolishInfoVOBean.class);
                                bean.patQuestionContent = zf.patQuestionOperateContent;
                                List<String> pictureUrlList = zf.pictureUrlList;
                                if (ListUtils.isNotEmpty(pictureUrlList)) {
                                    for (int j = 0; j < pictureUrlList.size(); j++) {
                                        if (FileUtils.isLocalImg(pictureUrlList.get(j))) {
                                            FileUtils.copyFile(pictureUrlList.get(j), AppConfig.upLoadImgPath + File.separator + new File(pictureUrlList.get(j)).getName());
                                        }
                                    }
                                }
                                bean.pictureUrlList = DataLoadMgr.getInstance().transUpName(zf.pictureUrlList);
                            }
                            param.rectificationQuestionList.add(bean);
                        }
                    }
                }
                // The folder is zipped even when nothing was copied. The zip's length is checked
                // on the main thread to decide whether it gets uploaded.
                FileUtils.ZipFolder(AppConfig.upLoadImgPath, AppConfig.upLoadImgZip);
                e.onNext(param);
                e.onComplete();

            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CustomSubscriber<>(new SubscriberOnNextListener<PatrolUpLoadParam>() {
                    @Override
                    public void onNext(PatrolUpLoadParam data) {
                        // Uploading goes ahead if there is point data or either question list is
                        // non-empty. Check-content data does not need its own test, because it is
                        // only built alongside points.
                        if (ListUtils.isNotEmpty(data.patTaskPointData) ||
                                ListUtils.isNotEmpty(data.registrationQuestion) ||
                                ListUtils.isNotEmpty(data.rectificationQuestionList)
                                ) {
                            //    上传图片压缩包
                            File file = new File(AppConfig.upLoadImgZip);
                            // File.length returns 0 for an empty or missing file. In that case the
                            // zip upload is skipped and the JSON is posted without a resourcePath.
                            if (file.length() <= 0) {
                                upLoadJson(daiBanType, data, listenner);
                                return;
                            }
                            // The zip is uploaded first. Its server path is copied into
                            // resourcePath before the JSON is posted, so the JSON can refer to the
                            // uploaded pictures.
                            DownLoadManager.uploadZip(AppConfig.upLoadImgZip, new DownLoadManager.UpLoadCompleteListenner() {
                                @Override
                                public void onComplecte(boolean stateBoolean, String message, HttpEntity_UploadResource resource) {
                                    if (!stateBoolean) {
                                        if (listenner != null) {
                                            listenner.onFail(daiBanType, 1001, "上传图片包失败" + message);
                                        }
                                    } else {
                                        // A successful upload with no resource object still posts
                                        // the JSON, just without a resourcePath.
                                        if (resource == null) {
                                            upLoadJson(daiBanType, data, listenner);
                                            return;
                                        }
                                        // Only a state of "success" counts as accepted.
                                        // nullToEmpty turns a missing state into a failure rather
                                        // than a null dereference.
                                        if (StringUtils.nullToEmpty(resource.state).equals("success")) {
                                            data.resourcePath = resource.data.filePath;
                                            upLoadJson(daiBanType, data, listenner);
                                        } else {
                                            if (listenner != null) {
                                                listenner.onFail(daiBanType, 1001, "上传资源包失败" + message);
                                            }
                                        }
                                    }

                                }

                                @Override
                                public void onProgress(int progress) {
                                    if (listenner != null) {
                                        // Zip progress is halved into the 0 to 50 range, so 60 is
                                        // reported as 30. downLoadPatrol maps its progress to 50
                                        // to 100 when isUpLoad is set, which covers the remaining
                                        // half.
                                        listenner.onProgress(progress / 2);
                                    }
                                }
                            });
                        } else {
                            if (listenner != null) {
                                listenner.onFail(daiBanType, 1001, "没有需要上传的数据~");
                            }
                        }
                    }

                    // Any exception from the build phase, whether collecting, copying, parsing or
                    // zipping, is reported here with code 1001.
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
     * Posts the assembled parameters wrapped in BaseHttpParam. Any response that reaches onNext
     * counts as success, whatever its body. On failure, the error code from the subscriber is
     * passed through to the listener.
     */
    private void upLoadJson(final DaiBanType daiBanType, PatrolUpLoadParam data, final DataLoadMgr.OnUpLoadResultListenner listenner) {
        RequestBusiness.getInstance().toSubscribe(
                RequestBusiness.getInstance().getAPI().upLoadPatrolData(
                        new BaseHttpParam<>(data)
                ), new CustomSubscriber<>(new SubscriberOnNextListener<Object>() {
                    @Override
                    public void onNext(Object data) {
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
     * 下载巡检数据
     */
    public void downLoadPatrol(final DaiBanType daiBanType, boolean isUpLoad, final DataLoadMgr.OnDownloadListener listener) {
        // Without a listener there is nowhere to report a result, so no request is made.
        if (listener == null) {
            return;
        }
        // The descriptor request carries the current project id and the current time in
        // milliseconds.
        RequestBusiness.getInstance().toSubscribe(
                RequestBusiness.getInstance().getAPI().downLoadPatrolData(
                        new BaseHttpParam<>(new PatrolDownParam(UserMgr.getInstance().getProjectId()
                                , DateUtils.getCurrentTimeMillis()))
                ), new CustomSubscriber<>(new SubscriberOnNextListener<PatrolDownBean>() {
                    @Override
                    public void onNext(PatrolDownBean data) {
                        // A null descriptor is reported as a failed download, and nothing local is
                        // touched.
                        if (data == null) {
                            listener.downResult(daiBanType, false, "请求下载口报错");
                            return;
                        }
                        final PatrolDownBean resourceInfo = data;
                        // The resource at resourceHttpUrl is downloaded first. Local tables are
                        // replaced by setInfo only after that succeeds, so a failed download
                        // leaves the existing data in place.
                        DataLoadMgr.getInstance().downloadResource(resourceInfo.resourceHttpUrl, new DataLoadMgr.OnDownLoadResultListenner() {
                            @Override
                            public void onSuccess() {
                                PatrolDataMgr.getInstance().setInfo(resourceInfo, new CustomSubscriber<Boolean>(new SubscriberOnNextListener<Boolean>() {
                                    @Override
                                    public void onNext(Boolean aBoolean) {
                                        // The load state is recorded only after the import
                                        // succeeded, using the descriptor's patTaskUpdateTime. It
                                        // is always stored under DAIBAN_PATROL, while results are
                                        // reported with the daiBanType passed in.
                                        PatrolDataMgr.getInstance().setLoadState(DaiBanType.DAIBAN_PATROL, resourceInfo.patTaskUpdateTime);
                                        listener.downResult(daiBanType, true, "");
                                    }

                                    @Override
                                    public void onError(int code, Throwable e) {
                                        super.onError(code, e);
                                        // An import failure from setInfo is reported with its
                                        // exception message. Tables already cleared before the
                                        // failure remain cleared.
                                        listener.downResult(daiBanType, false, "解析文件入库报错：" + e.getMessage());
                                    }
                                }));

                            }

                            @Override
                            public void onFail(int code, String message) {
                                listener.downResult(daiBanType, false, message);
                            }

                            @Override
                            public void onProgress(int progress) {
                                // When an upload ran first, download progress is mapped into 50 to
                                // 100: 0 becomes 50, 40 becomes 70 and 100 stays 100.
                                if (isUpLoad) {
                                    listener.showLoadProgress((progress / 2) + 50);
                                } else {
                                    listener.showLoadProgress(progress);

                                }
                            }
                        });

                    }

                    @Override
                    public void onError(int code, Throwable e) {
                        // Code 1000 is reported as a network connection error; any other code
                        // reports the exception message.
                        if (code == 1000) {
                            listener.downResult(daiBanType, false, "网络链接异常");
                        } else {
                            listener.downResult(daiBanType, false, "服务报错~报错内容：" + e.getMessage());
                        }
                    }
                }));

    }
}
