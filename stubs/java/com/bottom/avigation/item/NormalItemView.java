// Stand-in for com.bottom.avigation.item.NormalItemView (bottom tab bar library, not served).
package com.bottom.avigation.item;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bottom.avigation.dragbubble.DragListener;
import com.bottom.avigation.internal.RoundMessageView;

/**
 * One tab: icon over title, each in its default or checked form, and a message badge at the top
 * right. When a drag listener is set the badge can be dragged off: released far enough away it is
 * cleared and the listener told, otherwise it springs back.
 */
public class NormalItemView extends FrameLayout {
    private final ImageView icon;
    private final TextView title;
    private final RoundMessageView messages;
    private int defaultDrawable;
    private int checkedDrawable;
    private int textDefaultColor = Color.GRAY;
    private int textCheckedColor = Color.BLUE;
    private boolean checked;
    private DragListener dragListener;
    private float dragStartX;
    private float dragStartY;

    public NormalItemView(Context context) {
        this(context, null);
    }

    public NormalItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        LinearLayout column = new LinearLayout(context);
        column.setOrientation(LinearLayout.VERTICAL);
        column.setGravity(Gravity.CENTER);
        icon = new ImageView(context);
        column.addView(icon, new LinearLayout.LayoutParams((int) (24 * density), (int) (24 * density)));
        title = new TextView(context);
        title.setTextSize(12);
        title.setGravity(Gravity.CENTER);
        column.addView(title, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        addView(column, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
        messages = new RoundMessageView(context);
        LayoutParams badge = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.TOP | Gravity.CENTER_HORIZONTAL);
        badge.leftMargin = (int) (14 * density);
        badge.topMargin = (int) (2 * density);
        addView(messages, badge);
        messages.setOnTouchListener((v, event) -> dragBadge(event));
    }

    public void initialize(int drawableRes, int checkedDrawableRes, String text) {
        defaultDrawable = drawableRes;
        checkedDrawable = checkedDrawableRes;
        title.setText(text);
        refresh();
    }

    public void setTextDefaultColor(int color) {
        textDefaultColor = color;
        refresh();
    }

    public void setTextCheckedColor(int color) {
        textCheckedColor = color;
        refresh();
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
        refresh();
    }

    public void setMessageNumber(int number) {
        messages.setMessageNumber(number);
    }

    public void setHasMessage(boolean has) {
        messages.setHasMessage(has);
    }

    public void setDragListener(DragListener listener) {
        dragListener = listener;
    }

    /** Puts a dragged badge back in its place. */
    public void restoreLocation() {
        messages.setTranslationX(0);
        messages.setTranslationY(0);
    }

    private void refresh() {
        if (checked ? checkedDrawable != 0 : defaultDrawable != 0) {
            icon.setImageResource(checked ? checkedDrawable : defaultDrawable);
        }
        title.setTextColor(checked ? textCheckedColor : textDefaultColor);
    }

    private boolean dragBadge(MotionEvent event) {
        if (dragListener == null) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                dragStartX = event.getRawX();
                dragStartY = event.getRawY();
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                messages.setTranslationX(event.getRawX() - dragStartX);
                messages.setTranslationY(event.getRawY() - dragStartY);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                double distance = Math.hypot(event.getRawX() - dragStartX, event.getRawY() - dragStartY);
                restoreLocation();
                if (distance > 40 * getResources().getDisplayMetrics().density) {
                    messages.setMessageNumber(0);
                    messages.setHasMessage(false);
                    dragListener.onDragFinished();
                }
                return true;
            default:
                return false;
        }
    }
}
