// Stand-in for MPAndroidChart's com.github.mikephil.charting.components.ComponentBase (line chart subset; not served).
package com.github.mikephil.charting.components;

import android.graphics.Color;

/** What every chart part has: on/off, text size (sp) and colour. */
public abstract class ComponentBase {
    protected boolean mEnabled = true;
    protected float mTextSize = 10f;
    protected int mTextColor = Color.BLACK;

    public void setEnabled(boolean enabled) {
        mEnabled = enabled;
    }

    public boolean isEnabled() {
        return mEnabled;
    }

    /**
     * The size is stored as given, while the library clamps it to 6..24 dp and keeps it in pixels.
     */
    public void setTextSize(float size) {
        mTextSize = size;
    }

    public float getTextSize() {
        return mTextSize;
    }
}
