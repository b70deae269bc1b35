package com.dortavio.camera;

import com.bumptech.glide.request.RequestOptions;

/**
 * The app's request options type, as Glide's annotation processor generates it: RequestOptions
 * under the app's own name (the app adds no option extensions), so GlideRequests can keep its
 * default options in this type.
 */
public final class GlideOptions extends RequestOptions implements Cloneable {
}
