/*
 * Stores one patrol question with its task, point, check item and content references, register
 * details, pictures and status. It also holds two nested operation records,
 * PatQuestionRectificationInfoVOBean and PatQuestionBolishInfoVOBean, each with content, operator,
 * time and pictures.
 */
package com.peldedor.worksheet.app.patrol.common.tab;

import com.cg.baseproject.litepay.crud.LitePalSupport;
import com.cg.baseproject.manager.UserMgr;

import java.io.Serializable;
import java.util.List;

/**
 * @描述 巡检问题表
 */
public class PatrolQuestionTab extends LitePalSupport implements Serializable {


    /**
     * patQuestionId : 1
     * planName : planName
     * pointName : pointName
     * patCheckItemId : 1
     * patQuestionNo : patQuestionNo
     * patRegisterQuestionText : patRegisterQuestionText
     * checkItemName : checkItemName
     * contentName : contentName
     * patQuestionStatusCode : 1
     * patQuestionStatusName : patQuestionStatusName
     * lineName : lineName
     * patCheckContentId : 1
     * questionPictureUrlList : ["","",""]
     * patQuestionRectificationInfoVO : {"patQuestionOperateContent":"patQuestionOperateContent","operateUserName":"operateUserName","operateTime":1563443940006}
     * patQuestionBolishInfoVO : {"patQuestionOperateContent":"patQuestionOperateContent","operateUserName":"operateUserName","operateTime":1563443940006}
     */

    public long id;

    /**
     * Unlike the other tables, uid is not filled from UserMgr, so it stays 0 until set; projectId
     * still takes the current project at construction.
     */
    public int uid;
    public int projectId = UserMgr.getInstance().getProjectId();

    /**
     * Ids and references here are strings, unlike the int ids of the task, point and check tables,
     * so compare them as text.
     */
    public String patQuestionId;
    public String localPatQuestionId;
    public String planName;
    public String pointName;
    public String patCheckItemId;
    public String patQuestionNo;
    public String patRegisterQuestionText;
    public String checkItemName;
    public String contentName;
    public int patQuestionStatusCode;
    public String patQuestionStatusName;
    public String lineName;
    public String patCheckContentId;
    public List<String> questionPictureUrlList;


    public String patPointId;
    public String patTaskId;
    public String pointAddress;
    public String patRegisterPeople;
    public String patRegisterPeopleId;
    public long patRegisterTime;

    /**
     * rectificationOperateTime and bolishOperateTime belong to the question itself, separate from
     * the operateTime inside each nested record.
     */
    public long rectificationOperateTime;
    public String PatQuestionRectificationInfoVOStr;
    public PatQuestionRectificationInfoVOBean patQuestionRectificationInfoVO;

    public String completePerateUserId;

    public String cancelPerateUserId;


    public long bolishOperateTime;
    public String PatQuestionBolishInfoVOStr;
    public PatQuestionBolishInfoVOBean patQuestionBolishInfoVO;

    /**
     * isChange is an int here, whereas PatrolPointTabInfo uses a boolean.
     */
    public int isChange;

    /**
     * This record extends LitePalSupport itself and has the same shape as
     * PatQuestionBolishInfoVOBean: content, operator name, time and picture URLs.
     */
    public static class PatQuestionRectificationInfoVOBean extends LitePalSupport implements Serializable {

        /**
         * patQuestionOperateContent : patQuestionOperateContent
         * operateUserName : operateUserName
         * operateTime : 1563443940006
         */

        public String patQuestionOperateContent;
        public String operateUserName;
        public long operateTime;
        public List<String> pictureUrlList;
    }

    public static class PatQuestionBolishInfoVOBean extends LitePalSupport implements Serializable {
        /**
         * patQuestionOperateContent : patQuestionOperateContent
         * operateUserName : operateUserName
         * operateTime : 1563443940006
         */

        public String patQuestionOperateContent;
        public String operateUserName;
        public long operateTime;
        public List<String> pictureUrlList;
    }


}
