/*
 * Serves a fixed list of fragments to a pager and gives each page the title at the same index.
 */
package com.dortavio.camera.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class MNFragmentViewPagerAdapter extends FragmentPagerAdapter {
    List<String> lmPageTitles = new ArrayList<>();
    List<Fragment>lmFragments = new ArrayList<>();
    /**
     * Both lists are copied, so later changes to the caller's lists do not affect the pager.
     */
    public MNFragmentViewPagerAdapter(FragmentManager fm, List<String> lPageTitles, List<Fragment> lFragment) {
        super(fm);
        lmPageTitles.clear();
        lmFragments.clear();
       lmPageTitles.addAll(lPageTitles);
       lmFragments.addAll(lFragment);

    }

    @Override
    public Fragment getItem(int position) {
        return lmFragments.get(position);
    }

    @Override
    public int getCount() {
        // The page count comes from the fragment list, so the title list must be at least as long
        // or getPageTitle throws.
        return lmFragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return lmPageTitles.get(position);
    }
}
