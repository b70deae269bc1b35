/*
 * Shows one swipeable page per NVR channel, each a NvrNotificationsSetFragment with a tab titled
 * by channel number. The device comes from the intent, and the pages are built from its channel
 * count. The activity asks ConfigManager for the remote device state of that serial number, both
 * at start and on each RefreshNvrIpcExistEvent. The tunnel reply with id 4004 is parsed into
 * per-channel beans, and each channel's fragment is marked as present or as absent or unsupported.
 * The activity registers as a tunnel listener and an EventBus subscriber while alive and
 * unregisters both in onDestroy.
 */
package com.dortavio.camera.activity.devconfiguration;

import RENVERA.MNEtsTtunelProcessor;
import RENVERA.inface.IMNEtsTunnelFace;

import android.os.Bundle;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.prilalix.player.tools.AbilityTools;
import com.prilalix.views.LoadingDialog;
import com.dortavio.camera.R;
import com.dortavio.camera.base.BaseActivity;
import com.dortavio.camera.base.DevicesBean;
import com.dortavio.camera.bean.NvrIpcStateBean;
import com.dortavio.camera.event.RefreshNvrIpcExistEvent;
import com.dortavio.camera.fragment.NvrNotificationsSetFragment;
import com.dortavio.camera.tools.ConfigManager;
import com.dortavio.camera.utils.Constants;
import com.dortavio.camera.utils.LogUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class DevNvrNotificationsSetAcctivity extends BaseActivity implements IMNEtsTunnelFace {

    /**
     * Log tag used by the refresh handler.
     */
    private String TAG = DevNvrNotificationsSetAcctivity.class.getSimpleName();

    @BindView(R.id.nvr_msg_pager)
    ViewPager nvrMsgPager;
    @BindView(R.id.nvr_msg_tablayout)
    TabLayout nvrMsgTablayout;

    /**
     * The titles and fragments are parallel lists: index i in both is channel i, and OnEtsTunnel
     * indexes mFrameList by channel id.
     */
    private List<String> mPageTitles = new ArrayList<>();
    private List<NvrNotificationsSetFragment> mFrameList = new ArrayList<>();
    private DevicesBean mdevice;
    private MyFragmentAdapter mAdapter;
    private LoadingDialog loadingDialog;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setView(R.layout.acctivity_dev_nvr_notifications_set);
        setTvTitle(getString(R.string.tv_Message_Notifications));
        // Registering before initDatas sends the first request lets the reply reach OnEtsTunnel.
        MNEtsTtunelProcessor.getInstance().register(this);
        // The "device" extra must be present, since initDatas reads its channel count right away.
        mdevice = (DevicesBean) getIntent().getSerializableExtra("device");
        AbilityTools.isNewProtocol(mdevice, true);
        loadingDialog = new LoadingDialog(this);
        initDatas();

        // Subscribing after mdevice and loadingDialog are set keeps onRefreshNvrIpcExist from
        // reading them unset.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes both listeners so no tunnel reply or event reaches this destroyed activity.
        MNEtsTtunelProcessor.getInstance().unregister(this);
        EventBus.getDefault().unregister(this);

        if(loadingDialog!=null)
            loadingDialog.dismiss();
    }

    /**
     * Builds one fragment and title per channel, wires the pager, tabs and page listener, then
     * sends the first state request.
     */
    private void initDatas() {
        for (int i = 0; i < mdevice.getChannels(); i++) {
            NvrNotificationsSetFragment fragment = NvrNotificationsSetFragment.newInstance(mdevice,i);
            mFrameList.add(fragment);
            // Titles count from 1, so channel index 0 gives "1" in the set_channel_no_name format.
            String title = String.format(Locale.CHINA,getString(R.string.set_channel_no_name),(i+1));
            mPageTitles.add(title);
        }
        // The adapter copies both lists, so fragments added to mFrameList later would not appear
        // as pages.
        mAdapter = new MyFragmentAdapter(getSupportFragmentManager(), mPageTitles, mFrameList);

        nvrMsgPager.setAdapter(mAdapter);

        nvrMsgTablayout.setupWithViewPager(nvrMsgPager);

        // A 4-channel device gets fixed tabs that share the width, and an 8-channel one gets
        // scrollable tabs.
        if (mdevice.getChannels() < 5) {
            nvrMsgTablayout.setTabMode(TabLayout.MODE_FIXED);
        } else {
            nvrMsgTablayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        }

        //设置初始启动页面
        nvrMsgPager.setCurrentItem(0);

        //设置页面滑动监听
        nvrMsgPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                LogUtil.i("addOnPageChangeListener", "onPageSelected position : " + position);
                // Page position equals channel index because pages were added in channel order.
                NvrNotificationsSetFragment fragment = mFrameList.get(position);
                fragment.onRefresh();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // The first request shows no loading dialog; only refresh events show it.
        ConfigManager.getRemoteDevice(mdevice.getSn());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshNvrIpcExist(RefreshNvrIpcExistEvent event){
        LogUtil.i(TAG,"==== onRefreshNvrIpcExist ====");
        // The dialog stays up until a 4004 reply dismisses it.
        if(loadingDialog!=null)
            loadingDialog.show();
        ConfigManager.getRemoteDevice(mdevice.getSn());
    }

    @Override
    public void OnEtsTunnel(String sn, String reply, int status) {
        // Work on the fragments and the dialog is posted to the UI thread.
        runOnUiThread(()->{
            try {
                JSONObject jsonObject = new JSONObject(reply);
                // A reply without an "id" field throws JSONException and is only logged below.
                int id = jsonObject.getInt("id");
                // 4004: reply with the remote device states of the NVR channels
                if(id == 4004){
                    if(loadingDialog!=null)
                        loadingDialog.dismiss();
                    ArrayList<NvrIpcStateBean> beans = NvrIpcStateBean.converRemoteJson(reply,mdevice.getChannels());
                    if(beans==null || beans.size()==0)
                        return;
                    for(NvrIpcStateBean bean :beans){
                        int channelid = bean.getChannelId();
                        // A channel counts as present only when it is enabled and its net login
                        // value is non-zero; for example, enabled with net login 0 is marked
                        // absent.
                        if(bean.isEnable() && bean.getNetLogin()!=0){
                            // The channel id is used directly as a list index, so it must lie
                            // between 0 and the channel count minus 1.
                            mFrameList.get(channelid).setDeviceIsExist();
                        }else{
                            mFrameList.get(channelid).setDeviceNotExistOrUnsupport();
                        }
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        });
    }

    /**
     * Pager adapter that serves the fragments and titles in the order they were passed in.
     */
    public class MyFragmentAdapter extends FragmentPagerAdapter {
        private List<String> lmPageTitles = new ArrayList<>();
        private List<NvrNotificationsSetFragment> lmFrameList = new ArrayList<>();

        public MyFragmentAdapter(FragmentManager fm, List<String> pageTitles,  List<NvrNotificationsSetFragment> frameList){
            super(fm);
            lmPageTitles.clear();
            lmFrameList.clear();
            // Copies the caller's lists into the adapter's own.
            lmPageTitles.addAll(pageTitles);
            lmFrameList.addAll(frameList);
        }

        @Override
        public NvrNotificationsSetFragment getItem(int position) {
            return lmFrameList.get(position);
        }

        @Override
        public int getCount() {
            return lmFrameList.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return lmPageTitles.get(position);
        }
    }


    @Override
    protected void onStop() {
        super.onStop();
        // Sets the shared click flag each time the activity stops.
        Constants.ISCLICK = true;
    }
}
