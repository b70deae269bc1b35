/*
 * Binds each device record to one home-list row. convert first refreshes the record's online state
 * and looks up its subscription cover data, then fills the row's battery, signal, encryption,
 * preview, status banner, share, service-menu and settings areas, and finally wires the row's
 * click handlers. Several messages share the banner under the preview: offline help, 4G package
 * tips, renewal failure and firmware upgrade. The text written to state_btn while binding is what
 * the close and action handlers later compare to decide what a tap means. Dismissed banners are
 * remembered in PacageDevListMapTools, TipDevListMapTools, a SharedPreferences key or the
 * in-memory closeRenewalList, and binding consults these to keep a closed banner hidden. User
 * actions are forwarded to an optional OnItemClickLinstener rather than handled here.
 */
package com.dortavio.camera.adapter;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.github.library.BaseRecyclerAdapter;
import com.github.library.BaseViewHolder;
import com.google.gson.Gson;
import com.prilalix.decrypt.EncryptedImageView;
import com.prilalix.player.tools.AbilityTools;
import com.prilalix.views.ArcProgressBar;
import com.prilalix.views.SensorItemView;
import com.prilalix.views.home.HomeBatteryView;
import com.prilalix.views.home.HomeSignalView;
import com.dortavio.camera.R;
import com.dortavio.camera.base.DevicesBean;
import com.dortavio.camera.bean.CoverStoreBean;
import com.dortavio.camera.bean.FirmwareVerBean;
import com.dortavio.camera.bean.WifiSignBean;
import com.dortavio.camera.bean.devgroup.DevGroupsBean;
import com.dortavio.camera.presenter.devices.MnDeviceManager;
import com.dortavio.camera.tools.AuthorityManager;
import com.dortavio.camera.tools.FirmSnTipTools;
import com.dortavio.camera.tools.GlobalSignalManager;
import com.dortavio.camera.tools.NvrChannelsInfoManager;
import com.dortavio.camera.tools.OperatorsManager;
import com.dortavio.camera.tools.PacageDevListMapTools;
import com.dortavio.camera.tools.TipClickDevListMapTools;
import com.dortavio.camera.tools.TipDevListMapTools;
import com.dortavio.camera.tools.UMenEventManager;
import com.dortavio.camera.utils.DateUtil;
import com.dortavio.camera.utils.GlideUtil;
import com.dortavio.camera.utils.LogUtil;
import com.dortavio.camera.utils.MMKVUtil;
import com.dortavio.camera.utils.SharedPreferUtils;
import com.dortavio.camera.utils.ToastUtils;

import java.io.File;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Recycler adapter over DevicesBean rows using the new_main_item_dev layout; the base adapter
 * calls convert once per bound row, so all per-row state is rebuilt there from the bean and from
 * shared registries.
 */
public class CameraFrgAdapter extends  BaseRecyclerAdapter<DevicesBean> {
    private CameraFrgAlarmAdapter.OnAlarmClickLinstener mAlarmLinstener;

    private Context mContext;
    private OnItemClickLinstener mLinstener;
    private String TAG=CameraFrgAdapter.class.getSimpleName();
    private String mSelectSn = null;
    private boolean searching = false;

    private boolean ActiveRefresh = false;
    /**
     * Serials whose "automatic deduction failed" banner the user closed with the close button. The
     * list lives only as long as this adapter instance, so a new adapter shows the banner again.
     * initTrialPackageView reads it to hide the renewal banner, and the close handler adds to it
     * after a contains check so a serial appears at most once.
     */
    private CopyOnWriteArrayList<String> closeRenewalList = new CopyOnWriteArrayList<>();

    /**
     * Holds the last cover store, but getCoverData replaces it with the MMKV copy on every call,
     * so a value passed to setCoverStore is overwritten on the next bind.
     */
    private CoverStoreBean mCoverStore;

    DevGroupsBean.DataBean mCameraLable;
    
