/*
 * Holds one row of the message-detail list; it keeps only the item view and binds nothing itself.
 */
package com.dortavio.camera.modules.event.adpter.holder;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 消息详情列表的一项
 */
public class MsgDetailItemHolder extends RecyclerView.ViewHolder {

    public MsgDetailItemHolder(@NonNull View itemView) {
        super(itemView);
    }
}
