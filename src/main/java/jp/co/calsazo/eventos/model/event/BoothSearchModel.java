/*
 * Parses booth search settings from JSON: an int array of category ids and a list of layouts built
 * by LayoutModel.fromJson.
 */
package jp.co.calsazo.eventos.model.event;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BoothSearchModel {

    public BoothSearchModel() {
    }

    /**
     * A null object yields an empty model with both fields null. A category_ids or layout key that
     * is present but not an array throws JSONException.
     */
    public static BoothSearchModel fromJson(JSONObject obj) throws JSONException {
        BoothSearchModel model = new BoothSearchModel();

        if (obj == null) {
            return model;
        }

        if (obj.has("category_ids")) {
            JSONArray categoryIdsJson = obj.getJSONArray("category_ids");
            model.categoryIds = new int[categoryIdsJson.length()];

            for (int i = 0; i < categoryIdsJson.length(); i++) {
                int categoryId = categoryIdsJson.getInt(i);
                model.categoryIds[i] = categoryId;
            }
        }

        if (obj.has("layout")) {
            model.layouts = LayoutModel.fromJson(obj.getJSONArray("layout"));
        }

        return model;
    }

    public int[] categoryIds;
    public List<LayoutModel> layouts;
}
