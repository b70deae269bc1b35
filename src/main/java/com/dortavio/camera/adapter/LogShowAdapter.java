/*
 * Binds each string in the list to the single text view of a log row.
 */
package com.dortavio.camera.adapter;

import android.content.Context;

import com.github.library.BaseRecyclerAdapter;
import com.github.library.BaseViewHolder;
import com.dortavio.camera.R;

import java.util.List;

public class LogShowAdapter extends BaseRecyclerAdapter<String> {

    public LogShowAdapter(Context context, List<String> strings) {
        super(context, strings, R.layout.item_log_view);
    }

    @Override
    protected void convert(BaseViewHolder holder, String item) {
        // The whole string is shown as it is, one entry per row.
        holder.setText(R.id.tv_log_view, item);

    }
}
