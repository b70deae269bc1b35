/*
 * Reads an Integer from whatever scalar a JSON field holds and writes it back as a plain number.
 * Booleans map to 1 or 0, numbers are read as ints, and strings go through toInteger. A null
 * becomes 0, so a null Integer written out as null reads back as 0.
 */
package com.dortavio.camera.adapter.ability;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.dortavio.camera.utils.LogUtil;

import java.io.IOException;
import java.util.regex.Pattern;

public class IntTypeAdapter extends TypeAdapter<Integer> {
    @Override
    public void write(JsonWriter out, Integer value) throws IOException {
        if (value == null) {
            out.nullValue();
        } else {
            out.value(value);
        }
    }

    @Override
    public Integer read(JsonReader in) throws IOException {
        JsonToken peek = in.peek();
        LogUtil.i("IntTypeAdapter", "peek = "+peek);
        switch (peek) {
            case BOOLEAN:
                return in.nextBoolean() ? 1 : 0;
            case NULL:
                in.nextNull();
                return 0;
            case NUMBER:
                // A fractional value such as 1.5 makes nextInt throw NumberFormatException, which
                // reaches the caller.
                return in.nextInt();
            case STRING:
                return toInteger(in.nextString());
        }
        return 0;
    }

    /**
     * Logs its input, then converts. Null or empty gives 0, digits only are parsed, "true" or
     * "false" in any case give 1 or 0, and anything else gives 0. For example "7" gives 7, "abc"
     * gives 0, and "3000000000" overflows and is caught to 0.
     */
    public static int toInteger(String name) {
        LogUtil.i("IntTypeAdapter", "toInteger name = "+name);
        if (name == null || name.length() == 0) {
            return 0;
        }
        try {
            //不是整型，判断是不是0，1，
            Pattern pattern = Pattern.compile("[0-9]*");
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
