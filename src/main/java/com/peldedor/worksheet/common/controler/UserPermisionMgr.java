/*
 * Keeps the user's permission info as one JSON string in SharedPreferences and answers each query
 * by reading and parsing that string again. refreshSaveKey appends the current user and project id
 * to the static key, so it has to run before setData and the getters for each user's data to stay
 * separate. Until it runs, the plain "ywg_permision" key is used.
 */
package com.peldedor.worksheet.common.controler;

import com.cg.baseproject.manager.UserMgr;
import com.cg.baseproject.utils.ListUtils;
import com.cg.baseproject.utils.StringUtils;
import com.cg.baseproject.utils.android.SharedPreferencesUtils;
import com.peldedor.worksheet.common.model.UserPermisionInfo;
import com.peldedor.worksheet.utils.JsonHelper;

import java.util.List;

/**
 * 用户权限管理：保存、读取及查询权限
 */

public class UserPermisionMgr {
    private static UserPermisionMgr userMgr;
    /**
     * The key is static and mutable, so every instance and every call sees the latest value set by
     * refreshSaveKey.
     */
    private static String Permision_Key = "ywg_permision";

    private UserPermisionMgr() {
        //必须重载该构造函数,这样初始化只能通过getInstance()方法
    }

    public static synchronized UserPermisionMgr getInstance() {
        //对获取实例的方法进行同步
        if (null == userMgr) {
            return new UserPermisionMgr();
        }
        return userMgr;
    }


    public void setData(UserPermisionInfo info) {
        // The whole object is serialised and replaces whatever is already stored under the current
        // key.
        SharedPreferencesUtils.setParam(Permision_Key, JsonHelper.toJson(info));
    }

    public UserPermisionInfo getData() {
        // An empty default stands for "nothing saved", and in that case the method returns null
        // rather than an empty object.
        String jsonStr = (String) SharedPreferencesUtils.getParam(Permision_Key, "");
        if (StringUtils.isNotEmpty(jsonStr)) {
            UserPermisionInfo info = JsonHelper.fromJson(jsonStr,
                    UserPermisionInfo.class);
            return info;
        }
        return null;
    }

    public List<UserPermisionInfo.ModuleListBean> getMainPermision() {
        String jsonStr = (String) SharedPreferencesUtils.getParam(Permision_Key, "");
        if (StringUtils.isNotEmpty(jsonStr)) {
            UserPermisionInfo info = JsonHelper.fromJson(jsonStr,
                    UserPermisionInfo.class);
            return info.moduleList;
        }
        return null;
    }

    /**
     * Only the second level is searched: a code that appears only on a top-level module returns
     * false, while a child with that moduleCode returns true as soon as it is found.
     */
    public boolean getItemPermision(long itemCode) {
        String jsonStr = (String) SharedPreferencesUtils.getParam(Permision_Key, "");
        if (StringUtils.isNotEmpty(jsonStr)) {
            UserPermisionInfo info = JsonHelper.fromJson(jsonStr,
                    UserPermisionInfo.class);
            if (ListUtils.isNotEmpty(info.moduleList)) {
                for (int i = 0; i < info.moduleList.size(); i++) {
                    if (ListUtils.isNotEmpty(info.moduleList.get(i).children)) {
                        for (int j = 0; j < info.moduleList.get(i).children.size(); j++) {
                            if (info.moduleList.get(i).children.get(j).moduleCode == itemCode) {
                                return true;
                            }
                        }
                    }
                }
            }
        }
        return false;
    }

    public boolean getChirenItemPermision(long itemCode) {
        String jsonStr = (String) SharedPreferencesUtils.getParam(Permision_Key, "");
        if (StringUtils.isNotEmpty(jsonStr)) {
            UserPermisionInfo info = JsonHelper.fromJson(jsonStr,
                    UserPermisionInfo.class);
            // Unlike getItemPermision, this checks the flat functionList and ignores the module
            // tree.
            if (ListUtils.isNotEmpty(info.functionList)) {
                for (int i = 0; i < info.functionList.size(); i++) {
                    if (info.functionList.get(i) == itemCode) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    public void refreshSaveKey() {
        // Data saved under the previous key stays where it is and is no longer visible once the
        // key changes.
        Permision_Key = "ywg_permision" + UserMgr.getInstance().getUIdAndProjectId();
    }
}
