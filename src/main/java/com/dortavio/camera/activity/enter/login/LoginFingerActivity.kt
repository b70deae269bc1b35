/*
 * Puts a fingerprint check in front of HomeActivity. onCreate stores the launch extras in fields
 * and shows the saved user name. If ToolLockUtils reports fingerprint support, it opens the
 * fingerprint dialog; otherwise it sends the user to the login page picked from the stored login
 * code and finishes. The dialog callbacks set in showFingerPrintDialog decide the exit: a match
 * forwards the stored extras to HomeActivity through setData, and a non-match goes straight to the
 * login page. An error or failure shows a non-cancelable alert whose button also leads to the
 * login page, while cancelling leaves this screen open so the finger row can retry.
 */
package com.dortavio.camera.activity.enter.login

import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.View
import com.dortavio.camera.HomeActivity
import com.dortavio.camera.R
import com.dortavio.camera.activity.enter.utils.LoginPageManager
import com.dortavio.camera.activity.personal.FingerprintDialogFragment
import com.dortavio.camera.activity.personal.ToolLockUtils
import com.dortavio.camera.base.BaseActivity
import com.dortavio.camera.base.DevicesBean
import com.dortavio.camera.bean.PushInfoBean
import com.dortavio.camera.databinding.ActivityLoginFingerBinding
import com.dortavio.camera.utils.Constants
import com.dortavio.camera.utils.SharedPreferUtils
import com.dortavio.camera.utils.ToastUtils
import com.dortavio.camera.widget.RuleAlertDialog
import javax.crypto.Cipher

class LoginFingerActivity : BaseActivity() {
    private lateinit var binding: ActivityLoginFingerBinding
    /**
     * This field and the next four hold launch extras that are kept so a successful match can
     * forward them to HomeActivity.
     */
    private var feedback: Boolean = false
    private var push_info: PushInfoBean? = null
    private var devicesBean: DevicesBean? = null
    private var pushState: String? = null
    private var isFromRingActivity = false
    /**
     * A new dialog replaces this on every showFingerPrintDialog call, and the previous reference
     * is dropped.
     */
    private var dialogFragment: FingerprintDialogFragment? = null
    /**
     * Assigned only on the fingerprint-supported path, so it stays uninitialized when the screen
     * redirects to login.
     */
    private lateinit var cipher: Cipher

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityLoginFingerBinding.inflate(layoutInflater)
        setView(binding.getRoot())
        setTvTitle(getString(R.string.me_set_lock_flint_lock))
        setBackBtnVisibility(View.GONE)
        isFromRingActivity = intent.getBooleanExtra("play_ring", false)
        feedback = intent.getBooleanExtra("feedback", false)
        // The nullable casts give null when an extra is missing but throw ClassCastException if
        // the extra holds another type.
        push_info = intent.getSerializableExtra("push_info") as PushInfoBean?
        devicesBean = intent.getSerializableExtra("device_info") as DevicesBean?
        pushState = intent.getStringExtra("push_state")
        // Reads key "user0" from the "Info_Login" preferences and shows an empty name when nothing
        // is stored.
        binding.tvName.text = SharedPreferUtils.read(
            "Info_Login",
            "user0",
            ""
        )

        //显示指纹面板
        if (ToolLockUtils.supportFingerprint(this)) {
            // initKey is called before initCipher on every attempt; the !! makes a null cipher
            // throw NullPointerException here instead of reaching the dialog.
            ToolLockUtils.initKey()
            cipher = ToolLockUtils.initCipher()!!
            showFingerPrintDialog(cipher, feedback, pushState, devicesBean)
        } else {
            //登录重定向
            val loginCode: String = SharedPreferUtils.read(
                Constants.LOGINFILENAME,
                "logincode",
                Constants.NC
            )
            // The stored login code, or Constants.NC when none is saved, is handed with the value
            // 5 to LoginPageManager to build the redirect; finish keeps this screen off the back
            // stack.
            val intent = LoginPageManager.goLoinPage(loginCode, this, 5)
            startActivity(intent)
            finish()
        }

