/*
 * Reads schedule display settings from a base JSON object, on top of what the parent constructor
 * reads. The settings are place ids, a push minute, four visibility flags and a display count.
 * Each key is optional, and a missing key leaves its default in place.
 */
package jp.co.calsazo.eventos.model.event;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ScheduleBaseModel extends SearchTagListPlaceModel.abstractBoothScheduleBaseModel {
    public int[] placeIds;
    public int schedulePushMinute;
    public boolean titleVisible = true;
    public boolean dateVisible = true;
    public boolean imageVisible = true;
    public boolean remainingVisible = true;
    public int numberOfDisplay = 15;

    public ScheduleBaseModel(JSONObject baseJson) throws JSONException {
        super(baseJson);

        // placeIds stays null when the key is absent. getJSONArray or getInt throws JSONException
        // if place_ids is not an array of values readable as ints.
        if(baseJson.has("place_ids")) {
            JSONArray array = baseJson.getJSONArray("place_ids");
            placeIds = new int[array.length()];
            for(int i = 0; i< array.length();i++) {
                placeIds[i] = array.getInt(i);
            }
        }

        // schedulePushMinute stays 0 when the key is absent.
        if(baseJson.has("schedule_push_minute")) {
            schedulePushMinute = baseJson.getInt("schedule_push_minute");
        }
        // The instanceof check ignores a non-boolean value such as the string "false" and keeps
        // the default of true, instead of coercing it or throwing; the three flags below work the
        // same way.
        if(baseJson.has("title_visible") && baseJson.get("title_visible") instanceof Boolean) {
            titleVisible = baseJson.getBoolean("title_visible");
        }
        if(baseJson.has("date_visible") && baseJson.get("date_visible") instanceof Boolean) {
            dateVisible = baseJson.getBoolean("date_visible");
        }
        if(baseJson.has("image_visible") && baseJson.get("image_visible") instanceof Boolean) {
            imageVisible = baseJson.getBoolean("image_visible");
        }
        if(baseJson.has("remaining_visible") && baseJson.get("remaining_visible") instanceof Boolean) {
            remainingVisible = baseJson.getBoolean("remaining_visible");
        }
        // Only an Integer value is taken, so a decimal such as 20.0 or a string such as "20" keeps
        // the default of 15.
        if(baseJson.has("number_of_display") && baseJson.get("number_of_display") instanceof Integer) {
            numberOfDisplay = baseJson.getInt("number_of_display");
        }
    }
}
