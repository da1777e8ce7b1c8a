/*
 * Carries a room consultation request: room and customer details, public text, images, question
 * channel, urgency, handler and owner ids, request source, parts requirement and a list of
 * questions. The constructor takes fourteen arguments and assigns each to the field of the same
 * name, keeping both lists by reference; AddRoomComplaintParam adds levelResourceId to this same
 * set.
 */
package com.peldedor.worksheet.httpparam;

import java.util.List;

public class AddRoomConsultParam {
    /**
     * Arguments bind by position; neighbouring int ids such as urgencySourceId, receiveUserId and
     * principalUserId would still compile if swapped.
     */
    public AddRoomConsultParam(int busProjectId, int roomId, int orderType, String roomUserName, String roomUserMobile, String publicContent, List<String> image, long busQuestionItemId, int urgencySourceId, int receiveUserId, int principalUserId, int requestSourceId, int businessLinkSourceId, List<QuestionItem> busQuestion) {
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
        this.busQuestion = busQuestion;
    }

    /**
     * busProjectId : 1
     * roomId : 1
     * orderType : 0
     * roomUserName : 客户姓名（添加房屋详情的返回结果）
     * roomUserMobile :  客户手机(添加房屋详情的返回结果)
     * publicContent : 公开内容
     * image : 多媒体附件
     * busQuestionItemId : 受理渠道(从餐单配置展示)
     * urgencySourceId : 紧急程度(从字典表获取类型为8的子类型)
     * receiveUserId : 受理人
     * principalUserId : 负责人(从字典表获取类型为8的子类型)
     * requestSourceId : 需求来源
     * businessLinkSourceId : 配件需求（工长：令其造库、业务员：分类配件）
     * busQuestion : 问题
     */

    public int busProjectId;
    public int roomId;
    public int orderType;
    public String roomUserName;
    public String roomUserMobile;
    public String publicContent;
    public List<String> image;
    public long busQuestionItemId;
    public int urgencySourceId;
    public int receiveUserId;
    public int principalUserId;
    public int requestSourceId;
    public int businessLinkSourceId;
    public List<QuestionItem> busQuestion;

    /**
     * Id-and-name pair for busQuestion; though shaped like the other request classes'
     * QuestionItem, it is a separate type and must be built from this class.
     */
    public static class QuestionItem {
        public long id;
        public String name;

        public QuestionItem(long id, String name) {
            this.id = id;
            this.name = name;
        }
    }
}
