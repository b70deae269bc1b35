/*
 * Binds a list row layout for a label entry: an add icon, two containers and three text views. The
 * inflate overloads parse the layout and pass its root to bind. bind looks up all six children by
 * id in order, and the first missing one raises an exception that names it. Unlike a reused root,
 * every child here is found by search, so all six must exist as descendants of the root.
 */
package com.dortavio.camera.databinding;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dortavio.camera.R;

/**
 * Immutable holder; all fields are set once by the private constructor, and bind is its only
 * caller.
 */
@SuppressWarnings("unused")
public final class AdapterHomeLableBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final ImageView ivAddLable;
    @NonNull
    public final LinearLayout llRightItemLay;
    @NonNull
    public final RelativeLayout rlActionLay;
    @NonNull
    public final TextView tvDelete;
    @NonNull
    public final TextView tvDevSize;
    @NonNull
    public final TextView tvLableName;

    /**
     * Takes the root and six children in the order bind finds them; nothing here checks for null,
     * so bind's checks are what keep each field non-null.
     */
    private AdapterHomeLableBinding(@NonNull LinearLayout rootView,
                                    @NonNull ImageView ivAddLable,
                                    @NonNull LinearLayout llRightItemLay,
                                    @NonNull RelativeLayout rlActionLay,
                                    @NonNull TextView tvDelete,
                                    @NonNull TextView tvDevSize,
                                    @NonNull TextView tvLableName) {
        this.rootView = rootView;
        this.ivAddLable = ivAddLable;
        this.llRightItemLay = llRightItemLay;
        this.rlActionLay = rlActionLay;
        this.tvDelete = tvDelete;
        this.tvDevSize = tvDevSize;
        this.tvLableName = tvLableName;
    }

    @Override
    @NonNull
    
    public LinearLayout getRoot() {
        return rootView;
    }
    
    @SuppressLint("NonConstantResourceId")
    @NonNull
    public static AdapterHomeLableBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }
    
    /**
     * Adds the inflated root to parent only when attachToParent is true, so that case requires a
     * non-null parent.
     */
    @SuppressLint("NonConstantResourceId")
    @NonNull
    public static AdapterHomeLableBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup parent, boolean attachToParent) {
        // Parent is passed to derive layout parameters while attaching stays under the flag below.
        View root = inflater.inflate(R.layout.adapter_home_lable, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
    
    /**
     * Returns a holder only when every required child is found; otherwise it throws with the
     * missing id's name.
     */
    @SuppressLint("NonConstantResourceId")
    @NonNull
    public static AdapterHomeLableBinding bind(@NonNull View rootView) {
        
        // id remains readable after the labelled block so the message reflects the failed lookup.
        // For example, if the first two views exist but rl_action_lay does not, id equals
        // R.id.rl_action_lay at the break.
        int id;
        missingId:
        {
            id = R.id.iv_add_lable;
            ImageView ivAddLable = rootView.findViewById(id);
            if (ivAddLable == null) {
                break missingId;
            }
            
            id = R.id.ll_right_item_lay;
            LinearLayout llRightItemLay = rootView.findViewById(id);
            if (llRightItemLay == null) {
                break missingId;
            }
            
            id = R.id.rl_action_lay;
            RelativeLayout rlActionLay = rootView.findViewById(id);
            if (rlActionLay == null) {
                break missingId;
            }
            
            id = R.id.tv_delete;
            TextView tvDelete = rootView.findViewById(id);
            if (tvDelete == null) {
                break missingId;
            }
            
            id = R.id.tv_dev_size;
            TextView tvDevSize = rootView.findViewById(id);
            if (tvDevSize == null) {
                break missingId;
            }
            
            id = R.id.tv_lable_name;
            TextView tvLableName = rootView.findViewById(id);
            if (tvLableName == null) {
                break missingId;
            }
            
            // Reached only when all six lookups succeed. The root cast throws if the layout's top
            // view is not a LinearLayout.
            return new AdapterHomeLableBinding((LinearLayout) rootView, ivAddLable, llRightItemLay,
                    rlActionLay, tvDelete, tvDevSize, tvLableName);
        }
        // Reached only via a break; resolves the stored id to its resource name for the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