    /**
     * The layout id is fixed here; the context is kept for string lookups, drawables, the
     * package-name check and image loading.
     */
    public CameraFrgAdapter(Context context, List<DevicesBean> mDataList) {
        super(context, mDataList, R.layout.new_main_item_dev);
        mContext = context;
    }
    /**
     * Binding order matters: the online flag is refreshed before any init step reads getOnline,
     * and initCenterBottomToolsView must finish before the listeners run, because the state_btn
     * text it sets is what those listeners later compare. The cover data is looked up once here
     * and shared by the banner, the service badges and the renewal click handler, so those
     * handlers act on the data as it was at bind time.
     */
    @Override
    protected void convert(BaseViewHolder holder, final DevicesBean data) {
        LogUtil.d("hjzjhz","MNJni convert===>"+data.getDev_name()+data.getOnline()+",,"+ MnDeviceManager.getInstance().getDevOnline(data.getSn()));
        // Overwrites the bean's stored online value with the live value from MnDeviceManager, so
        // every later check in this bind (offline banner, wake layer, signal click toast) sees
        // current state. The bean itself is modified, not just the view.
        data.setOnline(MnDeviceManager.getInstance().getDevOnline(data.getSn()));
        String title = data.getDev_name();
        // May be null when MMKV holds no cover store or no entry matches this serial; the init
        // steps below treat null as "no package information".
        CoverStoreBean.DataBean coverData = getCoverData(data.getSn());
        holder.setText(R.id.device_txt, title);
        initDevBattery(holder,data);
        initDevSignalView(holder,data);
        initVideoEncryption(holder,data);
        initDevCover(holder,data);
        // Runs after initDevCover, so for any row with online other than 0 it hides the offline
        // layer again and resets the play button, whatever initDevCover decided.
        initCenterBottomToolsView(holder,data,coverData);
        initDevShareView(holder,data);
        initDevServiceView(holder,data,coverData);
        initDevSettingView(holder,data);
        // Listeners are set again on every bind because row views are recycled; each lambda
        // captures this bind's bean and holder, so a tap acts on the device currently shown.
        holder.setOnClickListener(R.id.home_battery_view, view -> {
            if (mLinstener != null) {
                mLinstener.onBatteryPowerAction(data);
            }
        });
        holder.setOnClickListener(R.id.dev_firm, view -> {
        });

        holder.setOnClickListener(R.id.dev_cover_state, view -> {
        });
        // Closes the shared banner. What is remembered depends on the current state_btn label, not
        // on the bean: for example, a row bound with the four_pay label records a package
        // dismissal, while a devlist_firm label records a firmware dismissal. Any other label only
        // hides the view until the next bind.
        holder.setOnClickListener(R.id.iv_close_occlude, view -> {
            //关闭
            LogUtil.d(TAG,"取消按钮"+data.getDev_name()+"data.isFourGVisible()==>"+data.isFourGVisible());
            holder.setVisible(R.id.dev_cover_state, false);
            // The label is read back from the view at tap time, so it reflects the latest bind of
            // this holder.
            TextView tv=(TextView) holder.getView(R.id.state_btn);
            if (mContext.getString(R.string.four_pay).equals(tv.getText())) {
                //4G设备 套餐过期的取消按钮
                UMenEventManager.setClickHomeItemPay();
                // Adding the serial to PacageDevListMapTools makes the later getSn(sn) equal the
                // serial, which initCenterBottomToolsView treats as "package banner dismissed" and
                // so skips initTrialPackageView for this device.
                String id = PacageDevListMapTools.getId(data.getSn());
                PacageDevListMapTools.getInstance().add(id, data.getSn());
                LogUtil.d(TAG,"4G设备 套餐过期的取消按钮"+data.getSn());
            }else if(mContext.getString(R.string.devlist_firm).equals(tv.getText())){
                //固件升级提示
                LogUtil.d(TAG," 固件升级状态cancel ==>"+data.getSn());

                // Any non-empty value under devFirmUpTipStr for this serial makes the showIs == 2
                // branch keep the banner hidden; that branch only checks for the empty default.
                SharedPreferUtils.write("devFirmUpTipStr", data.getSn(), "version");
                // Registers the serial in TipDevListMapTools; the firmware check in
                // initCenterBottomToolsView requires the serial to differ from that entry, so this
                // suppresses the firmware banner on later binds.
                String id = TipDevListMapTools.getId(data.getSn());
                TipDevListMapTools.getInstance().add(id, data.getSn());
            }else if (mContext.getString(R.string.go_to_renewal).equals(tv.getText())){
                // Keeps the serial in closeRenewalList so initTrialPackageView takes its "already
                // closed" path and clears the renewal banner.
                if (!closeRenewalList.contains(data.getSn())) {
                    closeRenewalList.add(data.getSn());
                }
            }
        });
        // Dispatches the banner action by the same label comparison as the close button. A label
        // that matches none of the four strings, including the empty text set when the banner is
        // cleared, does nothing.
        holder.setOnClickListener(R.id.state_btn, view -> {
            LogUtil.d(TAG," devList_goUp_pacage ==>"+data.isFourGVisible()+data.getDev_name());
            TextView tv=(TextView) holder.getView(R.id.state_btn);
            if (mContext.getString(R.string.four_pay).equals(tv.getText())) {
                if (mLinstener!=null) {
                    mLinstener.onFourGPay(data);
                }
            }else if(mContext.getString(R.string.devlist_firm).equals(tv.getText())){
                //固件升级提示
                LogUtil.d(TAG," 固件升级go ==>"+data.getSn());
                // Works only if a firmware description was stored under devFirmUpContent for this
                // serial; otherwise goUpdateFirm returns without calling the listener.
                goUpdateFirm(data);
            }else if(mContext.getString(R.string.go_to_renewal).equals(tv.getText())){//立即续订
                // Needs both a listener and cover data captured at bind time; with no cover data
                // the tap is ignored.
                if (mLinstener != null && coverData != null) {
                    if (!TextUtils.isEmpty(coverData.getFourGRenewContractId()) || !TextUtils.isEmpty(coverData.getStorageRenewContractId())) {
                        String renewMealId = coverData.getFourGRenewContractId();
                        // The storage contract id wins when both are present. Example: 4G id "A"
                        // and storage id "B" give "B"; 4G id "A" with an empty storage id gives
                        // "A"; if both are empty the outer check fails and nothing is sent.
                        if (!TextUtils.isEmpty(coverData.getStorageRenewContractId())) renewMealId = coverData.getStorageRenewContractId();
                        if (mLinstener != null && !TextUtils.isEmpty(renewMealId)) {
                            mLinstener.onManualRenewal(data, renewMealId);
                        }
                    }
                }
            }else if (mContext.getString(R.string.tv_dev_look_help).equals(tv.getText())){
                // Same help callback as the devList_go_help link; reached when the offline or
                // trial branches set the tv_dev_look_help label.
                if (mLinstener != null)
                    mLinstener.onDevHelp(data);
            }
        });
        holder.setOnClickListener(R.id.devList_goUp, view -> {
            goUpdateFirm(data);
        });
        // Returns false, so the long press is reported as not consumed; the listener still
        // receives the holder so it can start its own handling, such as a drag.
        holder.setOnLongClickListener(R.id.item_click_lay, view -> {
            if (mLinstener != null)
                mLinstener.onLongClickAction(holder);
            return false;
        });
        // Tapping the row body or the sensor view both open live view for this device.
        holder.setOnClickListener(R.id.item_click_lay, view -> {
            if (mLinstener != null)
                mLinstener.onLiveAction(data);
        });
        holder.setOnClickListener(R.id.sensorView, view -> {
            if (mLinstener != null)
                mLinstener.onLiveAction(data);
        });
        // Authority 0 is treated as full rights here and in the other gated handlers; any other
        // value must pass hadDeviceConfigAuthority, otherwise a no-right toast is shown and the
        // listener is not called.
        holder.setOnClickListener(R.id.device_txt, view -> {
            //没有配置权限时提示无权限
            if (data.getAuthority() != 0 && !AuthorityManager.hadDeviceConfigAuthority(data.getAuthority())) {
                ToastUtils.MyToastCenter(mContext.getString(R.string.Err_NoRight));
                return;
            }
            if (mLinstener != null)
                mLinstener.onSetDevName(data);
        });
        // Received-share entry; initDevShareView decides which of menu_shared_dev and menu_share
        // is visible.
        holder.setOnClickListener(R.id.menu_shared_dev, view -> {
            if (mLinstener != null)
                mLinstener.onGotoOtherShareAction(data);
        });
        holder.setOnClickListener(R.id.menu_share, view -> {
            if (mLinstener != null)
                mLinstener.onShareAction(data);
            // The analytics event is sent even when no listener is set.
            UMenEventManager.setClickHomeShare(mContext);
        });
        // Not gated by authority, unlike the duration-storage and more-settings entries; the cover
        // data is logged as JSON only for diagnostics.
        holder.setOnClickListener(R.id.menu_cloud_storage, view -> {
            data.getAuthority();
            LogUtil.i(TAG, data.getDev_name() + " , coverBean => " + new Gson().toJson(coverData));
            if (mLinstener != null)
                mLinstener.onCloudStorageAction(data);
        });
        // Same authority gate as renaming; initDevServiceView also swaps the icon to its no-right
        // variant under the same condition.
        holder.setOnClickListener(R.id.menu_time_cloud_lay, view -> {
            if (data.getAuthority() != 0 && !AuthorityManager.hadDeviceConfigAuthority(data.getAuthority())) {
                ToastUtils.MyToastCenter(mContext.getString(R.string.Err_NoRight));
                return;
            }
            LogUtil.i(TAG, data.getDev_name() + " , coverBean => " + new Gson().toJson(coverData));
            if (mLinstener != null)
                mLinstener.onTimeCloudStorageAction(data);
        });
        // Only visible for type 4 rows, per initDevServiceView.
        holder.setOnClickListener(R.id.menu_tvr_cloud_lay, view -> {
            data.getAuthority();
            LogUtil.i(TAG, data.getDev_name() + " , coverBean => " + new Gson().toJson(coverData));
            if (mLinstener != null)
                mLinstener.onTVRCloudStorageAction(data);
        });
        // Only visible for 4G-capable rows; its badge is drawn by initSubscript4gTrafficQuery.
        holder.setOnClickListener(R.id.menu_4g_traffic_query, view -> {
            data.getAuthority();
            if (mLinstener != null)
                mLinstener.on4GServiceTrafficQuery(data);
        });
        // Gated like renaming; initDevSettingView shows the no-right settings icon under the same
        // condition so the user sees why the tap is refused.
        holder.setOnClickListener(R.id.menu_more_set, view -> {
            if (data.getAuthority() != 0 && !AuthorityManager.hadDeviceConfigAuthority(data.getAuthority())) {
                ToastUtils.MyToastCenter(mContext.getString(R.string.Err_NoRight));
                return;
            }
            if (mLinstener != null)
                mLinstener.onMoreSetAction(data);
        });
        // The help link is hidden at the start of each banner pass and by the expired-package
        // branches.
        holder.setOnClickListener(R.id.devList_go_help, view -> {
            if (mLinstener != null)
                mLinstener.onDevHelp(data);
        });
    }

