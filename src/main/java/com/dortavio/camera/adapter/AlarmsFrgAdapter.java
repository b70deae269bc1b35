/*
 * Binds alarm records to the rows of a list and keeps the selection and read-highlight state that
 * rows are drawn from. Each bind in convert fills the texts through getAlarmTypeName and
 * getDevType, picks a picture through setAlarmImageView, and colours the row from isReadModel,
 * readAlarmId and the record's status. The selection fields selectAlarmMap, selectAllState and
 * isSelectModel are shared by the select* methods, refreshData, loadMoreData and onItemClick, so a
 * full selection also covers records loaded later. Taps go through onItemClick, which updates that
 * state and forwards to OnClickAlarmItemListener. getSelectData reads the selection back as alarm
 * IDs.
 */
package com.dortavio.camera.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;

import com.github.library.BaseRecyclerAdapter;
import com.github.library.BaseViewHolder;
import com.prilalix.decrypt.EncryptedImageView;
import com.prilalix.player.tools.AbilityTools;
import com.dortavio.camera.R;
import com.dortavio.camera.base.DevicesBean;
import com.dortavio.camera.bean.AlarmsBean;
import com.dortavio.camera.bean.DevListSortBean;
import com.dortavio.camera.tools.UserDevicesManager;
import com.dortavio.camera.utils.AlarmsComparator;
import com.dortavio.camera.utils.ClickEventFrequency;
import com.dortavio.camera.utils.DateUtil;
import com.dortavio.camera.utils.GlideUtil;
import com.dortavio.camera.utils.LogUtil;
import com.dortavio.camera.utils.SharedPreferUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

public class AlarmsFrgAdapter extends BaseRecyclerAdapter<AlarmsBean> {

    /**
     * Values for selectAllState. SELECT_ALL blocks per-row toggling and extends the selection to
     * data loaded later. SELECT_PAGE marks only the rows present at the time. SELECT_C is what
     * deselectAll leaves behind. SELECT_NO is the starting state.
     */
    public static final int SELECT_NO = 0;
    public static final int SELECT_PAGE = 1;
    public static final int SELECT_ALL = 2;

    public static final int SELECT_C = 3;
    private final String TAG = AlarmsFrgAdapter.class.getSimpleName();
    private OnClickAlarmItemListener itemListener;
    private Context mContext;
    private boolean isSelectModel = false;
    private boolean isReadModel = false;
    private String readAlarmId;
    private int selectAllState = SELECT_NO;
    private AlarmsBean currentAlarm;

    /**
     * Keyed by alarm ID; a row counts as selected only when its key is present and maps to true.
     * Deselecting removes the key rather than storing false. Entries can outlive the rows they
     * name, but getSelectData walks the current data, so those entries are ignored.
     */
    private ConcurrentMap<String, Boolean> selectAlarmMap = new ConcurrentHashMap<>();
    private List<AlarmsBean> loadMoreAlarms = new ArrayList<>();
    /**
     * One list instance is reused as the result of getSelectData and cleared on each call, so a
     * caller holding an earlier result sees its contents change.
     */
    private ArrayList<String> selectAlarmsId = new ArrayList<>();

