/*
 * Shows the service packages of one device for one pageType, which defaults to 1 when the intent
 * has none. It reads the device and pageType from the intent and binds an empty
 * TimingPackageAdapter to a vertical list. It then asks TimingPackageViewModel to load the
 * packages, and the adapter is filled when the view model's LiveData delivers a reply.
 */
package com.dortavio.camera.activity.devconfiguration;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.dortavio.camera.R;
import com.dortavio.camera.activity.devconfiguration.paypackage.TimingPackageAdapter;
import com.dortavio.camera.activity.devconfiguration.paypackage.TimingPackageViewModel;
import com.dortavio.camera.base.BaseActivity;
import com.dortavio.camera.base.DevicesBean;
import com.dortavio.camera.databinding.ActivityDevTimingPackageBinding;
import com.dortavio.camera.utils.Constants;

import java.util.ArrayList;

/**
 * 我的套餐: 设备某一服务类型 (pageType: 1云存储 2图片套餐 5TVR) 的套餐列表, 与计时包页面同一列表
 */
public class MyPagesActivity extends BaseActivity {

    private ActivityDevTimingPackageBinding binding;
    private TimingPackageAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityDevTimingPackageBinding.inflate(getLayoutInflater());
        setView(binding.getRoot());
        setTvTitle(getString(R.string.my_pages_title));

        // Read under the key "deviceData"; its id keys the load request below, so the extra has to
        // be present.
        DevicesBean device = (DevicesBean) getIntent().getSerializableExtra("deviceData");
        int pageType = getIntent().getIntExtra("pageType", 1);
        adapter = new TimingPackageAdapter(this, new ArrayList<>());
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setAdapter(adapter);
        // The view model is scoped to this activity, so it outlives configuration changes while
        // the activity does.
        TimingPackageViewModel viewModel = new ViewModelProvider(this).get(TimingPackageViewModel.class);
        viewModel.getTimingPackageLiveData().observe(this, bean -> {
            // Only a reply with code 2000 and a non-null package list replaces the adapter
            // contents; a null reply, another code or a missing list leaves the current rows on
            // screen.
            if (bean != null && bean.getCode() == 2000 && bean.getPackage_list() != null) {
                adapter.setList(bean.getPackage_list());
            }
        });
        // The request carries the service type, the device id and the app's current language.
        viewModel.getTimingPackageData(pageType, device.getId(), Constants.system_language);
    }
}
