// Stand-in for com.bottom.avigation.dragbubble.DragListener (bottom tab bar library, not served).
package com.bottom.avigation.dragbubble;

public interface DragListener {
    /** The message bubble was dragged away and dismissed. */
    void onDragFinished();
}
