/*
 * Shows attendance punch records in a RecyclerView, one row per record with a name, a photo and
 * graded clock-in and clock-out results. Callers hand a list to setDataList, which copies it into
 * the adapter's own list and redraws. onBindViewHolder then reads each record by position, grades
 * its times against fixed cut-offs and loads its image through GlideUtil. Each row's click passes
 * its record to the listener set with setOnItemClickLinstener, which can be set before or after
 * binding because the field is read only when a row is clicked.
 */
package com.dortavio.camera.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.dortavio.camera.R;
import com.dortavio.camera.bean.attendance.PunchRecordBean;
import com.dortavio.camera.utils.GlideUtil;

import java.util.ArrayList;
import java.util.List;

public class PunchRecordAdapter extends RecyclerView.Adapter<PunchRecordAdapter.ArticleViewHolder> {
    /**
     * Context used for strings, drawables and image loading while binding; the row layout itself
     * is inflated from the parent's context.
     */
    Context mContext;
    /**
     * Adapter-owned backing list; setDataList refills it in place rather than keeping the caller's
     * list, so later changes to that list do not reach the adapter.
     */
    List<PunchRecordBean> dataList = new ArrayList<>();
    /**
     * Optional; rows ignore clicks while it is null.
     */
    private OnItemClickLinstener mListener;

    public PunchRecordAdapter(Context context) {
        mContext = context;
    }

