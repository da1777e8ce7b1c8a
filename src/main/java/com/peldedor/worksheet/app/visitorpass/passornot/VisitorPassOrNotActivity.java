/*
 * Screen that collects the written reason for allowing or refusing a visitor pass. getData reads
 * the decision type and the guest licence id from the intent, and initView labels the screen by
 * that type. The confirm button sends the remark through VisitorPassOrNotPresenter. submitResult
 * then posts VISITOR_PASS_OR_NOT on EventBus and closes the screen. A remark is required for both
 * decisions.
 */
package com.peldedor.worksheet.app.visitorpass.passornot;

import android.content.Intent;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.cg.baseproject.utils.StringUtils;
import com.cg.baseproject.view.CountEditView;
import com.cg.baseproject.view.TagTextView;
import com.peldedor.worksheet.R;
import com.peldedor.worksheet.app.visitorpass.passresult.VisitorPassType;
import com.peldedor.worksheet.base.BaseActivity;
import com.peldedor.worksheet.common.model.EventBusTag;
import com.peldedor.worksheet.common.model.EventMessage;
import com.peldedor.worksheet.utils.ToastUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * 放行说明
 */

public class VisitorPassOrNotActivity extends BaseActivity<VisitorPassOrNotPresenter> implements IVisitorPassOrNotView {

    @BindView(R.id.edit_remark)
    CountEditView remarkET;
    @BindView(R.id.tv_title)
    TagTextView titleTV;

    private VisitorPassType passType;
    private long guestLicensesId;

    @Override
    protected boolean getData(Intent intent) {
        passType = (VisitorPassType) intent.getSerializableExtra("visitor_pass_type");
        // -1 marks a missing id, so a real id of -1 would also be refused.
        guestLicensesId = intent.getLongExtra("visitor_pass_info", -1);
        // Both extras must be present for the screen to proceed.
        // VisitorPassJumpUtils.jumpToVisitorPassOrNotActivity supplies them.
        return null != passType && -1 != guestLicensesId;
    }

    @Override
    protected void initView() {
        // Any type other than Pass is treated as a refusal, here and in the hint and label below.
        setTitleString(passType == VisitorPassType.Pass ? "放行说明" : "拒绝放行");
        remarkET.setHintText(passType == VisitorPassType.Pass ? "请输入放行说明" : "请输入拒绝放行");
        // The asterisk is coloured red for either type, since the remark is always required.
        titleTV.setSpecifiedTextsColor(passType == VisitorPassType.Pass ? "* 放行说明" : "* 拒绝放行", "*", getResources().getColor(R.color.red));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_visitor_passornot;
    }


    @Override
    protected void execute() {

    }

    @OnClick({R.id.tv_sure})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.tv_sure:
                String countInfo = remarkET.getText();
                // Unlike the work-back audit, an empty remark is rejected whatever the decision
                // type.
                if (StringUtils.isEmpty(countInfo)) {
                    ToastUtils.showShort("说明不能为空~");
                    return;
                }
                getPresenter().submitVisitorPass(this, passType, guestLicensesId, countInfo);
                break;
        }
    }

    @Override
    public void submitResult() {
        // The event is posted before the toast and finish, so subscribers hear of the decision
        // even though this screen closes.
        EventBus.getDefault().post(new EventMessage(EventBusTag.VISITOR_PASS_OR_NOT, true));
        ToastUtils.showShort("提交成功~");
        finish();
    }

    @Override
    protected VisitorPassOrNotPresenter createPresenter() {
        return new VisitorPassOrNotPresenter();
    }
}
