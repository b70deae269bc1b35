/*
 * Looks up each required view of a CamerasHomeView and stores it in the matching field, then
 * clears those fields on unbind. It must be built after the view's layout is inflated, because
 * each lookup fails when its id is missing. unbind may run only once.
 */
package com.dortavio.camera.activity.homepage.devs;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dortavio.camera.R;

/**
 * Binds the views of CamerasHomeView (the device list page of one group).
 */
public class CamerasHomeView_ViewBinding implements Unbinder {
  private CamerasHomeView target;

  public CamerasHomeView_ViewBinding(CamerasHomeView target) {
    // The view is its own source, so every lookup searches the view's own hierarchy.
    this(target, target);
  }

  public CamerasHomeView_ViewBinding(CamerasHomeView target, View source) {
    this.target = target;

    target.devRecycler = Utils.findRequiredViewAsType(source, R.id.dev_recycler, "field 'devRecycler'", RecyclerView.class);
    target.playMianLay = Utils.findRequiredViewAsType(source, R.id.play_mian_lay, "field 'playMianLay'", FrameLayout.class);
    target.devFrameLayout = Utils.findRequiredViewAsType(source, R.id.dev_frameLayout, "field 'devFrameLayout'", FrameLayout.class);
    target.ivLoading = Utils.findRequiredViewAsType(source, R.id.iv_loading, "field 'ivLoading'", ImageView.class);
    target.tvLoading = Utils.findRequiredViewAsType(source, R.id.tv_loading, "field 'tvLoading'", TextView.class);
    target.llLoadingLay = Utils.findRequiredViewAsType(source, R.id.ll_loading_lay, "field 'llLoadingLay'", LinearLayout.class);
    // Bound as a plain View, so this lookup does no type check.
    target.bottomLineView = Utils.findRequiredView(source, R.id.bottom_line_view, "field 'bottomLineView'");
  }

  @Override
  public void unbind() {
    CamerasHomeView target = this.target;
    // A second unbind is treated as an error instead of being ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the reference first means the binding no longer keeps the view alive.
    this.target = null;

    target.devRecycler = null;
    target.playMianLay = null;
    target.devFrameLayout = null;
    target.ivLoading = null;
    target.tvLoading = null;
    target.llLoadingLay = null;
    target.bottomLineView = null;
  }
}
