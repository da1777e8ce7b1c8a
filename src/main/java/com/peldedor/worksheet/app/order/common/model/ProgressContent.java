package com.peldedor.worksheet.app.order.common.model;

import java.util.List;

public class ProgressContent {

    /**
     * An Integer, so it can be null, unlike the int and long ids elsewhere.
     */
    public Integer businessLinkId;   //	1	整数	办理环节
    public String businessLinkName;   //	1	字符串	办理环节
    public List<BusinessLink> businessLink;
    public String busBuildingPartName;//1	字符串	建筑专业
    public List<BusParts> busParts;   //	1	对象数组	建筑专业
    public List<BusQuestionItem> busQuestionItem; //	1	对象数组	问题分类
    /**
     * A long, while the other ids in this package are int.
     */
    public long questionItemId;//1	整数	问题分类
    public String questionItemName;//1	字符串	问题分类
    public List<Integer> busBuildingPartId; //	1	数组	客户部位，最多3个  【id】
    public List<Quesion> question;  //	1	对象数组	客户部位
    public boolean orderPassFlag;  //	1	布尔

    //统计初始值： 151
    //质检初始值： 152
    //返工次数：st+zj
    public int repairType;

}
