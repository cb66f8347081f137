/*
 * Plain holder for one place: its id, its name, its HTML content and the ids of its related
 * schedules.
 */
package jp.co.calsazo.eventos.model.event;

import java.util.ArrayList;

public class PlaceModel {
    public int place_id;
    public String name;
    public String outputHtml;
    public ArrayList<Integer> scheduleIds;

    public PlaceModel(int placeId, String placeName, String contentsHtml, ArrayList<Integer> relSchedules) {
        place_id = placeId;
        name = placeName;
        outputHtml = contentsHtml;
        // Only the list reference is stored, so later changes to the caller's list show up here.
        scheduleIds = relSchedules;
    }
}
