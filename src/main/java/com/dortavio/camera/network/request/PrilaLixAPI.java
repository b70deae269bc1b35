/*
 * Retrofit service declaration: each method maps to one endpoint and returns an Observable that
 * emits the reply decoded by Gson into the declared bean. Most methods take a header map whose
 * entries Retrofit adds to that request only; bodies are either prebuilt RequestBody objects sent
 * unchanged, or maps and beans that Gson writes as JSON. Each path starts with a slash, so it
 * replaces any path in the base URL and keeps only its scheme, host and port. No request is made
 * until the Observable is subscribed.
 */
package com.dortavio.camera.network.request;

import com.prilalix.player.bean.AblitityDeviceBean;
import com.dortavio.camera.activity.adddev.mvp.AddDeviceBean;
import com.dortavio.camera.activity.adddev.mvp.DataBean;
import com.dortavio.camera.activity.adddev.mvp.ap.ApHostpotNameBean;
import com.dortavio.camera.activity.enter.login.response.ContentResponse;
import com.dortavio.camera.activity.enter.login.viewmodel.LoginBaseResponse;
import com.dortavio.camera.activity.enter.mvp.clientuuid.bean.ClientVerifyBean;
import com.dortavio.camera.activity.enter.mvp.oversea.LoginMethodResponse;
import com.dortavio.camera.activity.iotlink.mvp.entity.LinkConditionBean;
import com.dortavio.camera.activity.iotlink.mvp.entity.LinkDoDevPointBean;
import com.dortavio.camera.activity.iotlink.mvp.entity.LinkExecutionBean;
import com.dortavio.camera.activity.iotlink.mvp.entity.LinkIfDevPointBean;
import com.dortavio.camera.activity.iotlink.netrequestbean.RequestBean;
import com.dortavio.camera.activity.iotlink.scenes.LinkScenesListBean;
import com.dortavio.camera.bean.AlarmExistBean;
import com.dortavio.camera.bean.AlarmExistStatusBean;
import com.dortavio.camera.bean.AlarmTypeClassifyAllBean;
import com.dortavio.camera.bean.BaseBean;
import com.dortavio.camera.bean.BaseKotlinBean;
import com.dortavio.camera.bean.BatchBatteryBean;
import com.dortavio.camera.bean.DiscountDetailsBean;
import com.dortavio.camera.bean.ExchangeDetailsBean;
import com.dortavio.camera.bean.IccIdInfoBean;
import com.dortavio.camera.bean.LoginBeanInfo;
import com.dortavio.camera.bean.MultiClientBean;
import com.dortavio.camera.bean.PhoneSpecialBean;
import com.dortavio.camera.bean.ProblemsResponse;
import com.dortavio.camera.bean.TimeMachineDetailsBean;
import com.dortavio.camera.bean.WarnListBean;
import com.dortavio.camera.bean.devgroup.AddGroupsBean;
import com.dortavio.camera.bean.devgroup.DelGroupsBean;
import com.dortavio.camera.bean.devgroup.DevGroupsBean;
import com.dortavio.camera.bean.devgroup.DeviceForGroupBean;
import com.dortavio.camera.bean.devices.DeviceSharerBean;
import com.dortavio.camera.bean.durationcloud.DurationPlansBean;
import com.dortavio.camera.bean.durationcloud.DurationVideosBean;
import com.dortavio.camera.bean.notices.SystemNoticeDetailsBeans;
import com.dortavio.camera.bean.notices.SystemNoticesBeans;
import com.dortavio.camera.presenter.pwdstate.PwdStateResponse;
import com.dortavio.camera.presenter.threelogin.bean.ThirdUserTypeBean;

import io.reactivex.rxjava3.core.Observable;

import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;
import retrofit2.http.Streaming;

/**
 * Login and device lookup use /api/v1 paths and everything else uses /api/v3; the annotation on
 * each method is the only place its URL is defined.
 */
public interface PrilaLixAPI {

    //邮箱/手机号登录
    @POST("/api/v1/users/signin")
    Observable<LoginBeanInfo> userLogin(@Body RequestBody rb);

