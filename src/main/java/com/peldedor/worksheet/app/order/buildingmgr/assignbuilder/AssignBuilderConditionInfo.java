/*
 * Server reply carrying the order's schedule time; the dispatch screen ignores zero.
 */
package com.peldedor.worksheet.app.order.buildingmgr.assignbuilder;

/**
 * 类描述：派单承建商条件
 */
public class AssignBuilderConditionInfo {
    public long scheduleTime;
}
