/*
 * Turns a push payload in JSON into UMPushOrderInfo and opens the screen that matches its event
 * string. Only "kfOrder", "materialApply" and "materialApplyCheck" lead anywhere; any other event
 * does nothing.
 */
package com.peldedor.worksheet.common.controler;

import android.content.Context;

import com.cg.baseproject.manager.UserMgr;
import com.cg.baseproject.utils.StringUtils;
import com.peldedor.worksheet.app.JumpUtils;
import com.peldedor.worksheet.app.auditmanage.AuditManageJumpUtils;
import com.peldedor.worksheet.app.material.MaterialJumpUtils;
import com.peldedor.worksheet.app.order.OrderJumpUtils;
import com.peldedor.worksheet.common.model.UMPushOrderInfo;
import com.peldedor.worksheet.utils.JsonHelper;
import com.peldedor.worksheet.utils.ToastUtils;

/**
 * 推送消息处理：根据事件类型跳转到对应页面
 */

public class UMMgr {
    private static UMMgr mgr;

    private UMMgr() {
        //必须重载该构造函数,这样初始化只能通过getInstance()方法
    }

    public static synchronized UMMgr getInstance() {
        //对获取实例的方法进行同步
        if (null == mgr) {
            return new UMMgr();
        }
        return mgr;
    }

    public void dealData(Context context, String data) {

        // The parsed info and its data object are read directly, so the payload must parse to a
        // non-null object with data present.
        UMPushOrderInfo info = JsonHelper.fromJson(data,
                UMPushOrderInfo.class);
        if (StringUtils.equalsStr(info.event, "kfOrder")) {
            // An order opens only if it belongs to the current project; otherwise the user lands
            // on the main screen and sees diffProjectMsg, or an empty toast when that is null.
            if (info.busProjectId == UserMgr.getInstance().getProjectId()) {
                OrderJumpUtils.jumpToOrderDetailActivity(context, info.data.kfOrderNo, info.data.orderType, info.busProjectId);
            } else {
                JumpUtils.jumpToMainActivity(context);
                ToastUtils.showLong(StringUtils.nullToEmpty(info.diffProjectMsg));
            }
        } else if (StringUtils.equalsStr(info.event, "materialApply")) {
            // The id is narrowed to int, so values beyond the int range wrap, e.g. 4294967297
            // becomes 1.
            MaterialJumpUtils.jumpToMaterialApplyDetailActivity(context, new Long(info.data.kfMaterialApplyId).intValue());
        } else if (StringUtils.equalsStr(info.event, "materialApplyCheck")) {
            // The audit screen takes the same id without narrowing.
            AuditManageJumpUtils.jumpToAuditMaterialDetailActivity(context, info.data.kfMaterialApplyId);
        }
    }


}
