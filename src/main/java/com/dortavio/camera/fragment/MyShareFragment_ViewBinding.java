/*
 * Binds the share screen's list, pull-to-refresh container and empty-state views onto fields of a
 * MyShareFragment, and clears them again. The constructor finds each view by id under the given
 * root and casts it. Butterknife's required lookup throws if a view is missing or has another
 * type, and the quoted field name appears in the error. Each binding can be unbound once.
 */
package com.dortavio.camera.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dortavio.camera.R;

public class MyShareFragment_ViewBinding implements Unbinder {
  private MyShareFragment target;

  public MyShareFragment_ViewBinding(MyShareFragment target, View source) {
    this.target = target;

    target.myRv = Utils.findRequiredViewAsType(source, R.id.my_rv, "field 'myRv'", RecyclerView.class);
    target.mySr = Utils.findRequiredViewAsType(source, R.id.my_sr, "field 'mySr'", SwipeRefreshLayout.class);
    target.rlMyShareIsNull = Utils.findRequiredViewAsType(source, R.id.rl_my_share_is_null, "field 'rlMyShareIsNull'", LinearLayout.class);
    target.ivShareNull = Utils.findRequiredViewAsType(source, R.id.iv_share_null, "field 'ivShareNull'", ImageView.class);
    target.tvShareNullTip = Utils.findRequiredViewAsType(source, R.id.tv_share_null_tip, "field 'tvShareNullTip'", TextView.class);
  }

  @Override
  public void unbind() {
    MyShareFragment target = this.target;
    // A second unbind finds the target already cleared and throws, rather than clearing the fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is dropped before its fields are nulled, which marks this binding as spent.
    this.target = null;

    target.myRv = null;
    target.mySr = null;
    target.rlMyShareIsNull = null;
    target.ivShareNull = null;
    target.tvShareNullTip = null;
  }
}
