/*
 * Holds a project id and page number in private fields without accessors.
 */
package com.peldedor.worksheet.httpparam;

public class GetEPassListParam {

    private int busProjectId;
    private int page;

    public GetEPassListParam(int busProjectId, int page) {
        this.busProjectId = busProjectId;
        this.page = page;
    }
}
