/*
 * Wraps a photo-taking helper in an abstract FragmentActivity so subclasses only implement
 * success, failure and cancel callbacks. The helper is built lazily by getTakePhoto, wrapped by a
 * permission invocation handler, and must exist before the capture, pick and compression methods,
 * which read the field directly; onCreate guarantees this. Activity lifecycle, result and
 * permission callbacks are forwarded to the helper or to PermissionManager. A pending InvokeParam
 * saved by invoke links a permission check to the later permission result. Results reach the
 * subclass through the private listener.
 */
package com.wang.takephoto.app;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;

import androidx.fragment.app.FragmentActivity;

import com.wang.takephoto.SelectPictureEnum;
import com.wang.takephoto.compress.CompressConfig;
import com.wang.takephoto.model.CropOptions;
import com.wang.takephoto.model.InvokeParam;
import com.wang.takephoto.model.LubanOptions;
import com.wang.takephoto.model.TContextWrap;
import com.wang.takephoto.model.TExceptionType;
import com.wang.takephoto.model.TResult;
import com.wang.takephoto.model.TakePhotoOptions;
import com.wang.takephoto.permission.InvokeListener;
import com.wang.takephoto.permission.PermissionManager;
import com.wang.takephoto.permission.TakePhotoInvocationHandler;

import java.io.File;

/**
 * TakePhotoFragmentActivity
 */
public abstract class TakePhotoFragmentActivity extends FragmentActivity implements InvokeListener {

    private static final String TAG = TakePhotoFragmentActivity.class.getName();
    private TakePhoto takePhoto;
    private InvokeParam invokeParam;
    /**
     * One listener instance is shared by the helper and the permission result handling, so both
     * report through the same three abstract callbacks.
     */
    private TakePhotoListener photoListener = new TakePhotoListener();

    /**
     * 拍照失败
     */
    protected abstract void takePhotoFail(String message);

    /**
     * 拍照成功
     */
    protected abstract void takePhotoSuccess(TResult result);

    /**
     * 拍照取消
     */
    protected abstract void takePhotoCancel();

