/*
 * Carries the old and new password; ChangePassWordPresenter wraps it in a BaseHttpParam before
 * sending the change request.
 */
package com.peldedor.worksheet.app.main.changepassword;

public class ChangePWParam {

    public String oldPassWord;
    //新密码
    public String newPassWord;

    public ChangePWParam(String oldPassWord, String newPassWord) {
        this.oldPassWord = oldPassWord;
        this.newPassWord = newPassWord;
    }
}
