/*
 * Shared response envelope with code, server time, sign, token and message; the state string
 * decides the outcome.
 */
package com.peldedor.worksheet.app.main.dto;

public class BaseDto {

    public int code;
    public long currentTime;
    public String sign;
    public String state;
    public String msg;
    public String token;


    public String getMsg() {
        return msg;
    }

    /**
     * Exact, case-sensitive match on state; a null state makes all three checks false.
     */
    public boolean isSuccess() {
        return "success".equals(state);
    }

    public boolean isLogout() {
        return "logout".equals(state);
    }

    public boolean isNoAuthorize() {
        return "noAuthorize".equals(state);
    }
}
