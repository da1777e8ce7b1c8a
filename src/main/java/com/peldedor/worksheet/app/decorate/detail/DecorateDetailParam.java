/*
 * Request body carrying the id of the decoration to load.
 */
package com.peldedor.worksheet.app.decorate.detail;

public class DecorateDetailParam {
    public String decorateId;
}
