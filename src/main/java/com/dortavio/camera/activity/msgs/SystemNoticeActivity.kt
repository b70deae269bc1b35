/*
 * Shows one system notice and turns it into a screen and a bottom action. A notice arrives in one
 * of two ways. The "system_notice" extra carries a ready object, which is rendered at once. The
 * "push_info" extra, a push click or onPushClick carries only an id, which onRefresh sends to
 * SystemNoticeViewModel; its observer stores the result, clears the cached device and calls
 * setSystemNoticeUI. setSystemNoticeUI picks the layout, icon and mActionType from alarm_type and
 * sub_alarm_type, while coupon notices load discount or exchange details through CouponViewModel.
 * The bottom button and the coupon view's see-device callback look the device up by serial number
 * once, cache it in device_info and open the live view that matches its type.
 */
package com.dortavio.camera.activity.msgs

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.google.gson.Gson
import com.kotlin.presenter.coupon.CouponViewModel
import com.kotlin.presenter.notices.SystemNoticeViewModel
import com.prilalix.player.bean.AblitityDeviceBean
import com.prilalix.player.tools.AbilitySetListener
import com.prilalix.player.tools.AbilitySetManager
import com.prilalix.views.ExchangeCouponView
import com.prilalix.views.LoadingDialog
import com.dortavio.camera.R
import com.dortavio.camera.activity.h5.ShopH5Activity
import com.dortavio.camera.activity.homepage.LiveNvrPlayActivity
import com.dortavio.camera.activity.homepage.LivePlayActivity
import com.dortavio.camera.base.BaseActivity
import com.dortavio.camera.base.DevicesBean
import com.dortavio.camera.bean.PushInfoBean
import com.dortavio.camera.bean.notices.SystemNotice
import com.dortavio.camera.databinding.ActivitySystemNoticeBinding
import com.dortavio.camera.push.HuaWeiPushClickManager
import com.dortavio.camera.utils.Constants
import com.dortavio.camera.utils.DateUtil
import com.dortavio.camera.utils.LogUtil
import com.dortavio.camera.utils.ToastUtils

class SystemNoticeActivity : BaseActivity(), ExchangeCouponView.OnSeeDeviceListener {
    private val TAG = this.javaClass.simpleName

    companion object {
        /**
         * Set in onCreate and cleared in onDestroy, so it points at a screen only between those
         * two calls; a newer instance overwrites it.
         */
        var instance: SystemNoticeActivity? = null
    }

    private var binding: ActivitySystemNoticeBinding? = null
    /**
     * Shown before each detail request and dismissed by the observer that receives the matching
     * response.
     */
    private var loadingDialog: LoadingDialog? = null
    private var couponViewModel: CouponViewModel? = null

    private var systemNotice: SystemNotice? = null
    /**
     * Id that onRefresh requests. It is set from either extra, a push click or the loaded notice
     * itself, so a refresh reloads whatever notice is on screen.
     */
    private var mSystemNoticeId: String? = null
    /**
     * Chosen by setSystemNoticeUI and read by clickBottomAction; it starts at NULL_ACTION, under
     * which a tap does nothing.
     */
    private var mActionType: BootomActionType = BootomActionType.NULL_ACTION

    private var sNoticeViewModel: SystemNoticeViewModel? = null

    // Anchor: SystemNoticeActivity.enum[BootomActionType]
    // │ Notes:
    // │ @enum[BootomActionType] 底部按钮动作类型.
    // │
    // └ Notes End.
    enum class BootomActionType {
        /**
         * In clickBottomAction, LOOK_DEVICE_LIVE_ACTION opens the device's live view,
         * FOUR_TRAFFIC_ACTION the 4G flow purchase page, CLOUD_STORAGE_ACTION the cloud storage
         * purchase page, and NULL_ACTION does nothing.
         */
        NULL_ACTION, LOOK_DEVICE_LIVE_ACTION, FOUR_TRAFFIC_ACTION, CLOUD_STORAGE_ACTION
    }

