package com.peldedor.worksheet.app.patrol.common.bean;

/**
 * Holds local names for task, point, check item, content and question data, plus a resource URL,
 * the project id and a millisecond task update time.
 */
public class PatrolDownBean {


    /**
     * patTaskLocalName : patTaskLocalName
     * patPointLocalName : patPointLocalName
     * patCheckItemLocalName : patCheckItemLocalName
     * patCheckContentLocalName : patCheckContentLocalName
     * resourceHttpUrl : resourceHttpUrl
     * patQuestionLocalName : patQuestionLocalName
     * busProjectId : 1
     * patTaskUpdateTime : 1563443939940
     */

    public String patTaskLocalName;
    public String patPointLocalName;
    public String patCheckItemLocalName;
    public String patCheckContentLocalName;
    public String resourceHttpUrl;
    public String patQuestionLocalName;
    public int busProjectId;
    public long patTaskUpdateTime;

}
