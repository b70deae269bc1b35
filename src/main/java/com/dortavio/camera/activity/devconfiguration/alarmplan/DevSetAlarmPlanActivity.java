/*
 * Shows the alarm schedule for one device as a list of per-day time slot lists, loads it through
 * AlarmPlanPersenter and writes changes back through the same presenter. The loaded rows are kept
 * in mDataList, which the adapter shows, and are also handed to the shared TimeScheduleBeanTools
 * instance, which the edit screen reads a single day from. Tapping a row opens
 * DevSetAlarmPlanEditActivity for that index with request code 1000, and on return the list is
 * rebuilt from the tool's result list. In edit mode, the selected days are cleared or reset in the
 * tool and the whole schedule is sent to the device. On success the tool is synchronised and the
 * list is reloaded.
 */
package com.dortavio.camera.activity.devconfiguration.alarmplan;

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

import com.dev.config.bean.AlarmPlanBean;
import com.dev.config.bean.TimeScheduleBean;
import com.prilalix.views.LoadingDialog;
import com.dortavio.camera.BaseApplication;
import com.dortavio.camera.R;
import com.dortavio.camera.activity.devconfiguration.alertplan.tools.TimeScheduleBeanTools;
import com.dortavio.camera.adapter.AlarmPlanAdapter;
import com.dortavio.camera.base.DevicesBean;
import com.dortavio.camera.presenter.recordlan.alarm.AlarmPlanPersenter;
import com.dortavio.camera.presenter.recordlan.alarm.AlarmPlanView;
import com.dortavio.camera.utils.StatusBarUtil;
import com.dortavio.camera.utils.StatusUtils;
import com.dortavio.camera.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 设置警报计划
 */