    public AlarmsFrgAdapter(Context context, List<AlarmsBean> data) {
        super(context, data, R.layout.item_alarm_main);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder holder, AlarmsBean bean) {
        // The time is shown with DateUtil.DEFAULT_M_D_FORMAT, with the label and type icon set by
        // getAlarmTypeName as a side effect of the same call.
        holder.setText(R.id.tv_alarm_time, DateUtil.getStringDateByLong(bean.getAlarmTime(), DateUtil.DEFAULT_M_D_FORMAT));
        holder.setText(R.id.tv_alarm_type, getAlarmTypeName(holder, bean));
        // Rows whose device type is 4 get a channel prefix, shown 1-based: channelNo 0 is
        // displayed as 1. getDevType returns -1 for unknown serials, so those rows take the plain
        // branch.
        if (getDevType(bean.getDeviceSn()) == 4) {
            String channelStr = String.format(Locale.CHINA, mContext.getString(R.string.tv_channel_num), (bean.getChannelNo() + 1));
            holder.setText(R.id.tv_dev_name, mContext.getString(R.string.come_from) + channelStr + bean.getDevName());
        } else {
            holder.setText(R.id.tv_dev_name, mContext.getString(R.string.come_from) + bean.getDevName());
        }
        setAlarmImageView(holder, bean);
        View pointVie = holder.getView(R.id.circle_point_view);
        RelativeLayout constraintLayout = holder.getView(R.id.rl_alarm_image_lay);


        // Only the row whose ID matches readAlarmId, while read mode is on, is drawn in blue. The
        // else branch resets every colour because row views are recycled; without it, a reused
        // view would keep the blue of an earlier row.
        if (isReadModel && readAlarmId != null && readAlarmId.equals(bean.getAlarmId())) {
            constraintLayout.setBackgroundColor(ContextCompat.getColor(mContext, R.color.style_blue_2_color));
            holder.setTextColor(R.id.tv_alarm_time, ContextCompat.getColor(mContext, R.color.style_blue_2_color));
            holder.setTextColor(R.id.tv_alarm_type, ContextCompat.getColor(mContext, R.color.style_blue_2_color));
            holder.setTextColor(R.id.tv_dev_name, ContextCompat.getColor(mContext, R.color.style_blue_2_color));
            pointVie.setBackground(ContextCompat.getDrawable(mContext, R.drawable.circle_blue_10));
        } else {

            constraintLayout.setBackgroundColor(ContextCompat.getColor(mContext, R.color.transparent));
            holder.setTextColor(R.id.tv_alarm_type, ContextCompat.getColor(mContext, R.color.style_dark_text_color));
            holder.setTextColor(R.id.tv_dev_name, ContextCompat.getColor(mContext, R.color.style_dark_text_color));
            // Status 0 gives a yellow time and the coloured dot, and any other status gives grey.
            // Clicks, refreshState, setReadAlarmId and setRefresh all set status 1.
            if (bean.getStatus() == 0) {
                holder.setTextColor(R.id.tv_alarm_time, ContextCompat.getColor(mContext, R.color.style_yellow_1_color));
                pointVie.setBackground(ContextCompat.getDrawable(mContext, R.drawable.circle_point));
            } else {
                holder.setTextColor(R.id.tv_alarm_time, ContextCompat.getColor(mContext, R.color.style_gray_2_text_color));
                pointVie.setBackground(ContextCompat.getDrawable(mContext, R.drawable.circle_point_gray));
            }
        }


        // The checkbox is visible only in select mode, but its icon is still set from
        // selectAlarmMap below, so it is correct as soon as select mode turns on.
        if (isSelectModel) {
            holder.setVisible(R.id.iv_del_select, true);
        } else {
            holder.setVisible(R.id.iv_del_select, false);
        }
        if (selectAlarmMap.containsKey(bean.getAlarmId()) && selectAlarmMap.get(bean.getAlarmId())) {
            holder.setImageResource(R.id.iv_del_select, R.mipmap.news_edit_choice_pre);
        } else {
            holder.setImageResource(R.id.iv_del_select, R.mipmap.news_edit_choice);
        }

        // The video badge shows when either the record URL or the video URL is non-empty.
        if (TextUtils.isEmpty(bean.getRecordUrl()) && TextUtils.isEmpty(bean.getVideoUrl())) {
            holder.setVisible(R.id.iv_video_type, false);
        } else {
            holder.setVisible(R.id.iv_video_type, true);
        }

        // The listener is replaced on every bind and reads getAdapterPosition at click time, so
        // the position reflects inserts and removals made after binding.
        // ClickEventFrequency.enableClick(100) drops rapid repeat taps.
        holder.setOnClickListener(R.id.rl_alarm_main_lay, v -> {
            if (ClickEventFrequency.enableClick(100)) {
                onItemClick(bean, holder.getAdapterPosition());
            }
        });

    }


