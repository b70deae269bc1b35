/*
 * Shows whether the app holds each of six runtime permissions and sends the user to the system
 * settings page to change them. onCreate routes all six row clicks to this activity as one
 * listener. onResume rechecks every permission each time the screen comes back to the foreground,
 * so a change made in settings shows on return. onClick ignores rapid repeats and otherwise opens
 * the app's details page, whichever row was tapped.
 */
package com.dortavio.camera.activity.personal

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.View
import androidx.core.content.ContextCompat
import com.dortavio.camera.R
import com.dortavio.camera.base.BaseActivity
import com.dortavio.camera.databinding.ActivityPriManagerBinding
import com.dortavio.camera.utils.Utils

/**
 * 设置-权限设置
 */
class PriManagerActivity : BaseActivity(), View.OnClickListener {
    /**
     * Assigned in onCreate before any other callback reads it; onResume relies on that order.
     */
    private lateinit var binding:ActivityPriManagerBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding=ActivityPriManagerBinding.inflate(layoutInflater)
        setView(binding.root)
        setTvTitle(getString(R.string.me_set_per_mode))
        // Every row shares this activity as its listener, and onClick does not look at the view,
        // so each row leads to the same settings page.
        binding.managerCamera.setOnClickListener(this)
        binding.managerAudio.setOnClickListener(this)
        binding.managerAddress.setOnClickListener(this)
        binding.managerStorage.setOnClickListener(this)
        binding.managerCallphone.setOnClickListener(this)
        binding.managerAccount.setOnClickListener(this)
    }

    override fun onResume() {
        super.onResume()
        // Runtime permission checks apply from API 23 onward; below that the block is skipped and
        // no label text is changed here.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val cameraPermission: Int = ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.CAMERA
            )
            // Each of the six checks follows this pattern: any result other than
            // PERMISSION_GRANTED, such as PERMISSION_DENIED (-1), shows me_set_elder_set, and a
            // grant shows me_set_elder_mode_open.
            if (cameraPermission != PackageManager.PERMISSION_GRANTED) {
                binding.tvCamara.setText(getString(R.string.me_set_elder_set))
            } else {
                binding.tvCamara.setText(getString(R.string.me_set_elder_mode_open))
            }
            // The storage result goes to tvCache and the contacts result further down goes to
            // tvPeople, so the view names do not match the permission.
            val writeExternalStoragePermission: Int = ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            )
            if (writeExternalStoragePermission != PackageManager.PERMISSION_GRANTED) {
                binding.tvCache.setText(getString(R.string.me_set_elder_set))
            } else {
                binding.tvCache.setText(getString(R.string.me_set_elder_mode_open))
            }
            val location: Int =
                ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)
            if (location != PackageManager.PERMISSION_GRANTED) {
                binding.tvAddress.setText(getString(R.string.me_set_elder_set))
            } else {
                binding.tvAddress.setText(getString(R.string.me_set_elder_mode_open))
            }
            val mic: Int =
                ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO)
            if (mic != PackageManager.PERMISSION_GRANTED) {
                binding.tvAudio.setText(getString(R.string.me_set_elder_set))
            } else {
                binding.tvAudio.setText(getString(R.string.me_set_elder_mode_open))
            }
            val call: Int =
                ContextCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE)
            if (call != PackageManager.PERMISSION_GRANTED) {
                binding.tvPhone.setText(getString(R.string.me_set_elder_set))
            } else {
                binding.tvPhone.setText(getString(R.string.me_set_elder_mode_open))
            }
            val read: Int =
                ContextCompat.checkSelfPermission(this, Manifest.permission.READ_CONTACTS)
            if (read != PackageManager.PERMISSION_GRANTED) {
                binding.tvPeople.setText(getString(R.string.me_set_elder_set))
            } else {
                binding.tvPeople.setText(getString(R.string.me_set_elder_mode_open))
            }
        }
    }

    override fun onClick(v: View) {
        // A click that Utils.isFastClick judges too close to the previous one is dropped, which
        // keeps a double tap from opening settings twice.
        if (Utils.isFastClick()) {
            return
        } else {
            toPermissionSetting(this)
        }
    }

    /**
     * Takes any Context rather than using this activity, so callers outside the activity can use
     * it too.
     */
    fun toPermissionSetting(context: Context) {
        val intent = Intent()
        // FLAG_ACTIVITY_NEW_TASK lets startActivity work when the context is not an Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
        // A URI of the form package:<packageName> with this app's own package name selects which
        // app's details page opens.
        intent.data = Uri.fromParts("package", context.packageName, null)
        context.startActivity(intent)
    }
}
