/*
 * Screen that approves or rejects one or more work-back registrations. getData reads the id list
 * and the pass flag from the launching intent, and initView titles the screen by that flag. The
 * confirm button hands the remark to WorkBackAuditPresenter. On success the presenter calls
 * submitSuccess, which posts a WORK_BACK_SUBMIT event on EventBus and closes the screen. A remark
 * is required only when rejecting.
 */
package com.peldedor.worksheet.app.virus.workback.passorback;

import android.content.Intent;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.cg.baseproject.utils.ListUtils;
import com.cg.baseproject.utils.StringUtils;
import com.cg.baseproject.view.CountEditView;
import com.cg.baseproject.view.TagTextView;
import com.peldedor.worksheet.R;
import com.peldedor.worksheet.base.BaseActivity;
import com.peldedor.worksheet.common.model.EventBusTag;
import com.peldedor.worksheet.common.model.EventMessage;
import com.peldedor.worksheet.utils.EventUtils;
import com.peldedor.worksheet.utils.ToastUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 审核通过和驳回
 */

public class WorkBackAuditActivity extends BaseActivity<WorkBackAuditPresenter> implements IWorkBackAuditView {
    @BindView(R.id.tv_tab)
    TagTextView tabTV;
    @BindView(R.id.et_content)
    CountEditView countET;

    private boolean isPass;
    private List<Integer> backId;

    @Override
    protected WorkBackAuditPresenter createPresenter() {
        return new WorkBackAuditPresenter();
    }


    @Override
    protected boolean getData(Intent intent) {
        // The raw cast accepts any serializable value stored under back_id, so the sender must put
        // a list of Integer ids there.
        this.backId = (List) intent.getSerializableExtra("back_id");
        this.isPass = intent.getBooleanExtra("is_pass", false);
        // An empty id list makes getData report false to BaseActivity, since there would be
        // nothing to audit.
        return ListUtils.isNotEmpty(this.backId);
    }

    @Override
    protected void initView() {
        setTitleString(isPass ? "审核通过" : "审核驳回");
        // Only the reject label carries an asterisk, which setSpecifiedTextsColor highlights to
        // mark the remark as required.
        String tabName = isPass ? "审核说明" : "* 审核说明";
        tabTV.setSpecifiedTextsColor(tabName, "*");
    }

    @OnClick({R.id.tv_sure})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.tv_sure:
                //提交
                EventUtils.setEvent(this, "点击返程登记通过和不通过", this.isPass ? "通过" : "驳回");
                String countInfo = countET.getText();
                // Rejection needs a remark. Approval may be submitted with an empty one, which is
                // passed on unchanged.
                if (!this.isPass && StringUtils.isEmpty(countInfo)) {
                    ToastUtils.showShort("备注说明不能为空~");
                    return;
                }
                getPresenter().submit(this, this.backId, this.isPass, countInfo);
                break;
        }
    }

    @Override
    public void submitSuccess() {
        ToastUtils.showShort("提交成功~");
        // Posted before finish so that subscribers to WORK_BACK_SUBMIT learn of the decision even
        // though this screen closes.
        EventBus.getDefault().post(new EventMessage(EventBusTag.Virus.WORK_BACK_SUBMIT, true));
        finish();
    }

    @Override
    protected void execute() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_workback_audit;
    }


}
