/*
 * Reads JSON booleans leniently for Gson, and writes them back as plain booleans or as JSON null.
 */
package com.dortavio.camera.adapter;

import android.util.Log;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public class BoolTypeAdapter extends TypeAdapter<Boolean> {
    @Override
    public void write(JsonWriter out, Boolean value) throws IOException {
        if (value == null) {
            out.nullValue();
        } else {
            out.value(value);
        }

    }

    @Override
    public Boolean read(JsonReader in) throws IOException {
        JsonToken peek = in.peek();
        Log.i("IntTypeAdapter", "peek = " + peek);
        switch (peek) {
            case BOOLEAN:
                return in.nextBoolean();
            case NUMBER:
                // Any number above zero is true, so 1 gives true while 0 or -3 give false; nextInt
                // fails on a non-integer such as 1.5.
                return in.nextInt() > 0;
            case STRING:
                String text = in.nextString();
                // Only the text true, in any letter case, counts, so "1" or "yes" read as false.
                return "true".equalsIgnoreCase(text);
            case NULL:
                in.nextNull();
                // Null is consumed and becomes false, so reading never yields a null Boolean.
                return false;
        }
        return false;
    }
}
