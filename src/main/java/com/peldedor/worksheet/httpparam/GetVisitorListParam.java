/*
 * Request body for a paged visitor list; both the project id and the page number are plain ints.
 */
package com.peldedor.worksheet.httpparam;

public class GetVisitorListParam {
    public int busProjectId;  //是 非空
    public int page; //是 非空；

    public GetVisitorListParam(int busProjectId,int page){
        this.busProjectId = busProjectId;
        this.page = page;
    }
}
