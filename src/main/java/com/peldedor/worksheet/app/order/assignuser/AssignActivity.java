/*
 * Lets the user pick an implementing owner and a deadline for one work order and save the
 * assignment. getData stores the order number, initView builds the date picker, and execute asks
 * AssignUserPresenter for the screen data, which comes back in requestResult with the candidate
 * list and server defaults. The chosen user arrives as an EventBus event tagged with request code
 * 102, and the picked date comes from the picker callback. All of these write into the shared
 * assignParam, which the save button checks and sends. On success a list-refresh event is posted
 * and the screen closes.
 */
package com.peldedor.worksheet.app.order.assignuser;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cg.baseproject.utils.DateUtils;
import com.cg.baseproject.utils.ListUtils;
import com.cg.baseproject.view.pickerview.TimePickerView;
import com.cg.baseproject.view.pickerview.builder.TimePickerBuilder;
import com.cg.baseproject.view.pickerview.listener.OnTimeSelectListener;
import com.peldedor.worksheet.R;
import com.peldedor.worksheet.app.JumpUtils;
import com.peldedor.worksheet.app.backlog.entity.Organ;
import com.peldedor.worksheet.app.order.common.model.PrincipalUserEnt;
import com.peldedor.worksheet.app.selectuser.SelectBean;
import com.peldedor.worksheet.base.BaseActivity;
import com.peldedor.worksheet.common.model.EventBusTag;
import com.peldedor.worksheet.common.model.EventMessage;
import com.peldedor.worksheet.httpparam.SaveAssignParam;
import com.peldedor.worksheet.utils.ToastUtils;

import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 指派实施负责人界面
 */

public class AssignActivity extends BaseActivity<AssignUserPresenter> implements IAssignUserView {

    @BindView(R.id.txt_selectassign)
    TextView txtSelectassign; // 选择指派人
    @BindView(R.id.txt_assigndate)
    TextView txtAssigndate; // 选择处理时限
    @BindView(R.id.txt_memo)
    EditText txtMemo;//备注

    /**
     * Stays null if the intent has no extras, and is then passed as is to requestData in execute.
     */
    private String orderNo;
    /**
     * Candidates from the server; null until requestResult runs, so an early tap on the selector
     * only shows the toast.
     */
    private List<Organ> userList;

    private TimePickerView timePicker;

    /**
     * Filled over the screen's life: orderNo in getData, busUserId and lastFinishTime from the
     * server or the user, and remark only at save time.
     */
    SaveAssignParam assignParam = new SaveAssignParam();


    /**
     * All six type flags are on, matching the yyyy-MM-dd HH:mm:ss text written to the label; the
     * picked date is stored as epoch milliseconds.
     */
    private void initPicker() {
        timePicker = new TimePickerBuilder(AssignActivity.this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                assignParam.lastFinishTime = date.getTime();
                txtAssigndate.setText(DateUtils.format(date, "yyyy-MM-dd HH:mm:ss"));
            }
        }).setType(new boolean[]{true, true, true, true, true, true}).build();
    }

    @OnClick({R.id.txt_selectassign, R.id.txt_assigndate, R.id.btn_save})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.txt_selectassign://选择实施负责人
                if (ListUtils.isNotEmpty(userList)) {
                    // 102 is the type that onReceiveEvent checks; the chosen user comes back
                    // through EventBus, not onActivityResult.
                    JumpUtils.jumpToSelectUserActivity(AssignActivity.this, userList, 102);
                } else
                    ToastUtils.showShort("选择人员为空~请打开重试");
                break;
            case R.id.txt_assigndate://选择处理时限
                timePicker.show();
                break;
            case R.id.btn_save:
                // A busUserId of 0 means no owner; requestResult may already set a server default,
                // so saving can succeed without opening the selector.
                if (assignParam.busUserId == 0) { // 指派实施负责人
                    showMsg("请选择实施负责人");
                    return;
                } else if (TextUtils.isEmpty(txtAssigndate.getText().toString())) { // 指派处理时限
                    showMsg("请选择处理时限");
                    return;
                } else {
                    // The remark is read only here, so edits after saving are not sent.
                    assignParam.remark = txtMemo.getText().toString(); // 备注
                    getPresenter().saveAssign(AssignActivity.this, assignParam);
                }
                break;
        }
    }

    @Override
    protected AssignUserPresenter createPresenter() {
        return new AssignUserPresenter();
    }

    @Override
    protected boolean getData(Intent intent) {
        Bundle bundle = intent.getExtras();
        if (bundle != null) {
            // Falls back to "" when the key is missing but a bundle exists.
            orderNo = bundle.getString("orderNo", "");// 工单编号
            assignParam.orderNo = orderNo;
        }
        // Always true, so a missing order number never stops the screen from opening.
        return true;
    }

    @Override
    protected void initView() {
        setTitleString("指派实施负责⼈");
        initPicker();
    }

    @Override
    protected void execute() {
        getPresenter().requestData(AssignActivity.this, orderNo); // 获取指派实施负责人界面数据
    }

    @Override
    public boolean isUseEventBus() {
        return true;
    }

    /**
     * Runs on the main thread because it updates a TextView; it relies on isUseEventBus returning
     * true.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveEvent(EventMessage message) {
        if (message.code == EventBusTag.SELECT_USER_SUCCESS) {
            SelectBean bean = (SelectBean) message.data;
            // Selection events with any other type are ignored, so results meant for other screens
            // do not change this one.
            if (bean.type == 102) { // 指派用户
                // 选择完处理人
                assignParam.busUserId = bean.busUser.id;
                txtSelectassign.setText(bean.busUser.name);
            }
        }
    }

    @Override
    public void requestResult(PrincipalUserEnt ent) {
        userList = ent.getOrganList();
        // 0 means no deadline was set before; the label then stays empty and saving is blocked
        // until the user picks a date.
        if (ent.getLastFinishTime() != 0) { // 剩余处理时间 0 之前没有设置, 有设置就显示设置的
            assignParam.lastFinishTime = ent.getLastFinishTime();
            txtAssigndate.setText(DateUtils.format(ent.getLastFinishTime(), "yyyy-MM-dd HH:mm:ss"));
        }
        // When allowChangeTime is 0, the deadline label is disabled so the server value is kept.
        txtAssigndate.setEnabled(ent.getAllowChangeTime() == 0 ? false : true); // 是否允许手动调整处理时限 0-不允许
        // If the server returns 0, the user must choose an owner before saving.
        assignParam.busUserId = ent.getPrincipalUserId(); // 用户ID
        txtSelectassign.setText(ent.getPrincipalUserName()); // 用户姓名
    }

    @Override
    public void saveResult() {
        showMsg("保存成功");
        // Asks order lists to reload before this screen closes.
        EventBus.getDefault().post(new EventMessage<>(EventBusTag.Order.Refresh_List, true));
        finish();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_assign;
    }
}
