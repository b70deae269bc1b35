package com.dortavio.camera.activity.adddev;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.JsResult;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dortavio.camera.BaseApplication;
import com.dortavio.camera.HomeActivity;
import com.dortavio.camera.R;
import com.dortavio.camera.ServerApi;
import com.dortavio.camera.activity.personal.HelpScanQRcodeActivity;
import com.dortavio.camera.base.AndroidBug5497Workaround;
import com.dortavio.camera.base.AppStatusManager;
import com.dortavio.camera.base.BaseActivity;
import com.dortavio.camera.bean.PushInfoBean;
import com.dortavio.camera.push.HuaWeiPushClickManager;
import com.dortavio.camera.utils.BitmapUtils;
import com.dortavio.camera.utils.Constants;
import com.dortavio.camera.utils.LogUtil;
import com.dortavio.camera.utils.SharedPreferUtils;
import com.dortavio.camera.utils.StatusUtils;
import com.dortavio.camera.utils.ToastUtils;
import com.dortavio.camera.widget.cropphoto.view.SelectPicturePopupWindow;
import com.wang.takephoto.SelectPictureEnum;
import com.wang.takephoto.app.TakePhotoActivity;
import com.wang.takephoto.model.TResult;

import java.io.File;
import java.util.Locale;

/**
 * Gets its camera and album callbacks from TakePhotoActivity, and gets picker choices through
 * SelectPicturePopupWindow.OnSelectedListener.
 */
