/*
 * Persistent row for one electric meter, queried by the part meter list and serializable so a
 * chosen meter can be passed on. Its field names double as column names in the query conditions,
 * so renaming a field breaks those queries.
 */
package com.peldedor.worksheet.app.meterreading.tabble;

import com.cg.baseproject.litepay.crud.LitePalSupport;

import java.io.Serializable;

/**
 * Description: 电表表
 */
public class ElectricMeterInfoTab extends LitePalSupport implements Serializable {
    public long id;
    public String parentId;//父级分项Id
    public String electricMeterId;//电表Id
    public String electricMeterName;//电表名称
    public String electricMemterNumber;//电表编号
    public String electricMeterAddress;//电表地址
    public String electricMeterType;//类型
    public String meterRatio;//电表倍率
    public String meterLastDegree;//上次抄取的读数
    public long meterLatestReadingTime;//最近抄表时间
    public int isChange;//是否改变
    public String busProjectId;//项目ID

    public boolean isCheckd;

    public int uid;
}
