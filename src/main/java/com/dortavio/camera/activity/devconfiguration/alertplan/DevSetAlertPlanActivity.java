/*
 * Shows a device's weekly alert schedule as seven per-day lists of time periods and lets the user
 * change it. On create it initializes TimeScheduleBeanTools with null and fetches the alert mode
 * from the device. A successful fetch fills mDataList and re-initializes the tool with it through
 * setTimeSchedule. Tapping a day opens DevSetAlertPlanEditActivity with request code 1000, and on
 * return the list is reloaded from the tool's result list. Edit mode reveals clear and reset
 * buttons for the days selected in the adapter. Copying one day to others goes through
 * SynchronizeWeakDayWindow, and every change sends the whole week through setWarnAlertPlan.
 */
package com.dortavio.camera.activity.devconfiguration.alertplan;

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

import com.dev.config.MNDevConfigManager;
import com.dev.config.bean.AlertModeCfgBean;
import com.dev.config.bean.DevSetBaseBean;
import com.dev.config.bean.TimeScheduleBean;
import com.dev.config.observer.BaseObserver;
import com.prilalix.views.LoadingDialog;
import com.prilalix.views.SynchronizeWeakDayWindow;
import com.dortavio.camera.BaseApplication;
import com.dortavio.camera.R;
import com.dortavio.camera.activity.devconfiguration.alertplan.adapter.AlertPlanAdapter;
import com.dortavio.camera.activity.devconfiguration.alertplan.tools.TimeScheduleBeanTools;
import com.dortavio.camera.base.DevicesBean;
import com.dortavio.camera.utils.StatusBarUtil;
import com.dortavio.camera.utils.StatusUtils;
import com.dortavio.camera.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

public class DevSetAlertPlanActivity extends AppCompatActivity implements AlertPlanAdapter.OnItemClickListener {

    private String TAG = getClass().getSimpleName();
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
    @BindView(R.id.tv_clear_configuration)
    TextView tvClearConfiguration;
    @BindView(R.id.tv_reset_recording)
    TextView tvResetRecording;
    @BindView(R.id.rl_bottom_lay)
    RelativeLayout rlBottomLay;

