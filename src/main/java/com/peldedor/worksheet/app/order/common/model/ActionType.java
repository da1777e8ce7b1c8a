/*
 * Two-value action kind that callers branch on: either open a screen or act in place.
 */
package com.peldedor.worksheet.app.order.common.model;

/**
 * 操作类型：跳转页面，或在详情页直接执行
 */
public enum ActionType {
    ACTIVITY,
    FUNCTION
}
