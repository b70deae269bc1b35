/*
 * Fills a grid of family members three per row, each drawn as a circular image with a name.
 * setData appends one synthetic PersonsBean with no person_id. This is an add placeholder when the
 * list is below Constants.MaxFamilaySize, a buy placeholder when it is above, and nothing when it
 * is exactly that size. getView and the holder's click handlers treat a null person_id as
 * "placeholder" and pick the add or buy branch from its flags. Real persons show their first
 * face's image, or a default head when they have none, and taps and long presses go to
 * OnPersonClickListener.
 */
package com.dortavio.camera.modules.face.adapter;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.dortavio.camera.R;
import com.dortavio.camera.bean.face.FacesBean;
import com.dortavio.camera.bean.face.PersonsBean;
import com.dortavio.camera.modules.person.picture.adapter.GridViewAdapter;
import com.dortavio.camera.utils.Constants;
import com.dortavio.camera.utils.DensityUtil;
import com.dortavio.camera.utils.GlideUtil;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class FamilayPersonAdapter extends BaseAdapter {

    private static final String TAG = GridViewAdapter.class.getSimpleName();
    private Context mContext;
    private List<PersonsBean> mListData = new ArrayList<>();
    private int widgetW ;
    private int paddingStartAndRight = 2;
    private int horizontalSpacing = 2;
    private int _mParentRow;
    /**
     * May be null; the holder then ignores taps and leaves long presses unconsumed.
     */
    private OnPersonClickListener onListener;

    public FamilayPersonAdapter(Context context,OnPersonClickListener onListener) {
        mContext = context;
        this.onListener = onListener;
        // Requires an Activity context because of this cast.
        DisplayMetrics metrics = DensityUtil.getDisplayMetrics((Activity)context);
        // Three cells per row, e.g. a 1080 px screen gives (1080 - 4 - 6) / 3 = 356.
        widgetW = (metrics.widthPixels - paddingStartAndRight * 2 - horizontalSpacing * 3) / 3;
    }

    /**
     * Returns the live list, which includes the appended placeholder when there is one.
     */
    public List<PersonsBean> getmList() {
        return mListData;
    }

    /**
     * A null list yields an empty grid that still gets the add placeholder, as long as
     * MaxFamilaySize is above zero.
     */
    public void setData(List<PersonsBean> list) {
        mListData.clear();


        if (list != null) {
            mListData.addAll(list);
        }
        // For example, with a maximum of 4, three persons gain an add cell, four gain nothing, and
        // five gain a buy cell.
        if(mListData.size()!=Constants.MaxFamilaySize){
            if(mListData.size()<Constants.MaxFamilaySize){

                PersonsBean mPersons = new PersonsBean();
                mPersons.setEnableAdd(true);
                mListData.add(mPersons);
            }else{
                PersonsBean mPersons = new PersonsBean();
                mPersons.setEnablebuy(true);
                mListData.add(mPersons);
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Receives taps on real persons, long presses on real persons, and taps on the add or buy
     * placeholders.
     */
    public interface OnPersonClickListener{
        void onPersonClick(PersonsBean mPersons);
        void onPersonLongClick(PersonsBean mPersons);
        void onAddPersonClick();
        void onBuyPersonClick();
    }


    @Override
    public int getCount() {
        // Counts the placeholder too, so the count is the person count plus at most one.
        return mListData.size();
    }

    @Override
    public PersonsBean getItem(int position) {
        return mListData.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.familay_person_item, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // The holder keeps the bean so its click handlers act on whatever this recycled view now
        // shows.
        PersonsBean mPersons = getItem(position);
        holder.setItem(mPersons);
        // Only the placeholders from setData have no person_id; their name is cleared so a reused
        // view does not show an old name.
        if(mPersons.getPerson_id()==null){
            holder.familyName.setText("");
            if(mPersons.isEnableAdd()){
                GlideUtil.getInstance().load(mContext, holder.imageView,  widgetW, widgetW,R.mipmap.add_family_add);
            }else if(mPersons.isEnablebuy()){
                GlideUtil.getInstance().load(mContext, holder.imageView,  widgetW, widgetW,R.mipmap.add_family_add_no);
            }

        }else{
            // Falls back to the default head when the person has no faces, or when the first
            // face's URL is null or empty; only the first face is ever shown.
            if(mPersons.getFaces() == null || mPersons.getFaces().size() ==0 || mPersons.getFaces().get(0).getImage_url() == null
                    || "".equals(mPersons.getFaces().get(0).getImage_url())){
                holder.familyName.setText(mPersons.getPerson_name());
                GlideUtil.getInstance().load(mContext, holder.imageView,  widgetW, widgetW,R.mipmap.defult_face_head);
            }else {
                holder.familyName.setText(mPersons.getPerson_name());
                GlideUtil.getInstance().load(mContext, holder.imageView,  widgetW, widgetW,mPersons.getFaces().get(0).getImage_url());
            }
        }
        return convertView;
    }

    class ViewHolder implements View.OnClickListener,View.OnLongClickListener {
        public CircleImageView imageView;
        public ImageView delIcon;
        public TextView familyName;
        public PersonsBean mPersons;

        public ViewHolder(View convertView) {

            imageView = (CircleImageView) convertView.findViewById(R.id.person_image);
            delIcon = (ImageView) convertView.findViewById(R.id.del_person_icon);
            familyName = (TextView) convertView.findViewById(R.id.family_name);
            imageView.setOnClickListener(this);
            imageView.setOnLongClickListener(this);
        }

        public void setItem(PersonsBean mPersons) {
            this.mPersons = mPersons;
        }

        @Override
        public void onClick(View v) {
            if(onListener == null){
                return;
            }
            // A placeholder without the add flag is treated as the buy placeholder.
            if(mPersons.getPerson_id()==null){
                if(mPersons.isEnableAdd()){
                    onListener.onAddPersonClick();
                }else{
                    onListener.onBuyPersonClick();
                }
            }else{
                onListener.onPersonClick(mPersons);
            }
        }

        @Override
        public boolean onLongClick(View v) {
            // With no listener, the long press is left unconsumed and normal click handling
            // continues.
            if(onListener == null){
                return false;
            }
            // Long press is ignored on placeholders; on a person it is consumed, so no click
            // follows.
            if(mPersons.getPerson_id() != null){
                onListener.onPersonLongClick(mPersons);
                return true;
            }
            return false;
        }
    }

}
