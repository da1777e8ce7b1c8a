/*
 * Enum pairing a numeric id, here 101, with a display label for user selection.
 */
package com.peldedor.worksheet.app.selectuser;

public enum SelectUserType {
    HEALTH_REGISTRATION(101, "\u5458\u5de5\u5065\u5eb7");

    private int id;
    private String name;

    SelectUserType(int id, String name) {
        this.id = id;
        this.name = name;
    }
}
