/*
 * Works out which server region (domain, country codes and names) the app should use, saves it and
 * tells registered listeners. Registering a listener runs initDomain, which tries these sources in
 * order: the area cached in MMKV, the login SharedPreferences file, the SIM country, the locale
 * country, a country chosen from the language, and finally a fixed China entry. Whichever source
 * succeeds goes through domainChanged. That method writes the area to both stores, updates
 * Constants.SEVERDOMAIN, calls ServerApi.setHost and notifies listeners. Every country lookup
 * reads and parses the bundled assets JSON again.
 */
package com.dortavio.camera.utils;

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

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 显示域名
 */
public class DisplayDomainUtils {
    private String TAG = getClass().getSimpleName();

    private DisplayDomainUtils() {
    }

    /**
     * Holder idiom: the JVM creates INSTANCE once, when getInstance first touches this class.
     */
    private static class Factory {
        private static DisplayDomainUtils INSTANCE = new DisplayDomainUtils();
    }

    public static DisplayDomainUtils getInstance() {
        return Factory.INSTANCE;
    }

    /**
     * Copy-on-write, so the notification loops iterate over a snapshot even if a listener
     * registers or unregisters during a callback.
     */
    private CopyOnWriteArrayList<DomainChangeListener> Listeners = new CopyOnWriteArrayList<>();
    /**
     * Shared static state that is empty until the first domainChanged call fills it. After that
     * only acAndNcChanged replaces these values.
     */
    public static String COUNTRY_AC_KEY = "";
    public static String COUNTRY_NC_KEY = "";
    //地址的键
    public final static String DOMAIN = "logincounty";
    public static final String NC = "logincode";
    public static final String Country_CN_NAME = "logincnname";
    public static final String Country_EN_NAME = "loginenname";
    public final static String ac = "loginac";

    public interface DomainChangeListener {

        void onDomainChanged(CountryCodeBean.AreasBean area);

        void onAcAndNcChanged(String ac, String nc);
    }


    /**
     * Each registration reruns the whole initDomain resolution, so every listener already
     * registered is notified again, not only the new one. The call is reentrant with the
     * synchronized domainChanged.
     */
    public synchronized void registerListener(DomainChangeListener listener) {
        if (null != listener && !Listeners.contains(listener)) {
            Listeners.add(listener);
        }
        initDomain();
    }

    public synchronized void unregisterListener(DomainChangeListener listener) {
        if (null != listener && Listeners.contains(listener)) {
            Listeners.remove(listener);
        }
    }

    public synchronized void domainChanged(CountryCodeBean.AreasBean area) {
        // Caching the area in MMKV first means the next initDomain stops at its first option and
        // never reaches the preference fallback.
        MMKVUtil.putGlobalObject("local_domain", area);
        Constants.SEVERDOMAIN = area.getDomain();
        SharedPreferences.Editor editor = SharedPreferUtils.getEditor(Constants.LOGINFILENAME);
        editor.putString(DOMAIN, Constants.SEVERDOMAIN);
        editor.putString(NC, area.getNc());
        editor.putString(Country_CN_NAME, area.getCn_name());
        editor.putString(Country_EN_NAME, area.getEn_name());
        editor.putString(ac, area.getAc());
        // commit writes synchronously before the host is switched and listeners are notified.
        editor.commit();

        ServerApi.setHost();
        // Existing keys win when both are set. For example, with keys 86/CN, a later Thai area
        // (66/TH) still reports 86/CN to listeners, while onDomainChanged receives the Thai area.
        if (TextUtils.isEmpty(COUNTRY_AC_KEY) || TextUtils.isEmpty(COUNTRY_NC_KEY)) {
            COUNTRY_AC_KEY = area.getAc();
            COUNTRY_NC_KEY = area.getNc();
        }
        // Listeners get onAcAndNcChanged before onDomainChanged.
        acAndNcChanged(COUNTRY_AC_KEY, COUNTRY_NC_KEY);
        LogUtil.i(TAG, "COUNTRY_AC_KEY : " + COUNTRY_AC_KEY + " , COUNTRY_NC_KEY : " + COUNTRY_NC_KEY);
        for (DomainChangeListener listener : Listeners) {
            listener.onDomainChanged(area);
        }
    }

    /**
     * Overwrites the shared keys unconditionally, unlike domainChanged, and passes the new values
     * to every registered listener.
     */
    public synchronized void acAndNcChanged(String ac, String nc) {
        COUNTRY_AC_KEY = ac;
        COUNTRY_NC_KEY = nc;
        for (DomainChangeListener listener : Listeners) {
            listener.onAcAndNcChanged(COUNTRY_AC_KEY, COUNTRY_NC_KEY);
        }
    }

