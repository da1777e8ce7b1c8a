/*
 * Static helpers that build explicit intents for the audit screens and start them from the given
 * context. Each start is wrapped in a try/catch whose exception is ignored, so the caller gets no
 * sign that a start failed. The two material-audit decision helpers open the same screen with the
 * audit id and differ only in the type extra they send, 1098 or 1099. Only the detail helper adds
 * the new-task flag for a context that is not an Activity.
 */
package com.peldedor.worksheet.app.auditmanage;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.peldedor.worksheet.app.auditmanage.auditlist.AuditListActivity;
import com.peldedor.worksheet.app.material.materilaudit.detail.AuditMaterialDetailActivity;
import com.peldedor.worksheet.app.material.materilaudit.passornotaudit.PassOrNotMaterialAuditActivity;

/**
 * 跳转工具类
 */


public class AuditManageJumpUtils {

    /**
     * 跳转到审核管理列表界面中
     *
     * @param context
     */
    public static void jumpToAuditManageListActivity(Context context) {
        try {
            Intent intent = new Intent(context, AuditListActivity.class);
            context.startActivity(intent);
        } catch (Exception e) {

        }
    }


    /**
     * 跳转到申请单详情页
     *
     * @param context
     * @param id
     */
    public static void jumpToAuditMaterialDetailActivity(Context context, long id) {
        try {
            Intent intent = new Intent(context, AuditMaterialDetailActivity.class);
            // Android requires FLAG_ACTIVITY_NEW_TASK when an activity is started from a
            // non-Activity context such as an application or service context, so the flag is added
            // only in that case.
            if (!(context instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            // The detail screen must read the id under this exact key, "material_audit".
            intent.putExtra("material_audit", id);
            context.startActivity(intent);

        } catch (Exception e) {

        }
    }


    /**
     * 通过材料申请界面
     *
     * @param context
     */
    public static void jumpToPassAuditMaterialActivity(Context context, long auditId) {
        try {
            Intent intent = new Intent(context, PassOrNotMaterialAuditActivity.class);
            intent.putExtra("material_audit_type", 1098);
            intent.putExtra("material_audit_id", auditId);
            context.startActivity(intent);

        } catch (Exception e) {

        }
    }


    /**
     * 不通过材料申请界面
     *
     * @param context
     */
    public static void jumpToNotPassAuditMaterialActivity(Context context, long auditId) {
        try {
            Intent intent = new Intent(context, PassOrNotMaterialAuditActivity.class);
            intent.putExtra("material_audit_type", 1099);
            intent.putExtra("material_audit_id", auditId);
            context.startActivity(intent);

        } catch (Exception e) {

        }
    }

}
