/*
 * Lists AdPersonBean entries by name and supports alphabetic index jumps. getSectionForPosition
 * gives the character code of a row's first sort letter, and getPositionForSection finds the first
 * row whose uppercased letters start with that code. updateList swaps in a new list reference and
 * redraws.
 */
package com.dortavio.camera.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dortavio.camera.R;
import com.dortavio.camera.bean.attendance.AdPersonBean;

import java.util.List;

public class FaceInfoSortAdapter extends RecyclerView.Adapter<FaceInfoSortAdapter.ViewHolder> {
    private LayoutInflater mInflater;
    private List<AdPersonBean> mData;
    private OnItemClickListener mOnItemClickListener;
    private Context mContext;

    public FaceInfoSortAdapter(Context context, List<AdPersonBean> mListDatas) {
        mInflater = LayoutInflater.from(context);
        mData = mListDatas;
        mContext = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = mInflater.inflate(R.layout.item_face_info, parent, false);
        ViewHolder viewHolder = new ViewHolder(itemView);
        viewHolder.tvName = (TextView) itemView.findViewById(R.id.tv_name_text);
        viewHolder.tvPhone = (TextView) itemView.findViewById(R.id.tv_phone_text);
        viewHolder.ivHeadImage = (ImageView) itemView.findViewById(R.id.iv_head_image);
        viewHolder.rlItemLay = (RelativeLayout) itemView.findViewById(R.id.rr_item_lay);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // The click handler is attached only if a listener exists when the row is bound, so
        // setOnItemClickListener must be called before binding for rows to respond.
        if (mOnItemClickListener != null) {
            holder.rlItemLay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Looks up the item by the position captured when this row was bound.
                    AdPersonBean item = (AdPersonBean) getItem(position);
                    mOnItemClickListener.onItemClick(item);
                }
            });
        }
        AdPersonBean item = mData.get(position);

        holder.tvName.setText(item.getName());
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvName, tvPhone;
        ImageView ivHeadImage;
        RelativeLayout rlItemLay;

        public ViewHolder(View view) {
            super(view);
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    /**
     * 点击事件接口
     */
    public interface OnItemClickListener {
        void onItemClick(AdPersonBean item);
    }


    /**
     * 更新数据
     *
     * @param dataList
     */
    public void updateList(List<AdPersonBean> dataList) {
        // The list is kept by reference, so later changes to the caller's list appear on the next
        // refresh.
        this.mData = dataList;
        this.notifyDataSetChanged();
    }

    /**
     * 获得索引对应的数据
     *
     * @param position
     */
    public Object getItem(int position) {
        return mData.get(position);
    }

    /**
     * 根据列表的当前位置获取分类的首字母的Char ascii值
     */
    public int getSectionForPosition(int position) {
        // Returns the first character of the row's letters as its char code, for example 66 for
        // letters starting with B; the letters must not be empty.
        return mData.get(position).getLetters().charAt(0);
    }

    /**
     * 根据分类的首字母的Char ascii值获取其第一次出现该首字母的位置
     */
    public int getPositionForSection(int section) {
        // Scans from the top and returns the first match. With letters A, B, B, section 66 gives
        // 1, and a section that matches no row gives -1.
        for (int i = 0; i < getItemCount(); i++) {
            String sortStr = mData.get(i).getLetters().toUpperCase();
            int firstChar = sortStr.toUpperCase().charAt(0);
            if (firstChar == section) {
                return i;
            }
        }
        return -1;
    }
}
