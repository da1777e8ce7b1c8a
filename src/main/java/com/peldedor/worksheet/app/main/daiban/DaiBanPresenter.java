/*
 * Builds the to-do tiles from the user's permission modules and keeps each tile's text, count and
 * load state current from server calls and local change tables. Permission data reaches
 * resetTabData either from the cached copy via initTab or from the server via requestPermision;
 * setItem and createItem turn it into beans in a fixed order, reusing beans already in list so
 * earlier results survive a rebuild. refreshData then sends each bean, by its type, to one of the
 * request methods. Each request changes fields on the bean it was given and then asks the view to
 * redraw, so results arrive in any order and never replace the beans in list.
 */
package com.peldedor.worksheet.app.main.daiban;

import com.cg.baseproject.interfaces.SubscriberOnNextListener;
import com.cg.baseproject.litepay.LitePal;
import com.cg.baseproject.manager.UserMgr;
import com.cg.baseproject.request.data.BaseResponse;
import com.cg.baseproject.request.retrofit.subscriber.CustomSubscriber;
import com.cg.baseproject.utils.DateUtils;
import com.cg.baseproject.utils.ListUtils;
import com.peldedor.worksheet.R;
import com.peldedor.worksheet.app.equip.common.EquipMgr;
import com.peldedor.worksheet.app.equip.common.tab.EquipTaskTab;
import com.peldedor.worksheet.app.main.dto.EquipUpdataTimeParam;
import com.peldedor.worksheet.app.order.common.model.EiTask;
import com.peldedor.worksheet.app.order.common.model.KfOrder;
import com.peldedor.worksheet.app.order.common.model.TaskTodoProject;
import com.peldedor.worksheet.app.patrol.common.bean.MoudleUpDataTimePersionInfo;
import com.peldedor.worksheet.app.patrol.common.tab.PatrolPointTabInfo;
import com.peldedor.worksheet.app.patrol.common.tab.PatrolQuestionTab;
import com.peldedor.worksheet.app.quality.common.QualityDataMgr;
import com.peldedor.worksheet.app.quality.common.tab.QualityCheckItemTab;
import com.peldedor.worksheet.base.BasePresenter;
import com.peldedor.worksheet.common.base.BaseHttpParam;
import com.peldedor.worksheet.common.controler.CommonMgr;
import com.peldedor.worksheet.common.controler.DeviceMgr;
import com.peldedor.worksheet.common.controler.UserPermisionMgr;
import com.peldedor.worksheet.common.model.ResourceInfo;
import com.peldedor.worksheet.common.model.UserPermisionInfo;
import com.peldedor.worksheet.common.model.constant.DaiBanType;
import com.peldedor.worksheet.common.model.constant.LoadState;
import com.peldedor.worksheet.common.tab.DeviceRepairTabInfo;
import com.peldedor.worksheet.httpparam.DeviceDownloadUrlParam;
import com.peldedor.worksheet.httpparam.GetDaiBanParam;
import com.peldedor.worksheet.httpparam.PatrolPerssionParam;
import com.peldedor.worksheet.httpparam.QualityPerssionParam;
import com.peldedor.worksheet.network.RequestBusiness;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;

public class DaiBanPresenter extends BasePresenter<IDaibanView> {

    /**
     * Tiles in display order, rebuilt by resetTabData; the asynchronous callbacks change these
     * beans in place and then call notifyAdapter.
     */
    public List<DaiBanBean> list = new ArrayList<>();
    /**
     * The bean picked by the last single-type refreshData call. The upload callback below keeps
     * its own reference to the bean it was started for.
     */
    private DaiBanBean daiBanBean;


    /**
     * Uses the permission data cached by requestPermision; when nothing is cached, resetTabData
     * returns at once and the current tiles stay.
     */
    public void initTab() {
        resetTabData(UserPermisionMgr.getInstance().getData());
    }


