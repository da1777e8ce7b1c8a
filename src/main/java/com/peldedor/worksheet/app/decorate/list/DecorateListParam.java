package com.peldedor.worksheet.app.decorate.list;

public class DecorateListParam {

    /**
     * keyword :  关键字，模糊查询
     * decorationState :  装修单状态，传空就是返回全部
     * page : 1
     */

    public String keyword;
    public String decorationState;
    /**
     * One-based. The presenter sets it to 1 on refresh and increments it on load-more.
     */
    public int page;

}
