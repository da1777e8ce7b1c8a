/*
 * Request body recording a visitor decision: a licence id, an int result code and a remark, all
 * stored unchecked by the constructor.
 */
package com.peldedor.worksheet.httpparam;

public class PassVisitorParam {
    /**
     * The id is a long because values like the one beside it exceed the int maximum of 2147483647.
     */
    public long guestLicensesId; //访调查证id 202006090444145125
    public int guestAccessResultCode; //  10 通过 20 拒绝
    public String accessRemark; // 处理内容

    public PassVisitorParam(long guestLicensesId,int guestAccessResultCode,String accessRemark){
        this.guestLicensesId = guestLicensesId;
        this.guestAccessResultCode = guestAccessResultCode;
        this.accessRemark = accessRemark;
    }
}
