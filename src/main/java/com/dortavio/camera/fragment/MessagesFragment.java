/*
 * Hosts a two-tab message screen: a tab strip bound to a scrolling pager whose pages are an alarm
 * list and a system-message list. initView looks up the views in the layout, and initData needs
 * those views to build the title and page lists and to wire the adapter, tabs and page listener.
 * The refresh and load methods pass their requests on to the alarm page and do nothing until
 * initData has created it. newInstance hands out one shared instance, which is forgotten in
 * onDestroy.
 */
package com.dortavio.camera.fragment;

import android.util.Log;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.prilalix.views.ScrollViewPager;
import com.dortavio.camera.R;
import com.dortavio.camera.adapter.MNFragmentViewPagerAdapter;
import com.dortavio.camera.base.BaseFragment;
import com.dortavio.camera.utils.Constants;
import com.dortavio.camera.utils.LogUtil;
import com.dortavio.camera.utils.StatusUtils;

import java.util.ArrayList;
import java.util.List;

public class MessagesFragment extends BaseFragment implements ViewPager.OnPageChangeListener {
    /**
     * Shared instance returned by newInstance. It is reset in onDestroy so that the next call
     * builds a new fragment.
     */
    private static MessagesFragment Mfragment = null;
    private static final String TAG = "MessagesFragment";
    TabLayout tablayout;
    ScrollViewPager viewPager;
    ImageView ivMessageBg;

    AllAlarmsFragment alarmsFragment;
    SystemMessageFragment systemMessageFrag;
    private RelativeLayout rlTop;
    List<String> mPageTitles = new ArrayList<>();
    List<Fragment> mFraments = new ArrayList<>();
    MNFragmentViewPagerAdapter tabAdapter;
    FrameLayout uiContainer;

    public MessagesFragment() {
    }

    public static MessagesFragment newInstance() {
        // Until onDestroy runs, every call returns the same object, with its lists and child
        // pages.
        if (Mfragment == null) {
            Mfragment = new MessagesFragment();
        }
        return Mfragment;
    }

    @Override
    protected void initView() {
        LogUtil.i(TAG, "== initView IntelligentFragment==");

        rlTop = thisView.findViewById(R.id.base_title_rlay);
        StatusUtils.setPaddingSmart(getActivity(), rlTop);

        tablayout = (TabLayout) thisView.findViewById(R.id.tablayout);
        viewPager = (ScrollViewPager) thisView.findViewById(R.id.viewPager);
        uiContainer = (FrameLayout) thisView.findViewById(R.id.ui_container);
        ivMessageBg = (ImageView) thisView.findViewById(R.id.iv_message_bg);
    }

    @Override
    protected int getViewLayoutId() {
        return R.layout.fragment_main_messages;
    }

    @Override
    protected void initListeners() {
        LogUtil.i(TAG, "== initListeners ==");

    }

    @Override
    protected void initData() {
        LogUtil.i(TAG, "== initData ==");
        // This must run before the adapter is built, because it fills the two lists and creates
        // the child pages that the adapter receives.
        setNameList();

        // The child fragment manager is used because the two pages are nested inside this
        // fragment.
        tabAdapter = new MNFragmentViewPagerAdapter(getChildFragmentManager(), mPageTitles, mFraments);
        viewPager.setAdapter(tabAdapter);
        tablayout.setupWithViewPager(viewPager);
        tablayout.setTabMode(TabLayout.MODE_FIXED);

        viewPager.setCurrentItem(0);
        // The listener is added after page 0 has been selected, so only later tab changes reach
        // onPageSelected.
        viewPager.addOnPageChangeListener(this);

        // When the flag is set, the background image is replaced. Otherwise the layout's own image
        // stays.
        if (Constants.APP_BG) {
            ivMessageBg.setImageResource(R.mipmap.bg_img_2_2);
        }
    }

    public void onFamilayRefreh() {
        // Has the same effect as onRefresh: the alarm page is refreshed only once it exists.
        if (null != alarmsFragment) {
            alarmsFragment.onRefresh();
        }
    }

    /**
     * Both lists are cleared first, so a repeated call does not add duplicate pages. Titles and
     * fragments are appended in the same order: index 0 is the alarm page and index 1 the
     * system-message page, and onPageSelected relies on this.
     */
    private void setNameList() {
        mPageTitles.clear();
        mPageTitles.add(getString(R.string.tv_alarm_message));
        mPageTitles.add(getString(R.string.tv_push_notice));

        alarmsFragment = AllAlarmsFragment.newInstance();
        systemMessageFrag = SystemMessageFragment.newInstance();

        mFraments.clear();

        mFraments.add(alarmsFragment);
        mFraments.add(systemMessageFrag);
    }

    @Override
    public void initLoadDate() {
        LogUtil.i(TAG, "== initLoadDate ==");
        // alarmsFragment stays null until setNameList has run, so calls made before initData are
        // ignored.
        if (null != alarmsFragment) {
            alarmsFragment.initLoadDate();
        }
    }

    @Override
    protected void onViewResume() {
        LogUtil.i(TAG, "== onViewResume ==");
    }

    public void onRefresh() {
        if (null != alarmsFragment) {
            alarmsFragment.onRefresh();
        }
    }

    public void onDevImageCacheRefresh() {
        if (null != alarmsFragment) {
            alarmsFragment.onDevImageCacheRefresh();
        }
    }

    public void refresh4Gimage() {
        if (null != alarmsFragment) {
            alarmsFragment.refresh4Gimage();
        }
    }

    @Override
    public void onDestroy() {
        Log.i(TAG, "onDestroy");
        super.onDestroy();
        // Dropping the shared reference lets newInstance create a fresh fragment after this one is
        // destroyed.
        Mfragment = null;
    }

    @Override
    public void onDestroyView() {
        Log.i(TAG, "onDestroyView");
        super.onDestroyView();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        LogUtil.i(TAG, "ScrollViewPager onPageSelected( " + position + " )");
        // System messages are loaded only when their tab, at index 1, is selected, so that page
        // fetches on demand. Selecting the alarm tab at index 0 triggers nothing here.
        if (null != systemMessageFrag && position == 1) {
            systemMessageFrag.loadData();
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        LogUtil.i(TAG, "ScrollViewPager onPageScrollStateChanged( " + state + " )");
    }
}
