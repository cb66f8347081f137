/*
 * Turns a JSON array of layout entries into a list of LayoutModel records, each holding a section
 * type, a display title and two flags. fromJson maps each entry's "type" string onto the Type enum
 * and drops entries whose type is missing or not recognized. When "value" is absent or empty it
 * falls back to a localized title from getDefaultTitle. getDefaultTitle reads string resources
 * through the ApplicationController singleton, so an entry without a title needs that instance to
 * exist.
 */
package jp.co.calsazo.eventos.model.event;

import java.util.ArrayList;
import java.util.List;

import jp.co.calsazo.eventos.R;
import jp.co.calsazo.eventos.common.ApplicationController;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LayoutModel {
    /**
     * Section kinds a layout entry can name; each one is matched from exactly one lowercase JSON
     * string below.
     */
    public static enum Type {
        History, // 閲覧履歴
        Favorite,// お気に入り
        Category, // ジャンル(カテゴリー)
        BoothCategory, // ブースカテゴリー
        Place, // ステージ
        Day, // 開催日
        Pickup;// ピックアップ
    }

    /**
     * The only "type" values fromJson accepts; any other string drops the entry.
     */
    private static final String TYPE_HISTORY = "history";
    private static final String TYPE_FAVORITE = "favorite";
    private static final String TYPE_CATEGORY = "category";
    private static final String TYPE_BOOTH_CATEGORY = "booth_category";
    private static final String TYPE_PLACE = "place";
    private static final String TYPE_DAY = "day";
    private static final String TYPE_PICKUP = "pickup";

    public Type type;
    public String title; // 表示タイトル（未指定時は種別ごとの既定値）
    public boolean enable; // 利用する/利用しない
    public boolean randomize = false; // 順番をランダムにするか

    /**
     * A null array gives an empty list, not an exception. An element that is not an object makes
     * getJSONObject throw JSONException, which ends the whole parse with no partial result.
     */
    public static List<LayoutModel> fromJson(JSONArray layoutArray) throws JSONException {
        List<LayoutModel> result = new ArrayList<LayoutModel>();

        if (layoutArray == null) {
            return result;
        }

        for (int i = 0; i < layoutArray.length(); i++) {
            JSONObject layoutJson = layoutArray.getJSONObject(i);

            // Entries without "type" are skipped silently; kept entries stay in their input order.
            if (layoutJson.has("type")) {
                LayoutModel model = new LayoutModel();
                String stringType = layoutJson.getString("type");
                if (TYPE_HISTORY.equals(stringType)) {
                    model.type = Type.History;
                } else if (TYPE_FAVORITE.equals(stringType)) {
                    model.type = Type.Favorite;
                } else if (TYPE_CATEGORY.equals(stringType)) {
                    model.type = Type.Category;
                } else if (TYPE_BOOTH_CATEGORY.equals(stringType)) {
                    model.type = Type.BoothCategory;
                } else if (TYPE_PLACE.equals(stringType)) {
                    model.type = Type.Place;
                } else if (TYPE_DAY.equals(stringType)) {
                    model.type = Type.Day;
                } else if (TYPE_PICKUP.equals(stringType)) {
                    model.type = Type.Pickup;
                } else {
                    // An unknown type string skips the entry before its title or flags are read,
                    // so {"type":"map"} adds nothing.
                    continue;
                }
                if (layoutJson.has("value")) {
                    model.title = layoutJson.getString("value");
                }
                // An explicit empty "value" counts as missing: {"type":"day","value":""} gets the
                // Day default title.
                if (model.title == null || model.title.length() == 0) {
                    model.title = getDefaultTitle(model.type);
                }
                // Both flags are false when their key is missing; getBoolean throws JSONException
                // for a value it cannot coerce to a boolean.
                model.enable = layoutJson.has("enable") && layoutJson.getBoolean("enable");
                model.randomize = layoutJson.has("randomize") && layoutJson.getBoolean("randomize");

                result.add(model);
            }
        }

        return result;
    }

    /**
     * Category and BoothCategory share one resource. The -1 marker would give an empty string, but
     * every current Type has a case, so a resource string is always looked up.
     */
    private static String getDefaultTitle(Type layoutTyoe) {
        int id = -1;
        switch (layoutTyoe) {
            case History:
                id = R.string.common_view_history;
                break;
            case Favorite:
                id = R.string.common_favorite;
                break;
            case Pickup:
                id = R.string.common_pickup;
                break;
            case Category:
            case BoothCategory:
                id = R.string.booth_category;
                break;
            case Day:
                id = R.string.schedule_date_default_text;
                break;
            case Place:
                id = R.string.schedule_stage_default_text;
                break;
        }
        return id != -1 ? ApplicationController.getInstance().getResources().getString(id) : "";
    }
}
