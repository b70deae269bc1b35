/*
 * Binds the fragment_face layout, rooted at a RelativeLayout, to fourteen final view references.
 * The inflate methods inflate the layout, attach it to a parent on request, and hand the root to
 * bind. bind checks thirteen IDs in order and reports the first missing one by name. floatLay is
 * not searched for: it is the root view itself, so floatLay and getRoot return the same object.
 */
package com.dortavio.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.dortavio.camera.R;

public final class FragmentFaceBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final RelativeLayout addBankLay;

    @NonNull
    public final TextView addBankText;

    @NonNull
    public final Button addGroupBtn;

    @NonNull
    public final LinearLayout addGroupLay;

    @NonNull
    public final TextView errMsg;

    @NonNull
    public final XRecyclerView faceListView;

    @NonNull
    public final RelativeLayout faceListViewLay;

    @NonNull
    public final RelativeLayout faceNodataLay;

    @NonNull
    public final TextView faceTitle;

    @NonNull
    public final RelativeLayout faceTop;

    /**
     * Same object as rootView; bind casts the root into it instead of looking it up.
     */
    @NonNull
    public final RelativeLayout floatLay;

    @NonNull
    public final ImageView ivNoshare;

    @NonNull
    public final LinearLayout noDataMsgLay;

    @NonNull
    public final TextView refreshMsg;

    /**
     * Receives rootView and floatLay as one and the same view; no checks happen here.
     */
    private FragmentFaceBinding(@NonNull RelativeLayout rootView,
            @NonNull RelativeLayout addBankLay, @NonNull TextView addBankText,
            @NonNull Button addGroupBtn, @NonNull LinearLayout addGroupLay,
            @NonNull TextView errMsg, @NonNull XRecyclerView faceListView,
            @NonNull RelativeLayout faceListViewLay, @NonNull RelativeLayout faceNodataLay,
            @NonNull TextView faceTitle, @NonNull RelativeLayout faceTop,
            @NonNull RelativeLayout floatLay, @NonNull ImageView ivNoshare,
            @NonNull LinearLayout noDataMsgLay, @NonNull TextView refreshMsg) {
        this.rootView = rootView;
        this.addBankLay = addBankLay;
        this.addBankText = addBankText;
        this.addGroupBtn = addGroupBtn;
        this.addGroupLay = addGroupLay;
        this.errMsg = errMsg;
        this.faceListView = faceListView;
        this.faceListViewLay = faceListViewLay;
        this.faceNodataLay = faceNodataLay;
        this.faceTitle = faceTitle;
        this.faceTop = faceTop;
        this.floatLay = floatLay;
        this.ivNoshare = ivNoshare;
        this.noDataMsgLay = noDataMsgLay;
        this.refreshMsg = refreshMsg;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentFaceBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent and no attaching; the caller must place getRoot into a view
        // tree.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentFaceBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout parameters here; attaching is done separately, so the
        // inflated root, not the parent, is what bind receives.
        View root = inflater.inflate(R.layout.fragment_face, parent, false);
        // parent must be non-null when attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentFaceBinding bind(@NonNull View rootView) {
        int id;
        // Breaks out on the first null, leaving id at the failed lookup; reaching the return means
        // all thirteen lookups succeeded.
        missingId: {
            id = R.id.add_bank_lay;
            RelativeLayout addBankLay = rootView.findViewById(id);
            if (addBankLay == null) {
                break missingId;
            }

            // IDs here mix underscores and camel case (add_bankText, face_listView), and each R.id
            // name must match the android:id in the layout exactly.
            id = R.id.add_bankText;
            TextView addBankText = rootView.findViewById(id);
            if (addBankText == null) {
                break missingId;
            }

            id = R.id.add_group_btn;
            Button addGroupBtn = rootView.findViewById(id);
            if (addGroupBtn == null) {
                break missingId;
            }

            id = R.id.add_group_lay;
            LinearLayout addGroupLay = rootView.findViewById(id);
            if (addGroupLay == null) {
                break missingId;
            }

            // err_msg and iv_noshare are also looked up by the event binding; sharing IDs across
            // layouts works because findViewById searches only within this root.
            id = R.id.err_msg;
            TextView errMsg = rootView.findViewById(id);
            if (errMsg == null) {
                break missingId;
            }

            id = R.id.face_listView;
            XRecyclerView faceListView = rootView.findViewById(id);
            if (faceListView == null) {
                break missingId;
            }

            id = R.id.face_listView_lay;
            RelativeLayout faceListViewLay = rootView.findViewById(id);
            if (faceListViewLay == null) {
                break missingId;
            }

            id = R.id.face_nodata_lay;
            RelativeLayout faceNodataLay = rootView.findViewById(id);
            if (faceNodataLay == null) {
                break missingId;
            }

            id = R.id.face_title;
            TextView faceTitle = rootView.findViewById(id);
            if (faceTitle == null) {
                break missingId;
            }

            id = R.id.face_top;
            RelativeLayout faceTop = rootView.findViewById(id);
            if (faceTop == null) {
                break missingId;
            }

            // A cast with no null check. It runs before iv_noshare, no_data_msg_lay and
            // refresh_msg are searched, so a non-RelativeLayout root fails here before those IDs
            // could be reported.
            RelativeLayout floatLay = (RelativeLayout) rootView;

            id = R.id.iv_noshare;
            ImageView ivNoshare = rootView.findViewById(id);
            if (ivNoshare == null) {
                break missingId;
            }

            id = R.id.no_data_msg_lay;
            LinearLayout noDataMsgLay = rootView.findViewById(id);
            if (noDataMsgLay == null) {
                break missingId;
            }

            id = R.id.refresh_msg;
            TextView refreshMsg = rootView.findViewById(id);
            if (refreshMsg == null) {
                break missingId;
            }

            // The same root is passed twice, once as rootView and once as floatLay.
            return new FragmentFaceBinding((RelativeLayout) rootView, addBankLay, addBankText,
                    addGroupBtn, addGroupLay, errMsg, faceListView, faceListViewLay, faceNodataLay,
                    faceTitle, faceTop, floatLay, ivNoshare, noDataMsgLay, refreshMsg);
        }
        // Example: if all views up to face_top are found but iv_noshare is missing, id equals
        // R.id.iv_noshare and the message names that resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
