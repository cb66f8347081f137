/*
 * Requests the ticket list for one content item of the current event with a GET and parses it into
 * ticket large categories plus tickets, each paired with a remaining count. The constructor builds
 * the URL, adding a page size only when one is given, and send() issues the request. Unlike the
 * transfer APIs, no login account is set here.
 */
package jp.co.calsazo.eventos.api.event;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.ArrayList;
import java.util.List;

import jp.co.calsazo.eventos.api.base.ApiV2Manager;
import jp.co.calsazo.eventos.common.URLBuilder;
import jp.co.calsazo.eventos.common.debug.DebugLog;
import jp.co.calsazo.eventos.common.deserializer.BooleanDeserializer;
import jp.co.calsazo.eventos.common.deserializer.DateLongDeserializer;
import jp.co.calsazo.eventos.db.event.entity.TicketEntity;
import jp.co.calsazo.eventos.db.event.entity.TicketWidgetLargeCategoryEntity;

public class TicketsGetApi extends ApiV2Manager<TicketsGetApi.ResponseData> {
    protected final String TAG = TicketsGetApi.class.getSimpleName();

    private String requestUrl;

    public TicketsGetApi(int contentId, int numberOfDisplay) {
        super();
        header.put("Language", getLanguageCode());

        this.requestUrl = String.format(URLBuilder.API_EVENT_TICKET_GET_URL,
                "654", getCurrentEventId(), contentId);

        // A numberOfDisplay of 0 adds no per_page parameter, while 20 appends "&per_page=20".
        if (numberOfDisplay != 0) {
            this.requestUrl = this.requestUrl + "&per_page=" + numberOfDisplay;
        }

        DebugLog.d(TAG, "requestUrl:" + this.requestUrl);
    }

    public class Tickets {
        public TicketEntity ticket_content;
        public Integer remaining_count;
    }

    public class ResponseData {
        public List<TicketWidgetLargeCategoryEntity> ticket_large_categories = new ArrayList<>();
        public List<Tickets> tickets = new ArrayList<>();
    }

    @Override
    protected Gson createGsonBuilder() {
        GsonBuilder gsonBuilder = new GsonBuilder();
        gsonBuilder.registerTypeAdapter(Long.class,new DateLongDeserializer());
        // No Integer adapter is registered, so remaining_count is read by Gson's default handling;
        // the Long and primitive-boolean adapters apply to any fields of those types inside the
        // nested entities.
        gsonBuilder.registerTypeAdapter(Boolean.TYPE, new BooleanDeserializer());
        return gsonBuilder.create();
    }


    @Override
    public void send() {
        this.sendGetRequest(this.requestUrl);
    }
}
