/*
 * A date and time picker screen that reads a device, a cloud flag, an optional preselected time
 * and optional date keys from its launching intent. It marks days with content on a calendar and
 * returns the chosen day, hour and minute. In cloud mode it makes one cloud query over a window
 * built from the current date and marks days whose alarm or unread flag is 1. Otherwise it asks
 * the device for each month's recording days, starting at the current month and stepping back one
 * month after every reply that has days. Both paths add to hadAlarmMap and push it to the
 * calendar, while the two wheels write the hour and minute fields that OK returns.
 */
package com.dortavio.camera.activity.alarm;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dev.config.MNDevConfigManager;
import com.dev.config.bean.TfVideosBitmapBean;
import com.dev.config.observer.BaseObserver;
import com.google.gson.Gson;
import com.prilalix.views.LoadingDialog;
import com.dortavio.camera.BaseApplication;
import com.dortavio.camera.R;
import com.dortavio.camera.base.DevicesBean;
import com.dortavio.camera.bean.AlarmExistBean;
import com.dortavio.camera.network.observer.BaseRapObserver;
import com.dortavio.camera.presenter.utils.MNKit;
import com.dortavio.camera.utils.Constants;
import com.dortavio.camera.utils.DateUtil;
import com.dortavio.camera.utils.LocalVariable;
import com.dortavio.camera.utils.LogUtil;
import com.dortavio.camera.utils.StatusBarUtil;
import com.dortavio.camera.utils.StatusUtils;
import com.dortavio.camera.widget.calendar.CalendarBean;
import com.dortavio.camera.widget.calendar.MCalendarView;
import com.dortavio.camera.widget.calendar.OnMonthScrollLinstener;
import com.weigan.loopview.LoopView;
import com.weigan.loopview.OnItemSelectedListener;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

