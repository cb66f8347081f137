/*
 * Stores a list of booth item text entries as a Gson JSON array in one Room column and parses it
 * back, reading a null column as an empty, mutable ArrayList.
 */
package jp.co.calsazo.eventos.common.typeconverters;

import androidx.room.TypeConverter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;

import jp.co.calsazo.eventos.db.event.entity.BoothItemEntity;

public class BoothItemTextConverter {

    @TypeConverter
    public static ArrayList<BoothItemEntity.Text> fromString(String value) {
        if (value == null) {
            return new ArrayList<>();
        }
        // The anonymous TypeToken captures the full generic type for Gson.
        Type listType = new TypeToken<ArrayList<BoothItemEntity.Text>>(){}.getType();
        return new Gson().fromJson(value, listType);
    }

    @TypeConverter
    public static String fromArrayList(ArrayList<BoothItemEntity.Text> list) {
        return new Gson().toJson(list);
    }
}
