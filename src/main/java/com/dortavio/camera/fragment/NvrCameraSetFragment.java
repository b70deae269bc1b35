/*
 * Shows and edits the settings of an NVR, or of one camera nested under it, in one fragment; the
 * channelId argument picks which one, with -1 meaning the NVR itself. newInstance stores the
 * device and channel as arguments. initView reads them and hides the rows that do not apply,
 * initListeners builds the managers and the loading dialog, and initLoadDate starts the async
 * queries for the chosen target. Each query callback fills its rows, marks its completion flag and
 * calls getViewDataFinished, which closes the loading dialog only once all five flags are true.
 * The eye-mode and video-direction dialogs write the shared dayNight and mirror fields, and
 * setVideoInOptionsConfig sends both together.
 */
package com.dortavio.camera.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dev.config.DevSetConfigManager;
import com.dev.config.DevSetInterface;
import com.dev.config.LanguageManager;
import com.dev.config.TimeZoneManager;
import com.dev.config.VideoInfoManager;
import com.dev.config.bean.DevSetBaseBean;
import com.dev.config.bean.DevSetMoreBaseBean;
import com.dev.config.bean.LanguageBean;
import com.dev.config.bean.TimeZoneBean;
import com.dev.config.bean.VideoOptionsBean;
import com.dev.config.bean.VideoOptionsNvrBean;
import com.prilalix.views.LoadingDialog;
import com.prilalix.views.SettingItemView;
import com.dortavio.camera.HomeActivity;
import com.dortavio.camera.R;
import com.dortavio.camera.activity.devconfiguration.DevNvrCameraSetAcctivity;
import com.dortavio.camera.activity.devconfiguration.DevSetZoneActivity;
import com.dortavio.camera.activity.devconfiguration.DevStandardBean;
import com.dortavio.camera.activity.devconfiguration.DevUpFirmActivity;
import com.dortavio.camera.activity.homepage.LivePlayActivity;
import com.dortavio.camera.activity.homepage.RulerAcrdActivity;
import com.dortavio.camera.base.BaseFragment;
import com.dortavio.camera.base.DevicesBean;
import com.dortavio.camera.bean.BaseBean;
import com.dortavio.camera.bean.FirmVersionBean;
import com.dortavio.camera.bean.FirmwareVerBean;
import com.dortavio.camera.bean.SetVideoInOptBean;
import com.dortavio.camera.dialog.CameraDialog;
import com.dortavio.camera.dialog.EyeModelDialog;
import com.dortavio.camera.event.RefreshNvrIpcExistEvent;
import com.dortavio.camera.presenter.GetFirmwareVerHelper;
import com.dortavio.camera.presenter.SETMainHelper;
import com.dortavio.camera.presenter.viewinface.GetFirmwareVerView;
import com.dortavio.camera.presenter.viewinface.SETMainView;
import com.dortavio.camera.utils.Constants;
import com.dortavio.camera.utils.DateUtil;
import com.dortavio.camera.utils.LogUtil;
import com.dortavio.camera.utils.SharedPreferUtils;
import com.dortavio.camera.utils.ToastUtils;
import com.dortavio.camera.widget.RuleAlertDialog;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 功能：NVR 及其嵌套摄像机的设置
 * 参数： 无
 */
public class NvrCameraSetFragment extends BaseFragment implements View.OnClickListener, GetFirmwareVerView, SETMainView {

