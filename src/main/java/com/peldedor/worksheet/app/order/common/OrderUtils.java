package com.peldedor.worksheet.app.order.common;

/**
 * 订单相关方法
 */

public class OrderUtils {
}
