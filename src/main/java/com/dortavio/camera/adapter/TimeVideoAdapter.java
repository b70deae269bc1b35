/*
 * Binds time-machine video records to list rows, showing each record's cover, its capture time or
 * a "generating" notice, a download or creation status, and a selection checkbox. Progress arrives
 * through the refreshDownload* and refreshCreating methods. These only write a status string per
 * record id into downloadMap, and convert parses that string the next time a row is bound.
 * Selection is kept as record ids in selectAlarmMap. selectAllState decides whether newly loaded
 * records are selected automatically and whether single taps may toggle a row. mRecordList is the
 * working list handed back to setData after every change to its contents, and row taps pass
 * through onItemClick before reaching the OnClickRecordsListener.
 */
package com.dortavio.camera.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;

import com.github.library.BaseRecyclerAdapter;
import com.github.library.BaseViewHolder;
import com.prilalix.decrypt.EncryptedImageView;
import com.dortavio.camera.R;
import com.dortavio.camera.base.DevicesBean;
import com.dortavio.camera.bean.AlarmsBean;
import com.dortavio.camera.bean.DevListSortBean;
import com.dortavio.camera.bean.TimeMachineListBean;
import com.dortavio.camera.tools.timemachine.TimeMachineMannager;
import com.dortavio.camera.utils.ClickEventFrequency;
import com.dortavio.camera.utils.DateUtil;
import com.dortavio.camera.utils.LogUtil;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

public class TimeVideoAdapter extends BaseRecyclerAdapter<TimeMachineListBean.RecordsBean> {
    private final String TAG = TimeVideoAdapter.class.getSimpleName();
    private OnClickRecordsListener itemListener;

    private boolean isSelectModel = false;

    private boolean isReadModel = false;
    /**
     * Holds one of the SELECT_* values below. Under SELECT_ALL, refreshData and loadMoreData
     * select incoming records and onItemClick refuses single toggles. SELECT_PAGE only marks what
     * is loaded at that moment, and deselectAll sets SELECT_C.
     */
    private int selectAllState = SELECT_NO;
    public static final int SELECT_NO = 0;
    public static final int SELECT_PAGE = 1;
    public static final int SELECT_ALL = 2;
    public static final int SELECT_C = 3;
    /**
     * Keyed by record id. Entries are only ever put as true and removed to deselect, yet every
     * lookup still checks both the key and the value.
     */
    private ConcurrentMap<String, Boolean> selectAlarmMap = new ConcurrentHashMap<>();
    private ArrayList<TimeMachineListBean.RecordsBean> mRecordList = new ArrayList<>();
    /**
     * Values are "Waiting", "Failed", "Finished", or "Creating_<p>" / "Downloading_<p>", where p
     * is a fraction that convert multiplies by 100.
     */
    private Map<String, String> downloadMap = new HashMap<>();//下载状态
    private ArrayList<String> selectAlarmsId = new ArrayList<>();
    private TimeMachineListBean.RecordsBean currentAlarm;
    private String readAlarmId;
    private Context mContext;

