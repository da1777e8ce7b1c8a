/*
 * Serializable record of one order row: user, object and module-type names, order number, public
 * text, display time, a progress list, and integer flags and counts for urgency, timeouts and
 * waiting or processing orders.
 */
package com.peldedor.worksheet.app.order.common.model;

import java.io.Serializable;
import java.util.List;

public class KfOrder implements Serializable {

    public String userName;
    public String objectName;
    public String orderNo;
    public String orderModuleTypeName;
    public String publicContent;
    public String showTime;
    public List<OrderProgress> progressList;
    public int urgencyFlag;
    public int objectType;

    public int orderType;
    public int timeoutFlag;
    public int backFlag;
    public int waitCount;
    public int processingCount;
    public int timeoutCount;
    public int timeoutDay;

}
