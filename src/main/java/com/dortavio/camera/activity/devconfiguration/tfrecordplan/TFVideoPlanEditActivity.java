/*
 * Shows one weekday's recording segments as a time bar and a list, and opens the modify screen to
 * add a segment or change one. The day's segments come from the shared TimeScheduleBeanTools
 * singleton, looked up by the "position" extra. The modify screen is started with request code
 * 1000, and on return initData rereads the singleton, so changes show up without any data coming
 * back through the intent.
 */
package com.dortavio.camera.activity.devconfiguration.tfrecordplan;

import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.dev.config.bean.TimeScheduleBean;
import com.google.gson.Gson;
import com.prilalix.views.TimeBarView;
import com.dortavio.camera.R;
import com.dortavio.camera.activity.devconfiguration.alertplan.tools.TimeScheduleBeanTools;
import com.dortavio.camera.adapter.TFVideoPlanEditAdapter;
import com.dortavio.camera.base.BaseActivity;
import com.dortavio.camera.base.DevicesBean;
import com.dortavio.camera.utils.DateUtil;
import com.dortavio.camera.utils.LogUtil;

import java.util.ArrayList;
import java.util.List;

public class TFVideoPlanEditActivity extends BaseActivity implements TFVideoPlanEditAdapter.OnItemClickListener {
    @BindView(R.id.time1_card_view)
    TimeBarView time1CardView;
    @BindView(R.id.recycler)
    RecyclerView recycler;

    private TFVideoPlanEditAdapter mAdapter;
    /**
     * Log tag taken from the runtime class name.
     */
    private String TAG = this.getClass().getSimpleName();
    private DevicesBean deviceBean;
    /**
     * Day index from the "position" extra (default 0). It is used both as the singleton's day key
     * and to build the screen title.
     */
    private int weekday;
    /**
     * The adapter's backing list: the day's segments, plus one trailing row with itemType 1 when
     * room remains.
     */
    private List<TimeScheduleBean> timeScheduleBeans = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setView(R.layout.activity_tf_video_plan_edit);
        Intent VideoPlanEditIntent = getIntent();
        deviceBean = (DevicesBean) VideoPlanEditIntent.getSerializableExtra("deviceBean");
        weekday = VideoPlanEditIntent.getIntExtra("position", 0);
        setTvTitle(DateUtil.getWeakDayByNo(weekday));
        recycler.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new TFVideoPlanEditAdapter(this, timeScheduleBeans);
        mAdapter.openLoadAnimation(false);
        recycler.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(this);
        // Runs after the adapter is attached, because it ends by handing the refreshed list to the
        // adapter.
        initData();
    }

    public void initData() {
        List<TimeScheduleBean> timeScheduleBeanLists = TimeScheduleBeanTools.getInstance().getTimeScheduleByDay(weekday);
        // Cleared and refilled in place so the adapter keeps the same list object across
        // refreshes.
        timeScheduleBeans.clear();
        // If the singleton has no list for this day, the list stays empty and no add row is shown.
        if (timeScheduleBeanLists != null) {
            timeScheduleBeans.addAll(timeScheduleBeanLists);
            // The add row appears only while the day has fewer than six segments. With 5 segments
            // there are 6 rows, the last being the add row; with 6 segments there are 6 rows and
            // no add row.
            if (timeScheduleBeanLists.size() < 6) {
                // trailing "add plan" row
                TimeScheduleBean timeScheduleBean = new TimeScheduleBean();
                timeScheduleBean.itemType = 1;
                timeScheduleBeans.add(timeScheduleBean);
            }
        }
        // The time bar gets the singleton's list without the add row, and gets null when the day
        // has no list.
        time1CardView.setTimes(timeScheduleBeanLists);
        LogUtil.i(TAG, " timeScheduleBeans : " + new Gson().toJson(timeScheduleBeans));
        mAdapter.setData(timeScheduleBeans);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // resultCode is not checked, so a cancelled modify screen also triggers a reread.
        if (requestCode == 1000) {
            initData();
        }
    }

    @Override
    public void onAddTimePlanClicked() {
        // Unlike the edit path, this passes only the device and weekday, with no segment or index.
        Intent VideoPlanModifyIntent = new Intent(this, TFVideoPlanModifyActivity.class);
        VideoPlanModifyIntent.putExtra("deviceBean", deviceBean);
        VideoPlanModifyIntent.putExtra("weekday", weekday);
        startActivityForResult(VideoPlanModifyIntent, 1000);
    }

    @Override
    public void onEditTimePlanClicked(int index, TimeScheduleBean timeSchedule) {
        Intent VideoPlanModifyIntent = new Intent(this, TFVideoPlanModifyActivity.class);
        VideoPlanModifyIntent.putExtra("deviceBean", deviceBean);
        // The tapped segment and its index go to the modify screen along with the weekday, so it
        // can find that segment in the singleton.
        VideoPlanModifyIntent.putExtra("VideoPlanBean", timeSchedule);
        VideoPlanModifyIntent.putExtra("index", index);
        VideoPlanModifyIntent.putExtra("weekday", weekday);
        startActivityForResult(VideoPlanModifyIntent, 1000);
    }

}