    public TimeVideoAdapter(Context context, List<TimeMachineListBean.RecordsBean> mData) {
        super(context, mData, R.layout.item_time_machine_main);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder holder, TimeMachineListBean.RecordsBean recordsBean) {

        holder.setVisible(R.id.tv_alarm_type, false);
        // Records with state 0 show a "generating" text instead of the ctime. Throughout this
        // class they also get a preview tag and cannot be selected.
        if (recordsBean.getState() == 0){
            holder.setText(R.id.tv_alarm_time, mContext.getString(R.string.tv_generating_v));
        }else {
            holder.setText(R.id.tv_alarm_time, DateUtil.getStringDateByLong(recordsBean.getCtime(), DateUtil.DEFAULT_FORMAT));
        }
        holder.setText(R.id.tv_dev_name,mContext.getString(R.string.come_from)+recordsBean.getDeviceName());
        EncryptedImageView image = holder.getView(R.id.iv_alarm_image);
        // An empty cover URL falls back to the placeholder. With a serial number, the cover goes
        // through EncryptedImageView keyed by sn and id; otherwise the URL is passed to the string
        // overload of setImageResource.
        if (TextUtils.isEmpty(recordsBean.getCoverUrl())) {
            image.setImageResource(R.mipmap.pl_img_home);
        } else {
            if (recordsBean.getSn() != null) {
                image.setEncryptedData(recordsBean.getSn(), recordsBean.getId(), recordsBean.getCoverUrl(), R.mipmap.pl_img_home);
            } else {
                image.setImageResource(recordsBean.getCoverUrl());
            }
        }
        // A finished mp4 is looked up first and a temp mp4 second. Either one counts as locally
        // available, which hides the download controls and shows the video-type icon.
        String videoPath = TimeMachineMannager.getInstance().hadMp4File(recordsBean.getId());
        if(TextUtils.isEmpty(videoPath)){
            videoPath = TimeMachineMannager.getInstance().hadTempMp4File(recordsBean.getId());
        }
        if(!TextUtils.isEmpty(videoPath)) {
            LogUtil.i(TAG,"时光视频地址 : "+videoPath);
            holder.setVisible(R.id.ll_downLoad_lay, false);
            holder.setVisible(R.id.iv_video_type, true);
            holder.setVisible(R.id.rl_bg_lay, false);
            holder.setVisible(R.id.tv_preview,false);
        }else {
            holder.setVisible(R.id.rl_bg_lay, true);
            holder.setVisible(R.id.iv_video_type,false);
            holder.setVisible(R.id.tv_download_status, true);
            if (recordsBean.getState() == 0){
                holder.setVisible(R.id.tv_preview,true);
                holder.setVisible(R.id.ll_downLoad_lay, false);
            }else {
                holder.setVisible(R.id.tv_preview,false);
                holder.setVisible(R.id.ll_downLoad_lay, true);
                // A record with no map entry shows the plain download icon with its status text
                // hidden.
                if(downloadMap.containsKey(recordsBean.getId())){
                    String value = downloadMap.get(recordsBean.getId());
                    LogUtil.i(TAG,"convert : "+value);
                    if("Waiting".equals(value)){
                        holder.setImageResource(R.id.iv_download_status, R.mipmap.time_icon_wait);
                        holder.setText(R.id.tv_download_status, mContext.getString(R.string.tv_waiting));
                    }else {
                        if("Failed".equals(value)){
                            holder.setImageResource(R.id.iv_download_status, R.mipmap.time_icon_download);
                            holder.setText(R.id.tv_download_status, mContext.getString(R.string.tv_down_failed));
                        }else {
                            // For example, "Creating_0.5" splits into two parts, and 0.5 * 100 =
                            // 50, which is rounded to two places HALF_UP and printed as "50.0%". A
                            // value that does not split into exactly two parts, or fails to parse,
                            // leaves the text at "0%".
                            if(value.startsWith("Creating")){
                                String proress = "0%";
                                try {
                                    String[] vs = value.split("_");
                                    if(vs.length==2) {
                                        float percent = Float.valueOf(vs[1])*100f;
                                        BigDecimal bd = new BigDecimal(percent);
                                        proress = bd.setScale(2, RoundingMode.HALF_UP).doubleValue() + "%";
                                    }
                                }catch (Exception e){e.printStackTrace();}

                                holder.setImageResource(R.id.iv_download_status, R.mipmap.time_icon_download);
                                holder.setText(R.id.tv_download_status, mContext.getString(R.string.tv_creating_video)+proress);
                            }else {
                                // "Finished" hides the download layout and shows the video icon.
                                // rl_bg_lay stays visible because the outer branch already showed
                                // it.
                                if("Finished".equals(value)){
                                    holder.setVisible(R.id.ll_downLoad_lay, false);
                                    holder.setVisible(R.id.iv_video_type, true);
                                }else {
                                    // The same parsing as the Creating case applies here. A value
                                    // matching none of these branches changes no status views.
                                    if(value.startsWith("Downloading")){
                                        String proress = "0%";
                                        try {
                                            String[] vs = value.split("_");
                                            if(vs.length==2) {
                                                float percent = Float.valueOf(vs[1])*100f;
                                                BigDecimal bd = new BigDecimal(percent);
                                                proress = bd.setScale(2, RoundingMode.HALF_UP).doubleValue() + "%";
                                            }
                                        }catch (Exception e){e.printStackTrace();}

                                        holder.setImageResource(R.id.iv_download_status, R.mipmap.time_icon_download);
                                        holder.setText(R.id.tv_download_status, mContext.getString(R.string.has_downloading)+proress);
                                    }
                                }
                            }
                        }
                    }
                }else {
                    holder.setImageResource(R.id.iv_download_status, R.mipmap.time_icon_download);
                    holder.setVisible(R.id.tv_download_status, false);
                }
            }
        }
        RelativeLayout rl_bg = holder.getView(R.id.rl_alarm_image_lay);
        View view_point = holder.getView(R.id.circle_point_view);

        // The highlight appears only in read mode, and only on the row whose id equals
        // readAlarmId. Other rows color the time by status: status 0 is yellow with a colored dot,
        // and any other status is gray. refreshState, setModify and modifySuc are what set status
        // to 1.
        if (isReadModel && readAlarmId != null&&readAlarmId.equals(recordsBean.getId())) {
            rl_bg.setBackgroundColor(ContextCompat.getColor(mContext, R.color.style_blue_2_color));
            holder.setTextColor(R.id.tv_alarm_time, ContextCompat.getColor(mContext, R.color.style_blue_2_color));
            holder.setTextColor(R.id.tv_alarm_type, ContextCompat.getColor(mContext, R.color.style_blue_2_color));
            holder.setTextColor(R.id.tv_dev_name, ContextCompat.getColor(mContext, R.color.style_blue_2_color));
            view_point.setBackground(ContextCompat.getDrawable(mContext, R.drawable.circle_blue_10));
        } else {
            rl_bg.setBackgroundColor(ContextCompat.getColor(mContext, R.color.transparent));
            holder.setTextColor(R.id.tv_alarm_type, ContextCompat.getColor(mContext, R.color.style_dark_text_color));
            holder.setTextColor(R.id.tv_dev_name, ContextCompat.getColor(mContext, R.color.style_dark_text_color));
            if (recordsBean.getStatus()==0) {
                holder.setTextColor(R.id.tv_alarm_time, ContextCompat.getColor(mContext, R.color.style_yellow_1_color));
                view_point.setBackground(ContextCompat.getDrawable(mContext, R.drawable.circle_point));
            } else {
                holder.setTextColor(R.id.tv_alarm_time, ContextCompat.getColor(mContext, R.color.style_gray_2_text_color));
                view_point.setBackground(ContextCompat.getDrawable(mContext, R.drawable.circle_point_gray));
            }
        }

        // In select mode, state-0 rows keep the checkbox's space (INVISIBLE) but show no box.
        // Outside select mode the box is GONE.
        ImageView iv_del_select = holder.getView(R.id.iv_del_select);
        if (isSelectModel) {
            if (recordsBean.getState() == 0) {
                iv_del_select.setVisibility(View.INVISIBLE);
            }else {
                iv_del_select.setVisibility(View.VISIBLE);
            }
        } else {
            iv_del_select.setVisibility(View.GONE);
        }
        // The checkbox image follows the map even when the box is hidden, so a row shows the right
        // state as soon as select mode turns on.
        if (selectAlarmMap.containsKey(recordsBean.getId()) && selectAlarmMap.get(recordsBean.getId())) {
            //设置选中
            holder.setImageResource(R.id.iv_del_select, R.mipmap.news_edit_choice_pre);
        } else {
            holder.setImageResource(R.id.iv_del_select, R.mipmap.news_edit_choice);
        }

        // Taps are throttled through ClickEventFrequency.enableClick(100), and the holder's
        // current position is passed on.
        holder.setOnClickListener(R.id.rl_alarm_main_lay, v -> {
            if (ClickEventFrequency.enableClick(100)) {
                onItemClick(recordsBean, holder.getPosition());
            }
        });

    }

