/*
 * Response envelope with an untyped data payload that callers must cast.
 */
package com.peldedor.worksheet.app.main.dto;

public class CommonDto extends BaseDto {
    public Object data;
}
