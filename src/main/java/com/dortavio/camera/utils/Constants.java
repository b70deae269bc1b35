/*
 * Holds app-wide constants and mutable global state as public static fields that every screen
 * reads and writes directly. Apart from DEVLIST, no locking is declared, so the order of reads and
 * writes is left to callers. Nothing here persists these values: they start from the defaults
 * below on each process start, so login and device state must be filled in again after a cold
 * start.
 */
package com.dortavio.camera.utils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * 全局常量和运行时状态
 */
public class Constants {

    // ===== 存储 =====
    /** 登录信息所在的 SharedPreferences 文件 (logincounty 域名, logincode 地区码, loginac 区号) */
    public static final String LOGINFILENAME = "Login_File";
    /** 默认域名 (中国区), 选择地区后改为所选地区的域名 */
    public static String SEVERDOMAIN = "cn.cloud.example";
    /** 默认地区码 */
    public static String NC = "CN";

    // ===== 账号 =====
    public static String access_token = "";
    /**
     * Separate from userid below; writing one does not update the other.
     */
    public static String USER_ID = "";
    public static String userid = "";
    public static String idm_token = "";
    public static String userName = "";
    public static String session = "";
    public static String code = "";
    public static String OPENID = "";
    public static String infoImageUrl = "";
    /**
     * Starts at 0 and changes only when callers assign it.
     */
    public static long LOGOUTTIME = 0;
    public static int IDM_STATUS = 0;
    public static int WECHATBINDtIP = 0;
    public static int intExtraForAutoError = 0;
    public static boolean isChangePassword = false;
    public static boolean isCountryClick = false;
    public static int SWIPE_VERIFY_COUNT = 0;
    /**
     * Not final despite its constant-style name, so its starting value of 3 can be changed at
     * runtime.
     */
    public static int SWIPE_VERIFY_VISIBLE = 3;

    // ===== 语言/地区 =====
    public static String system_language = "en";
    public static String language = "";
    public static String pal = "";
    /**
     * 0 until set; since 0,0 is also a valid coordinate, these fields alone cannot show that no
     * location was set.
     */
    public static double Lat = 0;
    public static double Lon = 0;
    /**
     * final fixes only the array reference; its elements can still be reassigned.
     */
    public static final String[] timeZoneArray = {"Africa/Cairo", "America/Chicago", "America/New_York",
            "Asia/Shanghai", "Asia/Tokyo", "Australia/Sydney", "Europe/Berlin", "Europe/London"};

    // ===== 设备 =====
    /** 已建立连接的设备序列号, 所有连接改动都在此对象上同步 */
    public static final List<String> DEVLIST = new ArrayList<>();
    /** 告警查询不指定设备时的默认列表 (所有设备) */
    public static final ArrayList<String> SN = new ArrayList<>();
    /**
     * Distinct from the SN list above; the two names differ only in case.
     */
    public static String sn = "";
    public static String VN = "";
    public static String changed_dev_sn = "";
    /**
     * Unlike DEVLIST, no lock object is declared for this map.
     */
    public static final Map<String, String> devNameTipMap = new HashMap<>();
    public static boolean IS_BIND_SUC = false;
    public static boolean IS_BIND_SHARE = false;
    public static boolean IS_BIND_TYPE = false;
    /**
     * Defaults to null, unlike the other strings here which start as "", so readers must check for
     * null.
     */
    public static String IS_BIND_SN = null;
    public static boolean IS_SORT_SUC = false;
    public static boolean ON_TOUCH_SORT = false;
    public static float SORT_TOP_COORDY = 0;
    public static String SORT_GROUP_ID = "";
    public static int sortToPosition = 0;
    public static long del_dev_time = 0;
    public static boolean INITIATIVE_UNBOUND_DEVICE = false;
    public static boolean ISSUPPORTSTORAGE = false;
    public static int Face_Recognition_Support_State = 0;
    public static int MaxFamilaySize = 3;
    /** 设备镜头类型: 0 普通, -1 鱼眼 */
    public static int deviceType = 0;
    public static int LIVE_STATE = 0;
    public static boolean isSDKETSCallBack = false;
    /**
     * The two P2P type values, 0 and 1; compare against these names rather than against the bare
     * numbers.
     */
    public static final int P2PType_MN = 0;
    public static final int P2PType_VVNAT = 1;

    // ===== 添加设备 =====
    public static String AP_HOSTPOT_NAME = "MN_AP";
    /**
     * The key names are final, while the AP_HOSTPOT_NAME value above can change at runtime.
     */
    public static final String AP_HOSTPOT_NAME_KEY = "ap_hostpot_name";
    public static final String VIEW_VIDEO_COUNT_KEY = "view_video_count";
    public static boolean QRCODETIP = true;
    public static boolean isClickScan = false;
    public static boolean isClickLancespace = false;
    public static int add_type = 1;
    public static long click_add_time = 0;
    public static long click_send_time = 0;
    public static int send_num = 0;
    public static boolean receive = false;
    public static int netWakeType = 0;

    // ===== 界面状态 =====
    public static boolean ISCLICK = true;
    public static boolean APP_BG = false;
    public static boolean isPushClickComing = false;
    public static boolean isLowBackToForGroundComing = false;
    public static boolean isUpdateApk = false;
    public static boolean isVideoing = false;
    public static boolean isVideo = false;
    public static boolean isAbout = false;
    public static boolean notification_showed = false;
    public static boolean buyPersonBack = false;
    public static boolean ViewPager_ScrollEnable = true;
    public static boolean enable_autoplay = true;
    public static boolean enable_mobile_network_autoplay = true;
    public static int pageType = 0;
    public static final String Home_Current_Auto = "Home_Current_Auto";
    /**
     * Computed once, when the class is first loaded, using the yyyy-MM-dd pattern and the China
     * locale. It is not refreshed at midnight, so a process that runs past midnight keeps the
     * earlier day unless a caller reassigns it.
     */
    public static String ymd = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date());

    /** 服务器标记为特殊机型时仍保持原 socket 模式的小米机型 (暂无) */
    public static final String[] miSpecies = {};
}
