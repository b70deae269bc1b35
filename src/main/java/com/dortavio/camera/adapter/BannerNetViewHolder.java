/*
 * Supplies the pages of a banner view: each page inflates item_banner_net and, when bound, loads
 * the advert's resource path into the page image through GlideUtil's banner loader.
 */
package com.dortavio.camera.adapter;

import android.view.View;
import android.widget.ImageView;

import com.dortavio.camera.R;
import com.dortavio.camera.bean.SplashGuideBean;
import com.dortavio.camera.utils.GlideUtil;
import com.zhpan.bannerview.holder.ViewHolder;

public class BannerNetViewHolder implements ViewHolder<SplashGuideBean.ListBean.AdvertsBean> {
    @Override
    public int getLayoutId() {
        return R.layout.item_banner_net;
    }

    @Override
    public void onBind(View itemView, SplashGuideBean.ListBean.AdvertsBean data, int position, int size) {
        // 数据绑定
        ImageView imageView = itemView.findViewById(R.id.banner_image);
        // The image view's own context is used for the load.
        GlideUtil.getInstance().loadBanner(imageView.getContext(),imageView,data.getResource_path());
    }
}
