/*
 * Shows the general settings screen: the stored country name, the elder mode status and the user's
 * push mode, plus links to the privacy, country, notification and elder mode screens. onCreate
 * shows a loading dialog and calls UserPushconfigHelper.getPushConfig. The helper answers through
 * the onGet and onSet callbacks, which close the dialog and set mPushEnable and the push label.
 * Picking a mode in UserPushEnableDlg calls onUserPushEnable, which sends the new value to the
 * helper. setPushEnable holds that value until onSetPushConfigSuc applies it.
 */
package com.dortavio.camera.activity.personal

import android.content.res.Configuration
import android.content.Intent
import android.os.Bundle
import com.prilalix.views.LoadingDialog
import com.prilalix.views.UserPushEnableDlg
import com.dortavio.camera.HomeActivity
import com.dortavio.camera.R
import com.dortavio.camera.activity.enter.CountryCodeActivity
import com.dortavio.camera.base.BaseActivity
import com.dortavio.camera.bean.UserPushconfigBean
import com.dortavio.camera.databinding.ActivityMyNormalSetBinding
import com.dortavio.camera.presenter.UserPushconfigHelper
import com.dortavio.camera.presenter.viewinface.UserPushconfigView
import com.dortavio.camera.tools.UMenEventManager
import com.dortavio.camera.utils.Constants
import com.dortavio.camera.utils.LogUtil
import com.dortavio.camera.utils.MMKVUtil
import com.dortavio.camera.utils.NotificationUtils
import com.dortavio.camera.utils.SharedPreferUtils
import com.dortavio.camera.utils.ToastUtils
import com.dortavio.camera.utils.Utils

/**
 * 常规设置
 */
