/*
 * Request body carrying an order number and a remark, like HttpParam_Back but without images. Its
 * package-access fields are set only by the constructor.
 */
package com.peldedor.worksheet.httpparam;

public class HttpParam_BackAssing {
    /*"orderNo":"WB011202004120350075284",  //非空
        "remark":"驳回说明"  //非空*/
    String orderNo;
    String remark;

    public HttpParam_BackAssing(String orderNo, String remark){
        this.orderNo = orderNo;
        this.remark = remark;
    }
}