    /**
     * Used only as the log tag for LogUtil calls.
     */
    private String TAG = NvrCameraSetFragment.class.getSimpleName();
    private String mDevsn="";
    /**
     * -1 selects the NVR's own settings; any other value is the channel of a nested camera, and it
     * is sent as-is in the video option requests.
     */
    private int mChannelId=0;
    /**
     * Completion flags checked by getViewDataFinished. Each load path presets to true the flags of
     * queries it does not start, so the dialog waits only on real requests: the NVR path presets
     * only getVideoInOptionsFinished, and the nested path presets the other four.
     */
    private boolean getVideoInOptionsFinished,getFirmwareVer,getLanguageConfigFinished,getVideoStandardFinished,getTimeZoneConfigFinished;
    private DevicesBean mDevicesBean;
    //获取固件更新信息接口的自定义回调接口
    private GetFirmwareVerHelper firmwareVerHelper;
    /**
     * Parsed date forms of the current and latest firmware version strings; onSuccFirmVersion
     * compares them to decide whether an update is offered.
     */
    private Date currentVersionD;
    private Date currentVersionLast;
    //电子眼模式设置
    private EyeModelDialog eyeModelDialog;       /* 电子眼模式对话框 */
    TextView tvCaModel;                          /* 当前摄像机型号 */
    RelativeLayout rlModelLay;                   /* 摄像机型号布局 */
    RelativeLayout rlSnLay;                      /* 序列号布局 */
    TextView tvSnContent;                        /* 序列号内容 */
    RelativeLayout rlFirmLay;                    /* 固件信息布局 */
    TextView upFirmware;                         /* 固件升级 */
    TextView devVersion;                         /* 有新版本内容 */
    TextView devItemVersion;                     /* 无新版本内容  当前版本 */
    Button devItemUpdate;                        /* 有满版本提示文件 */
    SettingItemView setZone;                     /* 设置时区 */
    View viewLine;                               /* 分割线 */
    SettingItemView settingLook;                 /* 视频方向 */
    SettingItemView devModelEye;                 /* 电子眼 */
    RelativeLayout setUnbind;                    /* 摄像机重启 */
    /**
     * Extras handed to DevUpFirmActivity: goUpdate or goUpdateV3 fill the firmware keys, and the
     * click handler adds dev_name and uuid. The same Bundle is reused, so keys from the last
     * update result stay in it.
     */
    private Bundle updateInfo = new Bundle();
    /**
     * Set by both firmware success callbacks and shown by goCurrent, goUpdate and goUpdateV3.
     */
    private String current_version; //设备当前版本信息
    /*多语言接口*/
    private LanguageManager languageManager;
    /**
     * Created with the fragment so it already exists when initListeners passes it to
     * LanguageManager; it fills _mLang and _mPal.
     */
    private LanguageCallBack languageCallBack=new LanguageCallBack();
    /*视频设置接口  信息接口*/
    private VideoInfoManager videoInfoManager;
    private VideoInfoCallBack videoInfoCallBack=new VideoInfoCallBack();
    /*时区接口*/
    private TimeZoneManager timeZoneManager;
    private TimeZoneCallBack timeZoneCallBack=new TimeZoneCallBack();
    /**
     * Both stay null until the language and video standard queries succeed; checkUpdataInfo
     * requests firmware info only when both are non-null, whichever callback arrives second.
     */
    private String _mLang=null, _mPal=null;
    /**
     * Time zone table from resources; only the text before the first "|" of an entry is shown as
     * the zone name.
     */
    private String[] zoneCitys;
    /**
     * Index into zoneCitys, sent to DevSetZoneActivity and replaced by that screen's result or by
     * the device's reported zone.
     */
    private int myZone=0;
    /**
     * Built with this fragment as its SETMainView; both of that view's callbacks are empty here.
     */
    private SETMainHelper setMainHelper;
    private LoadingDialog loadingDialog;
    RuleAlertDialog mBootDialog;          /*重启摄像机提示框*/
    private CameraDialog cameraDialog;
    private RefreshNvrIpcExistEvent existEvent;            /*刷新嵌套摄像机是否存在の命令*/
    /**
     * Eye mode code sent to the device: 0 off, 1 auto, 3 on, matching the mapping used by the
     * dialog and by onVideoOptionsBack.
     */
    private int dayNight;
    /**
     * false shows as top and true as down; setVideoInOptionsConfig sends this one value as both
     * mirror and flip.
     */
    private boolean mirror;
    /**
     * llHadDevLay holds the normal settings and rlDevNotExist the not-exist notice;
     * setDeviceIsExist, setDeviceNotExistOrUnsupport and successful query callbacks show one and
     * hide the other.
     */
    LinearLayout llHadDevLay;
    RelativeLayout rlDevNotExist;
    /**
     * Remembers the last existence state so initLoadDate can reapply it after the views are bound.
     */
    private boolean isDevNotExist=false;
    TextView tvRefreshDevExist;

