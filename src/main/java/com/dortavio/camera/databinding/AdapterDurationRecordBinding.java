/*
 * Binds a list row layout for a recorded item: a cover image, two rounded containers and text
 * views for delete, edit, name, state and time. The inflate overloads parse the layout and pass
 * its root to bind. bind walks the required ids in order and throws on the first missing one,
 * naming it. It uses the root directly as the clickable container, so a successful holder has
 * llClickItemLay identical to getRoot.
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
 * Immutable; each field is set once by the private constructor, and only bind constructs
 * instances.
 */
@SuppressWarnings("unused")
public final class AdapterDurationRecordBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final ImageView ivCover;
    /**
     * Not searched for: bind stores the root here, so this field and rootView refer to the same
     * view.
     */
    @NonNull
    public final LinearLayout llClickItemLay;
    @NonNull
    public final RCRelativeLayout llItemLay;
    @NonNull
    public final RCRelativeLayout rcrCoverLay;
    @NonNull
    public final TextView tvDelete;
    @NonNull
    public final TextView tvEdit;
    @NonNull
    public final TextView tvRecordName;
    @NonNull
    public final TextView tvStateType;
    @NonNull
    public final TextView tvTime;

    private AdapterDurationRecordBinding(@NonNull LinearLayout rootView,
                                         @NonNull ImageView ivCover,
                                         @NonNull LinearLayout llClickItemLay,
                                         @NonNull RCRelativeLayout llItemLay,
                                         @NonNull RCRelativeLayout rcrCoverLay,
                                         @NonNull TextView tvDelete,
                                         @NonNull TextView tvEdit,
                                         @NonNull TextView tvRecordName,
                                         @NonNull TextView tvStateType,
                                         @NonNull TextView tvTime) {
        this.rootView = rootView;
        this.ivCover = ivCover;
        this.llClickItemLay = llClickItemLay;
        this.llItemLay = llItemLay;
        this.rcrCoverLay = rcrCoverLay;
        this.tvDelete = tvDelete;
        this.tvEdit = tvEdit;
        this.tvRecordName = tvRecordName;
        this.tvStateType = tvStateType;
        this.tvTime = tvTime;
    }

    @Override
    @NonNull
    
    public LinearLayout getRoot() {
        return rootView;
    }
    
    /**
     * Shorthand with no parent, so the root is created without container layout parameters and is
     * not attached.
     */
    @SuppressLint("NonConstantResourceId")
    @NonNull
    public static AdapterDurationRecordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }
    
    /**
     * Passing attachToParent true with a null parent throws when addView is called on it.
     */
    @SuppressLint("NonConstantResourceId")
    @NonNull
    public static AdapterDurationRecordBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.adapter_duration_record, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
    
    /**
     * Finds every required child or throws. A holder is returned only from inside the labelled
     * block after the last check.
     */
    @SuppressLint("NonConstantResourceId")
    @NonNull
    public static AdapterDurationRecordBinding bind(@NonNull View rootView) {
        
        // The last id tried is kept outside the block for the error message. For example, if
        // tv_edit is absent after the four earlier lookups succeed, id equals R.id.tv_edit at the
        // break.
        int id;
        missingId:
        {
            id = R.id.iv_cover;
            ImageView ivCover = rootView.findViewById(id);
            if (ivCover == null) {
                break missingId;
            }
            
            // The root is reused instead of looked up, so this entry has no null check; the cast
            // throws if the root is not a LinearLayout.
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
            
            id = R.id.tv_edit;
            TextView tvEdit = rootView.findViewById(id);
            if (tvEdit == null) {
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
            
            // Executes only when all eight findViewById calls returned non-null views.
            return new AdapterDurationRecordBinding((LinearLayout) rootView, ivCover, llClickItemLay, llItemLay,
                    rcrCoverLay, tvDelete, tvEdit, tvRecordName, tvStateType, tvTime);
        }
        // The failed id is mapped to its resource name so the exception says which view is
        // missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
