/*
 * Pages through a fixed list of album fragments. The constructor copies the given list, so later
 * changes to the caller's list do not alter the pages. getItem and getCount read only that copy.
 */
package com.dortavio.camera.adapter;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.dortavio.camera.fragment.ShowAlbumFragment;

import java.util.ArrayList;
import java.util.List;

public class ShowAlbumAdapter extends FragmentPagerAdapter {
    List<ShowAlbumFragment> lmFragments;
    public ShowAlbumAdapter(FragmentManager fm, List<ShowAlbumFragment> fragments) {
        super(fm);
        lmFragments = new ArrayList<>();
        lmFragments.clear();
        lmFragments.addAll(fragments);
    }

    @Override
    public ShowAlbumFragment getItem(int position) {
       return lmFragments.get(position);
    }

    @Override
    public int getCount() {
        return lmFragments.size();
    }
}
