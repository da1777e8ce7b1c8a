/*
 * Screen that lets the user change the acceptor of one order. initView sets up a picker and click
 * handlers, then asks the presenter for the candidates. changePeopleConditionResult fills the
 * picker and preselects a receiver. The chosen user's id is kept as an Integer tag on
 * txtSelectman, set either on load or by a SELECT_USER_SUCCESS event from the user-selection
 * screen, and save reads that tag to build the request. A successful save posts a detail-refresh
 * event and closes the screen.
 */
package com.peldedor.worksheet.app.changeaccoptor;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.cg.baseproject.manager.UserMgr;
import com.cg.baseproject.utils.ListUtils;
import com.cg.baseproject.utils.StringUtils;
import com.cg.baseproject.view.pickerview.OptionsPickerView;
import com.cg.baseproject.view.pickerview.builder.OptionsPickerBuilder;
import com.cg.baseproject.view.pickerview.listener.OnOptionsSelectListener;
import com.peldedor.worksheet.R;
import com.peldedor.worksheet.app.JumpUtils;
import com.peldedor.worksheet.app.backlog.entity.Organ;
import com.peldedor.worksheet.app.order.common.model.BusUser;
import com.peldedor.worksheet.app.order.common.model.ChangeReceiverUser;
import com.peldedor.worksheet.app.selectuser.SelectBean;
import com.peldedor.worksheet.base.BaseActivity;
import com.peldedor.worksheet.common.model.EventBusTag;
import com.peldedor.worksheet.common.model.EventMessage;
import com.peldedor.worksheet.httpparam.ChangePeopleParam;
import com.peldedor.worksheet.utils.JsonHelper;
import com.peldedor.worksheet.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ModifyAcceptorActivity extends BaseActivity<ChangeAcceptorPresenter> implements IChangeAcceptorView {

    @BindView(R.id.txt_selectman)
    TextView txtSelectman;
    @BindView(R.id.txt_memo)
    EditText txtMemo;
    @BindView(R.id.btn_save)
    Button btnSave;

    private OptionsPickerView optionsPickerView;
    /**
     * Users from every organ the server returns, flattened into one list that backs the options
     * picker.
     */
    private ArrayList<BusUser> list = new ArrayList<>();//给参展选择列表
    /**
     * Organs with their users as the server returns them. It stays null until the first load, so
     * until then tapping the acceptor field only shows a toast.
     */
    private List<Organ> userList;

    private String orderNo;

    @Override
    protected ChangeAcceptorPresenter createPresenter() {
        return new ChangeAcceptorPresenter();
    }

    @Override
    protected boolean getData(Intent intent) {
        // orderNo stays null when there are no extras, and becomes an empty string when the extras
        // lack the key.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            orderNo = bundle.getString("orderNo", "");
        }
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_modify_acceptor;
    }

    @Override
    protected void execute() {

    }

    @Override
    protected void initView() {
        setTitleString("修改受理人");
        optionsPickerView = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                showMsg(JsonHelper.toJson(list.get(options1)));
                txtSelectman.setText(list.get(options1).name);
            }
        }).setTitleText("选择受理人").build();
        btnSave.setOnClickListener(listener);
        txtSelectman.setOnClickListener(listener);
        // Requested only after the picker exists, because the result handler fills that picker.
        getPresenter().loadDetail(this,orderNo);
    }

    private View.OnClickListener listener=new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if(v.getId()==R.id.txt_selectman){
                if(ListUtils.isNotEmpty(userList)) {
                    // Code 103 marks this request, so onReceiveEvent can tell its selection result
                    // apart from other selection events.
                    JumpUtils.jumpToSelectUserActivity(ModifyAcceptorActivity.this, userList, 103);
                }else{
                    ToastUtils.showShort("人员数据为空，请尝试重新打开后再试~");
                }
            }else if(v.getId()==R.id.btn_save){
                save();
            }
        }
    };

    private void save() {
        // The tag, not the visible text, holds the selected user's id. It is null only if neither
        // the load result nor a selection event has set it.
        if (txtSelectman.getTag() == null) {
            showMsg("请选择受理人");
            return;
        }
        ChangePeopleParam param = new ChangePeopleParam(orderNo, (Integer) txtSelectman.getTag(), txtMemo.getText().toString());
        getPresenter().requestChangePeople(this,param);

    }
    @Override
    public boolean isUseEventBus() {
        return true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveEvent(EventMessage event){
        if(event.code== EventBusTag.SELECT_USER_SUCCESS){
            SelectBean bean= (SelectBean) event.data;
            // Only answers to the selection started with code 103 are applied here.
            if(bean.type==103){
                txtSelectman.setTag(Integer.valueOf(bean.busUser.id));
                txtSelectman.setText(bean.busUser.name);
            }
        }
    }

    @Override
    public void changePeopleConditionResult(ChangeReceiverUser changeReceiverUser) {
        userList=changeReceiverUser.organList;
        for (Organ organ : changeReceiverUser.organList) {
            // Organs are flattened so the single-level picker lists every user, whatever their
            // organ.
            list.addAll(organ.getUserList());
        }
        optionsPickerView.setPicker(list);

        // A receiveUserId of 0 is treated as no receiver, so the logged-in user is preselected.
        // Otherwise the current receiver is shown.
        if(changeReceiverUser.receiveUserId==0){
            txtSelectman.setTag(Integer.valueOf(UserMgr.getInstance().getUserId()));
            txtSelectman.setText(UserMgr.getInstance().getUserName());
        }else {
            txtSelectman.setTag(Integer.valueOf(changeReceiverUser.receiveUserId));
            txtSelectman.setText(changeReceiverUser.receiveUserName);
        }
    }

    @Override
    public void requestChangePeopleResult(boolean isSuccess, String disc) {
        if(isSuccess){
            EventBus.getDefault().post(new EventMessage<>(EventBusTag.Order.Refresh_Detail,true));
            finish();
        }
        // The toast is shown in both outcomes, and on success it comes after finish().
        ToastUtils.showShort(StringUtils.nullToEmpty(disc));
    }
}
