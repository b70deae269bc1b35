/*
 * Binds alarm records into realplay_cloud_item rows, choosing between an encrypted cloud picture
 * and a plain fallback image, marking rows that have video, and showing the alarm time as HH:mm. A
 * device type set through setDevType adds a channel number to each row, and a listener set through
 * setOnAlarmClickLinstener receives row taps. The adapter is created with a null data list.
 */
package com.dortavio.camera.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.github.library.BaseRecyclerAdapter;
import com.github.library.BaseViewHolder;
import com.prilalix.decrypt.EncryptedImageView;
import com.dortavio.camera.R;
import com.dortavio.camera.bean.AlarmsBean;
import com.dortavio.camera.utils.ClickEventFrequency;
import com.dortavio.camera.utils.DateUtil;
import com.dortavio.camera.utils.GlideUtil;
import com.dortavio.camera.utils.SharedPreferUtils;

public class CameraFrgAlarmAdapter extends BaseRecyclerAdapter<AlarmsBean> {
    private String TAG = CameraFrgAlarmAdapter.class.getSimpleName();
    private OnAlarmClickLinstener mLinstener;
    /**
     * Starts at -1; only the value 4 turns on the channel badge.
     */
    private int mDevType = -1;

    public CameraFrgAlarmAdapter(Context context) {
        super(context, null, R.layout.realplay_cloud_item);
    }

    /**
     * Every row is rebound because the badge depends on the type.
     */
    public void setDevType(int type){
        mDevType = type;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder holder, final AlarmsBean bean) {
        EncryptedImageView msgImage = (EncryptedImageView) holder.getView(R.id.msg_img);
        ImageView  ordinaryImg = (ImageView) holder.getView(R.id.iv_ordinary_img);

        // An empty image URL or the literal "/null" means there is no cloud image, so the plain
        // ImageView is shown instead of the encrypted one.
        if( TextUtils.isEmpty(bean.getImageUrl()) ||  "/null".equals(bean.getImageUrl())){
            msgImage.setVisibility(View.GONE);
            ordinaryImg.setVisibility(View.VISIBLE);
            // 显示设备本地图片 ===========
            if( bean.getDevImagePath() != null) {
                // A device path of "/null" shows the no-card placeholder; any other non-null path
                // looks up an image path stored under the alarm id in the ddeye preferences.
                if("/null".equals(bean.getDevImagePath())){
                    GlideUtil.getInstance().load(mContext, ordinaryImg, R.mipmap.pl_img_event_nocard);
                }else{
                    String imagePath = SharedPreferUtils.read("ddeye", bean.getAlarmId(), "");
                    // With no stored path, the generic event placeholder is used.
                    if ("".equals(imagePath)) {
                        GlideUtil.getInstance().load(mContext, ordinaryImg, R.mipmap.pl_img_event);
                    } else {
                        GlideUtil.getInstance().load(mContext, ordinaryImg, imagePath, R.mipmap.pl_img_event);
                    }
                }
            }else {
                // Without a device path, "/null" shows the no-cloud placeholder; otherwise the URL
                // here is empty and Glide falls back to the home placeholder.
                if ("/null".equals(bean.getImageUrl())) {
                    GlideUtil.getInstance().load(mContext, ordinaryImg, R.mipmap.pl_img_no_cloud);
                } else {
                    GlideUtil.getInstance().load(mContext, ordinaryImg, bean.getImageUrl(), R.mipmap.pl_img_home);
                }
            }
        }else{
            msgImage.setVisibility(View.VISIBLE);
            ordinaryImg.setVisibility(View.GONE);
            // Encrypted pictures are keyed by device serial and alarm id.
            msgImage.setEncryptedData(bean.getDeviceSn(), bean.getAlarmId(), bean.getImageUrl(), R.mipmap.pl_img_home);
        }

        // The video icon shows when either the video URL or the record URL is non-empty.
        if((!TextUtils.isEmpty(bean.getVideoUrl()) || !TextUtils.isEmpty(bean.getRecordUrl()))) {
            holder.setVisible(R.id.iv_video_type, true);
        }else {
            holder.setVisible(R.id.iv_video_type, false);
        }

        holder.setText(R.id.tv_time, DateUtil.getStringDateByLong(bean.getAlarmTime(), "HH:mm"));

        if(mDevType == 4) {
            holder.setVisible(R.id.iv_channel_num, true);
            // Channel numbers are zero-based in the bean, so channel 0 is displayed as 1.
            holder.setText(R.id.iv_channel_num, "" + (bean.getChannelNo() + 1));
        }else {
            holder.setVisible(R.id.iv_channel_num, false);
        }

        holder.setOnClickListener(R.id.ll_main_lay, view -> {
             // A tap reaches the listener only when one is set and
             // ClickEventFrequency.enableClick(100) allows it.
             if (mLinstener != null && ClickEventFrequency.enableClick(100)) {
                 mLinstener.onAlarmClick(bean);
             }
        });

    }


    /**
     * The click lambdas read this field when tapped, so a later call also applies to rows already
     * bound.
     */
    public void setOnAlarmClickLinstener(OnAlarmClickLinstener linstener){
        mLinstener = linstener;
    }

    public interface OnAlarmClickLinstener {
        void onAlarmClick(AlarmsBean bean);
    }

}
