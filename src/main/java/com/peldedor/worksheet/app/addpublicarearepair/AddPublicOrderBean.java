/*
 * Response holding the work order number returned after saving a repair.
 */
package com.peldedor.worksheet.app.addpublicarearepair;

public class AddPublicOrderBean {
    public String kfWorkOrderNo;
}
