/*
 * Shows a week of TF-card recording schedules, one row per day, loaded from the device through a
 * presenter and saved back through the same presenter. The schedule is held in two places that
 * must stay in step: mTimeList feeds the adapter, and the shared TimeScheduleBeanTools singleton
 * holds the working copy that reset, clear and the day-edit screen change. setTimeSchedule copies
 * incoming data into mTimeList and reinitializes the singleton from it. A successful save calls
 * synchronousData and then reloads from the singleton's result list. Tapping a day opens the edit
 * screen with request code 1000, and returning from it refreshes the list from the singleton.
 */
package com.dortavio.camera.activity.devconfiguration.tfrecordplan;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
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

import com.dev.config.bean.TFRecordPlanBean;
import com.dev.config.bean.TimeScheduleBean;
import com.prilalix.views.LoadingDialog;
import com.dortavio.camera.BaseApplication;
import com.dortavio.camera.R;
import com.dortavio.camera.activity.devconfiguration.alertplan.tools.TimeScheduleBeanTools;
import com.dortavio.camera.adapter.TFVideoPlanAdapter;
import com.dortavio.camera.base.DevicesBean;
import com.dortavio.camera.presenter.recordlan.tf.TFRecordPlanPersenter;
import com.dortavio.camera.presenter.recordlan.tf.TFRecordPlanView;
import com.dortavio.camera.utils.StatusBarUtil;
import com.dortavio.camera.utils.StatusUtils;
import com.dortavio.camera.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

public class TFVideoPlanActivity extends AppCompatActivity implements TFVideoPlanAdapter.OnItemClickListener, TFRecordPlanView {