    /**
     * 报警图片设置（区分视频加密设备）
     */
    @SuppressLint("CheckResult")
    private void setAlarmImageView(BaseViewHolder holder, AlarmsBean bean) {
        // Two image views share the slot and exactly one is made visible. The encrypted view is
        // used when AbilityTools.isSupportVideoEncryption accepts the device; otherwise Glide
        // loads the plain view. Both branches try sources in the same order: a non-empty image URL
        // that is not "/null"; then, if devImagePath is set, either the no-card picture for
        // "/null" or a cached local file; otherwise the no-cloud picture when the URL is "/null"
        // and there is no video, or the home placeholder.
        EncryptedImageView ivAlarmImage = holder.getView(R.id.iv_alarm_image);
        ImageView ivDefAlarmImage = holder.getView(R.id.iv_alarm_image_def);
        DevicesBean devicesBean = UserDevicesManager.getInstance().getDeviceBySn(bean.getDeviceSn());
        if (AbilityTools.isSupportVideoEncryption(devicesBean)) {
            ivAlarmImage.setVisibility(View.VISIBLE);
            ivDefAlarmImage.setVisibility(View.GONE);
            LogUtil.i(TAG, "视频加密设备 ：" + devicesBean.getDev_name() + " , type : " + devicesBean.getType());
            // The tip text says video when either video URL is present, and image otherwise.
            if (!TextUtils.isEmpty(bean.getVideoUrl()) || !TextUtils.isEmpty(bean.getRecordUrl())) {
                ivAlarmImage.setTipText(mContext.getString(R.string.tv_video_encrypted));
            } else {
                ivAlarmImage.setTipText(mContext.getString(R.string.tv_image_encrypted));
            }

            if (!TextUtils.isEmpty(bean.getImageUrl()) && !"/null".equals(bean.getImageUrl())) {
                LogUtil.i(TAG, "来自 : " + bean.getDevName() + " , ImageUrl : " + bean.getImageUrl());
                ivAlarmImage.setEncryptedData(bean.getDeviceSn(), bean.getAlarmId(), bean.getImageUrl(), R.mipmap.pl_img_home);
            } else if (bean.getDevImagePath() != null) {
                // The image container is re-shown only on the local-path branch.
                holder.setVisible(R.id.rl_alarm_image_lay, true);
                if ("/null".equals(bean.getDevImagePath())) {
                    ivAlarmImage.setImageResource(R.mipmap.pl_img_event_nocard);
                } else {
                    // The local path is looked up in shared preferences by alarm ID. It is used
                    // only when the file exists and is non-empty; an empty entry or a missing or
                    // zero-length file falls back to the event placeholder.
                    String alarmLocalPath = SharedPreferUtils.read("ddeye", bean.getAlarmId(), "");
                    if (TextUtils.isEmpty(alarmLocalPath)) {
                        LogUtil.i(TAG, "4G 报警没有本地缓存， 来自 : " + bean.getDevName());
                        ivAlarmImage.setImageResource(R.mipmap.pl_img_event);
                    } else {
                        File file = new File(alarmLocalPath);
                        if (file.exists() && file.length() > 0) {
                            LogUtil.i(TAG, "4G 报警有本地缓存， 来自 : " + bean.getDevName() + " , ImageUrl : " + alarmLocalPath);
                            // The default resource is set before the path so the view has a
                            // fallback if the file cannot be shown.
                            ivAlarmImage.setDefaultImageRes(R.mipmap.pl_img_event);
                            ivAlarmImage.setImageResource(alarmLocalPath);
                        } else {
                            LogUtil.i(TAG, "4G 报警没有本地缓存， 来自 : " + bean.getDevName());
                            ivAlarmImage.setImageResource(R.mipmap.pl_img_event);
                        }
                    }
                }
            } else {
                if ("/null".equals(bean.getImageUrl()) && TextUtils.isEmpty(bean.getVideoUrl()) && TextUtils.isEmpty(bean.getRecordUrl())) {
                    ivAlarmImage.setImageResource(R.mipmap.pl_img_no_cloud);
                } else {
                    LogUtil.i(TAG, "默认报警图片， 来自 : " + bean.getDevName());
                    ivAlarmImage.setImageResource(R.mipmap.pl_img_home);
                }
            }
        } else {
            // Same decision tree as the encrypted branch, with Glide drawing into the plain
            // ImageView instead.
            ivAlarmImage.setVisibility(View.GONE);
            ivDefAlarmImage.setVisibility(View.VISIBLE);
            LogUtil.i(TAG, "不支持视频加密设备 ：" + bean.getDevName());
            if (!TextUtils.isEmpty(bean.getImageUrl()) && !"/null".equals(bean.getImageUrl())) {
                LogUtil.i(TAG, "来自 : " + bean.getDevName() + " , ImageUrl : " + bean.getImageUrl());
                GlideUtil.getInstance().load(mContext, ivDefAlarmImage, bean.getImageUrl(), R.mipmap.pl_img_home);
            } else if (bean.getDevImagePath() != null) {
                holder.setVisible(R.id.rl_alarm_image_lay, true);
                if ("/null".equals(bean.getDevImagePath())) {
                    GlideUtil.getInstance().load(mContext, ivDefAlarmImage, R.mipmap.pl_img_event_nocard);
                } else {
                    String alarmLocalPath = SharedPreferUtils.read("ddeye", bean.getAlarmId(), "");
                    if (TextUtils.isEmpty(alarmLocalPath)) {
                        LogUtil.i(TAG, "4G 报警没有本地缓存， 来自 : " + bean.getDevName());
                        GlideUtil.getInstance().load(mContext, ivDefAlarmImage, R.mipmap.pl_img_event);
                    } else {
                        File file = new File(alarmLocalPath);
                        if (file.exists() && file.length() > 0) {
                            LogUtil.i(TAG, "4G 报警有本地缓存， 来自 : " + bean.getDevName() + " , ImageUrl : " + alarmLocalPath);
                            GlideUtil.getInstance().load(mContext, ivDefAlarmImage, alarmLocalPath, R.mipmap.pl_img_event);
                        } else {
                            LogUtil.i(TAG, "4G 报警没有本地缓存， 来自 : " + bean.getDevName());
                            GlideUtil.getInstance().load(mContext, ivDefAlarmImage, R.mipmap.pl_img_event);
                        }
                    }
                }
            } else {
                if ("/null".equals(bean.getImageUrl()) && TextUtils.isEmpty(bean.getVideoUrl()) && TextUtils.isEmpty(bean.getRecordUrl())) {
                    GlideUtil.getInstance().load(mContext, ivDefAlarmImage, R.mipmap.pl_img_no_cloud);
                } else {
                    LogUtil.i(TAG, "默认报警图片， 来自 : " + bean.getDevName());
                    GlideUtil.getInstance().load(mContext, ivDefAlarmImage, R.mipmap.pl_img_home);
                }
            }
        }
    }

