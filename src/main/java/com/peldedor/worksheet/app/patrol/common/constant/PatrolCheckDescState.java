package com.peldedor.worksheet.app.patrol.common.constant;

/**
 * 巡逻点位/检查内容执行结果
 */
public enum PatrolCheckDescState {
    NORMAL(1),  // 正常
    NOT_NORMAL(2);  // 异常

    private int id;

    PatrolCheckDescState(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }
}
