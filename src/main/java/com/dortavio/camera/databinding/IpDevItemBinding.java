/*
 * Holds the ten TextView children of the ip_dev_item layout, whose root is a LinearLayout.
 * Inflation, with or without a parent, funnels into bind, which may also be given an existing
 * tree. bind searches for each ID in the order the fields are declared. It either returns a
 * binding holding all ten views or throws a NullPointerException naming the first ID not found.
 */
package com.dortavio.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dortavio.camera.R;

public final class IpDevItemBinding implements ViewBinding {
    /**
     * Kept private and typed as LinearLayout so getRoot returns the layout type without a cast.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView ipDevEtsdomain;

    @NonNull
    public final TextView ipDevEtsip;

    @NonNull
    public final TextView ipDevIdmdomain;

    @NonNull
    public final TextView ipDevIdmip;

    @NonNull
    public final TextView ipDevName;

    @NonNull
    public final TextView ipDevP2pType;

    @NonNull
    public final TextView ipDevSn;

    @NonNull
    public final TextView loccalPort;

    @NonNull
    public final TextView tsip;

    @NonNull
    public final TextView tsport;

    /**
     * Private: instances come only from bind, so every field is non-null once constructed.
     */
    private IpDevItemBinding(@NonNull LinearLayout rootView, @NonNull TextView ipDevEtsdomain,
            @NonNull TextView ipDevEtsip, @NonNull TextView ipDevIdmdomain,
            @NonNull TextView ipDevIdmip, @NonNull TextView ipDevName,
            @NonNull TextView ipDevP2pType, @NonNull TextView ipDevSn,
            @NonNull TextView loccalPort, @NonNull TextView tsip, @NonNull TextView tsport) {
        this.rootView = rootView;
        this.ipDevEtsdomain = ipDevEtsdomain;
        this.ipDevEtsip = ipDevEtsip;
        this.ipDevIdmdomain = ipDevIdmdomain;
        this.ipDevIdmip = ipDevIdmip;
        this.ipDevName = ipDevName;
        this.ipDevP2pType = ipDevP2pType;
        this.ipDevSn = ipDevSn;
        this.loccalPort = loccalPort;
        this.tsip = tsip;
        this.tsport = tsport;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static IpDevItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static IpDevItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, when given, shapes the root's layout parameters only. Attaching is done
        // below and requires a non-null parent if attachToParent is true.
        View root = inflater.inflate(R.layout.ip_dev_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static IpDevItemBinding bind(@NonNull View rootView) {
        int id;
        // Every lookup must succeed and none of these views is optional, so even one absent
        // TextView aborts the whole binding.
        missingId: {
            id = R.id.ip_dev_etsdomain;
            TextView ipDevEtsdomain = rootView.findViewById(id);
            if (ipDevEtsdomain == null) {
                break missingId;
            }

            id = R.id.ip_dev_etsip;
            TextView ipDevEtsip = rootView.findViewById(id);
            if (ipDevEtsip == null) {
                break missingId;
            }

            id = R.id.ip_dev_idmdomain;
            TextView ipDevIdmdomain = rootView.findViewById(id);
            if (ipDevIdmdomain == null) {
                break missingId;
            }

            id = R.id.ip_dev_idmip;
            TextView ipDevIdmip = rootView.findViewById(id);
            if (ipDevIdmip == null) {
                break missingId;
            }

            id = R.id.ip_dev_name;
            TextView ipDevName = rootView.findViewById(id);
            if (ipDevName == null) {
                break missingId;
            }

            id = R.id.ip_dev_p2p_type;
            TextView ipDevP2pType = rootView.findViewById(id);
            if (ipDevP2pType == null) {
                break missingId;
            }

            id = R.id.ip_dev_sn;
            TextView ipDevSn = rootView.findViewById(id);
            if (ipDevSn == null) {
                break missingId;
            }

            // Uses the camel-case ID loccalPort, spelled as here, unlike the snake-case IDs before
            // it such as ip_dev_sn.
            id = R.id.loccalPort;
            TextView loccalPort = rootView.findViewById(id);
            if (loccalPort == null) {
                break missingId;
            }

            id = R.id.tsip;
            TextView tsip = rootView.findViewById(id);
            if (tsip == null) {
                break missingId;
            }

            id = R.id.tsport;
            TextView tsport = rootView.findViewById(id);
            if (tsport == null) {
                break missingId;
            }

            // All ten views were found. The cast requires a LinearLayout root and throws
            // ClassCastException otherwise.
            return new IpDevItemBinding((LinearLayout) rootView, ipDevEtsdomain, ipDevEtsip,
                    ipDevIdmdomain, ipDevIdmip, ipDevName, ipDevP2pType, ipDevSn, loccalPort,
                    tsip, tsport);
        }
        // For example, with ip_dev_name absent, the first four lookups succeed, id is
        // R.id.ip_dev_name at the break, and its resource name ends the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
