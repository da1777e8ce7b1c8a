package com.peldedor.worksheet.app.order.common.model;

/**
 * 指派实施负责人
 */
public class AssignInfo {
    public int bus_contractorId;//1	整数	实施负责人
    public String bus_contractorName;//1	字符串	实施负责人
    public String bus_contractorOtherId;//1	字符串	其他实施负责人
    public String bus_contractorOtherName;//1	字符串	其他实施负责人
    /**
     * Stored as a long, unlike the string time fields in OrderDetailInfo.
     */
    public long appointmentTime;//1	整数	预约完成时间 2012121200
    public String content;//1	字符串	补充说明

}
