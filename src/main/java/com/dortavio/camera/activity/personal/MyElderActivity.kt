/*
 * Switches an enlarged-text mode by flipping the font scale between 1.0 and 1.45. onCreate reads
 * the scale saved under the "father" key and the live resources configuration, then picks the
 * texts and button label to show. A button click flips the scale, pushes it into the base
 * context's resources, saves the new value and restarts the app. initDialog builds a confirmation
 * dialog whose positive button performs the same flip and restart.
 */
package com.dortavio.camera.activity.personal

import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.View
import com.dortavio.camera.R
import com.dortavio.camera.base.BaseActivity
import com.dortavio.camera.databinding.ActivityMyElderBinding
import com.dortavio.camera.utils.MMKVUtil
import com.dortavio.camera.widget.RuleAlertDialog

class MyElderActivity : BaseActivity() {

    private lateinit var bind: ActivityMyElderBinding
    private var isOpen: Boolean? = false
    /**
     * Holds the activity's resources configuration. It is assigned in onCreate after the click
     * listener is registered, which works because the listener only runs on a later click.
     */
    private var configuration: Configuration? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        bind = ActivityMyElderBinding.inflate(layoutInflater)
        setView(bind.root)
        setTvTitle(getString(R.string.me_set_elder_mode))
        bind.btn.setOnClickListener {
            // The mode counts as on if either the saved value or the live font scale equals 1.45
            // exactly. So a system font scale of 1.45 with nothing saved also shows the close
            // option, and a click sets the scale back to 1.0.
            if (MMKVUtil.getGlobalSFloat("father", 1.0f) == 1.45f || configuration?.fontScale == 1.45f) {
                configuration?.fontScale = 1.0f
                val metrics = DisplayMetrics()
                windowManager.defaultDisplay.getMetrics(metrics)
                // scaledDensity is the font scale times the screen density. For example, density
                // 2.0 gives 2.0 here at scale 1.0, and 2.9 in the else branch at scale 1.45.
                metrics.scaledDensity = configuration?.fontScale!! * metrics.density
                baseContext.resources.updateConfiguration(configuration, metrics)
                MMKVUtil.putGlobalFloat("father", 1.0f)
            } else {
                configuration?.fontScale = 1.45f
                val metrics = DisplayMetrics()
                windowManager.defaultDisplay.getMetrics(metrics)
                metrics.scaledDensity = configuration?.fontScale!! * metrics.density
                baseContext.resources.updateConfiguration(configuration, metrics)
                MMKVUtil.putGlobalFloat("father", 1.45f)
            }
            //重启应用
            val intent = packageManager.getLaunchIntentForPackage(packageName)
            startActivity(Intent.makeRestartActivityTask(intent!!.component))
            Runtime.getRuntime().exit(0)
        }

        configuration = resources.configuration
        if (MMKVUtil.getGlobalSFloat("father", 1.0f) == 1.45f || configuration?.fontScale == 1.45f) {
            bind.tv1.text = getString(R.string.me_set_elder_content)
            bind.btn.text = getString(R.string.me_set_elder_close_mode)
            bind.tv2.visibility = View.GONE
        } else {
            bind.tv1.text = getString(R.string.me_set_elder_tip_content)
            bind.btn.text = getString(R.string.me_set_elder_open_mode)
            bind.tv2.visibility = View.VISIBLE
        }
    }

    private fun initDialog() {
        // Unlike onCreate, this picks its message and branch from the live font scale alone and
        // compares it against 1.0, so any other scale is handled as the mode being on.
        var message = if (configuration?.fontScale == 1.0f) {
            "开启长辈模式 需要重启app才生效"
        } else {
            "退出长辈模式 需要重启app才生效"
        }
        val dialog = RuleAlertDialog(this).builder()
            .setCancelable(false)
            .setTitle("长辈模式设置")
            .setTitleAlignStyle(Gravity.LEFT)
            .setMsg(message)
            .setMsgAlignStyle(Gravity.LEFT)
            .setPositiveButton(getString(R.string.go_to_settings)
            ) { v ->
                if (configuration?.fontScale == 1.0f) {
                    configuration?.fontScale = 1.45f
                    val metrics = DisplayMetrics()
                    windowManager.defaultDisplay.getMetrics(metrics)
                    metrics.scaledDensity = configuration?.fontScale!! * metrics.density
                    baseContext.resources.updateConfiguration(configuration, metrics)
                    MMKVUtil.putGlobalFloat("father", 1.45f)
                } else {
                    configuration?.fontScale = 1.0f
                    val metrics = DisplayMetrics()
                    windowManager.defaultDisplay.getMetrics(metrics)
                    metrics.scaledDensity = configuration?.fontScale!! * metrics.density
                    baseContext.resources.updateConfiguration(configuration, metrics)
                    MMKVUtil.putGlobalFloat("father", 1.0f)
                }
                //重启应用
                val intent = packageManager.getLaunchIntentForPackage(packageName)
                startActivity(Intent.makeRestartActivityTask(intent!!.component))
                Runtime.getRuntime().exit(0)
            }
            .setNegativeButton(getString(R.string.next_time_say),
                null
            ).show()
    }
}
