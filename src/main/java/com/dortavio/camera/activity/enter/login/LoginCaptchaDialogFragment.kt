/*
 * Shows a dialog whose WebView runs a captcha script and reports the result to the host activity.
 * showDialog stores the app id in the arguments before showing. onCreateView reads the id back and
 * writes it into an inline HTML page whose callback sends the result as JSON to JsBridge.getData.
 * getData parses it into CpatchaBean and, when ret is 0, passes ticket and randstr to the activity
 * if it implements NoticeDialogListener.
 */
package com.dortavio.camera.activity.enter.login

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.JavascriptInterface
import android.webkit.WebView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.dortavio.camera.R
import com.dortavio.camera.activity.enter.CpatchaBean
import com.dortavio.camera.utils.LogUtil
import com.google.gson.Gson

/**
 * 人机验证弹框: 网页验证通过后把 ticket/randstr 交给宿主 Activity (NoticeDialogListener)
 */
class LoginCaptchaDialogFragment : DialogFragment() {

    /**
     * The fragment reaches this by casting its activity, so a host that does not implement it gets
     * no callback.
     */
    interface NoticeDialogListener {
        fun onDialogSucc(ticket: String?, randstr: String?)
    }

    companion object {
        private const val TAG = "LoginCaptchaDialog"
        private const val APP_ID = "app_id"

        @JvmStatic
        fun newInstance(): LoginCaptchaDialogFragment = LoginCaptchaDialogFragment()
    }

    /**
     * Arguments must be set before show, because onCreateView reads the app id from them; a null
     * appId becomes an empty string there.
     */
    fun showDialog(manager: FragmentManager, appId: String?) {
        arguments = Bundle().apply { putString(APP_ID, appId) }
        show(manager, TAG)
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.activity_captcha, container, false)
        view.findViewById<View>(R.id.iv_close)?.setOnClickListener { dismissAllowingStateLoss() }
        val webview = view.findViewById<WebView>(R.id.webview)!!
        webview.setBackgroundColor(Color.argb(0, 0, 0, 0))
        webview.settings.javaScriptEnabled = true
        // The name jsBridge must match the object the inline script calls.
        webview.addJavascriptInterface(JsBridge(), "jsBridge")
        val appId = arguments?.getString(APP_ID) ?: ""
        val html = "<html><head><script src=\"https://turing.captcha.qcloud.com/TCaptcha.js\"></script></head><body><script>" +
                "new TencentCaptcha('" + appId + "', function(res){ jsBridge.getData(JSON.stringify(res)); }).show();" +
                "</script></body></html>"
        // Giving the script's host as base URL lets the inline page run with that origin instead
        // of as a bare data page.
        webview.loadDataWithBaseURL("https://turing.captcha.qcloud.com/", html, "text/html", "utf-8", null)
        return view
    }

    inner class JsBridge {
        @JavascriptInterface
        fun getData(json: String?) {
            LogUtil.i(TAG, "JsBridge getData ::: $json")
            val cpatchaBean = Gson().fromJson(json, CpatchaBean::class.java)
            // Only ret 0 counts as passed; a null parse result (from null json) or any other ret
            // only closes the dialog.
            if (cpatchaBean != null && cpatchaBean.ret == 0) {
                (activity as? NoticeDialogListener)?.onDialogSucc(cpatchaBean.ticket, cpatchaBean.randstr)
            }
            // Runs on every result, so each callback closes the dialog.
            dismissAllowingStateLoss()
        }
    }
}
