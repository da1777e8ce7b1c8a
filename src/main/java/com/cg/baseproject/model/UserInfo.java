/*
 * A plain serializable holder for a user's identity, project and token, which UserMgr converts to
 * and from JSON by field name.
 */
package com.cg.baseproject.model;

import java.io.Serializable;

public class UserInfo implements Serializable{
    public UserInfo() {

    }

    public int userId;

    public String loginName;

    public String password;

    public String mobile;

    public String token;

    public String userName;

    public int projectId;

    public String projectName;

    public String entCode;

    public boolean isBuiness = false;
}
