/*
 * Holds direct references to the views of the activity_ap_wifi_bind_step layout, rooted in a
 * RelativeLayout. Both inflate overloads build the tree from that layout and pass it to bind,
 * which looks up nine required children by ID in a fixed order. The private constructor runs only
 * once all nine are found, so no field of an instance is null. A missing child stops the chain and
 * raises a NullPointerException that names that child's resource.
 */
package com.dortavio.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dortavio.camera.R;

public final class ActivityApWifiBindStepBinding implements ViewBinding {
    /**
     * Cast from the view given to bind. A layout whose root is not a RelativeLayout fails there
     * with ClassCastException.
     */
    private final RelativeLayout rootView;

    public final TextView apHostspotName;

    public final Button btnNext;

    public final ImageView ivWifiTip;

    public final LinearLayout ll;

    public final RecyclerView recycler;

    public final TextView tvAddStep3;

    public final TextView wifiNameHint;

    public final LinearLayout wifiNameLl;

    public final EditText wifiUsers;

    private ActivityApWifiBindStepBinding(RelativeLayout rootView, TextView apHostspotName, Button btnNext, ImageView ivWifiTip, LinearLayout ll, RecyclerView recycler, TextView tvAddStep3, TextView wifiNameHint, LinearLayout wifiNameLl, EditText wifiUsers) {
        this.rootView = rootView;
        this.apHostspotName = apHostspotName;
        this.btnNext = btnNext;
        this.ivWifiTip = ivWifiTip;
        this.ll = ll;
        this.recycler = recycler;
        this.tvAddStep3 = tvAddStep3;
        this.wifiNameHint = wifiNameHint;
        this.wifiNameLl = wifiNameLl;
        this.wifiUsers = wifiUsers;
    }

    public RelativeLayout getRoot() {
        return this.rootView;
    }

    public static ActivityApWifiBindStepBinding inflate(LayoutInflater inflater) {
        // Inflates with no parent, giving a detached tree that the caller attaches through
        // getRoot().
        return inflate(inflater, (ViewGroup)null, false);
    }

    public static ActivityApWifiBindStepBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Always passes false so that inflate returns the layout root instead of parent. The
        // explicit addView then attaches it, which needs a non-null parent when attachToParent is
        // true.
        View view = inflater.inflate(R.layout.activity_ap_wifi_bind_step, parent, false);
        if (attachToParent)
            parent.addView(view);
        return bind(view);
    }

    public static ActivityApWifiBindStepBinding bind(View view) {
        // i is updated before each lookup, so on fall-through it holds the ID that returned null.
        // For example, if ll is found but recycler is not, the message names recycler.
        int i = R.id.ap_hostspot_name;
        TextView textView4 = (TextView)view.findViewById(R.id.ap_hostspot_name);
        if (textView4 != null) {
            i = R.id.btn_next;
            Button button = (Button)view.findViewById(R.id.btn_next);
            if (button != null) {
                i = R.id.iv_wifi_tip;
                ImageView imageView = (ImageView)view.findViewById(R.id.iv_wifi_tip);
                if (imageView != null) {
                    i = R.id.ll;
                    LinearLayout linearLayout2 = (LinearLayout)view.findViewById(R.id.ll);
                    if (linearLayout2 != null) {
                        i = R.id.recycler;
                        RecyclerView recyclerView = (RecyclerView)view.findViewById(R.id.recycler);
                        if (recyclerView != null) {
                            i = R.id.tv_add_step3;
                            TextView textView3 = (TextView)view.findViewById(R.id.tv_add_step3);
                            if (textView3 != null) {
                                i = R.id.wifi_name_hint;
                                TextView textView2 = (TextView)view.findViewById(R.id.wifi_name_hint);
                                if (textView2 != null) {
                                    i = R.id.wifi_name_ll;
                                    LinearLayout linearLayout1 = (LinearLayout)view.findViewById(R.id.wifi_name_ll);
                                    if (linearLayout1 != null) {
                                        i = R.id.wifi_users;
                                        EditText editText = (EditText)view.findViewById(R.id.wifi_users);
                                        // The digits in the local names don't follow field order.
                                        // As the constructor call shows, textView4 is
                                        // apHostspotName, textView3 is tvAddStep3, textView2 is
                                        // wifiNameHint, linearLayout2 is ll and linearLayout1 is
                                        // wifiNameLl.
                                        if (editText != null)
                                            return new ActivityApWifiBindStepBinding((RelativeLayout)view, textView4, button, imageView, linearLayout2, recyclerView, textView3, textView2, linearLayout1, editText);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null. getResourceName turns the int ID into its
        // package:type/name form for the message.
        String resourceName = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
