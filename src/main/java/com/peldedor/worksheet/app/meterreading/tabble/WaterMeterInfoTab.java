/*
 * Persistent row for one water meter, shaped like the electric meter info table but without a
 * parent item or type field. uid starts at zero and busProjectId at null, so callers must set
 * them.
 */
package com.peldedor.worksheet.app.meterreading.tabble;

import com.cg.baseproject.litepay.crud.LitePalSupport;

import java.io.Serializable;

/**
 * Description: 水表表
 */
public class WaterMeterInfoTab extends LitePalSupport implements Serializable {
    public long id;
    public String waterMeterId;//水表Id
    public String waterMemterNumber;//水表编号
    public String waterMeterName;//水表名称
    public String waterMeterAddress;//水表地址
    public String meterRatio;//水表倍率
    public String meterLastDegree;//水表上次抄取的读数
    public long meterLatestReadingTime;//最近抄表时间
    public int isChange;//是否改变
    public int uid;
    public String busProjectId;//项目ID

    public boolean isCheckd;

}
