/*
 * Converts a list of profile strings to a JSON array string for a Room column and back; an empty
 * list is stored as [] and read back as an empty list.
 */
package jp.co.calsazo.eventos.common.typeconverters;

import androidx.room.TypeConverter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

public class TicketProfileListConverter {
    @TypeConverter
    public String from(List<String> profileList) {
        Gson gson = new Gson();
        String json = gson.toJson(profileList);
        return json;
    }

    @TypeConverter
    public List<String> to(String jsonString) {
        Type listType = new TypeToken<List<String>>() {}.getType();
        return new Gson().fromJson(jsonString, listType);
    }
}
