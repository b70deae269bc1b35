/*
 * Reports fixed analytics events through MobclickAgent.onEventObject, one event per method call.
 * Each method builds a fresh single-entry map whose key is the same string as the event ID and
 * whose value is a fixed label, then passes the context, ID and map in one call. The object has no
 * fields, so nothing carries over between calls and the methods can run in any order or be
 * skipped. Methods down to setClickHomeCapacity log with the Context the caller passes; every
 * method after it sends BaseApplication.getContext() instead. No method returns a value or reports
 * whether the event was accepted.
 */
package com.dortavio.camera.tools

import android.content.Context
import com.dortavio.camera.BaseApplication
import com.umeng.analytics.MobclickAgent

object UMenEventManager {
    /**
     * 行为验证码出现
     */
    @JvmStatic
    fun setPrineToVISIBLE(context: Context) {
        // A new HashMap is made per call, so no attribute map is shared or mutated between events;
        // the value type is Any because onEventObject takes a map whose values may be of mixed
        // types.
        val map: MutableMap<String, Any> = HashMap()
        // The attribute key repeats the event ID. Every method in this object keeps that pairing,
        // so each event arrives with exactly one attribute named after itself, whose value is the
        // label.
        map["MN_Swipe_Verify_VISIBLE"] = "行为验证码出现"
        // The ID string here is the name the event is counted under. Changing it in only one of
        // the two places breaks the key-equals-ID pattern the rest of the file follows.
        MobclickAgent.onEventObject(context, "MN_Swipe_Verify_VISIBLE", map)
    }

    /**
     *  行为验证码点击成功
     */
    @JvmStatic
    fun setPrineTo(context: Context) {
        val map: MutableMap<String, Any> = HashMap()
        map["MN_Swipe_Verify"] = "点击行为验证码成功"
        // Kept under a separate ID from the visibility event above, so the number of times the
        // check appeared and the number of successes can be compared as two counts.
        MobclickAgent.onEventObject(context, "MN_Swipe_Verify", map)
    }


    /**
     *  点击直播
     */
    @JvmStatic
    fun setClickLive(context: Context) {
        val map: MutableMap<String, Any> = HashMap()
        // Editing the label changes only the attribute value seen in reports. Events are grouped
        // by the ID in the next line, so counts stay continuous across label edits.
        map["MN_LIVE_CLICK"] = "点击直播"
        // Returns Unit and gives the caller no result, so a click handler can call it inline
        // without any check before or after.
        MobclickAgent.onEventObject(context, "MN_LIVE_CLICK", map)
    }

    /**
     *  直播喇叭
     */
    @JvmStatic
    fun setClickLiveAudio(context: Context) {

        val map: MutableMap<String, Any> = HashMap()
        // From the live click above down to setClickLiveCard, every key and ID starts with
        // MN_LIVE_CLICK_, so the live-view events sort together by name.
        map["MN_LIVE_CLICK_Audio"] = "直播喇叭"
        MobclickAgent.onEventObject(context, "MN_LIVE_CLICK_Audio", map)
    }

    /**
     *  直播录像
     */
    @JvmStatic
    fun setClickLiveCallPlay(context: Context) {

        val map: MutableMap<String, Any> = HashMap()
        map["MN_LIVE_CLICK_CallPlay"] = "直播录像"
        MobclickAgent.onEventObject(context, "MN_LIVE_CLICK_CallPlay", map)
    }

    /**
     *  直播对讲
     */
    @JvmStatic
    fun setClickLiveSingleSpeak(context: Context) {

        val map: MutableMap<String, Any> = HashMap()
        // Single and double talk are logged under separate IDs (SingleSpeak and DoubleSpeak), so a
        // screen offering both must call the method that matches the mode chosen.
        map["MN_LIVE_CLICK_SingleSpeak"] = "直播对讲"
        MobclickAgent.onEventObject(context, "MN_LIVE_CLICK_SingleSpeak", map)
    }

    /**
     *  直播双工
     */
    @JvmStatic
    fun setClickLiveDoubleSpeak(context: Context) {

        val map: MutableMap<String, Any> = HashMap()
        map["MN_LIVE_CLICK_DoubleSpeak"] = "直播双工"
        MobclickAgent.onEventObject(context, "MN_LIVE_CLICK_DoubleSpeak", map)
    }

    /**
     *  直播截图
     */
    @JvmStatic
    fun setClickLiveCutPic(context: Context) {

        val map: MutableMap<String, Any> = HashMap()
        // Suffix casing differs within this group, for example CutPic against tracking and reset
        // below, so report filters and new callers should copy each ID exactly as written.
        map["MN_LIVE_CLICK_CutPic"] = "直播截图"
        MobclickAgent.onEventObject(context, "MN_LIVE_CLICK_CutPic", map)
    }

    /**
     *  直播码流
     */
    @JvmStatic
    fun setClickLiveML(context: Context) {

        val map: MutableMap<String, Any> = HashMap()
        map["MN_LIVE_CLICK_ML"] = "直播码流"
        MobclickAgent.onEventObject(context, "MN_LIVE_CLICK_ML", map)
    }

    /**
     *  直播全屏
     */
    @JvmStatic
    fun setClickLiveScreen(context: Context) {

        val map: MutableMap<String, Any> = HashMap()
        map["MN_LIVE_CLICK_Screen"] = "直播全屏"
        MobclickAgent.onEventObject(context, "MN_LIVE_CLICK_Screen", map)
    }

