/*
 * Exposes the children of the frg_album layout, one of which is wrapped in its own
 * PopPicSelectBinding. Views flow from inflate, or straight from a caller, into bind. bind looks
 * up six IDs in order and builds the nested binding from the pop_show_above view. It then either
 * returns all references in one instance or throws a NullPointerException naming the first missing
 * ID.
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
import androidx.viewbinding.ViewBinding;

import com.dortavio.camera.R;

public final class FrgAlbumBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView ivNoshare;

    @NonNull
    public final RelativeLayout localImageLay;

    @NonNull
    public final RecyclerView mpicList;

    @NonNull
    public final LinearLayout picListLay;

    /**
     * Holds the binding built by PopPicSelectBinding.bind from the pop_show_above view, not the
     * view itself.
     */
    @NonNull
    public final PopPicSelectBinding popShowAbove;

    @NonNull
    public final TextView toastMsg;

    private FrgAlbumBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivNoshare,
            @NonNull RelativeLayout localImageLay, @NonNull RecyclerView mpicList,
            @NonNull LinearLayout picListLay, @NonNull PopPicSelectBinding popShowAbove,
            @NonNull TextView toastMsg) {
        this.rootView = rootView;
        this.ivNoshare = ivNoshare;
        this.localImageLay = localImageLay;
        this.mpicList = mpicList;
        this.picListLay = picListLay;
        this.popShowAbove = popShowAbove;
        this.toastMsg = toastMsg;
    }

    @NonNull
    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FrgAlbumBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FrgAlbumBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false here regardless of attachToParent. The explicit addView below does
        // the attaching and needs a non-null parent.
        View root = inflater.inflate(R.layout.frg_album, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FrgAlbumBinding bind(@NonNull View rootView) {
        int id;
        // id tracks the current lookup so the error path can name whichever one broke out of this
        // block.
        missingId: {
            id = R.id.iv_noshare;
            ImageView ivNoshare = rootView.findViewById(id);
            if (ivNoshare == null) {
                break missingId;
            }

            id = R.id.local_image_lay;
            RelativeLayout localImageLay = rootView.findViewById(id);
            if (localImageLay == null) {
                break missingId;
            }

            id = R.id.mpic_list;
            RecyclerView mpicList = rootView.findViewById(id);
            if (mpicList == null) {
                break missingId;
            }

            id = R.id.pic_list_lay;
            LinearLayout picListLay = rootView.findViewById(id);
            if (picListLay == null) {
                break missingId;
            }

            id = R.id.pop_show_above;
            // Looked up as a plain View because it is passed on to PopPicSelectBinding.bind
            // instead of being stored.
            View popShowAbove = rootView.findViewById(id);
            if (popShowAbove == null) {
                break missingId;
            }
            // Runs before the toast_msg lookup, so this nested bind happens even when toast_msg
            // turns out to be absent.
            PopPicSelectBinding binding_popShowAbove = PopPicSelectBinding.bind(popShowAbove);

            id = R.id.toast_msg;
            TextView toastMsg = rootView.findViewById(id);
            if (toastMsg == null) {
                break missingId;
            }

            return new FrgAlbumBinding((RelativeLayout) rootView, ivNoshare, localImageLay,
                    mpicList, picListLay, binding_popShowAbove, toastMsg);
        }
        // For example, a missing mpic_list stops the block after ivNoshare and localImageLay are
        // found, and the message reports mpic_list's full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
