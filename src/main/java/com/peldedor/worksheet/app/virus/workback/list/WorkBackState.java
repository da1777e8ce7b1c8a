/*
 * Pairs each return-to-work review state with the fixed numeric id that getId returns.
 */
package com.peldedor.worksheet.app.virus.workback.list;

/**
 * 返岗登记审核状态（0 为全部）
 */
public enum WorkBackState {
    All(0),  // 全部
    Audit(1211),  // 待审核
    Audit_Pass(1212),  // 审核通过
    Audit_NotPass(1213);  // 审核不通过

    private int id;

    WorkBackState(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }
}
