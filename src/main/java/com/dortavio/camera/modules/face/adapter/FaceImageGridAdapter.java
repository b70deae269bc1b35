/*
 * Shows one person's faces as a row of up to five cells, plus an add cell while fewer than five
 * faces exist, and getItem returns null for that add cell. The adapter remembers which person it
 * shows (mPersonBean), that person's index in an outer list (mPersonPos) and a delete flag. Each
 * view holder uses these to route taps. A tap on the add cell reports the person. In delete mode a
 * tap reports the person id, face id and both indices; otherwise it reports a preview. A long
 * press on a face enables delete mode and reports mPersonPos.
 */
package com.dortavio.camera.modules.face.adapter;

import android.app.Activity;
import android.content.Context;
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
import com.dortavio.camera.modules.face.callback.OnFaceListener;
import com.dortavio.camera.utils.DensityUtil;
import com.dortavio.camera.utils.GlideUtil;
import com.dortavio.camera.utils.LogUtil;

import java.util.ArrayList;
import java.util.List;

public class FaceImageGridAdapter extends BaseAdapter {

    private static final String TAG = FaceImageGridAdapter.class.getSimpleName();
    private Context mContext;
    private List<FacesBean> mListData = new ArrayList<>();
    private OnFaceListener mOnClickListener;
    private int widgetW;
    private int paddingStartAndRight = 2;
    private int horizontalSpacing = 2;
    /**
     * Person whose faces fill the grid; the click handlers read it when reporting events.
     */
    private PersonsBean mPersonBean;
    private boolean delStatus  = false;
    /**
     * Index of this person in the caller's outer list; it is passed back unchanged in the delete
     * and long-press callbacks.
     */
    private int mPersonPos;

    public FaceImageGridAdapter(Context context, OnFaceListener listener) {
        mContext = context;
        mOnClickListener = listener;
        DisplayMetrics metrics = DensityUtil.getDisplayMetrics((Activity) context);
        // Five cells per row with an extra 20 px margin, e.g. a 1080 px screen gives (1080 - 20 -
        // 8 - 6) / 5 = 209.
        widgetW = (metrics.widthPixels - 20 - paddingStartAndRight * 4 - horizontalSpacing * 3) / 5;
    }

    public List<FacesBean> getDataList() {
        return mListData;
    }

    /**
     * Sets the person, their outer index and the delete flag together, so these three always
     * describe the same row.
     */
    public void updata(int position, PersonsBean listData, boolean delStatus) {
        this.mPersonPos = position;
        this.mPersonBean = listData;
        this.delStatus = delStatus;
        mListData.clear();
        if (listData != null &&listData.getFaces()!=null) {
            mListData.addAll(listData.getFaces());
        }
        notifyDataSetChanged();
    }

    /**
     * Changes only the person and faces; mPersonPos and delStatus keep the values from the last
     * three-argument call.
     */
    public void updata( PersonsBean listData) {
        this.mPersonBean = listData;
        mListData.clear();
        if (listData != null &&listData.getFaces()!=null) {
            mListData.addAll(listData.getFaces());
        }
        notifyDataSetChanged();
    }


    @Override
    public int getCount() {
        // The cap of five is fixed here, e.g. three faces give 4 cells ending in the add cell,
        // while five faces give 5 cells and no add cell.
        if (mListData.size() <5) {
            return mListData.size() + 1;
        }
        return mListData.size();
    }

    @Override
    public FacesBean getItem(int position) {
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
        if(delStatus){
            holder.delImageView.setVisibility(View.VISIBLE);
        }else{
            holder.delImageView.setVisibility(View.GONE);
        }
        FacesBean image = getItem(position);

        // The dp value is computed only to be logged; the loads below use the pixel width.
        int mw = DensityUtil.px2dip(mContext,widgetW);
        LogUtil.i(TAG,"mw = "+mw+" , widgetW = "+widgetW);
        if(image == null){
            // isAddFace is reset on every bind because holders are reused, and it is what onClick
            // checks first.
            holder.setAddFace(true);
            holder.delImageView.setVisibility(View.GONE);
            GlideUtil.getInstance().load(mContext, holder.imageView,
                    R.mipmap.plus, R.mipmap.default_face, widgetW, widgetW);
        }else{
            holder.setAddFace(false);
            // The position is set only for face cells, and the add-cell path never reads it.
            holder.setPosition(position);
            GlideUtil.getInstance().loadCacheImage(mContext, holder.imageView, image.getImage_url(), R.mipmap.default_face, widgetW, widgetW);
        }

        return convertView;
    }

    class ViewHolder implements View.OnClickListener,View.OnLongClickListener {
        public FrameLayout faceFrame;
        public ImageView imageView;
        public ImageView delImageView;
        private boolean isAddFace;
        private int mPosition;

        public ViewHolder(View convertView) {

            faceFrame = (FrameLayout) convertView.findViewById(R.id.face_frame);
            imageView = (ImageView) convertView.findViewById(R.id.face_image);
            delImageView = (ImageView) convertView.findViewById(R.id.face_del);
            imageView.setOnClickListener(this);
            imageView.setOnLongClickListener(this);
        }

        private void setAddFace(boolean addFace) {
            isAddFace = addFace;
        }

        private void setPosition(int position) {
            this.mPosition = position;
        }

        @Override
        public void onClick(View v) {
            if(isAddFace){
                mOnClickListener.OnAddFaceItemClick(mPersonBean);
            }else{
                if(delStatus){
                    // The face id is read from the list at click time. Because a face cell exists
                    // only when updata received a non-null person, mPersonBean is non-null here.
                    String faceId = mListData.get(mPosition).getFace_id();
                    mOnClickListener.OnDelFaceClick(mPersonBean.getPerson_id(),faceId,mPersonPos,mPosition);
                }else{
                    mOnClickListener.OnFaceImageClick(mPersonBean,mPosition);
                }
            }

        }

        @Override
        public boolean onLongClick(View v) {
            if(isAddFace){
                return true;
            }
            // The delete mode set here holds only until the next three-argument updata, which
            // overwrites the flag with its argument.
            delStatus = true;
            notifyDataSetChanged();
            mOnClickListener.OnEditFaceClick(mPersonPos);
            return true;
        }
    }

}
