/*
 * Holds a question item's id and name, its business question items, and a list of questions that
 * each have an id, a name and a remark.
 */
package com.peldedor.worksheet.app.selectquestion;

import com.peldedor.worksheet.app.order.common.model.BusQuestionItem;

import java.util.List;

public class SelectQuesInfo
{
    public int questionItemId;
    public List<BusQuestionItem> busQuestionItem;
    public List<Question> question;
    public String questionItemName;

    class Question
    {
        public int id;
        public String name;
        public String remark;
    }

}
