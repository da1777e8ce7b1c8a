/*
 * Login request body with business code, login name and password. All three are Strings, so a
 * wrong argument order is not caught by the compiler.
 */
package com.peldedor.worksheet.httpparam;

public class LoginParam {
    public String businessCode;
    public String loginName;
    public String password;

    public LoginParam(String businessCode,String loginName,String password){
        this.businessCode = businessCode;
        this.loginName = loginName;
        this.password = password;
    }
}
