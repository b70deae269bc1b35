/*
 * Lets a SupportAbilityBean.FourgAbilityBean field come in as a JSON object or as one scalar, and
 * writes it back as an object. Objects are parsed by a default Gson. Strings (through toInteger),
 * numbers, booleans and null become an int set with setFourgEnable on a blank bean.
 */
package com.dortavio.camera.adapter.ability;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.dortavio.camera.bean.devices.SupportAbilityBean;
import com.dortavio.camera.utils.LogUtil;

import java.io.IOException;
import java.util.regex.Pattern;

public class FourgAbilityAdapter extends TypeAdapter<SupportAbilityBean.FourgAbilityBean> {
    /**
     * Log tag from the adapter's runtime class name.
     */
    private String TAG = getClass().getSimpleName();
    @Override
    public void write(JsonWriter out, SupportAbilityBean.FourgAbilityBean value) throws IOException {
        if (value == null) {
            out.nullValue();
        } else {
            // A fresh default Gson supplies the delegate, so the write does not loop back through
            // this adapter.
            TypeAdapter delegate = new Gson().getAdapter(value.getClass());
            delegate.write(out, value);
        }
    }

    @Override
    public SupportAbilityBean.FourgAbilityBean read(JsonReader in) {
        try {
            JsonToken jsonToken = in.peek();
            LogUtil.i(TAG, "peek = " + jsonToken);
            SupportAbilityBean.FourgAbilityBean bean = new SupportAbilityBean.FourgAbilityBean();
            switch (jsonToken) {
                case BEGIN_OBJECT:
                    // The new default Gson reads the object without any adapters registered on the
                    // calling Gson.
                    return new Gson().fromJson(in, SupportAbilityBean.FourgAbilityBean.class);
                case STRING:
                    bean.setFourgEnable(toInteger(in.nextString()));
                    return bean;
                case NUMBER:
                    // nextInt throws NumberFormatException for a value like 1.5, and that
                    // exception is not caught here.
                    bean.setFourgEnable(in.nextInt());
                    return bean;
                case BOOLEAN:
                    bean.setFourgEnable(in.nextBoolean() ? 1 : 0);
                    break;
                case NULL:
                    in.nextNull();
                    // A consumed null yields a bean with 0 rather than null.
                    bean.setFourgEnable(0);
                    return bean;
            }
            return bean;
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Only an IOException from the reader ends here, with a null result.
        return null;
    }

    /**
     * Turns a string into an int with 0 as the fallback. Null or empty gives 0, digits are parsed,
     * and "true" or "false" in any case give 1 or 0. So "3" gives 3, "TRUE" gives 1 and "on" gives
     * 0.
     */
    public static int toInteger(String name) {
        if (name == null || name.length() == 0) {
            return 0;
        }
        try {
            //不是整型，判断是不是0，1，
            Pattern pattern = Pattern.compile("[0-9]*");
            // Only ASCII digits match, so "-1" falls through to 0. A run past the int range
            // throws, and the catch returns 0.
            if (pattern.matcher(name).matches()) {
                return Integer.valueOf(name);
            }
            //不是1，true和fasle  0,1 字符串形式的，具体看后台返回的数据是什么
            if (name.equalsIgnoreCase("true")) {
                return 1;
            }
            if (name.equalsIgnoreCase("false")) {
                return 0;
            }
            if (name.equals("1")) {
                return 1;
            }
            if (name.equals("0")) {
                return 0;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

}
