// Stand-in for com.github.library.listener.OnRecyclerItemClickListener (RecyclerView adapter library, not served).
package com.github.library.listener;

import android.view.View;

public interface OnRecyclerItemClickListener {
    void onItemClick(View view, int position);
}