    /**
     *  直播收藏位置
     */
    @JvmStatic
    fun setClickLiveCollection(context: Context) {

        val map: MutableMap<String, Any> = HashMap()
        map["MN_LIVE_CLICK_Collection"] = "直播收藏位置"
        MobclickAgent.onEventObject(context, "MN_LIVE_CLICK_Collection", map)
    }

    /**
     *  直播自动追踪
     */
    @JvmStatic
    fun setClickLivetracking(context: Context) {

        val map: MutableMap<String, Any> = HashMap()
        map["MN_LIVE_CLICK_tracking"] = "直播自动追踪"
        MobclickAgent.onEventObject(context, "MN_LIVE_CLICK_tracking", map)
    }

    /**直播复位位置
     *  复位位置
     */
    @JvmStatic
    fun setClickLiveReset(context: Context) {

        val map: MutableMap<String, Any> = HashMap()
        // Each call records one event whatever happens afterwards, since the method receives no
        // outcome to put in the map.
        map["MN_LIVE_CLICK_reset"] = "直播复位位置"
        MobclickAgent.onEventObject(context, "MN_LIVE_CLICK_reset", map)
    }

    /**
     *  Tab位置
     */
    @JvmStatic
    fun setClickLiveAdvance(context: Context) {

        val map: MutableMap<String, Any> = HashMap()
        // The ID still carries the MN_LIVE_CLICK_ prefix while the label names a tab. The same
        // holds for the three tab methods that follow, so tab taps count inside the live group.
        map["MN_LIVE_CLICK_Advance"] = "Tab位置"
        MobclickAgent.onEventObject(context, "MN_LIVE_CLICK_Advance", map)
    }

    /**
     *  Tab声光
     */
    @JvmStatic
    fun setClickLiveAcousto(context: Context) {

        val map: MutableMap<String, Any> = HashMap()
        map["MN_LIVE_CLICK_Acousto"] = "Tab声光"
        MobclickAgent.onEventObject(context, "MN_LIVE_CLICK_Acousto", map)
    }

    /**
     *  Tab消息
     */
    @JvmStatic
    fun setClickLiveEvent(context: Context) {

        val map: MutableMap<String, Any> = HashMap()
        map["MN_LIVE_CLICK_Event"] = "Tab消息"
        MobclickAgent.onEventObject(context, "MN_LIVE_CLICK_Event", map)
    }

    /**
     *  Tab回放
     */
    @JvmStatic
    fun setClickLiveCard(context: Context) {

        val map: MutableMap<String, Any> = HashMap()
        map["MN_LIVE_CLICK_Card"] = "Tab回放"
        MobclickAgent.onEventObject(context, "MN_LIVE_CLICK_Card", map)
    }


    /**点击四画面
     *  四画面
     */
    @JvmStatic
    fun setClickHomeMulti(context: Context) {

        val map: MutableMap<String, Any> = HashMap()
        // Home events use three prefix spellings: MN_HOME_ here, MN_Home_ further down and
        // MN_HomeItem_ at the end of the file. Each spelling yields distinct IDs.
        map["MN_HOME_Multi"] = "四画面"
        MobclickAgent.onEventObject(context, "MN_HOME_Multi", map)
    }


    /**点击防护模式
     *  防护模式
     */
    @JvmStatic
    fun setClickLHomeAlarmSwitch(context: Context) {

        val map: MutableMap<String, Any> = HashMap()
        // The ID names the switch, not its new state, so turning it on and turning it off both add
        // to the same count.
        map["MN_HOME_AlarmSwitch"] = "防护模式"
        MobclickAgent.onEventObject(context, "MN_HOME_AlarmSwitch", map)
    }

    /**
     * 卡回放
     */

    @JvmStatic
    fun setClickCallBackTF(context: Context) {

        val map: MutableMap<String, Any> = HashMap()
        // Playback events share the MN_CallBack_ prefix; the TF and YUN suffixes keep the two
        // playback sources in separate counts.
        map["MN_CallBack_TF"] = "卡回放"
        MobclickAgent.onEventObject(context, "MN_CallBack_TF", map)
    }

    /**
     * 云回放
     */

    @JvmStatic
    fun setClickCallBackYUN(context: Context) {

        val map: MutableMap<String, Any> = HashMap()
        map["MN_CallBack_YUN"] = "云回放"
        MobclickAgent.onEventObject(context, "MN_CallBack_YUN", map)
    }

    /**
     * 回放喇叭
     */

    @JvmStatic
    fun setClickCallBackAudio(context: Context) {

        val map: MutableMap<String, Any> = HashMap()
        // Playback audio, recording and snapshot have their own MN_CallBack_ IDs rather than the
        // live ones above, so the same control is counted apart on each screen.
        map["MN_CallBack_Audio"] = "回放喇叭"
        MobclickAgent.onEventObject(context, "MN_CallBack_Audio", map)
    }

    /**
     * 回放录像
     */

    @JvmStatic
    fun setClickCallBackVideotape(context: Context) {

        val map: MutableMap<String, Any> = HashMap()
        map["MN_CallBack_Videotape"] = "回放录像"
        MobclickAgent.onEventObject(context, "MN_CallBack_Videotape", map)
    }


    /**
     * 回放截图
     */

    @JvmStatic
    fun setClickCallBackPic(context: Context) {

        val map: MutableMap<String, Any> = HashMap()
        map["MN_CallBack_Pic"] = "回放截图"
        MobclickAgent.onEventObject(context, "MN_CallBack_Pic", map)
    }

