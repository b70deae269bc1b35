/*
 * Pages through a caller-owned list of NvrPlayView instances, adding a view to the container when
 * its page is created and removing it when the page is destroyed. Each page's key object is the
 * view itself, so isViewFromObject is an identity check.
 */
package com.dortavio.camera.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import com.prilalix.views.NvrPlayView;

import java.util.List;

public class NvrLivePlayAdapter extends PagerAdapter {
    private List<NvrPlayView> viewList;

    public NvrLivePlayAdapter(List<NvrPlayView> viewList) {
        this.viewList = viewList;
    }

    @Override
    public int getCount() {
        return viewList.size();
    }


    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView(viewList.get(position));
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        container.addView(viewList.get(position));
        return viewList.get(position);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
