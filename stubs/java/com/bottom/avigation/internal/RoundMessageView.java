// Stand-in for com.bottom.avigation.internal.RoundMessageView (bottom tab bar library, not served).
package com.bottom.avigation.internal;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.TextView;

/** The red badge of a tab: a number when there are counted messages, else a dot, else nothing. */
public class RoundMessageView extends TextView {
    private int messageNumber;
    private boolean hasMessage;

    public RoundMessageView(Context context) {
        this(context, null);
    }

    public RoundMessageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        GradientDrawable bg = new GradientDrawable();
        bg.setShape(GradientDrawable.OVAL);
        bg.setColor(Color.RED);
        setBackground(bg);
        setTextColor(Color.WHITE);
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 9);
        setGravity(Gravity.CENTER);
        refresh();
    }

    public void setMessageNumber(int number) {
        messageNumber = number;
        refresh();
    }

    public void setHasMessage(boolean has) {
        hasMessage = has;
        refresh();
    }

    private void refresh() {
        float density = getResources().getDisplayMetrics().density;
        if (messageNumber > 0) {
            setText(messageNumber > 99 ? "99+" : String.valueOf(messageNumber));
            setMinWidth((int) (16 * density));
            setMinHeight((int) (16 * density));
            setVisibility(VISIBLE);
        } else if (hasMessage) {
            setText("");
            setMinWidth((int) (8 * density));
            setMinHeight((int) (8 * density));
            setVisibility(VISIBLE);
        } else {
            setVisibility(INVISIBLE);
        }
    }
}
