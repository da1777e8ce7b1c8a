/*
 * Download parameters: a resource URL, an update time and a project id, all public fields.
 */
package com.peldedor.worksheet.common.model;

/**
 * Describe:工单包下载内sql传参
 */
public class ResourceInfo {
    public String resourceHttpUrl;
    public long updateTime;
    public long busProjectId;
}
