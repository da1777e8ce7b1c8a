/*
 * Request body for one page of a member's equity list, holding the member id, the 1-based page
 * number and the page size.
 */
package com.peldedor.worksheet.app.business.scanlist;

public class MyGoodsParam {
    public String memberId;
    public int pageNum;
    public int pageSize;

    public MyGoodsParam(String memberId, int pageIndex, int pageSize) {
        this.memberId = memberId;
        this.pageNum = pageIndex;
        this.pageSize = pageSize;
    }


}
