/*
 * View callback for the check-item detail screen, through which the presenter hands over the
 * loaded check-item rows.
 */
package com.peldedor.worksheet.app.quality.checkitemdetail;

import com.cg.baseproject.base.BaseView;
import com.peldedor.worksheet.app.quality.common.tab.QualityCheckItemTab;

import java.util.List;

interface IQualityCheckItemDetailView extends BaseView {
    /**
     * 加载数据返回
     *
     * @param qualityList
     */
    public void loadDataResult(List<QualityCheckItemTab> qualityList);
}
