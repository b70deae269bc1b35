/*
 * Binds PicActivity's views by resource id into its fields and wires the back arrow and the select
 * button to onBackSceen and onClick; unbind undoes all of it. Each lookup throws an exception
 * naming the field if the layout lacks that id or the view has a different type. Clicks go through
 * DebouncingOnClickListener, which filters rapid repeat clicks.
 */
package com.dortavio.camera.modules.person.picture;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.prilalix.views.HistogramView;
import com.dortavio.camera.R;

public class PicActivity_ViewBinding implements Unbinder {
  private PicActivity target;

  private View picBackView;

  private View tvSelectView;

  public PicActivity_ViewBinding(PicActivity target) {
    // With only the activity given, the window's decor view is the root searched for every id.
    this(target, target.getWindow().getDecorView());
  }

  public PicActivity_ViewBinding(final PicActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.pic_back, "field 'picBack' and method 'onBackSceen'");
    target.picBack = Utils.castView(view, R.id.pic_back, "field 'picBack'", ImageView.class);
    // The clicked views are kept so that unbind can remove their listeners after the fields are
    // cleared.
    picBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackSceen(p0);
      }
    });
    target.picTitle = Utils.findRequiredViewAsType(source, R.id.pic_title, "field 'picTitle'", TextView.class);
    target.picTop = Utils.findRequiredViewAsType(source, R.id.pic_top, "field 'picTop'", RelativeLayout.class);
    target.uiContainer = Utils.findRequiredViewAsType(source, R.id.ui_container, "field 'uiContainer'", FrameLayout.class);
    target.activityPic = Utils.findRequiredViewAsType(source, R.id.activity_pic, "field 'activityPic'", RelativeLayout.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.pic_tablayout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.pic_viewPager, "field 'viewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.tv_select, "field 'tvSelect' and method 'onClick'");
    target.tvSelect = Utils.castView(view, R.id.tv_select, "field 'tvSelect'", TextView.class);
    tvSelectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.hvSdSize = Utils.findRequiredViewAsType(source, R.id.hv_sd_size, "field 'hvSdSize'", HistogramView.class);
    target.tvSdSize = Utils.findRequiredViewAsType(source, R.id.tv_sd_size, "field 'tvSdSize'", TextView.class);
    target.llSdsizeLay = Utils.findRequiredViewAsType(source, R.id.ll_sdsize_lay, "field 'llSdsizeLay'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    PicActivity target = this.target;
    // A second call throws, because target is set to null on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.picBack = null;
    target.picTitle = null;
    target.picTop = null;
    target.uiContainer = null;
    target.activityPic = null;
    target.tabLayout = null;
    target.viewPager = null;
    target.tvSelect = null;
    target.hvSdSize = null;
    target.tvSdSize = null;
    target.llSdsizeLay = null;

    // Removing the listeners stops a late click from calling into the released activity.
    picBackView.setOnClickListener(null);
    picBackView = null;
    tvSelectView.setOnClickListener(null);
    tvSelectView = null;
  }
}
