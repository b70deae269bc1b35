/*
 * Shows one NVR live-play view for a device and a list of channels, and passes playback commands
 * on to it. newInstance stores the device and channels in the arguments, and onCreateView reads
 * them back to configure the play view. A channel listener or an IPC state list may arrive before
 * or after the view exists: each is kept in a field and applied either at once or when the view is
 * created. Each control method does nothing while playView is null, which is before creation,
 * after onDestroyView, or when no container was given.
 */
package com.dortavio.camera.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.prilalix.views.NvrPlayView;
import com.dortavio.camera.R;
import com.dortavio.camera.base.DevicesBean;
import com.dortavio.camera.bean.NvrIpcStateBean;
import com.dortavio.camera.utils.LogUtil;

import java.util.ArrayList;

public class NvrLivePlayFragment extends Fragment {
    private NvrPlayView playView;
    private DevicesBean mDevicesBean;
    private ArrayList<Integer> mChannels;
    NvrPlayView.OnChannelChangedListener mChangedListener;
    ArrayList<NvrIpcStateBean> mNvrIpcInfo;
    private String TAG = "NvrLivePlayFragment";
    private View lineView;
    private View lineViewRight;

    /**
     * The device is stored as a Serializable and the channels as an integer list. onCreateView
     * expects both keys to be present.
     */
    public static NvrLivePlayFragment newInstance(DevicesBean devicesBean, ArrayList<Integer> integers) {
        Bundle args = new Bundle();
        args.putSerializable("devicesBean", devicesBean);
        args.putIntegerArrayList("channels", integers);
        NvrLivePlayFragment fragment = new NvrLivePlayFragment();
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // With no parent container, no view is inflated and playView stays null, so every later
        // command becomes a no-op.
        if (container == null) {
            return null;
        }
        View view = inflater.inflate(R.layout.fragment_nvr_live_play, container, false);
        playView = (NvrPlayView) view.findViewById(R.id.vnr_play_view);
        lineView = view.findViewById(R.id.line_view);
        lineViewRight = view.findViewById(R.id.line_view_right);

        Bundle args = getArguments();
        mDevicesBean = (DevicesBean) args.getSerializable("devicesBean");

        mChannels = args.getIntegerArrayList("channels");

        playView.setNvrIpcPerImage(mDevicesBean, mChannels);

        // Attaches a listener that setChannelChangedListener stored before the view existed.
        if (mChangedListener != null) {
            playView.setOnChannelChangedListener(mChangedListener);
        }

        // Applies IPC state that setNvrIpcInfo delivered before the view was created.
        if (null != mNvrIpcInfo) {
            playView.setNvrIpcInfo(mNvrIpcInfo);
        }

        return view;
    }

    public void setChannelChangedListener(NvrPlayView.OnChannelChangedListener onChannelChangedListener) {
        // The listener is kept so that onCreateView can attach it if the view is created later.
        mChangedListener = onChannelChangedListener;
        if (playView != null) {
            playView.setOnChannelChangedListener(mChangedListener);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (playView != null) {
            // Rendering is set up again on every resume, but only while the view exists.
            playView.setRender();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (playView != null) {
            // The play view is released before its reference is dropped. The listener and IPC
            // fields survive, so a recreated view receives them again.
            playView.onRelease();
            playView = null;
        }
        lineView = null;
        lineViewRight = null;
    }

    public void setToolVisibility() {
        if (playView != null) {
            playView.setToolVisibility();
        }
    }

    public void reStartLive() {
        // The channel list is logged as JSON; channels 1 and 2, for example, appear as [1,2].
        LogUtil.i(TAG, "==== reStartLive ===" + new Gson().toJson(mChannels));

        if (playView != null) {
            playView.reStartLive();
        }
        // Restarting hides both line views, and releaseTask shows them again, so the lines stay
        // hidden while live play runs.
        if (null != lineView) {
            lineView.setVisibility(View.GONE);
        }
        if (null != lineViewRight) {
            lineViewRight.setVisibility(View.GONE);
        }
    }

    public void releaseTask() {
        LogUtil.i(TAG, "==== releaseTask ===" + new Gson().toJson(mChannels));

        if (playView != null) {
            playView.releaseTask();
        }
        if (null != lineView) {
            lineView.setVisibility(View.VISIBLE);
        }
        if (null != lineViewRight) {
            lineViewRight.setVisibility(View.VISIBLE);
        }
    }

    public void resumeTask() {
        LogUtil.i(TAG, "==== resumeTask ===" + new Gson().toJson(mChannels));

        // Unlike reStartLive and releaseTask, resuming and pausing leave the line views as they
        // are.
        if (playView != null) {
            playView.resumeTask();
        }
    }

    public void pauseTask() {
        LogUtil.i(TAG, "==== pauseTask ===" + new Gson().toJson(mChannels));

        if (playView != null) {
            playView.pauseTask();
        }
    }

    public void setNvrIpcInfo(ArrayList<NvrIpcStateBean> infoList) {
        // The list is stored even when there is no view yet, so onCreateView can apply it later.
        mNvrIpcInfo = infoList;
        if (playView != null) {
            playView.setNvrIpcInfo(infoList);
        }
    }
}
