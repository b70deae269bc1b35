// Stand-in for com.zhpan.bannerview.holder.ViewHolder (BannerViewPager page holder interface, not served).
package com.zhpan.bannerview.holder;

import android.view.View;

/** A banner page: the layout its view is made from, and how one item is shown in it. */
public interface ViewHolder<T> {
    int getLayoutId();

    void onBind(View itemView, T data, int position, int size);
}
