/*
 * Lists the users a device is shared with, showing each user's name, permission summary, share
 * time and image. getStatus turns the user's integer state into a comma-separated list of
 * permission labels. It uses reverseSort so that bit 0 maps to the first label.
 */
package com.dortavio.camera.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.dortavio.camera.R;
import com.dortavio.camera.bean.SubUserBean;
import com.dortavio.camera.utils.GlideUtil;

import java.util.List;

public class MyShareSubAdapter extends BaseAdapter{
	
	private List<SubUserBean> subUserList;
	private Context context;
	private LayoutInflater inflater;
	/**
	 * Label table indexed by bit position: the constructor fills indices 0 to 4 and index 5 stays
	 * empty. The array is static, so every instance shares it and each constructor call rewrites
	 * the same entries.
	 */
	private static String[] status = {"","","","","",""};
	
	public MyShareSubAdapter(Context context, List<SubUserBean> subUserList) {
		this.context = context;
		this.subUserList = subUserList;
		inflater = LayoutInflater.from(context);
		status[0] = "预览";
		status[1] = "TF卡";
		status[2] = "云存储";
		status[3] = "对讲";
		status[4] = "推送";
	}

	@Override
	public int getCount() {
		return subUserList.size();
	}

	@Override
	public Object getItem(int position) {
		return subUserList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder ;
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = inflater.inflate(R.layout.my_share_item_item, null);
			holder.friendName = (TextView) convertView.findViewById(R.id.tv_friendname);
			holder.status = (TextView) convertView.findViewById(R.id.tv_status);
			holder.shareTime = (TextView) convertView.findViewById(R.id.tv_sharedate);
			holder.shareImage = (ImageView) convertView.findViewById(R.id.iv_share);
			convertView.setTag(holder);
		}else {
			holder = (ViewHolder) convertView.getTag();
		}
		holder.friendName.setText(subUserList.get(position).getUsername());
		holder.status.setText(getStatus(subUserList.get(position).getState()));
		holder.shareTime.setText(subUserList.get(position).getShareTime());
		GlideUtil.getInstance().load(context, holder.shareImage, subUserList.get(position).getImageUrl());
		return convertView;
	}
	
	public String getStatus(int status){
		StringBuffer statusS = new StringBuffer();
		// Integer.toBinaryString writes the highest bit first, so reversing the string puts bit i
		// at index i. State 6 gives "110", which reverses to "011" and selects labels 1 and 2.
		String binaryStatus = reverseSort(Integer.toBinaryString(status));
		for (int i = 0; i < binaryStatus.length(); i ++) {
			if (binaryStatus.substring(i, i + 1).equals("1")) {
				statusS.append(MyShareSubAdapter.status[i] + ",");
			}else {
				statusS.append("");
			}
		}
		// Removes the trailing comma the loop leaves behind. State 0 gives "0", which selects no
		// labels and yields an empty string.
		String statusText = statusS.toString().trim();
		if (statusText.endsWith(",")) {
			statusText = statusText.substring(0, statusText.length() - 1);
		}
		return statusText;
	}
	
	/**
	 * Builds the reversed string one character at a time, so "110" becomes "011".
	 */
	public static String reverseSort(String str) {
		String reStr = "";
		for (int i = str.length() - 1; i > -1; --i) {
			reStr = reStr + String.valueOf(str.charAt(i));
		}
		return reStr;
	}
	
	public static class ViewHolder {
        TextView friendName,status,shareTime;
        ImageView shareImage;
    }

}
