/*
 * Hosts the shop and help web pages in a WebView and is the one entry point for opening them. The
 * static goto methods build a URL from several parts: the shop base URL, a shared language and
 * access-token query, an optional service_type, encoded key-value pairs and a #/page fragment.
 * They then start this activity for a result. ShopWebViewClient intercepts command URLs from the
 * page: close, open the scanner or photo picker, or hand payment links to other apps. Scan results
 * and chosen photos come back through onActivityResult and takePhotoSuccess and reach page
 * functions through runJs. Reaching the pay-success page sets RESULT_OK for the caller.
 */
package com.dortavio.camera.activity.h5;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dortavio.camera.R;
import com.dortavio.camera.ServerApi;
import com.dortavio.camera.activity.personal.HelpScanQRcodeActivity;
import com.dortavio.camera.utils.BitmapUtils;
import com.dortavio.camera.utils.LogUtil;
import com.dortavio.camera.utils.SharedPreferUtils;
import com.dortavio.camera.utils.StatusUtils;
import com.dortavio.camera.utils.ToastUtils;
import com.dortavio.camera.widget.cropphoto.view.SelectPicturePopupWindow;
import com.wang.takephoto.SelectPictureEnum;
import com.wang.takephoto.app.TakePhotoActivity;
import com.wang.takephoto.model.TResult;

import java.io.File;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Locale;

/**
 * 商城H5页面: 云存储、4G流量、人脸/图片/TVR/共享套餐的购买与领取, 订单、优惠券、帮助、反馈和协议页面
 * 都在商城域名 (ServerApi.H5_HOST) 的H5页面里打开; 支付宝/微信支付的收银台链接交给对应的App;
 * 页面的扫码、传图命令与 DevHelpActivity 相同: 打开扫码页或选图弹窗, 结果交回页面
 */
public class ShopH5Activity extends TakePhotoActivity implements SelectPicturePopupWindow.OnSelectedListener {
    private static final String TAG = "ShopH5Activity";
    /** 扫码页的请求码, 扫码页以结果码 100 返回 */
    private static final int REQUEST_SCAN = 100;

