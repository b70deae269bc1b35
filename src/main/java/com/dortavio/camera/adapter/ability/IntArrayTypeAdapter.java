/*
 * Reads any JSON value as integers while keeping array shape, and writes values back through a
 * default Gson. Arrays become Lists filled by calling read again for each element, so nested
 * arrays become nested Lists. Strings, numbers and booleans become Integers, while nulls and
 * objects become null entries. toInteger supplies the string rule.
 */
package com.dortavio.camera.adapter.ability;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.internal.bind.ObjectTypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.dortavio.camera.utils.LogUtil;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

public class IntArrayTypeAdapter extends TypeAdapter<Object> {
    /**
     * Log tag from the runtime class name.
     */
    private String TAG = getClass().getSimpleName();

    @Override
    public void write(JsonWriter out, Object value) throws IOException {
        if (value == null) {
            out.nullValue();
        } else {
            TypeAdapter delegate = new Gson().getAdapter(value.getClass());
            // Taken when the runtime class maps to Gson's ObjectTypeAdapter, as a plain Object
            // does, and writes {} for it.
            if (delegate instanceof ObjectTypeAdapter) {
                out.beginObject();
                out.endObject();
            } else {
                delegate.write(out, value);
            }
        }
    }

    @Override
    public Object read(JsonReader in) throws IOException {
        JsonToken jsonToken = in.peek();
        LogUtil.i(TAG, "peek = " + jsonToken);
        switch (jsonToken) {
            case BEGIN_ARRAY:
                List<Object> list = new ArrayList<>();
                in.beginArray();
                while (in.hasNext()) {
                    // Each element re-enters read, so [1,"2",true,null,{}] gives [1, 2, 1, null,
                    // null] and [[1],[2]] gives a List of two Lists.
                    list.add(read(in));
                }
                in.endArray();
                return list;
            case STRING:
                return toInteger(in.nextString());
            case NUMBER:
                return in.nextInt();
            case BOOLEAN:
                return in.nextBoolean() ? 1 : 0;
            case NULL:
                in.nextNull();
                // A null stays null here, so lists may hold null entries.
                return null;
            case BEGIN_OBJECT:
                // An object has no integer form; it is consumed and read as null.
                in.skipValue();
                return null;
        }
        return null;
    }

    /**
     * String to int, defaulting to 0. Null or empty gives 0, digits are parsed, and "true" or
     * "false" in any case give 1 or 0. For example "08" gives 8 and "-2" gives 0.
     */
    public static int toInteger(String name) {
        if (name == null || name.length() == 0) {
            return 0;
        }
        try {
            //不是整型，判断是不是0，1，
            Pattern pattern = Pattern.compile("[0-9]*");
            // ASCII digits only. An over-range run throws, and the catch returns 0.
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
