/*
 * Shows a modal puzzle check: dragging the LineProgressbar slides the piece in PrineToView, and
 * each progress change asks the view to verify the puzzle. The view's puzzle listener shows a
 * success or failure overlay. On success a message is posted to MainHandler, which after 800 ms
 * calls OnVerifySuc and dismisses the dialog; on failure the puzzle and bar are reset after one
 * second. Each attach to the window and each refresh tap picks a new background from the clock and
 * resets the puzzle and bar, while the close button reports cancel and dismisses.
 */
package com.prineto.com

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.view.View
import androidx.core.content.ContextCompat
import com.prilalix.views.LineProgressbar
import com.prilalix.views.PrineToView
import com.dortavio.camera.R
import com.dortavio.camera.databinding.DialogPrineToBinding
import java.lang.ref.WeakReference

class PrineToDialog(context: Context, var mListener: OnVerifyListener?) :
    Dialog(context, R.style.RuleAlertDialogStyle) {

        private var mBinding: DialogPrineToBinding? = null

    companion object {
        // 验证成功标识
        var VERIFY_SUCCESS_CODE = 1000

        // 验证失败标识
        private var VERIFY_ERROR_CODE = 2000
    }
    /**
     * Built while the dialog is constructed; it holds the dialog only through a WeakReference.
     */
    var mainHandler: MainHandler = MainHandler(this)

    /**
     * Holds five backgrounds, indexed 0 to 4 by getRandomInt.
     */
    var bgImages: Array<Int> = arrayOf(
        R.mipmap.puzzle_01,
        R.mipmap.puzzle_02,
        R.mipmap.puzzle_03,
        R.mipmap.puzzle_04,
        R.mipmap.puzzle_05
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        mBinding = DialogPrineToBinding.inflate(layoutInflater)
        setContentView(mBinding!!.root)

        // Must run after the binding is set, because both methods skip their work when mBinding is
        // null.
        initView()
        initListener()

        // Back presses and outside taps cannot close the dialog, so within this class it closes
        // only from the close button or the success message.
        setCancelable(false)
        setCanceledOnTouchOutside(false)
    }

    /**
     * Runs each time the dialog is shown again, giving a fresh image, hidden overlay and an
     * enabled bar at zero.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (mBinding!=null) {
            mBinding!!.rlVerifityLay.visibility = View.GONE
            mBinding!!.prineToView.setImageResource(getRandomInt())
            mBinding!!.prineToView.reSet()
            mBinding!!.progressBar.isEnabled = true
            mBinding!!.progressBar.setValue(0f)
        }
    }

    private fun initListener() {
        if (mBinding!=null) {
            mBinding!!.ivClose.setOnClickListener {
                mListener?.OnVerifyConcel()
                dismiss()
            }
        }
        if (mBinding!=null) {
            mBinding!!.ivRefresh.setOnClickListener {
                mBinding?.let {
                    it.rlVerifityLay.visibility = View.GONE
                    it.prineToView.setImageResource(getRandomInt())
                    it.prineToView.reSet()
                    it.progressBar.isEnabled = true
                    it.progressBar.setValue(0f)
                }
            }
        }
    }

    private fun initView() {

        if (mBinding!=null) {
            mBinding!!.progressBar.setProgressbarChangeListener(object : LineProgressbar.ProgressbarChangeListener {
                override fun onProgressChanged(progressbar: LineProgressbar, progress: Float) {
                    mBinding!!.prineToView.VerifiyPuzzle()
                }

                override fun onScrollChange(progressbar: LineProgressbar, progress: Float) {
                    // The piece offset is the view's getAverageDistance(100) times the current
                    // progress.
                    mBinding!!.prineToView.setUnitMoveDistance(mBinding!!.prineToView.getAverageDistance(100) * progress)
                }
            })
            mBinding!!.prineToView.setPuzzleListener(object : PrineToView.onPuzzleListener {
                override fun onSuccess() {
                    mBinding!!.let {
                        it.tvVerifiy.text = context.getString(R.string.tv_spell_image_correctly)
                        it.progressBar.isEnabled = false
                        it.rlVerifityLay.visibility = View.VISIBLE
                        it.viewVerificationBg.setBackgroundColor(ContextCompat.getColor(context, R.color.color_verify_suc))
                        // Clearing a pending success message first means repeated onSuccess calls
                        // within 800 ms still produce one OnVerifySuc.
                        mainHandler.removeMessages(VERIFY_SUCCESS_CODE)
                        mainHandler.sendEmptyMessageDelayed(VERIFY_SUCCESS_CODE, 800)
                    }
                }

                override fun onFail() {
                    mBinding!!.let {
                        it.tvVerifiy.text = context.getString(R.string.verification_code_failed)
                        it.progressBar.isEnabled = false
                        it.rlVerifityLay.visibility = View.VISIBLE
                        it.viewVerificationBg.setBackgroundColor(ContextCompat.getColor(context, R.color.color_verify_failed))
                        // After 1000 ms the overlay hides and the puzzle and bar return to their
                        // start, so the user can retry on the same image.
                        mainHandler.postDelayed({
                            Runnable {
                                it.rlVerifityLay.visibility = View.GONE
                                it.prineToView.reSet()
                                it.progressBar.isEnabled = true
                                it.progressBar.setValue(0f)
                            }.run()
                        }, 1000)
                    }

                }
            })
        }
    }

    /*
   * 根据当前时间的末位数字选取一张背景图
   */
    fun getRandomInt(): Int {
        val millis: String = System.currentTimeMillis().toString()
        var lastDigit = millis.substring(millis.length - 1, millis.length)
        var randomInt = lastDigit.toInt()
        // The last digit of the millisecond clock runs from 0 to 9 and is folded onto 0 to 4; for
        // example a time ending in 7 gives 2 and picks puzzle_03.
        if (randomInt >= 5) {
            randomInt -= 5
        }
        // Falls back to the first image for any index outside the array.
        if (randomInt < bgImages.size && randomInt >= 0) {
            return bgImages[randomInt]
        } else {
            return bgImages[0]
        }
    }

    class MainHandler() : Handler() {
        var weakReference: WeakReference<PrineToDialog>? = null

        constructor(prineToDialog: PrineToDialog) : this() {
            weakReference = WeakReference(prineToDialog)
        }

        override fun handleMessage(msg: Message) {
            if (VERIFY_SUCCESS_CODE == msg.what) {
                // If the dialog has already been garbage collected, get() returns null and the
                // message is ignored.
                weakReference?.get()?.mListener?.OnVerifySuc()
                weakReference?.get()?.dismiss()
            }
            super.handleMessage(msg)
        }
    }
}
