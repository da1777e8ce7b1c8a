/*
 * Static helpers that each build an explicit Intent for one screen, put that screen's extras under
 * fixed string keys, and start it from the given Context. They share no state and can be called in
 * any order. Each method wraps its work in a try block, so an exception from building or starting
 * the Intent does not reach the caller.
 */
package com.peldedor.worksheet.app.order;

import android.content.Context;
import android.content.Intent;

import com.cg.baseproject.utils.Logger;
import com.peldedor.worksheet.app.addpublicarearepair.AddPublicAreaActivity;
import com.peldedor.worksheet.app.material.materialapply.materialapply.MaterialApplyInitInfo;
import com.peldedor.worksheet.app.material.materialapply.materiallist.MaterialListActivity;
import com.peldedor.worksheet.app.material.materialapply.materiallist.MaterialTypeInfo;
import com.peldedor.worksheet.app.order.addroomcomplaint.AddRoomComplaintActivity;
import com.peldedor.worksheet.app.order.addroomconsult.AddRoomConsultActivity;
import com.peldedor.worksheet.app.order.common.model.OrderMoudleType;
import com.peldedor.worksheet.app.order.connectuser.commonwords.CommonWordsActivity;
import com.peldedor.worksheet.app.order.orderdetail.OrderDetailActivity;
import com.peldedor.worksheet.app.patrol.common.tab.PatrolPointTabInfo;
import com.peldedor.worksheet.app.quality.common.tab.QualityCheckItemTab;

import java.io.Serializable;
import java.util.List;

public class OrderJumpUtils {
    /**
     * Opens order detail; the receiving screen must read the extras under the keys 'order_type',
     * 'orderNo' and 'project_id'.
     */
    public static void jumpToOrderDetailActivity(Context context, String orderNo, int orderType, long projectId) {
        try {
            Intent intent = new Intent();
            intent.setClass(context, OrderDetailActivity.class);
            // FLAG_ACTIVITY_NEW_TASK lets startActivity work when the context is not an Activity,
            // such as an application or service context; this is the only helper here that sets
            // it.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("order_type", orderType);
            intent.putExtra("orderNo", orderNo);
            intent.putExtra("project_id", projectId);
            context.startActivity(intent);
        } catch (Exception e) {
            // getMessage() can be null for some exceptions, so the logged line may carry no text.
            Logger.e(e.getMessage());
        }
    }

    public static void jumpToMaterialListActivity(Context context, String orderNo,
                                                 List<MaterialTypeInfo.MaterialInfo> materialInfos, MaterialApplyInitInfo initInfo) {
        // Failures are logged and swallowed, so the caller cannot tell whether the screen opened.
        try {
            Intent intent = new Intent(context, MaterialListActivity.class);
            // List is not itself Serializable, so the cast selects the Serializable overload of
            // putExtra; a list class that does not implement Serializable throws
            // ClassCastException here, which the catch below logs.
            intent.putExtra("choose_material", (Serializable) materialInfos);
            intent.putExtra("orderNo", orderNo);
            intent.putExtra("InitInfo", initInfo);
            context.startActivity(intent);
        } catch (Exception e) {
            Logger.e(e.getMessage());

        }
    }

    public static void jumpToAddPublicOrderActivity(Context context, OrderMoudleType type, QualityCheckItemTab checkItemTab, PatrolPointTabInfo pointTabInfo) {
        try {
            Intent intent = new Intent(context, AddPublicAreaActivity.class);
            intent.putExtra("add_public_order_type", type);
            intent.putExtra("checkitem_info", checkItemTab);
            // The whole PatrolPointTabInfo object goes under the key 'point_id', and the receiver
            // must read it with that key.
            intent.putExtra("point_id", pointTabInfo);
            // In this helper and the three below, a thrown exception is dropped without a log
            // entry.
            context.startActivity(intent);
        } catch (Exception e) {

        }
    }

    public static void jumpToCommonWordsActivity(Context context, String orderNo) {
        try {
            Intent intent = new Intent(context, CommonWordsActivity.class);
            intent.putExtra("orderNo", orderNo);
            context.startActivity(intent);
        } catch (Exception e) {

        }
    }

    /**
     * The complaint and consult screens are started with only the Context and no extras.
     */
    public static void jumpToAddRoomComplaintActivity(Context context) {
        try {
            Intent intent = new Intent(context, AddRoomComplaintActivity.class);
            context.startActivity(intent);
        } catch (Exception e) {

        }
    }

    public static void jumpToAddRoomConsultActivity(Context context) {
        try {
            Intent intent = new Intent(context, AddRoomConsultActivity.class);
            context.startActivity(intent);
        } catch (Exception e) {

        }
    }
}
