/*
 * Request body submitting an order report: order number, status, remark, repair type, an optional
 * contact, building part ids, a question item with its Quesion entries, a signature string and
 * image names.
 */
package com.peldedor.worksheet.httpparam;

import com.peldedor.worksheet.app.order.common.model.Quesion;

import java.util.List;

public class SaveReportParam {
    /* "orderNo":"WB011202004120350075284",//非空
            "status":81,  //非空
            "remark":"备注", //非空
            "repairType":5, // 紧急开门任务必传, 补全信息时必传
            "businessLink":123, //紧急开门联系人  可以为空
            "busPartId":[1,2,3],//楼栋ID,开门业务有值 其他业务可以为空
            "busQuestionItemId":1, //blq ID结构问题具体 传过来的问题ID
            "busQuestion":[
                {"id":1,"remark":"备注",}
                ]
            "signatureBase64":"", //认证二进制串
            "image": [
                "xxx.png",
                "ddd.png"
        ]*/
    public String orderNo;
    public int status;
    public String remark;
    public int repairType;
    /**
     * This is an Integer, so it can be left null; the int fields such as repairType cannot be null
     * and hold 0 when unused.
     */
    public Integer businessLink;
    public List<Integer> busPartId;
    public long busQuestionItemId;
    public List<Quesion> busQuestion;
    public String signatureBase64;
    public List<String> image;

    /**
     * Every argument is stored as given. None of the three lists is copied, and nothing checks
     * which optional values are filled for a given status.
     */
    public SaveReportParam(String orderNo,int status,String remark ,int repairType,Integer businessLink ,List<Integer> busPartId,long busQuestionItemId,List<Quesion> busQuestion,String signatureBase64,List<String> image){
        this.orderNo = orderNo;
        this.status = status;
        this.remark = remark;
        this.repairType = repairType;
        this.businessLink = businessLink;
        this.busPartId = busPartId;
        this.busQuestionItemId = busQuestionItemId;
        this.busQuestion = busQuestion;
        this.signatureBase64 = signatureBase64;
        this.image = image;
    }

}