    /**
     * Replaces the whole list, and a null argument leaves it empty. Under SELECT_ALL the selection
     * is rebuilt from the incoming records only, and each one also has its isSelect flag set.
     */
    public void refreshData(List<TimeMachineListBean.RecordsBean> alarmsBeans) {
        if (selectAllState == SELECT_ALL && alarmsBeans != null) {
            selectAlarmMap.clear();
            for (TimeMachineListBean.RecordsBean bean : alarmsBeans) {
                bean.isSelect = true;
                selectAlarmMap.put(bean.getId(), true);
            }
        }
        mRecordList.clear();
        if (alarmsBeans != null) {
            mRecordList.addAll(alarmsBeans);
        }

        setData(mRecordList);
    }

    /**
     * The argument must not be null. Incoming records whose id is already shown are removed from
     * the caller's list in place, and i-- keeps the loop on the element that shifted down. For
     * example, existing ids {a,b} and incoming [b,c] leave [c] to append.
     */
    public void loadMoreData(List<TimeMachineListBean.RecordsBean> alarmsBeans) {
        for (TimeMachineListBean.RecordsBean bean : getData()) {
            for (int i=0; i<alarmsBeans.size(); i++) {
                if (alarmsBeans.get(i).getId().equals(bean.getId())) {
                    alarmsBeans.remove(i);
                    i--;
                }
            }
        }
        // Under SELECT_ALL, each newly appended record is added to the selection map.
        if (selectAllState == SELECT_ALL) {
            for (TimeMachineListBean.RecordsBean bean : alarmsBeans) {
                selectAlarmMap.put(bean.getId(), true);
            }
        }
        mRecordList.addAll(alarmsBeans);
        setData(mRecordList);
    }

