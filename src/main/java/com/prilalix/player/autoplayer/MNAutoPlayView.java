/*
 * Wraps the auto-play item layout and, on every scroll of its view tree, reports the layout's
 * current screen y to MNAutoListPlayManager under its group and serial, but only while auto-play
 * is allowed. setDevice should run first so reports carry the right key; until then the group ID
 * is null and no listener is notified.
 */
package com.prilalix.player.autoplayer;

import android.content.Context;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dortavio.camera.databinding.AdapterAutoPlayerLayBinding;
import com.dortavio.camera.utils.Constants;
import com.dortavio.camera.utils.WiFiUtils;

public class MNAutoPlayView extends FrameLayout {

    private String TAG = this.getClass().getSimpleName();

    private String mGroudId; // 组ID
    private String mDevSn; // sn
    /**
     * Lowest screen y seen while the layout had a nonzero x; starts at -220 and only moves down.
     */
    private int minY = -220;

    AdapterAutoPlayerLayBinding mBinding;

    public MNAutoPlayView(@NonNull Context context) {
        this(context, null);
    }

    public MNAutoPlayView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MNAutoPlayView(@NonNull final Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mBinding = AdapterAutoPlayerLayBinding.inflate(LayoutInflater.from(getContext()), this, true);
        getViewTreeObserver().addOnScrollChangedListener(() -> {
            // 未开启自动播放时不处理
            if(!enableAutoPlay()) {
                return;
            }
            int[] loc = new int[2];
            mBinding.mnAutoPlayViewLay.getLocationOnScreen(loc);
            // When x is 0 the reported y is forced to -1000, placing the item far above any
            // visible position.
            if(loc[0] != 0) {
                if(minY > loc[1]) {
                    minY = loc[1];
                }
            }
            else {
                // 这里说明进入了回收队列
                loc[1] = -1000;
            }

            MNAutoListPlayManager.setPosyBySn(mGroudId, mDevSn, loc[1]);
        });
    }

    /**
     * Auto-play needs the global switch on, and then either mobile-network auto-play allowed or an
     * active WiFi connection; with the switch off it returns false whatever the network.
     */
    public boolean enableAutoPlay() {
        if(!Constants.enable_autoplay) {
            return false;
        }
        if(Constants.enable_mobile_network_autoplay
                || WiFiUtils.isWiFiActive(getContext())) {
            return true;
        }
        return false;
    }

    public void setDevice(String groudId, String sn) {
        this.mGroudId = groudId;
        this.mDevSn = sn;
        MNAutoListPlayManager.addPlayView(groudId, sn, this);
    }

    public Point getPointbySn() {
        int[] loc = new int[2];
        mBinding.mnAutoPlayViewLay.getLocationOnScreen(loc);
        return new Point(loc[0], loc[1]);
    }
}