    private String titleName;
    private AlertPlanAdapter mAdapter;
    private DevicesBean deviceBean;
    private LoadingDialog loadingDialog;
    private boolean mSirenEnable = false;
    /**
     * The same list object is handed to the adapter and to the tool's init, and setTimeSchedule
     * refills it in place rather than replacing it.
     */
    private List<List<TimeScheduleBean>> mDataList = new ArrayList<>();
    /**
     * Created on the first copy request and reused after that.
     */
    SynchronizeWeakDayWindow weakDayWindow;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dev_set_alert_plan);
        ButterKnife.bind(this);

        StatusUtils.setFullScreenStatur(this);
        StatusUtils.setLightStatusBarIcon(this, true);
        StatusBarUtil.setPaddingSmart(DevSetAlertPlanActivity.this, rlTitleLay);
        // Registered in the application's activity stack; onDestroy removes it again.
        BaseApplication.getInstance().mCropActivityStack.addActivity(this);
        tvTitle.setText(getString(R.string.dev_time_set));
        deviceBean = (DevicesBean) getIntent().getSerializableExtra("device");
        loadingDialog = new LoadingDialog(this);
        this.mAdapter = new AlertPlanAdapter(this, mDataList);
        mAdapter.setOnItemClickListener(this);
        mAdapter.openLoadAnimation(false);
        recycler.setLayoutManager(new LinearLayoutManager(this));
        recycler.setAdapter(mAdapter);

        // The tool starts from null before the fetch. setTimeSchedule later initializes it with
        // the loaded data.
        TimeScheduleBeanTools.getInstance().init(null);
        getAlertMode();
    }

    public void getAlertMode() {
        if (loadingDialog != null) {
            loadingDialog.show();
        }
        if (deviceBean == null) return;
        MNDevConfigManager.getAlertMode(this, deviceBean.getSn(), new BaseObserver<AlertModeCfgBean>() {
            @Override
            public void result(boolean isTimeOut, AlertModeCfgBean alertModeCfgBean) {
                // A result counts as success only when the bean is non-null, reports success and
                // has params; anything else shows the network toast. The dialog is dismissed in
                // both cases.
                if (alertModeCfgBean != null && alertModeCfgBean.isResult() && alertModeCfgBean.getParams() != null) {
                    mSirenEnable = alertModeCfgBean.getParams().isSirenEnable();
                    setTimeSchedule(alertModeCfgBean.getParams().getTimeSchedule());
                } else {
                    ToastUtils.MyToastCenter(getString(R.string.net_err_and_try));
                }
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                }
            }
        });
    }

    public void setWarnAlertPlan(List<List<TimeScheduleBean>> list){
        if (loadingDialog != null) {
            loadingDialog.show();
        }
        // Used for the clear, reset and copy actions, always with the full seven-day list from the
        // tool.
        MNDevConfigManager.setWarnAlertPlan(this, deviceBean.getSn(), list, new BaseObserver<DevSetBaseBean>() {
            @Override
            public void result(boolean isTimeOut, DevSetBaseBean devSetVideoBeat) {
                if (devSetVideoBeat != null && devSetVideoBeat.isResult()) {
                    // On success the screen leaves edit mode the same way onEditClicked does,
                    // synchronizes the tool, then redisplays from its result list. On failure it
                    // stays in edit mode with the selection kept.
                    tvMenu.setTag("edit");
                    tvMenu.setText(getString(R.string.tv_edit));
                    mAdapter.setEditState(false);
                    rlBottomLay.setVisibility(View.GONE);
                    TimeScheduleBeanTools.getInstance().synchronousData();
                    List<List<TimeScheduleBean>> timeScheduleList = TimeScheduleBeanTools.getInstance().getResultTimeScheduleList();
                    setTimeSchedule(timeScheduleList);
                } else {
                    ToastUtils.MyToastCenter(getString(R.string.net_err_and_try));
                }
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The code 1000 matches onItemClicked. resultCode is ignored, so the list is reloaded
        // whether the edit screen saved or was closed.
        if(requestCode == 1000){
            setTimeSchedule(TimeScheduleBeanTools.getInstance().getResultTimeScheduleList());
        }
    }

    @OnClick({R.id.iv_back, R.id.tv_menu, R.id.tv_clear_configuration, R.id.tv_reset_recording})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            default:
                break;
            case R.id.iv_back:
                finished();
                break;
            case R.id.tv_menu:
                onEditClicked();
                break;
            case R.id.tv_clear_configuration:{
                // selectDays is keyed by day 0 to 6, and only keys mapped to true count. If no day
                // is selected, a toast is shown and nothing is sent.
                ConcurrentHashMap<Integer, Boolean> selectDays = mAdapter.getSelectDays();
                boolean isFail = true;
                for(int i = 0; i < 7; i++){
                    if(selectDays.containsKey(i) && selectDays.get(i)){
                        TimeScheduleBeanTools.getInstance().clearConfig(i);
                        isFail = false;
                    }
                }
                if(isFail){
                    ToastUtils.MyToastCenter(getString(R.string.tv_select_day));
                    return;
                }
                List<List<TimeScheduleBean>> dataList = TimeScheduleBeanTools.getInstance().getTimeScheduleList();
                setWarnAlertPlan(dataList);
            }break;
            case R.id.tv_reset_recording:{
                ConcurrentHashMap<Integer, Boolean> selectDays = mAdapter.getSelectDays();
                boolean isFail = true;
                for(int i = 0; i < 7; i++){
                    if(selectDays.containsKey(i) && selectDays.get(i)){
                        // Each selected day is reset with 0 as the second argument, and the week
                        // is then sent as with clear.
                        TimeScheduleBeanTools.getInstance().reset(i, 0);
                        isFail = false;
                    }
                }
                if(isFail){
                    ToastUtils.MyToastCenter(getString(R.string.tv_select_day));
                    return;
                }
                List<List<TimeScheduleBean>> dataList = TimeScheduleBeanTools.getInstance().getTimeScheduleList();
                setWarnAlertPlan(dataList);
            }break;
        }
    }

    /**
     * Toggles the menu between "edit" and "cancel" state.
     */
    public void onEditClicked() {
        // Any tag other than "edit", including none at all, takes the else branch. So a menu with
        // no tag switches into the "edit" label and leaves edit mode off.
        String type = (String) tvMenu.getTag();
        if ("edit".equals(type)) {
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
        if(loadingDialog != null) loadingDialog.dismiss();
        BaseApplication.getInstance().mCropActivityStack.removeActivity(this);
    }

    private void finished() {
        finish();
    }

    @Override
    public void onItemClicked(int weekday) {
        Intent intent = new Intent(this, DevSetAlertPlanEditActivity.class);
        intent.putExtra("deviceBean", deviceBean);
        // The day number travels under the "position" key; the edit screen works on the shared
        // tool, which is read back in onActivityResult.
        intent.putExtra("position", weekday);
        startActivityForResult(intent, 1000);
    }

    @Override
    public void onItemEditClicked(int weekday, List<TimeScheduleBean> timeScheduleList) {
        if(weakDayWindow == null){
            weakDayWindow = new SynchronizeWeakDayWindow(this);
        }
        // The listener is replaced on every call so it uses the list of the day just tapped. Each
        // chosen day gets that list, then the whole week is sent.
        weakDayWindow.setSynchronizeWeakDayListener(weakDays -> {
            for(Integer day : weakDays){
                TimeScheduleBeanTools.getInstance().setTimeScheduleByWeekday(day, timeScheduleList);
            }
            List<List<TimeScheduleBean>> dataList = TimeScheduleBeanTools.getInstance().getTimeScheduleList();
            setWarnAlertPlan(dataList);
        });
        weakDayWindow.showPopupWindow(weekday);
    }

    public void setTimeSchedule(List<List<TimeScheduleBean>> timeSchedule) {
        // A null or empty schedule gives seven empty day lists. For example, a device with no
        // schedule still shows Sunday to Saturday rows with no periods.
        mDataList.clear();
        if (timeSchedule != null && timeSchedule.size() != 0) {
            mDataList.addAll(timeSchedule);
        } else {
            for (int i = 0; i < 7; i++) mDataList.add(new ArrayList<>());
        }
        mAdapter.setData(mDataList);
        // The tool is re-initialized from the displayed list after every load, so later edits
        // start from what is on screen.
        TimeScheduleBeanTools.getInstance().init(mDataList);
    }

}
