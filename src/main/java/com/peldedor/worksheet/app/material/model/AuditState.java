/*
 * Audit and outbound states, each pairing a numeric id with a display label. The audit screen
 * compares its auditType against the Audit_Pass and Audit_Not_Pass ids.
 */
package com.peldedor.worksheet.app.material.model;

/**
 * 审核状态
 */
public enum AuditState {
    All(0, "全部"),
    Audit(1097, "待审核"),
    Audit_Pass(1098, "审核通过"),
    Audit_Not_Pass(1099, "审核驳回"),
    Not_Out(1107, "待出库"),
    Out_Success(1108, "出库成功"),
    Out_Fail(1109, "出库失败");


    private int id;
    private String name;

    AuditState(int id, String name) {
        this.id = id;
        this.name = name;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
