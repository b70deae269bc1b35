/*
 * Lists the accounts a device is shared with and opens the screens that change them.
 * ShareInviteUserListHelper fetches the list for the deviceId extra and delivers it to
 * onGetInviteUserListSuc, which replaces the users list read by the adapter. loadUsers runs on
 * create, on pull-to-refresh and on every return from a launched screen, so edits made in
 * ShareMethodSelectActivity or ShareUserInfoActivity show up without a manual refresh. deviceId
 * and the optional device object pass unchanged to both child screens.
 */
package com.dortavio.camera.activity.personal;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dortavio.camera.R;
import com.dortavio.camera.base.BaseActivity;
import com.dortavio.camera.base.DevicesBean;
import com.dortavio.camera.bean.ShareUserListBean;
import com.dortavio.camera.databinding.ShareMainActivityBinding;
import com.dortavio.camera.databinding.ShareMainUserListItemsBinding;
import com.dortavio.camera.presenter.ShareInviteUserListHelper;
import com.dortavio.camera.presenter.viewinface.ShareInviteUserListView;
import com.dortavio.camera.utils.Constants;

import java.util.ArrayList;
import java.util.List;

/**
 * 分享设备：列出已授权的账户 (点开修改权限或取消分享)，"邀请" 进入分享方式选择。
 * 入口传 "deviceId"，可带 "device" (DevicesBean)。
 */
public class ShareMeToFriendsActivity extends BaseActivity implements ShareInviteUserListView {
    /**
     * Used for both launches. onActivityResult ignores request and result codes and always
     * reloads.
     */
    private static final int REQUEST_SHARE = 10;

    private ShareMainActivityBinding bind;
    private ShareInviteUserListHelper userListHelper;
    private String deviceId;
    private DevicesBean device;
    /**
     * The adapter reads this list directly, so every change to it must be followed by a notify
     * call.
     */
    private final List<ShareUserListBean.ShareUserBean> users = new ArrayList<>();
    private RecyclerView.Adapter<RecyclerView.ViewHolder> adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bind = ShareMainActivityBinding.inflate(getLayoutInflater());
        setView(bind.getRoot());
        setTvTitle(getString(R.string.share_device_title));

        deviceId = getIntent().getStringExtra("deviceId");
        device = (DevicesBean) getIntent().getSerializableExtra("device");
        userListHelper = new ShareInviteUserListHelper(this);

        bind.familyList.setLayoutManager(new LinearLayoutManager(this));
        adapter = new UserAdapter();
        bind.familyList.setAdapter(adapter);
        bind.shareMainSwipe.setOnRefreshListener(this::loadUsers);
        bind.inviteFamily.setOnClickListener(v -> {
            Intent intent = new Intent(this, ShareMethodSelectActivity.class);
            intent.putExtra("deviceId", deviceId);
            intent.putExtra("device", device);
            startActivityForResult(intent, REQUEST_SHARE);
        });
        loadUsers();
    }

    private void loadUsers() {
        // With no deviceId nothing is fetched and the list stays as it is.
        if (!TextUtils.isEmpty(deviceId)) {
            userListHelper.getShareInviteUserList(deviceId);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        loadUsers();
    }

    @Override
    public void onGetInviteUserListSuc(ShareUserListBean shareUserListBean) {
        bind.shareMainSwipe.setRefreshing(false);
        users.clear();
        // Null data is treated as an empty list.
        if (shareUserListBean.getData() != null) {
            users.addAll(shareUserListBean.getData());
        }
        adapter.notifyDataSetChanged();
        boolean empty = users.isEmpty();
        bind.llNoUsersLay.setVisibility(empty ? View.VISIBLE : View.GONE);
        bind.llUsersList.setVisibility(empty ? View.GONE : View.VISIBLE);
        // The count label receives the list size, for example 3 for three shared accounts.
        bind.inviteFamilySucCountTip.setText(getString(R.string.share_user_count, users.size()));
    }

    @Override
    public void onGetInviteUserListFailed(String msg) {
        bind.shareMainSwipe.setRefreshing(false);
        // On failure the old list stays on screen; the empty view shows only when nothing was
        // loaded before.
        bind.llNoUsersLay.setVisibility(users.isEmpty() ? View.VISIBLE : View.GONE);
    }

    private class UserAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            ShareMainUserListItemsBinding b = ShareMainUserListItemsBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            // An anonymous subclass is needed because ViewHolder is abstract; all view work
            // happens in onBindViewHolder.
            return new RecyclerView.ViewHolder(b.getRoot()) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            ShareUserListBean.ShareUserBean user = users.get(position);
            // The holder keeps no binding, so the child views are looked up again on every bind.
            ShareMainUserListItemsBinding b = ShareMainUserListItemsBinding.bind(holder.itemView);
            // Shows the nickname when present, otherwise the username; the second line always
            // shows the username.
            b.tvUserName.setText(!TextUtils.isEmpty(user.getNickname()) ? user.getNickname() : user.getUsername());
            b.tvUserState.setText(user.getUsername());
            holder.itemView.setOnClickListener(v -> {
                // Taps are ignored while the global ISCLICK flag is false; onStop here and in
                // other screens sets it back to true.
                if (Constants.ISCLICK) {
                    Intent intent = new Intent(ShareMeToFriendsActivity.this, ShareUserInfoActivity.class);
                    intent.putExtra("deviceId", deviceId);
                    intent.putExtra("device", device);
                    intent.putExtra("user", user);
                    startActivityForResult(intent, REQUEST_SHARE);
                }
            });
        }

        @Override
        public int getItemCount() {
            return users.size();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        Constants.ISCLICK = true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the helper so a late list response does not reach a destroyed view.
        if (userListHelper != null) userListHelper.onDestory();
    }
}
