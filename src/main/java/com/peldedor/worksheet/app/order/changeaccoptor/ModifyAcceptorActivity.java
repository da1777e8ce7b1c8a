/*
 * Lets the user change who accepts an order. initView sets up the listeners and picker and loads
 * the order's current acceptor and candidate organisations, which changePeopleConditionResult
 * stores. Tapping the acceptor field opens the user selector with request type 103; the chosen
 * user returns through an EventBus SELECT_USER_SUCCESS event that updates selectManId. Saving
 * sends the order number, the selected id and the memo, and on success it broadcasts a list
 * refresh and closes. selectManId is the state shared by loading, selection and saving.
 */
package com.peldedor.worksheet.app.order.changeaccoptor;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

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

    /**
     * Taken from the Intent extras; stays null when there are no extras.
     */
    private String orderNo;

    /**
     * 0 means no acceptor is chosen, and save refuses to submit in that case.
     */
    private int selectManId;
    private OptionsPickerView optionsPickerView;
    /**
     * Users from all organisations flattened into one list, which feeds the picker.
     */
    private ArrayList<BusUser> list = new ArrayList<>();
    /**
     * Needed to launch the user selector. It is null until loadDetail's result arrives, which the
     * click handler checks for.
     */
    private List<Organ> userList;


    private View.OnClickListener listener = new View.OnClickListener() {

        @Override
        public void onClick(View view) {
            if (view.getId() == R.id.txt_selectman) {
                // Before the load finishes, or when it returned no organisations, a toast asks the
                // user to reopen the screen instead.
                if (ListUtils.isNotEmpty(userList)) {
                    // The type 103 tags this request so onReceiveEvent can tell its selection
                    // apart from others.
                    JumpUtils.jumpToSelectUserActivity(ModifyAcceptorActivity.this, userList, 103);
                } else {
                    ToastUtils.showShort("人员数据为空，请尝试重新打开后再试~");
                }
            } else if (view.getId() == R.id.btn_save) {
                save();
            }
        }

    };

    private void save() {
        // Loading prefills the current acceptor's id, so this check stops a save only when no
        // acceptor has been set either way.
        if (selectManId == 0) {
            showMsg("请选择受理人");
            return;
        }
        getPresenter().requestChangePeople(this, new ChangePeopleParam(orderNo, selectManId,txtMemo.getText().toString()));
    }

    @Override
    protected ChangeAcceptorPresenter createPresenter() {
        return new ChangeAcceptorPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_modify_acceptor;
    }

    @Override
    protected boolean getData(Intent intent) {
        // Reads from getIntent() rather than from the intent parameter.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            orderNo = extras.getString("orderNo", "");
        }
        return true;
    }

    @Override
    protected void initView() {
        setTitleString("修改受理人");

        // options1 is an index into list, the flattened user list.
        optionsPickerView = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                showMsg(JsonHelper.toJson(list.get(options1)));
                txtSelectman.setText(list.get(options1).name);
            }
        }).setTitleText("选择受理人").build();

        btnSave.setOnClickListener(listener);

        txtSelectman.setOnClickListener(listener);

        // Loading starts here because execute is empty.
        getPresenter().loadDetail(this, orderNo);
    }

    @Override
    protected void execute() {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveEvent(EventMessage event) {
        if (event.code == EventBusTag.SELECT_USER_SUCCESS) {
            SelectBean bean = (SelectBean) event.data;
            // Only selections tagged 103 apply, matching the launch in the click listener.
            if (bean.type == 103) {
                selectManId = bean.busUser.id;
                txtSelectman.setText(bean.busUser.name);
            }
        }
    }

    @Override
    public boolean isUseEventBus() {
        return true;
    }

    @Override
    public void changePeopleConditionResult(ChangeReceiverUser user) {
        // Each organisation's users are appended to list in order, so two organisations with 3 and
        // 2 users give 5 picker entries. The current acceptor's id and name are filled in so that
        // saving without a new choice keeps that acceptor.
        userList = user.organList;
        for (Organ organ : user.organList) {
            list.addAll(organ.getUserList());
        }
        optionsPickerView.setPicker(list);

        selectManId = user.receiveUserId;//填充选中的受理人
        txtSelectman.setText(user.receiveUserName);
    }

    @Override
    public void requestChangePeopleResult(boolean success, String message) {
        if (success) {
            // Posts Refresh_List with true so listeners reload, then closes. The toast below shows
            // the message for both success and failure.
            EventBus.getDefault().post(new EventMessage<>(EventBusTag.Order.Refresh_List, Boolean.valueOf(true)));
            finish();
        }
        ToastUtils.showShort(StringUtils.nullToEmpty(message));
    }
}
