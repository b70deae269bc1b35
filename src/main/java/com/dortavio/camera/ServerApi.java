/*
 * Holds the server addresses the app talks to. Four host prefixes are built from a domain read
 * from the login preferences under the key "logincounty", with Constants.SEVERDOMAIN used when
 * nothing is stored. A long set of endpoint URLs is then formed by appending fixed API paths to
 * those hosts. Each endpoint is a mutable static string computed once during class initialization
 * from the host values present at that moment. When the stored domain changes, setHost must be
 * called to rebuild the hosts and then the endpoints from them; until it runs, the fields keep the
 * earlier domain. getHOST and getBaseHOST skip the cached fields and read the preference afresh on
 * every call.
 */
package com.dortavio.camera;

import com.dortavio.camera.utils.Constants;
import com.dortavio.camera.utils.SharedPreferUtils;

import okhttp3.MediaType;

/**
 * All members are static, so the values are shared by every reader in the process. A write made
 * through setHost is seen by any code that reads these fields afterwards, but not by code that
 * read them before.
 */
public class ServerApi {

    public static String HOST = "https://rest" + SharedPreferUtils.read(Constants.LOGINFILENAME, "logincounty", Constants.SEVERDOMAIN);
    /**
     * Same domain behind the "mall" subdomain. No field in this class is derived from it, and
     * setHost rebuilds it alongside the other hosts.
     */
    public static String H5_HOST = "https://mall" + SharedPreferUtils.read(Constants.LOGINFILENAME, "logincounty", Constants.SEVERDOMAIN);
    /**
     * A complete request URL rather than a host, placed on the "order" subdomain. It follows the
     * stored domain because setHost rebuilds it; PAY_URL, by contrast, does not.
     */
    @Deprecated
    public static String H5_ORDER_URL = "https://order" + SharedPreferUtils.read(Constants.LOGINFILENAME, "logincounty", Constants.SEVERDOMAIN) + "/api/v3/order/getValidityInfo";
    /**
     * Base used only by FAILURE_URL. It is initialized here, near the top, so FAILURE_URL at the
     * bottom of the class already sees a non-null value when its own initializer runs.
     */
    public static String FAILURE_HOST = "https://failure" + SharedPreferUtils.read(Constants.LOGINFILENAME, "logincounty", Constants.SEVERDOMAIN);


    /**
     * Returns only the stored domain suffix, with no scheme and no subdomain, read fresh from
     * preferences. It can therefore disagree with the suffix inside HOST when the preference has
     * changed but setHost has not yet run. It returns Constants.SEVERDOMAIN when nothing is stored
     * under "logincounty".
     */
    public static String getHOST() {
        return SharedPreferUtils.read(Constants.LOGINFILENAME, "logincounty", Constants.SEVERDOMAIN);
    }

    public static String getBaseHOST() {
        return "https://rest" + SharedPreferUtils.read(Constants.LOGINFILENAME, "logincounty", Constants.SEVERDOMAIN) + "/";
    }

    /**
     * Shared OkHttp content type for JSON request bodies encoded as UTF-8. It is final and does
     * not depend on the domain, so setHost leaves it untouched.
     */
    public static final MediaType jsonType = MediaType.parse("application/json; charset=utf-8");

