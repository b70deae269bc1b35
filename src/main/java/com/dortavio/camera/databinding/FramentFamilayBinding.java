/*
 * Collects the nine required children of the frament_familay layout, whose root is a
 * RelativeLayout. Callers reach bind either directly or through inflate. bind looks up each child
 * by ID in a fixed order and builds the binding only when all nine are present; otherwise it
 * throws a NullPointerException naming the first ID it could not find. The fields are final and
 * keep the same view references for the binding's lifetime.
 */
package com.dortavio.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.dortavio.camera.R;
import com.wang.avi.AVLoadingIndicatorView;

public final class FramentFamilayBinding implements ViewBinding {
    /**
     * Returned by getRoot; every other field was found by searching this view's tree.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Typed as the AVLoadingIndicatorView library class. If av_load is some other view type, the
     * assignment in bind fails with a ClassCastException, not the missing-ID error.
     */
    @NonNull
    public final AVLoadingIndicatorView avLoad;

    @NonNull
    public final ImageView ivEnjiyClose;

    @NonNull
    public final LinearLayout llFaceLay;

    @NonNull
    public final RecyclerView recycler;

    @NonNull
    public final SwipeRefreshLayout refreshLay;

    @NonNull
    public final RelativeLayout rlEnjiyLay;

    @NonNull
    public final RelativeLayout rlNoSuppertFace;

    @NonNull
    public final TextView tvFamilyNum;

    @NonNull
    public final TextView tvWhatSuupert;

    private FramentFamilayBinding(@NonNull RelativeLayout rootView,
            @NonNull AVLoadingIndicatorView avLoad, @NonNull ImageView ivEnjiyClose,
            @NonNull LinearLayout llFaceLay, @NonNull RecyclerView recycler,
            @NonNull SwipeRefreshLayout refreshLay, @NonNull RelativeLayout rlEnjiyLay,
            @NonNull RelativeLayout rlNoSuppertFace, @NonNull TextView tvFamilyNum,
            @NonNull TextView tvWhatSuupert) {
        this.rootView = rootView;
        this.avLoad = avLoad;
        this.ivEnjiyClose = ivEnjiyClose;
        this.llFaceLay = llFaceLay;
        this.recycler = recycler;
        this.refreshLay = refreshLay;
        this.rlEnjiyLay = rlEnjiyLay;
        this.rlNoSuppertFace = rlNoSuppertFace;
        this.tvFamilyNum = tvFamilyNum;
        this.tvWhatSuupert = tvWhatSuupert;
    }

    @NonNull
    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FramentFamilayBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FramentFamilayBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only for layout parameters. Attaching is left to the check below,
        // which requires a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.frament_familay, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FramentFamilayBinding bind(@NonNull View rootView) {
        int id;
        // id is reassigned before every lookup so it always names the view being searched for. A
        // break therefore carries exactly the ID that returned null.
        missingId: {
            id = R.id.av_load;
            AVLoadingIndicatorView avLoad = rootView.findViewById(id);
            if (avLoad == null) {
                break missingId;
            }

            id = R.id.iv_enjiy_close;
            ImageView ivEnjiyClose = rootView.findViewById(id);
            if (ivEnjiyClose == null) {
                break missingId;
            }

            id = R.id.ll_face_lay;
            LinearLayout llFaceLay = rootView.findViewById(id);
            if (llFaceLay == null) {
                break missingId;
            }

            id = R.id.recycler;
            RecyclerView recycler = rootView.findViewById(id);
            if (recycler == null) {
                break missingId;
            }

            // This ID is camel-case refreshLay, unlike the snake-case IDs around it.
            id = R.id.refreshLay;
            SwipeRefreshLayout refreshLay = rootView.findViewById(id);
            if (refreshLay == null) {
                break missingId;
            }

            id = R.id.rl_enjiy_lay;
            RelativeLayout rlEnjiyLay = rootView.findViewById(id);
            if (rlEnjiyLay == null) {
                break missingId;
            }

            id = R.id.rl_no_suppert_face;
            RelativeLayout rlNoSuppertFace = rootView.findViewById(id);
            if (rlNoSuppertFace == null) {
                break missingId;
            }

            id = R.id.tv_family_num;
            TextView tvFamilyNum = rootView.findViewById(id);
            if (tvFamilyNum == null) {
                break missingId;
            }

            id = R.id.tv_what_suupert;
            TextView tvWhatSuupert = rootView.findViewById(id);
            if (tvWhatSuupert == null) {
                break missingId;
            }

            // Reached only when all nine lookups succeed. The root is cast to RelativeLayout, so a
            // different root type throws ClassCastException.
            return new FramentFamilayBinding((RelativeLayout) rootView, avLoad, ivEnjiyClose,
                    llFaceLay, recycler, refreshLay, rlEnjiyLay, rlNoSuppertFace, tvFamilyNum,
                    tvWhatSuupert);
        }
        // If, say, refreshLay and recycler are both absent, recycler is checked first, so the
        // message names only its resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