    /**
     * 回放下载
     */

    @JvmStatic
    fun setClickCallBackDownloading(context: Context) {

        val map: MutableMap<String, Any> = HashMap()
        map["MN_CallBack_Downloading"] = "回放下载"
        MobclickAgent.onEventObject(context, "MN_CallBack_Downloading", map)
    }


    /**
     * 回放全屏
     */

    @JvmStatic
    fun setClickCallBackScreen(context: Context) {

        val map: MutableMap<String, Any> = HashMap()
        map["MN_CallBack_Screen"] = "回放全屏"
        MobclickAgent.onEventObject(context, "MN_CallBack_Screen", map)
    }

    /**
     * 回放倍速
     */

    @JvmStatic
    fun setClickCallBackSpeed(context: Context) {

        val map: MutableMap<String, Any> = HashMap()
        // One event is logged per tap regardless of which speed is picked. The map holds only the
        // fixed label, so the chosen rate is not recorded.
        map["MN_CallBack_Speed"] = "回放倍速"
        MobclickAgent.onEventObject(context, "MN_CallBack_Speed", map)
    }

    /**
     * 云回放一日速览
     */

    @JvmStatic
    fun setClickCallBackQuickView(context: Context) {

        val map: MutableMap<String, Any> = HashMap()
        map["MN_CallBack_QuickView"] = "云回放一日速览"
        MobclickAgent.onEventObject(context, "MN_CallBack_QuickView", map)
    }

    /**
     * 回放时间日历
     */

    @JvmStatic
    fun setClickCallBackCalendar(context: Context) {

        val map: MutableMap<String, Any> = HashMap()
        // The calendar tap is logged on its own; the date the user then picks is not part of the
        // map.
        map["MN_CallBack_Calendar"] = "回放时间日历"
        MobclickAgent.onEventObject(context, "MN_CallBack_Calendar", map)
    }

    /**
     * 首页分享
     */

    @JvmStatic
    fun setClickHomeShare(context: Context) {

        val map: MutableMap<String, Any> = HashMap()
        // MN_Home_item_ covers the three methods from here to setClickHomeYC. setClickHomeCapacity
        // below logs MN_Home_Capacity without the item segment.
        map["MN_Home_item_Share"] = "首页分享"
        MobclickAgent.onEventObject(context, "MN_Home_item_Share", map)
    }

    /**
     * 首页4G服务
     */

    @JvmStatic
    fun setClickHomeService(context: Context) {

        val map: MutableMap<String, Any> = HashMap()
        map["MN_Home_item_Service"] = "首页4G服务"
        MobclickAgent.onEventObject(context, "MN_Home_item_Service", map)
    }

    /**
     * 首页云存储
     */

    @JvmStatic
    fun setClickHomeYC(context: Context) {

        val map: MutableMap<String, Any> = HashMap()
        map["MN_Home_item_YC"] = "首页云存储"
        MobclickAgent.onEventObject(context, "MN_Home_item_YC", map)
    }

    /**
     * 分享扩容
     */

    @JvmStatic
    fun setClickHomeCapacity(context: Context) {

        // This is the last method that logs with the caller's Context; every method after it
        // passes BaseApplication.getContext() to onEventObject.
        val map: MutableMap<String, Any> = HashMap()
        map["MN_Home_Capacity"] = "分享扩容"
        MobclickAgent.onEventObject(context, "MN_Home_Capacity", map)
    }


    /**
     * 首页搜索
     */

    @JvmStatic
    fun setClickHomeSearch() {

        // Takes no argument, so it can be called from code that holds no Context; the context is
        // read from BaseApplication when the event is sent.
        val map: MutableMap<String, Any> = HashMap()
        map["MN_Home_Search"] = "首页搜索"
        // getContext() is called on each event rather than stored, so this object never keeps a
        // reference to a Context between calls.
        MobclickAgent.onEventObject(BaseApplication.getContext(), "MN_Home_Search", map)
    }

    /**
     * "手动添加" 点击按钮
     */

    @JvmStatic
    fun setClickAddDeviceChoose() {

        val map: MutableMap<String, Any> = HashMap()
        // Add-device flow events from here to setClickAddDeviceApNext all use the MN_AddDevice_
        // prefix.
        map["MN_AddDevice_Choose"] = "手动添加"
        MobclickAgent.onEventObject(BaseApplication.getContext(), "MN_AddDevice_Choose", map)
    }

    /**
     * "添加手电筒" 点击按钮
     */

    @JvmStatic
    fun setClickAddDeviceLight() {

        val map: MutableMap<String, Any> = HashMap()
        map["MN_AddDevice_Light"] = "添加手电筒"
        MobclickAgent.onEventObject(BaseApplication.getContext(), "MN_AddDevice_Light", map)
    }

    /**
     * "添加相册" 点击按钮
     */

    @JvmStatic
    fun setClickAddDevicePic() {

        val map: MutableMap<String, Any> = HashMap()
        map["MN_AddDevice_Pic"] = "添加相册"
        MobclickAgent.onEventObject(BaseApplication.getContext(), "MN_AddDevice_Pic", map)
    }

    /**
     * "二维码扫码" 点击按钮
     */

    @JvmStatic
    fun setClickAddDeviceQr() {

        val map: MutableMap<String, Any> = HashMap()
        // The QR scan entry and the later QR page events (QrCodeBig, QrCodeSwitch, QrCodeNoVoice,
        // QrCodeNext) are different IDs, so this entry tap and taps on the later QR page are
        // counted apart.
        map["MN_AddDevice_Qr"] = "二维码扫码"
        MobclickAgent.onEventObject(BaseApplication.getContext(), "MN_AddDevice_Qr", map)
    }