public class DevSetAlarmPlanActivity extends AppCompatActivity implements AlarmPlanAdapter.OnItemClickListener, AlarmPlanView {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_menu)
    TextView tvMenu;
    @BindView(R.id.rl_title_lay)
    RelativeLayout rlTitleLay;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.tv_reset_recording)
    TextView tvResetRecording;
    @BindView(R.id.tv_clear_configuration)
    TextView tvClearConfiguration;
    @BindView(R.id.rl_bottom_lay)
    RelativeLayout rlBottomLay;

    /**
     * Read from the "deviceBean" extra. Its serial number goes into every presenter call, and the
     * bean itself is forwarded to the edit screen.
     */
    private DevicesBean deviceBean;

    /**
     * Holds one inner list per row. The same instance is given to the adapter at construction and
     * is refilled in place by setTimeSchedule.
     */
    private List<List<TimeScheduleBean>> mDataList = new ArrayList<>();
    private String titleName;
    private AlarmPlanAdapter mAdapter;
    /**
     * Taken from the "MnKitAlarmType" extra, default 0. It is sent with every load and save and
     * forwarded to the edit screen.
     */
    private int kitAlarmType = 0;
    private LoadingDialog loadingDialog;
    private AlarmPlanPersenter alarmPlanPersenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dev_set_alarm_plan);
        ButterKnife.bind(this);
        StatusUtils.setFullScreenStatur(this);
        StatusUtils.setLightStatusBarIcon(this, true);
        StatusBarUtil.setPaddingSmart(this, rlTitleLay);
        BaseApplication.getInstance().mCropActivityStack.addActivity(this);//添加裁剪页
        deviceBean = (DevicesBean) getIntent().getSerializableExtra("deviceBean");
        kitAlarmType = getIntent().getIntExtra("MnKitAlarmType", 0);
        titleName=getIntent().getStringExtra("titleName");
        tvTitle.setText(titleName);
        loadingDialog = new LoadingDialog(this);
        mAdapter = new AlarmPlanAdapter(this, mDataList);
        mAdapter.setOnItemClickListener(this);
        mAdapter.openLoadAnimation(false);
        recycler.setLayoutManager(new LinearLayoutManager(this));
        recycler.setAdapter(mAdapter);
        // The tool is initialised with null before the fetch starts. setTimeSchedule initialises
        // it again with the loaded list once data arrives.
        TimeScheduleBeanTools.getInstance().init(null);
        alarmPlanPersenter = new AlarmPlanPersenter(this);
        alarmPlanPersenter.getAlarmPlan(deviceBean.getSn(), kitAlarmType);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result code triggers the refresh, including a cancelled return. After the edit
        // screen closes, the list therefore mirrors the tool's result list.
        if (requestCode == 1000) {
            setTimeSchedule(TimeScheduleBeanTools.getInstance().getResultTimeScheduleList());
        }
    }


    @OnClick({R.id.iv_back, R.id.tv_menu, R.id.tv_clear_configuration, R.id.tv_reset_recording})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finished();
                break;
            case R.id.tv_menu:
                onEditClicked();
                break;
            case R.id.tv_reset_recording:
            case R.id.tv_clear_configuration:
                // Only keys 0 through 6 whose value is true count as selected. For example,
                // {1=true, 3=false} clears or resets index 1 only, and then the full schedule from
                // the tool is sent, not just that day.
                ConcurrentHashMap<Integer, Boolean> selectDays = mAdapter.getSelectDays();
                boolean isNotSelected = true;
                for (int i = 0; i < 7; i++) {
                    if (selectDays.containsKey(i) && selectDays.get(i)) {
                        isNotSelected = false;
                        if (view.getId() == R.id.tv_clear_configuration) {
                            TimeScheduleBeanTools.getInstance().clearConfig(i);
                        } else {
                            TimeScheduleBeanTools.getInstance().reset(i, 0);
                        }
                    }
                }
                // With nothing selected the user is asked to pick a day, and no request is made.
                if (isNotSelected) {
                    ToastUtils.MyToastCenter(getString(R.string.tv_select_day));
                } else {
                    List<List<TimeScheduleBean>> timeScheduleList = TimeScheduleBeanTools.getInstance().getTimeScheduleList();

                    alarmPlanPersenter.setAlarmPlan(deviceBean.getSn(), kitAlarmType, timeScheduleList);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Toggles edit mode using the view tag as the state. The tag "edit" switches to cancel and
     * shows the bottom bar. Any other tag, including none, shows the edit label and hides the bar.
     */
    public void onEditClicked() {
        String tag = (String) tvMenu.getTag();
        if ("edit".equals(tag)) {
            tvMenu.setTag("cancel");
            tvMenu.setText(getString(R.string.cancel_text));
            mAdapter.setEditState(true);
            rlBottomLay.setVisibility(View.VISIBLE);
        } else {
            tvMenu.setTag("edit");
            tvMenu.setText(getString(R.string.tv_edit));
            mAdapter.setEditState(false);
            rlBottomLay.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismisses the dialog and releases the presenter, then removes the activity from the
        // stack it joined in onCreate.
        if(loadingDialog!=null){
            loadingDialog.dismiss();
        }
        if(alarmPlanPersenter!=null){
            alarmPlanPersenter.onDestory();
        }
        BaseApplication.getInstance().mCropActivityStack.removeActivity(this);//删除裁剪页
    }

    private void finished() {
        finish();
    }

    @Override
    public void onItemClicked(int index) {
        // The row index is sent as "position", which the edit screen reads as its weekday. The
        // request code 1000 matches the check in onActivityResult.
        Intent intent = new Intent(this, DevSetAlarmPlanEditActivity.class);
        intent.putExtra("deviceBean", deviceBean);
        intent.putExtra("position", index);
        intent.putExtra("MnKitAlarmType", kitAlarmType);
        startActivityForResult(intent, 1000);
    }

    /**
     * A null list leaves the screen empty rather than failing. The refreshed list is passed to
     * both the adapter and the tool, so both hold the same rows.
     */
    public void setTimeSchedule(List<List<TimeScheduleBean>> timeScheduleBeans) {
        mDataList.clear();
        if (timeScheduleBeans != null) {
            mDataList.addAll(timeScheduleBeans);
        }
        mAdapter.setData(mDataList);
        TimeScheduleBeanTools.getInstance().init(mDataList);
    }

    @Override
    public void showProgress() {
        if (loadingDialog != null) {
            loadingDialog.show();
        }
    }

    @Override
    public void hideProgress() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void onGetAlarmPlanSuc(AlarmPlanBean alarmPlanBean) {
        // If the response carries a null schedule, setTimeSchedule turns it into an empty list.
        setTimeSchedule(alarmPlanBean.getParams().getTimeSchedule());
    }

    @Override
    public void onGetAlarmPlanFailed() {
        ToastUtils.MyToastCenter(getString(R.string.net_err_and_try));
    }

    @Override
    public void onSetAlarmPlanSuc() {
        // Leaves edit mode the same way as the else branch of onEditClicked, then syncs the tool
        // and reloads the list from its result.
        tvMenu.setTag("edit");
        tvMenu.setText(getString(R.string.tv_edit));
        mAdapter.setEditState(false);
        rlBottomLay.setVisibility(View.GONE);
        TimeScheduleBeanTools.getInstance().synchronousData();
        setTimeSchedule(TimeScheduleBeanTools.getInstance().getResultTimeScheduleList());
    }

    @Override
    public void onSetAlarmFailed() {
        ToastUtils.MyToastCenter(getString(R.string.net_err_and_try));
    }
}