        // Repeats the same support check as onCreate and builds a fresh key, cipher and dialog, so
        // the user can try again after cancelling.
        binding.llFinger.setOnClickListener { view ->
            if (ToolLockUtils.supportFingerprint(this)) {
                ToolLockUtils.initKey()
                cipher = ToolLockUtils.initCipher()!!
                showFingerPrintDialog(cipher, feedback, pushState, devicesBean)
            } else {
                val loginCode: String = SharedPreferUtils.read(
                    Constants.LOGINFILENAME,
                    "logincode",
                    Constants.NC
                )
                val intent = LoginPageManager.goLoinPage(loginCode, this, 5)
                startActivity(intent)
                finish()
            }


        }

    }

    private fun showFingerPrintDialog(cipher: Cipher?, feedback: Boolean, pushState: String?, devicesBean: DevicesBean?) {
        dialogFragment = FingerprintDialogFragment()
        dialogFragment?.setCipher(cipher, true)
        dialogFragment?.show(supportFragmentManager, "fingerprint")
        dialogFragment?.setOnFingerprintSetting(object : FingerprintDialogFragment.OnFingerprintSetting {
            override fun onFingerprint(isSucceed: Boolean) {
                if (isSucceed) {
                    // 登录成功
                    val intent = Intent(this@LoginFingerActivity, HomeActivity::class.java)
                    setData(intent, feedback, pushState, devicesBean)
                    startActivity(intent)
                    finish()
                } else {
                    // A non-match shows a toast, then takes the same login redirect as the
                    // unsupported case.
                    ToastUtils.MyToast(getString(R.string.me_set_lock_flint_lock_more))
                    val loginCode: String = SharedPreferUtils.read(
                        Constants.LOGINFILENAME,
                        "logincode",
                        Constants.NC
                    )
                    val intent = LoginPageManager.goLoinPage(loginCode, this@LoginFingerActivity, 5)
                    startActivity(intent)
                    finish()
                }
            }

            override fun onFingerprintAuthenticationError() {
                ToastUtils.MyToast(getString(R.string.me_set_lock_mode_open_more_error))


                // setCancelable(false) stops back presses and outside taps from dismissing the
                // alert; its positive button runs the login redirect.
                RuleAlertDialog(this@LoginFingerActivity).builder()
                    .setCancelable(false)
                    .setTitle(getString(R.string.me_set_lock_mode_pwd_open_faied))
                    .setTitleAlignStyle(Gravity.LEFT)
                    .setMsg(getString(R.string.me_set_lock_mode_pwd_relogin_close_mode))
                    .setMsgAlignStyle(Gravity.LEFT)
                    .setPositiveButton(getString(R.string.me_set_lock_mode_pwd_relogin)) { view -> //登录重定向
                        val loginCode: String = SharedPreferUtils.read(
                            Constants.LOGINFILENAME,
                            "logincode",
                            Constants.NC
                        )
                        val intent = LoginPageManager.goLoinPage(loginCode, this@LoginFingerActivity, 5)
                        startActivity(intent)
                        finish()
                    }
                    .setNegativeButton(null, null).show()
            }

            override fun onFingerprintFailed() {

                // Shows the same alert as the error case, without the toast before it.
                RuleAlertDialog(this@LoginFingerActivity).builder()
                    .setCancelable(false)
                    .setTitle(getString(R.string.me_set_lock_mode_pwd_open_faied))
                    .setTitleAlignStyle(Gravity.LEFT)
                    .setMsg(getString(R.string.me_set_lock_mode_pwd_relogin_close_mode))
                    .setMsgAlignStyle(Gravity.LEFT)
                    .setPositiveButton(getString(R.string.me_set_lock_mode_pwd_relogin)) { view -> //登录重定向
                        val loginCode: String = SharedPreferUtils.read(
                            Constants.LOGINFILENAME,
                            "logincode",
                            Constants.NC
                        )
                        val intent = LoginPageManager.goLoinPage(loginCode, this@LoginFingerActivity, 5)
                        startActivity(intent)
                        finish()
                    }
                    .setNegativeButton(null, null).show()
            }

            // Cancelling does nothing, which leaves this screen up with the finger row available
            // to reopen the dialog.
            override fun onFingerprintCancel() {}
        })
    }

    /**
     * Writes extras under the same keys onCreate reads, so HomeActivity receives what this screen
     * was launched with; push_info and the ring flag come from fields, the other three from
     * parameters.
     */
    private fun setData(intent: Intent, feedback: Boolean, state: String?, devicesBean: DevicesBean?) {
        intent.putExtra("feedback", feedback)
        intent.putExtra("push_info", push_info)
        intent.putExtra("push_state", state)
        intent.putExtra("play_ring", isFromRingActivity)
        intent.putExtra("device_info", devicesBean)
    }
}
