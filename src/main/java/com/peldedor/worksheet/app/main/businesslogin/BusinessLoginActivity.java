/*
 * Runs the merchant login screen. onResume passes the business network URL to
 * RequestBusiness.refreshToken, onCreating inflates the layout and binds the views, and
 * onLoadAfter sets the title, requests permissions and wires the login button. login() checks the
 * three fields, then sends a BusinessLoginParam through RequestBusiness. On success it writes the
 * returned identity into the shared UserInfo, sets the login flag, opens the merchant main screen,
 * finishes this one and posts a Login event on EventBus. On failure it records an error event and
 * shows a toast.
 */
package com.peldedor.worksheet.app.main.businesslogin;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cg.baseproject.interfaces.SubscriberOnNextListener;
import com.cg.baseproject.manager.UserMgr;
import com.cg.baseproject.model.AppConfig;
import com.cg.baseproject.model.UserInfo;
import com.cg.baseproject.request.retrofit.subscriber.ProgressSubscriber;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.peldedor.worksheet.R;
import com.peldedor.worksheet.app.business.BusinessJumpUtils;
import com.peldedor.worksheet.common.base.BaseActivity;
import com.peldedor.worksheet.common.model.EventBusTag;
import com.peldedor.worksheet.common.model.EventMessage;
import com.peldedor.worksheet.network.RequestBusiness;
import com.peldedor.worksheet.utils.EventUtils;
import com.peldedor.worksheet.utils.ToastUtils;

import org.greenrobot.eventbus.EventBus;

/***
 * 功能描述: 商家登陆界面<br>
 */
public class BusinessLoginActivity extends BaseActivity {

    @BindView(R.id.tv_username)
    EditText txtUsername;
    @BindView(R.id.tv_pwd)
    EditText txtPwd;
    @BindView(R.id.et_qyh)
    EditText qyhET;
    @BindView(R.id.bt_login)
    TextView btnLogin;

    @Override
    protected void onResume() {
        super.onResume();
        // This runs on every resume, so it runs again each time the user comes back to this
        // screen, not only on first display.
        RequestBusiness.getInstance().refreshToken(AppConfig.Business_Network_Url);
    }

    @Override
    protected void onCreating(@Nullable Bundle savedInstanceState) {
        setContentView(R.layout.activity_business_login);
        // Binding has to follow setContentView because ButterKnife looks the views up in the
        // inflated layout, and the @BindView fields stay null until it runs.
        ButterKnife.bind(this);
    }

    @Override
    protected void onLoadAfter(@Nullable Bundle savedInstanceState) {
        super.onLoadAfter(savedInstanceState);
        hideBackButton();
        setTitle("优码云物管");
        // The storage and fine location request fires only when write storage is missing, so a
        // device that already has storage but lacks location is not asked for location here.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{
                    Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.ACCESS_FINE_LOCATION
            }, 0);
        }
        // The wifi pair is requested on every load, whatever the result above, and it uses the
        // same request code 0 as the storage request.
        ActivityCompat.requestPermissions(this, new String[]{
                Manifest.permission.ACCESS_WIFI_STATE, Manifest.permission.CHANGE_WIFI_STATE
        }, 0);

        QMUIDisplayHelper.hasInternet(this);
        btnLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                login();
            }
        });
    }

    private void login() {
        // Appending "" turns the Editable into a String without trimming it, so a field holding
        // only spaces passes the empty checks below.
        String userName = txtUsername.getText()+"";
        String password = txtPwd.getText()+"";
        String qyh = qyhET.getText()+"";

        // The checks run in the order enterprise code, user name, password, and the first empty
        // field shows its prompt and returns, so only one message appears per tap.
        if(TextUtils.isEmpty(qyh)){
            showMsg("请输入企业号");
            return;
        }
        if(TextUtils.isEmpty(userName)){
            showMsg("请输入用户名");
            return;
        }
        if(TextUtils.isEmpty(password)){
            showMsg("请输入密码");
            return;
        }
        // The values go into BusinessLoginParam in the order code, login name, password, and
        // ProgressSubscriber gets this activity as its context.
        RequestBusiness.getInstance().toSubscribe(RequestBusiness.getInstance().getAPI().businessLogin(new BusinessLoginParam(qyh,userName,password)), new ProgressSubscriber<>(new SubscriberOnNextListener<BusinessLoginInfo>() {
            @Override
            public void onNext(BusinessLoginInfo userinfo) {
                //存储用户信息
                UserInfo userInfo = UserMgr.getInstance().getUserInfo();
                // The UserInfo taken from UserMgr is changed here and handed back with
                // setUserInfo, so any field not assigned below keeps the value it already held.
                userInfo.token = userinfo.token;
                userInfo.userId = userinfo.id;
                // Sets isBuiness to true to mark the stored session as a merchant login. The
                // server's id becomes userId and merchantName becomes userName.
                userInfo.isBuiness = true;
                userInfo.userName = userinfo.merchantName;
                userInfo.loginName = userinfo.loginName;
                UserMgr.getInstance().setUserInfo(userInfo);
                //登陆标志
                UserMgr.getInstance().setIsLogin(true);
                //跳转到商户主界面
                BusinessJumpUtils.jumpToBusinessMainActivity(BusinessLoginActivity.this);
                // finish() runs before the Login event is posted, so subscribers get the event
                // while this screen is already finishing.
                finish();
                //发送登陆成功事件
                EventBus.getDefault().post(new EventMessage<>(EventBusTag.Login, true));

                EventUtils.setEvent(BusinessLoginActivity.this,"商家登录");
            }

            @Override
            public void onError(int code, Throwable e) {

                // The throwable's message goes to the error log unchanged, and the user sees the
                // same generic toast whatever the error code is.
                EventUtils.setError(BusinessLoginActivity.this,"登录",e.getMessage());
                ToastUtils.showShort("登陆失败~");
            }
        }, this));
    }

    @OnClick({R.id.ll_back})
    public void onViewClick(View view){
        // The switch has only one case, ll_back, which closes the screen.
        switch (view.getId()){
            case R.id.ll_back:
                finish();
                break;
        }
    }
}
