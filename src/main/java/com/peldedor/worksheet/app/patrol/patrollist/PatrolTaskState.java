/*
 * Pairs each patrol task state with the numeric id getId returns; ids are not unique across
 * constants, so getId alone cannot tell them apart.
 */
package com.peldedor.worksheet.app.patrol.patrollist;

/**
 * 巡逻任务状态（未开始与待办同码，按开始时间区分）
 */
public enum PatrolTaskState {
    TODO(1151),  // 我的待办
    DONE(1152),  // 已完成
    NOT_START(1151);  // 未开始

    private int id;

    PatrolTaskState(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }
}
