package com.peldedor.worksheet.app.main.entity;

/**
 * 检查版本返回的版本信息，与 Version 同一实体
 */
public class Appversion extends Version {
}