    /**
     * Call this after a new value is written under "logincounty"; otherwise every cached field
     * keeps the old domain. The domain is read once into a local variable, so all fields rebuilt
     * in one call use the same value even if the preference changes while the method runs. A
     * String copied out of these fields before the call keeps its old text, because Java strings
     * are immutable and only the field references are replaced.
     */
    public static void setHost() {
        String readserver = SharedPreferUtils.read(Constants.LOGINFILENAME, "logincounty", Constants.SEVERDOMAIN);
        // The four host fields must be assigned before the endpoint lines that follow. Those lines
        // read ServerApi.HOST and ServerApi.FAILURE_HOST, and moving the host assignments lower
        // would build the endpoints from the previous domain.
        HOST = "https://rest" + readserver;
        H5_HOST = "https://mall" + readserver;
        H5_ORDER_URL = "https://order" + readserver + "/api/v3/order/getValidityInfo";
        FAILURE_HOST = "https://failure" + readserver;
        // Each assignment repeats the path of the matching field initializer further down the
        // class. A newly added endpoint field needs a line here with the identical path; without
        // one, it keeps the domain it had at class initialization even after a switch.
        getAuthcode = ServerApi.HOST + "/api/v1/users/signup/authcode";
        validate = ServerApi.HOST + "/api/v1/users/signup/validate";
        saveUserInfo = ServerApi.HOST + "/api/v1/users/signup/save";
        userSignup = ServerApi.HOST + "/api/v1/users/signup";
        userActive = ServerApi.HOST + "/api/v1/users/active";
        userSignin = ServerApi.HOST + "/api/v1/users/signin";
        USER_SIGNOUT_URL = ServerApi.HOST + "/api/v1/users/signout";
        PWD_FIND_URL = ServerApi.HOST + "/api/v1/users/password/find";
        PWD_RESET_URL = ServerApi.HOST + "/api/v1/users/password/reset";
        PWD_CHANGE_URL = ServerApi.HOST + "/api/v1/users/password/change";
        getCaptcha = ServerApi.HOST + "/api/v1/captcha.jpg";
        AVATAR_UPLODA_URL = ServerApi.HOST + "/api/v1/users/avatar/upload";
        DOWMLOAD_AVATAR_URL = ServerApi.HOST + "/api/v1/users/avatar/{file_name}";
        GET_USERINFO_URL = ServerApi.HOST + "/api/v1/users/get";
        SET_USERINFO_URL = ServerApi.HOST + "/api/v1/users/set";
        SUBUSER_GET_URL = ServerApi.HOST + "/api/v1/subusers";
        ADD_SUBUERS_URL = ServerApi.HOST + "/api/v1/subusers/add";
        DELETE_SUBERS_URL = ServerApi.HOST + "/api/v1/subusers/delete";
        SET_SUBUSER = ServerApi.HOST + "/api/v1/subusers/right";
        DEVICES_URL = ServerApi.HOST + "/api/v1/devices";
        // Paths containing braces, such as {sn}, are templates. Nothing in this class substitutes
        // the placeholder, so the caller must replace the braced text with the device's value
        // before sending the request.
        BINDDEVCE_URL = ServerApi.HOST + "/api/v1/devices/{sn}/bind";
        UNBIND_URL = ServerApi.HOST + "/api/v1/devices/{sn}/unbind";
        MODIFYDEVICE_URL = ServerApi.HOST + "/api/v1/devices/{sn}/modify";
        DEVICEISLINE_URL = ServerApi.HOST + "/api/v1/devices/{sn}/online";
        ONE_DEVICE_URL = ServerApi.HOST + "/api/v1/devices/{sn}";
        FIRMWARE_URL = ServerApi.HOST + "/api/v1/deivces/{sn}/firmware";
        // This template carries two placeholders, {sn} and {file_name}, and both must be filled
        // before use.
        DEVICE_COVER_URL = ServerApi.HOST + "/api/v1/devices/{sn}/logo/{file_name}";
        SET_DEVICE_COVER_URL = ServerApi.HOST + "/api/v1/devices/{sn}/logo/upload";
        SHARE_SQUARE_URL = ServerApi.HOST + "/api/v1/devices/{device_id}/share";
        UNSHARE_SQUARE_URL = ServerApi.HOST + "/api/v1/devices/{device_id}/unshare";
        DEVICE_ALARMSLIST_URL = ServerApi.HOST + "/api/v3/alarms/list";
        N_DEVICE_ALARMSLIST_URL = ServerApi.HOST + "/api/v3/alarms/list_all";
        MODIFY_ALARMSTATUS_URL = ServerApi.HOST + "/api/v1/alarms/{alarmId }/status/modify";
        DELETE_DEVICEALARMINFO_URL = ServerApi.HOST + "/api/v1/alarms/{alarmId}/delete";
        GATEWAYDATA_URL = ServerApi.HOST + "/api/v1/gatewayData/list";
        SQUARE_LISR_URL = ServerApi.HOST + "/api/v1/lives";
        VIDEO_LIST_URL = ServerApi.HOST + "/api/v1/videos";
        DEV_PUSH_CONFIG_GET = ServerApi.HOST + "/api/v3/pushconfig/get";
        DEV_PUSH_CONFIG_SET = ServerApi.HOST + "/api/v3/pushconfig/set";
        PUSH_REGISTER_URL = ServerApi.HOST + "/api/v1/push/register";
        PUSH_UNREGISTER_URL = ServerApi.HOST + "/api/v1/push/unregister";
        PUSH_GETCONFIG_URL = ServerApi.HOST + "/api/v1/pushconfig/get";
        PUSH_SETCONFIG_URL = ServerApi.HOST + "/api/v1/pushconfig/set";
        GET_FAVORITES_URL = ServerApi.HOST + "/api/v1/favorites/get";
        SET_FAVORITES_URL = ServerApi.HOST + "/api/v1/favorites/set";
        SET_FEEDBACK_URL = ServerApi.HOST + "/api/v1/feedback/set";
        AREAS_URL = ServerApi.HOST + "/api/v1/areas";
        PRESIGNED_URL = ServerApi.HOST + "/api/v1/presignedurl";
        SAVE_USERS_URL = ServerApi.HOST + "/api/v1/users/save";
        FACE_CREATE_GROUP = ServerApi.HOST + "/api/v1/group/create";
        FACE_GROUP_DEL = ServerApi.HOST + "/api/v1/group/delete";
        FACE_GROUP_LIST = ServerApi.HOST + "/api/v1/group/list";
        FACE_GROUP_SETINFO = ServerApi.HOST + "/api/v1/group/set_info";
        FACE_CREATE_PERSONS = ServerApi.HOST + "/api/v1/group/add_persons";
        FACE_PERSON_DEL = ServerApi.HOST + "/api/v1/group/delete_persons";
        FACE_GET_PERSONS = ServerApi.HOST + "/api/v1/person/list";
        FACE_SET_INFO = ServerApi.HOST + "/api/v1/person/set_info";
        FACE_ADD_FACE = ServerApi.HOST + "/api/v1/person/add_face";
        FACE_P_DEL_FACE = ServerApi.HOST + "/api/v1/person/delete_face";
        FACE_BIND_DEVICE = ServerApi.HOST + "/api/v1/group/bind";
        FACE_DEVICE_BANK = ServerApi.HOST + "/api/v1/group/device";
        FACE_UUBIND_BANK = ServerApi.HOST + "/api/v1/group/unbind";
        FACE_UUBIND_QUANTITY = ServerApi.HOST + "/api/v3/users/getUsableFaceQuantity";
        // Reassigned the same literal address it was initialized with, so switching the stored
        // domain never changes it, unlike H5_ORDER_URL above.
        PAY_URL = "https://order.vendor.example/api/v3/order/validity";
        MODYFY_DEV_ALARM_TYPE = ServerApi.HOST + "/api/v3/alarms/type/modify";
        DOOR_DEVICE_WAKEUP = ServerApi.HOST + "/api/v3/device/wakeup";
        FACE_SYNC_GROUP = ServerApi.HOST + "/api/v3/face/syncGroup";
        DEVICE_SHARE_QRCODE = ServerApi.HOST + "/api/v3/user/device_share/qrcode";//二维码获取
        DEVICE_SHARE_SMS = ServerApi.HOST + "/api/v3/user/device_share/sms";//短信分享
        DEVICE_SHARE_EMAIL = ServerApi.HOST + "/api/v3/user/device_share/email";//邮箱分享
        DEVICE_SHARE_INVITE_CODE = ServerApi.HOST + "/api/v3/user/device_share/invite_code";//获取邀请码
        DEVICE_SHARE_INVITE_BIND = ServerApi.HOST + "/api/v3/user/device_share/bind";//绑定
        DEVICE_SHARE_INVITE_UNBIND = ServerApi.HOST + "/api/v3/user/device_share/unbind";//申请解除授权
        DEVICE_SHARE_INVITE_USERS = ServerApi.HOST + "/api/v3/user/device_share/users";//查询被授权账户
        DEVICE_SHARE_DEVICES = ServerApi.HOST + "/api/v3/user/device_share/devices";//查询被授权设备的账户分享的设备
        DEVICE_SHARE_WATCH_TIME = ServerApi.HOST + "/api/v3/user/device_share/watch_time";//判断剩余观看次数
        DEVICE_SHARE_UPDATE_AUTHORITY = ServerApi.HOST + "/api/v3/user/device_share/update_authority";//权限修改
        DEL_ALARMS = ServerApi.HOST + "/api/v3/alarms/delete";
        GET_DEV_TYPE = ServerApi.HOST + "/api/v3/device/type_list";
        GET_DEV_Lists = ServerApi.HOST + "/api/v3/device/total_list";
        GET_DEV_sort_list = ServerApi.HOST + "/api/v3/devices/sort/list";
        GET_LLIST_OF_LIGHTWEIGHT_DEVICES = ServerApi.HOST + "/api/v3/device/list";//轻量级设备列表
        GET_PRE_POSITION = ServerApi.HOST + "/api/v3/pre_position/list";
        SAVE_PRE_POSITION = ServerApi.HOST + "/api/v3/pre_position/save";
        UPDATE_PRE_POSITION = ServerApi.HOST + "/api/v3/pre_position/update";
        DEL_PRE_POSITION = ServerApi.HOST + "/api/v3/pre_position/delete";
        FOUR_G = ServerApi.HOST + "/api/v3/tfc_card/device";
        FOUR_G_WEEKUSED = ServerApi.HOST + "/api/v3/tfc_card/weekUsed";
        GET_DEVINFO = ServerApi.HOST + "/api/v3/device/info/sn";
        GET_ALARM_SIZE_BY_TIME = ServerApi.HOST + "/api/v3/alarms/day/size";
        GET_ALARM_EXIST_BY_TIME = ServerApi.HOST + "/api/v3/alarms/day/exist";
        GET_ALARM_EXIST_BY_STATUS = ServerApi.HOST + "/api/v3/alarms/exist";
        ALARM_STATUS_MODIFY = ServerApi.HOST + "/api/v3/alarms/status/modify";
        ALARM_STATUS_MODIFY_ALL = ServerApi.HOST + "/api/v3/alarms/status/modify_all";
        COVER_INFO = ServerApi.HOST + "/api/v3/device/coverInfo";
        DEV_ORDER_UPDATE = ServerApi.HOST + "/api/v3/devices/sort/update";
        Contact_ADD = ServerApi.HOST + "/api/v3/user_addr_book/add";
        Contact_LIST = ServerApi.HOST + "/api/v3/user_addr_book/list";
        Contact_DEL = ServerApi.HOST + "/api/v3/user_addr_book/delete";
        Contact_UPDATE = ServerApi.HOST + "/api/v3/user_addr_book/update";
        SENSOR_HISTORY = ServerApi.HOST + "/api/v3/iot/point_history_data";
        SFACE_DETECT = ServerApi.HOST + "/api/v3/face/detect";
        SFACE_DETECT_ADD = ServerApi.HOST + "/api/v3/person/faces/add";
        ALARM_H24_RECORD = ServerApi.HOST + "/api/v3/h24_record/list";
        DEVICE_SHARED_HISTORY = ServerApi.HOST + "/api/v3/devive_share/history";
        CLOUD_VALITY = ServerApi.HOST + "/api/v3/devices/cloud/validity";
        POINT_LOGIN_UPLOAD = ServerApi.HOST + "/api/v3/app/loginUpload";
        PONINT_BIND_UPLOAD = ServerApi.HOST + "/api/v3/app/bindUpload";
        PONINT_VIDEO_UPLOAD = ServerApi.HOST + "/api/v3/app/videoUpload";
        SHARE_ACCOUNT = ServerApi.HOST + "/api/v3/devices/share";
        GET_SHARE_ACCOUNT_WAITING = ServerApi.HOST + "/api/v3/devices_share/waiting_list";
        SHARE_ACCOUNT_RECEIVE = ServerApi.HOST + "/api/v3/device_share/receive";
        SPLASH_GUIDE = ServerApi.HOST + "/api/v3/app/cms/advert/get";
        DEV_SERVICES = ServerApi.HOST + "/api/v3/device/services";
        DEV_PACKAGES = ServerApi.HOST + "/api/v3/device/packages";
        TIME_MACHINE_DETAIL = ServerApi.HOST + "/api/v3/time_machine/detail";
        TIME_MACHINE_SET = ServerApi.HOST + "/api/v3/time_machine/set";
        TIME_MACHINE_LIST = ServerApi.HOST + "/api/v3/time_machine/list";
        TIME_MACHINE_LIST_IMAGE = ServerApi.HOST + "/api/v3/time_machine/list_image";
        TIME_MACHINE_DELTE = ServerApi.HOST + "/api/v3/time_machine/delete";
        TIME_MACHINE_MODIFY = ServerApi.HOST + "/api/v3/time_machine/modify";
        LOGIN_SMS = ServerApi.HOST + "/api/v3/user/login/sms";
        LOGIN_SMS_GO = ServerApi.HOST + "/api/v3/user/phone/login";
        LOGIN_SMS_AUTO = ServerApi.HOST + "/api/v3/user/token/refresh";
        POINT_FIRM = ServerApi.HOST + "/api/v3/buriedPoint/upload";
        GET_BATTERY = ServerApi.HOST + "/api/v3/device/battery";
        DEV_CAPACITY = ServerApi.HOST + "/api/v3/device_capacity/find";
        SEVER_NOTICES = ServerApi.HOST + "/api/v3/system_notice/type_list";
        SEVER_NOTICES_SUB = ServerApi.HOST + "/api/v3/system_notice/list";
        AUTHCODE = ServerApi.HOST + "/api/v3/users/rebind/authcode";
        SAVE_NEW_USER_BING = ServerApi.HOST + "/api/v3/users/rebind/save";
        THIRD_PARTY_LOGIN = ServerApi.HOST + "/api/v3/oauth2/third_party_login";
        THIRD_VERIFY_REGIST = ServerApi.HOST + "/api/v3/oauth2/third/verify_regist";
        THIRD_BIND = ServerApi.HOST + "/api/v3/oauth2/thirdBind";
        THIRD_GET_MNUSER_INFO = ServerApi.HOST + "/api/v3/oauth2/user_info";
        THIRD_USER_TYPE = ServerApi.HOST + "/api/v3/oauth2/list_thirdUser";
        THIRD_UNBIND = ServerApi.HOST + "/api/v3/oauth2/unbind";
        CLUSTER = ServerApi.HOST + "/api/v3/user/cluster";
        DURATION_VALIDITY = ServerApi.HOST + "/api/v3/device_duration/validity";
        DEV_GROUPS = ServerApi.HOST + "/api/v3/device/groups";
        APP_UPGRADE = ServerApi.HOST + "/api/v1/app/upgrade";
        // Built from FAILURE_HOST, not HOST, so it lands on the "failure" subdomain assigned near
        // the start of this method. That assignment must stay above this line.
        FAILURE_URL = ServerApi.FAILURE_HOST + "/api/v3/server_failure/proclamation/get";
    }


