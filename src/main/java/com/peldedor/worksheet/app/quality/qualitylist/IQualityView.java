/*
 * Callbacks the list presenter uses to deliver a page of tasks and the four tab counts.
 */
package com.peldedor.worksheet.app.quality.qualitylist;

import com.cg.baseproject.base.BaseView;
import com.peldedor.worksheet.app.quality.common.tab.QualityTaskTab;

import java.util.List;

interface IQualityView extends BaseView {
	void requestDataResult(boolean isRefresh, List<QualityTaskTab> listRet);

	void loadCountResult(int[] arr);
}
