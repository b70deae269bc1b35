package com.bumptech.glide;

import android.content.Context;

import androidx.annotation.NonNull;


import java.util.Collections;
import java.util.Set;

/**
 * What Glide's annotation processor generates for the app: Glide loads this class by name at start
 * and takes its request manager factory, so that every request manager is a GlideRequests.
 */
@SuppressWarnings("deprecation")
final class GeneratedAppGlideModuleImpl extends GeneratedAppGlideModule {

    public GeneratedAppGlideModuleImpl(Context context) {
    }

    @Override
    public boolean isManifestParsingEnabled() {
        return false;
    }

    @NonNull
    @Override
    public Set<Class<?>> getExcludedModuleClasses() {
        return Collections.emptySet();
    }

    @NonNull
    @Override
    GeneratedRequestManagerFactory getRequestManagerFactory() {
        return new GeneratedRequestManagerFactory();
    }
}