    //    用户模块
    public static String getAuthcode = HOST + "/api/v1/users/signup/authcode";
    public static String validate = HOST + "/api/v1/users/signup/validate";
    public static String saveUserInfo = HOST + "/api/v1/users/signup/save";
    public static String userSignup = HOST + "/api/v1/users/signup";
    public static String userActive = HOST + "/api/v1/users/active";
    public static String userSignin = HOST + "/api/v1/users/signin";
    /**
     * Account-session and password endpoints. Each gets its initial value here and is rebuilt with
     * an identical path in setHost.
     */
    public static String USER_SIGNOUT_URL = HOST + "/api/v1/users/signout";
    public static String PWD_FIND_URL = HOST + "/api/v1/users/password/find";
    public static String PWD_RESET_URL = HOST + "/api/v1/users/password/reset";
    public static String PWD_CHANGE_URL = HOST + "/api/v1/users/password/change";
    public static String getCaptcha = HOST + "/api/v1/captcha.jpg";
    public static String AVATAR_UPLODA_URL = HOST + "/api/v1/users/avatar/upload";
    /**
     * The template's {file_name} must be replaced with the avatar's file name before a download
     * request is made.
     */
    public static String DOWMLOAD_AVATAR_URL = HOST + "/api/v1/users/avatar/{file_name}";
    public static String GET_USERINFO_URL = HOST + "/api/v1/users/get";
    public static String SET_USERINFO_URL = HOST + "/api/v1/users/set";
    public static String SUBUSER_GET_URL = HOST + "/api/v1/subusers";
    public static String ADD_SUBUERS_URL = HOST + "/api/v1/subusers/add";
    public static String DELETE_SUBERS_URL = HOST + "/api/v1/subusers/delete";
    /**
     * Last field of the user block; setHost rebuilds the whole block in this same order.
     */
    public static String SET_SUBUSER = HOST + "/api/v1/subusers/right";

//    设备模块

