/*
 * Creates a ScoreSpinner for the given context; the maximum score and the listener are set on the
 * result afterwards.
 */
package com.cg.baseproject.view.pickerview.builder;

import android.content.Context;

import com.cg.baseproject.view.pickerview.ScoreSpinner;

/**
 * 创建ScoreSpinner
 */
public class ScorePickerBuilder {

    private Context context;

    public ScorePickerBuilder(Context context) {
        this.context = context;
    }

    public ScoreSpinner build() {
        return new ScoreSpinner(context);
    }
}
