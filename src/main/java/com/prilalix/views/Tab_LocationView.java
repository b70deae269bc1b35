/*
 * Hosts a camera's location tab, which switches between three panels: a refreshable grid of saved
 * preset positions, a panoramic panel and a cruise panel, with a motion-tracking switch alongside.
 * The host passes in the device with setDeviceInfo and the presets with setData, and receives the
 * user's actions (refresh, open a preset, enter or leave edit mode, go to PTZ) through
 * OnLocationListener. Edit mode is kept across three things: the adapter's select state,
 * selectPosMap, and the delete, complete and select-all controls. The tracking switch sends its
 * new setting through LocationMobileConfigManager, and that manager's callbacks redraw the switch
 * from the outcome.
 */
package com.prilalix.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.dev.config.DevSetInterface;
import com.dev.config.LocationMobileConfigManager;
import com.dev.config.bean.LocationMobileBean;
import com.github.library.listener.OnRecyclerItemClickListener;
import com.dortavio.camera.R;
import com.dortavio.camera.adapter.CollectionAdapter;
import com.dortavio.camera.base.DevicesBean;
import com.dortavio.camera.bean.PrePositionBean;
import com.dortavio.camera.tools.AuthorityManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

public class Tab_LocationView extends RelativeLayout implements SwipeRefreshLayout.OnRefreshListener, View.OnClickListener, OnRecyclerItemClickListener, DevSetInterface.LocationMobileCallBack {
    private RelativeLayout tlNoPermissionLay;
    private RelativeLayout ptzLoaclLay;
    private LinearLayout prePositionLay;
    private SwipeRefreshLayout swipeRefresh;
    private RelativeLayout nullPerPointLay;
    private RecyclerView collectionRecycler;
    private  TextView tvDelComplete;
    private TextView tvCollectionLocation;
    private TextView tvPanoramic;
    private TextView tvCruise;
    private LinearLayout llMainLay;
    private ImageView ivDelCollection;
    private ImageView ivMobile;
    private TextView tvDelSelectAll;
    private ImageView nullPerPointImage;
    private TextView nullPerPointErrTv;
    private RelativeLayout rlCruiseLay;
    private RelativeLayout rlPanoramicLay;
    private View line2;
    private TextView goPtz;

    private LinearLayout llTabTip;
    private CollectionAdapter collectionAdapter;
    private OnLocationListener mListener;
    /**
     * Backing list handed to the adapter at construction; setData refills it in place instead of
     * replacing it.
     */
    private List<PrePositionBean> collectionList = new ArrayList<>();
    /**
     * Selected presets keyed by preset id, so tapping select-all twice or selecting one preset
     * again keeps a single entry per id.
     */
    private ConcurrentMap<String,PrePositionBean> selectPosMap = new ConcurrentHashMap<String,PrePositionBean>();
    /**
     * Null until setDeviceInfo runs; while null, the tracking switch changes isMobile but sends no
     * request.
     */
    DevicesBean devicesBean=null;
    /**
     * Shown only when tracking is being turned on; every LocationMobileCallBack method dismisses
     * it when it is present.
     */
    private LoadingDialog loadingDialog;
    LocationMobileConfigManager locationMobileConfigManager;
    private View line1;
    /**
     * Tracking state most recently requested by a tap; onLocationMobileSet carries no value, so it
     * redraws the switch from this field.
     */
    boolean isMobile;


    public Tab_LocationView(Context context) {
        super(context);
        initView(context);
    }

