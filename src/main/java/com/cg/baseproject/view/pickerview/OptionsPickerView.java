/*
 * Shows a one-wheel picker over a list of items and reports the chosen index on confirm. setPicker
 * stores the list and turns each item into a label. show rebuilds the labels from the stored list
 * and remembers the view it was opened for. onSubmit passes the wheel position and that view to
 * the listener, with 0 for the two unused levels.
 */
package com.cg.baseproject.view.pickerview;

import android.content.Context;
import android.view.View;
import android.widget.NumberPicker;

import com.cg.baseproject.view.pickerview.listener.OnOptionsSelectListener;
import com.cg.baseproject.view.pickerview.utils.IPickerViewData;

import java.util.ArrayList;
import java.util.List;

/**
 * 条件选择器：一个滚轮列出setPicker给的选项（IPickerViewData显示getPickerViewText()，
 * 其余显示toString()），点"确定"回调选中的位置。由OptionsPickerBuilder创建。
 */
public class OptionsPickerView<T> extends BasePickerView {

    private OnOptionsSelectListener optionsSelectListener;
    private NumberPicker optionsNP;
    private List<T> optionsItems = new ArrayList<>();
    private View clickView;

    public OptionsPickerView(Context context, OnOptionsSelectListener listener, String title) {
        super(context);
        this.optionsSelectListener = listener;
        optionsNP = createNumberPicker();
        initDialog(optionsNP, false, true, DEFAULT_BACKGROUND);
        setTitleText(title);
    }

    /**
     * 设置选项
     */
    public void setPicker(List<T> optionsItems) {
        // A null list becomes an empty one, which refreshPicker shows as a single blank row.
        this.optionsItems = optionsItems == null ? new ArrayList<T>() : optionsItems;
        refreshPicker();
    }

    private void refreshPicker() {
        String[] values = new String[optionsItems.size()];
        for (int i = 0; i < optionsItems.size(); i++) {
            T item = optionsItems.get(i);
            // IPickerViewData items give their own text, and other items use String.valueOf, so a
            // null item shows as "null".
            values[i] = item instanceof IPickerViewData ? ((IPickerViewData) item).getPickerViewText() : String.valueOf(item);
            // Only a null getPickerViewText() result can reach this point; it is shown as a blank
            // row.
            if (values[i] == null) {
                values[i] = "";
            }
        }
        setPickerValues(optionsNP, values);
    }

    @Override
    public void show() {
        show(null);
    }

    /**
     * 显示选择器，v在选中回调中原样交回，可用来区分是哪个控件打开的
     */
    public void show(View v) {
        this.clickView = v;
        // 选项列表可能在setPicker之后被调用方改过
        refreshPicker();
        super.show();
    }

    @Override
    protected void onSubmit(View v) {
        // With an empty list the blank row is not a real choice, so no callback is made.
        if (optionsSelectListener != null && !optionsItems.isEmpty()) {
            optionsSelectListener.onOptionsSelect(optionsNP.getValue(), 0, 0, clickView);
        }
    }
}
