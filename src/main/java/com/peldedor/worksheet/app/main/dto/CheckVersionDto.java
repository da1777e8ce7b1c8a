/*
 * Version-check response: the shared envelope plus an Appversion payload in data.
 */
package com.peldedor.worksheet.app.main.dto;

import com.peldedor.worksheet.app.main.entity.Appversion;

/**
 * 检查版本返回值。
 */
public class CheckVersionDto extends BaseDto {
    public Appversion data;
}
