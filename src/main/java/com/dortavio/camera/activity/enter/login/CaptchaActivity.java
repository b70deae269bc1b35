/*
 * Hosts a web-based human-verification page in a WebView and receives its result through a
 * JavaScript bridge. onCreate inflates the layout and calls initView. initView sets up the
 * WebView, keeps all navigation inside that same WebView, exposes a JsBridge object to the page
 * under the name jsBridge, and only then loads the page. The page script calls jsBridge.getData
 * with a JSON string, which Gson parses into a CpatchaBean; the ticket is logged only when ret is
 * 0.
 */
package com.dortavio.camera.activity.enter.login;

import android.graphics.Color;
import android.os.Bundle;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;
import com.dortavio.camera.R;
import com.dortavio.camera.activity.enter.CpatchaBean;
import com.dortavio.camera.utils.LogUtil;

public class CaptchaActivity extends AppCompatActivity {

    private ImageView iv;
    private WebView webview;
    private WebSettings webSettings;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_captcha);
        initView();
    }

    private void initView() {
        webview = findViewById(R.id.webview);
        webSettings = webview.getSettings();
        //缩放窗口
        webSettings.setUseWideViewPort(true);
        //自动缩放
        webSettings.setLoadWithOverviewMode(true);
        // 缓存
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        //背景颜色透明
        webview.setBackgroundColor(Color.argb(0, 0, 0, 0));
        //给当前web加个客户端
        webview.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                LogUtil.i("CaptchaActivity", "shouldOverrideUrlLoading url ::: " + url);
                view.loadUrl(url);
                return true;
            }
        });
        //设置混合内容
        webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        //设置JS支持
        webSettings.setJavaScriptEnabled(true);
        //Js与当前界面交互类设置
        webview.addJavascriptInterface(new JsBridge(), "jsBridge");
        //加载网页
        webview.loadUrl("http://203.0.113.10:5500/src/pages_mobile/HumanVer/humanver.html");
    }

    public class JsBridge {

        @JavascriptInterface
        public void getData(String json) {
            LogUtil.i("CaptchaActivity", "JsBridge getData ::: " + json);
            CpatchaBean cpatchaBean = new Gson().fromJson(json, CpatchaBean.class);
            if (cpatchaBean != null && cpatchaBean.getRet() == 0) {
                LogUtil.i("CaptchaActivity", "JsBridge   getData  ticket::: " + cpatchaBean.getTicket());
            }
        }
    }
}
