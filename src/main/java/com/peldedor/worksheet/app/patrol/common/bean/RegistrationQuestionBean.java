package com.peldedor.worksheet.app.patrol.common.bean;

import java.util.List;

/**
 * Payload for registering a question; every field except pictureUrlList is marked required.
 */
public class RegistrationQuestionBean {

    /**
     * patTaskId : 1 //必传
     * patPointId : 1 //必传
     * patCheckItemId : 1 //必传
     * patQuestionContentId : 1 //必传
     * registrationQuestioRemark : 1 //必传
     * pictureUrlList : ["1","1","1"]
     */

    public int patTaskId;
    public int patPointId;
    public int patCheckItemId;
    public int patQuestionContentId;
    public String registrationQuestioRemark;
    public List<String> pictureUrlList; //图片的URL


}
