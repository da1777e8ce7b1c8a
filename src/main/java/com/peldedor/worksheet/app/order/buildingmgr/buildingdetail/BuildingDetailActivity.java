/*
 * Order detail screen for the building manager. It loads one order's detail by orderNo through
 * BuildingDetailPresenter and fills the work order, dispatch, operation record and rectification
 * sections from the response. The response also decides the toolbar menu and which pair of action
 * buttons appears. sendOrderFlag is kept in operateCode for the click handler, and needHourFlag
 * and fileList are kept for the follow-up screens. Pull-to-refresh, a COMPLETE_RECTIFY event and
 * an ASSIGN_BUILDER event each repeat the same request.
 */
package com.peldedor.worksheet.app.order.buildingmgr.buildingdetail;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cg.baseproject.refreshview.MaterialRefreshLayout;
import com.cg.baseproject.refreshview.MaterialRefreshListener;
import com.cg.baseproject.utils.DateUtils;
import com.cg.baseproject.utils.ListUtils;
import com.cg.baseproject.utils.StringUtils;
import com.peldedor.worksheet.R;
import com.peldedor.worksheet.app.order.buildingmgr.AssignBuildingJumpUtils;
import com.peldedor.worksheet.base.BaseActivity;
import com.peldedor.worksheet.common.model.EventBusTag;
import com.peldedor.worksheet.common.model.EventMessage;
import com.peldedor.worksheet.wigget.VerticalStepView;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 业主权益-建筑经理-待处理-派单 查看详情
 */
public class BuildingDetailActivity extends BaseActivity<BuildingDetailPresenter> implements IBuildingDetailView {

    @BindView(R.id.refreshView)
    MaterialRefreshLayout refreshLayout;
    // 建筑信息
    @BindView(R.id.tv_szwz)
    TextView szwzTV;
    @BindView(R.id.tv_bxbr)
    TextView bxbrTV;
    @BindView(R.id.tv_rwms)
    TextView rwmsTV;
    @BindView(R.id.tv_zgsx)
    TextView zgssTV;
    @BindView(R.id.tv_order_no)
    TextView orderNoTV;
    // 派单信息
    @BindView(R.id.ll_pdxx)
    LinearLayout pdxxLL;
    @BindView(R.id.tv_zrdw)
    TextView zrdwTV;
    @BindView(R.id.tv_pd_no)
    TextView pdNoTV;
    @BindView(R.id.tv_rwsm)
    TextView rwsmTV;
    @BindView(R.id.tv_pdsj)
    TextView pdsjTV;
    @BindView(R.id.tv_yysj)
    TextView yysjTV;
    // 操作记录
    @BindView(R.id.l_operator)
    LinearLayout operateRecordLL;
    @BindView(R.id.tv_left)
    TextView leftTV;
    @BindView(R.id.tv_right)
    TextView rightTV;
    @BindView(R.id.ll_operate)
    LinearLayout operateLL;
    // 整改信息
    @BindView(R.id.ll_zgxx)
    LinearLayout llZgxx;
    @BindView(R.id.tv_zgdw)
    TextView tvZgdw;
    @BindView(R.id.tv_zgr)
    TextView tvZgr;
    @BindView(R.id.tv_zgsj)
    TextView tvZgsj;
    @BindView(R.id.tv_gs)
    TextView tvGs;
    @BindView(R.id.tv_je)
    TextView tvJe;
    @BindView(R.id.tv_zgzrdw)
    TextView tvZGzrdw;
    @BindView(R.id.tv_kcje)
    TextView tvKcje;

    /**
     * File list from the last response, passed unchanged to the complete rectification screen; it
     * is null until a response arrives.
     */
    private ArrayList<String> fileList;

    /**
     * Holds only the orderNo for the detail request; the same object is reused by every reload.
     */
    private GetBuildingDetailParam param = new GetBuildingDetailParam();
    private String kfWorkOrderNo;
    private boolean needHourFlag;

    /**
     * Copy of the last sendOrderFlag. A value of 3 sends both buttons to the audit screen and any
     * other value sends them to the assign screen. It stays 0 before the first response.
     */
    private int operateCode = 0;

    @Override
    protected BuildingDetailPresenter createPresenter() {
        return new BuildingDetailPresenter();
    }

    @Override
    protected boolean getData(Intent intent) {
        // Reads orderNo from the extras bundle, defaulting to an empty string, and accepts the
        // launch only when the value is non-empty.
        Bundle bundle = intent.getExtras();
        param.orderNo = bundle.getString("orderNo", "");
        return StringUtils.isNotEmpty(param.orderNo);
    }

