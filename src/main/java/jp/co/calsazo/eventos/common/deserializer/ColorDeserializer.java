/*
 * Gson deserializer that turns a JSON string into an Android color int. It adds a missing leading
 * # first. Non-string input, or text that Color.parseColor rejects, falls back to white.
 */
package jp.co.calsazo.eventos.common.deserializer;

import android.graphics.Color;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;

import jp.co.calsazo.eventos.common.debug.DebugLog;

public class ColorDeserializer implements JsonDeserializer<Integer> {

    @Override
    public Integer deserialize(JsonElement json, Type type_of_t,
                               JsonDeserializationContext jsonDeserializationContext)
            throws JsonParseException {
        try {
            if (json.getAsJsonPrimitive().isString()) {
                String colorStr = json.getAsString();
                // For example, "FF0000" becomes "#FF0000" and parses to opaque red.
                if (!colorStr.startsWith("#")) {
                    colorStr = "#" + colorStr;
                }
                return Color.parseColor(colorStr);
            }
        } catch (Exception e) {
            // Catches parse failures and the exception getAsJsonPrimitive throws for arrays or
            // objects. The log is gated off by DebugLog, so the failure is silent and ends in
            // white.
            DebugLog.d("ColorDeserializer", "ColorCrash");
        }
        //失敗したら白にする
        return Color.WHITE;
    }
}
