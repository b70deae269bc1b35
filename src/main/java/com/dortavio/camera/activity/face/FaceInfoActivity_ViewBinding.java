/*
 * Binds the seven layout views of FaceInfoActivity to its @BindView fields by id, and unbind
 * clears them once. Each lookup fails if the view is missing or has another type; the quoted field
 * name goes into that error.
 */
package com.dortavio.camera.activity.face;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prilalix.views.ClearEditText;
import com.prilalix.views.WaveSideView;
import com.dortavio.camera.R;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public class FaceInfoActivity_ViewBinding implements Unbinder {
    private FaceInfoActivity target;

    public FaceInfoActivity_ViewBinding(FaceInfoActivity target) {
        // Uses the window's decor view as root, so the activity's layout must already be set.
        this(target, target.getWindow().getDecorView());
    }

    public FaceInfoActivity_ViewBinding(FaceInfoActivity target, View source) {
        this.target = target;

        target.filterLay = Utils.findRequiredViewAsType(source, R.id.filter_lay, "field 'filterLay'", LinearLayout.class);
        target.mainFrameLay = Utils.findRequiredViewAsType(source, R.id.main_frame_lay, "field 'mainFrameLay'", FrameLayout.class);
        target.filterEdit = Utils.findRequiredViewAsType(source, R.id.filter_edit, "field 'filterEdit'", ClearEditText.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", SwipeRecyclerView.class);
        target.sideBar = Utils.findRequiredViewAsType(source, R.id.sideBar, "field 'sideBar'", WaveSideView.class);
        target.noFaceLay = Utils.findRequiredViewAsType(source, R.id.no_face_lay, "field 'noFaceLay'", TextView.class);
        target.refreshLay = Utils.findRequiredViewAsType(source, R.id.refreshLay, "field 'refreshLay'", SwipeRefreshLayout.class);
    }

    @Override
    public void unbind() {
        FaceInfoActivity target = this.target;
        // Unbinding is one-shot: target is cleared next, so a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulls every bound field so the activity stops referencing its views.
        target.filterLay = null;
        target.mainFrameLay = null;
        target.filterEdit = null;
        target.recyclerView = null;
        target.sideBar = null;
        target.noFaceLay = null;
        target.refreshLay = null;
    }
}
