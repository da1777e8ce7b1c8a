/*
 * Callback the list presenter uses to deliver one page, flagged as either a refresh or an appended
 * page.
 */
package com.peldedor.worksheet.app.material.materialapply.applylist;

import com.cg.baseproject.base.BaseView;

interface IMaterialApplyListView extends BaseView {

    void requestDataResult(boolean isRefresh, MaterialApplyListEntity entity);

}
