/*
 * Stores a ticket's remaining-text entries as a Gson JSON array in one Room text column and
 * rebuilds them as TicketEntity.RemainingTextList objects on read.
 */
package jp.co.calsazo.eventos.common.typeconverters;

import androidx.room.TypeConverter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

import jp.co.calsazo.eventos.db.event.entity.TicketEntity;

public class TicketRemainingTextConverter {

    @TypeConverter
    public String from(List<TicketEntity.RemainingTextList> value) {
        Gson gson = new Gson();
        return gson.toJson(value);
    }

    @TypeConverter
    public List<TicketEntity.RemainingTextList> to(String value) {
        // Gson fills each element from the JSON keys matching its fields.
        java.lang.reflect.Type listType = new TypeToken<List<TicketEntity.RemainingTextList>>() {
        }.getType();
        return new Gson().fromJson(value, listType);
    }
}
