/*
 * Backs a grid of picked face image Uris, capped at maxCount, that shows an extra "plus" cell at
 * the end while the list is below that cap. getItem returns null for that extra cell, and both
 * getView and the click handlers treat null as "plus". A tap on the plus cell asks the listener to
 * take a picture. A tap on an image asks for deletion or preview, depending on the shared
 * isDelStatus flag. A long press on any image sets that flag and rebinds every cell so all delete
 * icons appear, and updata clears the flag once the list becomes empty.
 */
package com.dortavio.camera.modules.face.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.dortavio.camera.R;
import com.dortavio.camera.modules.face.callback.OnFaceRegisterAdpListener;
import com.dortavio.camera.utils.DensityUtil;
import com.dortavio.camera.utils.GlideUtil;
import com.dortavio.camera.utils.LogUtil;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.List;

public class AddFaceImageAdapter extends BaseAdapter {

    public static final String ADD_BTN = "SHOW_ADD_BUTTON";
    private static final String TAG = FaceImageGridAdapter.class.getSimpleName();
    private Context mContext;
    private List<Uri> mListData = new ArrayList<>();
    private OnFaceRegisterAdpListener mOnClickListener;
    /**
     * Side length in pixels of each square cell, computed once from the screen width; every Glide
     * load asks for a widgetW by widgetW image.
     */
    private int widgetW;
    private int paddingStartAndRight = 2;
    private int horizontalSpacing = 2;

    private int maxCount = 5;

    private boolean isDelStatus = false;

    /**
     * The context must be an Activity, because the cast below throws ClassCastException for any
     * other Context.
     */
    public AddFaceImageAdapter(Context context, OnFaceRegisterAdpListener listener) {
        mContext = context;
        mOnClickListener = listener;
        DisplayMetrics metrics = DensityUtil.getDisplayMetrics((Activity) context);
        // Four cells per row with three gaps, e.g. a 1080 px wide screen gives (1080 - 4 - 6) / 4
        // = 267 after integer division.
        widgetW = (metrics.widthPixels - paddingStartAndRight * 2 - horizontalSpacing * 3) / 4;
    }


    public void setDelStatus(boolean delStatus) {
        isDelStatus = delStatus;
    }

    public boolean isDelStatus() {
        return isDelStatus;
    }

    /**
     * Does not call notifyDataSetChanged, so a new cap only changes getCount at the next refresh.
     */
    public void setMaxCount(int maxCount) {
        this.maxCount = maxCount;
    }

    /**
     * Returns the adapter's own list, so a caller that edits it changes what the grid shows
     * without any refresh being triggered.
     */
    public List<Uri> getDataList() {
        return mListData;
    }

    /**
     * Copies into the adapter's own list, so a null argument simply empties it; an empty list also
     * leaves delete mode, so the next long press starts fresh.
     */
    public void updata(List<Uri> listData) {
        mListData.clear();
        if (listData != null) {
            mListData.addAll(listData);
        }
        if (mListData.size() == 0) {
            isDelStatus = false;
        }
        notifyDataSetChanged();
    }


    @Override
    public int getCount() {
        // With maxCount 5, three images give 4 cells (the last is the plus cell), while five
        // images give exactly 5 cells and no plus cell.
        if (mListData.size() < maxCount) {
            return mListData.size() + 1;
        }
        return mListData.size();
    }

    @Override
    public Uri getItem(int position) {
        // Positions past the data, which is only ever the plus cell, yield null instead of
        // throwing.
        if (position < mListData.size()) {
            return mListData.get(position);
        }
        return null;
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
        // Set on every bind because convertView is recycled, and a reused view may still carry the
        // previous cell's visibility.
        if(isDelStatus){
            holder.delImageView.setVisibility(View.VISIBLE);
        }else{
            holder.delImageView.setVisibility(View.GONE);
        }
        Uri image = getItem(position);
        // The holder keeps the current position because the click handlers run later and must look
        // up whatever item this recycled view now shows.
        holder.setmPosition(position);
        LogUtil.i(TAG, "image = " + image);
        if (image == null) {
            GlideUtil.getInstance().load(mContext, holder.imageView,
                    R.mipmap.plus, R.mipmap.default_face, widgetW, widgetW);
            // The plus cell never shows a delete icon, even in delete mode, so this overrides the
            // visibility set above.
            holder.delImageView.setVisibility(View.GONE);
        } else {
            GlideUtil.getInstance().load(mContext, holder.imageView,
                    image, R.mipmap.default_face, widgetW, widgetW);
        }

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
            // Looks the item up again at click time, so a null result means the plus cell: in
            // delete mode an image is reported for deletion by position, otherwise for preview.
            Uri image = getItem(mPosition);
            if(image == null){
                mOnClickListener.onTakePictureClick();
            }else{
                if(isDelStatus){
                    mOnClickListener.onItemDelClick(mPosition);
                }else{
                    mOnClickListener.onPreviewClick(mPosition);
                }
            }
        }

        @Override
        public boolean onLongClick(View v) {
            // A long press on the plus cell is consumed with no effect; returning true stops a
            // click from following it.
            Uri image = getItem(mPosition);
            if(image == null){
                return true;
            }
            // Turns on delete mode for the whole grid, and the rebind makes getView show the icon
            // on every image cell.
            isDelStatus = true;
            notifyDataSetChanged();
            return true;
        }
    }

    /**
     * 根据图片的URL路径获得Bitmap对象
     */
    public static Bitmap getLoacalBitmap(String url) {
        // Returns null when the path cannot be opened, and BitmapFactory.decodeStream also returns
        // null when the bytes cannot be decoded.
        try {
            FileInputStream fis = new FileInputStream(url);
            return BitmapFactory.decodeStream(fis);  ///把流转化为Bitmap图片

        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return null;
        }
    }

}
