/*
 * Lays out a grid of live NVR channel views, one PrilaLixPlayControl per device row, at a row
 * height the caller supplies. convert configures each control for NVR playback, starts its live
 * stream and draws a blue border around the row at selectPosition. It also forwards the control's
 * single, double and long clicks to an NvrScreenControlLinstener along with the bound device. Each
 * bound control is kept in controlMap by serial number plus getChannels(). This lets refreshDatas
 * release the running controls off the main thread before it sets new data on the main handler.
 */
package com.dortavio.camera.adapter;

import android.content.Context;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;

import com.github.library.BaseRecyclerAdapter;
import com.github.library.BaseViewHolder;
import com.prilalix.player.MNControlAction;
import com.prilalix.player.MNNvrControlLinstener;
import com.prilalix.player.PrilaLixPlayControl;
import com.dortavio.camera.BaseApplication;
import com.dortavio.camera.R;
import com.dortavio.camera.base.DevicesBean;
import com.dortavio.camera.utils.LogUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MultiScreenSortAdapter extends BaseRecyclerAdapter<DevicesBean> {
    private String TAG = MultiScreenSortAdapter.class.getSimpleName();
    Context mContext;
    /**
     * The row height in pixels is applied as new layout params on each bind; the constructor
     * argument replaces the 200.
     */
    int itemHeight = 200;
    /**
     * Layout position of the highlighted row. setSelected changes it but does not redraw by
     * itself.
     */
    int selectPosition = 0;
    /**
     * When true, convert restarts a control only if it now shows a different sn+channels pair, so
     * recycled views keep playing streams that did not change.
     */
    boolean hadDataExchange = false;
    /**
     * NvrScreenControlLinstener  monitor play video stream interface
     */
    private NvrScreenControlLinstener mnNvrScreenLinstener;


    public MultiScreenSortAdapter(Context context, List<DevicesBean> datas ,int itemHeight) {
        super(context, datas, R.layout.item_multi_screen_sort_play);
        mContext = context;
        this.itemHeight = itemHeight;
    }


    /**
     * Set the monitoring video callback
     * @param link
     */
    public void setNvrScreenControlLinstener(NvrScreenControlLinstener link) {
        this.mnNvrScreenLinstener = link;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, final DevicesBean item) {

        LogUtil.i(TAG, "convert : name = " + item.getDev_name() + " , sn = " + item.getSn() );
        RelativeLayout mainlay = (RelativeLayout) baseViewHolder.getView(R.id.rl_multi_sort_main_lay);
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT , itemHeight );
        mainlay.setLayoutParams(lp);

        PrilaLixPlayControl itmePlayControl = (PrilaLixPlayControl) baseViewHolder.getView(R.id.itme_playControl);
        itmePlayControl.setVideoModel(MNControlAction.MN_VIDEO.MN_VIDEO_MODEL_NVR);
        if( hadDataExchange) {
            DevicesBean currentDevice = itmePlayControl.getCurrentDevice();
            if( !(currentDevice.getSn() + currentDevice.getChannels()).equals(item.getSn() + item.getChannels()) ) {
                itmePlayControl.setDeviceInfo(item, item.getChannels());
                itmePlayControl.showPerPic(item);
                itmePlayControl.startLive(1);
            }
        } else {
            // Without that flag, every bind sets the device, shows its preview picture and calls
            // startLive again.
            itmePlayControl.setDeviceInfo(item, item.getChannels());
            itmePlayControl.showPerPic(item);
            itmePlayControl.startLive(1);
        }

        // The comparison uses the layout position, so the border follows selectPosition after any
        // rebind triggered by setSelectDev or notifyDataSetChanged.
        if( selectPosition == baseViewHolder.getLayoutPosition() ) {
            mainlay.setBackground(ContextCompat.getDrawable(mContext,R.drawable.bd_blue_normal));
        } else {
            mainlay.setBackground(ContextCompat.getDrawable(mContext,R.drawable.bd_dark_normal));
        }

        // The listener is replaced on every bind so its callbacks carry the item currently in this
        // row; addIpcForChannel does nothing.
        itmePlayControl.setMNNvrControlLinstener(new MNNvrControlLinstener(){

            @Override
            public void onSingleClick(int index) {
                if (mnNvrScreenLinstener != null)
                    mnNvrScreenLinstener.onSingleClick(item, index);
            }

            @Override
            public void addIpcForChannel(int index) {

            }

            @Override
            public void onDoubleClick(int index) {
                if (mnNvrScreenLinstener != null)
                    mnNvrScreenLinstener.onDoubleClick(item, index);
            }

            @Override
            public void onLongClick(int index) {
                if (mnNvrScreenLinstener != null)
                    mnNvrScreenLinstener.onLongClick(itmePlayControl,baseViewHolder, item, index);
            }

        },baseViewHolder.getAdapterPosition());

        String key = item.getSn() + item.getChannels();
        // A later bind with the same key replaces the stored control, so the map holds one control
        // per device and channel value.
        controlMap.put(key,itmePlayControl);

    }

    /**
     * Ignores its argument and only rebinds all rows, which repaints the border for the current
     * selectPosition.
     */
    public void setSelectDev(DevicesBean item) {
        notifyDataSetChanged();
    }

    /**
     * Filled only in convert and emptied in refreshDatas.
     */
    Map<String,PrilaLixPlayControl> controlMap = new HashMap<>();

    public void refreshDatas(List<DevicesBean> data) {
        LogUtil.i(TAG,"refreshDatas(List<DevicesBean> data) ");
        // The controls are copied and the map cleared before the thread starts, so rows bound
        // afterwards register into an empty map instead of into the batch being released.
        final List<PrilaLixPlayControl> controls = new ArrayList<>(controlMap.values());
        controlMap.clear();
        // releaseTask and destroyCache run on a worker thread. setData is posted to
        // BaseApplication.mainHandler only after every control has been released, because adapter
        // data must change on the main thread.
        new Thread(()->{
            for ( PrilaLixPlayControl conttol : controls) {
                conttol.releaseTask();
                conttol.destroyCache();
                LogUtil.i(TAG,"refreshDatas control.releaseTask" );

            }
            BaseApplication.mainHandler.post(()->{
                setData(data);
                LogUtil.i(TAG,"refreshDatas setData(data)" );
            });

        }).start();



    }

    public void setSelected(int position) {
        selectPosition = position;
    }

    public interface NvrScreenControlLinstener {

        /**
         * play video onclick event
         * @param index  Same as the card slot number in NVR
         */
        void onSingleClick(DevicesBean child , int index);
        void onLongClick(PrilaLixPlayControl itmePlayControl, BaseViewHolder baseViewHolder, DevicesBean child , int index);

        /**
         * play video double click event
         * @param index  Same as the card slot number in NVR
         */
        void onDoubleClick(DevicesBean child , int index);


    }
}
