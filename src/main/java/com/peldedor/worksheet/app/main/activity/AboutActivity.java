/*
 * Static about screen: it gives the toolbar base class its layout and title, uses no presenter,
 * returns true from getData without reading the intent, and does nothing in execute.
 */
package com.peldedor.worksheet.app.main.activity;

import android.content.Intent;

import com.peldedor.worksheet.R;
import com.peldedor.worksheet.base.BasePresenter;
import com.peldedor.worksheet.base.ToolbarActivity;

public class AboutActivity extends ToolbarActivity {
	@Override
	protected BasePresenter createPresenter() {
		return null;
	}

	@Override
	protected int getLayoutId() {
		return R.layout.activity_about;
	}

	@Override
	protected void initView() {
		setTitleString("关于我们");
	}

	@Override
	protected boolean getData(Intent intent) {
		return true;
	}

	@Override
	protected void execute() {
		
	}
}
