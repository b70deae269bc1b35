/*
 * Wraps Glide loading in one shared instance. Every method first checks that the context and view
 * exist and, for an Activity, that it is not finishing or destroyed, because Glide rejects loads
 * for a destroyed Activity. Each public method then builds a request through with() and sets its
 * own placeholder, size override, crop, transform and cache options before into(). The model is
 * passed to Glide unchanged, so its type decides how Glide fetches it.
 */
package com.dortavio.camera.utils;

import android.app.Activity;
import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

import android.graphics.drawable.Drawable;

/**
 * 图片加载 (Glide): model 可以是网络地址、本地路径、Uri、File 或资源 id
 */
public class GlideUtil {

    /** 圆角 (px) */
    private static final int ROUND_RADIUS = 12;

    /**
     * Holder class: INSTANCE is created on the first getInstance call. Class initialization runs
     * once, so every thread gets the same instance without locking.
     */
    private static class Factory {
        private static final GlideUtil INSTANCE = new GlideUtil();
    }

    public static GlideUtil getInstance() {
        return Factory.INSTANCE;
    }

    /**
     * Private, so getInstance is the only way to obtain an instance.
     */
    private GlideUtil() {
    }

    /** 页面已销毁时不加载 */
    private static boolean canLoad(Context context, ImageView imageView) {
        if (context == null || imageView == null) return false;
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            return !activity.isFinishing() && !activity.isDestroyed();
        }
        // Non-Activity contexts, such as the application context, always pass this check.
        return true;
    }

    private RequestBuilder<Drawable> with(Context context, Object model) {
        // Glide.with(context) ties the request to that context's lifecycle, so an Activity's loads
        // stop when it is destroyed.
        return Glide.with(context).load(model);
    }

    public void load(Context context, ImageView imageView, Object model) {
        if (!canLoad(context, imageView)) return;
        with(context, model).into(imageView);
    }

    public void load(Context context, ImageView imageView, Object model, int placeholder) {
        if (!canLoad(context, imageView)) return;
        // The same drawable is shown while loading and on failure. With no fallback set, a null
        // model also ends in the error drawable.
        with(context, model).placeholder(placeholder).error(placeholder).into(imageView);
    }

    public void load(Context context, ImageView imageView, int width, int height, Object model) {
        if (!canLoad(context, imageView)) return;
        // override sets the decode size in pixels, and centerCrop fills that box, cutting off
        // edges when the aspect ratios differ.
        with(context, model).override(width, height).centerCrop().into(imageView);
    }

    public void load(Context context, ImageView imageView, Object model, int placeholder, int width, int height) {
        if (!canLoad(context, imageView)) return;
        with(context, model).placeholder(placeholder).error(placeholder).override(width, height).centerCrop().into(imageView);
    }

    /** 缓存原图 (人脸等列表) */
    public void loadCacheImage(Context context, ImageView imageView, Object model, int placeholder, int width, int height) {
        if (!canLoad(context, imageView)) return;
        // DiskCacheStrategy.ALL caches both the source and the transformed result, so other sizes
        // of the same image can be decoded from disk without fetching it again.
        with(context, model).diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(placeholder).error(placeholder)
                .override(width, height).centerCrop().into(imageView);
    }

    /** 本地文件, 不走缓存 (同一路径的文件会被覆盖) */
    public void loadLocal(Context context, ImageView imageView, int width, int height, Object model) {
        if (!canLoad(context, imageView)) return;
        // Skips both the disk and memory caches, so a file rewritten at the same path shows its
        // new content instead of a cached copy.
        with(context, model).diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true)
                .override(width, height).centerCrop().into(imageView);
    }

    /** 设备封面 (裁剪填满) */
    public void loadDevC(Context context, ImageView imageView, Object model) {
        if (!canLoad(context, imageView)) return;
        // Skips the caches, as loadLocal does, so an updated cover at the same model shows
        // immediately.
        with(context, model).diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true).centerCrop().into(imageView);
    }

    /** 设备封面 (不裁剪) */
    public void loadNewDevNOCrop(Context context, ImageView imageView, Object model) {
        if (!canLoad(context, imageView)) return;
        // With no transform set, Glide chooses one from the ImageView's scaleType.
        with(context, model).diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true).into(imageView);
    }

    /** 头像 (圆形) */
    public void loadHeadView(Context context, ImageView imageView, Object model) {
        if (!canLoad(context, imageView)) return;
        // bitmapTransform applies only the circle crop, which centers and crops the image to a
        // square before masking it.
        with(context, model).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(imageView);
    }

    /** 圆角 */
    public void loadRound(Context context, ImageView imageView, Object model) {
        if (!canLoad(context, imageView)) return;
        // CenterCrop runs before RoundedCorners; otherwise the view's own scaling could crop the
        // rounded corners away.
        with(context, model).transform(new CenterCrop(), new RoundedCorners(ROUND_RADIUS)).into(imageView);
    }

    /** 圆角, 带占位图 */
    public void loadRou(Context context, ImageView imageView, Object model, int placeholder) {
        if (!canLoad(context, imageView)) return;
        // Same transforms as loadRound; the placeholder also serves as the error image.
        with(context, model).placeholder(placeholder).error(placeholder)
                .transform(new CenterCrop(), new RoundedCorners(ROUND_RADIUS)).into(imageView);
    }

    /** 添加设备的产品图 */
    public void loadAdd(Context context, ImageView imageView, Object model) {
        if (!canLoad(context, imageView)) return;
        // fitCenter scales the whole image to fit inside the view without cropping.
        with(context, model).fitCenter().into(imageView);
    }

    /** 大图 */
    public void loadPhoto(Context context, ImageView imageView, Object model) {
        if (!canLoad(context, imageView)) return;
        with(context, model).fitCenter().into(imageView);
    }

    /** 广告轮播图 */
    public void loadBanner(Context context, ImageView imageView, Object model) {
        if (!canLoad(context, imageView)) return;
        // Caches on disk, so banners shown again do not need to be fetched again.
        with(context, model).diskCacheStrategy(DiskCacheStrategy.ALL).centerCrop().into(imageView);
    }
}
