/*
 * Request body for order submission, carrying the ids to submit in orderIdList.
 */
package com.peldedor.worksheet.app.business.main;

import java.util.List;

public class MakeGoodsParam {

    /**
     * orderIdList : [1]
     */

    public List<String> orderIdList;

    public MakeGoodsParam(List<String> orderIdList) {
        this.orderIdList = orderIdList;
    }
}
