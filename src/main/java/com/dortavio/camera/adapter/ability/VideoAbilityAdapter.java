/*
 * Converts the JSON value stored for a video-ability entry into a SupportAbilityBean.VideoAbility,
 * and converts it back. A JSON object is parsed field by field. A boolean, number, string or null
 * is instead reduced to one integer, which is stored as the blc value of a fresh object. On
 * writing, the object goes through the default reflective Gson handling.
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
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class VideoAbilityAdapter
        extends TypeAdapter<SupportAbilityBean.VideoAbility> {

    /**
     * Log tag; read logs the token kind it meets under this name.
     */
    private String TAG = this.getClass().getSimpleName();

    /**
     * A fresh Gson has only its default adapters, so this adapter is not called again while the
     * object's fields are written.
     */
    public void write(JsonWriter out, SupportAbilityBean.VideoAbility value) throws IOException {
        if (value == null) {
            out.nullValue();
        } else {
            TypeAdapter adapter = new Gson().getAdapter(value.getClass());
            adapter.write(out, value);

        }

    }

    /**
     * The scalar cases map onto blc: true becomes 1, false and null become 0, a number is kept,
     * and a string goes through toInteger. A token not listed returns a fresh VideoAbility. An
     * IOException returns null.
     */
    public SupportAbilityBean.VideoAbility read(JsonReader in) {
        try {
            JsonToken peek = in.peek();
            LogUtil.i(TAG, "peek = "+peek);
            SupportAbilityBean.VideoAbility abilityBean = new SupportAbilityBean.VideoAbility();
            switch (peek) {
                case BOOLEAN:
                    abilityBean.setBlc(in.nextBoolean() ? 1 : 0);
                    break;
                case NULL:
                    // The null token must be consumed so the reader moves on to the next value.
                    in.nextNull();
                    abilityBean.setBlc(0);
                    break;
                case NUMBER:
                    abilityBean.setBlc(in.nextInt());
                    break;
                case STRING:
                    abilityBean.setBlc(toInteger(in.nextString()));
                    break;
                case BEGIN_OBJECT:
                    Gson gson = new Gson();
                    // A plain Gson reads the whole object, replacing the fresh instance built
                    // above.
                    abilityBean = gson.fromJson(in, SupportAbilityBean.VideoAbility.class);
                    break;
            }

            return abilityBean;
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Examples: "42" gives 42, "TRUE" gives 1, "abc" gives 0, and null or "" gives 0.
     */
    public static int toInteger(String value){
        if(value == null || value.length() == 0){
            return 0;
        }
        try {
            // The pattern accepts only ASCII digits, so a sign or a space falls to the word checks
            // below.
            Pattern pattern = Pattern.compile("[0-9]*");
            Matcher isNum = pattern.matcher(value);
            if (isNum.matches()) {
                return Integer.valueOf(value);
            } else {
                if(value.equalsIgnoreCase("true")){
                    return 1;
                }else if(value.equalsIgnoreCase("false")){
                    return 0;
                }

                if(value.equals("1")){
                    return 1;
                }else if(value.equals("0")){
                    return 0;
                }

                return 0;
            }
        } catch (Exception e) {
            e.printStackTrace();

            return 0;
        }
    }
}
