/*
 * One page of bills plus per-fee-item counts that the activity feeds into the first spinner.
 */
package com.peldedor.worksheet.app.bill.billlist;

import java.util.List;

public class BillListEntity {

    public List<ExpFeesItemListBean> expFeesItemList;
    public List<BillInfo> receivableOrderList;

    public static class ExpFeesItemListBean {

        public int expFeesItemId;
        public int count;
    }
}
