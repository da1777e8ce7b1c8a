/*
 * Holds the merchant login response; BusinessLoginActivity reads token, id, loginName and
 * merchantName, and leaves the logo fields and busBusinessId unused.
 */
package com.peldedor.worksheet.app.main.businesslogin;

/***
 * 功能描述: 商家登陆返回数据<br>
 */
public class BusinessLoginInfo {
    public String token;
    public int id;
    public String loginName;
    public String merchantSmallLogo;
    public String merchantName;
    public String merchantLogo;
    public int busBusinessId;
}
