/*
 * Holds the merchant login request body: enterprise code, login name and password, filled in the
 * same constructor order that BusinessLoginActivity uses.
 */
package com.peldedor.worksheet.app.main.businesslogin;

public class BusinessLoginParam {

    public String businessCode;
    public String loginName;
    public String password;

    public BusinessLoginParam(String businessCode, String loginName, String password) {
        this.businessCode = businessCode;
        this.loginName = loginName;
        this.password = password;
    }
}
