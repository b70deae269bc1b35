// Stand-in for com.bottom.avigation.PageNavigationView (bottom tab bar library, not served).
package com.bottom.avigation;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.bottom.avigation.item.NormalItemView;

import java.util.ArrayList;
import java.util.List;

/** The bottom bar: custom() collects tab items, build() lays them out in a row of equal widths. */
public class PageNavigationView extends FrameLayout {

    public PageNavigationView(Context context) {
        this(context, null);
    }

    public PageNavigationView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomBuilder custom() {
        return new CustomBuilder();
    }

    public class CustomBuilder {
        private final List<NormalItemView> items = new ArrayList<>();

        public CustomBuilder addItem(NormalItemView item) {
            items.add(item);
            return this;
        }

        public NavigationController build() {
            removeAllViews();
            LinearLayout row = new LinearLayout(getContext());
            row.setOrientation(LinearLayout.HORIZONTAL);
            for (NormalItemView item : items) {
                row.addView(item, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1));
            }
            addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            return new NavigationController(items);
        }
    }
}
