/*
 * Feeds a grid of thumbnails, three per row, for one parent row of videos or pictures;
 * adapterState 0 selects videos and 1 selects pictures. updata replaces the items and records the
 * parent row index, which is passed back through PicFragmentCallback whenever the selection
 * changes, because the adapter reports changes and does not flip isSelected itself. The shared
 * PicActivity.enableSelect flag decides both whether the select marker is drawn and whether a tap
 * toggles selection or opens the picture preview or video player. A long press outside selection
 * mode asks the callback to enable selection and select the pressed item.
 */
package com.dortavio.camera.modules.person.picture.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.dortavio.camera.R;
import com.dortavio.camera.modules.person.picture.LocalJCVedioPlayActivity;
import com.dortavio.camera.modules.person.picture.PicActivity;
import com.dortavio.camera.modules.person.picture.PicturePreviewActivity;
import com.dortavio.camera.modules.person.picture.views.PicFragmentCallback;
import com.dortavio.camera.modules.person.tools.ImageItem;
import com.dortavio.camera.utils.DensityUtil;
import com.dortavio.camera.utils.GlideUtil;
import com.dortavio.camera.utils.LogUtil;
import com.dortavio.camera.utils.ToastUtils;
import com.dortavio.camera.utils.VibratorUtil;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class GridViewAdapter extends BaseAdapter {

    private final static String TAG = "GridViewAdapter";
    private Context mContext;
    private List<ImageItem> mListData = new ArrayList<ImageItem>();
    private int widgetW;
    private int widgetH;
    private int _mAdapterState;//0 视频，1 图片
    private int paddingStartAndRight = 5;//左右两侧的边距
    private int horizontalSpacing = 10;//item的水平间距
    private int _mParentRow;    //所在的父行
    private PicFragmentCallback _mPicfCallback;//适配器的回调函数

    public GridViewAdapter(Context context, int adapterState, PicFragmentCallback picfCallback) {
        mContext = context;
        _mAdapterState = adapterState;
        _mPicfCallback = picfCallback;
        // The context must be an Activity, or this cast throws ClassCastException.
        DisplayMetrics dm = DensityUtil.getDisplayMetrics((Activity) mContext);
        // Cell width is the screen width minus two side paddings and two gaps between the three
        // columns, divided by three; for example, 1080 px gives (1080 - 10 - 20) / 3 = 350.
        widgetW = (dm.widthPixels - paddingStartAndRight * 2 - horizontalSpacing * 2) / 3;
        // The height keeps a 230:160 ratio, so a width of 350 gives 350 * 160 / 230 = 243 after
        // integer division.
        widgetH = widgetW * 160 / 230;
        // These dp values are only logged.
        int widget = DensityUtil.px2dip(context, widgetW);
        int height = DensityUtil.px2dip(context, widgetH);
        LogUtil.i(TAG, "widget : " + widget);
        LogUtil.i(TAG, "height : " + height);
    }

    /**
     * 更新适配器中的数据
     *
     * @param list
     * @param parentRow
     */
    public void updata(List<ImageItem> list, int parentRow) {
        // The items are copied into the adapter's own list, so later changes to the caller's list
        // do not show until the next updata.
        mListData.clear();
        mListData.addAll(list);
        _mParentRow = parentRow;
        notifyDataSetChanged();
    }

    public List<ImageItem> getmList() {
        return mListData;
    }

    @Override
    public int getCount() {
        return mListData.size();
    }

    @Override
    public ImageItem getItem(int position) {
        return mListData.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public void setItemChecked(ViewHolder holder, boolean isCheck) {
        if (isCheck) {
            holder.iconSelect.setBackgroundResource(R.mipmap.dynamic_play_point_pre);
        } else {
            holder.iconSelect.setBackgroundResource(R.mipmap.dynamic_play_point);
        }
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.person_pic_gridview_item, parent, false);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        final ImageItem itemData = getItem(position);
        // Rows are recycled, so the marker is set in both branches to clear any state left from a
        // previous item.
        if (PicActivity.enableSelect) {
            viewHolder.iconSelect.setVisibility(View.VISIBLE);
            setItemChecked(viewHolder, itemData.isSelected);
        } else {
            viewHolder.iconSelect.setVisibility(View.GONE);
        }
        if (_mAdapterState == 0) {
            // In video mode the thumbnail file is loaded first, and the imagePath load below
            // targets the same view.
            GlideUtil.getInstance().loadLocal(mContext, viewHolder.imageView, widgetW, widgetH, Uri.fromFile(new File(itemData.thumbnailImage)));
        }
        GlideUtil.getInstance().loadLocal(mContext, viewHolder.imageView, widgetW, widgetH, itemData.imagePath);
        // New listeners are created on every bind so they carry this position rather than the one
        // from a recycled row.
        viewHolder.imageView.setOnLongClickListener(new MyOnLongClick(position, viewHolder));
        viewHolder.imageView.setOnClickListener(new MyOnClick(position, viewHolder));
        return convertView;
    }

    /**
     * 播放视频
     */
    private void playVedio(ImageItem currItem) {
        try {
            String vedioPath = currItem.imagePath;
            LogUtil.i(TAG, "path = " + vedioPath);
            File vedioFile = new File(vedioPath);
            // A missing file shows a toast and does not start the player.
            if (!vedioFile.exists()) {
                ToastUtils.MyToastCenter(mContext.getString(R.string.local_nofile));
                return;
            }
            vedioFile.length();
            // Paths of four characters or fewer get an error toast; otherwise the whole item, not
            // just the path, goes to the player under the "itmeData" extra.
            if (vedioPath.length() > 4) {
                Intent intent = new Intent(mContext, LocalJCVedioPlayActivity.class);
                intent.putExtra("itmeData", currItem);
                mContext.startActivity(intent);
            } else {
                ToastUtils.MyToastCenter(mContext.getString(R.string.openVideo_error));
            }
        } catch (Exception e) {
            // Any exception while starting the player shows the same error toast.
            ToastUtils.MyToastCenter(mContext.getString(R.string.openVideo_error));
            e.printStackTrace();
        }
    }

    class ViewHolder {

        public ImageView imageView;
        public ImageView iconVideo;
        public ImageView iconSelect;

        public ViewHolder(View view) {
            imageView = (ImageView) view.findViewById(R.id.imageview);
            iconVideo = (ImageView) view.findViewById(R.id.icon_video);
            iconSelect = (ImageView) view.findViewById(R.id.icon_select);
            // _mAdapterState is set only in the constructor, so the video icon is decided once for
            // each inflated row.
            if (_mAdapterState == 0) {
                iconVideo.setVisibility(View.VISIBLE);
            } else {
                iconVideo.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 长按事件
     */
    private class MyOnLongClick implements View.OnLongClickListener {

        private int mPosition;
        private ViewHolder mCurrentHolder;

        public MyOnLongClick(int position, ViewHolder holder) {
            mPosition = position;
            mCurrentHolder = holder;
        }

        @Override
        public boolean onLongClick(View v) {
            LogUtil.i(TAG, "== onLongClick ==");
            if (PicActivity.enableSelect) {
                // Returning false leaves the press unconsumed, so it also counts as a normal
                // click, which toggles the item.
                return false;
            }
            _mPicfCallback.onEnableSelect();
            // The pressed item becomes the first selected one.
            _mPicfCallback.onSelectItemChanged(_mParentRow, mPosition, true);
            // Returning true keeps the normal click from firing after the long press.
            return true;
        }
    }

    /**
     * 点击事件
     */
    private class MyOnClick implements View.OnClickListener {

        private int mPosition;
        private ViewHolder mCurrentHolder;

        public MyOnClick(int position, ViewHolder holder) {
            mPosition = position;
            mCurrentHolder = holder;
        }

        @Override
        public void onClick(View v) {
            LogUtil.i(TAG, "== onLongClick ==");
            if (PicActivity.enableSelect) {
                boolean isSelected = mListData.get(mPosition).isSelected;
                // The new state is the inverse of the item's stored flag; the flag itself is left
                // for the callback to change.
                _mPicfCallback.onSelectItemChanged(_mParentRow, mPosition, !isSelected);
                // The context is cast to Activity to vibrate for 100 ms as tap feedback.
                VibratorUtil.Vibrate((Activity) mContext, 100L);
            } else {
                if (_mAdapterState == 1) {
                    Intent intent = new Intent(mContext, PicturePreviewActivity.class);
                    // The whole row list and the tapped index go to the preview; mListData is an
                    // ArrayList, so the Serializable cast holds.
                    intent.putExtra("imags", (Serializable) mListData);
                    intent.putExtra("selected", mPosition);
                    mContext.startActivity(intent);
                } else if (_mAdapterState == 0) {
                    playVedio(mListData.get(mPosition));
                }
            }
        }
    }
}
