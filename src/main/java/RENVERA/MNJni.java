/*
 * Connects app code to the native SDK library in both directions. Static native methods carry
 * logins, device links, JSON configuration requests, stream tasks and media conversion into native
 * code. Static On* callbacks receive native events and pass each one to a processor singleton;
 * only the ETS tunnel event is posted to BaseApplication.mainHandler, and the rest run on the
 * thread that called them. Stream and cloud work is keyed by a long task id, which PrepareTask,
 * the Config*Task methods, StartTask and the pause, resume and destroy calls all take. Nested
 * classes wrap int codes or list enum constants whose ordinals serve as codes, and OnCallOut
 * writes the static state isDevOnline and devOnlinehashMap.
 */
package RENVERA;

import com.google.gson.Gson;
import com.dortavio.camera.BaseApplication;
import com.dortavio.camera.DevApi;
import com.dortavio.camera.HomeActivity;
import com.dortavio.camera.bean.RingEtsResponse;
import com.dortavio.camera.bean.ServerMsgBean;
import com.dortavio.camera.utils.Constants;
import com.dortavio.camera.utils.LogUtil;

import java.io.Serializable;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

/**
 * JNI bridge to the native "renvera" library: the native methods call into the SDK, and the public
 * static On* methods are callbacks that native code invokes by name and signature. Renaming,
 * reordering parameters or changing their types on any On* method breaks the native lookup, so
 * keep them exactly as declared.
 */
public class MNJni {
    public static final int Error = -1;

    //远程任务状态码
    public static class MNTaskStatusCode {
        /**
         * Constants are numbered by declaration order, from MNTS_UNINITIALIZED at 0 to MNTS_FORBID
         * at 10, so inserting or reordering an entry shifts the ordinal of every later constant.
         */
        public static enum MNTASK_STATUS_CODE_t {
            MNTS_UNINITIALIZED,//未初始化
            MNTS_READY,//准备就绪
            MNTS_CONNECTING,//连接中
            MNTS_RUNNING,//运行中
            MNTS_CANCELING,//正在销毁
            MNTS_STOPPED,//已停止
            MNTS_DESTROYED,//已销毁
            MNTS_CONNECT_FAILED,//连接失败
            MNTS_DEVICE_OFFLINE,//设备离线
            MNTS_PAUSED,//任务暂停
            MNTS_FORBID//禁止操作
        }

    }

    //设备连接状态码
    public static class MNDeviceLinkStatusCode {
        /**
         * Ordinals run from MNP2P_SESSION_STATUS_UNEXIST at 0 to MNP2P_SESSION_STATUS_FAILED at 3;
         * position is the only numeric value these constants carry, so the order has to stay
         * fixed.
         */
        public static enum MNDEVICE_LINK_STATUS_CODE_t {
            MNP2P_SESSION_STATUS_UNEXIST,
            MNP2P_SESSION_STATUS_LINKING,
            MNP2P_SESSION_STATUS_LINKED,
            MNP2P_SESSION_STATUS_FAILED
        }
    }

    //录像控制命令类型
    public static class MNSessionCtrlType {
        /* define data type */
        private int nValue;

        /**
         * Stores any int without checking it against MNSESSION_CTRL_TYPE_t;
         * SendFaceAttentionConfig takes this wrapper in place of a bare int.
         */
        public MNSessionCtrlType(int nValue) {
            this.nValue = nValue;
        }

        public int getValue() {
            return this.nValue;
        }

        /**
         * OnSessionCtrl compares native Type codes with these ordinals. MNSCT_QUERY_SD_CARD is 1,
         * and the face range runs from MNSCT_FACE_GROUP_ADD at 5 to MNSCT_FACE_PERSON_SEARCH at
         * 15. Moving a constant into or out of that span changes which processor receives its
         * callbacks.
         */
        public static enum MNSESSION_CTRL_TYPE_t {
            MNSCT_YT,//连续云台控制
            MNSCT_QUERY_SD_CARD,//查询SD卡信息
            MNSCT_PLAYBACK_PLAY,//回放播放控制
            MNSCT_REAL_PLAY,//实时播放控制
            MNSCT_VOICE_TALK,//语音对讲控制
            MNSCT_FACE_GROUP_ADD,//添加人脸组信息
            MNSCT_FACE_GROUP_MODIFY,//修改人脸组信息
            MNSCT_FACE_GROUP_DELETE,//删除人脸组信息
            MNSCT_FACE_GROUP_GET,//获取人脸组信息列表
            MNSCT_FACE_PERSON_ADD,//添加人脸组成员信息
            MNSCT_FACE_PERSON_MODIFY,//修改人脸组成员信息
            MNSCT_FACE_PERSON_DELETE,//删除人脸组成员信息
            MNSCT_FACE_PERSON_GET,//获取人脸组成员信息列表
            MNSCT_FACE_PERSON_GET_GROUP,//获取人脸组成员所在人脸组信息列表
            MNSCT_FACE_PERSON_DELETE_PIC,//删除人脸组中图片数据
            MNSCT_FACE_PERSON_SEARCH,//搜索人脸

        }
    }

