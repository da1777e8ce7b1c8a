/*
 * View contract the detail presenter calls back with one fetched visitor record.
 */
package com.peldedor.worksheet.app.visitorpass.visitordetail;

import com.cg.baseproject.base.BaseView;

interface IVisitorDetailView extends BaseView {

    void requestDataResult(VisitorDetailInfo entity);

}
