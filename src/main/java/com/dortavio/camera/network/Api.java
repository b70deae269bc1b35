/*
 * Default base URL that NetWorkManager's Retrofit builder is given.
 */
package com.dortavio.camera.network;

public class Api {
    public static String APP_DEFAULT_DOMAIN = "https://api.example";
}
