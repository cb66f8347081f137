/*
 * Stores the list of URL entries for a streaming video row as a Gson JSON array in one Room text
 * column and rebuilds the list on read.
 */
package jp.co.calsazo.eventos.common.typeconverters;

import androidx.room.TypeConverter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

import jp.co.calsazo.eventos.db.event.entity.MatchViewerStreamingVideosEntity;

public class MatchViewUrlsConverter {
    @TypeConverter
    public String from(List<MatchViewerStreamingVideosEntity.Urls> value) {
        Gson gson = new Gson();
        return gson.toJson(value);
    }

    @TypeConverter
    public List<MatchViewerStreamingVideosEntity.Urls> to(String value) {
        // Because the token names only the List interface, Gson picks an ArrayList for the result.
        Type listType = new TypeToken<List<MatchViewerStreamingVideosEntity.Urls>>() {
        }.getType();
        return new Gson().fromJson(value, listType);
    }
}
