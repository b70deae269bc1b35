/*
 * Sends the camera "time machine" recording requests to the server and hands each result to a
 * listener. The requests query status, start or stop a recording, list recordings, fetch one
 * recording, delete recordings and mark them. Every request carries the app key, app secret and
 * current access token as headers and runs asynchronously through OkHttpUtils. GenericsCallback
 * parses the JSON reply into a bean. Each callback reads its listener field only when the reply
 * arrives, so a listener set after the call still gets it, and a null listener is skipped. Apart
 * from code 6002 in timeMachineSet, code 2000 goes to the success callback, and 3000 calls
 * getReLoginData and then reports failure. Any other code reports the server message as a failure.
 */
package com.dortavio.camera.presenter;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.prilalix.okhttp.JsonGenericsSerializator;
import com.prilalix.okhttp.OkHttpUtils;
import com.prilalix.okhttp.builder.GetBuilder;
import com.prilalix.okhttp.callback.GenericsCallback;
import com.dortavio.camera.BaseApplication;
import com.dortavio.camera.R;
import com.dortavio.camera.ServerApi;
import com.dortavio.camera.bean.BaseBean;
import com.dortavio.camera.bean.TimeMachineDetailsBean;
import com.dortavio.camera.bean.TimeMachineListBean;
import com.dortavio.camera.bean.TimeMachineStatusBean;
import com.dortavio.camera.utils.Constants;
import com.dortavio.camera.utils.DateUtil;
import com.dortavio.camera.utils.LogUtil;
import com.dortavio.camera.utils.ToastUtils;
import com.dortavio.camera.utils.UTCTime;

import java.util.ArrayList;

import okhttp3.Call;

public class TimeMachineHelper extends BaseHelper{

    /**
     * Each field holds the one listener for a kind of request. A later setter call replaces the
     * earlier listener, and replies to requests already sent go to whichever listener is set when
     * they arrive.
     */
    private TimeMachineStatusListener machineStatusListener;//查询状态
    private TimeMachineListListener machineListListener;//拿时光机列表
    private TimeMachineDetailsListener machineDetailsListener;
    private TimeMachineSetListener machineSetListener;//设置录像
    private DelteTimeMachineListener delteTimeMachineListener;//删除录像
    private ModifyTimeMachineListener modifyTimeMachineListener;//修改时光机

    public void setTimeMachineStatusListener(TimeMachineStatusListener machineStatusListener) {
        this.machineStatusListener = machineStatusListener;
    }


    public void setMachineSetListener(TimeMachineSetListener machineSetListener) {
        this.machineSetListener = machineSetListener;
    }

    public void setMachineListListener(TimeMachineListListener machineListListener) {
        this.machineListListener = machineListListener;
    }

    public void setMachineDetailsListener(TimeMachineDetailsListener machineDetailsListener) {
        this.machineDetailsListener = machineDetailsListener;
    }

    public void setDelteTimeMachineListener(DelteTimeMachineListener delteTimeMachineListener) {
        this.delteTimeMachineListener = delteTimeMachineListener;
    }

    public void setModifyTimeMachineListener(ModifyTimeMachineListener modifyTimeMachineListener) {
        this.modifyTimeMachineListener = modifyTimeMachineListener;
    }

