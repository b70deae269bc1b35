/*
 * Binds the activity_about layout to seventeen typed view fields under a RelativeLayout root.
 * inflate builds the tree and passes it to bind, which looks up sixteen views by id in a fixed
 * order and uses the root itself as activityAbout. It calls the private constructor only if every
 * lookup succeeds. A layout missing any listed id therefore fails at bind time with the name of
 * the first missing id, instead of producing a half-filled object.
 */
package com.dortavio.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dortavio.camera.R;

public final class ActivityAboutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The public fields are final and set once in the constructor, so callers read them directly and
   * cannot replace them.
   */
  @NonNull
  public final RelativeLayout Ping;

  @NonNull
  public final ImageView SIX;

  @NonNull
  public final RelativeLayout Web;

  @NonNull
  public final TextView abBan;

  @NonNull
  public final TextView abServer;

  @NonNull
  public final RelativeLayout aboutTop;

  /**
   * Holds the same object as rootView, because bind passes the root for both.
   */
  @NonNull
  public final RelativeLayout activityAbout;

  @NonNull
  public final RelativeLayout appVersion;

  @NonNull
  public final ImageView rightAb;

  @NonNull
  public final TextView rightsReserved;

  @NonNull
  public final RelativeLayout rlContactUsLay;

  @NonNull
  public final RelativeLayout rlServer;

  @NonNull
  public final RelativeLayout rlServerAgreementLay;

  @NonNull
  public final RelativeLayout setPmi;

  @NonNull
  public final RelativeLayout setPri;

  @NonNull
  public final TextView tvUpdate;

  @NonNull
  public final TextView versionName;

  /**
   * Private, so bind is the only path that creates an instance, and its non-null checks always run
   * first.
   */
  private ActivityAboutBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout Ping,
      @NonNull ImageView SIX, @NonNull RelativeLayout Web, @NonNull TextView abBan,
      @NonNull TextView abServer, @NonNull RelativeLayout aboutTop,
      @NonNull RelativeLayout activityAbout, @NonNull RelativeLayout appVersion,
      @NonNull ImageView rightAb, @NonNull TextView rightsReserved,
      @NonNull RelativeLayout rlContactUsLay, @NonNull RelativeLayout rlServer,
      @NonNull RelativeLayout rlServerAgreementLay, @NonNull RelativeLayout setPmi,
      @NonNull RelativeLayout setPri, @NonNull TextView tvUpdate, @NonNull TextView versionName) {
    this.rootView = rootView;
    this.Ping = Ping;
    this.SIX = SIX;
    this.Web = Web;
    this.abBan = abBan;
    this.abServer = abServer;
    this.aboutTop = aboutTop;
    this.activityAbout = activityAbout;
    this.appVersion = appVersion;
    this.rightAb = rightAb;
    this.rightsReserved = rightsReserved;
    this.rlContactUsLay = rlContactUsLay;
    this.rlServer = rlServer;
    this.rlServerAgreementLay = rlServerAgreementLay;
    this.setPmi = setPmi;
    this.setPri = setPri;
    this.tvUpdate = tvUpdate;
    this.versionName = versionName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the layout root; a given parent still shapes the
    // root's layout params.
    View root = inflater.inflate(R.layout.activity_about, parent, false);
    // attachToParent set to true with a null parent throws from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAboutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Lookups run in field order, so when several ids are missing the exception names the
    // earliest; for example, with ab_server and tv_update both gone, ab_server is reported.
    missingId: {
      // findViewById searches rootView itself and all its descendants, so each view may sit at any
      // depth.
      id = R.id._ping;
      RelativeLayout Ping = rootView.findViewById(id);
      if (Ping == null) {
        break missingId;
      }

      id = R.id.SIX;
      ImageView SIX = rootView.findViewById(id);
      if (SIX == null) {
        break missingId;
      }

      id = R.id._web;
      RelativeLayout Web = rootView.findViewById(id);
      if (Web == null) {
        break missingId;
      }

      id = R.id.ab_ban;
      TextView abBan = rootView.findViewById(id);
      if (abBan == null) {
        break missingId;
      }

      id = R.id.ab_server;
      TextView abServer = rootView.findViewById(id);
      if (abServer == null) {
        break missingId;
      }

      id = R.id.about_top;
      RelativeLayout aboutTop = rootView.findViewById(id);
      if (aboutTop == null) {
        break missingId;
      }

      // The root itself serves as activityAbout, so no lookup or id assignment happens and it can
      // never be the missing view. The cast requires a RelativeLayout root.
      RelativeLayout activityAbout = (RelativeLayout) rootView;

      id = R.id.app_version;
      RelativeLayout appVersion = rootView.findViewById(id);
      if (appVersion == null) {
        break missingId;
      }

      id = R.id.right_ab;
      ImageView rightAb = rootView.findViewById(id);
      if (rightAb == null) {
        break missingId;
      }

      id = R.id.rights_reserved;
      TextView rightsReserved = rootView.findViewById(id);
      if (rightsReserved == null) {
        break missingId;
      }

      id = R.id.rl_contact_us_lay;
      RelativeLayout rlContactUsLay = rootView.findViewById(id);
      if (rlContactUsLay == null) {
        break missingId;
      }

      id = R.id.rl_server;
      RelativeLayout rlServer = rootView.findViewById(id);
      if (rlServer == null) {
        break missingId;
      }

      id = R.id.rl_server_agreement_lay;
      RelativeLayout rlServerAgreementLay = rootView.findViewById(id);
      if (rlServerAgreementLay == null) {
        break missingId;
      }

      id = R.id.set_pmi;
      RelativeLayout setPmi = rootView.findViewById(id);
      if (setPmi == null) {
        break missingId;
      }

      id = R.id.set_pri;
      RelativeLayout setPri = rootView.findViewById(id);
      if (setPri == null) {
        break missingId;
      }

      id = R.id.tv_update;
      TextView tvUpdate = rootView.findViewById(id);
      if (tvUpdate == null) {
        break missingId;
      }

      id = R.id.versionName;
      TextView versionName = rootView.findViewById(id);
      if (versionName == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order. Most share a type, so swapping two
      // RelativeLayout arguments would still compile but bind the wrong views.
      return new ActivityAboutBinding((RelativeLayout) rootView, Ping, SIX, Web, abBan, abServer,
          aboutTop, activityAbout, appVersion, rightAb, rightsReserved, rlContactUsLay, rlServer,
          rlServerAgreementLay, setPmi, setPri, tvUpdate, versionName);
    }
    // getResourceName turns the numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
