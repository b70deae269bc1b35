/*
 * ListView that measures itself tall enough to show every row, so it does not scroll on its own.
 */
package com.prilalix.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

public class NoScrollView extends ListView {

	public NoScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

			try {
				// Integer.MAX_VALUE >> 2 is the largest size a MeasureSpec holds, and AT_MOST lets
				// the list take its full content height.
				int expandSpec = MeasureSpec.makeMeasureSpec(
						Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
				super.onMeasure(widthMeasureSpec, expandSpec);
			} catch (Exception e) {
			}
	}
}
