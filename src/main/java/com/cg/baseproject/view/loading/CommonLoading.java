/*
 * Wraps a progress dialog that can't be cancelled; it is built from the constructor's context and
 * message on the first showLoading and reused after that. Both methods check whether it is
 * showing, so repeated calls neither show it twice nor dismiss it when it is hidden.
 */
package com.cg.baseproject.view.loading;

import android.app.Dialog;
import android.content.Context;

import com.cg.baseproject.utils.android.DialogUtils;

/**
 * 居中的加载框：转圈加一行提示文字，不可取消
 */
public class CommonLoading {

    private Context mContext;
    private String msg;
    private Dialog dialog;

    public CommonLoading(Context context, String msg) {
        this.mContext = context;
        this.msg = msg;
    }

    public void showLoading() {
        if (dialog == null) {
            dialog = DialogUtils.createProgressDiaolg(mContext, msg, false);
        }
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    public void closeLoading() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
