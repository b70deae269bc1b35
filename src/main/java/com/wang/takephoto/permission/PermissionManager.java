/*
 * Decides which permissions a pick method needs, requests the missing ones, and once the system
 * answers either replays the held call or reports failure. The order is checkPermission, which
 * returns WAIT after asking, then onRequestPermissionsResult with the answer, then
 * handlePermissionsResult with that type and the InvokeParam held from the WAIT call.
 */
package com.wang.takephoto.permission;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.wang.takephoto.app.TakePhoto;
import com.wang.takephoto.model.InvokeParam;
import com.wang.takephoto.model.TContextWrap;
import com.wang.takephoto.model.TExceptionType;

import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

/**
 * 拍照要相机和存储权限, 选图要存储权限; 缺权限就申请, 结果回来后继续或报失败
 */
public class PermissionManager {

    /**
     * The code passed to requestPermissions; onRequestPermissionsResult ignores answers carrying
     * any other code.
     */
    public static final int REQUEST_CODE = 2000;

    public enum TPermissionType {
        GRANTED, DENIED, WAIT
    }

    public static TPermissionType checkPermission(TContextWrap contextWrap, Method method) {
        Activity activity = contextWrap.getActivity();
        List<String> needs = new ArrayList<>();
        // Chosen by method name: only onPickFromCapture methods need the camera.
        if (method.getName().startsWith("onPickFromCapture")) {
            needs.add(Manifest.permission.CAMERA);
        }
        // From API 33 on no storage permission is added, so a gallery pick there needs nothing and
        // returns GRANTED at once.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            needs.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
        List<String> missing = new ArrayList<>();
        for (String p : needs) {
            if (ContextCompat.checkSelfPermission(activity, p) != PackageManager.PERMISSION_GRANTED) {
                missing.add(p);
            }
        }
        if (missing.isEmpty()) {
            return TPermissionType.GRANTED;
        }
        ActivityCompat.requestPermissions(activity, missing.toArray(new String[0]), REQUEST_CODE);
        return TPermissionType.WAIT;
    }

    public static TPermissionType onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode != REQUEST_CODE) {
            // WAIT here marks an answer to some other request, which handlePermissionsResult then
            // ignores.
            return TPermissionType.WAIT;
        }
        for (int r : grantResults) {
            if (r != PackageManager.PERMISSION_GRANTED) {
                return TPermissionType.DENIED;
            }
        }
        // Every entry must be granted, and an empty array counts as DENIED.
        return grantResults.length > 0 ? TPermissionType.GRANTED : TPermissionType.DENIED;
    }

    public static void handlePermissionsResult(Activity activity, TPermissionType type, InvokeParam invokeParam,
                                               TakePhoto.TakeResultListener listener) {
        if (invokeParam == null) {
            return;
        }
        // The handler is taken back from the proxy and invokeDirect is used so the replayed call
        // does not go through the permission check again; any reflection or cast failure is
        // reported as a permission failure, and WAIT falls through both branches and does nothing.
        if (TPermissionType.GRANTED.equals(type)) {
            try {
                TakePhotoInvocationHandler handler = (TakePhotoInvocationHandler) Proxy.getInvocationHandler(invokeParam.getProxy());
                handler.invokeDirect(invokeParam.getMethod(), invokeParam.getArgs());
            } catch (Exception e) {
                e.printStackTrace();
                listener.takeFail(null, TExceptionType.TYPE_NO_PERMISSION);
            }
        } else if (TPermissionType.DENIED.equals(type)) {
            listener.takeFail(null, TExceptionType.TYPE_NO_PERMISSION);
        }
    }
}
