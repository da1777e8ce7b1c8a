/*
 * Upload body for meter readings: electric and water reading records, latest-reading info per
 * meter and a resource path. No constructor is declared, so the fields are filled by direct
 * assignment and any list left unset stays null.
 */
package com.peldedor.worksheet.httpparam;

import java.util.List;

public class MeterUploadParam {

   /**
    * The project id is a String here, while ElectricMeterRecordBean holds it as an Integer and
    * WaterMeterRecordBean as a String.
    */
   public String busProjectId;
   public List<ElectricMeterRecordBean> electricMeterRecordList;
   public List<WaterMeterRecordBean> waterMeterRecordList;
   public List<ElectricMeterInfoBean> electricMeterInfo;
   public List<WaterMeterInfoBean> waterMeterInfo;
   public String resourcePath;

   /**
    * One electric reading. Degrees, ratio and usage are Strings, while the current and previous
    * dates are longs that stay 0 when unset.
    */
   public static class ElectricMeterRecordBean {
      public Integer busProjectId;
      public String electricMeterId;
      public String electricMeterName;
      public String electricMeterAddress;
      public String electricMeterNumber;
      public String electricMeterRatio;
      public String meterCurrentDegree;
      public long meterCurrentDate;
      public String meterCurrentUse;
      public String meterPreviousDegree;
      public long meterPreviousDate;
      public String electricMeterRecordUserName;
      public String remark;
      public List<String> attachmentList;
   }

   public static class WaterMeterRecordBean {
      public String busProjectId;
      public String waterMeterId;
      public String waterMeterName;
      public String waterMeterNumber;
      public String waterMeterAddress;
      public String waterMeterRatio;
      public String meterCurrentDegree;
      public long meterCurrentDate;
      public String meterCurrentUse;
      public String meterPreviousDegree;
      public long meterPreviousDate;
      public String waterMeterRecordUserName;
      public String remark;
      public List<String> attachmentList;
   }

   /**
    * Latest reading for one electric meter, identified by electricMeterId. WaterMeterInfoBean has
    * the same shape for water meters.
    */
   public static class ElectricMeterInfoBean {
      public String electricMeterId;
      public String meterLastDegree;
      public long meterLatestReadingTime;
   }

   public static class WaterMeterInfoBean {
      public String waterMeterId;
      public String meterLastDegree;
      public long meterLatestReadingTime;
   }
}
