/*
 * Lists shared devices grouped by device name, with each row holding a nested ListView of the
 * users that device is shared with. The group names are the map keys, captured once in the
 * constructor in the map's iteration order. Each row looks up its user list by that name.
 * fixListViewHeight sizes the inner list to fit all its rows, so it shows them all at once instead
 * of scrolling inside the outer row.
 */
package com.dortavio.camera.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.dortavio.camera.R;
import com.dortavio.camera.bean.SubUserBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyShareAdapter extends BaseAdapter {
	private HashMap<String, ArrayList<SubUserBean>> datas;
	private LayoutInflater inflater;
	/**
	 * Later changes to the keys of datas are not reflected here, because names is filled only in
	 * the constructor.
	 */
	private List<String> names = new ArrayList<String>();
	private Context context;
	private MyShareSubAdapter itemAdapter;
	
	public MyShareAdapter(Context context, HashMap<String, ArrayList<SubUserBean>> datas) {
		this.context = context;
		this.datas = datas;
		inflater = LayoutInflater.from(context);
		for(Map.Entry<String, ArrayList<SubUserBean>> map : datas.entrySet()){
			names.add(map.getKey());
		}
	}

	@Override
	public int getCount() {
		return names.size();
	}

	@Override
	public Object getItem(int position) {
		return names.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.my_share_item, null);
			holder = new ViewHolder();
			holder.devName = (TextView) convertView.findViewById(R.id.tv_dev_name);
			holder.shareDev = (ListView) convertView.findViewById(R.id.share_listview);
			convertView.setTag(holder);
		}else {
			holder = (ViewHolder) convertView.getTag();
		}
		holder.devName.setText(names.get(position));
		// A fresh MyShareSubAdapter is created on each bind, even for a recycled row, so the
		// nested list always shows the users for this row's name.
		itemAdapter = new MyShareSubAdapter(context, datas.get(names.get(position)));
		holder.shareDev.setAdapter(itemAdapter);
		fixListViewHeight(holder.shareDev);
		return convertView;
	}
	
	/**
	 * Measures each inner row unconstrained with measure(0, 0), then sums the heights plus one
	 * divider between each pair of rows. Three rows of 40 px with a 1 px divider give 40*3 + 1*2 =
	 * 122 px.
	 */
	public void fixListViewHeight(ListView listView) {
        ListAdapter adapter = listView.getAdapter();
        if (adapter == null) {
            return;
        }
        int totalHeight = 0;
        for (int i = 0, len = adapter.getCount(); i < len; i++) {
            View listItem = adapter.getView(i, null, listView);
            listItem.measure(0, 0);
            totalHeight += listItem.getMeasuredHeight();
        }
        ViewGroup.LayoutParams params = listView.getLayoutParams();
        params.height = totalHeight + (listView.getDividerHeight() * (adapter.getCount() - 1));
        listView.setLayoutParams(params);
    }
	
	public static class ViewHolder{
		TextView devName;
		ListView shareDev;
	}

}
