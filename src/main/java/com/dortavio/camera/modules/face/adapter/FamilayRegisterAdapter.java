/*
 * Backs a grid of square photo tiles for registering a family member, with an extra add tile after
 * the images while fewer than maxCount exist. The host screen feeds images through updata and gets
 * taps back through OnFaceRegisterAdpListener. Delete mode is one flag shared by all tiles: a long
 * press on an image turns it on, an empty list turns it off, and while it is on, taps on images
 * report deletion instead of preview.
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

public class FamilayRegisterAdapter extends BaseAdapter {

    private static final String TAG = FaceImageGridAdapter.class.getSimpleName();

    public final static String ADD_BTN = "SHOW_ADD_BUTTON";
    private int paddingStartAndRight = 2;//左右间距
    private int horizontalSpacing = 2;//缝隙

    private Context mContext;
    private int maxCount = 5;
    private OnFaceRegisterAdpListener mOnClickListener;
    /**
     * Side of each tile in pixels: screen width minus two side paddings and three gaps, split over
     * four columns; e.g. 1080 px gives (1080 - 4 - 6) / 4 = 267 after integer division.
     */
    private int widgetW ;


    private boolean isDelStatus = false;

    public void setDelStatus(boolean isOpen) {
        isDelStatus = isOpen;
    }

    public boolean isDelStatus() {
        return isDelStatus;
    }

    /**
     * getCount reads this to decide whether the add tile appears; setting it does not redraw the
     * grid by itself.
     */
    public void setMaxCount(int count) {
        maxCount = count;
    }

    private List<Uri> mListData = new ArrayList<Uri>();

    public List<Uri> getDataList() {
        return mListData;
    }

    public FamilayRegisterAdapter(Context context, OnFaceRegisterAdpListener listener) {
        mContext = context;
        mOnClickListener = listener;
        // The context is cast to Activity, so the adapter must be created from an Activity or the
        // cast throws ClassCastException.
        DisplayMetrics dm = DensityUtil.getDisplayMetrics((Activity)mContext);
        widgetW = (dm.widthPixels - paddingStartAndRight * 2 - horizontalSpacing * 3) / 4;
    }

    /**
     * Null is treated as an empty list. With no images left there is nothing to delete, so delete
     * mode is switched off before the redraw.
     */
    public void updata(List<Uri> datas) {
        mListData.clear();
        if (datas != null) {
            mListData.addAll(datas);
        }
        if (mListData.size() == 0){
            isDelStatus = false;
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // One extra cell holds the add tile while below the cap; e.g. with maxCount 5, three
        // images give 4 cells and five images give 5.
        if (mListData.size() < maxCount) {
            return mListData.size() + 1;
        } else {
            return mListData.size();
        }
    }

    @Override
    public Uri getItem(int position) {
        // Positions past the images can only be the add tile, so they yield null; getView and the
        // click handlers treat null as that tile.
        if (position < mListData.size()) {
            return mListData.get(position);
        } else {
            return null;
        }
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        View rowView = null;
        if (convertView == null) {
            rowView = LayoutInflater.from(mContext).inflate(R.layout.familay_register_grid_item, parent, false);
            holder = new ViewHolder(rowView);
            rowView.setTag(holder);
        } else {
            rowView = convertView;
            holder = (ViewHolder) rowView.getTag();
        }
        // Set on every bind because a recycled row keeps the badge state from its last position.
        if (isDelStatus) {
            holder.delImageView.setVisibility(View.VISIBLE);
        } else {
            holder.delImageView.setVisibility(View.GONE);
        }
        Uri image = getItem(position);

        // Lets the holder's click handlers act on the item now shown rather than one from before
        // recycling.
        holder.setmPosition(position);
        LogUtil.i(TAG, "image = " + image);
        if (image == null) {
            //加号
            GlideUtil.getInstance().load(mContext, holder.imageView, R.mipmap.enjoy_btn_add, R.mipmap.defult_face_head, widgetW, widgetW);
            // The add tile never shows a delete badge, even in delete mode.
            holder.delImageView.setVisibility(View.GONE);
        } else {
            GlideUtil.getInstance().load(mContext, holder.imageView, image, R.mipmap.defult_face_head, widgetW, widgetW);
        }
        return rowView;
    }

    class ViewHolder implements View.OnClickListener, View.OnLongClickListener {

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
            if (getItem(mPosition) == null) {
                mOnClickListener.onTakePictureClick();
            } else {
                if (isDelStatus) {
                    mOnClickListener.onItemDelClick(mPosition);
                } else {
                    mOnClickListener.onPreviewClick(mPosition);
                }
            }
        }

        /**
         * Long-pressing an image turns on delete mode for the whole grid. The press is consumed,
         * so no click follows it. The add tile consumes the press and changes nothing.
         */
        @Override
        public boolean onLongClick(View v) {
            if (getItem(mPosition) == null) {
                return true;
            }
            isDelStatus = true;
            FamilayRegisterAdapter.this.notifyDataSetChanged();
            return true;
        }
    }


    /**
     * 获取当前Sd卡上的指定文件的bitmap
     */
    public static Bitmap getLoacalBitmap(String url) {
        // A missing file returns null; BitmapFactory also returns null when the data cannot be
        // decoded.
        FileInputStream fis = null;
        try {
            fis = new FileInputStream(url);
            return BitmapFactory.decodeStream(fis); // 转换为Bitmap
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return null;
        }
    }
}