    @Override
    protected void initView() {
        setTitleString("派单管理");

        refreshLayout.setMaterialRefreshListener(new MaterialRefreshListener() {
            @Override
            public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
                // The refresh spinner is stopped at once rather than when data arrives; execute
                // then repeats the detail request with the same param.
                refreshLayout.finishRefresh();
                execute();
            }
        });
    }

    @Override
    protected void execute() {
        getPresenter().requestData(this, param);
    }

    @Override
    public void requestDataResult(GetBuildingDetailEntity data) {

        // A null response leaves every view and every stored field as it was.
        if (data != null) {

            // Only a true completeFlag shows the 完成整改 menu, whose click is handled in onMenuClick;
            // otherwise the menu is hidden.
            if (data.completeFlag == true) {
                setMenuString("完成整改");
            } else {
                setMenuVisible(false);
            }

            needHourFlag = data.needHourFlag;//是否需要维修工时
            // The cast requires data.fileList to be an ArrayList or null.
            fileList = (ArrayList<String>) data.fileList;//整改请求加的文件参数

            // When workOrderInfo is absent, the work order fields and kfWorkOrderNo keep their
            // previous values.
            if (data.workOrderInfo != null) {
                szwzTV.setText(StringUtils.nullToBar(data.workOrderInfo.location));//设备位置
                bxbrTV.setText(StringUtils.nullToBar(data.workOrderInfo.taskDesc));//报修标题
                rwmsTV.setText(StringUtils.nullToBar(data.workOrderInfo.taskRemark));//任务描述
                zgssTV.setText(DateUtils.getDetailTime(data.workOrderInfo.lastFinishTime));//整改时限
                orderNoTV.setText(StringUtils.nullToBar(data.workOrderInfo.kfWorkOrderNo));//工单号
                kfWorkOrderNo = data.workOrderInfo.kfWorkOrderNo;//工单号
            }

            if (data.orderSendInfo == null) {
                // 说明没有派单信息
                pdxxLL.setVisibility(View.GONE);
            } else {
                pdxxLL.setVisibility(View.VISIBLE);
                zrdwTV.setText(StringUtils.nullToBar(data.orderSendInfo.orderSendPost));//责任单位
                pdNoTV.setText(StringUtils.nullToBar(data.orderSendInfo.sendOrderNo));//派单号
                rwsmTV.setText(StringUtils.nullToBar(data.orderSendInfo.taskRemark));//任务描述
                pdsjTV.setText(DateUtils.getDetailTime(data.orderSendInfo.createTime));//派单时间
                yysjTV.setText(DateUtils.getDetailTime(data.orderSendInfo.scheduleTime));//预约时间
            }

            // The step view is rebuilt from scratch for each non-empty list. An empty or null list
            // leaves any views already in the container untouched.
            if (ListUtils.isNotEmpty(data.operateList)) {
                operateRecordLL.removeAllViews();
                VerticalStepView stepView = new VerticalStepView(this);
                stepView.setList(data.operateList);
                operateRecordLL.addView(stepView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            }

            // For example, flag 2 shows 转派第三方 and 转派维保单位 and later clicks open the assign screen.
            // Flag 3 shows 退回 and 通过 and clicks open the audit screen. A flag of 0 or any other
            // value hides the buttons.
            operateCode = data.sendOrderFlag;
            if (data.sendOrderFlag == 1) {
                // 显示派单第三方与派单维保单位
                operateLL.setVisibility(View.VISIBLE);
                leftTV.setText("派单第三方");
                rightTV.setText("派单维保单位");
            } else if (data.sendOrderFlag == 2) {
                //是否显示转派第三方与转派维保单位
                operateLL.setVisibility(View.VISIBLE);
                leftTV.setText("转派第三方");
                rightTV.setText("转派维保单位");
            } else if (data.sendOrderFlag == 3) {
                // 显示 退回或通过
                operateLL.setVisibility(View.VISIBLE);
                leftTV.setText("退回");
                rightTV.setText("通过");
            } else {
                operateLL.setVisibility(View.GONE);
            }

            // 整改信息
            if (data.kfContractorInfo != null) {
                llZgxx.setVisibility(View.VISIBLE);
                tvZgdw.setText(StringUtils.nullToBar(data.kfContractorInfo.busContractorName));
                tvZgr.setText(StringUtils.nullToBar(data.kfContractorInfo.busUserName));
                tvZgsj.setText(DateUtils.getDetailTime(data.kfContractorInfo.finishTime));
                tvGs.setText(StringUtils.nullToBar(data.kfContractorInfo.manHour) + "小时");
                tvJe.setText(StringUtils.nullToBar(data.kfContractorInfo.fee) + "元");
                tvZGzrdw.setText(StringUtils.nullToBar(data.kfContractorInfo.dutyworkname));
                tvKcje.setText(StringUtils.nullToBar(data.kfContractorInfo.deductFee) + "元");
            }


        }

    }

    @OnClick({R.id.tv_left, R.id.tv_right})
    public void onViewClick(View view) {
        switch (view.getId()) {

            case R.id.tv_left:

                // The left button passes true and the right button passes false to whichever
                // screen operateCode selects; with code 3, the needHourFlag from the last response
                // is also passed to the audit screen.
                if (operateCode == 3) {
                    // 3.代表审核退回或审核是否通过
                    AssignBuildingJumpUtils.jumpToBuilderAuditActivity
                        (this, true, needHourFlag, param.orderNo);
                } else {
                    AssignBuildingJumpUtils
                        .jumpToAssignBuildingActivity(this, true, param.orderNo);
                }

                break;
            case R.id.tv_right:

                if (operateCode == 3) {
                    // 3.代表审核退回或审核是否通过
                    AssignBuildingJumpUtils.jumpToBuilderAuditActivity
                        (this, false, needHourFlag, param.orderNo);
                } else {
                    AssignBuildingJumpUtils
                        .jumpToAssignBuildingActivity(this, false, param.orderNo);
                }

                break;
        }
    }

    @Override
    public void onMenuClick() {
        super.onMenuClick();
        // Passes the orderNo, needHourFlag and fileList stored by the last requestDataResult;
        // before any response these are false and null.
        AssignBuildingJumpUtils
            .jumpToCompleteRectificationActivity(this, param.orderNo, needHourFlag, fileList);
    }

    @Override
    public boolean isUseEventBus() {
        return true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveEvent(EventMessage msg) {

        // Both events trigger the same reload on the main thread. ASSIGN_BUILDER is posted by
        // BuilderAuditActivity after a successful submit, so the buttons and records shown here
        // reflect the new state.
        if (msg.code == EventBusTag.Order.COMPLETE_RECTIFY) {
            execute();
        } else if (msg.code == EventBusTag.Order.ASSIGN_BUILDER) {
            // 审核提交之后的通知
            execute();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_building_detail;
    }
}
