/*
 * Stores a live map spot's pin setting object as Gson JSON in one Room column and rebuilds it on
 * read; the methods are instance methods, so Room creates a converter object to call them.
 */
package jp.co.calsazo.eventos.common.typeconverters;

import androidx.room.TypeConverter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

import jp.co.calsazo.eventos.db.event.entity.LiveMapSpotEntity;

public class LiveMapPinSettingConverter {
    @TypeConverter
    public String from(LiveMapSpotEntity.LiveMapPinSetting value) {
        Gson gson = new Gson();
        return gson.toJson(value);
    }

    @TypeConverter
    public LiveMapSpotEntity.LiveMapPinSetting to(String value) {
        java.lang.reflect.Type listType = new TypeToken<LiveMapSpotEntity.LiveMapPinSetting>() {
        }.getType();
        return new Gson().fromJson(value, listType);
    }
}
