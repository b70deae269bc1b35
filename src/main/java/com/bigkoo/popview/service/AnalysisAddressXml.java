package com.bigkoo.popview.service;

import android.content.Context;
import android.util.Log;
import android.util.Xml;

import com.dortavio.camera.R;

import org.xmlpull.v1.XmlPullParser;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 解析省市区数据 res/raw/province_data.xml：
 * &lt;province name&gt; 下有 &lt;city name&gt;，city 下有 &lt;district name&gt;。
 * 城市按省名、区县按城市名存放。
 */
public class AnalysisAddressXml {
    private static final String TAG = "AnalysisAddressXml";

    private ArrayList<String> mProvinceDatas = new ArrayList<>();
    private Map<String, ArrayList<String>> mCitisDatasMap = new HashMap<>();
    private Map<String, ArrayList<String>> mDistrictDatasMap = new HashMap<>();

    public AnalysisAddressXml(Context context) {
        try (InputStream input = context.getResources().openRawResource(R.raw.province_data)) {
            XmlPullParser parser = Xml.newPullParser();
            parser.setInput(input, "UTF-8");
            String province = null;
            String city = null;
            int event = parser.getEventType();
            while (event != XmlPullParser.END_DOCUMENT) {
                if (event == XmlPullParser.START_TAG) {
                    String name = parser.getAttributeValue(null, "name");
                    switch (parser.getName()) {
                        case "province":
                            province = name;
                            mProvinceDatas.add(province);
                            mCitisDatasMap.put(province, new ArrayList<String>());
                            break;
                        case "city":
                            city = name;
                            mCitisDatasMap.get(province).add(city);
                            mDistrictDatasMap.put(city, new ArrayList<String>());
                            break;
                        case "district":
                            mDistrictDatasMap.get(city).add(name);
                            break;
                    }
                }
                event = parser.next();
            }
        } catch (Exception e) {
            Log.e(TAG, "province data: " + e);
        }
    }

    public ArrayList<String> getmProvinceDatas() {
        return mProvinceDatas;
    }

    public Map<String, ArrayList<String>> getmCitisDatasMap() {
        return mCitisDatasMap;
    }

    public Map<String, ArrayList<String>> getmDistrictDatasMap() {
        return mDistrictDatasMap;
    }
}
