/*
 * Holds an order number with its public and private content and a list of image URLs; the
 * constructor stores the caller's list itself rather than a copy.
 */
package com.peldedor.worksheet.httpparam;

import java.util.List;

public class ChangeTaskParam {

    public String orderNo;
    public String publicContent;
    public String privateContent;
    public List<String> imageHttpUrl;

    public ChangeTaskParam(String orderNo, String publicContent, String privateContent, List<String> imageHttpUrl) {
        this.orderNo = orderNo;
        this.publicContent = publicContent;
        this.privateContent = privateContent;
        this.imageHttpUrl = imageHttpUrl;
    }
}
