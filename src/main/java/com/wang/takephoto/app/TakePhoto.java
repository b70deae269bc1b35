/*
 * Callers pick a start method, optionally after setTakePhotoOptions and onEnableCompress. They
 * must forward the host's onCreate, onSaveInstanceState and onActivityResult so that a flow begun
 * in another activity can finish. Each flow ends in one TakeResultListener call: takeSuccess with
 * a TResult, takeFail with a TExceptionType, or takeCancel.
 */
package com.wang.takephoto.app;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.wang.takephoto.compress.CompressConfig;
import com.wang.takephoto.model.CropOptions;
import com.wang.takephoto.model.TExceptionType;
import com.wang.takephoto.model.TResult;
import com.wang.takephoto.model.TakePhotoOptions;

/**
 * 拍照 / 从相册或文件选图, 可裁剪、可压缩; 结果交给 TakeResultListener
 */
public interface TakePhoto {

    void onPickFromCapture(Uri outPutUri);

    void onPickFromCaptureWithCrop(Uri outPutUri, CropOptions options);

    void onPickMultiple(int limit);

    void onPickMultipleWithCrop(int limit, CropOptions options);

    void onPickFromGallery();

    void onPickFromGalleryWithCrop(Uri outPutUri, CropOptions options);

    void onPickFromDocuments();

    void onPickFromDocumentsWithCrop(Uri outPutUri, CropOptions options);

    void setTakePhotoOptions(TakePhotoOptions options);

    void onEnableCompress(CompressConfig config, boolean showCompressDialog);

    void onCreate(Bundle savedInstanceState);

    void onSaveInstanceState(Bundle outState);

    void onActivityResult(int requestCode, int resultCode, Intent data);

    interface TakeResultListener {
        void takeSuccess(TResult result);

        void takeFail(TResult result, TExceptionType type);

        void takeCancel();
    }
}
