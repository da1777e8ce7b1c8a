/*
 * A horizontally scrolling single-choice row of KeyValue items. setList rebuilds one TextView per
 * item inside an inner LinearLayout. Taps, setChooseItemId, setChooseItem and reset all go through
 * choose, which stores choosePosition and restyles every item. Only taps call the OnItemClick
 * callback; selecting from code does not.
 */
package com.cg.baseproject.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cg.baseproject.model.KeyValue;
import com.cg.baseproject.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 横向单选：一行可左右滑动的选项（显示KeyValue的name），点中的一项高亮
 */
public class HorizontalChooseView<T extends KeyValue> extends HorizontalScrollView {

    private static final int COLOR_CHOOSE = Color.parseColor("#3F8CF5");
    private static final int COLOR_NORMAL = Color.parseColor("#666666");
    private static final int COLOR_BORDER = Color.parseColor("#DDDDDD");

    private LinearLayout itemLL;
    private List<T> list = new ArrayList<>();
    /**
     * -1 means nothing is chosen; no child index equals it, so refreshItems highlights none.
     */
    private int choosePosition = -1;
    private OnItemClick<T> onItemClick;

    public HorizontalChooseView(Context context) {
        this(context, null);
    }

    public HorizontalChooseView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        itemLL = new LinearLayout(context);
        itemLL.setOrientation(LinearLayout.HORIZONTAL);
        itemLL.setGravity(Gravity.CENTER_VERTICAL);
        addView(itemLL, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    /**
     * 设置选项，之前的选中被清除
     */
    public void setList(List<T> list) {
        // The caller's list is kept as given, so later changes to it show up in the item views
        // only after setList runs again.
        this.list = list == null ? new ArrayList<T>() : list;
        choosePosition = -1;
        itemLL.removeAllViews();
        int padH = dp(12);
        int padV = dp(5);
        for (int i = 0; i < this.list.size(); i++) {
            // Copied into a final local so that each click listener captures its own index.
            final int position = i;
            TextView itemTV = new TextView(getContext());
            itemTV.setText(this.list.get(i).name);
            itemTV.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            itemTV.setGravity(Gravity.CENTER);
            itemTV.setPadding(padH, padV, padH, padV);
            itemTV.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The highlight is applied before the callback, so the callback already sees
                    // the new choice in getChooseData.
                    choose(position);
                    if (onItemClick != null) {
                        onItemClick.onClickItem(HorizontalChooseView.this, position, HorizontalChooseView.this.list.get(position));
                    }
                }
            });
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            // Only items after the first get a left margin, which gives 10dp gaps between items
            // and none at the start.
            params.setMargins(i == 0 ? 0 : dp(10), 0, 0, 0);
            itemLL.addView(itemTV, params);
        }
        refreshItems();
    }

    /**
     * 选中的项（未选中时为空列表）
     */
    public List<T> getChooseData() {
        List<T> chooseList = new ArrayList<>();
        // With nothing chosen (-1) the result is empty; otherwise it holds exactly one item.
        if (choosePosition >= 0 && choosePosition < list.size()) {
            chooseList.add(list.get(choosePosition));
        }
        return chooseList;
    }

    /**
     * 选中id（或value）等于给定值的项，不触发点击回调
     */
    public void setChooseItemId(int id) {
        for (int i = 0; i < list.size(); i++) {
            // Matches on the numeric id or on the value text: id 3 selects the first item with id
            // 3 or value "3" in list order. With no match, the previous choice stays.
            if (list.get(i).id == id || String.valueOf(id).equals(list.get(i).value)) {
                choose(i);
                return;
            }
        }
    }

    /**
     * 选中name和value都相同的项，不触发点击回调
     */
    public void setChooseItem(T item) {
        for (int i = 0; i < list.size(); i++) {
            // name and value are compared null-safely, but item itself must not be null because
            // its fields are read. With no match, the previous choice stays.
            if (StringUtils.equalsStr(list.get(i).name, item.name) && StringUtils.equalsStr(list.get(i).value, item.value)) {
                choose(i);
                return;
            }
        }
    }

    /**
     * 清除选中
     */
    public void reset() {
        choose(-1);
    }

    public void setOnItemClick(OnItemClick<T> onItemClick) {
        this.onItemClick = onItemClick;
    }

    private void choose(int position) {
        choosePosition = position;
        refreshItems();
    }

    private void refreshItems() {
        for (int i = 0; i < itemLL.getChildCount(); i++) {
            TextView itemTV = (TextView) itemLL.getChildAt(i);
            // When choosePosition is -1, every item gets the normal style.
            boolean isChoose = i == choosePosition;
            GradientDrawable background = new GradientDrawable();
            background.setCornerRadius(dp(4));
            // The stroke is half a dp plus one pixel; at density 3, dp(1) is 3 and the stroke is
            // 3/2 + 1 = 2 px. A chosen item's border uses the fill color, so it looks solid.
            background.setStroke(dp(1) / 2 + 1, isChoose ? COLOR_CHOOSE : COLOR_BORDER);
            background.setColor(isChoose ? COLOR_CHOOSE : Color.WHITE);
            itemTV.setBackground(background);
            itemTV.setTextColor(isChoose ? Color.WHITE : COLOR_NORMAL);
        }
    }

    private int dp(int value) {
        // Adding 0.5 before the cast rounds to nearest; 5 at density 1.5 gives 7.5 + 0.5, which
        // becomes 8.
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }

    public interface OnItemClick<T> {
        void onClickItem(View view, Integer position, T item);
    }
}
