/*
 * Asks for the saved unlock gesture, either as an app lock when launched with type "login" or as a
 * check of the old gesture otherwise. The gesture board is shown and wired only when the global
 * lock flag is on, and its verify listener then compares each drawing against the stored answer. A
 * correct login gesture forwards the push and device extras received here to HomeActivity. A
 * correct "change" gesture opens MyGestureLockActivity so a new gesture can be drawn. Failures
 * shake the hint and the board, and in login mode both a local counter and the layout's try limit
 * lead to dialogs that send the user to the login page.
 */
package com.dortavio.camera.activity.personal

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import com.dortavio.camera.HomeActivity
import com.dortavio.camera.R
import com.dortavio.camera.activity.enter.utils.LoginPageManager
import com.dortavio.camera.activity.personal.gesture.GestureLockLayout
import com.dortavio.camera.base.BaseActivity
import com.dortavio.camera.base.DevicesBean
import com.dortavio.camera.bean.PushInfoBean
import com.dortavio.camera.databinding.ActivityMyGestureLockChangeBinding
import com.dortavio.camera.utils.Constants
import com.dortavio.camera.utils.MMKVUtil
import com.dortavio.camera.utils.SharedPreferUtils
import com.dortavio.camera.utils.ToastUtils
import com.dortavio.camera.utils.Utils
import com.dortavio.camera.utils.VibratorUtil
import com.dortavio.camera.widget.RuleAlertDialog

class MyGestureLockChangeActivity : BaseActivity() {
    private lateinit var bind: ActivityMyGestureLockChangeBinding
    private lateinit var animation: Animation
    /**
     * Holds the "type" extra. Only "login" and "change" lead to an action on a match; any other
     * value gets the change title but does nothing when matched.
     */
    private var stringExtra: String? = null
    private var isGesture = false
    private var feedback = false
    private var push_info: PushInfoBean? = null
    private var devicesBean: DevicesBean? = null
    private var pushState: String? = null
    private var isFromRingActivity = false

    /**
     * Counts the wrong attempts left before the relogin dialog. It is decremented only in login
     * mode and is reset to 3 when that dialog is cancelled.
     */
    private var mNumber = 3

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        bind = ActivityMyGestureLockChangeBinding.inflate(layoutInflater)
        setView(bind.root)

        stringExtra = intent.getStringExtra("type")
        // When this flag is off, no listener is attached and animation stays uninitialised; only
        // that listener reads it.
        isGesture = MMKVUtil.getGlobalBool("isgesturelock_key", false)
        if (isGesture) {
            bind.group.visibility = View.VISIBLE
            setGestureListener()
        }