    //获取登录方式
    @GET("/api/v3/area/get_login_method")
    Observable<LoginMethodResponse> getLoginType(@HeaderMap Map<String, String> map, @Query("nc") String nc);
    //校验验证码
    @POST("/api/v3/verification_code/verify")
    Observable<LoginBaseResponse> verify(@HeaderMap Map<String, String> map, @Body RequestBody rb);
    //查询密码是否已设置
    @POST("/api/v3/user/password/getSetState")
    Observable<PwdStateResponse> getPwdState(@HeaderMap Map<String, String> map);

    //查询SN对应的产品信息
    @POST("/api/v3/device_info/product/sn")
    Observable<DataBean> ThoughSnGetProduct(@HeaderMap Map<String, String> map, @Body RequestBody rb);
    /**
     * Both values go into the query string; type is written as decimal text, and a null key drops
     * that parameter instead of sending an empty one.
     */
    @GET("/api/v3/firmGeneralConfig/detail")
    Observable<ApHostpotNameBean> getApHostName(@HeaderMap Map<String, String> map, @Query("key") String key, @Query("type") int type);

    /**
     * Decoded as plain BaseBean, so only what that class declares is read from the reply.
     */
    @POST("/api/v3/users/verify")
    Observable<BaseBean> getClientVerify(@HeaderMap Map<String, String> map, @Body RequestBody rb);

    /**
     * A RequestBody parameter skips the Gson converter and is sent with the content type it was
     * built with, so the caller fixes the JSON or form format.
     */
    @POST("/api/v3/app_add_product/list")
    Observable<AddDeviceBean> getAppProductList(@HeaderMap Map<String, String> map, @Body RequestBody rb);

    /**
     * The body's fields are chosen where the RequestBody is built; nothing here names them.
     */
    @POST("/api/v3/device/batch_battery")
    Observable<BatchBatteryBean> getBatchBattery(@HeaderMap Map<String, String> map,@Body RequestBody rb);

    /**
     * POST with no body parameter: Retrofit sends an empty body, since the method requires one.
     */
    @POST("/api/v3/oauth2/list_thirdUser")
    Observable<ThirdUserTypeBean> getThirdUser(@HeaderMap Map<String, String> map);

    /**
     * Pairs with the unbind call below; both send a caller-built body and read only a BaseBean
     * back.
     */
    @POST("/api/v3/oauth2/bind_third")
    Observable<BaseBean> setMeBindThreePlatform(@HeaderMap Map<String, String> map, @Body RequestBody rb);

    /**
     * As with bind, what to unbind is named only in the body, not in the path.
     */
    @POST("/api/v3/oauth2/unbind")
    Observable<BaseBean> setThreePlatFormUnbind(@HeaderMap Map<String, String> map,@Body RequestBody rb);

    //默认二维码分享
    @GET("/api/v3/user/device_share/qrcode")
    @Streaming
    Observable<ResponseBody> getShareQrCodeImage(
            @HeaderMap Map<String, String> map,
            @Query("device_id") String devId,
            @Query("authority") int authority,
            @Query("time_limit") int time_limit);

    /**
     * A reply field missing from DeviceSharerBean, or named differently, is ignored by Gson and
     * the bean keeps its default value.
     */
    @POST("/api/v3/device_share/sharer")
    Observable<DeviceSharerBean> getDeviceSharer(@HeaderMap Map<String, String> map, @Body RequestBody rb);

    //登录设备信任列表
    @POST("/api/v3/users_client_dev/list")
    Observable<MultiClientBean> getMultiPhoneList(@HeaderMap Map<String, String> map);

    /**
     * Unlike the list, trust and delete calls on the same users_client_dev resource, this one
     * decodes into ClientVerifyBean.
     */
    @POST("/api/v3/users_client_dev/save")
    Observable<ClientVerifyBean> setClientUuidToLogin(@HeaderMap Map<String, String> map, @Body RequestBody rb);

    //将此设备加入信任列表
    @POST("/api/v3/users_client_dev/trust")
    Observable<BaseBean> setClientToTrust(@HeaderMap Map<String, String> map, @Body RequestBody rb);

    /**
     * Decoded as BaseBean; the entry to delete is identified only by what the caller puts in the
     * body.
     */
    @POST("/api/v3/users_client_dev/delete")
    Observable<BaseBean> setDeleteMultiClient(@HeaderMap Map<String, String> map, @Body RequestBody rb);