    /**
     * Maps the pair (alarmType, subAlarmType) to a label and sets the matching type icon as a side
     * effect. Some types ignore the subtype (1, 8, 11, 15), while others match only listed
     * subtypes. For example, type 2 matches only subtype 12, and type 12 only subtype 1.
     */
    public String getAlarmTypeName(BaseViewHolder holder, AlarmsBean bean) {

        if (bean.getAlarmType() == 1) {
            holder.setImageResource(R.id.iv_alarm_type, R.mipmap.news_icon_shake);
            return mContext.getString(R.string.tv_wake_event);
        } else if (bean.getAlarmType() == 2) {
            if (bean.getSubAlarmType() == 12) {
                holder.setImageResource(R.id.iv_alarm_type, R.mipmap.news_icon_low);
                return mContext.getString(R.string.tv_lowbattery_alarm);
            }
        } else if (bean.getAlarmType() == 3) {
            if (bean.getSubAlarmType() == 4) {
                holder.setImageResource(R.id.iv_alarm_type, R.mipmap.news_icon_stranger);
                return mContext.getString(R.string.alarm_finstr);
            } else if (bean.getSubAlarmType() == 3) {
                holder.setImageResource(R.id.iv_alarm_type, R.mipmap.news_icon_fam);
                // Subtype 3 joins the person name between two fixed strings, and subtype 5 formats
                // both the person name and the device name into one template.
                return mContext.getString(R.string.alarm_fin) + bean.getPersonName() + mContext.getString(R.string.alarm_come);
            } else if (bean.getSubAlarmType() == 5) {
                holder.setImageResource(R.id.iv_alarm_type, R.mipmap.news_icon_fam);
                return String.format(Locale.CHINA, mContext.getString(R.string.tv_attendance_detected_alarm), bean.getPersonName(), bean.getDevName());
            }
        } else if (bean.getAlarmType() == 8) {
            holder.setImageResource(R.id.iv_alarm_type, R.mipmap.news_icon_move);
            return mContext.getString(R.string.special_remind);
        } else if (bean.getAlarmType() == 10) {
            if (bean.getSubAlarmType() == 1) {
                holder.setImageResource(R.id.iv_alarm_type, R.mipmap.news_icon_missed);
                return mContext.getString(R.string.missed_call);
            } else if (bean.getSubAlarmType() == 2) {
                holder.setImageResource(R.id.iv_alarm_type, R.mipmap.news_icon_reject);
                return mContext.getString(R.string.incoming_call);
            } else if (bean.getSubAlarmType() == 3) {
                holder.setImageResource(R.id.iv_alarm_type, R.mipmap.news_icon_connect);
                return mContext.getString(R.string.call_rejected);
            }
        } else if (bean.getAlarmType() == 11) {
            holder.setImageResource(R.id.iv_alarm_type, R.mipmap.news_icon_human);
            return mContext.getString(R.string.human_body_detection_notice_switch);
        } else if (bean.getAlarmType() == 12) {
            if (bean.getSubAlarmType() == 1) {
                holder.setImageResource(R.id.iv_alarm_type, R.mipmap.news_icon_cry);
                return mContext.getString(R.string.sound_detection_notice_switch);
            }
        } else if (bean.getAlarmType() == 13) {
            if (bean.getSubAlarmType() == 1) {
                holder.setImageResource(R.id.iv_alarm_type, R.mipmap.new_icon_shield);
                return mContext.getString(R.string.dev_gun_shelter);
            }
        } else if (bean.getAlarmType() == 14) {
            if (bean.getSubAlarmType() == 1) {
                holder.setImageResource(R.id.iv_alarm_type, R.mipmap.new_icon_ir);
                return mContext.getString(R.string.tv_infrared_detection);
            } else if (bean.getSubAlarmType() == 2) {
                holder.setImageResource(R.id.iv_alarm_type, R.mipmap.new_icon_radar);
                return mContext.getString(R.string.tv_radar_alarm);
            }
        } else if (bean.getAlarmType() == 15) {
            holder.setImageResource(R.id.iv_alarm_type, R.mipmap.new_icon_standby);
            return mContext.getString(R.string.tv_wake_up_alarm);
        } else if (bean.getAlarmType() == 256) {
            if (bean.getSubAlarmType() == 1) {
                holder.setImageResource(R.id.iv_alarm_type, R.mipmap.news_icon_shake);
                return mContext.getString(R.string.box_vibration_alarm);
            } else if (bean.getSubAlarmType() == 2) {
                holder.setImageResource(R.id.iv_alarm_type, R.mipmap.news_icon_tear);
                return mContext.getString(R.string.Illegal_out_of_the_box_alarm);
            } else if (bean.getSubAlarmType() == 3) {
                holder.setImageResource(R.id.iv_alarm_type, R.mipmap.news_icon_open);
                return mContext.getString(R.string.door_back_cover_removal_alarm);
            } else if (bean.getSubAlarmType() == 4) {
                holder.setImageResource(R.id.iv_alarm_type, R.mipmap.news_icon_low);
                return mContext.getString(R.string.Low_battery_alarm);
            } else if (bean.getSubAlarmType() == 5) {
                holder.setImageResource(R.id.iv_alarm_type, R.mipmap.news_icon_status);
                return mContext.getString(R.string.authentication_error);
            }

        }
        // Any pair not listed returns an empty label and leaves the type icon untouched.
        return "";
    }