public class DevHelpActivity extends TakePhotoActivity implements SelectPicturePopupWindow.OnSelectedListener, BaseActivity.OnRightIvItemClickListener{
    @BindView(R.id.web_pro)
    ProgressBar webPro;
    @BindView(R.id.lay_add)
    LinearLayout layAdd;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_rights)
    TextView tvRights;
    @BindView(R.id.rl_title_lay)
    RelativeLayout rlTitleLay;
    private WebView webView;
    /**
     * Base of the page URL; processExtraData and reloadfeedback add "/index.html?language=..." to
     * it.
     */
    private String UrlTip = ServerApi.H5_HOST + "/appv2";
    String tipUrl;
    String Token;
    /**
     * argument holds the startup call run in onPageFinished; argument1 holds the scan-result call
     * and argument2 to argument4 hold the three image calls.
     */
    String argument, argument1, argument2, argument3,argument4;
    String language;
    String deviceId;
    /**
     * Cached so each injection can choose loadUrl below API 19 and evaluateJavascript from API 19
     * up.
     */
    int sdkInt;
    /**
     * Records which page request opened the picker (1 id-card image, 2 device image, 3
     * description), so takePhotoSuccess builds the matching call.
     */
    int tip;
    /**
     * Mode read in processExtraData: 1 device question, 2 unbind, 3 push feedback, 4 offline
     * solution, and any other value general help.
     */
    int devTip;
    private SelectPicturePopupWindow mSelectPicturePopupWindow;
    String  mDeviceSn;
    /**
     * Set true in onPageStarted and false whenever a URL is intercepted; onPageFinished hides the
     * progress bar only while it is still true.
     */
    private boolean isPro;
    /**
     * Set on every processExtraData pass and cleared in onDestroy, so getInstance returns null
     * once the screen is destroyed.
     */
    private static DevHelpActivity instance;

    public static DevHelpActivity getInstance() {
        return instance;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppStatusManager.getInstance().setAppStatus(2);
        setContentView(R.layout.activity_addunbind);
        ButterKnife.bind(this);
        StatusUtils.setFullScreenStatur(this);
        StatusUtils.setLightStatusBarIcon(this, true);
        StatusUtils.setPaddingSmart(this, rlTitleLay);
        BaseApplication.getInstance().mCropActivityStack.addActivity(this);
        // All intent handling lives in processExtraData so that onNewIntent can repeat it for a
        // reused activity.
        processExtraData();

    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Without setIntent, getIntent in processExtraData would still return the first intent's
        // extras.
        setIntent(intent);
        processExtraData();
    }

    private void processExtraData() {
        instance = this;
        // On a notification click, ConvertPushInfoBean gets a callback that closes the screen; a
        // null result returns before any WebView is built or loaded.
        if (HuaWeiPushClickManager.getInstance().isHuaWeiClickNotification(this)){
            PushInfoBean pushInfoBean = HuaWeiPushClickManager.getInstance().ConvertPushInfoBean(this, DevHelpActivity.class,
                    () -> closeWebView());
            if (pushInfoBean == null){
                return;
            }
            // Every push-derived launch uses feedback mode 3, and deviceId is cleared so no serial
            // from an earlier intent is kept.
            devTip = 3;
            mDeviceSn = pushInfoBean.getDeviceSn();
            deviceId = null;

        }else {
            PushInfoBean pushInfo = (PushInfoBean) getIntent().getSerializableExtra("push_info");
            if (pushInfo != null) {
                mDeviceSn = pushInfo.getDeviceSn();
                devTip = 3;
            } else {
                // A plain launch with no extras leaves devTip at 0 and falls through to the
                // general help branch.
                mDeviceSn = getIntent().getStringExtra("deviceSn");
                devTip = getIntent().getIntExtra("devTip", 0);
                if (devTip == 4) {
                    deviceId = getIntent().getStringExtra("deviceId");
                }
            }
        }

        AndroidBug5497Workaround.assistActivity(this);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT);
        // The WebView from an earlier intent is detached and destroyed, so each pass starts a
        // fresh page with empty history.
        if (webView != null) {
            layAdd.removeView(webView);
            webView.destroy();
        }
        webView = new WebView(getApplicationContext());
        webView.setLayoutParams(params);
        layAdd.addView(webView);
        BaseApplication.getInstance().mCropActivityStack.addActivity(this);

        //支持javascript
        webView.getSettings().setJavaScriptEnabled(true);
        //开启DOM Storage
        webView.getSettings().setDomStorageEnabled(true);
        // 允许JS自动打开窗口
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        // 设置默认的文本编码名称
        webView.getSettings().setDefaultTextEncodingName("UTF-8");
        //开启数据库形式存储数据
        webView.getSettings().setDatabaseEnabled(true);
        webView.getSettings().setAppCacheEnabled(true);
        //设置最大缓存(8M)
        webView.getSettings().setAppCacheMaxSize(1024 * 1024 * 8);
        // 允许访问文件
        webView.getSettings().setAllowFileAccess(true);
        // The cache mode is fixed once per WebView build; when offline, cached copies are used
        // before the network is tried.
        if (isNetworkAvailable()) {
            //根据cache-control决定是否从网络上取数据。
            webView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
        } else {
            //没网，则从本地获取，即离线加载
            webView.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        }
        //将图片调整到适合webview的大小
        webView.getSettings().setUseWideViewPort(true);
        // 缩放至屏幕的大小
        webView.getSettings().setLoadWithOverviewMode(true);

        sdkInt = Build.VERSION.SDK_INT;
        language = Locale.getDefault().getLanguage();
        initListener();
        Token = SharedPreferUtils.read("Info_Login", "access_token","");
        // Maps the device language to the page's query value, for example "zh" to cn, "de" to de,
        // and "fr" or any other language to us.
        if (language.equals("zh")) {
            tipUrl = UrlTip + "/index.html?language=cn";
        } else if (language.equals("de")) {
            tipUrl = UrlTip + "/index.html?language=de";
        } else {
            tipUrl = UrlTip + "/index.html?language=us";
        }
        // Each branch sets the title and fills argument; the returned strings are ignored because
        // onPageFinished reads argument later.
        if (devTip == 1) {
            setTvTitle(getString(R.string.dev_quest));
            getSnArgument(mDeviceSn);
        } else if (devTip == 2) {
            setTvTitle(getString(R.string.name_smart_8));
            getUnBindArgument(mDeviceSn);
        } else if (devTip == 3) {
            setTvTitle(getString(R.string.dev_quest));
            getPushFeedback();
        } else if (devTip == 4) {
            setTvTitle(getString(R.string.dev_quest));
            getSnArgumentHelp();
        } else {
            setTvTitle(getString(R.string.me_help));
            getArgument();
        }
        // initListener has already installed the WebViewClient, so the page-finished hook is in
        // place before this load starts.
        webView.loadUrl(tipUrl);
        webView.setWebChromeClient(new MyWebViewClient());
        mSelectPicturePopupWindow = new SelectPicturePopupWindow(this);
        mSelectPicturePopupWindow.setOnSelectedListener(this);
    }

    private void setTvTitle(String title) {
        tvTitle.setText(title);
    }

    /**
     * Rebuilds the feedback call and reloads the page; only "zh" gets the cn page here, and every
     * other language, "de" included, gets us.
     */
    public void reloadfeedback() {
        if (webView != null) {
            getPushFeedback();
            if (language.equals("zh")) {
                tipUrl = UrlTip + "/index.html?language=cn";
            } else {
                tipUrl = UrlTip + "/index.html?language=us";
            }
            webView.loadUrl(tipUrl);
        }
    }

    /**
     * The assignment stores the feedback call in argument and also returns it, with the token
     * placed inside the single-quoted string.
     */
    private String getPushFeedback() {
        return argument = "$_feedback_own('accessToken:" + Token + ",appSecret:YOUR_APP_SECRET,appKey:YOUR_APP_KEY')";
    }

    private String getArgument() {
        // The quoted values are, in order: key, secret, token, two empty values, the fixed
        // "5.1.1", the device model and the Android release.
        argument = "$_feedback('YOUR_APP_KEY','YOUR_APP_SECRET','" + Token + "','','','5.1.1','" + Build.MODEL + "','" + Build.VERSION.RELEASE + "')";
        LogUtil.i("DevHelpActivity","一进去的参数交互刷新webView的最新界面");
        return argument;

    }

    /**
     * deviceId is set only for devTip 4; if it is null, escapeJsString returns null and the string
     * concatenation inserts the text null.
     */
    private String getSnArgumentHelp() {
        argument = "$_mnDispatch('feedback.goToOfflineSolution','YOUR_APP_KEY','YOUR_APP_SECRET','" + Token + "','5.1.1','" + Build.MODEL + "','" + Build.VERSION.RELEASE + "','" + escapeJsString(deviceId) + "')";
        return argument;
    }

    private String getSnArgument(String mDeviceSn) {
        argument = "$_feedback('YOUR_APP_KEY','YOUR_APP_SECRET','" + Token + "','','" + escapeJsString(mDeviceSn) + "')";
        return argument;
    }

    private String getUnBindArgument(String deviceSn) {
        argument = "$_feedback_untie('','','YOUR_APP_KEY','YOUR_APP_SECRET','" + Token + "','" + escapeJsString(deviceSn) + "')";
        return argument;
    }

    /**
     * Backslashes are doubled first, so the backslashes added by later replacements are not
     * doubled again; for example a'b becomes a\'b. U+2028 and U+2029 are escaped because they end
     * a JavaScript string literal.
     */
    private String escapeJsString(String str) {
        if (str == null) {
            return null;
        }
        return str.replace("\\", "\\\\").replace("'", "\\'").replace("\"", "\\\"")
                .replace("\n", "\\n").replace("\r", "\\r")
                .replace("\u2028", "\\u2028").replace("\u2029", "\\u2029");
    }

    /**
     * Only backslashes and single quotes are escaped; a null scan result becomes the quoted text
     * 'null'.
     */
    private String getQrArgument(String str) {
        // 扫码结果放入JS字符串前转义
        String safe = str == null ? null : str.replace("\\", "\\\\").replace("'", "\\'");
        argument1 = "$_feedback('','','','" + safe + "')";
        return argument1;
    }

    /**
     * Receives a base64 data URI from takePhotoSuccess when tip is 1.
     */
    private String getImageArgument(String images) {
        argument2 = "$_feedback_untie('" + images + "')";
        return argument2;
    }

    private String getTogther(String together) {
        argument3 = "$_feedback_untie('','" + together + "')";
        return argument3;
    }

    /**
     * Wraps the single image in a one-element array for the description call.
     */
    private String getMultiArgument(String multi) {
        argument4 = "$_feedback_desc(['" + multi + "'])";
        return argument4;
    }

    /**
     * Both the request code and the expected result code are 100, and onActivityResult checks
     * both.
     */
    private void goRQ() {
        Intent intent = new Intent(this, HelpScanQRcodeActivity.class);
        intent.putExtra("scanType", 1);
        startActivityForResult(intent, 100);
    }

    private void initListener() {
        // Every navigation is intercepted and returns true, so the WebView never follows a link
        // itself. Known "prilalix" URLs are matched with contains in this order, and all other
        // URLs are dropped.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                isPro = false;
                LogUtil.i("DevHelpActivity", "shouldOverrideUrlLoading::" + url);
                if (url.contains("prilalix:///activateCamera///QRCode")) {
                    goRQ();
                } else if (url.contains("prilalix:///activateCamera///idCardImage")) {
                    tip = 1;
                    mSelectPicturePopupWindow.showPopupWindow();
                } else if (url.contains("prilalix:///activateCamera///deviceImage")) {
                    tip = 2;
                    mSelectPicturePopupWindow.showPopupWindow();
                } else if (url.contains("prilalix:///closeWebView")) {
                    closeWebView();
                } else if (url.contains("prilalix:///activateCamera///description")) {
                    tip = 3;
                    mSelectPicturePopupWindow.showPopupWindow();
                    // The description request also hides the progress bar, because clearing isPro
                    // stops onPageFinished from hiding it.
                    webPro.setVisibility(View.GONE);
                }
                return true;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                LogUtil.i("DevHelpActivity", "onPageStarted：：：" + url);
                super.onPageStarted(view, url, favicon);
                isPro = true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                LogUtil.i("DevHelpActivity", "onPageFinished：：：" + url);
                // Only a finish on the route tipUrl + "#/", such as
                // ".../index.html?language=de#/", injects argument, and it does so each time the
                // page reaches that route.
                if (url.equals(tipUrl + "#/")) {
                    if (sdkInt < 19) {
                        // evaluateJavascript exists only from API 19, so older devices pass the
                        // call to loadUrl.
                        webView.loadUrl(argument);
                    } else {
                        if (webView == null) {
                            return;
                        }
                        webView.evaluateJavascript(argument, new ValueCallback<String>() {
                            @Override
                            public void onReceiveValue(String value) {
                            }
                        });
                    }
                }
                super.onPageFinished(view, url);
                if (isPro) {
                    webPro.setVisibility(View.GONE);
                }
            }
        });

    }

    /**
     * Type 0 opens the camera and type 1 opens the album; any other type does nothing.
     */
    @Override
    public void OnSelected(View view, int type) {
        if (type == 0) {
            takePhoto(true);
        } else if (type == 1) {
            selectPhotoFormAlbum(SelectPictureEnum.SELECT_FORM_CUSTOM, true);
        }
    }

    @Override
    protected void takePhotoFail(String msg) {
        ToastUtils.MyToastCenter(getString(R.string.sv_not_find_select_file));
    }

    @Override
    public void takePhotoSuccess(TResult result) {
        // If the picked file is missing, a toast is shown and nothing is sent to the page.
        String path = result.getImage().getOriginalPath();
        LogUtil.i("DemoActivity", "== takeSuccess ==" + result.getImage() + ",,," + path);
        File mSelectFile = new File(path);
        if (!mSelectFile.exists()) {
            ToastUtils.MyToastCenter(getString(R.string.sv_not_find_select_file));
            return;
        }
        // The data URI is always labelled image/png, whatever the source file's format.
        String photoBase64 = BitmapUtils.imageToBase64(path);
        // If tip is not 1 to 3 (it is 0 before any picker opens), js stays empty and the empty
        // string is still run.
        String js = "";
        if (tip == 1) {
            js = getImageArgument("data:image/png;base64," + photoBase64);
        } else if (tip == 2) {
            js = getTogther("data:image/png;base64," + photoBase64);
        } else if (tip == 3) {
            js = getMultiArgument("data:image/png;base64," + photoBase64);
        }
        LogUtil.i("DemoActivity", "== takeSuccessddddd ==" + js);
        if (sdkInt < 19) {
            webView.loadUrl(js);
        } else {
            webView.evaluateJavascript(js, new ValueCallback<String>() {
                @Override
                public void onReceiveValue(String value) {
                    LogUtil.i("onReceiveValue", value);
                }
            });
        }
    }

    @Override
    protected void takePhotoCancel() {
    }

    /**
     * Leaves alerts to the default handling and drives the progress bar from page progress.
     */
    class MyWebViewClient extends WebChromeClient {
        @Override
        public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
            return super.onJsAlert(view, url, message, result);
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
            LogUtil.i("WebView onProgressChanged", newProgress + "%");
            // At 100 the bar is hidden; below 100 it is shown and only moves forward, so a report
            // of 20 after 30 leaves it at 30.
            if (newProgress == 100) {
                webPro.setVisibility(View.GONE);
            } else {
                if (webPro.getVisibility() == View.GONE)
                    webPro.setVisibility(View.VISIBLE);
                if (newProgress >= webPro.getProgress()) {
                    webPro.setProgress(newProgress);
                }
            }
        }
    }

    /**
     * The page's own history is used first, and the screen closes only when there is nothing to go
     * back to.
     */
    public void onBackClick() {
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            closeWebView();
        }
    }

    @Override
    public void onRightIvItemClock() {
        closeWebView();
    }

    @OnClick({R.id.web_close, R.id.iv_back, R.id.tv_rights})
    public void onViewClicked(View view) {
        // tv_rights is bound to this method but falls to default, so only iv_back and web_close
        // act.
        switch (view.getId()) {
            case R.id.iv_back:
                onBackClick();
                break;
            case R.id.web_close:
                closeWebView();
                break;
            default:
                break;
        }
    }

    /**
     * Returns true only for a connected Wi-Fi or mobile network; other network types, a missing
     * service and any exception all give false.
     */
    private boolean isNetworkAvailable() {
        try {
            ConnectivityManager connectivity = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
            if (connectivity == null) {
                return false;
            } else {
                NetworkInfo info = connectivity.getActiveNetworkInfo();
                if (info != null && info.isConnected()) {
                    if (info.getType() == ConnectivityManager.TYPE_WIFI) {
                        return true;
                    } else if (info.getType() == ConnectivityManager.TYPE_MOBILE) {
                        return true;
                    }
                }
            }
        } catch (Exception e) {

        }
        return false;
    }

    @Override
    protected void onDestroy() {
        if (webView != null) {
            // Blanks the page and clears history before the clients are detached. CookieManager is
            // shared by the whole app, so every WebView loses its cookies.
            webView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            webView.clearHistory();
            CookieSyncManager.createInstance(this);
            CookieManager.getInstance().removeAllCookie();
            CookieSyncManager.getInstance().sync();
            webView.setWebChromeClient(null);
            webView.setWebViewClient(null);
            webView.getSettings().setJavaScriptEnabled(false);
            webView.clearCache(true);
            ((ViewGroup) webView.getParent()).removeView(webView);
            webView.destroy();
            webView = null;
        }
        instance = null;
        BaseApplication.getInstance().mCropActivityStack.removeActivity(this);
        super.onDestroy();

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key follows the same steps as onBackClick and is always consumed.
        if ((keyCode == KeyEvent.KEYCODE_BACK)) {
            if (webView.canGoBack()) {
                webView.goBack();
            } else {
                closeWebView();
            }

            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The scanner must answer with result code 100; the data intent is read without a null
        // check.
        if (requestCode == 100 && resultCode == 100) {
            argument1 = getQrArgument(data.getStringExtra("snResult"));
            if (sdkInt < 19) {
                if (webView == null) {
                    return;
                }
                webView.loadUrl(argument1);
            } else {
                if (webView == null) {
                    return;
                }
                webView.evaluateJavascript(argument1, new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String value) {
                        LogUtil.i("onReceiveValue", value);
                    }
                });
            }

        }
    }

    private void closeWebView() {
        // If HomeActivity is not alive, it is started before finishing, so closing this screen
        // still leaves the home screen behind it.
        if (HomeActivity.getInstance() == null) {
            Intent intent = new Intent(DevHelpActivity.this, HomeActivity.class);
            startActivity(intent);
        }
        finish();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Sets the global ISCLICK flag to true every time the screen stops.
        Constants.ISCLICK = true;
    }
}