    /**
     * Decides the middle-bottom area: offline layer, last-offline time, trial tip and the shared
     * status banner with its state_btn label. It first hides every element and clears
     * fourGVisible, then branches on online state. Offline rows get 4G waiting or package tips;
     * online rows get package tips and then firmware tips. fourGVisible tells the firmware logic
     * whether a package banner already holds the slot.
     */
    private void initCenterBottomToolsView(BaseViewHolder holder, DevicesBean data, CoverStoreBean.DataBean coverData) {
        //重置状态
        holder.setVisible(R.id.device_play_btn, false);
        // The reset is needed because holders are recycled: without it a banner or trial tip from
        // the previous device bound to this holder would stay visible.
        holder.setVisible(R.id.free_time_tip, false);
        holder.setVisible(R.id.dev_firm, false);
        holder.setVisible(R.id.tv_last_play_time, false);
        holder.setVisible(R.id.devList_go_help,false);
        holder.setVisible(R.id.dev_cover_state, false);
        // Cleared so that fourGVisible reflects only what this bind decides; the firmware branch
        // below reads it.
        data.setFourGVisible(false);
        if (data.getOnline() == 0) {
            //设备离线
            holder.setVisible(R.id.rl_dev_offline, true);
            holder.setVisible(R.id.device_play_btn, false);
            // An offline time of 0 is treated as unknown, so the time line stays hidden; otherwise
            // the time is formatted with DEFAULT_Y_M_D_H_M_FORMAT after the offline-time label.
            long offTs=MnDeviceManager.getInstance().getOfflineTime(data.getSn());
            if(offTs==0){
                holder.setVisible(R.id.tv_last_play_time,false);
            }else{
                holder.setVisible(R.id.tv_last_play_time,true);
                holder.setText(R.id.tv_last_play_time, mContext.getString(R.string.tv_dev_offline_time) + DateUtil.getStringDateByLong(offTs, DateUtil.DEFAULT_Y_M_D_H_M_FORMAT));
            }

            // Package tips need a 4G-capable device, cover data, and no dismissal entry:
            // PacageDevListMapTools returns the serial itself only after the close button was used
            // on a four_pay banner.
            if (AbilityTools.isFourGEnable(data) && coverData != null && !data.getSn().equals(PacageDevListMapTools.getInstance().getSn(data.getSn()))) {
                // A positive awaitStartUpTime queues the device with OperatorsManager and shows
                // the waiting text. state_btn stays hidden but is labelled four_pay, so closing
                // this banner is recorded as a package dismissal.
                if (coverData.getAwaitStartUpTime() > 0){// 等待运营商开机
                    LogUtil.i(TAG, data.getDev_name() + " , 等待运营商开机");
                    OperatorsManager.addMessageQueue(data);
                    holder.setVisible(R.id.dev_cover_state, true);
                    data.setFourGVisible(true);
                    holder.setText(R.id.tv_pac_tip, mContext.getString(R.string.item_wait_y));
                    holder.setVisible(R.id.state_btn, false);
                    holder.setText(R.id.state_btn, mContext.getString(R.string.four_pay));
                } else {
                    // initTrialPackageView still receives the offline state through getOnline and
                    // picks the help variants where offline.
                    initTrialPackageView(holder, data, coverData);
                }
            } else if (AbilityTools.isFourGEnable(data) && coverData != null && coverData.getStateForTrail() != 1 && coverData.getStateForNormal() != 1){
                // 离线且套餐未过期，提示查看帮助
                holder.setVisible(R.id.dev_cover_state, true);
                // Reached when the package banner was dismissed but neither the trial nor the paid
                // package is flagged expired (state 1): the row still shows the offline help tip.
                // The button stays hidden, so only the close icon acts on this banner.
                data.setFourGVisible(true);
                holder.setText(R.id.tv_pac_tip, mContext.getString(R.string.tv_dev_offline_look_help));
                holder.setVisible(R.id.state_btn, false);
                holder.setText(R.id.state_btn, mContext.getString(R.string.dev_need_help));
            } else {
                // 离线 不显示试用流量提示
                data.setFourGVisible(false);
                // Clears both visibility and text so that the close and action handlers, which
                // compare state_btn text, match none of their labels for this row.
                holder.setVisible(R.id.dev_firm, false);
                holder.setVisible(R.id.dev_cover_state, false);
                holder.setText(R.id.tv_pac_tip, "");
                holder.setVisible(R.id.state_btn, false);
                holder.setText(R.id.state_btn, "");
            }
        } else {
            //在线时
            holder.setVisible(R.id.rl_dev_offline, false);
            // Types 4 and 11 and online value 2 keep the play button hidden; it was already hidden
            // by the reset, so every path here leaves it hidden.
            if (data.getType() == 4 || data.getType() == 11) {
                holder.setVisible(R.id.device_play_btn, false);
            }else if (data.getOnline() == 2) {
                holder.setVisible(R.id.device_play_btn, false);
            }
            // An online 4G device is taken out of the OperatorsManager queue that the offline
            // waiting branch added it to.
            if (AbilityTools.isFourGEnable(data)) {
                //在线，移除排队消息队列
                OperatorsManager.removeMessageQueue(data);
            }
            // Same gate as the offline branch: 4G capability, cover data and no package dismissal.
            if (AbilityTools.isFourGEnable(data) && coverData != null && !data.getSn().equals(PacageDevListMapTools.getInstance().getSn(data.getSn()))) {
                initTrialPackageView(holder, data, coverData);
            } else {
                data.setFourGVisible(false);
                holder.setVisible(R.id.dev_firm, false);
                holder.setVisible(R.id.dev_cover_state, false);
                holder.setText(R.id.tv_pac_tip, "");
                holder.setVisible(R.id.state_btn, false);
                holder.setText(R.id.state_btn, "");
            }
            // Three registries keyed by serial: tip_temp marks an upgrade confirmed by the user,
            // tip_temp2 a closed firmware banner, and firm a device with newer firmware available.
            // Each getSn returns the serial when an entry exists.
            String tip_temp = TipClickDevListMapTools.getInstance().getSn(data.getSn());
            String tip_temp2 = TipDevListMapTools.getInstance().getSn(data.getSn());
            String firm = FirmSnTipTools.getInstance().getSn(data.getSn());

            // An upgrade already confirmed wins over everything else and shows the in-progress
            // text in the dev_firm strip, hiding the banner even if a package tip was set above.
            if (tip_temp != null && (tip_temp.equals(data.getSn()))) {//有点击了确认按钮
                holder.setVisible(R.id.dev_cover_state, false);
                holder.setVisible(R.id.dev_firm, true);
                holder.setText(R.id.item_txt_tip, mContext.getString(R.string.ver_uping));
                holder.setText(R.id.devList_goUp, mContext.getString(R.string.ver_content));
            } else if (null != firm && !"".equals(firm) && data.getSn().equals(firm) && !data.getSn().equals(tip_temp2)
                    && (data.getAuthority() == 0 || AuthorityManager.hadDeviceConfigAuthority(data.getAuthority()))) {//有新固件、未关闭过栏目且有配置权限
                // Firmware tips need a matching firm entry, no earlier close, and authority 0 or
                // config authority; shared users without config rights never see them.
                LogUtil.d(TAG, "GetFirmwareVerHelper 有新固件:::" + data.getDev_name());
                // A package banner already set in this bind (fourGVisible) or a dismissed package
                // blocks the firmware tip, so the slot never holds both.
                if (!data.isFourGVisible() && !data.getSn().equals(PacageDevListMapTools.getInstance().getSn(data.getSn()))) {
                    LogUtil.d(TAG, "GetFirmwareVerHelper 有新固件11111111111111:::" + data.getDev_name());
                    holder.setText(R.id.tv_pac_tip,"");
                    // The stored mode for this firmware entry selects the layout: -1 shows the
                    // dev_firm strip, 0 hides everything, 1 uses the status banner, and 2 uses the
                    // banner unless it was closed. With no stored value the default -2 falls to
                    // the final else and hides both.
                    int showIs = SharedPreferUtils.read_int("devFirmUp", firm, -2);
                    LogUtil.d(TAG, "GetFirmwareVerHelper  devFirmUp提示:::" + showIs);
                    if (showIs == -1) {//可以显示固件栏目
                        holder.setVisible(R.id.dev_cover_state, false);
                        holder.setVisible(R.id.dev_firm, true);
                        holder.setText(R.id.item_txt_tip, mContext.getString(R.string.devlist_up_firm));
                        holder.setText(R.id.devList_goUp, mContext.getString(R.string.devlist_firm));
                    } else if (showIs == 0) {//不显示固件栏目
                        holder.setVisible(R.id.dev_firm, false);
                        holder.setVisible(R.id.dev_cover_state, false);
                    } else if (showIs == 1) {//在提示栏显示固件升级
                        holder.setVisible(R.id.dev_cover_state, true);
                        holder.setVisible(R.id.dev_firm, false);
                        holder.setVisible(R.id.state_btn, true);
                        holder.setText(R.id.state_btn, mContext.getString(R.string.devlist_firm));
                        holder.setText(R.id.tv_pac_tip, mContext.getString(R.string.fire_go));
                    } else if (showIs == 2) {//未关闭过提示时在提示栏显示固件升级
                        holder.setVisible(R.id.dev_firm, false);
                        // The close handler writes "version" under this key, so any non-empty
                        // value means the user closed the banner and it stays hidden.
                        if ("".equals(SharedPreferUtils.read("devFirmUpTipStr", data.getSn(), ""))) {
                            holder.setVisible(R.id.dev_cover_state, true);
                            holder.setVisible(R.id.state_btn, true);
                            holder.setText(R.id.state_btn, mContext.getString(R.string.devlist_firm));
                            holder.setText(R.id.tv_pac_tip, mContext.getString(R.string.fire_go));
                        } else
                            holder.setVisible(R.id.dev_cover_state, false);
                    } else {
                        holder.setVisible(R.id.dev_firm, false);
                        holder.setVisible(R.id.dev_cover_state, false);
                    }
                } else {
                    //有试用套餐或付费套餐 - 不能显示固件升级
                    holder.setVisible(R.id.dev_firm, false);
                    if (!data.isFourGVisible())
                        holder.setVisible(R.id.dev_cover_state, false);
                }
            } else {//无需显示固件提示
                holder.setVisible(R.id.dev_firm, false);
                if (!data.isFourGVisible()) {
                    //无套餐不显示套餐提示栏
                    holder.setVisible(R.id.dev_cover_state, false);
                }
            }
        }
    }

