/*
 * Converts the list of favorite-enabled content entries of a MypageEntity row to a Gson JSON array
 * for a Room text column and back to a list on read.
 */
package jp.co.calsazo.eventos.common.typeconverters;

import androidx.room.TypeConverter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

import jp.co.calsazo.eventos.db.base.entity.MypageEntity;

public class MypageFavoriteEnableContentConverter {

    @TypeConverter
    public String from(List<MypageEntity.FavoriteEnableContent> value) {
        Gson gson = new Gson();
        return gson.toJson(value);
    }

    @TypeConverter
    public List<MypageEntity.FavoriteEnableContent> to(String value) {
        // Only the List interface is named, so Gson chooses the concrete list class.
        java.lang.reflect.Type listType = new TypeToken<List<MypageEntity.FavoriteEnableContent>>() {
        }.getType();
        return new Gson().fromJson(value, listType);
    }
}
