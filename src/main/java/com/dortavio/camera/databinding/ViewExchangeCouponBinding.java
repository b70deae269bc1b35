/*
 * Binds the view_exchange_coupon layout to typed fields so callers can reach its sixteen named
 * child views without repeated lookups. Either inflate overload builds the view tree and hands its
 * root to bind. bind looks up every required child by ID in a fixed order and passes them all to
 * the private constructor. bind throws rather than return a partial object, so a caller holding a
 * binding can use every final field without null checks.
 */
package com.dortavio.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dortavio.camera.R;

public final class ViewExchangeCouponBinding implements ViewBinding {
    /**
     * Held privately and returned by getRoot. It is typed as ScrollView because bind casts the
     * given root to that class, so the layout's top-level element must be a ScrollView.
     */
    @NonNull
    private final ScrollView rootView;

    @NonNull
    public final Button btnBottomAction;

    @NonNull
    public final ImageView ivHeadView;

    /**
     * Declared as a plain View, like rightView, so bind stores whatever view class carries this ID
     * without a cast.
     */
    @NonNull
    public final View leftView;

    @NonNull
    public final LinearLayout llHeaderContentLay;

    @NonNull
    public final LinearLayout llHeaderLay;

    @NonNull
    public final View rightView;

    @NonNull
    public final RelativeLayout rlCenterLay;

    @NonNull
    public final TextView tvAmountView;

    @NonNull
    public final TextView tvCouponNameView;

    @NonNull
    public final TextView tvCurrencyType;

    @NonNull
    public final TextView tvDevNameView;

    @NonNull
    public final TextView tvDeviceUnbound;

    @NonNull
    public final TextView tvTimeView;

    @NonNull
    public final TextView tvTitleView;

    @NonNull
    public final TextView tvUseCouponView;

    @NonNull
    public final TextView tvValidityPeriodView;

