package com.dortavio.camera.activity.personal;

import android.content.Intent;
import android.os.Bundle;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dortavio.camera.R;
import com.dortavio.camera.activity.homepage.ShareQrCodeActivity;
import com.dortavio.camera.base.BaseActivity;
import com.dortavio.camera.base.DevicesBean;
import com.dortavio.camera.bean.DevSharedHistoryBean;
import com.dortavio.camera.databinding.ItemRecentlySharedBinding;
import com.dortavio.camera.presenter.DeviceSharedHistoryHelper;
import com.dortavio.camera.presenter.viewinface.DeviceSharedHistoryView;
import com.dortavio.camera.tools.AuthorityManager;

import java.util.ArrayList;
import java.util.List;

import butterknife.ButterKnife;

/**
 * 选择分享方式：账号 (手机/邮箱) 或二维码，下方列出最近分享过的账号 (点一下再次分享)。
 * 默认授予实时预览权限，之后可在 ShareUserInfoActivity 修改。
 */
public class ShareMethodSelectActivity extends BaseActivity implements DeviceSharedHistoryView {
    private static final int REQUEST_SHARE = 10;

    View lineView;
    RecyclerView recycler;
    TextView tvNoshareHistory;
    RelativeLayout rlRecyclerLay;
    LinearLayout llBottomLay;

    private String deviceId;
    private DevicesBean device;
    private DeviceSharedHistoryHelper historyHelper;
    private final List<DevSharedHistoryBean.HistoryBean> history = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setView(R.layout.activity_share_method_select);
        ButterKnife.bind(this);
        setTvTitle(getString(R.string.share_method_title));
        deviceId = getIntent().getStringExtra("deviceId");
        device = (DevicesBean) getIntent().getSerializableExtra("device");

        recycler.setLayoutManager(new LinearLayoutManager(this));
        recycler.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                ItemRecentlySharedBinding b = ItemRecentlySharedBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                return new RecyclerView.ViewHolder(b.getRoot()) {
                };
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                DevSharedHistoryBean.HistoryBean item = history.get(position);
                ItemRecentlySharedBinding b = ItemRecentlySharedBinding.bind(holder.itemView);
                b.tvSharedName.setText(item.getUsername());
                b.tvSharedTime.setText(DateFormat.format("yyyy-MM-dd HH:mm", item.getShare_time()));
                holder.itemView.setOnClickListener(v -> {
                    Intent intent = shareIntent(ShareWithUserNameActivity.class);
                    intent.putExtra("contact", item.getUsername());
                    startActivityForResult(intent, REQUEST_SHARE);
                });
            }

            @Override
            public int getItemCount() {
                return history.size();
            }
        });
        historyHelper = new DeviceSharedHistoryHelper(this);
        String sn = device != null ? device.getSn() : deviceId;
        historyHelper.getDevSharedHistory(sn);
    }

    private Intent shareIntent(Class<?> cls) {
        Intent intent = new Intent(this, cls);
        intent.putExtra("deviceId", deviceId);
        intent.putExtra("device", device);
        intent.putExtra("authority", AuthorityManager.setLiveVideoAuthority(0, true));
        return intent;
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_Account_sharing:
                startActivityForResult(shareIntent(ShareWithUserNameActivity.class), REQUEST_SHARE);
                break;
            case R.id.ll_QR_code_sharing:
                startActivityForResult(shareIntent(ShareQrCodeActivity.class), REQUEST_SHARE);
                break;
        }
    }

    @Override
    public void onGetDevSharedHistorySuc(DevSharedHistoryBean devSharedHistoryBean) {
        history.clear();
        if (devSharedHistoryBean.getData() != null) {
            history.addAll(devSharedHistoryBean.getData());
        }
        recycler.getAdapter().notifyDataSetChanged();
        tvNoshareHistory.setVisibility(history.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onGetDevSharedHistoryFailed() {
        tvNoshareHistory.setVisibility(history.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (historyHelper != null) historyHelper.onDestory();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_SHARE && resultCode == RESULT_OK) {
            setResult(RESULT_OK);
            finish();
        }
    }
}
