/*
 * Extends Glide's RequestBuilder so every chained option and load call returns GlideRequest rather
 * than the base builder type, letting callers keep chaining without casts. Each override only
 * calls the superclass method and casts its result; the cast relies on the superclass handing back
 * this builder or a copy of it, whose runtime class stays GlideRequest. getDownloadOnlyRequest and
 * clone carry the same type over to the File download request and to copies. @CheckResult marks
 * each returned builder as the one to keep using.
 */
package com.dortavio.camera;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import androidx.annotation.CheckResult;
import androidx.annotation.DrawableRes;
import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RawRes;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.TransitionOptions;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestListener;

import java.io.File;
import java.net.URL;

/**
 * Cloneable is declared so that Object.clone, reached through the clone override at the end,
 * copies this builder instead of throwing CloneNotSupportedException.
 */
public
class GlideRequest<TranscodeType> extends RequestBuilder<TranscodeType> implements Cloneable
 {

  /**
   * Copy constructor: takes the state of other but produces results of transcodeClass;
   * getDownloadOnlyRequest uses it to turn this builder into a File one.
   */
  GlideRequest(Class<TranscodeType> transcodeClass, RequestBuilder<?> other)
   {
    super(transcodeClass, other);
   }


  /**
   * Package-private, so only code in com.dortavio.camera can create a fresh builder from the Glide
   * instance, request manager, result class and context, all four marked non-null.
   */
  GlideRequest(@NonNull Glide glide, @NonNull RequestManager requestManager, @NonNull Class<TranscodeType> transcodeClass, @NonNull Context context)
   {
    super(glide, requestManager, transcodeClass, context);
   }
  

  /**
   * Builds the File-typed request from this builder's state, then applies the superclass's
   * DOWNLOAD_ONLY_OPTIONS; the return type narrows the superclass signature to GlideRequest<File>,
   * which Java allows for overrides.
   */
  @Override
  @NonNull
  @CheckResult
  protected GlideRequest<File> getDownloadOnlyRequest()
   {
    return new GlideRequest<>(File.class, this).apply(RequestBuilder.DOWNLOAD_ONLY_OPTIONS);
   }


  /**
   * Passes value through unchanged; every override from here on follows this call-super-then-cast
   * pattern, so a new option method is added the same way.
   */
  @Override
  @NonNull
  @CheckResult
  public GlideRequest<TranscodeType> sizeMultiplier(float value)
   {
    return (GlideRequest<TranscodeType>) super.sizeMultiplier(value);
   }
  

  @Override
  @NonNull
  @CheckResult
  public GlideRequest<TranscodeType> useUnlimitedSourceGeneratorsPool(boolean flag)
   {
    return (GlideRequest<TranscodeType>) super.useUnlimitedSourceGeneratorsPool(flag);
   }
  

  @Override
  @NonNull
  @CheckResult
  public GlideRequest<TranscodeType> useAnimationPool(boolean flag)
   {
    return (GlideRequest<TranscodeType>) super.useAnimationPool(flag);
   }
  

  @Override
  @NonNull
  @CheckResult
  public GlideRequest<TranscodeType> onlyRetrieveFromCache(boolean flag)
   {
    return (GlideRequest<TranscodeType>) super.onlyRetrieveFromCache(flag);
   }
  

  @Override
  @NonNull
  @CheckResult
  public GlideRequest<TranscodeType> diskCacheStrategy(@NonNull DiskCacheStrategy strategy)
   {
    return (GlideRequest<TranscodeType>) super.diskCacheStrategy(strategy);
   }
  

  @Override
  @NonNull
  @CheckResult
  public GlideRequest<TranscodeType> priority(@NonNull Priority priority)
   {
    return (GlideRequest<TranscodeType>) super.priority(priority);
   }
  

  /**
   * placeholder, fallback and error each come as a Drawable overload and a resource-id overload;
   * both forward the argument unchanged, so a null Drawable reaches the superclass as null.
   */
  @Override
  @NonNull
  @CheckResult
  public GlideRequest<TranscodeType> placeholder(@Nullable Drawable drawable)
   {
    return (GlideRequest<TranscodeType>) super.placeholder(drawable);
   }
  

  @Override
  @NonNull
  @CheckResult
  public GlideRequest<TranscodeType> placeholder(@DrawableRes int resourceId)
   {
    return (GlideRequest<TranscodeType>) super.placeholder(resourceId);
   }
  

  @Override
  @NonNull
  @CheckResult
  public GlideRequest<TranscodeType> fallback(@Nullable Drawable drawable)
   {
    return (GlideRequest<TranscodeType>) super.fallback(drawable);
   }
  

  @Override
  @NonNull
  @CheckResult
  public GlideRequest<TranscodeType> fallback(@DrawableRes int resourceId)
   {
    return (GlideRequest<TranscodeType>) super.fallback(resourceId);
   }
  

  @Override
  @NonNull
  @CheckResult
  public GlideRequest<TranscodeType> error(@Nullable Drawable drawable)
   {
    return (GlideRequest<TranscodeType>) super.error(drawable);
   }
  

  @Override
  @NonNull
  @CheckResult
  public GlideRequest<TranscodeType> error(@DrawableRes int resourceId)
   {
    return (GlideRequest<TranscodeType>) super.error(resourceId);
   }
  

  @Override
  @NonNull
  @CheckResult
  public GlideRequest<TranscodeType> theme(@Nullable Resources.Theme theme)
   {
    return (GlideRequest<TranscodeType>) super.theme(theme);
   }
  

  @Override
  @NonNull
  @CheckResult
  public GlideRequest<TranscodeType> skipMemoryCache(boolean skip)
   {
    return (GlideRequest<TranscodeType>) super.skipMemoryCache(skip);
   }
  

  /**
   * Width and height pass through unchanged; the one-argument override below forwards a single
   * size instead.
   */
  @Override
  @NonNull
  @CheckResult
  public GlideRequest<TranscodeType> override(int width, int height)
   {
    return (GlideRequest<TranscodeType>) super.override(width, height);
   }
  

  @Override
  @NonNull
  @CheckResult
  public GlideRequest<TranscodeType> override(int size)
   {
    return (GlideRequest<TranscodeType>) super.override(size);
   }
  

  @Override
  @NonNull
  @CheckResult
  public GlideRequest<TranscodeType> signature(@NonNull Key signature)
   {
    return (GlideRequest<TranscodeType>) super.signature(signature);
   }
  

  /**
   * Generic over the option's value type Y, so the compiler ties value to the option's type before
   * the call reaches the superclass.
   */
  @Override
  @NonNull
  @CheckResult
  public <Y> GlideRequest<TranscodeType> set(@NonNull Option<Y> option, @NonNull Y value)
   {
    return (GlideRequest<TranscodeType>) super.set(option, value);
   }
  

  @Override
  @NonNull
  @CheckResult
  public GlideRequest<TranscodeType> decode(@NonNull Class<?> clazz)
   {
    return (GlideRequest<TranscodeType>) super.decode(clazz);
   }
  

  @Override
  @NonNull
  @CheckResult
  public GlideRequest<TranscodeType> encodeFormat(@NonNull Bitmap.CompressFormat format)
   {
    return (GlideRequest<TranscodeType>) super.encodeFormat(format);
   }
  

  @Override
  @NonNull
  @CheckResult
  public GlideRequest<TranscodeType> encodeQuality(int value)
   {
    return (GlideRequest<TranscodeType>) super.encodeQuality(value);
   }
  

  @Override
  @NonNull
  @CheckResult
  public GlideRequest<TranscodeType> frame(long value)
   {
    return (GlideRequest<TranscodeType>) super.frame(value);
   }
  

  @Override
  @NonNull
  @CheckResult
  public GlideRequest<TranscodeType> format(@NonNull DecodeFormat format)
   {
    return (GlideRequest<TranscodeType>) super.format(format);
   }
  

  @Override
  @NonNull
  @CheckResult
  public GlideRequest<TranscodeType> disallowHardwareConfig()
   {
    return (GlideRequest<TranscodeType>) super.disallowHardwareConfig();
   }
  

  @Override
  @NonNull
  @CheckResult
  public GlideRequest<TranscodeType> downsample(@NonNull DownsampleStrategy strategy)
   {
    return (GlideRequest<TranscodeType>) super.downsample(strategy);
   }
  

  @Override
  @NonNull
  @CheckResult
  public GlideRequest<TranscodeType> timeout(@IntRange(from= 0, to= Integer.MAX_VALUE) int value)
   {
    return (GlideRequest<TranscodeType>) super.timeout(value);
   }
  

  /**
   * Each crop or fit has an optional variant; this override and the seven below forward to the
   * same-named superclass method without choosing between the two.
   */
  @Override
  @NonNull
  @CheckResult
  public GlideRequest<TranscodeType> optionalCenterCrop()
   {
    return (GlideRequest<TranscodeType>) super.optionalCenterCrop();
   }
  

  @Override
  @NonNull
  @CheckResult
  public GlideRequest<TranscodeType> centerCrop()
   {
    return (GlideRequest<TranscodeType>) super.centerCrop();
   }
  

  @Override
  @NonNull
  @CheckResult
  public GlideRequest<TranscodeType> optionalFitCenter()
   {
    return (GlideRequest<TranscodeType>) super.optionalFitCenter();
   }
  

  @Override
  @NonNull
  @CheckResult
  public GlideRequest<TranscodeType> fitCenter()
   {
    return (GlideRequest<TranscodeType>) super.fitCenter();
   }
  

  @Override
  @NonNull
  @CheckResult
  public GlideRequest<TranscodeType> optionalCenterInside()
   {
    return (GlideRequest<TranscodeType>) super.optionalCenterInside();
   }
  

  @Override
  @NonNull
  @CheckResult
  public GlideRequest<TranscodeType> centerInside()
   {
    return (GlideRequest<TranscodeType>) super.centerInside();
   }
  

  @Override
  @NonNull
  @CheckResult
  public GlideRequest<TranscodeType> optionalCircleCrop()
   {
    return (GlideRequest<TranscodeType>) super.optionalCircleCrop();
   }
  

  @Override
  @NonNull
  @CheckResult
  public GlideRequest<TranscodeType> circleCrop()
   {
    return (GlideRequest<TranscodeType>) super.circleCrop();
   }
  

  /**
   * Single Bitmap transformation; the varargs overload below forwards an array instead.
   */
  @Override
  @NonNull
  @CheckResult
  public GlideRequest<TranscodeType> transform(@NonNull Transformation<Bitmap> transformation)
   {
    return (GlideRequest<TranscodeType>) super.transform(transformation);
   }


  @Override
  @NonNull
  @CheckResult
  public GlideRequest<TranscodeType> transform(@NonNull Transformation<Bitmap>... transformations)
   {
    return (GlideRequest<TranscodeType>) super.transform(transformations);
   }
  

  @Override
  @NonNull
  @CheckResult
  @SuppressWarnings({"unchecked", "varargs"})
  @Deprecated
  public GlideRequest<TranscodeType> transforms(@NonNull Transformation<Bitmap>... transformations)
   {
    return (GlideRequest<TranscodeType>) super.transforms(transformations);
   }
  

  @Override
  @NonNull
  @CheckResult
  public GlideRequest<TranscodeType> optionalTransform(@NonNull Transformation<Bitmap> transformation)
   {
    return (GlideRequest<TranscodeType>) super.optionalTransform(transformation);
   }
  

  /**
   * Y links wrappedClazz and transformation at compile time, so a transformation for one resource
   * type cannot be paired with another class.
   */
  @Override
  @NonNull
  @CheckResult
  public <Y> GlideRequest<TranscodeType> optionalTransform(@NonNull Class<Y> wrappedClazz, @NonNull Transformation<Y> transformation)
   {
    return (GlideRequest<TranscodeType>) super.optionalTransform(wrappedClazz, transformation);
   }
  

  @Override
  @NonNull
  @CheckResult
  public <Y> GlideRequest<TranscodeType> transform(@NonNull Class<Y> wrappedClazz, @NonNull Transformation<Y> transformation)
   {
    return (GlideRequest<TranscodeType>) super.transform(wrappedClazz, transformation);
   }
  

  @Override
  @NonNull
  @CheckResult
  public GlideRequest<TranscodeType> dontTransform()
   {
    return (GlideRequest<TranscodeType>) super.dontTransform();
   }
  

  @Override
  @NonNull
  @CheckResult
  public GlideRequest<TranscodeType> dontAnimate()
   {
    return (GlideRequest<TranscodeType>) super.dontAnimate();
   }
  

  /**
   * Keeps the GlideRequest type after merging options, which is why getDownloadOnlyRequest can
   * return the result of apply as GlideRequest<File>.
   */
  @Override
  @NonNull
  @CheckResult
  public GlideRequest<TranscodeType> apply(@NonNull BaseRequestOptions<?> options)
   {
    return (GlideRequest<TranscodeType>) super.apply(options);
   }
  

  /**
   * The options' second type is bounded by ? super TranscodeType, so transitions written for a
   * supertype of the result type are accepted.
   */
  @Override
  @NonNull
  @CheckResult
  public GlideRequest<TranscodeType> transition(@NonNull TransitionOptions<?, ? super TranscodeType> options)
   {
    return (GlideRequest<TranscodeType>) super.transition(options);
   }
  

  /**
   * listener and addListener both take a nullable listener typed to TranscodeType and forward it
   * unchanged.
   */
  @Override
  @NonNull
  @CheckResult
  public GlideRequest<TranscodeType> listener(@Nullable RequestListener<TranscodeType> listener)
   {
    return (GlideRequest<TranscodeType>) super.listener(listener);
   }
  

  @Override
  @NonNull
  @CheckResult
  public GlideRequest<TranscodeType> addListener(@Nullable RequestListener<TranscodeType> listener)
   {
    return (GlideRequest<TranscodeType>) super.addListener(listener);
   }
  

  /**
   * The error builder must produce the same TranscodeType as this request, so its result fits
   * wherever this request's result would go.
   */
  @Override
  @NonNull
  @CheckResult
  public GlideRequest<TranscodeType> error(@Nullable RequestBuilder<TranscodeType> errorBuilder)
   {
    return (GlideRequest<TranscodeType>) super.error(errorBuilder);
   }
  

  /**
   * Same rule for a single thumbnail request: its builder must produce TranscodeType.
   */
  @Override
  @NonNull
  @CheckResult
  public GlideRequest<TranscodeType> thumbnail(@Nullable RequestBuilder<TranscodeType> thumbnailRequest)
   {
    return (GlideRequest<TranscodeType>) super.thumbnail(thumbnailRequest);
   }


  @Override
  @NonNull
  @SafeVarargs
  @CheckResult
  public final GlideRequest<TranscodeType> thumbnail(@Nullable RequestBuilder<TranscodeType>... thumbnailRequests)
   {
    return (GlideRequest<TranscodeType>) super.thumbnail(thumbnailRequests);
   }
  

  /**
   * The float form passes the size multiplier through; the builder overloads above take explicit
   * thumbnail requests instead.
   */
  @Override
  @NonNull
  @CheckResult
  public GlideRequest<TranscodeType> thumbnail(float sizeMultiplier)
   {
    return (GlideRequest<TranscodeType>) super.thumbnail(sizeMultiplier);
   }
  

  /**
   * Most general load taking any model object; the typed overloads below each override their own
   * superclass overload so that every argument type still returns GlideRequest.
   */
  @Override
  @NonNull
  @CheckResult
  public GlideRequest<TranscodeType> load(@Nullable Object model)
   {
    return (GlideRequest<TranscodeType>) super.load(model);
   }
  

  @Override
  @NonNull
  @CheckResult
  public GlideRequest<TranscodeType> load(@Nullable Bitmap bitmap)
   {
    return (GlideRequest<TranscodeType>) super.load(bitmap);
   }
  

  @Override
  @NonNull
  @CheckResult
  public GlideRequest<TranscodeType> load(@Nullable Drawable drawable)
   {
    return (GlideRequest<TranscodeType>) super.load(drawable);
   }
  

  @Override
  @NonNull
  @CheckResult
  public GlideRequest<TranscodeType> load(@Nullable String string)
   {
    return (GlideRequest<TranscodeType>) super.load(string);
   }
  

  @Override
  @NonNull
  @CheckResult
  public GlideRequest<TranscodeType> load(@Nullable Uri uri)
   {
    return (GlideRequest<TranscodeType>) super.load(uri);
   }
  

  @Override
  @NonNull
  @CheckResult
  public GlideRequest<TranscodeType> load(@Nullable File file)
   {
    return (GlideRequest<TranscodeType>) super.load(file);
   }
  

  @Override
  @NonNull
  @CheckResult
  public GlideRequest<TranscodeType> load(@Nullable @DrawableRes @RawRes Integer resourceId)
   {
    return (GlideRequest<TranscodeType>) super.load(resourceId);
   }
  

  /**
   * Deprecated URL overload, still overridden so a chain through it returns GlideRequest.
   */
  @Override
  @NonNull
  @CheckResult
  @Deprecated
  public GlideRequest<TranscodeType> load(@Nullable URL url)
   {
    return (GlideRequest<TranscodeType>) super.load(url);
   }
  

  @Override
  @NonNull
  @CheckResult
  public GlideRequest<TranscodeType> load(@Nullable byte[] model)
   {
    return (GlideRequest<TranscodeType>) super.load(model);
   }
  

  /**
   * Object.clone copies this builder without running a constructor and keeps the GlideRequest
   * runtime class, which the cast relies on.
   */
  @Override
  @NonNull
  @CheckResult
  public GlideRequest<TranscodeType> clone()
   {
    return (GlideRequest<TranscodeType>) super.clone();
   }
 }