    /**
     * Chooses one package message in a fixed priority: renewal failure, remaining traffic above 0,
     * traffic used up, trial expired, paid expired, remaining days, and finally ongoing trial or
     * paid use. Only the first matching branch applies, so, for example, an expired trial with
     * traffic left still shows the traffic percentage. Offline rows in most branches get the help
     * label instead of the pay label.
     */
    private void initTrialPackageView(BaseViewHolder holder, DevicesBean data, CoverStoreBean.DataBean coverData) {
        // A fraction of the traffic allowance; -100.00 is handled separately from other
        // non-positive values below.
        double remainPercent=coverData.getRemainTrafficPercent();
        holder.setVisible(R.id.dev_cover_state, false);
        holder.setText(R.id.free_time_tip, "");
        holder.setVisible(R.id.free_time_tip, false);

        // Deduction state 3 with a 4G renewal contract id shows the go_to_renewal banner, whose
        // action button calls onManualRenewal, unless the serial is in closeRenewalList.
        if (coverData.getFourGAutoDeduction() == 3 && !TextUtils.isEmpty(coverData.getFourGRenewContractId())){
            if (!closeRenewalList.contains(data.getSn())){
                LogUtil.i("COVER_STATE", " , 自动扣费失败");
                data.setFourGVisible(true);
                holder.setVisible(R.id.dev_firm, false);
                holder.setVisible(R.id.dev_cover_state, true);
                holder.setText(R.id.tv_pac_tip, mContext.getString(R.string.automatic_deduction_failed));
                holder.setVisible(R.id.state_btn, true);
                holder.setText(R.id.state_btn, mContext.getString(R.string.go_to_renewal));
            }else {
                LogUtil.i("COVER_STATE", " , 自动扣费失败已经点击了关闭");
                data.setFourGVisible(false);
                holder.setVisible(R.id.dev_firm, false);
                holder.setVisible(R.id.dev_cover_state, false);
                holder.setText(R.id.tv_pac_tip, "");
                holder.setVisible(R.id.state_btn, false);
                holder.setText(R.id.state_btn, "");
            }
        } else if (remainPercent > 0) {
            // The cast truncates: 0.358 becomes 35, shown as mobile_sy text followed by "35%".
            int percent = (int) (remainPercent*100);
            LogUtil.i("COVER_STATE", data.getDev_name() + " , 流量即将超额,剩余" + percent + "%");
            if (data.getOnline() == 0) {
                LogUtil.i("COVER_STATE", data.getDev_name() + " , 试用套餐试用中，设备不在线，不显示试用提示，" +" 显示去查看帮助");
                holder.setVisible(R.id.dev_cover_state, true);
                data.setFourGVisible(true);
                holder.setText(R.id.tv_pac_tip, mContext.getString(R.string.tv_dev_offline_look_help));
                holder.setVisible(R.id.state_btn, true);
                holder.setText(R.id.state_btn, mContext.getString(R.string.tv_dev_look_help));
            }else {
                holder.setVisible(R.id.dev_cover_state, true);
                data.setFourGVisible(true);
                holder.setVisible(R.id.state_btn, true);
                holder.setText(R.id.state_btn, mContext.getString(R.string.four_pay));
                holder.setText(R.id.tv_pac_tip, mContext.getString(R.string.mobile_sy) + percent + "%");
                // When the app's package name equals this literal, the traffic tip is hidden and
                // fourGVisible cleared, so a firmware tip may use the slot instead.
                if ("com.mnxniu.camera".equals(mContext.getPackageName())) {
                    holder.setVisible(R.id.dev_cover_state, false);
                    data.setFourGVisible(false);
                }
            }
        } else if (remainPercent != -100.00 && remainPercent <= 0) {
            // 按量用完
            LogUtil.i("COVER_STATE", data.getDev_name() + " , 流量已超额");
            // The used-up branch covers remainPercent of 0 or below except exactly -100.00; for
            // example 0 or -0.2 land here, while -100.00 goes on to the expiry and day checks. The
            // package-name match returns before any banner text or button is set.
            if ("com.mnxniu.camera".equals(mContext.getPackageName())) {
                //不显示试用提示
                holder.setVisible(R.id.dev_cover_state, false);
                data.setFourGVisible(false);
                return;
            }
            holder.setVisible(R.id.dev_cover_state, true);
            data.setFourGVisible(true);
            holder.setText(R.id.tv_pac_tip, mContext.getString(R.string.mobile_out));
            holder.setVisible(R.id.state_btn, true);
            holder.setText(R.id.state_btn, mContext.getString(R.string.four_pay));
        } else if (coverData.getStateForTrail() == 1) {
            LogUtil.i("COVER_STATE", data.getDev_name() + " , 试用套餐已经过期");
            holder.setVisible(R.id.dev_cover_state, true);
            data.setFourGVisible(true);
            holder.setText(R.id.tv_pac_tip, mContext.getString(R.string.four_dev_free));
            holder.setVisible(R.id.state_btn, true);
            holder.setText(R.id.state_btn, mContext.getString(R.string.four_pay));
            holder.setVisible(R.id.devList_go_help,false);
        } else if (coverData.getStateForNormal() == 1) {
            LogUtil.i("COVER_STATE", data.getDev_name() + " , 付费套餐已过期");
            holder.setVisible(R.id.dev_cover_state, true);
            data.setFourGVisible(true);
            holder.setVisible(R.id.state_btn, true);
            holder.setText(R.id.tv_pac_tip, mContext.getString(R.string.four_dev_normal));
            holder.setText(R.id.state_btn, mContext.getString(R.string.four_pay));
            holder.setVisible(R.id.devList_go_help,false);
        } else if (coverData.getRemainDays() > 0) {
            // With days left, offline rows show help; online rows choose by trial state. Example:
            // trial state 0 and 5 days give mobile_sypackge + "5" + gmoudle_day; any other trial
            // state uses the mobile_s prefix.
            if (data.getOnline() == 0) {
                LogUtil.i("COVER_STATE", data.getDev_name() + " , 试用套餐试用中，设备不在线，不显示试用提示，" +" 显示去查看帮助");
                holder.setVisible(R.id.dev_cover_state, true);
                data.setFourGVisible(true);
                holder.setText(R.id.tv_pac_tip, mContext.getString(R.string.tv_dev_offline_look_help));
                holder.setVisible(R.id.state_btn, true);
                holder.setText(R.id.state_btn, mContext.getString(R.string.tv_dev_look_help));
            } else {
                if (coverData.getStateForTrail() == 0) {
                    String strTemp = mContext.getString(R.string.mobile_sypackge) + coverData.getRemainDays() + mContext.getString(R.string.gmoudle_day);
                    holder.setText(R.id.tv_pac_tip, strTemp);
                    LogUtil.i("COVER_STATE", " , 试用套餐剩余 ," + strTemp);
                } else {
                    holder.setText(R.id.tv_pac_tip, mContext.getString(R.string.mobile_s) + coverData.getRemainDays() + mContext.getString(R.string.gmoudle_day));
                    LogUtil.i("COVER_STATE", " , 套餐剩余" + coverData.getRemainDays() + "天");
                }
                holder.setVisible(R.id.dev_cover_state, true);
                data.setFourGVisible(true);
                holder.setVisible(R.id.state_btn, true);
                holder.setText(R.id.state_btn, mContext.getString(R.string.four_pay));
            }
        } else {
            // Non-negative trial state means trial use: offline rows get help, online rows only
            // the small free tip. A negative state is treated as paid use, where online rows get
            // no banner at all.
            if (coverData.getStateForTrail() >= 0) {
                if (data.getOnline() == 0) {
                    LogUtil.i("COVER_STATE", data.getDev_name() + " , 试用套餐试用中，设备不在线，不显示试用提示，" +" 显示去查看帮助");
                    holder.setText(R.id.free_time_tip, "");
                    holder.setVisible(R.id.free_time_tip, false);
                    holder.setVisible(R.id.dev_cover_state, true);
                    data.setFourGVisible(true);
                    holder.setText(R.id.tv_pac_tip, mContext.getString(R.string.tv_dev_offline_look_help));
                    holder.setVisible(R.id.state_btn, true);
                    holder.setText(R.id.state_btn, mContext.getString(R.string.tv_dev_look_help));
                } else {
                    LogUtil.i("COVER_STATE", data.getDev_name() + " , 试用套餐试用中");
                    holder.setText(R.id.free_time_tip, mContext.getString(R.string.mobile_free));
                    holder.setVisible(R.id.free_time_tip, true);
                }
            } else {
                LogUtil.i(TAG, data.getDev_name() + " , 付费套餐正常试用中...");
                if (data.getOnline() == 0) {
                    holder.setVisible(R.id.dev_cover_state, true);
                    data.setFourGVisible(true);
                    holder.setText(R.id.tv_pac_tip, mContext.getString(R.string.tv_dev_offline_look_help));
                    holder.setVisible(R.id.state_btn, true);
                    holder.setText(R.id.state_btn, mContext.getString(R.string.tv_dev_look_help));
                } else {
                    holder.setVisible(R.id.dev_cover_state, false);
                    data.setFourGVisible(false);
                    holder.setText(R.id.free_time_tip, "");
                    holder.setVisible(R.id.free_time_tip, false);
                }
            }
        }
    }

