/*
 * Shows one user a device is shared with and lets the owner change that user's rights or stop
 * sharing. The user object from the intent supplies the starting authority mask. A four-row
 * checkbox list reads bits through hadRight and writes them through setRight, and every toggle
 * sends the whole new mask to ShareUpdateAuthorityHelper at once. Unsharing goes through
 * ShareInviteUnBindHelper and, on success, returns RESULT_OK and closes. Both helpers report back
 * through the view callbacks implemented here.
 */
package com.dortavio.camera.activity.personal;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dortavio.camera.R;
import com.dortavio.camera.base.BaseActivity;
import com.dortavio.camera.bean.ShareUserListBean;
import com.dortavio.camera.presenter.ShareInviteUnBindHelper;
import com.dortavio.camera.presenter.ShareUpdateAuthorityHelper;
import com.dortavio.camera.presenter.viewinface.ShareInviteUnBindView;
import com.dortavio.camera.presenter.viewinface.ShareUpdateAuthorityView;
import com.dortavio.camera.tools.AuthorityManager;
import com.dortavio.camera.utils.ToastUtils;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * 被分享账户详情：勾选修改权限 (云端告警、本地录像、设备设置、云台控制)，或取消对其分享
 */
public class ShareUserInfoActivity extends BaseActivity implements ShareUpdateAuthorityView, ShareInviteUnBindView {
    CircleImageView ivHeadImage;
    TextView nikeName;
    TextView tvRecentlyViewedTime;
    TextView tvTotalViews;
    Button btNotSharing;
    RecyclerView authortyRecycler;
    TextView tvRemainingTime;
    TextView tvPackageExpired;
    LinearLayout llSeeTime;
    TextView tvPackageExpiredTip;

    /**
     * Row labels. The array index is the right index used by hadRight and setRight, so the order
     * here must match their switch cases.
     */
    private static final int[] RIGHT_NAMES = {R.string.share_right_cloud_alarm, R.string.share_right_local_video,
            R.string.share_right_dev_config, R.string.share_right_ptz};

    private String deviceId;
    private ShareUserListBean.ShareUserBean user;
    /**
     * Working copy of the user's authority mask; each toggle builds on its current value, so
     * successive toggles combine.
     */
    private int authority;
    private ShareUpdateAuthorityHelper updateAuthorityHelper;
    private ShareInviteUnBindHelper unBindHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setView(R.layout.share_user_info_activity);
        setTvTitle(getString(R.string.share_user_title));
        deviceId = getIntent().getStringExtra("deviceId");
        user = (ShareUserListBean.ShareUserBean) getIntent().getSerializableExtra("user");
        // Without a user nothing can be shown or edited; the early return also leaves both helpers
        // null, which onDestroy checks for.
        if (user == null) {
            finish();
            return;
        }
        authority = user.getAuthority();
        // Falls back to the username when the nickname is null or empty.
        nikeName.setText(!TextUtils.isEmpty(user.getNickname()) ? user.getNickname() : user.getUsername());
        updateAuthorityHelper = new ShareUpdateAuthorityHelper(this);
        unBindHelper = new ShareInviteUnBindHelper(this);

        authortyRecycler.setLayoutManager(new LinearLayoutManager(this));
        authortyRecycler.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                CheckBox box = new CheckBox(parent.getContext());
                // 48 dp converted to pixels; at density 2.0 this gives 96 px.
                box.setMinHeight((int) (48 * parent.getResources().getDisplayMetrics().density));
                return new RecyclerView.ViewHolder(box) {
                };
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                CheckBox box = (CheckBox) holder.itemView;
                // The listener is cleared before setChecked, so binding a recycled box does not
                // fire the previous row's listener and send an update.
                box.setOnCheckedChangeListener(null);
                box.setText(getString(RIGHT_NAMES[position]));
                box.setChecked(hadRight(position));
                box.setOnCheckedChangeListener((b, checked) -> {
                    // The new mask is computed from the current field, stored, then sent in full
                    // together with the device and user ids.
                    authority = setRight(position, checked);
                    updateAuthorityHelper.updateAuthority(deviceId, user.getUser_id(), authority);
                });
            }

            @Override
            public int getItemCount() {
                return RIGHT_NAMES.length;
            }
        });
    }

    /**
     * Index 3, and any other value, falls through to the PTZ right via default.
     */
    private boolean hadRight(int index) {
        switch (index) {
            case 0:
                return AuthorityManager.hadCloudAlarmAuthority(authority);
            case 1:
                return AuthorityManager.hadLocalVideoAuthority(authority);
            case 2:
                return AuthorityManager.hadDeviceConfigAuthority(authority);
            default:
                return AuthorityManager.hadPTZControlAuthority(authority);
        }
    }

    /**
     * Returns a new mask with one right set or cleared without storing it; the caller assigns it
     * to authority.
     */
    private int setRight(int index, boolean had) {
        switch (index) {
            case 0:
                return AuthorityManager.setCloudAlarmAuthority(authority, had);
            case 1:
                return AuthorityManager.setLocalVideoAuthority(authority, had);
            case 2:
                return AuthorityManager.setDeviceConfigAuthority(authority, had);
            default:
                return AuthorityManager.setPTZControlAuthority(authority, had);
        }
    }

    /** 取消对该账户的分享 */
    public void onClick() {
        // The result arrives in onGetShareInviteUnBindSuc or onGetShareInviteUnBindFailed.
        unBindHelper.shareUnBind(deviceId, user.getUser_id());
    }

    @Override
    public void setShareUpdateAuthoritySuc() {
        ToastUtils.MyToastCenter(getString(R.string.share_right_saved));
    }

    @Override
    public void setShareUpdateAuthorityFailed(String msg) {
        // The server message is ignored here, unlike the unbind failure, which shows it when
        // present.
        ToastUtils.MyToastCenter(getString(R.string.share_failed));
    }

    @Override
    public void onGetShareInviteUnBindSuc() {
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void onGetShareInviteUnBindFailed(String msg) {
        ToastUtils.MyToastCenter(TextUtils.isEmpty(msg) ? getString(R.string.share_failed) : msg);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (updateAuthorityHelper != null) updateAuthorityHelper.onDestory();
        if (unBindHelper != null) unBindHelper.onDestory();
    }
}
