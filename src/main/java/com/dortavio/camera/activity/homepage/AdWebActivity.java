/*
 * Shows one web page inside the app, with a back arrow, a title read from the "title" extra and a
 * progress bar that disappears when loading reaches 100. onCreate builds the WebView and loads the
 * "resource_href" extra. onKeyDown lets the back key walk the page history first. onDestroy
 * detaches and destroys that WebView before the activity goes away.
 */
package com.dortavio.camera.activity.homepage;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.dortavio.camera.R;

/**
 * 广告页面: 在应用内打开广告的链接 (resource_href), 标题为广告内容 (title)
 */
public class AdWebActivity extends AppCompatActivity {

    private WebView webView;
    private ProgressBar webPro;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_adweb);
        ImageView ivBack = findViewById(R.id.iv_back);
        TextView tvTitle = findViewById(R.id.tv_title);
        LinearLayout layAdd = findViewById(R.id.lay_add);
        webPro = findViewById(R.id.web_pro);
        tvTitle.setText(getIntent().getStringExtra("title"));
        ivBack.setOnClickListener(v -> finish());

        // The WebView is built here and added to lay_add rather than found in the layout, which is
        // why onDestroy has to detach it from that same parent.
        webView = new WebView(this);
        webView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT));
        layAdd.addView(webView);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setLoadWithOverviewMode(true);
        // A plain WebViewClient makes link clicks load inside this WebView, which gives onKeyDown
        // a history to walk back through.
        webView.setWebViewClient(new WebViewClient());
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                webPro.setProgress(newProgress);
                // Any value below 100 shows the bar again, so a new navigation brings it back.
                webPro.setVisibility(newProgress == 100 ? View.GONE : View.VISIBLE);
            }
        });
        String url = getIntent().getStringExtra("resource_href");
        // Without the extra the WebView stays blank and no error is shown.
        if (url != null) {
            webView.loadUrl(url);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back goes one page back while history exists; on the first page it falls through and
        // closes the activity.
        if (keyCode == KeyEvent.KEYCODE_BACK && webView != null && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        if (webView != null) {
            ((LinearLayout) webView.getParent()).removeView(webView);
            webView.destroy();
            webView = null;
        }
        super.onDestroy();
    }
}
