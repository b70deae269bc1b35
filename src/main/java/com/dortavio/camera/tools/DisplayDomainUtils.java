/*
 * Picks the server region the app talks to (domain, area code, nc code, and Chinese and English
 * names), stores it, and tells registered listeners about it. Registering a listener runs
 * initDomain, which tries sources in order: the object cached in MMKV, the fields saved in the
 * login SharedPreferences, the SIM country, the locale country, the device or app language, and
 * finally a built-in China entry. The first source that yields an area goes through domainChanged,
 * which saves it, updates Constants.SEVERDOMAIN, calls ServerApi.setHost and notifies every
 * listener. Country lookups scan the bundled asset json/code_json.json by nc code, and the ac and
 * nc keys are static, so all callers share them.
 */
package com.dortavio.camera.tools;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.AssetManager;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.dortavio.camera.BaseApplication;
import com.dortavio.camera.R;
import com.dortavio.camera.ServerApi;
import com.dortavio.camera.bean.CountryCodeBean;
import com.dortavio.camera.utils.Constants;
import com.dortavio.camera.utils.LogUtil;
import com.dortavio.camera.utils.MMKVUtil;
import com.dortavio.camera.utils.SharedPreferUtils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.Locale;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 展示地区状态，优先集中
 */
public class DisplayDomainUtils {
    private String TAG = getClass().getSimpleName();
    /**
     * Preference keys inside the Constants.LOGINFILENAME file: domainChanged writes each area
     * field under these keys, and initDomain reads them back when MMKV has no cached area.
     */
    public static final String DOMAIN = "logincounty";
    public static final String NC = "logincode";
    public static final String Country_CN_NAME = "logincnname";
    public static final String Country_EN_NAME = "loginenname";
    public static final String ac = "loginac";
    /**
     * Shared area code and nc code, starting empty. The first domainChanged fills them; after
     * that, domainChanged leaves them alone and only acAndNcChanged replaces them.
     */
    public static String COUNTRY_AC_KEY = "";
    public static String COUNTRY_NC_KEY = "";

    /**
     * Holder class: INSTANCE is created when getInstance first touches Factory, so the singleton
     * is built once by class initialisation.
     */
    private static class Factory {
        private static DisplayDomainUtils INSTANCE = new DisplayDomainUtils();
    }

    public static DisplayDomainUtils getInstance() {
        return Factory.INSTANCE;
    }


    private DisplayDomainUtils() {

    }

    /**
     * Copy-on-write list: the notify loops walk a snapshot, so a listener that registers or
     * unregisters inside a callback does not disturb the loop in progress.
     */
    private CopyOnWriteArrayList<DomainChangeListener> Listeners = new CopyOnWriteArrayList();

    public interface DomainChangeListener {
        void onDomainChanged(CountryCodeBean.AreasBean area);

        void onAcAndNcChanged(String ac, String nc);
    }

    /**
     * Every call reruns initDomain, even for a null or duplicate listener, so all listeners
     * already registered are notified again, not just the new one.
     */
    public synchronized void registerListener(DomainChangeListener changeListener) {
        if (changeListener != null && !Listeners.contains(changeListener)) {
            Listeners.add(changeListener);
        }
        initDomain();
    }

    public synchronized void unregisterListener(DomainChangeListener changeListener) {
        if (changeListener != null) {
            if (Listeners.contains(changeListener)) {
                Listeners.remove((changeListener));
            }
        }
    }

    /**
     * 域名改变
     *
     * @param areasBean
     */
    public synchronized void domainChanged(CountryCodeBean.AreasBean areasBean) {
        // Caching the whole area in MMKV first means the next initDomain stops at its first step
        // and returns this area.
        MMKVUtil.putGlobalObject("local_domain", areasBean);

        Constants.SEVERDOMAIN = areasBean.getDomain();
        SharedPreferences.Editor editor = SharedPreferUtils.getEditor(Constants.LOGINFILENAME);
        editor.putString(DOMAIN, Constants.SEVERDOMAIN);
        editor.putString(NC, areasBean.getNc());
        editor.putString(Country_CN_NAME, areasBean.getCn_name());
        editor.putString(Country_EN_NAME, areasBean.getEn_name());
        editor.putString(ac, areasBean.getAc());
        // commit writes synchronously, so the stored fields are on disk before the host reset and
        // the listener callbacks run.
        editor.commit();
        ServerApi.setHost();
        // The keys only take this area's values when either one is empty. For example, a first
        // call with ac "86" and nc "CN" stores 86/CN; a later area with ac "66" still broadcasts
        // 86/CN.
        if (TextUtils.isEmpty(COUNTRY_AC_KEY) || TextUtils.isEmpty(COUNTRY_NC_KEY)) {
            COUNTRY_AC_KEY = areasBean.getAc();
            COUNTRY_NC_KEY = areasBean.getNc();
        }
        // For each domain change, listeners receive onAcAndNcChanged before onDomainChanged.
        acAndNcChanged(COUNTRY_AC_KEY, COUNTRY_NC_KEY);
        for (DomainChangeListener changeListener : Listeners) {
            changeListener.onDomainChanged(areasBean);
        }
    }

