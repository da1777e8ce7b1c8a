package com.peldedor.worksheet.app.order.common.model;

import java.util.List;

public class RoomUserEnt {

    /**
     * Receiver and construction lead ids and names, alongside the room staff list.
     */
    public int receiveUserId;//1	整数	接单人
    public String receiveUserName;//1	字符串	接单人
    public int principalUserId;//1	整数	施工负责人
    public String principalUserName;//1	字符串	施工负责人
    public List<RoomUser> roomUser;//1	对象数组	房间人员列表
}
