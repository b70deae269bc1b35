/*
 * A card view that shows the details of a discount coupon or an exchange coupon linked to a system
 * notice, plus one bottom action button. setSystemNotice fills the title, time and device rows and
 * stores the notice. setDiscountDetails or setExchangeDetails then fill the amount, name, scope
 * and validity rows. They also use the stored notice to choose a button mode for setUse_StateView.
 * Call setSystemNotice first: with no notice stored, the button state is never set. onClick reads
 * the stored notice and the flags those calls left behind.
 */
package com.prilalix.views

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.dortavio.camera.R
import com.dortavio.camera.activity.h5.ShopH5Activity
import com.dortavio.camera.bean.DiscountDetailsBean
import com.dortavio.camera.bean.ExchangeDetailsBean
import com.dortavio.camera.bean.notices.SystemNotice
import com.dortavio.camera.databinding.ViewExchangeCouponBinding
import com.dortavio.camera.utils.DateUtil
import com.dortavio.camera.utils.LogUtil

/**
 * @desc 兑换券详情视图
 */
class ExchangeCouponView : LinearLayout, View.OnClickListener {
    private val TAG = this.javaClass.simpleName
    /**
     * Created in the constructor and never set back to null in this class, so the null checks
     * below never fail after construction.
     */
    private var mBinding: ViewExchangeCouponBinding? = null

    /**
     * Set by the see-device states of setUse_StateView and cleared on every call there; onClick reads it to
     * choose between the device listener and the shop page.
     */
    private var gotoSeeDevice: Boolean = false
    /**
     * Public, so it can be set directly or through setOnSeeDeviceListener; onClick does nothing
     * for the see-device case while it is null.
     */
    var mListener: OnSeeDeviceListener? = null
    /**
     * Shared state: the details setters read its alarm types, setUse_StateView reads device_exist,
     * and onClick reads its ids and sn.
     */
    private var mSystemNotice: SystemNotice? = null

    /**
     * 0：未选择 ,1: 代表优惠券, 2: 兑换券
     */
    private var coupon: Int = 0

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        // Inflates the layout straight into this LinearLayout (attach is true), so the bound views
        // become its children.
        mBinding = ViewExchangeCouponBinding.inflate(LayoutInflater.from(context), this, true)
        mBinding?.btnBottomAction?.setOnClickListener(this)

