/*
 * Shows alarm records as rows grouped by calendar day, with a day header shown only on the first
 * row of each day. Each bind derives a day key from the alarm time of its own row and of the row
 * before it, so the caller must order the list with equal days next to each other for the groups
 * to stay together. Each row's view tag records which of the three header cases it fell into.
 * Head-image clicks go to a listener that can be set at any time.
 */
package com.dortavio.camera.modules.attendance.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.prilalix.views.RectangleView;
import com.dortavio.camera.R;
import com.dortavio.camera.bean.AlarmsBean;
import com.dortavio.camera.utils.DateUtil;
import com.dortavio.camera.utils.GlideUtil;
import com.dortavio.camera.utils.LogUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 最简单的RecycleView 实现 stick效果。
 *
 */
public class StickyAttendanceAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The adapter's own copy of the rows; both the constructor and load-more copy into it, so
     * later changes to the caller's list are not seen.
     */
    private List<AlarmsBean> stickyAttendanceModels = new ArrayList<>();
    private Context context;
    private AdcClickListener mAdcClickListener;
    private static String TAG = StickyAttendanceAdapter.class.getSimpleName();


    /**
     * 定义三种类型的view  为了固定sticky 头部 。
     */
    public static final int FIRST_STICKY_VIEW = 1;
    /**
     * HAS marks a row that starts a new day, and NONE marks a row that shares its day with the row
     * above.
     */
    public static final int HAS_STICKY_VIEW = 2;
    public static final int NONE_STICKY_VIEW = 3;

    public StickyAttendanceAdapter(Context context, List<AlarmsBean> stiks) {
        this.context = context;
        this.stickyAttendanceModels.addAll(stiks);
    }

    public void clearData() {
        stickyAttendanceModels.clear();
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.attendance_sticky_item, parent, false);
        return new RecyclerViewHolder(view);
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder_1, int position) {
        //还是原来的holder。
        if (holder_1 instanceof RecyclerViewHolder) {
            final RecyclerViewHolder holder = (RecyclerViewHolder)holder_1;
            final AlarmsBean model = stickyAttendanceModels.get(position);

            // Day key of this row; for example, alarms at 09:00 and 18:00 on the same day give
            // equal keys and fall into one group.
            String nowTimeKey = DateUtil.getStringDateByLong(model.getAlarmTime(), "yyyy-MM-dd");

            //而后赋值
            if (position == 0) {
                //定义第一个为sticky
                holder.tvStickyHeader.setVisibility(View.GONE);
                // The first row keeps its header hidden but still gets its day text and the FIRST
                // tag, so its day can be read from the view.
                holder.tvStickyHeader.setText(nowTimeKey);
                holder.itemView.setTag(FIRST_STICKY_VIEW);
            } else {
                String lastTimeKey = DateUtil.getStringDateByLong(stickyAttendanceModels.get(position - 1).getAlarmTime(), "yyyy-MM-dd");
                // Tracing day keys A, A, B: row 1 matches row 0, so it gets the NONE tag and no
                // header; row 2 differs, so it gets a visible B header and the HAS tag. Both
                // branches set visibility explicitly because recycled holders may still show an
                // earlier header.
                if (TextUtils.equals(nowTimeKey, lastTimeKey)) {
                    //分组相同 不显示sticky
                    holder.tvStickyHeader.setVisibility(View.GONE);
                    holder.itemView.setTag(NONE_STICKY_VIEW);
                } else {
                    //分组不相同 显示sticky
                    holder.tvStickyHeader.setVisibility(View.VISIBLE);
                    holder.tvStickyHeader.setText(nowTimeKey);
                    holder.itemView.setTag(HAS_STICKY_VIEW);
                }
            }

            holder.tvName.setText(model.getPersonName());
            //prepareData
            String itmeTimeKey = DateUtil.getStringDateByLong(model.getAlarmTime(), "yyyy-MM-dd HH:mm:ss");
            LogUtil.i(TAG, "itmeTimeKey = " + itmeTimeKey);
            holder.tvTime.setText(itmeTimeKey);

            GlideUtil.getInstance().loadRou(context, holder.ivHeadImage, model.getImageUrl(), R.mipmap.portrait_placeholder);

            // The listener is read at click time, so one set after binding still receives clicks;
            // the row's model is captured when the row is bound.
            holder.ivHeadImage.setOnClickListener(view -> {
                if (mAdcClickListener != null) {
                    mAdcClickListener.onHeadImageClickListener(model, holder.ivHeadImage);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return stickyAttendanceModels.size();
    }

    public class RecyclerViewHolder extends RecyclerView.ViewHolder {

        public TextView tvStickyHeader;
        public RelativeLayout rlContentWrapper;
        public TextView tvName;
        public TextView tvTime;
        public RectangleView ivHeadImage;

        public RecyclerViewHolder(View itemView) {
            super(itemView);
            tvStickyHeader = (TextView) itemView.findViewById(R.id.tv_sticky_header_itme_view);
            rlContentWrapper = (RelativeLayout) itemView.findViewById(R.id.rl_content_wrapper);
            ivHeadImage = itemView.findViewById(R.id.head_image);
            tvName = (TextView) itemView.findViewById(R.id.tv_name);
            tvTime=itemView.findViewById(R.id.tv_time);
        }
    }

    /**
     * Appends the next page to the existing rows and redraws the whole list.
     */
    public void notifyDataChangeAfterLoadMore(List<AlarmsBean> models, boolean isHasMore) {
        stickyAttendanceModels.addAll(models);
        notifyDataSetChanged();
    }

    public interface AdcClickListener {
        void onHeadImageClickListener(AlarmsBean alarmsBean, RectangleView headImage);
    }

    public void setAdcClickListener(AdcClickListener mAdcClickListener) {
        this.mAdcClickListener = mAdcClickListener;
    }

}