    //录像格式
    public static class MNOutputDataType {

        /* define data type */
        private int nValue;

        /**
         * Carries a raw output-format code into ConfigRealPlayTask, ConfigPlayBackTask, the cloud
         * alarm and 24-hour cloud record configuration calls, and ConfigPlayBackAutoTask; the
         * constructor accepts any int unchecked.
         */
        public MNOutputDataType(int nValue) {
            this.nValue = nValue;
        }

        public int getValue() {
            return this.nValue;
        }

        /**
         * Ordinals run from MODT_H264 at 0 to MODT_PCM at 4, in declaration order.
         */
        public static enum MN_OUTPUT_DATA_TYPE {
            MODT_H264,//H264格式
            MODT_FFMPEG_YUV420,//FFMPEG YUV420格式
            MODT_IHW_H265_YUV420,//IHW H265 YUV420格式
            MODT_ANDROID_HARDWARE,//硬解码视频格式
            MODT_PCM//PCM音频格式

        }
    }

    //云回放任务类型
    public static class MNCloudTaskType {
        private int nValue;

        /**
         * Wraps the play or download choice passed to the cloud alarm and 24-hour cloud record
         * configuration calls; the int is stored without validation.
         */
        public MNCloudTaskType(int nValue) {
            this.nValue = nValue;
        }

        public int getValue() {
            return this.nValue;
        }

        /**
         * MCTT_PLAY has ordinal 0 and MCTT_DOWNLOAD has ordinal 1.
         */
        public static enum MN_CLOUD_TASK_TYPE {
            MCTT_PLAY,//播放
            MCTT_DOWNLOAD//下载

        }
    }

    //画面播放速度类型
    public static class MNPlayRateType {
        /* define data type */
        private int nValue;

        /**
         * Wrapper handed to SwitchPlayRate; any int is accepted as the rate code.
         */
        public MNPlayRateType(int nValue) {
            this.nValue = nValue;
        }

        public int getValue() {
            return this.nValue;
        }

        /**
         * MPRT_NORMAL is 0, MPRT_SLOW is 1 and MPRT_FAST is 2 by declaration order.
         */
        public static enum MN_PLAY_RATE_TYPE {
            MPRT_NORMAL,//正常速度
            MPRT_SLOW,//慢放
            MPRT_FAST//快放
        }
    }

    //任务类型
    public static class MNTaskType {
        private int nValue;

        /**
         * Wrapper handed to PrepareTask to choose the kind of task being created; the value is not
         * checked against MNAV_TASK_TYPE_t.
         */
        public MNTaskType(int nValue) {
            this.nValue = nValue;
        }

        public int getValue() {
            return this.nValue;
        }

        /**
         * Ordinals run from MTT_P2P_REALPLAY at 0 to MTT_P2P_DEVICE_SERVER_INFO at 5.
         */
        public static enum MNAV_TASK_TYPE_t {
            MTT_P2P_REALPLAY,//实时取流任务
            MTT_P2P_SD_PLAYBACK,//录像取流任务
            MTT_P2P_VOICE_TALK,//语音对讲任务
            MTT_CLOUD_ALARM,//云告警任务
            MTT_P2P_SD_CARD_QUERY,//录像查找任务

            MTT_P2P_DEVICE_SERVER_INFO
        }

    }

    //图片类型
    public static class MNPicType {
        /**
         * MNPT_DOWNLOAD has ordinal 0 and MNPT_UPLOAD has ordinal 1.
         */
        public static enum MNPIC_TYPE_t {
            MNPT_DOWNLOAD,//下载
            MNPT_UPLOAD//上传
        }

    }

    /**
     * OnCallOut sets this to true when a type-3 online message arrives, and this class never sets
     * it back to false. It is one flag for the whole process, not one per device.
     */
    public static boolean isDevOnline = false;

