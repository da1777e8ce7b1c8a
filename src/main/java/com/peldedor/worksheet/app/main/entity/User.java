/*
 * Read-only holder for the signed-in user: token, user id and name, mobile, and current project id
 * and name. Unset strings read as null and ints as 0.
 */
package com.peldedor.worksheet.app.main.entity;

/**
 * 登录返回的用户信息
 */
public class User {

    private String token;
    private int userId;
    private String userName;
    private String mobile;
    private int projectId;
    private String projectName;

    public String getToken() {
        return token;
    }

    public int getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public String getMobile() {
        return mobile;
    }

    public int getProjectId() {
        return projectId;
    }

    public String getProjectName() {
        return projectName;
    }
}
