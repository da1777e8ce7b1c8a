/*
 * Response holder for the equity list, a list of rows whose fields, ids included, are all kept as
 * strings.
 */
package com.peldedor.worksheet.app.business.scanlist;

import java.util.List;

public class BusinessListEntity {

    /**
     *         "equityId":725,
     "equityDesignNo":"",
     "equityDesignNoUrl":"",
     "equityValue":"1元",
     "afterDiscount":"99",
     "frequency":"5次",
     "isSelected":"1",
     "discountValue":"8.5折",
     "timesUnit":"1",
     "timesUnitName":"次",
     "whetherToLimit":"0"
     */

    public List<ListBean> list;

    /**
     * One equity row; the adapter shows most of these fields, and equityId is sent back when the
     * row is used.
     */
    public static class ListBean {

        public String equityId;
        public String equityDesignNoUrl;
        public String equityName;
        public String equityValue;
        public String afterDiscount;
        public String frequency;
        public String isSelected;
        public String discountValue;
        public String timesUnit;
        public String timesUnitName;
        public String whetherToLimit;
    }
}
