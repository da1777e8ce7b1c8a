/*
 * Request body carrying the single decoration id to fetch.
 */
package com.peldedor.worksheet.app.decorate.audit.detail;

public class DecorateDetailAuditParam {
    public String decorateId;

}
