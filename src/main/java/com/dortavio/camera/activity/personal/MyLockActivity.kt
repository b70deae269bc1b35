/*
 * Shows the lock settings screen with one row for a fingerprint lock and one for a gesture lock,
 * and each row opens its own setup screen. The status label on each row comes from a global MMKV
 * boolean read in onResume.
 */
package com.dortavio.camera.activity.personal

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.dortavio.camera.R
import com.dortavio.camera.base.BaseActivity
import com.dortavio.camera.databinding.ActivityMyLockBinding
import com.dortavio.camera.utils.MMKVUtil
import com.dortavio.camera.utils.Utils

/**
 * 密码及锁定
 */
class MyLockActivity : BaseActivity() {
    private lateinit var bind: ActivityMyLockBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        bind = ActivityMyLockBinding.inflate(layoutInflater)
        setView(bind.root)

        setTvTitle(getString(R.string.me_set_lock_mode_name))

        // The fingerprint row is hidden when ToolLockUtils.supportFingerprint returns false, so
        // its click listener below can never fire.
        if (!ToolLockUtils.supportFingerprint(this)) {
            bind.setFingerprintPwd.visibility = View.GONE
        }

        bind.setFingerprintPwd.setOnClickListener{
            // A tap is dropped when Utils.isFastClick returns true, so a quick double tap does not
            // start the screen twice.
            if (Utils.isFastClick()) {
                return@setOnClickListener
            }

            val intent = Intent(this, MyFingerprintActivity::class.java)
            startActivity(intent)
        }

        bind.myTouchPwd.setOnClickListener{
            if (Utils.isFastClick()) {
                return@setOnClickListener
            }
            val intent = Intent(this, MyGestureActivity::class.java)
            startActivity(intent)
        }
    }

    /**
     * The flags are read here and not in onCreate, so a change made on another screen shows as
     * soon as this screen is back on top.
     */
    override fun onResume() {
        super.onResume()
        // A missing key reads as false, so the row shows "not in use".
        val isgesturelock = MMKVUtil.getGlobalBool(
            "isgesturelock_key",
            false
        )
        if (isgesturelock)
            bind.myTouchPwdKey.text = getString(R.string.me_set_lock_mode_useing)
        else bind.myTouchPwdKey.text = getString(R.string.me_set_lock_mode_no_use)

        val phoneFingerprint =
            MMKVUtil.getGlobalBool("phoneFingerprint", false)
        if (phoneFingerprint)
            bind.tvFingerprintPwdKey.text = getString(R.string.me_set_lock_mode_useing)
        else bind.tvFingerprintPwdKey.text = getString(R.string.me_set_lock_mode_no_use)
    }
}
