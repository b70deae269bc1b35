/*
 * Turns Android permission names into user-readable category labels from string resources, one
 * line per category, and opens this app's system settings page. Both convertPermissionsMsg
 * overloads lead to transformText. transformText maps each permission through permissionName and
 * joins the distinct labels with newlines.
 */
package com.dortavio.camera.widget;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import com.dortavio.camera.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 权限提示：把权限名转换成给用户看的文字，跳转到应用的权限设置页
 */
public class PermissionUtil {

    /**
     * 被拒绝的权限
     */
    public static List<String> refusedPers = new ArrayList<>();

    public static String convertPermissionsMsg(Context context, String... permissions) {
        // A null varargs array is treated as no permissions, giving an empty string.
        return transformText(context, permissions == null ? new ArrayList<>() : Arrays.asList(permissions));
    }

    public static String convertPermissionsMsg(Context context, List<String> permissions) {
        return transformText(context, permissions);
    }

    /**
     * 每类权限一行，重复的只写一次
     */
    public static String transformText(Context context, List<String> permissions) {
        List<String> names = new ArrayList<>();
        // A null list produces an empty string.
        if (permissions != null) {
            for (String permission : permissions) {
                // Duplicates are removed by resolved text, so permissions in one category
                // collapse. For example, CAMERA, READ_EXTERNAL_STORAGE and WRITE_EXTERNAL_STORAGE
                // give two lines, camera then storage, in first-seen order.
                String name = context.getString(permissionName(permission));
                if (!names.contains(name)) {
                    names.add(name);
                }
            }
        }
        StringBuilder sb = new StringBuilder();
        for (String name : names) {
            // The newline goes only between labels, so there is no trailing line break.
            if (sb.length() > 0) {
                sb.append("\n");
            }
            sb.append(name);
        }
        return sb.toString();
    }

    private static int permissionName(String permission) {
        if (permission == null) {
            // Null and any unlisted permission fall back to the generic label.
            return R.string.permission_name_other;
        }
        switch (permission) {
            case Manifest.permission.CAMERA:
                return R.string.permission_name_camera;
            case Manifest.permission.RECORD_AUDIO:
                return R.string.permission_name_microphone;
            case Manifest.permission.READ_EXTERNAL_STORAGE:
            case Manifest.permission.WRITE_EXTERNAL_STORAGE:
            case "android.permission.READ_MEDIA_IMAGES":
            case "android.permission.READ_MEDIA_VIDEO":
                return R.string.permission_name_storage;
            case Manifest.permission.ACCESS_FINE_LOCATION:
            case Manifest.permission.ACCESS_COARSE_LOCATION:
                return R.string.permission_name_location;
            case Manifest.permission.CALL_PHONE:
            case Manifest.permission.READ_PHONE_STATE:
                return R.string.permission_name_phone;
            default:
                return R.string.permission_name_other;
        }
    }

    /**
     * 跳转到本应用的系统设置页
     */
    public static void toPermissionSetting(Context context) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(Uri.fromParts("package", context.getPackageName(), null));
        // Needed because starting an Activity from a non-Activity Context, such as the application
        // context, requires a new task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
