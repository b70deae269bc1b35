/*
 * Reads a text asset as UTF-8 into one string and parses JSON from it into a given class with
 * Gson.
 */
package com.dortavio.camera.activity.sensor;

import android.content.Context;
import android.content.res.AssetManager;

import com.google.gson.Gson;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

public class LocalJsonAnalyzeUtil {
    public LocalJsonAnalyzeUtil() {
    }

    public static String getJson(Context context, String fileName) {
        StringBuilder sb = new StringBuilder();
        AssetManager am = context.getAssets();

        try {

            // Lines are appended without their breaks, which JSON tolerates. On IOException the
            // trace is printed and the text read so far is returned, possibly empty.
            BufferedReader bf = new BufferedReader(new InputStreamReader(am.open(fileName), "utf-8"));

            String line;
            while ((line = bf.readLine()) != null) {
                sb.append(line);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }

        return sb.toString();
    }


    public static <T> T JsonToObject(String json, Class<T> clazz) {
        return (new Gson()).fromJson(json, clazz);
    }

    public static <T> T JsonToObject(Context context, String fileName, Class<T> clazz) {
        // A missing asset yields an empty string, which Gson parses to null.
        return (new Gson()).fromJson(getJson(context, fileName), clazz);
    }

}
