/*
 * Holds one listed question: id, content, a text status code and picture URLs.
 */
package com.peldedor.worksheet.app.patrol.common.bean;

import java.util.List;

public class RectificationQuestionListBean {

    public String patQuestionContent;
    public long patQuestionId;
    public String patQuestionStatusCode;
    public List<String> pictureUrlList;

}
