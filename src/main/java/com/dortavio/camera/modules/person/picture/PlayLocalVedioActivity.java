/*
 * Plays a local video file named in the "fileName" intent extra in a VideoSuperPlayer. MediaHelp
 * is paused and resumed with the activity lifecycle, and both are released on destroy. Going full
 * screen takes two steps. First, the player's expand callback records the frame and screen sizes
 * and requests landscape. Then onConfigurationChanged resizes the frame, hides the title and
 * switches the controller to EXPAND. Shrinking runs the same path back to portrait. The activity
 * finishes when the user closes the video, when playback ends, or when the back icon is tapped.
 */
package com.dortavio.camera.modules.person.picture;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dortavio.camera.BaseApplication;
import com.dortavio.camera.R;
import com.dortavio.camera.utils.DensityUtil;
import com.dortavio.camera.utils.LogUtil;
import com.dortavio.camera.utils.StatusBarUtil;
import com.dortavio.camera.utils.StatusUtils;
import com.dortavio.camera.widget.media.MediaHelp;
import com.dortavio.camera.widget.media.VideoMediaController;
import com.dortavio.camera.widget.media.VideoSuperPlayer;

/**播放本地视频*/
public class PlayLocalVedioActivity extends Activity implements VideoSuperPlayer.VideoPlayCallbackImpl{
    private static final String TAG = PlayLocalVedioActivity.class.getSimpleName();
    VideoSuperPlayer mVideo;
    private Activity _mContext;

    @BindView(R.id.sfv_frame)
    FrameLayout sfv_frame;
    @BindView(R.id.ic_video_title)
    RelativeLayout title;

    private String fileName;

    /**
     * Frame size in portrait and the display size. All four stay zero until onSceenExpand first
     * fills them, and gotoExpandSceen and gotoShrinkSceen reuse them on every later switch.
     */
    private int _defaultHeight = 0;
    private int _defaultWidth = 0;
    private int _sceenHeight = 0;
    private int _sceenWidth = 0;
    private boolean isFullSceen = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_play_local_vedio);
        ButterKnife.bind(this);
        _mContext = this;
        StatusUtils.setFullScreenStatur(this);
        StatusUtils.setLightStatusBarIcon(PlayLocalVedioActivity.this, true);
        StatusBarUtil.setPaddingSmart(PlayLocalVedioActivity.this, title);
        // Added to the shared activity stack here and removed in onDestroy, so the stack matches
        // this activity's lifetime.
        BaseApplication.getInstance().mCropActivityStack.addActivity(this);
        fileName = getIntent().getStringExtra("fileName");
        mVideo = (VideoSuperPlayer) findViewById(R.id.sfv_view);
        // Starts playback of fileName straight away, with the controller set to the SHRINK page
        // type.
        mVideo.loadAndPlay(MediaHelp.getInstance(), fileName, 0, true);
        mVideo.setPageType(VideoMediaController.PageType.SHRINK);
        mVideo.setVideoPlayCallback(this);


    }

    @Override
    protected void onPause() {
        super.onPause();
        MediaHelp.pause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        MediaHelp.resume();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        mVideo.release();
        MediaHelp.release();
        BaseApplication.getInstance().mCropActivityStack.removeActivity(this);
    }

    @OnClick(R.id.ic_back)
    public void cancelBack(View v){
        finish();
    }

    @Override
    public void onCloseVideo() {
        finish();
    }

    @Override
    public void onPlayFinish() {
        finish();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Orientation is read from the resources rather than from newConfig. By this point both
        // describe the change being delivered.
        int orientation = this.getResources().getConfiguration().orientation;
        LogUtil.d(TAG,"ori "+orientation);
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN
                    ,WindowManager.LayoutParams.FLAG_FULLSCREEN);
            title.setVisibility(View.GONE);
            gotoExpandSceen();
        } else if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            WindowManager.LayoutParams attrs = getWindow().getAttributes();
            // Clears only the fullscreen bit in the window flags and leaves the others as they
            // are.
            attrs.flags &= (~WindowManager.LayoutParams.FLAG_FULLSCREEN);
            getWindow().setAttributes(attrs);
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
            title.setVisibility(View.VISIBLE);
            gotoShrinkSceen();
        }
    }

    private void adjustWidthHeight(View view, int adjustw, int adjustH) {
        // The layout params are cast to RelativeLayout.LayoutParams, so the view passed in must
        // sit directly inside a RelativeLayout.
        RelativeLayout.LayoutParams sfvParams = (RelativeLayout.LayoutParams) view.getLayoutParams();
        sfvParams.width = adjustw;
        sfvParams.height = adjustH;
        view.setLayoutParams(sfvParams);
    }
    private void gotoExpandSceen(){
        isFullSceen = true;
        mVideo.setPageType(VideoMediaController.PageType.EXPAND);
        // Height and width are passed swapped because the display was measured before rotating.
        // For example, a 1080x2340 portrait display gives a frame 2340 wide and 1080 high in
        // landscape.
        adjustWidthHeight(sfv_frame, _sceenHeight, _sceenWidth);
    }
    private void gotoShrinkSceen(){
        isFullSceen = false;
        mVideo.setPageType(VideoMediaController.PageType.SHRINK);
        adjustWidthHeight(sfv_frame, _defaultWidth, _defaultHeight);
    }
    @Override
    public void onSceenExpand() {
        // Sizes are captured only while any of them is still zero, which means on the first expand
        // and before the landscape request below. Later rotations therefore never overwrite them
        // with landscape values.
        if(_defaultWidth==0||_defaultHeight==0||_sceenWidth==0||_sceenHeight==0) {
            _defaultWidth = sfv_frame.getWidth();
            _defaultHeight = sfv_frame.getHeight();
            _sceenWidth = DensityUtil.getDisplayMetrics(_mContext).widthPixels;
            _sceenHeight = DensityUtil.getDisplayMetrics(_mContext).heightPixels;
        }
        this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
    }

    @Override
    public void onSceenShrink() {
        this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // In full screen, the back key returns to portrait instead of closing the activity.
        // Outside full screen, the default handling applies.
        if(keyCode == KeyEvent.KEYCODE_BACK&&isFullSceen) {
            onSceenShrink();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
