/*
 * Static helpers that open quality screens. Each builds an explicit Intent for the target
 * activity, attaches the ids it needs as extras, and starts it from the given context. Any
 * exception during this is caught and ignored, so a failed jump leaves the user on the current
 * screen with no message. The extra keys must match the ones the target activity reads.
 */
package com.peldedor.worksheet.app.quality;

import android.content.Context;
import android.content.Intent;

import com.peldedor.worksheet.app.quality.checkitemdetail.QualityCheckItemDetailActivity;
import com.peldedor.worksheet.app.quality.common.tab.QualityTaskTab;
import com.peldedor.worksheet.app.quality.detail.QualityDetailActivity;
import com.peldedor.worksheet.app.quality.qualitylist.QualityListActivity;
import com.peldedor.worksheet.app.quality.score.QualityScoreActivity;

public class QualityJumpUtils {

    /**
     * 去查询质检任务列表
     *
     * @param context
     */
    public static void jumpToQualityListActivity(Context context) {
        try {
            Intent intent = new Intent(context, QualityListActivity.class);
            context.startActivity(intent);
        } catch (Exception e) {
            //jump error
        }
    }

    /**
     * 跳转到评分页面
     */
    public static void jumpToQualityScoreActivity(Context context, boolean isChange, int parentPos, int postion, int taskId, int groupId, int id) {
        // isChange, the two positions and the three ids travel as extras. groupId goes under
        // "qcStandardItemId" and id under "checkitem_info", the same keys
        // jumpToQualityCheckItemResultActivity uses.
        try {
            Intent intent = new Intent(context, QualityScoreActivity.class);
            intent.putExtra("is_change", isChange);
            intent.putExtra("parent_position", parentPos);
            intent.putExtra("position", postion);
            intent.putExtra("task_id", taskId);
            intent.putExtra("qcStandardItemId", groupId);
            intent.putExtra("checkitem_info", id);
            context.startActivity(intent);
        } catch (Exception e) {
            //jump error
        }
    }

    /**
     * 跳转到质检任务详情
     *
     * @param context
     */
    public static void jumpToQualityDetailActivity(Context context, QualityTaskTab qualityTaskTab) {
        try {
            Intent intent = new Intent(context, QualityDetailActivity.class);
            // The whole task object goes under "task_id", whereas the other jumps store an int
            // under that key, so the detail screen must read this extra as an object.
            intent.putExtra("task_id", qualityTaskTab);
            context.startActivity(intent);
        } catch (Exception e) {
            //jump error
        }
    }

    /**
     * 跳转到检查项的检查结果
     *
     * @param context
     */
    public static void jumpToQualityCheckItemResultActivity(Context context, int taskId, int groupId, int itemId) {
        // QualityCheckItemDetailActivity reads these three keys with getIntExtra and a default of
        // -1, so any missing extra reaches its presenter as -1.
        try {
            Intent intent = new Intent(context, QualityCheckItemDetailActivity.class);
            intent.putExtra("task_id", taskId);
            intent.putExtra("qcStandardItemId", groupId);
            intent.putExtra("checkitem_info", itemId);
            context.startActivity(intent);
        } catch (Exception e) {
            //jump error
        }
    }

}
