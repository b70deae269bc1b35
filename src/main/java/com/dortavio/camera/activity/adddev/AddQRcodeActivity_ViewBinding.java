/*
 * Looks up nine views of AddQRcodeActivity by resource id, stores them in the activity's fields,
 * and sends clicks on four of them (scanBack, addManual, ivFlight and qrcodePhoto) to the
 * activity's single onViewClicked handler. That handler gets the clicked view and must tell the
 * four apart by its id. Each lookup throws if the id is missing from the layout or the view has
 * another type. unbind undoes the work once, and the four clickable views are kept here only so
 * their listeners can be removed then.
 */
package com.dortavio.camera.activity.adddev;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dortavio.camera.R;
import com.dortavio.camera.activity.adddev.scan.CusScanView;

public class AddQRcodeActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which doubles as the marker that the bindings are already cleared.
     */
    private AddQRcodeActivity target;
    /**
     * The clicked views are held only so that unbind can detach their listeners; the suffix is the
     * resource id value in hex.
     */
    private View view7f090947;
    private View view7f09009f;
    private View view7f0904b5;
    private View view7f090806;

    public AddQRcodeActivity_ViewBinding(AddQRcodeActivity target) {
        // Uses the window's decor view as the search root, so the activity's content must already
        // be set or every required lookup fails.
        this(target, target.getWindow().getDecorView());
    }

    public AddQRcodeActivity_ViewBinding(final AddQRcodeActivity target, View source) {
        this.target = target;

        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvScan = Utils.findRequiredViewAsType(source, R.id.tv_scan, "field 'tvScan'", TextView.class);
        target.tvExample = Utils.findRequiredViewAsType(source, R.id.tv_example, "field 'tvExample'", TextView.class);
        target.bottomMask = Utils.findRequiredViewAsType(source, R.id.bottom_mask, "field 'bottomMask'", LinearLayout.class);
        target.zxingview = Utils.findRequiredViewAsType(source, R.id.zxingview, "field 'zxingview'", CusScanView.class);
        View view;
        // Found as a plain View first and cast afterwards, because the same view is also stored
        // and given a listener; the message names both the field and the method so a failed lookup
        // says what needed it.
        view = Utils.findRequiredView(source, R.id.scan_back, "field 'scanBack' and method 'onViewClicked'");
        target.scanBack = Utils.castView(view, R.id.scan_back, "field 'scanBack'", Button.class);
        view7f090947 = view;
        // The debouncing listener drops a repeat click that arrives before the previous one has
        // been handled, so a double tap runs onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.add_Manual, "field 'addManual' and method 'onViewClicked'");
        target.addManual = Utils.castView(view, R.id.add_Manual, "field 'addManual'", TextView.class);
        view7f09009f = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_flight, "field 'ivFlight' and method 'onViewClicked'");
        target.ivFlight = Utils.castView(view, R.id.iv_flight, "field 'ivFlight'", TextView.class);
        view7f0904b5 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.qrcode_photo, "field 'qrcodePhoto' and method 'onViewClicked'");
        target.qrcodePhoto = Utils.castView(view, R.id.qrcode_photo, "field 'qrcodePhoto'", TextView.class);
        view7f090806 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        AddQRcodeActivity target = this.target;
        // A second unbind throws rather than passing silently, so each binding is released exactly
        // once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared before its fields so this binder no longer holds the activity.
        this.target = null;

        target.tvTitle = null;
        target.tvScan = null;
        target.tvExample = null;
        target.bottomMask = null;
        target.zxingview = null;
        target.scanBack = null;
        target.addManual = null;
        target.ivFlight = null;
        target.qrcodePhoto = null;

        // The anonymous listeners capture the activity, so detaching them stops the views from
        // keeping it alive after unbind.
        view7f090947.setOnClickListener(null);
        view7f090947 = null;
        view7f09009f.setOnClickListener(null);
        view7f09009f = null;
        view7f0904b5.setOnClickListener(null);
        view7f0904b5 = null;
        view7f090806.setOnClickListener(null);
        view7f090806 = null;
    }
}
