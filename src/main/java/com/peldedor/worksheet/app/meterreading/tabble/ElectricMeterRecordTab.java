/*
 * Persistent record of one electric meter reading: the previous and current degree with their
 * times, the use between them, a remark and attachments.
 */
package com.peldedor.worksheet.app.meterreading.tabble;

import com.cg.baseproject.litepay.crud.LitePalSupport;
import com.cg.baseproject.manager.UserMgr;

import java.io.Serializable;
import java.util.List;

/**
 * Description: 电表用电量
 */
public class ElectricMeterRecordTab extends LitePalSupport implements Serializable {
    public long id;
    public String electricMeterId;//电表Id
    public String electricMeterNumber;//电表编号
    public String electricMeterName;//电表名称
    public String electricMeterAddress;//电表地址
    public String electricMeterRatio;//倍率
    public String meterPreviousDegree;//上次抄表度数
    public long meterPreviousDate;//上次抄表时间
    public String meterCurrentDegree;//本次抄表度数
    public long meterCurrentDate;//本次抄表时间
    public String meterCurrentUse;//本次使用量
    public String electricMeterRecordUserName;//现场人员名称
    /**
     * Filled from UserMgr when the object is built, so a record takes the user and project current
     * at creation. busProjectId is an int here but a String in ElectricMeterInfoTab.
     */
    public int uid = UserMgr.getInstance().getUserId();
    public int busProjectId = UserMgr.getInstance().getProjectId();
    public String remark;//备注
    public List<String> attachmentList;//附件
    public int isChange;//是否改变
}
