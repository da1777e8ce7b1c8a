/*
 * Request body for the goods confirmation call. When the pickers set the two times, they use the
 * pattern yyyy-MM-dd HH:mm:ss.
 */
package com.peldedor.worksheet.app.business.goods.audit;

import java.util.List;

public class BusinessGoodsPassParam {
    public String reservationStartTime;
    public String reservationEndTime;
    public String remark;
    public List<String> orderIdList;
}
