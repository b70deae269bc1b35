/*
 * Shows one punch record passed in the intent under punch_record: the name, the avatar loaded
 * through GlideUtil, and the clock-in and clock-out times under fixed labels. With no record, the
 * inflated layout stays without data. Every stop sets Constants.ISCLICK back to true.
 */
package com.dortavio.camera.activity.face;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;

import com.dortavio.camera.R;
import com.dortavio.camera.bean.attendance.PunchRecordBean;
import com.dortavio.camera.databinding.ActivityRecordDetailsBinding;
import com.dortavio.camera.utils.Constants;
import com.dortavio.camera.utils.GlideUtil;

/**
 * 一个人一天的打卡详情: 头像、姓名、签到和签退时间
 */
public class RecordDetailsActivity extends AppCompatActivity {

    private ActivityRecordDetailsBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityRecordDetailsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        PunchRecordBean record = (PunchRecordBean) getIntent().getSerializableExtra("punch_record");
        if (record == null) {
            return;
        }
        binding.tvPersonName.setText(record.getName());
        GlideUtil.getInstance().loadHeadView(this, binding.civPersonImage, record.getImgUrl());
        binding.tvClockIn.setText(getString(R.string.tv_record_clock_in));
        binding.tvClockOut.setText(getString(R.string.tv_record_clock_out));
        // TextUtils.isEmpty covers both null and empty. For example, a person who clocked in but
        // not out shows the start time and -- as the clock-out result.
        binding.tvClockInRet.setText(TextUtils.isEmpty(record.getStartTime()) ? "--" : record.getStartTime());
        binding.tvClockOutRet.setText(TextUtils.isEmpty(record.getEndTime()) ? "--" : record.getEndTime());
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Runs on every stop, including when the screen only goes to the background.
        Constants.ISCLICK = true;
    }
}
