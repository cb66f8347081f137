/*
 * Builds one booth's content fields from a JSON array of typed entries, each an object whose
 * "type" decides which fields it fills. Entries with no type or an unknown type are ignored. A
 * later entry of the same type overwrites an earlier one. Fields that no entry sets keep their
 * defaults: no pickup, priority 0, and a window from 0 to Long.MAX_VALUE.
 */
package jp.co.calsazo.eventos.model.event;

import jp.co.calsazo.eventos.common.module.EVDate;
import jp.co.calsazo.eventos.common.util.JSONObjectUtil;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BoothContentsItemModel {


    public String title;
    public String phonetic;
    public String keyword;

    public int[] categoryIds;
    public int[] divisionIds;
    public int[] boothCategoryIds;
    public int[] scheduleIds;

    public String imageUrl;

    public boolean pickup = false;
    public int pickupPriority = 0;

    /**
     * The defaults 0 and Long.MAX_VALUE are the widest range a long allows; both are filled from
     * EVDate.getTime.
     */
    public long visibleStartDate = 0;
    public long visibleEndDate = Long.MAX_VALUE;

    public boolean visiblePeriod = false;

    /**
     * Returns null for a null array. Throws JSONException when an element is not an object, or
     * when a required value or ids key is missing.
     */
    public static BoothContentsItemModel fromJson(JSONArray itemsJson) throws JSONException  {
        if (itemsJson == null) {
            return null;
        }

        BoothContentsItemModel model = new BoothContentsItemModel();

        for (int i = 0; i < itemsJson.length(); i++) {
            JSONObject itemJson = itemsJson.getJSONObject(i);
            if (!itemJson.has("type")) {
                continue;
            }

            String type = itemJson.getString("type");

            if (TYPE_TITLE.equals(type)) {
                model.title = itemJson.getString("value");

                // The phonetic reading sits on the title entry itself, under the
                // TYPE_TITLE_PHONETIC key rather than as its own type.
                if (itemJson.has(TYPE_TITLE_PHONETIC)) {
                    model.phonetic = itemJson.getString(TYPE_TITLE_PHONETIC);
                }

            } else if (TYPE_KEYWORD.equals(type)) {
                model.keyword = itemJson.getString("value");

            } else if (TYPE_CATEGORY.equals(type)) {
                JSONArray ids = itemJson.getJSONArray("ids");
                // Each id list is a fresh array sized to the JSON array, replacing any array from
                // an earlier entry of the same type.
                model.categoryIds = new int[ids.length()];

                for (int j = 0; j < ids.length(); j++) {
                    model.categoryIds[j] = ids.getInt(j);
                }

            } else if (TYPE_BOOTH_CATEGORY.equals(type)) {
                JSONArray ids = itemJson.getJSONArray("ids");
                model.boothCategoryIds = new int[ids.length()];

                for (int j = 0; j < ids.length(); j++) {
                    model.boothCategoryIds[j] = ids.getInt(j);
                }

            } else if (TYPE_DIVISION.equals(type)) {
                JSONArray ids = itemJson.getJSONArray("ids");
                model.divisionIds = new int[ids.length()];

                for (int j = 0; j < ids.length(); j++) {
                    model.divisionIds[j] = ids.getInt(j);
                }

            } else if (TYPE_MAIN_IMAGE.equals(type)) {
                // Only the first path string is kept. A path that is not an array, or an empty
                // array, leaves imageUrl as it was.
                if (itemJson.has("path")) {
                    Object pathObj = itemJson.get("path");

                    if (pathObj instanceof JSONArray) {
                        JSONArray path = itemJson.getJSONArray("path");

                        if (path.length() > 0) {
                            model.imageUrl = path.getString(0);
                        }
                    }
                }
            } else if (TYPE_PICKUP.equals(type)) {
                // Pickup counts only with an integer priority. Adoption true with priority 3 gives
                // pickup true and priority 3. A missing or non-integer priority forces pickup back
                // to false and leaves the priority unchanged.
                if (itemJson.has("adoption")) {
                    model.pickup = JSONObjectUtil.getBoolean(itemJson.get("adoption"));

                    if (itemJson.has("priority") && JSONObjectUtil.isInteger(itemJson.get("priority"))) {
                        model.pickupPriority = JSONObjectUtil.getInteger(itemJson.get("priority"));
                    } else {
                        model.pickup = false;
                    }
                }

            } else if (TYPE_RELEASE_PERIOD.equals(type)) {
                if (itemJson.has("visible_period")) {
                    model.visiblePeriod = JSONObjectUtil.getBoolean(itemJson.get("visible_period"));
                }

                // Dates are read only when visiblePeriod is true. If this entry lacks
                // visible_period, a true value from an earlier entry still applies. A null result
                // from EVDate.fromJsonString keeps the previous value.
                if (model.visiblePeriod) {
                    if (itemJson.has("visible_start_date")) {
                        EVDate evDate = EVDate.fromJsonString(itemJson.getString("visible_start_date"));
                        if (evDate != null) {
                            model.visibleStartDate = evDate.getTime();
                        }
                    }

                    if (itemJson.has("visible_end_date")) {
                        EVDate evDate = EVDate.fromJsonString(itemJson.getString("visible_end_date"));
                        if (evDate != null) {
                            model.visibleEndDate = evDate.getTime();
                        }
                    }
                }

            } else if (TYPE_SCHEDULE.equals(type)) {
                JSONArray ids = itemJson.getJSONArray("ids");
                model.scheduleIds = new int[ids.length()];

                for (int j = 0; j < ids.length(); j++) {
                    model.scheduleIds[j] = ids.getInt(j);
                }
            }
        }

        return model;
    }

    /**
     * These are the type tags matched against each entry's "type". TYPE_TITLE_PHONETIC is instead
     * a key inside the title entry.
     */
    private static final String TYPE_TITLE = "title";
    private static final String TYPE_TITLE_PHONETIC = "phonetic";
    private static final String TYPE_KEYWORD = "keyword";
    private static final String TYPE_CATEGORY = "category";
    private static final String TYPE_BOOTH_CATEGORY = "booth_category";
    private static final String TYPE_DIVISION = "division";
    private static final String TYPE_MAIN_IMAGE = "main_image";
    private static final String TYPE_PICKUP = "pickup";

    private static final String TYPE_RELEASE_PERIOD = "release_period";

    private static final String TYPE_SCHEDULE = "schedule";
}