    /**
     * Uses the same rights rule as the gated handlers. With rights, a "YES" under
     * tf_card_waiting_for_formatting for this serial switches to the reminder icon; any other
     * value, including the "NO" default, gives the normal icon.
     */
    private void initDevSettingView(BaseViewHolder holder, DevicesBean data) {
        if (data.getAuthority() != 0 && !AuthorityManager.hadDeviceConfigAuthority(data.getAuthority())) {
            holder.setImageResource(R.id.iv_set_more, R.mipmap.home_list_btn_set_n);
        } else {
            String waitingTf = SharedPreferUtils.read("tf_card_waiting_for_formatting",data.getSn(),"NO");
            if ("YES".equals(waitingTf)) {
                holder.setImageResource(R.id.iv_set_more, R.mipmap.home_list_btn_set_remind);
            }else {
                holder.setImageResource(R.id.iv_set_more, R.mipmap.home_list_btn_set);
            }
        }
    }

    /**
     * Type 4 rows show only the TVR entry and type 11 rows no service entries. Other rows start
     * with cloud storage visible, then capability checks decide each entry and its badge.
     */
    private void initDevServiceView(BaseViewHolder holder, DevicesBean data, CoverStoreBean.DataBean coverData) {
        if(data.getType() == 4){
            //NVR设备只显示TVR服务
            holder.setVisible(R.id.menu_tvr_cloud_lay, true);
            holder.setVisible(R.id.menu_time_cloud_lay, false);
            holder.setVisible(R.id.menu_cloud_storage, false);
            holder.setVisible(R.id.menu_4g_traffic_query, false);
        } else if (data.getType() == 11) {
            //传感器设备不显示服务
            holder.setVisible(R.id.menu_tvr_cloud_lay, false);
            holder.setVisible(R.id.menu_time_cloud_lay, false);
            holder.setVisible(R.id.menu_cloud_storage, false);
            holder.setVisible(R.id.menu_4g_traffic_query, false);
        } else {
            holder.setVisible(R.id.menu_tvr_cloud_lay, false);
            //云存服务默认显示
            holder.setVisible(R.id.menu_cloud_storage, true);
            // The badge is drawn only when the entry is shown, so its state is not refreshed for
            // rows without 4G.
            if (AbilityTools.isFourGEnable(data)) {
                holder.setVisible(R.id.menu_4g_traffic_query, true);
                initSubscript4gTrafficQuery(holder, coverData);
            } else {
                holder.setVisible(R.id.menu_4g_traffic_query, false);
            }
            // Overrides the default shown just above: the cloud entry stays visible only when the
            // device supports cloud storage.
            if (AbilityTools.isSupportCloudStorage(data)) {
                holder.setVisible(R.id.menu_cloud_storage, true);
                //订阅角标-云存
                initSubscriptCloudStorage(holder,coverData);
            } else {
                holder.setVisible(R.id.menu_cloud_storage, false);
            }
            if (AbilityTools.isSupportTimeStorage(data)) {
                holder.setVisible(R.id.menu_time_cloud_lay,  true);
                // Icon uses the no-right variant under the same rule that makes the tap show a
                // no-right toast.
                if (data.getAuthority() != 0 && !AuthorityManager.hadDeviceConfigAuthority(data.getAuthority())) {
                    holder.setImageResource(R.id.iv_time_cloud, R.mipmap.home_list_btn_duration_n);
                }else {
                    holder.setImageResource(R.id.iv_time_cloud, R.mipmap.home_list_btn_duration);
                }
                initSubscriptTimeCloud(holder, coverData);
            } else {
                holder.setVisible(R.id.menu_time_cloud_lay,  false);
            }
        }
    }

    /**
     * Badge on the 4G traffic entry. Without cover data the badge is hidden; otherwise it is made
     * visible first and each branch sets text and background, with one branch hiding it again.
     */
    private void initSubscript4gTrafficQuery( BaseViewHolder holder,CoverStoreBean.DataBean bean) {
        if (bean != null) {
            TextView tv = (TextView) holder.getView(R.id.tv_4g_traffic_query);
            double remainPercent=bean.getRemainTrafficPercent();
            tv.setVisibility(View.VISIBLE);
            // Auto-deduction states 2 and 3 take priority and show the auto-pay badge regardless
            // of trial, expiry or traffic.
            if (bean.getFourGAutoDeduction() == 2 || bean.getFourGAutoDeduction() == 3) {
                tv.setText(mContext.getString(R.string.auto_pay));
                tv.setBackground(ContextCompat.getDrawable(mContext,R.drawable. bd_store_orange_normal));
            }else {
                // Trial state 0 shows the free badge before any traffic or day checks.
                if (bean.getStateForTrail() == 0) {//试用流量
                    tv.setText(mContext.getString(R.string.tv_free));
                    tv.setBackground(ContextCompat.getDrawable(mContext,R.drawable. bg_red_normal));
                } else if (bean.getStateForTrail() == 1 || bean.getStateForNormal() == 1) {// 过期
                    // Either package flagged as expired gives the expired badge.
                    tv.setText(mContext.getString(R.string.expired));
                    tv.setBackground(ContextCompat.getDrawable(mContext,R.drawable. bg_red_normal));
                } else {
                    // Positive traffic shows a percentage: 0.42 becomes gmoudle_yu text plus
                    // "42%".
                    if (remainPercent > 0) {
                        tv.setText(mContext.getString(R.string.gmoudle_yu)+((int)(remainPercent*100)) + "%");
                        tv.setBackground(ContextCompat.getDrawable(mContext,R.drawable. bd_store_orange_normal));
                    } else if (remainPercent == -100.00 || !(remainPercent <= 0)) {// 试用套餐正常使用中
                        if (bean.getRemainDays() > 0) {
                            // The day count is formatted into the tv_days_left string with
                            // Locale.CHINA.
                            tv.setText(String.format(Locale.CHINA, mContext.getString(R.string.tv_days_left), bean.getRemainDays()));
                            tv.setBackground(ContextCompat.getDrawable(mContext,R.drawable. bd_store_orange_normal));
                        } else {
                            tv.setVisibility(View.GONE);
                        }
                    } else {
                        tv.setText(mContext.getString(R.string.tv_excess_traffic));
                        tv.setBackground(ContextCompat.getDrawable(mContext,R.drawable. bg_red_normal));
                    }
                }
            }
        } else {
            holder.setVisible(R.id.tv_4g_traffic_query, false);
        }
    }

