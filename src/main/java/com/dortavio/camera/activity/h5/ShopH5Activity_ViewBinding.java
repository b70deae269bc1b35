/*
 * Binds ShopH5Activity's title bar views and web container by id. Clicks on the back icon, close
 * icon and right menu go to the activity's onClick through DebouncingOnClickListener, which drops
 * a quick second tap. The clickable views are also kept here so unbind can remove their listeners
 * after setting every bound field to null. A second unbind throws.
 */
package com.dortavio.camera.activity.h5;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dortavio.camera.R;

public class ShopH5Activity_ViewBinding implements Unbinder {
  private ShopH5Activity target;

  /**
   * These fields are separate from the target's so that unbind can still reach the views after the
   * target's fields are set to null.
   */
  private View ivBackView;
  private View webCloseView;
  private View llRightMenuLayView;

  public ShopH5Activity_ViewBinding(ShopH5Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ShopH5Activity_ViewBinding(final ShopH5Activity target, View source) {
    this.target = target;

    target.rlTitleLay = Utils.findRequiredViewAsType(source, R.id.rl_title_lay, "field 'rlTitleLay'", RelativeLayout.class);
    View view;
    // This uses findRequiredView followed by castView, not findRequiredViewAsType, because the raw
    // View is also needed to attach the listener.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // All three listeners call the same target.onClick with the clicked view, so that method
        // receives ivBack, webClose or llRightMenuLay.
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.web_close, "field 'webClose' and method 'onClick'");
    target.webClose = Utils.castView(view, R.id.web_close, "field 'webClose'", ImageView.class);
    webCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.ivRightIcon = Utils.findRequiredViewAsType(source, R.id.iv_right_icon, "field 'ivRightIcon'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRights = Utils.findRequiredViewAsType(source, R.id.tv_rights, "field 'tvRights'", TextView.class);
    target.mainWebLay = Utils.findRequiredViewAsType(source, R.id.main_web_lay, "field 'mainWebLay'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_right_menu_lay, "field 'llRightMenuLay' and method 'onClick'");
    target.llRightMenuLay = Utils.castView(view, R.id.ll_right_menu_lay, "field 'llRightMenuLay'", LinearLayout.class);
    llRightMenuLayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    ShopH5Activity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlTitleLay = null;
    target.ivBack = null;
    target.webClose = null;
    target.ivRightIcon = null;
    target.tvTitle = null;
    target.tvRights = null;
    target.mainWebLay = null;
    target.llRightMenuLay = null;

    // Removing the listeners releases the activity, which each anonymous listener holds through
    // the captured final target.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    webCloseView.setOnClickListener(null);
    webCloseView = null;
    llRightMenuLayView.setOnClickListener(null);
    llRightMenuLayView = null;
  }
}
