// Stand-in for com.facebook.react.uimanager.SimpleViewManager (React Native; no JS engine on the JVM).
package com.facebook.react.uimanager;

import android.view.View;

/** A ViewManager for a view without children of its own from JS. */
public abstract class SimpleViewManager<T extends View> extends ViewManager<T, Void> {
}