    /**
     * Filled on the first successful ability lookup and reused afterwards, so later taps skip the
     * network round trip until another notice is loaded.
     */
    private var device_info: DevicesBean? = null

    // -----------------------------------------------------------------------

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySystemNoticeBinding.inflate(layoutInflater)
        // The binding must exist before any notice is rendered, because setSystemNoticeUI does
        // nothing while binding is null.
        setView(binding!!.root)
        setTvTitle(getString(R.string.tv_sys_push_notice))
        instance = this

        loadingDialog = LoadingDialog(this)

        // Creates both view models and registers their observers before the requests below are
        // made; onRefresh skips the request while sNoticeViewModel is still null, so this call
        // must come first.
        setCouponViewModel()

        // -----------------------------------------------------------------------

        // 支持渲染直接传递数据过来, 或者直接传 _push_info_ 走刷新获取通知详情

        // Notes: 接口数据
        val serializableSys = intent.getSerializableExtra("system_notice")
        // A notice passed in directly is rendered without a network call.
        if (serializableSys != null) {
            systemNotice = serializableSys as SystemNotice

            val mPushInfo = PushInfoBean()
            mPushInfo.alarmId = systemNotice?.id
            // Keeps the id so that a later onRefresh, for example from onActivityResult, reloads
            // this same notice.
            mSystemNoticeId = systemNotice!!.id

            // 设置提示UI界面
            setSystemNoticeUI()
        }

        // Notes: Push 参数
        val serializable = intent.getSerializableExtra("push_info")
        // If both extras are present, this id replaces the one above, and the fetched notice
        // replaces the directly rendered one once the response arrives.
        if (serializable != null) {
            mSystemNoticeId = (serializable as PushInfoBean).alarmId

            // 网络请求
            onRefresh()
        }

        // 处理 AppGallery Service Push
        processExtraData()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // setIntent replaces the stored intent, so later reads of intent see the new extras
        // instead of the launch ones.
        setIntent(intent)

