/*
 * Chainable helper that turns on JavaScript options in the given WebView's settings. Each method
 * changes those settings at once and returns this, so calls can be chained.
 */
package com.cg.baseproject.manager;

import android.webkit.WebSettings;
import android.webkit.WebView;

/**
 * WebView 的设置
 */
public class WebViewManager {

    private WebView webView;
    private WebSettings webSettings;

    public WebViewManager(WebView webView) {
        this.webView = webView;
        this.webSettings = webView.getSettings();
    }

    /**
     * 允许执行 JavaScript
     */
    public WebViewManager enableJavaScript() {
        webSettings.setJavaScriptEnabled(true);
        return this;
    }

    /**
     * 允许 JavaScript 自动打开窗口（window.open）
     */
    public WebViewManager enableJavaScriptOpenWindowsAutomatically() {
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        return this;
    }
}
