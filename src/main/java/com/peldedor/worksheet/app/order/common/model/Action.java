/*
 * Static registry of order operations. Each entry holds an action code, a display name, a sort
 * index, and either a target activity class name or a FUNCTION type. The static block fills the
 * list once when the class loads. actionList exposes it, and findByActionCode and findByActionName
 * search it in insertion order, returning the first exact match.
 */
package com.peldedor.worksheet.app.order.common.model;

import com.peldedor.worksheet.app.choosechecks.SelectChecksActivity;
import com.peldedor.worksheet.app.material.materialapply.materialapply.MaterialApplyAvtivity;
import com.peldedor.worksheet.app.order.addzgpeople.AddZhengGaiPeopleActivity;
import com.peldedor.worksheet.app.order.applytime.apply.ApplyTimeActivity;
import com.peldedor.worksheet.app.order.assignuser.AssignActivity;
import com.peldedor.worksheet.app.order.back.BackActivity;
import com.peldedor.worksheet.app.order.backassign.BackAssignActivity;
import com.peldedor.worksheet.app.order.buildingmgr.buildingdetail.BuildingDetailActivity;
import com.peldedor.worksheet.app.order.changeaccoptor.ModifyAcceptorActivity;
import com.peldedor.worksheet.app.order.changetask.ChangeTaskActivity;
import com.peldedor.worksheet.app.order.connectuser.ConnectUserActivity;
import com.peldedor.worksheet.app.order.normalclose.NormalCloseActivity;
import com.peldedor.worksheet.app.order.report.ReportActivity;

import java.util.ArrayList;
import java.util.List;

public class Action {

    private String actionCode;  // 操作编号
    private String actionName;  // 操作名称
    private int activityIndex;  // 排列顺序
    private String activityClassName;  // 跳转activity的名称
    /**
     * Set to ACTIVITY by the four-argument constructor and left null by the two- and
     * three-argument ones.
     */
    private ActionType actionType;

    /**
     * Shared by all instances; actionList returns this same list, so changes made through it
     * affect every later lookup.
     */
    private static List<Action> list = new ArrayList<>();

    static {
        // Entries are in insertion order, not sorted by activityIndex or code. For example, 315 is
        // first with index 0, while 302 has index 1 and sits third.
        list.add(new Action("315", "修改任务信息", 0, ChangeTaskActivity.class.getName()));
        list.add(new Action("303", "修改受理人", 2, ModifyAcceptorActivity.class.getName()));
        list.add(new Action("302", "指派实施负责人", 1, AssignActivity.class.getName()));
        // The five-argument form is used where the type must not default to ACTIVITY; 312 and 313
        // are FUNCTION entries with no class name.
        list.add(new Action("312", "确认接单", 10, null, ActionType.FUNCTION));
        list.add(new Action("314", "问题分类", 11, SelectChecksActivity.class.getName()));
        list.add(new Action("307", "添加整改人", 3, AddZhengGaiPeopleActivity.class.getName()));

        list.add(new Action("309", "联系客户", 7,  ConnectUserActivity.class.getName()));
        list.add(new Action("306", "派单承建商", 9, BuildingDetailActivity.class.getName()));
        list.add(new Action("311", "汇报进展", 8, ReportActivity.class.getName()));
        list.add(new Action("305", "退回指派", 5, BackAssignActivity.class.getName()));
        list.add(new Action("317", "退回", 20, BackActivity.class.getName()));
        // These two pass null as the class name through the four-argument constructor, which still
        // sets type ACTIVITY.
        list.add(new Action("316", "作废", 12, null));
        list.add(new Action("308", "激活任务", 13, null));
        list.add(new Action("313", "复验通过", 14, null, ActionType.FUNCTION));
        list.add(new Action("318", "正常关闭", 15, NormalCloseActivity.class.getName()));
        list.add(new Action("320", "物料申请", 16, MaterialApplyAvtivity.class.getName()));
        list.add(new Action("330", "申请延期", 21, ApplyTimeActivity.class.getName()));
    }

    public Action(String actionCode, String actionName) {
        this.actionCode = actionCode;
        this.actionName = actionName;
    }

    public Action(String actionCode, String actionName, int activityIndex) {
        this.actionCode = actionCode;
        this.actionName = actionName;
        this.activityIndex = activityIndex;
    }

    public Action(String actionCode, String actionName, int activityIndex, String activityClassName) {
        this.actionCode = actionCode;
        this.actionName = actionName;
        this.activityIndex = activityIndex;
        this.activityClassName = activityClassName;
        // Always ACTIVITY here, whatever activityClassName holds, including null.
        this.actionType = ActionType.ACTIVITY;
    }

    public Action(String actionCode, String actionName, int activityIndex, String activityClassName, ActionType actionType) {
        this.actionCode = actionCode;
        this.actionName = actionName;
        this.activityIndex = activityIndex;
        this.activityClassName = activityClassName;
        this.actionType = actionType;
    }

    /**
     * Leaves every field at its default: null strings and type, index 0.
     */
    public Action() {

    }

    public String getActionCode() {
        return actionCode;
    }

    public void setActionCode(String actionCode) {
        this.actionCode = actionCode;
    }

    public String getActionName() {
        return actionName;
    }

    public void setActionName(String actionName) {
        this.actionName = actionName;
    }

    public int getActivityIndex() {
        return activityIndex;
    }

    public void setActivityIndex(int activityIndex) {
        this.activityIndex = activityIndex;
    }

    public static List<Action> actionList() {
        return list;
    }

    /**
     * Linear scan in which a null or unknown code matches nothing and yields null. For example,
     * findByActionCode("302") returns the entry with index 1 and AssignActivity.
     */
    public static Action findByActionCode(String actionCode) {
        for (Action item : list) {
            if (item.getActionCode().equals(actionCode)) {
                return item;
            }
        }
        return null;
    }

    /**
     * Same scan by exact name, so callers must handle null when nothing matches.
     */
    public static Action findByActionName(String actionName) {
        for (Action item : list) {
            if (item.getActionName().equals(actionName)) {
                return item;
            }
        }
        return null;
    }

    public String getActivityClassName() {
        return activityClassName;
    }

    public void setActivityClassName(String activityClassName) {
        this.activityClassName = activityClassName;
    }

    public ActionType getActionType() {
        return actionType;
    }

    public void setActionType(ActionType actionType) {
        this.actionType = actionType;
    }
}
