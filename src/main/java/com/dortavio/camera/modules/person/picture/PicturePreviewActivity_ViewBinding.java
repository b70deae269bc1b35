/*
 * Binds PicturePreviewActivity's title bar, back button, position label and share button by id.
 * Clicks on the back and share buttons are routed to the activity's onClick. unbind clears those
 * four fields and detaches both listeners.
 */
package com.dortavio.camera.modules.person.picture;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dortavio.camera.R;

public class PicturePreviewActivity_ViewBinding implements Unbinder {
    private PicturePreviewActivity target;

    private View picPreviewBackView;
    private View ivShareView;

    /**
     * Uses the window's decor view as the search root, so the lookups cover the whole activity
     * layout.
     */
    public PicturePreviewActivity_ViewBinding(PicturePreviewActivity source) {
        this(source, source.getWindow().getDecorView());
    }

    public PicturePreviewActivity_ViewBinding(final PicturePreviewActivity target, View source) {
        this.target = target;

        target.picPreviewTitleLay = Utils.findRequiredViewAsType(source, R.id.pic_preview_title_lay, "field 'picPreviewTitleLay'", RelativeLayout.class);

        View view;
        // The back button is both a field and a click target. It is found once as a plain View,
        // then converted with castView, which throws an exception naming the field if the view is
        // not an ImageView.
        view = Utils.findRequiredView(source, R.id.pic_preview_back, "field 'picPreviewBack' and method 'onClick'");
        target.picPreviewBack = Utils.castView(view, R.id.pic_preview_back, "field 'picPreviewBack'", ImageView.class);
        picPreviewBackView = view;
        // The listener is debounced so a fast double tap cannot deliver two clicks, such as two
        // finish or share calls in a row.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        target.currentPreviewAllPosition =  Utils.findRequiredViewAsType(source, R.id.current_preview_all_position, "field 'currentPreviewAllPosition'", TextView.class);

        view = Utils.findRequiredView(source, R.id.iv_share, "field 'ivShare' and method 'onClick'");
        target.ivShare =  Utils.castView(view, R.id.iv_share, "field 'ivShare'", ImageView.class);
        ivShareView = view;
        // Same debouncing for the share button, on top of the activity's own enableShow gate.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        PicturePreviewActivity target = this.target;
        // Throws on a second unbind. The target reference is cleared before the fields so the
        // check catches a repeat call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.picPreviewTitleLay = null;
        target.picPreviewBack = null;
        target.currentPreviewAllPosition = null;
        target.ivShare = null;

        picPreviewBackView.setOnClickListener(null);
        picPreviewBackView = null;
        ivShareView.setOnClickListener(null);
        ivShareView = null;

    }
}
