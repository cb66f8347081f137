/*
 * Stores a list of profile share selector items as a Gson JSON array in one Room text column and
 * parses it back into an ArrayList of ProfileShareEntity.SelecterItems.
 */
package jp.co.calsazo.eventos.common.typeconverters;

import androidx.room.TypeConverter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import jp.co.calsazo.eventos.db.base.entity.ProfileShareEntity;

public class ProfileSelectorItemsConverter {

    @TypeConverter
    public String fromSelectorItemList(List<ProfileShareEntity.SelecterItems> selecterItems) {
        // A new Gson instance is made on each call; the converter holds no state between calls.
        Gson gson = new Gson();
        String json = gson.toJson(selecterItems);
        return json;
    }

    @TypeConverter
    public List<ProfileShareEntity.SelecterItems> toSelectorItemList(String jsonString) {
        Type listType = new TypeToken<ArrayList<ProfileShareEntity.SelecterItems>>() {
        }.getType();
        return new Gson().fromJson(jsonString, listType);
    }
}
