package com.dortavio.camera.modules.person.picture.adapter;

import android.content.Context;

import com.github.library.BaseRecyclerAdapter;
import com.github.library.BaseViewHolder;
import com.dortavio.camera.R;

import java.util.List;

/**
 * Shows a list of strings, one per item_log_record row, writing each string into that row's
 * tv_log_view text view.
 */
public class LogRecordAdapter extends BaseRecyclerAdapter<String> {

    public LogRecordAdapter(Context context, List<String> datas) {
        super(context, datas, R.layout.item_log_record);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.tv_log_view, item);
    }
}
