/*
 * Gives typed, non-null access to the views of the activity_time_video layout: a RelativeLayout
 * root holding buttons, image views, text views, filter and selection layouts, a RecyclerView and
 * a SwipeRefreshLayout. Both inflate overloads end in bind, which looks up each of the twenty-one
 * required ids under the root and passes the found views to the private constructor. An instance
 * therefore exists only after every lookup has succeeded. If any lookup returns null, bind throws
 * a NullPointerException naming that resource instead of returning a partial binding. Callers use
 * getRoot for the content view and the public fields for the individual widgets.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.dortavio.camera.R;

@SuppressWarnings("all")
public final class ActivityTimeVideoBinding implements ViewBinding {
    /**
     * The inflated layout itself, kept private and reachable only through getRoot.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Each public field is assigned once in the constructor from a lookup that bind has already
     * checked against null, so callers can use these views without null checks for the life of the
     * binding.
     */
    @NonNull
    public final Button btReload;

    @NonNull
    public final Button btReloadRefresh;

    @NonNull
    public final LinearLayout filterLay;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final ImageView ivEditView;

    @NonNull
    public final LinearLayout llLoadmoreLay;

    @NonNull
    public final LinearLayout llSelectLay;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final SwipeRefreshLayout refreshLay;

    @NonNull
    public final RelativeLayout rlFilterDevLay;

    @NonNull
    public final RelativeLayout rlFilterTimeLay;

    @NonNull
    public final RelativeLayout rlNetErrLay;

    @NonNull
    public final RelativeLayout rlNullDevLay;

    @NonNull
    public final RelativeLayout rlTitleLay;

    @NonNull
    public final TextView tvCancelView;

    @NonNull
    public final TextView tvDevs;

    @NonNull
    public final TextView tvNullDev;

    @NonNull
    public final TextView tvSelectAll;

    @NonNull
    public final TextView tvSelectCurrent;

    @NonNull
    public final TextView tvTimes;

    @NonNull
    public final TextView tvTitle;

    /**
     * Private so that bind is the only way to build an instance; it stores the references as given
     * and relies on bind to pass only non-null views, in the order of its parameters.
     */
    private ActivityTimeVideoBinding(@NonNull RelativeLayout rootView, @NonNull Button btReload,
            @NonNull Button btReloadRefresh, @NonNull LinearLayout filterLay,
            @NonNull ImageView ivBack, @NonNull ImageView ivEditView,
            @NonNull LinearLayout llLoadmoreLay, @NonNull LinearLayout llSelectLay,
            @NonNull RecyclerView recyclerView, @NonNull SwipeRefreshLayout refreshLay,
            @NonNull RelativeLayout rlFilterDevLay, @NonNull RelativeLayout rlFilterTimeLay,
            @NonNull RelativeLayout rlNetErrLay, @NonNull RelativeLayout rlNullDevLay,
            @NonNull RelativeLayout rlTitleLay, @NonNull TextView tvCancelView,
            @NonNull TextView tvDevs, @NonNull TextView tvNullDev, @NonNull TextView tvSelectAll,
            @NonNull TextView tvSelectCurrent, @NonNull TextView tvTimes,
            @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.btReload = btReload;
        this.btReloadRefresh = btReloadRefresh;
        this.filterLay = filterLay;
        this.ivBack = ivBack;
        this.ivEditView = ivEditView;
        this.llLoadmoreLay = llLoadmoreLay;
        this.llSelectLay = llSelectLay;
        this.recyclerView = recyclerView;
        this.refreshLay = refreshLay;
        this.rlFilterDevLay = rlFilterDevLay;
        this.rlFilterTimeLay = rlFilterTimeLay;
        this.rlNetErrLay = rlNetErrLay;
        this.rlNullDevLay = rlNullDevLay;
        this.rlTitleLay = rlTitleLay;
        this.tvCancelView = tvCancelView;
        this.tvDevs = tvDevs;
        this.tvNullDev = tvNullDev;
        this.tvSelectAll = tvSelectAll;
        this.tvSelectCurrent = tvSelectCurrent;
        this.tvTimes = tvTimes;
        this.tvTitle = tvTitle;
    }

    /**
     * Returns the same RelativeLayout that bind received; the narrower return type than
     * ViewBinding's View lets callers use it as a RelativeLayout without a cast.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * With no parent there are no container layout params to apply and nothing to attach the root
     * to.
     */
    @NonNull
    public static ActivityTimeVideoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent only shapes the root's layout params during inflation; attaching is done
     * separately below. Passing true for attachToParent requires a non-null parent, because
     * addView is then called on it.
     */
    @NonNull
    public static ActivityTimeVideoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so that inflate returns the layout's own root rather than the
        // parent, which is the view bind must receive.
        View root = inflater.inflate(R.layout.activity_time_video, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Checks the required views in the fixed order below; findViewById searches rootView and all
     * of its descendants for each id.
     */
    @NonNull
    public static ActivityTimeVideoBinding bind(@NonNull View rootView) {
        // id keeps the first required view that could not be found
        int id;
        // A failed lookup breaks out of this block and skips the return, so the code after the
        // block runs only when a view is missing. For example, if both rl_net_err_lay and tv_title
        // are absent, the checks stop at rl_net_err_lay and only that id is reported.
        missingId: {
            id = R.id.bt_reload;
            // If a view with this id exists but is not a Button, the cast throws
            // ClassCastException rather than the missing-view error; the same holds for every
            // typed lookup below.
            Button btReload = (Button) rootView.findViewById(id);
            if (btReload == null) {
                break missingId;
            }

            id = R.id.bt_reload_refresh;
            Button btReloadRefresh = (Button) rootView.findViewById(id);
            if (btReloadRefresh == null) {
                break missingId;
            }

            id = R.id.filter_lay;
            LinearLayout filterLay = (LinearLayout) rootView.findViewById(id);
            if (filterLay == null) {
                break missingId;
            }

            id = R.id.iv_back;
            ImageView ivBack = (ImageView) rootView.findViewById(id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.iv_edit_view;
            ImageView ivEditView = (ImageView) rootView.findViewById(id);
            if (ivEditView == null) {
                break missingId;
            }

            id = R.id.ll_loadmore_lay;
            LinearLayout llLoadmoreLay = (LinearLayout) rootView.findViewById(id);
            if (llLoadmoreLay == null) {
                break missingId;
            }

            id = R.id.ll_select_lay;
            LinearLayout llSelectLay = (LinearLayout) rootView.findViewById(id);
            if (llSelectLay == null) {
                break missingId;
            }

            id = R.id.recyclerView;
            RecyclerView recyclerView = (RecyclerView) rootView.findViewById(id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.refreshLay;
            SwipeRefreshLayout refreshLay = (SwipeRefreshLayout) rootView.findViewById(id);
            if (refreshLay == null) {
                break missingId;
            }

            id = R.id.rl_filter_dev_lay;
            RelativeLayout rlFilterDevLay = (RelativeLayout) rootView.findViewById(id);
            if (rlFilterDevLay == null) {
                break missingId;
            }

            id = R.id.rl_filter_time_lay;
            RelativeLayout rlFilterTimeLay = (RelativeLayout) rootView.findViewById(id);
            if (rlFilterTimeLay == null) {
                break missingId;
            }

            id = R.id.rl_net_err_lay;
            RelativeLayout rlNetErrLay = (RelativeLayout) rootView.findViewById(id);
            if (rlNetErrLay == null) {
                break missingId;
            }

            id = R.id.rl_null_dev_lay;
            RelativeLayout rlNullDevLay = (RelativeLayout) rootView.findViewById(id);
            if (rlNullDevLay == null) {
                break missingId;
            }

            id = R.id.rl_title_lay;
            RelativeLayout rlTitleLay = (RelativeLayout) rootView.findViewById(id);
            if (rlTitleLay == null) {
                break missingId;
            }

            id = R.id.tv_cancel_view;
            TextView tvCancelView = (TextView) rootView.findViewById(id);
            if (tvCancelView == null) {
                break missingId;
            }

            id = R.id.tv_devs;
            TextView tvDevs = (TextView) rootView.findViewById(id);
            if (tvDevs == null) {
                break missingId;
            }

            id = R.id.tv_null_dev;
            TextView tvNullDev = (TextView) rootView.findViewById(id);
            if (tvNullDev == null) {
                break missingId;
            }

            id = R.id.tv_select_all;
            TextView tvSelectAll = (TextView) rootView.findViewById(id);
            if (tvSelectAll == null) {
                break missingId;
            }

            id = R.id.tv_select_current;
            TextView tvSelectCurrent = (TextView) rootView.findViewById(id);
            if (tvSelectCurrent == null) {
                break missingId;
            }

            id = R.id.tv_times;
            TextView tvTimes = (TextView) rootView.findViewById(id);
            if (tvTimes == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = (TextView) rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }

            // Reached only after all twenty-one lookups succeed. The root cast throws
            // ClassCastException if the layout's root is not a RelativeLayout.
            return new ActivityTimeVideoBinding((RelativeLayout) rootView, btReload,
                    btReloadRefresh, filterLay, ivBack, ivEditView, llLoadmoreLay, llSelectLay,
                    recyclerView, refreshLay, rlFilterDevLay, rlFilterTimeLay, rlNetErrLay,
                    rlNullDevLay, rlTitleLay, tvCancelView, tvDevs, tvNullDev, tvSelectAll,
                    tvSelectCurrent, tvTimes, tvTitle);
        }
        // getResourceName turns the numeric id into its full name in the form package:id/name, so
        // the message shows which entry in the layout is absent.
        String missingId = rootView.getResources().getResourceName(id);
        // Failing here means a missing view is reported at bind time, before any caller can read a
        // field that would otherwise be null.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
