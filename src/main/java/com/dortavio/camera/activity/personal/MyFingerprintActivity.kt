/*
 * Shows a switch for a fingerprint app lock and keeps its on/off state in the global FINGERPRINT
 * flag. When the device supports fingerprints, onCreate prepares a key and then a cipher through
 * ToolLockUtils, in that order, and paints the switch from the saved flag. Turning the switch off
 * takes effect at once, while turning it on needs a successful result from
 * FingerprintDialogFragment using that cipher. Enabling fingerprint also clears the gesture lock
 * flag, so this screen does not leave both locks on.
 */
package com.dortavio.camera.activity.personal

import android.app.AlertDialog
import android.graphics.Color
import android.os.Bundle
import com.dortavio.camera.R
import com.dortavio.camera.base.BaseActivity
import com.dortavio.camera.databinding.ActivityMyFingerprintBinding
import com.dortavio.camera.utils.MMKVUtil
import com.dortavio.camera.utils.ToastUtils
import javax.crypto.Cipher

/**
 * 指纹
 */
class MyFingerprintActivity : BaseActivity() {

    private lateinit var bind: ActivityMyFingerprintBinding
    /**
     * Mirrors the saved FINGERPRINT flag so a click knows which way to toggle. Every branch that
     * writes the flag also updates this field.
     */
    private var isFingerprint = false
    private var dialogFragment: FingerprintDialogFragment? = null
    /**
     * Stays null when fingerprints are unsupported or initCipher returns null. A click in the off
     * state then does nothing.
     */
    private var cipher: Cipher? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        bind = ActivityMyFingerprintBinding.inflate(layoutInflater)
        setView(bind.root)
        setTvTitle(getString(R.string.me_set_lock_mode_pwd_flint_pwd))
        isFingerprint = MMKVUtil.getGlobalBool(ToolLockUtils.FINGERPRINT, false)
        if (ToolLockUtils.supportFingerprint(this@MyFingerprintActivity)) {
            ToolLockUtils.initKey()
            cipher = ToolLockUtils.initCipher()
            if (isFingerprint) {
                bind.linkSwith.setImageResource(R.mipmap.st_switch_on)
            } else {
                bind.linkSwith.setImageResource(R.mipmap.st_switch_off)
            }
        }

        bind.linkSwith.setOnClickListener {
            // On a device without fingerprint support the click is ignored, and the switch keeps
            // whatever image the layout gave it.
            if (ToolLockUtils.supportFingerprint(this@MyFingerprintActivity)) {
                    if (isFingerprint) {
                        isFingerprint = false
                        MMKVUtil.putGlobalBool(ToolLockUtils.FINGERPRINT, false)
                        bind.linkSwith.setImageResource(R.mipmap.st_switch_off)
                        ToastUtils.MyToast(getString(R.string.me_set_lock_mode_flint_close_succ))
                    } else {
                        cipher?.let { showFingerPrintDialog(it) }
                    }
            }
        }
    }

    //弹出确定关闭指纹框
    private fun showDeleteDialog() {
        val builder = AlertDialog.Builder(this@MyFingerprintActivity)
        builder.setTitle("指纹")
        builder.setMessage("是否关闭指纹应用锁？")
        builder.setNegativeButton(getString(R.string.me_set_lock_mode_pwd_cancel)
        ) { dialog, which -> dialog.dismiss() }
        builder.setPositiveButton("确定") { dialog, which ->
            isFingerprint = false
            MMKVUtil.putGlobalBool(ToolLockUtils.FINGERPRINT, false)
            bind.linkSwith.setImageResource(R.mipmap.st_switch_off)
            ToastUtils.MyToast(getString(R.string.me_set_lock_mode_flint_close_succ))
            dialog.dismiss()
        }
        val mAlertDialog = builder.create()
        mAlertDialog.show()
        // The buttons are recoloured only after show(), because AlertDialog creates its button
        // views when it is first shown.
        mAlertDialog.getButton(android.app.AlertDialog.BUTTON_POSITIVE).setTextColor(Color.BLUE)
        mAlertDialog.getButton(android.app.AlertDialog.BUTTON_NEGATIVE).setTextColor(Color.BLACK)
    }

    private fun showFingerPrintDialog(cipher: Cipher) {
        dialogFragment = FingerprintDialogFragment()
        dialogFragment?.setCipher(cipher, false)
        dialogFragment?.setChange(true)
        dialogFragment?.show(supportFragmentManager, "fingerprint")
        dialogFragment?.setOnFingerprintSetting(object :
            FingerprintDialogFragment.OnFingerprintSetting {
            override fun onFingerprint(isSucceed: Boolean) {
                if (isSucceed) {
                    isFingerprint = true
                    MMKVUtil.putGlobalBool(ToolLockUtils.FINGERPRINT, true)
                    ToastUtils.MyToast(getString(R.string.me_set_lock_mode_pwd_flint_set_succ))
                    bind.linkSwith.setImageResource(R.mipmap.st_switch_on)
                    // A confirmed fingerprint switches the gesture lock flag off, so only one lock
                    // method stays enabled from this screen.
                    MMKVUtil.putGlobalBool(ToolLockUtils.GESTURELOCK, false)
                } else {
                    ToastUtils.MyToast(getString(R.string.me_set_lock_mode_pwd_flint_set_error))
                }
            }

            override fun onFingerprintCancel() {
                ToastUtils.MyToast(getString(R.string.me_set_lock_mode_pwd_flint_set_cancel))
            }

            override fun onFingerprintFailed() {
                ToastUtils.MyToast(getString(R.string.me_set_lock_mode_pwd_flint_set_error))
            }

            override fun onFingerprintAuthenticationError() {
                ToastUtils.MyToast(getString(R.string.me_set_lock_mode_pwd_flint_more_error))
            }
        })
    }

}
