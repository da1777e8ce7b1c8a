/*
 * Static helpers that open the equipment screens. Each builds an explicit Intent for one activity
 * class, attaches ids or the task object under fixed extra keys, and starts it from the given
 * Context. Any exception thrown while building or starting the Intent is caught and ignored, so a
 * navigation that fails leaves the caller on its current screen with nothing shown.
 */
package com.peldedor.worksheet.app.equip;

import android.content.Context;
import android.content.Intent;

import com.peldedor.worksheet.app.equip.adddevicerecord.EquipAddRecordActivity;
import com.peldedor.worksheet.app.equip.checkitem.EquipCheckItemActivity;
import com.peldedor.worksheet.app.equip.common.tab.EquipTaskTab;
import com.peldedor.worksheet.app.equip.equipdetail.EquipDetailActivity;
import com.peldedor.worksheet.app.equip.taskdetail.EquipTaskDetailActivity;
import com.peldedor.worksheet.app.equip.tasklist.EquipTaskListActivity;

/**
 * 设备模块对外提供的页面跳转方法。
 */
public class EquipJumpUtils {

    /**
     * 跳转到任务列表Activity。
     *
     * @param context：上下文。
     */
    public static void jumpToTaskListActivity(Context context) {
        // The catch block is empty, so an error such as an unusable context produces no toast, log
        // or return value.
        try {
            Intent intent = new Intent();
            intent.setClass(context, EquipTaskListActivity.class);
            context.startActivity(intent);
        } catch (Exception ex) {
        }
    }

    /***
     * 跳转到Equip TaskDetailActivity.
     *
     * @param equipId
     * @param taskId
     */
    public static void jumpToEquipTaskDetailActivity(Context context, int equipId, int taskId) {
        try {
            Intent intent = new Intent();
            intent.setClass(context, EquipTaskDetailActivity.class);
            // The keys "equipId" and "taskId" are the contract with EquipTaskDetailActivity, and
            // both values travel as ints.
            intent.putExtra("equipId", equipId);
            intent.putExtra("taskId", taskId);
            context.startActivity(intent);
        } catch (Exception ex) {
        }
    }

    /***
     * 跳转到设备详情页面。
     *
     * @param context
     * @param id: 设备id。
     */
    public static void jumpToEquipQrcodeListActivity(Context context, int id) {
        try {
            Intent intent = new Intent();
            intent.setClass(context, EquipDetailActivity.class);
            // Despite the method name, the target is EquipDetailActivity, which gets the equipment
            // id under the same "equipId" key.
            intent.putExtra("equipId", id);
            context.startActivity(intent);
        } catch (Exception ex) {
        }
    }

    /***
     * 跳转到检查项页面。
     *
     * @param context
     * @param mTaskData
     */
    public static void jumpToCheckItemActivity(Context context, EquipTaskTab mTaskData) {
        try {
            Intent intent = new Intent();
            intent.setClass(context, EquipCheckItemActivity.class);
            // The whole task goes under "task_info". EquipAddRecordActivity reads that key with
            // getSerializableExtra, so EquipTaskTab has to stay Serializable.
            intent.putExtra("task_info", mTaskData);
            context.startActivity(intent);
        } catch (Exception ex) {
        }
    }

    /***
     * 跳转到添加设备维护页面。
     *
     * @param context
     * @param mTaskData
     */
    public static void jumpToAddEquipRecordActivity(Context context, EquipTaskTab mTaskData) {
        try {
            Intent intent = new Intent();
            intent.setClass(context, EquipAddRecordActivity.class);
            // Same key and payload as the check-item jump; EquipAddRecordActivity.getData casts
            // this extra back to EquipTaskTab.
            intent.putExtra("task_info", mTaskData);
            context.startActivity(intent);
        } catch (Exception ex) {
        }
    }

}
