/*
 * Screen for dispatching an order to a contractor. It loads a default schedule time, lets the user
 * pick a contractor on another screen and a date-time in a picker, and collects a remark and
 * photos. All chosen values build up in one AssignBuilderParam, which the save click validates and
 * hands to AssignBuilderPresenter with the photo list. The contractor choice returns as an
 * EventBus event and photo results pass through onActivityResult into the picture grid. The
 * presenter answers through requestConditionResult and assignBuilderResult.
 */
package com.peldedor.worksheet.app.order.buildingmgr.assignbuilder;

import android.content.Intent;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cg.baseproject.utils.DateUtils;
import com.cg.baseproject.view.CountEditView;
import com.cg.baseproject.view.pickerview.TimePickerView;
import com.cg.baseproject.view.pickerview.builder.TimePickerBuilder;
import com.cg.baseproject.view.pickerview.listener.OnTimeSelectListener;
import com.peldedor.worksheet.R;
import com.peldedor.worksheet.app.order.buildingmgr.AssignBuildingJumpUtils;
import com.peldedor.worksheet.app.order.buildingmgr.selectbuilder.BuilderInfo;
import com.peldedor.worksheet.base.BaseActivity;
import com.peldedor.worksheet.common.model.EventBusTag;
import com.peldedor.worksheet.common.model.EventMessage;
import com.peldedor.worksheet.httpparam.AssignBuilderParam;
import com.peldedor.worksheet.utils.ToastUtils;
import com.peldedor.worksheet.wigget.PicGridView;

import java.util.Date;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 类描述：工单-派单承建商
 */
public class AssignBuilderActivity extends BaseActivity<AssignBuilderPresenter> implements IAssignBuilderView {

    @Override
    protected AssignBuilderPresenter createPresenter() {
        return new AssignBuilderPresenter();
    }

    @BindView(R.id.picView)
    PicGridView picGridView;
    @BindView(R.id.txt_memo)
    CountEditView remarkET;
    private TimePickerView timePickerView;
    @BindView(R.id.txt_appointmentTime)
    TextView timeTV;
    @BindView(R.id.txt_contractor)
    TextView zrdwTV;

    /**
     * Request body filled across callbacks: orderNo in getData, scheduleTime from the server or
     * the picker, busContractorId from the selection event, and the remark on save.
     */
    private AssignBuilderParam param = new AssignBuilderParam();
    private boolean isOther = false;
    private String orderNo;


    @Override
    protected boolean getData(Intent intent) {
        isOther = intent.getBooleanExtra("is_other", false);
        orderNo = intent.getStringExtra("orderNo");

        param.orderNo = intent.getStringExtra("orderNo");

        // Returns false when the intent has no orderNo; orderNo and param.orderNo both come from
        // the same extra.
        return orderNo != null;
    }

    @Override
    protected void initView() {
        setTitleString("派单承建商");

        timePickerView = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // Stored as epoch milliseconds, while the label shows the same moment formatted to
                // the second.
                param.scheduleTime = date.getTime();

                timeTV.setText(DateUtils.format(date, "yyyy-MM-dd HH:mm:ss"));
            }
        }).setType(new boolean[]{true, true, true, true, true, true}).build();
    }

    @Override
    protected void execute() {
        getPresenter().requestAssignBuilderCondition(this, orderNo);
    }

    @OnClick({R.id.txt_contractor, R.id.txt_appointmentTime, R.id.btn_save})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.txt_contractor:
                // The contractor list opens with builder_type 792 when isOther is set and 791
                // otherwise. The pick comes back through onReceiveEvent.
                AssignBuildingJumpUtils.jumpToSelectBuildierActivity(this, isOther ? 792 : 791);
                break;
            case R.id.txt_appointmentTime:
                timePickerView.show();
                break;
            case R.id.btn_save:
                // The remark is copied before validation, so it stays in param even when the
                // checks below stop the save.
                param.contractorSendRemark = remarkET.getText();

                // Zero is treated as no contractor chosen.
                if (param.busContractorId == 0) {
                    showMsg("请选择责任单位");
                    return;
                }
                // The time check reads the label, which is filled by the picker or by a non-zero
                // server schedule time.
                if (TextUtils.isEmpty(timeTV.getText())) {
                    showMsg("请选择预约时间");
                    return;
                }

                // Loading shown here is dismissed by assignBuilderResult, or by the presenter if
                // the photo upload fails.
                showLoading();
                getPresenter().assignBuilder(param, picGridView.getPicList());
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results for these two request codes with RESULT_OK reach the picture grid.
        if ((requestCode == 10000 || requestCode == 10001) && resultCode == RESULT_OK) {
            picGridView.dealPhoto(requestCode, data);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_dispatch_builder;
    }


    @Override
    public boolean isUseEventBus() {
        return true;
    }

    @Override
    public void requestConditionResult(boolean success, AssignBuilderConditionInfo data) {
        if (data == null) {
            ToastUtils.showShort("初始数据为空~");
            return;
        }
        // A zero schedule time leaves both the param and the label untouched, so the user must
        // pick one.
        if (data.scheduleTime != 0) {
            param.scheduleTime = data.scheduleTime;
            timeTV.setText(DateUtils.format(data.scheduleTime, "yyyy-MM-dd"));
        }
    }

    @Override
    public void assignBuilderResult(boolean success, String msg) {
        dismissLoading();
        if (success) {
            // On success the screen closes and an ASSIGN_BUILDER event is posted; the toast with
            // msg shows in both cases.
            finish();

            EventBus.getDefault().post(new EventMessage<>(EventBusTag.Order.ASSIGN_BUILDER, true));
        }
        ToastUtils.showShort(msg);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveEvent(EventMessage msg) {
        switch (msg.code) {
            case EventBusTag.SELECT_BUILDER:
                // The payload is cast without a check, so a SELECT_BUILDER event must carry a
                // BuilderInfo.ContractorListBean.
                BuilderInfo.ContractorListBean info = (BuilderInfo.ContractorListBean) msg.data;

                param.busContractorId = info.busContractorId;
                zrdwTV.setText(info.contractorName);
                break;
        }
    }
}
