package com.dortavio.camera.activity.homepage;
import RENVERA.inface.IMNAPPIDMFace;
import RENVERA.inface.IMNEtsTunnelFace;
import RENVERA.inface.IMNRingFace;
import RENVERA.inface.IMNlowPowerDeviceFace;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import com.dev.config.DevSetInterface;
import com.prilalix.player.tools.AbilityTools;
import com.prilalix.views.Tab_AlarmControlView;
import com.prilalix.views.Tab_CuriseView;
import com.prilalix.views.Tab_DeviceVoice_View;
import com.prilalix.views.Tab_LightView;
import com.prilalix.views.Tab_LocationView;
import com.prilalix.views.Tab_TimeVideoView;
import com.prilalix.views.Tab_TurationStorageView;
import com.prilalix.views.Tab_ZTPControlView;
import com.dortavio.camera.R;
import com.dortavio.camera.activity.adddev.mvp.ap.ApHostpotView;
import com.dortavio.camera.activity.devconfiguration.DurationCloudStrageSettingActivity;
import com.dortavio.camera.base.DevicesBean;
import com.dortavio.camera.fragment.live.LivePopDialogFragment;
import com.dortavio.camera.presenter.viewinface.DevIsOnlineView;
import com.dortavio.camera.presenter.viewinface.DoorWakeUpView;
import com.dortavio.camera.presenter.viewinface.ShakingPrePositionDelView;
import com.dortavio.camera.presenter.viewinface.ShakingPrePositionListView;
import com.dortavio.camera.tools.AuthorityManager;
import com.dortavio.camera.tools.GetTFCardManager;
import com.dortavio.camera.tools.GlobalSignalManager;

/**
 * Live-play screen whose bottom tab bar switches between control panels for one device. The
 * listener interfaces are implemented elsewhere in this class; the part here is the tab switching.
 */
