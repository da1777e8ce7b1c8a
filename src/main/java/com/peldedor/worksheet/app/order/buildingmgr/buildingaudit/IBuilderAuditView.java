/*
 * Lets the presenter report the submission outcome; the second argument is the text shown either
 * way.
 */
package com.peldedor.worksheet.app.order.buildingmgr.buildingaudit;

import com.cg.baseproject.base.BaseView;

interface IBuilderAuditView extends BaseView {
	void submitResult(boolean result, String error);
}