    /**
     * 区号与nc码改变
     *
     * @param COUNTRY_AC_KEY
     * @param COUNTRY_NC_KEY
     */
    public synchronized void acAndNcChanged(String COUNTRY_AC_KEY, String COUNTRY_NC_KEY) {
        // The parameters shadow the static fields, so this. is needed to write the shared static
        // values rather than the locals.
        this.COUNTRY_AC_KEY = COUNTRY_AC_KEY;
        this.COUNTRY_NC_KEY = COUNTRY_NC_KEY;
        for (DomainChangeListener changeListener : Listeners) {
            changeListener.onAcAndNcChanged(COUNTRY_AC_KEY, COUNTRY_NC_KEY);
        }
    }

    /**
     * 获取本地的joson文件字符
     *
     * @param fileName
     * @param context
     * @return
     */
    private String getJson(String fileName, Context context) {
        // Reads a bundled asset line by line into a single string. Line breaks are dropped, which
        // is harmless for JSON. On IOException it returns whatever was read so far, possibly an
        // empty string, and never null.
        LogUtil.i(TAG,"getJson() : " + fileName + " , context : " + context);
        StringBuilder stringBuilder = new StringBuilder();
        try {
            AssetManager assetManager = context.getAssets();
            BufferedReader bf = new BufferedReader(new InputStreamReader(
                    assetManager.open(fileName)));
            String line;
            while ((line = bf.readLine()) != null) {
                stringBuilder.append(line);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return stringBuilder.toString();
    }

    /**
     * 读取所有国家的码
     *
     * @return
     */
    public CountryCodeBean readAllCountryCode() {
        // Re-reads and re-parses the whole asset on every call. An empty read returns null instead
        // of handing an empty string to Gson.
        String json = getJson("json/code_json.json", BaseApplication.getInstance());
        if (json == null || "".equals(json)) {
            return null;
        }
        Gson gson = new Gson();
        return gson.fromJson(json, CountryCodeBean.class);
    }

    /**
     * 获取展示域名
     * 从 本地 => 手机号码 => 手机地区 => 手机语言 => 默认中国
     */
    private void initDomain() {
        // 读取本地 直接复制上次登陆的域名
        CountryCodeBean.AreasBean localArea = MMKVUtil.getGlobalObject("local_domain", CountryCodeBean.AreasBean.class);
        // A cached area from a previous run wins over every other source.
        if (localArea != null) {
            LogUtil.i(TAG, "getDisplayDomain() localArea ==> " + new Gson().toJson(localArea));
            domainChanged(localArea);
            return;
        }

        String readDomain = SharedPreferUtils.read(Constants.LOGINFILENAME, DOMAIN, "");
        String readNc = SharedPreferUtils.read(Constants.LOGINFILENAME, NC, "");
        String readCnName = SharedPreferUtils.read(Constants.LOGINFILENAME, Country_CN_NAME, "");
        String readEnName = SharedPreferUtils.read(Constants.LOGINFILENAME, Country_EN_NAME, "");
        String readAc = SharedPreferUtils.read(Constants.LOGINFILENAME, ac, "");
        LogUtil.i(TAG, "readDomain => " + readDomain);
        LogUtil.i(TAG, "readNc => " + readNc);
        LogUtil.i(TAG, "readCnName => " + readCnName);
        LogUtil.i(TAG, "readEnName => " + readEnName);
        LogUtil.i(TAG, "readAc => " + readAc);
        // Only the saved domain has to be non-empty; the other fields may come back as empty
        // strings. The code value is fixed at 2 because it is not stored.
        if (!TextUtils.isEmpty(readDomain)) {
            CountryCodeBean.AreasBean tem = new CountryCodeBean.AreasBean();
            tem.setNc(readNc);
            tem.setAc(readAc);
            tem.setDomain(readDomain);
            tem.setCode(2);
            tem.setEn_name(readEnName);
            tem.setCn_name(readCnName);

            domainChanged(tem);
            return;
        }

        // 优先使用 手机号码
        TelephonyManager telephonyManager = (TelephonyManager) BaseApplication.getInstance().getSystemService(Context.TELEPHONY_SERVICE);
        // The SIM country ISO is lower-case, so it is upper-cased to match the nc codes in the
        // asset; with no SIM it is empty and this step is skipped.
        String iso = telephonyManager.getSimCountryIso().toUpperCase(Locale.getDefault());
        if (!TextUtils.isEmpty(iso)) {
            CountryCodeBean.AreasBean areasBean = getCountryCode(iso);
            if (areasBean != null) {
                LogUtil.i(TAG, "getDisplayDomain(" + iso + ") 优先手机号码 ==> " + new Gson().toJson(areasBean));
                domainChanged(areasBean);
                return;
            }
        }

        // 取地区 国家码
        String country = Locale.getDefault().getCountry();
        if (!TextUtils.isEmpty(country)) {
            CountryCodeBean.AreasBean areasBean = getCountryCode(country);
            if (areasBean != null) {
                LogUtil.i(TAG, "getDisplayDomain(" + country + ") 地区_国家码 ==> " + new Gson().toJson(areasBean));
                domainChanged(areasBean);
                return;
            }
        }

        // 取手机语言
        String languageCountryCode = getLanguageCountryCode();
        CountryCodeBean.AreasBean codeBean = getCountryCode(languageCountryCode);
        if (codeBean != null) {
            LogUtil.i(TAG, "getDisplayDomain( " + codeBean + ") 根据手机语言判断 ==> " + new Gson().toJson(codeBean));
            domainChanged(codeBean);
            return;
        }

        // 默认 中国
        CountryCodeBean.AreasBean China = new CountryCodeBean.AreasBean();
        China.setNc("CN");
        China.setAc("86");
        China.setDomain("cn.cloud.example");
        China.setCode(2);
        China.setEn_name("China");
        China.setCn_name("中国");
        LogUtil.i(TAG, "getDisplayDomain(" + codeBean + ") 默认中国 ==> " + new Gson().toJson(China));
        domainChanged(China);
    }

    /**
     * 搜索nc码
     *
     * @param stringKey
     * @return
     */
    private CountryCodeBean.AreasBean getCountryCode(String stringKey) {
        // Linear scan using an exact, case-sensitive comparison against each area's nc; the first
        // match wins. A single initDomain can parse the asset up to three times through this
        // method.
        CountryCodeBean countryCodeBean = readAllCountryCode();
        if (countryCodeBean != null && countryCodeBean.getAreas() != null
                && countryCodeBean.getAreas().size() > 0) {
            for (CountryCodeBean.AreasBean areasBean : countryCodeBean.getAreas()) {
                if (stringKey.equals(areasBean.getNc())) {
                    LogUtil.i(TAG, "<===========================> \n" + new Gson().toJson(areasBean));
                    return areasBean;
                }
            }
        }
        return null;
    }

    /**
     * 获取当前语言码
     */
    private String getLanguageCountryCode() {
        // The app_language resource is checked together with the device language, in the order TH,
        // VN, CN. For example, a device set to "zh" with any other resource value gives "CN", and
        // an unlisted language such as "fr" gives the default "US".
        String language = Locale.getDefault().getLanguage();
        String languageCountryCode = "US";
        if ("th_TH".equals(BaseApplication.getInstance().getString(R.string.app_language))
                || "th".equals(language)) {
            languageCountryCode = "TH";
        } else if ("vi_VN".equals(BaseApplication.getInstance().getString(R.string.app_language))
                || "vi".equals(language)) {
            languageCountryCode = "VN";
        } else if ("zh_CN".equals(BaseApplication.getInstance().getString(R.string.app_language))
                || "zh".equals(language)) {
            languageCountryCode = "CN";
        }
        return languageCountryCode;
    }
}
