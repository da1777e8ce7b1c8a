/*
 * The merchant detail presenter uses this contract to hand a fetched BusinessInfo, which may be
 * null, to its screen.
 */
package com.peldedor.worksheet.app.business.businessdetail;

import com.cg.baseproject.base.BaseView;
import com.peldedor.worksheet.app.business.main.BusinessInfo;

interface IBusinessDetailView extends BaseView {

    void requestInfo(BusinessInfo info);
}