    public static String DEVICES_URL = HOST + "/api/v1/devices";
    /**
     * Device endpoints keyed by serial number; callers substitute {sn} in each of these templates.
     */
    public static String BINDDEVCE_URL = HOST + "/api/v1/devices/{sn}/bind";
    public static String UNBIND_URL = HOST + "/api/v1/devices/{sn}/unbind";
    public static String MODIFYDEVICE_URL = HOST + "/api/v1/devices/{sn}/modify";
    public static String DEVICEISLINE_URL = HOST + "/api/v1/devices/{sn}/online";
    public static String ONE_DEVICE_URL = HOST + "/api/v1/devices/{sn}";
    public static String FIRMWARE_URL = HOST + "/api/v1/deivces/{sn}/firmware";
    /**
     * Needs both {sn} and {file_name} filled. SET_DEVICE_COVER_URL on the next line needs only
     * {sn}.
     */
    public static String DEVICE_COVER_URL = HOST + "/api/v1/devices/{sn}/logo/{file_name}";
    public static String SET_DEVICE_COVER_URL = HOST + "/api/v1/devices/{sn}/logo/upload";
    /**
     * Marked deprecated, yet setHost still rebuilds it, so it keeps tracking the stored domain for
     * any code that still reads it.
     */
    @Deprecated
    public static String SHARE_SQUARE_URL = HOST + "/api/v1/devices/{device_id}/share";
    @Deprecated
    public static String UNSHARE_SQUARE_URL = HOST + "/api/v1/devices/{device_id}/unshare";
    public static String DEVICE_ALARMSLIST_URL = HOST + "/api/v3/alarms/list";
    public static String N_DEVICE_ALARMSLIST_URL = HOST + "/api/v3/alarms/list_all";
    public static String MODIFY_ALARMSTATUS_URL = HOST + "/api/v1/alarms/{alarmId }/status/modify";
    /**
     * {alarmId} must be replaced with the alarm's id; no substitution happens here.
     */
    public static String DELETE_DEVICEALARMINFO_URL = HOST + "/api/v1/alarms/{alarmId}/delete";
    public static String GATEWAYDATA_URL = HOST + "/api/v1/gatewayData/list";
    @Deprecated
    public static String SQUARE_LISR_URL = HOST + "/api/v1/lives";
    @Deprecated
    public static String VIDEO_LIST_URL = HOST + "/api/v1/videos";
    /**
     * These are the v3 push-config paths. PUSH_GETCONFIG_URL and PUSH_SETCONFIG_URL below use the
     * same path names under v1, so the two pairs are separate fields with different URLs.
     */
    public static String DEV_PUSH_CONFIG_GET = HOST + "/api/v3/pushconfig/get";
    public static String DEV_PUSH_CONFIG_SET = HOST + "/api/v3/pushconfig/set";


