package com.peldedor.worksheet.app.order.common.model;

import com.peldedor.worksheet.app.main.entity.NameValue;

import java.util.List;

/**
 * Lists of filter options. The codes noted below are fixed values, not ranges; urgency, for
 * instance, uses 2 and 5.
 */
public class ConditionEnt {


    /**
     * 模块选择
     */
    public List<NameValue> orderModuleType;


    /**
     * 工单进展选择
     */
    public List<NameValue> orderProgress;

    /**
     * 请求来源   1:响应中心  2：业主/租客投诉  3：维保例检
     */
    public List<NameValue> requestSource;

    /**
     * 待处理类型输入  1：我的已接订单 2我的未接订单 3：周边订单
     */
    public List<NameValue> tabType;

    /**
     * 紧急程度  2:一般  5紧急
     */
    public List<NameValue> urgency;


}
