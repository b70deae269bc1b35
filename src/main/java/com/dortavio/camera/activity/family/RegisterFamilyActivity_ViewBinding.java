/*
 * Binds each view field of RegisterFamilyActivity to the layout view with the matching id and
 * sends clicks on the save button, name row and back icon to onViewClicked. unbind reverses this
 * by nulling the fields, detaching those three listeners and refusing a second call.
 */
package com.dortavio.camera.activity.family;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dortavio.camera.R;

public class RegisterFamilyActivity_ViewBinding implements Unbinder {
  private RegisterFamilyActivity target;

  /**
   * The three clickable views are kept here so unbind can detach their listeners after the
   * activity fields are nulled.
   */
  private View tvSaveView;
  private View lNameLayView;
  private View ivBackView;

  /**
   * Uses the window's decor view as the root, so every bound id must exist in the content view set
   * before binding.
   */
  @UiThread
  public RegisterFamilyActivity_ViewBinding(RegisterFamilyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterFamilyActivity_ViewBinding(final RegisterFamilyActivity target, View source) {
    this.target = target;

    // Each lookup passes a description naming the field, and for clickable views also the method,
    // used in the error message if the view is missing or of the wrong type.
    target.ivRightMore = Utils.findRequiredViewAsType(source, R.id.iv_right_more, "field 'ivRightMore'", ImageView.class);
    target.faceLay = Utils.findRequiredViewAsType(source, R.id.face_lay, "field 'faceLay'", LinearLayout.class);
    View view = Utils.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'onViewClicked'");
    target.tvSave = Utils.castView(view, R.id.tv_save, "field 'tvSave'", TextView.class);
    tvSaveView = view;
    // The debouncing listener collapses rapid repeated taps into one call to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
    target.popViewLine = Utils.findRequiredView(source, R.id.pop_view_line, "field 'popViewLine'");
    target.llBlackFloatingLay = Utils.findRequiredViewAsType(source, R.id.ll_black_floating_lay, "field 'llBlackFloatingLay'", RelativeLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.l_name_lay, "field 'lNameLay' and method 'onViewClicked'");
    target.lNameLay = Utils.castView(view, R.id.l_name_lay, "field 'lNameLay'", RelativeLayout.class);
    lNameLayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTipImage = Utils.findRequiredViewAsType(source, R.id.tv_tipImage, "field 'tvTipImage'", TextView.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llTitleLay = Utils.findRequiredViewAsType(source, R.id.activity_base_title_rl, "field 'llTitleLay'", RelativeLayout.class);
  }

  /**
   * Clearing target first makes a second call fail with IllegalStateException instead of touching
   * fields already set to null.
   */
  @Override
  @CallSuper
  public void unbind() {
    RegisterFamilyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivRightMore = null;
    target.faceLay = null;
    target.tvSave = null;
    target.viewLine = null;
    target.popViewLine = null;
    target.llBlackFloatingLay = null;
    target.tvTitle = null;
    target.etName = null;
    target.lNameLay = null;
    target.tvTipImage = null;
    target.recycler = null;
    target.ivBack = null;
    target.llTitleLay = null;

    tvSaveView.setOnClickListener(null);
    tvSaveView = null;
    lNameLayView.setOnClickListener(null);
    lNameLayView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