    //    消息推送
    public static String PUSH_REGISTER_URL = HOST + "/api/v1/push/register";
    /**
     * Push registration is split into register and unregister URLs on the same HOST; both are
     * rebuilt by setHost.
     */
    public static String PUSH_UNREGISTER_URL = HOST + "/api/v1/push/unregister";
    public static String PUSH_GETCONFIG_URL = HOST + "/api/v1/pushconfig/get";
    public static String PUSH_SETCONFIG_URL = HOST + "/api/v1/pushconfig/set";
    @Deprecated
    public static String GET_FAVORITES_URL = HOST + "/api/v1/favorites/get";
    @Deprecated
    public static String SET_FAVORITES_URL = HOST + "/api/v1/favorites/set";
    //    意见反馈
    public static String SET_FEEDBACK_URL = HOST + "/api/v1/feedback/set";
    /**
     * Plain HOST-based endpoints with no placeholders, so callers can use them as they are.
     */
    public static String AREAS_URL = HOST + "/api/v1/areas";
    public static String PRESIGNED_URL = HOST + "/api/v1/presignedurl";
    public static String SAVE_USERS_URL = HOST + "/api/v1/users/save";
    //    人脸相关
    public static String FACE_CREATE_GROUP = HOST + "/api/v1/group/create";
    public static String FACE_GROUP_DEL = HOST + "/api/v1/group/delete";
    /**
     * Face-library endpoints. Group and person operations live under different path roots (/group
     * and /person), all on HOST.
     */
    public static String FACE_GROUP_LIST = HOST + "/api/v1/group/list";
    public static String FACE_GROUP_SETINFO = HOST + "/api/v1/group/set_info";
    public static String FACE_CREATE_PERSONS = HOST + "/api/v1/group/add_persons";
    public static String FACE_PERSON_DEL = HOST + "/api/v1/group/delete_persons";
    public static String FACE_GET_PERSONS = HOST + "/api/v1/person/list";
    public static String FACE_SET_INFO = HOST + "/api/v1/person/set_info";
    public static String FACE_ADD_FACE = HOST + "/api/v1/person/add_face";
    public static String FACE_P_DEL_FACE = HOST + "/api/v1/person/delete_face";
    public static String FACE_BIND_DEVICE = HOST + "/api/v1/group/bind";
    public static String FACE_DEVICE_BANK = HOST + "/api/v1/group/device";
    public static String FACE_UUBIND_BANK = HOST + "/api/v1/group/unbind";
    /**
     * Unlike the v1 face paths around it, this endpoint sits under /api/v3.
     */
    public static String FACE_UUBIND_QUANTITY = HOST + "/api/v3/users/getUsableFaceQuantity";
    /**
     * A literal address rather than one derived from HOST, so it stays fixed regardless of the
     * stored domain.
     */
    @Deprecated
    public static String PAY_URL = "https://order.vendor.example/api/v3/order/validity";
    public static String MODYFY_DEV_ALARM_TYPE = HOST + "/api/v3/alarms/type/modify";
    public static String DOOR_DEVICE_WAKEUP = HOST + "/api/v3/device/wakeup";//门禁唤醒
    public static String FACE_SYNC_GROUP = HOST + "/api/v3/face/syncGroup";//人脸库同步
    /**
     * The device-sharing family shares the /api/v3/user/device_share prefix. All ten entries are
     * rebuilt by setHost in this same order.
     */
    public static String DEVICE_SHARE_QRCODE = HOST + "/api/v3/user/device_share/qrcode";//二维码获取
    public static String DEVICE_SHARE_SMS = HOST + "/api/v3/user/device_share/sms";//短信分享
    public static String DEVICE_SHARE_EMAIL = HOST + "/api/v3/user/device_share/email";//邮箱分享
    public static String DEVICE_SHARE_INVITE_CODE = HOST + "/api/v3/user/device_share/invite_code";//获取邀请码
    public static String DEVICE_SHARE_INVITE_BIND = HOST + "/api/v3/user/device_share/bind";//绑定
    public static String DEVICE_SHARE_INVITE_UNBIND = HOST + "/api/v3/user/device_share/unbind";//申请解除授权
    public static String DEVICE_SHARE_INVITE_USERS = HOST + "/api/v3/user/device_share/users";//查询被授权账户
    public static String DEVICE_SHARE_DEVICES = HOST + "/api/v3/user/device_share/devices";//查询被授权设备的账户分享的设备
    public static String DEVICE_SHARE_WATCH_TIME = HOST + "/api/v3/user/device_share/watch_time";//判断剩余观看次数
    public static String DEVICE_SHARE_UPDATE_AUTHORITY = HOST + "/api/v3/user/device_share/update_authority";//权限修改
    public static String DEL_ALARMS = HOST + "/api/v3/alarms/delete";
    /**
     * Device-list endpoints. Each one is a fixed path on HOST without placeholders.
     */
    public static String GET_DEV_TYPE = HOST + "/api/v3/device/type_list";
    public static String GET_DEV_Lists = HOST + "/api/v3/device/total_list";
    public static String GET_DEV_sort_list = HOST + "/api/v3/devices/sort/list";
    public static String GET_LLIST_OF_LIGHTWEIGHT_DEVICES = HOST + "/api/v3/device/list";//轻量级设备列表
    /**
     * Preset-position endpoints covering list, save, update and delete. All four are refreshed
     * together in setHost.
     */
    public static String GET_PRE_POSITION = HOST + "/api/v3/pre_position/list";
    public static String SAVE_PRE_POSITION = HOST + "/api/v3/pre_position/save";
    public static String UPDATE_PRE_POSITION = HOST + "/api/v3/pre_position/update";
    public static String DEL_PRE_POSITION = HOST + "/api/v3/pre_position/delete";
    //4G
    public static String FOUR_G = HOST + "/api/v3/tfc_card/device";
    /**
     * Second 4G endpoint. Like FOUR_G above it, it is rebuilt by setHost.
     */
    public static String FOUR_G_WEEKUSED = HOST + "/api/v3/tfc_card/weekUsed";
    public static String GET_DEVINFO = HOST + "/api/v3/device/info/sn";

