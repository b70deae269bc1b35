/*
 * Sends a file to other apps through the system chooser. The file is exposed as a content URI from
 * the app's FileProvider authority, with temporary read permission. The public methods differ only
 * in the MIME type.
 */
package com.dortavio.camera.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.core.content.FileProvider;

import java.io.File;

/**
 * 调用系统分享
 */
public class ShareUtil {

    private static final String AUTHORITY = "com.dortavio.camera.fileprovider";

    public static void shareImage(Context context, File file, String title) {
        share(context, file, "image/*", title);
    }

    public static void shareVideo(Context context, File file, String title) {
        share(context, file, "video/*", title);
    }

    public static void shareFile(Context context, File file, String title) {
        share(context, file, "*/*", title);
    }

    private static void share(Context context, File file, String type, String title) {
        // A missing context or file, or a file not on disk, returns silently with nothing shown.
        if (context == null || file == null || !file.exists()) return;
        // The file must be in a path declared for AUTHORITY in the provider's configuration, or
        // getUriForFile throws IllegalArgumentException.
        Uri uri = FileProvider.getUriForFile(context, AUTHORITY, file);
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType(type);
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        Intent chooser = Intent.createChooser(intent, title);
        // Starting an activity from a non-Activity context such as the Application needs
        // FLAG_ACTIVITY_NEW_TASK, or startActivity throws.
        if (!(context instanceof android.app.Activity)) {
            chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(chooser);
    }
}