    static {
        // Runs when MNJni is first initialized, before any native method here can bind. A failed
        // load is only printed, so the error appears later as UnsatisfiedLinkError when a native
        // method is first called.
        try {
            System.loadLibrary("renvera");
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

    /**
     * Maps a task status code to its text by position: StatusNames[3] is "MNTS_RUNNING", matching
     * MNTS_RUNNING.ordinal() in MNTASK_STATUS_CODE_t.
     */
    public static String[] StatusNames = {
            "MNTS_UNINITIALIZED",
            "MNTS_READY",
            "MNTS_CONNECTING",
            "MNTS_RUNNING",
            "MNTS_CANCELING",
            "MNTS_STOPPED",
            "MNTS_DESTROYED",
            "MNTS_CONNECT_FAILED",
            "MNTS_DEVICE_OFFLINE",
            "MNTS_PAUSED"
    };

    /**
     * SDK版本
     *
     * @return
     */
    public static native String GetVersion();

    /**
     * 域名下发
     *
     * @param strBody
     * @return
     */
    public static native int SendRedirectDomainMSG(String strBody);

    /**
     * SDK 初始化
     */
    public static native void Init();

    /**
     * SDK 反初始化
     */
    public static native void UnInit();

    /**
     * 设置PEM证书路径
     *
     * @param strPEMPath
     */
    public static native void SetPEMPath(String strPEMPath);

    /**
     * 用户登录IDM
     *
     * @param strUserID    用户帐号
     * @param strUserToken 用户Token
     * @param strIMEI      用户唯一标识
     * @param strBody      扩展包
     * @return
     */
    public static native int Login(String strUserID, String strUserToken, String strIMEI, String strBody);

    /**
     * 注销登录IDM
     *
     * @return
     */
    public static native int Logout();

    /**
     * 首次配网
     *
     * @param lpDeviceName
     * @param lpSSID
     * @param lpPassword
     * @param lpEncryption
     * @param lpResvered
     * @param lpBody
     * @return
     */
    public static native int SendWifiConfig(String lpDeviceName, String lpSSID, String lpPassword, String lpEncryption, String lpResvered, String lpBody);

    /**
     * 设置设备版本类型
     *
     * @param lpDeviceName
     * @param bVersionType
     * @return
     */
    public static native int SetDeviceVersionType(String lpDeviceName, boolean bVersionType);

    public static native int SetDeviceSupportAbility(String lpDeviceName, String lpAbility);

    /**
     * 设置当前设备密码
     * @param lpDeviceName
     * @param strPasswd
     * @return int
     */
    public static native int SetActiveCryptorPassword(String lpDeviceName, String strPasswd);

    /**
     * 设置SDK打印日志输出级别
     *
     * @param uLogType
     * @return
     */
    public static native int SetPrintLogEnable(int uLogType);

    /**
     * 设置日志路径
     *
     * @param lpLogPath
     * @return
     */
    public static native int SdkSetLogPath(String lpLogPath);

    /**
     * 记录SDK日志数据
     *
     * @param lpPrefix
     * @param lpSuffix
     * @param lpLogInfo
     * @return
     */
    public static native int SdkWriteLogData(String lpPrefix, String lpSuffix, String lpLogInfo);

    /**
     * 读取SDK日志文件
     *
     * @return
     */
    public static native String SdkReadLogData();

    /**
     * 获取IDM服务信息
     *
     * @return
     */
    public static native MNServerInfo GetAppServerInfo(MNServerInfo info);

    /**
     * 获取设备IDM服务信息
     *
     * @param lpDeviceName
     * @param info
     * @return
     */
    public static native MNServerInfo GetDeviceServerInfo(String lpDeviceName, MNServerInfo info);

    /**
     * 获取设备Ets服务器状态
     *
     * @return
     */
    public static native int GetEtsConnectionStatus();

    /**
     * 获取设备P2P服务器状态
     *
     * @return
     */
    public static native int GetP2pConnectionStatus();

    /**
     * 请求绑定设备
     *
     * @param lpBody
     * @return
     */
    public static native int SendAPRequest(String lpBody);

    /**
     * OneKeyBind 响应绑定设备
     *
     * @param lpDeviceName
     * @param lpPassword
     * @param bAccept
     * @return
     */
    public static native int ResponseBindDevice(String lpDeviceName, String lpPassword, int bAccept);

    /**
     * 请求连接设备
     *
     * @param lpDeviceName
     * @param bOrientation
     * @return
     */
    public static native int LinkToDevice(String lpDeviceName, boolean bOrientation);

    /**
     * 暂停连接设备
     *
     * @param lpDeviceName
     */
    public static native void PauseLinkToDevice(String lpDeviceName);

    /**
     * 恢复连接设备
     *
     * @param lpDeviceName
     */
    public static native void ResumeLinkToDevice(String lpDeviceName);

    /**
     * 销毁设备连接
     *
     * @param lpDeviceName
     */
    public static native void DestroyLink(String lpDeviceName);

    /**
     * 获取设备连接状态
     *
     * @param lpDeviceName
     * @return
     */
    public static native int GetDeviceLinkStatus(String lpDeviceName);

    /**
     * 设备重启
     *
     * @param lpDeviceName
     * @return
     */
    public static native int SetDeviceReboot(String lpDeviceName);

    /**
     * 恢复出厂设置
     *
     * @param lpDeviceName
     * @return
     */
    public static native int SetDeviceRestoreWLan(String lpDeviceName);

    /**
     * 获取设备ServerIP
     *
     * @param lpDeviceName
     * @return
     */
    public static native String GetServerIP(String lpDeviceName);

    public static native String SetKeepAlive(String lpDeviceName, int channel);

    //请求到达ET盒子的数据
    public static native int RequestWithMsgTunnel(String lpDeviceName, String lpBody);

    /**
     * 云台控制
     */
    public static native int RequestYTControl(long uTaskID, String lpJsonBody);

    /**
     * 获取设备基础信息
     */
    public static native String GetDeviceBaseInfo(String lpDeviceName, int timeout);

    //获取设备升级状态
    public static native String GetUpgradeState(String lpDeviceName, int timeout);

    /**
     * Like GetDeviceBaseInfo and GetUpgradeState, these getters take a device name and a timeout,
     * hand both to native code unchanged, and return its String result.
     */
    public static native String GetPowerState(String lpDeviceName, int timeout);

    public static native String GetTFState(String lpDeviceName, int timeout);
    public static native String GetTFSimpleState(String lpDeviceName, int timeout);

    public static native String GetVideoStandard(String lpDeviceName, int timeout);

    public static native String GetNVRIPCInfo(String lpDeviceName, int timeout);

    public static native String GetNVRRemoteDeviceInfo(String lpDeviceName, int timeout);

    /**
     * Request* calls share one shape: device name, a JSON request body and a timeout go in, and
     * the native String reply is returned directly to the caller.
     */
    public static native String RequestSound(String lpDeviceName, String lpJsonBody, int timeout);

    /**
     * 用户获取/设置低功耗工作模式
     *
     * @param lpDeviceName
     * @return
     */
    public static native String RequestLowPowerWorkMode(String lpDeviceName, String lpJsonBody, int timeout);

    /**
     * 用户获取图像控制配置
     *
     * @param lpDeviceName
     * @param timeout
     * @return
     */
    public static native String RequestGraphicsModeConfig(String lpDeviceName, String lpJsonBody, int timeout);

    /**
     * 设置OSD
     */
    public static native String RequestOSDControl(String lpDeviceName, String lpJsonBody, int timeout);

    /**
     * 用户添加/删除面部数据
     *
     * @param lpDeviceName
     * @param lpJsonBody
     * @param timeout
     * @return
     */
    public static native String RequestFaceDetect(String lpDeviceName, String lpJsonBody, int timeout);

    /**
     * 网络指示灯设置
     */
    public static native String RequestNetLight(String lpDeviceName, String lpJsonBody, int timeout);

    /**
     * 获取录像回放信息
     *
     * @param lpDeviceName
     * @param channel
     * @param startIndex
     * @param maxCountPage
     * @param startTime
     * @param endTime
     * @return
     */
    public static native String QueryMicroSDCardAlarms(String lpDeviceName, int channel, int startIndex, int maxCountPage, String startTime, String endTime);

    /**
     * 向任务发送数据
     *
     * @param uTaskID
     * @param lpBody
     * @param nLength
     * @param channel
     * @return
     */
    public static native int SendData(long uTaskID, byte[] lpBody, int nLength, int channel);

    ////////////////////////
    //// 回调函数
    ////////////////////////
    //视频回调
    public static void OnVideoDataByte(long uSeq, int chl, long dwTimeStamp, int IsVideo,
                                       byte[] lpData, int nLength,
                                       byte[] pVPS, byte[] pSPS, byte[] pPPS,
                                       int Width, //图像宽度。
                                       int Height, //图像高度。
                                       int Samprate,  //音频采样率。
                                       int Channel,  //音频声道个数。
                                       int BitWidth, //音频采样位数。
                                       int audioObjectType,
                                       int sample_rate_index,
                                       int WorkMode, int isDownload, int isMotion, int isCallIn,
                                       int VideoDim, int iVideoStartFrame,
                                       long uTagPlayID, long dwRecordType) {
        // Forwards all 24 arguments unchanged and in the same order to the MNVideoProcessor
        // singleton. Nothing is posted to another thread, so the processor runs on whichever
        // thread native code used for this call.
        MNVideoProcessor.getInstance().OnVideoDataByte(uSeq, chl, dwTimeStamp, IsVideo, lpData, nLength, pVPS, pSPS, pPPS, Width, Height, Samprate, Channel, BitWidth, audioObjectType, sample_rate_index, WorkMode, isDownload, isMotion, isCallIn, VideoDim, iVideoStartFrame, uTagPlayID, dwRecordType);
    }

    //音频回调
    public static void OnAudioDataByte(long uSeq, int chl, long dwTimeStamp, byte[] lpData, int nLength, int iType) {
        // Direct pass-through to MNVideoProcessor on the calling native thread, like the video
        // path above.
        MNVideoProcessor.getInstance().OnAudioDataByte(uSeq, chl, dwTimeStamp, lpData, nLength, iType);
    }

    //ET盒到达数据
    public static void OnEtsTunnel(final String lpDeviceName, final String lpBody, final int iType) {
        // Unlike the stream callbacks, this posts the work to BaseApplication.mainHandler, so
        // MNEtsTtunelProcessor runs on that handler's thread after this method has already
        // returned. The parameters are final so the anonymous Runnable can capture them.
        BaseApplication.mainHandler.post(new Runnable() {
            @Override
            public void run() {
                MNEtsTtunelProcessor.getInstance().OnEtsTunnel(lpDeviceName, lpBody, iType);
            }
        });
    }

    //任务状态回调
    public static void OnTaskStatus(long uTaskID, long uEventSeq, int iStatus, float fProgress) {
        // Progress and status go straight to MNVideoProcessor with no filtering; iStatus is the
        // raw int code, not an MNTASK_STATUS_CODE_t constant.
        MNVideoProcessor.getInstance().OnTaskStatus(uTaskID, uEventSeq, iStatus, fProgress);
    }


    //请求绑定设备
    public static void OnRequestToBindDevice(String lpBody, int iType) {
        LogUtil.i("OnRequestToBindDevice sdk", lpBody);
        // The flag is raised before the bind processor is notified, so code that checks
        // Constants.receive from those listeners already sees it set.
        Constants.receive = true;
        MNBindDevProcessor.getInstance().OnRequestToBindDevice(lpBody, iType);
    }

    /**
     * Splits ring events by content. A body containing "online" is parsed as RingEtsResponse JSON;
     * type 3 updates the online flag, the map and the online processor, and any other type records
     * the serial and calls MNRingProcessor.OnDevOnline. A body without "online" goes to
     * MNRingProcessor.OnRingCall without being parsed.
     */
    public static void OnCallOut(String lpBody, int iType) {
        // The catch covers a null lpBody (NullPointerException from contains), malformed JSON and
        // failures in the processors, so none of these propagate back into the native caller.
        try {
            // This is a plain substring test, so the word anywhere in the body, in a key or in a
            // value, selects the parsed branch.
            if (lpBody.contains("online")) {
                LogUtil.i(DevApi.LogHjzConfig,"MNJni OnCallOut...回调上来了");
                Gson gson = new Gson();
                RingEtsResponse response = gson.fromJson(lpBody, RingEtsResponse.class);
                if (response.getType() == 3) {
                    isDevOnline = true;
                    LogUtil.WriteLog(DevApi.LogHjzConfig, "", "OnCallOut...低功耗设备idm在线了==》" + lpBody);
                    // The serial is used as both key and value. A null serial makes
                    // ConcurrentHashMap.put throw, which the catch swallows after isDevOnline has
                    // already been set to true and before MNlowPowerOnLineProcessor is told.
                    devOnlinehashMap.put(response.getDeviceSn(), response.getDeviceSn());
                    MNlowPowerOnLineProcessor.getInstance().OnCallOut(response.getDeviceSn());
                } else {
                    // Non-type-3 online messages record the serial in DevApi.lowDevHashMap, again
                    // as both key and value, before the ring processor is notified.
                    DevApi.lowDevHashMap.put(response.getDeviceSn(), response.getDeviceSn());

                    MNRingProcessor.getInstance().OnDevOnline(lpBody, iType);
                }
            } else {
                MNRingProcessor.getInstance().OnRingCall(lpBody, iType);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //控制命令回调
    public static void OnSessionCtrl(long uTaskID, int Channel, int Type, String lpBody, int iType) {
        // Example: Type 1 reaches the local record observers. Type 9 (MNSCT_FACE_PERSON_ADD) falls
        // inside 5..15 and goes to MNSessionCtrlProcessor. Types 0, 2, 3 and 4, and any code
        // outside 0..15, fall through to MNVideoProcessor.
        if (Type == MNSessionCtrlType.MNSESSION_CTRL_TYPE_t.MNSCT_QUERY_SD_CARD.ordinal()) {
            MNLocalRecordProcessor.getInstance().OnLocalRecord(uTaskID, Channel, Type, lpBody, iType);
        } else if (Type >= MNSessionCtrlType.MNSESSION_CTRL_TYPE_t.MNSCT_FACE_GROUP_ADD.ordinal() &&
                Type <= MNSessionCtrlType.MNSESSION_CTRL_TYPE_t.MNSCT_FACE_PERSON_SEARCH.ordinal()) {
            MNSessionCtrlProcessor.getInstance().OnSessionCtrl(uTaskID, Channel, Type, lpBody, iType);
        } else {
            MNVideoProcessor.getInstance().OnSessionCtrl(uTaskID, Channel, Type, lpBody, iType);
        }
    }

    //图片回调
    public static void OnPicData(String deviceID, int channel, int iPicType, byte[] lpData, int iType, String lpPicID) {
        LogUtil.i("MNJni", "OnPicData &*&*&*&*&*&*&*: " + iType + " index: " + lpPicID + " channel: " + channel);
        // The picture is delivered synchronously to MNDownloadProcessor on the native calling
        // thread, with lpPicID passed through as the identifier.
        MNDownloadProcessor.getInstance().OnPicDownloadData(deviceID, channel, lpData, iType, lpPicID);
    }

    //服务器消息回调
    public static void OnServerMSG(String lpBody, int type) {
        LogUtil.i("MNJni", "OnServerMSG =========> " + lpBody);
        // A message that arrives while HomeActivity.getInstance() returns null is logged and then
        // dropped; it is neither parsed nor queued for later.
        if (HomeActivity.getInstance() != null) {
            Gson gson = new Gson();
            // Gson throws JsonSyntaxException on a malformed body, and nothing here catches it, so
            // it propagates back to the native caller.
            ServerMsgBean response = gson.fromJson(lpBody, ServerMsgBean.class);
            HomeActivity.getInstance().onServerMSG(response);
        }
    }

    //　JPEG2MP4进度回调
    public static void OnJPG2MP4Progress(String filePath, float fProgress) {
        LogUtil.i("MNJni", "OnJPG2MP4Progress ========= " + filePath + "progress " + fProgress);
        // Progress is only logged and forwarded; the file path is the key that links a progress
        // report to its conversion.
        MNJPG2MP4Processor.getInstance().OnJPG2MP4Progress(filePath, fProgress);
    }

    //解密状态回调
    public static void OnDecryptStatus(long uTaskID, String lpDeviceName, int channel, long uEventSeq, String password, int iStatus) {
        LogUtil.i("MNJni", "OnDecryptStatus ========= " + uTaskID + "deviceSn " + lpDeviceName + "status " + iStatus);
        // The status is forwarded unchanged along with the password string; only the task id,
        // device name and status go into the log line.
        MNEncryptedProcessor.getInstance().OnDecryptStatus(uTaskID, lpDeviceName, channel, uEventSeq, password, iStatus);
    }

    /**
     * Filled only by OnCallOut for type-3 online messages, with the device serial as both key and
     * value, so it works as a set of serials. As a ConcurrentHashMap it can be read and written
     * from several threads without outside locking, but it rejects null keys and values.
     */
    public static ConcurrentHashMap<String, String> devOnlinehashMap = new ConcurrentHashMap<>();

    /**
     * Field holder passed into GetAppServerInfo and GetDeviceServerInfo, each of which returns an
     * MNServerInfo.
     */
    public static class MNServerInfo implements Serializable {
        public String Region; /* 国家代码 */
        public String IdmDomain; /* IDM服务器域名 */
        public String IdmIP; /* IDM服务器IP */
        public int IdmPort; /* IDM服务器端口 */
        public String EtsDomain; /* ETS服务器域名*/
        public String EtsIP;/* ETS服务器IP */
        public int EtsPort; /* ETS服务器端口 */
        public int P2pType;
        public String tsIP;
        public int tsPort;
        public int LocalPort;

    }

    /**
     * One cloud recording segment; arrays of these feed Config24HCloudRecordAutoTask and
     * Config24HCloudRecordAutoTaskNew.
     */
    public static class MN24CloudRecordInfo {
        public String Mp4Url;
        public String StartTime;
        public String EndTime;
        public int FileLength;

        /**
         * FileLength is not set here, so it keeps its default of 0 unless assigned directly.
         */
        public MN24CloudRecordInfo(String mp4Url, String startTime, String endTime) {
            this.Mp4Url = mp4Url;
            this.StartTime = startTime;
            this.EndTime = endTime;
        }

        public String getMp4Url() {
            return Mp4Url;
        }

        public String getStartTime() {
            return StartTime;
        }

        public String getEndTime() {
            return EndTime;
        }
    }

    //用户获取/设置工作模式
    public static native String RequestWorkModel(String lpDeviceName, String lpJsonBody, int timeout);

    //用户设置设备关联告警
    public static native String RequestAlarmAsossiatedConfig(String lpDeviceName, String lpJsonBody, int timeout);

    //用户获取/设置设备报警状态
    public static native String RequestAlertModeStateConfig(String lpDeviceName, String lpJsonBody, int timeout);

    //用户设置报警配置
    public static native String RequesAlarmShiftConfig(String lpDeviceName, String lpJsonBody, int timeout);

    //用户获取/设置告警音频配置
    public static native String RequestAlarmAudioConfig(String lpDeviceName, String lpJsonBody, int timeout);

    //音频采集配置
    public static native String RequestAudioCaptureConfig(String lpDeviceName, String lpJsonBody, int timeout);

    //侦测区域配置
    public static native String RequestDetectRegionConfig(String lpDeviceName, String lpJsonBody, int timeout);

    //音频输出音量
    public static native String RequestAudioOutputVolume(String lpDeviceName, String lpJsonBody, int timeout);

    public static native String RequestGetBitmapStateConfig(String lpDeviceName, String lpJsonBody, int timeout);

    //APP 请求设备端的人体形状检测配置
    public static native String RequestHumenShapeDetect(String lpDeviceName, String lpJsonBody, int timeout);

    // App-->Device：设备端的人体形状框检测配置
    public static native String RequestHumenShapeBox(String lpDeviceName, String lpJsonBody, int timeout);

    /**
     * Same shape as the other Request* calls: device name, JSON body and timeout go in, and a
     * String reply comes back.
     */
    public static native String RequestBlineDetect( String lpDeviceName, String lpJsonBody, int timeout);
    public static native String RequestLanguageConfig( String lpDeviceName, String lpJsonBody, int timeout);
    public static native String RequestLightCompensationConfig( String lpDeviceName, String lpJsonBody, int timeout);
    public static native String RequestLocalesConfig( String lpDeviceName, String lpJsonBody, int timeout);
    public static native String RequestMotionDetect( String lpDeviceName, String lpJsonBody, int timeout);
    public static native String RequestMotionTrackConfig( String lpDeviceName, String lpJsonBody, int timeout);
    public static native String RequestAlertModeConfig( String lpDeviceName, String lpJsonBody, int timeout);
    public static native String RequestAlarmPlanConfig( String lpDeviceName, String lpJsonBody, int timeout);

    //获取/设置设备姿态值
    public static native String RequestSensorDataConfig( String lpDeviceName, String lpJsonBody, int timeout);

    // 设置/获取定时录像配置
    public static native String RequestTFRecordMode(String lpDeviceName, String lpJsonBody, int timeout);

    //用户设置录像计划配置
    public static native String RequestTFRecordPlanConfig(String lpDeviceName, String lpJsonBody, int timeout);

    //用户更换录像配置
    public static native String RequestTFRecordChangeConfig(String lpDeviceName, String lpJsonBody, int timeout);

    // 设置/获取夜视模式
    public static native String RequestVideoInOptions(String lpDeviceName, String lpJsonBody, int timeout);

    //智能灯模式配置
    public static native String RequestSmartLightModel(String lpDeviceName, String lpJsonBody, int timeout);

    //智能灯光亮度调节
    public static native String RequestSmartLightControl(String lpDeviceName, String lpJsonBody, int timeout);

    //用户获取NVR下IPC信息
    public static native String RequestNVRIPCInfo(String lpDeviceName, String lpJsonBody, int timeout);

    /**
    *
    * 功能：用户获取/设置设备NTP时区
    *
    * @param[in] lpDeviceName		设备名
    * @param[in] lpJsonBody			JSON 数据包结构
    * @param[in] timeout			超时时间
    *
    * @return	JSON 数据包
	 */
    public static native String RequestNTPConfig( String lpDeviceName, String lpJsonBody, int timeout);
    //外部告警配置
    public static native String RequestExternAlarmConfig( String lpDeviceName, String lpJsonBody, int timeout);

    //云告警
    public static native String RequestMNAlarmCloudRecord( String lpDeviceName, String lpJsonBody, int timeout);

    //唤醒告警配置
    public static native String RequestWakeAlarmConfig( String lpDeviceName, String lpJsonBody, int timeout);

    public static native String RequestPIRAlarmConfig( String lpDeviceName, String lpJsonBody, int timeout);
    public static native String SetSmartManualWarnConfig( String lpDeviceName, String lpJsonBody, int timeout);
    public static native String SetTFStorageFormatting( String lpDeviceName, String lpJsonBody, int timeout);
    @Deprecated
    public static native String RequestAlarmRecord( String lpDeviceName, String lpJsonBody, int timeout);

    //设置/获取视频加密配置
    public static native String RequestVideoEncryptionConfig(String lpDeviceName, String lpJsonBody, int timeout);


    /**
     * Only 0 and 1 are stored in Constants.IDM_STATUS; any other code leaves the last stored value
     * unchanged. Status 1 also writes a log entry and notifies MNAPPIDMProcessor, while 0 only
     * updates the stored value.
     */
    public static void OnIDMServerLoginStatus(int status) {
        if (status == 0 || status == 1) {
            Constants.IDM_STATUS = status;
            if (status == 1) {
                LogUtil.WriteLog(DevApi.LogHjzConfig, "", "OnIDMServerLoginStatus...APP与IDM服务器的连接状态在线了==》" + status);
                MNAPPIDMProcessor.getInstance().OnIDMServerLoginStatus(status);
            }
        }
        // Runs for every status, including codes outside 0 and 1, so the native log records each
        // report even when IDM_STATUS is left untouched.
        SdkWriteLogData("MNJni", "", "ANDROID APP与IDM服务器的连接状态 : " + status);
    }

    //发送JSON数据包
    public static native int SendJsonPackage(int channel, byte[] lpBuffer, int iLength);

    /*开始录像*/
    public static native int StartRecordVideo(String strPath, String lpFileName,  long uTaskID);

    /*结束录像*/
    public static native int FinishRecordVideo(String strPath, long uTaskID);

    //24小时录像相关接口
    public static native void Config24HCloudRecordTask(long uTaskID, String lpDeviceName, String lpBeginTime, String lpEndTime, String lpOutputPath, long waitDownloadTime, MNOutputDataType uOutputDataType, MNCloudTaskType nTaskType);
    /**
     * These variants take the segment list as an MN24CloudRecordInfo array instead of a begin and
     * end time; the New form also passes a device address string.
     */
    public static native void Config24HCloudRecordAutoTask(long uTaskID, MN24CloudRecordInfo[] lpVideoFiles, String strDeviceName, String strTempPath, MNOutputDataType uOutputDataType, MNCloudTaskType nTaskType);
    public static native void Config24HCloudRecordAutoTaskNew(long uTaskID, String strDevAddr, MN24CloudRecordInfo[] lpVideoFiles, String strDeviceName, String strTempPath, MNOutputDataType uOutputDataType, MNCloudTaskType nTaskType);
    public static native int Change24CloudRecordAutoPlayTime(long uTaskID, String strDeviceName, String strTime);

    //手机回放相关接口
    public static native long DownloadPlayBackVideo(String strFilePathName, String strBeginTime, String strEndTime, int nVideoChannel, int iColorDepth, int iResolutionLevel, String strDevAddr);
    public static native long DownloadPlayBackVideoAuto(String strDeviceName, String strBeginTime, String strEndTime, String strRemotePath, int nVideoChannel, int iColorDepth, int iResolutionLevel, String strLocalPath);
    public static native void ConfigPlayBackAutoTask(long uTaskID, String lpDeviceName, String lpBeginTime, String lpEndTime, String lpFileName, int nVideoChannel, int iScreenWidth, int iScreenHeight, MNOutputDataType uOutputDataType);
    public static native int ChangePlayBackAutoPlayTime(long uTaskID, String strDeviceName, String strTime, int nVideoChannel);

    //码流类型切换
    public static native int SwitchStreamMode(long uTaskID, int nVideoChannel, int iStreamMode);

    //切换播放速度
    public static native int SwitchPlayRate(long uTaskID, MNPlayRateType nPlayRate);

    public static native int JPEG2MP4(int imageRate, String pCurRotBMPName, String pVideoFileName, String lpParam);

    public static native int SendPicData(String deviceId, int channel, byte[] lpData, int iType, String lpPicID);
    public static native int DownloadAlarmPicData(String deviceId, int channel, String lpPicID, String strDevAddr);

    public static native int DownloadAttendancePicData(String deviceId, int channel, String lpPicUrl,String strDevAddr);

    //固件升级请求
    public static native int FirmwareUpgradeRequest(String lpDeviceName, String lpJsonBody, long uTimeout, String strDevAddr);

    /**
     * description: 准备任务
     */
    public static native long PrepareTask(MNTaskType nTaskType,long uTaskID);

    /**
     * description: 开始任务
     */
    public static native int StartTask(long uTaskID);

    /**
     * description: 暂停任务
     */
    public static native int PauseTask(long uTaskID);

    /**
     * description: 销毁任务
     */
    public static native int DestroyTask(long uTaskID);

    /**
     * description: 恢复任务
     */
    public static native int ResumeTask(long uTaskID);

    /**
     * description: 获取设备名称
     */
    public static native String GetTaskDeviceSn(long uTaskID);

    /**
     * description: 获取任务类型
     */
    public static native int GetTaskType(long uTaskID);

    /**
     * description: 获取任务状态
     */
    public static native int GetTaskStatus(long uTaskID);

    /**
     * description: 配置实时取流任务
     */
    public static native void ConfigRealPlayTask(long uTaskID, String lpDeviceName, int iColorDepth, int iResolutionLevel, int nVideoChannel, boolean isLocalLink, MNOutputDataType nOutputDataType);

    /**
     * description: 配置录像取流任务
     */
    public static native void ConfigPlayBackTask(long uTaskID, String lpDeviceName, String lpBeginTime, String lpEndTime, int iColorDepth, int iResolutionLevel, int nVideoChannel, MNOutputDataType nOutputDataType);

    /**
     * description: 配置语音对讲任务
     */
    public static native void ConfigVoiceTalkTask(long uTaskID, String lpDeviceName, int iLocalChannel, int iRemoteChannel);

    /**
     * description: 配置云告警任务
     */
    public static native void ConfigCloudAlarmTask(long uTaskID, String lpDeviceName, int nVideoChannel, long dwEventTime, MNOutputDataType uOutputDataType, MNCloudTaskType nTaskType);

    /**
     * description: 配置云告警任务
     */
    public static native void ConfigCloudAlarmTaskNew(long uTaskID, String lpDeviceName, String lpDevAddr, int nVideoChannel, long dwEventTime, MNOutputDataType uOutputDataType, MNCloudTaskType nTaskType);

    /**
     * description: 开始语音对讲
     */
    public static native int StartVoiceTalk(long uTaskID);

    /**
     * description: 结束语音对讲
     */
    public static native int StopVoiceTalk(long uTaskID);

    /**
     * description: 编解码相关操作
     */
    public static native int YUV420P2RGB565(int width, int height, byte[] in_YUV, byte[] outARGB);
    public static native int YUV420P2BMP(int width, int height, byte[] in_YUV, byte[] pBmp);
    public static native String SdkCapturePicture(String path);


    /**
     * description:发送人脸关注配置
     */

    public static native int SendFaceAttentionConfig(String strId,MNSessionCtrlType nCtrlType, String lpJsonBody);

    public static native int SetSocketMode(int socketMode);

    /**
     * description:设置任务加密密码
     */
    public static native int SetTaskCryptorPassword(long uTaskID,String deviceId, String password);


    public static native int DidEncryptPicData(String devID, String lpFileName,byte[] lpData, int iLength, byte[] encDataPtr);
    public static native int DidDecryptPicData(String devID, String lpFileName,byte[] lpData, int iLength, byte[] decDataPtr);
    public static native void InitDeviceCryptorPassword(String deviceId, List<String> sPassword, boolean bHasMobileVerify);
}
