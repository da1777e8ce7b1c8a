/*
 * Holds order ids as one string field instead of a list.
 */
package com.peldedor.worksheet.app.business.goods.list;

public class BusinessOrderParam {
    public String orderIdList;
}