    /**
     * The only method with a path placeholder: sn is percent-encoded into the URL and the map
     * entries become query parameters. Like userLogin, it takes no header map, so it carries no
     * per-call headers.
     */
    @GET("/api/v1/devices/{sn}")
    Observable<AblitityDeviceBean> getDeviceBySn(@Path("sn") String sn,@QueryMap Map<String,String> map);

    /**
     * Any filter or paging values travel in the caller's body, since the method declares no query
     * parameters.
     */
    @POST("/api/v3/problem/list")
    Observable<ProblemsResponse> getProblemList(@HeaderMap Map<String, String> map, @Body RequestBody requestBody);

    //查询设备报警状态
    @POST("/api/v3/alarms/exist")
    Observable<AlarmExistStatusBean> getAlarmsExistStatus(@HeaderMap Map<String, String> map, @Body RequestBody requestBody);

    //报警日期
    @POST("/api/v3/alarms/day/exist")
    Observable<AlarmExistBean> getAlarmsExistDays(@HeaderMap Map<String, String> map, @Body RequestBody requestBody);

    //报警日期
    @POST("/api/v3/alarms/playback/day/exist")
    Observable<AlarmExistBean> getCloudAlarmsExistDays(@HeaderMap Map<String, String> map, @Body RequestBody requestBody);

    //警报列表
    @POST("/api/v3/alarms/classify/list")
    Observable<AlarmTypeClassifyAllBean> getAlarmsClassifyList(@HeaderMap Map<String, String> map, @Body RequestBody requestBody);

    /**
     * Decoded into BaseKotlinBean rather than BaseBean, like the later classify delete and set-top
     * calls and the notice delete and modify calls.
     */
    @POST("/api/v3/alarms/classify/update")
    Observable<BaseKotlinBean> setClassifyStatus(@HeaderMap Map<String, String> map, @Body RequestBody requestBody);

    //通知列表
    @POST("/api/v3/notice/list")
    Observable<SystemNoticesBeans> getSysNoticeList(@HeaderMap Map<String, String> map, @Body RequestBody requestBody);

    //通知详情
    @POST("/api/v3/notice/get")
    Observable<SystemNoticeDetailsBeans> getSysNoticeDetails(@HeaderMap Map<String, String> map, @Body RequestBody requestBody);

    //删除通知
    @POST("/api/v3/system_notice/delete")
    Observable<BaseKotlinBean> deleteSystemNotice(@HeaderMap Map<String, String> map, @Body RequestBody requestBody);

    //修改通知
    @POST("/api/v3/system_notice/modify")
    Observable<BaseKotlinBean> setSysNoticeModify(@HeaderMap Map<String, String> hashMap, @Body RequestBody requestBody);

    //删除报警分类
    @POST("/api/v3/alarms/classify/delete")
    Observable<BaseKotlinBean> deleteAlarmsClassify(@HeaderMap Map<String, String> map, @Body RequestBody requestBody);

    //报警分类置顶
    @POST("/api/v3/alarms/classify/setTop")
    Observable<BaseKotlinBean> setTopAlarmsClassify(@HeaderMap Map<String, String> map, @Body RequestBody requestBody);

    //设备分组列表
    @GET("/api/v3/device/groups")
    Observable<DevGroupsBean> getDevGroupList(@HeaderMap Map<String, String> map,@QueryMap Map<String,String> param);
    //新增一个组
    @POST("/api/v3/device/group/add")
    Observable<AddGroupsBean> addDevGroup(@HeaderMap Map<String, String> map,@Body Map<String,String> param);
    //删除一个组
    @POST("/api/v3/device/group/delete")
    Observable<DelGroupsBean> deleteDevGroup(@HeaderMap Map<String, String> map,@Body Map<String,String> param);
    //设备分组排序
    @POST("/api/v3/groups/sort")
    Observable<DelGroupsBean> sortDevGroups(@HeaderMap Map<String, String> map, @Body RequestBody requestBody);
    //更改组名
    @POST("/api/v3/device/group/update")
    Observable<DevGroupsBean> modifyDevGroupName(@HeaderMap Map<String, String> map, @Body RequestBody requestBody);
    //分组设备列表
    @GET("/api/v3/group/devices")
    Observable<DeviceForGroupBean> getDevsForGroup(@HeaderMap Map<String, String> map,@QueryMap Map<String,String> param);
    //分组设备添加
    @POST("/api/v3/group/devices/add")
    Observable<DevGroupsBean> addDevForGroup(@HeaderMap Map<String, String> map, @Body RequestBody requestBody);
    //分组中删掉设备
    @POST("/api/v3/group/devices/delete")
    Observable<DevGroupsBean> deleteDevForGroup(@HeaderMap Map<String, String> map, @Body RequestBody requestBody);