    public void setReadModel(boolean isReadModel) {
        this.isReadModel = isReadModel;
    }

    /**
     * Sets status 1 on every shown record whose id appears in the given list, then redraws. A null
     * list returns without redrawing.
     */
    public void refreshState(List<String> alarmsBeans) {
        if (alarmsBeans==null) {
            return;
        }
        for (TimeMachineListBean.RecordsBean bean : getData()) {
            String id = bean.getId();
            for (String alarmId : alarmsBeans) {
                if (alarmId.equals(id)) {
                    bean.setStatus(1);
                }
            }
        }

        notifyDataSetChanged();
    }

    public void setSelectModel(boolean isSelectModel) {
        this.isSelectModel = isSelectModel;
    }


    /**
     * Forces select mode on and marks every loaded record, including state-0 ones. SELECT_ALL
     * keeps later pages selected as well.
     */
    public void setSelectAll() {
        this.selectAllState = SELECT_ALL;
        //用户点击全选，说明一定是处于选择模式
        isSelectModel = true;
        for (TimeMachineListBean.RecordsBean bean : mRecordList) {
                    selectAlarmMap.put(bean.getId(), true);
        }
        notifyDataSetChanged();
    }

    /**
     * Marks only loaded records whose state is not 0. Later pages are not selected automatically,
     * because refreshData and loadMoreData react only to SELECT_ALL.
     */
    public void setSelectCurrentPageAll() {
        this.selectAllState = SELECT_PAGE;
        //用户点击全选，说明一定是处于选择模式
        isSelectModel = true;
        for (TimeMachineListBean.RecordsBean bean : mRecordList) {
            if(bean.getState()!=0) {
                selectAlarmMap.put(bean.getId(), true);
            }
        }
        notifyDataSetChanged();
    }



    /**
     * Sets SELECT_C rather than SELECT_NO, and empties the selection.
     */
    public void deselectAll() {
        selectAllState = SELECT_C;
        selectAlarmMap.clear();
        notifyDataSetChanged();
    }

    /**
     * Outside select mode, this drops any leftover selection and returns null. Otherwise it
     * returns the selected ids in list order. The returned list is the adapter's own field, which
     * is cleared and refilled on each call.
     */
    public ArrayList<String> getSelectData() {
        if (!isSelectModel) {
            if (selectAlarmMap.size() != 0) {
                selectAlarmMap.clear();
            }
            return null;
        }


        selectAlarmsId.clear();
        for (TimeMachineListBean.RecordsBean m : mRecordList) {
            if (selectAlarmMap.containsKey(m.getId()) && selectAlarmMap.get(m.getId())) {
                selectAlarmsId.add(m.getId());
            }
        }
        return selectAlarmsId;
    }




    /**
     * readAlarmId is updated first: it is set in read mode and cleared otherwise, whatever happens
     * after. The early returns below skip the redraw at the end.
     */
    private void onItemClick(TimeMachineListBean.RecordsBean bean, int position) {

        if (isReadModel) {
            readAlarmId = bean.getId();
        } else {
            readAlarmId = null;
        }

        if (isSelectModel) {
            //选择模式
            if (bean.getState()==0){
                return;
            }

            String id = bean.getId();

            // Under SELECT_ALL, single toggles are refused and the listener is told through
            // OnNotAllowedClick.
            if (selectAllState == SELECT_ALL) {
                //此刻已经全选，不允许单独点选
                if (itemListener != null) {
                    itemListener.OnNotAllowedClick();
                }
                return;
            }

            // Toggles the row: a selected id is removed from the map, and an unselected id is put
            // as true.
            if (selectAlarmMap.containsKey(id) && selectAlarmMap.get(id)) {
                selectAlarmMap.remove(bean.getId());
            } else {
                selectAlarmMap.put(bean.getId(), true);
            }
            //有一个item的选中状态改变
            itemListener.OnRecordsItemSelectClick(bean, position);
        } else {
            //不是选择状态，单击为阅读
            if (itemListener != null) {
                itemListener.OnRecordsItemClick(bean, position);
            }
        }
        notifyDataSetChanged();
    }


