/*
 * Offers a fixed set of sharing durations as chips and remembers one selection. The constructor
 * ignores the list it is given and binds four built-in options. The selection is tracked by the
 * option's label text in currentValue and starts on the first option. Unless
 * setEnableChanged(false) was called, a tap updates currentValue, redraws all chips and reports
 * the chosen QrCodeTimeBean to OnTimeSelcetListener.
 */
package com.dortavio.camera.adapter;

import android.content.Context;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.github.library.BaseRecyclerAdapter;
import com.github.library.BaseViewHolder;
import com.dortavio.camera.R;

import java.util.ArrayList;
import java.util.List;

public class ShareQrCodeTimeAdapter extends BaseRecyclerAdapter<ShareQrCodeTimeAdapter.QrCodeTimeBean> {
    private Context mContext;
    List<QrCodeTimeBean> timeItems = new ArrayList<>();
    private String currentValue = "";
    /**
     * When false, taps are ignored and the current selection stays as it is.
     */
    private boolean enableChange = true;
    private OnTimeSelcetListener mListener;

    public ShareQrCodeTimeAdapter(Context context, List<ShareQrCodeTimeAdapter.QrCodeTimeBean> data) {
        super(context, data, R.layout.item_share_qecode_time);
        mContext = context;

        QrCodeTimeBean time1 = new QrCodeTimeBean();
        // The first option has time 0 and is the initial selection, so it is drawn highlighted
        // before any tap.
        time1.time = 0;
        time1.value = context.getString(R.string.tv_sharing_time_1);
        currentValue = context.getString(R.string.tv_sharing_time_1);
        timeItems.add(time1);

        //30分钟
        QrCodeTimeBean time2 = new QrCodeTimeBean();
        time2.time = 30;
        time2.value = context.getString(R.string.tv_sharing_time_2);
        timeItems.add(time2);

        //60分钟
        QrCodeTimeBean time3 = new QrCodeTimeBean();
        time3.time = 60;
        time3.value = context.getString(R.string.tv_sharing_time_3);
        timeItems.add(time3);


        //24小时
        QrCodeTimeBean time4 = new QrCodeTimeBean();
        // 24 hours written as 24 * 60 = 1440, in the same minute units as the 30 and 60 options.
        time4.time = 24 * 60;
        time4.value = context.getString(R.string.tv_sharing_time_4);
        timeItems.add(time4);
        setData(timeItems);
    }


    @Override
    protected void convert(BaseViewHolder baseViewHolder, QrCodeTimeBean data) {
        baseViewHolder.setText(R.id.tv_ship, data.value);
        TextView tvShip = baseViewHolder.getView(R.id.tv_ship);
        // The label is compared with currentValue: the match gets the blue background and white
        // text, and every other chip gets gray.
        if (data.value.equals(currentValue)) {//选中状态
            tvShip.setBackground(ContextCompat.getDrawable(mContext, R.drawable.bg_blue_22_normal));
            baseViewHolder.setTextColor(R.id.tv_ship, ContextCompat.getColor(mContext, R.color.style_final_white_text_color));
        } else {
            tvShip.setBackground(ContextCompat.getDrawable(mContext, R.drawable.bg_gray_22_normal));
            baseViewHolder.setTextColor(R.id.tv_ship, ContextCompat.getColor(mContext, R.color.style_gray_2_text_color));
        }
        baseViewHolder.setOnClickListener(R.id.tv_ship, v -> {
            if (!enableChange) return;
            currentValue = data.value;
            // A full redraw is needed so the previously selected chip switches back to gray.
            notifyDataSetChanged();
            if (mListener != null) {
                mListener.OnTimeSelected(data);
            }


        });
    }


    public void setEnableChanged(boolean enable) {
        this.enableChange = enable;
    }


    public void setOnTimeSelcetListener(OnTimeSelcetListener l) {
        mListener = l;
    }

    public interface OnTimeSelcetListener {
        void OnTimeSelected(QrCodeTimeBean item);
    }

    /**
     * Holds one option. value is both the display label and the selection key; time is 30, 60 or
     * 1440 minutes for the last three options and 0 for the first.
     */
    public class QrCodeTimeBean {
        String value;
        int time;
    }
}
