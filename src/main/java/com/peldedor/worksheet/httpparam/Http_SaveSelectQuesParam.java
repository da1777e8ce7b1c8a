/*
 * Request body that saves the selected questions for an order: a question item id, the order
 * number and a list of BusQuestion entries. parseToBusQuestions builds that list from
 * ChecksTabInfo rows.
 */
package com.peldedor.worksheet.httpparam;

import com.cg.baseproject.utils.ListUtils;
import com.peldedor.worksheet.common.tab.ChecksTabInfo;

import java.util.ArrayList;
import java.util.List;

public class Http_SaveSelectQuesParam {
    /*"{
        "busQuestionItemId":35,  //问题类型  ID  , 非空
        "orderNo":"WB011202004110344220517",
        "busQuestion":[
        {"id":38,"remark":"2222222"},{"id":39,"remark":"测试4"}
        ]
        }*/

    public long busQuestionItemId;
    public String orderNo;
    public List<BusQuestion> busQuestion;

    public Http_SaveSelectQuesParam(long busQuestionItemId, String orderNo, List<BusQuestion> busQuestion){
        this.busQuestionItemId = busQuestionItemId;
        this.orderNo = orderNo;
        this.busQuestion = busQuestion;
    }

    /**
     * Copies each row's quesId and remark into a new BusQuestion, keeping input order; for
     * example, rows with quesId 38 and 39 yield entries with id 38 and 39. Returns an empty list,
     * never null, when ListUtils.isEmpty reports no rows. A null row inside the list would throw
     * NullPointerException.
     */
    public static List<BusQuestion> parseToBusQuestions(List<ChecksTabInfo> checksTabInfos){
        List<BusQuestion> list = new ArrayList<>();
        if(ListUtils.isEmpty(checksTabInfos))return list;

        for(int i=0;i<checksTabInfos.size();i++){
             list.add(new BusQuestion(checksTabInfos.get(i).quesId,checksTabInfos.get(i).remark));
        }
        return list;

    }

    /**
     * Package-access entry holding one selected question's id and remark, matching the objects in
     * the busQuestion array of the sample above.
     */
    static class BusQuestion{
        long id;
        String remark;

        public BusQuestion( long id, String remark){
            this.id = id;
            this.remark = remark;
        }
    }
}
