// Generated code from Butter Knife. Do not modify!
package com.dortavio.camera.modules.attendance;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.bm.library.PhotoView;
import com.dortavio.camera.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds the views of AttendanceActivity's layout to its fields and sends clicks to its onClick
 * methods, then undoes both in unbind. The constructor finds every view under a source root and
 * casts it to the field's type. For clickable views it also keeps the view in a private field and
 * attaches a debouncing listener that calls back into the activity. unbind must run only once,
 * after binding: it nulls the activity's view fields, detaches every listener and drops this
 * binder's reference to the activity.
 */
public class AttendanceActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. It is set in the constructor and cleared by unbind, which treats
   * null here as proof of an earlier unbind.
   */
  private AttendanceActivity target;

  /**
   * Each view field of this kind keeps a clickable view found during binding, so unbind can remove
   * its listener; nothing else reads them.
   */
  private View view7f090e03;

  private View view7f09138a;

  private View view7f091388;

  private View view7f090ddb;

  private View view7f09138c;

  private View view7f091384;

  private View view7f091385;

  private View view7f09138e;

  private View view7f09138f;

  /**
   * Binds against the window's decor view, so every id is searched across the whole window. Call
   * it only after the content view is set, or the required lookups throw.
   */
  @UiThread
  public AttendanceActivity_ViewBinding(AttendanceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each required lookup throws if the id is missing from source or the view has another type. A
   * layout change that drops or retypes one of these views therefore fails here, at bind time, not
   * later as a null field.
   */
  @UiThread
  public AttendanceActivity_ViewBinding(final AttendanceActivity target, View source) {
    this.target = target;

    View view;
    target.rvStickyRecycler = Utils.findRequiredViewAsType(source, R.id.rv_sticky_example, "field 'rvStickyRecycler'", XRecyclerView.class);
    // The description names both the field and the method, so the error for a missing view says
    // which binding needed it.
    view = Utils.findRequiredView(source, R.id.img, "field 'img' and method 'onClick'");
    target.img = Utils.castView(view, R.id.img, "field 'img'", PhotoView.class);
    view7f090e03 = view;
    // DebouncingOnClickListener ignores clicks that arrive while an earlier click is still being
    // handled, so a quick double tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Only this view calls the no-argument onClick; every other clickable view passes the
        // clicked view to onClick(View), which must tell them apart.
        target.onClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_photo, "field 'llPhoto' and method 'onClick'");
    target.llPhoto = Utils.castView(view, R.id.ll_photo, "field 'llPhoto'", LinearLayout.class);
    view7f09138a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.config_image, "field 'configImage' and method 'onClick'");
    target.configImage = Utils.castView(view, R.id.config_image, "field 'configImage'", TextView.class);
    view7f091388 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view7f090ddb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views bound without a method get no listener and no saved view field, so unbind only nulls
    // the activity's field for them.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.headViewLay = Utils.findRequiredViewAsType(source, R.id.head_view_lay, "field 'headViewLay'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_sticky_icon, "field 'ivStickyIcon' and method 'onClick'");
    target.ivStickyIcon = Utils.castView(view, R.id.iv_sticky_icon, "field 'ivStickyIcon'", ImageView.class);
    view7f09138c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sticky_header_view, "field 'tvStickyHeaderView' and method 'onClick'");
    target.tvStickyHeaderView = Utils.castView(view, R.id.tv_sticky_header_view, "field 'tvStickyHeaderView'", TextView.class);
    view7f091384 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.adt_bt_reload, "field 'atdBtReload' and method 'onClick'");
    target.atdBtReload = Utils.castView(view, R.id.adt_bt_reload, "field 'atdBtReload'", Button.class);
    view7f091385 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.atdTvErrMsg = Utils.findRequiredViewAsType(source, R.id.adt_tv_err_msg, "field 'atdTvErrMsg'", TextView.class);
    target.flAttend = Utils.findRequiredViewAsType(source, R.id.fl_attend, "field 'flAttend'", FrameLayout.class);
    target.atdNodataLay = Utils.findRequiredViewAsType(source, R.id.atd_nodata_lay, "field 'atdNodataLay'", RelativeLayout.class);
    target.tietSearchText = Utils.findRequiredViewAsType(source, R.id.tiet_search_text, "field 'tietSearchText'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_search_icon, "field 'ivSearchIcon' and method 'onClick'");
    target.ivSearchIcon = Utils.castView(view, R.id.iv_search_icon, "field 'ivSearchIcon'", TextView.class);
    view7f09138e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_search_icon_def, "field 'ivSearchIconDef' and method 'onClick'");
    target.ivSearchIconDef = Utils.castView(view, R.id.iv_search_icon_def, "field 'ivSearchIconDef'", ImageView.class);
    view7f09138f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.searchPersonLay = Utils.findRequiredViewAsType(source, R.id.search_person_lay, "field 'searchPersonLay'", RelativeLayout.class);
    target.attendanceTitleLay = Utils.findRequiredViewAsType(source, R.id.attendance_title_lay, "field 'attendanceTitleLay'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AttendanceActivity target = this.target;
    // A second call finds target already null and throws, so unbinding twice is an error.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so from here on this binder counts as unbound.
    this.target = null;

    // Nulling the fields lets the views be collected with the activity, and any use after unbind
    // fails as a null field instead of touching a detached view.
    target.rvStickyRecycler = null;
    target.img = null;
    target.llPhoto = null;
    target.configImage = null;
    target.ivBack = null;
    target.tvTitle = null;
    target.headViewLay = null;
    target.ivStickyIcon = null;
    target.tvStickyHeaderView = null;
    target.atdBtReload = null;
    target.atdTvErrMsg = null;
    target.flAttend = null;
    target.atdNodataLay = null;
    target.tietSearchText = null;
    target.ivSearchIcon = null;
    target.ivSearchIconDef = null;
    target.searchPersonLay = null;
    target.attendanceTitleLay = null;

    // Removing the listeners releases the anonymous listeners, each of which holds the activity as
    // a captured variable.
    view7f090e03.setOnClickListener(null);
    view7f090e03 = null;
    view7f09138a.setOnClickListener(null);
    view7f09138a = null;
    view7f091388.setOnClickListener(null);
    view7f091388 = null;
    view7f090ddb.setOnClickListener(null);
    view7f090ddb = null;
    view7f09138c.setOnClickListener(null);
    view7f09138c = null;
    view7f091384.setOnClickListener(null);
    view7f091384 = null;
    view7f091385.setOnClickListener(null);
    view7f091385 = null;
    view7f09138e.setOnClickListener(null);
    view7f09138e = null;
    view7f09138f.setOnClickListener(null);
    view7f09138f = null;
  }
}