    //设置展示项
    public void resetTabData(UserPermisionInfo data) {
        // With null data the tile list and the empty-state display are both left as they were.
        if (data==null){
            return;
        }
        // Flattens the children of every module into one list, skipping modules whose children are
        // null or empty, so setItem can look codes up without caring which module holds them.
        List<UserPermisionInfo.ModuleListBean.ChildrenBean> list=new ArrayList<>();
        List<UserPermisionInfo.ModuleListBean> moduleList = data.moduleList;
        if (ListUtils.isNotEmpty(moduleList)){
            for (int i = 0; i <moduleList.size() ; i++) {
                List<UserPermisionInfo.ModuleListBean.ChildrenBean> children = moduleList.get(i).children;
                if (ListUtils.isNotEmpty(children)){
                    list.addAll(children);
                }
            }
        }
        List<DaiBanBean> temp = new ArrayList<>();
        //按权限模块编码依次添加展示项
        setItem(1220202L, list, temp);
        setItem(1220103L, list, temp);
        setItem(1220502L, list, temp);
        setItem(1220201L, list, temp);
        setItem(1220503L, list, temp);
        setItem(1220203L, list, temp);
        setItem(1220204L, list, temp);
        // temp is filled before this.list is cleared because createItem, through isHas, looks for
        // existing beans in this.list; clearing first would replace them with fresh beans and lose
        // their remark, total and load state.
        this.list.clear();
        this.list.addAll(temp);
        // The empty state is only switched while a view is attached; a later attach gets no call
        // from here.
        if (hasView()){
            if (this.list.size() == 0) {
                getView().showEmpty();
            } else {
                getView().hideEmpty();
            }
        }
    }

    /**
     * Adds at most one tile for the code, and only when some child carries that exact moduleCode;
     * with no match temp is left unchanged.
     */
    private void setItem(long code, List<UserPermisionInfo.ModuleListBean.ChildrenBean> list, List<DaiBanBean> temp) {
        if (list==null){
            return;
        }
        for (int i = 0; i <list.size() ; i++) {
            if (list.get(i).moduleCode==code){
                temp.add(createItem(code));
                return;
            }
        }
    }

    /**
     * For each known code an existing bean with the same userPermisionCode is returned as is;
     * otherwise a new bean gets its icon, remark, type and starting load state. The equipment and
     * order tiles start with an empty remark and NOT_STATE because their request methods fill both
     * in; the other tiles start in DEFAULT with fixed description text.
     */
    private DaiBanBean createItem(long userPermisionCode) {
        DaiBanBean tempBean = new DaiBanBean();
        tempBean.userPermisionCode = userPermisionCode;
        if (userPermisionCode == 1220202L) {
            DaiBanBean temp = isHas(userPermisionCode);
            if (temp != null) {
                return temp;
            }
            tempBean.iconId = R.mipmap.app_shebeiweihu;
            tempBean.remark = "";
            tempBean.daiBanType = DaiBanType.EQUIP;
            tempBean.loadState = LoadState.NOT_STATE;
        } else if (userPermisionCode == 1220103L) {
            DaiBanBean temp = isHas(userPermisionCode);
            if (temp != null) {
                return temp;
            }
            tempBean.iconId = R.mipmap.app_gongdan;
            tempBean.remark = "";
            tempBean.daiBanType = DaiBanType.DAIBAN_ORDER;
            tempBean.loadState = LoadState.NOT_STATE;
        } else if (userPermisionCode == 1220502L) {
            DaiBanBean temp = isHas(userPermisionCode);
            if (temp != null) {
                return temp;
            }
            tempBean.iconId = R.mipmap.app_shebeidangan;
            tempBean.remark = String.format("支持离线，需要同步更新最新设备信息");
            tempBean.daiBanType = DaiBanType.DAIBAN_RECORD;
            tempBean.loadState = LoadState.DEFAULT;
        } else if (userPermisionCode == 1220201L) {
            DaiBanBean temp = isHas(userPermisionCode);
            if (temp != null) {
                return temp;
            }
            tempBean.iconId = R.mipmap.scan_service;
            tempBean.remark = String.format("支持设备离线报修，需上传报修信息");
            tempBean.daiBanType = DaiBanType.DAIBAN_DEVICE_REPAIR;
            tempBean.loadState = LoadState.DEFAULT;
        } else if (userPermisionCode == 1220503L) {
            DaiBanBean temp = isHas(userPermisionCode);
            if (temp != null) {
                return temp;
            }
            tempBean.iconId = R.mipmap.service_kccx;
            tempBean.remark = String.format("建立物料审核规程，明确物料审核的标准、职责");
            tempBean.daiBanType = DaiBanType.DAIBAN_AUDIT;
            tempBean.loadState = LoadState.DEFAULT;
        } else if (userPermisionCode == 1220203L) {
            DaiBanBean temp = isHas(userPermisionCode);
            if (temp != null) {
                return temp;
            }
            tempBean.iconId = R.mipmap.service_zhxj;
            tempBean.remark = String.format("规范巡逻工作，保障业主工作生活秩序正常");
            tempBean.daiBanType = DaiBanType.DAIBAN_PATROL;
            tempBean.loadState = LoadState.DEFAULT;
        } else if (userPermisionCode == 1220204L) {
            DaiBanBean temp = isHas(userPermisionCode);
            if (temp != null) {
                return temp;
            }
            tempBean.iconId = R.mipmap.service_pzhc;
            tempBean.remark = String.format("核查工作流程，监督工序质量");
            tempBean.daiBanType = DaiBanType.DAIBAN_QUALITY;
            tempBean.loadState = LoadState.DEFAULT;
        }
        return tempBean;
    }

