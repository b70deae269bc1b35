/*
 * Shows one album item, either a photo or an mp4 video. newInstance stores the item, its position
 * and the currently selected position in the fragment arguments. onCreateView reads them back and
 * starts display only when the two positions are equal; other pages stay idle until showAndPlay is
 * called on them. showAndPlay stops every JZVideoPlayer video, then shows either the PhotoView or
 * the player.
 */
package com.dortavio.camera.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;

import cn.jzvd.JZVideoPlayer;
import cn.jzvd.JZVideoPlayerStandard;

import com.bumptech.glide.Glide;
import com.preview.PhotoView;
import com.dortavio.camera.GlideApp;
import com.dortavio.camera.R;
import com.dortavio.camera.bean.LocalFileBean;
import com.dortavio.camera.utils.DensityUtil;
import com.dortavio.camera.utils.LogUtil;

public class ShowAlbumFragment extends Fragment {
    private LocalFileBean.FileBean mFileBean;
    private String TAG = "ShowAlbumFragment";
    private PhotoView photoView;
    RelativeLayout.LayoutParams jcPlayerParams;

    private JZVideoPlayerStandard jcVideoPlay;
    /**
     * Position of this page, read from the "index" argument in onCreateView.
     */
    private int mIndex = 0;

    /**
     * 创建带参数的 fragment
     */

    public static ShowAlbumFragment newInstance(LocalFileBean.FileBean mFileBean, int index, int currentIndex) {
        Bundle args = new Bundle();
        args.putSerializable("fileBean", mFileBean);
        args.putInt("index", index);
        args.putInt("currentIndex", currentIndex);
        ShowAlbumFragment fragment = new ShowAlbumFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // With no container, no view is inflated and null is returned.
        if (container == null) {
            return null;
        }
        View view = inflater.inflate(R.layout.fragment_album_view, container, false);
        photoView = (PhotoView) view.findViewById(R.id.iv_photo_view);
        jcVideoPlay = view.findViewById(R.id.jc_videoplayer);
        jcVideoPlay.fullscreenButton.setVisibility(View.GONE);

        mIndex = getArguments().getInt("index");
        int currentIndex = getArguments().getInt("currentIndex");
        mFileBean = (LocalFileBean.FileBean) getArguments().getSerializable("fileBean");
        jcPlayerParams = (RelativeLayout.LayoutParams) jcVideoPlay.getLayoutParams();

        // An item with no URL shows the empty photo view and hides the player.
        if (mFileBean != null && mFileBean.getUrl() != null) {
            if (mIndex == currentIndex) {
                showAndPlay();
            }
        } else {
            photoView.setVisibility(View.VISIBLE);
            jcVideoPlay.setVisibility(View.INVISIBLE);
        }
        return view;
    }


    /**
     * Does nothing if the item or its URL is null. A URL ending in "mp4" goes to the player, with
     * a thumbnail from the same URL; anything else loads as an image with a placeholder. The check
     * is case-sensitive, so a URL ending in "MP4" takes the image branch.
     */
    public void showAndPlay() {
        if (mFileBean == null || mFileBean.getUrl() == null) return;
        // Releasing all videos first stops any video still playing on another page before this one
        // starts.
        JZVideoPlayer.releaseAllVideos();

        if (mFileBean.getUrl().endsWith("mp4")) {
            Glide.with(getContext())
                    .load(mFileBean.getUrl())
                    .into(jcVideoPlay.thumbImageView);
            photoView.setVisibility(View.INVISIBLE);
            jcVideoPlay.setVisibility(View.VISIBLE);
            jcVideoPlay.setUp(mFileBean.getUrl(), 0, "");
            jcVideoPlay.resetProgressAndTime();
            jcVideoPlay.startVideo();
        } else {
            photoView.setVisibility(View.VISIBLE);
            jcVideoPlay.setVisibility(View.INVISIBLE);
            GlideApp.with(this)
                    .load(mFileBean.getUrl())
                    .dontAnimate().fitCenter()
                    .placeholder(R.mipmap.pl_img_home)
                    .into(photoView);
        }
    }

    private void setOrientationPortrait() {

        LogUtil.i(TAG, "windowManager ========onConfigurationChanged 竖屏 ============");
        int dw = DensityUtil.getDisplayWidth(getActivity());

        int h = dw * 1080 / 1920;

        LogUtil.i(TAG, "windowManager ===  竖屏  === ：" + dw + " , " + h);
        jcPlayerParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        jcPlayerParams.height = h;
        jcVideoPlay.setLayoutParams(jcPlayerParams);

    }


}
