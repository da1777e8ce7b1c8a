/*
 * Declares the Retrofit service contract the app uses to talk to its back end. Each abstract
 * method maps one HTTP endpoint, and a Retrofit instance built elsewhere generates the
 * implementation at runtime. Most calls post a JSON body that wraps a screen-specific parameter
 * object in BaseHttpParam, and they get back that screen's entity type wrapped in BaseResponse.
 * Most methods return an RxJava Observable, which sends nothing until something subscribes; a few
 * return a Retrofit Call, which the caller must execute or enqueue itself. The interface keeps no
 * state. Paths with a leading slash resolve from the host root, paths without one resolve under
 * the base URL's path, and @Url methods take their address from the caller.
 */
package com.peldedor.worksheet.network;

import com.cg.baseproject.request.data.BaseResponse;
import com.peldedor.worksheet.app.addpublicarearepair.AddPublicOrderBean;
import com.peldedor.worksheet.app.addroomrepair.BusQuestionEnt;
import com.peldedor.worksheet.app.ahomea.detail.RoomInfo;
import com.peldedor.worksheet.app.ahomea.historybill.HistoryBillEntity;
import com.peldedor.worksheet.app.bill.billlist.BillInitEntity;
import com.peldedor.worksheet.app.bill.billlist.BillListEntity;
import com.peldedor.worksheet.app.bill.buildinglist.BillBuildingInfo;
import com.peldedor.worksheet.app.bill.buildinglist.GetBillBuildingParam;
import com.peldedor.worksheet.app.bill.roomlist.BillRoomInfo;
import com.peldedor.worksheet.app.bill.roomlist.GetRoomListParam;
import com.peldedor.worksheet.app.buildingmanager.buildinglist.AHomeABuildingListInfo;
import com.peldedor.worksheet.app.buildingmanager.roomlist.AhomeAUnitInfo;
import com.peldedor.worksheet.app.buildingmanager.search.BuildingSearchEntity;
import com.peldedor.worksheet.app.business.goods.audit.BusinessGoodsPassParam;
import com.peldedor.worksheet.app.business.goods.back.GoodsBackParam;
import com.peldedor.worksheet.app.business.goods.list.BusinessGoodsListEntity;
import com.peldedor.worksheet.app.business.goods.list.BusinessGoodsListParam;
import com.peldedor.worksheet.app.business.main.BusinessInfo;
import com.peldedor.worksheet.app.business.main.MakeGoodsParam;
import com.peldedor.worksheet.app.business.scanlist.BusinessListEntity;
import com.peldedor.worksheet.app.business.scanlist.MyGoodsParam;
import com.peldedor.worksheet.app.business.scanlist.SubmitGoodsParam;
import com.peldedor.worksheet.app.decorate.audit.audit.DecorateAuditOprateParam;
import com.peldedor.worksheet.app.decorate.audit.detail.DecorateAuditDetailEntity;
import com.peldedor.worksheet.app.decorate.audit.detail.DecorateDetailAuditParam;
import com.peldedor.worksheet.app.decorate.audit.list.DecorateAuditEntity;
import com.peldedor.worksheet.app.decorate.audit.list.DecorateAuditListParam;
import com.peldedor.worksheet.app.decorate.detail.DecorateDetailEntity;
import com.peldedor.worksheet.app.decorate.detail.DecorateDetailParam;
import com.peldedor.worksheet.app.decorate.list.DecorateListEntity;
import com.peldedor.worksheet.app.decorate.list.DecorateListParam;
import com.peldedor.worksheet.app.decorate.patrolhistory.PatrolHistoryParam;
import com.peldedor.worksheet.app.equip.common.data.EquipDownBean;
import com.peldedor.worksheet.app.equip.common.data.EquipUpLoadParam;
import com.peldedor.worksheet.app.equip.entity.ResponseTask;
import com.peldedor.worksheet.app.main.businesslogin.BusinessLoginInfo;
import com.peldedor.worksheet.app.main.businesslogin.BusinessLoginParam;
import com.peldedor.worksheet.app.main.changepassword.ChangePWParam;
import com.peldedor.worksheet.app.main.dto.EquipUpdataTimeParam;
import com.peldedor.worksheet.app.main.entity.User;
import com.peldedor.worksheet.app.main.entity.Version;
import com.peldedor.worksheet.app.main.tongji.TongJiInfo;
import com.peldedor.worksheet.app.material.materialapply.applydetail.GetMaterialApplyDetailParam;
import com.peldedor.worksheet.app.material.materialapply.applydetail.MaterilApplyDetailEntity;
import com.peldedor.worksheet.app.material.materialapply.applylist.GetMaterialApplyListParam;
import com.peldedor.worksheet.app.material.materialapply.applylist.MaterialApplyListEntity;
import com.peldedor.worksheet.app.material.materialapply.materialapply.MaterialApplyInitInfo;
import com.peldedor.worksheet.app.material.materialapply.materiallist.MaterialListEntity;
import com.peldedor.worksheet.app.material.materilaudit.auditlist.AuditMaterialListEntity;
import com.peldedor.worksheet.app.material.materilaudit.detail.AuditMaterialDetailInfo;
import com.peldedor.worksheet.app.meterreading.MeterDownloadBean;
import com.peldedor.worksheet.app.myproject.modle.MyProejctEnt;
import com.peldedor.worksheet.app.order.applytime.apply.ApplyTimeParam;
import com.peldedor.worksheet.app.order.applytime.audit.ApplyTimeAuditParam;
import com.peldedor.worksheet.app.order.applytime.auditlist.ApplyTimeAuditListEntity;
import com.peldedor.worksheet.app.order.applytime.auditlist.GetAuditApplyTimeParam;
import com.peldedor.worksheet.app.order.applytime.auditlist.OrderProjectInfo;
import com.peldedor.worksheet.app.order.applytime.detail.ApplyTimeDetailEntity;
import com.peldedor.worksheet.app.order.applytime.detail.GetAuditApplyDetailParam;
import com.peldedor.worksheet.app.order.buildingmgr.assignbuilder.AssignBuilderConditionInfo;
import com.peldedor.worksheet.app.order.buildingmgr.buildingaudit.AuditBuilderParam;
import com.peldedor.worksheet.app.order.buildingmgr.buildingdetail.GetBuildingDetailEntity;
import com.peldedor.worksheet.app.order.buildingmgr.buildingdetail.GetBuildingDetailParam;
import com.peldedor.worksheet.app.order.buildingmgr.completerectification.CompleteParam;
import com.peldedor.worksheet.app.order.buildingmgr.selectbuilder.BuilderInfo;
import com.peldedor.worksheet.app.order.buildingmgr.selectbuilder.GetBuilderParam;
import com.peldedor.worksheet.app.order.common.model.ChangeReceiverUser;
import com.peldedor.worksheet.app.order.common.model.ConditionEnt;
import com.peldedor.worksheet.app.order.common.model.CreateRepairEnt;
import com.peldedor.worksheet.app.order.common.model.KfOrderEnt;
import com.peldedor.worksheet.app.order.common.model.OperateUser;
import com.peldedor.worksheet.app.order.common.model.OrderDetailInfo;
import com.peldedor.worksheet.app.order.common.model.PrincipalUserEnt;
import com.peldedor.worksheet.app.order.common.model.ProgressContent;
import com.peldedor.worksheet.app.order.common.model.RoomUserEnt;
import com.peldedor.worksheet.app.order.common.model.TaskTodoProject;
import com.peldedor.worksheet.app.order.connectuser.ConnectUserEntity;
import com.peldedor.worksheet.app.order.connectuser.GetConnectUserConditionParam;
import com.peldedor.worksheet.app.order.connectuser.commonwords.CommonWordsEntity;
import com.peldedor.worksheet.app.order.connectuser.commonwords.CommonWordsParam;
import com.peldedor.worksheet.app.patrol.common.bean.MoudleUpDataTimePersionInfo;
import com.peldedor.worksheet.app.patrol.common.bean.PatrolDownBean;
import com.peldedor.worksheet.app.quality.common.bean.QualityDownBean;
import com.peldedor.worksheet.app.selectuser.SelectUserEntity;
import com.peldedor.worksheet.app.virus.employeeshealth.registration.GetHealthParam;
import com.peldedor.worksheet.app.virus.employeeshealth.registration.HealthEntity;
import com.peldedor.worksheet.app.virus.employeeshealth.registration.SubmitHealthParam;
import com.peldedor.worksheet.app.virus.epass.epasslist.EPassListEntity;
import com.peldedor.worksheet.app.virus.epass.pass.EPassEntity;
import com.peldedor.worksheet.app.virus.epass.pass.SubmitPassParam;
import com.peldedor.worksheet.app.virus.workback.detail.GetBackDetailParam;
import com.peldedor.worksheet.app.virus.workback.detail.WorkBackDetailInfo;
import com.peldedor.worksheet.app.virus.workback.list.WorkBackListEntity;
import com.peldedor.worksheet.app.virus.workback.list.WorkBackParam;
import com.peldedor.worksheet.app.virus.workback.passorback.SubmitWorkBackParam;
import com.peldedor.worksheet.app.visitorpass.passresult.VisitorPassInfo;
import com.peldedor.worksheet.app.visitorpass.visitordetail.VisitorDetailInfo;
import com.peldedor.worksheet.app.visitorpass.visitorlist.VisitorListEntity;
import com.peldedor.worksheet.common.base.BaseHttpParam;
import com.peldedor.worksheet.common.model.ResourceInfo;
import com.peldedor.worksheet.common.model.UserPermisionInfo;
import com.peldedor.worksheet.common.tab.ChecksTabInfo;
import com.peldedor.worksheet.httpparam.AddDeviceRepairParam;
import com.peldedor.worksheet.httpparam.AddRoomRepairParam;
import com.peldedor.worksheet.httpparam.BusProjectIdParam;
import com.peldedor.worksheet.httpparam.PatrolDownParam;
import com.peldedor.worksheet.app.equip.common.data.EquipDownParam;
import com.peldedor.worksheet.httpparam.AssignBuilderParam;
import com.peldedor.worksheet.httpparam.AuditMaterialDetailParam;
import com.peldedor.worksheet.httpparam.AuditMaterialListParam;
import com.peldedor.worksheet.httpparam.ChangePeopleParam;
import com.peldedor.worksheet.httpparam.ChangeTaskParam;
import com.peldedor.worksheet.httpparam.ConnectUserParam;
import com.peldedor.worksheet.httpparam.DeviceDownloadUrlParam;
import com.peldedor.worksheet.httpparam.DeviceRepairRecordParam;
import com.peldedor.worksheet.httpparam.GetAHomeARoomInfoParam;
import com.peldedor.worksheet.httpparam.GetAHomeAUnitInfoParam;
import com.peldedor.worksheet.httpparam.GetBillInitParam;
import com.peldedor.worksheet.httpparam.GetDaiBanParam;
import com.peldedor.worksheet.httpparam.GetEPassListParam;
import com.peldedor.worksheet.httpparam.GetEPassParam;
import com.peldedor.worksheet.httpparam.GetHistoryParam;
import com.peldedor.worksheet.httpparam.GetOrderListParam;
import com.peldedor.worksheet.httpparam.GetQuesDescParam;
import com.peldedor.worksheet.httpparam.GetQuestionParam;
import com.peldedor.worksheet.httpparam.GetRoomBillistParam;
import com.peldedor.worksheet.httpparam.GetRoomUserParam;
import com.peldedor.worksheet.httpparam.GetVisitorDetailParam;
import com.peldedor.worksheet.httpparam.GetVisitorListParam;
import com.peldedor.worksheet.httpparam.GetVisitorPassParam;
import com.peldedor.worksheet.httpparam.HttpAddZhengGaiPeopleParam;
import com.peldedor.worksheet.httpparam.HttpParam_Back;
import com.peldedor.worksheet.httpparam.HttpParam_BackAssing;
import com.peldedor.worksheet.httpparam.Http_SaveSelectQuesParam;
import com.peldedor.worksheet.httpparam.InitAppParam;
import com.peldedor.worksheet.httpparam.LoginOutParam;
import com.peldedor.worksheet.httpparam.LoginParam;
import com.peldedor.worksheet.httpparam.MaterialListParam;
import com.peldedor.worksheet.httpparam.MeterDownParam;
import com.peldedor.worksheet.httpparam.MeterUpdateParam;
import com.peldedor.worksheet.httpparam.MeterUploadParam;
import com.peldedor.worksheet.httpparam.OrderDetailParam;
import com.peldedor.worksheet.httpparam.PassMaterialAuditParam;
import com.peldedor.worksheet.httpparam.PassVisitorParam;
import com.peldedor.worksheet.httpparam.PatrolPerssionParam;
import com.peldedor.worksheet.httpparam.PatrolUpLoadParam;
import com.peldedor.worksheet.httpparam.ProjectIdParam;
import com.peldedor.worksheet.httpparam.QualityDownParam;
import com.peldedor.worksheet.httpparam.QualityPerssionParam;
import com.peldedor.worksheet.httpparam.QualityUpLoadParam;
import com.peldedor.worksheet.httpparam.SaveAssignParam;
import com.peldedor.worksheet.httpparam.SavePublicAreaRepairParam;
import com.peldedor.worksheet.httpparam.SaveReportParam;
import com.peldedor.worksheet.httpparam.SearchBuildingParam;
import com.peldedor.worksheet.httpparam.SubmitOrderCloseParam;
import com.peldedor.worksheet.httpparam.UpLoadDeviceRepairParam;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

