/*
 * Binds FaceRegisterActivity's view fields and click handlers to the views under a root view, and
 * later undoes that. The constructor finds each required id under source, casts it to the field's
 * type and stores it on the target. The back button, name row and save button also get a
 * debouncing listener that forwards to target.onViewClicked. Each of those views is kept in a
 * field so unbind can remove its listener. unbind clears every field and listener and may run only
 * once.
 */
package com.dortavio.camera.activity.face;

import android.view.View;
import android.widget.EditText;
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
import java.lang.IllegalStateException;
import java.lang.Override;

public class FaceRegisterActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which the check there turns into an exception on a second call.
   */
  private FaceRegisterActivity target;
  private View ivBackView;
  private View lNameLayView;
  private View tvSaveView;

  @UiThread
  public FaceRegisterActivity_ViewBinding(FaceRegisterActivity target) {
    // Binds against the window's decor view, so it must run after the activity's content view is
    // set, or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FaceRegisterActivity_ViewBinding(final FaceRegisterActivity target, View source) {
    this.target = target;

    View view;
    // The description string goes into the exception thrown when the id is missing from the
    // layout, so one missing view stops the whole binding.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // Ignores further taps until it re-enables itself after the first one, so a quick double tap
    // reaches onViewClicked once; all three views share onViewClicked, which tells them apart by
    // p0's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.l_name_lay, "field 'lNameLay' and method 'onViewClicked'");
    target.lNameLay = Utils.castView(view, R.id.l_name_lay, "field 'lNameLay'", RelativeLayout.class);
    lNameLayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The field llTitleLay is bound to the id activity_base_title_rl, whose name differs.
    target.llTitleLay = Utils.findRequiredViewAsType(source, R.id.activity_base_title_rl, "field 'llTitleLay'", RelativeLayout.class);
    target.llBlackFloatingLay = Utils.findRequiredViewAsType(source, R.id.ll_black_floating_lay, "field 'llBlackFloatingLay'", RelativeLayout.class);
    target.ivRightMore = Utils.findRequiredViewAsType(source, R.id.iv_right_more, "field 'ivRightMore'", ImageView.class);
    target.faceLay = Utils.findRequiredViewAsType(source, R.id.face_lay, "field 'faceLay'", LinearLayout.class);
    target.tvTipImage = Utils.findRequiredViewAsType(source, R.id.tv_tipImage, "field 'tvTipImage'", TextView.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
    target.popViewLine = Utils.findRequiredView(source, R.id.pop_view_line, "field 'popViewLine'");
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'onViewClicked'");
    target.tvSave = Utils.castView(view, R.id.tv_save, "field 'tvSave'", TextView.class);
    tvSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FaceRegisterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a repeated call fails at the check above.
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.lNameLay = null;
    target.llTitleLay = null;
    target.llBlackFloatingLay = null;
    target.ivRightMore = null;
    target.faceLay = null;
    target.tvTipImage = null;
    target.recycler = null;
    target.viewLine = null;
    target.popViewLine = null;
    target.tvSave = null;
    target.etName = null;
    target.tvName = null;

    // Listeners are removed through the kept views because the target fields are already null;
    // this drops the listeners, which hold the target.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    lNameLayView.setOnClickListener(null);
    lNameLayView = null;
    tvSaveView.setOnClickListener(null);
    tvSaveView = null;
  }
}
