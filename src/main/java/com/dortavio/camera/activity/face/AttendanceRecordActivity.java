/*
 * Shows a calendar for one device, plus a list of punch records whose items open
 * RecordDetailsActivity. Selecting a day updates the date label and asks FaceGroupManager to
 * search punch records over that whole day. The manager is built lazily on the first selection and
 * is released in onDestroy. Taps on list items go through the global Constants.ISCLICK gate, which
 * onStop sets back to true.
 */
package com.dortavio.camera.activity.face;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarLayout;
import com.haibin.calendarview.CalendarView;
import com.dortavio.camera.BaseApplication;
import com.dortavio.camera.R;
import com.dortavio.camera.adapter.PunchRecordAdapter;
import com.dortavio.camera.base.DevicesBean;
import com.dortavio.camera.bean.attendance.AdBaseBean;
import com.dortavio.camera.bean.attendance.AdCreatePerson;
import com.dortavio.camera.bean.attendance.AdPersonsBean;
import com.dortavio.camera.bean.attendance.PunchRecordBean;
import com.dortavio.camera.tools.FaceGroupManager;
import com.dortavio.camera.utils.Constants;
import com.dortavio.camera.utils.StatusBarUtil;
import com.dortavio.camera.utils.StatusUtils;

import java.util.Locale;

public class AttendanceRecordActivity extends AppCompatActivity implements PunchRecordAdapter.OnItemClickLinstener, CalendarView.OnCalendarSelectListener {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_month_day)
    TextView tvMonthDay;
    @BindView(R.id.rl_tool)
    RelativeLayout rlTool;
    @BindView(R.id.calendarView)
    CalendarView mCalendarView;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.calendarLayout)
    CalendarLayout calendarLayout;
    @BindView(R.id.activity_base_title_rl)
    RelativeLayout activityBaseTitleRl;

    private DevicesBean mDevicesBean;

    private PunchRecordAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_attendance_record);
        ButterKnife.bind(this);
        StatusUtils.setFullScreenStatur(this);
        StatusUtils.setLightStatusBarIcon(this, true);
        StatusBarUtil.setPaddingSmart(this, activityBaseTitleRl);
        // Added to the application's activity stack here and removed in onDestroy.
        BaseApplication.getInstance().mCropActivityStack.addActivity(this);

        // The device from "device_info" supplies the serial used when the manager is created, and
        // it is passed on to the details screen.
        mDevicesBean = (DevicesBean) getIntent().getSerializableExtra("device_info");

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new PunchRecordAdapter(this);
        mRecyclerView.setAdapter(mAdapter);

        mAdapter.setOnItemClickLinstener(this);

        mCalendarView.setOnCalendarSelectListener(this);

        // The label starts at the calendar's current day.
        mYear = mCalendarView.getCurYear();
        mMonth = mCalendarView.getCurMonth();
        mDay = mCalendarView.getCurDay();
        // Locale.CHINA keeps ASCII digits, and the %02d fields zero-pad, so month 3 and day 7
        // become "03" and "07".
        String text = String.format(Locale.CHINA, "%04d-%02d-%02d", mYear, mMonth, mDay);
        tvMonthDay.setText(text);

    }

    /**
     * Builds the manager only once and reuses it afterwards. It needs mDevicesBean to be non-null,
     * because getSn is called on it.
     */
    private void initFaceManager() {
        if (faceGroupManager == null) {
            faceGroupManager = new FaceGroupManager(mDevicesBean.getSn(), new FaceGroupManager.OnFaceGroupInterface() {
                @Override
                public void onGroupId(String id) {

                }

                @Override
                public void onGroupPersonsBack(AdPersonsBean response) {

                }

                @Override
                public void onCreatePersonBack(AdCreatePerson response) {

                }

                @Override
                public void onGetPersonBack(AdPersonsBean response) {

                }

                @Override
                public void onModifyPerson(AdBaseBean response) {

                }

                @Override
                public void onDelPersonBack(AdBaseBean response) {

                }

                @Override
                public void onDelFaceBack(AdBaseBean response) {

                }

                @Override
                public void onError(FaceGroupManager.ACTION action) {

                }
            });
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (faceGroupManager != null) {
            faceGroupManager.release();
        }
        BaseApplication.getInstance().mCropActivityStack.removeActivity(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        Constants.ISCLICK = true;
    }

    @OnClick({R.id.tv_month_day, R.id.iv_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            // Taps on the date label are received but do nothing.
            case R.id.tv_month_day:
                break;
        }
    }

    @Override
    public void OnItemClick(PunchRecordBean bean) {
        // The first tap sets the gate to false, so further taps start no more detail screens. When
        // the detail screen covers this one, onStop sets the gate back to true.
        if (Constants.ISCLICK) {
            Constants.ISCLICK = false;
            Intent intent = new Intent(AttendanceRecordActivity.this, RecordDetailsActivity.class);
            intent.putExtra("device_info", mDevicesBean);
            intent.putExtra("punch_record", bean);
            startActivity(intent);
        }
    }

    @Override
    public void onCalendarOutOfRange(Calendar calendar) {

    }

    private FaceGroupManager faceGroupManager;

    @Override
    public void onCalendarSelect(Calendar calendar, boolean isClick) {
        mYear = calendar.getYear();
        mMonth = calendar.getMonth();
        mDay = calendar.getDay();
        String text = String.format(Locale.CHINA, "%04d-%02d-%02d", mYear, mMonth, mDay);
        tvMonthDay.setText(text);

        // The day's range runs from 00:00:01 to 23:59:59. For example, month 3, day 7 gives
        // "-03-07 00:00:01" and "-03-07 23:59:59".
        String startTime = String.format(Locale.CHINA, "%04d-%02d-%02d %02d:%02d:%02d", mYear, mMonth, mDay, 0, 0, 1);
        String endTime = String.format(Locale.CHINA, "%04d-%02d-%02d %02d:%02d:%02d", mYear, mMonth, mDay, 23, 59, 59);
        // The manager is null until the first selection, so it must be created before
        // searchPunchRecord is called.
        initFaceManager();
        faceGroupManager.searchPunchRecord(startTime, endTime);
    }


    /**
     * These fields hold the selected date. onCreate sets them, and every calendar selection
     * updates them.
     */
    private int mYear;
    private int mMonth;
    private int mDay;
}
