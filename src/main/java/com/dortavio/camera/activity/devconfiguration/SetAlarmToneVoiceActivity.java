/*
 * Lists the alarm tone names a device offers, marks the one in use, and sets a new one when a row
 * is tapped. onCreate fills the list from an AlarmAudioConfigBean passed in the Intent when that
 * bean reports a successful result. Otherwise it shows a loading dialog and asks
 * AlarmAudioConfigManager for the device's config. The manager answers through the inner
 * AlarmAudioConfigCbk, which fills the adapter, or closes the screen on a bad reply. After a set
 * call the same callback returns the tapped name and index with result code 200 and finishes the
 * screen.
 */
package com.dortavio.camera.activity.devconfiguration;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.dev.config.AlarmAudioConfigManager;
import com.dev.config.DevSetInterface;
import com.dev.config.bean.AlarmAudioConfigBean;
import com.dev.config.bean.DevSetBaseBean;
import com.github.library.BaseRecyclerAdapter;
import com.github.library.BaseViewHolder;
import com.github.library.listener.OnRecyclerItemClickListener;
import com.prilalix.views.LoadingDialog;
import com.dortavio.camera.R;
import com.dortavio.camera.base.BaseActivity;
import com.dortavio.camera.base.DevicesBean;
import com.dortavio.camera.utils.Constants;
import com.dortavio.camera.utils.ToastUtils;

import java.util.List;

public class SetAlarmToneVoiceActivity extends BaseActivity {
    BaseRecyclerAdapter<String> mAdapter;
    private LoadingDialog loadingDialog;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    /**
     * Index shown as selected in convert. It comes from the Intent's "position" extra, or from the
     * index in the device's reply.
     */
    private int mPosition = 0;
    private AlarmAudioConfigManager alarmAudioManager;
    private AlarmAudioConfigCbk audioConfigCbk = new AlarmAudioConfigCbk();
    DevicesBean deviceBean;
    AlarmAudioConfigBean mAlarmAudioConfigBean;
    /**
     * Row last tapped, read again when the set reply arrives to build the result.
     */
    private int mSetPosition = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setView(R.layout.activity_set_alarmtone_voice);
        setTvTitle(getString(R.string.tv_alarm_tone_voice));
        loadingDialog = new LoadingDialog(this);
        mPosition = getIntent().getIntExtra("position", 0);
        deviceBean = (DevicesBean) getIntent().getSerializableExtra("deviceBean");
        mAlarmAudioConfigBean = (AlarmAudioConfigBean) getIntent().getSerializableExtra("alarmAudioConfigBean");
        alarmAudioManager = new AlarmAudioConfigManager(audioConfigCbk);
        initView();

        // If the passed bean reports success but has null params or no names, the list stays empty
        // and no fetch is made.
        if (mAlarmAudioConfigBean != null && mAlarmAudioConfigBean.isResult()) {
            // Use the config passed in by the caller
            if (mAlarmAudioConfigBean.getParams() != null && mAlarmAudioConfigBean.getParams().getAudioName().size() > 0) {
                List<String> data = mAlarmAudioConfigBean.getParams().getAudioName();
                mAdapter.setData(data);
            }
        } else {
            loadingDialog.show();
            alarmAudioManager.getAlarmAudio(deviceBean.getSn());
        }
    }

    private void initView() {
        recycler.setLayoutManager(new LinearLayoutManager(this));
        // The adapter starts with null data; rows appear only after setData.
        mAdapter = new BaseRecyclerAdapter<String>(this, null, R.layout.item_set_alarm_tone_voice) {
            @Override
            protected void convert(BaseViewHolder holder, String name) {
                holder.setText(R.id.tv_voice_name, name);
                // Only the row whose adapter position equals mPosition shows the check icon. A tap
                // does not move the icon, because the screen closes after the set reply.
                if (holder.getAdapterPosition() == mPosition) {
                    holder.setVisible(R.id.iv_select, true);
                } else {
                    holder.setVisible(R.id.iv_select, false);
                }
            }
        };
        mAdapter.openLoadAnimation(false);
        recycler.setAdapter(mAdapter);
        mAdapter.setOnRecyclerItemClickListener(new OnRecyclerItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                mSetPosition = position;
                if (loadingDialog != null) {
                    loadingDialog.show();
                }
                // The row position is sent as the tone index, and the reply's index is used as a
                // row position, so list order matches the device's index order.
                alarmAudioManager.setAlarmAudio(deviceBean.getSn(), position);
            }
        });
    }

    @Override
    protected void onPause() {
        super.onPause();
        Constants.ISCLICK = true;

    }

    private class AlarmAudioConfigCbk implements DevSetInterface.AlarmAudioConfigCallBack {

        @Override
        public void onGetAlarmAudioConfigBack(AlarmAudioConfigBean alarmAudioConfigBean) {
            if (loadingDialog != null) {
                loadingDialog.dismiss();
            }
            // A null, unsuccessful or empty reply shows a network error toast and finishes the
            // screen.
            if (alarmAudioConfigBean != null && alarmAudioConfigBean.isResult() && alarmAudioConfigBean.getParams() != null &&
                    alarmAudioConfigBean.getParams().getAudioName().size() > 0) {
                mPosition = alarmAudioConfigBean.getParams().getIndex();
                List<String> data = alarmAudioConfigBean.getParams().getAudioName();
                mAdapter.setData(data);
            } else {
                ToastUtils.MyToastCenter(getString(R.string.net_err_and_try));
                finish();
            }
        }

        @Override
        public void onSetAlarmAudioConfigBack(DevSetBaseBean devSetBaseBean) {
            if (loadingDialog != null) {
                loadingDialog.dismiss();
            }
            if (devSetBaseBean != null && devSetBaseBean.isResult()) {
                ToastUtils.MyToastCenter(getString(R.string.tf_set_succ));
            } else {
                ToastUtils.MyToastCenter(getString(R.string.net_err_and_try));
            }
            // The result is built on success and on failure alike, so the caller always receives
            // the tapped name and index with code 200.
            String item = mAdapter.getItem(mSetPosition);
            Intent intent = new Intent();
            intent.putExtra("voiceName", item);
            intent.putExtra("position", mSetPosition);
            setResult(200, intent);
            finish();
        }
    }
}
