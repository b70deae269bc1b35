/*
 * Static helpers: a shared click guard, a device ID kept in the Info_Login preferences, masking of
 * phone numbers and email names, and key lookup in device QR code text. getVn also stores its
 * result in Constants.VN.
 */
package com.dortavio.camera.utils;

import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;

import java.util.UUID;

public class Utils {

    /** 两次点击的最小间隔 (毫秒) */
    private static final int MIN_CLICK_DELAY_TIME = 500;
    /**
     * One value shared by every caller, so a click anywhere within 500ms of the last accepted one
     * is rejected. It starts at 0, so the first click passes.
     */
    private static long lastClickTime;

    /**
     * 是否快速重复点击: 距上次有效点击不足 500ms 返回 true (本次点击应忽略)
     */
    public static synchronized boolean isFastClick() {
        long curClickTime = System.currentTimeMillis();
        // For example, with a click accepted at 1000ms, a click at 1400 is rejected and leaves
        // lastClickTime alone, while one at 1500 is accepted.
        if (curClickTime - lastClickTime < MIN_CLICK_DELAY_TIME) {
            return true;
        }
        lastClickTime = curClickTime;
        return false;
    }

    public static int getSDKInt() {
        return Build.VERSION.SDK_INT;
    }

    /**
     * 本机唯一标识: 首次生成后保存, 之后不变 (用于信任设备/多端登录校验)
     */
    public static String getUniqueDeviceID() {
        String uuid = SharedPreferUtils.read("Info_Login", "unique_device_id", "");
        if (TextUtils.isEmpty(uuid)) {
            String androidId = Settings.Secure.getString(LocalStorageUtils.getAppContext().getContentResolver(),
                    Settings.Secure.ANDROID_ID);
            // With an ANDROID_ID, the value is a name-based UUID of it plus Build.SERIAL; without
            // one, it is a random UUID. Both are written without dashes as 32 hex characters, then
            // saved and reused on later calls.
            uuid = TextUtils.isEmpty(androidId) ? UUID.randomUUID().toString().replace("-", "")
                    : UUID.nameUUIDFromBytes((androidId + Build.SERIAL).getBytes()).toString().replace("-", "");
            SharedPreferUtils.write("Info_Login", "unique_device_id", uuid);
        }
        return uuid;
    }

    /** 手机号中间四位隐藏: 13812345678 -> 138****5678 */
    public static String hidePhone(String phone) {
        // Input shorter than 7 characters is returned unmasked. Longer input keeps its first 3 and
        // last 4 characters.
        if (phone == null || phone.length() < 7) return phone;
        return phone.substring(0, 3) + "****" + phone.substring(phone.length() - 4);
    }

    /** 邮箱用户名只保留首尾: abcdef@x.com -> a****f@x.com */
    public static String hideEmail(String email) {
        if (email == null) return null;
        int at = email.indexOf('@');
        if (at <= 1) return email;
        String name = email.substring(0, at);
        return name.charAt(0) + "****" + name.charAt(name.length() - 1) + email.substring(at);
    }

    /**
     * 设备二维码中的序列号 (内容形如 "SN:xxx,VN:yyy" 或 "sn=xxx&vn=yyy"), 没有时返回 ""
     */
    public static String getSn(String qrContent) {
        return getQrValue(qrContent, "SN");
    }

    /**
     * 设备二维码中的验证码, 保存到 Constants.VN (绑定设备时上传)
     */
    public static String getVn(String qrContent) {
        Constants.VN = getQrValue(qrContent, "VN");
        return Constants.VN;
    }

    private static String getQrValue(String qrContent, String key) {
        if (TextUtils.isEmpty(qrContent)) return "";
        // The text is split on commas, semicolons, ampersands or line breaks. Each part is then
        // split once on its first ':' or '=', so a value may itself contain either. Keys match
        // regardless of case and the first match wins, so "SN:123,VN:456" gives "123" for SN.
        for (String item : qrContent.split("[,;&\\n\\r]")) {
            String[] kv = item.trim().split("[:=]", 2);
            if (kv.length == 2 && kv[0].trim().equalsIgnoreCase(key)) {
                return kv[1].trim();
            }
        }
        return "";
    }
}
