/*
 * Carries a room repair request with the same room, customer, content and id fields as the consult
 * request, but a busPartId list of Integer part ids in place of businessLinkSourceId. The
 * constructor assigns its fourteen arguments to the same-named fields, and all three lists are
 * stored by reference.
 */
package com.peldedor.worksheet.httpparam;

import java.util.List;

public class AddRoomRepairParam {


    public AddRoomRepairParam(int busProjectId, int roomId, int orderType, String roomUserName, String roomUserMobile, String publicContent, List<String> image, List<Integer> busPartId, long busQuestionItemId, int urgencySourceId, int receiveUserId, int principalUserId, int requestSourceId, List<QuestionItem> busQuestion) {
        this.busProjectId = busProjectId;
        this.roomId = roomId;
        this.orderType = orderType;
        this.roomUserName = roomUserName;
        this.roomUserMobile = roomUserMobile;
        this.publicContent = publicContent;
        this.image = image;
        this.busPartId = busPartId;
        this.busQuestionItemId = busQuestionItemId;
        this.urgencySourceId = urgencySourceId;
        this.receiveUserId = receiveUserId;
        this.principalUserId = principalUserId;
        this.requestSourceId = requestSourceId;
        this.busQuestion = busQuestion;
    }

    public int busProjectId;
    public int roomId;
    public int orderType;
    public String roomUserName;
    public String roomUserMobile;
    public String publicContent;
    public List<String> image;
    public List<Integer> busPartId;
    public long busQuestionItemId;
    public int urgencySourceId;
    public int receiveUserId;
    public int principalUserId;
    public int requestSourceId;
    public List<QuestionItem> busQuestion;


    /**
     * Id-and-name pair for busQuestion, a type separate from the identically shaped nested
     * QuestionItem classes of the other room requests.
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
