/*
 * Request body for one page of the registration list, filtered by project, status id and keyword;
 * page is one-based.
 */
package com.peldedor.worksheet.app.virus.workback.list;

public class WorkBackParam {
    private int busProjectId;
    private int registerStatusCode;
    private String search;
    private int page;

    public WorkBackParam(int busProjectId, int registerStatusCode, String search, int pageIndex) {
        this.busProjectId = busProjectId;
        this.registerStatusCode = registerStatusCode;
        this.search = search;
        this.page = pageIndex;
    }
}
