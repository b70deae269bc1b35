// Stand-in for com.umeng.umverify.view.UMAbstractPnsViewDelegate (Umeng one-tap login: custom auth page views).
package com.umeng.umverify.view;

import android.view.View;

/**
 * Sets up the views of a custom layout on the authorisation page. Here the page is never shown
 * (no one-tap service), so onViewCreated is never called and there are no views to find.
 */
public abstract class UMAbstractPnsViewDelegate {

    public abstract void onViewCreated(View view);

    public View findViewById(int id) {
        return null;
    }
}
