/*
 * Integer codes that mark a normal state and a logged-out state.
 */
package com.peldedor.worksheet.network;

public class ErrorCode {

    //正常标记
    public static final int NORMAL = 1001;

    //登出标记
    public static final int LOGIN_OUT = 1002;
}
