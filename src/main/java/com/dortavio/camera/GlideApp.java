/*
 * Thin static entry point to Glide that casts each request manager to GlideRequests. The cast
 * works only while Glide's request manager factory produces GlideRequests; otherwise it throws
 * ClassCastException. The private constructor keeps the class static-only.
 */
package com.dortavio.camera;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;

/**
 * The app's entry to Glide, as Glide's annotation processor generates it: Glide's request
 * managers here are GlideRequests (made by com.bumptech.glide.GeneratedRequestManagerFactory).
 */
public final class GlideApp {
    private GlideApp() {
    }

    /** The request manager for the context: tied to its activity when it is one. */
    @NonNull
    public static GlideRequests with(@NonNull Context context) {
        return (GlideRequests) Glide.with(context);
    }

    /** The request manager that follows the fragment's lifecycle. */
    @NonNull
    public static GlideRequests with(@NonNull Fragment fragment) {
        return (GlideRequests) Glide.with(fragment);
    }
}
