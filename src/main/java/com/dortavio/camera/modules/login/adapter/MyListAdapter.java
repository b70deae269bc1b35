/*
 * Shows saved login accounts as list rows, each with an avatar, a user name and a delete button.
 * The adapter keeps its own copy of the account list, and getView fills each recycled row through
 * a ViewHolder that also handles that row's clicks. Tapping the name hands the account to the
 * OnItemClickListener. Tapping delete removes the account from the copy, refreshes the list and
 * then reports the removed index.
 */
package com.dortavio.camera.modules.login.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.dortavio.camera.GlideApp;
import com.dortavio.camera.R;
import com.dortavio.camera.modules.login.models.UserDatas;
import com.dortavio.camera.utils.LogUtil;
import com.dortavio.camera.utils.SharedPreferUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * 自定义适配器
 *
 */
public class MyListAdapter extends BaseAdapter {

    /**
     * Private copy filled from the constructor's list, so a delete here changes this list and not
     * the caller's; the caller learns of it only through onDeleteClick.
     */
    private List<UserDatas.UserData> msgList = new ArrayList<>();
    private Context mContext;
    private OnItemClickListener mlistener;

    public MyListAdapter(Context mContext, OnItemClickListener listener, List<UserDatas.UserData> data) {
        super();
        this.mContext = mContext;
        this.mlistener = listener;
        msgList.clear();
        msgList.addAll(data);
    }

    @Override
    public int getCount() {
        return msgList.size();
    }

    @Override
    public UserDatas.UserData getItem(int position) {
        return msgList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Row ids are plain positions, so every id after a deleted row shifts down by one.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = View.inflate(mContext, R.layout.pop_username_item, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // A recycled row keeps its holder, so the position must be rebound on every call; a row
        // first drawn for item 0 and reused for item 5 must make delete remove item 5, not item 0.
        holder.setOnClickListener(position);
        String userName = msgList.get(position).userName;
        LogUtil.i("userName",userName);
        holder.tv_msgTextView.setText(userName);

        // The avatar path is stored per account under the user name followed by "head_image"; an
        // empty result means none was saved, so the bundled default is set directly instead of
        // loading.
        String headIcon = SharedPreferUtils.read("Info_Login",userName+"head_image","");
        if ("".equals(headIcon)){
            holder.iv_head_icon.setImageResource(R.mipmap.login_head);
        }else {
            // The default image also serves as placeholder and error image, so a slow or failed
            // load still shows an avatar.
            GlideApp.with(mContext)
                    .load(headIcon)
                    .dontAnimate()
                    .placeholder(R.mipmap.login_head)
                    .error(R.mipmap.login_head)
                    .into(holder.iv_head_icon);
        }

        return convertView;
    }

    class ViewHolder implements View.OnClickListener {
        CircleImageView iv_head_icon;
        TextView tv_msgTextView;
        ImageView deleteImageView;
        private int mPosition;

        public ViewHolder(View view) {
            iv_head_icon = view.findViewById(R.id.iv_head_icon);
            deleteImageView = view.findViewById(R.id.delete);
            tv_msgTextView = view.findViewById(R.id.user_name);

            //为删除按键添加监听器
            deleteImageView.setOnClickListener(this);
            tv_msgTextView.setOnClickListener(this);

        }

        public void setOnClickListener(int position) {
            mPosition = position;
        }

        @Override
        public void onClick(View v) {
            // Fetched before any removal, so it refers to the tapped account.
            UserDatas.UserData userName = getItem(mPosition);
            if (v.getId() == R.id.delete) {
                // The index passed on is the removed item's old position; the items after it now
                // sit one lower.
                msgList.remove(mPosition);
                notifyDataSetChanged();
                mlistener.onDeleteClick(mPosition);
            }else if (v.getId() == R.id.user_name) {
                mlistener.onItemClick(userName);
            }
        }

    }


}
