/*
 * Looks up the views of the personal info screen, writes them into an InfoActivity's fields, and
 * routes taps on twelve of them to that activity's single onClick method. The constructor does all
 * the lookups and listener wiring. unbind undoes it by clearing every assigned field and detaching
 * every listener, and it may be called only once. Each view that gets a listener is also kept in a
 * private field here, because unbind needs it later to remove that listener.
 */
package com.dortavio.camera.activity.personal;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dortavio.camera.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class InfoActivity_ViewBinding implements Unbinder {
    /**
     * The activity being filled in. unbind sets it to null, which is how a second unbind call is
     * detected.
     */
    private InfoActivity target;

    /**
     * This and the eleven fields after it hold the clickable views, typed as plain View. They
     * exist only so unbind can remove the listeners. The activity's own typed fields are nulled
     * before that step, so they can't be used for it.
     */
    private View view7f09041f;

    private View view7f09041a;

    private View view7f0902d0;

    private View view7f090797;

    private View view7f09071a;

    private View view7f0900ff;

    private View view7f090425;

    private View view7f090479;

    private View view7f0902ce;

    private View view7f090429;

    private View view7f0902c7;

    private View view7f090618;

    /**
     * Uses the activity's window decor view as the root to search. Every id below must therefore
     * be somewhere in the layout the activity has already set; otherwise the required-view lookups
     * fail.
     */
    public InfoActivity_ViewBinding(InfoActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * The activity parameter is final because each anonymous listener below captures it and calls
     * its onClick.
     */
    public InfoActivity_ViewBinding(final InfoActivity target, View source) {
        this.target = target;

        // Scratch holder reused for each clickable view between its lookup, its cast, its storage
        // and its listener setup.
        View view;
        // A required lookup fails with an error if the id is missing or the view has another type.
        // The quoted description is the text used in that error message.
        target.setName = Utils.findRequiredViewAsType(source, R.id.set_name, "field 'setName'", TextView.class);
        // Clickable views are found untyped first. castView then checks the type for the
        // activity's field, and the same untyped reference is kept for unbinding.
        view = Utils.findRequiredView(source, R.id.info_name, "field 'infoName' and method 'onClick'");
        target.infoName = Utils.castView(view, R.id.info_name, "field 'infoName'", RelativeLayout.class);
        view7f09041f = view;
        // The debouncing listener keeps a rapid second tap from reaching onClick again before the
        // first has been handled. Every clickable view shares the same onClick, so that method
        // must tell the views apart by the View it receives.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.setEmail = Utils.findRequiredViewAsType(source, R.id.set_email, "field 'setEmail'", TextView.class);
        target.infoGogo = Utils.findRequiredViewAsType(source, R.id.info_gogo, "field 'infoGogo'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.info_email, "field 'infoEmail' and method 'onClick'");
        target.infoEmail = Utils.castView(view, R.id.info_email, "field 'infoEmail'", RelativeLayout.class);
        view7f09041a = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.setPhone = Utils.findRequiredViewAsType(source, R.id.set_phone, "field 'setPhone'", TextView.class);
        target.textView3 = Utils.findRequiredViewAsType(source, R.id.textView3, "field 'textView3'", TextView.class);
        view = Utils.findRequiredView(source, R.id.edit_pwd, "field 'editPwd' and method 'onClick'");
        target.editPwd = Utils.castView(view, R.id.edit_pwd, "field 'editPwd'", LinearLayout.class);
        view7f0902d0 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // Plain display views such as this one get no listener and no untyped copy, so unbind only
        // nulls their activity field.
        target.activityInfo = Utils.findRequiredViewAsType(source, R.id.activity_info, "field 'activityInfo'", LinearLayout.class);
        target.meName = Utils.findRequiredViewAsType(source, R.id.me_name, "field 'meName'", TextView.class);
        target.meEmail = Utils.findRequiredViewAsType(source, R.id.me_email, "field 'meEmail'", TextView.class);
        target.meNumber = Utils.findRequiredViewAsType(source, R.id.me_number, "field 'meNumber'", TextView.class);
        view = Utils.findRequiredView(source, R.id.phone_lay, "field 'phoneLay' and method 'onClick'");
        target.phoneLay = Utils.castView(view, R.id.phone_lay, "field 'phoneLay'", RelativeLayout.class);
        view7f090797 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The avatar is bound as a CircleImageView, so the layout must declare that class at this
        // id, or the typed lookup fails.
        target.ivGetload = Utils.findRequiredViewAsType(source, R.id.iv_getload, "field 'ivGetload'", CircleImageView.class);
        view = Utils.findRequiredView(source, R.id.myhead_photo_upload, "field 'myheadPhotoUpload' and method 'onClick'");
        target.myheadPhotoUpload = Utils.castView(view, R.id.myhead_photo_upload, "field 'myheadPhotoUpload'", RelativeLayout.class);
        view7f09071a = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.auto_active_lay, "field 'autoActiveLay' and method 'onClick'");
        target.autoActiveLay = Utils.castView(view, R.id.auto_active_lay, "field 'autoActiveLay'", RelativeLayout.class);
        view7f0900ff = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.autoActive = Utils.findRequiredViewAsType(source, R.id.auto_active, "field 'autoActive'", TextView.class);
        target.autoActiveSet = Utils.findRequiredViewAsType(source, R.id.auto_active_set, "field 'autoActiveSet'", TextView.class);
        // The quit entry is a TextView rather than a layout. castView checks against TextView
        // here, so changing the layout's view type means changing this line too.
        view = Utils.findRequiredView(source, R.id.info_quit, "field 'infoQuit' and method 'onClick'");
        target.infoQuit = Utils.castView(view, R.id.info_quit, "field 'infoQuit'", TextView.class);
        view7f090425 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        view7f090479 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.llTitleLay = Utils.findRequiredViewAsType(source, R.id.ll_title_lay, "field 'llTitleLay'", RelativeLayout.class);
        target.infoQq = Utils.findRequiredViewAsType(source, R.id.info_qq, "field 'infoQq'", ImageView.class);
        target.infoWechat = Utils.findRequiredViewAsType(source, R.id.info_wechat, "field 'infoWechat'", ImageView.class);
        target.infoTiktok = Utils.findRequiredViewAsType(source, R.id.info_tiktok, "field 'infoTiktok'", ImageView.class);
        target.infoFacebook = Utils.findRequiredViewAsType(source, R.id.info_facebook, "field 'infoFacebook'", ImageView.class);
        // The id here is edit_multiphone, while the field and the description both say
        // llMultiPhone. The error text names the field, not the id.
        view = Utils.findRequiredView(source, R.id.edit_multiphone, "field 'llMultiPhone' and method 'onClick'");
        target.llMultiPhone = Utils.castView(view, R.id.edit_multiphone, "field 'llMultiPhone'", LinearLayout.class);
        view7f0902ce = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.setThirdLogin = Utils.findRequiredViewAsType(source, R.id.set_third_login, "field 'setThirdLogin'", TextView.class);
        target.infoIv = Utils.findRequiredViewAsType(source, R.id.info_iv, "field 'infoIv'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.info_third_bind, "field 'infoThirdBind' and method 'onClick'");
        target.infoThirdBind = Utils.castView(view, R.id.info_third_bind, "field 'infoThirdBind'", RelativeLayout.class);
        view7f090429 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // Like all the required lookups, this one throws during construction if the view is
        // absent. No later binding runs in that case, and no listener set before it is removed.
        view = Utils.findRequiredView(source, R.id.edit_cancel, "field 'editCancel' and method 'onClick'");
        target.editCancel = Utils.castView(view, R.id.edit_cancel, "field 'editCancel'", LinearLayout.class);
        view7f0902c7 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_lock, "field 'llLock' and method 'onClick'");
        target.llLock = Utils.castView(view, R.id.ll_lock, "field 'llLock'", LinearLayout.class);
        view7f090618 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    /**
     * Clears every reference this object handed out, so the activity's views and the listeners
     * holding the activity can be released. It should be called once, when the views are no longer
     * used.
     */
    @Override
    public void unbind() {
        InfoActivity target = this.target;
        // A second call finds target already null and fails here instead of clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before anything else, so even if a later step throws, a repeated call still hits
        // the check above.
        this.target = null;

        // All thirty-two fields assigned in the constructor are nulled. Any code in the activity
        // that reads them after unbind sees null.
        target.setName = null;
        target.infoName = null;
        target.setEmail = null;
        target.infoGogo = null;
        target.infoEmail = null;
        target.setPhone = null;
        target.textView3 = null;
        target.editPwd = null;
        target.activityInfo = null;
        target.meName = null;
        target.meEmail = null;
        target.meNumber = null;
        target.phoneLay = null;
        target.ivGetload = null;
        target.myheadPhotoUpload = null;
        target.autoActiveLay = null;
        target.autoActive = null;
        target.autoActiveSet = null;
        target.infoQuit = null;
        target.ivBack = null;
        target.llTitleLay = null;
        target.infoQq = null;
        target.infoWechat = null;
        target.infoTiktok = null;
        target.infoFacebook = null;
        target.llMultiPhone = null;
        target.tvTitle = null;
        target.setThirdLogin = null;
        target.infoIv = null;
        target.infoThirdBind = null;
        target.editCancel = null;
        target.llLock = null;

        // Removing each listener drops the anonymous class that captured the activity. Nulling the
        // stored view afterwards leaves this object holding no views at all. The order within each
        // pair matters: the view must still be referenced when its listener is cleared.
        view7f09041f.setOnClickListener(null);
        view7f09041f = null;
        view7f09041a.setOnClickListener(null);
        view7f09041a = null;
        view7f0902d0.setOnClickListener(null);
        view7f0902d0 = null;
        view7f090797.setOnClickListener(null);
        view7f090797 = null;
        view7f09071a.setOnClickListener(null);
        view7f09071a = null;
        view7f0900ff.setOnClickListener(null);
        view7f0900ff = null;
        view7f090425.setOnClickListener(null);
        view7f090425 = null;
        view7f090479.setOnClickListener(null);
        view7f090479 = null;
        view7f0902ce.setOnClickListener(null);
        view7f0902ce = null;
        view7f090429.setOnClickListener(null);
        view7f090429 = null;
        view7f0902c7.setOnClickListener(null);
        view7f0902c7 = null;
        view7f090618.setOnClickListener(null);
        view7f090618 = null;
    }
}
