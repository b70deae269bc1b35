/*
 * Each start method stores outPutUri and cropOptions and launches a system intent under one of
 * five request codes; onActivityResult routes the answer by that code. A single captured or picked
 * image passes through afterPick, which either delivers it or hands it to the system crop action
 * and finishes on the CROP result. Multiple picks are delivered at once. deliver compresses each
 * image when a CompressConfig is set, then calls takeSuccess.
 */
package com.wang.takephoto.app;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import com.wang.takephoto.compress.CompressConfig;
import com.wang.takephoto.compress.CompressImage;
import com.wang.takephoto.model.CropOptions;
import com.wang.takephoto.model.TExceptionType;
import com.wang.takephoto.model.TImage;
import com.wang.takephoto.model.TResult;
import com.wang.takephoto.model.TakePhotoOptions;

import java.util.ArrayList;

/**
 * TakePhoto 的实现: 用系统相机、相册、文件选择器和裁剪界面取图, 需要时压缩后交给监听器
 */
public class TakePhotoImpl implements TakePhoto {

    /**
     * The codes are consecutive, and onActivityResult claims every code from 1001 to 1005 by
     * range.
     */
    static final int PICK_FROM_CAPTURE = 1001;
    static final int PICK_FROM_GALLERY = 1002;
    static final int PICK_FROM_DOCUMENTS = 1003;
    static final int PICK_MULTIPLE = 1004;
    static final int CROP = 1005;

    private final Activity activity;
    private final TakeResultListener listener;
    /**
     * Where the camera or the crop writes. Capture and CROP results are read back from it, so it
     * must keep the same value until they arrive.
     */
    private Uri outPutUri;
    private CropOptions cropOptions;
    private CompressConfig compressConfig;
    private TakePhotoOptions takePhotoOptions;

    public TakePhotoImpl(Activity activity, TakeResultListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            // Restores what onSaveInstanceState wrote, so a capture or crop that outlives the
            // activity still finds its output and options.
            outPutUri = savedInstanceState.getParcelable("outPutUri");
            cropOptions = (CropOptions) savedInstanceState.getSerializable("cropOptions");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putParcelable("outPutUri", outPutUri);
        outState.putSerializable("cropOptions", cropOptions);
    }

    @Override
    public void setTakePhotoOptions(TakePhotoOptions options) {
        takePhotoOptions = options;
    }

    @Override
    public void onEnableCompress(CompressConfig config, boolean showCompressDialog) {
        // A non-null config makes deliver compress every later result; null turns compression off.
        compressConfig = config;
    }

    @Override
    public void onPickFromCapture(Uri outPutUri) {
        startCapture(outPutUri, null);
    }

    @Override
    public void onPickFromCaptureWithCrop(Uri outPutUri, CropOptions options) {
        startCapture(outPutUri, options);
    }

    /**
     * With EXTRA_OUTPUT the camera writes to uri, so the capture result is taken from the stored
     * outPutUri, not from the returned intent.
     */
    private void startCapture(Uri uri, CropOptions options) {
        outPutUri = uri;
        cropOptions = options;
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        activity.startActivityForResult(intent, PICK_FROM_CAPTURE);
    }

