/*
 * Lets the user choose when the device's AcoustoopticMode.TimerModel schedule applies: one of
 * three preset ranges, or a custom range picked in a TimePushPopWindow. onCreate reads the current
 * start and end times from the launching intent and marks the matching row. Each row click or
 * picker choice updates the four time fields, marks one row and sends a configManager.setConfig
 * JSON request through MNJni on a background pool. Replies arrive in OnEtsTunnel. Both back paths
 * return the four current times to the caller with result code 10, and the tunnel registration
 * made in onCreate is undone in onDestroy.
 */
package com.dortavio.camera.activity.devconfiguration;

import RENVERA.MNEtsTtunelProcessor;
import RENVERA.MNJni;
import RENVERA.inface.IMNEtsTunnelFace;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.prilalix.views.TimePushPopWindow;
import com.dortavio.camera.R;
import com.dortavio.camera.base.BaseActivity;
import com.dortavio.camera.utils.LogUtil;
import com.dortavio.camera.utils.ToastUtils;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONObject;

public class DevLightTimeModelActivity extends BaseActivity implements IMNEtsTunnelFace, BaseActivity.OnBackClickListener, TimePushPopWindow.OnSelectedListener {

    @BindView(R.id.iv_select_1)
    ImageView ivSelect1;
    @BindView(R.id.rlLay1)
    RelativeLayout rlLay1;
    @BindView(R.id.iv_left_icon2)
    ImageView ivLeftIcon2;
    @BindView(R.id.iv_select_2)
    ImageView ivSelect2;
    @BindView(R.id.rlLay2)
    RelativeLayout rlLay2;
    @BindView(R.id.iv_left_icon4)
    ImageView ivLeftIcon4;
    @BindView(R.id.iv_select_4)
    ImageView ivSelect4;
    @BindView(R.id.rlLay4)
    RelativeLayout rlLay4;
    @BindView(R.id.iv_left_icon3)
    ImageView ivLeftIcon3;
    @BindView(R.id.tv3_content)
    TextView tv3Content;
    @BindView(R.id.iv_select_3)
    ImageView ivSelect3;
    @BindView(R.id.rlLay3)
    RelativeLayout rlLay3;
    /**
     * Preset requests, each setting the TimeSchedule table and carrying id 3336, the id
     * OnEtsTunnel looks for in replies; setTimeModel21 holds two entries because its 20:00 to
     * 07:59 range spans midnight.
     */
    String setTimeModel24 = "{\"method\":\"configManager.setConfig\",\"params\":{\"name\":\"AcoustoopticMode.TimerModel\",\"table\":{\"TimeSchedule\":[{\"EndTime\":\"23:59:59\",\"StartTime\":\"00:00:00\"}]}},\"id\":3336}";
    String setTimeModel12 = "{\"method\":\"configManager.setConfig\",\"params\":{\"name\":\"AcoustoopticMode.TimerModel\",\"table\":{\"TimeSchedule\":[{\"EndTime\":\"19:59:59\",\"StartTime\":\"08:00:00\"}]}},\"id\":3336}";
    String setTimeModel21 = "{\"method\":\"configManager.setConfig\",\"params\":{\"name\":\"AcoustoopticMode.TimerModel\",\"table\":{\"TimeSchedule\":[{\"EndTime\":\"23:59:59\",\"StartTime\":\"20:00:00\"},{\"EndTime\":\"07:59:59\",\"StartTime\":\"00:00:00\"}]}},\"id\":3336}";
    /**
     * Built in OnSelected from the picked range and read by the pool task when it runs, so it is
     * assigned before that task is submitted.
     */
    String setTimeModelCustom;
    /**
     * Current schedule as HH:mm:ss strings, returned by both back handlers; startTime2 and
     * endTime2 are null unless there is a second part after midnight, e.g. 20:00:00-23:59:59 plus
     * 00:00:00-07:59:59.
     */
    String startTime1, endTime1, startTime2, endTime2;
    /**
     * Runs the tunnel requests off the UI thread; it is shut down and set to null in onDestroy, so
     * nothing may be submitted after that.
     */
    ExecutorService cachedThreadPool = Executors.newCachedThreadPool();
    String devSn;
    private TimePushPopWindow timePopWindow;
    private int startHIndex;
    private int startMIndex;
    private int endHIndex;
    private int endMIndex;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setView(R.layout.activity_devlighttime);
        setTvTitle(getString(R.string.dev_time_set));
        // Registers for tunnel replies delivered to OnEtsTunnel; paired with the unregister call
        // in onDestroy.
        MNEtsTtunelProcessor.getInstance().register(this);

