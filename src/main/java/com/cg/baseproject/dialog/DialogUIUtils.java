/*
 * Builds Android dialogs in two ways. showCustomAlert wraps a caller's View in a title-less Dialog
 * with a transparent background and returns it unshown inside DialogBuild. showMdAlert builds an
 * AlertDialog and shows it at once; its two buttons forward to a DialogUIListener. Both set the
 * cancelable and outside-touch flags before the dialog is shown.
 */
package com.cg.baseproject.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;

import com.cg.baseproject.dialog.listener.DialogUIListener;

/**
 * 弹框工具
 */
public class DialogUIUtils {

    /**
     * 用自定义View做内容的弹框，调用返回值的show()显示
     *
     * @param gravity           弹框在屏幕上的位置，如Gravity.CENTER
     * @param cancelable        返回键能否关闭
     * @param outsideTouchable  点外部能否关闭
     */
    public static DialogBuild showCustomAlert(Context context, View contentView, int gravity, boolean cancelable, boolean outsideTouchable) {
        Dialog dialog = new Dialog(context);
        // Must come before setContentView, because Android rejects window feature requests once
        // content has been added.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(contentView);
        dialog.setCancelable(cancelable);
        dialog.setCanceledOnTouchOutside(outsideTouchable);
        Window window = dialog.getWindow();
        if (window != null) {
            // A transparent window background means only the content view's own background is
            // drawn.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setGravity(gravity);
        }
        return new DialogBuild(dialog);
    }

    /**
     * 显示带"确定""取消"两个按钮的确认框
     */
    public static Dialog showMdAlert(Activity activity, String title, String msg, boolean cancelable, boolean outsideTouchable, final DialogUIListener listener) {
        AlertDialog dialog = new AlertDialog.Builder(activity)
                .setTitle(title)
                .setMessage(msg)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // A null listener is allowed; the button then only closes the dialog.
                        if (listener != null) {
                            listener.onPositive();
                        }
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (listener != null) {
                            listener.onNegative();
                        }
                    }
                })
                .create();
        dialog.setCancelable(cancelable);
        dialog.setCanceledOnTouchOutside(outsideTouchable);
        // Closing with back or an outside touch calls neither onPositive nor onNegative, because
        // no cancel listener is set.
        dialog.show();
        return dialog;
    }

    /**
     * 建好未显示的弹框
     */
    public static class DialogBuild {
        private Dialog dialog;

        DialogBuild(Dialog dialog) {
            this.dialog = dialog;
        }

        /**
         * 显示并返回弹框，用它来dismiss
         */
        public Dialog show() {
            dialog.show();
            return dialog;
        }
    }
}
