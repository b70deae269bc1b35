/*
 * Finds the list, the pull-to-refresh layout and the empty-state views of FriendShareFragment in a
 * given root view and assigns them to its fields; unbind clears them again.
 */
package com.dortavio.camera.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dortavio.camera.R;

public class FriendShareFragment_ViewBinding implements Unbinder {
    private FriendShareFragment target;

    /**
     * Every lookup is required, so a layout missing any of these ids fails here instead of leaving
     * a field null.
     */
    public FriendShareFragment_ViewBinding(FriendShareFragment target, View source) {
        this.target = target;

        target.myRv = Utils.findRequiredViewAsType(source, R.id.my_rv, "field 'myRv'", RecyclerView.class);
        target.mySr = Utils.findRequiredViewAsType(source, R.id.my_sr, "field 'mySr'", SwipeRefreshLayout.class);
        target.ivShareNull = Utils.findRequiredViewAsType(source, R.id.iv_share_null, "field 'ivShareNull'", ImageView.class);
        target.tvShareNullTip = Utils.findRequiredViewAsType(source, R.id.tv_share_null_tip, "field 'tvShareNullTip'", TextView.class);
        target.rlMyShareIsNull = Utils.findRequiredViewAsType(source, R.id.rl_my_share_is_null, "field 'rlMyShareIsNull'", LinearLayout.class);
    }

    /**
     * Works once per binding: target is cleared first, so a second call throws
     * IllegalStateException, and after the first call the fragment's five view fields are null.
     */
    public void unbind() {
        FriendShareFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.myRv = null;
        target.mySr = null;
        target.ivShareNull = null;
        target.tvShareNullTip = null;
        target.rlMyShareIsNull = null;

    }
}
