/*
 * Shows media paths grouped under time labels: each outer row binds a label, looks up that label's
 * paths in mAlbumInfoMap and hosts a three-column grid driven by the inner AlbumChildAdapter. Both
 * levels share mSelectFile, isSelectModel, mState and mListener, so a tap in a grid or on a row
 * header changes the one selection set that getSeletRowMap exposes. Every label given to setData
 * must be a key in the map passed with it, because both binding and selectAll walk the looked-up
 * path list.
 */
package com.dortavio.camera.adapter;

import android.content.Context;
import android.net.Uri;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.github.library.BaseRecyclerAdapter;
import com.github.library.BaseViewHolder;
import com.dortavio.camera.R;
import com.dortavio.camera.utils.GlideUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AlbumAdapter extends BaseRecyclerAdapter<String> {
    private Context mContext;
    private boolean isSelectModel = false;
    private String mState;
    /**
     * Filled only by setData; the constructor's list parameter goes straight to the base adapter
     * and is not copied into this field.
     */
    private List<String> mDataTime = new ArrayList<>();
    private Map<String, List<String>> mAlbumInfoMap = new HashMap<>();
    private OnAlbumItemClickListener mListener;
    /**
     * Selected paths, each stored as both key and value; the inner grids read and change this same
     * map.
     */
    private Map<String, String> mSelectFile = new HashMap<>();


    public interface OnAlbumItemClickListener {
        void OnAlbumImageItemClick(List<String> data, int position);

        void OnAlbumVideoItemClick(String data);

        void OnAlbumSelectChanged();
    }

    public void setOnAlbumItemClickListener(OnAlbumItemClickListener listener) {
        this.mListener = listener;
    }

    public AlbumAdapter(Context context, List<String> mDataTime, String state) {
        super(context, mDataTime, R.layout.album_item);
        this.mContext = context;
        this.mState = state;
    }

    @Override
    protected void convert(BaseViewHolder holder, String timeLabel) {
        holder.setText(R.id.title_time, timeLabel);
        // This label's paths; the label must be a key in mAlbumInfoMap, because isSelectRow loops
        // over this list.
        List<String> seleRow = mAlbumInfoMap.get(timeLabel);
        RecyclerView recyclerView = (RecyclerView) holder.getView(R.id.recyclerAlbum);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 3);
        recyclerView.setLayoutManager(gridLayoutManager);
        // Captured once per bind: the header tap uses it to choose between clearing and filling
        // the row, and the full refresh after the tap rebinds the row so the next tap sees the new
        // state.
        boolean isSlectRow = isSelectRow(seleRow);
        // A new grid adapter is built on every bind, so each grid is drawn from the current
        // selection map.
        AlbumChildAdapter mAdapter = new AlbumChildAdapter(mContext, seleRow);
        mAdapter.openLoadAnimation(false);
        recyclerView.setAdapter(mAdapter);

        holder.setOnClickListener(R.id.title_checkbox, view -> {
            if (isSlectRow) {
                unSelectRow(seleRow);
            } else {
                selectRow(seleRow);
            }
            notifyDataSetChanged();
            if (isSelectModel && mListener != null) {
                mListener.OnAlbumSelectChanged();
            }

        });
    }

    private void selectRow(List<String> rowData) {
        for (String data : rowData) {
            mSelectFile.put(data, data);
        }
    }

    /**
     * Removes only this row's paths, leaving selections in other rows intact.
     */
    private void unSelectRow(List<String> rowData) {
        for (String data : rowData) {
            if (mSelectFile.containsKey(data)) {
                mSelectFile.remove(data);
            }
        }
    }

    /**
     * Entering select mode keeps existing selections, while leaving it empties them; the redraw
     * shows or hides the select icons.
     */
    public void setSelectState(boolean isSelectState) {
        this.isSelectModel = isSelectState;
        if (!isSelectState) mSelectFile.clear();
        notifyDataSetChanged();
    }

    /**
     * Replaces labels and groups together and drops every selection; the one-argument setData then
     * hands the refilled label list to the base adapter.
     */
    public void setData(List<String> data, Map<String, List<String>> albumMap) {
        mDataTime.clear();
        mDataTime.addAll(data);
        mAlbumInfoMap.clear();
        mAlbumInfoMap.putAll(albumMap);
        mSelectFile.clear();
        setData(mDataTime);
        notifyDataSetChanged();
    }

    /**
     * Marks every path under every current label, and notifies the listener only while in select
     * mode.
     */
    public void selectAll() {
        for (String data : mDataTime) {
            List<String> child = mAlbumInfoMap.get(data);
            for (String temp : child) {
                mSelectFile.put(temp, temp);
            }
        }
        notifyDataSetChanged();
        if (isSelectModel && mListener != null) {
            mListener.OnAlbumSelectChanged();
        }
    }

    /**
     * True only when every path in the row appears among the selected values, so an empty row
     * counts as fully selected; for example, row [a, b] with selection {a} returns false when it
     * reaches b.
     */
    private boolean isSelectRow(List<String> rowData) {
        for (String data : rowData) {
            boolean isSelect = false;
            Collection<String> selectValues = mSelectFile.values();
            for (String value : selectValues) {
                if (data.equals(value)) {
                    isSelect = true;
                }
            }
            if (!isSelect) {
                return false;
            }
        }
        return true;
    }


    /**
     * Returns the live map rather than a copy, so later taps change what the caller holds.
     */
    public Map<String, String> getSeletRowMap() {
        return mSelectFile;
    }

    /**
     * Declared as an inner class so it reads the outer selection map, mode, state and listener
     * directly.
     */
    public class AlbumChildAdapter extends BaseRecyclerAdapter<String> {
        public AlbumChildAdapter(Context context, List<String> list) {
            super(context, list, R.layout.person_pic_gridview_item);
        }

        @Override
        protected void convert(BaseViewHolder holder, String path) {
            holder.setVisible(R.id.icon_select, isSelectModel);
            holder.setVisible(R.id.icon_video, "video".equals(mState));
            if (mSelectFile.containsKey(path)) {
                holder.setImageResource(R.id.icon_select, R.mipmap.dynamic_play_point_pre);
            } else {
                holder.setImageResource(R.id.icon_select, R.mipmap.dynamic_play_point);
            }
            ImageView imageView = (ImageView) holder.getView(R.id.imageview);
            // Video entries are loaded through a file Uri, image entries by their path string.
            if ("video".equals(mState)) {
                GlideUtil.getInstance().load(mContext, imageView, Uri.fromFile(new File(path)));
            } else {
                GlideUtil.getInstance().load(mContext, imageView, path);
            }

            holder.setOnClickListener(R.id.frame_album_lay, view -> {
                // In select mode a tap toggles this path; this refresh redraws only this grid, and
                // the row header's toggle direction updates when the outer row next binds.
                if (isSelectModel) {
                    if (mSelectFile.containsKey(path)) {
                        mSelectFile.remove(path);
                    } else {
                        mSelectFile.put(path, path);
                    }
                    notifyDataSetChanged();
                }
                // Outside select mode the tap is routed by state: video passes the path, image
                // passes this grid's list and the tapped position, and any other state gets no
                // callback; in select mode the listener only hears that the selection changed.
                if (!isSelectModel && mListener != null && "video".equals(mState)) {
                    mListener.OnAlbumVideoItemClick(path);
                } else if (!isSelectModel && mListener != null && "image".equals(mState)) {
                    mListener.OnAlbumImageItemClick(getData(), holder.getPosition());
                } else if (isSelectModel && mListener != null) {
                    mListener.OnAlbumSelectChanged();
                }
            });
        }

    }

}
