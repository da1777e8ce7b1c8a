/*
 * Callbacks through which the presenter hands the screen its loaded check items, the save result
 * and the point name.
 */
package com.peldedor.worksheet.app.patrol.checkitem;

import com.cg.baseproject.base.BaseView;
import com.peldedor.worksheet.app.patrol.common.tab.PatrolCheckItemTabInfo;

import java.util.List;

interface ICheckItemView extends BaseView {
    void loadData(List<PatrolCheckItemTabInfo> datas);

    void upDateResult(Boolean data);

    void loadPointName(String data);
}
