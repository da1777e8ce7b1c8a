/*
 * Adds getters for the id and resourceName fields inherited from RequestSource, returning them
 * unchanged.
 */
package com.peldedor.worksheet.app.order.common.model;

/**
 * 业务环节（办理环节），与请求来源同为 id + resourceName 的选项
 */
public class BusinessLink extends RequestSource {

    public int getId() {
        return id;
    }

    public String getResourceName() {
        return resourceName;
    }
}
