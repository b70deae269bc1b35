/*
 * Lays out up to five face photos of one person in angle slots and shows each with its angle
 * label. setFaceData builds the slots: faces with an angle type go to the slot for that angle,
 * faces without one fill the first free slots, and only filled slots reach the adapter. convert
 * loads each photo, shows its label and forwards taps on the frame to the listener with the row
 * position.
 */
package com.dortavio.camera.adapter;

import android.content.Context;
import android.text.TextUtils;

import com.github.library.BaseRecyclerAdapter;
import com.github.library.BaseViewHolder;
import com.dortavio.camera.BaseApplication;
import com.dortavio.camera.R;
import com.dortavio.camera.bean.face.FacesBean;
import com.dortavio.camera.utils.GlideUtil;
import com.dortavio.camera.utils.LogUtil;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

public class FamilayEditPersonAdapter extends BaseRecyclerAdapter<FacesBean> {

    private OnFamilayClickListener mOnClickListener;
    /**
     * Reused list that holds the filled slots and is passed to setData; each setFaceData call
     * clears and refills it.
     */
    List<FacesBean> mFaceData = new ArrayList<>();
    private List<FacesBean> lFace = new ArrayList<>();
    private List<FacesBean> lAngleFace = new ArrayList<>();
    private List<FacesBean> lNoAngleFace = new ArrayList<>();
    private String[] faceName = new String[]{ BaseApplication.getInstance().getString(R.string.tv_face_positive),
                                              BaseApplication.getInstance().getString(R.string.tv_face_left),
                                              BaseApplication.getInstance().getString(R.string.tv_face_right),
                                              BaseApplication.getInstance().getString(R.string.tv_face_down),
                                              BaseApplication.getInstance().getString(R.string.tv_face_raise)};



    public FamilayEditPersonAdapter(Context context, List<FacesBean> datas)
    {
        super(context, datas, R.layout.familay_edit_person_grid_item);

    }

    @Override
    protected void convert(BaseViewHolder holder, FacesBean item) {
        CircleImageView imageView = holder.getView(R.id.face_image);

        // Falls back to the default head image when the face has no usable URL.
        GlideUtil.getInstance().load(mContext, imageView, item.getImage_url(), R.mipmap.defult_face_head);
        // The angle name is assigned in setFaceData, not taken from the server data.
        holder.setText(R.id.family_name, item.getAngleName());
        holder.setOnClickListener(R.id.face_frame,v->{
            // Calls the listener without a null check, so setOnFamilayEditPersonListener must be
            // called before any tap.
            mOnClickListener.onPreviewPersonFace(item,holder.getPosition());
        });

    }


    public void setOnFamilayEditPersonListener(OnFamilayClickListener linstener)
    {
        mOnClickListener = linstener;
    }


    public void setFaceData(List<FacesBean> facesBeanList){
        // A null list leaves the current rows unchanged.
        if (facesBeanList == null)
            return;
        mFaceData.clear();
        lFace.clear();
        lAngleFace.clear();
        lNoAngleFace.clear();
        // Five empty placeholders, one per angle; a placeholder counts as free while its face_id
        // is empty.
        for (int i =0; i< 5; i++)
        {
            FacesBean bean = new FacesBean();
            lFace.add(bean);

        }

        for(FacesBean bean : facesBeanList)
        {
            // An angle_type of 0 means the face has no fixed angle.
            if(bean.getAngle_type() != 0)
                lAngleFace.add(bean);
            else
                lNoAngleFace.add(bean);

        }

        //set angle face to list
        for(FacesBean bean : lAngleFace)
        {
            // Angle types 1 to 5 map to slots 0 to 4; any other non-zero value makes remove throw.
            // A later face with the same angle replaces an earlier one.
            int index = bean.getAngle_type()-1;
            lFace.remove(index);
            lFace.add(index, bean);
        }
        //set no angle face to list
        int table = 0;
        for(FacesBean bean : lNoAngleFace)
        {
            // Searches from table for the first free slot. For example, with an angle-2 face A and
            // unangled faces B and C, B fills slot 0 and C fills slot 2. Unangled faces beyond the
            // free slots are dropped.
            for(int i =table; i< 5; i++)
            {
                FacesBean data = lFace.get(i);
                if(TextUtils.isEmpty(data.getFace_id()))
                {//add to list
                    LogUtil.i("setFaceData", "index : " + i);
                    lFace.remove(i);
                    lFace.add(i,bean);
                    table++;
                    break;
                }
            }

        }
        //set name to face list
        for(int i=0; i< 5; i++)
        {
            FacesBean bean = lFace.get(i);
            // The name follows the final slot, so in the example B is labelled positive, A left
            // and C right.
            bean.setAngleName(faceName[i]);
            // Free placeholders are left out, so fewer than five rows can be shown.
            if(!TextUtils.isEmpty(bean.getFace_id()))
                mFaceData.add(bean);
        }
        setData(mFaceData);

    }



    public interface OnFamilayClickListener
    {
        void onPreviewPersonFace(FacesBean person, int index);
    }

    /**
     * Puts faces with an angle before faces without one, with angled faces in ascending angle_type
     * order, and treats two unangled faces as equal.
     */
    public class FacesComparator implements Comparator<FacesBean> {
        @Override
        public int compare(FacesBean a, FacesBean b) {
            if(a.getAngle_type() != 0 && b.getAngle_type() != 0)
            {
                return a.getAngle_type()>b.getAngle_type()?1:-1;
            }else if(a.getAngle_type() == 0 && b.getAngle_type() == 0)
            {
                return 0;
            }else if(a.getAngle_type() != 0){
                return -1;
            }else {
                return  1;
            }
        }
    }
}
