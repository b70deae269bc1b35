/*
 * Base page that puts a shared title bar above a FrameLayout host and lets subclasses fill the
 * host with setView. onCreate inflates ActivityBaseBinding, registers the page in
 * BaseApplication's mCropActivityStack, and wires the back, right-text and right-icon buttons to
 * optional listeners. onDestroy unregisters the page. Subclasses call setView after super.onCreate
 * instead of setContentView, because the base layout is already the content view and setView also
 * runs ButterKnife binding.
 */
package com.dortavio.camera.base;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

import com.dortavio.camera.BaseApplication;
import com.dortavio.camera.databinding.ActivityBaseBinding;
import com.dortavio.camera.utils.ToastUtils;

/**
 * 带标题栏的页面基类: 标题栏 (返回、标题、右侧文字/图标) 在上, 子类用 setView 放入内容
 * 页面创建时加入 BaseApplication 的页面栈, 销毁时移除
 */
public class BaseActivity extends AppCompatActivity {

    protected ActivityBaseBinding baseBinding;

    private OnBackClickListener mBackClickListener;
    private OnRightTitleItemClickListener mRightClickListener;
    private OnRightIvItemClickListener mRightIvClickListener;
    /** 右侧按钮是否为图标 (setRight(int)) */
    private boolean isRightImage = false;

    public interface OnBackClickListener {
        void onBackClick();
    }

    public interface OnRightTitleItemClickListener {
        void onRightTitleItemClock();
    }

    public interface OnRightIvItemClickListener {
        void onRightIvItemClock();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        baseBinding = ActivityBaseBinding.inflate(getLayoutInflater());
        // super.setContentView installs the base layout as the window content; page content goes
        // through setView into activityBaseFl.
        super.setContentView(baseBinding.getRoot());
        // Registered as soon as the page exists, so ActivityStack can finish it; onDestroy removes
        // it again before super.onDestroy.
        BaseApplication.getInstance().mCropActivityStack.addActivity(this);

        baseBinding.ivBack.setOnClickListener(v -> {
            if (mBackClickListener != null) {
                mBackClickListener.onBackClick();
            } else {
                // Default back action when no listener is set. A listener replaces it completely,
                // so the listener must call finish itself if the page should close.
                finish();
            }
        });
        baseBinding.tvRights.setOnClickListener(v -> {
            if (mRightClickListener != null) mRightClickListener.onRightTitleItemClock();
        });
        // The icon falls back to the text listener, so a page that uses setRight(int) with only
        // setRightClickListener still reacts to taps.
        baseBinding.ivRights.setOnClickListener(v -> {
            if (mRightIvClickListener != null) {
                mRightIvClickListener.onRightIvItemClock();
            } else if (mRightClickListener != null) {
                mRightClickListener.onRightTitleItemClock();
            }
        });
    }

    @Override
    protected void onDestroy() {
        BaseApplication.getInstance().mCropActivityStack.removeActivity(this);
        super.onDestroy();
    }

    /**
     * 设置内容布局 (放在标题栏下面)
     */
    public void setView(int layoutResID) {
        // Clears the host first, so a second setView replaces the content instead of stacking it.
        baseBinding.activityBaseFl.removeAllViews();
        getLayoutInflater().inflate(layoutResID, baseBinding.activityBaseFl, true);
        // Bound after inflating so ButterKnife finds the new views; each call binds the subclass's
        // annotated fields again.
        ButterKnife.bind(this);
    }

    public void setView(View view) {
        baseBinding.activityBaseFl.removeAllViews();
        baseBinding.activityBaseFl.addView(view);
        ButterKnife.bind(this);
    }

    public void setTvTitle(String title) {
        baseBinding.tvTitle.setText(title);
    }

    public void setTitleVisibility(int visibility) {
        baseBinding.activityBaseTitleRl.setVisibility(visibility);
    }

    public void setBackBtnVisibility(int visibility) {
        baseBinding.ivBack.setVisibility(visibility);
    }

    public void setBackClickListener(OnBackClickListener listener) {
        mBackClickListener = listener;
    }

    /**
     * 右侧文字按钮
     */
    public void setRight(String text) {
        isRightImage = false;
        baseBinding.tvRights.setText(text);
        baseBinding.tvRights.setVisibility(View.VISIBLE);
        baseBinding.ivRights.setVisibility(View.GONE);
    }

    /**
     * 右侧图标按钮
     */
    public void setRight(int resId) {
        isRightImage = true;
        baseBinding.ivRights.setImageResource(resId);
        baseBinding.ivRights.setVisibility(View.VISIBLE);
        baseBinding.tvRights.setVisibility(View.GONE);
    }

    /**
     * 显示/隐藏右侧按钮 (setRight 设置的文字或图标)
     */
    public void setRightVisibility(int visibility) {
        // isRightImage records which setRight variant ran last. setRightImg does not change it, so
        // after setRightImg plus setRightIvVisible with no setRight(int), this method toggles the
        // text button, not the icon.
        if (isRightImage) {
            baseBinding.ivRights.setVisibility(visibility);
        } else {
            baseBinding.tvRights.setVisibility(visibility);
        }
    }

    public void setRightClickListener(OnRightTitleItemClickListener listener) {
        mRightClickListener = listener;
    }

    /**
     * 右侧图标 (与右侧文字可同时显示), 用 setRightIvVisible 显示
     */
    public void setRightImg(int resId) {
        baseBinding.ivRights.setImageResource(resId);
    }

    public void setRightIvVisible() {
        baseBinding.ivRights.setVisibility(View.VISIBLE);
    }

    public void setRightIvClickListener(OnRightIvItemClickListener listener) {
        mRightIvClickListener = listener;
    }

    public void setLineGone() {
        baseBinding.line.setVisibility(View.GONE);
    }

    public void setIvBgTitleVisibility(int visibility) {
        baseBinding.ivBgTitle.setVisibility(visibility);
    }

    /**
     * 显示设备离线提示条
     */
    public void setDevOffLineVisi() {
        baseBinding.tvOffline.setVisibility(View.VISIBLE);
    }

    public void toastShow(String msg) {
        ToastUtils.MyToast(msg);
    }
}
