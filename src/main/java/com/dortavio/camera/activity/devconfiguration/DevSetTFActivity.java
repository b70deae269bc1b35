/*
 * Shows a device's storage card. The card state is queried through TFStorageManager, and the page
 * switches between network error, no card, card problem, needs-format and capacity views. After
 * the user confirms in TFFormatDlg, the card is formatted through TFSFormatManager. Record-mode
 * pages are DevNvrTfRecordSetFragment instances: for device type 4, one per channel in a tabbed
 * ViewPager, otherwise a single page in uiContainer. After a successful format the visible pages
 * reset, and the state is queried again either directly or when "format_event" arrives on the
 * EventBus.
 */
package com.dortavio.camera.activity.devconfiguration;

import android.content.Intent;
import android.os.Bundle;
import android.text.format.Formatter;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.dev.config.DevSetInterface;
import com.dev.config.TFSFormatManager;
import com.dev.config.TFStorageManager;
import com.dev.config.bean.DevSetBaseBean;
import com.dev.config.bean.TFStateBean;
import com.dev.config.bean.TFStateConfigBean;
import com.google.android.material.tabs.TabLayout;
import com.prilalix.player.tools.AbilityTools;
import com.prilalix.views.LoadingDialog;
import com.prilalix.views.NoMemoryCardView;
import com.prilalix.views.TFFormatDlg;
import com.dortavio.camera.R;
import com.dortavio.camera.base.BaseActivity;
import com.dortavio.camera.base.DevicesBean;
import com.dortavio.camera.presenter.PointFirmHelper;
import com.dortavio.camera.tools.UMenEventManager;
import com.dortavio.camera.utils.Constants;
import com.dortavio.camera.utils.LogUtil;
import com.dortavio.camera.utils.SharedPreferUtils;
import com.dortavio.camera.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 存储卡设置 (新协议): 卡状态与容量 (TFStorageManager), 格式化 (TFSFormatManager),
 * 录像模式由 DevNvrTfRecordSetFragment 设置; NVR 每个通道一页, 其它设备一页放在 uiContainer
 */
