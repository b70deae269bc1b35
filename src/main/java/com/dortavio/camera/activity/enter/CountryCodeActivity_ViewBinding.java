/*
 * Wires the country-code screen's views into CountryCodeActivity fields and routes taps on the
 * back button to its onClick. The constructor looks up each view by id under the given root and
 * fails if one is missing. unbind later clears those fields, detaches the click listener, and may
 * run only once.
 */
package com.dortavio.camera.activity.enter;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prilalix.views.ClearEditText;
import com.prilalix.views.SideBar;
import com.dortavio.camera.R;

public class CountryCodeActivity_ViewBinding implements Unbinder {
  private CountryCodeActivity target;

  /**
   * Held only so unbind can remove the click listener from the back button after the target fields
   * are cleared.
   */
  private View btnBackCountryView;

  @UiThread
  public CountryCodeActivity_ViewBinding(CountryCodeActivity target) {
    // Uses the window's decor view as the root, so every id is searched across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CountryCodeActivity_ViewBinding(final CountryCodeActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_back_country, "field 'btnBackCountry' and method 'onClick'");
    target.btnBackCountry = Utils.castView(view, R.id.btn_back_country, "field 'btnBackCountry'", ImageView.class);
    btnBackCountryView = view;
    // The debouncing listener suppresses rapid repeated taps before forwarding to target.onClick,
    // which takes no view argument.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.rlTop = Utils.findRequiredViewAsType(source, R.id.rl_top, "field 'rlTop'", RelativeLayout.class);
    target.filterEdit = Utils.findRequiredViewAsType(source, R.id.filter_edit, "field 'filterEdit'", ClearEditText.class);
    target.countryLvcountry = Utils.findRequiredViewAsType(source, R.id.country_lvcountry, "field 'countryLvcountry'", ListView.class);
    target.dialog = Utils.findRequiredViewAsType(source, R.id.dialog, "field 'dialog'", TextView.class);
    target.sidrbar = Utils.findRequiredViewAsType(source, R.id.sidrbar, "field 'sidrbar'", SideBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CountryCodeActivity target = this.target;
    // A null target means unbind already ran, so a second call throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnBackCountry = null;
    target.rlTop = null;
    target.filterEdit = null;
    target.countryLvcountry = null;
    target.dialog = null;
    target.sidrbar = null;

    btnBackCountryView.setOnClickListener(null);
    btnBackCountryView = null;
  }
}
