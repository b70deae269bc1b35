/*
 * Holds typed references to the views of the menu layout so callers reach them without repeated
 * lookups. Both inflate overloads inflate the layout and end in bind, and bind can also be called
 * on a view the caller already has. bind finds each required child by ID in a fixed order and
 * stops at the first one that is absent, throwing with that ID's resource name. On success every
 * looked-up field is non-null, and all fields are final, so a binding never changes after it is
 * built.
 */
package com.dortavio.camera.databinding;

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

public final class MenuBinding implements ViewBinding {

    /**
     * The same object as menuAll; it is kept under its own name so getRoot can return it as the
     * ViewBinding contract asks.
     */
    private final LinearLayout rootView;

    public final ImageView            cloudPay;
    public final ImageView            menuShareImage;
    public final TextView             tvShareFa;

    public final LinearLayout         delIt;
    public final ImageView            delete2;
    public final ImageView            delete;
    public final TextView             menuTextDel;

    public final ImageView            like;
    public final TextView             tvService;
    public final TextView             tvSet;
    public final TextView             tvRf;

    // The root layout itself
    public final LinearLayout         menuAll;
    public final LinearLayout         menuBing;
    public final LinearLayout         menuCover;
    public final LinearLayout         menuPay;
    public final LinearLayout         menuSet;
    public final LinearLayout         menuShare;

    /**
     * Only bind calls this. There are eight LinearLayout, five ImageView and five TextView
     * parameters, so swapping two of the same type at the call still compiles and silently wires
     * fields to the wrong views; keep bind's argument order matching this list.
     */
    private MenuBinding(LinearLayout rootView,
                        ImageView cloudPay,
                        ImageView menuShareImage,
                        TextView tvShareFa,
                        LinearLayout delIt,
                        ImageView delete2,
                        ImageView delete,
                        TextView menuTextDel,
                        ImageView like,
                        TextView tvService,
                        TextView tvSet,
                        TextView tvRf,
                        LinearLayout menuAll,
                        LinearLayout menuBing,
                        LinearLayout menuCover,
                        LinearLayout menuPay,
                        LinearLayout menuSet,
                        LinearLayout menuShare) {
        this.rootView = rootView;
        this.cloudPay       = cloudPay;
        this.menuShareImage = menuShareImage;
        this.tvShareFa      = tvShareFa;
        this.delIt          = delIt;
        this.delete2        = delete2;
        this.delete         = delete;
        this.menuTextDel    = menuTextDel;
        this.like           = like;
        this.tvService      = tvService;
        this.tvSet          = tvSet;
        this.tvRf           = tvRf;
        this.menuAll        = menuAll;
        this.menuBing       = menuBing;
        this.menuCover      = menuCover;
        this.menuPay        = menuPay;
        this.menuSet        = menuSet;
        this.menuShare      = menuShare;
    }

    @NonNull @Override
    public LinearLayout getRoot() { return rootView; }

    @NonNull
    public static MenuBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MenuBinding inflate(@NonNull LayoutInflater inflater,
                                      @Nullable ViewGroup parent,
                                      boolean attachToParent) {
        // Passing parent with attachToParent false lets the inflater build the root's layout
        // params from parent without adding it; the add happens next, only when asked. If
        // attachToParent is true, parent must be non-null because addView is called on it
        // directly.
        View root = inflater.inflate(R.layout.menu, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    @NonNull
    public static MenuBinding bind(@NonNull View rootView) {
        // id is assigned only on the paths that break out of the labeled block, so it is always
        // set when the code after the block runs.
        int id;
        // Each failed lookup breaks out at once, so if several views are missing only the first in
        // this order is reported: with both delete and like absent, the message names delete.
        // Assigning findViewById's result to a narrower type throws ClassCastException if the view
        // with that ID has another class.
        missingId: {
            ImageView cloudPay = rootView.findViewById(R.id.cloud_pay);
            if (cloudPay == null) {
                id = R.id.cloud_pay;
                break missingId;
            }
            LinearLayout delIt = rootView.findViewById(R.id.delIt);
            if (delIt == null) {
                id = R.id.delIt;
                break missingId;
            }
            ImageView delete = rootView.findViewById(R.id.delete);
            if (delete == null) {
                id = R.id.delete;
                break missingId;
            }
            ImageView delete2 = rootView.findViewById(R.id.delete2);
            if (delete2 == null) {
                id = R.id.delete2;
                break missingId;
            }
            ImageView like = rootView.findViewById(R.id.like);
            if (like == null) {
                id = R.id.like;
                break missingId;
            }
            // The root itself is used rather than looked up, so no null check is needed; the cast
            // throws ClassCastException if the inflated root is not a LinearLayout.
            LinearLayout menuAll = (LinearLayout) rootView;

            LinearLayout menuBing = rootView.findViewById(R.id.menu_bing);
            if (menuBing == null) {
                id = R.id.menu_bing;
                break missingId;
            }
            LinearLayout menuCover = rootView.findViewById(R.id.menu_cover);
            if (menuCover == null) {
                id = R.id.menu_cover;
                break missingId;
            }
            LinearLayout menuPay = rootView.findViewById(R.id.menu_pay);
            if (menuPay == null) {
                id = R.id.menu_pay;
                break missingId;
            }
            LinearLayout menuSet = rootView.findViewById(R.id.menu_set);
            if (menuSet == null) {
                id = R.id.menu_set;
                break missingId;
            }
            LinearLayout menuShare = rootView.findViewById(R.id.menu_share);
            if (menuShare == null) {
                id = R.id.menu_share;
                break missingId;
            }
            ImageView menuShareImage = rootView.findViewById(R.id.menu_share_image);
            if (menuShareImage == null) {
                id = R.id.menu_share_image;
                break missingId;
            }
            TextView menuTextDel = rootView.findViewById(R.id.menu_text_del);
            if (menuTextDel == null) {
                id = R.id.menu_text_del;
                break missingId;
            }
            TextView tvRf = rootView.findViewById(R.id.tv_rf);
            if (tvRf == null) {
                id = R.id.tv_rf;
                break missingId;
            }
            TextView tvService = rootView.findViewById(R.id.tv_service);
            if (tvService == null) {
                id = R.id.tv_service;
                break missingId;
            }
            TextView tvSet = rootView.findViewById(R.id.tv_set);
            if (tvSet == null) {
                id = R.id.tv_set;
                break missingId;
            }
            TextView tvShareFa = rootView.findViewById(R.id.tv_share_fa);
            if (tvShareFa == null) {
                id = R.id.tv_share_fa;
                break missingId;
            }

            // Arguments follow the constructor's parameter order, not the lookup order above; the
            // first argument and menuAll are the same object.
            return new MenuBinding(
                    (LinearLayout) rootView,
                    cloudPay, menuShareImage, tvShareFa,
                    delIt, delete2, delete, menuTextDel,
                    like, tvService,
                    tvSet, tvRf,
                    menuAll, menuBing, menuCover, menuPay, menuSet, menuShare
            );
        }
        // getResourceName turns the int ID into its package:type/entry text, so the exception
        // names the view by its layout ID instead of a bare number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
