/*
 * View contract through which the audit presenter reports submission success or failure with a
 * message.
 */
package com.peldedor.worksheet.app.material.materilaudit.passornotaudit;

import com.cg.baseproject.base.BaseView;

public interface IPassMaterialAuditView extends BaseView {
    void passResult(boolean isSuccess, String message);
}
