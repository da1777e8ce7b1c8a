/*
 * Request body tying an order number to a user id with a remark. All three values are stored as
 * passed, and the field names mirror the sample JSON keys above.
 */
package com.peldedor.worksheet.httpparam;

/*{
        "orderNo":"WB011202009230349416068",  //是
        "busUserId":32,  //是
        "remark":"今天请假了"  // 是
        }*/
public class HttpAddZhengGaiPeopleParam {
    public String orderNo;
    public int busUserId;
    public String remark;
    public HttpAddZhengGaiPeopleParam(String orderNo,int busUserId,String remark){
        this.orderNo = orderNo;
        this.busUserId = busUserId;
        this.remark = remark;
    }
}
