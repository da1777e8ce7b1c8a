/*
 * Returns a work order from re-inspection with a required reason and optional annotated pictures.
 * A result for request code 10000 opens the doodle screen with request code 10001, and that
 * screen's image path and name are added to the picture grid. Confirming checks the reason and
 * sends the order number, reason and grid pictures to BackPresenter. commitSuccess shows a toast,
 * posts a list-refresh event and closes the screen.
 */
package com.peldedor.worksheet.app.order.back;

import android.content.Intent;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.cg.baseproject.utils.StringUtils;
import com.peldedor.worksheet.R;
import com.peldedor.worksheet.app.main.activity.ImageDoodleActivity;
import com.peldedor.worksheet.base.BaseActivity;
import com.peldedor.worksheet.common.model.EventBusTag;
import com.peldedor.worksheet.common.model.EventMessage;
import com.peldedor.worksheet.utils.ToastUtils;
import com.peldedor.worksheet.wigget.PicGridView;

import org.greenrobot.eventbus.EventBus;

public class BackActivity extends BaseActivity<BackPresenter> implements IBackView {

    @BindView(R.id.picView)
    PicGridView picGridView;

    @BindView(R.id.et_reason)
    EditText reasonET;

    /**
     * Read in initView from the "ques_order" extra; null if the extra is absent.
     */
    private String orderNo;

    @OnClick({R.id.tv_sure})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.tv_sure:
                String reason = reasonET.getText().toString();
                // An empty reason stops the submission before any request is made.
                if (StringUtils.isEmpty(reason)) {
                    ToastUtils.showShort("退回原因不能为空~");
                    return;
                }
                // Pictures are passed as Picture objects; the presenter turns them into base64
                // strings.
                getPresenter().requestBack(BackActivity.this, orderNo, reason, picGridView.getPicList());
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Chains two results: the first result starts annotation, and the annotated result fills
        // the grid.
        if (requestCode == 10000 && resultCode == RESULT_OK) {
            // 弹出涂鸦界面
            ImageDoodleActivity.DoodleImage(this, data, 10001);
        } else if (requestCode == 10001 && resultCode == RESULT_OK) {
            String path = data.getStringExtra("key_image_path");
            String name = data.getStringExtra("img_name");
            // An empty path means no image came back, so the grid is left unchanged.
            if (TextUtils.isEmpty(path)) {
                return;
            }
            picGridView.setPicList(path, name);// 只是这样存一下 文件名称  和文件路径
        }
    }

    @Override
    protected boolean getData(Intent intent) {
        // No extras are parsed here; the order number is read in initView.
        return true;
    }

    @Override
    protected void initView() {
        setTitleString("复验退回");
        orderNo = getIntent().getStringExtra("ques_order");
    }

    @Override
    protected void execute() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_back;
    }

    @Override
    public BackPresenter createPresenter() {
        return new BackPresenter();
    }

    @Override
    public void commitSuccess() {
        ToastUtils.showShort("提交成功");
        // Uses the same refresh tag as the assign screen, so order lists reload after a return.
        EventBus.getDefault().post(new EventMessage<Boolean>(EventBusTag.Order.Refresh_List, true));
        finish();
    }
}
