/*
 * Queries a device's TF card over the message tunnel and reduces the replies to one status string
 * for a listener. getTfCardInfo sends a multicall that bundles a storage-name query (id 8190) and
 * a format-support query (id 3010). OnEtsTunnel keeps only messages for the queried serial,
 * unpacks multicall replies and hands each reply to etsTunnelChild by id. A name reply leads to a
 * device lookup (8173), whose pointer feeds an info request (8174). The card info, or the joined
 * 8174 and 3010 results, then decide the status, and callBackResult delivers at most one status
 * per query on the main thread.
 */
package com.dortavio.camera.tools;

import RENVERA.MNEtsTtunelProcessor;
import RENVERA.MNJni;
import RENVERA.inface.IMNEtsTunnelFace;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.dortavio.camera.bean.SdFileSystemBean;
import com.dortavio.camera.utils.LogUtil;
import com.dortavio.camera.utils.SharedPreferUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GetTFCardManager implements IMNEtsTunnelFace {
    private String TAG = GetTFCardManager.class.getSimpleName();
    private OnTfCardInfoListener mListener;
    /**
     * Request with id 8190; a null params in its reply is reported as NULL, otherwise the params
     * text names the storage to look up.
     */
    private final String getHaveSDCard = "{\"method\":\"storage.getDeviceNames\",\"params\":null,\"id\":8190}";
    /**
     * Request with id 3010; the boolean definition in its reply's params sets isSupportFormat.
     */
    String tfCardInit = "{\"id\":3010,\"method\":\"magicBox.getProductDefinition\",\"params\":{\"name\":\"SDcardInit\"}}";
    /**
     * Once-only guard for callBackResult; the first delivered status sets it and getTfCardInfo
     * clears it.
     */
    private boolean isHadResult = false;

    Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Device pointer from the 8173 reply, spliced unquoted into the 8174 info and 8179 release
     * requests; releaseDec sets it to null after sending the release.
     */
    String devPoint = "";
    /**
     * Read by mayNeedFormat; a 3010 reply with no params, or a definition that is missing or
     * unparsable, sets it to false.
     */
    boolean isSupportFormat = true;
    /**
     * Join flags: mayNeedFormat runs once the 8174 reply has reported no partitions and the 3010
     * reply has also arrived, in whichever order they come.
     */
    boolean req174Finished = false;
    boolean req3010Finished = false;

    public GetTFCardManager(OnTfCardInfoListener mListener) {
        this.mListener = mListener;
        // Registration makes OnEtsTunnel receive tunnel messages until onRelease unregisters this
        // instance.
        MNEtsTtunelProcessor.getInstance().register(this);
    }

    /**
     * Clears the listener, sends a release for any pointer still held, and unregisters from the
     * tunnel processor, after which no further replies reach this instance.
     */
    public void onRelease() {
        mListener = null;
        releaseDec();
        MNEtsTtunelProcessor.getInstance().unregister(this);
    }

    private String mDeviceSn;

    /**
     * Resets the once-only guard so a new query can deliver again; the 8174 and 3010 completion
     * flags are reset too, so nothing carries over from an earlier query on the same instance.
     */
    public void getTfCardInfo(String deviceSn) {
        // The serial filters incoming messages in OnEtsTunnel and is the target of every follow-up
        // request.
        mDeviceSn = deviceSn;
        isHadResult = false;
        req174Finished = false;
        req3010Finished = false;
        // The two requests are joined with a comma inside the params array of a system.multicall
        // with id 80000, and OnEtsTunnel unpacks the reply to that id element by element.
        String singleCall = getHaveSDCard + "," + tfCardInit;
        String request = "{\"id\":80000,\"method\":\"system.multicall\",\"params\":[ " + singleCall + "]}";
        MNJni.RequestWithMsgTunnel(deviceSn, request);
    }


    @Override
    public void OnEtsTunnel(String sn, String json, int iType) {
        LogUtil.i(TAG, "OnEtsTunnel :" + json);
        // Messages for any other serial are dropped here, so instances querying different devices
        // on the same processor do not see each other's replies.
        if (!sn.equals(mDeviceSn)) return;

        try {
            JSONObject jsonObject = new JSONObject(json);
            int method_id = jsonObject.getInt("id");
            // Each element of the multicall params is reparsed and dispatched under its own id, so
            // etsTunnelChild gets the same shape as for a direct reply.
            if (method_id == 80000) {
                try {
                    JSONArray jsonArray = jsonObject.getJSONArray("params");
                    for (int i = 0; i < jsonArray.length(); i++) {
                        String paramsJson = jsonArray.getString(i);
                        JSONObject paramJson = new JSONObject(paramsJson);
                        int multi_id = paramJson.getInt("id");
                        etsTunnelChild(multi_id, paramJson, paramsJson);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } else {
                etsTunnelChild(method_id, jsonObject, json);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void etsTunnelChild(int method_id, JSONObject jsonObject, String json) {
        try {
            String params = null;
            // params is read as text whatever its JSON type: an array becomes its JSON text and a
            // JSON null becomes the string null, which the 8190 branch checks for.
            if (jsonObject.has("params")) params = jsonObject.getString("params");
            if (method_id == 8173) {
                LogUtil.i(TAG,"getDevice :"+ jsonObject);
                // 8173 拿指针
                devPoint = jsonObject.getString("result");
                // The pointer text goes in without quotes, so it is sent as the same JSON value
                // the device returned.
                String getDeviceInfo = "{\"method\":\"devStorage.getDeviceInfo\",\"params\":{\"pointer\" : " + devPoint + "},\"id\":8174}";
                MNJni.RequestWithMsgTunnel(mDeviceSn, getDeviceInfo);
            } else if (8174 == method_id) {
                // 8174 拿卡信息
                LogUtil.i(TAG, "8174");
                // The pointer is released as soon as the info arrives, before parsing, so none of
                // the outcomes below leaves it held.
                releaseDec();
                // The whole reply is mapped to SdFileSystemBean; a missing bean, a false result,
                // or missing params or device all yield Reinsert.
                SdFileSystemBean sdFileSystemBean = new Gson().fromJson(json, SdFileSystemBean.class);
                if (sdFileSystemBean == null || !sdFileSystemBean.isResult() || sdFileSystemBean.getParams() == null || sdFileSystemBean.getParams().getDevice() == null) {
                    callBackResult("Reinsert");
                    return;
                }

                // With no partitions the status depends on format support, so this waits for the
                // 3010 reply unless it is already in.
                if (sdFileSystemBean.getParams().getDevice().getPartitions() == null) {
                    req174Finished = true;
                    if(req3010Finished) mayNeedFormat();
                    return;
                } else {
                    SdFileSystemBean.ParamsBean.DeviceBean deviceBean = sdFileSystemBean.getParams().getDevice();
                    // A non-null state decides alone: Error gives NeedFormat, any state other than
                    // Running gives Reinsert, and Running falls through to Normal below.
                    if (deviceBean.getState() != null) {
                        if ("Error".equals(deviceBean.getState())) {
                            // 没格式化
                            callBackResult("NeedFormat");
                            return;
                        } else if (!"Running".equals(deviceBean.getState())) {
                            callBackResult("Reinsert");
                            return;
                        }
                    } else {
                        // On the null-state path partitions cannot be null, having passed the
                        // check above, so only an empty list reaches Reinsert here.
                        if (deviceBean.getPartitions() == null || deviceBean.getPartitions().size() == 0) {
                            callBackResult("Reinsert");
                            return;
                        }
                        // Only the first partition's file system is checked; since the state is
                        // null on this path, zlfs yields AutoFormat and any other file system
                        // yields UnSupported.
                        String fileSystem = deviceBean.getPartitions().get(0).getFileSystem();
                        if ("zlfs".equals(fileSystem)) {
                            if (deviceBean.getState() == null) {
                                callBackResult("AutoFormat");
                                return;
                            } else {
                                callBackResult("Normal");
                                return;
                            }
                        } else {
                            if (deviceBean.getState() == null) {
                                callBackResult("UnSupported");
                                return;
                            } else {
                                callBackResult("NeedFormat");
                                return;
                            }
                        }
                    }

                    callBackResult("Normal");
                }
            } else if (3010 == method_id) {
                // The flag is set before parsing, so a failed parse still completes the join, with
                // isSupportFormat false.
                req3010Finished = true;
                if (jsonObject.has("params")) {
                    String paramsJson = jsonObject.getString("params");
                    try {
                        JSONObject obj = new JSONObject(paramsJson);
                        // getBoolean throws JSONException when definition is absent or not a
                        // boolean, and the catch turns that into false.
                        isSupportFormat = obj.getBoolean("definition");
                    } catch (JSONException e) {
                        isSupportFormat = false;
                    }
                } else {
                    isSupportFormat = false;
                }
                if(req174Finished){
                    mayNeedFormat();
                }
            } else if (8190 == method_id) {
                LogUtil.i(TAG, "8190 本地卡片" + params);
                // A missing params and a JSON null both mean no storage name and are reported as
                // NULL.
                if (params == null || "null".equals(params)) {
                    callBackResult("NULL");
                } else {
                    //获取到本地卡片名字 空 或者 Normal
                    String getDevicelog  ="{\"method\":\"storage.getDevice\",\"params\":{\"name\":\""+params.substring(2,params.length()-2)+"\"},\"id\":8173}";
                    LogUtil.i(TAG, "8190 本地卡片 getDevice ： "+getDevicelog);
                    MNJni.RequestWithMsgTunnel(mDeviceSn, getDevicelog);
                }
            }
        } catch (Exception e) {
            // Any failure in a branch, including a Gson parse error, is only logged and delivers
            // no status for that reply.
            e.printStackTrace();
        }
    }

    private void releaseDec(){
        // devPoint starts as an empty string and is null after a release, and both skip the
        // request.
        if(!TextUtils.isEmpty(devPoint)) {
            String releaseDevice = "{\"method\":\"devStorage.releaseDevice\",\"params\":{\"pointer\":"+devPoint+"},\"id\":8179}";
            LogUtil.i(TAG, "releaseDevice : "+releaseDevice);
            MNJni.RequestWithMsgTunnel(mDeviceSn, releaseDevice);
            devPoint = null;
        }
    }

    /**
     * The YES or NO under tf_card_waiting_for_formatting for this serial is written even when
     * callBackResult then drops the status because one was already delivered.
     */
    public void mayNeedFormat(){
        if(isSupportFormat){
            SharedPreferUtils.write("tf_card_waiting_for_formatting",mDeviceSn,"YES");
            callBackResult("NeedFormat");
        }else{
            callBackResult("UnSupported");
            SharedPreferUtils.write("tf_card_waiting_for_formatting",mDeviceSn,"NO");

        }
    }

    public void callBackResult(String result) {
        // Only the first status of a query reaches the listener; later calls return here until
        // getTfCardInfo clears the flag.
        if (isHadResult) return;
        isHadResult = true;
        LogUtil.i(TAG, "====   callBackResult   ====");
        // Any pointer still held is released here too, while devPoint itself is left unchanged.
        if(!TextUtils.isEmpty(devPoint)) {
            String releaseDevice = "{\"method\":\"devStorage.releaseDevice\",\"params\":{\"pointer\":"+devPoint+"},\"id\":8179}";
            LogUtil.i(TAG, "releaseDevice : "+releaseDevice);
            MNJni.RequestWithMsgTunnel(mDeviceSn, releaseDevice);
        }
        LogUtil.i(TAG, "callBackResult : " + result);
        if (mListener != null) {
            // "AutoFormat" "Normal" "NeedFormat":需要点击格式化 "UnSupported" "NULL":可移除，未检测到SD卡 "Reinsert":请重新插入SD卡
            // Checked again inside the post, since onRelease may null the listener before it runs.
            mainHandler.post(() -> {
                if (mListener != null)
                    mListener.onTfCardInfoBack(result);
            });

        }
    }

    /**
     * Called on the main looper with one of the status strings that callBackResult passes on.
     */
    public interface OnTfCardInfoListener {
        void onTfCardInfoBack(String result);
    }



}
