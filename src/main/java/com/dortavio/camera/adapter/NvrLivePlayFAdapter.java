/*
 * Serves pages of live-play fragments from a copy of the given list, so later changes to the
 * caller's list do not change the page count or order. Each position returns the fragment stored
 * at that index.
 */
package com.dortavio.camera.adapter;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.dortavio.camera.fragment.NvrLivePlayFragment;

import java.util.ArrayList;
import java.util.List;

public class NvrLivePlayFAdapter extends FragmentPagerAdapter {
    List<NvrLivePlayFragment> lmFragments;

    public NvrLivePlayFAdapter(FragmentManager fm, List<NvrLivePlayFragment> lmFragments) {
        super(fm);
        this.lmFragments = new ArrayList<>();
        this.lmFragments.clear();
        this.lmFragments.addAll(lmFragments);
    }


    @Override
    public NvrLivePlayFragment getItem(int position) {
        return lmFragments.get( position );
    }

    @Override
    public int getCount() {
        return lmFragments.size();
    }
}
