/*
 * Collects a listener and a title and makes an OptionsPickerView from them; each build call
 * returns a new picker with its own dialog.
 */
package com.cg.baseproject.view.pickerview.builder;

import android.content.Context;

import com.cg.baseproject.view.pickerview.OptionsPickerView;
import com.cg.baseproject.view.pickerview.listener.OnOptionsSelectListener;

/**
 * 创建OptionsPickerView
 */
public class OptionsPickerBuilder {

    private Context context;
    private OnOptionsSelectListener listener;
    private String titleText;

    public OptionsPickerBuilder(Context context, OnOptionsSelectListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public OptionsPickerBuilder setTitleText(String titleText) {
        this.titleText = titleText;
        return this;
    }

    /**
     * The item type is chosen where build is called, for example by assigning the result to
     * OptionsPickerView<String>.
     */
    public <T> OptionsPickerView<T> build() {
        return new OptionsPickerView<>(context, listener, titleText);
    }
}
