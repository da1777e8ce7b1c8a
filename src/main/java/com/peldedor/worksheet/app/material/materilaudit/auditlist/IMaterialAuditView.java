/*
 * Callback through which the presenter hands each loaded page, with its refresh flag, to the
 * screen.
 */
package com.peldedor.worksheet.app.material.materilaudit.auditlist;

import com.cg.baseproject.base.BaseView;

public interface IMaterialAuditView extends BaseView {
    void requestDataResult(boolean isRefresh, AuditMaterialListEntity data);
}
