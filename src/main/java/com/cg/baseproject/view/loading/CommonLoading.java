package com.cg.baseproject.view.loading;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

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
            dialog = createDialog();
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

    private Dialog createDialog() {
        float density = mContext.getResources().getDisplayMetrics().density;
        int padding = (int) (20 * density);

        LinearLayout contentLL = new LinearLayout(mContext);
        contentLL.setOrientation(LinearLayout.VERTICAL);
        contentLL.setGravity(Gravity.CENTER);
        contentLL.setPadding(padding, padding, padding, padding);
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.parseColor("#CC000000"));
        background.setCornerRadius(8 * density);
        contentLL.setBackground(background);

        contentLL.addView(new ProgressBar(mContext), new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));

        TextView msgTV = new TextView(mContext);
        msgTV.setText(msg);
        msgTV.setTextColor(Color.WHITE);
        msgTV.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        LinearLayout.LayoutParams msgParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        msgParams.topMargin = (int) (10 * density);
        contentLL.addView(msgTV, msgParams);

        Dialog loadDialog = new Dialog(mContext);
        loadDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        loadDialog.setContentView(contentLL);
        loadDialog.setCancelable(false);
        loadDialog.setCanceledOnTouchOutside(false);
        Window window = loadDialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setDimAmount(0f);
        }
        return loadDialog;
    }
}
