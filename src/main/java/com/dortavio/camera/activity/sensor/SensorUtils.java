/*
 * Holds localized tip string arrays in static fields, for air-quality grades and for numbered
 * temperature tips, loaded from resources. getAllSensorTip fills every field using the application
 * context. Until a loader runs, each field is null. The strings follow the language of the context
 * at load time, so the loaders must run again after a language switch.
 */
package com.dortavio.camera.activity.sensor;

import android.content.Context;

import com.dortavio.camera.BaseApplication;
import com.dortavio.camera.R;

public class SensorUtils {
    /**
     * Grade arrays are filled only by initSensorArray. The serious and severe fields share the
     * same inline note but load different resources.
     */
    public static String[] gradeSensorexcellent;//优
    public static String[] gradeSensorGood;//良
    public static String[] gradeSensorLight;//轻
    public static String[] gradeSensormoderate;//中
    public static String[] gradeSensorserious;//严重
    public static String[] gradeSensorsevere;//严重
    public static String[] qBad;//差
    public static String[] qGood;//好


    /**
     * Filled by getWenArray. wOne to wTen load wen_1 to wen_10, and wT1 to wT15 load wen_11 to
     * wen_25, so wT1 is the eleventh array, not the first.
     */
    public static String[] wT1;
    public static String[] wT10;
    public static String[] wT11;
    public static String[] wT12;
    public static String[] wT13;
    public static String[] wT14;
    public static String[] wT15;
    public static String[] wT2;
    public static String[] wT3;
    public static String[] wT4;
    public static String[] wT5;
    public static String[] wT6;
    public static String[] wT7;
    public static String[] wT8;
    public static String[] wT9;
    public static String[] wTen;
    public static String[] wSix;
    public static String[] wOne;
    public static String[] wTwo;
    public static String[] wThree;
    public static String[] wFour;
    public static String[] wFive;
    public static String[] wSeven;
    public static String[] wEight;
    public static String[] wNine;


    //加载空气质量与温度的提示
    public static void getAllSensorTip() {
        Context context = BaseApplication.getContext();
        // The two loaders write separate fields, so either order gives the same result.
        initSensorArray(context);
        getWenArray(context);
    }

    //温度的tip
    public static void getWenArray(Context context) {
        // Each assignment swaps in a new array reference. Code still holding an earlier array
        // keeps the old strings.
        wOne = context.getResources().getStringArray(R.array.wen_1__array);
        wTwo = context.getResources().getStringArray(R.array.wen_2__array);
        wThree = context.getResources().getStringArray(R.array.wen_3__array);
        wFour = context.getResources().getStringArray(R.array.wen_4__array);
        wFive = context.getResources().getStringArray(R.array.wen_5__array);
        wSix = context.getResources().getStringArray(R.array.wen_6__array);
        wSeven = context.getResources().getStringArray(R.array.wen_7__array);
        wEight = context.getResources().getStringArray(R.array.wen_8__array);
        wNine = context.getResources().getStringArray(R.array.wen_9__array);
        wTen = context.getResources().getStringArray(R.array.wen_10__array);
        wT1 = context.getResources().getStringArray(R.array.wen_11__array);
        wT2 = context.getResources().getStringArray(R.array.wen_12__array);
        wT3 = context.getResources().getStringArray(R.array.wen_13__array);
        wT4 = context.getResources().getStringArray(R.array.wen_14__array);
        wT5 = context.getResources().getStringArray(R.array.wen_15__array);
        wT6 = context.getResources().getStringArray(R.array.wen_16__array);
        wT7 = context.getResources().getStringArray(R.array.wen_17__array);
        wT8 = context.getResources().getStringArray(R.array.wen_18__array);
        wT9 = context.getResources().getStringArray(R.array.wen_19__array);
        wT10 = context.getResources().getStringArray(R.array.wen_20__array);
        wT11 = context.getResources().getStringArray(R.array.wen_21__array);
        wT12 = context.getResources().getStringArray(R.array.wen_22__array);
        wT13 = context.getResources().getStringArray(R.array.wen_23__array);
        wT14 = context.getResources().getStringArray(R.array.wen_24__array);
        wT15 = context.getResources().getStringArray(R.array.wen_25__array);

    }

    //需要语言切换后手动调用一次该方法
    public static void initSensorArray(Context context) {
        // Fields are replaced, not cleared, so a reload after a language switch installs the new
        // strings. gradeSensorsevere and gradeSensorserious load the sensorsevere and
        // sensorsserious arrays respectively.
        gradeSensorexcellent = context.getResources().getStringArray(R.array.sensorexcellent__array);
        gradeSensorGood = context.getResources().getStringArray(R.array.sensorgood__array);
        gradeSensorLight = context.getResources().getStringArray(R.array.sensorLight__array);
        gradeSensormoderate = context.getResources().getStringArray(R.array.sensormoderate__array);
        gradeSensorsevere = context.getResources().getStringArray(R.array.sensorsevere__array);
        gradeSensorserious = context.getResources().getStringArray(R.array.sensorsserious__array);
        qGood = context.getResources().getStringArray(R.array.sensorqgood__array);
        qBad = context.getResources().getStringArray(R.array.sensorqbad__array);
    }
}
