/*
 * Shows three tool entries in a four-column grid and opens the matching screen when one is tapped.
 * NAMES and TARGETS are parallel arrays read with the same adapter position, so a label and its
 * destination are paired only by index.
 */
package com.dortavio.camera.activity.personal;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dortavio.camera.R;
import com.dortavio.camera.base.BaseActivity;
import com.dortavio.camera.databinding.ToolsActivityItemBinding;

/**
 * 工具：本地相册、网络诊断、服务器信息
 */
public class ToolsActivity extends BaseActivity {
    /**
     * Each label index must line up with the activity at the same index in TARGETS; the item count
     * comes from this array's length, so a longer TARGETS is never reached and a shorter one
     * throws on tap.
     */
    private static final int[] NAMES = {R.string.tools_album, R.string.tools_ping, R.string.tools_server};
    private static final Class<?>[] TARGETS = {AlbumActivity.class, PingActivity.class, SeverIpActivity.class};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setView(R.layout.activity_tools);
        setTvTitle(getString(R.string.tools_title));
        RecyclerView recycler = findViewById(R.id.recycler);
        // Four spans per row, so the three entries fill one row and leave the last cell empty.
        recycler.setLayoutManager(new GridLayoutManager(this, 4));
        recycler.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                ToolsActivityItemBinding b = ToolsActivityItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                // An anonymous holder is enough because onBindViewHolder rebinds the item view
                // each time instead of keeping child references.
                return new RecyclerView.ViewHolder(b.getRoot()) {
                };
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                ToolsActivityItemBinding b = ToolsActivityItemBinding.bind(holder.itemView);
                b.tvName.setText(getString(NAMES[position]));
                b.llBtnLay.setOnClickListener(v -> startActivity(new Intent(ToolsActivity.this, TARGETS[position])));
            }

            @Override
            public int getItemCount() {
                return NAMES.length;
            }
        });
    }
}