public interface RequestApiInterface {

    // 更新版本信息
    @Headers("Content-type:application/json;charset=UTF-8")
    @POST("/appdownload/yunwuguan/androidVersion")
    Observable<BaseResponse<Version>> getVersion(@Body BaseHttpParam req);

    /**
     * The payload is typed as Object, so the caller may wrap any value in BaseHttpParam. The
     * projects come back as a bare List inside BaseResponse, not inside an entity class, so
     * callers work with the list directly.
     */
    @Headers("Content-type:application/json;charset=UTF-8")
    @POST("/app/busProject/searchProjectData")
    Observable<BaseResponse<List<OrderProjectInfo>>> getProjectCondition(@Body BaseHttpParam<Object> req);

    // 登录接口
    @Headers("Content-type:application/json;charset=UTF-8")
    @POST("/app/busUser/login/v1")
    Observable<BaseResponse<User>> login(@Body LoginParam req);

    // 商户登录接口
    @Headers("Content-type:application/json;charset=UTF-8")
    @POST("api/merchant/app/login")
    Observable<BaseResponse<BusinessLoginInfo>> businessLogin(@Body BusinessLoginParam req);

    // 登出接口
    @Headers("Content-type:application/json;charset=UTF-8")
    @POST("/app/busUser/logout")
    Observable<BaseResponse<Object>> loginOut(@Body BaseHttpParam<LoginOutParam> req);

