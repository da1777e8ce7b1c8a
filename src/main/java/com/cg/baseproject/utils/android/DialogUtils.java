/*
 * Builds two common dialogs: a progress dialog returned unshown, so the caller decides when to
 * show and dismiss it, and a two-button alert that is built and shown in one call.
 */
package com.cg.baseproject.utils.android;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;

/**
 * 对话框
 */
public class DialogUtils {

    private DialogUtils() {
    }

    /**
     * 创建（不显示）带文字的进度框
     *
     * @param cancelable 是否可以按返回键取消
     */
    public static Dialog createProgressDiaolg(Context context, String message, boolean cancelable) {
        ProgressDialog dialog = new ProgressDialog(context);
        dialog.setMessage(message);
        dialog.setCancelable(cancelable);
        // Touches outside never cancel it, so when cancelable is true the back key is the only way
        // for the user to close it.
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }

    /**
     * 显示两个按钮的提示框
     */
    public static AlertDialog showAlert(Context context, String title, String message,
                                        String positiveText, DialogInterface.OnClickListener positiveListener,
                                        String negativeText, DialogInterface.OnClickListener negativeListener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(positiveText, positiveListener)
                .setNegativeButton(negativeText, negativeListener);
        // Builder.show creates and displays the dialog, and the returned instance lets the caller
        // dismiss it later.
        return builder.show();
    }
}
