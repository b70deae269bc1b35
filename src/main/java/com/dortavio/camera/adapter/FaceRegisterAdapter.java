/*
 * Shows each face-image slot of a registration grid as a round image, choosing between an add
 * icon, a remote URL, a locally saved file path or a default head. currentPosition holds the
 * selected adapter position, and a blue border or pressed add icon marks it. A tap, or a long
 * press on a slot that holds an image, moves the selection, passes the item and position to the
 * listener and then redraws every row. Each item's send-failure flag decides the error overlay,
 * which is applied after the image is chosen.
 */
package com.dortavio.camera.adapter;

import android.content.Context;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.github.library.BaseRecyclerAdapter;
import com.github.library.BaseViewHolder;
import com.dortavio.camera.BaseApplication;
import com.dortavio.camera.GlideApp;
import com.dortavio.camera.R;
import com.dortavio.camera.bean.attendance.AdImagesBean;
import com.dortavio.camera.utils.GlideUtil;
import com.dortavio.camera.utils.SharedPreferUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class FaceRegisterAdapter extends BaseRecyclerAdapter<AdImagesBean> {
    private String TAG =  FaceRegisterAdapter.class.getSimpleName();
    private Context mContext;
    private List<AdImagesBean> mDate = new ArrayList<>();
    private List<AdImagesBean> lAngleFace = new ArrayList<>();
    private List<AdImagesBean> lNoAngleFace = new ArrayList<>();
    /**
     * Labels for the five face angles, read by adapter position 0 to 4 in the order positive,
     * left, right, down, raise.
     */
    private String[] faceName = new String[]{ BaseApplication.getInstance().getString(R.string.tv_face_positive),
                                                BaseApplication.getInstance().getString(R.string.tv_face_left),
                                                BaseApplication.getInstance().getString(R.string.tv_face_right),
                                                BaseApplication.getInstance().getString(R.string.tv_face_down),
                                                BaseApplication.getInstance().getString(R.string.tv_face_raise)};
    private OnClickListener mListener;
    private boolean isDelState = false;

    /**
     * Starts at 0, so the first slot is shown as selected before any tap.
     */
    private int currentPosition = 0;

    /**
     * The context is kept for colour lookups and image loading in convert.
     */
    public FaceRegisterAdapter(Context context, List<AdImagesBean> datas) {
        super(context, datas, R.layout.item_ad_face_view);
        mContext = context;
    }

    public void addItem(String angle) {
    }

    public void setOnClickListener(OnClickListener listener)
    {
        this.mListener = listener;
    }


    @Override
    protected void convert(BaseViewHolder holder, AdImagesBean item) {
        String name = "";
        // Only positions below 5 index faceName; position 5 or higher keeps the empty name.
        if(holder.getAdapterPosition() < 5)
           name = faceName[holder.getAdapterPosition()];
        CircleImageView imageView = holder.getView(R.id.person_image);

        //set image
        if(TextUtils.isEmpty(item.getImageID()))
        {
            if(TextUtils.isEmpty(item.getImageUrl()))
            {//加号图标
                imageView.setBorderWidth(0);
                // An empty slot that is selected shows the pressed add icon instead of the normal
                // one.
                if(currentPosition == holder.getAdapterPosition())
                {
                    imageView.setImageResource(R.mipmap.enjoy_btn_add_pre);
                }else {
                    imageView.setImageResource(R.mipmap.person_btn_add);
                }
            }else {
                // A URL-only image always gets the blue border, whether or not it is selected.
                imageView.setBorderWidth(2);
                imageView.setBorderColor(ContextCompat.getColor(mContext,R.color.style_blue_2_color));
                GlideUtil.getInstance().load(mContext, imageView, item.getImageUrl());
            }
            holder.setVisible(R.id.iv_err_image, false);
            holder.setVisible(R.id.iv_del, false);
        }else {
            // Slots with an image ID get the border only while they are the selected position.
            if(currentPosition == holder.getAdapterPosition())
            {
                imageView.setBorderWidth(2);
                imageView.setBorderColor(ContextCompat.getColor(mContext,R.color.style_blue_2_color));

            }else {
                imageView.setBorderWidth(0);

            }
            if(TextUtils.isEmpty(item.getImageUrl())){
                // With an ID but no URL, the local file path is read from the "FaceAttendance"
                // preferences under the image ID, defaulting to an empty string.
                String imagePath = SharedPreferUtils.read("FaceAttendance", item.getImageID(), "");
                if (!TextUtils.isEmpty(imagePath)&&!"".equals(imagePath)){
                    // default_face serves as both placeholder and error image, so a missing or
                    // unreadable file still shows a face.
                    GlideApp.with(mContext).load(imagePath).dontAnimate().fitCenter().error(R.mipmap.default_face).placeholder(R.mipmap.default_face).into(imageView);
                }else {
                    GlideUtil.getInstance().load(mContext, imageView, R.mipmap.defult_face_head);
                }
            }else {
                holder.setVisible(R.id.iv_err_image, false);
                GlideUtil.getInstance().load(mContext, imageView, item.getImageUrl());
            }
        }

        //set err image
        if(item.isSendFailed())
        {//错误图片显示
            holder.setVisible(R.id.iv_err_image, true);
        }else {
            holder.setVisible(R.id.iv_err_image, false);
        }


        // The selection changes only when a listener is set.
        holder.setOnClickListener(R.id.item_click_lay, v -> {
            if(mListener != null)
            {
                currentPosition=holder.getAdapterPosition();
                mListener.onClickItem(item, holder.getAdapterPosition());
                // Redraws every row, not just this one, so the border leaves the previously
                // selected slot.
                notifyDataSetChanged();

            }
        });
        holder.setOnLongClickListener(R.id.item_click_lay, v -> {
            if(mListener != null) {
                //执行删除操作

                if(!TextUtils.isEmpty(item.getImageID()) || !TextUtils.isEmpty(item.getImageUrl()))
                {
                        currentPosition=holder.getAdapterPosition();
                    mListener.onDelItem(item, holder.getAdapterPosition());
                    notifyDataSetChanged();
                }
            }
            // Returning true consumes the long press, even when no listener is set.
            return true;
        });

    }




    /**
     * onClickItem is called on tap and onDelItem on long press of a filled slot.
     */
    public interface OnClickListener
    {
        void  onClickItem(AdImagesBean item, int index);
        void  onLongClickItem(AdImagesBean item, int index);

        //进入删除模式
        void  onDelItem(AdImagesBean item, int index);
    }

}
