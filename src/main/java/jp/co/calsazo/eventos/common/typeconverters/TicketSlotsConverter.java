/*
 * Stores a ticket's slot list as a Gson JSON array in one Room text column and parses it back into
 * TicketEntity.Slot objects; each call uses a fresh Gson instance.
 */
package jp.co.calsazo.eventos.common.typeconverters;

import androidx.room.TypeConverter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

import jp.co.calsazo.eventos.db.event.entity.TicketEntity;

public class TicketSlotsConverter {

    @TypeConverter
    public String from(List<TicketEntity.Slot> value) {
        Gson gson = new Gson();
        return gson.toJson(value);
    }

    @TypeConverter
    public List<TicketEntity.Slot> to(String value) {
        java.lang.reflect.Type listType = new TypeToken<List<TicketEntity.Slot>>() {
        }.getType();
        return new Gson().fromJson(value, listType);
    }
}