    //获取ICCID信息 4G
    @POST("/api/v3/tfc_card/device")
    Observable<IccIdInfoBean> getIccIdInfo(@HeaderMap Map<String, String> hashMap, @Body RequestBody requestBody);

    /**
     *获取服务地区中的 隐私/服务/声明
     */
    @POST("/api/v3/app/content/get")
    Observable<ContentResponse> getContentPrivacy(@HeaderMap Map<String, String> map , @Body RequestBody requestBody);

    /**
     * 查询超值套餐
     */
    @POST("/api/v3/discount/get")
    Observable<DiscountDetailsBean> getDiscountDetails(@HeaderMap Map<String, String> map , @Body RequestBody requestBody);

    /**
     * 查询已选优惠券
     */
    @POST("/api/v3/redeem_code/get")
    Observable<ExchangeDetailsBean> getExchangeDetails(@HeaderMap Map<String, String> map , @Body RequestBody requestBody);
    /**
     * 立即续费
     */
    @POST("/api/v3/renew_contract/renew_at_once")
    Observable<BaseKotlinBean> renewNowcontract(@HeaderMap Map<String, String> map , @Body RequestBody requestBody);
    //获取特殊机型列表
    @POST("/api/v3/app_phone_model/list")
    Observable<PhoneSpecialBean> getSpecialPhoneMode(@HeaderMap Map<String, String> map);

    /**
     * Logout, its auth-code request and its cancel form a group; the first two post a caller-built
     * body and read back a BaseBean.
     */
    @POST("/api/v3/users/logout")
    Observable<BaseBean> logout(@HeaderMap Map<String, String> map, @Body RequestBody body);
    /**
     * Uses its own path but the same RequestBody parameter type as logout, so the caller builds a
     * separate body for each.
     */
    @POST("/api/v3/users/logout/authcode")
    Observable<BaseBean> getLogoutAuthCode(@HeaderMap Map<String, String> map, @Body RequestBody body);
    /**
     * GET with headers only: nothing identifies the request beyond those headers.
     */
    @GET("/api/v3/users/logout/cancel")
    Observable<BaseBean> cancelLogout(@HeaderMap Map<String, String> map);

    /**
     * RequestBean is not a RequestBody, so Gson serializes it to JSON and its field names become
     * the request keys.
     */
    @POST("/api/v3/scenes/add")
    Observable<BaseBean> setLinkScenesAdd(@HeaderMap Map<String, String> map, @Body RequestBean body);
    /**
     * Modify reuses the same RequestBean as add, so a field change in that bean affects both
     * requests.
     */
    @POST("/api/v3/scenes/modify")
    Observable<BaseBean> editLinkScenes(@HeaderMap Map<String, String> map, @Body RequestBean body);
    /**
     * device_id is the only parameter besides headers; a null id omits it from the query string.
     */
    @GET("/api/v3/scenes/device/conditions")
    Observable<LinkIfDevPointBean> getLinkSingleConditionList(@HeaderMap Map<String, String> map,@Query("device_id") String devId);
    /**
     * Mirrors the condition lookup above with the same device_id query, but decodes into
     * LinkDoDevPointBean.
     */
    @GET("/api/v3/scenes/device/actions")
    Observable<LinkDoDevPointBean> getLinkSingleActionList(@HeaderMap Map<String, String> map,@Query("device_id") String devId);
    /**
     * No query or body: the reply depends only on the path and the headers passed.
     */
    @GET("/api/v3/scenes/actions")
    Observable<LinkExecutionBean> getLinkScenesActionList(@HeaderMap Map<String, String> map);
    /**
     * Same header-only GET as the action list, decoded into LinkConditionBean.
     */
    @GET("/api/v3/scenes/conditions")
    Observable<LinkConditionBean> getLinkScenesConditionList(@HeaderMap Map<String, String> map);
    /**
     * Each subscription to the returned Observable sends a new request, so re-subscribing is how a
     * caller refreshes the list.
     */
    @GET("/api/v3/scenes/list")
    Observable<LinkScenesListBean> getLinkScenesList(@HeaderMap Map<String, String> map);
    /**
     * Delete takes a raw RequestBody rather than RequestBean, so its JSON is not tied to the add
     * and modify bean.
     */
    @POST("/api/v3/scenes/delete")
    Observable<BaseBean> deletetLinkScenes(@HeaderMap Map<String, String> map, @Body RequestBody body);
    /**
     * State change also uses a raw body and reads back only a BaseBean.
     */
    @POST("/api/v3/scenes/state/modify")
    Observable<BaseBean> modifyLinkScenesState(@HeaderMap Map<String, String> map, @Body RequestBody body);

