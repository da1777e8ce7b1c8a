/*
 * Shows one time-extension request and lets the user open the audit screen to pass or reject it.
 * getData reads the request id from the intent, and execute asks the presenter to load the detail.
 * The presenter calls requestDataResult, which fills the bound views and toggles between the
 * action buttons and the audit result. A pull-to-refresh or an incoming TIME_AUDIT event repeats
 * the same request with the same id.
 */
package com.peldedor.worksheet.app.order.applytime.detail;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cg.baseproject.refreshview.MaterialRefreshLayout;
import com.cg.baseproject.refreshview.MaterialRefreshListener;
import com.cg.baseproject.utils.DateUtils;
import com.cg.baseproject.utils.StringUtils;
import com.cg.baseproject.view.ImageGridView;
import com.peldedor.worksheet.R;
import com.peldedor.worksheet.app.order.applytime.ApplyTimeJumpUtils;
import com.peldedor.worksheet.base.BaseActivity;
import com.peldedor.worksheet.common.model.EventBusTag;
import com.peldedor.worksheet.common.model.EventMessage;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AuditApplyTimeDetailActivity extends BaseActivity<AuditApplyTimeDetailPresenter> implements IApplyTimeAuditDetailView {
    @BindView(R.id.tv_order_no)
    TextView orderNoTV;
    @BindView(R.id.tv_location)
    TextView locationTV;
    @BindView(R.id.tv_content)
    TextView contentTV;
    @BindView(R.id.tv_desc)
    TextView descTV;
    @BindView(R.id.tv_apply_name)
    TextView applyNameTV;
    @BindView(R.id.tv_apply_time)
    TextView applyTimeTV;
    @BindView(R.id.tv_sqyq_time)
    TextView applyYQTimeTV;
    @BindView(R.id.tv_sqyq_remark)
    TextView applyYQRemarkTV;
    @BindView(R.id.tv_audit_name)
    TextView auditNameTV;
    @BindView(R.id.tv_audit_state)
    TextView auditStateTV;
    @BindView(R.id.tv_audit_remark)
    TextView auditRemarkTV;
    @BindView(R.id.tv_audit_time)
    TextView auditTimeTV;
    @BindView(R.id.grid_apply)
    ImageGridView applyGridView;
    @BindView(R.id.grid_audit)
    ImageGridView auditGridView;
    @BindView(R.id.ll_audit)
    LinearLayout auditLL;
    @BindView(R.id.ll_operate)
    LinearLayout operateLL;

    @BindView(R.id.refresh)
    MaterialRefreshLayout refreshLayout;

    /**
     * This is the key for every detail request and is forwarded to the audit screen from both
     * buttons.
     */
    private int applyId;
    private int auditState;

    @Override
    protected AuditApplyTimeDetailPresenter createPresenter() {
        return new AuditApplyTimeDetailPresenter();
    }

    @Override
    protected boolean getData(Intent intent) {
        // The default of 0 doubles as "missing". An intent without "order_apply", or with 0, makes
        // getData return false.
        applyId = intent.getIntExtra("order_apply", 0);
        auditState = intent.getIntExtra("order_audit_state", 0);
        return applyId != 0;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_audit_apply_time_detail;
    }

    @Override
    protected void initView() {
        setTitleString("详情");
        refreshLayout.setMaterialRefreshListener(new MaterialRefreshListener() {
            @Override
            public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
                // The spinner is closed right away, before the reload is issued. So it does not
                // wait for the response.
                refreshLayout.finishRefresh();
                execute();
            }
        });
    }

    @Override
    protected void execute() {
        getPresenter().requestData(this, applyId);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveEvent(EventMessage msg) {
        // Only TIME_AUDIT messages trigger a reload; other codes are ignored. Delivery is on the
        // main thread, so the presenter call and any later view updates stay on it.
        if (msg.code == EventBusTag.Order.TIME_AUDIT) {
            getPresenter().requestData(this, applyId);
        }
    }


    @Override
    public void requestDataResult(ApplyTimeDetailEntity entity) {
        // A null entity leaves every view as it was. The presenter already filters null before
        // calling this.
        if (entity != null) {

            //auditStatusCode:1251 显示审核按钮
            //auditStatusCode:其他  显示审核结果
            if (entity.auditStatusCode == 1251){
                auditLL.setVisibility(View.GONE);
                operateLL.setVisibility(View.VISIBLE);
            }else{
                auditLL.setVisibility(View.VISIBLE);
                operateLL.setVisibility(View.GONE);
            }

            // Each section is filled only when its bean is present. When a bean is absent after a
            // refresh, its views keep the text from the previous load. Strings go through
            // StringUtils.nullToBar, and times are formatted even when the field is 0.
            if (entity.workOrderInfo != null) {
                orderNoTV.setText(StringUtils.nullToBar(entity.workOrderInfo.kfWorkOrderNo));
                locationTV.setText(StringUtils.nullToBar(entity.workOrderInfo.location));
                contentTV.setText(StringUtils.nullToBar(entity.workOrderInfo.taskDesc));
                descTV.setText(StringUtils.nullToBar(entity.workOrderInfo.taskRemark));
            }

            if (entity.kfWorkOrderDelayVO != null) {
                applyNameTV.setText(StringUtils.nullToBar(entity.kfWorkOrderDelayVO.operateName));
                applyTimeTV.setText(DateUtils.getDetailTime(entity.kfWorkOrderDelayVO.operateTime));
                applyYQTimeTV.setText(DateUtils.getDetailTime(entity.kfWorkOrderDelayVO.delayTime));
                applyYQRemarkTV.setText(StringUtils.nullToBar(entity.kfWorkOrderDelayVO.remark));
                // The extension's attachments are handed to the image grid. The audit's
                // attachments below go to a separate grid.
                applyGridView.setImageList(entity.kfWorkOrderDelayVO.fileList);
            }

            if (entity.kfWorkOrderDelayAuditVO != null) {
                auditNameTV.setText(StringUtils.nullToBar(entity.kfWorkOrderDelayAuditVO.auditUserName));
                auditStateTV.setText(StringUtils.nullToBar(entity.kfWorkOrderDelayAuditVO.auditResult));
                auditRemarkTV.setText(StringUtils.nullToBar(entity.kfWorkOrderDelayAuditVO.remark));
                auditTimeTV.setText(DateUtils.getDetailTime(entity.kfWorkOrderDelayAuditVO.auditTime));
                auditGridView.setImageList(entity.kfWorkOrderDelayAuditVO.fileList);
            }


        }
    }

    /**
     * Returning true opts this screen into EventBus delivery. onReceiveEvent depends on it.
     */
    @Override
    public boolean isUseEventBus() {
        return true;
    }

    /**
     * Both buttons open the same audit screen with applyId. tv_pass passes true and tv_back passes
     * false.
     */
    @OnClick({R.id.tv_back, R.id.tv_pass})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.tv_pass:
                ApplyTimeJumpUtils.jumpToAuditApplyTimeAuditActivity(this,applyId,true);
                break;
            case R.id.tv_back:
                ApplyTimeJumpUtils.jumpToAuditApplyTimeAuditActivity(this,applyId,false);
                break;
        }
    }
}
