/*
 * Wraps an OpenGL ES 2.0 surface that redraws only on request, and feeds it decoded video frames.
 * setVideoData gives the renderer the frame size and the Y, U and V planes, then asks for one
 * redraw.
 */
package com.prilalix.views;

import android.content.Context;
import android.opengl.GLSurfaceView;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.prilalix.player.opengl.GLFrameRenderer;
import com.prilalix.player.video.VideoBean;
import com.dortavio.camera.R;
import com.dortavio.camera.utils.LogUtil;

public class MNSurfaceView extends FrameLayout {
    private GLSurfaceView glsfView;
    private GLFrameRenderer renderer;

    public MNSurfaceView(Context context) {
        super(context);
        initView(context);
    }

    public MNSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    private void initView(Context context) {
        View view = inflate(context, R.layout.mn_surface_view, this);
        glsfView = view.findViewById(R.id.glsf_view);
        renderer = new GLFrameRenderer();

        // The ES version must be set before setRenderer and the render mode after it, or
        // GLSurfaceView fails.
        glsfView.setEGLContextClientVersion(2);
        glsfView.setRenderer(renderer);
        glsfView.setRenderMode(GLSurfaceView.RENDERMODE_WHEN_DIRTY);
    }

    public void setVideoData(VideoBean videoBean) {
        LogUtil.i("MNSurfaceView", "== setVideoData == mSurfaceView : VISIBLE");

        // A null frame is skipped. If updating throws, the exception is printed, and the rest of
        // the update and the redraw request are skipped.
        if (renderer != null && videoBean != null) {
            try {

                LogUtil.i("MNSurfaceView", "== setVideoData == videoBean.getY(), videoBean.getU(), videoBean.getV()");

                renderer.update(videoBean.getnWidth(), videoBean.getnHeight());
                renderer.update(videoBean.getY(), videoBean.getU(), videoBean.getV());
                glsfView.requestRender();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

}
