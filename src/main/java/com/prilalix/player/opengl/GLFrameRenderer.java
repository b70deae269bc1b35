/*
 * Keeps a copy of the latest I420 frame in three plane buffers sized from the video dimensions,
 * plus public pan, zoom and angle fields that callers adjust. update(width, height) must run
 * before frame copies take effect. getYUVByteBuffer joins the planes for snapshots. drag moves the
 * pan within the zoomed bounds, using the view size recorded in onSurfaceChanged.
 */
package com.prilalix.player.opengl;

import android.opengl.GLES20;
import android.opengl.GLSurfaceView;

import java.nio.ByteBuffer;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

/**
 * YUV420 帧的渲染器：保存最新一帧的 Y/U/V 平面和画面的缩放、平移、旋转状态；
 * 截图从这里取整帧 I420 数据。绘制只清屏（这里没有视频画面）。
 */
public class GLFrameRenderer implements GLSurfaceView.Renderer {
    // 平移（归一化坐标）和全景角度
    public float mX = 0f;
    public float mY = 0f;
    public float mAngleX = 0f;
    public float mAngleY = 0f;
    // 缩放
    public float scaleInitX = 1f;
    public float scaleInitY = 1f;
    public float scaleX = 1f;
    public float scaleY = 1f;
    // 180 度模式是否打开（0 关）
    public int _is180Open = 0;

    private int mVideoWidth;
    private int mVideoHeight;
    private int mViewWidth;
    private int mViewHeight;
    private ByteBuffer y;
    private ByteBuffer u;
    private ByteBuffer v;

    /**
     * 新的视频尺寸；变化时丢弃旧帧
     */
    public synchronized void update(int width, int height) {
        if (width <= 0 || height <= 0) return;
        // Planes are reallocated only when the size changes; 1280x720 gives Y 921,600 bytes and U
        // and V 230,400 bytes each.
        if (width != mVideoWidth || height != mVideoHeight) {
            mVideoWidth = width;
            mVideoHeight = height;
            y = ByteBuffer.allocate(width * height);
            u = ByteBuffer.allocate(width * height / 4);
            v = ByteBuffer.allocate(width * height / 4);
        }
    }

    /**
     * 拷贝一帧的三个平面
     */
    public synchronized void update(ByteBuffer ydata, ByteBuffer udata, ByteBuffer vdata) {
        // Frames that arrive before any size is set, or after destroy, are dropped.
        if (y == null) return;
        copy(ydata, y);
        copy(udata, u);
        copy(vdata, v);
    }

    private static void copy(ByteBuffer from, ByteBuffer to) {
        if (from == null) return;
        ByteBuffer src = from.duplicate();
        src.rewind();
        to.clear();
        // A source larger than the plane is cut to fit. A shorter one leaves the tail of the plane
        // holding the previous frame's bytes.
        if (src.remaining() > to.remaining()) src.limit(src.position() + to.remaining());
        to.put(src);
        // rewind sets the position to 0 while clear left the limit at capacity, so later
        // duplicates see the whole plane.
        to.rewind();
    }

    /**
     * 当前帧的 I420 数据（Y 后接 U、V），宽高写入 width[0]、height[0]；还没有帧时返回 null
     */
    public synchronized ByteBuffer getYUVByteBuffer(int[] width, int[] height) {
        if (y == null) return null;
        width[0] = mVideoWidth;
        height[0] = mVideoHeight;
        // Width × height × 3/2, for example 1,382,400 bytes for 1280x720.
        ByteBuffer out = ByteBuffer.allocate(mVideoWidth * mVideoHeight * 3 / 2);
        out.put(y.duplicate()).put(u.duplicate()).put(v.duplicate());
        out.rewind();
        return out;
    }

    /**
     * 放大后拖动画面：按视图尺寸换算成归一化平移，不超出放大后的边界
     */
    public void drag(float px, float py) {
        if (mViewWidth <= 0 || mViewHeight <= 0) return;
        // At scale 1 the bound is 0 and the pan stays centered; at scale 2 it is ±1.
        float maxX = scaleX - 1f;
        float maxY = scaleY - 1f;
        // Pixels map onto the -1..1 range, so 100 px on a 1000 px view moves 0.2. y is subtracted
        // because screen y grows downward.
        mX = Math.max(-maxX, Math.min(maxX, mX + px * 2f / mViewWidth));
        mY = Math.max(-maxY, Math.min(maxY, mY - py * 2f / mViewHeight));
    }

    public synchronized void destroy() {
        y = null;
        u = null;
        v = null;
        // Zeroing the size makes the next update(width, height) reallocate even for the same
        // dimensions.
        mVideoWidth = 0;
        mVideoHeight = 0;
    }

    @Override
    public void onSurfaceCreated(GL10 gl, EGLConfig config) {
        GLES20.glClearColor(0f, 0f, 0f, 1f);
    }

    @Override
    public void onSurfaceChanged(GL10 gl, int width, int height) {
        mViewWidth = width;
        mViewHeight = height;
        GLES20.glViewport(0, 0, width, height);
    }

    @Override
    public void onDrawFrame(GL10 gl) {
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);
    }
}
