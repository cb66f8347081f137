/*
 * Converts a list of authentication method strings to a JSON array string for a Room column and
 * parses it back into a list of strings.
 */
package jp.co.calsazo.eventos.common.typeconverters;

import androidx.room.TypeConverter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class LoginAuthMethodConverter {
    @TypeConverter
    public String fromAuthMethodsList(List<String> authMethods) {
        Gson gson = new Gson();
        String json = gson.toJson(authMethods);
        return json;
    }

    @TypeConverter
    public List<String> toAuthMethodsList(String jsonString) {
        // The type token names ArrayList, so the List returned is an ArrayList.
        Type listType = new TypeToken<ArrayList<String>>() {
        }.getType();
        return new Gson().fromJson(jsonString, listType);
    }
}
