/*
 * Shows a swipeable full-screen gallery of the image paths passed in the launching intent,
 * starting at the given index. It has an "n/total" title and an optional share button. A ViewPager
 * backed by SamplePagerAdapter creates one PhotoView per page and loads the path into it with
 * Glide. The page-change listener keeps selected in step with the visible page, so sharing targets
 * the image on screen. Sharing is throttled: enableShow is cleared on each share and set again
 * only when the MTimer reports that it has finished.
 */
package com.dortavio.camera.modules.person.picture;

import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.preview.HackyViewPager;
import com.preview.PhotoView;
import com.dortavio.camera.R;
import com.dortavio.camera.utils.LogUtil;
import com.dortavio.camera.utils.ShareUtil;
import com.dortavio.camera.utils.StatusBarUtil;
import com.dortavio.camera.utils.StatusUtils;
import com.dortavio.camera.widget.MTimer;

import java.io.File;
import java.util.ArrayList;

public class PicturePreviewActivity extends AppCompatActivity implements MTimer.OnMTimerListener {
    private static final String TAG = PicturePreviewActivity.class.getSimpleName();
    private ViewPager mViewPager;
    /**
     * Zero-based index of the page on screen; the title shows this value plus one.
     */
    private int selected = 0;
    private ArrayList<String> _mImageList;
    PhotoView photoView = null;
    @BindView(R.id.pic_preview_back)
    ImageView picPreviewBack;
    @BindView(R.id.pic_preview_title_lay)
    RelativeLayout picPreviewTitleLay;
    @BindView(R.id.current_preview_all_position)
    TextView currentPreviewAllPosition;
    @BindView(R.id.iv_share)
    ImageView ivShare;

    /**
     * Gate for the share button. It is false from a share tap until OnMTimerFinished runs.
     */
    private boolean enableShow = true;
    MTimer mTimer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.person_pic_preview_activity);
        ButterKnife.bind(this);

        StatusUtils.setFullScreenStatur(this);
        StatusUtils.setLightStatusBarIcon(PicturePreviewActivity.this, true);
        StatusBarUtil.setPaddingSmart(PicturePreviewActivity.this, picPreviewTitleLay);

        mTimer = new MTimer(this);

        // The caller must supply the "imags" list. getStringArrayListExtra returns null when the
        // extra is absent, and the size() calls below would then throw.
        _mImageList = getIntent().getStringArrayListExtra("imags");
        selected = getIntent().getIntExtra("selected", 0);
        boolean isShare=getIntent().getBooleanExtra("share",false);
        // The share icon appears only when "share" is explicitly true; the default false hides it.
        if(isShare)ivShare.setVisibility(View.VISIBLE);else ivShare.setVisibility(View.GONE);
        // With selected 0 and five images, the title reads "1/5".
        setTitlePosition(selected + 1, _mImageList.size());
        mViewPager = (HackyViewPager) findViewById(R.id.view_pager);
        mViewPager.setAdapter(new SamplePagerAdapter());
        mViewPager.setCurrentItem(selected);
        mViewPager.setBackgroundColor(Color.BLACK);
        mViewPagerPageChangeListener();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if(mTimer!=null) mTimer.destory();
    }

    private void setTitlePosition(int current, int all){
        currentPreviewAllPosition.setText(current+"/"+all);
    }

    @OnClick({R.id.pic_preview_back,R.id.iv_share})
    public void onClick(View v){
        if(v.getId()==R.id.pic_preview_back) finish();
        else if(v.getId()==R.id.iv_share){
            if(!enableShow) return;
            enableShow = false;
            mTimer.startTimer(1000L);
            // Checks the index against the list size before reading the path.
            if(selected<_mImageList.size()) {
                String imgUrl = _mImageList.get(selected);
                ShareUtil.shareImage(this, new File(imgUrl), getString(R.string.app_mn_name));
            }
        }
    }

    class SamplePagerAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return _mImageList.size();
        }
        @Override
        public View instantiateItem(ViewGroup container, int position) {
            // Each call builds a fresh PhotoView for its position. The photoView field keeps only
            // the page created most recently; earlier pages stay in the container until
            // destroyItem removes them.
            String imagePath=_mImageList.get(position);
            LogUtil.i(TAG, "imagePath : "+imagePath);
            if(photoView!=null) {
                photoView.clearAnimation();
                photoView=null;
            }
            photoView = new PhotoView(container.getContext());
            Glide.with(PicturePreviewActivity.this).load(imagePath).into(photoView);
            container.addView(photoView, ViewPager.LayoutParams.MATCH_PARENT, ViewPager.LayoutParams.MATCH_PARENT);
            return photoView;
        }
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the view itself as the page key, so an identity comparison
            // matches a view to its key.
            return view == object;
        }
    }
    private void mViewPagerPageChangeListener(){
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                Log.i(TAG, "onPageSelected position = " + position);
                // Updating selected here is what makes the share button act on the page now
                // showing.
                selected = position;
                setTitlePosition(position + 1, _mImageList.size());
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                Log.i(TAG, "onPageScrollStateChanged state = " + state);
            }
        });
    }

    @Override
    public void OnMTimerFinished(int flag) {
        // Called back by the timer that onClick started, which makes the share button usable
        // again.
        enableShow = true;
    }
}
