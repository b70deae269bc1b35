/*
 * Hosts two fragment tabs, shares sent by the user and shares received, in a ViewPager linked to a
 * TabLayout. Both fragments are created once and kept in an array, so getItem always hands the
 * pager the same instances, at the same index as their titles.
 */
package com.dortavio.camera.activity.personal;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;

import com.dortavio.camera.R;
import com.dortavio.camera.base.BaseActivity;
import com.dortavio.camera.databinding.ActivityMyShareBinding;
import com.dortavio.camera.fragment.FriendShareFragment;
import com.dortavio.camera.fragment.MyShareFragment;

/**
 * 我的分享：两个标签页，"我分享的" 与 "分享给我的"
 */
public class MyShareActivity extends BaseActivity {
    private ActivityMyShareBinding bind;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bind = ActivityMyShareBinding.inflate(getLayoutInflater());
        setView(bind.getRoot());
        setTvTitle(getString(R.string.share_my_share));

        final Fragment[] fragments = {new MyShareFragment(), new FriendShareFragment()};
        final String[] titles = {getString(R.string.share_tab_mine), getString(R.string.share_tab_received)};
        // With this behaviour only the visible tab reaches the resumed state; the other stays
        // started.
        bind.ipViewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @NonNull
            @Override
            public Fragment getItem(int position) {
                return fragments[position];
            }

            @Override
            public int getCount() {
                return fragments.length;
            }

            @Nullable
            @Override
            public CharSequence getPageTitle(int position) {
                return titles[position];
            }
        });
        // Tab labels come from getPageTitle, so titles and fragments must keep the same length and
        // order.
        bind.ipTablayout.setupWithViewPager(bind.ipViewPager);
    }
}
