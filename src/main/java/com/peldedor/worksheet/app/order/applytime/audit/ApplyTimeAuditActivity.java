/*
 * Collects an approve-or-reject decision, with an optional remark and pictures, for one delay
 * request and submits it through ApplyTimeAuditPresenter. The decision and the delay ID come from
 * the launching Intent, and the submit click adds the remark and picture list. On success,
 * submitResult closes the screen and posts an EventMessage tagged TIME_AUDIT.
 */
package com.peldedor.worksheet.app.order.applytime.audit;

import android.content.Intent;
import android.support.annotation.Nullable;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.cg.baseproject.view.CountEditView;
import com.peldedor.worksheet.R;
import com.peldedor.worksheet.base.BaseActivity;
import com.peldedor.worksheet.common.model.EventBusTag;
import com.peldedor.worksheet.common.model.EventMessage;
import com.peldedor.worksheet.utils.ToastUtils;
import com.peldedor.worksheet.wigget.PicGridView;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class ApplyTimeAuditActivity extends BaseActivity<ApplyTimeAuditPresenter> implements IApplyTimeAuditView {
    @BindView(R.id.picView)
    PicGridView picGridView;//图片控件
    @BindView(R.id.et_remark)
    CountEditView remarkET;

    private ApplyTimeAuditParam param = new ApplyTimeAuditParam();

    @Override
    protected ApplyTimeAuditPresenter createPresenter() {
        return new ApplyTimeAuditPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_apply_time_audit;
    }

    @Override
    protected void execute() {

    }

    @Override
    protected boolean getData(Intent intent) {
        // Missing extras fall back to false and to delay ID 0; either way, a one-element ID list
        // is sent.
        param.auditFlag = intent.getBooleanExtra("order_audit_state", false);
        param.delayIdSet = new ArrayList<>();
        param.delayIdSet.add(intent.getIntExtra("order_apply", 0));
        return true;
    }

    @Override
    protected void initView() {
        setTitleString("审核");
    }

    @OnClick({R.id.tv_submit})
    public void onViewClick(View view) {
        switch (view.getId()) {
            // No field is checked here, so an empty remark with no pictures is still submitted.
            case R.id.tv_submit:
                param.remark = remarkET.getText();
                showLoading();
                getPresenter().submitApply(picGridView.getPicList(), param);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only these two request codes with RESULT_OK are handed to the picture grid; other
        // results are ignored.
        if (requestCode == 10000 || requestCode == 10001) {
            if (resultCode == RESULT_OK) {
                picGridView.dealPhoto(requestCode, data);
            }
        }
    }

    @Override
    public void submitResult(boolean isSuccess, String msg) {
        dismissLoading();
        ToastUtils.showShort(msg);
        if (isSuccess) {
            finish();
            //发送审核成功事件
            EventBus.getDefault().post(new EventMessage<>(EventBusTag.Order.TIME_AUDIT, true));
        }
    }
}
