/*
 * Classifies the device for push handling by probing whether any of four fixed vendor settings
 * screens resolves on it, and offers simple brand checks against Build.BRAND. getPushType stores
 * the given Context in the static mApp, then walks a lazily built, cached list of instances that
 * each pair an Intent with a type code. The first entry whose intent resolves decides the result.
 * The probe and the label helper both read mApp, so the probe returns false and an uncached label
 * comes back empty until getPushType has stored a Context, and again after destroyContext clears
 * it.
 */
package com.dortavio.camera.utils;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Build;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Android 推送tool
 */
public class DeviceBrandUtil {

    /**
     * Type codes for the four probe entries; getPushType folds HUAWEI and HUAWEI_GOD into result
     * 4, and XIAOMI and XIAOMI_GOD into 3.
     */
    protected static final int HUAWEI = 99;
    protected static final int HUAWEI_GOD = 100;
    protected static final int XIAOMI = 101;
    protected static final int XIAOMI_GOD = 102;
    /**
     * Context shared by every static helper; it is replaced on each getPushType call and cleared
     * by destroyContext.
     */
    private static Context mApp;
    protected static String sApplicationName;
    /**
     * Built on the first getIntentWrapperList call that has a non-null mApp, then reused, so the
     * intent extras keep the package name and label from that first Context.
     */
    protected static CopyOnWriteArrayList<DeviceBrandUtil> sIntentWrapperList;
    protected Intent intent;
    protected int type;

    protected DeviceBrandUtil(Intent intent, int type) {
        this.intent = intent;
        this.type = type;
    }

    /**
     * 4 = Huawei, 3 = Xiaomi, 2 = other devices.
     */
    public static synchronized int getPushType(Context app) {
        // The loop returns on the first resolvable entry in list order, so if screens of both
        // kinds resolved, the HUAWEI entries, added first, would win with 4.
        try {
            mApp = app;
            for (DeviceBrandUtil wrapper : DeviceBrandUtil.getIntentWrapperList()) {
                if (!wrapper.doesActivityExists()) continue;
                switch (wrapper.type) {
                    case HUAWEI:
                    case HUAWEI_GOD: {
                        return 4;
                    }
                    case XIAOMI:
                    case XIAOMI_GOD: {
                        return 3;
                    }
                }
            }
        } catch (Exception e) {
            // Any failure during the lookup is logged and falls through to the default of 2.
            e.printStackTrace();
        }
        // Reached when no entry resolves, when the list is empty because no Context was given, or
        // after a caught exception.
        return 2;
    }

    public static void destroyContext(){
        if(mApp!=null){
            mApp=null;
        }
    }
    protected boolean doesActivityExists() {
        // Without a Context there is no PackageManager to ask, so every probe reports the screen
        // as absent.
        if(mApp==null)return false;
        PackageManager packageManager = mApp.getPackageManager();
        // MATCH_DEFAULT_ONLY keeps only activities that accept CATEGORY_DEFAULT, which is what an
        // implicit start would find; a single match is enough.
        List<ResolveInfo> list = packageManager.queryIntentActivities(this.intent, PackageManager.MATCH_DEFAULT_ONLY);
        if (list != null && list.size() > 0) {
            return true;
        }
        return false;
    }

    private static List<DeviceBrandUtil> getIntentWrapperList() {
        if (sIntentWrapperList == null) {
            // Returns a fresh empty list without caching it, so a later call that has a Context
            // can still build the real list.
            if (mApp == null) {
                return new ArrayList<DeviceBrandUtil>();
            }
            sIntentWrapperList = new CopyOnWriteArrayList();
            // Entries are added in the fixed order HUAWEI, HUAWEI_GOD, XIAOMI, XIAOMI_GOD, which
            // getPushType depends on; each gets its own Intent so the probes stay independent.
            Intent intent = new Intent();
            intent.setAction("huawei.intent.action.HSM_BOOTAPP_MANAGER");
            DeviceBrandUtil huaweiIntent = new DeviceBrandUtil(intent, HUAWEI);
            sIntentWrapperList.add(huaweiIntent);
            intent = new Intent();
            intent.setComponent(new ComponentName("com.huawei.systemmanager",
                    "com.huawei.systemmanager.optimize.process.ProtectActivity"));
            DeviceBrandUtil huaweiGodIntent = new DeviceBrandUtil(intent, HUAWEI_GOD);
            sIntentWrapperList.add(huaweiGodIntent);
            intent = new Intent();
            intent.setAction("miui.intent.action.OP_AUTO_START");
            intent.addCategory(Intent.CATEGORY_DEFAULT);
            DeviceBrandUtil xiaomiIntent = new DeviceBrandUtil(intent, XIAOMI);
            sIntentWrapperList.add(xiaomiIntent);
            intent = new Intent();
            intent.setComponent(new ComponentName("com.miui.powerkeeper",
                    "com.miui.powerkeeper.ui.HiddenAppsConfigActivity"));
            // The label is read here, so building the list also runs getApplicationName and caches
            // the label.
            intent.putExtra("package_name", mApp.getPackageName());
            intent.putExtra("package_label", getApplicationName());
            DeviceBrandUtil xiaomiGodIntent = new DeviceBrandUtil(intent, XIAOMI_GOD);
            sIntentWrapperList.add(xiaomiGodIntent);
        }
        return sIntentWrapperList;
    }

    public static String getApplicationName() {
        // After the first lookup with a Context the label is cached; on NameNotFoundException the
        // package name is cached instead, and with no Context an uncached empty string is
        // returned.
        if (sApplicationName == null) {
            if (mApp == null) return "";
            try {
                PackageManager packageManager = mApp.getPackageManager();
                sApplicationName = packageManager
                        .getApplicationLabel(
                                packageManager.getApplicationInfo(
                                        mApp.getPackageName(), 0)).toString();
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
                sApplicationName = mApp.getPackageName();
            }
        }
        return sApplicationName;
    }
    /**
     * Compares the lowercased Build.BRAND with a fixed brand string and logs both forms.
     */
    public static Boolean isXiaomiDevice(Context context) {
        String brand = Build.BRAND;
        String lowerBrand = brand.toLowerCase();
        LogUtil.i("Opush","brand===>"+brand+",,,,s=>"+lowerBrand);
        if ("xiaomi".equals(lowerBrand)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Same comparison as isXiaomiDevice against a different brand string, without logging.
     */
    public static Boolean isRedmiDevice(Context context) {
        String brand = Build.BRAND;
        String lowerBrand = brand.toLowerCase();
        if ("redmi".equals(lowerBrand)) {
            return true;
        } else {
            return false;
        }
    }
}
