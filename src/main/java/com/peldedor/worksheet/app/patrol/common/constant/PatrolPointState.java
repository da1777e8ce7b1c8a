/*
 * Pairs each patrol point state with the fixed numeric id that getId returns.
 */
package com.peldedor.worksheet.app.patrol.common.constant;

/**
 * 巡逻点位状态
 */
public enum PatrolPointState {
    TODO(1161),  // 待巡逻
    DONE(1162);  // 已巡逻

    private int id;

    PatrolPointState(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }
}
