/*
 * Finds resource ids by name in the app's own package and reads an asset file into one string.
 */
package com.dortavio.camera.utils;

import android.content.Context;
import android.content.res.AssetManager;
import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

public class AppResourc {

    public static int getResourcemipmap(Context mContext, String value) {
        // A null or empty name gives 0, which is the same value getIdentifier returns for a
        // missing resource, so callers test for 0 in both cases.
        if (TextUtils.isEmpty(value)) {
            return 0;
        }
        return mContext.getResources().getIdentifier(value, "mipmap", mContext.getPackageName());
    }

    public static int getResourcestring(Context mContext, String value) {
        if (TextUtils.isEmpty(value)) {
            return 0;
        }
        return mContext.getResources().getIdentifier(value, "string", mContext.getPackageName());
    }

    public static String getAssetsJson(Context context, String fileName){
        StringBuilder stringBuilder = new StringBuilder();
        try {
            AssetManager assetManager = context.getAssets();
            BufferedReader bf = new BufferedReader(new InputStreamReader(
                    assetManager.open(fileName)));
            String line;
            // readLine drops line breaks, so the lines are joined without separators.
            while ((line = bf.readLine()) != null) {
                stringBuilder.append(line);
            }
        } catch (IOException e) {
            // If opening or reading fails, the text read so far is returned, which may be empty.
            e.printStackTrace();
        }
        return stringBuilder.toString();
    }
}
