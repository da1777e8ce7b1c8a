/*
 * This is the builder-manager audit screen for one order. The launching intent decides whether the
 * review is a return or a pass. A pass on an order that needs repair hours also collects a
 * responsible contractor and a deduction amount. The contractor arrives as a SELECT_BUILDER event
 * after the selection screen is opened. The remark, the amount and the photos are read at submit
 * time and handed to BuilderAuditPresenter. A successful result closes the screen and broadcasts
 * ASSIGN_BUILDER so the detail screen reloads.
 */
package com.peldedor.worksheet.app.order.buildingmgr.buildingaudit;

import android.content.Intent;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cg.baseproject.utils.StringUtils;
import com.cg.baseproject.view.CountEditView;
import com.peldedor.worksheet.R;
import com.peldedor.worksheet.app.order.buildingmgr.AssignBuildingJumpUtils;
import com.peldedor.worksheet.app.order.buildingmgr.selectbuilder.BuilderInfo;
import com.peldedor.worksheet.base.BaseActivity;
import com.peldedor.worksheet.common.model.EventBusTag;
import com.peldedor.worksheet.common.model.EventMessage;
import com.peldedor.worksheet.utils.ToastUtils;
import com.peldedor.worksheet.wigget.DecimalInputTextWatcher;
import com.peldedor.worksheet.wigget.PicGridView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 业主权益-建筑经理-待处理-分派-建筑经理审核-查看详情
 */
public class BuilderAuditActivity extends BaseActivity<BuilderAuditPresenter> implements IBuilderAuditView {

    @BindView(R.id.et_remark)
    CountEditView remarkET;
    @BindView(R.id.picView)
    PicGridView picGridView;
    @BindView(R.id.tv_zrdw)
    TextView tvZrdw;
    @BindView(R.id.ll_zrdw)
    LinearLayout llZrdw;
    @BindView(R.id.et_kcje)
    EditText etKcje;
    @BindView(R.id.ll_kcje)
    LinearLayout llKcje;

    /**
     * One request object is changed over the screen's life: getData sets orderNo and reviewStatus,
     * the event handler sets the contractor id, and submit sets the remark and the fee.
     */
    private AuditBuilderParam param = new AuditBuilderParam();

    private boolean isBack;
    private boolean needHourFlag;

    @Override
    protected BuilderAuditPresenter createPresenter() {
        return new BuilderAuditPresenter();
    }

    @Override
    protected boolean getData(Intent intent) {

        isBack = intent.getBooleanExtra("is_back", false);
        param.orderNo = intent.getStringExtra("orderNo");
        needHourFlag = intent.getBooleanExtra("need_hourflag", false);
        param.reviewStatus = isBack ? 13 : 14;

        // The result only reports whether a non-empty orderNo was supplied; is_back and
        // need_hourflag default to false when the extras are absent.
        if (StringUtils.isNotEmpty(param.orderNo)) {
            return true;
        }
        return false;
    }

    @Override
    protected void initView() {
        setTitleString("派单管理");

        // Return reviews never show the contractor and deduction rows. Pass reviews show them only
        // when needHourFlag is set, which is the same condition that makes them mandatory on
        // submit.
        if (isBack) {
            llZrdw.setVisibility(View.GONE);
            llKcje.setVisibility(View.GONE);
        } else {
            llZrdw.setVisibility(needHourFlag ? View.VISIBLE : View.GONE);
            llKcje.setVisibility(needHourFlag ? View.VISIBLE : View.GONE);
        }

        etKcje.addTextChangedListener(new DecimalInputTextWatcher(etKcje, 8, 2));
    }

    @Override
    protected void execute() {

    }

    /**
     * Both the contractor row and the submit button reach this handler through the view bindings.
     */
    @OnClick({R.id.ll_zrdw, R.id.tv_submit})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.ll_zrdw:
                // 选择责任维保单位
                AssignBuildingJumpUtils.jumpToSelectBuildierActivity(this, 1);
                break;
            case R.id.tv_submit:

                param.reviewRemark = remarkET.getText();
                String s = etKcje.getText().toString();

                // Validation applies only to a pass with needHourFlag. Returns, and passes without
                // it, go straight to submission with whatever contractor id and fee param already
                // holds.
                if (!isBack && needHourFlag) {
                    if (StringUtils.isEmpty(param.dutyBusContractorId) || StringUtils
                        .isEmpty(s)) {
                        ToastUtils.showShort("请输入完整信息");
                        return;
                    } else {
                        param.deductFee = s;
                    }
                }
                // The loading indicator stays up until submitResult calls dismissLoading, on
                // success or failure.
                showLoading();
                getPresenter().submitAudit(param, picGridView.getPicList());
                break;
        }
    }

    @Override
    public boolean isUseEventBus() {
        return true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveEvent(EventMessage msg) {
        // Only SELECT_BUILDER events are handled, and the payload must be a
        // BuilderInfo.ContractorListBean for the cast to succeed. The name is shown in the row
        // while the id goes into param.
        if (msg.code == EventBusTag.SELECT_BUILDER) {
            BuilderInfo.ContractorListBean entity = (BuilderInfo.ContractorListBean) msg.data;
            param.dutyBusContractorId = entity.busContractorId;
            tvZrdw.setText(entity.contractorName);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_builder_audit;
    }

    @Override
    public void submitResult(boolean result, String error) {

        dismissLoading();

        // finish runs before ASSIGN_BUILDER is posted, so the detail screen reloads as this one
        // closes. On failure the screen stays open and shows the message.
        if (result) {
            finish();
            EventBus.getDefault()
                .post(new EventMessage<>(EventBusTag.Order.ASSIGN_BUILDER, true));
        } else {
            ToastUtils.showShort(error);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results for request codes 10000 or 10001 that come back with RESULT_OK are passed
        // to picGridView.dealPhoto. Other results are dropped after the super call.
        if (requestCode == 10000 || requestCode == 10001) {
            if (resultCode == RESULT_OK) {
                picGridView.dealPhoto(requestCode, data);
            }
        }
    }
}
