/*
 * Shows a placeholder screen with the layout inflated in onCreating and a fixed title set in
 * onLoadAfter.
 */
package com.peldedor.worksheet.app.main.activity;

import android.os.Bundle;

import com.peldedor.worksheet.R;
import com.peldedor.worksheet.common.base.BaseActivity;

/**
 * <p>描述：系统建设中提示界面<p>
 */
public class TempActivity extends BaseActivity {
    @Override
    protected void onCreating(Bundle savedInstanceState) {
        setContentView(R.layout.activity_temp);
    }

    @Override
    protected void onLoadAfter(Bundle savedInstanceState) {
        // The base setup runs before the title and right placeholder are set.
        super.onLoadAfter(savedInstanceState);
        setTitle("系统构架中");
        showRightPlaceHolder();
    }
}