    private ViewExchangeCouponBinding(@NonNull ScrollView rootView, @NonNull Button btnBottomAction,
            @NonNull ImageView ivHeadView, @NonNull View leftView, @NonNull LinearLayout llHeaderContentLay,
            @NonNull LinearLayout llHeaderLay, @NonNull View rightView, @NonNull RelativeLayout rlCenterLay,
            @NonNull TextView tvAmountView, @NonNull TextView tvCouponNameView, @NonNull TextView tvCurrencyType,
            @NonNull TextView tvDevNameView, @NonNull TextView tvDeviceUnbound, @NonNull TextView tvTimeView,
            @NonNull TextView tvTitleView, @NonNull TextView tvUseCouponView,
            @NonNull TextView tvValidityPeriodView) {
        this.rootView = rootView;
        this.btnBottomAction = btnBottomAction;
        this.ivHeadView = ivHeadView;
        this.leftView = leftView;
        this.llHeaderContentLay = llHeaderContentLay;
        this.llHeaderLay = llHeaderLay;
        this.rightView = rightView;
        this.rlCenterLay = rlCenterLay;
        this.tvAmountView = tvAmountView;
        this.tvCouponNameView = tvCouponNameView;
        this.tvCurrencyType = tvCurrencyType;
        this.tvDevNameView = tvDevNameView;
        this.tvDeviceUnbound = tvDeviceUnbound;
        this.tvTimeView = tvTimeView;
        this.tvTitleView = tvTitleView;
        this.tvUseCouponView = tvUseCouponView;
        this.tvValidityPeriodView = tvValidityPeriodView;
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewExchangeCouponBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent, so the inflated root gets no layout parameters from a container and
        // stays detached; the caller must attach getRoot() itself if it is to be shown.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewExchangeCouponBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with false lets LayoutInflater build layout parameters for the root from
        // the parent's type without attaching it. Attaching is done explicitly below, so bind
        // always receives the layout's own root rather than the parent.
        View root = inflater.inflate(R.layout.view_exchange_coupon, parent, false);
        // When attachToParent is true, parent must be non-null, since addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewExchangeCouponBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup below breaks out of this labeled block on a null result. Otherwise the block
        // returns the finished binding, so the code after it runs only when some view is missing.
        missingId: {
            // id is set before each lookup so that, after a break, it still holds the ID of the
            // view that was not found.
            id = R.id.btn_bottom_action;
            Button btnBottomAction = (Button) rootView.findViewById(id);
            if (btnBottomAction == null) {
                break missingId;
            }

            id = R.id.iv_head_view;
            ImageView ivHeadView = (ImageView) rootView.findViewById(id);
            if (ivHeadView == null) {
                break missingId;
            }

            id = R.id.left_view;
            View leftView = rootView.findViewById(id);
            if (leftView == null) {
                break missingId;
            }

            id = R.id.ll_header_content_lay;
            LinearLayout llHeaderContentLay = (LinearLayout) rootView.findViewById(id);
            if (llHeaderContentLay == null) {
                break missingId;
            }

            id = R.id.ll_header_lay;
            LinearLayout llHeaderLay = (LinearLayout) rootView.findViewById(id);
            if (llHeaderLay == null) {
                break missingId;
            }

            id = R.id.right_view;
            View rightView = rootView.findViewById(id);
            if (rightView == null) {
                break missingId;
            }

            id = R.id.rl_center_lay;
            RelativeLayout rlCenterLay = (RelativeLayout) rootView.findViewById(id);
            if (rlCenterLay == null) {
                break missingId;
            }

            id = R.id.tv_amount_view;
            TextView tvAmountView = (TextView) rootView.findViewById(id);
            if (tvAmountView == null) {
                break missingId;
            }

            id = R.id.tv_coupon_name_view;
            TextView tvCouponNameView = (TextView) rootView.findViewById(id);
            if (tvCouponNameView == null) {
                break missingId;
            }

            id = R.id.tv_currency_type;
            TextView tvCurrencyType = (TextView) rootView.findViewById(id);
            if (tvCurrencyType == null) {
                break missingId;
            }

            id = R.id.tv_dev_name_view;
            TextView tvDevNameView = (TextView) rootView.findViewById(id);
            if (tvDevNameView == null) {
                break missingId;
            }

            id = R.id.tv_device_unbound;
            TextView tvDeviceUnbound = (TextView) rootView.findViewById(id);
            if (tvDeviceUnbound == null) {
                break missingId;
            }

            id = R.id.tv_time_view;
            TextView tvTimeView = (TextView) rootView.findViewById(id);
            if (tvTimeView == null) {
                break missingId;
            }

            id = R.id.tv_title_view;
            TextView tvTitleView = (TextView) rootView.findViewById(id);
            if (tvTitleView == null) {
                break missingId;
            }

            id = R.id.tv_use_coupon_view;
            TextView tvUseCouponView = (TextView) rootView.findViewById(id);
            if (tvUseCouponView == null) {
                break missingId;
            }

            id = R.id.tv_validity_period_view;
            TextView tvValidityPeriodView = (TextView) rootView.findViewById(id);
            if (tvValidityPeriodView == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the root is not a ScrollView, even when all
            // child IDs were found.
            return new ViewExchangeCouponBinding((ScrollView) rootView, btnBottomAction, ivHeadView, leftView,
                    llHeaderContentLay, llHeaderLay, rightView, rlCenterLay, tvAmountView, tvCouponNameView,
                    tvCurrencyType, tvDevNameView, tvDeviceUnbound, tvTimeView, tvTitleView, tvUseCouponView,
                    tvValidityPeriodView);
        }
        // Only the first missing view in lookup order is reported. For example, if tv_time_view
        // and tv_title_view are both absent, the lookups through tv_device_unbound succeed. The
        // tv_time_view check then breaks with id still set to R.id.tv_time_view, and the message
        // ends with that resource's full name, of the form package:id/tv_time_view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