    /**
     * 读取assets目录下的json文件
     *
     * @param fileName json文件名
     */
    private String getJson(String fileName, Context context) {
        // Lines are joined without separators. On an IOException the method returns whatever was
        // read before the failure, possibly an empty string.
        LogUtil.i(TAG, "getJson() : " + fileName + " , context : " + context);
        //将json数据变成字符串
        StringBuilder stringBuilder = new StringBuilder();
        try {
            //获取assets资源管理器
            AssetManager assetManager = context.getAssets();
            //通过管理器打开文件并读取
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
     * 读取全部的CountryCode
     */
    public CountryCodeBean readAllCountryCode() {

        String json = getJson("json/code_json.json", BaseApplication.getInstance());
        // An empty result means the asset was missing or unreadable, so callers get null rather
        // than a Gson parse.
        if (null == json || "".equals(json)) {
            return null;
        }
        Gson gson = new Gson();
        return gson.fromJson(json, CountryCodeBean.class);
    }

    /**
     * Stops at the first source that produces an area. Each success path calls domainChanged,
     * which also re-saves the area to MMKV and preferences.
     */
    private void initDomain() {
        //选项1.读取本地保存的地址
        CountryCodeBean.AreasBean area = MMKVUtil.getGlobalObject("local_domain", CountryCodeBean.AreasBean.class);
        if (null != area) {
            LogUtil.i(TAG, "getDisplayDomain() localArea ==> " + new Gson().toJson(area));
            domainChanged(area);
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

        // Only the domain is required here, so the other fields may be empty strings. The code is
        // fixed at 2, as in the default area below.
        if (!TextUtils.isEmpty(readDomain)) {
            CountryCodeBean.AreasBean areasBean = new CountryCodeBean.AreasBean();
            areasBean.setNc(readNc);
            areasBean.setAc(readAc);
            areasBean.setDomain(readDomain);
            areasBean.setCode(2);
            areasBean.setEn_name(readEnName);
            areasBean.setCn_name(readCnName);
            domainChanged(areasBean);
            return;
        }


        //选项2.取SIM卡的国家码
        TelephonyManager systemService = (TelephonyManager) BaseApplication.getInstance().getSystemService(Context.TELEPHONY_SERVICE);
        // Upper-cased to match the nc values in the JSON. An empty ISO falls through to the locale
        // country.
        String countryCode = systemService.getSimCountryIso().toUpperCase(Locale.getDefault());
        if (!TextUtils.isEmpty(countryCode)) {
            CountryCodeBean.AreasBean countryCodeAry = getCountryCode(countryCode);
            if (null != countryCodeAry) {
                LogUtil.i(TAG, "getDisplayDomain(" + countryCode + ") 优先手机号码 ==> " + new Gson().toJson(countryCodeAry));
                domainChanged(countryCodeAry);
                return;
            }
        }
        //选项3.获取默认地区国家码
        Locale locale = Locale.getDefault();    //系统默认地区
        countryCode = locale.getCountry();
        if (!TextUtils.isEmpty(countryCode)) {
            CountryCodeBean.AreasBean countryCodeAry = getCountryCode(countryCode);
            if (null != countryCodeAry) {
                LogUtil.i(TAG, "getDisplayDomain(" + countryCode + ") 地区_国家码 ==> " + new Gson().toJson(countryCodeAry));
                domainChanged(countryCodeAry);
                return;
            }
        }

        //选项4.语言判断
        String countryCodeAry = getLanguageCountryCode();
        CountryCodeBean.AreasBean areasBean = getCountryCode(countryCodeAry);
        if (null != areasBean) {
            LogUtil.i(TAG, "getDisplayDomain( " + areasBean + ") 根据手机语言判断 ==> " + new Gson().toJson(areasBean));
            domainChanged(areasBean);
            return;
        }

        //选项5.选取默认的地址
        CountryCodeBean.AreasBean defArea = new CountryCodeBean.AreasBean();
        defArea.setNc("CN");
        defArea.setAc("86");
        defArea.setDomain("cn.camera-cloud.example");
        defArea.setCode(2);
        defArea.setEn_name("China");
        defArea.setCn_name("中国");
        // areasBean is always null at this point, so the log shows null.
        LogUtil.i(TAG, "getDisplayDomain(" + areasBean + ") 默认中国 ==> " + new Gson().toJson(defArea));
        domainChanged(defArea);
    }

    /**
     * @return 根据区域countryCode获取
     */
    private CountryCodeBean.AreasBean getCountryCode(String countryCode) {
        CountryCodeBean countryCodeBean = readAllCountryCode();
        if (null == countryCodeBean) {
            return null;
        }
        List<CountryCodeBean.AreasBean> areasBeanList = countryCodeBean.getAreas();
        if (null == areasBeanList || areasBeanList.size() <= 0) {
            return null;
        }
        for (CountryCodeBean.AreasBean areasBean : areasBeanList) {
            // Exact, case-sensitive match on nc, and the first matching entry wins. For example,
            // "CN" matches an entry with nc "CN" but not "cn".
            if (countryCode.equals(areasBean.getNc())) {
                LogUtil.i(TAG, "<===========================> \n" + new Gson().toJson(areasBean));
                return areasBean;
            }
        }
        return null;
    }

    private String getLanguageCountryCode() {
        Locale locale = Locale.getDefault();    //系统语言
        String language = locale.getLanguage();
        String local = BaseApplication.getInstance().getString(R.string.app_language);

        // Either the app's app_language string or the system language can select a country, and
        // the Thai check runs first. For example, a system language of "th" with app_language
        // "en_US" gives "TH".
        if ("th_TH".equals(local) || "th".equals(language)) {
            return "TH";
        } else if ("vi_VN".equals(local) || "vi".equals(language)) {
            return "VN";
        } else if ("zh_CN".equals(local) || "zh".equals(language)) {
            return "CN";
        } else if ("en_US".equals(local) || "en".equals(language)) {
            return "US";
        } else {
            return "US";
        }
    }


}
