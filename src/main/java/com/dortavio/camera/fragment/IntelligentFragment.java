/*
 * Hosts a two-tab pager, family first and device linkage second, on top of BaseFragment's setup
 * hooks. initData depends on initView having run first, because it uses the pager and tab views
 * found there. It fills the title and child-fragment lists, builds the adapter, links the tabs and
 * opens on the linkage tab. newInstance caches one instance in a static field, onDestroy releases
 * it, and onFamilayRefreh lets outside code refresh the family tab.
 */
package com.dortavio.camera.fragment;

import android.util.Log;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.dortavio.camera.R;
import com.dortavio.camera.adapter.MNFragmentViewPagerAdapter;
import com.dortavio.camera.base.BaseFragment;
import com.dortavio.camera.utils.Constants;
import com.dortavio.camera.utils.LogUtil;
import com.dortavio.camera.utils.StatusUtils;

import java.util.ArrayList;
import java.util.List;

public class IntelligentFragment extends BaseFragment  implements ViewPager.OnPageChangeListener {
    private RelativeLayout rlTop;
    /**
     * Instance returned by newInstance; it is cleared in onDestroy so the next call creates a
     * fresh fragment.
     */
    private static IntelligentFragment Mfragment;
    private static final String TAG = "IntelligentFragment";
    ViewPager viewPager;
    TabLayout tablayout;
    ImageView ivTelligentBg;
    FamilayFragment familayFrag;
    DeviceLinkageFragment deviceLinkageFrag;
    List<String> mPageTitles = new ArrayList<String>();
    List<Fragment> mFraments = new ArrayList<>();

    MNFragmentViewPagerAdapter tabAdapter;

    public static IntelligentFragment newInstance() {
        if (Mfragment == null) {
            Mfragment = new IntelligentFragment();
        }
        return Mfragment;
    }

    @Override
    protected void initView() {
        LogUtil.i(TAG,"== initView IntelligentFragment==");
        rlTop = (RelativeLayout) thisView.findViewById(R.id.base_title_rlay);
        StatusUtils.setPaddingSmart(getActivity(), rlTop);
        tablayout = thisView.findViewById(R.id.tablayout);
        viewPager = thisView.findViewById(R.id.viewPager);
        ivTelligentBg = thisView.findViewById(R.id.iv_Intelligent_bg);
    }

    @Override
    protected void initListeners() {
        LogUtil.i(TAG,"== initListeners ==");
    }

    @Override
    protected void initData() {
        LogUtil.i(TAG,"== initData ==");
        setNameList();
    	// The lists must be filled before this line, because the adapter is built from these two
    	// lists.
    	tabAdapter = new MNFragmentViewPagerAdapter(getChildFragmentManager(), mPageTitles, mFraments);
        viewPager.setAdapter(tabAdapter);
        tablayout.setupWithViewPager(viewPager);
        tablayout.setTabMode(TabLayout.MODE_FIXED);
        // Index 1 is the device-linkage tab, so that tab is shown first.
        viewPager.setCurrentItem(1);
        viewPager.addOnPageChangeListener(this);
        if (Constants.APP_BG) {
            ivTelligentBg.setImageResource(R.mipmap.bg_img_2_3);
        }
    }

    /**
     * Does nothing until setNameList has created the family tab.
     */
    public void onFamilayRefreh(){
        if(familayFrag != null){
            familayFrag.onRefresh();
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * Both lists are cleared first so a repeated initData adds no duplicate tabs; titles and
     * fragments are added in the same order, so index 0 pairs the family title with the family
     * fragment.
     */
    private void setNameList() {
        mPageTitles.clear();
        mPageTitles.add(getString(R.string.my_familay));
        mPageTitles.add(getString(R.string.intelligent_linkage));
        familayFrag = FamilayFragment.newInstance();
        deviceLinkageFrag = DeviceLinkageFragment.newInstance();
        mFraments.clear();
        mFraments.add(familayFrag);
        mFraments.add(deviceLinkageFrag);
    }


    @Override
    protected void initLoadDate() {
        LogUtil.i(TAG,"== initLoadDate ==");
    }

    @Override
    protected void onViewResume() {
        LogUtil.i(TAG,"== onViewResume ==");
    }

    @Override
    public void onDestroy() {
        Log.i(TAG, "onDestroy");
        super.onDestroy();
        Mfragment=null;
    }

    @Override
    public void onDestroyView() {
        Log.i(TAG, "onDestroyView");
        super.onDestroyView();
    }

    @Override
    protected int getViewLayoutId() {
        return R.layout.fragment_intelligent;
    }

}
