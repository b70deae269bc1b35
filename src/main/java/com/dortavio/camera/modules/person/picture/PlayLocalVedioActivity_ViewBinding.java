/*
 * Connects a PlayLocalVedioActivity to its views: the constructor finds the title bar and the
 * frame by id, stores them in the activity's fields, and routes back-button clicks to cancelBack
 * through a debouncing listener. unbind undoes this one time, and a second call throws
 * IllegalStateException.
 */
package com.dortavio.camera.modules.person.picture;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dortavio.camera.R;

public class PlayLocalVedioActivity_ViewBinding implements Unbinder {
    private PlayLocalVedioActivity target;

    private View view2131165622;

    public PlayLocalVedioActivity_ViewBinding(PlayLocalVedioActivity target) {
        // With no explicit root, the lookups search the window's decor view, so the activity's
        // content view must already be set or the required lookups throw.
        this(target, target.getWindow().getDecorView());
    }

    public PlayLocalVedioActivity_ViewBinding(final PlayLocalVedioActivity target, View source) {
        this.target = target;

        View view;
        target.title = Utils.findRequiredViewAsType(source, R.id.ic_video_title, "field 'title'", RelativeLayout.class);
        target.sfv_frame = Utils.findRequiredViewAsType(source, R.id.sfv_frame, "field 'sfv_frame'", FrameLayout.class);
        view = Utils.findRequiredView(source, R.id.pic_video_back, "method 'cancelBack'");
        view2131165622 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.cancelBack(p0);
            }
        });
    }

    @Override
    public void unbind() {
        PlayLocalVedioActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.title = null;
        target.sfv_frame = null;

        view2131165622.setOnClickListener(null);
        view2131165622 = null;
    }
}
