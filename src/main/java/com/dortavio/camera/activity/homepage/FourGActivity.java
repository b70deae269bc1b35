/*
 * Shows a device's 4G data-card status: it reads the device id and name from the launching intent,
 * fetches the card info through FourGHelper, and then asks for the card's weekly usage by its
 * ICCID. The helper reports back through the FourGView callbacks, which switch between a details
 * panel and a "no card / retry" panel. A two-page ViewPager holds the remaining-traffic fragment
 * (page 0) and the 7-day statistics fragment (page 1). A text toggle and page swipes stay in sync
 * through that view's "0"/"1" tag.
 */
package com.dortavio.camera.activity.homepage;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.dortavio.camera.R;
import com.dortavio.camera.activity.h5.ShopH5Activity;
import com.dortavio.camera.adapter.FourGFragmentAdapter;
import com.dortavio.camera.base.BaseActivity;
import com.dortavio.camera.bean.FourGWeekUsedbean;
import com.dortavio.camera.bean.FourgBean;
import com.dortavio.camera.fragment.FourGRemainingTrafficFrg;
import com.dortavio.camera.fragment.FourGTrafficStatisticsFrg;
import com.dortavio.camera.presenter.FourGHelper;
import com.dortavio.camera.presenter.viewinface.FourGView;
import com.dortavio.camera.utils.DateUtil;
import com.dortavio.camera.utils.PatternVerify;
import com.dortavio.camera.utils.ToastUtils;
import com.dortavio.camera.widget.progress.ZProgressHUD;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class FourGActivity extends BaseActivity implements FourGView, ViewPager.OnPageChangeListener {

    /**
     * Static handle to the live activity: set in onCreate and reset to null in onDestroy, so it is
     * null whenever no instance is alive.
     */
    public static FourGActivity Instance;

    @BindView(R.id.day7_traffic_statistics)
    TextView day7TrafficStatistics;
    @BindView(R.id.four_name)
    TextView fourName;
    @BindView(R.id.four_card)
    TextView fourCard;
    @BindView(R.id.ll_ssid_lay)
    LinearLayout llSsidLay;
    @BindView(R.id.four_double)
    TextView fourDouble;
    @BindView(R.id.ll_package_lay)
    LinearLayout llPackageLay;
    @BindView(R.id.four_month)
    TextView fourMonth;
    @BindView(R.id.ll_term_lay)
    LinearLayout llTermLay;
    @BindView(R.id.sl_view)
    ScrollView slView;
    @BindView(R.id.four_pay)
    Button fourPay;
    @BindView(R.id.iv_no_4g_card)
    ImageView ivNo4gCard;
    @BindView(R.id.tv_no_4g_card)
    TextView tvNo4gCard;
    @BindView(R.id.ll_no4g_card)
    LinearLayout llNo4gCard;

    private FourGHelper fourGHelper;

    String device_id, device_name;

    private ZProgressHUD progressHUD;

    /**
     * Stays null until a successful card load supplies it; both week-usage callbacks and the
     * weekly request depend on it.
     */
    String m_Iccid = null;

    ViewPager viewPager;

    FourGFragmentAdapter mAdapter;

    FourGTrafficStatisticsFrg statisticsFrg;

    FourGRemainingTrafficFrg trafficFrg;

    /**
     * Keeps 1024 until a successful card load overwrites it with the card's traffic, and is handed
     * to the statistics fragment in both week-usage callbacks.
     */
    int mTraffic = 1024;

    /**
     * List order fixes the page indices: index 0 is the remaining-traffic fragment and index 1 is
     * the statistics fragment, which onClick and onPageSelected rely on.
     */
    List<Fragment> fragments = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setView(R.layout.activity_four_g);

        setTvTitle(getString(R.string.g4_traffic));

        fourGHelper = new FourGHelper(this);

        device_id = getIntent().getStringExtra("device_id");
        device_name = getIntent().getStringExtra("device_name");

        fourName.setText(device_name);

        Instance = this;

        // Must run before getFourG, because the success and week-usage callbacks write straight
        // into trafficFrg and statisticsFrg.
        initViewPater();

        // The HUD shown here stays up across both requests; it is dismissed by the error callback,
        // by the no-card branch, or by either week-usage callback.
        progressHUD = ZProgressHUD.getInstance(this);
        progressHUD.setMessage(getString(R.string.task_load));
        progressHUD.show();

        fourGHelper.getFourG(device_id);
    }

    /**
     * Builds the fragments, wraps them in FourGFragmentAdapter, and registers this activity as the
     * page listener so swipes update the toggle text.
     */
    private void initViewPater() {
        viewPager = findViewById(R.id.viewPager);
        statisticsFrg = FourGTrafficStatisticsFrg.getInstance();
        trafficFrg = FourGRemainingTrafficFrg.getInstance();

        fragments.add(trafficFrg);
        fragments.add(statisticsFrg);

        mAdapter = new FourGFragmentAdapter(getSupportFragmentManager(), fragments);
        viewPager.setAdapter(mAdapter);
        viewPager.setCurrentItem(0);
        viewPager.addOnPageChangeListener(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (fourGHelper != null)
            fourGHelper.onDestory();
        Instance = null;
    }

    /**
     * Issues the weekly-usage request for the current ICCID, reusing the HUD if it is already
     * showing instead of showing it again.
     */
    public void getFourGWeekUsedFuc() {
        if (!progressHUD.isShowing())
            progressHUD.show();
        fourGHelper.getFourGWeekUsed(m_Iccid);
    }

    @Override
    public void onSuccFourG(FourgBean data) {

        // Code 5002 or a missing payload both lead to the no-card panel with the pay button and
        // details hidden.
        if (data.getCode() == 5002 || data.getData() == null) {
            if (progressHUD.isShowing())
                progressHUD.dismiss();
            fourPay.setVisibility(View.GONE);
            slView.setVisibility(View.GONE);
            llNo4gCard.setVisibility(View.VISIBLE);

            ivNo4gCard.setImageResource(R.mipmap.blank_img_card);
            tvNo4gCard.setText(getString(R.string.the_device_not_4G_card));

            // The "no_card" tag makes a tap on this text do nothing, unlike the "network_failure"
            // tag set on error.
            tvNo4gCard.setTag("no_card");
        } else {
            try {
                FourgBean.DataBean jsonObject = data.getData();

                trafficFrg.setShowView(jsonObject);

                llNo4gCard.setVisibility(View.GONE);
                fourPay.setVisibility(View.VISIBLE);
                slView.setVisibility(View.VISIBLE);

                m_Iccid = jsonObject.getIccid();

                // The HUD is deliberately left showing here; onGetWeekUsedSuc or
                // onGetWeekUsedFailed dismisses it.
                getFourGWeekUsedFuc();

                mTraffic = jsonObject.getTraffic();

                //套餐月的截止时间
                String freeStoreKeepFrame = "";
                long endTime = jsonObject.getEnd_time();

                long nowTime = System.currentTimeMillis();

                // When the method_format string is "en", the date is built as maturity text, month
                // name, day, comma, year. Otherwise the date is formatted with the year-month-day
                // pattern and the maturity text follows it.
                if ("en".equals(getString(R.string.method_format))) {

                    Calendar startCalendar = Calendar.getInstance();
                    startCalendar.setTimeInMillis(endTime);

                    // Calendar.MONTH is zero-based (March gives 2), and that raw index goes to
                    // DateUtil.getMonthByNo.
                    int month = startCalendar.get(Calendar.MONTH);
                    String monthAddE = DateUtil.getMonthByNo(month);

                    int day = startCalendar.get(Calendar.DATE);
                    int year = startCalendar.get(Calendar.YEAR);
                    freeStoreKeepFrame += getString(R.string.maturity) + monthAddE + " " + day + ", " + year;
                } else freeStoreKeepFrame += DateUtil.getStringDateByLong(endTime, "yyyy年MM月dd日") + getString(R.string.maturity);

                // Only state 2 changes the text, appending the stopped label; every other state
                // leaves the date string as is.
                switch (jsonObject.getState()) {
                    case 2:
                        freeStoreKeepFrame += getString(R.string.stopped);
                        break;
                }

                // If end_time is at or before the current millis (for example 1000 ms against a
                // current 2000 ms gives -1000), the red expired label replaces the built date text
                // entirely.
                if (endTime - nowTime <= 0) {
                    //已到期
                    fourMonth.setTextColor(ContextCompat.getColor(this, R.color.style_red_2_color));
                    fourMonth.setText(getString(R.string.expired));
                } else {
                    //未到期
                    fourMonth.setTextColor(ContextCompat.getColor(this, R.color.style_gray_1_text_color));
                    fourMonth.setText(freeStoreKeepFrame);
                }

                fourCard.setText(PatternVerify.getFormatString(m_Iccid));

                fourDouble.setText(jsonObject.getPackage_name());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Shows the retry panel with the network image and a toast; the HUD is dismissed so the panel
     * is usable.
     */
    @Override
    public void onErrorFourG(String msg) {
        if (progressHUD.isShowing())
            progressHUD.dismiss();
        fourPay.setVisibility(View.GONE);
        slView.setVisibility(View.GONE);
        llNo4gCard.setVisibility(View.VISIBLE);

        ivNo4gCard.setImageResource(R.mipmap.blank_img_network);
        tvNo4gCard.setText(getString(R.string.click_and_load));

        // This tag is what lets onClick re-run getFourG when the text is tapped.
        tvNo4gCard.setTag("network_failure");

        ToastUtils.MyToastCenter(getString(R.string.net_err));
    }

    @Override
    public void onGetWeekUsedSuc(FourGWeekUsedbean data) {
        if (progressHUD.isShowing())
            progressHUD.dismiss();
        statisticsFrg.setShowView(data, mTraffic);
    }

    @Override
    public void onGetWeekUsedFailed(String msg) {
        if (progressHUD.isShowing())
            progressHUD.dismiss();
        // On failure the fragment gets the message, ICCID and traffic, so it can render its own
        // failure state.
        statisticsFrg.setShowView(msg, m_Iccid, mTraffic);
    }

    @OnClick({R.id.day7_traffic_statistics, R.id.four_pay, R.id.tv_no_4g_card})
    public void onClick(View view) {
        int i = view.getId();
        if (i == R.id.day7_traffic_statistics) {//7日流量统计
            // Tag "0" means page 0 is showing and a tap moves to page 1. Any other tag, including
            // none, switches back to page 0 with the 7-day label.
            String tag = (String) day7TrafficStatistics.getTag();
            if ("0".equals(tag)) {
                day7TrafficStatistics.setTag("1");
                day7TrafficStatistics.setText("<" + getString(R.string.package_traffic_remaining));
                viewPager.setCurrentItem(1);
            } else {
                day7TrafficStatistics.setTag("0");
                day7TrafficStatistics.setText(getString(R.string.traffic_statistics_for_7));
                viewPager.setCurrentItem(0);
            }
        } else if (i == R.id.four_pay) {//购买流量
            ShopH5Activity.gotoBuy4GFlow(this, device_id);
        } else if (i == R.id.tv_no_4g_card) {
            // Retries the card request only after a network failure; the no-card state ignores
            // taps.
            if ("network_failure".equals(tvNo4gCard.getTag())) {
                progressHUD.show();
                fourGHelper.getFourG(device_id);
            }
        }
    }

    @Override
    public void onPageScrolled(int arg0, float arg1, int arg2) {

    }

    /**
     * Re-applies the same tag and label pairs as onClick, so a swipe leaves the toggle consistent
     * with the visible page.
     */
    @Override
    public void onPageSelected(int position) {
        if (position == 0) {
            day7TrafficStatistics.setTag("0");
            day7TrafficStatistics.setText(getString(R.string.traffic_statistics_for_7));
        } else {
            day7TrafficStatistics.setTag("1");
            day7TrafficStatistics.setText("<" + getString(R.string.package_traffic_remaining));
        }
    }

    @Override
    public void onPageScrollStateChanged(int arg0) {

    }
}
