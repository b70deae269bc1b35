/*
 * Shows a device's warning tones from the cloud and lets the user pick one, delete an editable one
 * by long-press, or upload a local audio file as a new tone. Every request is a static
 * WarningTonePresenter call with this activity as the callback. Each successful set, delete or
 * upload just calls loadList again, so onWarnListSuc is where the loading dialog closes after any
 * success. Failures close the dialog and show a toast.
 */
package com.dortavio.camera.activity.devconfiguration;

import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.prilalix.views.LoadingDialog;
import com.dortavio.camera.R;
import com.dortavio.camera.adapter.AlertMultiModeAdapter;
import com.dortavio.camera.base.BaseActivity;
import com.dortavio.camera.base.DevicesBean;
import com.dortavio.camera.bean.BaseBean;
import com.dortavio.camera.bean.WarnListBean;
import com.dortavio.camera.databinding.ActivityAlertModeBinding;
import com.dortavio.camera.presenter.awarntone.WarnView;
import com.dortavio.camera.presenter.awarntone.WarningTonePresenter;
import com.dortavio.camera.utils.ToastUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Collections;

/**
 * 自定义警戒音: 云端警戒音列表 (系统音 + 自定义音), 点选设为当前警戒音, 长按删除自定义音,
 * 上传本机音频文件 (/api/v3/warning_tone/*, WarningTonePresenter)
 */
