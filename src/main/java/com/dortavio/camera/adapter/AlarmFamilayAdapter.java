/*
 * Keeps one person in the list highlighted. convert draws the name and avatar border blue for the
 * row whose person_id matches selectPerson, or for the row with the id "00000000" while nothing is
 * selected, and gray with a white border otherwise. onItemClick stores the tapped person, redraws
 * every row and reports the person to the listener. upData replaces the rows and calls
 * setDefaultData only when no selection exists.
 */
package com.dortavio.camera.adapter;

import android.content.Context;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.github.library.BaseRecyclerAdapter;
import com.github.library.BaseViewHolder;
import com.github.library.listener.OnRecyclerItemClickListener;
import com.dortavio.camera.R;
import com.dortavio.camera.bean.face.FacesBean;
import com.dortavio.camera.bean.face.PersonsBean;
import com.dortavio.camera.utils.GlideUtil;
import com.dortavio.camera.utils.LogUtil;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class AlarmFamilayAdapter extends BaseRecyclerAdapter<PersonsBean> implements OnRecyclerItemClickListener {

    /**
     * Shared by convert, onItemClick and getSelectPersonName, and null until a tap or
     * setDefaultData picks a row. Rows are matched to it by person_id rather than by reference, so
     * it still highlights after a reload that keeps the same ids.
     */
    private PersonsBean selectPerson = null;
    private Context mContext;
    private OnPersonSelectLinstener mListener;

    public void setOnPersonSelectLinstener(OnPersonSelectLinstener listener){
        this.mListener = listener;
    }
    public AlarmFamilayAdapter(Context context, List<PersonsBean> list, int itemLayoutId) {
        super(context, list, itemLayoutId);
        this.mContext = context;
        // The adapter registers itself, so row taps arrive at onItemClick below.
        setOnRecyclerItemClickListener(this);
    }

    @Override
    protected void convert(BaseViewHolder holder, PersonsBean personBean) {
        holder.setText(R.id.tv, personBean.getPerson_name());
        CircleImageView imageView = holder.getView(R.id.person_image);
        // The row with the id "00000000" gets a fixed bundled image, and other rows get their
        // first face's image_url. A row with an empty face list makes no load call, so its image
        // view keeps whatever it already shows.
        if("00000000".equals(personBean.getPerson_id())){
            GlideUtil.getInstance().load(mContext, imageView, R.mipmap.home_set_img_all);
        } else {
            if(personBean.getFaces().size() > 0) {
                GlideUtil.getInstance().load(mContext, imageView, personBean.getFaces().get(0).getImage_url());
            }
        }
        if(null == selectPerson){
            if("00000000".equals(personBean.getPerson_id())){
                holder.setTextColor(R.id.tv, ContextCompat.getColor(mContext, R.color.style_blue_2_color));
                imageView.setBorderColor(ContextCompat.getColor(mContext, R.color.style_blue_2_color));
            } else {
                holder.setTextColor(R.id.tv, ContextCompat.getColor(mContext, R.color.style_gray_1_text_color));
                imageView.setBorderColor(ContextCompat.getColor(mContext, R.color.style_final_white_text_color));
            }
        }else {

            if(selectPerson.getPerson_id().equals(personBean.getPerson_id())){
                holder.setTextColor(R.id.tv, ContextCompat.getColor(mContext, R.color.style_blue_2_color));
                imageView.setBorderColor(ContextCompat.getColor(mContext, R.color.style_blue_2_color));
            } else {
                holder.setTextColor(R.id.tv, ContextCompat.getColor(mContext, R.color.style_gray_1_text_color));
                imageView.setBorderColor(ContextCompat.getColor(mContext, R.color.style_final_white_text_color));
            }
        }

    }

    // Clicking the already selected person does nothing
    @Override
    public void onItemClick(View view, int position) {
        PersonsBean selectPersonBean = getItem(position);
        LogUtil.i("", "personName : " + selectPersonBean.getPerson_name());
        if(null != selectPerson
                && selectPerson.getPerson_id().equals(selectPersonBean.getPerson_id())) {
            return;
        }

        selectPerson = selectPersonBean;
        // A full refresh is needed because both the previously selected row and the new one change
        // colour.
        notifyDataSetChanged();
        if(null != mListener){
            mListener.onPersonClick(selectPersonBean);
        }
    }

    public void setDefaultData(){
        // Takes the first row whose id is "00000000". If there is none, selectPerson keeps its old
        // value, but the list is still refreshed.
        ArrayList<PersonsBean> personBeans = (ArrayList<PersonsBean>) getData();
        for (PersonsBean bean : personBeans) {
            if("00000000".equals(bean.getPerson_id())) {
                selectPerson = bean;
                break;
            }
        }
        notifyDataSetChanged();
    }

    public void upData(List<PersonsBean> personsBeanList){
        setData(personsBeanList);
        LogUtil.i("AlarmFamilayAdapter"," upData  selectPerson = " + selectPerson);
        // A selection made before the reload is kept; only an empty selection falls back to the
        // default row.
        if(null == selectPerson){
            setDefaultData();
        }
    }

    public String getSelectPersonName(){
        if(null == selectPerson){
            return null;
        } else {
            // No selection and the "00000000" row both give null, so callers cannot tell the two
            // apart.
            if("00000000".equals(selectPerson.getPerson_id())) {
                return null;
            } else {
                return selectPerson.getPerson_name();
            }
        }
    }

    public interface OnPersonSelectLinstener{
        void onPersonClick(PersonsBean personsBean);
    }
}
