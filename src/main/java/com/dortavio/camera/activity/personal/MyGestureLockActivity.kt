/*
 * Lets the user draw a new unlock gesture twice and saves it once both drawings agree. The gesture
 * layout reports progress through one reset listener: first a too-short pattern, then the first
 * completed pattern, then the comparison of the second pattern. The first pattern is mirrored on
 * the small display view as a preview. Every outcome except a match clears the board after a short
 * delay.
 */
package com.dortavio.camera.activity.personal

import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import com.dortavio.camera.R
import com.dortavio.camera.activity.personal.gesture.GestureLockLayout
import com.dortavio.camera.base.BaseActivity
import com.dortavio.camera.databinding.ActivityMyGestureLockBinding
import com.dortavio.camera.utils.MMKVUtil
import com.dortavio.camera.utils.VibratorUtil

class MyGestureLockActivity : BaseActivity() {
    private lateinit var bind: ActivityMyGestureLockBinding
    private var animation: Animation? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        bind = ActivityMyGestureLockBinding.inflate(layoutInflater)
        setView(bind.root)

        setTvTitle(getString(R.string.me_set_lock_mode_pwd_lock_pwd))

        //设置小圆点样式
        bind.displayView.setDotCount(3)
        bind.displayView.setDotSelectedColor(Color.parseColor("#4287FA"))
        bind.displayView.setDotUnSelectedColor(Color.parseColor("#D7DBE6"))

        bind.gestureView.setDotCount(3)
        // Patterns joining fewer than four dots are rejected through onConnectCountUnmatched
        // instead of being accepted as a first entry.
        bind.gestureView.setMinCount(4)
        bind.gestureView.setMode(0)

        animation = AnimationUtils.loadAnimation(this, R.anim.shake)

        initEvents()
    }

    private fun initEvents() {
        bind.gestureView.setOnLockResetListener(object : GestureLockLayout.OnLockResetListener {
            override fun onConnectCountUnmatched(connectCount: Int, minCount: Int) {
                bind.settingHint.setText(getString(R.string.me_set_lock_mode_pwd_atlast_connect) + minCount + getString(R.string.me_set_lock_mode_pwd_re_input))
                resetGesture()
            }

            override fun onFirstPasswordFinished(answerList: List<Int>) {
                bind.settingHint.setText(getString(R.string.me_set_lock_mode_pwd_again))
                bind.displayView.setAnswer(answerList)
                resetGesture()
            }

            override fun onSetPasswordFinished(isMatched: Boolean, answerList: List<Int>) {
                if (isMatched) {
                    // The gesture is stored as the list's toString form, for example [0, 1, 2, 5].
                    // The unlock screen feeds this exact string back into setAnswer, so both sides
                    // must agree on the format. Result code 100 is set only on this success path.
                    MMKVUtil.putGlobalString("gesturelock_key", answerList.toString())
                    setResult(100)
                    finish()
                } else {
                    bind.hintTV.visibility = View.VISIBLE
                    VibratorUtil.Vibrate(this@MyGestureLockActivity, 300L)
                    bind.hintTV.startAnimation(animation)
                    bind.gestureView.startAnimation(animation)
                    resetGesture()
                }
            }
        })
    }

    private fun resetGesture() {
        // The 300 ms pause keeps the drawn path and the shake animation visible before the board
        // is cleared.
        Handler().postDelayed({
            bind.gestureView.resetGesture()
        }, 300)
    }
}
