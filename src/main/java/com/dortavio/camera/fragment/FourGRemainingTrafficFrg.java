/*
 * Shows a 4G data package: remaining and total megabytes, either the days left to settlement or an
 * expiry notice, a fill level in SinkingView, and a colour theme picked from the package state.
 * One fragment is shared through a lazy holder class, and its inflated view is kept and reused
 * each time onCreateView runs. ButterKnife binds the fields on each onCreateView and clears them
 * in onDestroyView, so setShowView only works while the view is bound and the fragment is
 * attached.
 */
package com.dortavio.camera.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.prilalix.views.SinkingView;
import com.dortavio.camera.R;
import com.dortavio.camera.bean.FourgBean;
import com.dortavio.camera.utils.DateUtil;

public class FourGRemainingTrafficFrg extends Fragment {
    /**
     * Kept across view recreation so the layout is inflated once, and released only in onDestroy.
     */
    View v;
    Unbinder unbinder;
    @BindView(R.id.image)
    ImageView image;
    @BindView(R.id.sinking)
    SinkingView sinking;
    @BindView(R.id.tv_remaining_flow)
    TextView tvRemainingFlow;
    @BindView(R.id.tv_total_flow)
    TextView tvTotalFlow;
    @BindView(R.id.rl_sinking_lay)
    RelativeLayout rlSinkingLay;
    @BindView(R.id.settlement_date)
    TextView settlementDate;

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        v = null;
    }

    /**
     * The holder class is loaded on first access, which creates the single instance at that point.
     */
    public static FourGRemainingTrafficFrg getInstance() {
        return SingletonInstance.INSTANCE;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (v == null) {
            v = inflater.inflate(R.layout.fragment_four_g_remaining, null);
        }
        // The reused view may still sit in the container it was added to before, and a view with a
        // parent cannot be added to another one.
        ViewGroup parent = (ViewGroup) v.getParent();
        if (parent != null) {
            parent.removeView(v);
        }
        // Binding is redone every time because onDestroyView unbinds and nulls the fields.
        unbinder = ButterKnife.bind(this, v);
        return v;
    }

    public void setShowView(FourgBean.DataBean bean) {
        long distance, daysLeft;
        double totalFlow, remainingFlow, usedFlow;
        usedFlow = bean.getUsed_traffic();
        totalFlow = bean.getTraffic();
        remainingFlow = bean.getRemain_traffic();
        // End time is compared directly with System.currentTimeMillis, so it is read as epoch
        // milliseconds; zero or less means expired.
        distance = bean.getEnd_time() - System.currentTimeMillis();
        if (distance <= 0) {
            settlementDate.setTextColor(ContextCompat.getColor(getContext(), R.color.style_red_2_color));
            settlementDate.setText(getString(R.string.the_package_has_expired));
        } else {
            // Days left come from DateUtil's end-of-month count, not from the package end time.
            daysLeft = DateUtil.DistanceEndOfMonth();
            settlementDate.setTextColor(ContextCompat.getColor(getContext(), R.color.style_gray_1_text_color));
            settlementDate.setText(getString(R.string.distance_settlement_date) + daysLeft + getString(R.string.distance_settlement_date_day));
        }
        // Total is truncated to an int while remaining keeps its decimals, for example 1024.7 and
        // 512.5 show as 1024MB and 512.5MB.
        tvTotalFlow.setText(getString(R.string.total_flow) + (int) totalFlow + "MB");
        tvRemainingFlow.setText(remainingFlow + "MB");
        // This is double division, so a zero total gives NaN or infinity instead of throwing.
        float percent = (float) (remainingFlow / totalFlow);
        sinking.setPercent(percent);
        // Colour priority is red when state is 2 or nothing is left, then gray if expired, then
        // orange at 10 percent or less, otherwise blue. For example, 100 left of 1000 gives
        // exactly 0.1, which is orange.
        if (bean.getState() == 2 || (totalFlow - usedFlow) <= 0) {
            image.setImageResource(R.mipmap.save_img_red);
            rlSinkingLay.setBackgroundResource(R.mipmap.save_img_red_outside);
        } else if (distance <= 0) {
            image.setImageResource(R.mipmap.save_img_gray);
            rlSinkingLay.setBackgroundResource(R.mipmap.save_img_gray_outside);
        } else {
            if (percent <= 0.1) {
                image.setImageResource(R.mipmap.save_img_orange);
                rlSinkingLay.setBackgroundResource(R.mipmap.save_img_orange_outside);
            } else {
                image.setImageResource(R.mipmap.save_img_blue);
                rlSinkingLay.setBackgroundResource(R.mipmap.save_img_blue_outside);
            }
        }
    }

    private static class SingletonInstance {
        private static final FourGRemainingTrafficFrg INSTANCE = new FourGRemainingTrafficFrg();
    }
}