    /**
     * "初始化设备第一步" 点击按钮
     */

    @JvmStatic
    fun setClickAddDeviceInitPre() {

        val map: MutableMap<String, Any> = HashMap()
        map["MN_AddDevice_InitPre"] = "初始化设备第一步"
        MobclickAgent.onEventObject(BaseApplication.getContext(), "MN_AddDevice_InitPre", map)
    }

    /**
     * "初始化设备没听到提示音" 点击按钮
     */

    @JvmStatic
    fun setClickAddDeviceInitNoVoice() {

        val map: MutableMap<String, Any> = HashMap()
        // The ID is MN_AddDevice_NoVoice, without the Init segment the method name has, so search
        // reports by this string and not by the method name.
        map["MN_AddDevice_NoVoice"] = "初始化设备没听到提示音"
        MobclickAgent.onEventObject(BaseApplication.getContext(), "MN_AddDevice_NoVoice", map)
    }

    /**
     * "初始化设备下一步" 点击按钮
     */

    @JvmStatic
    fun setClickAddDeviceInitNext() {

        val map: MutableMap<String, Any> = HashMap()
        // Together with InitPre and NoVoice above, this gives three counts for the init screen;
        // comparing them shows how often the step was reached and how often it was passed.
        map["MN_AddDevice_InitNext"] = "初始化设备下一步"
        MobclickAgent.onEventObject(BaseApplication.getContext(), "MN_AddDevice_InitNext", map)
    }

    /**
     * "网络配置切换" 点击按钮
     */

    @JvmStatic
    fun setClickAddDeviceNetConfigSwitch() {

        val map: MutableMap<String, Any> = HashMap()
        map["MN_AddDevice_NetConfigSwitch"] = "添加网络配置切换"
        MobclickAgent.onEventObject(BaseApplication.getContext(), "MN_AddDevice_NetConfigSwitch", map)
    }

    /**
     * "网络配置摄像机对wifi的请求" 点击按钮
     */

    @JvmStatic
    fun setClickAddDeviceNetConfigQuest() {

        val map: MutableMap<String, Any> = HashMap()
        // Only the label is free text. The event carries nothing about the Wi-Fi network or its
        // state, since the map has just the one fixed entry.
        map["MN_AddDevice_NetConfigQuest"] = "网络配置摄像机对wifi的请求"
        MobclickAgent.onEventObject(BaseApplication.getContext(), "MN_AddDevice_NetConfigQuest", map)
    }

    /**
     * "网络配置下一步" 点击按钮
     */

    @JvmStatic
    fun setClickAddDeviceNetConfigNext() {

        val map: MutableMap<String, Any> = HashMap()
        map["MN_AddDevice_NetConfigNext"] = "网络配置下一步"
        MobclickAgent.onEventObject(BaseApplication.getContext(), "MN_AddDevice_NetConfigNext", map)
    }

    /**
     * "二维码放大" 点击按钮
     */

    @JvmStatic
    fun setClickAddDeviceQrCodeBig() {

        val map: MutableMap<String, Any> = HashMap()
        // QR page events use the MN_AddDevice_QrCode prefix, which is distinct from the
        // MN_AddDevice_Qr used by the scan entry above.
        map["MN_AddDevice_QrCodeBig"] = "二维码放大"
        MobclickAgent.onEventObject(BaseApplication.getContext(), "MN_AddDevice_QrCodeBig", map)
    }

    /**
     * "二维码切换" 点击按钮
     */

    @JvmStatic
    fun setClickAddDeviceQrCodeSwitch() {

        val map: MutableMap<String, Any> = HashMap()
        map["MN_AddDevice_QrCodeSwitch"] = "二维码页面切换其他配网方式"
        MobclickAgent.onEventObject(BaseApplication.getContext(), "MN_AddDevice_QrCodeSwitch", map)
    }


    /**
     * "二维码点击听不到提示音" 点击按钮
     */

    @JvmStatic
    fun setClickAddDeviceQrCodeNoVoice() {

        val map: MutableMap<String, Any> = HashMap()
        // This and MN_AddDevice_NoVoice above are separate IDs for taps made on two different
        // screens of the flow, so each screen gets its own count.
        map["MN_AddDevice_QrCodeNoVoice"] = "二维码页面没有听到提示音"
        MobclickAgent.onEventObject(BaseApplication.getContext(), "MN_AddDevice_QrCodeNoVoice", map)
    }

    /**
     * "二维码下一步" 点击按钮
     */

    @JvmStatic
    fun setClickAddDeviceQrCodeNext() {

        val map: MutableMap<String, Any> = HashMap()
        map["MN_AddDevice_QrCodeNext"] = "二维码页面下一步"
        MobclickAgent.onEventObject(BaseApplication.getContext(), "MN_AddDevice_QrCodeNext", map)
    }

    /**
     * "ap连接切换" 点击按钮
     */

    @JvmStatic
    fun setClickAddDeviceApSwitch() {

        val map: MutableMap<String, Any> = HashMap()
        map["MN_AddDevice_ApSwitch"] = "AP连接设备WiFi-切换 "
        MobclickAgent.onEventObject(BaseApplication.getContext(), "MN_AddDevice_ApSwitch", map)
    }

