/*
 * Shows a switch for a gesture app lock, stored in the global GESTURELOCK flag, plus an entry to
 * change the gesture that is visible only while the lock is on. A row click turns the lock off at
 * once. Turning it on instead opens MyGestureLockActivity and waits for onActivityResult, which
 * then saves the flag, clears the fingerprint flag and shows the change entry.
 */
package com.dortavio.camera.activity.personal

import android.app.AlertDialog
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import com.dortavio.camera.R
import com.dortavio.camera.base.BaseActivity
import com.dortavio.camera.databinding.ActivityMyGestureBinding
import com.dortavio.camera.utils.MMKVUtil
import com.dortavio.camera.utils.ToastUtils
import com.dortavio.camera.utils.Utils

class MyGestureActivity : BaseActivity() {

    private lateinit var bind: ActivityMyGestureBinding
    private var isGesture = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        bind = ActivityMyGestureBinding.inflate(layoutInflater)
        setView(bind.root)
        setTvTitle(getString(R.string.me_set_lock_mode_pwd_lock_pwd))
        isGesture = MMKVUtil.getGlobalBool(ToolLockUtils.GESTURELOCK, false)
        // Only the on state is painted here, so the off look of the switch and the hidden change
        // entry come from the layout.
        if (isGesture) {
            bind.gestureSwitch.setImageResource(R.mipmap.st_switch_on)
            bind.gestureChange.visibility = View.VISIBLE
        }

        bind.gestureRl.setOnClickListener {
            if (isGesture) {
                bind.gestureSwitch.setImageResource(R.mipmap.st_switch_off)
                bind.gestureChange.visibility = View.GONE
                MMKVUtil.putGlobalBool(ToolLockUtils.GESTURELOCK, false)
                isGesture = false
                ToastUtils.MyToast(getString(R.string.me_set_lock_mode_pwd_close_succ))
            } else {
                // Returns early when Utils.isFastClick() reports true. This guard covers only the
                // opening of the set-up screen, not switching the lock off.
                if (Utils.isFastClick()) return@setOnClickListener
                startActivityForResult(
                    Intent(this, MyGestureLockActivity::class.java),
                    100
                )
            }
        }

        bind.gestureChange.setOnClickListener {
            val intent = Intent(this, MyGestureLockChangeActivity::class.java)
            intent.putExtra("type", "change")
            startActivity(intent)
        }
    }

    //弹出确定关闭手势框
    private fun showDeleteDialog() {
        val builder = AlertDialog.Builder(this@MyGestureActivity)
        builder.setTitle("手势")
        builder.setMessage("是否关闭手势应用锁？")
        builder.setNegativeButton("取消"
        ) { dialog, which -> dialog.dismiss() }
        builder.setPositiveButton("确定") { dialog, which ->
            bind.gestureSwitch.setImageResource(R.mipmap.st_switch_off)
            bind.gestureChange.visibility = View.GONE
            MMKVUtil.putGlobalBool(ToolLockUtils.GESTURELOCK, false)
            isGesture = false
            ToastUtils.MyToast(getString(R.string.me_set_lock_mode_pwd_close_succ))
            dialog.dismiss()
        }
        val mAlertDialog = builder.create()
        mAlertDialog.show()
        mAlertDialog.getButton(android.app.AlertDialog.BUTTON_POSITIVE).setTextColor(Color.BLUE)
        mAlertDialog.getButton(android.app.AlertDialog.BUTTON_NEGATIVE).setTextColor(Color.BLACK)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // This tests the result code, not the request code. The lock is enabled only when the
        // returned result code is 100, so a cancelled result (RESULT_CANCELED, 0) leaves every
        // flag and view as it was.
        if (resultCode == 100) {
            isGesture = true
            bind.gestureSwitch.setImageResource(R.mipmap.st_switch_on)
            bind.gestureChange.visibility = View.VISIBLE
            MMKVUtil.putGlobalBool(ToolLockUtils.GESTURELOCK, true)
            MMKVUtil.putGlobalBool(ToolLockUtils.FINGERPRINT, false)
            ToastUtils.MyToast(getString(R.string.me_set_lock_mode_flint_set_success))
        }
    }

}
