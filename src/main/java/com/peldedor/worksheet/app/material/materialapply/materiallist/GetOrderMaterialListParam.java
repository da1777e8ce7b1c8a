/*
 * Request body for the order-scoped material search, filled by MaterialListPresenter when an order
 * number is present.
 */
package com.peldedor.worksheet.app.material.materialapply.materiallist;

public class GetOrderMaterialListParam {
    public GetOrderMaterialListParam(String orderNo, String repoRepositoryId, String searchName) {
        this.orderNo = orderNo;
        this.repoRepositoryId = repoRepositoryId;
        this.searchName = searchName;
    }
    public String orderNo;      //工单编号
    public String repoRepositoryId;
    public String searchName;
}
