// Stand-in for com.facebook.react.uimanager.ViewManager (React Native; no JS engine on the JVM).
package com.facebook.react.uimanager;

import android.view.View;

import com.facebook.react.bridge.ReadableArray;

import java.util.Map;

/** Creates and updates one kind of native view for JS, which knows it by getName(). */
public abstract class ViewManager<T extends View, C> {

    public abstract String getName();

    protected abstract T createViewInstance(ThemedReactContext reactContext);

    /** @return the view's events, native name to JS registration, or null for none */
    public Map<String, Object> getExportedCustomDirectEventTypeConstants() {
        return null;
    }

    /** @return the commands JS may send, name to id, or null for none */
    public Map<String, Integer> getCommandsMap() {
        return null;
    }

    public void receiveCommand(T root, int commandId, ReadableArray args) {
    }
}