    public Tab_LocationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    /**
     * Shared by both constructors: inflates the layout, binds every view, sets up a 3-column
     * preset grid and routes all clicks to this class's onClick.
     */
    private void initView(final Context context){
        LayoutInflater.from(context).inflate(R.layout.view_localtion_control,this);
        prePositionLay = (LinearLayout) findViewById(R.id.prePosition_lay);
        nullPerPointLay = (RelativeLayout) findViewById(R.id.null_per_point_or_net_err_lay);
        collectionRecycler = (RecyclerView) findViewById(R.id.collection_recycler);
        nullPerPointImage = (ImageView) findViewById(R.id.null_per_point_or_net_err_image);
        nullPerPointErrTv = (TextView) findViewById(R.id.null_per_point_or_net_err);
        tlNoPermissionLay = (RelativeLayout) findViewById(R.id.tl_no_permission_lay);
        ptzLoaclLay = (RelativeLayout) findViewById(R.id.ptz_local_lay);
        tvDelComplete = (TextView) findViewById(R.id.tv_del_complete);
        ivDelCollection = (ImageView) findViewById(R.id.iv_del_collection);
        tvDelSelectAll = findViewById(R.id.tv_del_select_all);
        tvCollectionLocation = findViewById(R.id.tv_collection_location);
        tvPanoramic = findViewById(R.id.tv_panoramic);
        tvCruise = findViewById(R.id.tv_cruise);
        llMainLay= findViewById(R.id.ll_main_lay);
        swipeRefresh= (SwipeRefreshLayout) findViewById(R.id.swipeRefresh);
        rlPanoramicLay= findViewById(R.id.rl_panoramic_lay);
        rlCruiseLay= findViewById(R.id.rl_cruise_lay);
        line1= findViewById(R.id.line1);
        line2= findViewById(R.id.line2);
        llTabTip=findViewById(R.id.ll_title_lay);
        ivMobile = findViewById(R.id.iv_mobile_switch);
        goPtz = findViewById(R.id.goPtz);

        GridLayoutManager gridLayoutManager = new GridLayoutManager(context,3);
        collectionRecycler.setLayoutManager(gridLayoutManager);
        collectionAdapter = new CollectionAdapter(context,collectionList,R.layout.collection_item);
        collectionRecycler.setAdapter(collectionAdapter);
        collectionAdapter.openLoadAnimation(false);
        swipeRefresh.setColorSchemeResources(R.color.style_blue_2_color,R.color.style_blue_1_color);
        swipeRefresh.setProgressBackgroundColorSchemeColor(ContextCompat.getColor(getContext(),R.color.style_dark_background_color_dark));
        swipeRefresh.setOnRefreshListener(this);
        nullPerPointImage.setOnClickListener(this);
        tvCollectionLocation.setOnClickListener(this);
        tvPanoramic.setOnClickListener(this);
        tvCruise.setOnClickListener(this);
        tvDelComplete.setOnClickListener(this);
        ivDelCollection.setOnClickListener(this);
        tvDelSelectAll.setOnClickListener(this);
        // The complete/cancel label stays inert until the delete icon puts the grid into edit
        // mode.
        tvDelComplete.setEnabled(false);
        collectionAdapter.setOnRecyclerItemClickListener(this);
        line1.setVisibility(GONE);
        ivMobile.setOnClickListener(this);
        goPtz.setOnClickListener(this);
    }

    /**
     * Stops any refresh spinner and leaves edit mode (which also fires onLocalModifyCancel) before
     * loading new presets; a null argument leaves the list and the visibility untouched, an empty
     * list shows the empty-state layout and hides the delete icon.
     */
    public void setData(List<PrePositionBean> collectionData){
        if(swipeRefresh.isRefreshing()){
            swipeRefresh.setRefreshing(false);
        }
        // cancelSeletState sets the delete icon from the adapter's old data; the branches below
        // then set it again from the new list, so the final state matches what is shown.
        cancelSeletState();

        if(collectionData != null){
            collectionList.clear();
            collectionList.addAll(collectionData);
            collectionAdapter.setData(collectionList);
            if (collectionList.size() == 0){
                if(collectionRecycler.getVisibility() != GONE){
                    collectionRecycler.setVisibility(GONE);
                }
                if(nullPerPointLay.getVisibility() != VISIBLE){
                    nullPerPointLay.setVisibility(VISIBLE);
                }
                ivDelCollection.setVisibility(GONE);
            }
            else{
                if (nullPerPointLay.getVisibility() != GONE){
                    nullPerPointLay.setVisibility(GONE);
                }
               if(collectionRecycler.getVisibility() != VISIBLE){
                   collectionRecycler.setVisibility(VISIBLE);
               }

                ivDelCollection.setVisibility(VISIBLE);
            }
        }
    }

