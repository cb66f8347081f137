/*
 * Stores a ticket's multiple-price entries as a Gson JSON array in one Room text column and parses
 * them back into a list of TicketEntity.MultiplePrice.
 */
package jp.co.calsazo.eventos.common.typeconverters;

import androidx.room.TypeConverter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

import jp.co.calsazo.eventos.db.event.entity.TicketEntity;

public class TicketMultiplePriceConverter {

    @TypeConverter
    public String from(List<TicketEntity.MultiplePrice> value) {
        // An empty list is written as "[]".
        Gson gson = new Gson();
        return gson.toJson(value);
    }

    @TypeConverter
    public List<TicketEntity.MultiplePrice> to(String value) {
        java.lang.reflect.Type listType = new TypeToken<List<TicketEntity.MultiplePrice>>() {
        }.getType();
        return new Gson().fromJson(value, listType);
    }
}
