/*
 * Plain data holder for the merchant home response, with order counts and merchant details that
 * the main activity reads as nullable public fields.
 */
package com.peldedor.worksheet.app.business.main;

import java.util.List;

public class BusinessInfo {

    public MerchantInfoBean merchantInfo;
    public OrderNumBean orderNum;


    /**
     * Counts stay strings and go to the screen unparsed.
     */
    public static class OrderNumBean {
        public String confirmedNum;
        public String toUsedNum;
        public String usedNum;
        public boolean expiredNum;
    }

    public static class MerchantInfoBean {
        public long merchantId;
        public String merchantCompany;
        public String merchantName;
        public String merchantContactDetails;
        public String merchantContactPerson;
        public String merchantDescription;
        public String merchantAddress;
        public long merchantDesignNo;
        public List<String> merchantDesignNoList;
    }


}
