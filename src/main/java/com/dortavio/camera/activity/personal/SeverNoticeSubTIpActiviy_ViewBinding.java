/*
 * Assigns SeverNoticeSubTIpActiviy's list and loading tip from views found by id and nulls them
 * once in unbind. The one-argument constructor searches the window's decor view.
 */
package com.dortavio.camera.activity.personal;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dortavio.camera.R;

public class SeverNoticeSubTIpActiviy_ViewBinding implements Unbinder {
  private SeverNoticeSubTIpActiviy target;

  @UiThread
  public SeverNoticeSubTIpActiviy_ViewBinding(SeverNoticeSubTIpActiviy target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SeverNoticeSubTIpActiviy_ViewBinding(SeverNoticeSubTIpActiviy target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has another type, naming the field in the
    // message.
    target.severXRecycer = Utils.findRequiredViewAsType(source, R.id.sever_XRecycer, "field 'severXRecycer'", RecyclerView.class);
    target.loadTip = Utils.findRequiredViewAsType(source, R.id.load_tip, "field 'loadTip'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SeverNoticeSubTIpActiviy target = this.target;
    // Nulling target first makes a repeated unbind throw instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.severXRecycer = null;
    target.loadTip = null;
  }
}