        if ("login" == stringExtra) {
            feedback = intent.getBooleanExtra("feedback", false)
            // These values are kept only so they can be passed unchanged to HomeActivity after a
            // successful unlock.
            push_info = intent.getSerializableExtra("push_info") as PushInfoBean?
            devicesBean = intent.getSerializableExtra("device_info") as DevicesBean?
            pushState = intent.getStringExtra("push_state")
            isFromRingActivity = intent.getBooleanExtra("play_ring", false)

            setTvTitle(getString(R.string.me_set_lock_mode_pwd_open))
            setBackBtnVisibility(View.GONE)

            val phoneFingerprint = MMKVUtil.getGlobalBool("phoneFingerprint", false)
            // Without phone fingerprint, the layout's try limit is raised to 10000; with it, the
            // limit keeps the layout's own default.
            if (!phoneFingerprint)
                bind.gestureLock.setTryTimes(10000)

            bind.name.text = getString(R.string.me_set_lock_mode_pwd_ser)
            // Lets the user skip the gesture and go to the login page picked from the stored login
            // file name, closing this screen.
            bind.otherLogin.setOnClickListener { v ->
                if (Utils.isFastClick()) {
                    return@setOnClickListener
                }
                val csvfilename = SharedPreferUtils.read(
                    Constants.LOGINFILENAME, "logincode", Constants.NC
                )
                startActivity(
                    LoginPageManager.goLoinPage(csvfilename, this@MyGestureLockChangeActivity, 0)
                )
                finish()
            }
        } else {
            // Change mode never decrements mNumber, so only the layout's limit of 1000 tries can
            // stop attempts here.
            bind.gestureLock.setTryTimes(1000)
            setTvTitle(getString(R.string.me_set_lock_mode_pwd_change))
            bind.name.text = getString(R.string.me_set_lock_mode_pwd_ori)
        }
    }

    private fun setGestureListener() {
        // An empty value means no gesture was saved. The user gets a toast, but the board is still
        // configured, with no answer set.
        val globalString = MMKVUtil.getGlobalString("gesturelock_key", "")
        if (!TextUtils.isEmpty(globalString))
            bind.gestureLock.setAnswer(globalString)
        else
            ToastUtils.MyToast(getString(R.string.me_set_lock_mode_pwd_no_set))
        bind.gestureLock.setDotCount(3)
        // Mode 1 pairs with the verify listener below, whereas the setup screen uses mode 0 with a
        // reset listener.
        bind.gestureLock.setMode(1)
        animation = AnimationUtils.loadAnimation(this, R.anim.shake)

        bind.gestureLock.setOnLockVerifyListener(object : GestureLockLayout.OnLockVerifyListener {
            override fun onGestureFinished(isMatched: Boolean) {
                if (isMatched) {
                    if ("change" == stringExtra) {
                        startActivity(Intent(this@MyGestureLockChangeActivity, MyGestureLockActivity::class.java))
                        finish()
                    } else if ("login" == stringExtra) {
                        ToastUtils.MyToast(getString(R.string.me_set_lock_mode_pwd_succ))
                        // The home screen starts 100 ms after the success toast is queued, and
                        // each extra is passed on under the same key it arrived with.
                        Handler(Looper.getMainLooper()).postDelayed({
                            val newIntent = Intent(this@MyGestureLockChangeActivity, HomeActivity::class.java)
                            newIntent.putExtra("feedback", feedback)
                            newIntent.putExtra("push_info", push_info)
                            newIntent.putExtra("push_state", pushState)
                            newIntent.putExtra("play_ring", isFromRingActivity)
                            newIntent.putExtra("device_info", devicesBean)
                            startActivity(newIntent)
                            finish()
                        }, 100)
                    }
                } else {
                    if ("login" == stringExtra)
                        // For example, starting from 3, the third wrong gesture brings mNumber to
                        // 0 and opens the dialog. In change mode it stays at 3, so the dialog
                        // never appears.
                        mNumber--
                    bind.hintTV.visibility = View.VISIBLE
                    bind.hintTV.text = getString(R.string.me_set_lock_mode_pwd_error)
                    VibratorUtil.Vibrate(this@MyGestureLockChangeActivity, 300L)
                    bind.hintTV.startAnimation(animation)
                    bind.gestureLock.startAnimation(animation)

                    if (mNumber == 0) {
                        RuleAlertDialog(this@MyGestureLockChangeActivity)
                            .builder()
                            .setCancelable(false)
                            .setTitle(getString(R.string.me_set_lock_mode_pwd_open_faied))
                            .setTitleAlignStyle(Gravity.LEFT)
                            .setMsg("请重新登录APP,登录成功后会关闭应用锁保护")
                            .setMsgAlignStyle(Gravity.LEFT)
                            .setPositiveButton(getString(R.string.me_set_lock_mode_pwd_relogin)) { view: View? ->
                                val csvfilename = SharedPreferUtils.read(
                                    Constants.LOGINFILENAME, "logincode", Constants.NC
                                )
                                // Opens the login page with code 5, unlike the 0 used by the other
                                // routes to the login page.
                                startActivity(
                                    LoginPageManager.goLoinPage(
                                        csvfilename,
                                        this@MyGestureLockChangeActivity,
                                        5
                                    )
                                )
                                finish()
                            }
                            .setNegativeButton(getString(R.string.me_set_lock_mode_pwd_cancel))
                            { view: View? -> mNumber = 3 }.show()
                    }
                }
                // Runs after every result, success included, and clears the board 300 ms later.
                resetGesture()
            }

            override fun onGestureSelected(id: Int) {

            }

            override fun onGestureTryTimesBoundary() {
                // Once the layout's try limit is reached, the board stops taking touches. Outside
                // login mode nothing else is shown, so no further gesture can be entered on this
                // screen.
                bind.gestureLock.setTouchable(false)
                if ("login" == stringExtra) {
                    // This dialog cannot be cancelled and sets no negative action; its positive
                    // button leads to the login page with code 0.
                    RuleAlertDialog(this@MyGestureLockChangeActivity)
                        .builder()
                        .setCancelable(false)
                        .setTitle(getString(R.string.me_set_lock_mode_pwd_open_faied))
                        .setTitleAlignStyle(Gravity.LEFT)
                        .setMsg(getString(R.string.me_set_lock_mode_pwd_relogin_close_mode))
                        .setMsgAlignStyle(Gravity.LEFT)
                        .setPositiveButton(getString(R.string.me_set_lock_mode_pwd_relogin)) { view: View? ->
                            val csvfilename = SharedPreferUtils.read(
                                Constants.LOGINFILENAME, "logincode", Constants.NC
                            )
                            startActivity(
                                LoginPageManager.goLoinPage(
                                    csvfilename,
                                    this@MyGestureLockChangeActivity,
                                    0
                                )
                            )
                            finish()
                        }
                        .setNegativeButton(null, null).show()
                }
            }
        })
    }

    private fun resetGesture() {
        Handler().postDelayed({
            bind.gestureLock.resetGesture()
        }, 300)
    }
}
