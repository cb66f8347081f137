/*
 * Converts the detail entries of a personal unprocessed ticket to a Gson JSON array for a Room
 * text column and back into an ArrayList of PersonalUnprocessedTicketEntity.Detail.
 */
package jp.co.calsazo.eventos.common.typeconverters;

import androidx.room.TypeConverter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import jp.co.calsazo.eventos.db.event.entity.PersonalUnprocessedTicketEntity;

public class TicketUnprocessedTicketDetailConverter {

    @TypeConverter
    public String fromDetails(List<PersonalUnprocessedTicketEntity.Detail> details) {
        Gson gson = new Gson();
        return gson.toJson(details);
    }

    @TypeConverter
    public List<PersonalUnprocessedTicketEntity.Detail> toDetails(String jsonString) {
        // The anonymous TypeToken keeps the generic element type, which erasure would otherwise
        // lose.
        Type listType = new TypeToken<ArrayList<PersonalUnprocessedTicketEntity.Detail>>() {
        }.getType();
        return new Gson().fromJson(jsonString, listType);
    }
}
