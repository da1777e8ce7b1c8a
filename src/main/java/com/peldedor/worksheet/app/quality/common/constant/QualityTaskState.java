/*
 * Maps quality task states to numeric status codes and display labels.
 */
package com.peldedor.worksheet.app.quality.common.constant;

public enum QualityTaskState {

    TODO(1181, "我的待办"),
    DONE(1182, "已完成"),
    DOING(1184, "进行中"),
    CANCELLATION(1183, "已作废"),
    NOT_START(1181, "未开始");

    private int id;
    private String name;

    QualityTaskState(int id, String name) {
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
