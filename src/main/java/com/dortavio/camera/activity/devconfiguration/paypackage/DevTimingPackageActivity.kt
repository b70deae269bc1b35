/*
 * Lists the timed service packages of one device. onCreate reads the device from the intent,
 * attaches an empty adapter to a vertical list, asks TimingPackageViewModel to fetch the packages,
 * then observes its LiveData, which fills the adapter only on a successful, non-empty response.
 */
package com.dortavio.camera.activity.devconfiguration.paypackage

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.dortavio.camera.R
import com.dortavio.camera.base.BaseActivity
import com.dortavio.camera.base.DevicesBean
import com.dortavio.camera.databinding.ActivityDevTimingPackageBinding
import com.dortavio.camera.utils.Constants

class DevTimingPackageActivity : BaseActivity() {
    private lateinit var binding: ActivityDevTimingPackageBinding
    private lateinit var device: DevicesBean
    private lateinit var timingPackageViewModel: TimingPackageViewModel
    private lateinit var adapter: TimingPackageAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityDevTimingPackageBinding.inflate(layoutInflater)
        setView(binding.getRoot())
        setTvTitle(getString(R.string.my_pending_effect_page))

        // The !! throws if the intent has no deviceData extra, so callers must pass a DevicesBean
        // under that key.
        device = (intent.getSerializableExtra("deviceData") as DevicesBean?)!!
        adapter = TimingPackageAdapter(this, ArrayList())
        val manager = LinearLayoutManager(this)
        binding.recyclerView.setLayoutManager(manager)
        binding.recyclerView.setAdapter(adapter)
        timingPackageViewModel = ViewModelProvider(this).get<TimingPackageViewModel>(TimingPackageViewModel::class.java)
        // Starting the request before observing is fine, because LiveData hands its latest value
        // to an observer once the activity is started.
        timingPackageViewModel.getTimingPackageData(8, device.getId(), Constants.system_language)
        timingPackageViewModel.timingPackageLiveData.observe(this, { bean ->
            if (bean != null) {
                // Only code 2000 with a non-empty package_list updates the adapter; any other
                // response leaves the current list, empty at first, on screen.
                if (bean.code == 2000) {
                    if (bean.package_list != null && !bean.package_list.isEmpty()) {
                        adapter.setList(bean.package_list)
                    }
                }
            }
        })
    }
}
