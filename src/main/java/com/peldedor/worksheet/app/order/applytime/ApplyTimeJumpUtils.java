/*
 * Starts the three delay-review screens from any Context: the review list, one delay's detail
 * page, and the audit form. Each method builds an explicit Intent, adds the extras its target
 * reads, and calls startActivity. Any exception thrown while doing so is caught and dropped, so
 * the caller gets no signal when a screen fails to open.
 */
package com.peldedor.worksheet.app.order.applytime;

import android.content.Context;
import android.content.Intent;

import com.peldedor.worksheet.app.order.applytime.audit.ApplyTimeAuditActivity;
import com.peldedor.worksheet.app.order.applytime.auditlist.AuditApplyTimeListActivity;
import com.peldedor.worksheet.app.order.applytime.detail.AuditApplyTimeDetailActivity;

public class ApplyTimeJumpUtils {
    /**
     * 跳转审核列表界面
     *
     * @param context
     */
    public static void jumpToAuditApplyTimeListActivity(Context context) {
        try {
            Intent intent = new Intent(context, AuditApplyTimeListActivity.class);
            context.startActivity(intent);
        } catch (Exception e) {

        }
    }

    /**
     * 跳转详情界面
     *
     * @param context
     * @param delayOrderId   延期ID
     * @param auditorCompany 审核方状态
     */
    public static void jumpToAuditApplyTimeDetailActivity(Context context, int delayOrderId, int auditorCompany) {
        try {
            Intent intent = new Intent(context, AuditApplyTimeDetailActivity.class);
            intent.putExtra("order_apply", delayOrderId);
            intent.putExtra("order_audit_state", auditorCompany);
            context.startActivity(intent);
        } catch (Exception e) {

        }
    }

    public static void jumpToAuditApplyTimeAuditActivity(Context context, int delayOrdreId, boolean auditFalg) {
        try {
            Intent intent = new Intent(context, ApplyTimeAuditActivity.class);
            intent.putExtra("order_apply", delayOrdreId);
            // Stored as a boolean under the same key that the detail jump fills with an int;
            // ApplyTimeAuditActivity reads it with getBooleanExtra and falls back to false.
            intent.putExtra("order_audit_state", auditFalg);
            context.startActivity(intent);
        } catch (Exception e) {

        }
    }
}