    // 修改密码
    @Headers("Content-type:application/json;charset=UTF-8")
    @POST("/app/busUser/ywg/update/password")
    Observable<BaseResponse<Object>> changePW(@Body BaseHttpParam<ChangePWParam> req);

    // 初始化推送配置信息
    @Headers("Content-type:application/json;charset=UTF-8")
    @POST("/app/push/ym/deviceToken")
    Observable<BaseResponse<Object>> initAppInfo(@Body BaseHttpParam<InitAppParam> req);

    // 获取待办接口
    @Headers("Content-type:application/json;charset=UTF-8")
    @POST("/app/taskTodo/checkUpdate/v3")
    Observable<BaseResponse<TaskTodoProject>> getDaiBanInit(@Body BaseHttpParam<GetDaiBanParam> req);

    // 获取综合统计数据
    @Headers("Content-type:application/json;charset=UTF-8")
    @POST("/app/wg/report/list")
    Observable<BaseResponse<List<TongJiInfo>>> requestTongJiListData(@Body BaseHttpParam<Object> req);

    // 获取用户权限
    @Headers("Content-type:application/json;charset=UTF-8")
    @POST("/app/ywg/user/auth")
    Observable<BaseResponse<UserPermisionInfo>> getUserPermision(@Body BaseHttpParam<Object> req);

    // 获取报事列表的条件
    @Headers("Content-type:application/json;charset=UTF-8")
    @POST("/app/kfOrder/list/getCondition/V3")
    Observable<BaseResponse<ConditionEnt>> getOrderCondition(@Body BaseHttpParam<GetOrderListParam> req);

    // 获取报事列表数据接口
    @Headers("Content-type:application/json;charset=UTF-8")
    @POST("/app/kfOrder/list/getData/V3")
    Observable<BaseResponse<KfOrderEnt>> getOrderList(@Body BaseHttpParam<GetOrderListParam> req);

    // 查询某个工单的详情
    @Headers("Content-type:application/json;charset=UTF-8")
    @POST
    Observable<BaseResponse<OrderDetailInfo>> getOrderDetail(@Url String url, @Body BaseHttpParam<OrderDetailParam> req);

    // 获取账单列表的条件
    @Headers("Content-type:application/json;charset=UTF-8")
    @POST("/app/exp/receivableOrder/buildingRoomInfoData")
    Observable<BaseResponse<BillInitEntity>> getBillListCondition(@Body BaseHttpParam<GetBillInitParam> req);

    // 获取综合查询页面楼宇信息
    @Headers("Content-type:application/json;charset=UTF-8")
    @POST
    Observable<BaseResponse<AHomeABuildingListInfo>> getBuildingList(@Url String url, @Body BaseHttpParam<BusProjectIdParam> req);

    // 获取综合查询页面房间信息
    @Headers("Content-type:application/json;charset=UTF-8")
    @POST
    Observable<BaseResponse<AhomeAUnitInfo>> getAHomeARoomList(@Url String url, @Body BaseHttpParam<GetAHomeAUnitInfoParam> req);

    // 获取综合查询页面房间详情
    @Headers("Content-type:application/json;charset=UTF-8")
    @POST("/app/buildingRoom/buildingRoomData")
    Observable<BaseResponse<RoomInfo>> getAHomeARoomDetail(@Body BaseHttpParam<GetAHomeARoomInfoParam> req);

    //房间-搜索楼栋列表
    @Headers("Content-type:application/json;charset=UTF-8")
    @POST
    Observable<BaseResponse<BuildingSearchEntity>> searchBuildingList(@Url String url, @Body BaseHttpParam<SearchBuildingParam> req);

    // 获取账单列表
    @Headers("Content-type:application/json;charset=UTF-8")
    @POST("/app/exp/receivableOrder/buildingRoomOrderData")
    Observable<BaseResponse<BillListEntity>> getBillList(@Body BaseHttpParam<GetRoomBillistParam> req);

    // 获取历史账单列表
    @Headers("Content-type:application/json;charset=UTF-8")
    @POST("/app/buildingRoom/buildingRoom/historyOrderData")
    Observable<BaseResponse<HistoryBillEntity>> getHistoryBillList(@Body BaseHttpParam<GetHistoryParam> req);

    // 账单请求楼宇列表数据
    @Headers("Content-type:application/json;charset=UTF-8")
    @POST("/app/exp/receivableOrder/buildingData")
    Observable<BaseResponse<BillBuildingInfo>> getBillBuildingList(@Body BaseHttpParam<GetBillBuildingParam> req);