    /**
     * Cloud-storage badge, checked in order: auto-deduction not 1, then unclaimed service, then no
     * current package, then remaining days, then storage service state 2. Only the first match
     * applies.
     */
    private void initSubscriptCloudStorage(BaseViewHolder holder, CoverStoreBean.DataBean coverData) {
        if (coverData != null) {
            TextView tv = (TextView) holder.getView(R.id.tv_tv_service_dict);
            // Any auto-deduction value other than 1, including 0, shows the auto-pay badge before
            // the other checks are made.
            if (coverData.getStorageAutoDeduction() != 1) {
                tv.setVisibility(View.VISIBLE);
                tv.setText(mContext.getString(R.string.auto_pay));
                tv.setBackground(ContextCompat.getDrawable(mContext, R.drawable. bd_store_orange_normal));
            } else if (coverData.getStorage_received() == 0) {
                // A received flag of 0 means the service is waiting to be claimed.
                tv.setVisibility(View.VISIBLE);
                tv.setBackground(ContextCompat.getDrawable(mContext, R.drawable.bg_red_normal));
                tv.setText(mContext.getString(R.string.receive_server));//待领取
            } else {
                // An empty current package id shows the cloud_go prompt.
                if (TextUtils.isEmpty(coverData.getCurrent_storage_package_id())) {//非云存用户
                    tv.setVisibility(View.VISIBLE);
                    tv.setBackground(ContextCompat.getDrawable(mContext,R.drawable. bg_red_normal));
                    tv.setText(mContext.getString(R.string.cloud_go));
                } else {//云存用户套餐剩余天数
                    // Exactly 0 days gives the expired badge.
                    if (coverData.getCloudStoreDays() == 0) {
                        tv.setVisibility(View.VISIBLE);
                        tv.setText(mContext.getString(R.string.expired));
                        tv.setBackground(ContextCompat.getDrawable(mContext,R.drawable. bg_red_normal));
                    } else if (coverData.getCloudStoreDays() <= 7) {
                        tv.setVisibility(View.VISIBLE);
                        // Math.ceil rounds a fractional count up, e.g. 2.3 days shows 3; the badge
                        // appears for up to 7 days left.
                        tv.setText(String.format(Locale.CHINA, mContext.getString(R.string.tv_days_left), (int) Math.ceil(coverData.getCloudStoreDays())));
                        tv.setBackground(ContextCompat.getDrawable(mContext,R.drawable. bd_store_orange_normal));
                    } else if (coverData.getStorageServiceState() == 2) {
                        // More than 7 days left: only storage service state 2 gets the free badge;
                        // otherwise the badge is hidden.
                        tv.setVisibility(View.VISIBLE);
                        tv.setText(mContext.getString(R.string.tv_free));
                        tv.setBackground(ContextCompat.getDrawable(mContext,R.drawable. bg_red_normal));
                    } else {
                        tv.setVisibility(View.GONE);
                    }
                }
            }
        } else {
            holder.setVisible(R.id.tv_tv_service_dict, false);
        }
    }

    /**
     * Duration-storage badge: unclaimed first, then zero remaining time shows cloud_go; otherwise
     * hidden.
     */
    private void initSubscriptTimeCloud(BaseViewHolder holder, CoverStoreBean.DataBean coverData) {
        if (coverData != null) {
            TextView tv = (TextView) holder.getView(R.id.tv_time_cloud);
            if (coverData.getTime_storage_received() == 0) {
                tv.setVisibility(View.VISIBLE);
                tv.setBackground(ContextCompat.getDrawable(mContext,R.drawable. bg_red_normal));
                tv.setText(mContext.getString(R.string.receive_server));
            } else if (coverData.getTime_storage_remain_time() == 0) {//无套餐了
                // A remaining time of exactly 0 counts as no package.
                tv.setVisibility(View.VISIBLE);
                tv.setBackground(ContextCompat.getDrawable(mContext,R.drawable. bg_red_normal));
                tv.setText(mContext.getString(R.string.cloud_go));
            } else {
                tv.setVisibility(View.GONE);
            }
        } else {
            holder.setVisible(R.id.tv_time_cloud, false);
        }
    }

