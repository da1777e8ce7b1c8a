/*
 * Checks for the push payload only after the base onCreate returns, and skips it when that call
 * has already finished the activity; the default onMessage ignores the intent, so subclasses must
 * override it.
 */
package com.peldedor.worksheet.base;

import android.content.Intent;
import android.os.Bundle;

/**
 * 可由推送通知打开的界面：推送消息放在 intent 的 "body" 中，由 onMessage 交给子类处理
 */
public abstract class BaseUMActivity<T extends BasePresenter> extends BaseActivity<T> {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (!isFinishing() && getIntent() != null && getIntent().hasExtra("body")) {
            onMessage(getIntent());
        }
    }

    /**
     * 收到推送消息
     */
    public void onMessage(Intent intent) {
    }
}