    // 账单请求房间列表数据
    @Headers("Content-type:application/json;charset=UTF-8")
    @POST("/app/exp/receivableOrder/buildingUnitData")
    Observable<BaseResponse<BillRoomInfo>> getBillRoomList(@Body BaseHttpParam<GetRoomListParam> req);

    // 获取常用语
    @Headers("Content-type:application/json;charset=UTF-8")
    @POST("/app/kf/answerConfig/getListAnswerString")
    Observable<BaseResponse<CommonWordsEntity>> getCommonWords(@Body BaseHttpParam<CommonWordsParam> req);

    // 获取工单操作信息
    @Headers("Content-type:application/json;charset=UTF-8")
    @POST("/app/kfOrder/operate/updateInfo/getData")
    Observable<BaseResponse<OrderDetailInfo>> requestOrderDetail(@Body BaseHttpParam<OrderDetailParam> req);

    // 接收工单
    @Headers("Content-type:application/json;charset=UTF-8")
    @POST("/app/kfOrder/operate/receiveInfo/agree")
    Observable<BaseResponse<OrderDetailInfo>> receiveOrder(@Body BaseHttpParam<OrderDetailParam> req);

    // 退回指派
    @Headers("Content-type:application/json;charset=UTF-8")
    @POST("/app/kfOrder/operate/receiveInfo/reject")
    Observable<BaseResponse<Object>> requestBackAssign(@Body BaseHttpParam<HttpParam_BackAssing> req);

    // 复验不通过
    @Headers("Content-type:application/json;charset=UTF-8")
    @POST("/app/kfOrder/operate/recheckInfo/reject")
    Observable<BaseResponse<List<Object>>> backFuYan(@Body BaseHttpParam<HttpParam_Back> req);

    // 复验通过
    @Headers("Content-type:application/json;charset=UTF-8")
    @POST("/app/kfOrder/operate/recheckInfo/agree")
    Observable<BaseResponse<Object>> getPassFuYan(@Body BaseHttpParam<HttpParam_BackAssing> req);

    // 转派条件
    @Headers("Content-type:application/json;charset=UTF-8")
    @POST("/app/kfOrder/operate/changeReceiveUser/getData")
    Observable<BaseResponse<ChangeReceiverUser>> changePeopleCondition(@Body BaseHttpParam<OrderDetailParam> req);

    // 转派保存
    @Headers("Content-type:application/json;charset=UTF-8")
    @POST("/app/kfOrder/operate/changeReceiveUser/save")
    Observable<BaseResponse<Object>> requestChangePeople(@Body BaseHttpParam<ChangePeopleParam> req);

    // 保存工单信息
    @Headers("Content-type:application/json;charset=UTF-8")
    @POST("/app/kfOrder/operate/updateInfo/save")
    Observable<BaseResponse<Object>> changeTaskInfo(@Body BaseHttpParam<ChangeTaskParam> req);

    // 获取整改人员的条件
    @Headers("Content-type:application/json;charset=UTF-8")
    @POST("/app/kfOrder/operate/changeOperateUser/getData")
    Observable<BaseResponse<OperateUser>> getOrderPeople(@Body BaseHttpParam<OrderDetailParam> req);

    // 增加整改人员
    @Headers("Content-type:application/json;charset=UTF-8")
    @POST("/app/kfOrder/operate/changeOperateUser/save")
    Observable<BaseResponse<Object>> requestZGPeopleSave(@Body BaseHttpParam<HttpAddZhengGaiPeopleParam> req);

    // 获取指派人员的条件
    @Headers("Content-type:application/json;charset=UTF-8")
    @POST("/app/kfOrder/operate/changePrincipalUser/getData")
    Observable<BaseResponse<PrincipalUserEnt>> requestAssignCondition(@Body BaseHttpParam<OrderDetailParam> req);

    // 指派保存
    @Headers("Content-type:application/json;charset=UTF-8")
    @POST("/app/kfOrder/operate/changePrincipalUser/save")
    Observable<BaseResponse<Object>> saveAssign(@Body BaseHttpParam<SaveAssignParam> req);

    // 获取装修列表
    @Headers("Content-type:application/json;charset=UTF-8")
    @POST("/app/decoration/list")
    Observable<BaseResponse<DecorateListEntity>> getDecorateList(@Body BaseHttpParam<DecorateListParam> req);

    // 装修巡查详情
    @Headers("Content-type:application/json;charset=UTF-8")
    @POST("/app/decoration/inspectionInfo")
    Observable<BaseResponse<DecorateDetailEntity>> getDecorateDetail(@Body BaseHttpParam<DecorateDetailParam> req);

    // 增加装修巡查记录
    @Headers("Content-type:application/json;charset=UTF-8")
    @POST("/app/decoration/addInspection")
    Observable<BaseResponse<Object>> addPatrolHistory(@Body BaseHttpParam<PatrolHistoryParam> req);

    // 获取巡检权限
    @Headers("Content-type:application/json;charset=UTF-8")
    @POST("/app/patTask/checkUpdate")
    Call<BaseResponse<MoudleUpDataTimePersionInfo>> requstPatrolPermission(@Body BaseHttpParam<PatrolPerssionParam> req);

    // 上传巡检数据
    @Headers("Content-type:application/json;charset=UTF-8")
    @POST("/app/patTask/uploadData")
    Observable<BaseResponse<Object>> upLoadPatrolData(@Body BaseHttpParam<PatrolUpLoadParam> req);

    // 下载巡检数据
    @Headers("Content-type:application/json;charset=UTF-8")
    @POST("/app/patTask/download")
    Observable<BaseResponse<PatrolDownBean>> downLoadPatrolData(@Body BaseHttpParam<PatrolDownParam> req);

    // 获取质量管理列表
    @Headers("Content-type:application/json;charset=UTF-8")
    @POST("/app/qcTask/download")
    Observable<BaseResponse<QualityDownBean>> downLoadQualityData(@Body BaseHttpParam<QualityDownParam> req);

    // 获取质量管理权限
    @Headers("Content-type:application/json;charset=UTF-8")
    @POST("/app/qcTask/checkUpdate")
    Observable<BaseResponse<MoudleUpDataTimePersionInfo>> requstQualityPermission(@Body BaseHttpParam<QualityPerssionParam> req);

    // 上传质量管理数据
    @Headers("Content-type:application/json;charset=UTF-8")
    @POST("/app/qcTask/uploadData")
    Observable<BaseResponse<Object>> upLoadQualityData(@Body BaseHttpParam<QualityUpLoadParam> req);

