/*
 * React Native view manager: getName gives the component name on the JS side, and
 * createViewInstance makes a new WebView for each mounted component with a default WebViewClient
 * attached.
 */
package com.torvera.reactlib.views;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.facebook.react.uimanager.SimpleViewManager;
import com.facebook.react.uimanager.ThemedReactContext;

/**
 * 原生 WebView 组件，JS 中名为 "ReactWebView"；页面在组件内打开
 */
public class ReactWebViewManager extends SimpleViewManager<WebView> {

    @Override
    public String getName() {
        return "ReactWebView";
    }

    @Override
    protected WebView createViewInstance(ThemedReactContext themedReactContext) {
        WebView webView = new WebView(themedReactContext);
        webView.setWebViewClient(new WebViewClient());
        return webView;
    }
}
