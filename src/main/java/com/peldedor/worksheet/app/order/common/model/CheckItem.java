package com.peldedor.worksheet.app.order.common.model;

import java.io.Serializable;

public class CheckItem implements Serializable {

    /**
     * For isDo and checkResult, the default of 0 means single choice and normal.
     */
    public int eiCheckItemId;
    public String checkItemName;
    public int isDo; //是否复选项 0:单选  1：复选

    //检测结果 0：正常  1: 不正常  2：无法检测
    public int checkResult;
}
