/*
 * Serves a fixed list of fragments to a pager, one page per fragment in list order.
 */
package com.dortavio.camera.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class FragmentPageAdapter extends FragmentPagerAdapter {

    List<Fragment> lmFragments;
    public FragmentPageAdapter(FragmentManager fm, List<Fragment> lFragment) {
        super(fm);
        lmFragments = new ArrayList<>();
        lmFragments.clear();
        // Copies the given list, so later changes to the caller's list do not affect the pager.
        lmFragments.addAll(lFragment);

    }

    @Override
    public Fragment getItem(int position) {
        return lmFragments.get(position);
    }

    @Override
    public int getCount() {
        return lmFragments.size();
    }

}
