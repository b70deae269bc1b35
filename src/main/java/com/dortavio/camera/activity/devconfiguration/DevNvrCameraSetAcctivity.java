/*
 * Shows NVR settings as tabbed pages, one page for the recorder itself followed by one page per
 * channel, each an NvrCameraSetFragment. initDatas builds the pages and asks ConfigManager for the
 * remote devices. The replies arrive through the tunnel in OnEtsTunnel, which marks each channel
 * page as having a device or not. A RefreshNvrIpcExistEvent on EventBus repeats the query behind a
 * loading dialog. The EventBus and tunnel registrations made in onCreate are undone in onDestroy.
 */
package com.dortavio.camera.activity.devconfiguration;

import RENVERA.MNEtsTtunelProcessor;
import RENVERA.inface.IMNEtsTunnelFace;

import android.content.Intent;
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
import com.dortavio.camera.fragment.NvrCameraSetFragment;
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

public class DevNvrCameraSetAcctivity extends BaseActivity implements IMNEtsTunnelFace {
    private String TAG = "DevNvrCameraSetAcctivity";
    @BindView(R.id.nvr_msg_pager)
    ViewPager nvrMsgPager;
    @BindView(R.id.nvr_msg_tablayout)
    TabLayout nvrMsgTablayout;
    DevicesBean mdevice;
    private MyFragmentAdapter mAdapter;
    private List<String> mPageTitles = new ArrayList<String>();
    private List<NvrCameraSetFragment> mFrameList = new ArrayList<NvrCameraSetFragment>();

    /**
     * Static handle to the live activity, set in onCreate and cleared to null in onDestroy.
     */
    public static DevNvrCameraSetAcctivity instance = null;
    private LoadingDialog loadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setView(R.layout.acctivity_dev_nvr_notifications_set);
        setTvTitle(getString(R.string.tv_nvr_settings));

        Intent intent = getIntent();
        // The device bean must be in the intent, because initDatas reads its channel count and
        // serial without a null check.
        mdevice = (DevicesBean) intent.getSerializableExtra("devicesBean");
        AbilityTools.isNewProtocol(mdevice, true);

        instance = this;
        loadingDialog = new LoadingDialog(this);
        EventBus.getDefault().register(this);
        MNEtsTtunelProcessor.getInstance().register(this);

        initDatas();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        MNEtsTtunelProcessor.getInstance().unregister(this);
        instance = null;
    }

    private void initDatas() {
        // Starting at -1 puts the recorder page before the channels, so 4 channels make 5 pages:
        // index -1 at position 0 and channel i at position i + 1.
        for (int i = -1; i < mdevice.getChannels(); i++) {
            NvrCameraSetFragment tempFragment = NvrCameraSetFragment.newInstance(mdevice, i);
            mFrameList.add(tempFragment);
            if (i == -1) {
                String text = getString(R.string.set_nvr_set);
                mPageTitles.add(text);
            } else {
                String text = getString(R.string.set_channel_no_name);
                // Channel titles count from 1, so channel 0 is shown with number 1.
                String title = String.format(Locale.CHINA, text, i + 1);
                mPageTitles.add(title);
            }
        }

        mAdapter = new MyFragmentAdapter(getSupportFragmentManager(), mPageTitles, mFrameList);
        nvrMsgPager.setAdapter(mAdapter);

        nvrMsgTablayout.setupWithViewPager(nvrMsgPager);

        // Up to 4 channels (5 tabs) use fixed-width tabs; more channels make the tab strip
        // scrollable.
        if (mdevice.getChannels() < 5) {
            nvrMsgTablayout.setTabMode(TabLayout.MODE_FIXED);
        } else {
            nvrMsgTablayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        }

        nvrMsgPager.setCurrentItem(0);

        // Starts the remote-device query; the reply comes back through OnEtsTunnel.
        ConfigManager.getRemoteDevice(mdevice.getSn());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshNvrIpcExist(RefreshNvrIpcExistEvent event) {
        LogUtil.i(TAG, "==== onRefreshNvrIpcExist ====");

        if (loadingDialog != null) {
            loadingDialog.show();
        }

        ConfigManager.getRemoteDevice(mdevice.getSn());
    }

    @Override
    public void OnEtsTunnel(String sn, final String json, int type) {
        runOnUiThread(() -> {
            try {
                JSONObject dataJson = new JSONObject(json);
                int id = dataJson.getInt("id");//返回是查询还是设置
                if (id == 4004) {//查询
                    if (loadingDialog != null) {
                        loadingDialog.dismiss();
                    }

                    // A null or empty list leaves every page unchanged; channel ids are expected
                    // in 0 to channels-1, matching pages 1 to channels.
                    ArrayList<NvrIpcStateBean> rlist = NvrIpcStateBean.converRemoteJson(json, mdevice.getChannels());
                    if (rlist != null && rlist.size() != 0) {
                        for (NvrIpcStateBean recBean : rlist) {
                            int index = recBean.getChannelId();

                            // page 0 is the NVR itself, channel pages follow
                            if (recBean.isEnable() && recBean.getNetLogin() != 0) {
                                mFrameList.get(index + 1).setDeviceIsExist();
                            } else {
                                mFrameList.get(index + 1).setDeviceNotExistOrUnsupport();
                            }
                        }
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        });

    }

    /**
     * Copies the given titles and fragments into its own lists, so the pages are fixed at
     * construction; both lists must have the same length and order.
     */
    public class MyFragmentAdapter extends FragmentPagerAdapter {
        private List<String> lmPageTitles = new ArrayList<String>();
        private List<NvrCameraSetFragment> lmFrameList = new ArrayList<NvrCameraSetFragment>();

        public MyFragmentAdapter(FragmentManager fm, List<String> titleList, List<NvrCameraSetFragment> frameList) {
            super(fm);
            lmPageTitles.clear();
            lmFrameList.clear();
            lmPageTitles.addAll(titleList);
            lmFrameList.addAll(frameList);
        }

        @Override
        public NvrCameraSetFragment getItem(int position) {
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
        // Resets the shared Constants.ISCLICK flag to true whenever this screen stops.
        super.onStop();
        Constants.ISCLICK = true;
    }
}
