/*
 * Static helpers that start the order construction screens. Each puts its arguments into intent
 * extras under fixed keys, which the target activity reads back. Each wraps building and starting
 * the intent in a try whose catch is empty, so any exception ends the call without opening a
 * screen. None asks for a result; the given context starts the activity directly.
 */
package com.peldedor.worksheet.app.order.buildingmgr;

import android.content.Context;
import android.content.Intent;

import com.peldedor.worksheet.app.order.buildingmgr.assignbuilder.AssignBuilderActivity;
import com.peldedor.worksheet.app.order.buildingmgr.buildingaudit.BuilderAuditActivity;
import com.peldedor.worksheet.app.order.buildingmgr.buildingdetail.BuildingDetailActivity;
import com.peldedor.worksheet.app.order.buildingmgr.completerectification.CompleteActivity;
import com.peldedor.worksheet.app.order.buildingmgr.selectbuilder.SelectContractorActivity;

import java.util.ArrayList;

public class AssignBuildingJumpUtils {

    /**
     * 跳转到构造外详情
     */
    public static void jumpToBuilderDetailActivity(Context context, String orderNo) {
        try {
            Intent intent = new Intent(context, BuildingDetailActivity.class);
            intent.putExtra("orderNo", orderNo);
            context.startActivity(intent);
        } catch (Exception e) {

        }
    }

    /**
     * 跳转到派单承建商页面
     */
    public static void jumpToAssignBuildingActivity(Context context, boolean is_other, String orderNo) {
        try {
            Intent intent = new Intent(context, AssignBuilderActivity.class);
            intent.putExtra("orderNo", orderNo);
            // AssignBuilderActivity reads this as "is_other", defaulting to false, and picks the
            // contractor list type from it.
            intent.putExtra("is_other", is_other);
            context.startActivity(intent);
        } catch (Exception e) {

        }
    }

    /**
     * 跳转到承建商列表
     */
    public static void jumpToSelectBuildierActivity(Context context, int builder_type) {
        try {
            Intent intent = new Intent(context, SelectContractorActivity.class);
            // Passed as an int; AssignBuilderActivity sends one of two values depending on its
            // is_other flag.
            intent.putExtra("builder_type", builder_type);
            context.startActivity(intent);
        } catch (Exception e) {

        }
    }

    /**
     * 跳转承建商施工完成提交页面
     */
    public static void jumpToBuilderAuditActivity(Context context, boolean is_back, boolean need_hourflag, String orderNo) {
        try {
            Intent intent = new Intent(context, BuilderAuditActivity.class);
            intent.putExtra("is_back", is_back);
            intent.putExtra("need_hourflag", need_hourflag);
            intent.putExtra("orderNo", orderNo);
            context.startActivity(intent);
        } catch (Exception e) {

        }
    }

    /**
     * 跳转到完成整改页面
     */
    public static void jumpToCompleteRectificationActivity(Context context, String orderNo, boolean need_hourflag, ArrayList<String> list) {
        try {
            Intent intent = new Intent(context, CompleteActivity.class);
            intent.putExtra("orderNo", orderNo);
            intent.putExtra("need_hourflag", need_hourflag);
            // Stored under "before_pic" as a string list; a null list is stored as null.
            intent.putStringArrayListExtra("before_pic", list);
            context.startActivity(intent);
        } catch (Exception e) {

        }
    }
}
