/*
 * Login screen that checks the three inputs, sends them to the login API and, on success, stores
 * the session and opens the main screen. Loading it asks for storage, location and Wi-Fi
 * permissions and wires the login and business-login buttons. Each time it resumes, the request
 * layer is refreshed with AppConfig.Network_Url. On success the data goes to shared preferences
 * and to UserMgr before the jump, and an EventBus message with code Login also closes the screen.
 */
package com.peldedor.worksheet.app.main.activity;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cg.baseproject.interfaces.SubscriberOnNextListener;
import com.cg.baseproject.manager.UserMgr;
import com.cg.baseproject.model.AppConfig;
import com.cg.baseproject.model.UserInfo;
import com.cg.baseproject.request.retrofit.subscriber.ProgressSubscriber;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.peldedor.worksheet.R;
import com.peldedor.worksheet.app.main.MainActivity;
import com.peldedor.worksheet.app.main.MainJumpUtils;
import com.peldedor.worksheet.app.main.entity.User;
import com.peldedor.worksheet.common.base.BaseActivity;
import com.peldedor.worksheet.common.model.EventBusTag;
import com.peldedor.worksheet.common.model.EventMessage;
import com.peldedor.worksheet.httpparam.LoginParam;
import com.peldedor.worksheet.network.RequestBusiness;
import com.peldedor.worksheet.utils.EventUtils;
import com.peldedor.worksheet.utils.ToastUtils;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LoginActivity extends BaseActivity {
    @BindView(R.id.tv_qiye)
    EditText txtCrop;
    @BindView(R.id.tv_username)
    EditText txtUsername;
    @BindView(R.id.tv_pwd)
    EditText txtPwd;
    @BindView(R.id.bt_login)
    TextView btnLogin;
    @BindView(R.id.tv_shangjia)
    TextView shangJiaTV;

    @Override
    public boolean isUseEventBus() {
        return true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        //刷新url
        RequestBusiness.getInstance().refreshToken(AppConfig.Network_Url);
    }

    @Override
    protected void onCreating(Bundle savedInstanceState) {
        setContentView(R.layout.activity_login);
        ButterKnife.bind(this);
    }

    @Override
    protected void onLoadAfter(Bundle savedInstanceState) {
        super.onLoadAfter(savedInstanceState);
        hideBackButton();
        setTitle("示例应用");
        // Storage and location are requested together only when write access is not yet granted;
        // the Wi-Fi permissions are requested on every load. Both requests use code 0.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != 0) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.ACCESS_FINE_LOCATION}, 0);
        }
        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_WIFI_STATE, Manifest.permission.CHANGE_WIFI_STATE}, 0);
        QMUIDisplayHelper.hasInternet(this);
        btnLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                login();
            }
        });
        shangJiaTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the separate business login screen without finishing this one.
                MainJumpUtils.jumpToBusinessLoginActivity(LoginActivity.this);
            }
        });
    }

    private void login() {
        // Appending "" turns each Editable into a String.
        final String businessCode = txtCrop.getText() + "";
        final String userName = txtUsername.getText() + "";
        final String password = txtPwd.getText() + "";
        // Checked in order: business code, user name, password; the first empty one shows a
        // message and stops before any request.
        if (TextUtils.isEmpty(businessCode)) {
            showMsg("请输入企业号");
            return;
        }
        if (TextUtils.isEmpty(userName)) {
            showMsg("请输入用户名");
            return;
        }
        if (TextUtils.isEmpty(password)) {
            showMsg("请输入密码");
            return;
        }
        // ProgressSubscriber gets this activity as its context; onNext receives the parsed User
        // and onError the failure code and cause.
        RequestBusiness.getInstance().toSubscribe(RequestBusiness.getInstance().getAPI().login(new LoginParam(businessCode, userName, password)), new ProgressSubscriber(new SubscriberOnNextListener<User>() {
            @Override
            public void onNext(User data) {
                // commit writes synchronously, so the token and ids are stored before the main
                // screen opens; the password itself is not saved.
                preferences.edit().putString("token", data.getToken()).putInt("userId", data.getUserId()).
                        putString("userName", data.getUserName()).putString("mobile", data.getMobile())
                        .putString("businessCode", businessCode).putString("loginName", userName).commit();
                UserInfo userInfo = new UserInfo();
                userInfo.token = data.getToken();
                // Marks this as a regular, not a business, login; the business code is kept as
                // entCode.
                userInfo.isBuiness = false;
                userInfo.userId = data.getUserId();
                userInfo.userName = data.getUserName();
                userInfo.mobile = data.getMobile();
                userInfo.entCode = businessCode;
                userInfo.loginName = userName;
                userInfo.projectId = data.getProjectId();
                userInfo.projectName = data.getProjectName();
                UserMgr.getInstance().setUserInfo(userInfo);
                UserMgr.getInstance().setIsLogin(true);
                // The session is set in UserMgr first, so the main screen sees a logged-in user.
                jump();
                EventUtils.setEvent(LoginActivity.this,"登录");
            }

            @Override
            public void onError(int code, Throwable e) {
                // On failure the error is logged with the event helper and a short toast is shown;
                // the inputs stay for a retry.
                EventUtils.setError(LoginActivity.this,"登录",e.getMessage());
                ToastUtils.showShort("登陆失败~");
            }
        }, LoginActivity.this));
    }

    private void jump() {
        Intent intent = new Intent();
        intent.setClass(LoginActivity.this, MainActivity.class);
        startActivity(intent);
        // Finishing removes the login screen from the back stack, so Back from the main screen
        // does not return here.
        finish();
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveEvent(EventMessage event) {
        // Events with other codes are ignored.
        if (event.code == EventBusTag.Login) {
            finish();
        }

    }
}
