/*
 * Lets the user pick a delay time, add a remark and pictures, and submit a delay request for one
 * work order. The order number comes from the launching Intent into the screen's ApplyTimeParam,
 * and the time picker fills its delayTime. The submit click copies the remark and hands the
 * picture list plus the param to ApplyTimePresenter. The presenter answers through submitResult,
 * which hides the loading state and shows the message; on success it also closes the screen and
 * posts an EventMessage tagged Refresh_Detail.
 */
package com.peldedor.worksheet.app.order.applytime.apply;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cg.baseproject.utils.DateUtils;
import com.cg.baseproject.utils.StringUtils;
import com.cg.baseproject.view.CountEditView;
import com.cg.baseproject.view.pickerview.TimePickerView;
import com.cg.baseproject.view.pickerview.builder.TimePickerBuilder;
import com.cg.baseproject.view.pickerview.listener.OnTimeSelectListener;
import com.peldedor.worksheet.R;
import com.peldedor.worksheet.base.BaseActivity;
import com.peldedor.worksheet.common.model.EventBusTag;
import com.peldedor.worksheet.common.model.EventMessage;
import com.peldedor.worksheet.utils.ToastUtils;
import com.peldedor.worksheet.wigget.PicGridView;

import java.util.Date;

import org.greenrobot.eventbus.EventBus;

/**
 * 申请延期
 */

public class ApplyTimeActivity extends BaseActivity<ApplyTimePresenter> implements IApplyTimeView {
    @BindView(R.id.picView)
    PicGridView picGridView;//图片控件
    @BindView(R.id.et_remark)
    CountEditView remarkET;
    @BindView(R.id.tv_time)
    TextView timeTV;

    /**
     * One request object is reused for the whole screen: each submit overwrites remark, and the
     * presenter writes the upload fields into it.
     */
    private ApplyTimeParam param = new ApplyTimeParam();
    private TimePickerView timePicker;

    @Override
    protected ApplyTimePresenter createPresenter() {
        return new ApplyTimePresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_apply_time;
    }

    @Override
    protected void execute() {

    }

    @Override
    protected boolean getData(Intent intent) {
        Bundle bundle = getIntent().getExtras();
        // With no extras, orderNo stays null; with extras but no such key, it becomes the empty
        // string.
        if (bundle != null) {
            param.orderNo = bundle.getString("orderNo", "");
        }
        return true;
    }


    @Override
    protected void initView() {
        setTitleString("申请延期");
        timePicker = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // The same moment is kept in two forms: delayTime gets the DateUtils.getDetailTime
                // string that is sent, while the label shows yyyy-MM-dd HH:mm:ss.
                param.delayTime = DateUtils.getDetailTime(date.getTime());
                timeTV.setText(DateUtils.format(date, "yyyy-MM-dd HH:mm:ss"));
            }
        }).setType(new boolean[]{true, true, true, true, true, true}).build();


    }

    @OnClick({R.id.tv_time, R.id.tv_submit})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.tv_time:
                timePicker.show();
                break;
            case R.id.tv_submit:
                param.remark = remarkET.getText();
                // Only the delay time is required; remark and pictures may be empty, and the
                // presenter skips uploading when the list is empty.
                if (StringUtils.isEmpty(param.delayTime)) {
                    ToastUtils.showShort("延期时间不能为空~");
                    return;
                }
                showLoading();
                getPresenter().submitApply(picGridView.getPicList(), param);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only these two request codes are passed to the picture grid, and only when the result is
        // RESULT_OK.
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
            //发送提交成功事件
            EventBus.getDefault().post(new EventMessage<>(EventBusTag.Order.Refresh_Detail, true));
        }
    }
}