    /**
     * "ap连接下一步" 点击按钮
     */

    @JvmStatic
    fun setClickAddDeviceApNext() {

        val map: MutableMap<String, Any> = HashMap()
        // The Ap events close the add-device section; switching and moving on are counted under
        // MN_AddDevice_ApSwitch and MN_AddDevice_ApNext respectively.
        map["MN_AddDevice_ApNext"] = "AP连接设备WiFi -下一步"
        MobclickAgent.onEventObject(BaseApplication.getContext(), "MN_AddDevice_ApNext", map)
    }


    /**
     * "直播信号强度" 点击按钮
     */
    @JvmStatic
    fun setClickLiveSignal() {

        val map: MutableMap<String, Any> = HashMap()
        // Although this is a live-view event, its ID is MN_Live_Signal rather than the
        // MN_LIVE_CLICK_ form, so it does not sort with the other live events.
        map["MN_Live_Signal"] = "直播信号强度"
        MobclickAgent.onEventObject(BaseApplication.getContext(), "MN_Live_Signal", map)
    }

    /**
     * "设置增值服务" 点击按钮
     */
    @JvmStatic
    fun setClickSetService() {

        val map: MutableMap<String, Any> = HashMap()
        // Settings events from here use the MN_Set_ prefix; the device settings further down
        // extend it to MN_Set_Device_.
        map["MN_Set_Service"] = "设置增值服务"
        MobclickAgent.onEventObject(BaseApplication.getContext(), "MN_Set_Service", map)
    }

    /**
     * "设置自动抓图" 点击按钮
     */
    @JvmStatic
    fun setClickSetAutoPic() {

        val map: MutableMap<String, Any> = HashMap()
        map["MN_Set_AutoPic"] = "设置自动抓图"
        MobclickAgent.onEventObject(BaseApplication.getContext(), "MN_Set_AutoPic", map)
    }

    /**
     * "设置固定图" 点击按钮
     */
    @JvmStatic
    fun setClickSetChoosePic() {

        val map: MutableMap<String, Any> = HashMap()
        map["MN_Set_ChoosePic"] = "设置固定图"
        MobclickAgent.onEventObject(BaseApplication.getContext(), "MN_Set_ChoosePic", map)
    }

    /**
     * "设置进入二维码页面" 点击按钮
     */
    @JvmStatic
    fun setClickSetDevQr() {

        val map: MutableMap<String, Any> = HashMap()
        map["MN_Set_DevQr"] = "设置进入二维码页面"
        MobclickAgent.onEventObject(BaseApplication.getContext(), "MN_Set_DevQr", map)
    }

    /**
     * "设置消息提醒" 点击按钮
     */
    @JvmStatic
    fun setClickSetAlarmHome() {

        val map: MutableMap<String, Any> = HashMap()
        map["MN_Set_AlarmHome"] = "设置消息提醒"
        MobclickAgent.onEventObject(BaseApplication.getContext(), "MN_Set_AlarmHome", map)
    }

    /**
     * "移动侦测" 点击按钮
     */
    @JvmStatic
    fun setClickSetAlarmMoveSwitch() {

        val map: MutableMap<String, Any> = HashMap()
        // Alarm IDs come in two forms. This one and MN_Set_AlarmTuiAllDay join Alarm directly to
        // the suffix, while TuiDay, TuiNight, TuiCustom and Height sit after MN_Set_Alarm_.
        map["MN_Set_AlarmMoveSwitch"] = "移动侦测"
        MobclickAgent.onEventObject(BaseApplication.getContext(), "MN_Set_AlarmMoveSwitch", map)
    }

    /**
     * "全天推送" 点击按钮
     */
    @JvmStatic
    fun setClickSetAlarmTuiAllDay() {

        val map: MutableMap<String, Any> = HashMap()
        map["MN_Set_AlarmTuiAllDay"] = "全天推送"
        MobclickAgent.onEventObject(BaseApplication.getContext(), "MN_Set_AlarmTuiAllDay", map)
    }

    /**
     * "白天推送" 点击按钮
     */
    @JvmStatic
    fun setClickSetAlarmTuiDay() {

        val map: MutableMap<String, Any> = HashMap()
        // Each push-time choice has its own ID, so picking day, night, all day or a custom range
        // each adds to a different count.
        map["MN_Set_Alarm_TuiDay"] = "白天推送"
        MobclickAgent.onEventObject(BaseApplication.getContext(), "MN_Set_Alarm_TuiDay", map)
    }

    /**
     * "夜晚推送" 点击按钮
     */
    @JvmStatic
    fun setClickSetAlarmTuiNight() {

        val map: MutableMap<String, Any> = HashMap()
        map["MN_Set_Alarm_TuiNight"] = "夜晚推送"
        MobclickAgent.onEventObject(BaseApplication.getContext(), "MN_Set_Alarm_TuiNight", map)
    }

    /**
     * "自定义时间段" 点击按钮
     */
    @JvmStatic
    fun setClickSetAlarmTuiCustom() {

        val map: MutableMap<String, Any> = HashMap()
        map["MN_Set_Alarm_TuiCustom"] = "自定义时间段"
        MobclickAgent.onEventObject(BaseApplication.getContext(), "MN_Set_Alarm_TuiCustom", map)
    }