    /**
     * 刷新适配器
     */
    public void refreshData(List<AlarmsBean> lists) {
        // With SELECT_ALL active, the map is rebuilt from the incoming list so every new row is
        // selected and no stale IDs remain. The list is then sorted in place with
        // AlarmsComparator, so the caller's list is reordered before it replaces the data.
        if (selectAllState == SELECT_ALL) {
            selectAlarmMap.clear();
            for (AlarmsBean bean : lists) {
                bean.isSelect = true;
                selectAlarmMap.put(bean.getAlarmId(), true);
            }
        }
        Collections.sort(lists, new AlarmsComparator());
        setData(lists);

    }


    /**
     * Removes from the incoming list any alarm whose ID already exists in the adapter. The i--
     * after a removal re-checks the element that shifts into slot i. Example: incoming [A, B, C]
     * with B already shown; at i=1 B is removed, i becomes 0, the loop moves to 1 and checks C.
     * The caller's list is changed in place.
     */
    public void loadMoreData(List<AlarmsBean> lists) {
        for (int i = 0; i < lists.size(); i++) {
            AlarmsBean bean = lists.get(i);
            for (int j = getData().size() - 1; j >= 0; j--) {
                AlarmsBean alarmsBean = getItem(j);
                if (bean.getAlarmId().equals(alarmsBean.getAlarmId())) {
                    lists.remove(i);
                    i--;
                    break;
                }
            }

        }
        for (AlarmsBean alarmsBean : lists) {
            // Under SELECT_ALL, newly appended rows join the selection; under SELECT_PAGE they
            // stay unselected.
            if (selectAllState == SELECT_ALL) {
                selectAlarmMap.put(alarmsBean.getAlarmId(), true);
            }
        }
        // Only the new batch is sorted before being appended, so the whole list is ordered only if
        // each batch is older than the rows before it.
        Collections.sort(lists, new AlarmsComparator());
        addData(lists);
    }

