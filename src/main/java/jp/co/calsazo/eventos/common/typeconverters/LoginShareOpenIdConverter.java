/*
 * Stores an int array as a JSON array string, such as [3,7] for {3, 7}, in a Room column and
 * parses it back into a new int array.
 */
package jp.co.calsazo.eventos.common.typeconverters;

import androidx.room.TypeConverter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

public class LoginShareOpenIdConverter {
    @TypeConverter
    public String from(int[] value) {
        Gson gson = new Gson();
        return gson.toJson(value);
    }

    @TypeConverter
    public int[] to(String value) {
        java.lang.reflect.Type listType = new TypeToken<int[]>() {
        }.getType();
        return new Gson().fromJson(value, listType);
    }
}
