/*
 * Static helpers that open each decoration screen from any Context. Each one builds an explicit
 * Intent for a single activity, attaches the ids or entity that screen needs as extras, and starts
 * it. The extra key "decorateid" is used by the detail, patrol-history, audit-detail and
 * audit-operate screens, and DecorateAuditOprateActivity reads that exact key, so renaming it here
 * breaks the receiving screen. Every helper wraps the start in a try block that discards any
 * exception, so callers get no result either way.
 */
package com.peldedor.worksheet.app.decorate;

import android.content.Context;
import android.content.Intent;

import com.peldedor.worksheet.app.decorate.audit.audit.DecorateAuditOprateActivity;
import com.peldedor.worksheet.app.decorate.audit.detail.DecorateAuditDetailActivity;
import com.peldedor.worksheet.app.decorate.audit.list.DecorateAuditActivity;
import com.peldedor.worksheet.app.decorate.detail.DecorateDetailActivity;
import com.peldedor.worksheet.app.decorate.detail.DecorateDetailEntity;
import com.peldedor.worksheet.app.decorate.list.DecorateListActivity;
import com.peldedor.worksheet.app.decorate.patrolhistory.PatrolHistoryActivity;

public class DecorateJumpUtils {
    /**
     * 跳转到装修列表
     *
     * @param context
     */
    public static void jumpToDecorateListActivity(Context context) {
        try {
            Intent intent = new Intent(context, DecorateListActivity.class);
            context.startActivity(intent);
        } catch (Exception ex) {
        }
    }

    /**
     * 跳转到装修详情
     *
     * @param context
     */
    public static void jumpToDecorateDetailActivity(Context context, String id) {
        try {
            Intent intent = new Intent(context, DecorateDetailActivity.class);
            intent.putExtra("decorateid", id);
            context.startActivity(intent);
        } catch (Exception ex) {
        }
    }

    /**
     * 跳转到巡检记录
     *
     * @param context
     */
    public static void jumpToPatrolHistoryActivity(Context context, DecorateDetailEntity.DataBean dataBean, String id, String busBuildingRoomId, boolean isaddnew) {
        try {
            Intent intent = new Intent(context, PatrolHistoryActivity.class);
            // Four extras are attached under these literal keys, and the target screen has to look
            // them up with the same strings.
            intent.putExtra("decoratepatrol", dataBean);
            intent.putExtra("isaddnew", isaddnew);
            intent.putExtra("decorateid", id);
            intent.putExtra("busBuildingRoomId", busBuildingRoomId);
            context.startActivity(intent);
        } catch (Exception ex) {
        }
    }

    public static void jumpToDecorateAuditActivity(Context context) {
        try {
            Intent intent = new Intent(context, DecorateAuditActivity.class);
            context.startActivity(intent);
        } catch (Exception ex) {
        }
    }

    public static void jumpToAuditDetailActivity(Context context, String decorateid) {
        try {
            Intent intent = new Intent(context, DecorateAuditDetailActivity.class);
            intent.putExtra("decorateid", decorateid);
            context.startActivity(intent);
        } catch (Exception ex) {
        }
    }

    /**
     * Opens the audit form; if decorateid is null or empty, that form's getData returns false.
     */
    public static void jumpToAuditOprateActivity(Context context, String decorateid) {
        try {
            Intent intent = new Intent(context, DecorateAuditOprateActivity.class);
            intent.putExtra("decorateid", decorateid);
            context.startActivity(intent);
        } catch (Exception ex) {
        }
    }

}