    @BindView(R.id.iv_back)
    ImageView ivBack;//返回按钮
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_menu)
    TextView tvMenu;//修改事件菜单按钮
    @BindView(R.id.rl_title_lay)
    RelativeLayout rlTitleLay;//标题布局
    @BindView(R.id.recycler)
    RecyclerView recycler;//列表
    @BindView(R.id.tv_reset_recording)
    TextView tvResetRecording;//重置录像
    @BindView(R.id.tv_clear_configuration)
    TextView tvClearConfiguration;//清除配置
    @BindView(R.id.rl_bottom_lay)
    RelativeLayout rlBottomLay;
    @BindView(R.id.rl_legend_lay)
    RelativeLayout rlLegendLay;

    /**
     * Must come with the launching intent, because initListener reads its serial right away. That
     * serial identifies the device for every load and save.
     */
    private DevicesBean deviceBean;
    /**
     * Read from the "MnKitAlarmType" extra (default 0) and only forwarded to the day-edit screen.
     */
    private int kitAlarmType;
    private String titleName;
    private LoadingDialog loadingDialog;
    private TFVideoPlanAdapter mAdapter;
    /**
     * The adapter's backing list, one inner list of time segments per day. It is cleared and
     * refilled in place so the adapter keeps working on the same list object.
     */
    private List<List<TimeScheduleBean>> mTimeList = new ArrayList<>();

    private TFRecordPlanPersenter recordPlanPersenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tf_video_plan);
        ButterKnife.bind(this);
        StatusUtils.setFullScreenStatur(this);
        StatusUtils.setLightStatusBarIcon(this, true);
        StatusBarUtil.setPaddingSmart(this, rlTitleLay);

        // Registers with the application's activity stack; onDestroy removes it again.
        BaseApplication.getInstance().mCropActivityStack.addActivity(this);
        Intent intent = getIntent();
        deviceBean = (DevicesBean) intent.getSerializableExtra("deviceBean");
        kitAlarmType = intent.getIntExtra("MnKitAlarmType", 0);
        titleName = intent.getStringExtra("titleName");
        // Runs last because it needs both the views bound by ButterKnife and deviceBean from the
        // intent.
        initListener();
    }

    /*
     * 初始化监听器
     * */
    private void initListener() {
        loadingDialog = new LoadingDialog(this);
        mAdapter = new TFVideoPlanAdapter(this, mTimeList);
        mAdapter.openLoadAnimation(false);
        recycler.setLayoutManager(new LinearLayoutManager(this));
        recycler.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(this);
        // The presenter reports back through this activity's TFRecordPlanView callbacks below,
        // which show progress and fill or refresh the list.
        recordPlanPersenter=new TFRecordPlanPersenter(this);
        // The list starts empty and is filled only when onGetTfRecordPlanSuc delivers the device's
        // plan.
        recordPlanPersenter.getTfRecordPlan(deviceBean.getSn());
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is consumed here and closes the screen the same way the back arrow does.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            this.finished();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


    private void finished() {
        this.finish();
    }


    @OnClick({R.id.iv_back, R.id.tv_reset_recording, R.id.tv_menu, R.id.tv_clear_configuration})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finished();
                break;
            case R.id.tv_reset_recording:
                // Stays true only if no day is selected, and then blocks the request.
                boolean selectDay = true;
                ConcurrentHashMap<Integer,Boolean> selectBools = mAdapter.getSelectDays();
                // Days are keyed 0 to 6 in the adapter's selection map, and a missing key counts
                // as unselected. For example, the selection {0:true, 3:false} resets day 0 only.
                for (int i = 0; i < 7; i++) {
                    if (selectBools.containsKey(i) && selectBools.get(i)) {
                        TimeScheduleBeanTools.getInstance().reset(i, 3);
                        selectDay = false;
                    }
                }

                // When no day is selected the user gets a toast and nothing is sent to the device.
                if(selectDay){
                    ToastUtils.MyToastCenter(getString(R.string.tv_select_day));
                    return;
                }

                // The whole week is read from the singleton and sent, so unselected days go out
                // unchanged alongside the reset ones.
                List<List<TimeScheduleBean>> timeScheduleList = TimeScheduleBeanTools.getInstance().getTimeScheduleList();
                //请求接口
                recordPlanPersenter.setTfRecordPlan(deviceBean.getSn(), timeScheduleList);

                break;
            case R.id.tv_menu:
                onEditClicked();
                break;
            case R.id.tv_clear_configuration:
                // Same selection check as reset, but each selected day is cleared through
                // clearConfig instead.
                boolean selectDay1 = true;
                ConcurrentHashMap<Integer,Boolean> selectBools1 = mAdapter.getSelectDays();
                for (int i = 0; i < 7; i++) {
                    if (selectBools1.containsKey(i) && selectBools1.get(i)) {
                        TimeScheduleBeanTools.getInstance().clearConfig(i);
                        selectDay1 = false;
                    }
                }
                if(selectDay1){
                    ToastUtils.MyToastCenter(getString(R.string.tv_select_day));
                    return;
                }
                // The full week, including the cleared days, is sent in one request.
                List<List<TimeScheduleBean>> timeScheduleList1 = TimeScheduleBeanTools.getInstance().getTimeScheduleList();
                //请求接口
                recordPlanPersenter.setTfRecordPlan(deviceBean.getSn(), timeScheduleList1);
                break;
        }
    }

    public void onEditClicked() {
        // The menu's tag holds the mode. "edit" means the next tap enters edit mode; any other
        // tag, including none, takes the else branch and leaves edit mode.
        if ("edit".equals(tvMenu.getTag())) {
            //点击后进入编辑状态
            tvMenu.setTag("cancel");
            tvMenu.setText(getString(R.string.cancel_text));
            mAdapter.setEditState(true);
            // In edit mode the bottom bar with reset and clear replaces the legend, and the
            // adapter switches to its selectable state.
            rlLegendLay.setVisibility(View.GONE);
            rlBottomLay.setVisibility(View.VISIBLE);

        } else {
            //点击后进入非编辑状态
            tvMenu.setTag("edit");
            tvMenu.setText(getString(R.string.tv_edit));
            mAdapter.setEditState(false);
            rlLegendLay.setVisibility(View.VISIBLE);
            rlBottomLay.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        BaseApplication.getInstance().mCropActivityStack.removeActivity(this);
        if (loadingDialog != null)
            loadingDialog.dismiss();
        // Null if the activity is destroyed before initListener ran.
        if(recordPlanPersenter!=null){
            recordPlanPersenter.onDestory();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the day-edit screen's request code triggers this, and resultCode is not checked, so
        // backing out of that screen also refreshes the list from the singleton's result list.
        if (requestCode == 1000) {
            setTimeSchedule(TimeScheduleBeanTools.getInstance().getResultTimeScheduleList());
        }
    }

    @Override
    public void onItemClicked(int position) {
        Intent VideoPlanEditIntent = new Intent(this, TFVideoPlanEditActivity.class);
        VideoPlanEditIntent.putExtra("deviceBean", deviceBean);
        VideoPlanEditIntent.putExtra("position", position);
        VideoPlanEditIntent.putExtra("MnKitAlarmType", kitAlarmType);
        startActivityForResult(VideoPlanEditIntent, 1000);
    }

    /**
     * A null list leaves the screen empty rather than failing. The adapter and the singleton are
     * both reset from the same mTimeList.
     */
    public void setTimeSchedule(List<List<TimeScheduleBean>> timeScheduleList) {
        mTimeList.clear();
        if(timeScheduleList!=null)
        mTimeList.addAll(timeScheduleList);
        mAdapter.setData(mTimeList);
        // Reinitializing the singleton after every load makes its working copy match what is
        // displayed.
        TimeScheduleBeanTools.getInstance().init(mTimeList);
    }

    @Override
    public void showProgress() {
        if(loadingDialog!=null)
            loadingDialog.show();
    }

    @Override
    public void hideProgress() {
        if(loadingDialog!=null)
            loadingDialog.dismiss();
    }

    @Override
    public void onGetTfRecordPlanSuc(TFRecordPlanBean body) {
        // Only the timeSchedule part of the response params is used.
        setTimeSchedule(body.getParams().getTimeSchedule());
    }

    @Override
    public void onGetTfRecordFailed() {
        ToastUtils.MyToastCenter(getString(R.string.net_err_and_try));
    }

    @Override
    public void onSetTfRecordPlanSuc() {
        //点击后进入非编辑状态
        tvMenu.setTag("edit");
        tvMenu.setText(getString(R.string.tv_edit));
        mAdapter.setEditState(false);
        rlLegendLay.setVisibility(View.VISIBLE);
        rlBottomLay.setVisibility(View.GONE);

        // synchronousData runs before the result list is read, so the display reflects the data
        // that was just saved.
        TimeScheduleBeanTools.getInstance().synchronousData();
        setTimeSchedule(TimeScheduleBeanTools.getInstance().getResultTimeScheduleList());
    }

    @Override
    public void onSetTfRecordFailed() {
        // On failure, edit mode and the singleton's edited copy stay as they are, so the user can
        // try again.
        ToastUtils.MyToastCenter(getString(R.string.net_err_and_try));
    }
}
