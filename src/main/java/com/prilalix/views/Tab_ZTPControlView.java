/*
 * A live-view control panel for a camera device that, when the user has pan-tilt permission,
 * offers a joystick, angle reset, position saving, phone-tracking toggling and zoom. setDeviceInfo
 * must run first: it stores the device, shows or hides each area by the device's abilities, wires
 * the joystick and, for zoom devices, registers for tunnel replies and requests the current zoom.
 * Presses and joystick moves go to the OnZTPControlLinstener, and tracking state lives in the
 * "on"/"off" tag of the tracking button, kept in step by the location and human-detection
 * callbacks.
 */
package com.prilalix.views;

import RENVERA.MNEtsTtunelProcessor;
import RENVERA.MNJni;
import RENVERA.inface.IMNEtsTunnelFace;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.customize.takephoto.util.UiUtil;
import com.dev.config.DevSetInterface;
import com.dev.config.HumenShapeDetectManager;
import com.dev.config.LocationMobileConfigManager;
import com.dev.config.bean.DevSetBaseBean;
import com.dev.config.bean.HumenDetectBean;
import com.dev.config.bean.LocationMobileBean;
import com.google.gson.Gson;
import com.kongqw.rockerlibrary.view.RockerView;
import com.prilalix.player.tools.AbilityTools;
import com.prilalix.player.tools.AbilityToolsByType;
import com.dortavio.camera.BaseApplication;
import com.dortavio.camera.R;
import com.dortavio.camera.base.DevicesBean;
import com.dortavio.camera.tools.AuthorityManager;
import com.dortavio.camera.tools.UMenEventManager;
import com.dortavio.camera.utils.LogUtil;
import com.dortavio.camera.utils.ToastUtils;
import com.dortavio.camera.widget.MTimer;
import com.dortavio.camera.widget.RuleAlertDialog;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONObject;

