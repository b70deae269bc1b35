/*
 * Plays a local video file, whose path comes from the "filePath" intent extra, in a JZ video
 * player that starts as soon as the activity is created. The back button, the back key and the
 * share button all meet in onBackClick or onShowClick. Sharing is throttled by MTimer: after one
 * share a second is ignored until the one-second timer reports back through OnMTimerFinished. The
 * activity joins the application's activity stack on create and leaves it on destroy.
 */
package com.dortavio.camera.modules.person.picture;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jzvd.JZVideoPlayer;
import cn.jzvd.JZVideoPlayerStandard;

import com.dortavio.camera.BaseApplication;
import com.dortavio.camera.R;
import com.dortavio.camera.utils.Constants;
import com.dortavio.camera.utils.ShareUtil;
import com.dortavio.camera.utils.StatusBarUtil;
import com.dortavio.camera.utils.StatusUtils;
import com.dortavio.camera.widget.MTimer;

import java.io.File;

public class LocalJCVedioPlayActivity extends AppCompatActivity implements MTimer.OnMTimerListener {

    private static final String TAG = "LocalJCVedioPlayActivity";
    @BindView(R.id.videoplayer)
    JZVideoPlayerStandard videoplayer;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_share)
    ImageView ivShare;
    @BindView(R.id.rl_title_lay)
    RelativeLayout rlTitleLay;
    @BindView(R.id.v_line)
    View vLine;
    /**
     * Replaced in onCreate by the intent extra, which is null when the extra is absent.
     */
    private String filePath = "";
    MTimer mTimer;
    /**
     * Turned off on each share and back on only by the timer callback.
     */
    private boolean enableShow = true;
    /**
     * Set by onBackClick, which releases the players itself, so onPause does not release them a
     * second time.
     */
    private boolean isFinished = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_local_jc_vedio_play);
        ButterKnife.bind(this);
        BaseApplication.getInstance().mCropActivityStack.addActivity(this);
        StatusUtils.setFullScreenStatur(this);
        StatusUtils.setLightStatusBarIcon(this, true);
        StatusBarUtil.setPaddingSmart(this, rlTitleLay);
        mTimer = new MTimer(this);
        filePath = getIntent().getStringExtra("filePath");
        // Sets up the player with the file path and no title, then starts playback at once.
        videoplayer.setUp(filePath, 0, "");
        videoplayer.startVideo();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // On any other pause, such as the app going to the background, all players are released.
        if (!isFinished) {
                JZVideoPlayer.releaseAllVideos();
        }
    }

    @Override
    public void onBackPressed() {
        // The player consumes back first, for example to leave fullscreen; only otherwise does the
        // activity handle it.
        if (JZVideoPlayer.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mTimer != null) {
            mTimer.destory();
        }
        BaseApplication.getInstance().mCropActivityStack.removeActivity(this);
    }

    public void onShowClick() {
        if (!enableShow) {
            return;
        }
        enableShow = false;
        // Share clicks within the next 1000 ms are ignored until OnMTimerFinished sets enableShow
        // again.
        mTimer.startTimer(1000);
        File file = new File(filePath);
        ShareUtil.shareVideo(this, file, getString(R.string.app_mn_name));
    }

    @Override
    public void OnMTimerFinished(int tag) {
        // The tag is ignored because this activity runs only one timer.
        enableShow = true;
    }

    public void onBackClick() {
        isFinished = true;
        // Releases playback before the exit transition so the video stops while the activity
        // closes.
        JZVideoPlayer.releaseAllVideos();
        ActivityCompat.finishAfterTransition(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            // The back key is consumed here; the player leaves fullscreen first, and only
            // otherwise does the activity close.
            case KeyEvent.KEYCODE_BACK:
                if (!JZVideoPlayer.backPress()) {
                    onBackClick();
                }
                return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @OnClick({R.id.iv_back, R.id.iv_share})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                onBackClick();
                break;
            case R.id.iv_share:
                onShowClick();
                break;
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Sets the shared Constants.ISCLICK flag whenever the activity stops, whether it is
        // finishing or not.
        Constants.ISCLICK = true;
    }
}