public class TimeSelectActivity extends AppCompatActivity implements OnMonthScrollLinstener, LoadingDialog.OnTimerOutListener {
    private String TAG = TimeSelectActivity.class.getSimpleName();

    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_ok)
    TextView tvOk;
    @BindView(R.id.rl_title_lay)
    RelativeLayout rlTitleLay;
    @BindView(R.id.calendarView)
    MCalendarView calendarView;
    @BindView(R.id.picker_start_hour)
    LoopView pickerStartHour;
    @BindView(R.id.picker_start_minute)
    LoopView pickerStartMinute;

    private DevicesBean mDevice;
    private String mSn;
    private boolean isCloudVideo = false;
    private String currentTime = null;
    /**
     * Wheel item lists filled by initLoopData, where each item's index equals the number it shows.
     */
    private ArrayList<String> hourS = new ArrayList<>();
    private ArrayList<String> minuteS = new ArrayList<>();
    /**
     * Zero matches the wheels' initial position, so pressing OK without scrolling returns 00:00.
     */
    private int hour = 0;
    private int minute = 0;

    /**
     * Month cursor for the recording walk in getVideoExists; its callback moves it back one month
     * per reply that has days.
     */
    int mYear;
    int mMonth;

    private LoadingDialog loadingDialog;


    /**
     * Calendar markers keyed by date string; only the keys matter for the device path, where every
     * value is an empty or shared bean.
     */
    private ConcurrentMap<String, AlarmExistBean.AlarmsForDatesBean> hadAlarmMap = new ConcurrentHashMap<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_time_select);
        // Must run before any view field is used, because it fills those fields through
        // TimeSelectActivity_ViewBinding.
        ButterKnife.bind(this);
        StatusUtils.setFullScreenStatur(this);
        StatusUtils.setLightStatusBarIcon(this, true);
        StatusBarUtil.setPaddingSmart(this, rlTitleLay);
        // Registered in the application's activity stack here and removed again in onDestroy.
        BaseApplication.getInstance().mCropActivityStack.addActivity(this);
        calendarView.setAllTimeVisibity(false);
        calendarView.setOnMonthScrollLinstener(this);

        // Created before initData, because both fetch paths call show() on it.
        loadingDialog = new LoadingDialog(this);
        loadingDialog.setReqTimeOutLintener(this);

        initData();
        initLoopData();

    }

    private void initData() {
        // The map is cleared only here, so later month replies add to the markers rather than
        // replace them.
        hadAlarmMap.clear();

        mDevice = (DevicesBean) getIntent().getSerializableExtra("device_info");
        isCloudVideo = getIntent().getBooleanExtra("cloud_video", false);
        currentTime = getIntent().getStringExtra("current_time");
        List<String> ymds = getIntent().getStringArrayListExtra("ymd_keys");

        CalendarBean calendarBean = new CalendarBean();

        // Expects a value whose part before the first space is dash-separated year, month and day;
        // Integer.valueOf accepts leading zeros, so "05" gives 5, and a value without two dashes
        // throws.
        if (currentTime != null) {
            String dateStr = currentTime.split(" ")[0];
            String[] ymd = dateStr.split("-");
            calendarBean.year = Integer.valueOf(ymd[0]);
            calendarBean.month = Integer.valueOf(ymd[1]);
            calendarBean.day = Integer.valueOf(ymd[2]);

            calendarView.setSelectDay(calendarBean);
        }

        //当前为云视频
        if (isCloudVideo) {
            // mSn is set only on this path, and getAlarmsExist reads it.
            mSn = mDevice.getSn();
            long minTime = LocalVariable.getDateBefore(new Date(), 31).getTime();
            long maxTime = LocalVariable.getDateBeforeNight(new Date(), 0).getTime();
            if (loadingDialog != null) {
                loadingDialog.show();
            }
            getAlarmsExist(minTime, maxTime);
        } else {
            // Date keys passed by the caller are marked at once with empty beans, before the
            // device reply adds its own days.
            if (ymds != null) {
                for (String key : ymds) {
                    AlarmExistBean.AlarmsForDatesBean value = new AlarmExistBean.AlarmsForDatesBean();
                    hadAlarmMap.put(key, value);
                }
                calendarView.setHadAlarm(hadAlarmMap);
            }


            //当前时间毫秒数
            long currentTimeMillis = System.currentTimeMillis();
            // The walk starts at the month of the current time.
            mYear = DateUtil.getYear(currentTimeMillis);
            mMonth = DateUtil.getMonth(currentTimeMillis);

            if (loadingDialog != null) {
                loadingDialog.show();
            }

            getVideoExists(mYear, mMonth);
        }

    }

    private void initLoopData() {
        hourS.clear();
        minuteS.clear();
        // A single 0 to 59 loop zero-pads each number, for example 7 becomes "07"; only the first
        // 24 also go into the hour list.
        for (int i = 0; i < 60; i++) {
            String clockMinuteStr = "";
            if (i < 10) {
                clockMinuteStr = "0" + i;
            } else {
                clockMinuteStr = i + "";
            }
            if (i < 24) {
                hourS.add(clockMinuteStr);
            }
            minuteS.add(clockMinuteStr);
        }

        pickerStartHour.setTextSize(18);
        pickerStartMinute.setTextSize(18);
        pickerStartHour.setItems(hourS);
        pickerStartMinute.setItems(minuteS);
        pickerStartHour.setInitPosition(0);
        pickerStartMinute.setInitPosition(0);
        pickerStartHour.setListener(new MHourLoopListener());
        pickerStartMinute.setListener(new MMinuteLoopListener());
    }

    private void getVideoExists(int year, int month) {
        MNDevConfigManager.getTFVideosBitmapState(this, mDevice.getSn(), year, month, new BaseObserver<TfVideosBitmapBean>() {
            // One bean per observer, so every day from the same reply maps to the same empty
            // instance.
            AlarmExistBean.AlarmsForDatesBean datesBean = new AlarmExistBean.AlarmsForDatesBean();
            @Override
            public void result(boolean isSucc, TfVideosBitmapBean tfVideosBitmapBean) {
                LogUtil.i(TAG, "=== getTFVideosBitmapState()  result ==" + new Gson().toJson(tfVideosBitmapBean));
                if (tfVideosBitmapBean.getBitmapDays() != null && tfVideosBitmapBean.getBitmapDays().size() > 0) {
                        for (String key : tfVideosBitmapBean.getBitmapDays()) {
                            hadAlarmMap.put(key, datesBean);
                        }
                }
                calendarView.setHadAlarm(hadAlarmMap);//告警
                // This reply's call stays in flight until a month returns no days. For example, if
                // the current month is 1 and it has days, the cursor becomes month 12 of the
                // previous year and another request starts. The dialog is dismissed only when a
                // month comes back empty.
                if (tfVideosBitmapBean.getBitmapDays() != null && tfVideosBitmapBean.getBitmapDays().size() > 0) {
                        // This month has recordings, so go on with the previous month
                        if (mMonth <= 1) {
                            mMonth = 12;
                            mYear--;
                        } else {
                            mMonth--;
                        }
                        getVideoExists(mYear, mMonth);
                }else {
                    if (loadingDialog != null) {
                        loadingDialog.dismiss();
                    }
                }
            }
        });
    }

    /**
     * Queries the cloud for days with alarms between the two timestamps and adds those days to the
     * calendar markers.
     */
    public void getAlarmsExist(long minTime, long maxTime) {
        MNKit.getCloudAlarmsExistDays(this, mSn, minTime, maxTime, new BaseRapObserver<AlarmExistBean>() {
            @Override
            public void result(AlarmExistBean entity) {
                // The dialog is closed on both success and error, so a single cloud call always
                // ends the loading state.
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                }
                LogUtil.i("TimeFilterPopWindow", "== getCloudAlarmsExistDays() ==> " + new Gson().toJson(entity));
                // Only a reply with code 2000 is used; days with both flags 0 are skipped, and
                // each marked day's timestamp is turned into a date-string key.
                if (entity != null && entity.getCode() == 2000) {
                    for (AlarmExistBean.AlarmsForDatesBean bean : entity.getAlarmsForDates()) {
                        if (bean.getAlarmExist() == 1 || bean.getUnreadAlarmExist() == 1) {//当前天数存在告警
                            String currentTimeStr = DateUtil.getStringDateByLong(bean.getDate(), DateUtil.DEFAULT_DATE_FORMAT);
                            LogUtil.i("TimeFilterPopWindow", "=== TimeFilterPopWindow ==" + currentTimeStr);
                            hadAlarmMap.put(currentTimeStr, bean);
                        }
                    }
                    calendarView.setHadAlarm(hadAlarmMap);//告警
                }
            }

            @Override
            public void error(String errMsg) {
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                }
            }
        });
    }

    /**
     * Cancel closes with no result set. OK reads the calendar's selection as year, month and day
     * at indexes 0 to 2 and returns it with the wheel values under result code 200.
     */
    @OnClick({R.id.tv_cancel, R.id.tv_ok})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_cancel:
                finish();
                overridePendingTransition(0,R.anim.activity_from_top_close);
                break;
            case R.id.tv_ok:
                int[] time = calendarView.getTime();
                LogUtil.i(TAG, String.format(Locale.CHINA, "%4d年%2d月%2d日 %2d时%2d分", time[0], time[1], time[2], hour, minute));

                Intent intent = new Intent();
                intent.putExtra("year", time[0]);
                intent.putExtra("month", time[1]);
                intent.putExtra("day", time[2]);
                intent.putExtra("hour", hour);
                intent.putExtra("minute", minute);
                // This result key differs from the "cloud_video" extra that initData reads.
                intent.putExtra("isCloudVideo", isCloudVideo);
                setResult(200, intent);
                finish();
                overridePendingTransition(0,R.anim.activity_from_top_close);

                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Setting the field to null makes the null checks in any fetch callback that arrives late
        // skip the dialog.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
        BaseApplication.getInstance().mCropActivityStack.removeActivity(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key leaves with the same closing animation as cancel and returns true so the
        // default handling does not also run.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            overridePendingTransition(0,R.anim.activity_from_top_close);
            return true;
        }


        return super.onKeyDown(keyCode, event);

    }

    @Override
    protected void onResume() {
        super.onResume();
        // The shared flag is set to true both here and in onStop.
        Constants.ISCLICK = true;

    }

    @Override
    protected void onStop() {
        Constants.ISCLICK = true;
        super.onStop();
    }

    /**
     * Scrolling the calendar to another month starts no request; these parameters shadow the mYear
     * and mMonth fields.
     */
    @Override
    public void OnMonthScrol(int mYear, int mMonth) {
    }

    /**
     * A loading timeout leaves the dialog and the data as they are.
     */
    @Override
    public void OnReqTimerOut() {

    }

    /**
     * Stores the hour directly, because a wheel index equals its hour value.
     */
    private class MHourLoopListener implements OnItemSelectedListener {
        @Override
        public void onItemSelected(int index) {
            hour = index;
        }
    }

    /**
     * Stores the minute directly, because a wheel index equals its minute value.
     */
    private class MMinuteLoopListener implements OnItemSelectedListener {
        @Override
        public void onItemSelected(int index) {
            minute = index;
        }
    }
}