    @Override
    public void onPickMultiple(int limit) {
        cropOptions = null;
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*");
        // limit only switches multiple selection on when above 1; the number of images chosen is
        // not capped here.
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, limit > 1);
        activity.startActivityForResult(intent, PICK_MULTIPLE);
    }

    @Override
    public void onPickMultipleWithCrop(int limit, CropOptions options) {
        // 多选的图不逐张裁剪
        onPickMultiple(limit);
    }

    @Override
    public void onPickFromGallery() {
        pick(null, null, true);
    }

    @Override
    public void onPickFromGalleryWithCrop(Uri outPutUri, CropOptions options) {
        pick(outPutUri, options, true);
    }

    @Override
    public void onPickFromDocuments() {
        pick(null, null, false);
    }

    @Override
    public void onPickFromDocumentsWithCrop(Uri outPutUri, CropOptions options) {
        pick(outPutUri, options, false);
    }

    /**
     * Crops into uri only when both uri and options are given; otherwise afterPick delivers the
     * picked image as it is.
     */
    private void pick(Uri uri, CropOptions options, boolean gallery) {
        outPutUri = uri;
        cropOptions = options;
        Intent intent = gallery ? new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
                : new Intent(Intent.ACTION_GET_CONTENT).setType("image/*");
        activity.startActivityForResult(intent, gallery ? PICK_FROM_GALLERY : PICK_FROM_DOCUMENTS);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Codes outside the range are ignored without touching the listener.
        if (requestCode < PICK_FROM_CAPTURE || requestCode > CROP) {
            return;
        }
        // Any non-OK result, a cancelled crop included, ends in takeCancel.
        if (resultCode != Activity.RESULT_OK) {
            listener.takeCancel();
            return;
        }
        switch (requestCode) {
            case PICK_FROM_CAPTURE:
                afterPick(outPutUri);
                break;
            case PICK_FROM_GALLERY:
            case PICK_FROM_DOCUMENTS:
                if (data == null || data.getData() == null) {
                    listener.takeFail(null, TExceptionType.TYPE_NO_FIND);
                } else {
                    afterPick(data.getData());
                }
                break;
            case PICK_MULTIPLE:
                ArrayList<TImage> images = new ArrayList<>();
                // Multiple selection comes back as ClipData, while a single choice may come only
                // through getData, handled next. An OK answer with neither still succeeds with an
                // empty list.
                if (data != null && data.getClipData() != null) {
                    for (int i = 0; i < data.getClipData().getItemCount(); i++) {
                        images.add(TImage.of(pathOf(data.getClipData().getItemAt(i).getUri())));
                    }
                } else if (data != null && data.getData() != null) {
                    images.add(TImage.of(pathOf(data.getData())));
                }
                deliver(TResult.of(images));
                break;
            case CROP:
                // Reads the image back from outPutUri, where afterPick told the crop action to
                // write.
                deliver(TResult.of(TImage.of(pathOf(outPutUri))));
                break;
        }
    }

    /** 需要裁剪就交给系统裁剪界面, 否则直接给出结果 */
    private void afterPick(Uri source) {
        // For a capture with crop, source and output are both outPutUri, so the crop overwrites
        // the photo in place.
        if (cropOptions == null || outPutUri == null) {
            deliver(TResult.of(TImage.of(pathOf(source))));
            return;
        }
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(source, "image/*");
        intent.putExtra("crop", "true");
        // Ratio and size are each sent only when both of their values are positive, so 0 leaves
        // that choice to the crop screen.
        if (cropOptions.getAspectX() > 0 && cropOptions.getAspectY() > 0) {
            intent.putExtra("aspectX", cropOptions.getAspectX());
            intent.putExtra("aspectY", cropOptions.getAspectY());
        }
        if (cropOptions.getOutputX() > 0 && cropOptions.getOutputY() > 0) {
            intent.putExtra("outputX", cropOptions.getOutputX());
            intent.putExtra("outputY", cropOptions.getOutputY());
        }
        intent.putExtra(MediaStore.EXTRA_OUTPUT, outPutUri);
        activity.startActivityForResult(intent, CROP);
    }

    private void deliver(TResult result) {
        if (compressConfig != null) {
            for (TImage image : result.getImages()) {
                image.setCompressPath(CompressImage.compress(activity, image.getOriginalPath(), compressConfig));
            }
        }
        listener.takeSuccess(result);
    }

    /**
     * File Uris give their path and others the MediaStore DATA column. A failed or empty query
     * falls back to the Uri string, and null gives null.
     */
    private String pathOf(Uri uri) {
        if (uri == null) {
            return null;
        }
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        String[] proj = {MediaStore.Images.Media.DATA};
        try (Cursor cursor = activity.getContentResolver().query(uri, proj, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                return cursor.getString(0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return uri.toString();
    }
}
