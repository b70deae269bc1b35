/*
 * Item decoration for a list of people grouped by consecutive equal first letters. It reserves a
 * band above the first item of each group and paints the letter there. getItemOffsets and onDraw
 * share the same group test, so the band is reserved and filled for exactly the same rows.
 */
package com.prilalix.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dortavio.camera.bean.attendance.AdPersonBean;

import java.util.List;

/**
 * 按首字母分组的列表：每组第一项上方画一条字母标题
 */
public class TitleItemDecoration extends RecyclerView.ItemDecoration {

    private final List<AdPersonBean> mData;
    private final Paint bgPaint = new Paint();
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int titleHeight;
    private final int paddingLeft;

    public TitleItemDecoration(Context context, List<AdPersonBean> data) {
        // The list is kept by reference, so later changes to it show up on the next layout pass.
        mData = data;
        float density = context.getResources().getDisplayMetrics().density;
        titleHeight = (int) (28 * density);
        paddingLeft = (int) (16 * density);
        bgPaint.setColor(Color.rgb(0xF2, 0xF3, 0xF5));
        textPaint.setColor(Color.DKGRAY);
        textPaint.setTextSize(14 * density);
    }

    private String letter(int position) {
        String letters = mData.get(position).getLetters();
        // A null or empty letters value groups under "#"; otherwise only the first character
        // counts.
        return letters == null || letters.isEmpty() ? "#" : letters.substring(0, 1);
    }

    private boolean isGroupFirst(int position) {
        // Letters A, A, B give headers at positions 0 and 2.
        return position == 0 || !letter(position).equals(letter(position - 1));
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // A view being removed reports position -1 and gets no band.
        int position = parent.getChildAdapterPosition(view);
        if (position >= 0 && position < mData.size() && isGroupFirst(position)) {
            outRect.set(0, titleHeight, 0, 0);
        } else {
            outRect.set(0, 0, 0, 0);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (position < 0 || position >= mData.size() || !isGroupFirst(position)) {
                continue;
            }
            // The header fills the reserved band from titleHeight above the child's top down to
            // that top, inside the parent's horizontal padding.
            int bottom = child.getTop();
            int top = bottom - titleHeight;
            c.drawRect(parent.getPaddingLeft(), top, parent.getWidth() - parent.getPaddingRight(), bottom, bgPaint);
            Paint.FontMetrics fm = textPaint.getFontMetrics();
            c.drawText(letter(position), parent.getPaddingLeft() + paddingLeft, top + titleHeight / 2f - (fm.ascent + fm.descent) / 2, textPaint);
        }
    }
}
