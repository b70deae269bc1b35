/*
 * Shows one person's faces as square thumbnails in a five-column grid, loading each FacesBean's
 * image URL through GlideUtil. MyDlgListAdapter creates one instance per row of its list and
 * refills it with updata each time that row is bound.
 */
package com.dortavio.camera.modules.face.dlg;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.dortavio.camera.R;
import com.dortavio.camera.bean.face.FacesBean;
import com.dortavio.camera.modules.person.picture.adapter.GridViewAdapter;
import com.dortavio.camera.utils.DensityUtil;
import com.dortavio.camera.utils.GlideUtil;

import java.util.ArrayList;
import java.util.List;

public class DlgGridViewAdapter extends BaseAdapter {

    private static final String TAG = GridViewAdapter.class.getSimpleName();

    private Context mContext;
    private List<FacesBean> mListData = new ArrayList<FacesBean>();
    /**
     * Side of each thumbnail in pixels: (widthPixels - 4 - 8) / 5; e.g. 1080 px gives 1068 / 5 =
     * 213 after integer division.
     */
    private int widgetW;
    private int paddingStartAndRight = 2;//左右间距
    private int horizontalSpacing = 2;//缝隙
    private int _mParentRow ;

    public List<FacesBean> getmList() {
        return mListData;
    }

    public DlgGridViewAdapter(Context context) {
        mContext = context;
        // The context is cast to Activity, so an Activity must be passed or the cast throws
        // ClassCastException.
        DisplayMetrics dm = DensityUtil.getDisplayMetrics((Activity)mContext);
        widgetW = (dm.widthPixels - paddingStartAndRight * 2 - horizontalSpacing * (5 - 1)) / 5;
    }

    /**
     * datas must not be null, as addAll is called on it directly; the old faces are dropped before
     * the new ones are copied in.
     */
    public void updata(List<FacesBean> datas) {
        mListData.clear();
        mListData.addAll(datas);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
       return mListData.size();
    }

    @Override
    public FacesBean getItem(int position) {
        // position must lie within the list; unlike the register grid there is no extra tile here.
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
            convertView = LayoutInflater.from(mContext).inflate(R.layout.dlggridviewadapter_item, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        FacesBean face = getItem(position);

        GlideUtil.getInstance().load(mContext, holder.imageView, widgetW, widgetW, face.getImage_url());


        return convertView;
    }

    class ViewHolder  {

        public ImageView imageView;

        public ViewHolder(View convertView) {
            imageView = (ImageView) convertView.findViewById(R.id.person_face);
        }

    }


}
