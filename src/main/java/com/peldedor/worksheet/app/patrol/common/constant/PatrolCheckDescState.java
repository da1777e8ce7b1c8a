/*
 * Pairs each patrol point or check-item result with the fixed numeric id that getId returns.
 */
package com.peldedor.worksheet.app.patrol.common.constant;

/**
 * 巡逻点位/检查内容执行结果
 */
public enum PatrolCheckDescState {
    NORMAL(1196),  // 正常（检查项列表绑定时写入的 1196）
    NOT_NORMAL(1197);  // 异常

    private int id;

    PatrolCheckDescState(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }
}
