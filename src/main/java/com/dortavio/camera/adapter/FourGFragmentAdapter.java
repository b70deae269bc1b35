/*
 * Serves a fixed list of fragments to a view pager, with page order and count taken from the list
 * given at construction. The list is copied, so later changes to the caller's list do not alter
 * the pages.
 */
package com.dortavio.camera.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 4G流量页面的两页: 剩余流量、流量统计
 */
public class FourGFragmentAdapter extends FragmentPagerAdapter {
    private final List<Fragment> mFragments = new ArrayList<>();

    public FourGFragmentAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        mFragments.addAll(fragments);
    }

    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        return mFragments.size();
    }
}
