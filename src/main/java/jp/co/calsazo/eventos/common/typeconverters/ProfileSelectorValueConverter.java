/*
 * Stores a list of string-to-string maps, such as [{"k":"v"}], as JSON in a Room column and reads
 * it back as an ArrayList of HashMaps.
 */
package jp.co.calsazo.eventos.common.typeconverters;

import androidx.room.TypeConverter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ProfileSelectorValueConverter {

    @TypeConverter
    public String fromSelectorValueList(List<HashMap<String, String>> selector_value) {
        Gson gson = new Gson();
        String json = gson.toJson(selector_value);
        return json;
    }

    @TypeConverter
    public List<HashMap<String, String>> toSelectorValueList(String jsonString) {
        // Naming HashMap in the token makes Gson create HashMap instances for each element.
        Type listType = new TypeToken<ArrayList<HashMap<String, String>>>() {
        }.getType();
        return new Gson().fromJson(jsonString, listType);
    }
}