        // Missing extras come back as null; the equals checks below are called on literals, so
        // null times fall through to the custom row.
        Intent intent = getIntent();
        startTime1 = intent.getStringExtra("startTime1");
        endTime1 = intent.getStringExtra("endTime1");
        startTime2 = intent.getStringExtra("startTime2");
        endTime2 = intent.getStringExtra("endTime2");
        devSn = intent.getStringExtra("DevSn");
        LogUtil.i("DevLightTimeModelActivity", "startTime1==>" + startTime1 + "endTime1==>" + endTime1 + "startTime2==>" + startTime2 + "endTime2==>" + endTime2);
        // Picks the row to mark from the incoming times: exact presets first, then the exact
        // night pair, and everything else falls through to the custom row.
        if ("00:00:00".equals(startTime1) && "23:59:59".equals(endTime1)) {
            ivSelect1.setVisibility(View.VISIBLE);
        } else if ("08:00:00".equals(startTime1) && "19:59:59".equals(endTime1)) {
            ivSelect2.setVisibility(View.VISIBLE);
        } else if ("20:00:00".equals(startTime1) && "07:59:59".equals(endTime2)) {
            ivSelect4.setVisibility(View.VISIBLE);
        } else {
            // A split schedule is shown as one range from startTime1 to endTime2, e.g.
            // 22:00:00-06:30:59; a single range uses endTime1.
            if (TextUtils.isEmpty(endTime2))
                tv3Content.setText(startTime1 + "-" + endTime1);
            else
                tv3Content.setText(startTime1 + "-" + endTime2);
            ivSelect3.setVisibility(View.VISIBLE);
        }
        // Routes the title bar's back button to onBackClick.
        setBackClickListener(this);
        // The picker reports the chosen hours and minutes through OnSelected.
        timePopWindow = new TimePushPopWindow(this);
        timePopWindow.setOnSelectedListener(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // shutdown blocks new submissions but lets requests already queued run to completion.
        if (cachedThreadPool != null)
            cachedThreadPool.shutdown();
        cachedThreadPool = null;
        MNEtsTtunelProcessor.getInstance().unregister(this);
    }

    /**
     * Rows 1, 2 and 4 send a preset at once and set the matching times; row 3 only opens the
     * picker, and its request is sent later from OnSelected.
     */
    @OnClick({R.id.rlLay1, R.id.rlLay2, R.id.rlLay3, R.id.rlLay4})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rlLay1:

