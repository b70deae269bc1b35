/*
 * Shows an air sensor device's current readings and its day and week history. The pager has one
 * page per reading group: particulate (type 1), temperature with humidity (types 2 and 3) and
 * formaldehyde (type 4). onCreate first runs initBaseData, which reads the device from the intent,
 * scales each point's stored value, chooses the pages and builds the chart managers, timer and
 * helpers. It then runs initLoadData, which starts the two history queries, a live point request
 * and the repeating timer. Replies come back through the callback interfaces and update the shared
 * value fields, fragments and charts, matched through map from point type to point ID. The
 * selected page sets senTypeTip, which decides which charts are visible and which fragment's tip
 * callbacks may replace the scrolling tip text.
 */
package com.dortavio.camera.activity.homepage;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.dev.config.DevSetInterface;
import com.dev.config.SensorManager;
import com.dev.config.bean.SensorPointBean;
import com.google.gson.Gson;
import com.prilalix.views.VerticalTextview;
import com.torvera.reactlib.ReactMainSettingsActivity;
import com.dortavio.camera.R;
import com.dortavio.camera.activity.sensor.LineChart;
import com.dortavio.camera.activity.sensor.LineChartManager;
import com.dortavio.camera.activity.sensor.SensorQuestActivity;
import com.dortavio.camera.activity.sensor.SensorUtils;
import com.dortavio.camera.adapter.FragmentPageAdapter;
import com.dortavio.camera.base.BaseActivity;
import com.dortavio.camera.base.DevicesBean;
import com.dortavio.camera.bean.SensorHistoryBean;
import com.dortavio.camera.fragment.sensor.PmFragment;
import com.dortavio.camera.fragment.sensor.TemperatureFragment;
import com.dortavio.camera.presenter.SensorHistoryHelper;
import com.dortavio.camera.presenter.ShareWatchTimeHelper;
import com.dortavio.camera.presenter.viewinface.SensorHistoryView;
import com.dortavio.camera.presenter.viewinface.ShareWatchTimeView;
import com.dortavio.camera.utils.Constants;
import com.dortavio.camera.utils.DateUtil;
import com.dortavio.camera.utils.LocalVariable;
import com.dortavio.camera.utils.LogUtil;
import com.dortavio.camera.widget.MTimerTask;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

/**
 * 传感器页面
 */
public class SensorActivity extends BaseActivity implements BaseActivity.OnRightTitleItemClickListener, PmFragment.PmCallBackTipListener, PmFragment.QCallBackTipListener, DevSetInterface.GetSensorPointsCallBack, TemperatureFragment.WSCallBackTipListener, SensorHistoryView, MTimerTask.OnTimerListener, ShareWatchTimeView {
    /**
     * pmFragment and formaldehydeFragment are both PmFragment instances, told apart by the
     * pointType argument set in initOne or initThree. Any of the three fields stays null when the
     * device's point types give it no page.
     */
    private PmFragment pmFragment;
    private TemperatureFragment temperatureFragment;
    private PmFragment formaldehydeFragment;

    @BindView(R.id.view_pager)
    ViewPager mViewPager;
    @BindView(R.id.vcal_tv)
    VerticalTextview vcalTv;
    @BindView(R.id.sen_day)
    TextView senDay;
    @BindView(R.id.sen_zhou)
    TextView senZhou;
    @BindView(R.id.sen_w_data)
    LinearLayout senWData;
    @BindView(R.id.sen_w_day)
    TextView senWDay;
    @BindView(R.id.sen_w_zhou)
    TextView senWZhou;
    @BindView(R.id.sen_z_data)
    LinearLayout senZData;
    @BindView(R.id.sensor_quest)
    TextView sensorQuest;
    @BindView(R.id.chartZhou)
    LineChart chartZhou;
    @BindView(R.id.chartpmDay)
    LineChart chartpmDay;
    @BindView(R.id.chartwdZhou)
    LineChart chartwdZhou;
    @BindView(R.id.chartwdDay)
    LineChart chartwdDay;
    @BindView(R.id.chartqZhou)
    LineChart chartqZhou;
    @BindView(R.id.chartqDay)
    LineChart chartqDay;
    @BindView(R.id.chartsDay)
    LineChart chartsdDay;
    @BindView(R.id.chartsZhou)
    LineChart chartsdZhou;

    FragmentPageAdapter fragmentPageAdapter;
    /**
     * initBaseData fills this list and FragmentPageAdapter reads it, so a page's index here is its
     * pager position.
     */
    private List<Fragment> mFragmentList = new ArrayList<>();  //存放fragment信息
    /**
     * Index of the page shown first. initPager applies it after the pager has laid out its pages.
     */
    int selected = 0;
    /**
     * llWTip is the row of humidity day/week buttons. setSelected makes it visible only for the
     * temperature page, and chartsdDay copies its visibility.
     */
    @BindView(R.id.ll_w_tip)
    LinearLayout llWTip;
    @BindView(R.id.sensor_query)
    TextView sensorQuery;
    private ArrayList<String> titleList = new ArrayList<>();
    /**
     * Reading group of the visible page: 0 particulate, 1 temperature and humidity, 2
     * formaldehyde. It picks the chart in setDayUI and setWeekUI, is passed to
     * SensorQuestActivity, and gates the three tip callbacks.
     */
    private int senTypeTip = 0;
    private SensorManager sensorManager;
    /**
     * Current readings after scaling. -500000, the same value as tipNone, marks a point that had
     * no stored value. For example, a raw "235" with multiple 1 becomes 235 / 10^1 = 23.5.
     */
    float pmValue = -500000;
    float temperatureValue = -500000;
    float humidityValue = -500000;
    float formaldehydeValue = -500000;

    private DevicesBean mDevice;

    /**
     * There is one manager per chart. The Day managers draw the single-line day history and the
     * Zhou managers draw the three-line week history.
     */
    private LineChartManager lineChartManagerPmDay;
    private LineChartManager lineChartManagerPmZhou;
    private LineChartManager lineChartManagerWdDay;
    private LineChartManager lineChartManagerQqDay;
    private LineChartManager lineChartManagerSdDay;
    private LineChartManager lineChartManagerWdZhou;
    private LineChartManager lineChartManagerQqZhou;
    private LineChartManager lineChartManagerSdZhou;
    private SensorHistoryHelper sensorHistoryHelper;

