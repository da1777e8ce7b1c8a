/*
 * Presenter for the audit list screen, with no behaviour beyond what BasePresenter provides.
 */
package com.peldedor.worksheet.app.auditmanage.auditlist;

import com.peldedor.worksheet.base.BasePresenter;

class AuditListPresenter extends BasePresenter<IAuditListView> {
    public AuditListPresenter() {
        super();
    }
}