        // The header stays hidden until a details setter has data to show.
        mBinding?.llHeaderContentLay?.visibility = GONE
    }

    fun setSystemNotice(systemNotice: SystemNotice?) {
        mSystemNotice = systemNotice
        mSystemNotice?.also { notice ->
            mBinding?.also {
                val event_title = notice.notice_name
                it.tvTitleView.text = event_title
                val time = notice.ctime
                // The notice's ctime is formatted with DateUtil.DEFAULT_FORMAT and appended to the
                // event-time label.
                val formatTime = DateUtil.getStringDateByLong(time, DateUtil.DEFAULT_FORMAT)
                it.tvTimeView.text = context.getString(R.string.event_time) + formatTime

                val device_name = notice.device_name
                // A null or empty device name hides the device row instead of showing the label
                // alone.
                if (TextUtils.isEmpty(device_name)) {
                    it.tvDevNameView.visibility = GONE
                } else {
                    it.tvDevNameView.visibility = VISIBLE
                    it.tvDevNameView.text = context.getString(R.string.tv_use_device) + device_name
                }
            }
        }
    }

    @SuppressLint("SetTextI18n")
    fun setDiscountDetails(discountDetails: DiscountDetailsBean?) {
        // Set before any null check, so even a null bean marks the view as a discount coupon and
        // onClick opens the discount page.
        coupon = 1
        if (mBinding != null && discountDetails != null) {
            val discountDetailsData = discountDetails.data
            if (discountDetailsData != null) {
                // Only the exact string "USD" gives "$"; any other currency, null included, shows
                // "￥".
                if ("USD" == discountDetailsData.currency) {
                    mBinding?.tvCurrencyType?.text = "$"
                } else {
                    mBinding?.tvCurrencyType?.text = "￥"
                }

                setAmountView(discountDetails, null)//金额
                setCouponNameView(discountDetails, null)
                setUseScopeView(discountDetails, null)
                setValidityPeriodView(discountDetailsData.valid_date)//有效期
                // Chooses the button mode from the stored notice. For example, alarm_type 1000
                // with sub_alarm_type 14 gives mode 1, with 15 gives mode 2, and alarm_type 999
                // gives mode 3. With no notice stored, the button keeps its layout defaults.
                mSystemNotice?.let { notice ->
                    if (notice.alarm_type == 1000 && (
                                notice.sub_alarm_type == 11 ||
                                        notice.sub_alarm_type == 14)
                    ) {
                        setUse_StateView(1, discountDetailsData.use_state)
                    }
                    else if (notice.alarm_type == 1000 && (
                                notice.sub_alarm_type == 12 ||
                                        notice.sub_alarm_type == 15)
                    ) {
                        setUse_StateView(2, discountDetailsData.use_state)
                    } else {
                        setUse_StateView(3, discountDetailsData.use_state)
                    }
                }

                // Shown only after every field is filled, so a null data object leaves the header
                // hidden.
                mBinding?.llHeaderContentLay?.visibility = VISIBLE
            }
        }
    }

    fun setExchangeDetails(exchangeDetails: ExchangeDetailsBean?) {
        // As in the discount path, the type is set before the null checks.
        coupon = 2
        if (mBinding != null) {
            // Exchange coupons show a package name rather than money, so the currency symbol is
            // hidden even when no data follows.
            mBinding?.tvCurrencyType?.visibility = GONE//币种
            if (exchangeDetails != null) {
                val exchangeDetailsData = exchangeDetails.data
                if (exchangeDetailsData != null) {
                    // Unlike the discount path, the header is shown before the fields are filled;
                    // this makes no visible difference because it all happens in one UI-thread
                    // pass.
                    mBinding?.llHeaderContentLay?.visibility = VISIBLE
                    setAmountView(null, exchangeDetails)//金额
                    setCouponNameView(null, exchangeDetails)
                    setUseScopeView(null, exchangeDetails)
                    setValidityPeriodView(exchangeDetailsData.valid_date)//有效期
                    mSystemNotice?.let { notice ->
                        if (notice.alarm_type == 1000 && (
                                    notice.sub_alarm_type == 11 ||
                                            notice.sub_alarm_type == 14)
                        ) {
                            setUse_StateView(1, exchangeDetailsData.use_state)
                        }
                        else if (notice.alarm_type == 1000 && (
                                    notice.sub_alarm_type == 12 ||
                                            notice.sub_alarm_type == 15)
                        ) {
                            setUse_StateView(2, exchangeDetailsData.use_state)
                        } else {
                            setUse_StateView(3, exchangeDetailsData.use_state)
                        }
                    }
                }
            }
        }
    }

    /**
     * 设置优惠券金额
     */
    @SuppressLint("SetTextI18n")
    private fun setAmountView(discountDetails: DiscountDetailsBean?, exchangeDetails: ExchangeDetailsBean?) {
        // Callers pass only one of the two beans. If both were given, the exchange branch runs
        // last and its text would win.
        discountDetails?.let { discount ->
            val discountDetailsData = discount.data
            if (discountDetailsData != null) {
                val money = discountDetailsData.discount_money//优惠金额
                mBinding?.tvAmountView?.text = money
            }
        }

        exchangeDetails?.let { exchange ->
            val exchangeDetailsData = exchange.data
            if (exchangeDetailsData != null) {
                mBinding?.tvAmountView?.text = exchangeDetailsData.pack_name//兑换: 套餐名称
            }
        }
    }

    /**
     * 设置优惠券名称
     */
    private fun setCouponNameView(discountDetails: DiscountDetailsBean?, exchangeDetails: ExchangeDetailsBean?) {
        if (mBinding != null) {
            discountDetails?.let { discount ->
                val discountDetailsData = discount.data
                if (discountDetailsData != null) {
                    val service_type = discountDetailsData.service_type
                    when (service_type) {
                        // Discount names are the service label plus the discount-title suffix;
                        // exchange names below use the label alone. For example, service_type 6
                        // gives the share-expansion label plus the suffix. Values 5, 7 and any
                        // unlisted value fall to the generic "other coupons" text, with no suffix.
                        0 -> mBinding!!.tvCouponNameView.text = context.getString(R.string.tv_cloud_storage_coupon) + context.getString(R.string.tv_discount_title)
                        1 -> mBinding!!.tvCouponNameView.text = context.getString(R.string.tv_4g_cloud_storage_coupon) + context.getString(R.string.tv_discount_title)
                        2 -> mBinding!!.tvCouponNameView.text = context.getString(R.string.tv_face_service_package_coupon) + context.getString(R.string.tv_discount_title)
                        3 -> mBinding!!.tvCouponNameView.text = context.getString(R.string.tv_4g_service_package_coupon) + context.getString(R.string.tv_discount_title)
                        4 -> mBinding!!.tvCouponNameView.text = context.getString(R.string.tv_photo_service_package_coupon) + context.getString(R.string.tv_discount_title)
                        6 -> mBinding!!.tvCouponNameView.text = context.getString(R.string.tv_share_expansion_package_coupon) + context.getString(R.string.tv_discount_title)//分享扩展包
                        8 -> mBinding!!.tvCouponNameView.text = context.getString(R.string.tv_longtime_cloud_storage_package) + context.getString(R.string.tv_discount_title)
                        else -> mBinding!!.tvCouponNameView.text = context.getString(R.string.tv_other_coupons)
                    }
                }
            }

            exchangeDetails?.let { exchange ->
                val exchangeDetailsData = exchange.data
                if (exchangeDetailsData != null) {
                    val service_type = exchangeDetailsData.service_type
                    when (service_type) {
                        0 -> mBinding!!.tvCouponNameView.text = context.getString(R.string.tv_cloud_storage_coupon)
                        1 -> mBinding!!.tvCouponNameView.text = context.getString(R.string.tv_4g_cloud_storage_coupon)
                        2 -> mBinding!!.tvCouponNameView.text = context.getString(R.string.tv_face_service_package_coupon)
                        3 -> mBinding!!.tvCouponNameView.text = context.getString(R.string.tv_4g_service_package_coupon)
                        4 -> mBinding!!.tvCouponNameView.text = context.getString(R.string.tv_photo_service_package_coupon)
                        6 -> mBinding!!.tvCouponNameView.text = context.getString(R.string.tv_share_expansion_package_coupon)//分享扩展包
                        8 -> mBinding!!.tvCouponNameView.text = context.getString(R.string.tv_longtime_cloud_storage_package)
                        else -> mBinding!!.tvCouponNameView.text = context.getString(R.string.tv_other_coupons)
                    }
                }
            }
        }
    }

    @SuppressLint("SetTextI18n")
    private fun setUseScopeView(discountDetails: DiscountDetailsBean?, exchangeDetails: ExchangeDetailsBean?) {
        discountDetails?.let { discount ->
            val discountDetailsData = discount.data
            if (discountDetailsData != null) {
                // Built as prefix + every pack name joined with no separator + tip. For example,
                // packs named "A" and "B" give prefix + "AB" + tip. A null or empty list gives
                // prefix + tip.
                var useScopeName = context.getString(R.string.tv_coupon_only_supports)
                val packs = discountDetailsData.packs

                if (packs != null && packs.size > 0) {
                    for (packetBean in packs) {
                        val name = packetBean.name
                        useScopeName += name
                    }
                }

                useScopeName += context.getString(R.string.tv_use_tip)
                mBinding?.tvUseCouponView?.text = useScopeName
            }
        }

        exchangeDetails?.let { exchange ->
            val exchangeDetailsData = exchange.data
            if (exchangeDetailsData != null) {
                // Exchange coupons always show the same fixed scope text, whatever their packs
                // are.
                mBinding?.tvUseCouponView?.text = context.getString(R.string.tv_only_available_selected)
            }
        }
    }

    private fun setValidityPeriodView(valid_date: Long) {
        if (mBinding != null) {
            // The Long is passed straight to DateUtil with the same format as the notice time, so
            // both dates look alike.
            val validityTime = DateUtil.getStringDateByLong(valid_date, DateUtil.DEFAULT_FORMAT)
            mBinding?.tvValidityPeriodView?.text = validityTime
        }
    }

    /**
     * valid_date: 1 按 use_state 显示去使用/已使用/已过期，2 查看设备，3 已过期
     */
    private fun setUse_StateView(valid_date: Int, use_state: Int) {
        // The valid_date parameter here carries the mode 1–3 picked by the details setters, not a
        // date.
        LogUtil.i(TAG, "setUse_StateView()  valid_date = $valid_date , use_state = $use_state")
        // Reset first, so a see-device state left by an earlier call cannot send a later tap to
        // the listener.
        gotoSeeDevice = false
        if (mBinding != null) {
            // A mode other than 1, 2 or 3 leaves the button unchanged; the callers only ever pass
            // those three.
            when (valid_date) {
                1 -> when (use_state) {
                    2 -> {
                        // A null notice makes this false, so the device is treated as still
                        // present.
                        val deviceNoBound = mSystemNotice?.device_exist == 0
                        //设备已不存在
                        if (deviceNoBound) {
                            // The button stays enabled when the device exists, so a tap calls the
                            // see-device listener.
                            mBinding!!.btnBottomAction.text = context.getString(R.string.tv_coupon_used)
                            mBinding!!.btnBottomAction.background =
                                ContextCompat.getDrawable(context, R.drawable.btn_light_blue_shape)
                            // Disabled, so taps never reach onClick in this state.
                            mBinding!!.btnBottomAction.isEnabled = false
                            mBinding!!.btnBottomAction.visibility = View.VISIBLE
                        } else {
                            gotoSeeDevice = true
                            mBinding!!.btnBottomAction.text = context.getString(R.string.tv_look_devices)
                            mBinding!!.btnBottomAction.visibility = View.VISIBLE
                        }
                    }

                    3 -> {
                        // An expired coupon: the button shows the expired text and cannot be
                        // tapped.
                        mBinding?.btnBottomAction?.text = context.getString(R.string.expired)
                        mBinding?.btnBottomAction?.background =
                            ContextCompat.getDrawable(context, R.drawable.btn_light_blue_shape)
                        mBinding?.btnBottomAction?.isEnabled = false    //不可使用
                        mBinding?.btnBottomAction?.visibility = View.VISIBLE    //显示
                    }

                    else -> {
                        // Any use_state other than 2 or 3 gives the "go use" button; gotoSeeDevice
                        // stays false, so a tap opens the shop page. Only text and visibility are
                        // set here, so enabled state and background keep whatever an earlier call
                        // set.
                        mBinding!!.btnBottomAction.text = context.getString(R.string.tv_goto_use_coupon)
                        mBinding!!.btnBottomAction.visibility = View.VISIBLE
                    }
                }

                2 -> {
                    // Mode 2 always routes taps to the see-device listener, whatever use_state is.
                    gotoSeeDevice = true
                    mBinding?.btnBottomAction?.text = context.getString(R.string.tv_look_devices)
                    // Styled as a transparent button with blue text, unlike the shaped background
                    // of modes 1 and 3.
                    mBinding?.btnBottomAction?.setBackgroundColor(
                        ContextCompat.getColor(
                            context,
                            R.color.transparent
                        )
                    )
                    mBinding?.btnBottomAction?.setTextColor(
                        ContextCompat.getColor(
                            context,
                            R.color.style_blue_2_color
                        )
                    )
                    val deviceNoBound = mSystemNotice?.device_exist == 0
                    //设备已不存在
                    if (deviceNoBound) {
                        // When the device no longer exists, the button is hidden and the unbound
                        // label shown instead, so the true gotoSeeDevice flag can never fire.
                        mBinding?.btnBottomAction?.visibility = View.GONE
                        mBinding?.tvDeviceUnbound?.visibility = View.VISIBLE
                    } else {
                        mBinding?.btnBottomAction?.visibility = View.VISIBLE
                    }
                }
                //已过期
                3 -> {
                    // Same look as use_state 3 in mode 1, but here use_state is ignored.
                    mBinding!!.btnBottomAction.text = context.getString(R.string.expired)
                    mBinding!!.btnBottomAction.background = ContextCompat.getDrawable(context, R.drawable.btn_light_blue_shape)
                    mBinding!!.btnBottomAction.isEnabled = false    //不可使用
                    mBinding!!.btnBottomAction.visibility = View.VISIBLE    //显示
                }
            }
        }
    }

    /**
     * Does nothing until a notice is stored. Otherwise it follows gotoSeeDevice to the listener
     * with the notice's sn. If gotoSeeDevice is false, coupon 1 opens the discount page and any
     * other value, 0 included, opens the exchange page. The view's context must be an Activity, or
     * the cast throws ClassCastException.
     */
    override fun onClick(v: View?) {
        mSystemNotice?.also { notice ->
            if (gotoSeeDevice) {
                mListener?.OnGotoSeeDevice(notice.sn)
            } else {
                if (coupon == 1) {
                    ShopH5Activity.gotoDiscount(
                        context as Activity,
                        notice.discount_ticket_dtl_id,
                        notice.device_id,
                        notice.service_type
                    )
                } else {
                    ShopH5Activity.gotoExchange(
                        context as Activity,
                        notice.discount_ticket_dtl_id,
                        notice.device_id,
                        notice.service_type
                    )
                }
            }
        }
    }

    /**
     * The one callback for the see-device action; the shop pages are opened by the view itself.
     */
    interface OnSeeDeviceListener {
        /**
         * Receives the notice's sn when the "see device" button is tapped.
         */
        fun OnGotoSeeDevice(dev_sn: String)
    }

    /**
     * Same effect as assigning mListener directly; a later call replaces the earlier listener.
     */
    fun setOnSeeDeviceListener(listener: OnSeeDeviceListener) {
        mListener = listener
    }
}