    @Override
    public ArticleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; the parent is still
        // passed so the row's layout params come from it.
        return new ArticleViewHolder(
                LayoutInflater.from(parent.getContext()).inflate(R.layout.item_list_punch_record, parent, false));
    }

    @Override
    public void onBindViewHolder(ArticleViewHolder holder, int position) {
        PunchRecordBean bean = getItem(position);
        holder.tvName.setText(mContext.getString(R.string.tv_record_name) + bean.getName());
        // An empty or null start time means no clock-in, shown with the unchecked label and
        // background.
        if (TextUtils.isEmpty(bean.getStartTime())) {
            holder.tvClockIn.setText(mContext.getString(R.string.tv_record_clock_in));
            holder.tvClockInRet.setText(mContext.getString(R.string.tv_record_unchecked));
            holder.tvClockInRet
                    .setBackground(ContextCompat.getDrawable(mContext, R.drawable.record_unchecked_bg_color));
        } else {
            holder.tvClockIn.setText(mContext.getString(R.string.tv_record_clock_in) + bean.getStartTime());
            String start = "09:00:00";
            // The part after the first space is compared as text, which orders zero-padded
            // HH:mm:ss values by time; the start time must contain a space or index 1 fails. For a
            // start at 08:40:35, 09:00:00 compares greater, so the row is normal; exactly 09:00:00
            // compares equal and counts as late.
            if (start.compareTo(bean.getStartTime().split(" ")[1]) > 0) {
                holder.tvClockInRet.setText(mContext.getString(R.string.tv_record_normal));
                holder.tvClockInRet
                        .setBackground(ContextCompat.getDrawable(mContext, R.drawable.record_nomal_bg_color));
            } else {
                holder.tvClockInRet.setText(mContext.getString(R.string.tv_record_be_late));
                holder.tvClockInRet
                        .setBackground(ContextCompat.getDrawable(mContext, R.drawable.record_be_late_bg_color));
            }
        }

        // Clock-out follows the same rule as clock-in: empty or null means unchecked.
        if (TextUtils.isEmpty(bean.getEndTime())) {
            holder.tvClockOut.setText(mContext.getString(R.string.tv_record_clock_out));
            holder.tvClockOutRet.setText(mContext.getString(R.string.tv_record_unchecked));
            holder.tvClockOutRet
                    .setBackground(ContextCompat.getDrawable(mContext, R.drawable.record_unchecked_bg_color));
        } else {
            holder.tvClockOut.setText(mContext.getString(R.string.tv_record_clock_out) + bean.getEndTime());
            String end = "18:00:00";
            // Here the cut-off must be below the recorded time: 18:40:35 is after 18:00:00 and
            // shows normal, while 17:40:35 and exactly 18:00:00 both show leaving early.
            if (end.compareTo(bean.getEndTime().split(" ")[1]) < 0) {
                holder.tvClockOutRet.setText(mContext.getString(R.string.tv_record_normal));
                holder.tvClockOutRet
                        .setBackground(ContextCompat.getDrawable(mContext, R.drawable.record_nomal_bg_color));
            } else {
                holder.tvClockOutRet.setText(mContext.getString(R.string.tv_record_early));
                holder.tvClockOutRet
                        .setBackground(ContextCompat.getDrawable(mContext, R.drawable.record_early_bg_color));
            }
        }

        // The image is requested on every bind, so a recycled row gets the photo of the record it
        // now shows.
        GlideUtil.getInstance().load(mContext, holder.mImageView, bean.getImgUrl());

        // The listener is attached again on every bind so a recycled row reports the record it
        // currently shows, not the one it was first bound to.
        holder.llItemLay.setOnClickListener(view -> {
            if (mListener != null) {
                mListener.OnItemClick(bean);
            }
        });
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    /**
     * Throws for an index outside 0 to getItemCount() - 1, as List.get does.
     */
    public PunchRecordBean getItem(int index) {
        return dataList.get(index);
    }

    /**
     * A null list empties the adapter; notifyDataSetChanged redraws every row because no per-item
     * change is tracked.
     */
    public void setDataList(List<PunchRecordBean> list) {
        dataList.clear();
        if (list != null) {
            dataList.addAll(list);
        }
        notifyDataSetChanged();
    }

    private static PunchRecordBean create(String name, String startTime, String endTime, String url) {
        PunchRecordBean bean = new PunchRecordBean();
        bean.setName(name);
        bean.setStartTime(startTime);
        bean.setEndTime(endTime);
        bean.setImgUrl(url);
        return bean;
    }

    private static List<PunchRecordBean> create(int type) {
        List<PunchRecordBean> list = new ArrayList<>();
        switch (type) {
            case 0:
                list.add(create("a1", "2019-08-19 08:40:35", "2019-08-19 18:40:35",
                        "http://cms-bucket.nosdn.127.net/catchpic/2/27/27e2ce7fd02e6c096e21b1689a8a3fe9.jpg?imageView&thumbnail=550x0"));
                list.add(create("a2", "2019-08-19 08:40:35", "2019-08-19 17:40:35",
                        "http://cms-bucket.nosdn.127.net/catchpic/c/c8/c8b0685089258b82f3ca1997def78d8d.png?imageView&thumbnail=550x0"));
                list.add(create("a3", "2019-08-19 09:40:35", "2019-08-19 20:40:35",
                        "http://cms-bucket.nosdn.127.net/catchpic/8/8b/8ba2d19b7f63efc5cf714960d5edd2c3.jpg?imageView&thumbnail=550x0"));
                list.add(create("a4", "2019-08-19 09:40:35", "2019-08-19 17:40:35",
                        "http://cms-bucket.nosdn.127.net/5d18566fde70407b9cc3a728822115c320171203133214.jpeg?imageView&thumbnail=550x0"));
                list.add(create("a5", "2019-08-19 08:40:35", "2019-08-19 20:40:35",
                        "http://cms-bucket.nosdn.127.net/eda9ca222352470190c4f0d6b9a8c29420171201160854.jpeg?imageView&thumbnail=550x0"));
                list.add(create("b1", "2019-08-19 08:40:35", "",
                        "http://cms-bucket.nosdn.127.net/674c392123254bb69bdd9227442965eb20171129203658.jpeg?imageView&thumbnail=550x0"));
                list.add(create("b2", "", "2019-08-19 20:40:35",
                        "http://cms-bucket.nosdn.127.net/catchpic/7/76/76135ac5d3107a1d5ba11a8ee2fc7e27.jpg?imageView&thumbnail=550x0"));
                list.add(create("b3", "2019-08-19 08:40:35", "2019-08-19 20:40:35",
                        "http://cms-bucket.nosdn.127.net/ddb758f16a7d4aa3aa422ec385fc3e5020171204081818.jpeg?imageView&thumbnail=550x0"));
                list.add(create("b4", "2019-08-19 08:40:35", "2019-08-19 20:40:35",
                        "http://crawl.nosdn.127.net/nbotreplaceimg/4ce9c743e6c02f6777d22278e2ef8bc3/2b33e32532db204fe207693c82719660.jpg"));
                list.add(create("c1", "2019-08-19 08:40:35", "2019-08-19 20:40:35",
                        "http://cms-bucket.nosdn.127.net/catchpic/7/76/76135ac5d3107a1d5ba11a8ee2fc7e27.jpg?imageView&thumbnail=550x0"));
                list.add(create("c2", "2019-08-19 08:40:35", "2019-08-19 20:40:35",
                        "http://cms-bucket.nosdn.127.net/ddb758f16a7d4aa3aa422ec385fc3e5020171204081818.jpeg?imageView&thumbnail=550x0"));
                list.add(create("c3", "2019-08-19 08:40:35", "2019-08-19 20:40:35",
                        "http://cms-bucket.nosdn.127.net/catchpic/8/8b/8ba2d19b7f63efc5cf714960d5edd2c3.jpg?imageView&thumbnail=550x0"));
                list.add(create("c4", "2019-08-19 08:40:35", "2019-08-19 20:40:35",
                        "http://cms-bucket.nosdn.127.net/5d18566fde70407b9cc3a728822115c320171203133214.jpeg?imageView&thumbnail=550x0"));
                list.add(create("c5", "2019-08-19 08:40:35", "2019-08-19 20:40:35",
                        "http://cms-bucket.nosdn.127.net/674c392123254bb69bdd9227442965eb20171129203658.jpeg?imageView&thumbnail=550x0"));
                break;
        }
        return list;
    }

    public static class ArticleViewHolder extends RecyclerView.ViewHolder { // 实现ViewHolder对象
        //        下面这几个View我们
//        只要改变它们的内容就好了，所以我们需要保存它们的引用
        private LinearLayout llItemLay;
        private TextView tvName;
        private TextView tvClockIn;
        private TextView tvClockInRet;
        private TextView tvClockOut;
        private TextView tvClockOutRet;
        private ImageView mImageView;

        private ArticleViewHolder(View itemView) {         // 从构造函数中获取组件的引用
            super(itemView);
            llItemLay = (LinearLayout) itemView.findViewById(R.id.ll_item_lay);
            tvName = (TextView) itemView.findViewById(R.id.tv_name);
            tvClockIn = (TextView) itemView.findViewById(R.id.tv_clock_in);
            tvClockInRet = (TextView) itemView.findViewById(R.id.tv_clock_in_ret);
            tvClockOut = (TextView) itemView.findViewById(R.id.tv_clock_out);
            tvClockOutRet = (TextView) itemView.findViewById(R.id.tv_clock_out_ret);
            mImageView = (ImageView) itemView.findViewById(R.id.imageView);
        }

    }

    // 监听接口
    public interface OnItemClickLinstener {
        /**
         * Receives the record bound to the clicked row.
         */
        void OnItemClick(PunchRecordBean bean);
    }

    // 设置监听
    public void setOnItemClickLinstener(OnItemClickLinstener listener) {
        // Replaces any earlier listener; passing null turns row clicks off.
        this.mListener = listener;
    }
}
