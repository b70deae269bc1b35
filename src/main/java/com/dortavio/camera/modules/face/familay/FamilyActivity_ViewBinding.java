/*
 * Binds the activity's annotated fields to views in its layout and sends clicks on four views to
 * the activity's onClick. The constructor looks up each view by id and stores it in the target's
 * field. It also keeps the four clickable views so unbind can detach their listeners. unbind
 * clears the target's fields and those listeners, and a second call throws.
 */
package com.dortavio.camera.modules.face.familay;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dortavio.camera.R;

/**
 * The four View fields exist only so unbind can detach the click listeners set in the constructor.
 */
public class FamilyActivity_ViewBinding implements Unbinder {
    private FamilyActivity target;

    private View refreshMsgView;
    private View addFamilyBtnView;
    private View isOkBtnView;
    private View faceReloadView;

    public FamilyActivity_ViewBinding(FamilyActivity target) {
        // Uses the window's decor view as the search root, so the activity's content must already
        // be set when this runs.
        this(target, target.getWindow().getDecorView());
    }

    public FamilyActivity_ViewBinding(final FamilyActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view has another type; the
        // quoted name appears in that error message.
        target.faceListView = Utils.findRequiredViewAsType(source, R.id.face_listView, "field 'faceListView'", RecyclerView.class);
        target.faceListViewLay = Utils.findRequiredViewAsType(source, R.id.face_listView_lay, "field 'faceListViewLay'", RelativeLayout.class);
        target.errMsg = Utils.findRequiredViewAsType(source, R.id.err_msg, "field 'errMsg'", TextView.class);
        View view;
        // Lookup and cast are split so the same view object can be cast into the field and also
        // get a click listener.
        view = Utils.findRequiredView(source, R.id.refresh_msg, "field 'refreshMsg' and method 'onClick'");
        target.refreshMsg = Utils.castView(view, R.id.refresh_msg, "field 'refreshMsg'", TextView.class);
        refreshMsgView = view;
        // DebouncingOnClickListener guards against a rapid double tap calling onClick twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.add_family_btn, "field 'addFamilyBtn' and method 'onClick'");
        target.addFamilyBtn = Utils.castView(view, R.id.add_family_btn, "field 'addFamilyBtn'", Button.class);
        addFamilyBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.addFamilyTipInfo = Utils.findRequiredViewAsType(source, R.id.add_family_tip_info, "field 'addFamilyTipInfo'", TextView.class);
        target.noFaceBankLay = Utils.findRequiredViewAsType(source, R.id.no_face_bank_lay, "field 'noFaceBankLay'", RelativeLayout.class);
        target.addFamilyBtnLay = Utils.findRequiredViewAsType(source, R.id.add_family_btn_lay, "field 'addFamilyBtnLay'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.is_ok_btn, "field 'isOkBtn' and method 'onClick'");
        target.isOkBtn = Utils.castView(view, R.id.is_ok_btn, "field 'isOkBtn'", Button.class);
        isOkBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.face_reload, "field 'faceReload' and method 'onClick'");
        target.faceReload = Utils.castView(view, R.id.face_reload, "field 'faceReload'", Button.class);
        faceReloadView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.faceNetpoor = Utils.findRequiredViewAsType(source, R.id.face_netpoor, "field 'faceNetpoor'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        FamilyActivity target = this.target;
        // A second unbind fails here, because the first call cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.faceListView = null;
        target.faceListViewLay = null;
        target.errMsg = null;
        target.refreshMsg = null;
        target.addFamilyBtn = null;
        target.addFamilyTipInfo = null;
        target.noFaceBankLay = null;
        target.addFamilyBtnLay = null;
        target.isOkBtn = null;
        target.faceReload = null;
        target.faceNetpoor = null;

        // Detaching the listeners drops the views' references to the anonymous listeners, which
        // hold the activity.
        refreshMsgView.setOnClickListener(null);
        refreshMsgView = null;
        addFamilyBtnView.setOnClickListener(null);
        addFamilyBtnView = null;
        isOkBtnView.setOnClickListener(null);
        isOkBtnView = null;
        faceReloadView.setOnClickListener(null);
        faceReloadView = null;
    }
}
