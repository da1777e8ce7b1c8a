/*
 * Callback through which the presenter delivers one loaded apply detail entity.
 */
package com.peldedor.worksheet.app.material.materialapply.applydetail;

import com.cg.baseproject.base.BaseView;

public interface IMaterialApplyDetailView extends BaseView {
    void requestDataResult(MaterilApplyDetailEntity list);
}