    // 下载设备任务数据
    @Headers("Content-type:application/json;charset=UTF-8")
    @POST("/app/eiTask/download")
    Observable<BaseResponse<EquipDownBean>> getEquipDownUrl(@Body BaseHttpParam<EquipDownParam> req);

    // 获取设备任务更新时间
    @Headers("Content-type:application/json;charset=UTF-8")
    @POST("/app/eiTask/checkUpdate")
    Observable<BaseResponse<TaskTodoProject>> getEquipUpdataTime(@Body BaseHttpParam<EquipUpdataTimeParam> req);

    // 上传设备任务数据
    @Headers("Content-type:application/json;charset=UTF-8")
    @POST("/app/eiTask/uploadData")
    Observable<BaseResponse<Object>> uploadEquip(@Body BaseHttpParam<EquipUpLoadParam> req);

    /**
     * Fetches the access-record list. It is the first of three e-pass calls under the
     * /app/olp/accessRecord prefix; the two below read one permit and submit a decision.
     */
    @Headers("Content-type:application/json;charset=UTF-8")
    @POST("/app/olp/accessRecord/listData")
    Observable<BaseResponse<EPassListEntity>> getEPassListData(@Body BaseHttpParam<GetEPassListParam> req);

    /**
     * Returns the permit data for the record described by GetEPassParam, as an EPassEntity for the
     * pass screen to show.
     */
    @Headers("Content-type:application/json;charset=UTF-8")
    @POST("/app/olp/accessRecord/permitData")
    Observable<BaseResponse<EPassEntity>> getEPasData(@Body BaseHttpParam<GetEPassParam> req);

    /**
     * Posts the access decision. The response is typed BaseResponse<Object>, so callers can only
     * check the wrapper's status fields; any payload the server adds stays untyped.
     */
    @Headers("Content-type:application/json;charset=UTF-8")
    @POST("/app/olp/accessRecord/accessSubmit")
    Observable<BaseResponse<Object>> submitEPassResult(@Body BaseHttpParam<SubmitPassParam> req);

    // 获取员工健康登记数据
    @Headers("Content-type:application/json;charset=UTF-8")
    @POST("/app/buh/checkRecord/userData")
    Observable<BaseResponse<HealthEntity>> getHealthData(@Body BaseHttpParam<GetHealthParam> req);

    // 提交员工健康登记
    @Headers("Content-type:application/json;charset=UTF-8")
    @POST("/app/buh/checkRecord/checkSubmit")
    Observable<BaseResponse<Object>> submitHealthData(@Body BaseHttpParam<SubmitHealthParam> req);

    // 获取可选人员列表
    @Headers("Content-type:application/json;charset=UTF-8")
    @POST("/app/buh/checkRecord/userListData")
    Observable<BaseResponse<SelectUserEntity>> getUserData(@Body BaseHttpParam<Object> req);

    // 返工登记列表
    @Headers("Content-type:application/json;charset=UTF-8")
    @POST("/app/rurr/register/listData")
    Observable<BaseResponse<WorkBackListEntity>> getWorkBack(@Body BaseHttpParam<WorkBackParam> req);

    // 返工登记详情
    @Headers("Content-type:application/json;charset=UTF-8")
    @POST("/app/rurr/register/infoData")
    Observable<BaseResponse<WorkBackDetailInfo>> getWorkBackDetail(@Body BaseHttpParam<GetBackDetailParam> req);

    // 提交返工登记审核
    @Headers("Content-type:application/json;charset=UTF-8")
    @POST("/app/rurr/register/checkSubmit")
    Observable<BaseResponse<Object>> submitWorkBack(@Body BaseHttpParam<SubmitWorkBackParam> req);

    /**
     * Fetches the visitor list under the /app/guestAccess prefix, which the next four visitor
     * calls share.
     */
    @Headers("Content-type:application/json;charset=UTF-8")
    @POST("/app/guestAccess/listData")
    Observable<BaseResponse<VisitorListEntity>> getVisitorListInfo(@Body BaseHttpParam<GetVisitorListParam> req);

    /**
     * Reads the license (pass) data for one visitor and maps it into VisitorPassInfo for the
     * pass-result screen.
     */
    @Headers("Content-type:application/json;charset=UTF-8")
    @POST("/app/guestAccess/licensesData")
    Observable<BaseResponse<VisitorPassInfo>> getVisitorPassInfo(@Body BaseHttpParam<GetVisitorPassParam> req);

    /**
     * Posts to the same path with the same parameter type as submitVisitorPass below. For the same
     * argument, the two methods send identical requests, so a change to that endpoint's contract
     * touches both.
     */
    @Headers("Content-type:application/json;charset=UTF-8")
    @POST("/app/guestAccess/accessSubmit")
    Observable<BaseResponse<Object>> passVisitor(@Body BaseHttpParam<PassVisitorParam> req);

    /**
     * Loads the detail for one visitor access entry from accessData, using GetVisitorDetailParam
     * to identify it.
     */
    @Headers("Content-type:application/json;charset=UTF-8")
    @POST("/app/guestAccess/accessData")
    Observable<BaseResponse<VisitorDetailInfo>> getVisitorDetail(@Body BaseHttpParam<GetVisitorDetailParam> req);

    /**
     * Posts to the same accessSubmit path as passVisitor above, with the same PassVisitorParam
     * body and untyped response.
     */
    @Headers("Content-type:application/json;charset=UTF-8")
    @POST("/app/guestAccess/accessSubmit")
    Observable<BaseResponse<Object>> submitVisitorPass(@Body BaseHttpParam<PassVisitorParam> req);

    /**
     * Asks for the equipment download resource. DeviceDownloadUrlParam is also the payload of
     * requestDeviceTime, getPublicAreaRepairCondition and getRoomRepairCondition, so changing its
     * fields affects all four requests.
     */
    @Headers("Content-type:application/json;charset=UTF-8")
    @POST("/app/ei/equipment/download")
    Observable<BaseResponse<ResourceInfo>> getDeviceDownloadUrl(@Body BaseHttpParam<DeviceDownloadUrlParam> req);

    /**
     * Lists the current user's material applications as a MaterialApplyListEntity built from
     * GetMaterialApplyListParam filters.
     */
    @Headers("Content-type:application/json;charset=UTF-8")
    @POST("/app/repo/materialApply/list")
    Observable<BaseResponse<MaterialApplyListEntity>> getMaterialListData(@Body BaseHttpParam<GetMaterialApplyListParam> req);

