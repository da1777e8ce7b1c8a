/*
 * Callbacks through which the score presenter hands the loaded check items, and the submitted
 * item, back to the scoring screen.
 */
package com.peldedor.worksheet.app.quality.score;

import com.cg.baseproject.base.BaseView;
import com.peldedor.worksheet.app.quality.common.tab.QualityCheckItemTab;

import java.util.List;

interface IQualityScoreView extends BaseView {
    void loadDataResult(List<QualityCheckItemTab> checkInfo);

    void submitResult(QualityCheckItemTab checkInfo);
}
