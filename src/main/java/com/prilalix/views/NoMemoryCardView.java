/*
 * Card view for a device that has no memory card or a faulty one. Both show methods reuse the same
 * views: they set the title and message texts, toggle the subtitle, and switch between the buy
 * layout and a plain notice. Tapping the buy button calls the registered BuyCloudListener, if
 * there is one.
 */
package com.prilalix.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.dortavio.camera.R;
import com.dortavio.camera.databinding.ViewNoMemoryCardBinding;
import com.dortavio.camera.utils.LogUtil;

public class NoMemoryCardView extends RelativeLayout implements View.OnClickListener {

    private String TAG = "NoMemoryCardView";
    ViewNoMemoryCardBinding mBinding;
    private BuyCloudListener mListener;

    public interface BuyCloudListener {
        void onBuyCloudStorage();
    }

    public NoMemoryCardView(Context context) {
        this(context, null);
    }

    public NoMemoryCardView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NoMemoryCardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The binding inflates into this layout and attaches to it, so the card's views become
        // children of this RelativeLayout.
        mBinding = ViewNoMemoryCardBinding.inflate(LayoutInflater.from(getContext()), this, true);
        mBinding.btnBuy.setOnClickListener(this);
    }
    public void setOnBuyCloudListener(BuyCloudListener listener) {
        this.mListener = listener;
    }
    /**
     * With hideBuy (a 4G device, or no cloud purchase offered) only the notice text shows; the buy
     * button and center layout are hidden.
     */
    public void showNoMemoryCard(boolean hideBuy) {
        LogUtil.i(TAG, "没有插卡");
        // The title and both message views are set on every call, so switching between the two
        // states leaves no stale text.
        mBinding.tvCloudTitle.setText(getContext().getString(R.string.tv_cloud_recording_service));
        mBinding.tvCloudSub.setVisibility(View.GONE);
        mBinding.tvNoCard.setText(getContext().getString(R.string.tv_no_card_text));
        mBinding.tv4gNoCard.setText(getContext().getString(R.string.tv_no_card_text));
        if (hideBuy) {
            mBinding.tv4gNoCard.setVisibility(View.VISIBLE);
            mBinding.btnBuy.setVisibility(View.GONE);
            mBinding.llCenterLayout.setVisibility(View.GONE);
        } else {
            mBinding.tv4gNoCard.setVisibility(View.GONE);
            mBinding.btnBuy.setVisibility(View.VISIBLE);
            mBinding.llCenterLayout.setVisibility(View.VISIBLE);
        }
    }
    /**
     * Same layout switch as showNoMemoryCard, but with the recommendation title, the subtitle
     * shown and the card-exception message.
     */
    public void showMemoryCardException(boolean hideBuy) {
        LogUtil.i(TAG, "存储卡异常");
        mBinding.tvCloudTitle.setText(getContext().getString(R.string.tv_intelligent_recommendation));
        mBinding.tvCloudSub.setVisibility(View.VISIBLE);
        mBinding.tvNoCard.setText(getContext().getString(R.string.tv_tfcard_exception));
        mBinding.tv4gNoCard.setText(getContext().getString(R.string.tv_tfcard_exception));
        if (hideBuy) {
            mBinding.tv4gNoCard.setVisibility(View.VISIBLE);
            mBinding.btnBuy.setVisibility(View.GONE);
            mBinding.llCenterLayout.setVisibility(View.GONE);
        } else {
            mBinding.tv4gNoCard.setVisibility(View.GONE);
            mBinding.btnBuy.setVisibility(View.VISIBLE);
            mBinding.llCenterLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onClick(View v) {
        // Without a listener the tap is ignored.
        if (mListener != null)
            mListener.onBuyCloudStorage();
    }
}
