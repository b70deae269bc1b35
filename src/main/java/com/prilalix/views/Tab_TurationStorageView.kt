/*
 * Shows a device's cloud-duration storage status as one of several panels and forwards panel
 * clicks to an OnTurationClickListener. Tapping the tip image, when device_info is set, shows a
 * loading dialog and posts the device id to the server. The response picks the normal, free-trial
 * or buy panel, and a failure shows the error panel. Each of the first three panels sets
 * click_action, which decides whether a later click on the main panel calls the buy or the
 * settings callback. A layout listener sizes the tip image once the main layout and error text
 * have been measured.
 */
package com.prilalix.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.LinearLayout

import com.alibaba.fastjson.JSONObject
import com.google.gson.Gson
import com.prilalix.okhttp.JsonGenericsSerializator
import com.prilalix.okhttp.OkHttpUtils
import com.prilalix.okhttp.callback.GenericsCallback
import com.prilalix.okhttp.request.RequestCall
import com.dortavio.camera.R
import com.dortavio.camera.ServerApi
import com.dortavio.camera.base.DevicesBean
import com.dortavio.camera.bean.durationcloud.DurationValidityBean
import com.dortavio.camera.databinding.ViewTurationStorageBinding
import com.dortavio.camera.utils.Constants
import com.dortavio.camera.utils.LogUtil

import okhttp3.Call

class Tab_TurationStorageView: LinearLayout, View.OnClickListener {
    internal var TAG:String="Tab_TurationStorageView"
    private var mBinding: ViewTurationStorageBinding? = null

    var device_info: DevicesBean?=null
    var mLinstener: OnTurationClickListener?=null
    /**
     * Starts at 0, which onClick treats like 2; the unsupported and error panels leave it
     * unchanged.
     */
    var click_action:Int=0//1:跳购买界面 2：跳设置界面
    var loadingDialog: LoadingDialog?=null

    constructor(context: Context): this(context,null)