    /**
     * Lists material applications awaiting audit. It uses the materialApplyCheck prefix, which
     * separates the auditor's view from the applicant's list above.
     */
    @Headers("Content-type:application/json;charset=UTF-8")
    @POST("/app/repo/materialApplyCheck/list")
    Observable<BaseResponse<AuditMaterialListEntity>> getAuditMaterialList(@Body BaseHttpParam<AuditMaterialListParam> req);

    /**
     * Loads one application for the auditor from materialApplyCheck/info. The next method reads
     * the applicant-side detail from materialApply/info.
     */
    @Headers("Content-type:application/json;charset=UTF-8")
    @POST("/app/repo/materialApplyCheck/info")
    Observable<BaseResponse<AuditMaterialDetailInfo>> getAuditMaterialDetail(@Body BaseHttpParam<AuditMaterialDetailParam> req);

    /**
     * Returns the applicant-side detail of one material application as a MaterilApplyDetailEntity,
     * keyed by GetMaterialApplyDetailParam.
     */
    @Headers("Content-type:application/json;charset=UTF-8")
    @POST("/app/repo/materialApply/info")
    Observable<BaseResponse<MaterilApplyDetailEntity>> getMaterialApplyDetailData(@Body BaseHttpParam<GetMaterialApplyDetailParam> req);

    /**
     * Sends the auditor's decision to materialApplyCheck/check. Only the BaseResponse status is
     * typed in the reply.
     */
    @Headers("Content-type:application/json;charset=UTF-8")
    @POST("/app/repo/materialApplyCheck/check")
    Observable<BaseResponse<Object>> submiMaterialAudit(@Body BaseHttpParam<PassMaterialAuditParam> req);

    @Headers("Content-type:application/json;charset=UTF-8")
    @POST
    Observable<BaseResponse<MaterialApplyInitInfo>> getApplyInitData(@Url String url, @Body BaseHttpParam req);

    /**
     * Also takes its address from the caller. A relative value resolves against the base URL, and
     * an absolute URL replaces the host entirely. The payload is typed as MaterialListParam.
     */
    @Headers("Content-type:application/json;charset=UTF-8")
    @POST
    Observable<BaseResponse<MaterialListEntity>> getMaterialList(@Url String url, @Body BaseHttpParam<MaterialListParam> req);

    /**
     * Submits a material application to a caller-chosen URL. As with getApplyInitData, the raw
     * BaseHttpParam body is not type-checked.
     */
    @Headers("Content-type:application/json;charset=UTF-8")
    @POST
    Observable<BaseResponse<Object>> submitApplyMaterial(@Url String url, @Body BaseHttpParam req);

    /**
     * Downloads meter-reading tasks into a MeterDownloadBean. The upload and update-check calls
     * below share the /app/energy/meter prefix.
     */
    @Headers("Content-type:application/json;charset=UTF-8")
    @POST("/app/energy/meter/download")
    Observable<BaseResponse<MeterDownloadBean>> downLoadMeterData(@Body BaseHttpParam<MeterDownParam> req);

    /**
     * Uploads recorded meter readings from MeterUploadParam. Only the response wrapper's status is
     * typed.
     */
    @Headers("Content-type:application/json;charset=UTF-8")
    @POST("/app/energy/meter/upload")
    Observable<BaseResponse<Object>> upLoadMeterData(@Body BaseHttpParam<MeterUploadParam> req);

    /**
     * MeterUpdateParam serves as both the request payload and the response data type, so the
     * server's reply is parsed into the same class the caller sent.
     */
    @Headers("Content-type:application/json;charset=UTF-8")
    @POST("/app/energy/meter/check/update")
    Observable<BaseResponse<MeterUpdateParam>> checkMeterUpdate(@Body BaseHttpParam<MeterUpdateParam> req);

    /**
     * Checks the equipment update state at /app/ei/equipment/checkUpdate. It takes the same
     * parameter type and returns the same ResourceInfo type as getDeviceDownloadUrl.
     */
    @Headers("Content-type:application/json;charset=UTF-8")
    @POST("/app/ei/equipment/checkUpdate")
    Observable<BaseResponse<ResourceInfo>> requestDeviceTime(@Body BaseHttpParam<DeviceDownloadUrlParam> req);

    /**
     * Fetches the task list shown for one piece of equipment, parsed into ResponseTask from
     * DeviceRepairRecordParam.
     */
    @Headers("Content-type:application/json;charset=UTF-8")
    @POST("/app/eiEquipment/show/taskList")
    Observable<BaseResponse<ResponseTask>> requestDeviceRepairRecordData(@Body BaseHttpParam<DeviceRepairRecordParam> req);

    /**
     * Saves one equipment repair order created from a scan. For a batch of such orders, the
     * upLoadData call below posts to createEquipment/batch.
     */
    @Headers("Content-type:application/json;charset=UTF-8")
    @POST("/app/kfOrder/createEquipment/save")
    Observable<BaseResponse<Object>> saveDeviceScanData(@Body BaseHttpParam<AddDeviceRepairParam> req);

    /**
     * Sends several equipment repair orders in one request through UpLoadDeviceRepairParam. The
     * single-order path is saveDeviceScanData above.
     */
    @Headers("Content-type:application/json;charset=UTF-8")
    @POST("/app/kfOrder/createEquipment/batch")
    Observable<BaseResponse<Object>> upLoadData(@Body BaseHttpParam<UpLoadDeviceRepairParam> req);

    /**
     * Reads one delay (time-extension) request by its delay id. The list, add and audit calls
     * below share the /app/kfWorkOrder/delay prefix.
     */
    @Headers("Content-type:application/json;charset=UTF-8")
    @POST("/app/kfWorkOrder/delay/getDetailByDelayId")
    Observable<BaseResponse<ApplyTimeDetailEntity>> getAuditApplyTimeDetail(@Body BaseHttpParam<GetAuditApplyDetailParam> req);

    /**
     * Lists delay requests that match GetAuditApplyTimeParam, for the audit screen.
     */
    @Headers("Content-type:application/json;charset=UTF-8")
    @POST("/app/kfWorkOrder/delay/getListByParam")
    Observable<BaseResponse<ApplyTimeAuditListEntity>> getAuditApplyTimeList(@Body BaseHttpParam<GetAuditApplyTimeParam> req);

