/*
 * Request body for the goods-back call, holding the order id list and remark as they were passed
 * in.
 */
package com.peldedor.worksheet.app.business.goods.back;

import java.util.List;

public class GoodsBackParam {

    public  List<String> orderIdList;
    public  String remark;

    public  GoodsBackParam(List<String> orderIdList,String remark){
        this.orderIdList = orderIdList;
        this.remark = remark;
    }
}
