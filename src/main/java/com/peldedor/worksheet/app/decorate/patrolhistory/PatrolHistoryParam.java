/*
 * Request body for a new patrol record; the activity fills status and remark, the presenter fills
 * attachment fields.
 */
package com.peldedor.worksheet.app.decorate.patrolhistory;

import java.util.List;

public class PatrolHistoryParam {
    public String decorateId;
    public String busBuildingRoomId;
    public int patrolStatusCode;    //巡视记录的状态，0为正常、1为异常
    public String patrolRemark;     //巡视记录备注
    public String resourcePath;      //附件
    public List<String> imageLocalUrl;  //本地文件名称，多个
}
