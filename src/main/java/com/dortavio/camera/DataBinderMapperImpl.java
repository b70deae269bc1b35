/*
 * Maps the app's five data-binding layouts to their binding classes. The static block fills three
 * tables through add. getDataBinder checks the root view's tag against the one built from the
 * layout name and constructs the binding by reflection. getLayoutId does the reverse lookup from
 * tag to layout id.
 */
package com.dortavio.camera;

import android.util.SparseArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.HashMap;

/**
 * The app's data-binding mapper (what the data-binding compiler writes for a module): picks the
 * BindingImpl of a data-binding layout from the root's "layout/&lt;name&gt;_0" tag. The
 * implementations are looked up by name, so one whose views are not built yet leaves the others
 * working.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    private static final String IMPL_PACKAGE = "com.dortavio.camera.databinding.";

    /** layout id -> layout name, whose tag is "layout/" + name + "_0" */
    private static final SparseArray<String> LAYOUT_NAMES = new SparseArray<>(5);
    /** layout name -> BindingImpl class */
    private static final HashMap<String, String> IMPLS = new HashMap<>();
    /**
     * Tag to layout id, used by getLayoutId; for example, "layout/activity_dev_pir_0" maps to
     * R.layout.activity_dev_pir.
     */
    private static final HashMap<String, Integer> TAG_LAYOUT_IDS = new HashMap<>();
    /**
     * BR id to name, used by convertBrIdToString: id 0 gives "_all", and any other id gives null.
     */
    private static final SparseArray<String> BR_KEYS = new SparseArray<>(1);

    static {
        add(R.layout.activity_alert_mode, "activity_alert_mode", "ActivityAlertModeBindingImpl");
        add(R.layout.activity_alert_model_base, "activity_alert_model_base", "ActivityAlertModelBaseBindingImpl");
        add(R.layout.activity_alert_white_light_mode, "activity_alert_white_light_mode", "ActivityAlertWhiteLightModeBindingImpl");
        add(R.layout.activity_dev_pir, "activity_dev_pir", "ActivityDevPirBindingImpl");
        add(R.layout.view_alert_tine_point, "view_alert_tine_point", "ViewAlertTinePointBindingImpl");
        // the layouts declare no variables: BR holds only _all
        BR_KEYS.put(0, "_all");
    }

    /**
     * Fills all three tables from one name so they cannot disagree; for example,
     * "activity_dev_pir" yields the tag "layout/activity_dev_pir_0".
     */
    private static void add(int layoutId, String name, String impl) {
        LAYOUT_NAMES.put(layoutId, name);
        IMPLS.put(name, impl);
        TAG_LAYOUT_IDS.put("layout/" + name + "_0", layoutId);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        String name = LAYOUT_NAMES.get(layoutId);
        // Any layout id not added in the static block gives null.
        if (name == null) {
            return null;
        }
        final Object tag = view.getTag();
        if (tag == null) {
            throw new RuntimeException("view must have a tag");
        }
        // A view whose tag differs, for example "layout/activity_dev_pir_1", is rejected rather
        // than bound with the wrong class.
        if (!("layout/" + name + "_0").equals(tag)) {
            throw new IllegalArgumentException("The tag for " + name + " is invalid. Received: " + tag);
        }
        try {
            // The named class in IMPL_PACKAGE must have a public constructor taking
            // (DataBindingComponent, View).
            return (ViewDataBinding) Class.forName(IMPL_PACKAGE + IMPLS.get(name))
                    .getConstructor(DataBindingComponent.class, View.class)
                    .newInstance(component, view);
        } catch (java.lang.reflect.InvocationTargetException e) {
            // Unwraps constructor failures so the binding's own RuntimeException reaches the
            // caller unchanged; a checked cause is wrapped once.
            Throwable cause = e.getCause();
            if (cause instanceof RuntimeException) {
                throw (RuntimeException) cause;
            }
            throw new RuntimeException(cause);
        } catch (ReflectiveOperationException e) {
            // Covers a missing class, a missing constructor or an access failure.
            throw new IllegalStateException("No binding for " + name, e);
        }
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // none of the data-binding layouts has a <merge> root
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // 0 means no layout; a null tag and an unknown tag both give 0.
        if (tag == null) {
            return 0;
        }
        Integer layoutId = TAG_LAYOUT_IDS.get(tag);
        return layoutId == null ? 0 : layoutId;
    }

    @Override
    public String convertBrIdToString(int localId) {
        return BR_KEYS.get(localId);
    }
}
