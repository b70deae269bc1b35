package com.dortavio.camera.activity.h5;

import androidx.annotation.IntDef;

import com.dortavio.camera.ServerApi;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class H5Constant {
    /**
     * 服务类型
     */
    @IntDef({BUY_CLOUD_STORAGE, BUY_4G_SERVER, BUY_FACE_AMOUNT,BUY_PICTURE_PACKAGE,BUY_TVR_EXPANSION,
    BUY_SHARE_EXPANSION,BUY_DURATION_CLOUD})
    @Retention(RetentionPolicy.SOURCE)
    public @interface ServiceType {}

    /**
     * 购买云服务
     */
    public static final int BUY_CLOUD_STORAGE = 1;
    /**
     * 购买4G流量
     */
    public static final int BUY_4G_SERVER = 2;
    /**
     * 购买人脸数量
     */
    public static final int BUY_FACE_AMOUNT = 3;
    /**
     * 购买图片套餐
     */
    public static final int BUY_PICTURE_PACKAGE = 4;
    /**
     * 购买TVR套餐
     */
    public static final int BUY_TVR_EXPANSION = 5;
    /**
     * 购买共享人数
     */
    public static final int BUY_SHARE_EXPANSION = 6;
    /**
     * 购买云存储时长
     */
    public static final int BUY_DURATION_CLOUD = 8;



    /**
     * This is a blank final that the static block below sets exactly once. It is true only when
     * com.alipay.sdk.app.PayTask can be loaded.
     */
    public static final boolean HAS_ALIPAY_LIB; // AliPay SDK是否存在
    public static final int SHOP_HT_REQUEST_CODE =8081;
    public static final String ALIPAYS_SCHEME2 = "alipays";
    public static final String ALIPAYS_SCHEME = "alipay";
    public static final String ALIPAYS_SCHEME_URL="https://mclient.alipay.com/cashier/mobilepay.htm?";
    public static final String WEBCHAT_PAY_SCHEME="https://wx.tenpay.com/";
    public static final String WEBCHAT_PAY_CLIENT="weixin://wap/pay?";
    /**
     * The URL is built on every call instead of being stored, so it always uses the current value
     * of ServerApi.H5_HOST.
     */
    public static String getBaseUrl() {
        return ServerApi.H5_HOST + "/appv2/index.html";
    }
    /**
     * Appending a hash route to the base page makes the same index.html open its fail view;
     * PAY_SUC_URL works the same way with #/paysuccess.
     */
    public static String PAY_FAILED_URL() {
        return getBaseUrl()+"#/fail";
    }
    public static String PAY_SUC_URL() {
        return getBaseUrl()+"#/paysuccess";
    }
    public static final String JS_CLOSE_WEB_VIEW="prilalix:///closeWebView";
    public static final String JS_QRCODE_NETWORK_INSPECT="prilalix:///activateCamera///QRCode";
    public static final String JS_QRCODE_MOBILE_CENTER="prilalix:///activateCamera///iccid";
    public static final String JS_QRCODE_STANDARD_SCAN="scan";
    public static final String JS_UPLOAD_IMAGE="prilalix:///activateCamera///description";
    public static final String JS_UNBIND_DEV_UPLOAD_DEVIMAGE="prilalix:///activateCamera///deviceImage";
    public static final String JS_UNBIND_DEV_UPLOAD_IDCARD="prilalix:///activateCamera///idCardImage";

    /**
     * 是否是根Fragment
     */
    public enum RootPage {
        /**
         * 是根Fragment
         */
        IS_ROOT_PAGE,
        /**
         * 不是根Fragment
         */
        IS_NOT_ROOT_PAGE
    }
    static {
        // A local variable is needed because a blank final cannot be assigned in both the try and
        // catch branches. Catching Throwable also turns linkage errors into false, so class
        // initialization does not fail.
        boolean tempHasAlipayLib;
        try {
            Class.forName("com.alipay.sdk.app.PayTask");
            tempHasAlipayLib = true;
        } catch (Throwable tx) {
            tempHasAlipayLib = false;
        }
        HAS_ALIPAY_LIB = tempHasAlipayLib;
    }

}
