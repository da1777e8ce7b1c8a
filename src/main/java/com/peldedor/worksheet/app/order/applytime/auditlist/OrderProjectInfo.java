/*
 * One project entry for the filter spinner; the activity parses busProjectId to int.
 */
package com.peldedor.worksheet.app.order.applytime.auditlist;

public class OrderProjectInfo {

    public String busProjectName;
    public String busProjectId;
}