    @Override
    protected void onCreate(Bundle savedInstanceState) {


        //需要create之前绑定
        getTakePhoto().onCreate(savedInstanceState);
        // The helper's onCreate runs before super.onCreate, as the existing comment requires, and
        // this call also creates the helper field used by configCompress below.
        super.onCreate(savedInstanceState);

        // Default compression: 100 * 1024 = 102400 bytes max, longest side 800 px, no progress
        // bar, raw file kept, built-in compressor.
        configCompress(true,100 * 1024,800,800,false,true,true);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {



        // The helper writes its own state first so it can be restored through its onCreate on
        // recreation.
        getTakePhoto().onSaveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onActivityResult(int requestCode, final int resultCode, Intent data) {

        // Forwarding lets the helper finish capture, crop or pick and then call the listener.
        getTakePhoto().onActivityResult(requestCode,resultCode,data);
        super.onActivityResult(requestCode, resultCode, data);

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,int[] grantResults) {

        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Raw grant arrays are turned into a TPermissionType, then handled with the InvokeParam
        // stored by invoke; that field is null if no check ever returned WAIT.
        PermissionManager.TPermissionType type = PermissionManager.onRequestPermissionsResult(requestCode,permissions,grantResults);
        PermissionManager.handlePermissionsResult(this,type, invokeParam, photoListener);

    }

    /**
     * 获取TakePhoto实例
     * @return TakePhoto实例
     */
    public TakePhoto getTakePhoto() {

        // Created once and reused; the handler is given this activity, which implements
        // InvokeListener for permission checks.
        if (takePhoto == null) {

            TakePhotoInvocationHandler handler = TakePhotoInvocationHandler.of(this);
            takePhoto = (TakePhoto) handler.bind(new TakePhotoImpl(this, photoListener)) ;
        }
        return takePhoto;
    }

    /**
     * Maps helper outcomes onto the subclass callbacks.
     */
    private class TakePhotoListener implements TakePhoto.TakeResultListener{

        @Override
        public void takeSuccess(TResult result) {

            //成功
            if (result!=null&&(result.getImage()!=null||result.getImages()!=null)){

                takePhotoSuccess(result);
            }else {
                //失败;
                takePhotoFail("Picture is not stored correctly");

            }
        }

        /**
         * A reported failure that still carries an image or image list is passed on as success;
         * only a result with neither becomes a failure message.
         */
        @Override
        public void takeFail(TResult result, TExceptionType type) {
            //有图片时仍按成功处理
            if (result!=null&&(result.getImage()!=null||result.getImages()!=null)){

                takePhotoSuccess(result);
            }else {
                //失败;
                takePhotoFail("Picture is not stored correctly");

            }


        }

        @Override
        public void takeCancel() {
            takePhotoCancel();
        }
    }

    @Override
    public PermissionManager.TPermissionType invoke(InvokeParam invokeParam) {

        // Checks the permissions needed by the intercepted method.
        PermissionManager.TPermissionType type = PermissionManager.checkPermission(TContextWrap.of(this), invokeParam.getMethod());

        if(PermissionManager.TPermissionType.WAIT.equals(type)){

            // Kept only while waiting for the user, so onRequestPermissionsResult can resume this
            // call.
            this.invokeParam = invokeParam;
        }

        return type;
    }



    /**
     * @param checked 是否启动压缩
     * @param size  最大大小
     * @param width 最大宽度
     * @param height 最大高度
     * @param showProgressBar 是否显示进度条
     * @param enableRawFile 是否保存源文件
     * @param withKnife  是否采用自带压缩工具，否则使用Luban
     *
     * 配置压缩
     */
    public void configCompress(boolean checked, int size, int width, int height, boolean showProgressBar, boolean enableRawFile, boolean withKnife) {

        // Unchecked disables compression entirely with a null config.
        if (!checked) {

            takePhoto.onEnableCompress(null, false);
            return;
        }

        CompressConfig config;

        if (withKnife) {

            // The built-in compressor takes one pixel limit, the larger of width and height; for
            // example, 800 by 600 gives 800.
            config = new CompressConfig.Builder()
                    .setMaxSize(size)
                    .setMaxPixel(width >= height ? width : height)
                    .enableReserveRaw(enableRawFile)
                    .create();
        } else {
            // Luban keeps separate width and height limits plus the size limit.
            LubanOptions option = new LubanOptions.Builder()
                    .setMaxHeight(height)
                    .setMaxWidth(width)
                    .setMaxSize(size)
                    .create();
            config = CompressConfig.ofLuban(option);
            config.enableReserveRaw(enableRawFile);
        }
        takePhoto.onEnableCompress(config, showProgressBar);
    }


    private void takePhoto(boolean hasMySelf, boolean isCrop, boolean isSetCutData, boolean hasOwnCrop, int aspectY, int aspectX) {

        // Each shot gets a new millisecond-stamped jpg under the app's external Pictures directory
        // in a temp folder.
        File file=new File(this.getExternalFilesDir(Environment.DIRECTORY_PICTURES),"/temp/"+System.currentTimeMillis() + ".jpg");
        // The temp folder is created on first use, otherwise the capture has nowhere to write.
        if (!file.getParentFile().exists()) file.getParentFile().mkdirs();
        Uri imageUri = Uri.fromFile(file);

        TakePhotoOptions.Builder builder = new TakePhotoOptions.Builder();

        if (hasMySelf) {
            builder.setCorrectImage(true);
        }
        takePhoto.setTakePhotoOptions(builder.create());

        if (isCrop) {
            // Crop options are passed in the order getCropOptions declares them.
            takePhoto.onPickFromCaptureWithCrop(imageUri, getCropOptions(isCrop, hasOwnCrop, isSetCutData, aspectY, aspectX));
        } else {
            takePhoto.onPickFromCapture(imageUri);
        }
    }

    private void selectPhotoFormAlbum(int multiple, boolean hasOwnGallery, boolean isCrop, boolean isSetCutData, boolean hasOwnCrop, int aspectY, int aspectX) {

        TakePhotoOptions.Builder builder = new TakePhotoOptions.Builder();

        if (hasOwnGallery) {
            builder.setWithOwnGallery(true);
        }

        // A positive count takes the multi-pick path and needs no output file; zero or negative
        // falls through to a single pick.
        if (multiple > 0) {
            if (isCrop) {
                takePhoto.onPickMultipleWithCrop(multiple, getCropOptions(isCrop, isSetCutData, hasOwnCrop, aspectY, aspectX));
            } else {
                takePhoto.onPickMultiple(multiple);
            }
            return;
        }

        File file=new File(this.getExternalFilesDir(Environment.DIRECTORY_PICTURES),"/temp/"+System.currentTimeMillis() + ".jpg");
        if (!file.getParentFile().exists()) file.getParentFile().mkdirs();
        Uri imageUri = Uri.fromFile(file);

        if (hasOwnGallery) {

            if (isCrop) {
                takePhoto.onPickFromGalleryWithCrop(imageUri, getCropOptions(isCrop, isSetCutData, hasOwnCrop, aspectY, aspectX));
            } else {
                takePhoto.onPickFromGallery();
            }
        } else {
            if (isCrop) {

                takePhoto.onPickFromDocumentsWithCrop(imageUri, getCropOptions(isCrop, isSetCutData, hasOwnCrop, aspectY, aspectX));

            } else {

                takePhoto.onPickFromDocuments();
            }
        }
    }


    /**
     * Returns null when not cropping. With cut data the two numbers are an aspect ratio, otherwise
     * an output size in pixels.
     */
    private CropOptions getCropOptions(boolean isCorp, boolean hasOwnCrop, boolean isSetCutData, int aspectY, int aspectX) {

        if (!isCorp) return null;

        CropOptions.Builder builder = new CropOptions.Builder();

        if (isSetCutData) {
            builder.setAspectX(aspectX).setAspectY(aspectY);
        } else {
            builder.setOutputX(aspectX).setOutputY(aspectY);
        }

        builder.setWithOwnCrop(hasOwnCrop);
        return builder.create();

    }

    public void takePhoto(boolean isCrop){
        // Fixed settings: image correction on, system crop, 800:800 aspect ratio; for example,
        // isCrop true gives getCropOptions(true, false, true, 800, 800).
        takePhoto(true, isCrop, true, false, 800, 800);

    }


    public void selectPhotoFormAlbum(SelectPictureEnum spe,boolean hasOwnCrop){

        // Every branch picks one image; custom uses the library's own gallery with crop, document
        // uses the documents picker without crop, and any other value uses the documents picker
        // with crop.
        if(spe==SelectPictureEnum.SELECT_FORM_CUSTOM) {

            selectPhotoFormAlbum(0, true, true, hasOwnCrop, true, 800, 800);

        }else if(spe==SelectPictureEnum.SELECT_FORM_DOCUMENT){

            selectPhotoFormAlbum(0, false, false, hasOwnCrop, true, 800, 800);
        }else {
            selectPhotoFormAlbum(0, false, true, hasOwnCrop, true, 800, 800);

        }
    }

}
