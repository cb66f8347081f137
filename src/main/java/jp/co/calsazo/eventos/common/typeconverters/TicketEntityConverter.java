/*
 * Stores a whole TicketEntity object as Gson JSON in one Room text column, so a ticket can sit
 * inside another row's column, and rebuilds it on read.
 */
package jp.co.calsazo.eventos.common.typeconverters;

import androidx.room.TypeConverter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

import jp.co.calsazo.eventos.db.event.entity.TicketEntity;

public class TicketEntityConverter {

    @TypeConverter
    public String from(TicketEntity value) {
        Gson gson = new Gson();
        return gson.toJson(value);
    }

    @TypeConverter
    public TicketEntity to(String value) {
        java.lang.reflect.Type listType = new TypeToken<TicketEntity>() {
        }.getType();
        return new Gson().fromJson(value, listType);
    }
}