    /**
     * No refresh is triggered here; the flag takes effect on the next bind.
     */
    public void setReadModel(boolean model) {
        this.isReadModel = model;
    }


    /**
     * 刷新状态
     */
    public void refreshState(List<String> lists) {
        // A null list returns without redrawing. Otherwise every row whose ID appears in the list
        // gets status 1, and all rows are redrawn once at the end.
        if (lists == null) {
            return;
        }

        for (AlarmsBean bean : getData()) {
            String normal = bean.getAlarmId();
            for (String error : lists) {
                if (error.equals(normal)) {
                    bean.setStatus(1);
                }
            }

        }
        notifyDataSetChanged();
    }

    /**
     * 设置是否为选择模式
     */
    public void setSelectModel(boolean isSelect) {
        // The selection map is kept when select mode is switched off; it is cleared only by
        // deselectAll, a refresh under SELECT_ALL, or getSelectData called outside select mode.
        this.isSelectModel = isSelect;
        notifyDataSetChanged();
    }

    /**
     * Marks every current row and sets SELECT_ALL, which makes later refreshData and loadMoreData
     * calls select their rows too and makes onItemClick refuse single toggles.
     */
    public void setSelectAll() {
        selectAllState = SELECT_ALL;
        isSelectModel = true;
        for (AlarmsBean device : getData()) {
            selectAlarmMap.put(device.getAlarmId(), true);
        }
        notifyDataSetChanged();
    }


    //当前页的全选
    public void setSelectCurrentPageAll() {
        // Marks the same current rows as setSelectAll, but with SELECT_PAGE later loads stay
        // unselected and rows can still be toggled one by one.
        selectAllState = SELECT_PAGE;
        isSelectModel = true;
        for (AlarmsBean device : getData()) {
            selectAlarmMap.put(device.getAlarmId(), true);
        }
        notifyDataSetChanged();
    }

    /**
     * Clears all selections but leaves select mode as it was.
     */
    public void deselectAll() {
        selectAllState = SELECT_C;
        selectAlarmMap.clear();
        notifyDataSetChanged();
    }

    /**
     * 返回已选报警的ID
     */
    public ArrayList<String> getSelectData() {
        // Outside select mode, any leftover selection is discarded and null is returned, so
        // callers must handle null. In select mode, IDs come out in adapter order and only for
        // rows currently in the data.
        if (!isSelectModel) {
            if (selectAlarmMap.size() != 0) {
                selectAlarmMap.clear();
            }
            return null;
        }
        selectAlarmsId.clear();
        for (AlarmsBean bean : getData()) {
            if (selectAlarmMap.containsKey(bean.getAlarmId()) && selectAlarmMap.get(bean.getAlarmId())) {
                selectAlarmsId.add(bean.getAlarmId());
            }
        }
        return selectAlarmsId;
    }

