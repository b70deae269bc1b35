/*
 * Shows one of three help panels, chosen by the integer extra sensortip, and hides the other two.
 * 0 shows PM2.5, and 1 and 2 show two other sensor topics with titles from string resources.
 */
package com.dortavio.camera.activity.sensor;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.dortavio.camera.R;
import com.dortavio.camera.base.BaseActivity;

public class SensorQuestActivity extends BaseActivity {
    @BindView(R.id.sensor_pm)
    LinearLayout sensorPm;
    @BindView(R.id.sensor_tem)
    LinearLayout sensorTem;
    @BindView(R.id.sensor_q)
    LinearLayout sensorQ;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setView(R.layout.activity_sensorquest);

        Intent intent = getIntent();
        // A missing extra defaults to 0, which shows the PM2.5 panel. Values outside 0–2 leave all
        // three panels as the layout defines them and set no title.
        int sensortip = intent.getIntExtra("sensortip", 0);

        if (sensortip == 0) {
            setTvTitle("PM2.5");
            sensorPm.setVisibility(View.VISIBLE);
            sensorTem.setVisibility(View.GONE);
            sensorQ.setVisibility(View.GONE);
        } else if (1 == sensortip) {
            setTvTitle(getString(R.string.sensor_quest_tip_2));
            sensorPm.setVisibility(View.GONE);
            sensorTem.setVisibility(View.VISIBLE);
            sensorQ.setVisibility(View.GONE);
        } else if (2 == sensortip) {
            setTvTitle(getString(R.string.sensor_quest_tip_3));
            sensorPm.setVisibility(View.GONE);
            sensorTem.setVisibility(View.GONE);
            sensorQ.setVisibility(View.VISIBLE);
        }
    }

}
