/*
 * Single-field request body carrying a question item keyword, stored as passed with no null check.
 */
package com.peldedor.worksheet.httpparam;

public class GetQuestionParam {
    /*"questionItem":""*///跟问题类型关键字

    public String questionItem;

    public GetQuestionParam(String questionItem){
        this.questionItem = questionItem;
    }

}
