package com.dortavio.camera;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dortavio.camera.databinding.ActivityAlertModeBindingImpl;
import com.dortavio.camera.databinding.ActivityAlertModelBaseBindingImpl;
import com.dortavio.camera.databinding.ActivityAlertWhiteLightModeBindingImpl;
import com.dortavio.camera.databinding.ActivityDevPirBindingImpl;
import com.dortavio.camera.databinding.ViewAlertTinePointBindingImpl;

/**
 * The app's data-binding mapper, as the data-binding compiler generates it: picks the BindingImpl of
 * a data-binding layout by its layout id, after checking the root tag "layout/<name>_0".
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    private static final int LAYOUT_ACTIVITYALERTMODE = 1;
    private static final int LAYOUT_ACTIVITYALERTMODELBASE = 2;
    private static final int LAYOUT_ACTIVITYALERTWHITELIGHTMODE = 3;
    private static final int LAYOUT_ACTIVITYDEVPIR = 4;
    private static final int LAYOUT_VIEWALERTTINEPOINT = 5;

    private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(5);

    static {
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_alert_mode, LAYOUT_ACTIVITYALERTMODE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_alert_model_base, LAYOUT_ACTIVITYALERTMODELBASE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_alert_white_light_mode, LAYOUT_ACTIVITYALERTWHITELIGHTMODE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_dev_pir, LAYOUT_ACTIVITYDEVPIR);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_alert_tine_point, LAYOUT_VIEWALERTTINEPOINT);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if (localizedLayoutId > 0) {
            final Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch (localizedLayoutId) {
                case LAYOUT_ACTIVITYALERTMODE: {
                    if ("layout/activity_alert_mode_0".equals(tag)) {
                        return new ActivityAlertModeBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_alert_mode is invalid. Received: " + tag);
                }
                case LAYOUT_ACTIVITYALERTMODELBASE: {
                    if ("layout/activity_alert_model_base_0".equals(tag)) {
                        return new ActivityAlertModelBaseBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_alert_model_base is invalid. Received: " + tag);
                }
                case LAYOUT_ACTIVITYALERTWHITELIGHTMODE: {
                    if ("layout/activity_alert_white_light_mode_0".equals(tag)) {
                        return new ActivityAlertWhiteLightModeBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_alert_white_light_mode is invalid. Received: " + tag);
                }
                case LAYOUT_ACTIVITYDEVPIR: {
                    if ("layout/activity_dev_pir_0".equals(tag)) {
                        return new ActivityDevPirBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_dev_pir is invalid. Received: " + tag);
                }
                case LAYOUT_VIEWALERTTINEPOINT: {
                    if ("layout/view_alert_tine_point_0".equals(tag)) {
                        return new ViewAlertTinePointBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for view_alert_tine_point is invalid. Received: " + tag);
                }
            }
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // none of the app's data-binding layouts has a <merge> root
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        if (tag == null) {
            return 0;
        }
        Integer id = InnerLayoutIdLookup.KEYS.get(tag);
        return id == null ? 0 : id;
    }

    @Override
    public String convertBrIdToString(int localId) {
        return InnerBrLookup.KEYS.get(localId);
    }

    private static class InnerBrLookup {
        static final SparseArray<String> KEYS = new SparseArray<>(4);

        static {
            KEYS.put(0, "_all");
            KEYS.put(1, "isSmartAlertOn");
            KEYS.put(2, "presenter");
            KEYS.put(3, "time");
        }
    }

    private static class InnerLayoutIdLookup {
        static final java.util.HashMap<String, Integer> KEYS = new java.util.HashMap<>(5);

        static {
            KEYS.put("layout/activity_alert_mode_0", R.layout.activity_alert_mode);
            KEYS.put("layout/activity_alert_model_base_0", R.layout.activity_alert_model_base);
            KEYS.put("layout/activity_alert_white_light_mode_0", R.layout.activity_alert_white_light_mode);
            KEYS.put("layout/activity_dev_pir_0", R.layout.activity_dev_pir);
            KEYS.put("layout/view_alert_tine_point_0", R.layout.view_alert_tine_point);
        }
    }
}