    /**
     * The argument keys used here must match the ones initView reads back; pass -1 as channelId
     * for the NVR's own settings.
     */
    public static NvrCameraSetFragment newInstance(DevicesBean devicesBean , int channelId) {
        Bundle args = new Bundle();
        args.putSerializable("devicesBean",devicesBean);
        args.putInt("channelId", channelId);
        NvrCameraSetFragment fragment = new NvrCameraSetFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getViewLayoutId() {
        return R.layout.fragment_nvr_camera_set;
    }

    @Override
    protected void initView() {
        // Needs the arguments set by newInstance; without them getArguments returns null and this
        // line throws.
        mDevicesBean=(DevicesBean) getArguments().getSerializable("devicesBean");
        mDevsn=mDevicesBean.getSn();
        mChannelId=getArguments().getInt("channelId");
        tvCaModel = thisView.findViewById(R.id.tv_ca_model);                       /* 当前摄像机型号 */
        rlModelLay = thisView.findViewById(R.id.rl_model_lay);                     /* 摄像机型号布局 */
        tvSnContent = thisView.findViewById(R.id.tv_sn_content);                   /* 序列号内容 */
        rlSnLay = thisView.findViewById(R.id.rl_sn_lay);                           /* 序列号布局 */
        upFirmware = thisView.findViewById(R.id.up_firmware);                      /* 固件升级 */
        devVersion = thisView.findViewById(R.id.dev_version);                      /* 当前摄像机版本 */
        devItemVersion = thisView.findViewById(R.id.dev_item_version);             /* 无新版本内容 */
        devItemUpdate = thisView.findViewById(R.id.dev_item_update);               /* 有满版本提示文件 */
        rlFirmLay = thisView.findViewById(R.id.rl_firm_lay);                       /* 固件信息 */
        setZone = thisView.findViewById(R.id.set_zone);                            /* 设置时区 */
        viewLine = thisView.findViewById(R.id.view_line);                          /* 分割线 */
        settingLook = thisView.findViewById(R.id.setting_look);                    /* 视频方向 */
        devModelEye = thisView.findViewById(R.id.dev_model_eye);                   /* 电子眼 */
        setUnbind = thisView.findViewById(R.id.set_unbind);                        /* 摄像机重启 */
        llHadDevLay=thisView.findViewById(R.id.ll_had_dev_lay);
        rlDevNotExist=thisView.findViewById(R.id.rl_DevNotExist);
        tvRefreshDevExist=thisView.findViewById(R.id.tv_refresh_devExist);
        // The NVR has no video direction or eye mode rows. A nested camera hides the zone, model,
        // serial, firmware and reboot rows, so those features stay NVR-only.
        if(mChannelId==-1){
            /* nvr本身的设置 */
            settingLook.setVisibility(View.GONE);        //视频朝向
            devModelEye.setVisibility(View.GONE);        //NVR视频设置没有电子眼的设置
        }else{
            //嵌套摄像机的设置
            setZone.setVisibility(View.GONE);            //时区
            rlModelLay.setVisibility(View.GONE);         //型号
            rlSnLay.setVisibility(View.GONE);            //SN
            rlFirmLay.setVisibility(View.GONE);          //摄像机固件信息
            setUnbind.setVisibility(View.GONE);          //摄像机重启
            viewLine.setVisibility(View.GONE);
        }

    }

    @Override
    protected void initListeners() {
        devItemUpdate.setOnClickListener(this);    /*固件有升级*/
        setZone.setOnClickListener(this);          /*时区*/
        settingLook.setOnClickListener(this);      /*视频朝向*/
        devModelEye.setOnClickListener(this);      /*电子眼*/
        setUnbind.setOnClickListener(this);        /*重启*/
        tvRefreshDevExist.setOnClickListener(this);
        //获取固件更新信息接口的自定义回调接口
        firmwareVerHelper = new GetFirmwareVerHelper(this);
        setMainHelper=new SETMainHelper(this);
        languageManager=new LanguageManager(languageCallBack);
        timeZoneManager=new TimeZoneManager(timeZoneCallBack);
        videoInfoManager=new VideoInfoManager(videoInfoCallBack);
        loadingDialog=new LoadingDialog(getContext());
        // Gives the loading dialog a timeout of 10 * 1000 = 10000 in addition to the dismiss in
        // getViewDataFinished.
        loadingDialog.setLoadingAVColor(R.color.style_blue_2_color).setTimeOut(10*1000);
    }

    @Override
    protected void initData() {
        // Loaded here, before any time zone callback or activity result indexes it.
        zoneCitys= getResources().getStringArray(R.array.timezones_array);//时区数据
        LogUtil.i(TAG,"mDevsn : " + mDevsn + " , mChannelId : " + mChannelId);
    }

    @Override
    protected void onViewResume() {

    }

    @Override
    protected void initLoadDate() {
        // NVR path: the model and serial come from the stored bean; language, video standard and
        // time zone are queried, and firmware info follows from checkUpdataInfo.
        if(mChannelId==-1){
            /*Nvr本身的设置*/
            String model=mDevicesBean.getModel();
            String sn=mDevicesBean.getSn();
            tvCaModel.setText(model);
            tvSnContent.setText(sn);
            // For an offline device, only a toast is shown; no query starts and the loading dialog
            // is not shown.
            if(mDevicesBean.getOnline()==0){
                ToastUtils.MyToastCenter(getString(R.string.dev_unline));
            }else{
                // Video options are never queried for the NVR, so that flag starts true;
                // getFirmwareVer turns true only when a firmware callback arrives.
                getVideoInOptionsFinished=true;
                getFirmwareVer=false;
                getLanguageConfigFinished=false;
                getVideoStandardFinished=false;
                getTimeZoneConfigFinished=false;
                loadingDialog.show();
                //查询多语言和视频标准
                languageManager.getLanguageConfig(mDevicesBean.getSn());
                languageManager.getVideoStandard(mDevicesBean.getSn());
                //查询设备设置时区
                timeZoneManager.getTimeZoneConfig(mDevicesBean.getSn());
            }
        }else{
            /*嵌套子摄像机的设置*/
            if(mDevicesBean.getOnline()==0){
                ToastUtils.MyToastCenter(getString(R.string.dev_unline));
            }else{
                // Nested path: only the video options of this one channel are requested, so the
                // other four flags start as done.
                getVideoInOptionsFinished=false;
                getFirmwareVer=true;
                getLanguageConfigFinished=true;
                getVideoStandardFinished=true;
                getTimeZoneConfigFinished=true;
                loadingDialog.show();
                //查询嵌套设备的视频参数
                videoInfoManager.getNvrVideoInOptions(mDevicesBean.getSn(),new int[]{mChannelId});
            }
        }
        // Applies the existence state recorded by the last setDevice* call, so a not-exist state
        // set before this load is kept.
        if(isDevNotExist){
            setDeviceNotExistOrUnsupport();
        }else{
            setDeviceIsExist();
        }

    }

    /**
     * Records the flag even when the views are not bound yet; initLoadDate then applies it once
     * they are.
     */
    public void setDeviceNotExistOrUnsupport() {
        isDevNotExist=true;
        if (rlDevNotExist != null && llHadDevLay!= null) {
            llHadDevLay.setVisibility(View.GONE);
            rlDevNotExist.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The counterpart of setDeviceNotExistOrUnsupport, with the same null guard for views not yet
     * bound.
     */
    public void setDeviceIsExist() {
        isDevNotExist=false;
        if (rlDevNotExist != null && llHadDevLay!= null) {
            llHadDevLay.setVisibility(View.VISIBLE);
            rlDevNotExist.setVisibility(View.GONE);
        }
    }

    /**
     * 手动检查更新  固件更新信息接口  调用
     */
    private void checkUpdataInfo() {
        //当版本和语言都准备就绪的时候开始调用检查固件升级
        if(_mLang!=null && _mPal!=null) {
            //调用接口获取
            firmwareVerHelper.getFirmwareVer(mDevicesBean.getSn(), _mPal, _mLang,1,0);
        }
    }

    /**
     * 视图数据加载完成
     */
    private void getViewDataFinished(){
        // Called by every query callback, success or error, so the log shows which flags are still
        // pending.
        LogUtil.i(TAG,"getViewDataFinished mChannelId : "+mChannelId+" , "+getVideoInOptionsFinished+" ， "+getLanguageConfigFinished+" ， "+getVideoStandardFinished+" ， " +getTimeZoneConfigFinished+" ， "+getFirmwareVer);
        // The dialog is created in initListeners; the guard covers a callback that arrives before
        // that.
        if(loadingDialog==null){
            return;
        }
        // Dismisses only when all five flags are set; the flags preset in initLoadDate decide
        // which callbacks must still arrive.
        if(getVideoInOptionsFinished&&getLanguageConfigFinished&&getVideoStandardFinished&&getTimeZoneConfigFinished&&getFirmwareVer){
            loadingDialog.dismiss();
        }
    }


    @Override
    public void onClick(View view) {
        Intent intent;
        switch (view.getId()) {
            // This button is shown only by goUpdate or goUpdateV3, so updateInfo already holds the
            // firmware keys when it is tapped.
            case R.id.dev_item_update:
                //判断设备是否在线
                if(mDevicesBean.getOnline()==0){
                    ToastUtils.MyToastCenter(getString(R.string.dev_unline));
                    return;
                }
                intent = new Intent(getContext(), DevUpFirmActivity.class);
                updateInfo.putString("dev_name", mDevicesBean.getDev_name());
                updateInfo.putString("uuid", mDevicesBean.getSn());
                intent.putExtras(updateInfo);
                startActivity(intent);
                break;
            case R.id.dev_model_eye: //电子眼
                // Built once and reused. Each choice shows the loading dialog, stores its code in
                // dayNight (auto 1, on 3, off 0), updates the row label and sends the options.
                if(eyeModelDialog==null){
                    eyeModelDialog = new EyeModelDialog(getContext(), 0, new EyeModelDialog.OnCallback() {
                        @Override
                        public void onAutoCall() {
                            //auto
                            loadingDialog.show();
                            dayNight = 1;
                            devModelEye.setRightText(getString(R.string.set_auto));
                            setVideoInOptionsConfig();
                        }
                        @Override
                        public void onOpenCall() {
                            //ON
                            loadingDialog.show();
                            dayNight = 3;
                            devModelEye.setRightText(getString(R.string.set_open));
                            setVideoInOptionsConfig();
                        }
                        @Override
                        public void onCloseCall() {
                            //off
                            loadingDialog.show();
                            dayNight = 0;
                            devModelEye.setRightText(getString(R.string.set_close));
                            setVideoInOptionsConfig();
                        }
                    });
                }
                eyeModelDialog.show();
                // Preselects the dialog's option by matching the row's current label, which comes
                // from the device in onVideoOptionsBack or from the last choice made here.
                if(getString(R.string.set_close).equals(devModelEye.getRightText())){
                    //off
                    eyeModelDialog.setViewClose();
                }else if(getString(R.string.set_open).equals(devModelEye.getRightText())){
                    //on
                    eyeModelDialog.setViewOpen();
                }else if(getString(R.string.set_auto).equals(devModelEye.getRightText())){
                    //auto
                    eyeModelDialog.setViewAuto();
                }
                break;
            // Reboot is refused for an offline device.
            case R.id.set_unbind: //重启
                if(mDevicesBean.getOnline()==0){
                    ToastUtils.MyToastCenter(getString(R.string.dev_unline));
                }else{
                    reboot();//摄像机重启
                }
                break;
            case R.id.set_zone:    /* 时区 */
                // Taps are ignored while the shared Constants.ISCLICK flag is false; it is cleared
                // before launching, so a quick second tap is dropped.
                if (!Constants.ISCLICK)
                    return;
                Constants.ISCLICK = false;
                intent = new Intent(getContext(), DevSetZoneActivity.class);
                intent.putExtra("devSn",mDevsn);
                intent.putExtra("zoneIndex",myZone);
                // Request code 1000 is the one onActivityResult checks for.
                startActivityForResult(intent,1000);
                break;
            case R.id.setting_look:  //视频朝向
               if(mDevicesBean.getOnline()==0){
                   ToastUtils.MyToastCenter(getString(R.string.dev_unline));
                }else{
                   // Built once and reused; top stores mirror false, down stores mirror true, and
                   // each choice resends the options.
                   if(cameraDialog==null){
                       cameraDialog = new CameraDialog(getContext(), new CameraDialog.OnCallback() {
                           @Override
                           public void ontopCall() {
                               //top
                               if(loadingDialog!=null) {
                                   loadingDialog.show();
                               }
                               mirror = false;
                               settingLook.setRightText(getString(R.string.set_top));
                               setVideoInOptionsConfig();

                           }
                           @Override
                           public void ondownCall() {
                               //down
                               if(loadingDialog!=null) {
                                   loadingDialog.show();
                               }
                               mirror = true;
                               settingLook.setRightText(getString(R.string.set_down));
                               setVideoInOptionsConfig();

                           }
                       });
                   }
                   cameraDialog.show();
                   // A label that is neither top nor down, for example before the video options
                   // have loaded, preselects top.
                   if( settingLook.getRightText().equals(getString(R.string.set_top))) {
                       //top
                       cameraDialog.setViewTop();
                   } else if(settingLook.getRightText().equals(getString(R.string.set_down))) {
                       //down
                       cameraDialog.setViewDown();
                   }else{
                       cameraDialog.setViewTop();
                   }
               }
                break;
            case R.id.tv_refresh_devExist:
                // One event instance is reused for every tap; EventBus delivers it to any
                // subscriber that re-checks whether the nested camera exists.
                if(existEvent==null){
                    existEvent=new RefreshNvrIpcExistEvent();
                }
                EventBus.getDefault().post(existEvent);
                break;
        }
    }

    /**
     * 重启摄像机
     */
    private void reboot() {
        // Built once. Confirming sends the reboot command, finishes the live play,
        // RulerAcrdActivity and NVR settings screens through their static instances when they are
        // set, and calls refresh(0) on the home screen.
        if (mBootDialog == null) {
            mBootDialog = new RuleAlertDialog(getContext()).builder()
                    .setTitle(getString(R.string.sure_restart_cam))
                    .setPositiveButton(getString(R.string.ok_text), view -> {
                        ToastUtils.MyToastCenter(getString(R.string.cam_is_restart));
                        DevSetConfigManager.rebootDevice(mDevicesBean.getSn());
                        if(null != RulerAcrdActivity.getInstace()){
                            RulerAcrdActivity.getInstace().finish();
                        }
                        if(null != LivePlayActivity.Instance){
                            LivePlayActivity.Instance.finish();
                        }
                        if(HomeActivity.getInstance()!=null){
                            HomeActivity.getInstance().refresh(0);
                        }
                        if(DevNvrCameraSetAcctivity.instance!=null){
                            DevNvrCameraSetAcctivity.instance.finish();
                        }
                    })
                    .setNegativeBtnColor(getResources().getColor(R.color.style_gray_1_text_color))
                    .setNegativeButton(getString(R.string.cancel_text), null);
        }
        mBootDialog.show();
    }


    /**
     * 设备编码信息   设置
     */
    private void setVideoInOptionsConfig() {
        // Sends one entry for mChannelId carrying both the current dayNight and mirror, so
        // changing one setting resends the last known value of the other. The result arrives in
        // onSetNvrVideoOptionsBack, which closes the loading dialog.
        ArrayList<SetVideoInOptBean> list = new ArrayList<>();
        SetVideoInOptBean setVideoInOptBean = new SetVideoInOptBean();
        setVideoInOptBean.setChannel(mChannelId);
        setVideoInOptBean.setMirror(mirror);
        setVideoInOptBean.setFlip(mirror);
        setVideoInOptBean.setDayNightColor(dayNight);
        list.add(setVideoInOptBean);
        videoInfoManager.setNvrVideoInOptionsConfig(mDevicesBean.getSn() , list);
    }

    /**
     * 隐藏loading窗
     */
    private void loadingDismiss() {
        // Null-safe dismiss of the loading dialog.
        if (null != loadingDialog) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Accepts only result code 200 for request 1000. The returned index falls back to the
        // current myZone when the extra is absent.
        if(requestCode==1000&&resultCode==200){
            if(data!=null){
                myZone=data.getIntExtra("zoneIndex",myZone);
                // Same mapping as the time zone callback: an index inside the table is used
                // directly, and one past the end uses the previous entry; with 5 entries, index 5
                // shows entry 4.
                if(zoneCitys.length>0){
                    if(myZone<zoneCitys.length){
                        String zoneCity=zoneCitys[myZone];
                        String nameCity=zoneCity.split("\\|")[0];
                        setZone.setRightText(nameCity);
                    }else if(myZone>0){
                        String zoneCity=zoneCitys[myZone-1];
                        String nameCity=zoneCity.split("\\|")[0];
                        setZone.setRightText(nameCity);
                    }
                }
            }
        }
        // The base class still gets every result, including ones this fragment ignores.
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 固件更新
     */
    @Override
    public void onSuccFirmVersion(FirmVersionBean versionBean) {
        // The flag is set before any check, so the loading dialog can close whatever the response
        // holds.
        getFirmwareVer=true;
        if (null != versionBean) {
            int code = versionBean.getCode();
            // Only code 2000 is treated as a valid response; any other code shows the
            // lookup-failed text in place of the version.
            if (code == 2000) {
                current_version = versionBean.getCurrent_version();
                FirmVersionBean.LatestFirmwareBean latest_firmware = versionBean.getLatest_firmware();
                if (null != latest_firmware) {
                    String mlatestVer = latest_firmware.getVersion();
                    if(current_version!=null && mlatestVer!=null) {
                        // A version string containing "-" is parsed with DateUtil's default
                        // pattern, and one without "-" with DEFAULT_YOURMMDD. An update is offered
                        // only when the current date is strictly before the latest.
                        if (current_version.contains("-")) {
                            currentVersionD = DateUtil.convertString2Date(current_version);
                        } else {
                            currentVersionD = DateUtil.convertString2Date(current_version, DateUtil.DEFAULT_YOURMMDD);
                        }
                        if (mlatestVer.contains("-")) {
                            currentVersionLast = DateUtil.convertString2Date(mlatestVer);
                        } else {
                            currentVersionLast = DateUtil.convertString2Date(mlatestVer, DateUtil.DEFAULT_YOURMMDD);
                        }
                        if (currentVersionD.before(currentVersionLast)) {
                            goUpdate(latest_firmware);
                        } else {
                            goCurrent();
                        }
                    }else if(latest_firmware.getVersion()!=null && !latest_firmware.getVersion().equals(current_version)){
                        goUpdate(latest_firmware);
                    }else{
                        goCurrent();
                    }
                }
            } else {
                //接口获取不到信息
                devItemVersion.setText(getString(R.string.getfirmware_info_failed));
            }
        }
        getViewDataFinished();
    }

    /**
     * 获得固件更新信息失败
     */
    @Override
    public void onErrorFirmVersion(String msg) {
        getFirmwareVer=true;
        getViewDataFinished();
    }

    /**
     * 固件更新V3版本
     */
    @Override
    public void GetFirmwareVerSuc(FirmwareVerBean firmwareVerBean, int resultCode) {
        // V3 response: a non-empty firmwares list means its first entry is offered as the update,
        // and an empty list shows the current version.
        getFirmwareVer=true;
        current_version = firmwareVerBean.getCurrentVersion();
        List<FirmwareVerBean.FirmwaresBean> firmwares = firmwareVerBean.getFirmwares();
        if(firmwares.size()>0){
            goUpdateV3(firmwares.get(0)); // v3固件更新信息处理
        }else {
            goCurrent();
        }
        getViewDataFinished();
    }

    /**
     * 固件更新V3版本 请求失败
     */
    @Override
    public void GetFirmwareVerFailed(String msg) {
        getFirmwareVer=true;
        getViewDataFinished();
    }

    /**
     * 无升级可用
     */
    private void goCurrent(){
        // Shows the current version and hides the update button, so DevUpFirmActivity cannot be
        // opened.
        devItemVersion.setText(current_version);    //显示无可用升级
        devItemUpdate.setVisibility(View.GONE);     //隐藏有升级的按钮提示
        devItemVersion.setVisibility(View.VISIBLE);
    }

    /**
     * 获取到可用升级信息    旧版本固件更新
     */
    private void goUpdate(FirmVersionBean.LatestFirmwareBean latestFirmwareBean) {
        // Shows the current version in devVersion together with the update button, and stores the
        // latest firmware's version, description, md5, url and size in updateInfo for
        // DevUpFirmActivity.
        devItemVersion.setVisibility(View.GONE);  //当前固件版本
        devVersion.setVisibility(View.VISIBLE);   //固件有升级的内容显示在这里
        devItemUpdate.setVisibility(View.VISIBLE);//有固件升级的按钮显示了
        devVersion.setText(current_version);      //当前摄像机版本
        //处理固件的 信息
        String file_desc = latestFirmwareBean.getDesc();
        updateInfo.putString("ver", current_version);
        updateInfo.putString("upver", latestFirmwareBean.getVersion());
        updateInfo.putString("file_desc", file_desc);
        updateInfo.putString("md", latestFirmwareBean.getMd5());
        updateInfo.putString("pPkgUrl", latestFirmwareBean.getUrl());
        updateInfo.putInt("size", latestFirmwareBean.getSize());
    }

    /**
     * 获取到可用升级信息  V3版本固件更新
     */
    private void goUpdateV3(FirmwareVerBean.FirmwaresBean firmwaresBean) {
        // Same display and the same updateInfo keys as goUpdate, filled from a V3 firmware entry,
        // so DevUpFirmActivity reads either source the same way.
        devItemVersion.setVisibility(View.GONE);  //当前固件版本
        devVersion.setVisibility(View.VISIBLE);   //固件有升级的内容显示在这里
        devItemUpdate.setVisibility(View.VISIBLE);//有固件升级的按钮显示了
        devVersion.setText(current_version);      //当前摄像机版本
        //处理固件的 信息
        String file_desc = firmwaresBean.getDesc();
        updateInfo.putString("ver", current_version);
        updateInfo.putString("upver", firmwaresBean.getVersion());
        updateInfo.putString("file_desc", file_desc);
        updateInfo.putString("md", firmwaresBean.getMd5());
        updateInfo.putString("pPkgUrl", firmwaresBean.getUrl());
        updateInfo.putInt("size", firmwaresBean.getSize());
    }

    /**
     * Part of SETMainView; name results are not used by this screen.
     */
    @Override
    public void onReqSetMameError(BaseBean baseBean) { }

    @Override
    public void onReqSetNameSuccess(BaseBean baseBean) { }

    /*视频编码信息接口回调*/
    private class VideoInfoCallBack implements DevSetInterface.VideoInOptionsCallBack{

        /**
         * On success, shows the settings layout, stores dayNight and mirror and sets both row
         * labels. An eye mode other than 0, 1 or 3 leaves the label and tag unchanged. A failed or
         * empty result goes to onVideoOptionsBackErr, which only marks the query done.
         */
        @Override
        public void onVideoOptionsBack(VideoOptionsBean bean) {
            if (bean.isResult() && null != bean.getParams()) {
                llHadDevLay.setVisibility(View.VISIBLE);
                rlDevNotExist.setVisibility(View.GONE);
                dayNight = bean.getParams().getDayNightColor();  //电子眼
                mirror = bean.getParams().isMirror();   //视频方向
                //电子眼 处理  0:关； 1:自动； 3:开
                if(dayNight==0){
                    devModelEye.setTag("off");
                    devModelEye.setRightText(getString(R.string.set_close));
                }else if(dayNight==1){
                    devModelEye.setTag("auto");
                    devModelEye.setRightText(getString(R.string.set_auto));
                }else if(dayNight==3){
                    devModelEye.setTag("on");
                    devModelEye.setRightText(getString(R.string.set_open));
                }
                //视频朝向 处理
                if (!mirror) {
                    settingLook.setRightText(getResources().getString(R.string.set_top));
                } else if (mirror) {
                    settingLook.setRightText(getResources().getString(R.string.set_down));
                }
                getVideoInOptionsFinished=true;
                getViewDataFinished();
            }else {
                onVideoOptionsBackErr();
            }
        }

        @Override
        public void onVideoOptionsBackErr() {
            getVideoInOptionsFinished=true;
            getViewDataFinished();
        }

        @Override
        public void onSetVideoOptionsBack(DevSetBaseBean bean) {
            // Set results close the loading dialog opened by the dialog callbacks and report the
            // outcome with a toast.
            if (null != loadingDialog) {
                loadingDialog.dismiss();
            }
            ToastUtils.MyToastCenter(getString(R.string.settings_suc));
        }

        @Override
        public void onSetVideoOptionsBackErr() {
            if (null != loadingDialog) {
                loadingDialog.dismiss();
            }
            ToastUtils.MyToastCenter(getString(R.string.net_err_and_try));
        }

        @Override
        public void onNvrVideoOptionsBack(VideoOptionsNvrBean bean) {
            // Only one channel was requested, so only the first entry of the list is used; an
            // empty list is treated as an error.
            if (bean.isResult() && null != bean.getParams()&&bean.getParams().size()>0) {
                onVideoOptionsBack(bean.getParams().get(0));
            }else {
                onVideoOptionsBackErr();
            }
        }

        @Override
        public void onNvrVideoOptionsBackErr() {
            // The NVR error shares the single-camera error path, which marks the query done.
            onVideoOptionsBackErr();
        }

        @Override
        public void onSetNvrVideoOptionsBack(DevSetMoreBaseBean bean) {
            // Result of setNvrVideoOptionsConfig, the only set call this screen makes.
            if (null != loadingDialog) {
                loadingDialog.dismiss();
            }
            ToastUtils.MyToastCenter(getString(R.string.settings_suc));
        }

        @Override
        public void onSetNvrVideoOptionsBackErr() {
            if (null != loadingDialog) {
                loadingDialog.dismiss();
            }
            ToastUtils.MyToastCenter(getString(R.string.net_err_and_try));
        }

    }

    /*时区接口回调*/
    private class TimeZoneCallBack implements DevSetInterface.TimeZoneConfigCallBack{

        @Override
        public void onTimeZoneConfigCallBack(TimeZoneBean bean) {
            // A successful result shows the settings layout and maps the zone index onto zoneCitys
            // the same way onActivityResult does.
            if (bean.isResult()&&bean.getParams()!=null) {
                llHadDevLay.setVisibility(View.VISIBLE);
                rlDevNotExist.setVisibility(View.GONE);
                myZone=bean.getParams().getTimeZone();
                if(zoneCitys.length>0){
                    if(myZone<zoneCitys.length){
                        String zoneCity=zoneCitys[myZone];
                        String nameCity=zoneCity.split("\\|")[0];
                        setZone.setRightText(nameCity);
                    }else if(myZone>0){
                        String zoneCity=zoneCitys[myZone-1];
                        String nameCity=zoneCity.split("\\|")[0];
                        setZone.setRightText(nameCity);
                    }
                }
            }
            // The flag is set whether or not the result was valid, so a bad response still lets
            // the loading dialog close.
            getTimeZoneConfigFinished=true;
            getViewDataFinished();
        }

        @Override
        public void onTimeZoneConfigBackErr() {
            getTimeZoneConfigFinished=true;
            getViewDataFinished();
        }

        /**
         * Setting the zone is handled by DevSetZoneActivity, so both set callbacks here are empty.
         */
        @Override
        public void onSetTimeZoneConfigCallBack(DevSetBaseBean bean) {

        }

        @Override
        public void onSetTimeZoneConfigBackErr() {

        }

    }

    /*多语言接口回调*/
    private class LanguageCallBack implements DevSetInterface.LanguageConfigCallBack{

        @Override
        public void onLanguageConfigCallBack(LanguageBean bean) {
            // Stores the language in _mLang, in the shared Constants.language and in
            // SharedPreferences under "LANG" plus the serial, then tries the firmware check, which
            // runs only once the video standard is also known.
            if (bean.isResult()&&bean.getParams()!=null) {
                llHadDevLay.setVisibility(View.VISIBLE);
                rlDevNotExist.setVisibility(View.GONE);
                _mLang= bean.getParams().getLanguage();
                Constants.language = bean.getParams().getLanguage();
                //设备端的语言在本地保存一份
                SharedPreferUtils.write("LANG", "LANG" + mDevicesBean.getSn(), bean.getParams().getLanguage());
                checkUpdataInfo();    //检查固件更新
            }
            // Marked done on any result, valid or not.
            getLanguageConfigFinished=true;
            getViewDataFinished();
        }

        @Override
        public void onLanguageConfigBackErr() {
            getLanguageConfigFinished=true;
            getViewDataFinished();
        }

        /**
         * Language is only read on this screen, so its set callbacks are empty.
         */
        @Override
        public void onSetLanguageConfigCallBack(DevSetBaseBean bean) {

        }

        @Override
        public void onSetLanguageConfigCallBackErr() {

        }

        @Override
        public void onStandardConfigCallBack(DevStandardBean bean) {
            // Stores the video standard in _mPal, in Constants.pal and in SharedPreferences under
            // "PAL" plus the serial, then tries the firmware check; whichever of the two callbacks
            // arrives second starts the request.
            if (bean.isResult()&&bean.getParams()!=null) {
                llHadDevLay.setVisibility(View.VISIBLE);
                rlDevNotExist.setVisibility(View.GONE);
                _mPal= bean.getParams().getVideoStandard();
                Constants.pal = bean.getParams().getVideoStandard();
                //设备端的视频制式在本地保存一份
                SharedPreferUtils.write("PAL", "PAL" + mDevicesBean.getSn(), _mPal);
                checkUpdataInfo();     //检查固件更新
            }
            // Marked done on any result, valid or not.
            getVideoStandardFinished=true;
            getViewDataFinished();
        }

        @Override
        public void onStandardConfigBackErr() {
            getVideoStandardFinished=true;
            getViewDataFinished();
        }

    }
}
