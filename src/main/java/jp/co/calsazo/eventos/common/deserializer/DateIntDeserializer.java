/*
 * Gson deserializer for an Integer count of seconds. A string that EVDate.fromJsonString parses
 * gives getTime divided by 1000. A number is used as is, and anything else gives 0.
 */
package jp.co.calsazo.eventos.common.deserializer;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;

import jp.co.calsazo.eventos.common.module.EVDate;

public class DateIntDeserializer implements JsonDeserializer<Integer> {

    @Override
    public Integer deserialize(JsonElement json, Type type_of_t,
                               JsonDeserializationContext jsonDeserializationContext)
            throws JsonParseException {

        // An unparsable string makes fromJsonString return null; the number check is then false
        // for a string, so it ends at 0.
        if (json.getAsJsonPrimitive().isString()) {
            EVDate date = EVDate.fromJsonString(json.getAsString());
            if (date != null) {
                // Integer division drops the remainder, so 1500 becomes 1. The int cast truncates
                // results outside the int range.
                return (int) (date.getTime() / 1000);
            }
        }
        if (json.getAsJsonPrimitive().isNumber()) {
            return Integer.valueOf(json.getAsInt());
        }

        return 0;
    }

}