                // The request is queued on the pool, while the fields and row marks below change
                // at once without waiting for the device's reply.
                cachedThreadPool.execute(new Runnable() {
                    @Override
                    public void run() {
                        MNJni.RequestWithMsgTunnel(devSn, setTimeModel24);
                    }
                });
                startTime1 = "00:00:00";
                endTime1 = "23:59:59";
                // Clearing the second range tells the caller that this preset is a single range.
                startTime2 = null;
                endTime2 = null;
                ivSelect1.setVisibility(View.VISIBLE);
                ivSelect2.setVisibility(View.INVISIBLE);
                ivSelect3.setVisibility(View.INVISIBLE);
                ivSelect4.setVisibility(View.INVISIBLE);
                break;
            case R.id.rlLay2:
                cachedThreadPool.execute(new Runnable() {
                    @Override
                    public void run() {
                        MNJni.RequestWithMsgTunnel(devSn, setTimeModel12);
                    }
                });
                startTime1 = "08:00:00";
                endTime1 = "19:59:59";
                startTime2 = null;
                endTime2 = null;
                ivSelect1.setVisibility(View.INVISIBLE);
                ivSelect2.setVisibility(View.VISIBLE);
                ivSelect3.setVisibility(View.INVISIBLE);
                ivSelect4.setVisibility(View.INVISIBLE);
                break;
            case R.id.rlLay3:
                timePopWindow.showPopupWindow(startHIndex, startMIndex, endHIndex, endMIndex);
                break;
            case R.id.rlLay4:
                cachedThreadPool.execute(new Runnable() {
                    @Override
                    public void run() {
                        LogUtil.i("DevLightTimeModelActivity", "setTimeModel21======>" + setTimeModel21);
                        MNJni.RequestWithMsgTunnel(devSn, setTimeModel21);
                    }
                });
                // Stored as two ranges split at midnight, matching the two entries in
                // setTimeModel21.
                startTime1 = "20:00:00";
                endTime1 = "23:59:59";
                startTime2 = "00:00:00";
                endTime2 = "07:59:59";
                ivSelect1.setVisibility(View.INVISIBLE);
                ivSelect2.setVisibility(View.INVISIBLE);
                ivSelect3.setVisibility(View.INVISIBLE);
                ivSelect4.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * Shows a success toast only for replies from this activity's device whose id is 3336, the id
     * every request here uses; other devices and ids are ignored, and parse errors are only
     * printed.
     */
    @Override
    public void OnEtsTunnel(String deviceId, String json, int cmd) {
        LogUtil.i("DevLightTimeModelActivity", "000000OnEtsTunnel==>" + deviceId + ",," + json);
        try {
            // Without a serial from the intent, no reply can match.
            if (devSn == null) return;
            if (devSn.equals(deviceId)) {
                LogUtil.i("DevLightTimeModelActivity", "OnEtsTunnel==>" + deviceId + ",," + json);
                JSONObject jsonObject = new JSONObject(json);
                if (jsonObject.getInt("id") == 3336) {
                    ToastUtils.MyToastCenter(getString(R.string.set_camera_succ));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The hardware back key stores the current times as the result with code 10, then lets the
     * default handling close the activity; other keys pass straight through.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            Intent intent = new Intent();
            intent.putExtra("startTime1", startTime1);
            intent.putExtra("endTime1", endTime1);
            intent.putExtra("startTime2", startTime2);
            intent.putExtra("endTime2", endTime2);
            LogUtil.i("hjz", "startTime1==>" + startTime1 + "==endTime1==>" + endTime1 + "===startTime2==>" + startTime2 + "==endTime2==" + endTime2);
            setResult(10, intent);
        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onBackClick() {
        Intent intent = new Intent();
        intent.putExtra("startTime1", startTime1);
        intent.putExtra("endTime1", endTime1);
        intent.putExtra("startTime2", startTime2);
        intent.putExtra("endTime2", endTime2);
        setResult(10, intent);
        LogUtil.i("hjz", "startTime1==>" + startTime1 + "==endTime1==>" + endTime1 + "===startTime2==>" + startTime2 + "==endTime2==" + endTime2);
        finish();
    }

    @Override
    public void OnSelected(String hour1, String minute1, String hour2, String minute2) {
        String startTime = hour1 + ":" + minute1 + ":00";
        String endTime = hour2 + ":" + minute2 + ":59";
        tv3Content.setText(startTime + "-" + endTime);
        // Compares hours as strings, which orders correctly only when both are the same width,
        // such as two-digit hours. Minutes are compared only when the hours are equal.
        int ret = hour1.compareTo(hour2);
        if (ret == 0) ret = minute1.compareTo(minute2);
        LogUtil.i("DevLightTimeModelActivity", "OnSelected==> ,startTime==>" + startTime + ",endTime===>" + endTime + ".hour==>" + ret);
        if (ret < 0) {
            startTime1 = startTime;
            endTime1 = endTime;
            startTime2 = null;
            endTime2 = null;
            setTimeModelCustom = "{\"method\":\"configManager.setConfig\",\"params\":{\"name\":\"AcoustoopticMode.TimerModel\",\"table\":{\"TimeSchedule\":[{\"EndTime\":\"" + endTime1 + "\",\"StartTime\":\"" + startTime1 + "\"}]}},\"id\":3336}";
            LogUtil.i("DevLightTimeModelActivity", setTimeModelCustom);
        } else if (ret == 0) {
            startTime1 = startTime;
            endTime1 = endTime;
            startTime2 = null;
            endTime2 = null;
            setTimeModelCustom = "{\"method\":\"configManager.setConfig\",\"params\":{\"name\":\"AcoustoopticMode.TimerModel\",\"table\":{\"TimeSchedule\":[{\"EndTime\":\"" + endTime1 + "\",\"StartTime\":\"" + startTime1 + "\"}]}},\"id\":3336}";
            LogUtil.i("DevLightTimeModelActivity", setTimeModelCustom);
        } else {
            // the range crosses midnight, so it is split into two schedules
            startTime1 = startTime;
            // A start after the end is split at midnight, e.g. 22:00 to 06:30 becomes
            // 22:00:00-23:59:59 and 00:00:00-06:30:59.
            endTime1 = "23:59:59";
            startTime2 = "00:00:00";
            endTime2 = endTime;
            setTimeModelCustom = "{\"method\":\"configManager.setConfig\",\"params\":{\"name\":\"AcoustoopticMode.TimerModel\",\"table\":{\"TimeSchedule\":[{\"EndTime\":\"" + endTime1 + "\",\"StartTime\":\"" + startTime1 + "\"},{\"EndTime\":\"" + endTime2 + "\",\"StartTime\":\"" + startTime2 + "\"}]}},\"id\":3336}";
        }
        // Sent on the pool like the presets; the row marks below change without waiting for a
        // reply.
        cachedThreadPool.execute(new Runnable() {
            @Override
            public void run() {
                MNJni.RequestWithMsgTunnel(devSn, setTimeModelCustom);
            }
        });
        ivSelect1.setVisibility(View.INVISIBLE);
        ivSelect2.setVisibility(View.INVISIBLE);
        ivSelect3.setVisibility(View.VISIBLE);
        ivSelect4.setVisibility(View.INVISIBLE);
    }
}
