/*
 * Shows the image modes from a string array and switches the device between them through
 * VideoModelManager, which calls onGetDataCallback for reads and onSetDataCallback for writes. The
 * current settings arrive as the video_model extra, and they are read from the device only when
 * that extra is missing. Row positions start at 0 while modes start at 1, so row i stands for mode
 * i + 1. selectMode is the last mode the device confirmed and drives the tick in each row.
 * pendingMode holds a requested mode until its write returns, and videoModel is the settings
 * object sent with every write.
 */
package com.dortavio.camera.activity.devconfiguration;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dev.config.DevSetInterface;
import com.dev.config.VideoModelManager;
import com.dev.config.bean.DevSetBaseBean;
import com.dev.config.bean.VideoOptionsBean;
import com.prilalix.views.LoadingDialog;
import com.dortavio.camera.R;
import com.dortavio.camera.base.BaseActivity;
import com.dortavio.camera.base.DevicesBean;
import com.dortavio.camera.bean.SetVideoInOptBean;
import com.dortavio.camera.databinding.ActivityDevVideoModelBinding;
import com.dortavio.camera.databinding.ItemDevVideoModelBinding;
import com.dortavio.camera.event.VideoModelChangedEvent;
import com.dortavio.camera.utils.ToastUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * 图像模式 (video_model_array, 模式从 1 开始): 经 VideoModelManager (RequestVideoInOptions) 设置,
 * 成功后发 VideoModelChangedEvent
 */
public class DevVideoModelActivity extends BaseActivity implements DevSetInterface.BaseCallback<VideoOptionsBean, DevSetBaseBean> {

    private ActivityDevVideoModelBinding binding;
    private DevicesBean device;
    private SetVideoInOptBean videoModel;
    private VideoModelManager videoModelManager;
    private LoadingDialog loadingDialog;
    private String[] models;
    private int selectMode;
    private int pendingMode;
    private ModelAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityDevVideoModelBinding.inflate(getLayoutInflater());
        setView(binding.getRoot());
        setTvTitle(getString(R.string.tv_video_model_title));
        // device has to be present, since its serial number is used for every read and write.
        device = (DevicesBean) getIntent().getSerializableExtra("device_info");
        videoModel = (SetVideoInOptBean) getIntent().getSerializableExtra("video_model");
        models = getResources().getStringArray(R.array.video_model_array);
        loadingDialog = new LoadingDialog(this).setTimeOut(15000);
        videoModelManager = new VideoModelManager();
        videoModelManager.setCallback(this);
        adapter = new ModelAdapter();
        binding.recycler.setLayoutManager(new LinearLayoutManager(this));
        binding.recycler.setAdapter(adapter);
        if (videoModel != null) {
            selectMode = videoModel.getVideoMode();
        } else {
            // 设置页未拿到视频参数时向设备读取
            loadingDialog.show();
            videoModelManager.getVideoModel(device.getSn());
        }
    }

    @Override
    public void onGetDataCallback(VideoOptionsBean bean) {
        loadingDialog.dismiss();
        if (bean != null && bean.isResult() && bean.getParams() != null) {
            // The fetched params replace videoModel, so later writes send this object with only
            // its mode changed.
            videoModel = bean.getParams();
            selectMode = videoModel.getVideoMode();
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onSetDataCallback(DevSetBaseBean bean) {
        loadingDialog.dismiss();
        if (bean != null && bean.isResult()) {
            selectMode = pendingMode;
            adapter.notifyDataSetChanged();
            EventBus.getDefault().post(new VideoModelChangedEvent(selectMode));
        } else {
            // setMode already wrote the requested mode into videoModel, so a failure puts the
            // confirmed mode back before the next write reuses the object.
            videoModel.setVideoMode(selectMode);
            ToastUtils.MyToastCenter(getString(R.string.settings_failed));
        }
    }

    private void setMode(int mode) {
        // Nothing is sent before settings are loaded, or when the tapped mode is already the
        // confirmed one; while a write is pending selectMode is unchanged, so the tick stays on
        // the old row until success.
        if (videoModel == null || mode == selectMode) {
            return;
        }
        pendingMode = mode;
        videoModel.setVideoMode(mode);
        loadingDialog.show();
        videoModelManager.setVideoModel(device.getSn(), videoModel);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        videoModelManager.setCallback(null);
        loadingDialog.dismiss();
    }

    private class ModelAdapter extends RecyclerView.Adapter<ModelAdapter.Holder> {

        class Holder extends RecyclerView.ViewHolder {
            final ItemDevVideoModelBinding item;

            Holder(ItemDevVideoModelBinding item) {
                super(item.getRoot());
                this.item = item;
            }
        }

        @NonNull
        @Override
        public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new Holder(ItemDevVideoModelBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull Holder holder, int position) {
            // Example: the third row, position 2, stands for mode 3; it shows its tick only when
            // selectMode is 3, and tapping it asks for mode 3.
            int mode = position + 1;
            holder.item.tvVideoModelName.setText(models[position]);
            holder.item.ivSelect.setVisibility(mode == selectMode ? View.VISIBLE : View.INVISIBLE);
            holder.item.rlItemLay.setOnClickListener(v -> setMode(mode));
        }

        @Override
        public int getItemCount() {
            return models.length;
        }
    }
}
