/*
 * Screen where an auditor approves or rejects one material application, optionally adding a remark
 * and photos. The audit type and application id come from the launching intent and fix the title
 * and whether the tag is shown. Tapping confirm validates the input, shows a loading state and
 * hands everything to the presenter. passResult then hides the loading state, shows a toast and,
 * on success, broadcasts a refresh event and closes the screen.
 */
package com.peldedor.worksheet.app.material.materilaudit.passornotaudit;

import android.content.Intent;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cg.baseproject.utils.StringUtils;
import com.cg.baseproject.view.CountEditView;
import com.peldedor.worksheet.R;
import com.peldedor.worksheet.app.main.activity.ImageDoodleActivity;
import com.peldedor.worksheet.app.material.model.AuditState;
import com.peldedor.worksheet.base.BaseActivity;
import com.peldedor.worksheet.common.model.EventBusTag;
import com.peldedor.worksheet.common.model.EventMessage;
import com.peldedor.worksheet.utils.EventUtils;
import com.peldedor.worksheet.utils.ToastUtils;
import com.peldedor.worksheet.wigget.PicGridView;

import org.greenrobot.eventbus.EventBus;

/**
 * 通过或者驳回物料申请审核
 */
public class PassOrNotMaterialAuditActivity extends BaseActivity<PassMaterialAuditPresenter> implements IPassMaterialAuditView {


    @BindView(R.id.et_remark)
    CountEditView remarkET;
    @BindView(R.id.picView)
    PicGridView picGridView;
    @BindView(R.id.tv_tag)
    TextView tagTV;

    private long kfMaterialApplyId;
    private int auditType;//1098 审核通过 1099 审核驳回
    private String recordName;//录音名称
    /**
     * Passed to the presenter with recordName. When it is empty and no pictures are chosen, no
     * upload happens.
     */
    private String recordPath;

    @Override
    protected PassMaterialAuditPresenter createPresenter() {
        return new PassMaterialAuditPresenter();
    }

    @Override
    protected boolean getData(Intent intent) {
        // A missing extra leaves the type at -1.
        auditType = intent.getIntExtra("material_audit_type", -1);
        kfMaterialApplyId = intent.getLongExtra("material_audit_id", -1);

        // Only the application id is checked here. A missing id, read as -1, makes this report the
        // intent as unusable.
        return kfMaterialApplyId != -1;
    }


    @Override
    protected void initView() {
        // Any type other than the pass id, including the -1 default, gets the reject title and a
        // visible tag.
        setTitleString(auditType == AuditState.Audit_Pass.getId() ? "审核通过" : "审核驳回");
        tagTV.setVisibility(auditType == AuditState.Audit_Pass.getId() ? View.GONE : View.VISIBLE);

    }

    @Override
    protected void execute() {

    }


    @OnClick({R.id.tv_sure})
    public void onViewClick(View view) {
        if (view.getId() == R.id.tv_sure) {  //提交审核
            // The event is logged before validation, so a rejected empty remark is still logged.
            EventUtils.setEvent(this, "审核物料通过或者驳回", auditType + "");
            final String remark = remarkET.getText();
            // Only rejections require a remark, so an approval may go through with an empty one.
            if (auditType == AuditState.Audit_Not_Pass.getId() && StringUtils.isEmpty(remark)) {
                ToastUtils.showShort("审核说明不能为空~");
                return;
            }
            // The loading state is paired with dismissLoading in passResult, which every presenter
            // outcome calls.
            showLoading();
            getPresenter().submitAudit(this, auditType, kfMaterialApplyId,
                    remark, recordName, recordPath, picGridView.getPicList());
        }
    }

    @Override
    public void passResult(boolean isSuccess, String message) {
        // Runs for both outcomes. On failure the screen stays open so the user can retry.
        dismissLoading();
        ToastUtils.showShort(isSuccess ? "提交成功~" : "提交失败,失败原因：" + message);

        if (isSuccess) {  //保存成功刷新物料列表
            // Other screens listening for this tag can reload the material list before this one
            // finishes.
            EventBus.getDefault().post(new EventMessage<Object>(EventBusTag.AUDIT_MATERIAL_SUCCESS,
                    true));
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A photo taken under request 10000 is passed on to the doodle screen, whose result comes
        // back as 10001.
        if (requestCode == 10000 && resultCode == RESULT_OK) {  //拍照返回
            ImageDoodleActivity.DoodleImage(this, data, 10001);
        } else if (requestCode == 10001 && resultCode == RESULT_OK) {
            String pathKey = data.getStringExtra("key_image_path");
            String imgName = data.getStringExtra("img_name");
            // A doodle result without an image path adds nothing to the grid.
            if (TextUtils.isEmpty(pathKey)) {
                return;
            }
            picGridView.setPicList(pathKey, imgName);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_passornot_material;
    }

}
