/*
 * A lazily created singleton that keeps the signed-in user's profile and a login flag in shared
 * preferences, plus a selected-warehouse string per user and project. setUserInfo stores the whole
 * UserInfo as one JSON string. Each getter rereads and re-parses that string, so results reflect
 * the last saved copy and nothing is cached in memory. The login flag lives under its own key, and
 * setUserInfo does not change it. Warehouse keys are built from getUIdAndProjectId, so the profile
 * should be saved before the warehouse is read or written.
 */
package com.cg.baseproject.manager;

import android.content.Context;
import android.provider.Settings;

import com.cg.baseproject.model.UserInfo;
import com.cg.baseproject.utils.android.SharedPreferencesUtils;
import com.google.gson.Gson;

public class UserMgr {

    private static UserMgr userMgr;
    private UserMgr() {
    }
    /**
     * Synchronized so that concurrent first calls cannot create two instances.
     */
    public synchronized static UserMgr getInstance() {
        if (userMgr == null) {
            userMgr = new UserMgr();
        }
        return userMgr;
    }
    private static final String UserInfo = "yunwuguan_user_info";
    public UserInfo getUserInfo() {
        // The default "" means nothing has been saved; Gson returns null for empty input, so an
        // unsaved profile yields a new empty UserInfo rather than null.
        Object param = SharedPreferencesUtils.getParam(UserInfo, "");
        if (param == null) return null;
        UserInfo userInfo = new Gson().fromJson((String) param, UserInfo.class);
        if (userInfo == null) {
            return new UserInfo();
        }
        return userInfo;
    }

    public boolean setUserInfo(UserInfo userInfo) {
        SharedPreferencesUtils.setParam(UserInfo, new Gson().toJson(userInfo));
        return true;
    }

    public String getToken() {
        Object param = SharedPreferencesUtils.getParam(UserInfo, "");
        if (param == null) return "";
        UserInfo userInfo = new Gson().fromJson((String) param, UserInfo.class);
        if (userInfo == null) return "";
        // Falls back to "" only when no profile parses; otherwise it returns the stored token,
        // which may itself be null.
        return userInfo.token;

    }
    /**
     * -1 marks a missing or unparsable profile, and getProjectIdStr then gives "-1".
     */
    public int getProjectId(){
        Object param = SharedPreferencesUtils.getParam(UserInfo, "");
        if (param == null) return -1;
        UserInfo userInfo = new Gson().fromJson((String) param, UserInfo.class);
        if (userInfo == null) return -1;
        return userInfo.projectId;
    }
    public String getProjectIdStr(){
        return getProjectId()+"";
    }
    /**
     * Adds the two ids, so userId 12 with projectId 3 gives 15, or 0 when nothing is stored; here
     * the sum serves as the key suffix for the warehouse setting.
     */
    public long getUIdAndProjectId(){
        Object param = SharedPreferencesUtils.getParam(UserInfo, "");
        if (param == null) return 0;
        UserInfo userInfo = new Gson().fromJson((String) param, UserInfo.class);
        if (userInfo == null) return 0;
        return userInfo.userId+userInfo.projectId;
    }
    public String getProjectName(){
        Object param = SharedPreferencesUtils.getParam(UserInfo, "");
        if (param == null) return "";
        UserInfo userInfo = new Gson().fromJson((String) param, UserInfo.class);
        if (userInfo == null) return "";
        return userInfo.projectName;
    }
    public String getUserName(){
        Object param = SharedPreferencesUtils.getParam(UserInfo, "");
        if (param == null) return "";
        UserInfo userInfo = new Gson().fromJson((String) param, UserInfo.class);
        if (userInfo == null) return "";
        return userInfo.userName;
    }
    public String getLoginName(){
        Object param = SharedPreferencesUtils.getParam(UserInfo, "");
        if (param == null) return "";
        UserInfo userInfo = new Gson().fromJson((String) param, UserInfo.class);
        if (userInfo == null) return "";
        return userInfo.loginName;
    }

    public String getMobile(){
        Object param = SharedPreferencesUtils.getParam(UserInfo, "");
        if (param == null) return "";
        UserInfo userInfo = new Gson().fromJson((String) param, UserInfo.class);
        if (userInfo == null) return "";
        return userInfo.mobile;
    }

    public boolean isBusiness(){
        Object param = SharedPreferencesUtils.getParam(UserInfo, "");
        if (param == null) return false;
        UserInfo userInfo = new Gson().fromJson((String) param, UserInfo.class);
        if (userInfo == null) return false;
        return userInfo.isBuiness;
    }
    public static final String IS_LOGIN = "yunwuguan_is_login";

    /**
     * Reads its own boolean key, which defaults to false, whether or not a profile is stored.
     */
    public boolean isLogin() {
        Object param = SharedPreferencesUtils.getParam(IS_LOGIN, false);
        if (param == null) return false;
        return (boolean) param;
    }

    public boolean setIsLogin(boolean is) {
        SharedPreferencesUtils.setParam(IS_LOGIN, is);
        return true;
    }

    /**
     * Reads ANDROID_ID through the caller's context, because the singleton holds no context of its
     * own.
     */
    public String getAndroidId(Context mContext) {
        String ANDROID_ID = Settings.System.getString(mContext.getContentResolver(), Settings.System.ANDROID_ID) ;
        return ANDROID_ID;

    }

    public int getUserId(){
        Object param = SharedPreferencesUtils.getParam(UserInfo, "");
        if (param == null) return 0;
        UserInfo userInfo = new Gson().fromJson((String) param, UserInfo.class);
        if (userInfo == null) return 0;
        return userInfo.userId;
    }

    public String getUserIdStr(){
        return getUserId()+"";
    }


    public static final String OPERATE_INFO = "yunwuguanoperate_info";
    /**
     * The key is OPERATE_INFO plus the id sum, for example yunwuguanoperate_info15, so changing
     * user or project reads a different stored value; returns "" when none is stored.
     */
    public String getSelectWareHouse(){
        Object param = SharedPreferencesUtils.getParam(OPERATE_INFO+getUIdAndProjectId(), "");
        if (param == null) return "";
        return (String) param;
    }
    public void setSelectWareHouse(String str){
        SharedPreferencesUtils.setParam(OPERATE_INFO+getUIdAndProjectId(), str);
    }


}
