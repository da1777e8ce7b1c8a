/*
 * Callbacks through which the presenter hands over a report list or reports a failure.
 */
package com.peldedor.worksheet.app.main.tongji;

import com.cg.baseproject.base.BaseView;

import java.util.List;

public interface ITongJiView extends BaseView {
    void requestDataResult(List<TongJiInfo> list);

    void onError();
}
