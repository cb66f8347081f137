/*
 * Booth module settings read from a JSON object after the parent constructor has run. Each
 * optional key is copied only when it is present and has the expected JSON type. Absent or
 * mistyped values keep the field defaults: visible flags true, 15 entries and the search area
 * closed. getFilterType turns the stored filter string into an enum.
 */
package jp.co.calsazo.eventos.model.event;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BoothBaseModel extends SearchTagListPlaceModel.abstractBoothScheduleBaseModel {

    public enum FilterType {
        UpdateNewArrival,
        NewArrival,
        Random,
        WordSoundOrder,
        Kana
    }

    public BoothBaseModel(JSONObject obj) throws JSONException {
        super(obj);

        // Starts closed; only a Boolean is_open_search_filter_area value below changes it.
        isOpenSearchFilterArea = false;

        // When present, category_ids must be an array whose entries getInt can read; otherwise
        // JSONException escapes the constructor. Without the key, categoryIds stays null.
        if (obj.has("category_ids")) {
            JSONArray categoryIdsJson = obj.getJSONArray("category_ids");
            categoryIds = new int[categoryIdsJson.length()];

            for (int i = 0; i < categoryIdsJson.length(); i++) {
                int categoryId = categoryIdsJson.getInt(i);
                categoryIds[i] = categoryId;
            }
        }

        if (obj.has("title_visible")) {
            Object titleVisibleObj = obj.get("title_visible");

            if (titleVisibleObj instanceof Boolean) {
                titleVisible = obj.getBoolean("title_visible");
            }
        }

        if (obj.has("category_visible")) {
            Object categoryVisibleObj = obj.get("category_visible");

            if (categoryVisibleObj instanceof Boolean) {
                categoryVisible = obj.getBoolean("category_visible");
            }
        }

        if (obj.has("image_visible")) {
            Object imageVisibleObj = obj.get("image_visible");

            if (imageVisibleObj instanceof Boolean) {
                imageVisible = obj.getBoolean("image_visible");
            }
        }

        if (obj.has("number_of_display")) {
            Object numberOfDisplayObj = obj.get("number_of_display");

            // Only an Integer passes this check, so a value such as 15.0 or "15" leaves the
            // default of 15.
            if (numberOfDisplayObj instanceof Integer) {
                numberOfDisplay = obj.getInt("number_of_display");
            }
        }

        if (obj.has("filter_type")) {
            Object filterTypeObj = obj.get("filter_type");

            if (filterTypeObj instanceof String) {
                filterType = obj.getString("filter_type");
            }
        }

        if (obj.has("is_open_search_filter_area")) {
            Object iseOpenSearchFilterAreaObj = obj.get("is_open_search_filter_area");

            if (iseOpenSearchFilterAreaObj instanceof Boolean) {
                isOpenSearchFilterArea = obj.getBoolean("is_open_search_filter_area");
            }
        }

        if (obj.has("list_text")) {
            Object listTextObj= obj.get("list_text");

            if (listTextObj instanceof String) {
                listText = obj.getString("list_text");
            }
        }
    }

    public int[] categoryIds;

    public String filterType;
    /**
     * Matches filterType to an enum name exactly. A null or unknown string falls back to Kana.
     */
    public FilterType getFilterType() {
        try {
            return FilterType.valueOf(filterType);
        } catch (Exception ex){}
        return FilterType.Kana;
    }
    public boolean isOpenSearchFilterArea;

    public String listText;

    public boolean titleVisible = true;
    public boolean categoryVisible = true;
    public boolean imageVisible = true;
    public int numberOfDisplay = 15;
}