    /**
     * The duration plan calls below share one shape, headers plus a caller-built body; only the
     * list and video list decode into specific beans, the rest into BaseKotlinBean.
     */
    @POST("/api/v3/device_duration_plan/list")
    Observable<DurationPlansBean> getDurationPlanList(@HeaderMap Map<String, String> map, @Body RequestBody body);
    /**
     * Set, delete, finish, stop and recover differ only in path, so calling the wrong one is not
     * caught by the types.
     */
    @POST("/api/v3/device_duration_plan/set")
    Observable<BaseKotlinBean> setDurationPlan(@HeaderMap Map<String, String> map, @Body RequestBody body);
    @POST("/api/v3/device_duration_plan/delete")
    Observable<BaseKotlinBean> deleteDurationPlan(@HeaderMap Map<String, String> map, @Body RequestBody body);
    @POST("/api/v3/device_duration_plan/finish")
    Observable<BaseKotlinBean> finishDurationPlan(@HeaderMap Map<String, String> map, @Body RequestBody body);
    @POST("/api/v3/device_duration_plan/stop")
    Observable<BaseKotlinBean> stopDurationPlan(@HeaderMap Map<String, String> map, @Body RequestBody body);
    @POST("/api/v3/device_duration_plan/recover")
    Observable<BaseKotlinBean> recoverDurationPlan(@HeaderMap Map<String, String> map, @Body RequestBody body);
    /**
     * The path sits under the plan resource, but the reply is DurationVideosBean, not a plan bean.
     */
    @POST("/api/v3/device_duration_plan/video/list")
    Observable<DurationVideosBean> durationAlarmVideos(@HeaderMap Map<String, String> map, @Body RequestBody body);

    /**
     * 上传警告音 form 表单形式  @Body: requestBody
     */
    @POST("/api/v3/warning_tone/upload")
    Observable<BaseBean> updateWarn(@HeaderMap Map<String, String> map, @Body MultipartBody requestBody);

    /**
     * 获取 warn
     * sn  page_no  page_size  locale
     */
    @GET("/api/v3/warning_tone/list")
    Observable<WarnListBean> warnList(@HeaderMap Map<String, String> map, @Query("sn") String sn, @Query("page_no") int pageNo, @Query("page_size") int pageSize, @Query("locale") String locale);

    /**
     * 修改 warn 语音
     */
    @Headers({"Accept:application/json; charset=utf-8"})
    @POST("/api/v3/warning_tone/set")
    Observable<BaseBean> warnSet(@HeaderMap Map<String, String> headers, @Body() Map<String, String> map);

    /**
     * 删除 warn 语音
     */
    @Headers({"Accept:application/json; charset=utf-8"})
    @POST("/api/v3/warning_tone/delete")
    Observable<BaseBean> warnDelete(@HeaderMap Map<String, String> headers, @Body RequestBody body);

    /**
     *  修改 warn 名字
     */
    @POST("/api/v3/warning_tone/update")
    Observable<BaseBean> warningToneModify(@HeaderMap Map<String, String> map , @Body RequestBody requestBody);

    //時光機
    @Headers({"Accept:application/json; charset=utf-8"})
    @GET("/api/v3/time_machine/list_image")
    Observable<TimeMachineDetailsBean> timeMachineDetailById(@HeaderMap Map<String, String> map, @Query("id") String id);

}
