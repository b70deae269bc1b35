/*
 * Binds fragment_myshare: a ConstraintLayout root with an ImageView, a RecyclerView, a
 * SwipeRefreshLayout, a LinearLayout and a TextView, all exposed as final non-null fields. inflate
 * creates the tree and hands it to bind, which resolves the five ids in order and throws, naming
 * the first one it cannot find. Showing, hiding or filling these views happens outside this class,
 * which only holds references.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.dortavio.camera.R;

public final class FragmentMyshareBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivShareNull;

    @NonNull
    public final RecyclerView myRv;

    @NonNull
    public final SwipeRefreshLayout mySr;

    @NonNull
    public final LinearLayout rlMyShareIsNull;

    @NonNull
    public final TextView tvShareNullTip;

    /**
     * Private and called only from bind; its parameter order must match the order in which bind
     * passes the five children.
     */
    private FragmentMyshareBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivShareNull,
                                   @NonNull RecyclerView myRv, @NonNull SwipeRefreshLayout mySr,
                                   @NonNull LinearLayout rlMyShareIsNull, @NonNull TextView tvShareNullTip) {
        this.rootView = rootView;
        this.ivShareNull = ivShareNull;
        this.myRv = myRv;
        this.mySr = mySr;
        this.rlMyShareIsNull = rlMyShareIsNull;
        this.tvShareNullTip = tvShareNullTip;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentMyshareBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentMyshareBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached so attachment is controlled by the flag; with attachToParent true,
        // parent must be non-null for addView.
        View root = inflater.inflate(R.layout.fragment_myshare, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentMyshareBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // When both my_rv and tv_share_null_tip are missing, only my_rv is reported because the
        // block exits at the first null; the later missing id surfaces only once my_rv is present.
        missingId: {
            id = R.id.iv_share_null;
            ImageView ivShareNull = rootView.findViewById(id);
            if (ivShareNull == null) {
                break missingId;
            }

            id = R.id.my_rv;
            RecyclerView myRv = rootView.findViewById(id);
            if (myRv == null) {
                break missingId;
            }

            id = R.id.my_sr;
            SwipeRefreshLayout mySr = rootView.findViewById(id);
            if (mySr == null) {
                break missingId;
            }

            id = R.id.rl_my_share_is_null;
            LinearLayout rlMyShareIsNull = rootView.findViewById(id);
            if (rlMyShareIsNull == null) {
                break missingId;
            }

            id = R.id.tv_share_null_tip;
            TextView tvShareNullTip = rootView.findViewById(id);
            if (tvShareNullTip == null) {
                break missingId;
            }

            // A root of any type other than ConstraintLayout throws ClassCastException on this
            // cast.
            return new FragmentMyshareBinding((ConstraintLayout) rootView, ivShareNull, myRv, mySr,
                    rlMyShareIsNull, tvShareNullTip);
        }
        // Resolves the numeric id left by the failed lookup into its resource name for the
        // exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