public class Tab_ZTPControlView extends RelativeLayout implements
    View.OnTouchListener, MTimer.OnMTimerListener,View.OnClickListener
    , DevSetInterface.LocationMobileCallBack,
        IMNEtsTunnelFace
{

  /**
   * Frame behind the joystick whose background image is swapped to show the direction being
   * pressed.
   */
  private FrameLayout rvRockerViewBg;
  private RockerView rvRockerView;
  /**
   * ptzLay holds the controls and tlNoPermissionLay the no-permission notice; setDeviceInfo makes
   * exactly one of them visible.
   */
  private RelativeLayout ptzLay, tlNoPermissionLay;
  private TextView tvResetAngle, tvLiveTabBtnCruise, collection, goLocation;
  /**
   * Cleared on a collection press and set again by OnMTimerFinished, so presses within the
   * following two seconds are ignored.
   */
  private boolean enableCollection = true;
  private ZoomView zoomView;
  private float mZoom;
  private LinearLayout zoomparent;
  /**
   * Calls back OnMTimerFinished on this view to re-enable the collection button.
   */
  private MTimer collectionTimer;
  /**
   * 变焦发送间隔时间毫秒
   */
  private long waitTime = 100;
  /**
   * Time in milliseconds of the last setZoom sent while dragging; it starts at 0, so the first
   * change is always sent.
   */
  private long mTime;
  /**
   * Created once in initView and shown while a tracking or detection change is pending; the
   * matching callback dismisses it.
   */
  private LoadingDialog loadingDialog;
  /**
   * Reads and writes the phone-tracking setting and replies through onLocationMobileBack,
   * onLocationMobileSet or onLocationMobileErr; built in setDeviceInfo for tracking devices or on
   * the first tracking click.
   */
  private LocationMobileConfigManager locationMobileConfigManager;
  /**
   * Device last passed to setDeviceInfo; its serial number addresses each request and filters
   * tunnel replies.
   */
  private DevicesBean mDeviceInfo;
  /**
   * Only created when the device supports both tracking and human detection; the confirm dialog in
   * onClick uses it to switch detection off.
   */
  private HumenShapeDetectManager humenShapeDetectManager;
  /**
   * Last detection state read from the device; when true, turning tracking on first asks the user
   * to switch detection off.
   */
  boolean humenShapeDetect;

  /**
   * Both constructors inflate the same layout; the control areas stay unconfigured until
   * setDeviceInfo is called.
   */
  public Tab_ZTPControlView(Context context) {
    super(context);
    initView(context);
  }

  public Tab_ZTPControlView(Context context, AttributeSet attrs) {
    super(context, attrs);
    initView(context);
  }

  /**
   * Reset and collection get touch listeners so press and release can be styled apart, while
   * tracking and locate get click listeners.
   */
  private void initView(Context context) {
    // Passing this as root attaches the layout to this view, so all later lookups go through
    // contentView.
    View contentView =
        LayoutInflater.from(context).inflate(R.layout.view_ptz_control, this);
    tlNoPermissionLay =
        (RelativeLayout) contentView.findViewById(R.id.tl_no_permission_lay);

    ptzLay = (RelativeLayout) contentView.findViewById(R.id.ptz_lay);// 菜单区域=>云台控制区
    tvResetAngle = (TextView) contentView.findViewById(R.id.tv_reset_angle);
    tvLiveTabBtnCruise =
        (TextView) contentView.findViewById(R.id.tv_live_tab_btn_cruise);
    collection = (TextView) contentView.findViewById(R.id.collection);
    rvRockerViewBg =
        (FrameLayout) contentView.findViewById(R.id.fl_rockerview_bg);
    rvRockerView = (RockerView) contentView.findViewById(R.id.rv_rockerView);
    zoomView = contentView.findViewById(R.id.zoomView);
    zoomparent = contentView.findViewById(R.id.zoomparent);
    goLocation = contentView.findViewById(R.id.goLocation);

    // 适配特殊机型
    if (Build.MODEL.equals("Pixel 2")) {
      RelativeLayout.LayoutParams params =
          new RelativeLayout.LayoutParams(UiUtil.dip2px(context, 120),
              UiUtil.dip2px(context, 120));
      params.addRule(RelativeLayout.CENTER_IN_PARENT);
      rvRockerViewBg.setLayoutParams(params);
    }

    tvResetAngle.setOnTouchListener(this);
    collection.setOnTouchListener(this);
    tvLiveTabBtnCruise.setOnClickListener(this);
    collectionTimer = new MTimer(this);
    loadingDialog = new LoadingDialog(getContext());// dialog
    goLocation.setOnClickListener(this);
  }

  /**
   * A value of 8 selects eight directions with their own image set; any other value selects four
   * directions rotated 45 degrees. In both modes the gesture start, each direction change and the
   * release are forwarded to the listener.
   */
  public void setRockerViewLinstener(int modeType) {
    //触发flag
    rvRockerView.setCallBackMode(RockerView.CallBackMode.CALL_BACK_MODE_STATE_CHANGE);

    //模式
    if (modeType == 8) {//八向
      rvRockerView.setOnShakeListener(RockerView.DirectionMode
          .DIRECTION_8, new RockerView.OnShakeListener() {
        @Override
        public void onStart() {
          if (mControlLinstener != null) mControlLinstener.onZTPStart();
        }

        @Override
        public void direction(RockerView.Direction direction) {

          // Each direction picks its highlighted image; a direction not listed keeps the current
          // image.
          if (direction == RockerView.Direction.DIRECTION_UP) {
            rvRockerViewBg.setBackgroundResource(R.mipmap
                .e_yuntai_rocker_bg_top);
          } else
            if (direction == RockerView.Direction.DIRECTION_LEFT) {
              rvRockerViewBg.setBackgroundResource(R.mipmap
                  .e_yuntai_rocker_bg_left);
            } else if (direction == RockerView.Direction.DIRECTION_RIGHT) {
              rvRockerViewBg.setBackgroundResource(R.mipmap
                  .e_yuntai_rocker_bg_right);
            } else if (direction == RockerView.Direction.DIRECTION_DOWN) {
              rvRockerViewBg.setBackgroundResource(R.mipmap
                  .e_yuntai_rocker_bg_under);
            } else if (direction == RockerView.Direction.DIRECTION_UP_LEFT) {
              rvRockerViewBg.setBackgroundResource(R.mipmap
                  .e_yuntai_rocker_bg_upleft);
            } else if (direction ==
                RockerView.Direction.DIRECTION_DOWN_LEFT) {
              rvRockerViewBg.setBackgroundResource(R.mipmap
                  .e_yuntai_rocker_bg_uplower);
            } else if (direction == RockerView.Direction.DIRECTION_UP_RIGHT) {
              rvRockerViewBg.setBackgroundResource(R.mipmap
                  .e_yuntai_rocker_bg_rightup);
            } else if (direction ==
                RockerView.Direction.DIRECTION_DOWN_RIGHT) {
              rvRockerViewBg.setBackgroundResource(R.mipmap
                  .e_yuntai_rocker_bg_rightlower);
            }

          // Sent for every direction the joystick reports, after the image is updated.
          if (mControlLinstener != null)
            mControlLinstener.onZTPControl(direction);

        }

        @Override
        public void onFinish() {
          // Release restores the idle image and reports DIRECTION_CENTER, so the listener always
          // sees the end of a gesture.
          rvRockerViewBg.setBackgroundResource(R.mipmap.e_yuntai_rocker_bg);
          if (mControlLinstener != null)
            mControlLinstener.onZTPControl(RockerView.Direction
                .DIRECTION_CENTER);
        }
      });
    } else {//4向
      // For example modeType 4, or any value other than 8, lands here.
      rvRockerView.setOnShakeListener(RockerView.DirectionMode
          .DIRECTION_4_ROTATE_45, new RockerView.OnShakeListener() {
        @Override
        public void onStart() {
          if (mControlLinstener != null) mControlLinstener.onZTPStart();
        }

        @Override
        public void direction(RockerView.Direction direction) {

          // Only the four straight directions change the image in this mode.
          if (direction == RockerView.Direction.DIRECTION_UP) {
            rvRockerViewBg.setBackgroundResource(R.mipmap
                .yuntai_rocker_bg_top);
          } else
            if (direction == RockerView.Direction.DIRECTION_LEFT) {
              rvRockerViewBg.setBackgroundResource(R.mipmap
                  .yuntai_rocker_bg_left);
            } else if (direction == RockerView.Direction.DIRECTION_RIGHT) {
              rvRockerViewBg.setBackgroundResource(R.mipmap
                  .yuntai_rocker_bg_right);
            } else if (direction == RockerView.Direction.DIRECTION_DOWN) {
              rvRockerViewBg.setBackgroundResource(R.mipmap
                  .yuntai_rocker_bg_under);
            }

          if (mControlLinstener != null)
            mControlLinstener.onZTPControl(direction);

        }

        @Override
        public void onFinish() {
          rvRockerViewBg.setBackgroundResource(R.mipmap.yuntai_rocker_bg);
          if (mControlLinstener != null)
            mControlLinstener.onZTPControl(RockerView.Direction
                .DIRECTION_CENTER);
        }
      });
    }


  }

  /**
   * Press highlights a button and release greys it again; the listener is notified only on
   * release, never on press.
   */
  @Override
  public boolean onTouch(View view, MotionEvent event) {

    if (event.getAction() == MotionEvent.ACTION_DOWN) {//点击
      switch (view.getId()) {
        case R.id.tv_reset_angle: // 重置
          tvResetAngle.setTextColor(getResources().getColor(R.color
              .style_blue_2_color));
          tvResetAngle.setCompoundDrawablesRelativeWithIntrinsicBounds(0,
              R.mipmap.live_yuntai_list_btn_reset_pre, 0, 0);

          UMenEventManager.setClickLiveReset(getContext());
          break;
        case R.id.collection: // 收藏
          // Example: a press at 0 s starts the 2000 ms timer; a press at 1.5 s returns false here
          // with no highlight; after the timer fires at 2 s presses are accepted again.
          if (!enableCollection) {
            return false;
          }

          enableCollection = false;
          // Stopping first makes the two-second window start from this press.
          collectionTimer.stopTimer();
          // 收藏过于频繁，连续点击间隔要大于2秒
          collectionTimer.startTimer(2000);
          collection.setTextColor(getResources().getColor(R.color
              .style_blue_2_color));
          collection.setCompoundDrawablesRelativeWithIntrinsicBounds(0,
              R.mipmap.live_yuntai_list_btn_collect_pre, 0, 0);

          UMenEventManager.setClickLiveCollection(getContext());
          break;
      }

    } else if (event.getAction() == MotionEvent.ACTION_UP) {//抬起
      switch (view.getId()) {
        case R.id.tv_reset_angle:
          tvResetAngle.setTextColor(getResources().getColor(R.color
              .style_gray_2_text_color));
          tvResetAngle.setCompoundDrawablesRelativeWithIntrinsicBounds(0,
              R.mipmap.live_yuntai_list_btn_reset, 0, 0);

          // 通知重置云台角度
          if (mControlLinstener != null) {
            mControlLinstener.onResetAngle();
          }
          break;
        case R.id.collection:
          collection.setTextColor(getResources().getColor(R.color
              .style_gray_2_text_color));
          collection.setCompoundDrawablesRelativeWithIntrinsicBounds(0,
              R.mipmap.live_yuntai_list_btn_collect, 0, 0);

          // 通知收藏
          if (mControlLinstener != null) {
            mControlLinstener.onCollection();
          }
          break;
      }
    }


    // Consuming the press is what lets the following ACTION_UP reach this listener.
    return true;
  }

  /**
   * 根据设备能力初始化云台控制区
   */
  public void setDeviceInfo(DevicesBean deviceInfo) {
    // deviceInfo must not be null, as getAuthority is called on it. Calling this again rewires the
    // joystick and, for zoom devices, registers and requests again.
    this.mDeviceInfo = deviceInfo;
    LogUtil.d("hjz2021", "setDeviceInfo==>" + new Gson().toJson(mDeviceInfo));

    // 没有权限或者客人的权限为none 则不显示云台控制区
    if (deviceInfo.getAuthority() == 0 || AuthorityManager
        .hadPTZControlAuthority(deviceInfo.getAuthority())) {
      // Authority 0, or one AuthorityManager accepts for pan-tilt control, shows the controls; any
      // other value shows the notice instead.
      ptzLay.setVisibility(VISIBLE);
      tlNoPermissionLay.setVisibility(GONE);

      // 设置云台控制区

      // 设置八向模式
      if (AbilityToolsByType
          .isSupport8directions(deviceInfo)) {
        // The eight-direction idle image is set before the first move, since onFinish only runs
        // after a gesture.
        rvRockerViewBg.setBackgroundResource(R.mipmap
            .e_yuntai_rocker_bg);
        setRockerViewLinstener(8);
      } else {
        // 设置四向模式
        setRockerViewLinstener(4);
      }


      //判断是否支持方向追踪
      if (AbilityTools
          .isSupportDirectionTrack(deviceInfo)) {
        // The tracking state is read at once; onLocationMobileBack then sets the button tag that
        // onClick relies on.
        locationMobileConfigManager =
            new LocationMobileConfigManager(this);
        /**
         * 手机追踪  功能请求配置
         */
        locationMobileConfigManager.getLocationMobileConfig(deviceInfo
            .getSn());
        //获取人形检测的数据
        if (AbilityTools
            .isSupportHumanDetection(deviceInfo)) {
          humenShapeDetectManager = new HumenShapeDetectManager();
          humenShapeDetectManager.setGetCallback(
              new DevSetInterface.BaseCallback<HumenDetectBean, DevSetBaseBean>() {
                @Override
                public void onGetDataCallback(HumenDetectBean body) {
                  LogUtil.i("isSupportHumanDetection", "-=-=-=-=-= OnGetDataCallBack -=-=-=-=-=-=-" + new Gson().toJson(body));
                  // The flag is true only for a successful reply with params whose detection flag
                  // is set; a failed reply, null body or missing params all give false.
                  if (body != null && body.isResult()) {
                    if (body.getParams() != null) {
                      humenShapeDetect = body.getParams().isHumenShapeDetect();
                    } else {
                      humenShapeDetect = false;
                    }
                  } else {
                    humenShapeDetect = false;
                  }
                }

                @Override
                public void onSetDataCallback(DevSetBaseBean body) {
                  LogUtil.i("isSupportHumanDetection", "-=-=-=-=-= onSetDataCallback -=-=-=-=-=-=-" + new Gson().toJson(body));
                  // A successful write is the detection-off request sent from the confirm dialog,
                  // so the flag is cleared and tracking is switched on next; a failure only hides
                  // the dialog.
                  if (body != null && body.isResult()) {
                    humenShapeDetect = false;
                    if (locationMobileConfigManager != null) {
                      locationMobileConfigManager.setLocationMobileConfig(mDeviceInfo.getSn(), true);
                    }
                  } else {
                    if (loadingDialog != null) {
                      loadingDialog.dismiss();
                    }
                  }
                }
              });
          // Starts the read whose answer lands in onGetDataCallback.
          humenShapeDetectManager.getHumenShapeDetect(deviceInfo.getSn());
        }
      } else {
        //如果不支持，则隐藏手机追踪
        tvLiveTabBtnCruise.setVisibility(GONE);
      }


    } else {
      // Only the panels swap here; the frame sizing and zoom setup below still run.
      ptzLay.setVisibility(GONE);
      tlNoPermissionLay.setVisibility(VISIBLE);
    }

    // After layout the frame is made square with its height as both sides, and the joystick is
    // redrawn for the new size.
    rvRockerViewBg.getViewTreeObserver().addOnGlobalLayoutListener
        (new ViewTreeObserver.OnGlobalLayoutListener() {
          @Override
          public void onGlobalLayout() {
            int fw = rvRockerViewBg.getHeight();
            int fh = rvRockerViewBg.getHeight();
            // Passes with zero size keep the listener attached; it removes itself only once a real
            // size arrives, so the resize runs once.
            if (fw > 0 && fh > 0) {
              rvRockerViewBg.getViewTreeObserver()
                  .removeGlobalOnLayoutListener(this);
              android.widget.RelativeLayout.LayoutParams rlp =
                  (LayoutParams) rvRockerViewBg.getLayoutParams();
              rlp.width = fw;
              rlp.height = fw;
              rvRockerViewBg.setLayoutParams(rlp);
              rvRockerView.resetInvalidate();
            }
          }
        });

    if (AbilityTools.isSupportZoom(deviceInfo)) {
      zoomparent.setVisibility(VISIBLE);
      // Registration makes OnEtsTunnel receive tunnel replies; onDestroy undoes it.
      MNEtsTtunelProcessor.getInstance().register(this);
      // Tunnel requests run on this pool's threads, off the UI thread; the zoom listener below
      // reuses the same pool.
      ExecutorService executorService = Executors.newCachedThreadPool();
      executorService.submit(new Runnable() {
        @Override
        public void run() {
          // Asks the device for its zoom; the reply carries the same id and is handled in
          // OnEtsTunnel.
          MNJni.RequestWithMsgTunnel(deviceInfo.getSn(), "{\"method\":\"getZoom\",\"id\":202148} ");
        }
      });


      zoomView.setZoomChangedListener(new ZoomView.OnZoomChangedListener() {

        @Override
        public void OnZoomChanged(float zoom) {
          long mm = System.currentTimeMillis();
          // Example: last send at 1000 ms; a change at 1060 ms (60 < 100) is dropped, one at 1130
          // ms (130 ≥ 100) is sent and sets mTime to 1130.
          if (mm - mTime >= waitTime) {
            LogUtil.d("hjz2021", "OnZoomChanged===>" + (mm - mTime));
            mTime = mm;
            executorService.submit(new Runnable() {
              @Override
              public void run() {
                //设置变焦倍数
                MNJni.RequestWithMsgTunnel(deviceInfo.getSn(), "{\"method\":\"setZoom\",\"id\":202149,\"zoom\":" + zoom + "}");
              }
            });
          }
        }

        @Override
        public void OnZoomChangedComplate(float complateZoom) {
          // The final value is sent on release even inside the 100 ms window, so a value the
          // throttle dropped still reaches the device.
          LogUtil.d("hjz2021", "OnZoomChangedComplate===>" + complateZoom);
          //手势放开后，设置一次为准
          executorService.submit(new Runnable() {
            @Override
            public void run() {
              //设置变焦倍数
              MNJni.RequestWithMsgTunnel(deviceInfo.getSn(), "{\"method\":\"setZoom\",\"id\":202149,\"zoom\":" + complateZoom + "}");
            }
          });
        }


      });
    } else {
      zoomparent.setVisibility(GONE);
    }

  }

  /**
   * Undoes the tunnel registration made in setDeviceInfo for zoom devices; call it when the view
   * is discarded.
   */
  public void onDestroy() {
    MNEtsTtunelProcessor.getInstance().unregister(this);
  }

  /**
   * Fired by collectionTimer two seconds after a collection press, re-enabling presses.
   */
  @Override
  public void OnMTimerFinished(int timerId) {
    enableCollection = true;
  }

  @Override
  public void onClick(View v) {
    switch (v.getId()) {
      case R.id.tv_live_tab_btn_cruise://手机追踪 （移动侦测）
        if (locationMobileConfigManager == null) {
          locationMobileConfigManager = new LocationMobileConfigManager(this);
        }
        // The tag comes from onLocationMobileBack or onLocationMobileSet; if it holds neither "on"
        // nor "off", no request is sent and only the event below is recorded.
        String onOff = (String) tvLiveTabBtnCruise.getTag();

        // "on" requests tracking off; onLocationMobileSet then flips the tag.
        if ("on".equals(onOff)) {//on是打开
          if (mDeviceInfo != null) {
            if (loadingDialog != null) {
              loadingDialog.show();
              locationMobileConfigManager.setLocationMobileConfig(mDeviceInfo.getSn
                  (), false);
            }
          }

        } else if ("off".equals(onOff)) {//off是关闭
          // For XM-type devices with human detection turned on, the user must confirm switching
          // detection off; onSetDataCallback then turns tracking on.
          if (AbilityToolsByType.isXMType(mDeviceInfo)) {
            if (AbilityTools.isSupportHumanDetection(mDeviceInfo)) {
              if (humenShapeDetect) {
                new RuleAlertDialog(getContext())
                    .builder()
                    .setTitle(getContext().getString(R.string.tip_tips))
                    .setMsg(getContext().getString(R.string.tv_maitu_Mobiletracking))
                    .setPositiveButton(getContext().getString(R.string.confirm),
                        new OnClickListener() {
                          @Override
                          public void onClick(View view) {

                            if (mDeviceInfo != null) {
                              if (loadingDialog != null) {
                                loadingDialog.show();
                                humenShapeDetectManager.setHumenShapeDetect(mDeviceInfo.getSn(), false);
                              }
                            }
                          }
                        })
                    .setNegativeButton(getContext().getString(R.string.cancel_text),
                        null)
                    .show();
              } else {
                // With detection off, tracking is turned on directly, without the loading dialog
                // the other branches show.
                locationMobileConfigManager.setLocationMobileConfig(mDeviceInfo.getSn(), true);
              }
            } else {
              if (mDeviceInfo != null) {
                if (loadingDialog != null) {
                  loadingDialog.show();
                  locationMobileConfigManager.setLocationMobileConfig(mDeviceInfo.getSn(), true);
                }
              }
            }
          } else {
            if (mDeviceInfo != null) {
              if (loadingDialog != null) {
                loadingDialog.show();
                locationMobileConfigManager.setLocationMobileConfig(mDeviceInfo.getSn(), true);
              }
            }
          }


        }

        // Recorded on every click of the tracking button, whatever the tag.
        UMenEventManager.setClickLivetracking(getContext());
        break;
      case R.id.goLocation://定位相关操作
        // The locate button only forwards to onGoCollection.
        if (mControlLinstener != null) {
          mControlLinstener.onGoCollection();
        }
        break;
    }
  }

  /**
   * Reply to the tracking read: syncs tag, icon and colour to the device's motion-track flag.
   * getParams must be non-null here.
   */
  @Override
  public void onLocationMobileBack(LocationMobileBean locationMobileBean) {
    if (loadingDialog != null) {
      loadingDialog.dismiss();
    }
    if (locationMobileBean.getParams().isMotionTrack()) {
      tvLiveTabBtnCruise.setTag("on");
      tvLiveTabBtnCruise.setCompoundDrawablesRelativeWithIntrinsicBounds(0,
          R.mipmap.live_yuntai_list_btn_mobile_pre, 0, 0);
      tvLiveTabBtnCruise.setTextColor(getResources().getColor(R.color
          .style_blue_2_color));
    } else {
      tvLiveTabBtnCruise.setTag("off");
      tvLiveTabBtnCruise.setCompoundDrawablesRelativeWithIntrinsicBounds(0,
          R.mipmap.live_yuntai_list_btn_mobile, 0, 0);
      tvLiveTabBtnCruise.setTextColor(getResources().getColor(R.color
          .style_gray_2_text_color));
    }
  }

  /**
   * Only hides the dialog; tag and button are kept, so the next click sends the same request.
   */
  @Override
  public void onLocationMobileErr() {
    if (loadingDialog != null) {
      loadingDialog.dismiss();
    }
  }


  /**
   * The new state is not read from the reply but inferred by flipping the tag: "off" becomes "on"
   * with the open message, any other tag becomes "off" with the close message.
   */
  @Override
  public void onLocationMobileSet() {
    if (loadingDialog != null) {
      loadingDialog.dismiss();
    }
    if ("off".equals(tvLiveTabBtnCruise.getTag())) {

      tvLiveTabBtnCruise.setTag("on");
      tvLiveTabBtnCruise.setCompoundDrawablesRelativeWithIntrinsicBounds(0,
          R.mipmap.live_yuntai_list_btn_mobile_pre, 0, 0);
      tvLiveTabBtnCruise.setTextColor(getResources().getColor(R.color
          .style_blue_2_color));

      if (AbilityToolsByType.isXMType(mDeviceInfo)) {
        ToastUtils.MyToastCenter(getContext().getString(R.string.t_open));
      } else if (AbilityTools.isSupportHumanDetection(mDeviceInfo)) {
        ToastUtils.MyToastCenter(getContext().getString(R.string.t_open));
      } else {
        ToastUtils.MyToastCenter(getContext().getString(R.string.t_open));
      }

    } else {
      tvLiveTabBtnCruise.setTag("off");
      tvLiveTabBtnCruise.setCompoundDrawablesRelativeWithIntrinsicBounds(0,
          R.mipmap.live_yuntai_list_btn_mobile, 0, 0);
      tvLiveTabBtnCruise.setTextColor(getResources().getColor(R.color
          .style_gray_2_text_color));

      ToastUtils.MyToastCenter(getContext().getString(R.string.t_close));
    }
  }

  /**
   * maxMultiple, zoom and zoomDev hold the values from the last getZoom reply.
   */
  private int maxMultiple;

  private double zoom;

  public int zoomDev;


  /**
   * Replies for other serial numbers are dropped; before setDeviceInfo every reply is parsed. Any
   * exception, such as a missing key, is caught and printed, leaving fields read so far updated.
   */
  @Override
  public void OnEtsTunnel(String sn, String ets, int type) {
    try {

      if (mDeviceInfo != null && !sn.equals(mDeviceInfo.getSn())) {
        return;
      }
      LogUtil.d("hjz2021", "Tab_ZTPcontrolView OnEtsTunnel uuid==>" + sn + ",,data==>" + ets);

      JSONObject jsonObject = new JSONObject(ets);
      int dpsID = jsonObject.getInt("id");
      // This id matches the getZoom request. Example: MaxMultiple 4 and zoomApp 1.5 set the bar to
      // 1.5 with a maximum of 4; a zero or negative value in either leaves the bar unchanged.
      if (dpsID == 202148) {
        //获取变焦倍数
        maxMultiple = jsonObject.getInt("MaxMultiple");
        zoom = jsonObject.getDouble("zoomApp");
        zoomDev = jsonObject.getInt("zoomDev");
        LogUtil.d("hjz2021", "Tab_ZTPcontrolView OnEtsTunnel 202148 maxMultiple==>" + maxMultiple + ",,zoom==>" + zoom);
        if (maxMultiple > 0 && zoom > 0) {
          // The zoom bar is updated on the main handler; the fields are read when the Runnable
          // runs, so a newer reply arriving before then supplies its values.
          BaseApplication.mainHandler.post(new Runnable() {
            @Override
            public void run() {
              zoomView.setCurrentZoom((float) zoom);
              zoomView.setZoomMax(maxMultiple);
              LogUtil.d("hjz2021", "Tab_ZTPcontrolView OnEtsTunnel 202148     zoomView.setZoomMax==>" + maxMultiple +
                  ",, zoomView.setCurrentZoom((float) zoom);==>" + (float) zoom);
            }
          });
        }
      } else if (dpsID == 202149) {
        //回调
        LogUtil.d("hjz2021", "Tab_ZTPcontrolView OnEtsTunnel 202149 data==>" + ets);
      }

    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * Callbacks to the host; each event is delivered only while a listener is set.
   */
  public interface OnZTPControlLinstener {
    /**
     * 云台方向控制
     *
     * @param direction
     */
    void onZTPControl(RockerView.Direction direction);

    /**
     * Called when a joystick gesture begins, before any direction is reported.
     */
    void onZTPStart();

    /**
     * 重置云台角度
     */
    void onResetAngle();

    /**
     * 收藏
     */
    void onCollection();

    /**
     * 变焦
     */
    void onZoom(float zoom);

    /**
     * 定位
     */
    void onGoCollection();

  }

  /**
   * Null until setOnZTPControlLinstener; each call site checks for null, so events before then are
   * dropped.
   */
  private OnZTPControlLinstener mControlLinstener;

  /**
   * Only one listener is held; setting another replaces it.
   */
  public void setOnZTPControlLinstener(OnZTPControlLinstener controlLinstener) {
    this.mControlLinstener = controlLinstener;
  }

}
