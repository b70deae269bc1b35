/*
 * Binds an InfoThirdBindActivity to its layout. The constructor finds four required views, assigns
 * them to the activity's SettingItemViewPic fields and routes every click on them to the single
 * onViewClicked handler. Each view is also kept here so unbind can detach its listener, and unbind
 * works once, throwing on a second call.
 */
package com.dortavio.camera.activity.personal;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prilalix.views.SettingItemViewPic;
import com.dortavio.camera.R;

public class InfoThirdBindActivity_ViewBinding implements Unbinder {
    private InfoThirdBindActivity target;
    private View view7f090804;
    private View view7f090d90;
    private View view7f090ae0;
    private View view7f09034a;

    /**
     * Looks views up under the window's decor view, so the activity's content must be set before
     * this runs.
     */
    public InfoThirdBindActivity_ViewBinding(InfoThirdBindActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public InfoThirdBindActivity_ViewBinding(final InfoThirdBindActivity target, View source) {
        this.target = target;

        View view;
        // Throws, naming this field and method, if the id is absent; castView throws in the same
        // way if the view is not a SettingItemViewPic.
        view = Utils.findRequiredView(source, R.id.qq, "field 'qq' and method 'onViewClicked'");
        target.qq = Utils.castView(view, R.id.qq, "field 'qq'", SettingItemViewPic.class);
        view7f090804 = view;
        // All four listeners call onViewClicked with the clicked view, so the handler has to tell
        // the rows apart from that argument; the debouncing listener drops rapid repeat taps.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.wechat, "field 'wechat' and method 'onViewClicked'");
        target.wechat = Utils.castView(view, R.id.wechat, "field 'wechat'", SettingItemViewPic.class);
        view7f090d90 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tiktok, "field 'tiktok' and method 'onViewClicked'");
        target.tiktok = Utils.castView(view, R.id.tiktok, "field 'tiktok'", SettingItemViewPic.class);
        view7f090ae0 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.facebook, "field 'facebook' and method 'onViewClicked'");
        target.facebook = Utils.castView(view, R.id.facebook, "field 'facebook'", SettingItemViewPic.class);
        view7f09034a = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        InfoThirdBindActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.qq = null;
        target.wechat = null;
        target.tiktok = null;
        target.facebook = null;

        // Removing each listener matters because the anonymous listeners hold the activity, so a
        // view that outlives the binding would otherwise keep it reachable.
        view7f090804.setOnClickListener(null);
        view7f090804 = null;
        view7f090d90.setOnClickListener(null);
        view7f090d90 = null;
        view7f090ae0.setOnClickListener(null);
        view7f090ae0 = null;
        view7f09034a.setOnClickListener(null);
        view7f09034a = null;
    }
}
