/*
 * Rebuilds a row of equal-width step columns from a StepBean list each time setList is called;
 * each column holds a dot above a name, both drawn in the same color.
 */
package com.peldedor.worksheet.common.stepview.horizontal;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cg.baseproject.utils.StringUtils;
import com.peldedor.worksheet.R;
import com.peldedor.worksheet.common.stepview.StepBean;

import java.util.List;

/**
 * 横向步骤条：每一步一个圆点加名称。state 0 未到达（灰），1 已完成（蓝），2 当前（蓝色实心点）
 */
public class HorizontalStepView extends LinearLayout {

    public HorizontalStepView(Context context) {
        this(context, null);
    }

    public HorizontalStepView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void setList(List<StepBean> list) {
        // Old steps are removed first, so a null list leaves the row empty.
        removeAllViews();
        if (list == null) {
            return;
        }
        for (StepBean stepBean : list) {
            // Only state 0 uses textColor; every other state is drawn blue.
            int color = getResources().getColor(stepBean.getState() == 0 ? R.color.textColor : R.color.blue);
            LinearLayout stepLL = new LinearLayout(getContext());
            stepLL.setOrientation(VERTICAL);
            stepLL.setGravity(Gravity.CENTER_HORIZONTAL);

            TextView dotTV = new TextView(getContext());
            dotTV.setGravity(Gravity.CENTER);
            // Only state 2 gets a filled dot, so state 1 shows a blue hollow dot.
            dotTV.setText(stepBean.getState() == 2 ? "●" : "○");
            dotTV.setTextColor(color);
            stepLL.addView(dotTV);

            TextView nameTV = new TextView(getContext());
            nameTV.setGravity(Gravity.CENTER);
            nameTV.setText(StringUtils.nullToEmpty(stepBean.getName()));
            nameTV.setTextColor(color);
            stepLL.addView(nameTV);

            // Width 0 with weight 1 shares the row evenly, so four steps each take a quarter of
            // the width.
            addView(stepLL, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
    }
}
