/*
 * Presenter for the part-choosing screen; its loadData method performs no work.
 */
package com.peldedor.worksheet.app.choosepart;

import android.content.Context;

import com.peldedor.worksheet.base.BasePresenter;

public class ChoosePartPresenter extends BasePresenter<IChoosePartView> {

    public void loadData(Context content, long shopId) {
    }

}