    /**
     * 时间轴
     */
    public static String GET_ALARM_SIZE_BY_TIME = HOST + "/api/v3/alarms/day/size";
    /**
     * Alarm timeline queries. Each is built from the HOST value at class load and refreshed by
     * setHost.
     */
    public static String GET_ALARM_EXIST_BY_TIME = HOST + "/api/v3/alarms/day/exist";
    public static String GET_ALARM_EXIST_BY_STATUS = HOST + "/api/v3/alarms/exist";
    public static String ALARM_STATUS_MODIFY = HOST + "/api/v3/alarms/status/modify";
    public static String ALARM_STATUS_MODIFY_ALL = HOST + "/api/v3/alarms/status/modify_all";

    /**
     * The device cover-info and sort-update endpoints have no placeholders.
     */
    public static String COVER_INFO = HOST + "/api/v3/device/coverInfo";
    public static String DEV_ORDER_UPDATE = HOST + "/api/v3/devices/sort/update";
    //门禁联系人
    public static String Contact_ADD = HOST + "/api/v3/user_addr_book/add";
    /**
     * Contact-book endpoints, rebuilt in this same order by setHost.
     */
    public static String Contact_LIST = HOST + "/api/v3/user_addr_book/list";
    public static String Contact_DEL = HOST + "/api/v3/user_addr_book/delete";
    public static String Contact_UPDATE = HOST + "/api/v3/user_addr_book/update";
    //历史数据
    public static String SENSOR_HISTORY = HOST + "/api/v3/iot/point_history_data";
    /**
     * Face detection, and adding detected faces to a person, both go to v3 paths on HOST.
     */
    public static String SFACE_DETECT = HOST + "/api/v3/face/detect";
    public static String SFACE_DETECT_ADD = HOST + "/api/v3/person/faces/add";
    public static String ALARM_H24_RECORD = HOST + "/api/v3/h24_record/list";

