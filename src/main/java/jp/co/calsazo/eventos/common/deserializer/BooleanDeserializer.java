/*
 * Gson deserializer that returns a JSON boolean as itself and maps a number to true only when its
 * int value is 1; every other primitive, strings included, gives false.
 */
package jp.co.calsazo.eventos.common.deserializer;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;

public class BooleanDeserializer implements JsonDeserializer<Boolean> {

    @Override
    public Boolean deserialize(JsonElement json, Type type_of_t,
                               JsonDeserializationContext jsonDeserializationContext)
            throws JsonParseException {
        boolean isNumberOne = false;
        // For example, 1 gives true, while 0 or 2 give false. The string "1" is not a number
        // primitive, so it also gives false.
        if (json.getAsJsonPrimitive().isNumber() && json.getAsInt() == 1) {
            isNumberOne = true;
        }
        return json.getAsJsonPrimitive().isBoolean() ? json.getAsBoolean() : isNumberOne;
    }
}