    /**
     * "消息提醒高级设置" 点击按钮
     */
    @JvmStatic
    fun setClickSetAlarmHeight() {

        val map: MutableMap<String, Any> = HashMap()
        map["MN_Set_Alarm_Height"] = "设置->消息提醒——高级设置"
        // Fires on every call, so a control that calls it on each tap records repeated taps as
        // repeated events with the same ID.
        MobclickAgent.onEventObject(BaseApplication.getContext(), "MN_Set_Alarm_Height", map)
    }



    /**
     * "摄像机设置" 点击按钮
     */
    @JvmStatic
    fun setClickSetDevice() {

        val map: MutableMap<String, Any> = HashMap()
        // This is the device settings entry; the methods after it use MN_Set_Device_ followed by
        // the setting name.
        map["MN_Set_Device"] = "设置_摄像机设置"
        MobclickAgent.onEventObject(BaseApplication.getContext(), "MN_Set_Device", map)
    }
    /**
     * "设置序列号" 点击按钮
     */
    @JvmStatic
    fun setClickSetDeviceSn() {

        val map: MutableMap<String, Any> = HashMap()
        map["MN_Set_Device_Sn"] = "设置序列号"
        MobclickAgent.onEventObject(BaseApplication.getContext(), "MN_Set_Device_Sn", map)
    }
    /**
     * "设置固件更新" 点击按钮
     */
    @JvmStatic
    fun setClickSetDeviceFirm() {

        val map: MutableMap<String, Any> = HashMap()
        // The event is logged for the tap itself; whether an update is found or installed is not
        // part of this event.
        map["MN_Set_Device_Firm"] = "设置固件更新"
        MobclickAgent.onEventObject(BaseApplication.getContext(), "MN_Set_Device_Firm", map)
    }
    /**
     * "时区" 点击按钮
     */
    @JvmStatic
    fun setClickSetDeviceTime() {

        val map: MutableMap<String, Any> = HashMap()
        map["MN_Set_Device_Time"] = "时区"
        MobclickAgent.onEventObject(BaseApplication.getContext(), "MN_Set_Device_Time", map)
    }
    /**
     * "指示灯" 点击按钮
     */
    @JvmStatic
    fun setClickSetDeviceLight() {

        val map: MutableMap<String, Any> = HashMap()
        map["MN_Set_Device_Light"] = "指示灯"
        MobclickAgent.onEventObject(BaseApplication.getContext(), "MN_Set_Device_Light", map)
    }
    /**
     * "工作模式" 点击按钮
     */
    @JvmStatic
    fun setClickSetDeviceWorkMode() {

        val map: MutableMap<String, Any> = HashMap()
        // Opening the work mode setting and choosing a mode are separate events: this ID is logged
        // for the setting, and the four below are logged for each mode.
        map["MN_Set_Device_WorkMode"] = "工作模式"
        MobclickAgent.onEventObject(BaseApplication.getContext(), "MN_Set_Device_WorkMode", map)
    }

    /**
     * "普通模式" 点击按钮
     */
    @JvmStatic
    fun setClickSetDeviceWorkModeNormal() {

        val map: MutableMap<String, Any> = HashMap()
        map["MN_Set_Device_WNormal"] = "普通模式"
        MobclickAgent.onEventObject(BaseApplication.getContext(), "MN_Set_Device_WNormal", map)
    }
    /**
     * "省电模式" 点击按钮
     */
    @JvmStatic
    fun setClickSetDeviceWorkModeLow() {

        val map: MutableMap<String, Any> = HashMap()
        // Mode IDs are shortened: normal is MN_Set_Device_WNormal, while the others are
        // MN_Set_Device_WL, MN_Set_Device_WW and MN_Set_Device_WC, so match on these strings and
        // not on the method names.
        map["MN_Set_Device_WL"] = "省电模式"
        MobclickAgent.onEventObject(BaseApplication.getContext(), "MN_Set_Device_WL", map)
    }

    /**
     * "微功耗模式" 点击按钮
     */
    @JvmStatic
    fun setClickSetDeviceWorkModeW() {

        val map: MutableMap<String, Any> = HashMap()
        map["MN_Set_Device_WW"] = "微功耗模式"
        MobclickAgent.onEventObject(BaseApplication.getContext(), "MN_Set_Device_WW", map)
    }

    /**
     * "自定义模式" 点击按钮
     */
    @JvmStatic
    fun setClickSetDeviceWorkModeC() {

        val map: MutableMap<String, Any> = HashMap()
        map["MN_Set_Device_WC"] = "自定义模式"
        MobclickAgent.onEventObject(BaseApplication.getContext(), "MN_Set_Device_WC", map)
    }

    /**
     * "画面翻转" 点击按钮
     */
    @JvmStatic
    fun setClickSetDeviceFrame() {

        val map: MutableMap<String, Any> = HashMap()
        map["MN_Set_Device_Frame"] = "画面翻转"
        MobclickAgent.onEventObject(BaseApplication.getContext(), "MN_Set_Device_Frame", map)
    }
    /**
     * "正" 点击按钮
     */
    @JvmStatic
    fun setClickSetDeviceFrameJust() {

        val map: MutableMap<String, Any> = HashMap()
        // The orientation choices are MN_Set_Device_FrameJust and MN_Set_Device_FrameN, and the
        // setting itself is MN_Set_Device_Frame, so the three give one entry count and two choice
        // counts.
        map["MN_Set_Device_FrameJust"] = "正"
        MobclickAgent.onEventObject(BaseApplication.getContext(), "MN_Set_Device_FrameJust", map)
    }

