/*
 * Request body assigning an order to a user, with a deadline held as a long and a remark.
 */
package com.peldedor.worksheet.httpparam;

public class SaveAssignParam {
    //{"orderNo":"WB011201911111034173586","busUserId":32,"lastFinishTime":20200508114228817,"remark":"说明"}
    public String orderNo;
    public int busUserId;
    public long lastFinishTime;//时间戳
    public String remark;

    /**
     * The no-argument form leaves orderNo and remark null and both numbers 0 until the fields are
     * set directly.
     */
    public SaveAssignParam(){
    }
    public SaveAssignParam(String orderNo, int busUserId, long lastFinishTime, String remark){
        this.orderNo = orderNo;
        this.busUserId = busUserId;
        this.lastFinishTime = lastFinishTime;
        this.remark = remark;
    }
}
