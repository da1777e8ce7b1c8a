package com.peldedor.worksheet.app.auditmanage.auditlist;

import com.cg.baseproject.base.BaseView;

/**
 * 申请单列表界面
 */

interface IAuditListView extends BaseView {
}
