/*
 * Lists persons in the detail dialog, one row per person with the name and a nested face grid.
 * setData copies the given list and redraws; each bind refreshes the row's own DlgGridViewAdapter
 * with that person's faces.
 */
package com.dortavio.camera.modules.face.dlg;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.TextView;

import com.dortavio.camera.R;
import com.dortavio.camera.bean.face.PersonsBean;

import java.util.ArrayList;
import java.util.List;

public class MyDlgListAdapter extends BaseAdapter {
    Context mContext;
    private List<PersonsBean> persons = new ArrayList<>();


    public MyDlgListAdapter(Context context) {
        this.mContext = context;
    }


    public void setData(List<PersonsBean> list) {
        persons.clear();
        persons.addAll(list);
        notifyDataSetChanged();
    }


    @Override
    public int getCount() {
        return persons.size();
    }

    @Override
    public PersonsBean getItem(int position) {
        return persons.get(position);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }


    @Override
    public View getView(int i, View convertView, ViewGroup parent) {
        MyViewHolder holder;
        View rowView = null;
        if (convertView == null) {
            rowView = LayoutInflater.from(mContext).inflate(R.layout.facebankdetaildlg_item, parent, false);
            holder = new MyViewHolder(rowView);
            rowView.setTag(holder);
        } else {
            rowView = convertView;
            holder = (MyViewHolder) rowView.getTag();
        }
        holder.nameItem.setText(getItem(i).getPerson_name());
        //人脸列表
        holder.adapter.updata(getItem(i).getFaces());

        return rowView;
    }

    class MyViewHolder {
        public TextView nameItem;
        public DlgGridViewAdapter adapter;
        public GridView sGridView;

        public MyViewHolder(View convertView) {
            nameItem = (TextView) convertView.findViewById(R.id.name_item);
            sGridView = (GridView) convertView.findViewById(R.id.face_gridview);
            // Created once per inflated row; mContext must be an Activity because
            // DlgGridViewAdapter casts it.
            adapter = new DlgGridViewAdapter(mContext);
            sGridView.setAdapter(adapter);

        }
    }

}
