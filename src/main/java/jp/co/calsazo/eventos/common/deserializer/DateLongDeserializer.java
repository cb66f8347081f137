/*
 * Gson deserializer for a Long time. A string parsed by EVDate.fromJsonString gives getTime
 * unscaled, and a number is taken as is.
 */
package jp.co.calsazo.eventos.common.deserializer;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;

import jp.co.calsazo.eventos.common.module.EVDate;

public class DateLongDeserializer implements JsonDeserializer<Long> {

    @Override
    public Long deserialize(JsonElement json, Type type_of_t,
                            JsonDeserializationContext jsonDeserializationContext)
            throws JsonParseException {
        if (json.getAsJsonPrimitive().isString()) {
            EVDate date = EVDate.fromJsonString(json.getAsString());
            if (date != null) {
                return date.getTime();
            }
        }
        if (json.getAsJsonPrimitive().isNumber()) {
            return json.getAsLong();
        }

        // Unlike the int variant, any other input yields null rather than 0, so the field ends up
        // without a value and callers must handle that.
        return null;
    }

}
