/*
 * Request body for one page of orders: a status code, a page number starting at 1, and a page
 * size, which the presenter always sets to 10.
 */
package com.peldedor.worksheet.app.business.goods.list;

public class BusinessGoodsListParam {


    public int orderStatusCode;
    public int pageNum;
    public int pageSize;

    public BusinessGoodsListParam(int orderStatusCode, int pageNum, int pageSize) {
        this.orderStatusCode = orderStatusCode;
        this.pageNum = pageNum;
        this.pageSize = pageSize;
    }
}