public class LivePlayActivity extends AppCompatActivity implements ShakingPrePositionDelView,
        ShakingPrePositionListView, DevSetInterface.TFStorageCallBack, GetTFCardManager.OnTfCardInfoListener,
        IMNEtsTunnelFace, DevIsOnlineView, DoorWakeUpView, IMNRingFace, LivePopDialogFragment.NoticeDialogListener,
        Tab_TimeVideoView.TimeVideoListener, IMNlowPowerDeviceFace, IMNAPPIDMFace, ApHostpotView,
        GlobalSignalManager.OnGlobalSignalListener, Tab_TurationStorageView.OnTurationClickListener {

    /**
     * Device this screen shows. It must be set before selectTab runs: every branch passes it to
     * AbilityTools, and case 9 also reads its authority.
     */
    private DevicesBean mDevice;
    @BindView(R.id.tv_tab_ptz)
    TextView tvTabPtz;
    @BindView(R.id.tv_tab_location)
    TextView tvTabLocation;
    @BindView(R.id.tv_tab_live_news)
    TextView tvTabLiveNews;
    @BindView(R.id.tv_tab_live_callback)
    TextView tvTabLiveCallback;
    @BindView(R.id.tv_tab_cruise)
    TextView tvTabCruise;
	@BindView(R.id.ztp_control_view)
    Tab_ZTPControlView ztpControlView;
	@BindView(R.id.tab_LocationView)
    Tab_LocationView tabLocationView;
	@BindView(R.id.tab_AlarmControlView)
    Tab_AlarmControlView tabAlarmControlView;
    @BindView(R.id.tab_curiseView)
    Tab_CuriseView tabCurseView;
    @BindView(R.id.tab_time_video_View)
    Tab_TimeVideoView tabTimeVideoView;
    @BindView(R.id.tv_tab_time)
    TextView tvTabTime;
    @BindView(R.id.tab_LightControlView)
    Tab_LightView tabLightView;
    @BindView(R.id.tv_tab_light)
    TextView tvTabLight;
    @BindView(R.id.tv_tab_live_smart)
    TextView tvTabLiveSmart;
    @BindView(R.id.tab_live_view)
    View tabLiveView;
    @BindView(R.id.tv_tab_turation)
    TextView tvTabTuration;
    @BindView(R.id.tab_turation_storage_view)
    Tab_TurationStorageView tabTurationStorageView;
    @BindView(R.id.tab_device_voice_view)
    Tab_DeviceVoice_View tab_deviceVoice_view;


    /**
     * Last tag that reached a case of selectTab, from 1 to 9. A tag outside 1..9 leaves it
     * unchanged. Case 9 sets it to 9 even when it only opens another activity and the panels stay
     * as they were.
     */
    private int mTabTip;

    // Shows the panel of the given tab and highlights its button; the others are reset.
    public void selectTab(int tag) {
        // Hidden up front so that every tab except tab 1 on a device without PTZ leaves the live
        // view hidden. Only the non-PTZ path of case 1 makes it visible again. A tag outside 1..9
        // matches no case, so this line is then the only effect.
        tabLiveView.setVisibility(View.GONE);
        // Tag mapping: 1 PTZ or live, 2 location, 3 news/alarms, 4 playback, 5 smart, 6 cruise, 7
        // time, 8 light, 9 duration storage. In each case the chosen button gets its "_pre" icon
        // and the blue color, and every other button gets its plain icon and the gray color. A new
        // button added here must be reset in every case, or it stays highlighted after another tab
        // is picked.
        switch (tag) {
            case 1:
                mTabTip = 1;
                // Tab 1 has two faces. A PTZ-capable device shows the PTZ control panel. Any other
                // device shows the plain live view instead, with the live icon in place of the PTZ
                // icon.
                if(AbilityTools.isSupportPTZControl(mDevice)){
                    ztpControlView.setVisibility(View.VISIBLE);
                    // Repeats the hide from the top of the method, so this branch still hides the
                    // live view if that first line is ever moved.
                    tabLiveView.setVisibility(View.GONE);
                    tvTabPtz.setCompoundDrawablesRelativeWithIntrinsicBounds(0,
                            R.mipmap.live_tab_btn_ptz_pre, 0, 0);
                }else{
                    tabLiveView.setVisibility(View.VISIBLE);
                    ztpControlView.setVisibility(View.GONE);
                    tvTabPtz.setCompoundDrawablesRelativeWithIntrinsicBounds(0,
                            R.mipmap.live_tab_btn_live_pre, 0, 0);
                }
                tabLocationView.setVisibility(View.GONE);
                tabAlarmControlView.setVisibility(View.GONE);
                tabCurseView.setVisibility(View.GONE);
                tabTimeVideoView.setVisibility(View.GONE);
                tabTurationStorageView.setVisibility(View.GONE);
                tab_deviceVoice_view.setVisibility(View.GONE);
                tvTabPtz.setTextColor(ContextCompat.getColor(this, R.color.style_blue_2_color));
                tvTabLocation.setCompoundDrawablesRelativeWithIntrinsicBounds(0,
                        R.mipmap.live_tab_btn_position, 0, 0);
                tvTabLocation.setTextColor(ContextCompat.getColor(this,
                        R.color.style_gray_2_text_color));
                tvTabLiveNews.setCompoundDrawablesRelativeWithIntrinsicBounds(0,
                        R.mipmap.live_tab_btn_news, 0, 0);
                tvTabLiveNews.setTextColor(ContextCompat.getColor(this,
                        R.color.style_gray_2_text_color));
                tvTabTuration.setCompoundDrawablesRelativeWithIntrinsicBounds(0,
                        R.mipmap.live_tab_btn_duration, 0, 0);
                tvTabTuration.setTextColor(ContextCompat.getColor(this, R.color.style_gray_2_text_color));
                tvTabLiveCallback.setCompoundDrawablesRelativeWithIntrinsicBounds(
                        0, R.mipmap.live_tab_btn_playback, 0, 0);
                tvTabLiveCallback.setTextColor(ContextCompat.getColor(this,
						R.color.style_gray_2_text_color));
                tvTabLiveSmart.setCompoundDrawablesRelativeWithIntrinsicBounds(0,
                        R.mipmap.live_tab_btn_enjoy, 0, 0);
                tvTabLiveSmart.setTextColor(ContextCompat.getColor(this,
						R.color.style_gray_2_text_color));
                tvTabCruise.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.mipmap.live_tab_btn_cruise, 0, 0);
                tvTabCruise.setTextColor(ContextCompat.getColor(this, R.color.style_gray_2_text_color));
                tvTabTime.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.mipmap.live_tab_btn_time, 0, 0);
                tvTabTime.setTextColor(ContextCompat.getColor(this, R.color.style_gray_2_text_color));

                tvTabLight.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.mipmap.live_tab_btn_light, 0, 0);
                tvTabLight.setTextColor(ContextCompat.getColor(this, R.color.style_gray_2_text_color));
                tabLightView.setVisibility(View.GONE);
                // Each branch except tab 8 stops the light panel's state timer, so the timer only
                // runs while the light tab is selected.
                tabLightView.stopStateTimer();
                break;
            case 2:
                mTabTip = 2;
                ztpControlView.setVisibility(View.GONE);
                tabLocationView.setVisibility(View.VISIBLE);
                tabAlarmControlView.setVisibility(View.GONE);
                tabCurseView.setVisibility(View.GONE);
                tabTimeVideoView.setVisibility(View.GONE);
                tabTurationStorageView.setVisibility(View.GONE);
				tab_deviceVoice_view.setVisibility(View.GONE);
                // The unselected PTZ button must keep the same capability-based icon as in case 1.
                // Otherwise a device without PTZ would show a PTZ icon once the user leaves the
                // tab.
                if(AbilityTools.isSupportPTZControl(mDevice)){
                    tvTabPtz.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.mipmap.live_tab_btn_ptz, 0, 0);
                }else{
                    tvTabPtz.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.mipmap.live_tab_btn_live, 0, 0);
                }
                tvTabPtz.setTextColor(ContextCompat.getColor(this, R.color.style_gray_2_text_color));
                tvTabLocation.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.mipmap.live_tab_btn_position_pre, 0, 0);
                tvTabLocation.setTextColor(ContextCompat.getColor(this, R.color.style_blue_2_color));
                tvTabLiveNews.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.mipmap.live_tab_btn_news, 0, 0);
                tvTabLiveNews.setTextColor(ContextCompat.getColor(this, R.color.style_gray_2_text_color));
                tvTabTuration.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.mipmap.live_tab_btn_duration, 0, 0);
                tvTabTuration.setTextColor(ContextCompat.getColor(this, R.color.style_gray_2_text_color));
                tvTabLiveCallback.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.mipmap.live_tab_btn_playback, 0, 0);
                tvTabLiveCallback.setTextColor(ContextCompat.getColor(this, R.color.style_gray_2_text_color));
                tvTabLiveSmart.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.mipmap.live_tab_btn_enjoy, 0, 0);
                tvTabLiveSmart.setTextColor(ContextCompat.getColor(this, R.color.style_gray_2_text_color));
                tvTabCruise.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.mipmap.live_tab_btn_cruise, 0, 0);
                tvTabCruise.setTextColor(ContextCompat.getColor(this, R.color.style_gray_2_text_color));
                tvTabTime.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.mipmap.live_tab_btn_time, 0, 0);
                tvTabTime.setTextColor(ContextCompat.getColor(this, R.color.style_gray_2_text_color));
                tvTabLight.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.mipmap.live_tab_btn_light, 0, 0);
                tvTabLight.setTextColor(ContextCompat.getColor(this, R.color.style_gray_2_text_color));
                tabLightView.setVisibility(View.GONE);
                tabLightView.stopStateTimer();
                break;
            case 3:
                mTabTip = 3;
                ztpControlView.setVisibility(View.GONE);
                tabLocationView.setVisibility(View.GONE);
                tabCurseView.setVisibility(View.GONE);
                tabAlarmControlView.setVisibility(View.VISIBLE);
                tabTimeVideoView.setVisibility(View.GONE);
                tabTurationStorageView.setVisibility(View.GONE);
				tab_deviceVoice_view.setVisibility(View.GONE);
                // Cloud alarms are fetched only while the panel holds none. Selecting this tab
                // again after a load does not reload. An empty result leaves hadAlarms false, so
                // the next visit asks again.
                if(!tabAlarmControlView.hadAlarms()){
                    tabAlarmControlView.getCloudAlarm();
                }
                if(AbilityTools.isSupportPTZControl(mDevice)){
                    tvTabPtz.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.mipmap.live_tab_btn_ptz, 0, 0);
                }else{
                    tvTabPtz.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.mipmap.live_tab_btn_live, 0, 0);
                }
                tvTabPtz.setTextColor(ContextCompat.getColor(this, R.color.style_gray_2_text_color));
                tvTabLocation.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.mipmap.live_tab_btn_position, 0, 0);
                tvTabLocation.setTextColor(ContextCompat.getColor(this, R.color.style_gray_2_text_color));
                tvTabLiveNews.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.mipmap.live_tab_btn_news_pre, 0, 0);
                tvTabLiveNews.setTextColor(ContextCompat.getColor(this, R.color.style_blue_2_color));
                tvTabTuration.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.mipmap.live_tab_btn_duration, 0, 0);
                tvTabTuration.setTextColor(ContextCompat.getColor(this, R.color.style_gray_2_text_color));
                tvTabLiveCallback.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.mipmap.live_tab_btn_playback, 0, 0);
                tvTabLiveCallback.setTextColor(ContextCompat.getColor(this, R.color.style_gray_2_text_color));
                tvTabLiveSmart.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.mipmap.live_tab_btn_enjoy, 0, 0);
                tvTabLiveSmart.setTextColor(ContextCompat.getColor(this, R.color.style_gray_2_text_color));
                tvTabCruise.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.mipmap.live_tab_btn_cruise, 0, 0);
                tvTabCruise.setTextColor(ContextCompat.getColor(this, R.color.style_gray_2_text_color));
                tvTabTime.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.mipmap.live_tab_btn_time, 0, 0);
                tvTabTime.setTextColor(ContextCompat.getColor(this, R.color.style_gray_2_text_color));
                tvTabLight.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.mipmap.live_tab_btn_light, 0, 0);
                tvTabLight.setTextColor(ContextCompat.getColor(this, R.color.style_gray_2_text_color));
                tabLightView.setVisibility(View.GONE);
                tabLightView.stopStateTimer();
                break;
			// Playback hides every panel managed in this method and only moves the highlight. The
			// live view stays hidden from the first line.
			case 4:
                mTabTip = 4;
				ztpControlView.setVisibility(View.GONE);
                tabLocationView.setVisibility(View.GONE);
                tabAlarmControlView.setVisibility(View.GONE);
                tabCurseView.setVisibility(View.GONE);
                tabTimeVideoView.setVisibility(View.GONE);
                tabTurationStorageView.setVisibility(View.GONE);
                tab_deviceVoice_view.setVisibility(View.GONE);
                if(AbilityTools.isSupportPTZControl(mDevice)){
                    tvTabPtz.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.mipmap.live_tab_btn_ptz, 0, 0);
                }else{
                    tvTabPtz.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.mipmap.live_tab_btn_live, 0, 0);
                }
				tvTabPtz.setTextColor(ContextCompat.getColor(this, R.color.style_gray_2_text_color));
                tvTabLocation.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.mipmap.live_tab_btn_position, 0, 0);
                tvTabLocation.setTextColor(ContextCompat.getColor(this, R.color.style_gray_2_text_color));
                tvTabLiveNews.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.mipmap.live_tab_btn_news, 0, 0);
                tvTabLiveNews.setTextColor(ContextCompat.getColor(this, R.color.style_gray_2_text_color));
                tvTabTuration.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.mipmap.live_tab_btn_duration, 0, 0);
                tvTabTuration.setTextColor(ContextCompat.getColor(this, R.color.style_gray_2_text_color));
                tvTabLiveCallback.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.mipmap.live_tab_btn_playback_pre, 0, 0);
                tvTabLiveCallback.setTextColor(ContextCompat.getColor(this, R.color.style_blue_2_color));
                tvTabLiveSmart.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.mipmap.live_tab_btn_enjoy, 0, 0);
				tvTabLiveSmart.setTextColor(ContextCompat.getColor(this, R.color.style_gray_2_text_color));

                tvTabCruise.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.mipmap.live_tab_btn_cruise, 0, 0);
                tvTabCruise.setTextColor(ContextCompat.getColor(this, R.color.style_gray_2_text_color));
                tvTabTime.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.mipmap.live_tab_btn_time, 0, 0);
                tvTabTime.setTextColor(ContextCompat.getColor(this, R.color.style_gray_2_text_color));
                tvTabLight.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.mipmap.live_tab_btn_light, 0, 0);
                tvTabLight.setTextColor(ContextCompat.getColor(this, R.color.style_gray_2_text_color));
				tabLightView.setVisibility(View.GONE);
                tabLightView.stopStateTimer();
				break;
			// Smart tab: like playback, it only moves the highlight and leaves every panel here
			// hidden.
			case 5:
                mTabTip = 5;
				ztpControlView.setVisibility(View.GONE);
                tabLocationView.setVisibility(View.GONE);
                tabAlarmControlView.setVisibility(View.GONE);
                tabCurseView.setVisibility(View.GONE);
                tabTimeVideoView.setVisibility(View.GONE);
                tabTurationStorageView.setVisibility(View.GONE);
                tab_deviceVoice_view.setVisibility(View.GONE);
                if(AbilityTools.isSupportPTZControl(mDevice)){
                    tvTabPtz.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.mipmap.live_tab_btn_ptz, 0, 0);
                }else{
                    tvTabPtz.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.mipmap.live_tab_btn_live, 0, 0);
                }
				tvTabPtz.setTextColor(ContextCompat.getColor(this, R.color.style_gray_2_text_color));
                tvTabLocation.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.mipmap.live_tab_btn_position, 0, 0);
                tvTabLocation.setTextColor(ContextCompat.getColor(this, R.color.style_gray_2_text_color));
                tvTabLiveNews.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.mipmap.live_tab_btn_news, 0, 0);
                tvTabLiveNews.setTextColor(ContextCompat.getColor(this, R.color.style_gray_2_text_color));
                tvTabTuration.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.mipmap.live_tab_btn_duration, 0, 0);
                tvTabTuration.setTextColor(ContextCompat.getColor(this, R.color.style_gray_2_text_color));
                tvTabLiveCallback.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.mipmap.live_tab_btn_playback, 0, 0);
                tvTabLiveCallback.setTextColor(ContextCompat.getColor(this, R.color.style_gray_2_text_color));
                tvTabLiveSmart.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.mipmap.live_tab_btn_enjoy_pre, 0, 0);
				tvTabLiveSmart.setTextColor(ContextCompat.getColor(this, R.color.style_blue_2_color));

                tvTabCruise.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.mipmap.live_tab_btn_cruise, 0, 0);
                tvTabCruise.setTextColor(ContextCompat.getColor(this, R.color.style_gray_2_text_color));
                tvTabTime.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.mipmap.live_tab_btn_time, 0, 0);
                tvTabTime.setTextColor(ContextCompat.getColor(this, R.color.style_gray_2_text_color));
                tvTabLight.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.mipmap.live_tab_btn_light, 0, 0);
                tvTabLight.setTextColor(ContextCompat.getColor(this, R.color.style_gray_2_text_color));
				tabLightView.setVisibility(View.GONE);
                tabLightView.stopStateTimer();
				break;
            case 6:
                mTabTip = 6;
                ztpControlView.setVisibility(View.GONE);
                tabLocationView.setVisibility(View.GONE);
                tabAlarmControlView.setVisibility(View.GONE);
                // Cruise panel is shown without a reload here. Any content it has comes from
                // elsewhere.
                tabCurseView.setVisibility(View.VISIBLE);
                tabTimeVideoView.setVisibility(View.GONE);
                tabTurationStorageView.setVisibility(View.GONE);
				tab_deviceVoice_view.setVisibility(View.GONE);
                if(AbilityTools.isSupportPTZControl(mDevice)){
                    tvTabPtz.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.mipmap.live_tab_btn_ptz, 0, 0);
                }else{
                    tvTabPtz.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.mipmap.live_tab_btn_live, 0, 0);
                }
                tvTabPtz.setTextColor(ContextCompat.getColor(this, R.color.style_gray_2_text_color));
                tvTabLocation.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.mipmap.live_tab_btn_position, 0, 0);
                tvTabLocation.setTextColor(ContextCompat.getColor(this, R.color.style_gray_2_text_color));
                tvTabLiveNews.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.mipmap.live_tab_btn_news, 0, 0);
                tvTabLiveNews.setTextColor(ContextCompat.getColor(this, R.color.style_gray_2_text_color));
                tvTabTuration.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.mipmap.live_tab_btn_duration, 0, 0);
                tvTabTuration.setTextColor(ContextCompat.getColor(this, R.color.style_gray_2_text_color));
                tvTabLiveCallback.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.mipmap.live_tab_btn_playback, 0, 0);
                tvTabLiveCallback.setTextColor(ContextCompat.getColor(this, R.color.style_gray_2_text_color));
                tvTabLiveSmart.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.mipmap.live_tab_btn_enjoy, 0, 0);
                tvTabLiveSmart.setTextColor(ContextCompat.getColor(this, R.color.style_gray_2_text_color));
                tvTabCruise.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.mipmap.live_tab_btn_cruise_pre, 0, 0);
                tvTabCruise.setTextColor(ContextCompat.getColor(this, R.color.style_blue_2_color));
                tvTabTime.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.mipmap.live_tab_btn_time, 0, 0);
                tvTabTime.setTextColor(ContextCompat.getColor(this, R.color.style_gray_2_text_color));
                tvTabLight.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.mipmap.live_tab_btn_light, 0, 0);
                tvTabLight.setTextColor(ContextCompat.getColor(this, R.color.style_gray_2_text_color));
                tabLightView.setVisibility(View.GONE);
                tabLightView.stopStateTimer();
                break;
            case 7:
                mTabTip = 7;
                ztpControlView.setVisibility(View.GONE);
                tabLocationView.setVisibility(View.GONE);
                tabAlarmControlView.setVisibility(View.GONE);
                tabCurseView.setVisibility(View.GONE);
                // Time-video panel is shown without a reload here.
                tabTimeVideoView.setVisibility(View.VISIBLE);
                tabTurationStorageView.setVisibility(View.GONE);
				tab_deviceVoice_view.setVisibility(View.GONE);
                if(AbilityTools.isSupportPTZControl(mDevice)){
                    tvTabPtz.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.mipmap.live_tab_btn_ptz, 0, 0);
                }else{
                    tvTabPtz.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.mipmap.live_tab_btn_live, 0, 0);
                }
                tvTabPtz.setTextColor(ContextCompat.getColor(this, R.color.style_gray_2_text_color));
                tvTabLocation.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.mipmap.live_tab_btn_position, 0, 0);
                tvTabLocation.setTextColor(ContextCompat.getColor(this, R.color.style_gray_2_text_color));
                tvTabLiveNews.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.mipmap.live_tab_btn_news, 0, 0);
                tvTabLiveNews.setTextColor(ContextCompat.getColor(this, R.color.style_gray_2_text_color));
                tvTabTuration.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.mipmap.live_tab_btn_duration, 0, 0);
                tvTabTuration.setTextColor(ContextCompat.getColor(this, R.color.style_gray_2_text_color));
                tvTabLiveCallback.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.mipmap.live_tab_btn_playback, 0, 0);
                tvTabLiveCallback.setTextColor(ContextCompat.getColor(this, R.color.style_gray_2_text_color));
                tvTabLiveSmart.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.mipmap.live_tab_btn_enjoy, 0, 0);
                tvTabLiveSmart.setTextColor(ContextCompat.getColor(this, R.color.style_gray_2_text_color));
                tvTabCruise.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.mipmap.live_tab_btn_cruise, 0, 0);
                tvTabCruise.setTextColor(ContextCompat.getColor(this, R.color.style_gray_2_text_color));
                tvTabTime.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.mipmap.live_tab_btn_time_pre, 0, 0);
                tvTabTime.setTextColor(ContextCompat.getColor(this, R.color.style_blue_2_color));
                tvTabLight.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.mipmap.live_tab_btn_light, 0, 0);
                tvTabLight.setTextColor(ContextCompat.getColor(this, R.color.style_gray_2_text_color));
                tabLightView.setVisibility(View.GONE);
                tabLightView.stopStateTimer();
                break;
            case 8:
                mTabTip = 8;
                ztpControlView.setVisibility(View.GONE);
                tabLocationView.setVisibility(View.GONE);
                tabAlarmControlView.setVisibility(View.GONE);
                tabCurseView.setVisibility(View.GONE);
                tabTimeVideoView.setVisibility(View.GONE);
                tabTurationStorageView.setVisibility(View.GONE);
				tab_deviceVoice_view.setVisibility(View.GONE);
                if(AbilityTools.isSupportPTZControl(mDevice)){
                    tvTabPtz.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.mipmap.live_tab_btn_ptz, 0, 0);
                }else{
                    tvTabPtz.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.mipmap.live_tab_btn_live, 0, 0);
                }
                tvTabPtz.setTextColor(ContextCompat.getColor(this, R.color.style_gray_2_text_color));
                tvTabLocation.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.mipmap.live_tab_btn_position, 0, 0);
                tvTabLocation.setTextColor(ContextCompat.getColor(this, R.color.style_gray_2_text_color));
                tvTabLiveNews.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.mipmap.live_tab_btn_news, 0, 0);
                tvTabLiveNews.setTextColor(ContextCompat.getColor(this, R.color.style_gray_2_text_color));
                tvTabTuration.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.mipmap.live_tab_btn_duration, 0, 0);
                tvTabTuration.setTextColor(ContextCompat.getColor(this, R.color.style_gray_2_text_color));
                tvTabLiveCallback.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.mipmap.live_tab_btn_playback, 0, 0);
                tvTabLiveCallback.setTextColor(ContextCompat.getColor(this, R.color.style_gray_2_text_color));
                tvTabLiveSmart.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.mipmap.live_tab_btn_enjoy, 0, 0);
                tvTabLiveSmart.setTextColor(ContextCompat.getColor(this, R.color.style_gray_2_text_color));
                tvTabCruise.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.mipmap.live_tab_btn_cruise, 0, 0);
                tvTabCruise.setTextColor(ContextCompat.getColor(this, R.color.style_gray_2_text_color));
                tvTabTime.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.mipmap.live_tab_btn_time, 0, 0);


                tvTabTime.setTextColor(ContextCompat.getColor(this, R.color.style_gray_2_text_color));
                tvTabLight.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.mipmap.live_tab_btn_light_pre, 0, 0);
                tvTabLight.setTextColor(ContextCompat.getColor(this, R.color.style_blue_2_color));
                // Shown before the timer starts, so the timer runs only for a visible panel. Every
                // other case stops it again.
                tabLightView.setVisibility(View.VISIBLE);
                // The only place in this method that starts the light state timer.
                tabLightView.startStateTimer();
                break;
			 // Duration storage tab. It behaves in one of two ways, depending on the device and
			 // the user's rights.
			 case 9:
				mTabTip = 9;
				// Stopped before the branch, so the light timer ends on both paths, including the
				// one that opens a new activity and changes no panel.
				tabLightView.stopStateTimer();
				// Inline panel only for a received device whose authority lacks device-config
				// rights. Because && short-circuits, getAuthority is read only for received
				// devices. Owned devices, and received ones that have config rights, go to the
				// settings activity instead.
				if(AbilityTools.isReceivedDevices(mDevice)
						&& !AuthorityManager.hadDeviceConfigAuthority(mDevice.getAuthority())){
					ztpControlView.setVisibility(View.GONE);
					tabLocationView.setVisibility(View.GONE);
					tabAlarmControlView.setVisibility(View.GONE);
					tabCurseView.setVisibility(View.GONE);
					tabTimeVideoView.setVisibility(View.GONE);
                    // Device voice view is hidden here as in every other case. No case of this
                    // method makes it visible.
                    tab_deviceVoice_view.setVisibility(View.GONE);
					tabTurationStorageView.setVisibility(View.VISIBLE);
					// The device is handed over again each time the tab opens, so the panel
					// follows the current mDevice rather than one from an earlier visit.
					tabTurationStorageView.setDeviceInfo(mDevice);
					tvTabTuration.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.mipmap.live_tab_btn_duration_pre, 0, 0);
					tvTabTuration.setTextColor(ContextCompat.getColor(this, R.color.style_blue_2_color));

					// Same capability check as the other tabs, so the PTZ button keeps the icon
					// that case 1 would pick.
					if(AbilityTools.isSupportPTZControl(mDevice)){
						tvTabPtz.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.mipmap.live_tab_btn_ptz, 0, 0);
					}else{
						tvTabPtz.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.mipmap.live_tab_btn_live, 0, 0);
					}
					tvTabPtz.setTextColor(ContextCompat.getColor(this, R.color.style_gray_2_text_color));
					tvTabLocation.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.mipmap.live_tab_btn_position, 0, 0);
					tvTabLocation.setTextColor(ContextCompat.getColor(this, R.color.style_gray_2_text_color));
					tvTabLiveNews.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.mipmap.live_tab_btn_news, 0, 0);
					tvTabLiveNews.setTextColor(ContextCompat.getColor(this, R.color.style_gray_2_text_color));
					tvTabLiveCallback.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.mipmap.live_tab_btn_playback, 0, 0);
					tvTabLiveCallback.setTextColor(ContextCompat.getColor(this, R.color.style_gray_2_text_color));
					tvTabLiveSmart.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.mipmap.live_tab_btn_enjoy, 0, 0);
					tvTabLiveSmart.setTextColor(ContextCompat.getColor(this, R.color.style_gray_2_text_color));
					tvTabCruise.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.mipmap.live_tab_btn_cruise, 0, 0);
					tvTabCruise.setTextColor(ContextCompat.getColor(this, R.color.style_gray_2_text_color));
					tvTabTime.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.mipmap.live_tab_btn_time, 0, 0);
					tvTabTime.setTextColor(ContextCompat.getColor(this, R.color.style_gray_2_text_color));
					tvTabLight.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.mipmap.live_tab_btn_light, 0, 0);
					tvTabLight.setTextColor(ContextCompat.getColor(this, R.color.style_gray_2_text_color));
					// Hidden here, while the timer was already stopped above the branch.
					tabLightView.setVisibility(View.GONE);
				}else{
					// On this path no panel, icon or color changes. The tab that was highlighted
					// before stays highlighted while the settings activity is open, although
					// mTabTip now reads 9.
					Intent intent = new Intent(this, DurationCloudStrageSettingActivity.class);
					// Passed under the key "device"; the receiving activity must read the same
					// key.
					intent.putExtra("device", mDevice);
					startActivity(intent);
				}
                break;
        }
    }
}