    /**
     * Submits a new delay request for a work order. The audit decision goes to a separate path,
     * delayAudit/addList.
     */
    @Headers("Content-type:application/json;charset=UTF-8")
    @POST("/app/kfWorkOrder/delay/add")
    Observable<BaseResponse<Object>> submitOrderApplyTime(@Body BaseHttpParam<ApplyTimeParam> req);

    /**
     * Posts the audit result for delay requests to the delayAudit/addList path.
     */
    @Headers("Content-type:application/json;charset=UTF-8")
    @POST("/app/kfWorkOrder/delayAudit/addList")
    Observable<BaseResponse<Object>> submitOrderApplyTimeAudit(@Body BaseHttpParam<ApplyTimeAuditParam> req);

    /**
     * Loads the schedule-time data used to assign a builder. The path segment is spelled as the
     * server expects, so it must not be corrected on the client alone.
     */
    @Headers("Content-type:application/json;charset=UTF-8")
    @POST("/app/kfWorkOrder/getShceduleTime")
    Observable<BaseResponse<AssignBuilderConditionInfo>> requestAssignBuilderCondition(@Body BaseHttpParam<OrderDetailParam> req);

    /**
     * Submits the builder assignment built from AssignBuilderParam to
     * /app/kfOrder/sendOrder/submit.
     */
    @Headers("Content-type:application/json;charset=UTF-8")
    @POST("/app/kfOrder/sendOrder/submit")
    Observable<BaseResponse<Object>> assignBuilder(@Body BaseHttpParam<AssignBuilderParam> req);

    /**
     * Loads the form options for a public-area repair. It uses DeviceDownloadUrlParam as its
     * payload and returns the same CreateRepairEnt type as getRoomRepairCondition.
     */
    @Headers("Content-type:application/json;charset=UTF-8")
    @POST("/app/kfOrder/createPublic/getData")
    Observable<BaseResponse<CreateRepairEnt>> getPublicAreaRepairCondition(@Body BaseHttpParam<DeviceDownloadUrlParam> req);

    /**
     * Saves a public-area repair. Unlike most save calls here, which return BaseResponse<Object>,
     * this one returns a typed AddPublicOrderBean.
     */
    @Headers("Content-type:application/json;charset=UTF-8")
    @POST("/app/kfOrder/createPublic/save")
    Observable<BaseResponse<AddPublicOrderBean>> savePublicAreaRepair(@Body BaseHttpParam<SavePublicAreaRepairParam> req);

    /**
     * Fetches the question data offered when creating an order, as a BusQuestionEnt keyed by
     * GetQuestionParam.
     */
    @Headers("Content-type:application/json;charset=UTF-8")
    @POST("/app/kfOrder/create/getQuestion")
    Observable<BaseResponse<BusQuestionEnt>> requestQuestionData(@Body BaseHttpParam<GetQuestionParam> req);

    /**
     * Returns the question items as a bare list of ChecksTabInfo, so the caller gets tab-style
     * entries directly and not a wrapping entity.
     */
    @Headers("Content-type:application/json;charset=UTF-8")
    @POST("/app/kfOrder/data/questionItem")
    Observable<BaseResponse<List<ChecksTabInfo>>> requestQuesDescData(@Body BaseHttpParam<GetQuesDescParam> req);

    /**
     * Saves the question items chosen on an order. The request type follows the underscore naming
     * of the httpparam package.
     */
    @Headers("Content-type:application/json;charset=UTF-8")
    @POST("/app/kfOrder/operate/questionItem/save")
    Observable<BaseResponse<Object>> saveSelectQues(@Body BaseHttpParam<Http_SaveSelectQuesParam> req);

    /**
     * Closes an order. Its response is typed as a list of ChecksTabInfo, the same element type
     * that requestQuesDescData returns.
     */
    @Headers("Content-type:application/json;charset=UTF-8")
    @POST("/app/kfOrder/operate/close")
    Observable<BaseResponse<List<ChecksTabInfo>>> submitResult(@Body BaseHttpParam<SubmitOrderCloseParam> req);

    /**
     * Loads the data needed to write a progress report for the order identified by
     * OrderDetailParam.
     */
    @Headers("Content-type:application/json;charset=UTF-8")
    @POST("/app/kfOrder/operate/progressContent/getData")
    Observable<BaseResponse<ProgressContent>> requestReportCondition(@Body BaseHttpParam<OrderDetailParam> req);

    /**
     * Saves the progress report built from SaveReportParam. It pairs with requestReportCondition
     * above.
     */
    @Headers("Content-type:application/json;charset=UTF-8")
    @POST("/app/kfOrder/operate/progressContent/save")
    Observable<BaseResponse<Object>> saveReport(@Body BaseHttpParam<SaveReportParam> req);

    /**
     * Marks rectification complete. Note that this path sits under /app/workOrder, not
     * /app/kfOrder like the neighbouring order calls.
     */
    @Headers("Content-type:application/json;charset=UTF-8")
    @POST("/app/workOrder/sendOrder/completeRectification")
    Observable<BaseResponse<Object>> completeRectification(@Body BaseHttpParam<CompleteParam> req);

    /**
     * Lists contractors (builders) for selection, filtered by GetBuilderParam.
     */
    @Headers("Content-type:application/json;charset=UTF-8")
    @POST("/app/kfWorkOrder/contractor/list")
    Observable<BaseResponse<BuilderInfo>> getBuilderInfo(@Body BaseHttpParam<GetBuilderParam> req);

    // 提交施工审核
    @Headers("Content-type:application/json;charset=UTF-8")
    @POST("/app/kfWorkOrder/review/submit")
    Observable<BaseResponse<Object>> submitBuilderAudit(@Body BaseHttpParam<AuditBuilderParam> req);

    /**
     * Loads the assignment detail for an order from /app/kfOrder/sendOrder/data into
     * GetBuildingDetailEntity.
     */
    @Headers("Content-type:application/json;charset=UTF-8")
    @POST("/app/kfOrder/sendOrder/data")
    Observable<BaseResponse<GetBuildingDetailEntity>> getBuildingDetail(@Body BaseHttpParam<GetBuildingDetailParam> req);

    /**
     * Loads the contact-record form data, including construction photos according to the path,
     * into ConnectUserEntity.
     */
    @Headers("Content-type:application/json;charset=UTF-8")
    @POST("/app/kfOrder/operate/contactInfo/selectConstructPhoto")
    Observable<BaseResponse<ConnectUserEntity>> requestConnectUserCondition(@Body BaseHttpParam<GetConnectUserConditionParam> req);

