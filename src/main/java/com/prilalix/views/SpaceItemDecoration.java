/*
 * Spaces items by changing each child's own margins rather than filling outRect. The configured
 * space is in dp and is converted to pixels on every call. Even positions get half the space on
 * the right, odd positions half on the left, and all get the full space below, so alternating
 * columns meet with one full gap.
 */
package com.prilalix.views;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.dortavio.camera.utils.DensityUtil;
import com.dortavio.camera.utils.LogUtil;

public class SpaceItemDecoration extends RecyclerView.ItemDecoration {

    private int space;

    public SpaceItemDecoration(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int space = DensityUtil.dip2px(view.getContext(), this.space);
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        ViewGroup.MarginLayoutParams mlp = null;
        if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
            mlp=(ViewGroup.MarginLayoutParams) layoutParams;
        } else {
            // Params without margins are copied into MarginLayoutParams so margins can be set and
            // written back onto the view.
            mlp=new ViewGroup.MarginLayoutParams(layoutParams);
        }

        LogUtil.i("SpaceItemDecoration", " layoutParams.width = " + layoutParams.width + " , " + view.getWidth() + " , " + space);

        // E.g. space 20 px: position 0 gets right 10 and bottom 20, position 1 gets left 10 and
        // bottom 20, giving 20 px between the pair.
        if (parent.getChildLayoutPosition(view) % 2 == 0) {
            mlp.setMargins(0,0,space/2,space);
            view.setLayoutParams(mlp);
        } else {
            mlp.setMargins(space/2,0,0,space);
            view.setLayoutParams(mlp);
        }
    }
}
