/*
 * Shows one image from a LoadH5UrlBean in the intent by wrapping its URL in a small HTML page and
 * loading that into a WebView. onCreate reads the bean, sets the title and calls initView. The
 * WebChromeClient drives the progress bar, and onDestroy tears the WebView down.
 */
package com.dortavio.camera.activity.h5;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ProgressBar;

import butterknife.BindView;

import com.dortavio.camera.R;
import com.dortavio.camera.activity.h5.bean.LoadH5UrlBean;
import com.dortavio.camera.base.BaseActivity;

public class LoadImageH5Activity extends BaseActivity {


    @BindView(R.id.web_pro)
    ProgressBar webPro;
    @BindView(R.id.web_view)
    WebView webView;

    LoadH5UrlBean loadH5UrlBean;

    private String TAG = getClass().getSimpleName();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setView(R.layout.activity_image_h5_url);
        // The activity must be started with a LoadH5UrlBean under the key "LoadH5UrlBean". Without
        // it the bean is null and getTitle throws.
        loadH5UrlBean = (LoadH5UrlBean) getIntent().getSerializableExtra("LoadH5UrlBean");
        setTvTitle(loadH5UrlBean.getTitle());
        initView();
    }


    private void initView() {

        String loadUrl = loadH5UrlBean.getLoadUrl();
        // The URL is HTML-encoded before going into the src attribute, so a quote or angle bracket
        // cannot end the attribute early. For example, a&b becomes a&amp;b. A null URL produces an
        // empty src.
        String image = "<img src=\"" + (loadUrl == null ? "" : TextUtils.htmlEncode(loadUrl)) + "\" alt=\"\" />";
        // The CSS stretches the image to the page width, and height auto keeps its aspect ratio.
        String html = "<html><header><style type=\"text/css\"> img {width:100%;height:auto;}</style></header><body>" + image + "</body></html>";

        webView.getSettings().setJavaScriptEnabled(true);
        //是否允许多窗口模式
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        webView.getSettings().setDefaultTextEncodingName("UTF-8");
        //支持缓存
        webView.getSettings().setAppCacheEnabled(true);
        webView.setWebChromeClient(new MyWebViewClient());
        webView.loadData(html, "text/html", "UTF-8");
    }

    class MyWebViewClient extends WebChromeClient {
        @Override
        public boolean onJsAlert(WebView view, String url, String message, JsResult result) {

            return super.onJsAlert(view, url, message, result);
        }

        @Override
        public void onProgressChanged(WebView webView, int newProgress) {
            super.onProgressChanged(webView, newProgress);
            Log.i("WebViewActivity", newProgress + "%");
            //进度回调
            if (newProgress == 100) {
                webPro.setProgress(100);
                webPro.setVisibility(View.GONE);
            } else {
                if (webPro.getVisibility() == View.GONE)
                    webPro.setVisibility(View.VISIBLE);
                webPro.setProgress(newProgress);
            }
        }
    }

    @Override
    protected void onDestroy() {
        if (webView != null) {
            // The page is blanked first so its content is gone before the rest of the teardown
            // runs.
            webView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            webView.clearHistory();
            CookieSyncManager.createInstance(this);
            // This clears every cookie in the app's WebView cookie store, not only those set by
            // this page.
            CookieManager.getInstance().removeAllCookie();
            CookieSyncManager.getInstance().sync();
            webView.setWebChromeClient(null);
            webView.setWebViewClient(null);
            webView.getSettings().setJavaScriptEnabled(false); //禁用支持js脚本
            webView.clearCache(true);
            ((ViewGroup) webView.getParent()).removeView(webView);
            webView.destroy();
            webView = null;
        }
        super.onDestroy();
    }


}