    @Override
    public void onRefresh() {
        if(mListener == null){
            swipeRefresh.setRefreshing(false);
            return;
        }
        mListener.onLocalRefresh();
    }

    /**
     * In edit mode a tap toggles the preset's selection; outside edit mode it asks the listener to
     * open that preset. With no listener, taps are ignored in both modes.
     */
    @Override
    public void onItemClick(View view, int position) {
        if(mListener == null){
            return;
        }

        PrePositionBean collectionBean = collectionAdapter.getItem(position);
        if(collectionAdapter.getDelState()){
            // Toggle by id: the first tap on preset "a" stores it, and the next tap finds "a" with
            // a matching id and removes it.
            if(selectPosMap.containsKey(collectionBean.getId())){
                PrePositionBean data = selectPosMap.get(collectionBean.getId());
                if(data.getId().equals(collectionBean.getId())){
                    selectPosMap.remove(collectionBean.getId());
                }
                else{
                    selectPosMap.put(collectionBean.getId(),collectionBean);
                }
            }
            else{
                selectPosMap.put(collectionBean.getId(),collectionBean);
            }
            // The adapter redraws the selection marks from the whole map, not from the single
            // change.
            collectionAdapter.setSelectItem(selectPosMap);

        }
        else{
            mListener.onGotoCollection(collectionBean);
        }

    }

    /**
     * Clears the selection and the adapter's select state only; unlike cancelSeletState it neither
     * resets the buttons nor notifies the listener.
     */
    public void complete(){
        selectPosMap.clear();
        collectionAdapter.setSelectState(false);
    }

    /**
     * Only fills selectPosMap; the adapter is not redrawn here, so callers must follow with
     * setSelectItem, as the select-all click does.
     */
    public void selectAll(){
        for(PrePositionBean collectionBean:collectionList){
            selectPosMap.put(collectionBean.getId(),collectionBean);
        }
    }

    /**
     * Returns every edit-mode control to its idle state and shows the delete icon only when the
     * adapter holds at least one preset, then tells the listener that editing ended.
     */
    public void cancelSeletState(){
        tvDelComplete.setText(getContext().getString(R.string.collection_angle_all));
        tvDelComplete.setEnabled(false);
        tvDelSelectAll.setVisibility(GONE);
        if (collectionAdapter.getData().size()>0){
            ivDelCollection.setVisibility(VISIBLE);
        }else{
            ivDelCollection.setVisibility(GONE);
        }
        collectionAdapter.setSelectState(false);
        selectPosMap.clear();

        if(mListener == null){
            return;
        }
        mListener.onLocalModifyCancel();

    }