    /**
     * "负" 点击按钮
     */
    @JvmStatic
    fun setClickSetDeviceFrameNegative() {

        val map: MutableMap<String, Any> = HashMap()
        map["MN_Set_Device_FrameN"] = "负"
        MobclickAgent.onEventObject(BaseApplication.getContext(), "MN_Set_Device_FrameN", map)
    }
    /**
     * "图像模式" 点击按钮
     */
    @JvmStatic
    fun setClickSetDevicePicMode() {

        val map: MutableMap<String, Any> = HashMap()
        map["MN_Set_Device_PicMode"] = "图像模式"
        MobclickAgent.onEventObject(BaseApplication.getContext(), "MN_Set_Device_PicMode", map)
    }

    /**
     * "图像模式自动" 点击按钮
     */
    @JvmStatic
    fun setClickSetDevicePicModeAuto(context: Context) {

        val map: MutableMap<String, Any> = HashMap()
        map["MN_Set_Device_PicMode_Auto"] = "图像模式自动"
        // Like every method after setClickHomeCapacity, this sends the event with
        // BaseApplication.getContext().
        MobclickAgent.onEventObject(BaseApplication.getContext(), "MN_Set_Device_PicMode_Auto", map)
    }

    /**
     * "图像模式关闭" 点击按钮
     */
    @JvmStatic
    fun setClickSetDevicePicModeClose(context: Context) {

        val map: MutableMap<String, Any> = HashMap()
        // Image mode IDs vary: MN_Set_Device_PicMode_Auto and _close use an underscore, PicOpen
        // drops Mode, and PicModePir and PicModeFullColor join without one.
        map["MN_Set_Device_PicMode_close"] = "图像模式关闭"
        MobclickAgent.onEventObject(BaseApplication.getContext(), "MN_Set_Device_PicMode_close", map)
    }

    /**
     * "图像模式开启" 点击按钮
     */
    @JvmStatic
    fun setClickSetDevicePicOpen(context: Context) {

        val map: MutableMap<String, Any> = HashMap()
        map["MN_Set_Device_PicOpen"] = "图像模式开启"
        MobclickAgent.onEventObject(BaseApplication.getContext(), "MN_Set_Device_PicOpen", map)
    }
    /**
     * "图像模式红外模式" 点击按钮
     */
    @JvmStatic
    fun setClickSetDevicePicPir(context: Context) {

        val map: MutableMap<String, Any> = HashMap()
        map["MN_Set_Device_PicModePir"] = "图像模式红外模式"
        MobclickAgent.onEventObject(BaseApplication.getContext(), "MN_Set_Device_PicModePir", map)
    }

    /**
     * "图像模式全彩模式" 点击按钮
     */
    @JvmStatic
    fun setClickSetDevicePicFullColor(context: Context) {

        val map: MutableMap<String, Any> = HashMap()
        map["MN_Set_Device_PicModeFullColor"] = "图像模式全彩模式"
        MobclickAgent.onEventObject(BaseApplication.getContext(), "MN_Set_Device_PicModeFullColor", map)
    }

    /**
     * "对讲模式" 点击按钮
     */
    @JvmStatic
    fun setClickSetDeviceAudioSingle(context: Context) {

        val map: MutableMap<String, Any> = HashMap()
        // Talk and phone audio modes are separate IDs, so the two choices are counted
        // independently of each other.
        map["MN_Set_Device_AudioSingle"] = "对讲模式"
        MobclickAgent.onEventObject(BaseApplication.getContext(), "MN_Set_Device_AudioSingle", map)
    }
    /**
     * "电话模式" 点击按钮
     */
    @JvmStatic
    fun setClickSetDeviceAudioPhone(context: Context) {

        val map: MutableMap<String, Any> = HashMap()
        map["MN_Set_Device_AudioPhone"] = "电话模式"
        MobclickAgent.onEventObject(BaseApplication.getContext(), "MN_Set_Device_AudioPhone", map)
    }

    /**
     * "存储卡管理" 点击按钮
     */
    @JvmStatic
    fun setClickSetDeviceTF(context: Context) {

        val map: MutableMap<String, Any> = HashMap()
        map["MN_Set_Device_TF"] = "存储卡管理"
        MobclickAgent.onEventObject(BaseApplication.getContext(), "MN_Set_Device_TF", map)
    }
    /**
     * "存储卡管理事件录像" 点击按钮
     */
    @JvmStatic
    fun setClickSetDeviceTFAlarm(context: Context) {

        val map: MutableMap<String, Any> = HashMap()
        // Card events share MN_Set_Device_TF. Event recording and all-day recording extend it as
        // TFAlarm and TFAllDay, while formatting uses MN_Set_Device_Format without TF.
        map["MN_Set_Device_TFAlarm"] = "存储卡管理事件录像"
        MobclickAgent.onEventObject(BaseApplication.getContext(), "MN_Set_Device_TFAlarm", map)
    }

    /**
     * "存储卡管理全天录像" 点击按钮
     */
    @JvmStatic
    fun setClickSetDeviceTFAllDay(context: Context) {

        val map: MutableMap<String, Any> = HashMap()
        map["MN_Set_Device_TFAllDay"] = "存储卡管理全天录像"
        MobclickAgent.onEventObject(BaseApplication.getContext(), "MN_Set_Device_TFAllDay", map)
    }

    /**
     * "存储卡管理格式化" 点击按钮
     */
    @JvmStatic
    fun setClickSetDeviceFormat(context: Context) {

        val map: MutableMap<String, Any> = HashMap()
        map["MN_Set_Device_Format"] = "存储卡管理格式化"
        // Logged per call, independent of whether the format then completes; the map has no result
        // field.
        MobclickAgent.onEventObject(BaseApplication.getContext(), "MN_Set_Device_Format", map)
    }