    /**
     * Linear search of the current tiles by permission code; returns the first match or null when
     * none matches.
     */
    private DaiBanBean isHas(long userPermisionCode) {
        for (int i = 0; i<list.size(); i++) {
            if (list.get(i).userPermisionCode==userPermisionCode) {
                return list.get(i);
            }
        }
        return null;
    }

    /**
     * On success the tiles are rebuilt, redrawn and refreshed, and only then is the data stored in
     * UserPermisionMgr, where initTab reads it on a later start. A null response changes nothing.
     */
    public void requestPermision() {
        RequestBusiness.getInstance()
                .toSubscribe(RequestBusiness.getInstance().getAPI().getUserPermision(new BaseHttpParam<>(new Object())),
                        new CustomSubscriber<UserPermisionInfo>(new SubscriberOnNextListener<UserPermisionInfo>() {
                            @Override
                            public void onNext(UserPermisionInfo data) {
                                if (data==null){
                                    return;
                                }
                                DaiBanPresenter.this.resetTabData(data);
                                if (hasView()){
                                    getView().notifyAdapter();
                                }
                                // Runs after the rebuild so that every request targets the beans
                                // now in list.
                                refreshData(DaiBanType.All);
                                UserPermisionMgr.getInstance().setData(data);
                            }

                            @Override
                            public void onError(int code, Throwable e) {
                                // Default error handling runs first; the view then gets the code
                                // and cause when it is attached.
                                super.onError(code, e);
                                if (hasView()) {
                                    getView().dealNetError(code, e);
                                }
                            }
                        }));
    }

