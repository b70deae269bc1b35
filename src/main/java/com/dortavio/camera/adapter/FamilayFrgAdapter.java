/*
 * Shows a grid of family members with round photos and names. upData appends sentinel rows: add
 * group (when there is no group), add person (when there is room) and, in every case, a trailing
 * experience row. convert picks the image for each row by its person_id, and a tap is routed to
 * the matching listener method together with the group ID saved by upData.
 */
package com.dortavio.camera.adapter;

import android.app.Activity;
import android.content.Context;

import com.github.library.BaseRecyclerAdapter;
import com.github.library.BaseViewHolder;
import com.dortavio.camera.GlideApp;
import com.dortavio.camera.R;
import com.dortavio.camera.bean.face.PersonsBean;
import com.dortavio.camera.utils.Constants;
import com.dortavio.camera.utils.DensityUtil;
import com.dortavio.camera.utils.LogUtil;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class FamilayFrgAdapter extends BaseRecyclerAdapter<PersonsBean> {

    private Context mContent;
    /**
     * The three IDs are markers for synthetic rows created in upData, not real persons.
     */
    private String ADD_GROUP_ID = "111111111111";
    private String ADD_PERSON_ID = "000000000000";
    private String EXP_PERSON_ID = "999999999999";
    private String m_GroupId = "";
    private int widgetW = 240;
    private OnClickPersonListener mLinstener;
    public FamilayFrgAdapter(Context context, List<PersonsBean> datas, int layoutResID) {
        super(context, datas, layoutResID);
        mContent = context;
       // Cell size is a quarter of the screen width after 4 dp margins on both sides of four
       // columns. For example, with 1080 px width and 4 dp = 12 px, (1080 − 96) / 4 = 246 px. The
       // context must be an Activity for the cast.
       widgetW =( DensityUtil.getDisplayMetrics((Activity) context).widthPixels - DensityUtil.dip2px(context,4.0f)*2*4 )/4;
       LogUtil.i("FamilayFrgAdapter", "widgetW = " + widgetW);
    }

    @Override
    protected void convert(BaseViewHolder holder, PersonsBean item) {
        CircleImageView imageView = holder.getView(R.id.person_image);
        // Rows are recycled, so the experience label is hidden on every bind and shown again only
        // for the experience row.
        holder.setVisible(R.id.tv_exp,false);

        if(ADD_GROUP_ID.equals(item.getPerson_id())||ADD_PERSON_ID.equals(item.getPerson_id()))
        {
            GlideApp.with(mContext).load(R.mipmap.person_btn_add).dontAnimate().override(widgetW,widgetW).centerCrop().into(imageView);
        }else if(EXP_PERSON_ID.equals(item.getPerson_id()))
        {
            GlideApp.with(mContext).load(R.mipmap.enjoy_btn_add_frame).dontAnimate().override(widgetW,widgetW).centerCrop().into(imageView);
            holder.setVisible(R.id.tv_exp,true);
        }else {
            if(item.getFaces() == null || item.getFaces().size() <= 0)
            { GlideApp.with(mContext).load(R.mipmap.defult_face_head).dontAnimate().override(widgetW,widgetW).centerCrop().into(imageView);}
            else {
                // A person's first face serves as the avatar, with the default head shown while
                // loading.
                GlideApp.with(mContext).load(item.getFaces().get(0).getImage_url()).placeholder(R.mipmap.defult_face_head).dontAnimate().override(widgetW,widgetW).centerCrop().into(imageView);
            }
        }

        holder.setText(R.id.family_name, item.getPerson_name());
        // Taps are ignored until a listener is set.
        holder.setOnClickListener(R.id.person_frame, v->{
            if(mLinstener == null)
                return;
            if(ADD_GROUP_ID.equals(item.getPerson_id()))
            {
                mLinstener.OnAddGroupClick();
            }else if(ADD_PERSON_ID.equals(item.getPerson_id()))
            {
                mLinstener.OnAddPersonClick(m_GroupId);
            }else if(EXP_PERSON_ID.equals(item.getPerson_id()) )
            {
                mLinstener.OnExpPersonClick();
            }
            else {
                mLinstener.OnPersonClick(m_GroupId, item);
            }

        });

    }

    /**
     * Appends to the caller's list, which must be non-null and modifiable. A null groupId adds an
     * add-group row. Otherwise an add-person row is added only while the list has fewer than
     * MaxFamilaySize entries. The experience row always ends up last.
     */
    public void upData(String groupId, List<PersonsBean> personsBeans)
    {
        m_GroupId = groupId;
        if(groupId == null)
        {
            PersonsBean person = new PersonsBean();
            person.setPerson_id(ADD_GROUP_ID);
            personsBeans.add(person);
        }else {
            if(personsBeans.size() < Constants.MaxFamilaySize) {
                PersonsBean addPerson = new PersonsBean();
                addPerson.setPerson_id(ADD_PERSON_ID);
                personsBeans.add(addPerson);
            }
        }
        PersonsBean expPerson = new PersonsBean();
        expPerson.setPerson_id(EXP_PERSON_ID);
        personsBeans.add(expPerson);
        setData(personsBeans);

    }


    public void setOnClickPersonListener(OnClickPersonListener linstener)
    {mLinstener = linstener;
    }

    public interface OnClickPersonListener{
        void OnPersonClick(String groupId, PersonsBean personsBean);
        void OnAddPersonClick(String groupId);
        void OnAddGroupClick();
        void OnExpPersonClick();
    }
}
