/*
 * Screen for editing an order's task. On start it reads orderNo from the launching Intent, asks
 * ChangeTaskPresenter for the order detail, and fills two text fields and a picture grid from the
 * reply. Saving checks that both fields are non-empty, then hands the texts and grid pictures to
 * the presenter. On success it posts a refresh event on EventBus and closes. Pictures arrive
 * through onActivityResult in two steps: a first result is passed on for doodling, and the second
 * adds the edited image to the grid.
 */
package com.peldedor.worksheet.app.order.changetask;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.peldedor.worksheet.R;
import com.peldedor.worksheet.app.main.activity.ImageDoodleActivity;
import com.peldedor.worksheet.app.order.common.model.OrderDetailInfo;
import com.peldedor.worksheet.base.BaseActivity;
import com.peldedor.worksheet.common.model.EventBusTag;
import com.peldedor.worksheet.common.model.EventMessage;
import com.peldedor.worksheet.common.model.Picture;
import com.peldedor.worksheet.utils.ToastUtils;
import com.peldedor.worksheet.wigget.PicGridView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 修改任务
 */
public class ChangeTaskActivity extends BaseActivity<ChangeTaskPresenter> implements IChangeTaskView {


    @BindView(R.id.txt1)
    EditText txt1;
    @BindView(R.id.txt2)
    EditText txt2;
    @BindView(R.id.picView)
    PicGridView picGridView;

    private String orderNo;


    @OnClick(R.id.btn_save)
    public void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.btn_save:
                // Both checks run before the presenter is called, so an empty task or
                // supplementary field only shows a message and nothing is submitted.
                if (TextUtils.isEmpty(txt1.getText())) {
                    showMsg("请输入任务内容");
                    return;
                }
                if (TextUtils.isEmpty(txt2.getText())) {
                    showMsg("请输入补充内容");
                    return;
                }
                getPresenter().submit(this, orderNo, txt1.getText().toString(), txt2.getText().toString(), picGridView.getPicList());
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_modify_task;
    }

    @Override
    protected ChangeTaskPresenter createPresenter() {
        return new ChangeTaskPresenter();
    }

    @Override
    protected boolean getData(Intent intent) {
        Bundle bundle = getIntent().getExtras();

        // With no extras, orderNo stays null and only a message is shown, since both branches
        // reach the same return true.
        if (bundle != null) {
            orderNo = bundle.getString("orderNo");

        } else {
            showMsg("没有有效的订单号");
        }
        return true;
    }

    @Override
    protected void initView() {
        setTitleString("修改任务");
    }

    @Override
    protected void execute() {
        getPresenter().requestDetail(this, orderNo);
    }

    @Override
    public void requestDetailResult(OrderDetailInfo data) {
        txt1.setText(data.publicContent);
        txt2.setText(data.privateContent);
        // Each image URL is wrapped as a Picture so the server images fill the same grid that
        // later additions go into.
        List<Picture> list = new ArrayList<>();
        for (String item : data.imageHttpUrl) {
            list.add(new Picture(item, ""));
        }
        picGridView.setList(list);
    }

    @Override
    public void submitSuccess() {
        ToastUtils.showShort("保存成功");
        // Posts Refresh_List with true to every EventBus subscriber of that message before the
        // screen finishes.
        EventMessage eventMessage = new EventMessage<>(EventBusTag.Order.Refresh_List, true);
        EventBus.getDefault().post(eventMessage);
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result for request 10000 is forwarded to ImageDoodleActivity under request 10001. That
        // second result supplies the image path and name, and an empty path is ignored.
        if ((requestCode == 10000) && resultCode == RESULT_OK) {
            ImageDoodleActivity.DoodleImage(this, data, 10001);
        } else if ((requestCode == 10001) && resultCode == RESULT_OK) {
            String imgPath = data.getStringExtra("key_image_path");
            String imgName = data.getStringExtra("img_name");
            if (TextUtils.isEmpty(imgPath)) {
                return;
            }
            picGridView.setPicList(imgPath, imgName);
        }
    }
}
