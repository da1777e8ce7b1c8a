/*
 * Shows the change-password screen: onCreating sets its layout, and onLoadAfter sets the title and
 * the right placeholder.
 */
package com.peldedor.worksheet.app.main.activity.my;

import android.os.Bundle;

import com.peldedor.worksheet.R;
import com.peldedor.worksheet.common.base.BaseActivity;

public class ModifyPwdActivity extends BaseActivity {
    @Override
    protected void onCreating(Bundle savedInstanceState) {
        setContentView(R.layout.activity_modify_pwd);
    }

    @Override
    protected void onLoadAfter(Bundle savedInstanceState) {
        setTitle("修改密码");
        showRightPlaceHolder();
    }
}
