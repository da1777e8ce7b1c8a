/*
 * Persistent record of one water meter reading, with previous and current degrees, their times and
 * the use between them. Unlike ElectricMeterRecordTab, uid and busProjectId get no defaults, and
 * busProjectId is a String, so whatever builds a record must fill both.
 */
package com.peldedor.worksheet.app.meterreading.tabble;

import com.cg.baseproject.litepay.crud.LitePalSupport;

import java.io.Serializable;
import java.util.List;

/**
 * Description: 水表用水量
 */
public class WaterMeterRecordTab extends LitePalSupport implements Serializable {
    public long id;
    public String waterMeterId;//水表Id
    public String waterMeterNumber;//水表编号
    public String waterMeterName;//水表名称
    public String waterMeterAddress;//水表地址
    public String waterMeterRatio;//倍率
    public String meterPreviousDegree;//上次抄表度数
    public long meterPreviousDate;//上次抄表时间
    public String meterCurrentDegree;//本次抄表度数
    public long meterCurrentDate;//本次抄表时间
    public String meterCurrentUse;//本次使用量
    public String waterMeterRecordUserName;//现场人员名称
    public int uid;
    public String busProjectId;//项目ID
    public String remark;
    public List<String> attachmentList;
    public int isChange;
}
