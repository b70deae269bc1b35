/*
 * Shows a swipeable, full-screen viewer over a list of local photo and video entries passed in the
 * starting intent, with one ShowAlbumFragment per entry. onCreate reads the extras and then builds
 * the pager. The shared mPosition index drives the "n/total" counter, decides which fragment is
 * told to showAndPlay on each page change, and picks the entry the share button sends. Sharing is
 * throttled through an MTimer callback, and finishActivity releases all JZVideoPlayer videos
 * before finishing with the exit transition. The activity adds itself to the application's
 * mCropActivityStack in onCreate and removes itself in onDestroy.
 */
package com.dortavio.camera.activity.personal;

import android.graphics.Color;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jzvd.JZVideoPlayer;

import com.dortavio.camera.BaseApplication;
import com.dortavio.camera.R;
import com.dortavio.camera.adapter.ShowAlbumAdapter;
import com.dortavio.camera.bean.LocalFileBean;
import com.dortavio.camera.fragment.ShowAlbumFragment;
import com.dortavio.camera.utils.Constants;
import com.dortavio.camera.utils.LogUtil;
import com.dortavio.camera.utils.ShareUtil;
import com.dortavio.camera.utils.StatusUtils;
import com.dortavio.camera.widget.MTimer;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class ShowAlbumActivity extends AppCompatActivity implements MTimer.OnMTimerListener {
    @BindView(R.id.current_all_position)
    TextView currentAllPosition;
    @BindView(R.id.iv_show_image)
    ImageView ivShowImage;
    @BindView(R.id.pic_preview_back)
    ImageView picPreviewBack;
    @BindView(R.id.pic_preview_title)
    TextView picPreviewTitle;
    @BindView(R.id.iv_share)
    ImageView ivShare;
    @BindView(R.id.pic_preview_title_lay)
    RelativeLayout picPreviewTitleLay;
    @BindView(R.id.view_pager)
    ViewPager mViewPager;
    private String TAG = ShowAlbumActivity.class.getSimpleName();
    private String mFileUrl;


    /**
     * Share gate: cleared on each accepted share tap and set back only in OnMTimerFinished, so
     * taps during the 2000 ms timer are dropped.
     */
    private boolean enableShow = true;
    private MTimer mTimer;
    /**
     * Zero-based index of the page on screen. It starts from the "position" extra, is updated in
     * onPageSelected, and chooses which entry is shared.
     */
    private int mPosition;

    private List<LocalFileBean.FileBean> localFiles;
    private boolean isTransition;
    private ShowAlbumAdapter mAdapter;
    private ShowAlbumFragment currentFragment;
    private List<ShowAlbumFragment> mFragments;


    /**
     * Total entries for the counter. The default of 1 is replaced by localFiles.size() in
     * onCreate, so the intent must carry a non-null "localFiles" list.
     */
    private int mCount = 1;
    /**
     * Set only by finishActivity, so onPause skips a second releaseAllVideos after finishActivity
     * has already released them.
     */
    private boolean isFinished = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_show_album);
        ButterKnife.bind(this);
        mFragments = new ArrayList<>();
        BaseApplication.getInstance().mCropActivityStack.addActivity(this);
        StatusUtils.setFullScreenStatur(this);
        StatusUtils.setLightStatusBarIcon(this, true);
        StatusUtils.setPaddingSmart(this, picPreviewTitleLay);
        mTimer = new MTimer(this);
        mFileUrl = getIntent().getStringExtra("fileUrl");
        localFiles = (List<LocalFileBean.FileBean>) getIntent().getSerializableExtra("localFiles");
        isTransition = getIntent().getBooleanExtra("isTransition", false);
        mPosition = getIntent().getIntExtra("position", 0);
        // mCount must be set before setTitlePosition, or the counter would show the default total
        // of 1.
        mCount = localFiles.size();
        setTitlePosition(mPosition);
        setViewPagerPageChangeListener();
    }

    private void setViewPagerPageChangeListener() {
        // Clearing first keeps exactly one fragment per entry, with indexes matching pager
        // positions, if this runs again.
        mFragments.clear();
        for (int i = 0; i < localFiles.size(); i++) {
            // Each fragment gets its own index i and the starting page mPosition.
            ShowAlbumFragment fragment = ShowAlbumFragment.newInstance(localFiles.get(i), i, mPosition);
            mFragments.add(fragment);

        }
        mAdapter = new ShowAlbumAdapter(getSupportFragmentManager(), mFragments);
        mViewPager.setAdapter(mAdapter);
        mViewPager.setBackgroundColor(Color.WHITE);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                LogUtil.i(TAG, "showAndPlay()  addOnPageChangeListener onPageSelected( " + position + " )");
                mPosition = position;
                setTitlePosition(mPosition);
                // mFragments keeps the order of localFiles, so the page index picks the fragment
                // for the same entry.
                currentFragment = mFragments.get(position);
                currentFragment.showAndPlay();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // The listener is added before this jump, so any selection callback the jump raises
        // reaches onPageSelected and updates the title and fragment.
        mViewPager.setCurrentItem(mPosition);


    }

    private void setTitlePosition(int position) {
        // Shows the one-based page over the total; for example, index 0 of 5 entries reads "1/5".
        currentAllPosition.setText((position + 1) + "/" + mCount);
    }


    @Override
    protected void onPause() {
        super.onPause();
        // Leaving the screen any other way, such as another app coming to the front, still
        // releases all videos here.
        if (!isFinished)
            JZVideoPlayer.releaseAllVideos();
    }


    @Override
    public void onBackPressed() {
        // The video player gets the first chance at back. When it returns true, the press is
        // consumed and the activity stays.
        if (JZVideoPlayer.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    /**
     * Shared exit for the back button and the back key. It sets isFinished before releasing, so
     * the following onPause does not release again.
     */
    public void finishActivity(){
        isFinished=true;
        JZVideoPlayer.releaseAllVideos();
        ActivityCompat.finishAfterTransition(this);
    }

    /**
     * Back is handled here on key-down: the video player may consume it first, otherwise it goes
     * through finishActivity (release plus exit transition) rather than the default handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (!JZVideoPlayer.backPress()) {
                finishActivity();
            }
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    @OnClick({R.id.pic_preview_back, R.id.iv_share})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.pic_preview_back:
                finishActivity();
                break;

            case R.id.iv_share:
                // Drops the tap while a previous share's 2000 ms window is still running.
                if (!enableShow) {
                    return;
                }
                enableShow = false;
                // The window starts even when nothing ends up shared, so a tap on an entry with a
                // null URL still locks the button for 2000 ms.
                mTimer.startTimer(2000);
                if (localFiles.size() > mPosition) {
                    LocalFileBean.FileBean fileData = localFiles.get(mPosition);
                    mFileUrl = fileData.getUrl();
                    if (mFileUrl != null) {
                        File file = new File(mFileUrl);
                        LogUtil.i(TAG, "share Path : " + mFileUrl);
                        // Only the ending decides the type: "clip.mp4" is shared as video, and
                        // anything else, such as "photo.jpg", is shared as an image.
                        if (mFileUrl.endsWith("mp4")) {
                            ShareUtil.shareVideo(this, file, getString(R.string.app_mn_name));
                        } else {
                            ShareUtil.shareImage(this, file, getString(R.string.app_mn_name));
                        }
                    }
                }
                break;
        }
    }

    @Override
    public void OnMTimerFinished(int timerID) {
        // Re-opens the share button. timerID is not checked because this activity creates only one
        // timer.
        enableShow = true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mTimer != null) {
            mTimer.destory();
        }
        // Pairs with the addActivity call in onCreate.
        BaseApplication.getInstance().mCropActivityStack.removeActivity(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Sets the app-wide static Constants.ISCLICK flag to true each time this activity stops,
        // whether or not it is finishing.
        Constants.ISCLICK = true;

    }


}
