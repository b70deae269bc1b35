/*
 * Shows a two-tab pager of media fragments, with videos at index 0 and pictures at index 1, plus a
 * header button that toggles the current tab's selection mode and a bar showing SD card usage.
 * currentFragment mirrors the pager index and decides which fragment the button and the back key
 * act on. The button's tag string, "select" or "unselect", records whether selection mode is on.
 * Turning selection on hides the usage bar, and every path that turns it off shows the bar again.
 * The activity also publishes itself through a static getInstance.
 */
package com.dortavio.camera.modules.person.picture;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.prilalix.views.HistogramView;
import com.dortavio.camera.BaseApplication;
import com.dortavio.camera.R;
import com.dortavio.camera.utils.Constants;
import com.dortavio.camera.utils.StatusBarUtil;
import com.dortavio.camera.utils.StatusUtils;
import com.dortavio.camera.utils.SysSdCardSize;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class PicActivity extends AppCompatActivity implements ViewPager.OnPageChangeListener {

    private static final String TAG = "PicActivity";
    /**
     * Set in onCreate and returned by getInstance.
     */
    private static PicActivity picActivity;
    @BindView(R.id.pic_back)
    ImageView picBack;
    @BindView(R.id.pic_title)
    TextView picTitle;
    @BindView(R.id.pic_top)
    RelativeLayout picTop;
    @BindView(R.id.activity_pic)
    RelativeLayout activityPic;
    @BindView(R.id.pic_tablayout)
    TabLayout tabLayout;
    @BindView(R.id.pic_viewPager)
    ViewPager viewPager;

    @BindView(R.id.tv_select)
    TextView tvSelect;

    @BindView(R.id.ui_container)
    FrameLayout uiContainer;


    List<String> mPageTitles = new ArrayList<>();
    List<Fragment> mFraments = new ArrayList<>();
    MyFragmentAdapter tabAdapter;
    /**
     * Read by onSelfBack to decide whether back should leave selection mode; nothing in this class
     * assigns it.
     */
    public static boolean enableSelect = false;

    @BindView(R.id.hv_sd_size)
    HistogramView hvSdSize;

    /**
     * Pager index of the shown tab: 0 for videos, 1 for pictures.
     */
    private int currentFragment = 0;

    private VedioFragment vedioFragment;
    private PictureFragment pictureFragment;
    @BindView(R.id.tv_sd_size)
    TextView tvSdSize;
    @BindView(R.id.ll_sdsize_lay)
    FrameLayout llSdsizeLay;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pic);
        ButterKnife.bind(this);
        StatusUtils.setFullScreenStatur(this);
        StatusUtils.setLightStatusBarIcon(this, true);
        StatusBarUtil.setPaddingSmart(this, picTop);
        // 添加Activity到堆栈
        BaseApplication.getInstance().mCropActivityStack.addActivity(this);
        picActivity = this;

        // Must run before the adapter is created, because the adapter copies the title and
        // fragment lists when it is constructed.
        setNameList();
        tabAdapter = new MyFragmentAdapter(getSupportFragmentManager(), mPageTitles, mFraments);
        viewPager.setAdapter(tabAdapter);
        tabLayout.setupWithViewPager(viewPager);
        tabLayout.setTabMode(TabLayout.MODE_FIXED);
        // A screenshot extra of any value opens the pictures tab; without it the videos tab is
        // shown.
        if (getIntent().getStringExtra("screenshot") == null) {
            currentFragment = 0;
            viewPager.setCurrentItem(0);
        } else {
            currentFragment = 1;
            viewPager.setCurrentItem(1);
        }
        // Added after the initial setCurrentItem, so that first selection does not reach
        // onPageSelected; that is why currentFragment is set by hand above.
        viewPager.addOnPageChangeListener(this);
        //设置SD卡大小..
        setSdCardSize();
    }

    /**
     * Used space is total minus available, rounded half-up to two decimals. With a total of 32 and
     * 10.456 available, 32 - 10.456 = 21.544 is shown as 21.54, and the bar gets 21.54 / 32 ≈
     * 0.673. The available figure is printed unrounded.
     */
    private void setSdCardSize() {
        //当前Sd卡大小..
        float availablesize = SysSdCardSize.getSDAvailableSize();
        int Sumsize = SysSdCardSize.getSDTotalSize();
        //已用／总的..
        float sub = (float) Sumsize - availablesize;
        BigDecimal bigDecimal = new BigDecimal(sub);
        BigDecimal usedSize = bigDecimal.setScale(2, BigDecimal.ROUND_HALF_UP);
        tvSdSize.setText(getString(R.string.used_total_capacity) + String.valueOf(usedSize.floatValue()) + "G/" + String.valueOf(Sumsize) + "G  " + getString(R.string.available_space) + String.valueOf(availablesize) + "G");
        // This is float division, so a total of 0 gives NaN or infinity rather than an exception.
        float value = Float.valueOf(usedSize.floatValue()) / (float) Sumsize;
        hvSdSize.setProgress(value);
        hvSdSize.setRateBackgroundColor("#DADBDF");
        hvSdSize.setOrientation(LinearLayoutManager.HORIZONTAL);
        hvSdSize.setAnimRate(9);
    }

    /**
     * After the activity is recreated, the fragment manager already holds restored fragments.
     * Reusing them keeps the fields pointing at the instances the pager shows, and new ones are
     * made only when none exist. List order fixes videos at index 0 and pictures at index 1.
     */
    private void setNameList() {
        mPageTitles.clear();
        mPageTitles.add(getString(R.string.pic_video));
        mPageTitles.add(getString(R.string.pic_pics));
        for (Fragment f : getSupportFragmentManager().getFragments()) {
            if (f instanceof VedioFragment) {
                vedioFragment = (VedioFragment) f;
            } else if (f instanceof PictureFragment) {
                pictureFragment = (PictureFragment) f;
            }
        }
        if (vedioFragment == null) {
            vedioFragment = VedioFragment.newInstance();
        }
        if (pictureFragment == null) {
            pictureFragment = PictureFragment.newInstance();
        }
        mFraments.clear();
        mFraments.add(vedioFragment);
        mFraments.add(pictureFragment);
    }


    public static PicActivity getInstance() {
        return picActivity;
    }

    /**
     * The back arrow first tries to leave selection mode and closes the activity only when there
     * was nothing to leave.
     */
    @OnClick(R.id.pic_back)
    public void onBackSceen(View v) {
        if (!onSelfBack()) {
            finish();
        }
    }

    /**
     * Acts on the picture fragment whatever tab is current. true turns selection on and hides the
     * usage bar; false turns it off and shows the bar.
     */
    public void setRightState(boolean reset) {
        if (reset) {
            tvSelect.setTag("select");
            tvSelect.setText(getString(R.string.label_cancel));
            pictureFragment.setSelectState();
            llSdsizeLay.setVisibility(View.GONE);
        } else {
            tvSelect.setTag("unselect");
            tvSelect.setText(getString(R.string.tv_del_text));
            pictureFragment.cancelSelect();
            llSdsizeLay.setVisibility(View.VISIBLE);
        }
    }

    @OnClick(R.id.tv_select)
    public void onClick() {
        // The tag holds the current mode. It starts as null, which is treated like unselect, so
        // the first tap turns selection on.
        String type = (String) tvSelect.getTag();
        // The same toggle serves both tabs, aimed at the fragment of the shown tab; any other
        // index does nothing.
        if (currentFragment == 1) {
            if ("select".equals(type)) {
                tvSelect.setTag("unselect");
                tvSelect.setText(getString(R.string.tv_del_text));
                pictureFragment.cancelSelect();
                llSdsizeLay.setVisibility(View.VISIBLE);
            } else {
                tvSelect.setTag("select");
                tvSelect.setText(getString(R.string.label_cancel));
                pictureFragment.setSelectState();
                llSdsizeLay.setVisibility(View.GONE);
            }
        } else if (currentFragment == 0) {
            if ("select".equals(type)) {
                tvSelect.setTag("unselect");
                tvSelect.setText(getString(R.string.tv_del_text));
                vedioFragment.cancelSelect();
                llSdsizeLay.setVisibility(View.VISIBLE);
            } else {
                tvSelect.setTag("select");
                tvSelect.setText(getString(R.string.label_cancel));
                vedioFragment.setSelectState();
                llSdsizeLay.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    /**
     * Switching tabs ends selection in both fragments and resets the button, so no tab stays in
     * selection mode out of view.
     */
    @Override
    public void onPageSelected(int position) {
        currentFragment = position;
        tvSelect.setTag("unselect");
        tvSelect.setText(getString(R.string.tv_del_text));
        vedioFragment.cancelSelect();
        pictureFragment.cancelSelect();
        llSdsizeLay.setVisibility(View.VISIBLE);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed only when it closed selection mode; otherwise the default handling
        // runs.
        if (keyCode == KeyEvent.KEYCODE_BACK && onSelfBack()) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private boolean onSelfBack() {
        // Cancels selection only on the shown tab, then resets the button and the bar; the return
        // value tells whether anything was undone.
        if (enableSelect == true) {
            if (currentFragment == 1) {
                pictureFragment.cancelSelect();
            } else if (currentFragment == 0) {
                vedioFragment.cancelSelect();
            }
            tvSelect.setTag("unselect");
            tvSelect.setText(getString(R.string.tv_del_text));
            llSdsizeLay.setVisibility(View.VISIBLE);
            return true;
        }
        return false;
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Clears the shared isAbout flag when the screen pauses; onStop below sets ISCLICK back to
        // true.
        Constants.isAbout = false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        BaseApplication.getInstance().mCropActivityStack.removeActivity(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        Constants.ISCLICK = true;
    }

    /**
     * Keeps its own copies of the title and fragment lists, taken at construction, so later edits
     * to the activity's lists do not reach the pager. getCount comes from the fragment copy, and
     * titles are read by the same index.
     */
    static class MyFragmentAdapter extends FragmentPagerAdapter {
        List<String> lmPageTitles = new ArrayList<>();
        List<Fragment> lmFragments = new ArrayList<>();

        public MyFragmentAdapter(FragmentManager fm, List<String> pageTitles, List<Fragment> framents) {
            super(fm);
            lmPageTitles.clear();
            lmFragments.clear();
            lmPageTitles.addAll(pageTitles);
            lmFragments.addAll(framents);
        }

        @Override
        public Fragment getItem(int position) {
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
