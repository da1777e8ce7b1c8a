/*
 * Holds the start and end date strings that DateSpinner's confirm button fills.
 */
package com.peldedor.worksheet.wigget.spinner;

/**
 * 查询的时间
 */
public class DateSearchBean {
    public String startTime;
    public String endTime;

}
