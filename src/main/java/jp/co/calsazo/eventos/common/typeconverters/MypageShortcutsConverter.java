/*
 * Stores the shortcut entries of a login display setting as a Gson JSON array in a Room text
 * column and rebuilds them as an ArrayList on read.
 */
package jp.co.calsazo.eventos.common.typeconverters;

import androidx.room.TypeConverter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;

import jp.co.calsazo.eventos.db.base.entity.MypageEntity;

public class MypageShortcutsConverter {
    @TypeConverter
    public String from(ArrayList<MypageEntity.Widget.LoginDisplaySetting.Shortcut> value) {
        Gson gson = new Gson();
        return gson.toJson(value);
    }

    @TypeConverter
    public ArrayList<MypageEntity.Widget.LoginDisplaySetting.Shortcut> to(String value) {
        // The anonymous TypeToken records the nested element type for Gson.
        Type listType = new TypeToken<ArrayList<MypageEntity.Widget.LoginDisplaySetting.Shortcut>>() {}.getType();
        return new Gson().fromJson(value, listType);
    }
}
