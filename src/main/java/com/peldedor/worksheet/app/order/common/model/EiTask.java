/*
 * Holds an update time as a long, plus timeout and today-to-do counts.
 */
package com.peldedor.worksheet.app.order.common.model;

public class EiTask {

    public long eiTaskUpdateTime;
    public int timeoutCount;
    public int todayTodoCount;

}
