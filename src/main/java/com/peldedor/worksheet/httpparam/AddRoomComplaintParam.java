/*
 * Carries a room complaint request: room and customer details, public text and images, question
 * channel, urgency, handler and owner ids, request source, parts requirement, report level and a
 * list of owner questions. It matches AddRoomConsultParam field for field apart from the extra
 * levelResourceId. The constructor assigns all fifteen arguments to the same-named fields, and
 * both lists are kept by reference.
 */
package com.peldedor.worksheet.httpparam;

import java.util.List;

public class AddRoomComplaintParam {

    /**
     * Most ids are int and sit next to each other, so swapping two of them still compiles;
     * busQuestionItemId alone is long.
     */
    public AddRoomComplaintParam(int busProjectId, int roomId, int orderType, String roomUserName, String roomUserMobile, String publicContent, List<String> image, long busQuestionItemId, int urgencySourceId, int receiveUserId, int principalUserId, int requestSourceId, int businessLinkSourceId, int levelResourceId, List<QuestionItem> busQuestion) {
        this.busProjectId = busProjectId;
        this.roomId = roomId;
        this.orderType = orderType;
        this.roomUserName = roomUserName;
        this.roomUserMobile = roomUserMobile;
        this.publicContent = publicContent;
        this.image = image;
        this.busQuestionItemId = busQuestionItemId;
        this.urgencySourceId = urgencySourceId;
        this.receiveUserId = receiveUserId;
        this.principalUserId = principalUserId;
        this.requestSourceId = requestSourceId;
        this.businessLinkSourceId = businessLinkSourceId;
        this.levelResourceId = levelResourceId;
        this.busQuestion = busQuestion;
    }

    public int busProjectId;//项目id

    public int roomId;//房间id
    public int orderType;//工单类型 20 故障 40需求 60咨询
    public String roomUserName;//客户姓名（添加房屋详情的返回结果）
    public String roomUserMobile;//客户手机(添加房屋详情的返回结果)
    public String publicContent;//公开内容
    public List<String> image;//多媒体附件
    public long busQuestionItemId;//受理渠道(从餐单配置展示)
    public int urgencySourceId;//紧急程度(从字典表获取类型为8的子类型)添加房屋详情返回
    public int receiveUserId;//受理人
    public int principalUserId;//负责人(从字典表获取类型为8的子类型)
    public int requestSourceId;//需求来源
    public int businessLinkSourceId;//配件需求(工长:商品库,业务员：分类配件)
    public int levelResourceId;//報事等级
    public List<QuestionItem> busQuestion;//業主問題


    /**
     * Pairs a question id with its name for busQuestion; it is a distinct type from the
     * QuestionItem classes nested in the other room request classes, so instances are not
     * interchangeable.
     */
    public static class QuestionItem{
        public long id;
        public String name;

        public QuestionItem(long id, String name) {
            this.id = id;
            this.name = name;
        }
    }
}