    /**
     * Holds every point ID from the device's iot_points, in list order and whatever its type. Both
     * history queries ask for exactly these IDs.
     */
    ArrayList<String> idsList = new ArrayList<>();
    /**
     * Created in initBaseData with this activity as listener, so each tick after initLoadData
     * starts it calls OnTimerRun.
     */
    MTimerTask mTimerTask;
    /**
     * Gets one entry per iot point with duplicates kept, so its size counts points, not distinct
     * types.
     */
    List<Integer> sensorTypeList = new ArrayList<>();
    /**
     * pmMultiple, temperatureMultiple, humidityMultiple and formaldehydeMultiple are the decimal
     * exponents for types 1 to 4; a raw reading is divided by 10 to that power.
     */
    int pmMultiple;
    int temperatureMultiple;
    int humidityMultiple;
    int formaldehydeMultiple;
    /**
     * Query bounds as millisecond timestamps. They are set at the end of initBaseData, before
     * initLoadData reads them.
     */
    private long startDayTime;
    private long endDayTime;
    private long endZhouTime;
    private long startZhouTime;
    private ShareWatchTimeHelper watchTimeHelper;
    /**
     * Maps point type (1 to 4) to point ID. A type the device lacks has no key, so get returns
     * null, and every lookup below checks for null before comparing.
     */
    HashMap<Integer, String> map = new HashMap<>();
    /**
     * Sentinel stored in a value field when a point's value string is null or empty.
     */
    int tipNone = -500000;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The home card's tap cleared ISCLICK on its way here; the page's help taps need it set.
        Constants.ISCLICK = true;
        setView(R.layout.activty_sensor_dev);
        setTvTitle(getString(R.string.sensor_tip));
        setRight(R.mipmap.nav_btn_set);
        setRightClickListener(this);
        // initBaseData must run first. It creates sensorHistoryHelper, mTimerTask, watchTimeHelper
        // and sensorManager, and it fills idsList, map and the time bounds that initLoadData uses.
        initBaseData();
        initLoadData();
    }

    /**
     * The green, yellow and blue fades, in that order. Every week chart gets the same array as
     * fills for its three lines.
     */
    Drawable[] drawables;

    private void initLoadData() {
        // The day query covers startDayTime to endDayTime with 60 as its last argument. The week
        // query below passes 24 * 60 = 1440, 24 times as large. Replies arrive in onSuccDayData
        // and onSuccHistory respectively.
        sensorHistoryHelper.getSensorHistoryDayData(mDevice.getId(), idsList, startDayTime, endDayTime, 60);

        sensorHistoryHelper.getSensorHistoryData(mDevice.getId(), idsList, startZhouTime, endZhouTime, 24 * 60);

        // One live request for the point IDs of types 1 to 4, in that order; a type with no point
        // gives a null entry. OnTimerRun rebuilds the same array on every tick.
        sensorManager.getSensorPoints(mDevice.getSn(), new String[]{map.get(1), map.get(2), map.get(3), map.get(4)});
        // Starts the repeating timer whose ticks call OnTimerRun; the log there describes a 5
        // second interval.
        mTimerTask.postDelayed(5000, 0);

        // The result only reaches onShareWatchTimeSuc or onShareWatchTimeFailed, both of which are
        // empty here.
        watchTimeHelper.watchTime(mDevice.getId());

    }

    private void initBaseData() {
        Drawable wendu = ContextCompat.getDrawable(this, R.drawable.fade_green);
        Drawable shidu = ContextCompat.getDrawable(this, R.drawable.fade_yellow);
        Drawable qiya = ContextCompat.getDrawable(this, R.drawable.fade_blue);
        drawables = new Drawable[]{wendu, shidu, qiya};

        // The launching screen must put a Serializable DevicesBean under "device". Every later
        // step dereferences mDevice.
        mDevice = (DevicesBean) getIntent().getSerializableExtra("device");
        LogUtil.i("sdadadas", mDevice.getOnline());
        // An offline device (online 0) gets the base class's offline state and an empty tip ticker
        // here. onGetSensorPointsBack sets online to 1 once a reply with points arrives.
        if (mDevice.getOnline() == 0) {
            setDevOffLineVisi();
            setSensorList(null);
        }
        List<DevicesBean.IotPointsBean> iot_points = mDevice.getIot_points();
        // For each point this records its type, its multiple and its scaled starting value, and
        // puts its ID into map under its type. When a type repeats, the last point of that type
        // wins in map and in the value fields.
        if (iot_points != null) {
            for (int w = 0; w < iot_points.size(); w++) {
                DevicesBean.IotPointsBean iotPointsBean = iot_points.get(w);
                int type = iotPointsBean.getType();
                sensorTypeList.add(type);
                String point_id = iotPointsBean.getPoint_id();
                LogUtil.i("SensorActivity", "type:" + type + ".." + point_id + ",,," + iotPointsBean.getMultiple());
                if (type == 1) {
                    pmMultiple = iotPointsBean.getMultiple();
                    String value = iotPointsBean.getValue();
                    // A missing or empty value string stores the tipNone sentinel, while the
                    // multiple saved above is still kept for later live values.
                    if (value == null || "".equals(value)) {
                        pmValue = tipNone;
                    } else {
                        // Integer.valueOf needs an integer string, and the division by a power of
                        // ten turns it into the reading. For example, "-45" with multiple 1 gives
                        // -4.5.
                        pmValue = (float) (Integer.valueOf(iotPointsBean.getValue()) / Math.pow(10, iotPointsBean.getMultiple()));
                        LogUtil.i("SensorActivity", "type:" + type + ".." + pmValue);
                    }
                    map.put(1, point_id);
                } else if (type == 2) {
                    temperatureMultiple = iotPointsBean.getMultiple();
                    String value = iotPointsBean.getValue();
                    if (value == null || "".equals(value)) {
                        temperatureValue = tipNone;
                    } else {
                        temperatureValue = (float) (Integer.valueOf(iotPointsBean.getValue()) / Math.pow(10, iotPointsBean.getMultiple()));
                    }
                    map.put(2, point_id);
                } else if (type == 3) {
                    humidityMultiple = iotPointsBean.getMultiple();
                    String value = iotPointsBean.getValue();
                    if (value == null || "".equals(value)) {
                        humidityValue = tipNone;
                    } else {
                        humidityValue = (float) (Integer.valueOf(iotPointsBean.getValue()) / Math.pow(10, iotPointsBean.getMultiple()));
                    }
                    map.put(3, point_id);
                } else if (type == 4) {
                    formaldehydeMultiple = iotPointsBean.getMultiple();
                    String value = iotPointsBean.getValue();
                    LogUtil.i("sensor", "jia" + formaldehydeMultiple + ",,," + value);
                    if (value == null || "".equals(value)) {
                        formaldehydeValue = tipNone;
                    } else {
                        formaldehydeValue = (float) (Integer.valueOf(iotPointsBean.getValue()) / Math.pow(10, iotPointsBean.getMultiple()));
                    }
                    map.put(4, point_id);
                }
                // Added for every point, including types outside 1 to 4, so the history queries
                // ask for those too.
                idsList.add(point_id);
            }
            LogUtil.i("sdadsadasda", pmValue + "," + temperatureValue + "," + humidityValue + "," + formaldehydeValue);
        }
        LogUtil.i("SensorActivity", "sn:" + mDevice.getSn() + ";;sensorTypeList.size()::" + sensorTypeList.size());
        // The pages depend on the point count and on which types are present. Four points need all
        // of types 1 to 4 for three pages; any other mix of four points builds no page.
        if (sensorTypeList.size() == 4) {
            if (sensorTypeList.contains(1) && sensorTypeList.contains(2) && sensorTypeList.contains(3) && sensorTypeList.contains(4)) {
                pmFragment = new PmFragment();
                temperatureFragment = new TemperatureFragment();
                formaldehydeFragment = new PmFragment();
                initOne();
                initTwo();
                initThree();
                mFragmentList.add(pmFragment);
                mFragmentList.add(temperatureFragment);
                mFragmentList.add(formaldehydeFragment);
                // With a limit of 3, all three pages stay created while the user swipes.
                // onGetSensorPointsBack only pushes values into fragments whose isAdded is true.
                mViewPager.setOffscreenPageLimit(3);
            }
        } else if (sensorTypeList.size() == 3) {
            // Three points that include types 2 and 3 give a particulate page and a temperature
            // page. Any other three points give all three pages.
            if (sensorTypeList.contains(2) && sensorTypeList.contains(3)) {
                pmFragment = new PmFragment();
                temperatureFragment = new TemperatureFragment();
                initOne();
                initTwo();
                mFragmentList.add(pmFragment);
                mFragmentList.add(temperatureFragment);
                mViewPager.setOffscreenPageLimit(2);
            } else {
                pmFragment = new PmFragment();
                temperatureFragment = new TemperatureFragment();
                formaldehydeFragment = new PmFragment();
                initOne();
                initTwo();
                initThree();
                mFragmentList.add(pmFragment);
                mFragmentList.add(temperatureFragment);
                mFragmentList.add(formaldehydeFragment);
                mViewPager.setOffscreenPageLimit(3);
            }
        } else if (sensorTypeList.size() == 2) {
            // With exactly types 2 and 3, only the temperature/humidity page is shown, so
            // pmFragment and formaldehydeFragment stay null.
            if (sensorTypeList.contains(2) && sensorTypeList.contains(3)) {
                temperatureFragment = new TemperatureFragment();
                initTwo();
                mFragmentList.add(temperatureFragment);
            } else {
                // Two points other than exactly types 2 and 3 give the particulate page and the
                // temperature page.
                pmFragment = new PmFragment();
                temperatureFragment = new TemperatureFragment();
                initOne();
                initTwo();
                mFragmentList.add(pmFragment);
                mFragmentList.add(temperatureFragment);
                mViewPager.setOffscreenPageLimit(2);
            }
        } else if (sensorTypeList.size() == 1) {
            // A single temperature or humidity point shows only the temperature page. Any other
            // single point shows only the particulate page.
            if (sensorTypeList.contains(2) || sensorTypeList.contains(3)) {
                temperatureFragment = new TemperatureFragment();
                initTwo();
                mFragmentList.add(temperatureFragment);
            } else {
                pmFragment = new PmFragment();
                initOne();
                mFragmentList.add(pmFragment);
            }
        }
        // A point count of 0 or above 4 arrives here with mFragmentList empty, and initPager then
        // skips the first-page setup.
        initPager();
        // initLoopTextView sets the ticker to the excellent grade tips, replacing the list that
        // the offline branch above cleared.
        initLoopTextView();
        // The manager reports to this activity through onGetSensorPointsBack and
        // onGetSensorPointsBackErr.
        sensorManager = new SensorManager(this);
        lineChartManagerPmDay = new LineChartManager(chartpmDay);
        lineChartManagerWdDay = new LineChartManager(chartwdDay);
        lineChartManagerQqDay = new LineChartManager(chartqDay);
        lineChartManagerSdDay = new LineChartManager(chartsdDay);

        lineChartManagerPmZhou = new LineChartManager(chartZhou);
        lineChartManagerWdZhou = new LineChartManager(chartwdZhou);
        lineChartManagerQqZhou = new LineChartManager(chartqZhou);
        lineChartManagerSdZhou = new LineChartManager(chartsdZhou);

        // Each chart shows this loading text until a history reply gives its manager data to draw.
        chartpmDay.setNoDataText(getString(R.string.dy_loading));
        chartwdDay.setNoDataText(getString(R.string.dy_loading));
        chartqDay.setNoDataText(getString(R.string.dy_loading));
        chartsdDay.setNoDataText(getString(R.string.dy_loading));

        chartZhou.setNoDataText(getString(R.string.dy_loading));
        chartwdZhou.setNoDataText(getString(R.string.dy_loading));
        chartqZhou.setNoDataText(getString(R.string.dy_loading));
        chartsdZhou.setNoDataText(getString(R.string.dy_loading));
        mTimerTask = new MTimerTask(this);
        sensorHistoryHelper = new SensorHistoryHelper(this);
        watchTimeHelper = new ShareWatchTimeHelper(this);

        // Day bounds come from LocalVariable.getCutentBefore and LocalVariable.getCutent.
        startDayTime = LocalVariable.getCutentBefore();
        endDayTime = LocalVariable.getCutent();
        LogUtil.i("senorTag", "参数天：：：："
                + DateUtil.getStringDateByLong(startDayTime) + ",,," + DateUtil.getStringDateByLong(endDayTime));
        // Week bounds come from getDateBefore applied to the current date, with 6 for the start
        // and -1 for the end.
        startZhouTime = LocalVariable.getDateBefore(new Date(), 6).getTime();
        endZhouTime = LocalVariable.getDateBefore(new Date(), -1).getTime();
        LogUtil.i("senorTag", "参数周：：：："
                + startZhouTime + "," + endZhouTime
                + DateUtil.getStringDateByLong(startZhouTime) + ",,," + DateUtil.getStringDateByLong(endZhouTime));
    }

    /**
     * Sets up formaldehydeFragment as the type 4 page; it reuses PmFragment, told apart by pointType 4.
     */
    private void initThree() {
        Bundle bundleConfig = new Bundle();
        bundleConfig.putSerializable("device", mDevice);
        bundleConfig.putFloat("fmValue", formaldehydeValue);
        // Uses the same keys as initOne, with pointType 4 and the formaldehyde value under
        // "fmValue".
        bundleConfig.putInt("pointType", 4);
        bundleConfig.putInt("online", mDevice.getOnline());
        formaldehydeFragment.setArguments(bundleConfig);
    }


    /**
     * Passes temperature under "wd" and humidity under "sd"; either may still be the -500000
     * sentinel.
     */
    private void initTwo() {
        Bundle bundleTwo = new Bundle();
        bundleTwo.putSerializable("device", mDevice);
        bundleTwo.putFloat("wd", temperatureValue);
        bundleTwo.putFloat("sd", humidityValue);
        bundleTwo.putInt("online", mDevice.getOnline());
        temperatureFragment.setArguments(bundleTwo);
    }

    /**
     * The scaled particulate value goes under "fmValue", the same key initThree uses, with
     * pointType 1.
     */
    private void initOne() {
        Bundle bundleOne = new Bundle();
        bundleOne.putSerializable("device", mDevice);
        bundleOne.putFloat("fmValue", pmValue);
        bundleOne.putInt("pointType", 1);
        bundleOne.putInt("online", mDevice.getOnline());
        pmFragment.setArguments(bundleOne);
    }

    private void initLoopTextView() {
        // SensorUtils.getAllSensorTip runs here, before the tip arrays are read here or in the tip
        // callbacks.
        SensorUtils.getAllSensorTip();
        setSensorList(SensorUtils.gradeSensorexcellent);
        //设置属性值
        vcalTv.setText(15, 5, R.color.style_gray_2_text_color);
        // Each tip stays for 3000 ms, and the change to the next one animates over 500 ms.
        vcalTv.setTextStillTime(3000);
        vcalTv.setAnimTime(500);
    }

    private void initPager() {
        // The adapter is built on mFragmentList, so the list has to be complete before this runs.
        fragmentPageAdapter = new FragmentPageAdapter(getSupportFragmentManager(), mFragmentList);
        mViewPager.setAdapter(fragmentPageAdapter);
        mViewPager.setCurrentItem(selected);
        mViewPager.setPageMargin(20);
        mViewPagerPageChangeListener();
        // onPageSelected does not come for the first page: it is applied once the pager has made it
        if (!mFragmentList.isEmpty())
            mViewPager.post(() -> setSelected(selected));
        // Tip listeners are set only on pages that exist, and each callback then checks senTypeTip
        // before acting.
        if (pmFragment != null)
            pmFragment.setPmTipListener(this);
        if (temperatureFragment != null)
            temperatureFragment.setWSListener(this);
        if (formaldehydeFragment != null)
            formaldehydeFragment.setQTipListener(this);
    }


    /**
     * Replaces the ticker's lines. null clears the list and hides the ticker; a non-null array
     * shows the ticker again with those lines in order.
     */
    private void setSensorList(String[] pmTip) {
        titleList.clear();
        if (pmTip == null) {
            vcalTv.setVisibility(View.GONE);
            return;
        }
        if (vcalTv.getVisibility() == View.GONE)
            vcalTv.setVisibility(View.VISIBLE);
        for (String aPmTip : pmTip) {
            titleList.add(aPmTip);
        }
        vcalTv.setTextList(titleList);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The ticker scrolls only while the activity is in the foreground; onPause stops it again.
        vcalTv.startAutoScroll();
    }

    @Override
    protected void onPause() {
        super.onPause();
        vcalTv.stopAutoScroll();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the polling timer. The helpers are null-checked because each is only assigned
        // partway through initBaseData.
        mTimerTask.stopPostDelay();
        if (sensorManager != null)
            sensorManager.onRelease();
        if (sensorHistoryHelper != null)
            sensorHistoryHelper.onDestory();
        if(watchTimeHelper!=null)
            watchTimeHelper.onDestory();
    }

    /**
     * Only onPageSelected does anything; it runs setSelected for every page the user settles on.
     */
    private void mViewPagerPageChangeListener() {
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                setSelected(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Inside this method, selected is the page index, or 1 for the temperature page wherever it
     * sits. For example, with only types 2 and 3, mFragmentList holds just the temperature page,
     * so position 0 becomes 1 and the null pmFragment is never touched.
     */
    private void setSelected(int selected) {
        // a sensor with only temperature and humidity has that page first
        if (mFragmentList.get(selected) == temperatureFragment)
            selected = 1;
        // Every page change resets the main history toggle to day: the week date row is hidden and
        // the day button is highlighted.
        senZData.setVisibility(View.GONE);
        senDay.setBackgroundResource(R.color.style_bright_color);
        senZhou.setBackgroundResource(R.color.style_final_white_text_color);

        // Each branch shows only its group's day chart and pushes the current value into its
        // fragment. That value may still be the -500000 sentinel if no reading has arrived.
        if (selected == 0) {
            senTypeTip = 0;
            sensorQuest.setText(getString(R.string.sensor_pm_his));
            llWTip.setVisibility(View.GONE);
            chartpmDay.setVisibility(View.VISIBLE);
            chartZhou.setVisibility(View.GONE);
            chartwdDay.setVisibility(View.GONE);
            chartwdZhou.setVisibility(View.GONE);
            chartqDay.setVisibility(View.GONE);
            chartqZhou.setVisibility(View.GONE);
            pmFragment.setLevel(pmValue);
        } else if (selected == 1) {
            senTypeTip = 1;
            sensorQuest.setText(getString(R.string.sensor_w_his));
            llWTip.setVisibility(View.VISIBLE);
            chartpmDay.setVisibility(View.GONE);
            chartZhou.setVisibility(View.GONE);
            chartwdDay.setVisibility(View.VISIBLE);
            chartwdZhou.setVisibility(View.GONE);
            chartqDay.setVisibility(View.GONE);
            chartqZhou.setVisibility(View.GONE);
            temperatureFragment.setWSLevel(temperatureValue, humidityValue);
        } else if (selected == 2) {
            senTypeTip = 2;
            sensorQuest.setText(getString(R.string.sensor_q_his));
            llWTip.setVisibility(View.GONE);
            chartpmDay.setVisibility(View.GONE);
            chartZhou.setVisibility(View.GONE);
            chartwdDay.setVisibility(View.GONE);
            chartwdZhou.setVisibility(View.GONE);
            chartqDay.setVisibility(View.VISIBLE);
            chartqZhou.setVisibility(View.GONE);
            formaldehydeFragment.setQlevel(formaldehydeValue);
        }
        // the humidity charts go with the temperature page's part, back on their day chart
        onClick(senWDay);
        // chartsdDay then copies llWTip's visibility. So the humidity day chart shows only on the
        // temperature page, even though onClick(senWDay) has just made it visible.
        chartsdDay.setVisibility(llWTip.getVisibility());
    }

    /**
     * Handles the main day/week toggle, both history entry views and the humidity chart's own
     * day/week toggle.
     */
    @OnClick({R.id.sen_day, R.id.sen_zhou, R.id.sensor_quest, R.id.sensor_query, R.id.sen_w_day, R.id.sen_w_zhou, 2131299673})
    public void onClick(View view) {
        switch (view.getId()) {
            // In the main toggle, the chosen button gets style_bright_color and the other gets the
            // white color. setDayUI or setWeekUI then shows the chart that matches senTypeTip.
            case R.id.sen_day:
                senDay.setBackgroundResource(R.color.style_bright_color);
                senZhou.setBackgroundResource(R.color.style_final_white_text_color);
                senZData.setVisibility(View.GONE);
                setDayUI();
                break;
            case R.id.sen_zhou:
                senDay.setBackgroundResource(R.color.style_final_white_text_color);
                senZhou.setBackgroundResource(R.color.style_bright_color);
                senZData.setVisibility(View.VISIBLE);
                setWeekUI();
                break;
            case R.id.sensor_quest:
            // Both views open the history query screen through the same guarded launch.
            case R.id.sensor_query:
                initGoSenQuest();
                break;
            // The humidity charts have their own toggle, separate from senDay and senZhou, and
            // setSelected resets it to day on every page change.
            case R.id.sen_w_day:
                senWDay.setBackgroundResource(R.color.style_bright_color);
                senWZhou.setBackgroundResource(R.color.style_final_white_text_color);
                senWData.setVisibility(View.GONE);
                chartsdDay.setVisibility(View.VISIBLE);
                chartsdZhou.setVisibility(View.GONE);
                break;
            case R.id.sen_w_zhou:
                senWDay.setBackgroundResource(R.color.style_final_white_text_color);
                senWZhou.setBackgroundResource(R.color.style_bright_color);
                senWData.setVisibility(View.VISIBLE);
                chartsdDay.setVisibility(View.GONE);
                chartsdZhou.setVisibility(View.VISIBLE);
                break;

        }
    }

    /**
     * Touches only the six particulate, temperature and formaldehyde charts; the humidity pair is
     * left to the sen_w toggles. A senTypeTip outside 0 to 2 leaves visibility as it was.
     */
    private void setDayUI() {
        if (senTypeTip == 0) {
            chartpmDay.setVisibility(View.VISIBLE);
            chartZhou.setVisibility(View.GONE);
            chartwdDay.setVisibility(View.GONE);
            chartwdZhou.setVisibility(View.GONE);
            chartqDay.setVisibility(View.GONE);
            chartqZhou.setVisibility(View.GONE);
        } else if (senTypeTip == 1) {
            chartpmDay.setVisibility(View.GONE);
            chartZhou.setVisibility(View.GONE);
            chartwdDay.setVisibility(View.VISIBLE);
            chartwdZhou.setVisibility(View.GONE);
            chartqDay.setVisibility(View.GONE);
            chartqZhou.setVisibility(View.GONE);
        } else if (senTypeTip == 2) {
            chartpmDay.setVisibility(View.GONE);
            chartZhou.setVisibility(View.GONE);
            chartwdDay.setVisibility(View.GONE);
            chartwdZhou.setVisibility(View.GONE);
            chartqDay.setVisibility(View.VISIBLE);
            chartqZhou.setVisibility(View.GONE);
        }
    }

    /**
     * Does the same as setDayUI but shows each group's week chart instead of its day chart.
     */
    private void setWeekUI() {
        if (senTypeTip == 0) {
            chartpmDay.setVisibility(View.GONE);
            chartZhou.setVisibility(View.VISIBLE);
            chartwdDay.setVisibility(View.GONE);
            chartwdZhou.setVisibility(View.GONE);
            chartqDay.setVisibility(View.GONE);
            chartqZhou.setVisibility(View.GONE);
        } else if (senTypeTip == 1) {
            chartpmDay.setVisibility(View.GONE);
            chartZhou.setVisibility(View.GONE);
            chartwdDay.setVisibility(View.GONE);
            chartwdZhou.setVisibility(View.VISIBLE);
            chartqDay.setVisibility(View.GONE);
            chartqZhou.setVisibility(View.GONE);
        } else if (senTypeTip == 2) {
            chartpmDay.setVisibility(View.GONE);
            chartZhou.setVisibility(View.GONE);
            chartwdDay.setVisibility(View.GONE);
            chartwdZhou.setVisibility(View.GONE);
            chartqDay.setVisibility(View.GONE);
            chartqZhou.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Constants.ISCLICK blocks a second launch from repeated taps; onCreate and onStop set it back
     * to true.
     */
    private void initGoSenQuest() {
        if (Constants.ISCLICK) {
            Constants.ISCLICK = false;
            Intent intent = new Intent(this, SensorQuestActivity.class);
            // senTypeTip (0, 1 or 2) tells SensorQuestActivity which reading group to query.
            intent.putExtra("sensortip", senTypeTip);
            startActivity(intent);
        }
    }


    @Override
    protected void onStop() {
        super.onStop();

        // Resetting the guard here lets a later tap launch SensorQuestActivity again after the
        // user returns.
        Constants.ISCLICK = true;
    }

    @Override
    public void onRightTitleItemClock() {
        // The settings screen receives the whole device as JSON produced by Gson, under
        // "device_Info".
        Intent intent = new Intent(this, ReactMainSettingsActivity.class);
        intent.putExtra("device_Info", new Gson().toJson(mDevice));
        startActivity(intent);
    }

    @Override
    public void sendPmTip(int pmtype) {
        LogUtil.i("sendPmTip", "pmtype" + pmtype);
        if (senTypeTip == 0) {
            switch (pmtype) {
                case 0:
                    setSensorList(null);
                    break;
                case 1:
                    setSensorList(SensorUtils.gradeSensorexcellent);
                    break;
                case 2:
                    setSensorList(SensorUtils.gradeSensorGood);
                    break;
                case 3:
                    setSensorList(SensorUtils.gradeSensorLight);
                    break;
                case 4:
                    setSensorList(SensorUtils.gradeSensormoderate);
                    break;
                case 5:
                    setSensorList(SensorUtils.gradeSensorsevere);
                    break;
                case 6:
                    setSensorList(SensorUtils.gradeSensorserious);
                    break;
            }
        }
    }

    @Override
    public void sendQTip(int qtype) {
        // Formaldehyde tips apply only while senTypeTip is 2. Level 0 hides the ticker, 1 and 2
        // choose qGood or qBad, and any other value changes nothing.
        if (senTypeTip == 2) {
            switch (qtype) {
                case 0:
                    setSensorList(null);
                    break;
                case 1:
                    setSensorList(SensorUtils.qGood);
                    break;
                case 2:
                    setSensorList(SensorUtils.qBad);
                    break;
            }
        }
    }

    @Override
    public void sendWSTip(int tip) {
        LogUtil.i("11111", "sendWSTip::" + tip + ":::,,," + senTypeTip);
        // Temperature and humidity tips apply only while senTypeTip is 1. Tip 0 hides the ticker;
        // 1 to 10 pick wOne to wTen and 11 to 25 pick wT1 to wT15; other values change nothing.
        if (senTypeTip == 1) {
            LogUtil.i("11111", tip);
            switch (tip) {
                case 0:
                    setSensorList(null);
                    break;
                case 1:
                    setSensorList(SensorUtils.wOne);
                    break;
                case 2:
                    setSensorList(SensorUtils.wTwo);
                    break;
                case 3:
                    setSensorList(SensorUtils.wThree);
                    break;
                case 4:
                    setSensorList(SensorUtils.wFour);
                    break;
                case 5:
                    setSensorList(SensorUtils.wFive);
                    break;
                case 6:
                    setSensorList(SensorUtils.wSix);
                    break;
                case 7:
                    setSensorList(SensorUtils.wSeven);
                    break;
                case 8:
                    setSensorList(SensorUtils.wEight);
                    break;
                case 9:
                    setSensorList(SensorUtils.wNine);
                    break;
                case 10:
                    setSensorList(SensorUtils.wTen);
                    break;
                case 11:
                    setSensorList(SensorUtils.wT1);
                    break;
                case 12:
                    setSensorList(SensorUtils.wT2);
                    break;
                case 13:
                    setSensorList(SensorUtils.wT3);
                    break;
                case 14:
                    setSensorList(SensorUtils.wT4);
                    break;
                case 15:
                    setSensorList(SensorUtils.wT5);
                    break;
                case 16:
                    setSensorList(SensorUtils.wT6);
                    break;
                case 17:
                    setSensorList(SensorUtils.wT7);
                    break;
                case 18:
                    setSensorList(SensorUtils.wT8);
                    break;
                case 19:
                    setSensorList(SensorUtils.wT9);
                    break;
                case 20:
                    setSensorList(SensorUtils.wT10);
                    break;
                case 21:
                    setSensorList(SensorUtils.wT11);
                    break;
                case 22:
                    setSensorList(SensorUtils.wT12);
                    break;
                case 23:
                    setSensorList(SensorUtils.wT13);
                    break;
                case 24:
                    setSensorList(SensorUtils.wT14);
                    break;
                case 25:
                    setSensorList(SensorUtils.wT15);
                    break;
            }
        }
    }

    /**
     * Live reply from the SDK. Any non-null point list marks the device online again. A page the
     * pager has not made yet keeps the value until it is shown.
     */
    @Override
    public void onGetSensorPointsBack(SensorPointBean sensorPointBean) {
        LogUtil.i("SensorActivity", "sdk返回实时数据");
        // getParams is dereferenced directly; only the points list is checked for null.
        List<SensorPointBean.ParamsBean.PointsBean> points = sensorPointBean.getParams().getPoints();
        if (points != null) {
            if (mDevice.getOnline() == 0)
                mDevice.setOnline(1);
            for (int s = 0; s < points.size(); s++) {
                SensorPointBean.ParamsBean.PointsBean pointsBean = points.get(s);

                // Despite its name, this variable holds the point ID, which is compared with map's
                // values.
                String pointType = pointsBean.getPointId();

                // Each point is checked against all four types' IDs, and an empty data string
                // keeps the previous value. Live data is parsed with Float.valueOf and scaled by
                // the multiple saved in initBaseData; for example, "52" with pmMultiple 0 stays
                // 52.
                if (map.get(1) != null && map.get(1).equals(pointType)) {
                    if (!"".equals(pointsBean.getData())) {
                        pmValue = (float) (Float.valueOf(pointsBean.getData()) / Math.pow(10, pmMultiple));
                        if (pmFragment != null && pmFragment.isAdded())
                            pmFragment.setLevel(pmValue);
                    }
                }
                // Temperature and humidity share one page, so an update to either pushes both
                // current values into temperatureFragment.
                if (map.get(2) != null && map.get(2).equals(pointType)) {
                    if (!"".equals(pointsBean.getData())) {
                        temperatureValue = (float) (Float.valueOf(pointsBean.getData()) / Math.pow(10, temperatureMultiple));
                        if (temperatureFragment != null && temperatureFragment.isAdded())
                            temperatureFragment.setWSLevel(temperatureValue, humidityValue);
                    }
                }
                if (map.get(3) != null && map.get(3).equals(pointType)) {
                    if (!"".equals(pointsBean.getData())) {
                        humidityValue = (float) (Float.valueOf(pointsBean.getData()) / Math.pow(10, humidityMultiple));
                        if (temperatureFragment != null && temperatureFragment.isAdded())
                            temperatureFragment.setWSLevel(temperatureValue, humidityValue);
                    }
                }
                if (map.get(4) != null && map.get(4).equals(pointType)) {
                    if (!"".equals(pointsBean.getData())) {
                        formaldehydeValue = (float) (Float.valueOf(pointsBean.getData()) / Math.pow(10, formaldehydeMultiple));
                        if (formaldehydeFragment != null && formaldehydeFragment.isAdded())
                            formaldehydeFragment.setQlevel(formaldehydeValue);
                    }
                }
            }
        }
    }

    @Override
    public void onGetSensorPointsBackErr() {
    }

    @Override
    public void onSuccHistory(SensorHistoryBean sensorHistoryBean) {
        // Only a reply with code 2000 is used. Each returned point's values are stored under its
        // type through map; a type missing from the reply keeps its previous list, which is null
        // before any reply.
        if (sensorHistoryBean != null && sensorHistoryBean.getCode() == 2000) {
            List<SensorHistoryBean.PointsBean> pointsBeans = sensorHistoryBean.getPoints();
            if (pointsBeans != null) {
                for (int j = 0; j < pointsBeans.size(); j++) {
                    SensorHistoryBean.PointsBean pointsBean = pointsBeans.get(j);
                    if (pointsBean != null) {
                        String pointId = pointsBean.getPoint_id();
                        if (map.get(1) != null && map.get(1).equals(pointId)) {
                            valuesPm = pointsBean.getValues();
                        }
                        if (map.get(2) != null && map.get(2).equals(pointId)) {
                            valuesWd = pointsBean.getValues();
                        }
                        if (map.get(3) != null && map.get(3).equals(pointId)) {
                            valuesSd = pointsBean.getValues();
                        }
                        if (map.get(4) != null && map.get(4).equals(pointId)) {
                            valueQq = pointsBean.getValues();
                        }
                    }
                }
            }
            //设置周历史数据
            onPmZhou();
            // All four week charts are redrawn together on every reply, including charts for types
            // the device lacks.
            onWenZhou();
            onShiZhou();
            onQZhou();
        }
    }

    @Override
    public void onErrorHistory(String msg) {
    }

    @Override
    public void onSuccDayData(SensorHistoryBean sensorHistoryBean) {
        // The day reply is matched the same way as in onSuccHistory, but it fills the Day lists.
        if (sensorHistoryBean != null && sensorHistoryBean.getCode() == 2000) {
            List<SensorHistoryBean.PointsBean> pointsBeans = sensorHistoryBean.getPoints();
            if (pointsBeans != null) {
                LogUtil.i("senorTag：：", "返回测点条数：" + pointsBeans.size());
                for (int j = 0; j < pointsBeans.size(); j++) {
                    SensorHistoryBean.PointsBean pointsBean = pointsBeans.get(j);
                    String pointId = pointsBean.getPoint_id();
                    if (map.get(1) != null && map.get(1).equals(pointId)) {
                        valuesPmDay = pointsBean.getValues();
                        LogUtil.i("senorTag", "返回测点历史数据个数：" + valuesPmDay.size());
                    }
                    if (map.get(2) != null && map.get(2).equals(pointId)) {
                        valuesWdDay = pointsBean.getValues();
                    }
                    if (map.get(3) != null && map.get(3).equals(pointId)) {
                        valuesSdDay = pointsBean.getValues();
                    }
                    if (map.get(4) != null && map.get(4).equals(pointId)) {
                        valueQqDay = pointsBean.getValues();
                    }
                }
            }
            //设置天历史数据
            initPmDay();
            // All four day charts are redrawn together on every successful day reply.
            initWenDay();
            initSday();
            initQDay();
        }
    }

    @Override
    public void OnTimerFinished() {

    }

    @Override
    public void OnTimerRun() {
        // Each tick sends the same four point IDs as initLoadData, and the reply arrives in
        // onGetSensorPointsBack.
        LogUtil.i("SensorActivity", "===间隔5秒钟查询一次   =================");
        if (sensorManager != null)
            sensorManager.getSensorPoints(mDevice.getSn(), new String[]{map.get(1), map.get(2), map.get(3), map.get(4)});
    }

    /**
     * History values per type: the Day lists feed the day charts and the others feed the week
     * charts. Each stays null until a matching reply arrives.
     */
    List<SensorHistoryBean.PointsBean.ValuesBean> valuesPmDay;
    List<SensorHistoryBean.PointsBean.ValuesBean> valuesPm;
    List<SensorHistoryBean.PointsBean.ValuesBean> valuesWdDay;
    List<SensorHistoryBean.PointsBean.ValuesBean> valuesWd;
    List<SensorHistoryBean.PointsBean.ValuesBean> valuesSdDay;
    List<SensorHistoryBean.PointsBean.ValuesBean> valuesSd;
    List<SensorHistoryBean.PointsBean.ValuesBean> valueQqDay;
    List<SensorHistoryBean.PointsBean.ValuesBean> valueQq;

    private void initPmDay() {
        // Day charts draw one line in style_blue_2_color with 1 as the fourth argument and the
        // type's multiple, the same exponent that scales that type's live readings.
        lineChartManagerPmDay.showLineChart(valuesPmDay, "", ContextCompat.getColor(this, R.color.style_blue_2_color), 1, pmMultiple);
        lineChartManagerPmDay.setChartFillDrawable(this, ContextCompat.getDrawable(this, R.drawable.fade_blue));
        lineChartManagerPmDay.setMarkerView(this);
        chartpmDay.invalidate();
    }

    public void initWenDay() {
        lineChartManagerWdDay.showLineChart(valuesWdDay, "", ContextCompat.getColor(this, R.color.style_blue_2_color), 1, temperatureMultiple);
        lineChartManagerWdDay.setChartFillDrawable(this, ContextCompat.getDrawable(this, R.drawable.fade_blue));
        lineChartManagerWdDay.setMarkerView(this);
        chartwdDay.invalidate();
    }

    private void initSday() {
        lineChartManagerSdDay.showLineChart(valuesSdDay, "", ContextCompat.getColor(this, R.color.style_blue_2_color), 1, humidityMultiple);
        lineChartManagerSdDay.setChartFillDrawable(this, ContextCompat.getDrawable(this, R.drawable.fade_blue));
        lineChartManagerSdDay.setMarkerView(this);
        chartsdDay.invalidate();
    }

    public void initQDay() {
        lineChartManagerQqDay.showLineChart(valueQqDay, "", ContextCompat.getColor(this, R.color.style_blue_2_color), 1, formaldehydeMultiple);
        lineChartManagerQqDay.setChartFillDrawable(this, ContextCompat.getDrawable(this, R.drawable.fade_blue));
        lineChartManagerQqDay.setMarkerView(this);
        chartqDay.invalidate();
    }

    public void onPmZhou() {
        // Draws three lines from the same valuesPm list, differing in label string, color and the
        // fourth argument (2, 2 and 3). setChartFillDrawableDev gets the green, yellow and blue
        // fades from drawables.
        lineChartManagerPmZhou.showLineChart(valuesPm, getString(R.string.sensor_g_2), getResources().getColor(R.color.style_green_1_color), 2, pmMultiple);
        lineChartManagerPmZhou.addLine(valuesPm, getString(R.string.sensor_g_1), getResources().getColor(R.color.style_yellow_1_color), 2, pmMultiple);
        lineChartManagerPmZhou.addLine(valuesPm, getString(R.string.sensor_g_3), getResources().getColor(R.color.style_blue_2_color), 3, pmMultiple);
        lineChartManagerPmZhou.setChartFillDrawableDev(this, drawables);
        lineChartManagerPmZhou.setMarkerView(this);
        chartZhou.invalidate();
    }

    public void onWenZhou() {
        // Built exactly like onPmZhou, but from the temperature week list and temperatureMultiple.
        lineChartManagerWdZhou.showLineChart(valuesWd, getString(R.string.sensor_g_2), ContextCompat.getColor(this, R.color.style_green_1_color), 2, temperatureMultiple);
        lineChartManagerWdZhou.addLine(valuesWd, getString(R.string.sensor_g_1), getResources().getColor(R.color.style_yellow_1_color), 2, temperatureMultiple);
        lineChartManagerWdZhou.addLine(valuesWd, getString(R.string.sensor_g_3), getResources().getColor(R.color.style_blue_2_color), 3, temperatureMultiple);
        lineChartManagerWdZhou.setChartFillDrawableDev(this, drawables);
        lineChartManagerWdZhou.setMarkerView(this);
        chartwdZhou.invalidate();
    }

    public void onShiZhou() {
        // Built exactly like onPmZhou, but from the humidity week list and humidityMultiple.
        lineChartManagerSdZhou.showLineChart(valuesSd, getString(R.string.sensor_g_2), ContextCompat.getColor(this, R.color.style_green_1_color), 2, humidityMultiple);
        lineChartManagerSdZhou.addLine(valuesSd, getString(R.string.sensor_g_1), getResources().getColor(R.color.style_yellow_1_color), 2, humidityMultiple);
        lineChartManagerSdZhou.addLine(valuesSd, getString(R.string.sensor_g_3), getResources().getColor(R.color.style_blue_2_color), 3, humidityMultiple);
        lineChartManagerSdZhou.setChartFillDrawableDev(this, drawables);
        lineChartManagerSdZhou.setMarkerView(this);
        chartsdZhou.invalidate();
    }

    public void onQZhou() {
        // Built exactly like onPmZhou, but from the formaldehyde week list and
        // formaldehydeMultiple.
        lineChartManagerQqZhou.showLineChart(valueQq, getString(R.string.sensor_g_2), ContextCompat.getColor(this, R.color.style_green_1_color), 2, formaldehydeMultiple);
        lineChartManagerQqZhou.addLine(valueQq, getString(R.string.sensor_g_1), getResources().getColor(R.color.style_yellow_1_color), 2, formaldehydeMultiple);
        lineChartManagerQqZhou.addLine(valueQq, getString(R.string.sensor_g_3), getResources().getColor(R.color.style_blue_2_color), 3, formaldehydeMultiple);
        lineChartManagerQqZhou.setChartFillDrawableDev(this, drawables);
        lineChartManagerQqZhou.setMarkerView(this);
        chartqZhou.invalidate();
    }

    @Override
    public void onShareWatchTimeSuc() {

    }

    @Override
    public void onShareWatchTimeFailed(String msg) {

    }

    /**
     * Page transformer that shrinks pages as they move away from the centre. position is clamped
     * to [-1, 1] and scale = 0.9 + 0.1 * (1 - |position|), giving 1.0 for the centred page, 0.95
     * at half a page away and 0.9 at a full page or more.
     */
    public class LoopTransformer implements ViewPager.PageTransformer {
        private static final float MIN_SCALE = 0.9f;

        @Override
        public void transformPage(View view, float position) {
            if (position < -1) {
                position = -1;
            } else if (position > 1) {
                position = 1;
            }

            float scaleFactor = position < 0 ? (position + 1) : (1 - position);

            float scale = MIN_SCALE + scaleFactor * 0.1f;
            view.setScaleX(scale);
            view.setScaleY(scale);
        }
    }
}
