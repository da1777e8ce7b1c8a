/*
 * Wraps a page number with OrderProgress entries and a KfOrder list.
 */
package com.peldedor.worksheet.app.order.common.model;

import java.util.List;

public class KfOrderEnt {

    public int page;
    public List<OrderProgress> orderProgress;
    public List<KfOrder> kfOrderList;
}
