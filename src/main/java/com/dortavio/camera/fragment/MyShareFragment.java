/*
 * Lists devices in a RecyclerView, split by isReceived(). onCreateView sets up the list and
 * adapter, creates a DevListsHelper and requests the sorted device list; swipe-to-refresh repeats
 * the same request. Results come back through the DevListsView callbacks. These rebuild the shared
 * devices list, keeping only devices whose AbilityTools.isReceivedDevices value equals
 * isReceived(), and toggle the empty-state view. Tapping a row opens one of two activities, each
 * with its own extra keys. onDestroyView releases the helper and the binding, and the callbacks
 * return early once mySr is null.
 */
package com.dortavio.camera.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.prilalix.player.tools.AbilityTools;
import com.dortavio.camera.R;
import com.dortavio.camera.activity.personal.ShareMeToFriendsActivity;
import com.dortavio.camera.activity.personal.ShareOtherToMeActivity;
import com.dortavio.camera.base.DevicesBean;
import com.dortavio.camera.bean.DevListSortBean;
import com.dortavio.camera.databinding.ItemFriendShareBinding;
import com.dortavio.camera.databinding.ItemShareBinding;
import com.dortavio.camera.presenter.DevListsHelper;
import com.dortavio.camera.presenter.viewinface.DevListsView;

import java.util.ArrayList;
import java.util.List;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * 我的分享：自己的设备 (点开管理分享给谁)；FriendShareFragment 继承本类列出别人分享给我的设备。
 */
public class MyShareFragment extends Fragment implements DevListsView {
    RecyclerView myRv;
    SwipeRefreshLayout mySr;
    LinearLayout rlMyShareIsNull;
    ImageView ivShareNull;
    TextView tvShareNullTip;

    private Unbinder unbinder;
    private DevListsHelper devListsHelper;
    /**
     * Shared by the callbacks and the adapter: the callbacks rewrite it in place and the adapter
     * reads it by position. It is final, so it is cleared and refilled rather than replaced.
     */
    protected final List<DevicesBean> devices = new ArrayList<>();
    private RecyclerView.Adapter<RecyclerView.ViewHolder> adapter;

    /** true 时列出别人分享给我的设备 */
    protected boolean isReceived() {
        // Must return a fixed value for an instance. The row layout is chosen from it at creation
        // and the binding at bind time, and a change between the two would bind the wrong layout.
        return false;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_myshare, container, false);
        unbinder = ButterKnife.bind(this, view);
        myRv.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new ShareDevAdapter();
        myRv.setAdapter(adapter);
        // Swipe-to-refresh and the first load share the loadDevices path, so both end in the same
        // callbacks.
        mySr.setOnRefreshListener(this::loadDevices);
        tvShareNullTip.setText(getString(isReceived() ? R.string.share_no_received : R.string.share_no_mine));
        // Created only after the adapter exists, because its replies call
        // adapter.notifyDataSetChanged.
        devListsHelper = new DevListsHelper(this);
        loadDevices();
        return view;
    }

    private void loadDevices() {
        // The helper is null after onDestroyView, so a refresh arriving then does nothing.
        if (devListsHelper != null) {
            devListsHelper.getSortDevLists();
        }
    }

    @Override
    public void onSuccDevListSortData(DevListSortBean devListSortBean) {
        // A null mySr means the view is gone, so a late reply is ignored and devices is left as it
        // was.
        if (mySr == null) return;
        mySr.setRefreshing(false);
        // Clearing before filtering makes each reply replace the list, and a null reply leaves it
        // empty with the empty view shown. Example: three devices with one received give one row
        // in FriendShareFragment and two rows here.
        devices.clear();
        if (devListSortBean != null && devListSortBean.getDevices() != null) {
            for (DevicesBean bean : devListSortBean.getDevices()) {
                // Each device lands in exactly one of the two fragments, depending on whether
                // isReceivedDevices matches this fragment's isReceived().
                if (AbilityTools.isReceivedDevices(bean) == isReceived()) {
                    devices.add(bean);
                }
            }
        }
        adapter.notifyDataSetChanged();
        rlMyShareIsNull.setVisibility(devices.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onErrorDevListsData(String error) {
        if (mySr == null) return;
        mySr.setRefreshing(false);
        // On error the previous list is kept, so the empty view shows only if nothing was loaded
        // before.
        rlMyShareIsNull.setVisibility(devices.isEmpty() ? View.VISIBLE : View.GONE);
    }

    private void onItemClick(DevicesBean bean) {
        Intent intent;
        // The two targets read different extra keys: device_id, device_sn and device_name for
        // received devices, and deviceId plus the whole bean under device for own devices. Keep
        // these keys in step with the activities. Passing the bean requires DevicesBean to be
        // Serializable or Parcelable.
        if (isReceived()) {
            intent = new Intent(getActivity(), ShareOtherToMeActivity.class);
            intent.putExtra("device_id", bean.getId());
            intent.putExtra("device_sn", bean.getSn());
            intent.putExtra("device_name", bean.getDev_name());
        } else {
            intent = new Intent(getActivity(), ShareMeToFriendsActivity.class);
            intent.putExtra("deviceId", bean.getId());
            intent.putExtra("device", bean);
        }
        startActivity(intent);
    }

    private class ShareDevAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            // The layout follows isReceived() rather than viewType, since every row in one
            // fragment uses the same layout.
            View itemView = isReceived()
                    ? ItemFriendShareBinding.inflate(inflater, parent, false).getRoot()
                    : ItemShareBinding.inflate(inflater, parent, false).getRoot();
            // An empty anonymous ViewHolder is enough because each row is re-bound through view
            // binding in onBindViewHolder.
            return new RecyclerView.ViewHolder(itemView) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            DevicesBean bean = devices.get(position);
            if (isReceived()) {
                // bind() maps the existing row view to its binding on every bind call; no binding
                // is cached in the holder.
                ItemFriendShareBinding b = ItemFriendShareBinding.bind(holder.itemView);
                b.itemShareName.setText(bean.getDev_name());
            } else {
                ItemShareBinding b = ItemShareBinding.bind(holder.itemView);
                b.itemShareName.setText(bean.getDev_name());
                // Own devices also show share_count, formatted through share_count_tip.
                b.itemShareP.setText(getString(R.string.share_count_tip, bean.getShare_count()));
            }
            // The listener captures this bean and is reset on every bind, so a recycled row never
            // opens a stale device.
            holder.itemView.setOnClickListener(v -> onItemClick(bean));
        }

        @Override
        public int getItemCount() {
            return devices.size();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The helper is told to stop and then dropped, so later loadDevices calls do nothing.
        if (devListsHelper != null) {
            devListsHelper.onDestory();
            devListsHelper = null;
        }
        if (unbinder != null) {
            unbinder.unbind();
        }
    }
}