    /**
     * Sets status 1 on the passed bean and redraws every row.
     */
    public void setRefresh(AlarmsBean bean) {
        bean.setStatus(1);
        LogUtil.i("yuyu",bean.getStatus());
        notifyDataSetChanged();
    }

    /**
     * Reads the saved device list and returns the type of the device whose sn matches. It returns
     * -1 when the list is missing or empty, or when no device matches. sn must not be null.
     */
    private int getDevType(String sn) {
        DevListSortBean devListSortBean = DevListSortBean.readSerializableObject();
        if (devListSortBean == null || devListSortBean.getDevices() == null || devListSortBean.getDevices().size() == 0) {
            return -1;
        }

        for (DevicesBean devicesBean : devListSortBean.getDevices()) {
            if (sn.equals(devicesBean.getSn())) {
                return devicesBean.getType();
            }
        }
        return -1;
    }

    public void setCurrentAlarm(TimeMachineListBean.RecordsBean alarmsBean) {
        this.currentAlarm = alarmsBean;
    }

    /**
     * The alarm id is compared with record ids when highlighting.
     */
    public void setReadAlarmId(String alarmId) {
        // Turns read mode on as well, so the highlight shows right away.
        isReadModel = true;
        readAlarmId = alarmId;
        notifyDataSetChanged();
    }

    /**
     * 删除选中的消息成功后，调此方法刷新
     */
    public void deleteSelectSuc() {
        // Removes the selected records and their map entries in place, with i-- so the next record
        // is not skipped. For example, with [a,b,c] and a,b selected, i=0 removes a, steps back,
        // removes b at 0 again, and leaves [c]. selectAllState is left unchanged.
        for (int i=0; i<mRecordList.size(); i++){
            TimeMachineListBean.RecordsBean record = mRecordList.get(i);
            if (selectAlarmMap.containsKey(record.getId()) && selectAlarmMap.get(record.getId())) {
                //该 item被选中了，要删除数据
                selectAlarmMap.remove(record.getId());
                mRecordList.remove(i);
                i--;
            }
        }

        //刷新列表
        setData(mRecordList);
    }

    /**
     * Sets status 1 on the first record with this id. messageId must not be null.
     */
    public void setModify(String messageId) {
        for (int i=0; i<mRecordList.size(); i++) {
            if (messageId.equals(mRecordList.get(i).getId())) {
                mRecordList.get(i).setStatus(1);
                break;
            }
        }
        setData(mRecordList);
    }

    /**
     * Under SELECT_ALL, every record whose state is not 0 gets status 1, whatever the map holds.
     * Otherwise only records selected in the map do. The map is emptied afterwards, and
     * selectAllState is not reset.
     */
    public void modifySuc() {
        if (selectAllState==SELECT_ALL) {
            for (int i=0; i<mRecordList.size(); i++) {
                if(mRecordList.get(i).getState()!=0){
                    mRecordList.get(i).setStatus(1);
                }
            }
        } else {
            for (int i=0; i<mRecordList.size(); i++) {
                if (selectAlarmMap.containsKey(mRecordList.get(i).getId()) && selectAlarmMap.get(mRecordList.get(i).getId())) {
                    mRecordList.get(i).setStatus(1);
                }
            }
        }
        selectAlarmMap.clear();
        setData(mRecordList);
    }

    /**
     * This method and the status setters below only write downloadMap and do not redraw. A row
     * shows the new status the next time it is bound.
     */
    public void refreshDownloadFailed(String id) {
        downloadMap.put(id,"Failed");
    }

    public void refreshDownloadFinished(String id) {
        downloadMap.put(id,"Finished");
    }

    public void refreshDownloadProress(String id, float progress) {
        // The float is appended as text, so 0.25f gives "Downloading_0.25", which convert turns
        // into "25.0%".
        downloadMap.put(id,"Downloading"+"_"+progress);
    }

    public void refreshDownloadWait(String id) {
        downloadMap.put(id, "Waiting");
    }

    public void refreshCreating(String id,float progress){
        downloadMap.put(id,"Creating"+"_"+progress);
    }

    /**
     * Removing the entry makes the row fall back to the plain download icon.
     */
    public void onCannel(String id) {
        downloadMap.remove(id);
    }



    public void setOnClickRecordsListener(OnClickRecordsListener itemListener1) {
        this.itemListener = itemListener1;
    }

    public interface OnClickRecordsListener {
        void OnRecordsItemClick(TimeMachineListBean.RecordsBean bean, int position);

        void OnRecordsItemSelectClick(TimeMachineListBean.RecordsBean bean, int position);

        void OnNotAllowedClick();
    }
}
