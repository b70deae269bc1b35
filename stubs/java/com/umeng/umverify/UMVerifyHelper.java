// Stand-in for com.umeng.umverify.UMVerifyHelper (Umeng one-tap login by the carrier's number check; not served).
package com.umeng.umverify;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.telephony.TelephonyManager;

import com.umeng.umverify.listener.UMAuthUIControlClickListener;
import com.umeng.umverify.listener.UMPreLoginResultListener;
import com.umeng.umverify.listener.UMTokenResultListener;
import com.umeng.umverify.view.UMAuthRegisterXmlConfig;
import com.umeng.umverify.view.UMAuthUIConfig;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * One-tap login asks the carrier's gateway, over the cellular data network, for the SIM's number.
 * Here there is no such network, so every check and token request fails with "environment not
 * available", reported on the main thread the way the service reports it; the app then falls
 * back to its own login pages.
 */
public class UMVerifyHelper {

    /** Result code of a failed check: no cellular data network to reach the carrier through. */
    static final String CODE_ENV_UNAVAILABLE = "600008";
    private static final String MSG_ENV_UNAVAILABLE = "one-tap login environment not available (no cellular network)";

    private static UMVerifyHelper sInstance;

    private final Context mContext;
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    private UMTokenResultListener mAuthListener;
    private UMAuthUIControlClickListener mUIClickListener;
    private final List<UMAuthRegisterXmlConfig> mXmlConfigs = new ArrayList<>();
    private UMAuthUIConfig mUIConfig;

    private UMVerifyHelper(Context context) {
        mContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static synchronized UMVerifyHelper getInstance(Context context, UMTokenResultListener listener) {
        if (sInstance == null) {
            sInstance = new UMVerifyHelper(context);
        }
        sInstance.mAuthListener = listener;
        return sInstance;
    }

    public void setAuthSDKInfo(String info) {
    }

    public void setLoggerEnable(boolean enable) {
    }

    public void setAuthListener(UMTokenResultListener listener) {
        mAuthListener = listener;
    }

    public void setUIClickListener(UMAuthUIControlClickListener listener) {
        mUIClickListener = listener;
    }

    public void addAuthRegisterXmlConfig(UMAuthRegisterXmlConfig config) {
        mXmlConfigs.add(config);
    }

    public void removeAuthRegisterXmlConfig() {
        mXmlConfigs.clear();
    }

    public void removeAuthRegisterViewConfig() {
    }

    public void setAuthUIConfig(UMAuthUIConfig config) {
        mUIConfig = config;
    }

    /** "CMCC", "CUCC" or "CTCC" from the SIM's operator code; "Unknown" for any other or no SIM. */
    public String getCurrentCarrierName() {
        TelephonyManager tm = (TelephonyManager) mContext.getSystemService(Context.TELEPHONY_SERVICE);
        String op = tm == null ? null : tm.getSimOperator();
        if (op == null) {
            return "Unknown";
        }
        switch (op) {
            case "46000": case "46002": case "46004": case "46007": case "46008":
                return "CMCC";
            case "46001": case "46006": case "46009":
                return "CUCC";
            case "46003": case "46005": case "46011":
                return "CTCC";
            default:
                return "Unknown";
        }
    }

    public void checkEnvAvailable(int type) {
        failToken();
    }

    public void getLoginToken(Context context, int timeout) {
        failToken();
    }

    public void accelerateLoginPage(int timeout, final UMPreLoginResultListener listener) {
        if (listener == null) {
            return;
        }
        final String ret = result();
        mMainHandler.post(() -> listener.onTokenFailed(getCurrentCarrierName(), ret));
    }

    public void hideLoginLoading() {
    }

    /** The authorisation page is never opened here, so there is none to close. */
    public void quitLoginPage() {
    }

    private void failToken() {
        final String ret = result();
        mMainHandler.post(() -> {
            UMTokenResultListener listener = mAuthListener;
            if (listener != null) {
                listener.onTokenFailed(ret);
            }
        });
    }

    private static String result() {
        try {
            return new JSONObject().put("code", CODE_ENV_UNAVAILABLE).put("msg", MSG_ENV_UNAVAILABLE).toString();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }
}