    /**
     * readAlarmId is updated before the select-mode check, so in read mode the tapped row becomes
     * the highlighted one even when the tap toggles a selection.
     */
    private void onItemClick(AlarmsBean alarmBean, int position) {
        if (isReadModel) {
            readAlarmId = alarmBean.getAlarmId();
        } else {
            readAlarmId = null;
        }

        if (isSelectModel) {
            String sn = alarmBean.getAlarmId();
            // Under SELECT_ALL, single toggles are refused: the listener is told and the method
            // returns before notifyDataSetChanged, so nothing redraws.
            if (selectAllState == SELECT_ALL) {
                if (itemListener != null) {
                    itemListener.OnNotAllowedClick();
                }
                return;
            }
            // Toggling removes the key instead of storing false, matching the presence-and-true
            // test used in convert and getSelectData.
            if (selectAlarmMap.containsKey(sn) && selectAlarmMap.get(sn)) {
                selectAlarmMap.remove(alarmBean.getAlarmId());
            } else {
                selectAlarmMap.put(alarmBean.getAlarmId(), true);
            }
            itemListener.OnAlarmItemSelectClick(alarmBean, position);
        } else {
            // Outside select mode, the row is marked read (status 1) only when a listener is set,
            // and then the listener gets the click.
            if (itemListener != null) {
                alarmBean.setStatus(1);
                itemListener.OnAlarmItemClick(alarmBean, position);
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Marks the given record read and redraws all rows, so the dot and time colour switch to grey.
     */
    public void setRefresh(AlarmsBean alarmBean) {
        alarmBean.setStatus(1);
        LogUtil.i("debug", alarmBean.getStatus());
        notifyDataSetChanged();
    }

    /**
     * Reads the stored device list on every call, and convert calls this once per bound row.
     * Returns -1 when the list is missing or empty or no device has this serial. sn must be
     * non-null because it is the receiver of equals.
     */
    private int getDevType(String sn) {
        DevListSortBean devList = DevListSortBean.readSerializableObject();
        if (devList == null || devList.getDevices() == null || devList.getDevices().size() == 0) {
            return -1;
        }
        List<DevicesBean> tmpLists = devList.getDevices();
        for (DevicesBean devicesBean : tmpLists) {
            if (sn.equals(devicesBean.getSn())) {
                return devicesBean.getType();
            }
        }

        return -1;
    }

    public void setCurrentAlarm(AlarmsBean bean) {
        this.currentAlarm = bean;
    }

    /**
     * Turns read mode on and highlights alarmId. The matching row is also marked status 1. A null
     * or empty ID still turns read mode on but marks no row.
     */
    public void setReadAlarmId(String alarmId) {
        isReadModel = true;
        readAlarmId = alarmId;

        if (!TextUtils.isEmpty(alarmId)) {
            for (AlarmsBean bean : getData()) {
                if (alarmId.equals(bean.getAlarmId())) {
                    bean.setStatus(1);
                }
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Removes the first row whose alarm ID matches and returns an index for the caller to move to.
     * Example with rows [a, b, c]: removing b at index 1 leaves a count of 2, and 1 < 2 returns 1,
     * where c now sits. Removing c at index 2 returns count - 1 = 1. A match at index 0, no match,
     * or an empty ID also returns count - 1, which is -1 when the list is empty.
     */
    public int removeBySn(String alarmId) {
        int removeIndex = 0;
        if (!TextUtils.isEmpty(alarmId)) {
            LogUtil.i(TAG, "removeBySn() 1 :" + getItemCount());
            for (int i = 0; i < getItemCount(); i++) {
                if (getItem(i).getAlarmId().equals(alarmId)) {
                    remove(i);
                    removeIndex = i;
                    break;
                }
            }
        }
        LogUtil.i(TAG, "removeBySn() 2 :" + getItemCount());

        if (removeIndex > 0 && removeIndex < getItemCount()) {
            return removeIndex;
        }
        return getItemCount() - 1;
    }

    public void setOnClickAlarmItemListener(OnClickAlarmItemListener listener) {
        itemListener = listener;
    }

    /**
     * Callbacks from onItemClick: a normal tap outside select mode, a toggle in select mode, and a
     * refused toggle under SELECT_ALL.
     */
    public interface OnClickAlarmItemListener {
        void OnAlarmItemClick(AlarmsBean data, int position);

        void OnAlarmItemSelectClick(AlarmsBean data, int position);

        void OnNotAllowedClick();
    }

}