    @Override
    public void onClick(View v) {
        // Dispatches on the clicked view's id; views without a case do nothing.
        switch (v.getId()){
            case R.id.null_per_point_or_net_err_image:
                if(mListener == null){
                    return;
                }
                mListener.onLocalRefresh();
                break;
            // Performs the same reset as cancelSeletState, except that the delete icon is always
            // shown, because leaving edit mode here means presets were on screen.
            case R.id.tv_del_complete:
                tvDelComplete.setText(getContext().getString(R.string.collection_angle_all));
                tvDelComplete.setEnabled(false);
                tvDelSelectAll.setVisibility(GONE);
                ivDelCollection.setVisibility(VISIBLE);
                collectionAdapter.setSelectState(false);
                selectPosMap.clear();
                if(mListener == null){
                    return;
                }
                mListener.onLocalModifyCancel();

                break;
            // Enters edit mode: the delete icon is swapped for an enabled "cancel" label and the
            // select-all control, and the adapter starts showing selection marks.
            case R.id.iv_del_collection:
                ivDelCollection.setVisibility(GONE);
                tvDelComplete.setText(getContext().getString(R.string.cancel_text));
                tvDelComplete.setEnabled(true);
                tvDelSelectAll.setVisibility(VISIBLE);
                collectionAdapter.setSelectState(true);
                if(mListener ==null){
                    return;
                }
                mListener.onLocalModify();
                break;
            case R.id.tv_del_select_all:
                selectAll();
                collectionAdapter.setSelectItem(selectPosMap);
                break;
            // Tab switch: only the preset tab shows the refresh/grid container. The panoramic and
            // cruise tabs below hide it and send onLocalModifyCancel, and this tab sends nothing.
            case R.id.tv_collection_location:

                tvCollectionLocation.setTextColor(ContextCompat.getColor(getContext(),R.color.style_blue_2_color));
                tvPanoramic.setTextColor(ContextCompat.getColor(getContext(),R.color.style_gray_2_text_color));
                tvCruise.setTextColor(ContextCompat.getColor(getContext(),R.color.style_gray_2_text_color));
                tvCollectionLocation.setBackgroundResource(R.drawable.bg_white_topleft_topright_normal);
                tvPanoramic.setBackgroundResource(R.color.transparent);
                tvCruise.setBackgroundResource(R.color.transparent);

                llMainLay.setBackgroundResource(R.drawable.bg_white_topright_bl_br_normal);
                swipeRefresh.setVisibility(VISIBLE);


                rlPanoramicLay.setVisibility(GONE);
                rlCruiseLay.setVisibility(GONE);
                line1.setVisibility(GONE);
                break;

            case R.id.tv_panoramic:
                tvCollectionLocation.setTextColor(ContextCompat.getColor(getContext(),R.color.style_gray_2_text_color));
                tvPanoramic.setTextColor(ContextCompat.getColor(getContext(),R.color.style_blue_2_color));
                tvCruise.setTextColor(ContextCompat.getColor(getContext(),R.color.style_gray_2_text_color));
                tvCollectionLocation.setBackgroundResource(R.color.transparent);
                tvPanoramic.setBackgroundResource(R.drawable.bg_white_topleft_topright_normal);
                tvCruise.setBackgroundResource(R.color.transparent);

                llMainLay.setBackgroundResource(R.drawable.bg_white_all_normal);
                swipeRefresh.setVisibility(GONE);
                rlPanoramicLay.setVisibility(VISIBLE);
                rlCruiseLay.setVisibility(GONE);
                line1.setVisibility(GONE);
                line2.setVisibility(GONE);
                if(mListener == null){
                    return;
                }
                mListener.onLocalModifyCancel();

                break;
            case R.id.tv_cruise:
                tvCollectionLocation.setTextColor(ContextCompat.getColor(getContext(),R.color.style_gray_2_text_color));
                tvPanoramic.setTextColor(ContextCompat.getColor(getContext(),R.color.style_gray_2_text_color));
                tvCruise.setTextColor(ContextCompat.getColor(getContext(),R.color.style_blue_2_color));
                tvCollectionLocation.setBackgroundResource(R.color.transparent);
                tvPanoramic.setBackgroundResource(R.color.transparent);
                tvCruise.setBackgroundResource(R.drawable.bg_white_topleft_topright_normal);

                llMainLay.setBackgroundResource(R.drawable.bg_white_topleft_bl_br_normal);
                swipeRefresh.setVisibility(GONE);
                rlPanoramicLay.setVisibility(GONE);
                rlCruiseLay.setVisibility(VISIBLE);
                line2.setVisibility(GONE);
                if(mListener == null){
                    return;
                }
                mListener.onLocalModifyCancel();
                break;
            case R.id.goPtz:
                if(mListener == null){
                    return;
                }
                mListener.onGoPTZ();
                break;

            case R.id.iv_mobile_switch:
                // The tag is written only by the config callbacks as "on" or "off"; before the
                // first callback it is null, so a tap matches neither branch and changes nothing.
                String tag= (String) ivMobile.getTag();
                if("on".equals(tag)){
                    isMobile=false;
                    // The manager is created on the first tap, with this view as the callback that
                    // receives the result.
                    if(locationMobileConfigManager==null){
                        locationMobileConfigManager=new LocationMobileConfigManager(this);
                    }
                    if(devicesBean!=null){
                        locationMobileConfigManager.setLocationMobileConfig(devicesBean.getSn(),false);
                    }
                }else if("off".equals(tag)){
                    isMobile=true;
                    if(locationMobileConfigManager==null){
                        locationMobileConfigManager=new LocationMobileConfigManager(this);
                    }
                    if(devicesBean!=null){
                        if(loadingDialog!=null){
                            loadingDialog.show();
                        }
                        locationMobileConfigManager.setLocationMobileConfig(devicesBean.getSn(),true);
                    }
                }
                break;
        }


    }

