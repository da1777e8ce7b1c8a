/*
 * Opens a page in a WebView with a title and a refresh menu item, after clearing all cookies and
 * the WebView cache. The URL and title come from intent extras set by the static launch helpers.
 * The page can call back through the "androidJs" object: setTitle posts an EventBus message that
 * onReceiveEvent handles on the main thread to change the title. getToken hands out the user's
 * token only when the opened URL matches the configured server.
 */
package com.peldedor.worksheet.common.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import butterknife.BindView;

import cn.forward.androids.utils.LogUtil;

import com.cg.baseproject.manager.UserMgr;
import com.cg.baseproject.manager.WebViewManager;
import com.cg.baseproject.model.AppConfig;
import com.cg.baseproject.utils.StringUtils;
import com.peldedor.worksheet.R;
import com.peldedor.worksheet.base.BasePresenter;
import com.peldedor.worksheet.base.ToolbarActivity;
import com.peldedor.worksheet.common.model.EventBusTag;
import com.peldedor.worksheet.common.model.EventMessage;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WebViewActivity extends ToolbarActivity {
    @BindView(R.id.webview)
    WebView webView;

    private WebViewManager webViewMgr;

    private String webViewUrl;
    private String titleStr;

    /**
     * Starts the activity with the URL and title extras that getData reads.
     */
    public static void jumpToWebView(Context context, String url, String title) {
        Intent intent = new Intent();
        intent.putExtra("webview_url", url);
        intent.putExtra("webview_title", title);
        intent.setClass(context, WebViewActivity.class);
        context.startActivity(intent);
    }

    /**
     * Same as jumpToWebView, plus a "webview_type" extra of 2.
     */
    public static void jumpToWebViewLoadOffice(Context context, String url, String title) {
        Intent intent = new Intent();
        intent.putExtra("webview_url", url);
        intent.putExtra("webview_title", title);
        intent.putExtra("webview_type", 2);
        intent.setClass(context, WebViewActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_webview;
    }

    @Override
    public boolean isUseEventBus() {
        return true;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void initView() {
        // nullToEmpty makes a missing title extra show as an empty title.
        setTitleString(StringUtils.nullToEmpty(titleStr));
        setMenuString("刷新");
    }

    @Override
    public void onMenuClick() {
        // Reloads the current page when the refresh menu item is tapped, and does nothing if the
        // view is not bound.
        if (webView != null) webView.reload();
    }

    /**
     * 初始化WebView并加载url。
     */
    @Override
    protected void execute() {
        webViewMgr = new WebViewManager(webView);
        webViewMgr.enableJavaScript();
        webViewMgr.enableJavaScriptOpenWindowsAutomatically();
        //清除缓存，清除cookie
        webView.addJavascriptInterface(new AndroidtoJs(), "androidJs");
        // createInstance must come before CookieSyncManager.getInstance, which otherwise throws;
        // all cookies are then removed and the removal is synced.
        CookieSyncManager.createInstance(getApplicationContext());
        CookieManager.getInstance().removeAllCookie();
        CookieSyncManager.getInstance().sync();
        webView.clearCache(true);
        //加载url
        webView.loadUrl(this.webViewUrl);
    }

    /**
     * 从intent中获取url和标题。
     */
    @Override
    protected boolean getData(Intent intent) {
        this.webViewUrl = intent.getStringExtra("webview_url");
        this.titleStr = intent.getStringExtra("webview_title");
        return true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveEvent(EventMessage eventMessage) {
        // Only WEBVIEW_SET_TITLE is handled and other codes are ignored; a non-String payload
        // makes the cast throw, which is logged and leaves the title as it was.
        switch (eventMessage.code) {
            case EventBusTag.WEBVIEW_SET_TITLE:
                try {
                    setTitleString(StringUtils.nullToEmpty((String) eventMessage.data));
                } catch (Exception e) {
                    LogUtil.e(e.getMessage());
                }
                break;
        }
    }

    /**
     * Page JavaScript calls these methods on a WebView background thread, not on the main thread.
     */
    public class AndroidtoJs {
        //定义JS需要调用的方法
        //被JS调用的方法必须加入@JavascriptInterface注解
        @JavascriptInterface
        public String getToken() {
            // Only a page from the app's own server gets the token. The page is the one opened:
            // with no WebViewClient set, a link leaves the WebView.
            Uri page = Uri.parse(webViewUrl);
            Uri server = Uri.parse(AppConfig.Network_Url);
            if (page.getHost() == null || !page.getHost().equals(server.getHost())
                    || page.getPort() != server.getPort() || !server.getScheme().equals(page.getScheme())) {
                return "";
            }
            return UserMgr.getInstance().getToken();
        }

        @JavascriptInterface
        public void setTitle(boolean isBack, String title) {
            // Posts an event instead of setting the title directly, so the change runs on the main
            // thread in onReceiveEvent.
            EventBus.getDefault().post(new EventMessage<String>(EventBusTag.WEBVIEW_SET_TITLE, title));
        }
    }
}
