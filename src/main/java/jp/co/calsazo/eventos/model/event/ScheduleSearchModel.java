/*
 * Parses the schedule list's search settings from JSON: an optional list of place IDs and layout
 * definitions, which LayoutModel.fromJson builds. A null JSON gives an empty model rather than
 * null, and a key that is absent leaves its field null.
 */
package jp.co.calsazo.eventos.model.event;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * スケジュール一覧の検索モデル
 */
public class ScheduleSearchModel {

    public int [] placeIds;
    public List<LayoutModel> layouts;

    public static ScheduleSearchModel fromJson(JSONObject json) throws JSONException {

        ScheduleSearchModel model = new ScheduleSearchModel();
        if (json == null) {
            return model;
        }

        // 場所
        if(json.has("place_ids")) {
            // Throws JSONException when place_ids isn't an array of numbers, which aborts the
            // whole parse.
            JSONArray jsonArray = json.getJSONArray("place_ids");
            model.placeIds = new int[jsonArray.length()];
            for(int idx=0; idx<jsonArray.length(); idx++) {
                int placeId = jsonArray.getInt( idx );
                model.placeIds[idx] = placeId;
            }
        }

        // 検索項目
        if(json.has("layout")){
            model.layouts = LayoutModel.fromJson( json.getJSONArray("layout") );
        }

        return  model;
    }
}
