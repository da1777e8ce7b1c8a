/*
 * Breadcrumb bar whose items list is the only model. Every change rebuilds all child views from
 * that list: the last item gets the text color, earlier items are blue, and a > sits between
 * neighbours. Click handling trims the list first, rebuilds, and only then notifies the listener.
 * addItem appends, rebuilds and scrolls to the right end.
 */
package com.peldedor.worksheet.wigget.tabstepview;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cg.baseproject.utils.StringUtils;
import com.peldedor.worksheet.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 面包屑导航：依次加入的层级横向排列，点击某一级时去掉其后的层级并回调
 */
public class TabStepView extends HorizontalScrollView {

    public interface OnItemClick {
        void onItemClick(int position, Object obj);
    }

    private LinearLayout contentLL;
    private List<TabStepBean> items = new ArrayList<>();
    private OnItemClick onItemClick;

    public TabStepView(Context context) {
        this(context, null);
    }

    public TabStepView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        contentLL = new LinearLayout(context);
        contentLL.setOrientation(LinearLayout.HORIZONTAL);
        contentLL.setGravity(Gravity.CENTER_VERTICAL);
        addView(contentLL, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
    }

    public void setOnItemClick(OnItemClick onItemClick) {
        this.onItemClick = onItemClick;
    }

    public void addItem(TabStepBean item) {
        items.add(item);
        refresh();
        // Posted so the scroll runs after the new views are laid out; scrolling at once would use
        // the old content width.
        post(new Runnable() {
            @Override
            public void run() {
                fullScroll(FOCUS_RIGHT);
            }
        });
    }

    private void refresh() {
        contentLL.removeAllViews();
        // 8dp converted to pixels, for example 16 at density 2.
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, getResources().getDisplayMetrics());
        for (int i = 0; i < items.size(); i++) {
            final int position = i;
            TextView itemTV = new TextView(getContext());
            itemTV.setPadding(padding, padding, padding, padding);
            itemTV.setText(StringUtils.nullToEmpty(items.get(i).name));
            boolean isLast = i == items.size() - 1;
            itemTV.setTextColor(getResources().getColor(isLast ? R.color.textColor : R.color.blue));
            itemTV.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The item is read before trimming. With four items, clicking position 1
                    // removes indexes 3 and 2, leaving the clicked item last. Clicking the last
                    // item removes nothing but still rebuilds and calls back.
                    TabStepBean item = items.get(position);
                    while (items.size() > position + 1) {
                        items.remove(items.size() - 1);
                    }
                    refresh();
                    // This runs after refresh, so the listener already sees the trimmed bar.
                    if (onItemClick != null) {
                        onItemClick.onItemClick(position, item);
                    }
                }
            });
            contentLL.addView(itemTV);
            // n items make 2n-1 children, because arrows go only between items.
            if (!isLast) {
                TextView arrowTV = new TextView(getContext());
                arrowTV.setText(">");
                arrowTV.setTextColor(getResources().getColor(R.color.textColor));
                contentLL.addView(arrowTV);
            }
        }
    }
}