    /**
     * Copies the selected presets into a new list in the map's iteration order, which need not
     * match the grid order; the list is empty when nothing is selected.
     */
    public ArrayList<PrePositionBean> getSelectPoint(){
        Set<String> strings = selectPosMap.keySet();
        ArrayList<PrePositionBean> selectPointLocation = new ArrayList<>();
        for(String key:strings){
            selectPointLocation.add(selectPosMap.get(key));
        }
        return selectPointLocation;
    }


    /**
     * Stores the device and shows the PTZ/location controls when authority is 0 or grants PTZ
     * control, otherwise the no-permission layout. The argument is dereferenced, so null is not
     * accepted.
     */
    public void setDeviceInfo(DevicesBean devicesBean){
        this.devicesBean=devicesBean;
        if(devicesBean.getAuthority() == 0 || AuthorityManager.hadPTZControlAuthority(devicesBean.getAuthority())){
            ptzLoaclLay.setVisibility(VISIBLE);
            tlNoPermissionLay.setVisibility(GONE);
        }
        else{
            ptzLoaclLay.setVisibility(GONE);
            tlNoPermissionLay.setVisibility(VISIBLE);
        }
    }
    @Override
    public void onLocationMobileBack(LocationMobileBean locationMobileBean) {
        if(loadingDialog!=null){
            loadingDialog.dismiss();
        }
        if(locationMobileBean.getParams().isMotionTrack()){
            ivMobile.setTag("on");
            ivMobile.setImageResource(R.mipmap.st_switch_on);
        }else{
            ivMobile.setTag("off");
            ivMobile.setImageResource(R.mipmap.st_switch_off);
        }
    }

    @Override
    public void onLocationMobileErr() {
        if(loadingDialog!=null){
            loadingDialog.dismiss();
        }
    }

    @Override
    public void onLocationMobileSet() {
        if(loadingDialog!=null){
            loadingDialog.dismiss();
        }
        if(isMobile){
            ivMobile.setTag("on");
            ivMobile.setImageResource(R.mipmap.st_switch_on);
        }else{
            ivMobile.setTag("off");
            ivMobile.setImageResource(R.mipmap.st_switch_off);
        }
    }
    public void setOnLocationListener(OnLocationListener listener){
        mListener = listener;
    }

    /**
     * Callbacks into the host. Every call site in this view first checks that a listener is set.
     */
    public interface OnLocationListener{
        void onLocalModify();
        void onLocalModifyCancel();
        void onGotoCollection(PrePositionBean bean);
        void onLocalRefresh();
        void onLocalMobile(boolean isOpen);
        void onGoPTZ();
    }
}