    /**
     * "删除设备" 点击按钮
     */
    @JvmStatic
    fun setClickSetDeviceDelete(context: Context) {

        val map: MutableMap<String, Any> = HashMap()
        map["MN_Set_Device_Delete"] = "删除设备"
        // The delete event is recorded at the moment of the call, so a caller that logs before a
        // confirm step also counts cancelled attempts.
        MobclickAgent.onEventObject(BaseApplication.getContext(), "MN_Set_Device_Delete", map)
    }


    //人形侦测
    @JvmStatic
    fun setClickSetAlarmHumanSwitch() {

        val map: MutableMap<String, Any> = HashMap()
        // Although placed after the device methods, this and the PIR switch use the MN_Set_Alarm
        // prefix form with no underscore, like MN_Set_AlarmMoveSwitch.
        map["MN_Set_AlarmHumanSwitch"] = "人形侦测"
        MobclickAgent.onEventObject(BaseApplication.getContext(), "MN_Set_AlarmHumanSwitch", map)
    }

    //红外人体侦测
    @JvmStatic
    fun setClickSetAlarmPirSwitch() {

        val map: MutableMap<String, Any> = HashMap()
        map["MN_Set_AlarmPirSwitch"] = "红外人体侦测"
        MobclickAgent.onEventObject(BaseApplication.getContext(), "MN_Set_AlarmPirSwitch", map)
    }


    //退出登录
    @JvmStatic
    fun setClickInfoLogOut() {

        val map: MutableMap<String, Any> = HashMap()
        // Account and profile events use MN_Info_ followed by the item name, down through
        // setClickInfoUp.
        map["MN_Info_LogOut"] = "退出登录"
        MobclickAgent.onEventObject(BaseApplication.getContext(), "MN_Info_LogOut", map)
    }

    //通用设置-地区
    @JvmStatic
    fun setClickInfoCountry() {

        val map: MutableMap<String, Any> = HashMap()
        map["MN_Info_Country"] = "通用设置-地区"
        MobclickAgent.onEventObject(BaseApplication.getContext(), "MN_Info_Country", map)
    }

    //我的一键呼叫
    @JvmStatic
    fun setClickInfoOneCall() {

        val map: MutableMap<String, Any> = HashMap()
        // The ID is a single fixed string per item, so each profile entry is counted separately
        // with no page or user data attached.
        map["MN_Info_OneCall"] = "我的一键呼叫"
        MobclickAgent.onEventObject(BaseApplication.getContext(), "MN_Info_OneCall", map)
    }

    //我的-帮助与反馈
    @JvmStatic
    fun setClickInfoHelp() {

        val map: MutableMap<String, Any> = HashMap()
        map["MN_Info_Help"] = "我的-帮助与反馈"
        MobclickAgent.onEventObject(BaseApplication.getContext(), "MN_Info_Help", map)
    }


    //我的-系统消息
    @JvmStatic
    fun setClickInfoSysEvent() {

        val map: MutableMap<String, Any> = HashMap()
        map["MN_Info_SysEvent"] = "我的-系统消息"
        MobclickAgent.onEventObject(BaseApplication.getContext(), "MN_Info_SysEvent", map)
    }

    //我的-工具
    @JvmStatic
    fun setClickInfoTool() {

        val map: MutableMap<String, Any> = HashMap()
        map["MN_Info_Tool"] = "我的-工具"
        MobclickAgent.onEventObject(BaseApplication.getContext(), "MN_Info_Tool", map)
    }

    //我的-分享
    @JvmStatic
    fun setClickInfoShare() {

        val map: MutableMap<String, Any> = HashMap()
        map["MN_Info_Share"] = "我的-分享"
        MobclickAgent.onEventObject(BaseApplication.getContext(), "MN_Info_Share", map)
    }

    //我的-时光视频
    @JvmStatic
    fun setClickInfoTimeVideo() {

        val map: MutableMap<String, Any> = HashMap()
        map["MN_Info_TimeVideo"] = "我的-时光视频"
        MobclickAgent.onEventObject(BaseApplication.getContext(), "MN_Info_TimeVideo", map)
    }

    //我的-相册
    @JvmStatic
    fun setClickInfoPic() {

        val map: MutableMap<String, Any> = HashMap()
        map["MN_Info_Pic"] = "我的-相册"
        MobclickAgent.onEventObject(BaseApplication.getContext(), "MN_Info_Pic", map)
    }

    //我的-检测新版本
    @JvmStatic
    fun setClickInfoUp() {

        val map: MutableMap<String, Any> = HashMap()
        // Checking for a new version is logged on the tap itself; the result of the check is not
        // part of the event.
        map["MN_Info_Up"] = "我的-检测新版本"
        MobclickAgent.onEventObject(BaseApplication.getContext(), "MN_Info_Up", map)
    }

    //首页-去充值
    @JvmStatic
    fun setClickHomeItemPay() {

        val map: MutableMap<String, Any> = HashMap()
        // This is the third home prefix, MN_HomeItem_, distinct from MN_Home_item_ above, so this
        // pay tap is not grouped by name with the other home item events.
        map["MN_HomeItem_Pay"] = "首页-去充值"
        MobclickAgent.onEventObject(BaseApplication.getContext(), "MN_HomeItem_Pay", map)
    }

}
