/*
 * Shows the audit management screen, titled and hosting an AuditMaterialFragment in the ll_content
 * container; it reads no launch extras and does nothing in execute.
 */
package com.peldedor.worksheet.app.auditmanage.auditlist;

import android.content.Intent;

import com.peldedor.worksheet.R;
import com.peldedor.worksheet.app.material.materilaudit.auditlist.AuditMaterialFragment;
import com.peldedor.worksheet.base.BaseActivity;

/**
 * 审核管理列表界面
 */

public class AuditListActivity extends BaseActivity<AuditListPresenter> implements IAuditListView {
    @Override
    protected int getLayoutId() {
        return R.layout.activity_audit_list;
    }

    @Override
    protected AuditListPresenter createPresenter() {
        return new AuditListPresenter();
    }

    @Override
    protected boolean getData(Intent intent) {
        return true;
    }

    @Override
    protected void initView() {
        setTitleString("审核管理");
        // The fragment is added, not replaced, into ll_content when none is there yet.
        if (getSupportFragmentManager().findFragmentById(R.id.ll_content) == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.ll_content, new AuditMaterialFragment()).commit();
        }
    }

    @Override
    protected void execute() {

    }
}
