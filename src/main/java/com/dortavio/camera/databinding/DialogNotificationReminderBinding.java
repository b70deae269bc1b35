/*
 * Inflates dialog_notification_reminder, whose root is a CardView, and binds an ImageView, a plain
 * View and five TextViews. The root is exposed twice, through getRoot and through tcCardView,
 * which hold the same object. bind checks the required ids one at a time and reports the first one
 * it cannot find.
 */
package com.dortavio.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.dortavio.camera.R;

public final class DialogNotificationReminderBinding implements ViewBinding {
    public final ImageView ivLogo;
    /**
     * Typed as View, so the line_center lookup needs no cast and any view class with that id is
     * accepted.
     */
    public final View lineCenter;
    /**
     * This field is never looked up by id. bind stores the root CardView here, so any change made
     * through tcCardView also changes getRoot's view.
     */
    public final CardView tcCardView;
    public final TextView tvCancel;
    public final TextView tvGotoOpenNotification;
    public final TextView tvMessage;
    public final TextView tvTime;
    public final TextView tvTitle;
    private final CardView rootView;

    private DialogNotificationReminderBinding(CardView rootView, ImageView ivLogo, View lineCenter, CardView tcCardView, TextView tvCancel, TextView tvGotoOpenNotification, TextView tvMessage, TextView tvTime, TextView tvTitle) {
        this.rootView = rootView;
        this.ivLogo = ivLogo;
        this.lineCenter = lineCenter;
        this.tcCardView = tcCardView;
        this.tvCancel = tvCancel;
        this.tvGotoOpenNotification = tvGotoOpenNotification;
        this.tvMessage = tvMessage;
        this.tvTime = tvTime;
        this.tvTitle = tvTitle;
    }

    @Override // androidx.viewbinding.ViewBinding
    public CardView getRoot() {
        return this.rootView;
    }

    public static DialogNotificationReminderBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * attachToRoot stays false during inflation. When z is true the view is added afterwards,
     * which requires a non-null viewGroup.
     */
    public static DialogNotificationReminderBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.dialog_notification_reminder, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    /**
     * i moves through iv_logo, line_center, tv_cancel, tv_goto_open_notification, tv_message,
     * tv_time and tv_title in that order, so the thrown message always names the earliest absent
     * id.
     */
    public static DialogNotificationReminderBinding bind(View view) {
        int i = R.id.iv_logo;
        ImageView imageView = (ImageView) view.findViewById(R.id.iv_logo);
        if (imageView != null) {
            i = R.id.line_center;
            View lineView = view.findViewById(R.id.line_center);
            if (lineView != null) {
                // The root is cast after the iv_logo and line_center checks but before the
                // TextView lookups. A root that is not a CardView therefore throws
                // ClassCastException only once those two ids have been found.
                CardView cardView = (CardView) view;
                i = R.id.tv_cancel;
                TextView textView = (TextView) view.findViewById(R.id.tv_cancel);
                if (textView != null) {
                    i = R.id.tv_goto_open_notification;
                    TextView textView2 = (TextView) view.findViewById(R.id.tv_goto_open_notification);
                    if (textView2 != null) {
                        i = R.id.tv_message;
                        TextView textView3 = (TextView) view.findViewById(R.id.tv_message);
                        if (textView3 != null) {
                            i = R.id.tv_time;
                            TextView textView4 = (TextView) view.findViewById(R.id.tv_time);
                            if (textView4 != null) {
                                i = R.id.tv_title;
                                TextView textView5 = (TextView) view.findViewById(R.id.tv_title);
                                if (textView5 != null) {
                                    return new DialogNotificationReminderBinding(cardView, imageView, lineView, cardView, textView, textView2, textView3, textView4, textView5);
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