    //设备共享历史
    public static String DEVICE_SHARED_HISTORY = HOST + "/api/v3/devive_share/history";
    /**
     * Cloud validity is queried on HOST, while the order URLs above use separate hosts.
     */
    public static String CLOUD_VALITY = HOST + "/api/v3/devices/cloud/validity";
    //点位上传
    public static String POINT_LOGIN_UPLOAD = HOST + "/api/v3/app/loginUpload";
    /**
     * The upload endpoints here and on the next line share the /api/v3/app prefix with
     * POINT_LOGIN_UPLOAD above.
     */
    public static String PONINT_BIND_UPLOAD = HOST + "/api/v3/app/bindUpload";
    public static String PONINT_VIDEO_UPLOAD = HOST + "/api/v3/app/videoUpload";
    //分享功能相关
    public static String SHARE_ACCOUNT = HOST + "/api/v3/devices/share";
    /**
     * Note the differing path roots in this block: devices_share, device_share and devices/share.
     * Each is kept exactly as written, and setHost repeats the same paths.
     */
    public static String GET_SHARE_ACCOUNT_WAITING = HOST + "/api/v3/devices_share/waiting_list";
    public static String SHARE_ACCOUNT_RECEIVE = HOST + "/api/v3/device_share/receive";
    //引导页相关
    public static String SPLASH_GUIDE = HOST + "/api/v3/app/cms/advert/get";
    /**
     * From this point on, initializers write ServerApi.HOST instead of HOST. Inside this class
     * both names refer to the same static field, so the resulting URLs are identical.
     */
    public static String DEV_SERVICES = ServerApi.HOST + "/api/v3/device/services";
    public static String DEV_PACKAGES = ServerApi.HOST + "/api/v3/device/packages";
    /**
     * Time-machine endpoints, six in total, all rebuilt by setHost.
     */
    public static String TIME_MACHINE_DETAIL = ServerApi.HOST + "/api/v3/time_machine/detail";
    public static String TIME_MACHINE_SET = ServerApi.HOST + "/api/v3/time_machine/set";
    public static String TIME_MACHINE_LIST = ServerApi.HOST + "/api/v3/time_machine/list";
    public static String TIME_MACHINE_LIST_IMAGE = ServerApi.HOST + "/api/v3/time_machine/list_image";
    public static String TIME_MACHINE_DELTE = ServerApi.HOST + "/api/v3/time_machine/delete";
    public static String TIME_MACHINE_MODIFY = ServerApi.HOST + "/api/v3/time_machine/modify";
    /**
     * Login by SMS code and token refresh. These are read from the fields at call time, so they
     * follow a domain switch only after setHost has run.
     */
    public static String LOGIN_SMS = ServerApi.HOST + "/api/v3/user/login/sms";
    public static String LOGIN_SMS_GO = ServerApi.HOST + "/api/v3/user/phone/login";
    public static String LOGIN_SMS_AUTO = ServerApi.HOST + "/api/v3/user/token/refresh";

