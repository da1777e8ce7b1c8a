/*
 * Simple pair of a type label and content text shown by WDZLAdapter.
 */
package com.peldedor.worksheet.app.ahomea.detail;

public class WDZLInfo {
    public WDZLInfo(String type, String content) {
        this.type = type;
        this.content = content;
    }

    public String type;
    public String content;
}
