/*
 * View contract the list presenter calls with each page and whether it was a refresh.
 */
package com.peldedor.worksheet.app.visitorpass.visitorlist;

import com.cg.baseproject.base.BaseView;

interface IVisitorListView extends BaseView {

    void requestDataResult(boolean isRefresh, VisitorListEntity entity);

}