    public static String POINT_FIRM = ServerApi.HOST + "/api/v3/buriedPoint/upload";//埋点上传
    /**
     * Device battery and capability lookups on HOST.
     */
    public static String GET_BATTERY = ServerApi.HOST + "/api/v3/device/battery";
    public static String DEV_CAPACITY = ServerApi.HOST + "/api/v3/device_capacity/find";
    /**
     * The system-notice type list and the notices within a type are separate endpoints.
     */
    public static String SEVER_NOTICES = ServerApi.HOST + "/api/v3/system_notice/type_list";
    public static String SEVER_NOTICES_SUB = ServerApi.HOST + "/api/v3/system_notice/list";
    /**
     * Rebinding an account uses its own authcode endpoint, distinct from getAuthcode at the top of
     * the class.
     */
    public static String AUTHCODE = ServerApi.HOST + "/api/v3/users/rebind/authcode";
    public static String SAVE_NEW_USER_BING = ServerApi.HOST + "/api/v3/users/rebind/save";
    public static String THIRD_GET_MNUSER_INFO = ServerApi.HOST + "/api/v3/oauth2/user_info";
    /**
     * Third-party login endpoints under /api/v3/oauth2. setHost assigns the same six fields,
     * though in a slightly different order, which is harmless because each depends only on HOST.
     */
    public static String THIRD_PARTY_LOGIN = ServerApi.HOST + "/api/v3/oauth2/third_party_login";
    public static String THIRD_VERIFY_REGIST = ServerApi.HOST + "/api/v3/oauth2/third/verify_regist";
    public static String THIRD_BIND = ServerApi.HOST + "/api/v3/oauth2/thirdBind";
    public static String THIRD_USER_TYPE = ServerApi.HOST + "/api/v3/oauth2/list_thirdUser";
    public static String THIRD_UNBIND = ServerApi.HOST + "/api/v3/oauth2/unbind";
    public static String CLUSTER = ServerApi.HOST + "/api/v3/user/cluster";
    /**
     * Device-duration validity and device groups, on HOST.
     */
    public static String DURATION_VALIDITY = ServerApi.HOST + "/api/v3/device_duration/validity";
    public static String DEV_GROUPS = ServerApi.HOST + "/api/v3/device/groups";//设备分组列表
    public static String APP_UPGRADE = ServerApi.HOST + "/api/v1/app/upgrade";//App 版本检查
    public static String FAILURE_URL = ServerApi.FAILURE_HOST + "/api/v3/server_failure/proclamation/get";
}
