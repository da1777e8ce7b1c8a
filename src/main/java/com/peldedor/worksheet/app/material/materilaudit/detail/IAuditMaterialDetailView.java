package com.peldedor.worksheet.app.material.materilaudit.detail;

import com.cg.baseproject.base.BaseView;

/**
 * Contract the presenter calls with a loaded application detail.
 */
public interface IAuditMaterialDetailView extends BaseView {
    void requestDataResult(AuditMaterialDetailInfo result);
}
