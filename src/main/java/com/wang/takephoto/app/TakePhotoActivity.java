package com.wang.takephoto.app;

/**
 * 带拍照 / 选图能力的 Activity: 与 TakePhotoFragmentActivity 相同 (FragmentActivity 也是 Activity),
 * 子类实现 takePhotoSuccess / takePhotoFail / takePhotoCancel
 */
public abstract class TakePhotoActivity extends TakePhotoFragmentActivity {
}
