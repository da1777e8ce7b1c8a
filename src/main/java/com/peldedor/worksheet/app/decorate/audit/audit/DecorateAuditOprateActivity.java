/*
 * Screen where a reviewer audits one decoration request: it takes the decoration id from the
 * launching Intent, lets the user pick pass or reject, type a remark and attach photos, then hands
 * everything to DecorateAuditOpratePresenter.complete. The presenter calls back submitSuccess,
 * which hides the loading indicator and finishes the screen. A single DecorateAuditOprateParam
 * built in initView is shared by the picker callback and the submit click, and initView copies the
 * id read in getData, so it relies on getData having run first.
 */
package com.peldedor.worksheet.app.decorate.audit.audit;

import android.app.Activity;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cg.baseproject.utils.StringUtils;
import com.cg.baseproject.view.pickerview.OptionsPickerView;
import com.cg.baseproject.view.pickerview.builder.OptionsPickerBuilder;
import com.cg.baseproject.view.pickerview.listener.OnOptionsSelectListener;
import com.peldedor.worksheet.R;
import com.peldedor.worksheet.base.BaseActivity;
import com.peldedor.worksheet.common.model.Picture;
import com.peldedor.worksheet.utils.ToastUtils;
import com.peldedor.worksheet.wigget.PicGridView;

import java.util.ArrayList;
import java.util.List;

public class DecorateAuditOprateActivity extends BaseActivity<DecorateAuditOpratePresenter> implements IDecorateAuditOprateView {

    @BindView(R.id.tvAuditResult)
    TextView tvAuditResult;
    @BindView(R.id.etRemark)
    EditText etRemark;
    @BindView(R.id.pgvPic)
    PicGridView pgvPic;

    private String decorateId;//装修id
    private OptionsPickerView<String> optionsPickerView;

    private DecorateAuditOprateParam param;

    @Override
    protected boolean getData(Intent intent) {
        decorateId = intent.getStringExtra("decorateid");
        // False when the extra is missing or empty, for example when the screen is launched
        // without "decorateid".
        return StringUtils.isNotEmpty(decorateId);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_decorate_audit_oprate;
    }

    @Override
    protected DecorateAuditOpratePresenter createPresenter() {
        return new DecorateAuditOpratePresenter();
    }

    @Override
    protected void initView() {
        setTitleString("审核");

        param = new DecorateAuditOprateParam();
        param.decorateId = decorateId;
        // Default 0 matches the pre-filled label and index 0 of the picker list, so submitting
        // without opening the picker sends a pass.
        param.checkStatusCode=0;
        tvAuditResult.setText("审核通过");

        final List<String> optionsItems = new ArrayList<>();
        optionsPickerView = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // The picker index is used directly as the status code: choosing the second item
                // (index 1) sends 1, a reject, so the list must keep pass first and reject second.
                param.checkStatusCode = options1;
                tvAuditResult.setText(optionsItems.get(options1));
            }
        }).build();

        // The items are added after the listener is built; this works because the callback reads
        // the list only when a choice is made.
        optionsItems.add("审核通过");
        optionsItems.add("审核驳回");
        optionsPickerView.setPicker(optionsItems);
    }

    @Override
    protected void execute() {

    }

    @OnClick({R.id.llAuditResult, R.id.tvAudit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.llAuditResult://选择审核结果
                optionsPickerView.show();
                break;
            case R.id.tvAudit://审核
                // The presenter's submitSuccess callback or its upload-failure path dismisses this
                // loading indicator.
                showLoading();
                List<Picture> urls = pgvPic.getPicList();
                param.checkRemark = etRemark.getText().toString();
                getPresenter().complete(this, param, urls);
                break;
        }
    }

    //提交成功
    @Override
    public void submitSuccess() {
        dismissLoading();
        ToastUtils.showShort("提交成功");
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            // Only these two request codes are passed to the photo grid; every other result is
            // ignored here.
            if (requestCode == 10000 || requestCode == 10001) {
                pgvPic.dealPhoto(requestCode, data);
            }
        }
    }
}