public class AlertModeActivity extends BaseActivity implements WarnView.WarnListView, WarnView.WarnSetView,
        WarnView.WarnDelView, WarnView.WarnUpdateView, AlertMultiModeAdapter.WarnDataChangedListener {

    /**
     * Request code that onActivityResult checks to recognise the audio picker's result.
     */
    private static final int PICK_AUDIO = 3001;

    /** 布局的 presenter 变量 (布局未读取其成员) */
    public class AlertPresenter {
    }

    private ActivityAlertModeBinding binding;
    private AlertMultiModeAdapter adapter;
    private DevicesBean device;
    private boolean sirenEnable;
    private LoadingDialog loadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityAlertModeBinding.inflate(getLayoutInflater());
        setView(binding.getRoot());
        binding.setPresenter(new AlertPresenter());
        setTvTitle(getString(R.string.tv_custom_alert_sound));
        // A DevicesBean must be passed under "device": loadList and both item handlers call
        // getSn() on it without a null check.
        device = (DevicesBean) getIntent().getSerializableExtra("device");
        // Defaults to false when the extra is absent, so onWarnListSuc then passes true as the
        // adapter's first argument.
        sirenEnable = getIntent().getBooleanExtra("SirenEnable", false);
        loadingDialog = new LoadingDialog(this).setTimeOut(15000);
        adapter = new AlertMultiModeAdapter();
        adapter.setWarnDataChangedListener(this);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setAdapter(adapter);
        // Pull-to-refresh reloads the list; both list callbacks stop the refresh spinner, whether
        // the load succeeds or fails.
        binding.refreshLay.setOnRefreshListener(this::loadList);
        // Opens the system content picker for any audio type; the chosen Uri arrives in
        // onActivityResult.
        binding.btnClickUpload.setOnClickListener(v -> {
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.setType("audio/*");
            startActivityForResult(intent, PICK_AUDIO);
        });
        // The dialog blocks the screen from the first load until onWarnListSuc or onWarnListFailed
        // dismisses it.
        loadingDialog.show();
        loadList();
    }

    private void loadList() {
        WarningTonePresenter.getWarnList(this, device.getSn(), this);
    }

    @Override
    public void onWarnListSuc(WarnListBean bean) {
        loadingDialog.dismiss();
        binding.refreshLay.setRefreshing(false);
        // A null bean, a null list and an empty list all count as empty: the placeholder is shown
        // and the adapter is given null instead of a list.
        boolean empty = bean == null || bean.getWarning_tones() == null || bean.getWarning_tones().isEmpty();
        binding.llNoWarnLay.setVisibility(empty ? View.VISIBLE : View.GONE);
        // 警笛未开启时只标出默认 (系统) 警戒音
        adapter.setDataList(!sirenEnable, empty ? null : bean.getWarning_tones());
    }

    @Override
    public void onWarnListFailed(int code, String msg) {
        loadingDialog.dismiss();
        binding.refreshLay.setRefreshing(false);
        ToastUtils.MyToastCenter(getString(R.string.net_err_and_try));
    }

    @Override
    public void onBindItemClick(WarnListBean.WarningTonesBean warnItem) {
        loadingDialog.show();
        // The dialog stays up here; onWarnSetSuc reloads the list and onWarnSetFailed closes it.
        WarningTonePresenter.selectWarnTone(this, device.getSn(), warnItem.getWarningTone_id(), this);
    }

    @Override
    public void onBindItemLongClick(View view, int[] location, int index) {
        // Long-presses on items the adapter reports as not editable are ignored, so only those it
        // allows can be deleted.
        if (!adapter.isEnableEditByIndex(index)) {
            return;
        }
        WarnListBean.WarningTonesBean item = adapter.getWarnItem(index);
        loadingDialog.show();
        // A single id is wrapped in a one-element list for the delete call; success reloads the
        // list.
        WarningTonePresenter.warnDelete(this, device.getSn(), Collections.singletonList(item.getWarningTone_id()), this);
    }

    @Override
    public void onHadEditWarn(boolean hadEdit, boolean isDefaultWarn) {
    }

    @Override
    public void onWarnSetSuc(BaseBean bean) {
        // After a successful choice the siren counts as enabled, so the reload passes false to the
        // adapter.
        sirenEnable = true;
        loadList();
    }

    @Override
    public void onWarnSetFailed(int code, String msg) {
        loadingDialog.dismiss();
        ToastUtils.MyToastCenter(getString(R.string.settings_failed));
    }

    @Override
    public void onWarnDelSuc(BaseBean bean) {
        loadList();
    }

    @Override
    public void onWarnDelFailed(int code, String msg) {
        loadingDialog.dismiss();
        ToastUtils.MyToastCenter(getString(R.string.net_err_and_try));
    }

    @Override
    public void onWarnUpdateSuc(BaseBean bean) {
        loadList();
    }

    @Override
    public void onWarnUpdateFailed(int code, String msg) {
        loadingDialog.dismiss();
        ToastUtils.MyToastCenter(getString(R.string.net_err_and_try));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Returns on any other request, a cancelled pick or a missing Uri, so the code below
        // always has a Uri to read.
        if (requestCode != PICK_AUDIO || resultCode != RESULT_OK || data == null || data.getData() == null) {
            return;
        }
        Uri uri = data.getData();
        // The millisecond timestamp in the name gives each upload its own cache file.
        File file = new File(getCacheDir(), "warn_tone_" + System.currentTimeMillis());
        int seconds = 0;
        // The picked content is copied to a real file because both MediaMetadataRetriever and the
        // upload take a path; try-with-resources closes both streams.
        try (InputStream in = getContentResolver().openInputStream(uri); OutputStream out = new FileOutputStream(file)) {
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) > 0) {
                out.write(buf, 0, n);
            }
            MediaMetadataRetriever retriever = new MediaMetadataRetriever();
            retriever.setDataSource(file.getAbsolutePath());
            String duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            retriever.release();
            // The duration string is in milliseconds and integer division truncates, e.g. "5999"
            // gives 5; a missing value gives 0.
            seconds = duration == null ? 0 : (int) (Long.parseLong(duration) / 1000);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The Uri's last path segment names the uploaded tone; when it is null the cache file's
        // name is used.
        String name = uri.getLastPathSegment() == null ? file.getName() : uri.getLastPathSegment();
        loadingDialog.show();
        WarningTonePresenter.updateWarn(this, device.getSn(), name, file.getAbsolutePath(), seconds, this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        loadingDialog.dismiss();
    }
}