    constructor(context: Context, attrs: AttributeSet?): this(context,attrs,0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int): super(context, attrs, defStyleAttr) {
        mBinding = ViewTurationStorageBinding.inflate(LayoutInflater.from(context), this, true)
        // Both views share onClick, which tells the tip image apart by its id.
        mBinding?.rlTurationLay?.setOnClickListener(this)
        mBinding?.ivImgTip?.setOnClickListener(this)

        loadingDialog= LoadingDialog(context)
        LogUtil.i(TAG," <== init ==> ")

        mBinding?.let {binding->
            binding.rlMainLay.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener{
                override fun onGlobalLayout() {
                    var maxHeight = binding.rlMainLay.getHeight() - binding.tvErrTip.height - 30;
                    if (binding.rlMainLay.getHeight() > 0
                        && binding.tvErrTip.height > 0
                    ) {
                        binding.ivImgTip.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        val layoutParams: ViewGroup.LayoutParams = binding.ivImgTip.getLayoutParams();
                        layoutParams.width = LinearLayout.LayoutParams.WRAP_CONTENT;
                        layoutParams.height = maxHeight;
                        binding.ivImgTip.setLayoutParams(layoutParams);
                        LogUtil.i(TAG,"ivImgTip.setLayoutParams(layoutParams) maxHeight ==> "+maxHeight)
                    }
                }

            })
        }
    }

    /**
     * Neither stores its argument nor sets device_info; it only switches to the unsupported panel.
     */
    fun setDeviceInfo(device: DevicesBean) {
        LogUtil.i(TAG," <== setDeviceInfo ==> ")
        showUnsupportedLay()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        LogUtil.i(TAG," <== onAttachedToWindow ==> ")

    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        LogUtil.i(TAG," <== onDetachedFromWindow ==> ")
    }

    /**
     * Posts {"device_id": id} as JSON with the key, secret and access-token headers; both
     * callbacks dismiss the loading dialog before switching panels.
     */
    private fun getDurationValidity(device_id: String) {
        var json: JSONObject = JSONObject()
        json.put("device_id", device_id)
        var build: RequestCall = OkHttpUtils.postString().mediaType(ServerApi.jsonType).url(ServerApi.DURATION_VALIDITY)
            .addHeader("app_key", "YOUR_APP_KEY").addHeader("app_secret", "YOUR_APP_SECRET").addHeader("access_token", Constants.access_token)
            .content(json.toJSONString()).build()
        var serializator = JsonGenericsSerializator()
        build.execute(object : GenericsCallback<DurationValidityBean>(serializator){
            override fun onError(call: Call, e: Exception, id: Int) {
                LogUtil.i("DurationCloudModel", "getDevServices  onError==" + e.message)
                loadingDialog?.dismiss()
                showGetErrLay()
            }

            override fun onResponse(result: DurationValidityBean?, id: Int) {
                LogUtil.i("DurationCloudModel", "getDevServices  onResponse==" + Gson().toJson(result))
                loadingDialog?.dismiss()
                // Only code 2000 counts as success; for example, available_duration 0 with
                // can_receive_trial_pack 0 shows the free-trial panel, and any other trial value
                // shows the buy panel.
                if(result != null && result.code==2000) {
                    if(result.available_duration>0){
                        showNormalUseingLay()
                    }else if(result.can_receive_trial_pack==0){
                        showFreeTimeLay()
                    }else{
                        showBuyTurationLay()
                    }
                }else{
                    showGetErrLay()
                }
            }
        })
    }

    //购买界面
    internal fun showBuyTurationLay() {
        // Buy panel: check-details is shown, the go-buy row is hidden, and click_action 1 sends
        // panel clicks to gotoBuyDurationStrag.
        mBinding?.let { binding->
            click_action=1
            binding.rlTurationLay.visibility = View.VISIBLE
            binding.llUnsupportedLay.visibility = View.GONE
            binding.tvCheckDetails.visibility=View.VISIBLE
            binding.llGobuyLay.visibility=View.GONE
            binding.tvGoBuy.setText(context.getString(R.string.tv_check_details))
            binding.tvDescribe.setText(R.string.tv_duration_buy_package)
            binding.ivStateImage.setImageResource(R.mipmap.duration_icon_time)
        }
    }

    //去领取界面
    internal fun showFreeTimeLay() {
        // Free-trial panel: the go-buy row is shown instead of check-details, and panel clicks
        // also go to the buy callback.
        mBinding?.let { binding->
            click_action=1
            binding.rlTurationLay.visibility = View.VISIBLE
            binding.llUnsupportedLay.visibility = View.GONE
            binding.tvCheckDetails.visibility=View.GONE
            binding.llGobuyLay.visibility=View.VISIBLE
            binding.tvGoBuy.setText(context.getString(R.string.pay_free_go_to_collect))
            binding.tvDescribe.setText(R.string.fre_get_duractionStorage)
            binding.ivStateImage.setImageResource(R.mipmap.live_time_img_receive)
        }
    }

    //正常使用界面
    internal fun showNormalUseingLay() {
        // Shown when duration remains; click_action 2 sends panel clicks to the settings callback.
        mBinding?.let { binding->
            click_action=2
            binding.rlTurationLay.visibility = View.VISIBLE
            binding.llUnsupportedLay.visibility = View.GONE
            binding.tvCheckDetails.visibility=View.VISIBLE
            binding.llGobuyLay.visibility=View.GONE
            binding.tvGoBuy.setText(context.getString(R.string.pay_free_go_to_collect))
            binding.tvDescribe.setText(R.string.tv_time_cloud_useing)
            binding.ivStateImage.setImageResource(R.mipmap.duration_icon_time)
        }
    }

    //设备不支持
    private fun showUnsupportedLay() {
        mBinding?.let { binding->
            binding.rlTurationLay.visibility = View.GONE
            binding.llUnsupportedLay.visibility = View.VISIBLE
            // From here the tip image ignores taps, and showGetErrLay does not make it clickable
            // again.
            binding.ivImgTip.setClickable(false)
            binding.tvErrTip.setText(context.getString(R.string.Err_NoRight))
        }
    }

    //接口请求失败
    internal fun showGetErrLay() {
        mBinding?.let { binding->
            binding.rlTurationLay.visibility = View.GONE
            binding.llUnsupportedLay.visibility = View.VISIBLE
            binding.tvErrTip.setText(context.getString(R.string.net_err_and_try))
        }
    }

    fun setOnTurationClickListener(listener: OnTurationClickListener?) {
        this.mLinstener = listener
    }
    interface OnTurationClickListener{
        fun gotoBuyDurationStrag(device_info: DevicesBean?)
        fun gotoDurationStrageSetting(device_info: DevicesBean?)
    }

    override fun onClick(v: View) {
        // A tip tap with device_info null does nothing, with no dialog and no request; device_info
        // is set only by assigning the property.
        if(R.id.iv_img_tip==v.id){//请求云录状态
            device_info?.let { bean->
                loadingDialog?.show()
                // 获取到云录状态
                var device_id: String = bean.id
                getDurationValidity(device_id)
            }
        }else if(click_action==1){
            mLinstener?.let { it.gotoBuyDurationStrag(device_info) }
        }else{
            mLinstener?.let { it.gotoDurationStrageSetting(device_info) }
        }
    }

}
