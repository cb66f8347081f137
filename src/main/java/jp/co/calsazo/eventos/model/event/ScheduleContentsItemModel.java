/*
 * Builds one schedule content record from a JSON array of typed items, where each object's "type"
 * string picks which fields it fills. fromJson walks the array in order and dispatches on that
 * type, writing into a fresh model. The model's defaults stand when an item is absent or a date
 * fails to parse: 0 and Long.MAX_VALUE for the date bounds, and pickup off. A later item of the
 * same type overwrites an earlier one, because each branch assigns its fields rather than merging
 * them.
 */
package jp.co.calsazo.eventos.model.event;

import jp.co.calsazo.eventos.common.module.EVDate;
import jp.co.calsazo.eventos.common.util.JSONObjectUtil;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * ScheduleモデルのScheduleContentsItemモデル
 */
public class ScheduleContentsItemModel {

    /**
     * These values are matched against each item's "type" string, except TYPE_TITLE_PHONETIC,
     * which is read as a key inside the title item.
     */
    private static final String TYPE_TITLE = "title";
    private static final String TYPE_TITLE_PHONETIC = "phonetic";
    private static final String TYPE_KEYWORD = "keyword";
    private static final String TYPE_HELD_DATETIME = "held_datetime";
    private static final String TYPE_CATEGORY = "category";
    private static final String TYPE_PLACE = "place";
    private static final String TYPE_DIVISION = "division";
    private static final String TYPE_MAIN_IMAGE = "main_image";
    private static final String TYPE_PICKUP = "pickup";
    private static final String TYPE_RELEASE_PERIOD = "release_period";

    private static final String KEY_START_DATE = "start_date";
    private static final String KEY_END_DATE = "end_date";

    public String title; // タイトル
    public String phonetic; // フリガナ
    public String keyword; // キーワード
    /**
     * The defaults 0 and Long.MAX_VALUE leave the held period open on either side when
     * held_datetime is missing or one of its dates doesn't parse.
     */
    public long startDate = 0; // 開始日時
    public long endDate = Long.MAX_VALUE; // 終了日時
    /**
     * These arrays stay null unless the matching item is present; an item with an empty "ids"
     * array yields an empty array, not null.
     */
    public int [] categoryIds; // カテゴリID
    public int [] placeIds; // 場所ID
    public int [] divisionIds; // 部門ID
    public String imageUrl; // メイン画像

    // 上記で特定される範囲でかつ以下のパラメータで設定された条件で表示・非表示を管理する
    public boolean pickup = false; // ピックアップ
    public int pickupPriority = 0; // ピックアップ優先度
    /**
     * Same open defaults as startDate and endDate, kept unless a release_period item supplies
     * parseable dates.
     */
    public long visibleStartDate = 0; // 開始日時(JST)
    public long visibleEndDate = Long.MAX_VALUE; // 終了日時(JST)

    /**
     * Returns null only for a null array; an empty array yields a model with every default.
     * getJSONObject, getString and getJSONArray throw JSONException when an element isn't an
     * object or a required key such as "value" or "ids" is missing, which aborts the whole parse.
     */
    public static ScheduleContentsItemModel fromJson(JSONArray items) throws JSONException {

        if (items == null) {
            return null;
        }

        ScheduleContentsItemModel schedule = new ScheduleContentsItemModel();
        for (int index = 0; index < items.length(); ++index) {
            JSONObject item = items.getJSONObject(index);
            // Items without a type are skipped, and an unknown type falls through every branch
            // below, so it is ignored as well.
            if (!item.has("type")) {
                continue;
            }

            String type = item.getString("type");
            if (TYPE_TITLE.equals(type)) {
                schedule.title = item.getString("value");
                if (item.has(TYPE_TITLE_PHONETIC)) {
                    schedule.phonetic = item.getString(TYPE_TITLE_PHONETIC);
                }
            } else if (TYPE_KEYWORD.equals(type)) {
                schedule.keyword = item.getString("value");
            } else if (TYPE_HELD_DATETIME.equals(type)) {
                if (item.has(KEY_START_DATE)) {
                    // When EVDate.fromJsonString returns null, the open default bound is kept.
                    EVDate startDate = EVDate.fromJsonString(item.getString(KEY_START_DATE));
                    if (startDate != null) {
                        schedule.startDate = startDate.getTime();
                    }
                }
                if (item.has(KEY_END_DATE)) {
                    EVDate endDate = EVDate.fromJsonString(item.getString(KEY_END_DATE));
                    if (endDate != null) {
                        schedule.endDate = endDate.getTime();
                    }
                }
            } else if (TYPE_CATEGORY.equals(type)) {
                // Category, place and division ids are parsed the same way; getInt throws on an
                // entry it can't read as a number.
                JSONArray ids = item.getJSONArray("ids");
                schedule.categoryIds = new int[ids.length()];
                for (int i = 0; i < ids.length(); i++) {
                    schedule.categoryIds[i] = ids.getInt(i);
                }
            } else if (TYPE_PLACE.equals(type)) {
                JSONArray ids = item.getJSONArray("ids");
                schedule.placeIds = new int[ids.length()];
                for (int i = 0; i < ids.length(); i++) {
                    schedule.placeIds[i] = ids.getInt(i);
                }
            } else if (TYPE_DIVISION.equals(type)) {
                JSONArray ids = item.getJSONArray("ids");
                schedule.divisionIds = new int[ids.length()];
                for (int i = 0; i < ids.length(); i++) {
                    schedule.divisionIds[i] = ids.getInt(i);
                }
            } else if (TYPE_MAIN_IMAGE.equals(type)) {
                if (item.has("path")) {
                    // Only an array-valued path is used, and only its first element, so a string
                    // path or an empty array leaves imageUrl null.
                    if(item.get("path") instanceof JSONArray){
                        JSONArray ids = item.getJSONArray("path");
                        if(ids.length()>0) {
                            schedule.imageUrl = ids.getString(0);
                        }
                    }
                }
            } else if (TYPE_PICKUP.equals(type)){
                if (item.has("adoption")) {
                    schedule.pickup =  JSONObjectUtil.getBoolean(item.get("adoption")); // ピッグアップするか
                    // ピッグアップする場合のみ
                    if (item.has("priority") && JSONObjectUtil.isInteger(item.get("priority"))) {
                        schedule.pickupPriority = JSONObjectUtil.getInteger(item.get("priority")); // 優先度
                    } else {
                        // 優先度を取得できない場合は採用しない
                        schedule.pickup = false;
                    }
                }
            } else if (TYPE_RELEASE_PERIOD.equals(type)){
                // 表示期間が設定されていないか、設定されて有効な場合のみセットする
                if (!item.has("visible_period") || JSONObjectUtil.getBoolean(item.get("visible_period"))) {
                    if (item.has("visible_start_date")) {
                        EVDate visibleStartDate = EVDate.fromJsonString(item.getString("visible_start_date"));
                        if (visibleStartDate != null) {
                            schedule.visibleStartDate = visibleStartDate.getTime();
                        }
                    }
                    if (item.has("visible_end_date")) {
                        EVDate visibleEndDate = EVDate.fromJsonString(item.getString("visible_end_date"));
                        if (visibleEndDate != null) {
                            schedule.visibleEndDate = visibleEndDate.getTime();
                        }
                    }
                }
            }
        }

        return schedule;
    }
}
