/*
 * Converts the exclusive-ticket list of a ticket setting row to and from a Gson JSON array so Room
 * can hold it in one text column; a null column comes back as an empty list.
 */
package jp.co.calsazo.eventos.common.typeconverters;

import androidx.room.TypeConverter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import jp.co.calsazo.eventos.db.event.entity.TicketExclusiveSettingEntity;

public class ExclusiveTicketConverter {
    @TypeConverter
    public static List<TicketExclusiveSettingEntity.ExclusiveTicket> to(String value) {
        if (value == null) {
            return new ArrayList<>();
        }
        // Naming ArrayList makes Gson build that concrete list behind the List return type.
        Type listType = new TypeToken<ArrayList<TicketExclusiveSettingEntity.ExclusiveTicket>>() {}.getType();
        return new Gson().fromJson(value, listType);
    }

    @TypeConverter
    public static String from(List<TicketExclusiveSettingEntity.ExclusiveTicket> list) {
        return new Gson().toJson(list);
    }
}
