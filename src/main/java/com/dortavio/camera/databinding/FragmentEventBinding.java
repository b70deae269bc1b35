/*
 * Binds the fragment_event layout, rooted at a LinearLayout, to final view references, one of them
 * an XRecyclerView. inflate builds the view tree, optionally adds it to a parent, and delegates to
 * bind. bind searches for nine required children in a fixed order and either constructs the
 * binding or throws, naming the first absent ID. Once construction succeeds, every public field
 * holds a found view.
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
import androidx.viewbinding.ViewBinding;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.dortavio.camera.R;

public final class FragmentEventBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView enevtDivice;

    @NonNull
    public final TextView errMsg;

    @NonNull
    public final XRecyclerView eventListView;

    @NonNull
    public final RelativeLayout eventListViewLay;

    @NonNull
    public final RelativeLayout eventNodataLay;

    @NonNull
    public final ImageView eventSearch;

    @NonNull
    public final TextView eventTitle;

    @NonNull
    public final RelativeLayout eventTop;

    @NonNull
    public final ImageView ivNoshare;

    /**
     * Called only from bind, after every argument has been checked for null.
     */
    private FragmentEventBinding(@NonNull LinearLayout rootView, @NonNull TextView enevtDivice,
            @NonNull TextView errMsg, @NonNull XRecyclerView eventListView,
            @NonNull RelativeLayout eventListViewLay, @NonNull RelativeLayout eventNodataLay,
            @NonNull ImageView eventSearch, @NonNull TextView eventTitle,
            @NonNull RelativeLayout eventTop, @NonNull ImageView ivNoshare) {
        this.rootView = rootView;
        this.enevtDivice = enevtDivice;
        this.errMsg = errMsg;
        this.eventListView = eventListView;
        this.eventListViewLay = eventListViewLay;
        this.eventNodataLay = eventNodataLay;
        this.eventSearch = eventSearch;
        this.eventTitle = eventTitle;
        this.eventTop = eventTop;
        this.ivNoshare = ivNoshare;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentEventBinding inflate(@NonNull LayoutInflater inflater) {
        // Equivalent to passing no parent and no attaching, so layout_ attributes on the root
        // element are not applied to any container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentEventBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attach false lets the inflater create layout parameters for the root
        // without adding it; the explicit addView below then does the attaching.
        View root = inflater.inflate(R.layout.fragment_event, parent, false);
        // parent must be non-null on this branch.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentEventBinding bind(@NonNull View rootView) {
        int id;
        // A null from any lookup breaks out here, skipping the constructor and falling through to
        // the exception, with id carrying the ID that failed.
        missingId: {
            id = R.id.enevt_divice;
            TextView enevtDivice = rootView.findViewById(id);
            if (enevtDivice == null) {
                break missingId;
            }

            id = R.id.err_msg;
            TextView errMsg = rootView.findViewById(id);
            if (errMsg == null) {
                break missingId;
            }

            // The result type is inferred from the declared variable, so the view with this ID
            // must really be an XRecyclerView, or the assignment throws ClassCastException instead
            // of the missing-ID error.
            id = R.id.event_listView;
            XRecyclerView eventListView = rootView.findViewById(id);
            if (eventListView == null) {
                break missingId;
            }

            id = R.id.event_listView_lay;
            RelativeLayout eventListViewLay = rootView.findViewById(id);
            if (eventListViewLay == null) {
                break missingId;
            }

            id = R.id.event_nodata_lay;
            RelativeLayout eventNodataLay = rootView.findViewById(id);
            if (eventNodataLay == null) {
                break missingId;
            }

            id = R.id.event_search;
            ImageView eventSearch = rootView.findViewById(id);
            if (eventSearch == null) {
                break missingId;
            }

            id = R.id.event_title;
            TextView eventTitle = rootView.findViewById(id);
            if (eventTitle == null) {
                break missingId;
            }

            id = R.id.event_top;
            RelativeLayout eventTop = rootView.findViewById(id);
            if (eventTop == null) {
                break missingId;
            }

            id = R.id.iv_noshare;
            ImageView ivNoshare = rootView.findViewById(id);
            if (ivNoshare == null) {
                break missingId;
            }

            // The root is cast rather than searched, so the top element of fragment_event must be
            // a LinearLayout.
            return new FragmentEventBinding((LinearLayout) rootView, enevtDivice, errMsg,
                    eventListView, eventListViewLay, eventNodataLay, eventSearch, eventTitle,
                    eventTop, ivNoshare);
        }
        // Example: if every view except iv_noshare is present, all eight earlier checks pass, id
        // ends as R.id.iv_noshare, and the message names that resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