    @BindView(R.id.rl_title_lay)
    RelativeLayout rlTitleLay;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.web_close)
    ImageView webClose;
    @BindView(R.id.iv_right_icon)
    ImageView ivRightIcon;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_rights)
    TextView tvRights;
    @BindView(R.id.main_web_lay)
    LinearLayout mainWebLay;
    @BindView(R.id.ll_right_menu_lay)
    LinearLayout llRightMenuLay;

    /**
     * Built in code in onCreate and nulled in onDestroy; runJs checks it for null.
     */
    private WebView webView;
    /**
     * Read from the url extra; when it is absent, nothing is loaded.
     */
    private String loadUrl;
    private SelectPicturePopupWindow mSelectPicturePopupWindow;
    /** 下一张图片交给页面的哪一项: 1身份证 2设备图片 3问题描述 */
    private int tip;

    /**
     * 1购买云存储
     */
    public static void gotoBuyCloudStorage(Activity activity, String deviceId) {
        gotoShop(activity, H5Constant.BUY_CLOUD_STORAGE, "buy", "device_id", deviceId);
    }

    /**
     * 2 购买4G流量服务
     */
    public static void gotoBuy4GFlow(Activity activity, String deviceId) {
        gotoShop(activity, H5Constant.BUY_4G_SERVER, "buy", "device_id", deviceId);
    }

    /**
     * 4G套餐流量查询
     */
    public static void goto4GServiceTrafficQuery(Activity activity, String deviceId, String devName) {
        // Uses the 4G service type but the flow page, with the device name as a second parameter.
        gotoShop(activity, H5Constant.BUY_4G_SERVER, "flow", "device_id", deviceId, "dev_name", devName);
    }

    /**
     * 3 购买人脸数量
     */
    public static void gotoBuyFaceAmount(Activity activity) {
        gotoShop(activity, H5Constant.BUY_FACE_AMOUNT, "buy");
    }

    /**
     * 4 购买图片套餐
     */
    public static void gotoBuyPicturePackage(Activity activity, String deviceId) {
        gotoShop(activity, H5Constant.BUY_PICTURE_PACKAGE, "buy", "device_id", deviceId);
    }

    /**
     * 5 购买TVR套餐
     */
    public static void gotoBuyTVRPackage(Activity activity, String deviceId) {
        gotoShop(activity, H5Constant.BUY_TVR_EXPANSION, "buy", "device_id", deviceId);
    }

    /**
     * 6 购买共享人数
     */
    public static void gotoBuyDevShareAmount(Activity activity, String deviceId) {
        gotoShop(activity, H5Constant.BUY_SHARE_EXPANSION, "buy", "device_id", deviceId);
    }

    /**
     * 8 购买云存储时长
     */
    public static void gotoDurationCloud(Activity activity, String deviceId) {
        gotoShop(activity, H5Constant.BUY_DURATION_CLOUD, "buy", "device_id", deviceId);
    }

    /**
     * 领取免费云存储时长
     */
    public static void gotoReceiveDurationCloud(Activity activity, String deviceId) {
        gotoShop(activity, H5Constant.BUY_DURATION_CLOUD, "receive", "device_id", deviceId);
    }

    /**
     * 领取免费云存储 (is24H: 24小时全天录像的免费套餐)
     */
    public static void gotoReceiveFreeCloudStorage(Activity activity, String deviceId, boolean is24H) {
        // full_day is sent as 1 or 0, not as true or false.
        gotoShop(activity, H5Constant.BUY_CLOUD_STORAGE, "receive", "device_id", deviceId, "full_day", is24H ? "1" : "0");
    }

    /**
     * 领取免费云存储 (TVR)
     */
    public static void gotoReceiveTVRFreeCloudStorage(Activity activity, String deviceId, boolean is24H) {
        gotoShop(activity, H5Constant.BUY_TVR_EXPANSION, "receive", "device_id", deviceId, "full_day", is24H ? "1" : "0");
    }

    /**
     * 设备套餐移交
     */
    public static void gotoPackageTransfer(Activity activity, String deviceId) {
        // Service type 0 leaves service_type out of the query entirely.
        gotoShop(activity, 0, "transfer", "device_id", deviceId);
    }

    /**
     * 套餐首页-手动续费
     */
    public static void gotoAutoRenewal(Activity activity, String cloudPriceId) {
        // Sends cloud_price_id instead of device_id.
        gotoShop(activity, H5Constant.BUY_CLOUD_STORAGE, "renewal", "cloud_price_id", cloudPriceId);
    }

    /**
     * 我的订单
     */
    public static void gotoMyOrders(Activity activity) {
        gotoShop(activity, 0, "orders");
    }

    /**
     * 卡券: 1优惠券 2兑换券
     */
    public static void gotoTicketPage(Activity activity, int ticketType) {
        // The type goes in as decimal text; for example, 2 becomes ticket_type=2.
        gotoShop(activity, 0, "tickets", "ticket_type", String.valueOf(ticketType));
    }

    /**
     * 使用优惠券
     */
    public static void gotoDiscount(Activity activity, String ticketDtlId, String deviceId, int serviceType) {
        // The caller's serviceType is passed through, so 0 or a negative value omits service_type.
        gotoShop(activity, serviceType, "discount", "discount_ticket_dtl_id", ticketDtlId, "device_id", deviceId);
    }

    /**
     * 使用兑换券
     */
    public static void gotoExchange(Activity activity, String ticketDtlId, String deviceId, int serviceType) {
        gotoShop(activity, serviceType, "exchange", "discount_ticket_dtl_id", ticketDtlId, "device_id", deviceId);
    }

    /**
     * 设备帮助中心首页
     */
    public static void gotoDeviceHelp(Activity activity, String deviceSn) {
        // help and unbind take the device serial as sn, while offline takes device_id.
        gotoShop(activity, 0, "help", "sn", deviceSn);
    }

    /**
     * 设备断线帮助
     */
    public static void gotoDeviceOfflineHelp(Activity activity, String deviceId) {
        gotoShop(activity, 0, "offline", "device_id", deviceId);
    }

    /**
     * 解绑设备帮助
     */
    public static void gotoUnbindDeviceHelp(Activity activity, String deviceSn) {
        gotoShop(activity, 0, "unbind", "sn", deviceSn);
    }

    /**
     * 反馈
     */
    public static void gotoFeedback(Activity activity) {
        gotoShop(activity, 0, "feedback");
    }

    /**
     * 历史反馈
     */
    public static void gotoFeedbackHistory(Activity activity) {
        gotoShop(activity, 0, "feedbackHistory");
    }

    /**
     * 网络检测
     */
    public static void gotoNetworkInspect(Activity activity) {
        gotoShop(activity, 0, "networkInspect");
    }

    /**
     * 运营商服务, 查询流量余额
     */
    public static void gotoMobileServiceCenter(Activity activity) {
        gotoShop(activity, 0, "mobileService");
    }

    /**
     * 联系我们
     */
    public static void gotoContactUs(Activity activity) {
        gotoShop(activity, 0, "contact");
    }

    /**
     * 隐私政策
     */
    public static void gotoPrivacyPolicy(Activity activity) {
        // The content pages bypass gotoShop: they sit under H5_HOST with only the base query and
        // no route fragment.
        open(activity, ServerApi.H5_HOST + "/h5/content/privacy?" + baseQuery());
    }

    /**
     * 服务条款
     */
    public static void gotoTermsOfService(Activity activity) {
        open(activity, ServerApi.H5_HOST + "/h5/content/service?" + baseQuery());
    }

    /**
     * 注销协议
     */
    public static void gotoCancelAgreement(Activity activity) {
        open(activity, ServerApi.H5_HOST + "/h5/content/cancellation?" + baseQuery());
    }

    /**
     * 商城页面: index.html?参数#/页面
     * @param serviceType 服务类型 (H5Constant.ServiceType), 0为不涉及购买的页面
     * @param keyValues   附加参数, 键值成对
     */
    private static void gotoShop(Activity activity, int serviceType, String page, String... keyValues) {
        // For example, gotoBuyCloudStorage(a, "d 1") on a Chinese device builds the base URL, then
        // ?language=cn&access_token=TOKEN&service_type= followed by the BUY_CLOUD_STORAGE value,
        // then &device_id=d+1#/buy.
        StringBuilder query = new StringBuilder(baseQuery());
        // Zero or negative types add nothing, which is how the non-purchase pages are opened.
        if (serviceType > 0) {
            query.append("&service_type=").append(serviceType);
        }
        // Reads pairs two at a time, so an odd trailing key without a value is skipped; keys are
        // appended as given, values encoded.
        for (int i = 0; i + 1 < keyValues.length; i += 2) {
            query.append('&').append(keyValues[i]).append('=').append(encode(keyValues[i + 1]));
        }
        // The query sits before the #, so it is a real URL query, while the page route lives in
        // the fragment.
        open(activity, H5Constant.getBaseUrl() + "?" + query + "#/" + page);
    }

    /**
     * Built fresh for every link, so the token read from Info_Login is the one stored at that
     * moment; if none is stored, it is empty.
     */
    private static String baseQuery() {
        // zh maps to cn, de to de, and any other language to us; a French device, for example,
        // sends language=us.
        String language = Locale.getDefault().getLanguage();
        return "language=" + ("zh".equals(language) ? "cn" : "de".equals(language) ? "de" : "us")
                + "&access_token=" + encode(SharedPreferUtils.read("Info_Login", "access_token", ""));
    }

    private static String encode(String value) {
        try {
            // null becomes an empty value; form encoding turns a space into + and & into %26.
            return URLEncoder.encode(value == null ? "" : value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            // Every Java platform must support UTF-8, so this branch is not reached in practice.
            return "";
        }
    }

    private static void open(Activity activity, String url) {
        // A null activity makes every goto method do nothing.
        if (activity == null) {
            return;
        }
        Intent intent = new Intent(activity, ShopH5Activity.class);
        intent.putExtra("url", url);
        // 返回时调用方 (requestCode 8081) 刷新套餐状态
        activity.startActivityForResult(intent, H5Constant.SHOP_HT_REQUEST_CODE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop_h5);
        ButterKnife.bind(this);
        StatusUtils.setFullScreenStatur(this);
        StatusUtils.setLightStatusBarIcon(this, true);
        StatusUtils.setPaddingSmart(this, rlTitleLay);
        loadUrl = getIntent().getStringExtra("url");

        // Created here instead of in the layout and added to mainWebLay, which lets onDestroy
        // detach and destroy it.
        webView = new WebView(this);
        webView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT));
        mainWebLay.addView(webView);
        WebSettings settings = webView.getSettings();
        // JavaScript must be on for runJs to reach the page functions; wide viewport with overview
        // mode fits the page width to the screen.
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setDefaultTextEncodingName("UTF-8");
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        webView.setWebViewClient(new ShopWebViewClient());
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                // The title bar follows each loaded page's title.
                tvTitle.setText(title);
            }
        });
        // A launch without a url shows an empty WebView.
        if (loadUrl != null) {
            webView.loadUrl(loadUrl);
        }
        mSelectPicturePopupWindow = new SelectPicturePopupWindow(this);
        mSelectPicturePopupWindow.setOnSelectedListener(this);
    }

    /**
     * 打开扫码页; scanType 1 取出设备二维码里的序列号, 其余原样返回 (如4G卡的ICCID)
     */
    private void goRQ(int scanType) {
        Intent intent = new Intent(this, HelpScanQRcodeActivity.class);
        intent.putExtra("scanType", scanType);
        // The result is handled in onActivityResult, which also requires result code 100.
        startActivityForResult(intent, REQUEST_SCAN);
    }

    private void showPicturePicker(int tip) {
        // tip is stored before the picker opens and read in takePhotoSuccess, so the last picker
        // opened decides where the photo goes.
        this.tip = tip;
        mSelectPicturePopupWindow.showPopupWindow();
    }

    private void runJs(String js) {
        // Guards calls that arrive after onDestroy has cleared webView.
        if (webView == null) {
            return;
        }
        // The returned value is only logged; nothing waits on it.
        webView.evaluateJavascript(js, new ValueCallback<String>() {
            @Override
            public void onReceiveValue(String value) {
                LogUtil.i(TAG, "onReceiveValue " + value);
            }
        });
    }

    /**
     * JS桥命令与支付链接在这里拦截, 其余链接在本页面内打开
     */
    private class ShopWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            LogUtil.i(TAG, "shouldOverrideUrlLoading::" + url);
            // The checks run in order and the first match wins, so a URL containing two command
            // strings takes the earlier one.
            if (url.contains(H5Constant.JS_CLOSE_WEB_VIEW)) {
                finish();
                return true;
            }
            if (url.contains(H5Constant.JS_QRCODE_NETWORK_INSPECT)) {
                goRQ(1);
                return true;
            }
            // The standard scan matches only as the whole URL or its last path segment, while the
            // other commands match anywhere in the URL.
            if (url.contains(H5Constant.JS_QRCODE_MOBILE_CENTER) || url.equals(H5Constant.JS_QRCODE_STANDARD_SCAN)
                    || url.endsWith("/" + H5Constant.JS_QRCODE_STANDARD_SCAN)) {
                goRQ(0);
                return true;
            }
            if (url.contains(H5Constant.JS_UNBIND_DEV_UPLOAD_IDCARD)) {
                showPicturePicker(1);
                return true;
            }
            if (url.contains(H5Constant.JS_UNBIND_DEV_UPLOAD_DEVIMAGE)) {
                showPicturePicker(2);
                return true;
            }
            if (url.contains(H5Constant.JS_UPLOAD_IMAGE)) {
                showPicturePicker(3);
                return true;
            }
            // Payment links match by scheme prefix and are checked only after all page commands.
            if (url.startsWith(H5Constant.ALIPAYS_SCHEME + ":") || url.startsWith(H5Constant.ALIPAYS_SCHEME2 + ":")
                    || url.startsWith(H5Constant.WEBCHAT_PAY_CLIENT) || url.startsWith("weixin:")) {
                // 支付交给支付宝/微信; 没有安装时进入支付失败页
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                } catch (ActivityNotFoundException e) {
                    ToastUtils.MyToastCenter(getString(R.string.shop_pay_app_missing));
                    view.loadUrl(H5Constant.PAY_FAILED_URL());
                }
                // Returns true even when no app handled the link, so the WebView never loads the
                // payment URL itself.
                return true;
            }
            // Everything else, including ordinary web links, loads in this WebView.
            return false;
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            // Matched by prefix, so any query or route after the success URL still counts; nothing
            // resets the result, so it stays RESULT_OK after later navigation.
            if (url != null && url.startsWith(H5Constant.PAY_SUC_URL())) {
                setResult(RESULT_OK);
            }
        }
    }

    /**
     * The choice starts the camera or the album through TakePhotoActivity; the outcome arrives in
     * takePhotoSuccess, takePhotoFail or takePhotoCancel, and any other type does nothing.
     */
    @Override
    public void OnSelected(View view, int type) {
        // 0 拍照, 1 相册
        if (type == 0) {
            takePhoto(true);
        } else if (type == 1) {
            selectPhotoFormAlbum(SelectPictureEnum.SELECT_FORM_CUSTOM, true);
        }
    }

    @Override
    protected void takePhotoFail(String msg) {
        // Shows a fixed message; msg itself is not shown.
        ToastUtils.MyToastCenter(getString(R.string.sv_not_find_select_file));
    }

    @Override
    protected void takePhotoSuccess(TResult result) {
        String path = result.getImage().getOriginalPath();
        // The original file must exist on disk; if not, the same not-found toast as a failure is
        // shown.
        if (path == null || !new File(path).exists()) {
            ToastUtils.MyToastCenter(getString(R.string.sv_not_find_select_file));
            return;
        }
        // Always labelled as a PNG data URL whatever the source format, and the whole image goes
        // into a single JS call as base64 text.
        String image = "data:image/png;base64," + BitmapUtils.imageToBase64(path);
        // tip 1 sends the image as the first argument of $_feedback_untie, and tip 2 as its second
        // after an empty first. tip 3 wraps it in a one-element array for $_feedback_desc. Any
        // other tip sends nothing.
        if (tip == 1) {
            runJs("$_feedback_untie('" + image + "')");
        } else if (tip == 2) {
            runJs("$_feedback_untie('','" + image + "')");
        } else if (tip == 3) {
            runJs("$_feedback_desc(['" + image + "'])");
        }
    }

    /**
     * Cancelling leaves the page unchanged.
     */
    @Override
    protected void takePhotoCancel() {
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 扫码结果放入JS字符串前转义
        if (requestCode == REQUEST_SCAN && resultCode == 100 && data != null) {
            // snResult is used when present; otherwise scanResult, which may be null.
            String code = data.hasExtra("snResult") ? data.getStringExtra("snResult") : data.getStringExtra("scanResult");
            // Backslashes are doubled before quotes are escaped, so a\'b becomes a\\\'b. In the
            // other order, the backslash added for the quote would be doubled too, and the quote
            // would end the JS string.
            String safe = code == null ? "" : code.replace("\\", "\\\\").replace("'", "\\'");
            // The code goes in as the fourth argument, after three empty strings.
            runJs("$_feedback('','','','" + safe + "')");
        }
    }

    /**
     * Back steps through WebView history before closing, and the close icon always closes. The
     * right menu opens the orders page as a new shop screen on top of this one.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                if (webView != null && webView.canGoBack()) {
                    webView.goBack();
                } else {
                    finish();
                }
                break;
            case R.id.web_close:
                finish();
                break;
            case R.id.ll_right_menu_lay:
                gotoMyOrders(this);
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The hardware back key follows the same history rule as iv_back.
        if (keyCode == KeyEvent.KEYCODE_BACK && webView != null && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        // Clients are detached and the view is removed from its parent before destroy, and webView
        // is nulled so later runJs calls return early.
        if (webView != null) {
            webView.setWebViewClient(null);
            webView.setWebChromeClient(null);
            mainWebLay.removeView(webView);
            webView.destroy();
            webView = null;
        }
        super.onDestroy();
    }
}
