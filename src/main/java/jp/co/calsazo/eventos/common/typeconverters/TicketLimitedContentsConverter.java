/*
 * Lets Room store the contents list of a limited ticket as a Gson JSON array and read it back; the
 * methods are static, and a null column reads as an empty list.
 */
package jp.co.calsazo.eventos.common.typeconverters;

import androidx.room.TypeConverter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import jp.co.calsazo.eventos.db.event.entity.TicketLimitedEntity;

public class TicketLimitedContentsConverter {

    @TypeConverter
    public static List<TicketLimitedEntity.Content> to(String value) {
        if (value == null) {
            return new ArrayList<>();
        }
        // The token names ArrayList, which Gson then builds.
        Type listType = new TypeToken<ArrayList<TicketLimitedEntity.Content>>() {
        }.getType();
        return new Gson().fromJson(value, listType);
    }

    @TypeConverter
    public static String from(List<TicketLimitedEntity.Content> list) {
        return new Gson().toJson(list);
    }
}
