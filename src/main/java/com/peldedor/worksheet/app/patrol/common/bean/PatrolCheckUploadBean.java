package com.peldedor.worksheet.app.patrol.common.bean;

/**
 * Upload payload for one checked content; all five ids are marked required.
 */
public class PatrolCheckUploadBean {


    /**
     * patTaskId : 1 //必传
     * patPointId : 1 //必传
     * patCheckItemId : 1 //必传
     * patCheckContentId : 1 //必传
     * taskPointExecuteCode : 1 //必传
     */

    public int patTaskId;
    public int patPointId;
    public int patCheckItemId;
    public int patCheckContentId;
    public int taskPointExecuteCode;


}