public class DevSetTFActivity extends BaseActivity implements DevSetInterface.TFStorageCallBack,
        DevSetInterface.TFStorageFormatCallBack, TFFormatDlg.OnFormatLinstener, NoMemoryCardView.BuyCloudListener {

    private final String TAG = DevSetTFActivity.class.getSimpleName();

    /**
     * No field in this group is assigned in this class, yet onCreate uses them right after
     * setView, so they have to be bound by then.
     */
    ProgressBar hvSdSize;
    TextView tvSdSize;
    LinearLayout tfSizeLay;
    Button btnFormat;
    RelativeLayout formatLay;
    ProgressBar progressFormat;
    TextView tvShouldFormat;
    TextView tvTotalTitle1;
    LinearLayout rlTotalTitleLay1;
    TextView tvTotalTitle2;
    TextView tvSdSize2;
    ProgressBar hvSdSize2;
    LinearLayout rlTotalTitleLay2;
    LinearLayout llVideoModeLay;
    LinearLayout llMainLay;
    Button btnTryQuery;
    RelativeLayout rlNetErrLay;
    TextView tvMsgTip;
    TextView tvTfcardFormat;
    TabLayout nvrMsgTablayout;
    FrameLayout uiContainer;
    ViewPager nvrMsgPager;
    ImageView ivMsgView;
    NoMemoryCardView rlNoMemoryCardLay;

    private DevicesBean device;
    private String deviceSn;
    private boolean pushClick = false;
    /**
     * True from the format confirmation until a format callback arrives; while it is true the Back
     * key is consumed.
     */
    private boolean isFormat = false;
    /**
     * First card name from the last query that reached Normal, AutoFormat or NeedFormat; the
     * format request targets this name and it stays "" until such a query.
     */
    private String cardName = "";
    private TFStorageManager storageManager;
    private TFSFormatManager formatManager;
    private TFFormatDlg tfFormatDlg;
    private LoadingDialog loadingDialog;
    /**
     * Record pages in channel order, so index i is channel i; RecordPagerAdapter serves its pages
     * straight from this list.
     */
    private final List<DevNvrTfRecordSetFragment> mFrameList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setView(R.layout.activity_nvr_tf_card_info);
        setTvTitle(getString(R.string.set_stoge));
        loadingDialog = new LoadingDialog(this).setTimeOut(15000);
        tfFormatDlg = new TFFormatDlg(this);
        tfFormatDlg.setOnFormatLinstener(this);
        storageManager = new TFStorageManager(this);
        formatManager = new TFSFormatManager(this);
        // Registered here and unregistered in onDestroy, so onFormatEvent only receives events
        // while the screen exists.
        EventBus.getDefault().register(this);

        device = (DevicesBean) getIntent().getSerializableExtra("device");
        pushClick = getIntent().getBooleanExtra("push_click", false);
        if (device == null) {
            // 推送进入而无设备信息时, 取待格式化记录里的序列号与类型
            device = new DevicesBean();
            // Falls back to the serial number and type saved under tf_card_waiting_for_formatting,
            // with type "1" if none was saved; Integer.valueOf throws if the saved type is not a
            // number.
            device.setSn(SharedPreferUtils.read("tf_card_waiting_for_formatting", "tf_card_format_sn", ""));
            device.setType(Integer.valueOf(SharedPreferUtils.read("tf_card_waiting_for_formatting",
                    "tf_card_format_sn_devtype", "1")));
        }
        deviceSn = device.getSn();
        // Both capacity bars consume every touch event.
        hvSdSize.setOnTouchListener((v, event) -> true);
        hvSdSize2.setOnTouchListener((v, event) -> true);
        rlNoMemoryCardLay.setOnBuyCloudListener(this);
        // Pages are built once here; each later queryTFState only refreshes the card views.
        initRecordPages();
        queryTFState();
    }

    /**
     * 录像模式页: NVR 每通道一页 (Tab + ViewPager), 单机一页放在 uiContainer
     */
    private void initRecordPages() {
        // Type 4 gets one page per channel; e.g. 3 channels give three fixed tabs, while 5 or more
        // switch the tab bar to scrolling.
        if (device.getType() == 4) {
            List<String> titles = new ArrayList<>();
            for (int i = 0; i < device.getChannels(); i++) {
                mFrameList.add(DevNvrTfRecordSetFragment.newInstance(device, i));
                // Tab titles use one-based channel numbers while the fragments get the zero-based
                // index.
                titles.add(String.format(Locale.CHINA, getString(R.string.set_channel_no_name), (i + 1)));
            }
            uiContainer.setVisibility(View.GONE);
            nvrMsgPager.setAdapter(new RecordPagerAdapter(getSupportFragmentManager(), titles));
            nvrMsgTablayout.setupWithViewPager(nvrMsgPager);
            nvrMsgTablayout.setTabMode(device.getChannels() < 5 ? TabLayout.MODE_FIXED : TabLayout.MODE_SCROLLABLE);
        } else {
            nvrMsgTablayout.setVisibility(View.GONE);
            nvrMsgPager.setVisibility(View.GONE);
            DevNvrTfRecordSetFragment fragment = DevNvrTfRecordSetFragment.newInstance(device, 0);
            mFrameList.add(fragment);
            // Other devices get one channel-0 page placed straight into ui_container;
            // commitAllowingStateLoss still commits if state was already saved.
            getSupportFragmentManager().beginTransaction().replace(R.id.ui_container, fragment).commitAllowingStateLoss();
        }
    }

    private void queryTFState() {
        // Hides the main, error and no-card views until onGetTFStateConfigCallBack picks one.
        tvSdSize.setText(getString(R.string.being_queried));
        llMainLay.setVisibility(View.GONE);
        rlNetErrLay.setVisibility(View.GONE);
        rlNoMemoryCardLay.setVisibility(View.GONE);
        loadingDialog.show();
        storageManager.getTFStateConfig(deviceSn);
    }

    @Override
    public void onGetTFStateCallBack(TFStateBean pBean) {
    }

    @Override
    public void onGetTFStateConfigCallBack(TFStateConfigBean pBean) {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        LogUtil.i(TAG, "onGetTFStateConfigCallBack : " + (pBean == null ? null : pBean.isResult()));
        // A null bean, a failed result or missing params all show the network error page, while an
        // empty list shows the no-card page.
        if (pBean == null || !pBean.isResult() || pBean.getParams() == null) {
            showState("TimeOut", null);
            return;
        }
        List<TFStateConfigBean.ParamsBean> params = pBean.getParams();
        if (params.size() == 0) {
            showState("NULL", null);
            return;
        }
        // The first entry's state decides the whole page; the full list is passed on for the
        // capacity rows.
        showState(params.get(0).getState(), params);
    }

    /**
     * 按卡状态显示页面 (与老协议页同样的状态名)
     */
    private void showState(String state, List<TFStateConfigBean.ParamsBean> params) {
        // Each display first marks this serial number as "NO"; only the NeedFormat branch writes
        // "YES" back.
        SharedPreferUtils.write("tf_card_waiting_for_formatting", deviceSn, "NO");
        // The result of AbilityTools.isFourGEnable is passed to the no-card view in the missing,
        // reinsert and unsupported branches.
        boolean hideBuy = AbilityTools.isFourGEnable(device);
        // Defaults before branching: the should-format note hidden and the size row shown; only
        // NeedFormat reverses both.
        tvShouldFormat.setVisibility(View.GONE);
        tfSizeLay.setVisibility(View.VISIBLE);
        if ("TimeOut".equals(state)) {
            llMainLay.setVisibility(View.GONE);
            rlNetErrLay.setVisibility(View.VISIBLE);
            tvMsgTip.setText(getString(R.string.net_err_and_try));
        } else if ("NULL".equals(state)) {
            llMainLay.setVisibility(View.GONE);
            rlNoMemoryCardLay.setVisibility(View.VISIBLE);
            tvMsgTip.setText(getString(R.string.tv_not_memory_card));
            rlNoMemoryCardLay.showNoMemoryCard(hideBuy);
        } else if ("Reinsert".equals(state)) {
            llMainLay.setVisibility(View.GONE);
            rlNoMemoryCardLay.setVisibility(View.VISIBLE);
            tvMsgTip.setText(getString(R.string.tv_card_not_plugged_in));
            rlNoMemoryCardLay.showMemoryCardException(hideBuy);
        } else if ("Normal".equals(state) || "AutoFormat".equals(state)) {
            llMainLay.setVisibility(View.VISIBLE);
            // AutoFormat shows the same capacity page as Normal but hides the format controls.
            formatLay.setVisibility("AutoFormat".equals(state) ? View.GONE : View.VISIBLE);
            showCapacity(params);
        } else if ("NeedFormat".equals(state)) {
            SharedPreferUtils.write("tf_card_waiting_for_formatting", deviceSn, "YES");
            llMainLay.setVisibility(View.VISIBLE);
            formatLay.setVisibility(View.VISIBLE);
            tvShouldFormat.setVisibility(View.VISIBLE);
            tfSizeLay.setVisibility(View.GONE);
            // params is never null here, because only the config callback passes NeedFormat, and
            // it always passes its list.
            cardName = params.get(0).getName();
        } else {
            llMainLay.setVisibility(View.GONE);
            rlNoMemoryCardLay.setVisibility(View.VISIBLE);
            tvMsgTip.setText(getString(R.string.tv_unsupported_memory_card));
            rlNoMemoryCardLay.showMemoryCardException(hideBuy);
        }
    }

    /**
     * 容量: 每张卡 (分区) 一行, 两个以上时显示第二行
     */
    private void showCapacity(List<TFStateConfigBean.ParamsBean> params) {
        TFStateConfigBean.ParamsBean first = params.get(0);
        cardName = first.getName();
        setCapacity(first, tvSdSize, hvSdSize);
        btnFormat.setEnabled(true);
        // A second entry gets its own row and retitles the first; entries after the second are not
        // shown.
        if (params.size() > 1) {
            tvTotalTitle1.setText(getString(R.string.capacity_video_tv));
            rlTotalTitleLay2.setVisibility(View.VISIBLE);
            setCapacity(params.get(1), tvSdSize2, hvSdSize2);
        } else {
            rlTotalTitleLay2.setVisibility(View.GONE);
        }
    }

    private void setCapacity(TFStateConfigBean.ParamsBean bean, TextView tvSize, ProgressBar bar) {
        long total = bean.getTotal();
        // Used is total minus free, and the percent uses integer division; e.g. total 32000 and
        // free 8000 give 24000 used and progress 75. A total of 0 or less shows 0 instead of
        // dividing by zero.
        long used = total - bean.getFree();
        tvSize.setText(Formatter.formatFileSize(this, used) + "/" + Formatter.formatFileSize(this, total));
        bar.setMax(100);
        bar.setProgress(total > 0 ? (int) (used * 100 / total) : 0);
    }

    /**
     * Dispatches only by view id; views with any other id do nothing.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_format:
                UMenEventManager.setClickSetDeviceFormat(this);
                tfFormatDlg.show();
                break;
            case R.id.btn_try_query:
                queryTFState();
                break;
        }
    }

    /**
     * 确认格式化
     */
    @Override
    public void OnClickOK() {
        isFormat = true;
        // The format button gives way to a progress bar until one of the format callbacks restores
        // it.
        btnFormat.setVisibility(View.GONE);
        progressFormat.setVisibility(View.VISIBLE);
        PointFirmHelper.setFormatPointData(deviceSn);
        formatManager.setTFStorageFormatting(deviceSn, cardName, 0);
    }

    @Override
    public void onTFStorageFormatCallBack(DevSetBaseBean pBean) {
        isFormat = false;
        btnFormat.setVisibility(View.VISIBLE);
        progressFormat.setVisibility(View.GONE);
        if (pBean.isResult()) {
            ToastUtils.MyToastCenter(getString(R.string.format_tf_suc));
            // 格式化后录像模式恢复默认 (全天录像, 只对已显示的页); 单机设置完成后发 "format_event" 再查卡
            for (DevNvrTfRecordSetFragment fragment : mFrameList) {
                // Pages whose view was never created, such as ViewPager tabs not yet reached, are
                // skipped.
                if (fragment.getView() != null) {
                    fragment.setAlarmRecordAndFormat();
                }
            }
            // Queries directly for NVR devices or when the single page could not reset; otherwise
            // a later "format_event" triggers the query.
            if (device.getType() == 4 || mFrameList.isEmpty() || mFrameList.get(0).getView() == null) {
                queryTFState();
            }
        } else {
            ToastUtils.MyToastCenter(getString(R.string.format_tf_failed));
        }
    }

    @Override
    public void onTFStorageFormatBackErr() {
        isFormat = false;
        btnFormat.setVisibility(View.VISIBLE);
        progressFormat.setVisibility(View.GONE);
        ToastUtils.MyToastCenter(getString(R.string.format_tf_failed));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFormatEvent(String event) {
        // Any other string posted on the default bus is ignored.
        if ("format_event".equals(event)) {
            queryTFState();
        }
    }

    @Override
    public void onBuyCloudStorage() {
        Intent intent = new Intent(this, DevSetCloudActivity.class);
        intent.putExtra("deviceData", device);
        // Request code 8081 makes onActivityResult query the card again when the cloud screen
        // closes, whatever its result.
        startActivityForResult(intent, 8081);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 8081) {
            queryTFState();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // While a format is running, Back only shows a toast and is consumed.
        if (keyCode == KeyEvent.KEYCODE_BACK && isFormat) {
            ToastUtils.MyToastCenter(getString(R.string.formating_tf_suc));
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onStop() {
        super.onStop();
        Constants.ISCLICK = true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register in onCreate; both managers are released after it.
        EventBus.getDefault().unregister(this);
        storageManager.onRelease();
        formatManager.onRelease();
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    /**
     * Serves pages from mFrameList and titles by the same position, so both lists need the same
     * length and order; getItem is called only for positions the FragmentManager does not already
     * hold.
     */
    private class RecordPagerAdapter extends FragmentPagerAdapter {
        private final List<String> titles;

        RecordPagerAdapter(FragmentManager fm, List<String> titles) {
            super(fm);
            this.titles = titles;
        }

        @Override
        public DevNvrTfRecordSetFragment getItem(int position) {
            return mFrameList.get(position);
        }

        @Override
        public int getCount() {
            return mFrameList.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles.get(position);
        }
    }
}
