/*
 * Shows a help page in a WebView built at runtime and added to the layAdd container, loading the
 * URL from the intent extra "wifi_demand". A chrome client drives the progress bar from load
 * progress. The back key walks the page history before leaving the screen, and onDestroy detaches
 * and destroys the WebView.
 */
package com.dortavio.camera.activity.adddev;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dortavio.camera.R;

/**
 * 添加设备的帮助页面: 打开产品配置里的帮助链接 (wifi_demand: 网络要求、听不到提示音等)
 */
public class HelpTipWebActivity extends AppCompatActivity {

    @BindView(R.id.lay_add)
    LinearLayout layAdd;
    @BindView(R.id.web_pro)
    ProgressBar webPro;

    private WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_helptipweb);
        ButterKnife.bind(this);

        // The WebView is built in code rather than inflated, so onDestroy can remove it from
        // layAdd and destroy it itself.
        webView = new WebView(this);
        webView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT));
        layAdd.addView(webView);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setLoadWithOverviewMode(true);
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing URLs
        // to another app.
        webView.setWebViewClient(new WebViewClient());
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                webPro.setProgress(newProgress);
                // The bar hides only at exactly 100, and any lower value such as 35 shows it
                // again, so each new page load brings it back.
                webPro.setVisibility(newProgress == 100 ? View.GONE : View.VISIBLE);
            }
        });
        String url = getIntent().getStringExtra("wifi_demand");
        // Without the extra the WebView stays blank, and nothing is loaded or reported.
        if (url != null) {
            webView.loadUrl(url);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is consumed only while the WebView has history. On the first page it falls
        // through to the default handling, which closes the activity.
        if (keyCode == KeyEvent.KEYCODE_BACK && webView != null && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        // webView is null after this block, and the null check in onKeyDown stops a late key event
        // from touching a destroyed view.
        if (webView != null) {
            layAdd.removeView(webView);
            webView.destroy();
            webView = null;
        }
        super.onDestroy();
    }
}
