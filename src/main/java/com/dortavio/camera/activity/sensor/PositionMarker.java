package com.dortavio.camera.activity.sensor;

import android.content.Context;

import com.github.mikephil.charting.components.MarkerView;
import com.dortavio.camera.R;

/**
 * Chart marker using the item_chart_post layout with no custom content refresh.
 */
public class PositionMarker extends MarkerView {
    /**
     * Constructor. Sets up the MarkerView with a custom layout resource.
     *
     * @param context
     */
    public PositionMarker(Context context) {
        super(context, R.layout.item_chart_post);
    }
}
