/*
 * Holds the filters for one page of orders: project id, search text, tab, progress, module type,
 * urgency, request source and page number. The six String arguments sit side by side in the
 * constructor, so a swapped pair still compiles and silently changes the filter.
 */
package com.peldedor.worksheet.httpparam;

public class GetOrderListParam {
    public int projectId;
    public String search;
    public String tabType;
    public String orderProgress;
    public String orderModuleType;
    public String urgency;
    public String requestSource;
    public int page;

    public GetOrderListParam(int projectId, String search, String tabType, String orderProgress
            , String orderModuleType, String urgency
            , String requestSource, int page) {
        this.projectId = projectId;
        this.search = search;
        this.tabType = tabType;
        this.orderProgress = orderProgress;
        this.orderModuleType = orderModuleType;
        this.urgency = urgency;
        this.requestSource = requestSource;
        this.page = page;
    }
}