class MyNormalSetActivity : BaseActivity(), UserPushconfigView,
    UserPushEnableDlg.OnUserPushLinstener {
    private lateinit var  binding: ActivityMyNormalSetBinding
    private var pushCfgHelper: UserPushconfigHelper? = null
    private var pushEnableDlg: UserPushEnableDlg? = null
    /**
     * 1 shows the "leave home" label and 0 shows "at home". It is also passed to the dialog when
     * it opens.
     */
    private var mPushEnable = 0
    private var loadingDialog: LoadingDialog? = null
    /**
     * Holds the requested mode from onUserPushEnable until the success callback.
     */
    private var setPushEnable = false
    private var configuration: Configuration? = null
    private var isOpen: Boolean? = false


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMyNormalSetBinding.inflate(layoutInflater)
        setView(binding.root)

        setTvTitle(getString(R.string.setting))

        // zh_CN reads the Chinese country name key and any other language reads the English key.
        // Both fall back to the coun_china string when nothing is stored.
        if ("zh_CN" == Constants.system_language) {
            binding.tvCountry.text = SharedPreferUtils.read(
                Constants.LOGINFILENAME, "logincnname",
                getString(R.string.coun_china)
            )
        } else if (Constants.system_language != "zh_CN") {
            binding.tvCountry.text = SharedPreferUtils.read(
                Constants.LOGINFILENAME, "loginenname",
                getString(R.string.coun_china)
            )
        }

        binding.setNewSafe.setOnClickListener {
            if (Utils.isFastClick()) {
                return@setOnClickListener
            }
            val intent = Intent(this, PriManagerActivity::class.java)
            startActivity(intent)
        }

        binding.setNewArea.setOnClickListener {
            if (Utils.isFastClick()) {
                return@setOnClickListener
            }
            UMenEventManager.setClickInfoCountry()
            val intent = Intent(this, CountryCodeActivity::class.java)
            intent.putExtra("intype", 1)
            intent.putExtra("goarea", 2)
            startActivityForResult(intent, 1)
        }
        binding.pushManagerLay.setOnClickListener {
            if (Utils.isFastClick()) {
                return@setOnClickListener
            }
            NotificationUtils.gotoNotificationSetting(this, 100)
        }
        // There is no fast click check here. The dialog opens only when it is not already showing,
        // with the current mPushEnable.
        binding.setNewEvent.setOnClickListener {
            if (pushEnableDlg!=null){
                if (!pushEnableDlg!!.isShowing){
                    pushEnableDlg!!.showDlg(mPushEnable)
                }
            }

        }
        binding.setNewFather.setOnClickListener {
            if (Utils.isFastClick()) {
                return@setOnClickListener
            }
            val intent = Intent(this, MyElderActivity::class.java)
            startActivity(intent)
        }

        // The listener is set and the loading dialog shown before the request is sent, so the
        // callbacks can always dismiss the dialog.
        pushCfgHelper = UserPushconfigHelper(this)
        pushEnableDlg = UserPushEnableDlg(this)
        pushEnableDlg!!.setOnUserPushLinstener(this)
        loadingDialog = LoadingDialog(this)
        loadingDialog!!.setLoadingAVColor(R.color.style_blue_2_color)
        loadingDialog!!.show()
        pushCfgHelper!!.getPushConfig()

        configuration = getResources().getConfiguration()
        val father = MMKVUtil.getGlobalSFloat("father", 1.0f)
        // Both comparisons are exact float matches. A stored 1.45f, or a system fontScale of
        // 1.45f, shows "open". The default of 1.0f, or a fontScale such as 1.3f, shows "closed".
        if (father == 1.45f || configuration?.fontScale == 1.45f) {
            binding.tvModeContent.text=getString(R.string.me_set_elder_mode_open)
        } else {
            binding.tvModeContent.text=getString(R.string.me_set_elder_mode_close)
        }

    }

    /**
     * The requested mode is applied only after the server reports success. On failure, mPushEnable
     * and the label stay as they were. The HomeActivity refresh is skipped when getInstance
     * returns null.
     */
    override fun onSetPushConfigSuc() {
        loadingDialog?.dismiss()
        if (setPushEnable) {
            mPushEnable = 1
            binding.setNewInfoContent.text=getString(R.string.tv_leave_home)
        } else {
            mPushEnable = 0
            binding.setNewInfoContent.text=getString(R.string.tv_at_home)
        }
        HomeActivity.getInstance()?.refreshUserPushEnable()
    }

    override fun onSetPushConfigFailed(msg: String?) {
        loadingDialog?.dismiss()
        ToastUtils.MyToastCenter(getString(R.string.net_err_and_try))
    }

    /**
     * A null response throws at the !! in the log call, before the dialog is dismissed.
     */
    override fun onGetPushConfigSuc(response: UserPushconfigBean?) {
        LogUtil.i(
            "MyNormalSetActivity",
            "onGetPushConfigSuc : " + response!!.msg
        )
        loadingDialog?.dismiss()
        // Only 0 means "at home". Any other value, for example 2, shows "leave home" and caches
        // push_true.
        mPushEnable = response.pushconfig.pushenable
        if (mPushEnable==0){
            binding.ll.setTag("push_false")
            binding.setNewInfoContent.setText(getString(R.string.tv_at_home))
        }
        else{
            binding.ll.setTag("push_true")
            binding.setNewInfoContent.setText(getString(R.string.tv_leave_home))
        }

        // The view tag carries the mode into the "homepage" preferences, where
        // onGetPushConfigFailed reads it back.
        var user_push_model = binding.ll.getTag() as String
        SharedPreferUtils.write("homepage", "user_push_model", user_push_model)

    }

    override fun onGetPushConfigFailed(message: String?) {
        loadingDialog?.dismiss()
        // With nothing cached the fallback is push_true. So a failed first fetch shows "leave
        // home" with mPushEnable set to 1.
        var user_push_model = SharedPreferUtils.read("homepage", "user_push_model", "push_true")
        if ("push_true" == user_push_model) {
            mPushEnable = 1
            binding.ll.tag="push_true"
            binding.setNewInfoContent.setText(getString(R.string.tv_leave_home))
        }
        else{
            mPushEnable=0
            binding.ll.tag="push_false"
            binding.setNewInfoContent.setText(getString(R.string.tv_at_home))
        }
    }

    /**
     * The loading dialog stays up until one of the onSet callbacks dismisses it.
     */
    override fun onUserPushEnable(enable: Boolean) {
        loadingDialog?.show()
        setPushEnable = enable
        if (enable) {
            pushCfgHelper?.setPushConfig(1, 0, null)
        } else {
            pushCfgHelper?.setPushConfig(0, 0, null)
        }
    }

    /**
     * Dismissing here keeps the dialog window from staying attached to the destroyed activity.
     * Setting the field to null means later callbacks skip the dialog through the ?. calls.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (loadingDialog != null) {
            loadingDialog!!.dismiss()
            loadingDialog = null
        }
    }
}
