/*
 * Request body naming the equity to use and the member it is used for, both as strings.
 */
package com.peldedor.worksheet.app.business.scanlist;

public class SubmitGoodsParam {
    /**
     * equityId : 725
     * memberId: 1212
     */

    public String equityId;
    public String memberId;

    public SubmitGoodsParam(String equityId, String memberId) {
        this.equityId = equityId;
        this.memberId = memberId;
    }
}