    /**
     * Shows the lock area only for devices that support video encryption; an encryption value of 1
     * selects the encrypted icon, any other value the unencrypted one.
     */
    private void initVideoEncryption(BaseViewHolder holder, DevicesBean data) {
        if (AbilityTools.isSupportVideoEncryption(data)) {
            holder.setVisible(R.id.rl_encrypt_lay, true);
            if (data.getEncryption() == 1) {
                holder.setImageResource(R.id.iv_encrypt, R.mipmap.home_icon_encrypt_decrypt);
            } else {
                holder.setImageResource(R.id.iv_encrypt, R.mipmap.home_icon_encrypt_unencrypted);
            }
        } else {
            holder.setVisible(R.id.rl_encrypt_lay, false);
        }
        // Bound even when the area is hidden; the callback lets the listener handle the device
        // password.
        holder.setOnClickListener(R.id.iv_encrypt, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mLinstener != null) {
                    mLinstener.onSetPwdAction(data);
                }
            }
        });
    }

    /**
     * Fills the preview area by type: type 4 gets four channel images, type 11 the sensor panel,
     * and other types one encrypted cover image. It then shows the wake layer for low-power
     * devices whose online value is 2.
     */
    private void initDevCover(BaseViewHolder holder, DevicesBean data) {
        EncryptedImageView mImageView = (EncryptedImageView) holder.getView(R.id.rl_SecretLayout);
        if (data.getType() == 4) {
            holder.setVisible(R.id.rl_sensor, false);
            holder.setVisible(R.id.rl_nvr_lay, true);
            mImageView.setVisibility(View.GONE);
            // Channel images come from the bean; a null or empty list gives all four placeholders.
            List<DevicesBean.ChannelImagesBean> channelImages = data.getChannel_images();
            if(channelImages!=null&&channelImages.size()>0){
                ImageView nvrImage1 = (ImageView) holder.getView(R.id.nvr_image_1);
                ImageView nvrImage2 = (ImageView) holder.getView(R.id.nvr_image_2);
                ImageView nvrImage3 = (ImageView) holder.getView(R.id.nvr_image_3);
                ImageView nvrImage4 = (ImageView) holder.getView(R.id.nvr_image_4);
                // Each slot starts holding its own index and is set to -1 once its channel has an
                // image. Example: channels 0 and 2 present give {-1, 1, -1, 3}, so slots 2 and 4
                // get the placeholder.
                int[] nvrState = {0, 1, 2, 3};
                for (DevicesBean.ChannelImagesBean channel : channelImages) {
                    // Only channel numbers 0 to 3 match a branch, so other numbers are skipped and
                    // never index nvrState.
                    if (channel.getChannel_no() == 0) {
                        nvrState[channel.getChannel_no()] = -1;
                        // A cached snapshot path is stored under the serial followed by the
                        // channel number, e.g. serial "ABC" and channel 1 give key "ABC1".
                        String iamgeUrl = SharedPreferUtils.read("cutoPic", data.getSn() + channel.getChannel_no(), "");
                        if(!"".equals(iamgeUrl)){
                            File mImgFile = new File(iamgeUrl);
                            // A stored path whose file no longer exists falls back to the remote
                            // image URL, skipped when that URL is null; an existing file is loaded
                            // with loadDevC.
                            if (!mImgFile.exists()) {
                                if (channel.getImage_url() != null) {
                                    GlideUtil.getInstance().loadNewDevNOCrop(mContext, nvrImage1, channel.getImage_url());
                                }
                            } else {
                                GlideUtil.getInstance().loadDevC(mContext, nvrImage1, iamgeUrl);
                            }
                        }else {
                            // With no stored path the remote URL is passed without a null check.
                            GlideUtil.getInstance().loadNewDevNOCrop(mContext, nvrImage1, channel.getImage_url());
                        }
                    }

                    if (channel.getChannel_no() == 1) {
                        nvrState[channel.getChannel_no()] = -1;
                        String iamgeUrl = SharedPreferUtils.read("cutoPic", data.getSn() + channel.getChannel_no(), "");
                        if(!"".equals(iamgeUrl)){
                            File mImgFile = new File(iamgeUrl);
                            if (!mImgFile.exists()) {
                                if (channel.getImage_url() != null) {
                                    GlideUtil.getInstance().loadNewDevNOCrop(mContext, nvrImage2, channel.getImage_url());
                                }
                            } else {
                                GlideUtil.getInstance().loadDevC(mContext, nvrImage2, iamgeUrl);
                            }
                        }else {
                            GlideUtil.getInstance().loadNewDevNOCrop(mContext, nvrImage2, channel.getImage_url());
                        }
                    }

                    if (channel.getChannel_no() == 2) {
                        nvrState[channel.getChannel_no()] = -1;
                        String iamgeUrl = SharedPreferUtils.read("cutoPic", data.getSn() + channel.getChannel_no(), "");
                        if(!"".equals(iamgeUrl)){
                            File mImgFile = new File(iamgeUrl);
                            if (!mImgFile.exists()) {
                                if (channel.getImage_url() != null) {
                                    GlideUtil.getInstance().loadNewDevNOCrop(mContext, nvrImage3, channel.getImage_url());
                                }
                            } else {
                                GlideUtil.getInstance().loadDevC(mContext, nvrImage3, iamgeUrl);
                            }
                        }else {
                            GlideUtil.getInstance().loadNewDevNOCrop(mContext, nvrImage3, channel.getImage_url());
                        }
                    }

                    if (channel.getChannel_no() == 3) {
                        nvrState[channel.getChannel_no()] = -1;
                        String iamgeUrl = SharedPreferUtils.read("cutoPic", data.getSn() + channel.getChannel_no(), "");
                        if(!"".equals(iamgeUrl)){
                            File mImgFile = new File(iamgeUrl);
                            if (!mImgFile.exists()) {
                                if (channel.getImage_url() != null) {
                                    GlideUtil.getInstance().loadNewDevNOCrop(mContext, nvrImage4, channel.getImage_url());
                                }
                            } else {
                                GlideUtil.getInstance().loadDevC(mContext, nvrImage4, iamgeUrl);
                            }
                        }else {
                            GlideUtil.getInstance().loadNewDevNOCrop(mContext, nvrImage4, channel.getImage_url());
                        }
                    }
                }
                // Slots still holding their index get the placeholder image, so a channel missing
                // from the list does not keep a recycled holder's old picture.
                for (int i = 0; i < 4; i++) {
                    if (nvrState[i] != -1) {
                        if (nvrState[i] == 0) {
                            holder.setImageResource(R.id.nvr_image_1, R.mipmap.pl_img_home);
                        } else if (nvrState[i] == 1) {
                            holder.setImageResource(R.id.nvr_image_2, R.mipmap.pl_img_home);
                        } else if (nvrState[i] == 2) {
                            holder.setImageResource(R.id.nvr_image_3, R.mipmap.pl_img_home);
                        } else if (nvrState[i] == 3) {
                            holder.setImageResource(R.id.nvr_image_4, R.mipmap.pl_img_home);
                        }
                    }
                }
            }else {
                // No channel list: all four slots show the placeholder.
                holder.setImageResource(R.id.nvr_image_1, R.mipmap.pl_img_home);
                holder.setImageResource(R.id.nvr_image_2, R.mipmap.pl_img_home);
                holder.setImageResource(R.id.nvr_image_3, R.mipmap.pl_img_home);
                holder.setImageResource(R.id.nvr_image_4, R.mipmap.pl_img_home);
            }
        } else if (data.getType() == 11) {
            // The sensor panel replaces both the NVR grid and the cover image.
            holder.setVisible(R.id.rl_nvr_lay, false);
            holder.setVisible(R.id.rl_sensor, true);
            mImageView.setVisibility(View.GONE);

            // The sensor panel is refreshed only when iot points exist; with a null list the
            // previous values on a recycled holder stay.
            if (data.getIot_points() != null){
                LogUtil.d(TAG,"传感器 1:"+new Gson().toJson(data.getIot_points()));
                //更新PM2.5的值
                ArcProgressBar airPm25Bar = (ArcProgressBar) holder.getView(R.id.air_pm25_bar);
                // Only the first point of type 1 is used, then the loop stops.
                for (DevicesBean.IotPointsBean iotPoints : data.getIot_points()){
                    //当type为1表示pm2.5
                    if (iotPoints.getType() == 1){
                        // The value is parsed as a float and scaled by 10 to the power of
                        // multiple: value "355" with multiple 1 gives 35.5. Null and empty values
                        // skip the update but still stop the loop.
                        String tempValue = iotPoints.getValue();
                        if (!"".equals(tempValue) && tempValue != null){
                            airPm25Bar.setCurrentValues((float) (Float.valueOf(iotPoints.getValue()) / Math.pow(10,iotPoints.getMultiple())));
                        }
                        break;
                    }
                }
                // The sensor view receives the listener so its own taps can reach the same
                // callbacks.
                SensorItemView sensor_view = (SensorItemView) holder.getView(R.id.sensorView);
                sensor_view.refreshDate(data,mLinstener);
            }
        } else {
            holder.setVisible(R.id.rl_nvr_lay, false);
            holder.setVisible(R.id.rl_sensor, false);
            mImageView.setVisibility(View.VISIBLE);
            // A non-empty local logo path is shown directly; otherwise the encrypted image view
            // loads the remote logo using serial and id, with pl_img_home as fallback.
            String loaclUrl =  data.getLocalLogo();
            LogUtil.d(TAG, data.getDev_name() + " , loaclUrl : " + loaclUrl + " , " + data.getLogo());
            if (!TextUtils.isEmpty(loaclUrl)) {
                mImageView.setImageResource(loaclUrl);
            } else {
                mImageView.setEncryptedData(data.getSn(), data.getId(), data.getLogo(), R.mipmap.pl_img_home);
            }
        }
        // Online value 2 on a low-power device shows the wake layer instead of the offline one;
        // other rows hide the wake layer.
        if (AbilityTools.isLowPowerDev(data) && data.getOnline() == 2) {//低功耗 - 唤醒
            holder.setVisible(R.id.rl_dev_offline, false);
            holder.setVisible(R.id.rl_dev_wakeline, true);
            holder.setVisible(R.id.device_play_btn, false);
        } else {
            holder.setVisible(R.id.rl_dev_wakeline, false);
        }
    }

    /**
     * Builds the upgrade bundle from firmware JSON stored under devFirmUpContent for this serial,
     * using only the first firmware entry. Nothing happens if the stored text is empty.
     */
    private void goUpdateFirm(DevicesBean data) {
        String firmVer = SharedPreferUtils.read("devFirmUpContent", data.getSn(), "");
        if (!"".equals(firmVer)) {
            try {
                // Any failure while parsing or reading, such as malformed JSON, a parse result
                // that is not a JSON object, or an empty firmware list at get(0), is caught below,
                // so no bundle is sent.
                FirmwareVerBean model = JSON.toJavaObject((JSON) JSON.parse(firmVer), FirmwareVerBean.class);
                Bundle bundle = new Bundle();
                FirmwareVerBean.FirmwaresBean mlod = model.getFirmwares().get(0);
                String desc = mlod.getDesc();
                // The listener reads these keys: current and target version, description, md5,
                // package URL, size, serial as uuid, and device name.
                bundle.putString("ver", model.getCurrentVersion());
                bundle.putString("upver",  mlod.getVersion());
                bundle.putString("file_desc", desc);
                bundle.putString("md", mlod.getMd5());
                bundle.putString("pPkgUrl", mlod.getUrl());
                bundle.putInt("size", mlod.getSize());
                bundle.putString("uuid", data.getSn());
                bundle.putString("dev_name", data.getDev_name());
                if(mLinstener!=null){
                    mLinstener.onToUpdateFirm(data,bundle);
                }
            } catch (Exception e) {
                // Errors are only printed; the user gets no feedback.
                e.printStackTrace();
            }
        }
    }

    /**
     * Received devices with authority other than 0 show the shared-device entry instead of the
     * share entry. Owners whose device is also shared with others get the had-share mark.
     */
    private void initDevShareView(BaseViewHolder holder, DevicesBean data) {
        //区别自己与分享设备
        if (data.getAuthority() != 0 && AbilityTools.isReceivedDevices(data)) {
            //分享给我
            holder.setVisible(R.id.menu_share, false);
            holder.setVisible(R.id.menu_shared_dev, true);
        } else {
            holder.setVisible(R.id.menu_share, true);
            holder.setVisible(R.id.menu_shared_dev, false);
        }
        // Independent of the first check: the mark depends only on isSelfAndShared.
        if (AbilityTools.isSelfAndShared(data)) {
            //自己并且分享给别人
            holder.setVisible(R.id.tv_had_share, true);
        } else {
            holder.setVisible(R.id.tv_had_share, false);
        }
        // convert sets listeners on these same two views after calling this method.
        holder.setOnClickListener(R.id.menu_shared_dev, view -> {
            if (mLinstener != null)
                mLinstener.onGotoOtherShareAction(data);
        });
        holder.setOnClickListener(R.id.menu_share, view -> {
            if (mLinstener != null)
                mLinstener.onShareAction(data);
        });
    }

    /**
     * Battery devices show the battery view, bound to the device's serial and id; other devices
     * hide the layout.
     */
    private void initDevBattery(BaseViewHolder holder, DevicesBean data) {
        if(AbilityTools.isBatteryDev(data)){
            HomeBatteryView batteryView = (HomeBatteryView) holder.getView(R.id.home_battery_view);
            batteryView.setDeviceSnAndId(data.getSn(), data.getId());
            holder.setVisible(R.id.rl_battery_lay, true);
        }else {
            holder.setVisible(R.id.rl_battery_lay, false);
        }
    }

    /**
     * Binds the signal view to the bean and reads cached signal data for the serial. For
     * 4G-capable devices it copies WiFi signal and link mode into the bean.
     */
    private void initDevSignalView(BaseViewHolder holder,DevicesBean data) {
        HomeSignalView signalView=(HomeSignalView) holder.getView(R.id.home_signal_view);
        signalView.setLocalDevice(data);
        // The cached info may be null; the click handler then passes null to the listener.
        WifiSignBean signalInfo = GlobalSignalManager.getInstance().getSignalInfoForSn(data.getSn(), false);
        if (signalInfo != null){
            try {
                // Values are copied only when the cached result succeeded and has params;
                // exceptions while reading are caught and printed.
                if (signalInfo.isResult() && signalInfo.getParams() != null) {
                    int wifiSignal = signalInfo.getParams().getWifiSignal();
                    int linkMode = signalInfo.getParams().getLinkMode();
                    if (AbilityTools.isFourGEnable(data)) {
                        data.setWifiSignal(wifiSignal);
                        data.setSignalModel(linkMode);
                    }
                }
            }catch (Exception e){
                e.printStackTrace();
            }
        }
        // The handler checks online state at tap time from the bean, which convert refreshed
        // during the latest bind.
        holder.setOnClickListener(R.id.rl_signal_lay, view -> {
            if (data.getOnline() == 0){
                ToastUtils.MyToastCenter(mContext.getString(R.string.task_offline));
                return;
            }
            if (mLinstener != null)
                mLinstener.onDevWifiInfoAction(data,signalInfo);
        });
    }

    /**
     * Looks up a channel flag keyed by uuid followed by channel number, e.g. "ABC" and 2 give
     * "ABC2". Returns false when the key is absent, otherwise the stored value.
     */
    private boolean nvrChannalExist(String uuid, int channalNo ){
        String channelUUID = uuid + channalNo;
        if(!NvrChannelsInfoManager.mNvrChannelsInfo.containsKey(channelUUID))
            return false;
        return  NvrChannelsInfoManager.mNvrChannelsInfo.get(channelUUID);
    }

    /**
     * Stores the group label, sets ActiveRefresh, and replaces the list through the base adapter's
     * setData.
     */
    public void setMData(List<DevicesBean> mDataList, DevGroupsBean.DataBean lable) {
        mCameraLable = lable;
        ActiveRefresh = true;
        setData(mDataList);
    }

    /**
     * Redraws every row; each bind then reads cover data back from MMKV through getCoverData.
     */
    public void setCoverStore(CoverStoreBean coverBeans) {
        mCoverStore = coverBeans;
        notifyDataSetChanged();
    }

    /**
     * Reloads the cover store from MMKV under DEV_COVER_INFO on each call, i.e. once per bound
     * row, then scans linearly and returns the first entry whose serial equals sn. Returns null if
     * nothing matches; sn must not be null.
     */
    public CoverStoreBean.DataBean getCoverData(String sn) {
        mCoverStore = MMKVUtil.getObject("DEV_COVER_INFO",CoverStoreBean.class);
        if (mCoverStore != null && mCoverStore.getData() != null) {
            for (CoverStoreBean.DataBean coverBean : mCoverStore.getData()) {
                if (sn.equals(coverBean.getSn()))
                    return coverBean;
            }
        }
        return null;
    }

    /**
     * The listener may stay null; the handlers check for null before calling it.
     */
    public void setOnItemClickLinstener(OnItemClickLinstener lis) {
        mLinstener = lis;
    }

    public void setOnAlarmClickLinstener(CameraFrgAlarmAdapter.OnAlarmClickLinstener alis) {
        mAlarmLinstener = alis;
    }

    /**
     * Callbacks through which the row forwards user actions, each receiving the bound bean and,
     * where needed, extra data such as the firmware bundle, renewal contract id or cached signal
     * info.
     */
    public interface OnItemClickLinstener {
        void onLongClickAction(RecyclerView.ViewHolder view);
        void onLiveAction(DevicesBean data);
        void onSetPwdAction(DevicesBean data);
        void onCloudStorageAction(DevicesBean data);
        void onTimeCloudStorageAction(DevicesBean data);
        void onTVRCloudStorageAction(DevicesBean data);
        void on4GServiceTrafficQuery(DevicesBean data);

        void onMoreSetAction(DevicesBean data);

        void onShareAction(DevicesBean data);

        void onToUpdateFirm(DevicesBean data, Bundle bundle);

        void onFourGPay(DevicesBean data);

        void onBatteryPowerAction(DevicesBean data);

        void onManualRenewal(DevicesBean data, String renewContractId);

        void onDevHelp(DevicesBean data);

        void onSetDevName(DevicesBean data);

        void onMsgVisibleChanged(DevicesBean data, int i, boolean isVisible);

        void onGotoOtherShareAction(DevicesBean data);

        void onDevWifiInfoAction(DevicesBean data,WifiSignBean signalInfo);
    }
}
