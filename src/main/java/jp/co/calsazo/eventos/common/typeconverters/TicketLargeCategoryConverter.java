/*
 * Converts the large-category list of a ticket list row to a Gson JSON array for one Room text
 * column and back into a list of TicketListEntity.TicketLargeCategory.
 */
package jp.co.calsazo.eventos.common.typeconverters;

import androidx.room.TypeConverter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

import jp.co.calsazo.eventos.db.event.entity.TicketListEntity;

public class TicketLargeCategoryConverter {
    @TypeConverter
    public String from(List<TicketListEntity.TicketLargeCategory> value) {
        Gson gson = new Gson();
        return gson.toJson(value);
    }

    @TypeConverter
    public List<TicketListEntity.TicketLargeCategory> to(String value) {
        // With only List named, Gson chooses the concrete list class.
        java.lang.reflect.Type listType = new TypeToken<List<TicketListEntity.TicketLargeCategory>>() {
        }.getType();
        return new Gson().fromJson(value, listType);
    }
}
