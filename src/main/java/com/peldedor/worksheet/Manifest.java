/*
 * Groups three permission name strings as constants in a nested class, so code can refer to each
 * by field.
 */
package com.peldedor.worksheet;

public final class Manifest {
  public static final class permission {
    public static final String C2D_MESSAGE="com.peldedor.worksheet.permission.C2D_MESSAGE";

    /**
     * 小米推送的
     */
    public static final String MIPUSH_RECEIVE="com.peldedor.worksheet.permission.MIPUSH_RECEIVE";
    public static final String MESSAGE="com.peldedor.worksheet.push.permission.MESSAGE";
  }
}
