/*
 * Runs the change-password screen on top of the presenter-based BaseActivity. initView shows the
 * current user name and login name. The finish button checks the three password fields and passes
 * the old and new password to ChangePassWordPresenter.submitData. When the presenter reports
 * success through submitDataResult, the screen clears the login flag, empties the activity stack
 * and opens LoginActivity.
 */
package com.peldedor.worksheet.app.main.changepassword;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cg.baseproject.manager.ActivityStackManager;
import com.cg.baseproject.manager.UserMgr;
import com.cg.baseproject.utils.StringUtils;
import com.cg.baseproject.utils.android.ToastUtils;
import com.peldedor.worksheet.R;
import com.peldedor.worksheet.app.main.activity.LoginActivity;
import com.peldedor.worksheet.base.BaseActivity;

public class ChangePassWordActivity extends BaseActivity<ChangePassWordPresenter> implements IChangePassWordView {


    @BindView(R.id.tv_name)
    TextView nameTV;
    @BindView(R.id.tv_zhanghao)
    TextView zhangHaoTV;
    @BindView(R.id.et_old)
    EditText oldET;
    @BindView(R.id.et_new)
    EditText newET;
    @BindView(R.id.et_new_two)
    EditText twoNewET;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_change_pw;
    }

    @Override
    protected void execute() {

    }

    @Override
    protected boolean getData(Intent intent) {
        return true;
    }

    @Override
    protected ChangePassWordPresenter createPresenter() {
        return new ChangePassWordPresenter();
    }

    @Override
    protected void initView() {
        setTitleString("修改密码");
        // The user name goes through StringUtils.nullToBar, while the login name is shown exactly
        // as UserMgr returns it.
        nameTV.setText(StringUtils.nullToBar(UserMgr.getInstance().getUserName()));
        zhangHaoTV.setText(UserMgr.getInstance().getLoginName());
    }

    @OnClick({R.id.tv_finsh})
    public void onViewClick(View view){
        switch (view.getId()){
            case R.id.tv_finsh:
                // toString() keeps spaces, so a password made only of spaces counts as entered.
                String oldPw= oldET.getText().toString();
                String newPW= newET.getText().toString();
                String twoPw = twoNewET.getText().toString();
                if(StringUtils.isEmpty(oldPw)){
                    ToastUtils.showShort("原密码不能为空~");
                    return;
                }
                // If either new-password field is empty the method returns here, so the equality
                // check below only ever compares two non-empty strings.
                if(StringUtils.isEmpty(newPW)||StringUtils.isEmpty(twoPw)){
                    ToastUtils.showShort("新密码不能为空~");
                    return;
                }
                if(!StringUtils.equalsStr(newPW,twoPw)){
                    ToastUtils.showShort("新密码两次输入不一致~");
                    return;
                }
                //修改
                getPresenter().submitData(ChangePassWordActivity.this,oldPw,newPW);
                break;
        }
    }
    //修改成功回调
    @Override
    public void submitDataResult(boolean isSuc) {
        //退出登录并回到登录页
        ToastUtils.showShort("修改成功，请重新登录~");
        // The login flag is cleared before the stack is emptied and LoginActivity is started.
        // isSuc is never read, and the presenter calls this method only from onNext.
        UserMgr.getInstance().setIsLogin(false);
        ActivityStackManager.getActivityStackManager().popAllActivity();
        startActivity(new Intent(this, LoginActivity.class));
    }
}
