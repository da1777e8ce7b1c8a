/*
 * Event payload that pairs the selection type with the chosen user; it is posted when a non-health
 * selection finishes.
 */
package com.peldedor.worksheet.app.selectuser;

import com.peldedor.worksheet.app.order.common.model.BusUser;

public class SelectBean {

    public int type;

    public BusUser busUser;

    public SelectBean(int type, BusUser busUser) {
        this.type = type;
        this.busUser = busUser;
    }
}
