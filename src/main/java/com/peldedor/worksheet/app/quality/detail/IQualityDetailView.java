/*
 * Callbacks the detail presenter delivers to QualityDetailActivity: refreshed task rows, of which
 * only the first is used, and the check items grouped by standard item.
 */
package com.peldedor.worksheet.app.quality.detail;

import com.cg.baseproject.base.BaseView;
import com.peldedor.worksheet.app.quality.common.tab.QualityCheckItemGroupTab;
import com.peldedor.worksheet.app.quality.common.tab.QualityTaskTab;

import java.util.List;

interface IQualityDetailView extends BaseView {

    /**
     * 加载质检详情回调
     */
    void loadDetailInfoResult(List<QualityTaskTab> taskTabList);

    /**
     * 加载检查数据回调
     *
     * @param checkItemGroupTabs
     */
    void loadCheckData(List<QualityCheckItemGroupTab> checkItemGroupTabs);

}
