package com.peldedor.worksheet.app.order.common.model;

/**
 * 紧急程度，与请求来源同为 id + resourceName 的选项
 */
public class UrgencySource extends RequestSource {
}
