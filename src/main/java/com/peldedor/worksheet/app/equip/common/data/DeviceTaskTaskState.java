package com.peldedor.worksheet.app.equip.common.data;

/**
 * 设备维护任务列表的页签状态
 */
public enum DeviceTaskTaskState {
    TODO,       // 今日待办
    OUT_TIME,   // 超时待办
    DONE,       // 已完成
    NOT_START   // 未开始
}
