/*
 * Opens the bean's URL in an AgentWeb instance added to llWebLay, then adjusts its WebSettings.
 * onResume, onPause and onDestroy are forwarded to AgentWeb's WebLifeCycle, and key presses go to
 * AgentWeb before the activity handles them.
 */
package com.dortavio.camera.activity.h5;

import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.webkit.WebSettings;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.just.agentweb.AgentWeb;
import com.dortavio.camera.R;
import com.dortavio.camera.activity.h5.bean.LoadH5UrlBean;
import com.dortavio.camera.base.BaseActivity;

/**
 * Loads the bean's URL in AgentWeb, with a zoomed-up text size and mixed content blocked.
 */
public class LoadTextH5Activity extends BaseActivity {

    LoadH5UrlBean loadH5UrlBean;

    private AgentWeb mAgentWeb;
    @BindView(R.id.ll_web_lay)
    LinearLayout llWebLay;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setView(R.layout.activity_load_h5_url);
        // As with the image screen, the intent must carry a LoadH5UrlBean under "LoadH5UrlBean",
        // or getTitle throws on null.
        loadH5UrlBean = (LoadH5UrlBean) getIntent().getSerializableExtra("LoadH5UrlBean");
        setTvTitle(loadH5UrlBean.getTitle());

        // Index -1 appends the web view at the end of llWebLay, and LayoutParams(-1, -1) means
        // MATCH_PARENT for both width and height. go() starts loading the URL.
        mAgentWeb = AgentWeb.with(this)
                .setAgentWebParent(llWebLay, -1, new LinearLayout.LayoutParams(-1, -1))//传入AgentWeb的父控件。
                .useDefaultIndicator()// 使用默认进度条
                .createAgentWeb()
                .ready()
                .go(loadH5UrlBean.getLoadUrl());
        // A wide viewport combined with overview mode scales pages laid out for a wider screen
        // down to fit the device width.
        mAgentWeb.getAgentWebSettings().getWebSettings().setUseWideViewPort(true);
        mAgentWeb.getAgentWebSettings().getWebSettings().setLoadWithOverviewMode(true);
        mAgentWeb.getAgentWebSettings().getWebSettings().setJavaScriptEnabled(true);
        // A value of 160 draws text at 160 percent of its normal size.
        mAgentWeb.getAgentWebSettings().getWebSettings().setTextZoom(160);

        // setMixedContentMode exists only from API 21. NEVER_ALLOW blocks plain HTTP resources on
        // an HTTPS page.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            mAgentWeb.getAgentWebSettings().getWebSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        mAgentWeb.getWebLifeCycle().onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        mAgentWeb.getWebLifeCycle().onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mAgentWeb.clearWebCache();
        mAgentWeb.getWebLifeCycle().onDestroy();

    }

    /**
     * 重写activity返回键
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // handleKeyEvent returns true when AgentWeb used the key, such as going back in the page
        // history. Otherwise the activity's default key handling runs.
        if (mAgentWeb.handleKeyEvent(keyCode, event)) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

}
