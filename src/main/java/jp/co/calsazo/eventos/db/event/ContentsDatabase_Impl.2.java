package jp.co.calsazo.eventos.db.event;
import androidx.room.InvalidationTracker;
import androidx.sqlite.db.SupportSQLiteDatabase;
import java.util.HashMap;
import java.util.Set;

/**
 * Room database for event contents. It tracks changes on the tables listed below and can empty all
 * of them in one call.
 */
public final class ContentsDatabase_Impl extends ContentsDatabase {

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Observers of queries are notified only for the table names listed here. This list must hold
    // the same tables that clearAllTables empties; a table added to one and not the other leaves
    // stale observers or stale rows. Both maps are empty, so no table is redirected through a
    // shadow table and no view is tracked.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "content_updated_at","events","contents_info","tab","menu_list","menu_child_list","digest","images","booth_base","booth_search","booth_contents","schedule_base","schedule_search","schedule_booth_relations","schedule_contents","link","sns","tweet_marquee","questionnaire","advertise","general_web","division","division_ref","category","category_ref","place","theme_color","staff_announcement","coupon","map_link_base","map_link_contents","favorite_contents","content_modules","numbered_ticket","appvisor_push_cooperation","galdelia_cooperation","report_rss","force_update","passcode","information","information_base","information_widget","web_link","web_link_base","web_link_widget","united_web_link","united_web_link_base","united_web_link_widget","web_page","web_page_widget","chat_data_source","booth_widget","schedule_widget","booth_widget_category","schedule_widget_category","sns_widget","questionnaire_widget","coupon_widget","live_map_base","live_map_drawer_layout","live_map_floor","live_map_spot","live_map_venue","live_map_widget","live_map_purpose","live_map_guide","profile_share","login","terms","ticket_list","ticket_widget","ticket_entry","ticket","ticket_widget_large_category","ticket_widget_ticket","stamp_bases","stamp_contents","stamp_widgets","stamp_prize_detail","stamp_lists","summary_widgets","summary_details","match_viewer_base","match_viewer_widget","match_viewer_progress","match_viewer_statistics","match_viewer_chant","match_viewer_contents","match_viewer_streaming","match_viewer_streaming_video","match_viewer_streaming_qualities","commentary_contents","commentary_base","commentary_channel_contents","commentary_profiles","ng_word","document_base","document_contents","document_widgets","live_stream_widget","live_stream_list","live_stream_details","live_stream_contents","live_stream_video_html","ticket_limited","booth_detail","booth_option","booth_category","booth_category_ref","badge","mypage","share_account_setting","booth_item","ticket_exclusive_setting","own_domain","client_settings","area_push_base","area_pushes");
  }

  /**
   * Empties every table and then shrinks the file on disk. It must be called off the main thread.
   */
  @Override
  public void clearAllTables() {
    // Room throws here when called on the main thread, unless main-thread queries were allowed on
    // the builder. Wiping this many tables is too slow for the UI thread.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // Goes through the database object rather than _db so Room's invalidation tracker sees the
      // transaction and notifies observers once it ends.
      super.beginTransaction();
      // DELETE without WHERE removes every row but keeps each table and its schema. The whole list
      // runs in one transaction, so readers never see a half-cleared state.
      _db.execSQL("DELETE FROM `content_updated_at`");
      _db.execSQL("DELETE FROM `events`");
      _db.execSQL("DELETE FROM `contents_info`");
      _db.execSQL("DELETE FROM `tab`");
      _db.execSQL("DELETE FROM `menu_list`");
      _db.execSQL("DELETE FROM `menu_child_list`");
      _db.execSQL("DELETE FROM `digest`");
      _db.execSQL("DELETE FROM `images`");
      _db.execSQL("DELETE FROM `booth_base`");
      _db.execSQL("DELETE FROM `booth_search`");
      _db.execSQL("DELETE FROM `booth_contents`");
      _db.execSQL("DELETE FROM `schedule_base`");
      _db.execSQL("DELETE FROM `schedule_search`");
      _db.execSQL("DELETE FROM `schedule_booth_relations`");
      _db.execSQL("DELETE FROM `schedule_contents`");
      _db.execSQL("DELETE FROM `link`");
      _db.execSQL("DELETE FROM `sns`");
      _db.execSQL("DELETE FROM `tweet_marquee`");
      _db.execSQL("DELETE FROM `questionnaire`");
      _db.execSQL("DELETE FROM `advertise`");
      _db.execSQL("DELETE FROM `general_web`");
      _db.execSQL("DELETE FROM `division`");
      _db.execSQL("DELETE FROM `division_ref`");
      _db.execSQL("DELETE FROM `category`");
      _db.execSQL("DELETE FROM `category_ref`");
      _db.execSQL("DELETE FROM `place`");
      _db.execSQL("DELETE FROM `theme_color`");
      _db.execSQL("DELETE FROM `staff_announcement`");
      _db.execSQL("DELETE FROM `coupon`");
      _db.execSQL("DELETE FROM `map_link_base`");
      _db.execSQL("DELETE FROM `map_link_contents`");
      _db.execSQL("DELETE FROM `favorite_contents`");
      _db.execSQL("DELETE FROM `content_modules`");
      _db.execSQL("DELETE FROM `numbered_ticket`");
      _db.execSQL("DELETE FROM `appvisor_push_cooperation`");
      _db.execSQL("DELETE FROM `galdelia_cooperation`");
      _db.execSQL("DELETE FROM `report_rss`");
      _db.execSQL("DELETE FROM `force_update`");
      _db.execSQL("DELETE FROM `passcode`");
      _db.execSQL("DELETE FROM `information`");
      _db.execSQL("DELETE FROM `information_base`");
      _db.execSQL("DELETE FROM `information_widget`");
      _db.execSQL("DELETE FROM `web_link`");
      _db.execSQL("DELETE FROM `web_link_base`");
      _db.execSQL("DELETE FROM `web_link_widget`");
      _db.execSQL("DELETE FROM `united_web_link`");
      _db.execSQL("DELETE FROM `united_web_link_base`");
      _db.execSQL("DELETE FROM `united_web_link_widget`");
      _db.execSQL("DELETE FROM `web_page`");
      _db.execSQL("DELETE FROM `web_page_widget`");
      _db.execSQL("DELETE FROM `chat_data_source`");
      _db.execSQL("DELETE FROM `booth_widget`");
      _db.execSQL("DELETE FROM `schedule_widget`");
      _db.execSQL("DELETE FROM `booth_widget_category`");
      _db.execSQL("DELETE FROM `schedule_widget_category`");
      _db.execSQL("DELETE FROM `sns_widget`");
      _db.execSQL("DELETE FROM `questionnaire_widget`");
      _db.execSQL("DELETE FROM `coupon_widget`");
      _db.execSQL("DELETE FROM `live_map_base`");
      _db.execSQL("DELETE FROM `live_map_drawer_layout`");
      _db.execSQL("DELETE FROM `live_map_floor`");
      _db.execSQL("DELETE FROM `live_map_spot`");
      _db.execSQL("DELETE FROM `live_map_venue`");
      _db.execSQL("DELETE FROM `live_map_widget`");
      _db.execSQL("DELETE FROM `live_map_purpose`");
      _db.execSQL("DELETE FROM `live_map_guide`");
      _db.execSQL("DELETE FROM `profile_share`");
      _db.execSQL("DELETE FROM `login`");
      _db.execSQL("DELETE FROM `terms`");
      _db.execSQL("DELETE FROM `ticket_list`");
      _db.execSQL("DELETE FROM `ticket_widget`");
      _db.execSQL("DELETE FROM `ticket_entry`");
      _db.execSQL("DELETE FROM `ticket`");
      _db.execSQL("DELETE FROM `ticket_widget_large_category`");
      _db.execSQL("DELETE FROM `ticket_widget_ticket`");
      _db.execSQL("DELETE FROM `stamp_bases`");
      _db.execSQL("DELETE FROM `stamp_contents`");
      _db.execSQL("DELETE FROM `stamp_widgets`");
      _db.execSQL("DELETE FROM `stamp_prize_detail`");
      _db.execSQL("DELETE FROM `stamp_lists`");
      _db.execSQL("DELETE FROM `summary_widgets`");
      _db.execSQL("DELETE FROM `summary_details`");
      _db.execSQL("DELETE FROM `match_viewer_base`");
      _db.execSQL("DELETE FROM `match_viewer_widget`");
      _db.execSQL("DELETE FROM `match_viewer_progress`");
      _db.execSQL("DELETE FROM `match_viewer_statistics`");
      _db.execSQL("DELETE FROM `match_viewer_chant`");
      _db.execSQL("DELETE FROM `match_viewer_contents`");
      _db.execSQL("DELETE FROM `match_viewer_streaming`");
      _db.execSQL("DELETE FROM `match_viewer_streaming_video`");
      _db.execSQL("DELETE FROM `match_viewer_streaming_qualities`");
      _db.execSQL("DELETE FROM `commentary_contents`");
      _db.execSQL("DELETE FROM `commentary_base`");
      _db.execSQL("DELETE FROM `commentary_channel_contents`");
      _db.execSQL("DELETE FROM `commentary_profiles`");
      _db.execSQL("DELETE FROM `ng_word`");
      _db.execSQL("DELETE FROM `document_base`");
      _db.execSQL("DELETE FROM `document_contents`");
      _db.execSQL("DELETE FROM `document_widgets`");
      _db.execSQL("DELETE FROM `live_stream_widget`");
      _db.execSQL("DELETE FROM `live_stream_list`");
      _db.execSQL("DELETE FROM `live_stream_details`");
      _db.execSQL("DELETE FROM `live_stream_contents`");
      _db.execSQL("DELETE FROM `live_stream_video_html`");
      _db.execSQL("DELETE FROM `ticket_limited`");
      _db.execSQL("DELETE FROM `booth_detail`");
      _db.execSQL("DELETE FROM `booth_option`");
      _db.execSQL("DELETE FROM `booth_category`");
      _db.execSQL("DELETE FROM `booth_category_ref`");
      _db.execSQL("DELETE FROM `badge`");
      _db.execSQL("DELETE FROM `mypage`");
      _db.execSQL("DELETE FROM `share_account_setting`");
      _db.execSQL("DELETE FROM `booth_item`");
      _db.execSQL("DELETE FROM `ticket_exclusive_setting`");
      _db.execSQL("DELETE FROM `own_domain`");
      _db.execSQL("DELETE FROM `client_settings`");
      _db.execSQL("DELETE FROM `area_push_base`");
      _db.execSQL("DELETE FROM `area_pushes`");
      super.setTransactionSuccessful();
    } finally {
      // In finally so the transaction is always closed. If any DELETE throws,
      // setTransactionSuccessful is never reached and every table rolls back, so a clear is all or
      // nothing.
      super.endTransaction();
      // Runs only after endTransaction so the deletes are committed first. A FULL checkpoint
      // copies the write-ahead log back into the main file. The returned cursor is closed at once
      // because only the side effect matters.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM fails inside a transaction. If a caller already holds an outer transaction,
      // endTransaction above only closes the inner level, so the file is not compacted in that
      // case.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

}
