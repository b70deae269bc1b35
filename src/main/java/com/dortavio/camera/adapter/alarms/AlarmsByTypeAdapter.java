/*
 * Binds each alarm-by-type row: device name, date, a type label and icon, an unread count, a play
 * button, a pinned marker and a thumbnail. The thumbnail comes from a remote URL, a locally cached
 * file or a placeholder, and a download is requested when the cached file is missing. A touch
 * listener records where the finger went down. The long-click listener uses that spot to place a
 * popup, then sets a flag so the click that follows the long press is ignored. showSetPop and
 * dismissed change which row is highlighted and rebind every row. User actions are passed to an
 * optional AlarmTypeItemListener.
 */
package com.dortavio.camera.adapter.alarms;

import android.app.Activity;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.prilalix.decrypt.EncryptedImageView;
import com.prilalix.player.tools.AbilityTools;
import com.dortavio.camera.R;
import com.dortavio.camera.base.DevicesBean;
import com.dortavio.camera.bean.AlarmTypeClassifyAllBean;
import com.dortavio.camera.tools.MN4GJpegDownManager;
import com.dortavio.camera.tools.UserDevicesManager;
import com.dortavio.camera.utils.DateUtil;
import com.dortavio.camera.utils.DensityUtil;
import com.dortavio.camera.utils.GlideUtil;
import com.dortavio.camera.utils.LogUtil;
import com.dortavio.camera.utils.SharedPreferUtils;

import java.io.File;
import java.util.List;
import java.util.Locale;

public class AlarmsByTypeAdapter extends BaseQuickAdapter<AlarmTypeClassifyAllBean.AlarmTypeClassifyBean, BaseViewHolder> {

    private String TAG = this.getClass().getSimpleName();
    /**
     * X position within the row of the latest ACTION_DOWN. The touch listener writes it and the
     * long-click listener reads it, and one field is shared by all rows.
     */
    private int downX = 0;
    /**
     * Set by a long press and cleared by the next click, so the click that comes after the long
     * press is swallowed.
     */
    private boolean isLongClick = false;
    /**
     * Alarm id of the row drawn with the highlight colour; an empty string means no row is
     * highlighted.
     */
    String downItemId = "";

    public AlarmsByTypeAdapter(@Nullable List<AlarmTypeClassifyAllBean.AlarmTypeClassifyBean> data) {
        super(R.layout.adapter_alarms_by_type, data);
    }