        // 处理 AppGallery Service Push
        processExtraData()
    }

    // 处理华为 Push 平台推送点击通知
    fun processExtraData() {
        LogUtil.i(this.TAG, "HuaWei processExtraData start")

        // Acts only when the manager reports a notification click; otherwise the id set in
        // onCreate stays in place.
        if (HuaWeiPushClickManager.getInstance().isHuaWeiClickNotification(this)) {
            val mPushInfo = HuaWeiPushClickManager.getInstance()
                .ConvertPushInfoBean(this, SystemNoticeActivity::class.java) {
                    finish()
                }
            LogUtil.i(this.TAG, "HuaWei mPushInfo $mPushInfo")
            // A null result leaves the current id and notice untouched.
            if (mPushInfo == null) {
                return
            }
            mSystemNoticeId = mPushInfo.alarmId

            // 网络请求
            onRefresh()
        }
    }

    fun setCouponViewModel() {
        // ViewModelProvider scoped to this activity keeps the same view model across configuration
        // changes, and each observer is tied to this activity's lifecycle.
        couponViewModel = ViewModelProvider(this)[CouponViewModel::class.java]
        // Both coupon observers dismiss the shared loading dialog and pass their data to the
        // coupon view, which setSystemNoticeUI makes visible for coupon notices.
        couponViewModel?.discountDetails?.observe(this) { data ->
            if (loadingDialog != null) {
                loadingDialog?.dismiss()
            }

            binding?.rlExchangeCouponLay?.setDiscountDetails(data)
        }
        couponViewModel?.exchangeDetails?.observe(this) { data ->
            if (loadingDialog != null) {
                loadingDialog?.dismiss()
            }

            binding?.rlExchangeCouponLay?.setExchangeDetails(data)
        }

        // 获取推送通知详情信息
        sNoticeViewModel = ViewModelProvider(this)[SystemNoticeViewModel::class.java]
        sNoticeViewModel?.resultNoticeDetails?.observe(this) { data ->
            if (data.code == 2000) {
                systemNotice = data.data
                mSystemNoticeId = systemNotice?.id
                // Clears the cached device, so the next tap looks up the device of this notice
                // rather than reusing the previous one.
                device_info = null

                // 设置提示UI界面
                setSystemNoticeUI()
            } else {
                ToastUtils.MyToastCenter(getString(R.string.net_err_and_try))
            }

            if (loadingDialog != null) {
                loadingDialog?.dismiss()
            }
        }
    }

    // Anchor:  SystemNoticeActivity.method[getDiscountDetails]
    // │ Notes:
    // │ 获取折扣信息.
    // │
    // └ Notes End.
    fun getDiscountDetails(discount_ticket_id: String?) {
        // A null id skips both the dialog and the request, so no dismiss is ever pending for it.
        if (discount_ticket_id != null) {
            if (loadingDialog != null) {
                loadingDialog?.show()
            }
            if (couponViewModel != null) {
                couponViewModel?.getDiscountDetails(this, discount_ticket_id)
            }
        }
    }

    // Anchor: SystemNoticeActivity.method[getExchangeDetails]
    // │ Notes:
    // │ 获取兑换信息.
    // │
    // └ Notes End.
    fun getExchangeDetails(discount_ticket_id: String?) {
        // Same guard as getDiscountDetails; the response reaches the exchangeDetails observer
        // instead.
        if (discount_ticket_id != null) {
            if (loadingDialog != null) {
                loadingDialog?.show()
            }
            if (couponViewModel != null) {
                couponViewModel?.getExchangeDetails(this, discount_ticket_id)
            }
        }
    }

    // Anchor: SystemNoticeActivity.method[setSystemNoticeUI]
    // │ Notes:
    // │ @method[setSystemNoticeUI] 设置提示UI界面.
    // │
    // └ Notes End.
    fun setSystemNoticeUI() {
        // Does nothing until both the view binding and a notice exist; it is safe to call again
        // whenever a new notice is loaded.
        if (binding != null && systemNotice != null) {
            LogUtil.i(TAG, "setSystemNoticeUI => ${Gson().toJson(systemNotice)}")

            // The low-battery branch below overwrites this title with a fixed string.
            binding!!.tvTitleView.text = systemNotice?.notice_name
            // TextUtils.isEmpty treats both null and "" as empty, so either one hides the view.
            if (TextUtils.isEmpty(systemNotice?.content)) {
                binding!!.tvContentView.visibility = View.GONE
            } else {
                binding!!.tvContentView.text = "${systemNotice?.content}"
                binding!!.tvContentView.visibility = View.VISIBLE
            }
            if (TextUtils.isEmpty(systemNotice?.device_name)) {
                binding!!.tvDevNameView.visibility = View.GONE
            } else {
                binding!!.tvDevNameView.visibility = View.VISIBLE
                binding!!.tvDevNameView.text = "${getString(R.string.g4_dev_name)}${systemNotice?.device_name}"
            }
            // Resets to the main layout on every render; only the coupon branch below swaps it for
            // the coupon view.
            binding!!.rlMainLay.visibility = View.VISIBLE
            binding!!.rlExchangeCouponLay.visibility = View.GONE

            // Notes: 设置按钮的显示逻辑

            /*公告类型：
            1.低电量告警 alarm_type2 sub_alarm_type12 去查看->直播界面
            2.4G流量告警 alarm_type 1000 sub_alarm_type3 4 5 7 21 去购买
            3.套餐续费 alarm_type 1000 sub_alarm_type8 9 10
            4.分享管理 alarm_type 1000 sub_alarm_type17 18 当前没有去查看的按钮
            5.兑换券 alarm_type 1000 sub_alarm_type11,12,13,14,15,16
            6.云存储  alarm_type 1000 sub_alarm_type 19 20 去购买*/

            if (systemNotice?.alarm_type == 2 && systemNotice?.sub_alarm_type == 12) {
                // sub_alarm_type 12 also appears among the coupon types, so the alarm_type check,
                // 2 here versus 1000 there, keeps the two cases apart.
                binding!!.ivHeadView.setImageResource(R.mipmap.news_system_img_battery)
                binding!!.tvTitleView.text = getString(R.string.tv_lowbattery_alarm)

                if (!TextUtils.isEmpty(systemNotice?.percent)) {
                    binding!!.tvElectricity.visibility = View.VISIBLE
                    // The percent string is shown with a % sign appended, so "15" is shown as
                    // "15%".
                    binding!!.tvElectricity.text = "${systemNotice?.percent}%"
                } else {
                    binding!!.tvElectricity.visibility = View.GONE
                }

                mActionType = BootomActionType.LOOK_DEVICE_LIVE_ACTION
                // A device_exist of 0 hides the button and shows the unbound label; any other
                // value shows the button.
                if (systemNotice?.device_exist == 0) {
                    binding?.btnBottomAction?.visibility = View.GONE
                    binding?.tvDeviceUnbound?.visibility = View.VISIBLE
                } else {
                    binding?.btnBottomAction?.visibility = View.VISIBLE
                }

            } else if (systemNotice?.alarm_type == 1000 && (systemNotice?.sub_alarm_type == 3 || systemNotice?.sub_alarm_type == 4 || systemNotice?.sub_alarm_type == 5 || systemNotice?.sub_alarm_type == 7 || systemNotice?.sub_alarm_type == 21)) {
                // The button text is set here, but the device_exist check below decides whether
                // the button is visible.
                binding!!.ivHeadView.setImageResource(R.mipmap.news_system_img_4g)
                binding!!.btnBottomAction.visibility = View.VISIBLE
                binding!!.btnBottomAction.text = getString(R.string.tv_buy_package)
                binding!!.tvElectricity.visibility = View.GONE

                mActionType = BootomActionType.FOUR_TRAFFIC_ACTION
                if (systemNotice?.device_exist == 0) {
                    binding?.btnBottomAction?.visibility = View.GONE
                    binding?.tvDeviceUnbound?.visibility = View.VISIBLE
                } else {
                    binding?.btnBottomAction?.visibility = View.VISIBLE
                }

            } else if (systemNotice?.alarm_type == 1000 && (systemNotice?.sub_alarm_type == 8 || systemNotice?.sub_alarm_type == 9 || systemNotice?.sub_alarm_type == 10)) {
                // Renewal notices show only the icon and text, with no bottom button.
                binding!!.ivHeadView.setImageResource(R.mipmap.news_system_img_renewal)
                binding!!.tvElectricity.visibility = View.GONE
                binding!!.btnBottomAction.visibility = View.GONE
            } else if (systemNotice?.alarm_type == 1000 && (systemNotice?.sub_alarm_type == 11 || systemNotice?.sub_alarm_type == 12 || systemNotice?.sub_alarm_type == 13 || systemNotice?.sub_alarm_type == 14 || systemNotice?.sub_alarm_type == 15 || systemNotice?.sub_alarm_type == 16)) {
                // Coupon notices hide the main layout entirely. The coupon view renders the notice
                // and reports see-device taps to OnGotoSeeDevice, so the bottom button does not
                // apply here.
                binding!!.rlMainLay.visibility = View.GONE
                binding!!.tvElectricity.visibility = View.GONE
                binding!!.rlExchangeCouponLay.visibility = View.VISIBLE

                binding!!.rlExchangeCouponLay.setSystemNotice(systemNotice)
                binding!!.rlExchangeCouponLay.setOnSeeDeviceListener(this)
                binding!!.btnBottomAction.text = getString(R.string.tv_buy_package)

                // Types 11 to 13 load discount details and change the screen title to match; types
                // 14 to 16 load exchange details. Both requests use discount_ticket_dtl_id.
                if (systemNotice?.sub_alarm_type == 11 || systemNotice?.sub_alarm_type == 12 || systemNotice?.sub_alarm_type == 13) {
                    setTvTitle(getString(R.string.tv_discount_title))
                    getDiscountDetails(systemNotice?.discount_ticket_dtl_id)
                } else {
                    setTvTitle(getString(R.string.tv_exchange_title))
                    getExchangeDetails(systemNotice?.discount_ticket_dtl_id)
                }

            } else if (systemNotice?.alarm_type == 1000 && (systemNotice?.sub_alarm_type == 17 || systemNotice?.sub_alarm_type == 18)) {
                // Share notices show no bottom button.
                binding!!.ivHeadView.setImageResource(R.mipmap.news_system_img_share)
                binding!!.tvElectricity.visibility = View.GONE
                binding!!.btnBottomAction.visibility = View.GONE

                mActionType = BootomActionType.NULL_ACTION
            } else if (systemNotice?.alarm_type == 1000 && (systemNotice?.sub_alarm_type == 19 || systemNotice?.sub_alarm_type == 20)) {
                binding!!.ivHeadView.setImageResource(R.mipmap.news_system_img_cloud)
                binding!!.tvElectricity.visibility = View.GONE
                // As with the 4G branch, device_exist decides whether this button is visible.
                binding!!.btnBottomAction.text = getString(R.string.tv_buy_package)

                mActionType = BootomActionType.CLOUD_STORAGE_ACTION
                if (systemNotice?.device_exist == 0) {
                    binding?.btnBottomAction?.visibility = View.GONE
                    binding?.tvDeviceUnbound?.visibility = View.VISIBLE
                } else {
                    binding?.btnBottomAction?.visibility = View.VISIBLE
                }

            } else {
                // Any combination not matched above gets the generic icon and no action.
                binding!!.ivHeadView.setImageResource(R.mipmap.news_system_img_other)
                binding!!.btnBottomAction.visibility = View.GONE
                binding!!.tvElectricity.visibility = View.GONE

                mActionType = BootomActionType.NULL_ACTION
            }

            // Anchor: 这个字段表示Push时间
            val time = DateUtil.getStringDateByLong(
                systemNotice!!.ctime, DateUtil.DEFAULT_FORMAT
            )
            // ctime is formatted with DateUtil.DEFAULT_FORMAT and prefixed with the event time
            // label.
            binding!!.tvTimeView.text = getString(R.string.event_time) + time
        }
    }

    // Anchor: SystemNoticeActivity.method[clickBottomAction]
    // │ Notes:
    // │ @method[clickBottomAction] 底部跳转动作按钮.
    // │
    // └ Notes End.
    fun clickBottomAction(view: View) {
        LogUtil.i(TAG, "去查看设备 => ${device_info} , mActionType => $mActionType")
        // A tap before any notice has loaded does nothing.
        if (systemNotice == null) {
            return
        }

        // 根据下面分类判断动作.
        if (mActionType == BootomActionType.LOOK_DEVICE_LIVE_ACTION) {
            // Reuses a device cached by an earlier lookup and skips the network call.
            if (device_info != null) {
                gotoSeeView(device_info!!)
                return
            }

            // Looks the device up by the notice's serial number. On success the device is cached
            // and the live view opened; on failure only a toast is shown and nothing is cached, so
            // the next tap tries again.
            AbilitySetManager(this, object : AbilitySetListener {
                override fun onAbilitySetFinished(isNewProtocol: Boolean, deviceInfo: DevicesBean) {
                    LogUtil.i(TAG, "AbilitySetManager.back() 去查看设备 => ${Gson().toJson(deviceInfo)}")

                    device_info = deviceInfo
                    gotoSeeView(device_info!!)
                }

                override fun onAbilitySetFailed(abilitySetResBean: AblitityDeviceBean) {
                    ToastUtils.MyToast(getString(R.string.net_err_and_try))
                }
            }).abilitySetBySn(systemNotice!!.sn)

        } else if (mActionType == BootomActionType.FOUR_TRAFFIC_ACTION) {
            // Both purchase pages receive the notice's device_id, not its serial number.
            ShopH5Activity.gotoBuy4GFlow(this, systemNotice!!.device_id)
        } else if (mActionType == BootomActionType.CLOUD_STORAGE_ACTION) {
            ShopH5Activity.gotoBuyCloudStorage(this, systemNotice!!.device_id)
        }
    }

    // Anchor: SystemNoticeActivity.method[OnGotoSeeDevice] // OnSeeDeviceListener
    // │ Notes:
    // │ @method[OnGotoSeeDevice] OnSeeDeviceListener
    // │
    // └ Notes End.
    override fun OnGotoSeeDevice(dev_sn: String) {
        // Follows the same cache-then-lookup path as the live action in clickBottomAction, using
        // the serial number from the loaded notice.
        if (systemNotice == null) {
            return
        }

        if (device_info != null) {
            gotoSeeView(device_info!!)
            return
        }

        AbilitySetManager(this, object : AbilitySetListener {
            override fun onAbilitySetFinished(isNewProtocol: Boolean, deviceInfo: DevicesBean) {
                LogUtil.i(TAG, "AbilitySetManager.back() 去查看设备 22 => ${Gson().toJson(deviceInfo)}")

                device_info = deviceInfo
                gotoSeeView(device_info!!)
            }

            override fun onAbilitySetFailed(abilitySetResBean: AblitityDeviceBean) {
                if (abilitySetResBean.code == 5001) {
                    ToastUtils.MyToast(getString(R.string.net_err_and_try))
                } else {
                    ToastUtils.MyToast(getString(R.string.net_err_and_try))
                }
            }
        }).abilitySetBySn(systemNotice!!.sn)
    }

    private fun gotoSeeView(mDeviceInfo: DevicesBean) {
        // A device of type 4 opens LiveNvrPlayActivity and any other type opens LivePlayActivity;
        // both receive the device under the "device_info" extra.
        if (mDeviceInfo.type == 4) {
            val intent = Intent(this, LiveNvrPlayActivity::class.java)
            intent.putExtra("device_info", mDeviceInfo)
            startActivity(intent)
        } else {
            val intent = Intent(this, LivePlayActivity::class.java)
            intent.putExtra("device_info", mDeviceInfo)
            startActivity(intent)
        }
    }

    // -----------------------------------------------------------------------

    fun onPushClick(mPushBean: PushInfoBean?) {
        // A null bean or a null alarmId leaves the current notice as it is; otherwise that id is
        // fetched and replaces the notice.
        if (mPushBean != null) {
            val mAlarmId = mPushBean.alarmId
            if (mAlarmId != null) {
                mSystemNoticeId = mAlarmId

                // 网络请求
                onRefresh()
            }
        }
    }

    fun onRefresh() {
        // Without an id nothing is requested and no dialog appears; the response arrives at the
        // resultNoticeDetails observer set up in setCouponViewModel.
        if (mSystemNoticeId != null) {
            if (loadingDialog != null) {
                loadingDialog?.show()
            }
            if (sNoticeViewModel != null) {
                sNoticeViewModel?.getSysNoticeDetails(this, mSystemNoticeId!!)
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Any return from a started activity reloads the notice, whatever the request or result
        // code.
        onRefresh()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears the static reference so that it does not keep pointing at a destroyed screen.
        instance = null
    }

    override fun onPause() {
        super.onPause()
        // Sets the shared Constants.ISCLICK flag to true whenever this screen leaves the
        // foreground; onStop sets it again.
        Constants.ISCLICK = true
    }

    override fun onStop() {
        super.onStop()
        Constants.ISCLICK = true
    }

}
