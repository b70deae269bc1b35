/*
 * Shows three tabbed pages, built from DevSeverFragment, AppSeverFragment and LogRecordFragment,
 * in a ViewPager linked to a TabLayout. onCreate fills a title list and a fragment list in the
 * same order, and the adapter copies both. The tab bar then takes one tab per page and its label
 * from the adapter's getPageTitle. setTabChildLineW reads private fields of the tab bar by
 * reflection and resizes each tab to its text width plus fixed side margins.
 */
package com.dortavio.camera.activity.personal;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.dortavio.camera.R;
import com.dortavio.camera.base.BaseActivity;
import com.dortavio.camera.modules.person.picture.AppSeverFragment;
import com.dortavio.camera.modules.person.picture.DevSeverFragment;
import com.dortavio.camera.modules.person.picture.LogRecordFragment;
import com.dortavio.camera.utils.DensityUtil;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("ALL")
public class SeverIpActivity extends BaseActivity {

    @BindView(R.id.ip_tablayout)
    TabLayout ipTablayout;
    @BindView(R.id.ip_viewPager)
    ViewPager ipViewPager;
    /**
     * Built once in onCreate from the two lists below; the pager and tab bar both read pages and
     * titles through it.
     */
    MyFragmentAdapter tabAdapter;
    /**
     * Parallel to mPageTitles: entry i of each list describes the same page, so the order of the
     * adds in onCreate decides the tab order.
     */
    List<Fragment> mFraments = new ArrayList<>();
    List<String> mPageTitles = new ArrayList<>();
    private DevSeverFragment devSeverFragment;
    private AppSeverFragment appSeverFragment;
    private LogRecordFragment recordFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The pager and tab bar used further down come from this layout, so it has to be set
        // before they are touched.
        setView(R.layout.activity_sever);
        setTvTitle(getString(R.string.sever_info));
        devSeverFragment = DevSeverFragment.newInstance();
        appSeverFragment = AppSeverFragment.newInstance();
        recordFragment = LogRecordFragment.newInstance();
        // Clearing before each group of adds keeps both lists at exactly three entries in the
        // order dev, app, log.
        mPageTitles.clear();
        mPageTitles.add(getString(R.string.ip_dev));
        mPageTitles.add(getString(R.string.ip_app));
        mPageTitles.add(getString(R.string.tv_log_record));
        mFraments.clear();
        mFraments.add(devSeverFragment);
        mFraments.add(appSeverFragment);
        mFraments.add(recordFragment);
        // The adapter copies the list contents into its own lists, so later edits to mFraments or
        // mPageTitles do not reach the pager.
        tabAdapter = new MyFragmentAdapter(getSupportFragmentManager(), mPageTitles, mFraments);
        ipViewPager.setAdapter(tabAdapter);
        // Creates one tab per adapter page and labels each tab with getPageTitle at the same
        // position.
        ipTablayout.setupWithViewPager(ipViewPager);
        // Fixed mode spreads the three tabs over the bar's width instead of letting them scroll.
        ipTablayout.setTabMode(TabLayout.MODE_FIXED);
        // Opens on position 0, the DevSeverFragment page.
        ipViewPager.setCurrentItem(0);
    }

    @SuppressWarnings("unused")
    private void setTabChildLineW() {
        ipTablayout.post(() -> {
            try {
                Field field = ipTablayout.getClass().getDeclaredField("mTabStrip");
                field.setAccessible(true);
                LinearLayout ll_tab = (LinearLayout) field.get(ipTablayout);
                for (int i = 0; i < ll_tab.getChildCount(); i++) {
                    View child = ll_tab.getChildAt(i);
                    Field child_field = child.getClass().getDeclaredField("mTextView");
                    child_field.setAccessible(true);
                    TextView tv = (TextView) child_field.get(child);
                    child.setPadding(0, 0, 0, 0);
                    int width = tv.getWidth();
                    // Width is 0 when the label has not been laid out yet; measure(0, 0) passes
                    // unspecified specs, so the measured width is the text's natural width.
                    if (width == 0) {
                        tv.measure(0, 0);
                        width = tv.getMeasuredWidth();
                    }
                    //设置tab左右间距
                    LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) child.getLayoutParams();
                    // The same margin goes on both sides of each tab, so adjacent labels end up
                    // two margins apart.
                    int margin = DensityUtil.dip2px(this, 20);
                    // Each tab becomes only as wide as its label rather than an equal share of the
                    // bar.
                    params.width = width;
                    params.leftMargin = margin;
                    params.rightMargin = margin;
                    child.setLayoutParams(params);
                    child.invalidate();
                }
            } catch (NoSuchFieldException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
        });
    }

    /**
     * Serves fragments and titles by position from its own copies of the lists given at
     * construction. getCount uses the fragment list, so the title list must be at least as long or
     * getPageTitle fails for the last positions.
     */
    static class MyFragmentAdapter extends FragmentPagerAdapter {
        List<String> lmPageTitles = new ArrayList<>();
        List<Fragment> lmFragments = new ArrayList<>();

        public MyFragmentAdapter(@NonNull FragmentManager fm, List<String> mPageTitles, List<Fragment> mFragments) {
            super(fm);
            lmPageTitles.clear();
            lmFragments.clear();
            lmPageTitles.addAll(mPageTitles);
            lmFragments.addAll(mFragments);
        }

        @Override
        public Fragment getItem(int position) {
            // FragmentPagerAdapter calls this only when no fragment for the position is already
            // held by the FragmentManager, so the same instances from onCreate are reused.
            return lmFragments.get(position);
        }

        @Override
        public int getCount() {
            return lmFragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return lmPageTitles.get(position);
        }
    }
}
