/*
 * Parses one summary content JSON object into SummaryDetailModel rows and formats their fields for
 * display. JsonToListSummary is the entry point: a banner object yields a single row holding only
 * its image, while other objects yield one row per enabled entry of the setting array, with the
 * value parsed by the entry's type key. getHoldTime and getDisplayType then read that parsed
 * state; the hold dates are private and only JsonToListSummary fills them.
 */
package jp.co.calsazo.eventos.model.event;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import jp.co.calsazo.eventos.common.module.EVDate;
import jp.co.calsazo.eventos.db.base.entity.ImageObject;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SummaryDetailModel {

  public static final  String  KEY_EVENT_NAME = "event_name";
  public static final  String  KEY_ADDRESS = "address";
  public static final  String  KEY_DES = "description";
  public static final  String  KEY_GENRE = "genre";
  public static final  String  KEY_NODE = "note";
  public static final  String  KEY_TEL = "tel";
  public static final  String  KEY_TEXT = "text";
  public static final  String  KEY_URL = "url";
  public static final  String  KEY_HOLD_PERIOD = "hold_period";
  public static final  String  KEY_MAIN_IMAGE = "main_image";
  public static final  String  KEY_IMAGE = "image";

  public String type;
  public List<SummaryDetailModel.Genre> genres;
  public String label;
  public String value;
  /**
   * JsonToListSummary replaces this empty instance for banner, image and main_image rows, and sets
   * null when the JSON has no image object.
   */
  public ImageObject image = new ImageObject();
  public int priority;
  public boolean enable;
  public String display_type;
  public int content_id;
  private String holdStartDate;
  private String holdEndDate;
  /**
   * Stays 0 unless the row's type is url and its setting object has is_internal.
   */
  public int isInternal = 0;

  /**
   * Returns empty text unless both dates were set; an empty date contributes nothing, so an empty
   * start with a set end yields " - " followed by the formatted end.
   */
  public String getHoldTime() {
      if (this.holdStartDate==null || this.holdEndDate == null) {
          return "";
      }

      String start = "";
      if (this.holdStartDate.isEmpty() == false) {
          EVDate evDate = EVDate.fromJsonString(this.holdStartDate);
          start = evDate.displayDayMiniteString();
      }

      String end = "";
      if (this.holdEndDate.isEmpty() == false) {
          EVDate evDate = EVDate.fromJsonString(this.holdEndDate);
          end = " - "+evDate.displayDayMiniteString();
      }
      return start + end;
  }

  public enum displayType{
    banner,
    table,
    normal
  }

  /**
   * valueOf throws on a null display_type or one that names no constant, so both cases fall back
   * to normal.
   */
  public displayType getDisplayType() {
    try {

      displayType disType = displayType.valueOf(this.display_type);
      return disType;
    }catch(Exception e){
      return displayType.normal;
    }
  }

  public static class Genre {

    public int id;
    public String name;

    public Genre(int id, String name) {
      this.id = id;
      this.name = name;
    }

  }

  /**
   * Returns null for a null object or when a required key (an entry's type, label, enable or
   * priority) is missing, since the JSONException aborts the whole parse. Returns an empty list
   * when display_type is absent.
   */
  public static List<SummaryDetailModel> JsonToListSummary(int contentId, JSONObject obj){
    if (obj == null) return null;
    List<SummaryDetailModel> result = new ArrayList<>();
    try {
      String displayType = null;
      if (obj.has("display_type")){
        displayType = obj.getString("display_type");
      }

      // A banner short-circuits: the setting array is ignored, and the row gets no content_id or
      // type.
      if (displayType!=null && displayType.equals("banner")){
        SummaryDetailModel model = new SummaryDetailModel();
        model.display_type = displayType;
        if (obj.has("banner_image") && !obj.isNull("banner_image")){
          model.image = new Gson().fromJson(obj.getJSONObject("banner_image").toString(), ImageObject.class);
        }else{
          model.image = null;
        }
        result.add(model);
        return result;
      }


      if (obj.has("setting") && displayType!=null) {
        JSONArray arr = obj.getJSONArray("setting");
        for (int i=0 ; i < arr.length() ;i++) {
          SummaryDetailModel model = new SummaryDetailModel();
          model.content_id = contentId;
          model.display_type = displayType;
          JSONObject element = arr.getJSONObject(i);
          model.type = element.getString("type");

          // Entries without a nested setting object are kept with enable false and priority 0,
          // because the disabled-entry skip runs only inside this branch.
          if (element.has("setting")) {
            JSONObject elementSettings = element.getJSONObject("setting");
            model.label = elementSettings.getString("label");
            model.enable = elementSettings.getBoolean("enable");

            // Disabled entries are dropped before priority is read, so they need no priority key.
            if (model.enable == false) continue;

            model.priority = elementSettings.getInt("priority");

            if (model.type.equals("url") && elementSettings.has("is_internal")){
              model.isInternal = elementSettings.getInt("is_internal");
            }
          }

          switch (model.type) {
            case KEY_EVENT_NAME:
            case KEY_ADDRESS:
            case KEY_DES:
            case KEY_NODE:
            case KEY_TEL:
            case KEY_TEXT:
            case KEY_URL:
              // isNull is also true for an absent key, so such rows keep value null.
              if (element.isNull("value") == false) {
                model.value = element.getString("value");
              }
              break;
            case KEY_GENRE:
              // optJSONArray gives null for a missing or non-array value, so genres becomes null
              // instead of throwing.
              if (element.optJSONArray("value") != null) {
                JSONArray genres = element.getJSONArray("value");
                model.genres = new Gson().fromJson(genres.toString(), new TypeToken<List<SummaryDetailModel.Genre>>(){}.getType());
              }else{
                model.genres = null;
              }
              break;
            case KEY_HOLD_PERIOD:
                if (element.isNull("value") == false) {
                JSONObject holdPeriod = element.getJSONObject("value");
                // Either bound may be missing; getHoldTime then returns empty text because it
                // needs both.
                if( holdPeriod.has("hold_end_date") ) model.holdEndDate = holdPeriod.getString("hold_end_date");
                if( holdPeriod.has("hold_start_date") ) model.holdStartDate = holdPeriod.getString("hold_start_date");
                }
                break;
            case KEY_IMAGE:
            case KEY_MAIN_IMAGE:
              if (element.has("value") && element.isNull("value") == false) {
                model.image = new Gson().fromJson(element.getJSONObject("value").toString(), ImageObject.class);
              }else{
                model.image = null;
              }
              break;
            default:
              // 対応していないブロック種別が有った場合、無視して処理を続行する
              break;
          }
          // Rows of unrecognised types are still added, carrying only their setting fields.
          result.add(model);
        }
      }
    } catch (JSONException e) {
      e.printStackTrace();
      return null;
    }
    return result;
  }

}
