/*
 * Banner on the playback screen with a buy button and a close icon, inflated through view binding.
 * hadCardView and isCloudBackView switch the prompt and button texts and make the buy layout
 * visible; clicks are forwarded to an OnBuyCloudServiceListener set by the caller.
 */
package com.prilalix.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.dortavio.camera.R;
import com.dortavio.camera.databinding.ViewBackPlayNoCardBinding;

/**
 * 回放页的云存储推荐条：有卡时推荐开通云存储，云存储过期时提示续费；购买和关闭交给监听
 */
public class BackPlayNoCardView extends RelativeLayout implements View.OnClickListener {

    ViewBackPlayNoCardBinding mBinding;
    private OnBuyCloudServiceListener mListener;

    public interface OnBuyCloudServiceListener {
        void onBuyCloudService();

        void onCloseBuyCloudService();
    }

    public BackPlayNoCardView(Context context) {
        this(context, null);
    }

    public BackPlayNoCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Inflated with attachToParent true, so the bound layout becomes a child of this
        // RelativeLayout.
        mBinding = ViewBackPlayNoCardBinding.inflate(LayoutInflater.from(getContext()), this, true);
        mBinding.btnBuy.setOnClickListener(this);
        mBinding.ivClose.setOnClickListener(this);
    }

    public void setOnBuyCloudServiceListener(OnBuyCloudServiceListener listener) {
        this.mListener = listener;
    }

    /**
     * 有存储卡：推荐开通云存储
     */
    public void hadCardView() {
        // The expired notice is hidden here because isCloudBackView may have shown it earlier.
        mBinding.tvBuyService.setText(getContext().getString(R.string.tv_cloud_recording_service));
        mBinding.tvCloudExpiredLay.setVisibility(View.GONE);
        mBinding.btnBuy.setText(getContext().getString(R.string.cloud_go));
        mBinding.llBuyLay.setVisibility(View.VISIBLE);
    }

    /**
     * 云存储已过期：提示续费
     */
    public void isCloudBackView() {
        // Unlike hadCardView, this leaves the service title text as it was and shows the expired
        // line instead.
        mBinding.tvCloudExpiredLay.setText(getContext().getString(R.string.cloud_service_has_expired));
        mBinding.tvCloudExpiredLay.setVisibility(View.VISIBLE);
        mBinding.btnBuy.setText(getContext().getString(R.string.tv_renewal_now));
        mBinding.llBuyLay.setVisibility(View.VISIBLE);
    }

    @Override
    public void onClick(View v) {
        // Without a listener every click is ignored, including close, so the banner stays visible.
        if (mListener == null) {
            return;
        }
        if (v.getId() == R.id.btn_buy) {
            mListener.onBuyCloudService();
        } else if (v.getId() == R.id.iv_close) {
            // The banner hides itself before the listener is told it was closed.
            setVisibility(View.GONE);
            mListener.onCloseBuyCloudService();
        }
    }
}
