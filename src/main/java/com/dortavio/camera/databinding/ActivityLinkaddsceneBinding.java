/*
 * Binds the activity_linkaddscene layout, whose root is a NestedScrollView, to twenty typed
 * fields: text views, plain divider Views, two LinearLayouts with their ImageViews, two
 * RecyclerViews, a Button and further image and layout views. Both inflate methods build the view
 * tree from that layout and hand its root to bind. bind looks up every field's ID under the root
 * in one fixed order. It throws NullPointerException naming the first ID it can't find, and
 * otherwise returns a binding that getRoot and the public fields expose.
 */
package com.dortavio.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dortavio.camera.R;

public final class ActivityLinkaddsceneBinding implements ViewBinding {
  /**
   * Declared as NestedScrollView because bind casts the root to that type. A layout with a
   * different top element fails in bind with ClassCastException, not with the missing-view error.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final TextView addActionGo;

  @NonNull
  public final View addDoLine;

  @NonNull
  public final TextView addIfGo;

  @NonNull
  public final View addLine;

  @NonNull
  public final LinearLayout ifAll;

  @NonNull
  public final ImageView ifAllIv;

  @NonNull
  public final LinearLayout ifOne;

  @NonNull
  public final ImageView ifOneIv;

  @NonNull
  public final ImageView ivRight;

  @NonNull
  public final ImageView ivRight1;

  @NonNull
  public final RelativeLayout linkAddBackground;

  @NonNull
  public final ImageView linkAddDo;

  @NonNull
  public final ImageView linkAddIf;

  @NonNull
  public final RelativeLayout linkAddName;

  @NonNull
  public final TextView linkAddName1;

  @NonNull
  public final RecyclerView linkDoRv;

  @NonNull
  public final Button linkEditBtnDo;

  @NonNull
  public final RecyclerView linkIfRv;

  @NonNull
  public final TextView tvLeft;

  @NonNull
  public final ImageView tvRight1;

  /**
   * Private; instances come only from bind, after every one of the twenty lookups has returned a
   * non-null view.
   */
  private ActivityLinkaddsceneBinding(@NonNull NestedScrollView rootView,
      @NonNull TextView addActionGo, @NonNull View addDoLine, @NonNull TextView addIfGo,
      @NonNull View addLine, @NonNull LinearLayout ifAll, @NonNull ImageView ifAllIv,
      @NonNull LinearLayout ifOne, @NonNull ImageView ifOneIv, @NonNull ImageView ivRight,
      @NonNull ImageView ivRight1, @NonNull RelativeLayout linkAddBackground,
      @NonNull ImageView linkAddDo, @NonNull ImageView linkAddIf,
      @NonNull RelativeLayout linkAddName, @NonNull TextView linkAddName1,
      @NonNull RecyclerView linkDoRv, @NonNull Button linkEditBtnDo,
      @NonNull RecyclerView linkIfRv, @NonNull TextView tvLeft, @NonNull ImageView tvRight1) {
    this.rootView = rootView;
    this.addActionGo = addActionGo;
    this.addDoLine = addDoLine;
    this.addIfGo = addIfGo;
    this.addLine = addLine;
    this.ifAll = ifAll;
    this.ifAllIv = ifAllIv;
    this.ifOne = ifOne;
    this.ifOneIv = ifOneIv;
    this.ivRight = ivRight;
    this.ivRight1 = ivRight1;
    this.linkAddBackground = linkAddBackground;
    this.linkAddDo = linkAddDo;
    this.linkAddIf = linkAddIf;
    this.linkAddName = linkAddName;
    this.linkAddName1 = linkAddName1;
    this.linkDoRv = linkDoRv;
    this.linkEditBtnDo = linkEditBtnDo;
    this.linkIfRv = linkIfRv;
    this.tvLeft = tvLeft;
    this.tvRight1 = tvRight1;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLinkaddsceneBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root's layout params are not built for
    // any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLinkaddsceneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that this method controls the attaching itself. The
    // parent, when given, still supplies layout params for the root. With attachToParent true and
    // a null parent, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_linkaddscene, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLinkaddsceneBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its ID for the error below.
    int id;
    missingId: {
      // Example: if add_action_go and if_all are both missing, the very first lookup fails, id
      // stays at add_action_go, and only that name appears in the exception.
      id = R.id.add_action_go;
      TextView addActionGo = rootView.findViewById(id);
      if (addActionGo == null) {
        break missingId;
      }

      id = R.id.add_do_line;
      // add_do_line and add_line are looked up as plain View, so any view type at those IDs is
      // accepted.
      View addDoLine = rootView.findViewById(id);
      if (addDoLine == null) {
        break missingId;
      }

      id = R.id.add_if_go;
      TextView addIfGo = rootView.findViewById(id);
      if (addIfGo == null) {
        break missingId;
      }

      id = R.id.add_line;
      View addLine = rootView.findViewById(id);
      if (addLine == null) {
        break missingId;
      }

      id = R.id.if_all;
      LinearLayout ifAll = rootView.findViewById(id);
      if (ifAll == null) {
        break missingId;
      }

      id = R.id.if_all_iv;
      ImageView ifAllIv = rootView.findViewById(id);
      if (ifAllIv == null) {
        break missingId;
      }

      id = R.id.if_one;
      LinearLayout ifOne = rootView.findViewById(id);
      if (ifOne == null) {
        break missingId;
      }

      id = R.id.if_one_iv;
      ImageView ifOneIv = rootView.findViewById(id);
      if (ifOneIv == null) {
        break missingId;
      }

      id = R.id.iv_right;
      ImageView ivRight = rootView.findViewById(id);
      if (ivRight == null) {
        break missingId;
      }

      id = R.id.iv_right1;
      ImageView ivRight1 = rootView.findViewById(id);
      if (ivRight1 == null) {
        break missingId;
      }

      id = R.id.link_add_background;
      RelativeLayout linkAddBackground = rootView.findViewById(id);
      if (linkAddBackground == null) {
        break missingId;
      }

      id = R.id.link_add_do;
      ImageView linkAddDo = rootView.findViewById(id);
      if (linkAddDo == null) {
        break missingId;
      }

      id = R.id.link_add_if;
      ImageView linkAddIf = rootView.findViewById(id);
      if (linkAddIf == null) {
        break missingId;
      }

      id = R.id.link_add_name;
      RelativeLayout linkAddName = rootView.findViewById(id);
      if (linkAddName == null) {
        break missingId;
      }

      // R.id.linkAddName is an ID distinct from R.id.link_add_name above. The RelativeLayout field
      // linkAddName comes from link_add_name, while this TextView goes into linkAddName1.
      id = R.id.linkAddName;
      TextView linkAddName1 = rootView.findViewById(id);
      if (linkAddName1 == null) {
        break missingId;
      }

      id = R.id.link_do_rv;
      RecyclerView linkDoRv = rootView.findViewById(id);
      if (linkDoRv == null) {
        break missingId;
      }

      id = R.id.link_edit_btn_do;
      Button linkEditBtnDo = rootView.findViewById(id);
      if (linkEditBtnDo == null) {
        break missingId;
      }

      id = R.id.link_if_rv;
      RecyclerView linkIfRv = rootView.findViewById(id);
      if (linkIfRv == null) {
        break missingId;
      }

      id = R.id.tv_left;
      TextView tvLeft = rootView.findViewById(id);
      if (tvLeft == null) {
        break missingId;
      }

      id = R.id.tv_right1;
      // tvRight1 is an ImageView despite its prefix. A view of another type under tv_right1 makes
      // this assignment throw ClassCastException.
      ImageView tvRight1 = rootView.findViewById(id);
      if (tvRight1 == null) {
        break missingId;
      }

      // Only reachable when no lookup broke out, so every argument passed here is non-null.
      return new ActivityLinkaddsceneBinding((NestedScrollView) rootView, addActionGo, addDoLine,
          addIfGo, addLine, ifAll, ifAllIv, ifOne, ifOneIv, ivRight, ivRight1, linkAddBackground,
          linkAddDo, linkAddIf, linkAddName, linkAddName1, linkDoRv, linkEditBtnDo, linkIfRv,
          tvLeft, tvRight1);
    }
    // id is read only after a break, so it names the failing view, for example
    // package:id/link_do_rv if that RecyclerView was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
