/*
 * Runs a settings screen with a switch, a change-password link and a logout button. BaseActivity
 * takes the layout and title from the overrides here. initView wires the switch and the exit
 * button by hand, and SettingActivity_ViewBinding routes tv_change clicks to onViewClick. Logout
 * asks for confirmation first. It then sends a logout request, records an event, clears the login
 * flag, empties the activity stack and opens LoginActivity.
 */
package com.peldedor.worksheet.app.main.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;

import butterknife.BindView;
import butterknife.OnClick;

import com.cg.baseproject.interfaces.SubscriberOnNextListener;
import com.cg.baseproject.manager.ActivityStackManager;
import com.cg.baseproject.manager.UserMgr;
import com.cg.baseproject.request.retrofit.subscriber.CustomSubscriber;
import com.peldedor.worksheet.R;
import com.peldedor.worksheet.app.JumpUtils;
import com.peldedor.worksheet.base.BaseActivity;
import com.peldedor.worksheet.base.BasePresenter;
import com.peldedor.worksheet.common.MyApplication;
import com.peldedor.worksheet.common.base.BaseHttpParam;
import com.peldedor.worksheet.httpparam.LoginOutParam;
import com.peldedor.worksheet.network.RequestBusiness;
import com.peldedor.worksheet.utils.EventUtils;

public class SettingActivity extends BaseActivity {
    @BindView(R.id.switch1)
    SwitchCompat switch1;
    @BindView(R.id.btn_exit)
    Button btnExit;

    @Override
    protected BasePresenter createPresenter() {
        // There is no presenter; every action on this screen runs directly in its listeners.
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_setting;
    }


    @Override
    protected void execute() {
    }

    @Override
    protected boolean getData(Intent intent) {
        // Always returns true without reading the intent, so no extras are needed to open this
        // screen.
        return true;
    }

    @Override
    protected void initView() {
        setTitleString("设置");
        // The switch only echoes its new state as a message, for example "true" when turned on;
        // nothing is stored.
        switch1.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                showMsg(isChecked + "");
            }
        });
        // btn_exit is wired by hand to the listener field, not through @OnClick, so the binding
        // class never touches its clicks.
        btnExit.setOnClickListener(listener);
    }


    /**
     * Called from the binding class for tv_change clicks; the switch has one case, so any other id
     * does nothing.
     */
    @OnClick(R.id.tv_change)
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.tv_change:
                JumpUtils.jumpToChangePasswordActivity(this);
                break;
        }
    }


    /**
     * Checks the view id before acting, so it ignores any other view it is attached to.
     */
    private View.OnClickListener listener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if(v.getId()==R.id.btn_exit){
                showDialog("确定退出登录", "确定退出吗？", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        // The logout request's onNext is empty, so none of the local steps below
                        // depend on what the server returns.
                        RequestBusiness.getInstance().toSubscribe(RequestBusiness.getInstance().getAPI().
                                loginOut(new BaseHttpParam<LoginOutParam>(new LoginOutParam
                                        (UserMgr.getInstance().getAndroidId(SettingActivity.this), "yunwuguan"))),
                                new CustomSubscriber(new SubscriberOnNextListener() {
                                    @Override
                                    public void onNext(Object o) {

                                    }
                                }));
                        EventUtils.setEvent(SettingActivity.this,"退出登录");
                        // The login flag is cleared before the screens are torn down.
                        UserMgr.getInstance().setIsLogin(false);

                        MyApplication apps = (MyApplication) getApplication();
                        apps.exitApp();
                        // The stack is emptied before LoginActivity is started, so popAllActivity
                        // cannot remove the new login screen.
                        ActivityStackManager.getActivityStackManager().popAllActivity();
                        Intent intent = new Intent();
                        intent.setClass(SettingActivity.this, LoginActivity.class);
                        startActivity(intent);
                        finish();
                    }
                });
            }
        }
    };
}
