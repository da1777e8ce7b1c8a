/*
 * Ties a project id to one KfOrder summary and one EiTask summary.
 */
package com.peldedor.worksheet.app.order.common.model;

public class TaskTodoProject {
    public int projectId;
    public KfOrder kfOrder;
    public EiTask eiTask;
}
