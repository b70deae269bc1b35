/*
 * Binds the share-QR-code activity's views and click handlers with ButterKnife, then releases them
 * on unbind. The constructor finds each required view under a root view and stores it in the
 * activity's fields. Seven of those views also get a debounced click listener that forwards to the
 * activity, and each is kept in a field here. unbind() must be called at most once, after
 * construction; it clears the activity's fields and detaches those listeners.
 */
package com.dortavio.camera.activity.homepage;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dortavio.camera.R;

public class ShareQrCodeActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind; null means the bindings have already been cleared.
   */
  private ShareQrCodeActivity target;

  /**
   * The views below are the ones given click listeners, kept only so unbind can detach them.
   */
  private View qrcodeCreateFailedView;
  private View tv5MinutesView;
  private View btSaveAlbumView;
  private View tvSharingTime1View;
  private View tvSharingTime2View;
  private View tvSharingTime3View;
  private View tvSharingTime4View;

  public ShareQrCodeActivity_ViewBinding(ShareQrCodeActivity target) {
    // Uses the window's decor view as the root, so any view in the activity's layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  public ShareQrCodeActivity_ViewBinding(final ShareQrCodeActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is absent under source or the view is not an ImageView; the quoted text
    // names the field in that error.
    target.ivQrcodeImage = Utils.findRequiredViewAsType(source, R.id.iv_qrcode_image, "field 'ivQrcodeImage'", ImageView.class);
    // Fetched once as a plain View because it serves both the field and the listener; castView
    // then checks the type.
    view = Utils.findRequiredView(source, R.id.iv_qrcode_create_failed, "field 'ivQrcodeCreateFailed' and method 'onClick'");
    target.ivQrcodeCreateFailed = Utils.castView(view, R.id.iv_qrcode_create_failed, "field 'ivQrcodeCreateFailed'", ImageView.class);
    qrcodeCreateFailedView = view;
    // The debouncing listener ignores repeat clicks that arrive before the previous one has
    // finished, so onClick is not run twice for a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.flQrcodeCreateFailedLay = Utils.findRequiredViewAsType(source, R.id.fl_qrcode_create_failed_lay, "field 'flQrcodeCreateFailedLay'", FrameLayout.class);
    target.tvUersMsg = Utils.findRequiredViewAsType(source, R.id.tv_uers_msg, "field 'tvUersMsg'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_5_minutes, "field 'tv5Minutes' and method 'onClick'");
    target.tv5Minutes = Utils.castView(view, R.id.tv_5_minutes, "field 'tv5Minutes'", TextView.class);
    tv5MinutesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // This view and the two above share onClick, so the activity must tell them apart by the
    // clicked view's id.
    view = Utils.findRequiredView(source, R.id.bt_share_album, "field 'btSaveAlbum' and method 'onClick'");
    target.btSaveAlbum = Utils.castView(view, R.id.bt_share_album, "field 'btSaveAlbum'", Button.class);
    btSaveAlbumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The four sharing-time views go to onViewClicked instead of onClick, again told apart by the
    // passed view.
    view = Utils.findRequiredView(source, R.id.tv_sharing_time_1, "field 'tvSharingTime1' and method 'onViewClicked'");
    target.tvSharingTime1 = Utils.castView(view, R.id.tv_sharing_time_1, "field 'tvSharingTime1'", TextView.class);
    tvSharingTime1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sharing_time_2, "field 'tvSharingTime2' and method 'onViewClicked'");
    target.tvSharingTime2 = Utils.castView(view, R.id.tv_sharing_time_2, "field 'tvSharingTime2'", TextView.class);
    tvSharingTime2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sharing_time_3, "field 'tvSharingTime3' and method 'onViewClicked'");
    target.tvSharingTime3 = Utils.castView(view, R.id.tv_sharing_time_3, "field 'tvSharingTime3'", TextView.class);
    tvSharingTime3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sharing_time_4, "field 'tvSharingTime4' and method 'onViewClicked'");
    target.tvSharingTime4 = Utils.castView(view, R.id.tv_sharing_time_4, "field 'tvSharingTime4'", TextView.class);
    tvSharingTime4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Has no listener, so no reference to it is kept here.
    target.tvValidPeriodView = Utils.findRequiredViewAsType(source, R.id.tv_valid_period_view, "field 'tvValidPeriodView'", TextView.class);
  }

  @Override
  public void unbind() {
    // The target is read and nulled before any other work, so a second unbind call hits the check
    // and throws.
    ShareQrCodeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the activity's fields drops its references to views of the layout being released.
    target.ivQrcodeImage = null;
    target.ivQrcodeCreateFailed = null;
    target.flQrcodeCreateFailedLay = null;
    target.tvUersMsg = null;
    target.tv5Minutes = null;
    target.btSaveAlbum = null;
    target.tvSharingTime1 = null;
    target.tvSharingTime2 = null;
    target.tvSharingTime3 = null;
    target.tvSharingTime4 = null;
    target.tvValidPeriodView = null;

    // Each anonymous listener captures the activity; removing it means these views no longer hold
    // a path back to it.
    qrcodeCreateFailedView.setOnClickListener(null);
    qrcodeCreateFailedView = null;
    tv5MinutesView.setOnClickListener(null);
    tv5MinutesView = null;
    btSaveAlbumView.setOnClickListener(null);
    btSaveAlbumView = null;
    tvSharingTime1View.setOnClickListener(null);
    tvSharingTime1View = null;
    tvSharingTime2View.setOnClickListener(null);
    tvSharingTime2View = null;
    tvSharingTime3View.setOnClickListener(null);
    tvSharingTime3View = null;
    tvSharingTime4View.setOnClickListener(null);
    tvSharingTime4View = null;
  }
}
