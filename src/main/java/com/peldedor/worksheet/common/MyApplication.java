/*
 * Sets up app-wide services when the process starts: config paths with an optional backend
 * override, preferences, toasts, the local database, then push registration. The push token is
 * kept in a static field and push messages are forwarded to UMMgr. It also records opened
 * activities so that exitApp can finish them all at once.
 */
package com.peldedor.worksheet.common;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import com.cg.baseproject.litepay.LitePal;
import com.cg.baseproject.model.AppConfig;
import com.cg.baseproject.utils.android.SharedPreferencesUtils;
import com.cg.baseproject.utils.android.ToastUtils;

import com.peldedor.worksheet.common.controler.UMMgr;

import push.PushService;

import java.util.ArrayList;
import java.util.List;

public class MyApplication extends Application {

    /**
     * 推送的设备token，登录后上报给服务端
     */
    public static String umToken = "";

    /**
     * 打开中的界面（common.base.BaseActivity 的界面在创建时加入）
     */
    private List<Activity> activityList = new ArrayList<>();

    @Override
    public void onCreate() {
        super.onCreate();

        AppConfig.init(getFilesDir().getAbsolutePath());
        // Runs after AppConfig.init, so if init assigns the URL fields the override still wins.
        useBackendFromProperty();

        //本地保存（UserMgr 的登录用户信息也存在这里）
        SharedPreferencesUtils.init(this);
        ToastUtils.init(this);
        //本地数据库
        LitePal.initialize(this);

        //推送服务：取得设备token，收到的消息交给 UMMgr
        PushService.register(this, new PushService.Callback() {
            @Override
            public void onToken(String deviceToken) {
                umToken = deviceToken;
            }

            @Override
            public void onMessage(Context context, String custom) {
                UMMgr.getInstance().dealData(context, custom);
            }
        });
    }

    /**
     * 系统属性 worksheet.backend 给出后台地址时（如 http://127.0.0.1:8080），
     * Network_Url 与 Business_Network_Url 都指向它。
     * Network_Url 以 "/app/..." 这样的路径直接拼接，所以去掉结尾的 "/"；
     * 商家接口是相对路径（"api/app/..."），所以 Business_Network_Url 以 "/" 结尾。
     */
    private void useBackendFromProperty() {
        // Read from JVM system properties; an absent or blank value leaves the configured URLs
        // untouched.
        String backend = System.getProperty("worksheet.backend");
        if (backend == null || backend.trim().length() == 0) {
            return;
        }
        backend = backend.trim();
        // Strips every trailing slash, so "host:8080//" yields Network_Url "host:8080" and
        // Business_Network_Url and BASE_URL "host:8080/".
        while (backend.endsWith("/")) {
            backend = backend.substring(0, backend.length() - 1);
        }
        AppConfig.Network_Url = backend;
        AppConfig.Business_Network_Url = backend + "/";
        // BASE_URL gets the same trailing-slash form as Business_Network_Url.
        AppConfig.BASE_URL = backend + "/";
    }

    public void addActivity(Activity activity) {
        // The contains check keeps an activity from being listed twice; entries leave the list
        // only through exitApp.
        if (!activityList.contains(activity)) {
            activityList.add(activity);
        }
    }

    /**
     * 关闭全部界面
     */
    public void exitApp() {
        for (Activity activity : activityList) {
            // Null or already finishing entries are skipped, so finish is not called on them
            // again.
            if (activity != null && !activity.isFinishing()) {
                activity.finish();
            }
        }
        // Clearing drops the references, so finished activities are no longer held by the
        // application.
        activityList.clear();
    }
}
