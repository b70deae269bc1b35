/*
 * Binds the views of one camera list row layout to typed fields, so callers can reach them without
 * repeating lookups. Either inflate overload parses the layout and passes its root to bind. bind
 * finds each required child by id and stops at the first one that is absent; otherwise it builds a
 * holder of all of them. A missing child aborts the bind with an exception naming that id, so no
 * holder is ever returned with a null field. getRoot returns the row's top RelativeLayout for
 * placing into a list or parent.
 */
package com.dortavio.camera.databinding;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.prilalix.decrypt.EncryptedImageView;
import com.prilalix.views.home.HomeBatteryView;
import com.prilalix.views.home.HomeSignalView;
import com.dortavio.camera.R;
import com.dortavio.camera.widget.rc.RCRelativeLayout;

/**
 * Holds one reference per bound view. All fields are final and set once in the private
 * constructor, and bind is the only caller of that constructor.
 */
@SuppressWarnings("unused")
public final class AdapterCameraListFrgBinding implements ViewBinding {
    /**
     * The row's top view. bind casts the supplied root to RelativeLayout, so a layout whose root
     * has another type fails with a ClassCastException.
     */
    @NonNull
    private final RelativeLayout rootView;
    @NonNull
    public final EncryptedImageView eivDevImage;
    @NonNull
    public final HomeBatteryView homeBatteryView;
    @NonNull
    public final HomeSignalView homeSignalView;
    @NonNull
    public final ImageView ivOnlineStateIcon;
    @NonNull
    public final ImageView ivSetting;
    @NonNull
    public final LinearLayout llSingnalLay;
    @NonNull
    public final RCRelativeLayout rcrLay;
    /**
     * This view is not looked up by id. bind stores the row's root itself here, so this field and
     * getRoot refer to the same view object.
     */
    @NonNull
    public final RelativeLayout rlGotoliveLay;
    @NonNull
    public final RelativeLayout rlOfflineBg;
    @NonNull
    public final TextView tvCamName;

    /**
     * Private, so an instance exists only after every lookup in bind has succeeded.
     */
    private AdapterCameraListFrgBinding(@NonNull RelativeLayout rootView,
                                        @NonNull EncryptedImageView eivDevImage,
                                        @NonNull HomeBatteryView homeBatteryView,
                                        @NonNull HomeSignalView homeSignalView,
                                        @NonNull ImageView ivOnlineStateIcon,
                                        @NonNull ImageView ivSetting,
                                        @NonNull LinearLayout llSingnalLay,
                                        @NonNull RCRelativeLayout rcrLay,
                                        @NonNull RelativeLayout rlGotoliveLay,
                                        @NonNull RelativeLayout rlOfflineBg,
                                        @NonNull TextView tvCamName) {
        this.rootView = rootView;
        this.eivDevImage = eivDevImage;
        this.homeBatteryView = homeBatteryView;
        this.homeSignalView = homeSignalView;
        this.ivOnlineStateIcon = ivOnlineStateIcon;
        this.ivSetting = ivSetting;
        this.llSingnalLay = llSingnalLay;
        this.rcrLay = rcrLay;
        this.rlGotoliveLay = rlGotoliveLay;
        this.rlOfflineBg = rlOfflineBg;
        this.tvCamName = tvCamName;
    }
    
    @Override
    @NonNull
    
    public RelativeLayout getRoot() {
        return rootView;
    }
    
    /**
     * Shorthand that inflates with no parent and without attaching, so the root gets no layout
     * parameters from a container.
     */
    @SuppressLint("NonConstantResourceId")
    @NonNull
    public static AdapterCameraListFrgBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }
    
    /**
     * Inflates the row layout and binds it. Passing attachToParent true requires a non-null
     * parent, because parent.addView is then called on it directly.
     */
    @SuppressLint("NonConstantResourceId")
    @NonNull
    public static AdapterCameraListFrgBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against the parent with attach set to false lets the inflater derive layout
        // parameters from parent, while the explicit step below does any adding.
        View root = inflater.inflate(R.layout.adapter_camera_list_frg, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
    
    /**
     * Looks up each required child under rootView in a fixed order and returns a holder only when
     * every lookup finds its view.
     */
    @SuppressLint("NonConstantResourceId")
    @NonNull
    public static AdapterCameraListFrgBinding bind(@NonNull View rootView) {
        
        // id is declared outside the labelled block so that it still holds the id of the failed
        // lookup after a break. For example, if eiv_dev_image is found but home_battery_view is
        // not, id equals R.id.home_battery_view when control reaches the error path.
        int id;
        missingId:
        {
            id = R.id.eiv_dev_image;
            EncryptedImageView eivDevImage = rootView.findViewById(id);
            if (eivDevImage == null) {
                break missingId;
            }
            
            id = R.id.home_battery_view;
            HomeBatteryView homeBatteryView = rootView.findViewById(id);
            if (homeBatteryView == null) {
                break missingId;
            }
            
            id = R.id.home_signal_view;
            HomeSignalView homeSignalView = rootView.findViewById(id);
            if (homeSignalView == null) {
                break missingId;
            }
            
            id = R.id.iv_online_state_icon;
            ImageView ivOnlineStateIcon = rootView.findViewById(id);
            if (ivOnlineStateIcon == null) {
                break missingId;
            }
            
            id = R.id.iv_setting;
            ImageView ivSetting = rootView.findViewById(id);
            if (ivSetting == null) {
                break missingId;
            }
            
            id = R.id.ll_singnal_lay;
            LinearLayout llSingnalLay = rootView.findViewById(id);
            if (llSingnalLay == null) {
                break missingId;
            }
            
            id = R.id.rcr_lay;
            RCRelativeLayout rcrLay = rootView.findViewById(id);
            if (rcrLay == null) {
                break missingId;
            }
            
            // The root is reused here instead of searched for, so no id is set and no null check
            // applies to this entry.
            RelativeLayout rlGotoliveLay = (RelativeLayout) rootView;
            
            id = R.id.rl_offline_bg;
            RelativeLayout rlOfflineBg = rootView.findViewById(id);
            if (rlOfflineBg == null) {
                break missingId;
            }
            
            id = R.id.tv_cam_name;
            TextView tvCamName = rootView.findViewById(id);
            if (tvCamName == null) {
                break missingId;
            }
            
            // Reached only when every lookup returned non-null. The root cast here fails if the
            // layout's top view is not a RelativeLayout.
            return new AdapterCameraListFrgBinding((RelativeLayout) rootView, eivDevImage, homeBatteryView,
                    homeSignalView, ivOnlineStateIcon, ivSetting, llSingnalLay, rcrLay, rlGotoliveLay, rlOfflineBg, tvCamName);
        }
        // Reached only through a break. Converts the numeric id to its resource name so the
        // exception message says which view the layout lacks.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
