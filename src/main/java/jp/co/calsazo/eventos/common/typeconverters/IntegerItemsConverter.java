/*
 * Turns a list of integers into a JSON array string such as [1,2,3] for a Room column and back,
 * giving an empty list for a null column.
 */
package jp.co.calsazo.eventos.common.typeconverters;

import androidx.room.TypeConverter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;

public class IntegerItemsConverter {
    @TypeConverter
    public static ArrayList<Integer> fromString(String value) {
        if (value == null) {
            return new ArrayList<>();
        }
        Type listType = new TypeToken<ArrayList<Integer>>(){}.getType();
        return new Gson().fromJson(value, listType);
    }

    @TypeConverter
    public static String fromArrayList(ArrayList<Integer> list) {
        return new Gson().toJson(list);
    }
}