    /**
     * All listeners are rebuilt on each bind and capture this item and its position. The alarm id
     * must not be null, because it is compared with equals.
     */
    @Override
    protected void convert(@NonNull BaseViewHolder helper, AlarmTypeClassifyAllBean.AlarmTypeClassifyBean item) {
        //日期显示
        String alarmTime = DateUtil.getStringDateByLong(item.getAlarm_time(), DateUtil.DEFAULT_M_D_FORMAT);
        helper.setText(R.id.tv_dev_name, item.getDev_name());
        helper.setText(R.id.tv_alarm_time, alarmTime);
        helper.setText(R.id.tv_alarm_type, getAlarmTypeName(helper, item));
        // Counts above 99 are capped, so 150 shows "99+" and 7 shows "7". A count of 0 or less
        // hides the badge.
        helper.setText(R.id.tv_amount, item.getNewAlarm_num() > 99 ? "99+" : item.getNewAlarm_num() + "");
        if (item.getAlarm_id().equals(downItemId)) {
            helper.getView(R.id.ll_item_lay).setBackgroundColor(ContextCompat.getColor(getContext(), R.color.style_final_gray_1_color));
        } else {
            helper.getView(R.id.ll_item_lay).setBackgroundColor(ContextCompat.getColor(getContext(), R.color.style_dark_card_color_dark));
        }
        //显示图片
        setImageView(helper, item);
        if (item.getNewAlarm_num() > 0) {
            helper.setVisible(R.id.tv_amount, true);
        } else {
            helper.setVisible(R.id.tv_amount, false);
        }
        //是否可播放
        if (!TextUtils.isEmpty(item.getVideo_url()) || !TextUtils.isEmpty(item.getRecord_url())) {
            helper.setVisible(R.id.iv_play_btn, true);
        } else {
            //没有视频
            helper.setVisible(R.id.iv_play_btn, false);
        }
        //是否置顶
        if (item.getTop() == 1) {
            helper.setVisible(R.id.triangle_view, true);
            helper.setText(R.id.tv_SetTop, getContext().getString(R.string.tv_set_cancel_top_item));
        } else {
            helper.setVisible(R.id.triangle_view, false);
            helper.setText(R.id.tv_SetTop, getContext().getString(R.string.tv_set_top));
        }

        RelativeLayout relativeLayout = helper.getView(R.id.ll_item_lay);
        // Taken at bind time, so it is the position this row had when last bound.
        int position = helper.getLayoutPosition();
        relativeLayout.setOnClickListener(v -> {
            // Because the long-click listener returns false, the view still performs a click on
            // release. The flag drops that one click.
            if (isLongClick == true) {
                isLongClick = false;
            } else {
                if (mItemListener != null) {
                    mItemListener.onAlarmTypeItemClick(item);
                }
            }
        });
        relativeLayout.setOnLongClickListener(v -> {
            isLongClick = true;
            int x = 0;
            // Leaves room for a 150dp popup. If that fits to the right of the touch, the popup
            // goes 60dp right of it; otherwise it goes 180dp left. At density 3 on a 1080px
            // screen: downX 500 gives 680, and downX 700 gives 160.
            int width = DensityUtil.dip2px(getContext(), 150);
            // The cast requires the adapter's context to be an Activity.
            if (DensityUtil.getDisplayWidth((Activity) getContext()) - width > downX) {
                x = downX + DensityUtil.dip2px(getContext(), 60);
            } else {
                x = downX - (DensityUtil.dip2px(getContext(), 60) * 3);
            }
            int[] location = new int[2];
            v.getLocationOnScreen(location);
            // Only the x is replaced; y stays the row's screen top, moved down by 25dp.
            location[0] = x;
            location[1] += DensityUtil.dip2px(getContext(), 25);
            if (mItemListener != null) {
                mItemListener.onAlarmTypeItemLongClick(v, location, position);
            }
            return false;
        });
        // Returning false leaves click and long-click handling to the view.
        relativeLayout.setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                downX = (int) event.getX();
            }
            return false;
        });
        // The pin button sends unpin for a pinned item and pin for any other.
        helper.getView(R.id.tv_SetTop).setOnClickListener(v -> {
            if (mItemListener != null) {
                if (item.getTop() == 1) {
                    mItemListener.onSetCancelTopItem(item);
                } else {
                    mItemListener.onSetTopItem(item);
                }
            }
        });
        helper.getView(R.id.tv_delete).setOnClickListener(v -> {
            if (mItemListener != null) {
                mItemListener.onDelAlarmByType(item);
            }
        });
    }

    /**
     * Sets the icon as a side effect and returns the label. For types 2, 3, 10, 13 and 14 with an
     * unmatched subtype, it returns "" and sets no icon. Any type not listed gets the "other" icon
     * and "".
     */
    public String getAlarmTypeName(@NonNull BaseViewHolder helper, AlarmTypeClassifyAllBean.AlarmTypeClassifyBean item) {
        if (item.getAlarm_type() == 1) {
            helper.setImageResource(R.id.iv_alarm_type, R.mipmap.news_set_icon_external);
            return getContext().getString(R.string.tv_wake_event);
        } else if (item.getAlarm_type() == 2) {//低电量
            if ("12".equals(item.getSubAlarm_type())) {
                helper.setImageResource(R.id.iv_alarm_type, R.mipmap.news_set_icon_low);
                return getContext().getString(R.string.tv_lowbattery_alarm);
            }
        } else if (item.getAlarm_type() == 3) {//人脸检测
            if ("4".equals(item.getSubAlarm_type())) {//陌生人
                helper.setImageResource(R.id.iv_alarm_type, R.mipmap.news_set_icon_stranger);
                return getContext().getString(R.string.alarm_finstr);
            } else if ("3".equals(item.getSubAlarm_type())) {//家庭成员
                helper.setImageResource(R.id.iv_alarm_type, R.mipmap.news_set_icon_fam);
                return getContext().getString(R.string.tv_i_found_family_member_showed_up);
            } else if ("5".equals(item.getSubAlarm_type())) {//人脸考勤
                helper.setImageResource(R.id.iv_alarm_type, R.mipmap.news_set_icon_fam);
                // The localized template is filled with the device name, using Locale.CHINA.
                return String.format(Locale.CHINA, getContext().getString(R.string.tv_someone_attendance_detected_alarm), item.getDev_name());
            }
        } else if (item.getAlarm_type() == 8) {
            helper.setImageResource(R.id.iv_alarm_type, R.mipmap.news_set_icon_move);
            return getContext().getString(R.string.special_remind);
        } else if (item.getAlarm_type() == 10) {
            if ("1".equals(item.getSubAlarm_type())) {//未接来电
                helper.setImageResource(R.id.iv_alarm_type, R.mipmap.news_set_icon_missed);
                return getContext().getString(R.string.missed_call);
            } else if ("2".equals(item.getSubAlarm_type())) {//来电接听
                helper.setImageResource(R.id.iv_alarm_type, R.mipmap.news_set_icon_connect);
                return getContext().getString(R.string.incoming_call);
            } else if ("3".equals(item.getSubAlarm_type())) {//来电拒接
                helper.setImageResource(R.id.iv_alarm_type, R.mipmap.news_set_icon_reject);
                return getContext().getString(R.string.call_rejected);
            }
        } else if (item.getAlarm_type() == 11) {//人体检测
            helper.setImageResource(R.id.iv_alarm_type, R.mipmap.news_set_icon_human);
            return getContext().getString(R.string.human_body_detection_notice_switch);
        } else if (item.getAlarm_type() == 12 && "1".equals(item.getSubAlarm_type())) {//哭声检测
            helper.setImageResource(R.id.iv_alarm_type, R.mipmap.news_set_icon_cry);
            return getContext().getString(R.string.sound_detection_notice_switch);
        } else if (item.getAlarm_type() == 13) {
            if ("1".equals(item.getSubAlarm_type())) {
                helper.setImageResource(R.id.iv_alarm_type, R.mipmap.news_set_icon_shield);
                return getContext().getString(R.string.dev_gun_shelter);
            }
        } else if (item.getAlarm_type() == 14) {
            if ("1".equals(item.getSubAlarm_type())) {
                helper.setImageResource(R.id.iv_alarm_type, R.mipmap.news_set_icon_ir);
                return getContext().getString(R.string.tv_infrared_detection);
            } else if ("2".equals(item.getSubAlarm_type())) {
                helper.setImageResource(R.id.iv_alarm_type, R.mipmap.news_set_icon_radar);
                return getContext().getString(R.string.tv_radar_alarm);
            }
        } else if (item.getAlarm_type() == 15) {
            helper.setImageResource(R.id.iv_alarm_type, R.mipmap.news_set_icon_standby);
            return getContext().getString(R.string.tv_wake_up_alarm);
        } else {
            helper.setImageResource(R.id.iv_alarm_type, R.mipmap.news_set_icon_other);
            return "";
        }
        return "";
    }

    /**
     * Shows one of two views, chosen by whether the device supports video encryption. Both
     * branches use the same source order. An image URL that is non-empty and not "/null" is used
     * directly. Otherwise the device path decides: null gives the no-cloud image, "/null" gives
     * the no-card image, and any other path is looked up in shared preferences under "ddeye" by
     * alarm id. A cached file that exists and is non-empty is shown; if not, a placeholder is
     * shown and a download is requested.
     */
    private void setImageView(@NonNull BaseViewHolder helper, AlarmTypeClassifyAllBean.AlarmTypeClassifyBean item) {
        EncryptedImageView iv_alarm_image = helper.getView(R.id.iv_alarm_image);
        ImageView iv_alarm_image_def = helper.getView(R.id.iv_alarm_image_def);
        DevicesBean devicesBean = UserDevicesManager.getInstance().getDeviceBySn(item.getDevice_sn());
        if (AbilityTools.isSupportVideoEncryption(devicesBean)) {//加密设备
            iv_alarm_image.setVisibility(View.VISIBLE);
            iv_alarm_image_def.setVisibility(View.GONE);
            LogUtil.i(TAG, "视频加密设备 ："+ devicesBean.getDev_name()+" , type : "+devicesBean.getType());
            // With no video or record URL, the tip says the image is encrypted; otherwise it says
            // the video is encrypted.
            if (TextUtils.isEmpty(item.getVideo_url()) && TextUtils.isEmpty(item.getRecord_url())) {//加密图片
                iv_alarm_image.setTipText(getContext().getString(R.string.tv_image_encrypted));
            } else {//加密视频
                iv_alarm_image.setTipText(getContext().getString(R.string.tv_video_encrypted));
            }
            if (TextUtils.isEmpty(item.getImage_url()) || "/null".equals(item.getImage_url())) {
                if (item.getDevImage_path() != null) {
                    if ("/null".equals(item.getDevImage_path())) {
                        iv_alarm_image.setImageResource(R.mipmap.pl_img_event_nocard);
                    } else {
                        String path = SharedPreferUtils.read("ddeye", item.getAlarm_id(), "");
                        if (TextUtils.isEmpty(path)) {
                            iv_alarm_image.setImageResource(R.mipmap.pl_img_event);
                            // The download request needs the device serial, the device-side path
                            // and the alarm id.
                            MN4GJpegDownManager.getInstance().downloadAlarmPicData(item.getDevice_sn(), 0, item.getDevImage_path(), item.getAlarm_id());
                        } else {
                            File file = new File(path);
                            if (file.exists() && file.length() > 0) {
                                // The default image is set before the path, so the view has a
                                // fallback while the file loads.
                                iv_alarm_image.setDefaultImageRes(R.mipmap.pl_img_event);
                                iv_alarm_image.setImageResource(path);
                            } else {
                                iv_alarm_image.setImageResource(R.mipmap.pl_img_event);
                                MN4GJpegDownManager.getInstance().downloadAlarmPicData(item.getDevice_sn(), 0, item.getDevImage_path(), item.getAlarm_id());
                            }
                        }
                    }
                } else {
                    iv_alarm_image.setImageResource(R.mipmap.pl_img_no_cloud);
                }
            } else {
                LogUtil.i(TAG, "来自 : "+item.getDev_name()+" , ImageUrl : "+item.getImage_url());
                // The encrypted view takes the device serial, the alarm id, the URL and a
                // placeholder.
                iv_alarm_image.setEncryptedData(item.getDevice_sn(), item.getAlarm_id(), item.getImage_url(), R.mipmap.pl_img_home);
            }
        } else {
            iv_alarm_image.setVisibility(View.GONE);
            iv_alarm_image_def.setVisibility(View.VISIBLE);
            if (TextUtils.isEmpty(item.getImage_url()) || "/null".equals(item.getImage_url())) {
                if (item.getDevImage_path() != null) {
                    if ("/null".equals(item.getDevImage_path())) {
                        GlideUtil.getInstance().load(getContext(), iv_alarm_image_def, R.mipmap.pl_img_event_nocard);
                    } else {
                        String path = SharedPreferUtils.read("ddeye", item.getAlarm_id(), "");
                        if (TextUtils.isEmpty(path)) {
                            GlideUtil.getInstance().load(getContext(), iv_alarm_image_def, R.mipmap.pl_img_event);
                            MN4GJpegDownManager.getInstance().downloadAlarmPicData(item.getDevice_sn(), 0, item.getDevImage_path(), item.getAlarm_id());
                        } else {
                            File file = new File(path);
                            if (file.exists() && file.length() > 0) {
                                GlideUtil.getInstance().load(getContext(), iv_alarm_image_def, path, R.mipmap.pl_img_event);
                            } else {
                                // A zero-length or missing file is deleted before the placeholder
                                // is shown and the picture is requested again.
                                file.delete();
                                GlideUtil.getInstance().load(getContext(), iv_alarm_image_def, R.mipmap.pl_img_event);
                                MN4GJpegDownManager.getInstance().downloadAlarmPicData(item.getDevice_sn(), 0, item.getDevImage_path(), item.getAlarm_id());
                            }
                        }
                    }
                } else {
                    GlideUtil.getInstance().load(getContext(), iv_alarm_image_def, R.mipmap.pl_img_no_cloud);
                }
            } else {
                GlideUtil.getInstance().load(getContext(), iv_alarm_image_def, item.getImage_url());
            }
        }
    }

    /**
     * Rebinding every row also clears the highlight from any row marked earlier.
     */
    public void showSetPop(String downItemId) {
        this.downItemId = downItemId;
        notifyDataSetChanged();
    }

    /**
     * Clears the highlight id and rebinds all rows, undoing showSetPop.
     */
    public void dismissed() {
        downItemId = "";
        notifyDataSetChanged();
    }

    //**************************消息列表预览、删除、长按回调***********************************/
    private AlarmTypeItemListener mItemListener;

    public interface AlarmTypeItemListener {

        /**
         * 单击该消息预览
         */
        void onAlarmTypeItemClick(AlarmTypeClassifyAllBean.AlarmTypeClassifyBean item);

        /**
         * 长按该消息
         */
        void onAlarmTypeItemLongClick(View view, int[] location, int position);

        /**
         * 删除消息回调
         */
        void onDelAlarmByType(AlarmTypeClassifyAllBean.AlarmTypeClassifyBean item);

        /**
         * 置顶
         */
        void onSetTopItem(AlarmTypeClassifyAllBean.AlarmTypeClassifyBean item);

        /**
         * 取消置顶
         */
        void onSetCancelTopItem(AlarmTypeClassifyAllBean.AlarmTypeClassifyBean item);

    }

    /**
     * Until a listener is set, every callback is skipped by the null checks, so taps do nothing.
     */
    public void setAlarmTypeItemListener(AlarmTypeItemListener itemListener) {
        mItemListener = itemListener;
    }
}
