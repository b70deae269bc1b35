/*
 * Shows local files grouped by time: each outer LocalFileBean row shows its time and hosts a
 * three-column grid whose NewAlbumChildAdapter draws that row's FileBean entries. Selection is one
 * shared list of file URLs that both levels read; taps in select mode toggle entries, and
 * selectAll fills it. getSelectFiles returns that live list. Outside select mode, a tap opens
 * ShowAlbumActivity with the tapped URL, the grid's list and its position.
 */
package com.dortavio.camera.adapter;

import android.content.Context;
import android.content.Intent;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.github.library.BaseRecyclerAdapter;
import com.github.library.BaseViewHolder;
import com.dortavio.camera.R;
import com.dortavio.camera.activity.personal.ShowAlbumActivity;
import com.dortavio.camera.bean.LocalFileBean;
import com.dortavio.camera.utils.Constants;
import com.dortavio.camera.utils.GlideUtil;
import com.dortavio.camera.widget.rc.RCImageView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class AlbumNewAdapter extends BaseRecyclerAdapter<LocalFileBean> {
    private Context mContext;
    private boolean isSelectModel = false;
    /**
     * Selected file URLs; membership is tested by URL string, so entries with equal URLs share one
     * selection state.
     */
    private List<String> mSelectFile = new ArrayList<>();
    private OnAlbumClickListener mListener;
    /**
     * Own copy of the groups, read by selectAll; the constructor and setData keep it in step with
     * the data given to the base adapter.
     */
    private List<LocalFileBean> mFileList = new ArrayList<>();


    public interface OnAlbumClickListener {

        void OnSelectChanged();
    }

    public void setOnAlbumClickListener(OnAlbumClickListener listener) {
        this.mListener = listener;
    }

    public AlbumNewAdapter(Context context, List<LocalFileBean> data) {
        super(context, data, R.layout.album_new_item);
        this.mContext = context;
        mFileList.clear();
        if (data != null) {
            mFileList.addAll(data);
        }
    }


    @Override
    protected void convert(BaseViewHolder holder, LocalFileBean item) {
        holder.setText(R.id.title_time, item.getTime());
        List<LocalFileBean.FileBean> seleRow = item.getFile();
        RecyclerView recyclerView = (RecyclerView) holder.getView(R.id.recyclerChild);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 3);
        recyclerView.setLayoutManager(gridLayoutManager);
        // A fresh grid adapter per bind, so each grid is drawn from the current selection list.
        NewAlbumChildAdapter mAdapter = new NewAlbumChildAdapter(mContext, seleRow);
        mAdapter.openLoadAnimation(false);
        recyclerView.setAdapter(mAdapter);
    }

    @Override
    public void setData(List<LocalFileBean> data) {
        mFileList.clear();
        if (data != null) {
            mFileList.addAll(data);
        }
        mSelectFile.clear();
        if (isSelectModel && mListener != null) {
            mListener.OnSelectChanged();
        }
        super.setData(mFileList);

    }


    /**
     * Leaving select mode drops selections, while entering keeps them; the listener is notified
     * only while selecting.
     */
    public void setSelectState(boolean isSelectState) {
        this.isSelectModel = isSelectState;
        if (!isSelectState) mSelectFile.clear();
        notifyDataSetChanged();
        if (isSelectModel && mListener != null) {
            mListener.OnSelectChanged();
        }
    }


    /**
     * Clears first so repeated calls do not add each URL again; groups with a null or empty file
     * list are skipped.
     */
    public void selectAll() {
        mSelectFile.clear();
        for (LocalFileBean timeTag : mFileList) {
            if (timeTag.getFile() == null || timeTag.getFile().size() == 0) continue;
            for (LocalFileBean.FileBean filePath : timeTag.getFile()) {
                mSelectFile.add(filePath.getUrl());
            }
        }
        notifyDataSetChanged();
        if (isSelectModel && mListener != null) {
            mListener.OnSelectChanged();
        }
    }


    /**
     * Returns the live list, not a copy.
     */
    public List<String> getSelectFiles() {
        return mSelectFile;
    }

    public class NewAlbumChildAdapter extends BaseRecyclerAdapter<LocalFileBean.FileBean> {
        public NewAlbumChildAdapter(Context context, List<LocalFileBean.FileBean> list) {
            super(context, list, R.layout.album_new_child_item);
        }

        @Override
        protected void convert(BaseViewHolder holder, LocalFileBean.FileBean bean) {
            holder.setVisible(R.id.icon_select, isSelectModel);
            //视频
            if (bean.getType() == 1 || bean.getType() == 3) {
                holder.setVisible(R.id.icon_video, false);
            } else {
                holder.setVisible(R.id.icon_video, true);
            }
            if (mSelectFile.contains(bean.getUrl())) {
                holder.setImageResource(R.id.icon_select, R.mipmap.me_pic_btn_choice_pre);
            } else {
                holder.setImageResource(R.id.icon_select, R.mipmap.me_pic_btn_choice);
            }
            RCImageView imageView = (RCImageView) holder.getView(R.id.imageview);
            GlideUtil.getInstance().load(mContext, imageView, bean.getUrl());

            // In select mode a tap toggles this URL and redraws only this grid.
            holder.setOnClickListener(R.id.imageview, view -> {
                if (isSelectModel) {
                    if (mSelectFile.contains(bean.getUrl())) {
                        mSelectFile.remove(bean.getUrl());
                    } else {
                        mSelectFile.add(bean.getUrl());
                    }
                    notifyDataSetChanged();
                }
                // Both the selection callback and the viewer launch run only when a listener is
                // set.
                if (mListener != null) {
                    if (isSelectModel) {
                        mListener.OnSelectChanged();
                    } else {
                        // The shared flag is cleared before launching, so further taps start
                        // nothing while it stays false.
                        if (Constants.ISCLICK) {
                            Constants.ISCLICK = false;
                            Intent intent = new Intent(view.getContext(), ShowAlbumActivity.class);
                            intent.putExtra("fileUrl", bean.getUrl());
                            // Sends this grid's list, so the viewer gets only this time group's
                            // files with the position inside it; the cast requires that list to be
                            // Serializable.
                            intent.putExtra("localFiles", (Serializable) getData());
                            intent.putExtra("position", holder.getAdapterPosition());
                            view.getContext().startActivity(intent);
                        }

                    }
                }
            });
        }

    }


}
