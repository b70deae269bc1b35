package com.dortavio.camera;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;

/**
 * The app's entry to Glide, as Glide's annotation processor generates it: Glide's request
 * managers here are GlideRequests (made by com.bumptech.glide.GeneratedRequestManagerFactory).
 */
public final class GlideApp {
    private GlideApp() {
    }

    /** The request manager for the context: tied to its activity or fragment when it is one. */
    @NonNull
    public static GlideRequests with(@NonNull Context context) {
        return (GlideRequests) Glide.with(context);
    }
}
