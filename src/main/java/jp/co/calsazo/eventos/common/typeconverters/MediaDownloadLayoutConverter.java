/*
 * Lets Room keep the media download layouts of a booth item as a Gson JSON array in one text
 * column and read them back, returning an empty list when the column is null.
 */
package jp.co.calsazo.eventos.common.typeconverters;

import androidx.room.TypeConverter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;

import jp.co.calsazo.eventos.db.event.entity.BoothItemEntity;

public class MediaDownloadLayoutConverter {

    @TypeConverter
    public static ArrayList<BoothItemEntity.MediaDownloadLayout> fromString(String value) {
        if (value == null) {
            return new ArrayList<>();
        }
        // The TypeToken keeps the element type so Gson builds MediaDownloadLayout objects.
        Type listType = new TypeToken<ArrayList<BoothItemEntity.MediaDownloadLayout>>(){}.getType();
        return new Gson().fromJson(value, listType);
    }

    @TypeConverter
    public static String fromArrayList(ArrayList<BoothItemEntity.MediaDownloadLayout> list) {
        return new Gson().toJson(list);
    }
}