    /**
     * 刷新数据
     */
    public void refreshData(DaiBanType daiBanType) {
        // For a single type the first tile of that type is used. If none exists, daiBanBean stays
        // a fresh bean whose daiBanType is null, so the check below skips every request.
        if (daiBanType != DaiBanType.All) {
            daiBanBean = new DaiBanBean();
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).daiBanType == daiBanType) {
                    daiBanBean = list.get(i);
                    break;
                }
            }
            if (daiBanBean.daiBanType != null) {
                if (daiBanBean.daiBanType == DaiBanType.EQUIP) {//设备待办
                    requestEquipUpdataTime(daiBanBean);
                } else if (daiBanBean.daiBanType == DaiBanType.DAIBAN_ORDER) {//工单待办
                    requestOrderCountInfo(daiBanBean);
                } else if (daiBanBean.daiBanType == DaiBanType.DAIBAN_RECORD) {//电子档案
                    requestRepairPerssion(daiBanBean);
                } else if (daiBanBean.daiBanType == DaiBanType.DAIBAN_DEVICE_REPAIR) {//设备报修
                    // The single-tile refresh of the repair tile asks DeviceMgr.uploadSuccess for
                    // a count, whereas the full refresh counts DeviceRepairTabInfo rows itself; in
                    // both, a nonzero count means UP_LOAD and zero means DEFAULT.
                    final DaiBanBean repairBean = daiBanBean;
                    DeviceMgr.getInstance().uploadSuccess(
                            new CustomSubscriber<Integer>(new SubscriberOnNextListener<Integer>() {
                                @Override
                                public void onNext(Integer size) {
                                    if (size != 0) {
                                        repairBean.loadState = LoadState.UP_LOAD;
                                    } else {
                                        repairBean.loadState = LoadState.DEFAULT;
                                    }
                                    if (hasView()){
                                        getView().notifyAdapter();
                                    }
                                }
                            }));

                } else if (daiBanBean.daiBanType == DaiBanType.DAIBAN_PATROL || daiBanBean.daiBanType == DaiBanType.DAIBAN_QUALITY) {
                    // Patrol and quality tiles share notifyTab, which checks local changes before
                    // it asks the server.
                    notifyTab(daiBanBean);
                }
            }
        } else {
            // Every tile is dispatched by its type; the audit tile has no branch here, so a full
            // refresh leaves it unchanged.
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).daiBanType == DaiBanType.EQUIP) {
                    requestEquipUpdataTime(list.get(i));
                } else if (list.get(i).daiBanType == DaiBanType.DAIBAN_ORDER) {//工单待办
                    requestOrderCountInfo(list.get(i));
                } else if (list.get(i).daiBanType == DaiBanType.DAIBAN_RECORD) {//电子档案
                    requestRepairPerssion(list.get(i));
                } else if (list.get(i).daiBanType == DaiBanType.DAIBAN_DEVICE_REPAIR) {//设备报修
                    // Holds the bean rather than its position, because list may be rebuilt first.
                    final DaiBanBean repairBean = list.get(i);
                    // Counts only the repair rows whose onlyId equals the combined user and
                    // project id as a string, so records of other users or projects do not mark
                    // this tile for upload.
                    DeviceMgr.getInstance().getListSize(DeviceRepairTabInfo.class, new CustomSubscriber<Integer>(new SubscriberOnNextListener<Integer>() {
                                @Override
                                public void onNext(Integer size) {
                                    if (size != 0) {
                                        repairBean.loadState = LoadState.UP_LOAD;
                                    } else {
                                        repairBean.loadState = LoadState.DEFAULT;
                                    }
                                    if (hasView()){
                                        getView().notifyAdapter();
                                    }
                                }
                            }),
                            "onlyId = ?", UserMgr.getInstance().getUIdAndProjectId() + "");

                } else if (list.get(i).daiBanType == DaiBanType.DAIBAN_PATROL || list.get(i).daiBanType == DaiBanType.DAIBAN_QUALITY) {
                    notifyTab(list.get(i));
                }
            }
        }
    }

    /**
     * Both time fields of the request carry the same current timestamp. With waitCount 5,
     * processingCount 2 and timeoutCount 1 the remark reads 未关闭工单5，我的待办2，已超时1 and total becomes 2,
     * the processing count. When kfOrder is missing the bean keeps its old values and the view is
     * not redrawn.
     */
    public void requestOrderCountInfo(final DaiBanBean tempBean) {
        RequestBusiness.getInstance()
                .toSubscribe(RequestBusiness.getInstance().getAPI()
                                .getDaiBanInit(new BaseHttpParam<GetDaiBanParam>(new GetDaiBanParam(UserMgr.getInstance().getProjectId(), DateUtils.getTimestamp(), DateUtils.getTimestamp()))),
                        new CustomSubscriber<TaskTodoProject>(new SubscriberOnNextListener<TaskTodoProject>() {
                            @Override
                            public void onNext(TaskTodoProject data) {
                                KfOrder KfOrder = data.kfOrder;
                                if (KfOrder != null) {
                                    tempBean.remark = String.format("未关闭工单%d，我的待办%d，已超时%d",
                                            KfOrder.waitCount,
                                            KfOrder.processingCount,
                                            KfOrder.timeoutCount);
                                    tempBean.total = KfOrder.processingCount;
                                    if (hasView()){
                                        getView().notifyAdapter();
                                    }
                                }
                            }
                        }));
    }

    /**
     * Counts local EquipTaskTab rows with isChange = 1 and, when any exist, shows UP_LOAD at once.
     * The server request is then sent in every case, carrying the last load time that EquipMgr
     * keeps for the equipment type.
     */
    public void requestEquipUpdataTime(final DaiBanBean tempBean) {
        EquipMgr.getInstance().getCount(EquipTaskTab.class, new CustomSubscriber<Integer>(new SubscriberOnNextListener<Integer>() {
            @Override
            public void onNext(final Integer size) {
                if (size > 0) {
                    tempBean.loadState = LoadState.UP_LOAD;
                    if (hasView()){
                        getView().notifyAdapter();
                    }
                }
                RequestBusiness.getInstance()
                        .toSubscribe(RequestBusiness.getInstance().getAPI()
                                        .getEquipUpdataTime(new BaseHttpParam<EquipUpdataTimeParam>(new EquipUpdataTimeParam(UserMgr.getInstance().getProjectId(),
                                                EquipMgr.getInstance().getLoadTime(DaiBanType.EQUIP)))),
                                new CustomSubscriber<TaskTodoProject>(new SubscriberOnNextListener<TaskTodoProject>() {
                                    @Override
                                    public void onNext(TaskTodoProject data) {
                                        EiTask eiTask = data.eiTask;
                                        if (eiTask != null) {
                                            long time = data.eiTask.eiTaskUpdateTime;
                                            // With todayTodoCount 3 and timeoutCount 2 the remark
                                            // shows both numbers and total becomes 5.
                                            tempBean.remark = String.format("今日待办%d 超时待办%d", eiTask.todayTodoCount, eiTask.timeoutCount);
                                            tempBean.total = eiTask.todayTodoCount + eiTask.timeoutCount;
                                            // The server update time decides the load state only
                                            // when no local changes exist, so a pending upload is
                                            // never overwritten by the server result.
                                            if (size < 1) {
                                                tempBean.loadState = EquipMgr.getInstance().getLoadState(tempBean.daiBanType, time);
                                            }
                                            if (hasView()){
                                                getView().notifyAdapter();
                                            }
                                        }
                                    }
                                }));

            }
        }), "isChange = ?", "1");
    }

    /**
     * tab 标签加载状态刷新
     */
    public void notifyTab(final DaiBanBean daiBanBean) {
        // Runs on an io thread because LitePal counts and the blocking execute() call must stay
        // off the main thread; the result is delivered on the main thread. Changed patrol points
        // are counted for this user and project, questions for the project only. An exception from
        // execute() inside subscribe reaches the subscriber's onError, not onNext.
        if (daiBanBean.daiBanType == DaiBanType.DAIBAN_PATROL) {//巡逻
            Observable.create(new ObservableOnSubscribe<Boolean>() {
                @Override
                public void subscribe(ObservableEmitter<Boolean> emitter) throws Exception {
                    int pointSize = LitePal.where("uid = ? and projectId = ? and isChange = ?", UserMgr.getInstance().getUserIdStr(), UserMgr.getInstance().getProjectIdStr(), "1").count(PatrolPointTabInfo.class);
                    int questionSize = LitePal.where("projectId = ? and isChange = ?", UserMgr.getInstance().getProjectIdStr(), "1").count(PatrolQuestionTab.class);
                    boolean ok = true;
                    // Any pending local patrol change gives UP_LOAD without asking the server.
                    if (pointSize > 0 || questionSize > 0) {
                        daiBanBean.loadState = LoadState.UP_LOAD;
                    } else {
                        Response<BaseResponse<MoudleUpDataTimePersionInfo>> response = RequestBusiness.getInstance().getAPI().requstPatrolPermission(new BaseHttpParam<PatrolPerssionParam>(new PatrolPerssionParam(UserMgr.getInstance().getProjectId(), DateUtils.getCurrentTimeMillis())))
                                .execute();

                        if (response != null && response.body() != null && response.body().data != null) {
                            daiBanBean.loadState = CommonMgr.getInstance().getLoadState(DaiBanType.DAIBAN_PATROL, response.body().data.patTaskUpdateTime);
                        } else {
                            // A missing response, body or data leaves the load state unchanged and
                            // suppresses the redraw.
                            ok = false;
                        }
                    }
                    emitter.onNext(ok);
                    emitter.onComplete();
                }
            }).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new CustomSubscriber<Boolean>(new SubscriberOnNextListener<Boolean>() {
                        @Override
                        public void onNext(Boolean ok) {
                            if (hasView()&&ok) {
                                getView().notifyAdapter();
                            }
                        }
                    }));

        } else if (daiBanBean.daiBanType == DaiBanType.DAIBAN_QUALITY) {//质量检查
            // Pending quality check items give UP_LOAD straight away; only when none exist is the
            // server asked for qcTaskUpdateTime, which CommonMgr turns into a load state. Unlike
            // the equipment tile, no server request is made while local changes exist.
            QualityDataMgr.getInstance().getCount(QualityCheckItemTab.class, new CustomSubscriber<Integer>(new SubscriberOnNextListener<Integer>() {
                @Override
                public void onNext(Integer size) {
                    if (size > 0) {
                        daiBanBean.loadState = LoadState.UP_LOAD;
                        if (hasView()){
                            getView().notifyAdapter();
                        }
                    } else {
                        RequestBusiness.getInstance()
                                .toSubscribe(RequestBusiness.getInstance().getAPI()
                                                .requstQualityPermission(new BaseHttpParam<QualityPerssionParam>(new QualityPerssionParam(UserMgr.getInstance().getProjectId(), DateUtils.getCurrentTimeMillis().longValue()))),
                                        new CustomSubscriber<MoudleUpDataTimePersionInfo>(new SubscriberOnNextListener<MoudleUpDataTimePersionInfo>() {
                                            @Override
                                            public void onNext(MoudleUpDataTimePersionInfo data) {
                                                daiBanBean.loadState = CommonMgr.getInstance().getLoadState(daiBanBean.daiBanType, data.qcTaskUpdateTime);
                                                if (hasView()){
                                                    getView().notifyAdapter();
                                                }
                                            }
                                        }));
                    }
                }
            }), "isChange = ?", "1");
        }
    }

    /**
     * Used for the record tile: the server's resource update time is turned into a load state
     * through DeviceMgr with the repair type as key. When data is null the state is kept, but the
     * view is still redrawn.
     */
    public void requestRepairPerssion(final DaiBanBean daiBanBean) {
        RequestBusiness.getInstance()
                .toSubscribe(RequestBusiness.getInstance().getAPI().requestDeviceTime(new BaseHttpParam<DeviceDownloadUrlParam>(new DeviceDownloadUrlParam(UserMgr.getInstance().getProjectId()))),
                        new CustomSubscriber<ResourceInfo>(new SubscriberOnNextListener<ResourceInfo>() {
                            @Override
                            public void onNext(ResourceInfo data) {
                                if (data != null) {
                                    daiBanBean.loadState = DeviceMgr.getInstance().getLoadState(DaiBanType.DAIBAN_DEVICE_REPAIR,data.updateTime);
                                }
                                if (hasView()){
                                    getView().notifyAdapter();
                                }
                            }
                        }));
    }
}
