/*
 * Shows a description screen for a device feature; by default the layout's own texts apply, and
 * when the intent carries isAdvancedSettings=true the header image, detail text and features text
 * are swapped for their advanced-action versions.
 */
package com.dortavio.camera.activity.devconfiguration.msgtip

import android.os.Bundle
import com.dortavio.camera.R
import com.dortavio.camera.base.BaseActivity
import com.dortavio.camera.databinding.ActivityNotifyDirectionsBinding
import com.dortavio.camera.utils.Constants

class NotifyDirectionsActivity : BaseActivity() {
    var binding: ActivityNotifyDirectionsBinding? = null
    var isAdvancedSettings = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityNotifyDirectionsBinding.inflate(layoutInflater)
        setView(binding!!.root)
        setTvTitle(getString(R.string.tv_features))

        isAdvancedSettings = getIntent().getBooleanExtra("isAdvancedSettings", false)
        if (isAdvancedSettings) {
            binding!!.ivTitleView.setImageResource(R.mipmap.set_news_img_02)
            binding!!.tvDetails.setText(getString(R.string.tv_advanced_action_details_dir))
            binding!!.tvFeatures.setText(getString(R.string.tv_advanced_features_dir))
        }
    }

    /**
     * Each time this screen stops, the shared Constants.ISCLICK flag is set to true for other code
     * that reads it.
     */
    override fun onStop() {
        super.onStop()
        Constants.ISCLICK = true
    }
}
