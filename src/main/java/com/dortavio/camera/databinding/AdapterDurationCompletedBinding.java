/*
 * Binds a list row layout for a completed item: a cover image, two rounded containers and five
 * text views. inflate parses the layout and calls bind. bind checks each id in turn and throws at
 * the first one missing, naming that id. It reuses the root as the clickable container instead of
 * searching for it. A successful bind yields a holder in which every field is non-null and
 * llClickItemLay is the same object as getRoot.
 */
package com.dortavio.camera.databinding;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dortavio.camera.R;
import com.dortavio.camera.widget.rc.RCRelativeLayout;

/**
 * Fields are final and assigned once by the private constructor, which bind alone calls.
 */
@SuppressWarnings("unused")
public final class AdapterDurationCompletedBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final ImageView ivCover;
    /**
     * Holds the row's root itself, as bind assigns it without any lookup, so it is identical to
     * rootView.
     */
    @NonNull
    public final LinearLayout llClickItemLay;
    /**
     * Looked up by id and typed as RCRelativeLayout; bind requires that type for this view.
     */
    @NonNull
    public final RCRelativeLayout llItemLay;
    @NonNull
    public final RCRelativeLayout rcrCoverLay;
    @NonNull
    public final TextView tvDelete;
    @NonNull
    public final TextView tvRealTime;
    @NonNull
    public final TextView tvRecordName;
    @NonNull
    public final TextView tvStateType;
    @NonNull
    public final TextView tvTime;

    private AdapterDurationCompletedBinding(@NonNull LinearLayout rootView,
                                            @NonNull ImageView ivCover,
                                            @NonNull LinearLayout llClickItemLay,
                                            @NonNull RCRelativeLayout llItemLay,
                                            @NonNull RCRelativeLayout rcrCoverLay,
                                            @NonNull TextView tvDelete,
                                            @NonNull TextView tvRealTime,
                                            @NonNull TextView tvRecordName,
                                            @NonNull TextView tvStateType,
                                            @NonNull TextView tvTime) {
        this.rootView = rootView;
        this.ivCover = ivCover;
        this.llClickItemLay = llClickItemLay;
        this.llItemLay = llItemLay;
        this.rcrCoverLay = rcrCoverLay;
        this.tvDelete = tvDelete;
        this.tvRealTime = tvRealTime;
        this.tvRecordName = tvRecordName;
        this.tvStateType = tvStateType;
        this.tvTime = tvTime;
    }

    @Override
    @NonNull
    
    public LinearLayout getRoot() {
        return rootView;
    }
    
    @SuppressLint("NonConstantResourceId")
    @NonNull
    public static AdapterDurationCompletedBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }
    
    /**
     * Inflates the row and binds it. With attachToParent true, parent must not be null, because
     * addView is called on it.
     */
    @SuppressLint("NonConstantResourceId")
    @NonNull
    public static AdapterDurationCompletedBinding inflate(@NonNull LayoutInflater inflater,
                                                          @Nullable ViewGroup parent, boolean attachToParent) {
        // Parent is passed only to supply layout parameters. Attaching happens separately, so the
        // root is never added twice.
        View root = inflater.inflate(R.layout.adapter_duration_completed, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
    
    /**
     * Searches the children in a fixed order and returns a holder only if each one is found.
     */
    @SuppressLint("NonConstantResourceId")
    @NonNull
    public static AdapterDurationCompletedBinding bind(@NonNull View rootView) {
        
        // id stays in scope after the labelled block so the error path can report which lookup
        // failed. For example, if iv_cover and ll_item_lay exist but rcr_cover_lay does not, the
        // break leaves id equal to R.id.rcr_cover_lay.
        int id;
        missingId:
        {
            id = R.id.iv_cover;
            ImageView ivCover = rootView.findViewById(id);
            if (ivCover == null) {
                break missingId;
            }
            
            // No id is assigned here, so a failure can never be attributed to this entry; the cast
            // throws instead if the root is not a LinearLayout.
            LinearLayout llClickItemLay = (LinearLayout) rootView;
            
            id = R.id.ll_item_lay;
            RCRelativeLayout llItemLay = rootView.findViewById(id);
            if (llItemLay == null) {
                break missingId;
            }
            
            id = R.id.rcr_cover_lay;
            RCRelativeLayout rcrCoverLay = rootView.findViewById(id);
            if (rcrCoverLay == null) {
                break missingId;
            }
            
            id = R.id.tv_delete;
            TextView tvDelete = rootView.findViewById(id);
            if (tvDelete == null) {
                break missingId;
            }
            
            id = R.id.tv_real_time;
            TextView tvRealTime = rootView.findViewById(id);
            if (tvRealTime == null) {
                break missingId;
            }
            
            id = R.id.tv_record_name;
            TextView tvRecordName = rootView.findViewById(id);
            if (tvRecordName == null) {
                break missingId;
            }
            
            id = R.id.tv_state_type;
            TextView tvStateType = rootView.findViewById(id);
            if (tvStateType == null) {
                break missingId;
            }
            
            id = R.id.tv_time;
            TextView tvTime = rootView.findViewById(id);
            if (tvTime == null) {
                break missingId;
            }
            
            // Reached only after all eight lookups succeed.
            return new AdapterDurationCompletedBinding((LinearLayout) rootView, ivCover, llClickItemLay, llItemLay, rcrCoverLay, tvDelete, tvRealTime, tvRecordName, tvStateType, tvTime);
        }
        // Reached only by a break; the resource name of the failed id goes into the exception
        // text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
