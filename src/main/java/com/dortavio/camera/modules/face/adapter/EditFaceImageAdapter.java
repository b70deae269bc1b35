/*
 * Backs a grid of one person's stored faces (FacesBean), drawing each from its image URL through
 * Glide's cache loader. Unlike the picking grid, there is no extra add cell, so the cell count
 * equals the number of faces. A long press on any face sets the shared isDelStatus flag and
 * rebinds the grid to show every delete icon. While that flag is set, a tap reports the face id
 * and position for deletion; otherwise a tap requests a preview. updata replaces the list from a
 * PersonsBean and leaves delete mode when no faces remain.
 */
package com.dortavio.camera.modules.face.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.dortavio.camera.R;
import com.dortavio.camera.bean.face.FacesBean;
import com.dortavio.camera.bean.face.PersonsBean;
import com.dortavio.camera.modules.face.callback.OnPersonEditAdpListener;
import com.dortavio.camera.utils.DensityUtil;
import com.dortavio.camera.utils.GlideUtil;
import com.dortavio.camera.utils.LogUtil;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.List;

public class EditFaceImageAdapter extends BaseAdapter {

    public static final String ADD_BTN = "SHOW_ADD_BUTTON";
    private static final String TAG = EditFaceImageAdapter.class.getSimpleName();
    private Context mContext;
    private List<FacesBean> mListData = new ArrayList<>();
    private OnPersonEditAdpListener mOnClickListener;
    /**
     * Pixel size of each square cell, computed once and used for both sides of every image load.
     */
    private int widgetW;
    private int paddingStartAndRight = 2;
    private int horizontalSpacing = 2;

    private int maxCount = 5;

    private boolean isDelStatus = false;

    /**
     * Requires an Activity context, because of the cast below.
     */
    public EditFaceImageAdapter(Context context, OnPersonEditAdpListener listener) {
        mContext = context;
        mOnClickListener = listener;
        DisplayMetrics metrics = DensityUtil.getDisplayMetrics((Activity) context);
        // Four cells per row, e.g. a 1080 px screen gives (1080 - 4 - 6) / 4 = 267.
        widgetW = (metrics.widthPixels - paddingStartAndRight * 2 - horizontalSpacing * 3) / 4;
    }


    public void setDelStatus(boolean delStatus) {
        isDelStatus = delStatus;
    }

    public boolean isDelStatus() {
        return isDelStatus;
    }

    public void setMaxCount(int maxCount) {
        this.maxCount = maxCount;
    }

    /**
     * Hands out the adapter's live list rather than a copy.
     */
    public List<FacesBean> getDataList() {
        return mListData;
    }

    /**
     * A null person or a null faces list leaves the grid empty, and an empty grid also drops
     * delete mode.
     */
    public void updata(PersonsBean listData) {
        LogUtil.i(TAG,"updata");
        mListData.clear();
        if (listData != null && listData.getFaces() != null) {
            mListData.addAll(listData.getFaces());
        }
        if (mListData.size() == 0) {
            isDelStatus = false;
        }
        notifyDataSetChanged();
    }


    @Override
    public int getCount() {
        LogUtil.i(TAG,"getCount"+mListData.size());
        // No add cell here: the count is exactly the number of faces.
        return mListData.size();
    }

    @Override
    public FacesBean getItem(int position) {
        // Any position outside the list makes List.get throw, so callers must stay within
        // getCount.
        return mListData.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.face_image_grid_item, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Visibility is reapplied on every bind because recycled views keep their last state.
        if(isDelStatus){
            holder.delImageView.setVisibility(View.VISIBLE);
        }else{
            holder.delImageView.setVisibility(View.GONE);
        }
        FacesBean image = getItem(position);
        // The position is stored so the click handlers can look up the face shown by this recycled
        // view when they fire.
        holder.setmPosition(position);
        LogUtil.i(TAG,"position : "+position);
        LogUtil.i(TAG, image.getImage_url());
        // Every cell is a real face, so each one loads its URL, with the default face image as
        // placeholder.
        GlideUtil.getInstance().loadCacheImage(mContext, holder.imageView, image.getImage_url(), R.mipmap.default_face, widgetW, widgetW);

        return convertView;
    }

    class ViewHolder implements View.OnClickListener,View.OnLongClickListener {
        public FrameLayout faceFrame;
        public ImageView imageView;
        public ImageView delImageView;
        private int mPosition;

        public ViewHolder(View convertView) {

            faceFrame = (FrameLayout) convertView.findViewById(R.id.face_frame);
            imageView = (ImageView) convertView.findViewById(R.id.face_image);
            delImageView = (ImageView) convertView.findViewById(R.id.face_del);
            imageView.setOnClickListener(this);
            imageView.setOnLongClickListener(this);
        }

        public void setmPosition(int mPosition) {
            this.mPosition = mPosition;
        }

        @Override
        public void onClick(View v) {
            // In delete mode the listener receives both the face id and its grid position.
            FacesBean image = getItem(mPosition);
            if(isDelStatus){
                mOnClickListener.onPerEditItemDelClick(image.getFace_id(),mPosition);
            }else{
                mOnClickListener.onPerEditPreviewClick(mPosition);
            }
        }

        @Override
        public boolean onLongClick(View v) {
            FacesBean image = getItem(mPosition);
            if(image == null){
                return true;
            }
            // Switches the whole grid into delete mode, and the rebind shows the delete icon on
            // every cell.
            isDelStatus = true;
            notifyDataSetChanged();
            return true;
        }
    }

    /**
     * 根据图片的URL路径获得Bitmap对象
     */
    public static Bitmap getLoacalBitmap(String url) {
        try {
            FileInputStream fis = new FileInputStream(url);
            return BitmapFactory.decodeStream(fis);  ///把流转化为Bitmap图片

        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return null;
        }
    }

}
