/*
 * Shows an NVR's channels in a horizontal list, with a loading indicator and a retry panel. The
 * host fills placeholders with initChannelData, later passes the query result to setChannelData,
 * and registers one listener that gets item clicks through the adapter and retry requests from
 * this view. Retry hides the error panel, starts the indicator and asks the listener to query
 * again; setChannelData stops the indicator whatever the result.
 */
package com.prilalix.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dev.config.bean.NVRIPCInfoBean;
import com.dortavio.camera.R;
import com.dortavio.camera.adapter.NvrChannelsAdapter;
import com.dortavio.camera.base.DevicesBean;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.ArrayList;
import java.util.List;

public class Tab_NVRChannelsView extends RelativeLayout implements View.OnClickListener {
    private RelativeLayout rNetErrLay;
    private RecyclerView recyclerAlarm;
    private AVLoadingIndicatorView avLoadView;
    private Button btnTryQuery;
    private  String TAG = Tab_AlarmControlView.class.getSimpleName();

    private NvrChannelsAdapter mAdapter;
    private DevicesBean mDevice;
    /**
     * List handed to the adapter at construction; both data methods write into it.
     */
    List<NVRIPCInfoBean.ChannelBean> loclaAllAlarms = new ArrayList<>();
    /**
     * The same listener is given to the adapter for item clicks; this view uses it only for retry.
     */
    private NvrChannelsAdapter.OnClickItemListener mListener;


    public Tab_NVRChannelsView(Context context) {
        super(context);
        initView(context);
    }

    public Tab_NVRChannelsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }
    private void initView(final Context context){
        LayoutInflater.from(context).inflate(R.layout.view_nvr_channels,this);

        rNetErrLay= (RelativeLayout)findViewById(R.id.rl_net_err_lay);
        recyclerAlarm= (RecyclerView)findViewById(R.id.recycler_Alarm);
        avLoadView= (AVLoadingIndicatorView)findViewById(R.id.av_load_view);
        avLoadView.setIndicator("BallBeatIndicator");
        avLoadView.setIndicatorColor(ContextCompat.getColor(getContext(),R.color.style_blue_2_color));
        btnTryQuery= (Button)findViewById(R.id.btn_try_query);


        LinearLayoutManager manager=new LinearLayoutManager(getContext());
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerAlarm.setLayoutManager(manager);
        mAdapter=new NvrChannelsAdapter(getContext(),loclaAllAlarms);
        recyclerAlarm.setAdapter(mAdapter);
        mAdapter.openLoadAnimation(false);

        btnTryQuery.setOnClickListener(this);


    }

    @Override
    public void onClick(View v) {
        rNetErrLay.setVisibility(GONE);
        if(mListener!=null){
            avLoadView.show();
            mListener.onRefreshNvrChannels();
        }else{
            dissProgress();
        }


    }

    /**
     * Appends four placeholder channels numbered 0 to 3, each showing "..." with a false result,
     * until setChannelData clears them. The list is not cleared first.
     */
    public void initChannelData(DevicesBean devicesBean){
        this.mDevice=devicesBean;

        for (int i = 0; i <4 ; i++) {
            NVRIPCInfoBean.ChannelBean ipcBean=new NVRIPCInfoBean.ChannelBean();
            ipcBean.setChannel(i);
            ipcBean.setMsg("...");
            ipcBean.setResult(false);
            loclaAllAlarms.add(ipcBean);
        }

        mAdapter.setMData(loclaAllAlarms,devicesBean);

    }

    public void setChannelData(NVRIPCInfoBean alarms,DevicesBean devicesBean){
        this.mDevice=devicesBean;
        loclaAllAlarms.clear();
        // A null response, a failed result, or a null or empty channel list each clear the adapter
        // and show the retry panel.
        if(alarms==null||!alarms.isResult()||alarms.getParams()==null||alarms.getParams().size()==0){
            mAdapter.setMData(null,devicesBean);
            rNetErrLay.setVisibility(VISIBLE);
        }else{
            rNetErrLay.setVisibility(GONE);
            loclaAllAlarms.addAll(alarms.getParams());
            mAdapter.setMData(loclaAllAlarms, devicesBean);
        }
        dissProgress();
    }
    public void dissProgress(){
        avLoadView.hide();
    }

    /**
     * Sets the listener on the adapter and keeps it here, so one object handles both item clicks
     * and retry.
     */
    public void setOnClickItemListener(NvrChannelsAdapter.OnClickItemListener listener){
        mAdapter.setOnClickItemListener(listener);
        mListener=listener;

    }
}