    /**
     * 查询当前时光机状态
     *
     * @param device_id
     */
    public void getTimeMachineStatus(String device_id) {
        // The JSON object is built only for the log line; the request itself sends device_id as a
        // GET query parameter.
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("device_id", device_id);
        LogUtil.i("TimeMachineHelper currentTimeMachineDetail", jsonObject.toJSONString());
        // The access token is read from Constants when the request is built, so each call uses the
        // token current at that moment.
        OkHttpUtils.get().url(ServerApi.TIME_MACHINE_DETAIL)
                .addHeader("app_key", "YOUR_APP_KEY")
                .addHeader("app_secret", "YOUR_APP_SECRET")
                .addHeader("access_token", Constants.access_token)
                .addParams("device_id", device_id)
                .build()
                .execute(new GenericsCallback<TimeMachineStatusBean>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        LogUtil.i("时光机", "getTimeMachineStatus error :" + e.getMessage());
                        if (null != machineStatusListener) {
                            // On a network or parse error the listener gets the exception's
                            // localized message, which can be null.
                            machineStatusListener.onTimeMachineStatusFailed(e.getLocalizedMessage());
                        }
                    }

                    @Override
                    public void onResponse(TimeMachineStatusBean response, int id) {
                        LogUtil.i("时光机", "getTimeMachineStatus onResponse :" + new Gson().toJson(response));
                        // A null reply is dropped without any callback, unlike
                        // getTimeMachineDetails, which reports it as a failure.
                        if (null != machineStatusListener && null != response) {
                            if (response.getCode() == 2000) {
                                machineStatusListener.onTimeMachineStatusSuc(response);
                            } else if(response.getCode() == 3000){
                                // getReLoginData runs before the failure callback, so one 3000
                                // reply triggers both.
                                getReLoginData();
                                machineStatusListener.onTimeMachineStatusFailed(response.getMsg());
                            }else {
                                machineStatusListener.onTimeMachineStatusFailed(response.getMsg());
                            }
                        }
                    }
                });
    }


    /**
     * Receives the outcome of getTimeMachineStatus; the failure text is either the exception's
     * localized message or the server's msg field.
     */
    public interface TimeMachineStatusListener {
        void onTimeMachineStatusSuc(TimeMachineStatusBean bean);

        void onTimeMachineStatusFailed(String error);
    }


    /**
     * @param device_id
     * @param record_time    录像时长 (单位：秒)
     * @param out_video_time 准备录像时长 (单位：秒)
     * @param type           录像模式（0：指定时间点录像 ，1：立即关闭时光机）
     * @param start_time     录像开始时间 格式：unix时间戳 秒为单位
     */
    public void timeMachineSet(final String device_id, long record_time, long out_video_time, int type, int channelNo, long start_time) {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("device_id", device_id);
        // record_time and out_video_time are sent only when type is 0. For type 1 the body holds
        // just device_id, type, channel_no, start_time and time_zone.
        if (type == 0) {
            jsonObject.put("record_time", record_time);
            jsonObject.put("out_video_time", out_video_time);
        }
        jsonObject.put("type", type);
        jsonObject.put("channel_no", channelNo);
        jsonObject.put("start_time", start_time);
        // The zone offset is taken from UTCTime at call time and sent alongside start_time.
        jsonObject.put("time_zone", UTCTime.getZoneOffset());
        String jsonObj = jsonObject.toJSONString();
        LogUtil.i("TimeMachineHelper timeMachineSet", jsonObj);
        // .id(type) makes the callback id equal to the requested type, so the listener can tell
        // which mode a reply belongs to. For example, a call with type 1 ends in
        // onSetTimeMachineSuc(1) on success.
        OkHttpUtils.postString().mediaType(jsonType).url(ServerApi.TIME_MACHINE_SET)
                .addHeader("app_key", "YOUR_APP_KEY")
                .addHeader("app_secret", "YOUR_APP_SECRET")
                .addHeader("access_token", Constants.access_token)
                .content(jsonObj).id(type)
                .build()
                .execute(new GenericsCallback<BaseBean>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        LogUtil.i("时光机", "timeMachineSet onError : " + e.getMessage());
                        if (null != machineSetListener) {
                            machineSetListener.onSetTimeMachineFailed(e.getLocalizedMessage(), id);
                        }
                    }

                    @Override
                    public void onResponse(BaseBean response, int id) {
                        LogUtil.i("时光机", "timeMachineSet onResponse : " + new Gson().toJson(response));
                        if (null != machineSetListener && null != response) {
                            if (response.getCode() == 2000) {
                                machineSetListener.onSetTimeMachineSuc(id);
                            }
                            else if (response.getCode() == 6002) {
                                ToastUtils.MyToastCenter(BaseApplication.getContext().getString(R.string.tv_video_has_turned_on));
                                getTimeMachineStatus(device_id);//重新查询时光机状态
                            }
                            else if(response.getCode() == 3000){
                                getReLoginData();
                                machineSetListener.onSetTimeMachineFailed(response.getMsg(), id);
                            }else {
                                machineSetListener.onSetTimeMachineFailed(response.getMsg(), id);
                            }
                        }
                    }
                });

    }

    /**
     * Receives the outcome of timeMachineSet; id is the type value the request was sent with.
     */
    public interface TimeMachineSetListener {
        void onSetTimeMachineSuc(int id);
        void onSetTimeMachineFailed(String error,int id);
    }


    /**
     * 查询时光机列表
     * <p>
     * 请求参数	类型	必填	说明
     * device_id	String	N	设备id
     * start_time	long	Y	开始时间 格式：unix时间戳 秒为单位
     * end_time	long	Y	结束时间 格式：unix时间戳 秒为单位
     * pageStart	int	Y	页数开始
     * pageSize	int	Y	页数范围
     */
    public void getTimeMachineList(String device_id, long start_time, long end_time, int pageStart, int pageSize) {
        // pageSize is a page length, for example pageStart 1 and pageSize 20 request 20 items
        // starting at page 1.
        LogUtil.i("getTimeMachineList", DateUtil.getStringDateByLong(start_time) + " -- "
                + DateUtil.getStringDateByLong(end_time) + " , page_start : " + pageStart + " , page_size : " + pageSize);
        // The builder is kept in a variable so device_id can be added only when present.
        GetBuilder getBuilder = OkHttpUtils.get().url(ServerApi.TIME_MACHINE_LIST)
                .addHeader("app_key", "YOUR_APP_KEY")
                .addHeader("app_secret", "YOUR_APP_SECRET")
                .addHeader("access_token", Constants.access_token);
        // A null or empty device_id means the request is sent without a device_id parameter.
        if (!TextUtils.isEmpty(device_id)) {
            getBuilder.addParams("device_id", device_id);
        }
        // The numbers are sent as decimal strings through string concatenation. The query keys are
        // page_start and page_size, although the Java parameters are pageStart and pageSize.
        getBuilder.addParams("start_time", start_time + "")
                .addParams("end_time", end_time + "")
                .addParams("page_start", pageStart + "")
                .addParams("page_size", pageSize + "")
                .build()
                .execute(new GenericsCallback<TimeMachineListBean>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        LogUtil.i("getTimeMachineList onError", e.getMessage());
                        if (null != machineListListener) {
                            machineListListener.onGetTimeMachineListFailed(e.getLocalizedMessage());
                        }
                    }

                    @Override
                    public void onResponse(TimeMachineListBean response, int id) {
                        LogUtil.i("getTimeMachineList response ", new Gson().toJson(response));
                        // As with the status query, a null reply is dropped without a callback.
                        if (null != machineListListener && null != response) {
                            if (response.getCode() == 2000) {
                                machineListListener.onGetTimeMachineListSuc(response);
                            } else if(response.getCode() == 3000){
                                getReLoginData();
                                machineListListener.onGetTimeMachineListFailed(response.getMsg());
                            }else {
                                machineListListener.onGetTimeMachineListFailed(response.getMsg());
                            }
                        }
                    }
                });
    }


    /**
     * Receives the outcome of getTimeMachineList; the failure text comes from the exception or the
     * server msg.
     */
    public interface TimeMachineListListener {
        void onGetTimeMachineListSuc(TimeMachineListBean bean);

        void onGetTimeMachineListFailed(String error);
    }

    /**
     * The String id argument becomes the query parameter "id". Inside the callbacks the int id
     * parameter shadows it, so the string is not reachable there.
     */
    public void getTimeMachineDetails(final String id) {
        OkHttpUtils.get().url(ServerApi.TIME_MACHINE_LIST_IMAGE)
                .addHeader("app_key", "YOUR_APP_KEY")
                .addHeader("app_secret", "YOUR_APP_SECRET")
                .addHeader("access_token", Constants.access_token)
                .addParams("id", id)
                .build()
                .execute(new GenericsCallback<TimeMachineDetailsBean>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        LogUtil.i("TAG TimeMachineHelper getTimeMachineDetails", e.getMessage());
                        if (null != machineDetailsListener) {
                            machineDetailsListener.onGetTimeMachineDetailsFailed(e.getLocalizedMessage());
                        }
                    }

                    @Override
                    public void onResponse(TimeMachineDetailsBean response, int id) {
                        LogUtil.i("TAG TimeMachineHelper getTimeMachineDetails", new Gson().toJson(response));
                        if (null != machineDetailsListener) {
                            // Unlike status and list, a null reply here is reported as a failure
                            // with a null message.
                            if (response == null) {
                                machineDetailsListener.onGetTimeMachineDetailsFailed(null);
                                return;
                            }
                            if (response.getCode() == 2000) {
                                machineDetailsListener.onGetTimeMachineDetailsSuc(response);
                            } else if(response.getCode() == 3000){
                                getReLoginData();
                                machineDetailsListener.onGetTimeMachineDetailsFailed(response.getMsg());
                            }else {
                                machineDetailsListener.onGetTimeMachineDetailsFailed(response.getMsg());
                            }
                        }
                    }
                });
    }


    /**
     * Receives the outcome of getTimeMachineDetails; error is null when the reply itself was null.
     */
    public interface TimeMachineDetailsListener {
        void onGetTimeMachineDetailsSuc(TimeMachineDetailsBean bean);

        void onGetTimeMachineDetailsFailed(String error);
    }

    /**
     * 根据开始时间，结束时间直接删除所有时光机
     *
     * @param start_time
     * @param end_time
     */
    public void delteTimeMachineAll(long start_time, long end_time) {
        // Passing null ids leaves only the time range in the request body.
        delteTimeMachineItem(null, start_time, end_time);
    }

    /**
     * 根据ID 删除时光机
     *
     * @param ids
     */
    public void delteTimeMachineItems(ArrayList<String> ids) {
        // Passing 0 for both times keeps the range out of the body, so only the ids list is sent.
        delteTimeMachineItem(ids, 0, 0);
    }


    /**
     * Shared by both delete entry points. ids and the range are added independently, so a caller
     * passing both sends both. If ids is null and either time is 0, the body is an empty JSON
     * object.
     */
    private void delteTimeMachineItem(ArrayList<String> ids, long start_time, long end_time) {
        JSONObject jsonObject = new JSONObject();
        if (null != ids) {
            jsonObject.put("ids", ids);
        }
        // Both bounds must be non-zero. For example, start_time 100 with end_time 0 drops the
        // range entirely rather than sending one bound.
        if (start_time != 0 && end_time != 0) {
            jsonObject.put("start_time", start_time);
            jsonObject.put("end_time", end_time);
        }
        String jsonObj = jsonObject.toJSONString();
        LogUtil.i("getTimeMachineDelte", jsonObj);
        OkHttpUtils.postString().mediaType(jsonType).url(ServerApi.TIME_MACHINE_DELTE)
                .addHeader("app_key", "YOUR_APP_KEY")
                .addHeader("app_secret", "YOUR_APP_SECRET")
                .addHeader("access_token", Constants.access_token)
                .content(jsonObj)
                .build()
                .execute(new GenericsCallback<BaseBean>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        LogUtil.i("TimeMachineHelper delteTimeMachineItem", e.getMessage());
                        if (null != delteTimeMachineListener) {
                            delteTimeMachineListener.onDelTimeMachineFailed(e.getLocalizedMessage());
                        }
                    }

                    @Override
                    public void onResponse(BaseBean response, int id) {
                        LogUtil.i("TimeMachineHelper delteTimeMachineItem", new Gson().toJson(response));
                        if (null != delteTimeMachineListener) {
                            // A null reply is reported as a failure with a null message, as in
                            // getTimeMachineDetails.
                            if (response == null) {
                                delteTimeMachineListener.onDelTimeMachineFailed(null);
                                return;
                            }
                            if (response.getCode() == 2000) {
                                delteTimeMachineListener.onDelTimeMachineSuc();
                            } else if(response.getCode() == 3000){
                                getReLoginData();
                                delteTimeMachineListener.onDelTimeMachineFailed(response.getMsg());
                            }else {
                                delteTimeMachineListener.onDelTimeMachineFailed(response.getMsg());
                            }
                        }
                    }
                });
    }

    /**
     * Receives the outcome of deletes from both delteTimeMachineAll and delteTimeMachineItems;
     * neither callback says which entry point was used.
     */
    public interface DelteTimeMachineListener {
        void onDelTimeMachineSuc();

        void onDelTimeMachineFailed(String error);
    }


    /*-----------------------修改时光机状态------------------------------------------*/
    public void modifyTimeMachineItems(ArrayList<String> ids) {
        // Both modify wrappers pass status 1, so no public method in this class sends another
        // status.
        modifyTimeMachine(ids, 0, 0, 1);
    }

    /**
     * This is the range form; as with delete, the range is dropped if either time is 0.
     */
    public void modifyTimeMachineItemAll(long start_time, long end_time) {
        modifyTimeMachine(null, start_time, end_time, 1);
    }

    /**
     * 修改时光机状态 ，status ( 0 :删除 1:已查看)
     *
     * @param ids
     * @param start_time
     * @param end_time
     * @param status
     */
    private void modifyTimeMachine(ArrayList<String> ids, long start_time, long end_time, int status) {
        // The body is built the same way as in delteTimeMachineItem, with status always added.
        // With null ids and zero times, the body still carries status.
        JSONObject jsonObject = new JSONObject();
        if (null != ids) {
            jsonObject.put("ids", ids);
        }
        if (start_time != 0 && end_time != 0) {
            jsonObject.put("start_time", start_time);
            jsonObject.put("end_time", end_time);
        }
        jsonObject.put("status", status);
        String jsonObj = jsonObject.toJSONString();
        LogUtil.i("TAG TimeMachineHelper modifyTimeMachineItem", jsonObj);
        OkHttpUtils.postString().mediaType(jsonType).url(ServerApi.TIME_MACHINE_MODIFY)
                .addHeader("app_key", "YOUR_APP_KEY")
                .addHeader("app_secret", "YOUR_APP_SECRET")
                .addHeader("access_token", Constants.access_token)
                .content(jsonObj)
                .build()
                .execute(new GenericsCallback<BaseBean>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        LogUtil.i("TAG TimeMachineHelper modifyTimeMachineItem", e.getMessage());
                        if (null != modifyTimeMachineListener) {
                            modifyTimeMachineListener.onModifyTimeMachineFailed(e.getLocalizedMessage());
                        }
                    }

                    @Override
                    public void onResponse(BaseBean response, int id) {
                        LogUtil.i("TAG TimeMachineHelper modifyTimeMachineItem", new Gson().toJson(response));
                        if (null != modifyTimeMachineListener) {
                            // A null reply ends in onModifyTimeMachineFailed(null) without reading
                            // a code.
                            if (response == null) {
                                modifyTimeMachineListener.onModifyTimeMachineFailed(null);
                                return;
                            }
                            if (response.getCode() == 2000) {
                                modifyTimeMachineListener.onModifyTimeMachineSuc();
                            } else if(response.getCode() == 3000){
                                getReLoginData();
                                modifyTimeMachineListener.onModifyTimeMachineFailed(response.getMsg());
                            }else {
                                modifyTimeMachineListener.onModifyTimeMachineFailed(response.getMsg());
                            }
                        }
                    }
                });
    }

    /**
     * Receives the outcome of modifyTimeMachine for both the id-list and the range forms.
     */
    public interface ModifyTimeMachineListener {
        void onModifyTimeMachineSuc();

        void onModifyTimeMachineFailed(String error);
    }


    @Override
    public void onDestory() {
        // After this, replies that arrive later find these five listener fields null and skip
        // their callbacks.
        machineSetListener = null;
        machineListListener = null;
        machineDetailsListener = null;
        delteTimeMachineListener = null;
        machineStatusListener = null;
    }


}
