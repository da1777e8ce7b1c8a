package com.peldedor.worksheet.httpparam;

import java.util.List;

public class ConnectUserParam {

    /**
     * orderNo : string
     * contactResult : 0
     * scheduleTime : datetime
     * remark : string
     * resourcePath : string
     * imageLocalUrl : ["string"]
     */

    public String orderNo;
    public int contactResult;
    /**
     * Boxed Long, so it can stay null when no time is set; the other numbers default to 0.
     */
    public Long scheduleTime;
    public String remark;
    public String resourcePath;
    public List<String> imageLocalUrl;

}