    /**
     * Saves a contact record built from ConnectUserParam to contactInfo/save.
     */
    @Headers("Content-type:application/json;charset=UTF-8")
    @POST("/app/kfOrder/operate/contactInfo/save")
    Observable<BaseResponse<Object>> requestConnectUser(@Body BaseHttpParam<ConnectUserParam> req);

    /**
     * Takes a prebuilt okhttp RequestBody. Retrofit passes it through without running the JSON
     * converter, so the caller must produce the JSON bytes and their media type itself.
     */
    @Headers("Content-type:application/json;charset=UTF-8")
    @POST("/app/busUser/projectList")
    Observable<BaseResponse<MyProejctEnt>> getProject(@Body RequestBody req);

    /**
     * Loads the form options for a room repair. It shares its payload type with
     * getPublicAreaRepairCondition and returns the same CreateRepairEnt type.
     */
    @Headers("Content-type:application/json;charset=UTF-8")
    @POST("/app/kfOrder/create/getData")
    Observable<BaseResponse<CreateRepairEnt>> getRoomRepairCondition(@Body BaseHttpParam<DeviceDownloadUrlParam> req);

    /**
     * Looks up the occupants or users of a room for the repair form, returned as RoomUserEnt.
     */
    @Headers("Content-type:application/json;charset=UTF-8")
    @POST("/app/kfOrder/create/getRoomUserData")
    Observable<BaseResponse<RoomUserEnt>> requestRoomUserData(@Body BaseHttpParam<GetRoomUserParam> req);

    /**
     * The payload is typed as Object, so any repair object compiles here; the shape the server
     * expects is not enforced by the compiler.
     */
    @Headers("Content-type:application/json;charset=UTF-8")
    @POST("/app/kfOrder/create/save")
    Observable<BaseResponse<Object>> saveRoomRepairInfo(@Body BaseHttpParam<Object> req);

    /**
     * Lists decoration applications for review, under the /app/review prefix shared by the next
     * two calls.
     */
    @Headers("Content-type:application/json;charset=UTF-8")
    @POST("/app/review/list")
    Observable<BaseResponse<DecorateAuditEntity>> getDecorateAuditList(@Body BaseHttpParam<DecorateAuditListParam> req);

    /**
     * Loads one decoration review by id into DecorateAuditDetailEntity.
     */
    @Headers("Content-type:application/json;charset=UTF-8")
    @POST("/app/review/selectById")
    Observable<BaseResponse<DecorateAuditDetailEntity>> getDecorateAuditDetail(@Body BaseHttpParam<DecorateDetailAuditParam> req);

    /**
     * Posts the review decision for a decoration application. Only the response wrapper's status
     * is typed.
     */
    @Headers("Content-type:application/json;charset=UTF-8")
    @POST("/app/review/updateReview")
    Observable<BaseResponse<Object>> decorateAudit(@Body BaseHttpParam<DecorateAuditOprateParam> req);

    // 商户信息
    @Headers("Content-type:application/json;charset=UTF-8")
    @POST("api/merchant/app/info")
    Observable<BaseResponse<BusinessInfo>> getBusinessDetail();

    // 商户专属订单记录
    @Headers("Content-type:application/json;charset=UTF-8")
    @POST("api/app/order/record/exclusiveList")
    Observable<BaseResponse<BusinessListEntity>> getBusinessList(@Body MyGoodsParam req);

    // 商户订单记录列表
    @Headers("Content-type:application/json;charset=UTF-8")
    @POST("api/app/order/record/list")
    Observable<BaseResponse<BusinessGoodsListEntity>> getGoodsList(@Body BusinessGoodsListParam req);

    /**
     * Like the other merchant calls, this one posts its parameter object directly, without a
     * BaseHttpParam wrapper, and its path has no leading slash. With a base URL path of /base/, it
     * resolves to /base/api/app/order/record/operation, while a path such as /app/busUser/login/v1
     * resolves from the host root.
     */
    @Headers("Content-type:application/json;charset=UTF-8")
    @POST("api/app/order/record/operation")
    Observable<BaseResponse<Object>> submitGoods(@Body SubmitGoodsParam req);

    /**
     * Posts a goods return with GoodsBackParam to the relative record/return path under the base
     * URL.
     */
    @Headers("Content-type:application/json;charset=UTF-8")
    @POST("api/app/order/record/return")
    Observable<BaseResponse<Object>> submitGoodsBack(@Body GoodsBackParam req);

    /**
     * Confirms goods for a merchant with BusinessGoodsPassParam. Only the BaseResponse status is
     * typed in the reply.
     */
    @Headers("Content-type:application/json;charset=UTF-8")
    @POST("api/app/order/record/confirm")
    Observable<BaseResponse<Object>> submitGoodsPass(@Body BusinessGoodsPassParam req);

    // 订单核销
    @Headers("Content-type:application/json;charset=UTF-8")
    @POST("api/app/order/record/writeOff")
    Observable<BaseResponse<Object>> submitOrder(@Body MakeGoodsParam req);

    /**
     * Sends a multipart request with a named description part and two file parts.
     * MultipartBody.Part values carry their own part headers, so the caller names each file when
     * building them. The raw ResponseBody must be closed after it is read.
     */
    @Multipart
    @POST("upload")
    Call<ResponseBody> uploadMultipleFiles(@Part("description") RequestBody description,
                                           @Part MultipartBody.Part file1, @Part MultipartBody.Part file2);

    /**
     * The response is a raw ResponseBody and is not parsed into BaseResponse, so the subscriber
     * must read and close it. No JSON header is set because the multipart body supplies its own
     * content type and boundary.
     */
    @Multipart
    @POST("/system/appUpload/resource/v1")
    Observable<ResponseBody> uploadFile(@Part("description") RequestBody description,
                                        @Part MultipartBody.Part file);

    @GET
    @Streaming
    Observable<ResponseBody> updataAPK(@Url String url);

    /**
     * Returns a Call, not an Observable, so nothing is sent until the caller executes or enqueues
     * it. The String result needs a converter for String registered on the Retrofit instance.
     */
    @Headers("Content-type:application/json;charset=UTF-8")
    @POST("v2/book/reviews")
    Call<String> addReviews(@Body Reviews reviews);

    /**
     * A class nested in an interface is implicitly public and static, so it can be created without
     * an outer instance. It has no constructor, so the converter serializes whatever values the
     * caller assigned to the four public fields, and any it did not assign stay null.
     */
    class Reviews {
        public String book;
        public String title;
        public String content;
        /**
         * The rating is kept as text, not a number, so callers format it themselves before
         * assigning it.
         */
        public String rating;
    }
}
