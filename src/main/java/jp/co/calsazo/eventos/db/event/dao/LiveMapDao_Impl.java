/*
 * Stores and reads the live map data of the app's SQLite database through Room: spots, floors,
 * venues, drawer layout rows, base settings, widget settings, purposes and guides, each in its own
 * live_map_* table tied to a content_id. Writes go through one insertion adapter per table, built
 * once in the constructor. Each insert method wraps its adapter call in a transaction, so a batch
 * is kept whole or not at all. Reads bind their arguments into a pooled statement, walk the cursor
 * into entity objects, then close the cursor and release the statement in a finally block. The
 * drawer queries join live_map_spot to booth_contents or place, and keep booth spots only while a
 * caller-supplied time lies inside the booth's visibility window.
 */
package jp.co.calsazo.eventos.db.event.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import jp.co.calsazo.eventos.common.typeconverters.LiveMapPinSettingConverter;
import jp.co.calsazo.eventos.db.base.entity.ImageObject;
import jp.co.calsazo.eventos.db.event.entity.LiveMapBaseEntity;
import jp.co.calsazo.eventos.db.event.entity.LiveMapDrawerLayoutEntity;
import jp.co.calsazo.eventos.db.event.entity.LiveMapFloorEntity;
import jp.co.calsazo.eventos.db.event.entity.LiveMapGuideEntity;
import jp.co.calsazo.eventos.db.event.entity.LiveMapPurposeEntity;
import jp.co.calsazo.eventos.db.event.entity.LiveMapSpotEntity;
import jp.co.calsazo.eventos.db.event.entity.LiveMapVenueEntity;
import jp.co.calsazo.eventos.db.event.entity.LiveMapWidgetEntity;
import jp.co.calsazo.eventos.db.event.viewEntity.LiveMapDrawerContentViewEntity;

/**
 * Implements LiveMapDao over one RoomDatabase. Every field is final and set in the constructor, so
 * each method works only from its arguments and the current database contents. Insert methods open
 * their own transaction. Query methods use none, so a caller that needs several reads to see one
 * consistent snapshot must wrap them in a transaction itself.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class LiveMapDao_Impl implements LiveMapDao {
  // Database that every statement, cursor and transaction in this class runs against. It is passed
  // in by the caller and never replaced, so all adapters built in the constructor share the same
  // connection source.
  private final RoomDatabase __db;

  // Converts the spot pin_setting field in both directions. from() turns the entity value into the
  // text stored in the pin_setting column on insert, and to() turns that text back into the field
  // on read. One instance serves the spot adapter and all three spot readers, so both directions
  // must agree on the text format.
  private final LiveMapPinSettingConverter __liveMapPinSettingConverter = new LiveMapPinSettingConverter();

  // Writes live_map_spot rows. Its 13 placeholders line up one to one with the 13 columns named in
  // its query, and bind() must fill them in that same order.
  private final EntityInsertionAdapter<LiveMapSpotEntity> __insertionAdapterOfLiveMapSpotEntity;

  // Writes live_map_floor rows; ten placeholders, one per column named in its query.
  private final EntityInsertionAdapter<LiveMapFloorEntity> __insertionAdapterOfLiveMapFloorEntity;

  // Writes live_map_venue rows, with the venue image spread over five image_* columns of the same
  // row.
  private final EntityInsertionAdapter<LiveMapVenueEntity> __insertionAdapterOfLiveMapVenueEntity;

  // Writes live_map_drawer_layout rows; its query passes the key through nullif, so a zero pk_id
  // is not stored as 0.
  private final EntityInsertionAdapter<LiveMapDrawerLayoutEntity> __insertionAdapterOfLiveMapDrawerLayoutEntity;

  // Writes the live_map_base settings row, including two embedded images and the GPS logger flags,
  // 32 columns in all.
  private final EntityInsertionAdapter<LiveMapBaseEntity> __insertionAdapterOfLiveMapBaseEntity;

  // Writes live_map_widget rows: a header flag plus one embedded image.
  private final EntityInsertionAdapter<LiveMapWidgetEntity> __insertionAdapterOfLiveMapWidgetEntity;

  // Writes live_map_purpose rows: name, color and an optional embedded image.
  private final EntityInsertionAdapter<LiveMapPurposeEntity> __insertionAdapterOfLiveMapPurposeEntity;

  // Writes live_map_guide rows: name, scale, color, position and an optional embedded image.
  private final EntityInsertionAdapter<LiveMapGuideEntity> __insertionAdapterOfLiveMapGuideEntity;

  // Builds each insertion adapter once against the given database, so its SQL text and binding
  // code stay fixed for the life of this object. In every adapter, bind() must fill each
  // placeholder that createQuery() declares, in order. A missing or shifted index would write a
  // value into the wrong column, or leave a placeholder unbound.
  public LiveMapDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // The adapter for spots. Its bind() also calls the shared pin-setting converter, so that
    // converter field must already be initialised; it is, because field initialisers run before
    // the constructor body.
    this.__insertionAdapterOfLiveMapSpotEntity = new EntityInsertionAdapter<LiveMapSpotEntity>(__db) {
      @Override
      public String createQuery() {
        // INSERT OR REPLACE lets SQLite delete a row that clashes on a unique key and write the
        // new one. Inserting a spot whose live_map_spot_id already exists therefore overwrites the
        // old row instead of throwing a constraint error.
        return "INSERT OR REPLACE INTO `live_map_spot` (`live_map_spot_id`,`content_id`,`live_map_floor_id`,`type`,`connection_id`,`name`,`keyword`,`is_recommend`,`longitude`,`latitude`,`ar_color_spot`,`booth_image`,`pin_setting`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Called once per entity. Placeholders are numbered from 1 and follow the column list in
      // createQuery().
      @Override
      public void bind(SupportSQLiteStatement stmt, LiveMapSpotEntity value) {
        // Indexes 1 to 3 hold the three integer ids: spot id, content id, floor id. These are read
        // without a null check, so the fields are primitives.
        stmt.bindLong(1, value.live_map_spot_id);
        stmt.bindLong(2, value.content_id);
        stmt.bindLong(3, value.live_map_floor_id);
        // Each nullable text field is checked first and written as SQL NULL when absent. A missing
        // type is then stored as NULL instead of being handed to bindString.
        if (value.type == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.type);
        }
        // connection_id is a boxed number. The null check stops bindLong from unboxing a null,
        // which would throw a NullPointerException. It also keeps "no connection" distinct from 0.
        if (value.connection_id == null) {
          stmt.bindNull(5);
        } else {
          // bindLong widens the integer id to a 64-bit long, so every int value is stored exactly.
          stmt.bindLong(5, value.connection_id);
        }
        if (value.name == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.name);
        }
        if (value.keyword == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.keyword);
        }
        // Booleans are stored as integers: true becomes 1 and false becomes 0. The readers below
        // map any non-zero value back to true, so 1 round-trips to true.
        final int _tmp;
        _tmp = value.is_recommend ? 1 : 0;
        stmt.bindLong(8, _tmp);
        // Coordinates are bound as doubles with no null handling, so both fields are always
        // written, even when they hold 0.
        stmt.bindDouble(9, value.longitude);
        stmt.bindDouble(10, value.latitude);
        if (value.ar_color_spot == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.ar_color_spot);
        }
        if (value.booth_image == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.booth_image);
        }
        // The converter's text form is what gets stored. If from() returns null for a setting,
        // column 13 is written as NULL, and on read to() receives that same null back.
        final String _tmp_1 = __liveMapPinSettingConverter.from(value.pin_setting);
        if (_tmp_1 == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, _tmp_1);
        }
      }
    };
    // The adapter for floors. Each floor points at a venue through live_map_venue_id, and the
    // venue lookup by floor id joins on that column.
    this.__insertionAdapterOfLiveMapFloorEntity = new EntityInsertionAdapter<LiveMapFloorEntity>(__db) {
      @Override
      public String createQuery() {
        // Ten columns. level is an integer that the floor queries sort by, and is_default is the
        // flag the default-floor lookup filters on.
        return "INSERT OR REPLACE INTO `live_map_floor` (`live_map_floor_id`,`content_id`,`live_map_venue_id`,`name`,`image_zip`,`longitude`,`latitude`,`image_updated_at`,`level`,`is_default`) VALUES (?,?,?,?,?,?,?,?,?,?)";
      }

      // Columns 4, 5 and 8 are nullable text. All others are primitives that are always written.
      @Override
      public void bind(SupportSQLiteStatement stmt, LiveMapFloorEntity value) {
        // live_map_floor_id is the id that getFloorByVenueId uses as its tie-breaker when two
        // floors share a level.
        stmt.bindLong(1, value.live_map_floor_id);
        stmt.bindLong(2, value.content_id);
        stmt.bindLong(3, value.live_map_venue_id);
        if (value.name == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.name);
        }
        if (value.image_zip == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.image_zip);
        }
        // Floor coordinates are always written as doubles, even when they are 0.
        stmt.bindDouble(6, value.longitude);
        stmt.bindDouble(7, value.latitude);
        // image_updated_at is kept as text exactly as given. No date parsing happens here, so any
        // comparison on it is textual.
        if (value.image_updated_at == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.image_updated_at);
        }
        // level is written as a plain integer. Negative levels are stored as they are and sort
        // below 0 in the level orderings.
        stmt.bindLong(9, value.level);
        // is_default is stored as 0 or 1. getDefaultFloorByVenueId only matches rows where it
        // equals 1.
        final int _tmp;
        _tmp = value.is_default ? 1 : 0;
        stmt.bindLong(10, _tmp);
      }
    };
    // The adapter for venues. It is the only adapter here that writes a rotate value and the GPS
    // logger limit pair.
    this.__insertionAdapterOfLiveMapVenueEntity = new EntityInsertionAdapter<LiveMapVenueEntity>(__db) {
      @Override
      public String createQuery() {
        // The venue image has no table of its own. Its file, width, height, mime and size go into
        // five image_* columns of the venue row, and readers rebuild the object from those five
        // columns.
        return "INSERT OR REPLACE INTO `live_map_venue` (`live_map_venue_id`,`content_id`,`name`,`zoom`,`longitude`,`latitude`,`rotate`,`enable_gps_logger_limit`,`gps_logger_limit`,`image_file`,`image_width`,`image_height`,`image_mime`,`image_size`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Positions 1 to 9 are the venue's own fields; positions 10 to 14 are the flattened image.
      @Override
      public void bind(SupportSQLiteStatement stmt, LiveMapVenueEntity value) {
        // live_map_venue_id is the id used by getVenueById and joined on by getVenueByFloorId.
        stmt.bindLong(1, value.live_map_venue_id);
        stmt.bindLong(2, value.content_id);
        if (value.name == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.name);
        }
        // zoom is written as an integer.
        stmt.bindLong(4, value.zoom);
        stmt.bindDouble(5, value.longitude);
        stmt.bindDouble(6, value.latitude);
        // rotate is written with bindDouble and read back with getFloat, so it is held as a float
        // on the Java side.
        stmt.bindDouble(7, value.rotate);
        final int _tmp;
        // enable_gps_logger_limit is stored as 0 or 1, next to the numeric gps_logger_limit, which
        // is always written whether or not the flag is set.
        _tmp = value.enable_gps_logger_limit ? 1 : 0;
        stmt.bindLong(8, _tmp);
        stmt.bindLong(9, value.gps_logger_limit);
        // With no image, all five image columns get NULL. With an image, file and mime may be
        // NULL, but width, height and size are always written as numbers. Example: an ImageObject
        // with no file, no mime and width 0 is stored as NULL, 0, 0, NULL, 0. Because width is
        // then not NULL, readers rebuild an empty ImageObject rather than returning null.
        final ImageObject _tmpImage = value.image;
        if (_tmpImage != null) {
          // The text parts of the image are null-checked one by one, so an image may have a size
          // but no file name.
          if (_tmpImage.file == null) {
            stmt.bindNull(10);
          } else {
            stmt.bindString(10, _tmpImage.file);
          }
          // Width and height are primitive numbers, so they have no null case here.
          stmt.bindLong(11, _tmpImage.width);
          stmt.bindLong(12, _tmpImage.height);
          if (_tmpImage.mime == null) {
            stmt.bindNull(13);
          } else {
            stmt.bindString(13, _tmpImage.mime);
          }
          // size is the last image column, index 14, matching the end of the placeholder list.
          stmt.bindLong(14, _tmpImage.size);
        } else {
          // Every image column must be bound even when there is no image. An unbound placeholder
          // would not reliably give the NULL that the readers rely on to return a null image.
          stmt.bindNull(10);
          stmt.bindNull(11);
          stmt.bindNull(12);
          stmt.bindNull(13);
          stmt.bindNull(14);
        }
      }
    };
    // The adapter for drawer layout rows, which the drawer screen reads back ordered by priority.
    this.__insertionAdapterOfLiveMapDrawerLayoutEntity = new EntityInsertionAdapter<LiveMapDrawerLayoutEntity>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns a pk_id of 0 into NULL before it reaches the pk_id column. If pk_id
        // is the table's integer primary key, SQLite assigns a fresh key for NULL, so entities
        // left at 0 are added as new rows instead of replacing one another at key 0. A non-zero
        // pk_id still replaces its existing row.
        return "INSERT OR REPLACE INTO `live_map_drawer_layout` (`pk_id`,`content_id`,`type`,`value`,`enable`,`priority`) VALUES (nullif(?, 0),?,?,?,?,?)";
      }

      // Six placeholders: pk_id, content_id, type, value, enable, priority.
      @Override
      public void bind(SupportSQLiteStatement stmt, LiveMapDrawerLayoutEntity value) {
        // pk_id is bound as given. The conversion of 0 happens inside SQL, not here.
        stmt.bindLong(1, value.pk_id);
        stmt.bindLong(2, value.content_id);
        if (value.type == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.type);
        }
        if (value.value == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.value);
        }
        final int _tmp;
        // enable is stored as 0 or 1; the read side maps it back with a non-zero test.
        _tmp = value.enable ? 1 : 0;
        stmt.bindLong(5, _tmp);
        // priority is the sort key of getDrowerLayoutByContentId, ascending.
        stmt.bindLong(6, value.priority);
      }
    };
    // The adapter for base settings. Readers expect one row per content_id.
    this.__insertionAdapterOfLiveMapBaseEntity = new EntityInsertionAdapter<LiveMapBaseEntity>(__db) {
      @Override
      public String createQuery() {
        // Thirty-two columns in order: content_id, eighteen scalar settings,
        // google_map_style_json, the AR icon image (image_ar_icon*, 21 to 25), the help image
        // (image_icon_help*, 26 to 30), then the two gps_logger_* flags (31 and 32).
        return "INSERT OR REPLACE INTO `live_map_base` (`content_id`,`max_zoom`,`booth_name`,`place_name`,`google_map_flag`,`spot_name_visible`,`number_of_spot`,`map_screenshot`,`initial_display_mode`,`ar_mode_visible`,`initial_message_show`,`ar_scale_top`,`ar_scale_bottom`,`input_message`,`ar_icon_help_show`,`ar_help_image_scale`,`ar_help_image_pos_x`,`ar_help_image_pos_y`,`change_google_map_style`,`google_map_style_json`,`image_ar_iconfile`,`image_ar_iconwidth`,`image_ar_iconheight`,`image_ar_iconmime`,`image_ar_iconsize`,`image_icon_helpfile`,`image_icon_helpwidth`,`image_icon_helpheight`,`image_icon_helpmime`,`image_icon_helpsize`,`gps_logger_enabled`,`gps_logger_live_map_only`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Walks the 32 placeholders in column order. Booleans go through 0/1 temporaries and
      // embedded objects through null-guarded blocks.
      @Override
      public void bind(SupportSQLiteStatement stmt, LiveMapBaseEntity value) {
        // content_id is the only id written for this table. getBaseByContentId filters on it alone
        // and maps a single row.
        stmt.bindLong(1, value.content_id);
        stmt.bindLong(2, value.max_zoom);
        if (value.booth_name == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.booth_name);
        }
        if (value.place_name == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.place_name);
        }
        // The five boolean settings in the first block (google_map_flag, spot_name_visible,
        // map_screenshot, ar_mode_visible, initial_message_show) are each stored as 1 or 0.
        final int _tmp;
        _tmp = value.google_map_flag ? 1 : 0;
        stmt.bindLong(5, _tmp);
        final int _tmp_1;
        _tmp_1 = value.spot_name_visible ? 1 : 0;
        stmt.bindLong(6, _tmp_1);
        // number_of_spot and initial_display_mode are plain integers, stored exactly as given,
        // with no range check here.
        stmt.bindLong(7, value.number_of_spot);
        final int _tmp_2;
        _tmp_2 = value.map_screenshot ? 1 : 0;
        stmt.bindLong(8, _tmp_2);
        // initial_display_mode is copied as a raw integer. Its meaning is left to the code that
        // reads it back.
        stmt.bindLong(9, value.initial_display_mode);
        final int _tmp_3;
        _tmp_3 = value.ar_mode_visible ? 1 : 0;
        stmt.bindLong(10, _tmp_3);
        final int _tmp_4;
        _tmp_4 = value.initial_message_show ? 1 : 0;
        stmt.bindLong(11, _tmp_4);
        // The AR scale bounds are integers; the help image scale and position below are written as
        // doubles.
        stmt.bindLong(12, value.ar_scale_top);
        stmt.bindLong(13, value.ar_scale_bottom);
        if (value.input_message == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.input_message);
        }
        final int _tmp_5;
        _tmp_5 = value.ar_icon_help_show ? 1 : 0;
        stmt.bindLong(15, _tmp_5);
        // The help image scale and position are bound as doubles and read back with getFloat.
        stmt.bindDouble(16, value.ar_help_image_scale);
        stmt.bindDouble(17, value.ar_help_image_pos_x);
        stmt.bindDouble(18, value.ar_help_image_pos_y);
        final int _tmp_6;
        _tmp_6 = value.change_google_map_style ? 1 : 0;
        stmt.bindLong(19, _tmp_6);
        // google_map_style_json is stored as text. An absent style becomes NULL, independent of
        // the change_google_map_style flag above it.
        if (value.google_map_style_json == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.google_map_style_json);
        }
        // AR icon image → columns 21 to 25. A null ar_icon_image fills all five with NULL, which
        // the readers turn back into null.
        final ImageObject _tmpAr_icon_image = value.ar_icon_image;
        if (_tmpAr_icon_image != null) {
          if (_tmpAr_icon_image.file == null) {
            stmt.bindNull(21);
          } else {
            stmt.bindString(21, _tmpAr_icon_image.file);
          }
          stmt.bindLong(22, _tmpAr_icon_image.width);
          stmt.bindLong(23, _tmpAr_icon_image.height);
          if (_tmpAr_icon_image.mime == null) {
            stmt.bindNull(24);
          } else {
            stmt.bindString(24, _tmpAr_icon_image.mime);
          }
          stmt.bindLong(25, _tmpAr_icon_image.size);
        } else {
          stmt.bindNull(21);
          stmt.bindNull(22);
          stmt.bindNull(23);
          stmt.bindNull(24);
          stmt.bindNull(25);
        }
        // The ar_help_image field maps to the image_icon_help* columns (26 to 30), not to an
        // image_ar_help* set. The readers use the same column names, so both sides must change
        // together.
        final ImageObject _tmpAr_help_image = value.ar_help_image;
        if (_tmpAr_help_image != null) {
          if (_tmpAr_help_image.file == null) {
            stmt.bindNull(26);
          } else {
            stmt.bindString(26, _tmpAr_help_image.file);
          }
          stmt.bindLong(27, _tmpAr_help_image.width);
          stmt.bindLong(28, _tmpAr_help_image.height);
          if (_tmpAr_help_image.mime == null) {
            stmt.bindNull(29);
          } else {
            stmt.bindString(29, _tmpAr_help_image.mime);
          }
          stmt.bindLong(30, _tmpAr_help_image.size);
        } else {
          stmt.bindNull(26);
          stmt.bindNull(27);
          stmt.bindNull(28);
          stmt.bindNull(29);
          stmt.bindNull(30);
        }
        // The nested GPS logger object takes columns 31 and 32. A null logger writes NULL to both.
        // A present one writes two 0/1 values, which read back as a non-null logger with the same
        // two flags.
        final LiveMapBaseEntity.GpsLogger _tmpGps_logger = value.gps_logger;
        // Both flags are primitive booleans, so a present logger always writes two non-NULL
        // integers.
        if (_tmpGps_logger != null) {
          final int _tmp_7;
          _tmp_7 = _tmpGps_logger.enabled ? 1 : 0;
          stmt.bindLong(31, _tmp_7);
          final int _tmp_8;
          _tmp_8 = _tmpGps_logger.live_map_only ? 1 : 0;
          stmt.bindLong(32, _tmp_8);
        } else {
          // Writing NULL to both columns is what lets the readers tell "no logger" apart from a
          // logger whose flags are both false (0 and 0).
          stmt.bindNull(31);
          stmt.bindNull(32);
        }
      }
    };
    // The adapter for widget settings, which are looked up by content_id alone.
    this.__insertionAdapterOfLiveMapWidgetEntity = new EntityInsertionAdapter<LiveMapWidgetEntity>(__db) {
      @Override
      public String createQuery() {
        // Seven columns: content_id, header_visible and the five image_* columns.
        return "INSERT OR REPLACE INTO `live_map_widget` (`content_id`,`header_visible`,`image_file`,`image_width`,`image_height`,`image_mime`,`image_size`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LiveMapWidgetEntity value) {
        // content_id is the only key written; getWidgetByContentId maps the first row it finds for
        // that id.
        stmt.bindLong(1, value.content_id);
        final int _tmp;
        _tmp = value.header_visible ? 1 : 0;
        stmt.bindLong(2, _tmp);
        // The same five-column image rule as the venue: NULL in all five when there is no image,
        // otherwise the object's fields at positions 3 to 7.
        final ImageObject _tmpImage = value.image;
        if (_tmpImage != null) {
          if (_tmpImage.file == null) {
            stmt.bindNull(3);
          } else {
            stmt.bindString(3, _tmpImage.file);
          }
          stmt.bindLong(4, _tmpImage.width);
          stmt.bindLong(5, _tmpImage.height);
          if (_tmpImage.mime == null) {
            stmt.bindNull(6);
          } else {
            stmt.bindString(6, _tmpImage.mime);
          }
          stmt.bindLong(7, _tmpImage.size);
        } else {
          stmt.bindNull(3);
          stmt.bindNull(4);
          stmt.bindNull(5);
          stmt.bindNull(6);
          stmt.bindNull(7);
        }
      }
    };
    // The adapter for purposes, which spots of type 'Purpose' point at through connection_id.
    this.__insertionAdapterOfLiveMapPurposeEntity = new EntityInsertionAdapter<LiveMapPurposeEntity>(__db) {
      @Override
      public String createQuery() {
        // Nine columns: id, content id, name, color and the five image columns.
        return "INSERT OR REPLACE INTO `live_map_purpose` (`live_map_purpose_id`,`content_id`,`name`,`color`,`image_file`,`image_width`,`image_height`,`image_mime`,`image_size`) VALUES (?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LiveMapPurposeEntity value) {
        // live_map_purpose_id is the value that getPurposeByContentId compares against
        // live_map_spot.connection_id.
        stmt.bindLong(1, value.live_map_purpose_id);
        stmt.bindLong(2, value.content_id);
        if (value.name == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.name);
        }
        // color is stored as plain text exactly as given; no format check happens here.
        if (value.color == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.color);
        }
        // The purpose image takes positions 5 to 9. A null image writes five NULLs, as in the
        // other adapters.
        final ImageObject _tmpImage = value.image;
        if (_tmpImage != null) {
          if (_tmpImage.file == null) {
            stmt.bindNull(5);
          } else {
            stmt.bindString(5, _tmpImage.file);
          }
          stmt.bindLong(6, _tmpImage.width);
          stmt.bindLong(7, _tmpImage.height);
          if (_tmpImage.mime == null) {
            stmt.bindNull(8);
          } else {
            stmt.bindString(8, _tmpImage.mime);
          }
          stmt.bindLong(9, _tmpImage.size);
        } else {
          stmt.bindNull(5);
          stmt.bindNull(6);
          stmt.bindNull(7);
          stmt.bindNull(8);
          stmt.bindNull(9);
        }
      }
    };
    // The adapter for guides, which are read back by guide id or by content id.
    this.__insertionAdapterOfLiveMapGuideEntity = new EntityInsertionAdapter<LiveMapGuideEntity>(__db) {
      @Override
      public String createQuery() {
        // Twelve columns: id, content id, name, scale, ar_color_guide, pos_x, pos_y and the five
        // image columns.
        return "INSERT OR REPLACE INTO `live_map_guide` (`live_map_guide_id`,`content_id`,`name`,`scale`,`ar_color_guide`,`pos_x`,`pos_y`,`image_file`,`image_width`,`image_height`,`image_mime`,`image_size`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Scalar fields take positions 1 to 7 and the image takes 8 to 12.
      @Override
      public void bind(SupportSQLiteStatement stmt, LiveMapGuideEntity value) {
        stmt.bindLong(1, value.live_map_guide_id);
        stmt.bindLong(2, value.content_id);
        if (value.name == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.name);
        }
        // scale is bound as a double and read back with getFloat.
        stmt.bindDouble(4, value.scale);
        if (value.ar_color_guide == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.ar_color_guide);
        }
        // pos_x and pos_y are stored as doubles, and always written, even when 0.
        stmt.bindDouble(6, value.pos_x);
        stmt.bindDouble(7, value.pos_y);
        // A missing guide image writes NULL to positions 8 to 12.
        final ImageObject _tmpImage = value.image;
        if (_tmpImage != null) {
          if (_tmpImage.file == null) {
            stmt.bindNull(8);
          } else {
            stmt.bindString(8, _tmpImage.file);
          }
          stmt.bindLong(9, _tmpImage.width);
          stmt.bindLong(10, _tmpImage.height);
          if (_tmpImage.mime == null) {
            stmt.bindNull(11);
          } else {
            stmt.bindString(11, _tmpImage.mime);
          }
          stmt.bindLong(12, _tmpImage.size);
        } else {
          stmt.bindNull(8);
          stmt.bindNull(9);
          stmt.bindNull(10);
          stmt.bindNull(11);
          stmt.bindNull(12);
        }
      }
    };
  }

  // Inserts all the given spots in one transaction, replacing rows whose keys already exist. If
  // any row fails, setTransactionSuccessful is never reached and endTransaction rolls the whole
  // batch back. With no arguments the transaction commits without writing anything.
  @Override
  public void insertSpot(final LiveMapSpotEntity... entity) {
    // Fails fast if called from inside a coroutine (suspending) transaction, where this blocking
    // call must not open its own transaction.
    __db.assertNotSuspendingTransaction();
    // The explicit transaction makes the batch atomic. It also lets SQLite write the whole batch
    // in one commit, rather than committing once per row.
    __db.beginTransaction();
    try {
      // The adapter acquires its compiled statement once, then binds and executes it for each
      // element in array order. A later duplicate key in the same batch therefore replaces the
      // earlier one.
      __insertionAdapterOfLiveMapSpotEntity.insert(entity);
      // Marks the transaction for commit only after every entity was written. The finally block
      // then commits, or rolls back if an exception skipped this line.
      __db.setTransactionSuccessful();
    } finally {
      // endTransaction runs on every path, so the connection never stays inside a half-finished
      // transaction after an exception.
      __db.endTransaction();
    }
  }

  // The same transaction pattern as insertSpot, for live_map_floor rows. A floor whose key already
  // exists is replaced, and a failure keeps none of the batch.
  @Override
  public void insertFloor(final LiveMapFloorEntity... entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfLiveMapFloorEntity.insert(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Inserts venues atomically, writing each venue's image into the same row. A venue with a null
  // image gets NULL in all five image columns.
  @Override
  public void insertVenue(final LiveMapVenueEntity... entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfLiveMapVenueEntity.insert(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Inserts drawer layout rows atomically. Rows whose pk_id is 0 are added under a key chosen by
  // SQL through nullif, rather than written with key 0.
  @Override
  public void insertDrowerLayout(final LiveMapDrawerLayoutEntity... entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfLiveMapDrawerLayoutEntity.insert(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Inserts base settings rows atomically, with both embedded images and the GPS logger flattened
  // into the row.
  @Override
  public void insertBase(final LiveMapBaseEntity... entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfLiveMapBaseEntity.insert(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Inserts widget rows atomically; an existing row with the same key is replaced.
  @Override
  public void insertWidget(final LiveMapWidgetEntity... entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfLiveMapWidgetEntity.insert(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Inserts purposes atomically. A purpose only shows up in getPurposeByContentId once some
  // 'Purpose' spot points at its id.
  @Override
  public void insertPurpose(final LiveMapPurposeEntity... entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfLiveMapPurposeEntity.insert(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Inserts guides atomically, with the guide image flattened into the row.
  @Override
  public void insertGuide(final LiveMapGuideEntity... entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfLiveMapGuideEntity.insert(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Looks up one spot by content id and spot id, which must both match. Returns null when no row
  // matches; if more than one row matches, only the first row the cursor yields is mapped.
  @Override
  public LiveMapSpotEntity getSpotById(final int contentId, final int detailId) {
    // SELECT * returns every live_map_spot column. The lookups below throw if any of the 13
    // expected names is missing, so a schema change must keep these column names.
    final String _sql = "SELECT * FROM live_map_spot WHERE content_id = ? AND live_map_spot_id = ?";
    // Takes a statement from Room's shared pool, sized for two arguments. It is released in the
    // finally block so the pool can reuse it.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    // Arguments are bound in placeholder order: content id first, then the spot id.
    int _argIndex = 1;
    _statement.bindLong(_argIndex, contentId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, detailId);
    // The read refuses to run inside a coroutine (suspending) transaction, the same as the insert
    // methods.
    __db.assertNotSuspendingTransaction();
    // Runs the query with no cancellation signal. The cursor is then closed in the finally block
    // on every path, including when mapping throws.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are resolved by name once, before any row is read. getColumnIndexOrThrow
      // throws IllegalArgumentException if a name is absent.
      final int _cursorIndexOfLiveMapSpotId = CursorUtil.getColumnIndexOrThrow(_cursor, "live_map_spot_id");
      final int _cursorIndexOfContentId = CursorUtil.getColumnIndexOrThrow(_cursor, "content_id");
      final int _cursorIndexOfLiveMapFloorId = CursorUtil.getColumnIndexOrThrow(_cursor, "live_map_floor_id");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfConnectionId = CursorUtil.getColumnIndexOrThrow(_cursor, "connection_id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfKeyword = CursorUtil.getColumnIndexOrThrow(_cursor, "keyword");
      final int _cursorIndexOfIsRecommend = CursorUtil.getColumnIndexOrThrow(_cursor, "is_recommend");
      final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
      final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
      final int _cursorIndexOfArColorSpot = CursorUtil.getColumnIndexOrThrow(_cursor, "ar_color_spot");
      final int _cursorIndexOfBoothImage = CursorUtil.getColumnIndexOrThrow(_cursor, "booth_image");
      final int _cursorIndexOfPinSetting = CursorUtil.getColumnIndexOrThrow(_cursor, "pin_setting");
      // Stays null unless the cursor has a first row, so "not found" is reported as null rather
      // than as an exception.
      final LiveMapSpotEntity _result;
      // moveToFirst returns false on an empty result, which leads to the null branch below.
      if(_cursor.moveToFirst()) {
        _result = new LiveMapSpotEntity();
        _result.live_map_spot_id = _cursor.getInt(_cursorIndexOfLiveMapSpotId);
        _result.content_id = _cursor.getInt(_cursorIndexOfContentId);
        _result.live_map_floor_id = _cursor.getInt(_cursorIndexOfLiveMapFloorId);
        // Each nullable column is tested with isNull first, so SQL NULL becomes Java null instead
        // of an empty string or 0.
        if (_cursor.isNull(_cursorIndexOfType)) {
          _result.type = null;
        } else {
          _result.type = _cursor.getString(_cursorIndexOfType);
        }
        // The null check keeps a NULL connection_id distinct from a stored 0.
        if (_cursor.isNull(_cursorIndexOfConnectionId)) {
          _result.connection_id = null;
        } else {
          _result.connection_id = _cursor.getInt(_cursorIndexOfConnectionId);
        }
        if (_cursor.isNull(_cursorIndexOfName)) {
          _result.name = null;
        } else {
          _result.name = _cursor.getString(_cursorIndexOfName);
        }
        if (_cursor.isNull(_cursorIndexOfKeyword)) {
          _result.keyword = null;
        } else {
          _result.keyword = _cursor.getString(_cursorIndexOfKeyword);
        }
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsRecommend);
        // Any non-zero stored value reads as true: 1 gives true, 0 gives false.
        _result.is_recommend = _tmp != 0;
        _result.longitude = _cursor.getDouble(_cursorIndexOfLongitude);
        _result.latitude = _cursor.getDouble(_cursorIndexOfLatitude);
        if (_cursor.isNull(_cursorIndexOfArColorSpot)) {
          _result.ar_color_spot = null;
        } else {
          _result.ar_color_spot = _cursor.getString(_cursorIndexOfArColorSpot);
        }
        if (_cursor.isNull(_cursorIndexOfBoothImage)) {
          _result.booth_image = null;
        } else {
          _result.booth_image = _cursor.getString(_cursorIndexOfBoothImage);
        }
        // The raw pin_setting text is collected first, then handed to the converter.
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfPinSetting)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfPinSetting);
        }
        // The converter receives the stored text, or null for NULL. What it returns for null is
        // decided by the converter.
        _result.pin_setting = __liveMapPinSettingConverter.to(_tmp_1);
      } else {
        // No matching row: the method returns null and does not build an entity.
        _result = null;
      }
      return _result;
    } finally {
      // Closes the cursor before the statement goes back to the pool, so the pooled statement is
      // released only once nothing reads from it.
      _cursor.close();
      // Returns the statement to Room's pool. It must not be used after this line.
      _statement.release();
    }
  }

  // Lists the spots of a content to show at time nowDate. Booth spots are kept only while a
  // booth_contents row with the same booth id has nowDate inside its inclusive window. Example:
  // start 100 and end 200 keep the spot at nowDate 150 and 200, and drop it at 201. Spots of any
  // other non-NULL type are kept without a date check.
  @Override
  public List<LiveMapSpotEntity> getSpotByContentId(final int contentId, final long nowDate) {
    // The UNION ALL halves split by type. A booth spot that joins two visible booth_contents rows
    // appears twice, because UNION ALL keeps duplicates. Rows with a NULL type fall in neither
    // half, since NULL != 'Booth' is not true in SQL. The outer ORDER BY sorts the combined rows
    // by spot id.
    final String _sql = "SELECT * FROM ( SELECT live_map_spot.* FROM live_map_spot INNER JOIN booth_contents  ON live_map_spot.connection_id = booth_contents.booth_id WHERE live_map_spot.content_id = ? AND live_map_spot.type = 'Booth' AND booth_contents.visible_start_date <=? AND booth_contents.visible_end_date >=? UNION ALL SELECT * FROM live_map_spot WHERE live_map_spot.content_id = ? AND live_map_spot.type != 'Booth' ) ORDER BY live_map_spot_id ";
    // Four placeholders in text order: contentId for the booth half, nowDate twice for the window
    // start and end, then contentId again for the other half.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, contentId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, nowDate);
    _argIndex = 3;
    _statement.bindLong(_argIndex, nowDate);
    _argIndex = 4;
    _statement.bindLong(_argIndex, contentId);
    // The same no-suspending-transaction guard as the other reads.
    __db.assertNotSuspendingTransaction();
    // The cursor holds the rows of both halves, already sorted by spot id.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfLiveMapSpotId = CursorUtil.getColumnIndexOrThrow(_cursor, "live_map_spot_id");
      final int _cursorIndexOfContentId = CursorUtil.getColumnIndexOrThrow(_cursor, "content_id");
      final int _cursorIndexOfLiveMapFloorId = CursorUtil.getColumnIndexOrThrow(_cursor, "live_map_floor_id");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfConnectionId = CursorUtil.getColumnIndexOrThrow(_cursor, "connection_id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfKeyword = CursorUtil.getColumnIndexOrThrow(_cursor, "keyword");
      final int _cursorIndexOfIsRecommend = CursorUtil.getColumnIndexOrThrow(_cursor, "is_recommend");
      final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
      final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
      final int _cursorIndexOfArColorSpot = CursorUtil.getColumnIndexOrThrow(_cursor, "ar_color_spot");
      final int _cursorIndexOfBoothImage = CursorUtil.getColumnIndexOrThrow(_cursor, "booth_image");
      final int _cursorIndexOfPinSetting = CursorUtil.getColumnIndexOrThrow(_cursor, "pin_setting");
      // The list is sized from the row count up front. An empty result gives an empty list, never
      // null.
      final List<LiveMapSpotEntity> _result = new ArrayList<LiveMapSpotEntity>(_cursor.getCount());
      // moveToNext starts before the first row, so every row, the first included, passes through
      // the loop exactly once.
      while(_cursor.moveToNext()) {
        final LiveMapSpotEntity _item;
        _item = new LiveMapSpotEntity();
        _item.live_map_spot_id = _cursor.getInt(_cursorIndexOfLiveMapSpotId);
        _item.content_id = _cursor.getInt(_cursorIndexOfContentId);
        _item.live_map_floor_id = _cursor.getInt(_cursorIndexOfLiveMapFloorId);
        if (_cursor.isNull(_cursorIndexOfType)) {
          _item.type = null;
        } else {
          _item.type = _cursor.getString(_cursorIndexOfType);
        }
        if (_cursor.isNull(_cursorIndexOfConnectionId)) {
          _item.connection_id = null;
        } else {
          _item.connection_id = _cursor.getInt(_cursorIndexOfConnectionId);
        }
        if (_cursor.isNull(_cursorIndexOfName)) {
          _item.name = null;
        } else {
          _item.name = _cursor.getString(_cursorIndexOfName);
        }
        if (_cursor.isNull(_cursorIndexOfKeyword)) {
          _item.keyword = null;
        } else {
          _item.keyword = _cursor.getString(_cursorIndexOfKeyword);
        }
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsRecommend);
        _item.is_recommend = _tmp != 0;
        _item.longitude = _cursor.getDouble(_cursorIndexOfLongitude);
        _item.latitude = _cursor.getDouble(_cursorIndexOfLatitude);
        if (_cursor.isNull(_cursorIndexOfArColorSpot)) {
          _item.ar_color_spot = null;
        } else {
          _item.ar_color_spot = _cursor.getString(_cursorIndexOfArColorSpot);
        }
        if (_cursor.isNull(_cursorIndexOfBoothImage)) {
          _item.booth_image = null;
        } else {
          _item.booth_image = _cursor.getString(_cursorIndexOfBoothImage);
        }
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfPinSetting)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfPinSetting);
        }
        // pin_setting text goes through the shared converter, as in getSpotById.
        _item.pin_setting = __liveMapPinSettingConverter.to(_tmp_1);
        // Items are added in cursor order, so the list keeps the query's sort by spot id.
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns the recommended spots of a content (is_recommend stored as 1), in ascending spot id.
  // Unlike getSpotByContentId there is no booth visibility filter, so a booth spot outside its
  // window is still listed here.
  @Override
  public List<LiveMapSpotEntity> getSpotByRecommendContentId(final int contentId) {
    // The filter is is_recommend = 1 exactly. A row holding some other non-zero value would read
    // as true but is not selected here.
    final String _sql = "SELECT * FROM live_map_spot WHERE content_id = ? AND is_recommend = 1 ORDER BY live_map_spot_id asc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, contentId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfLiveMapSpotId = CursorUtil.getColumnIndexOrThrow(_cursor, "live_map_spot_id");
      final int _cursorIndexOfContentId = CursorUtil.getColumnIndexOrThrow(_cursor, "content_id");
      final int _cursorIndexOfLiveMapFloorId = CursorUtil.getColumnIndexOrThrow(_cursor, "live_map_floor_id");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfConnectionId = CursorUtil.getColumnIndexOrThrow(_cursor, "connection_id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfKeyword = CursorUtil.getColumnIndexOrThrow(_cursor, "keyword");
      final int _cursorIndexOfIsRecommend = CursorUtil.getColumnIndexOrThrow(_cursor, "is_recommend");
      final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
      final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
      final int _cursorIndexOfArColorSpot = CursorUtil.getColumnIndexOrThrow(_cursor, "ar_color_spot");
      final int _cursorIndexOfBoothImage = CursorUtil.getColumnIndexOrThrow(_cursor, "booth_image");
      final int _cursorIndexOfPinSetting = CursorUtil.getColumnIndexOrThrow(_cursor, "pin_setting");
      // An empty list comes back when the content has no recommended spots.
      final List<LiveMapSpotEntity> _result = new ArrayList<LiveMapSpotEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final LiveMapSpotEntity _item;
        _item = new LiveMapSpotEntity();
        _item.live_map_spot_id = _cursor.getInt(_cursorIndexOfLiveMapSpotId);
        _item.content_id = _cursor.getInt(_cursorIndexOfContentId);
        _item.live_map_floor_id = _cursor.getInt(_cursorIndexOfLiveMapFloorId);
        if (_cursor.isNull(_cursorIndexOfType)) {
          _item.type = null;
        } else {
          _item.type = _cursor.getString(_cursorIndexOfType);
        }
        if (_cursor.isNull(_cursorIndexOfConnectionId)) {
          _item.connection_id = null;
        } else {
          _item.connection_id = _cursor.getInt(_cursorIndexOfConnectionId);
        }
        if (_cursor.isNull(_cursorIndexOfName)) {
          _item.name = null;
        } else {
          _item.name = _cursor.getString(_cursorIndexOfName);
        }
        if (_cursor.isNull(_cursorIndexOfKeyword)) {
          _item.keyword = null;
        } else {
          _item.keyword = _cursor.getString(_cursorIndexOfKeyword);
        }
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsRecommend);
        _item.is_recommend = _tmp != 0;
        _item.longitude = _cursor.getDouble(_cursorIndexOfLongitude);
        _item.latitude = _cursor.getDouble(_cursorIndexOfLatitude);
        if (_cursor.isNull(_cursorIndexOfArColorSpot)) {
          _item.ar_color_spot = null;
        } else {
          _item.ar_color_spot = _cursor.getString(_cursorIndexOfArColorSpot);
        }
        if (_cursor.isNull(_cursorIndexOfBoothImage)) {
          _item.booth_image = null;
        } else {
          _item.booth_image = _cursor.getString(_cursorIndexOfBoothImage);
        }
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfPinSetting)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfPinSetting);
        }
        _item.pin_setting = __liveMapPinSettingConverter.to(_tmp_1);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns the floors of a content, from the highest level to the lowest. Floors that share a
  // level come in no fixed order, since the query has no tie-breaker.
  @Override
  public List<LiveMapFloorEntity> getFloorByContentId(final int contentId) {
    // level desc puts level 3 before 1 and 1 before -1.
    final String _sql = "SELECT * FROM live_map_floor WHERE content_id = ? ORDER BY level desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, contentId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfLiveMapFloorId = CursorUtil.getColumnIndexOrThrow(_cursor, "live_map_floor_id");
      final int _cursorIndexOfContentId = CursorUtil.getColumnIndexOrThrow(_cursor, "content_id");
      final int _cursorIndexOfLiveMapVenueId = CursorUtil.getColumnIndexOrThrow(_cursor, "live_map_venue_id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfImageZip = CursorUtil.getColumnIndexOrThrow(_cursor, "image_zip");
      final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
      final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
      final int _cursorIndexOfImageUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "image_updated_at");
      final int _cursorIndexOfLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "level");
      final int _cursorIndexOfIsDefault = CursorUtil.getColumnIndexOrThrow(_cursor, "is_default");
      final List<LiveMapFloorEntity> _result = new ArrayList<LiveMapFloorEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final LiveMapFloorEntity _item;
        _item = new LiveMapFloorEntity();
        _item.live_map_floor_id = _cursor.getInt(_cursorIndexOfLiveMapFloorId);
        _item.content_id = _cursor.getInt(_cursorIndexOfContentId);
        _item.live_map_venue_id = _cursor.getInt(_cursorIndexOfLiveMapVenueId);
        if (_cursor.isNull(_cursorIndexOfName)) {
          _item.name = null;
        } else {
          _item.name = _cursor.getString(_cursorIndexOfName);
        }
        if (_cursor.isNull(_cursorIndexOfImageZip)) {
          _item.image_zip = null;
        } else {
          _item.image_zip = _cursor.getString(_cursorIndexOfImageZip);
        }
        _item.longitude = _cursor.getDouble(_cursorIndexOfLongitude);
        _item.latitude = _cursor.getDouble(_cursorIndexOfLatitude);
        if (_cursor.isNull(_cursorIndexOfImageUpdatedAt)) {
          _item.image_updated_at = null;
        } else {
          _item.image_updated_at = _cursor.getString(_cursorIndexOfImageUpdatedAt);
        }
        // level is read as an int; it is the value the query sorted on.
        _item.level = _cursor.getInt(_cursorIndexOfLevel);
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsDefault);
        // is_default comes back as true for any non-zero stored value.
        _item.is_default = _tmp != 0;
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns the floors of one venue, lowest level first, with ties broken by floor id. Example:
  // levels 2, 1, 1 with floor ids 9, 5, 3 come out as ids 3, 5, 9.
  @Override
  public List<LiveMapFloorEntity> getFloorByVenueId(final int venueId) {
    // The second sort key makes the order fully determined whenever floor ids are unique.
    final String _sql = "SELECT * FROM live_map_floor WHERE live_map_venue_id = ? ORDER BY level asc, live_map_floor_id asc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, venueId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfLiveMapFloorId = CursorUtil.getColumnIndexOrThrow(_cursor, "live_map_floor_id");
      final int _cursorIndexOfContentId = CursorUtil.getColumnIndexOrThrow(_cursor, "content_id");
      final int _cursorIndexOfLiveMapVenueId = CursorUtil.getColumnIndexOrThrow(_cursor, "live_map_venue_id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfImageZip = CursorUtil.getColumnIndexOrThrow(_cursor, "image_zip");
      final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
      final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
      final int _cursorIndexOfImageUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "image_updated_at");
      final int _cursorIndexOfLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "level");
      final int _cursorIndexOfIsDefault = CursorUtil.getColumnIndexOrThrow(_cursor, "is_default");
      final List<LiveMapFloorEntity> _result = new ArrayList<LiveMapFloorEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final LiveMapFloorEntity _item;
        _item = new LiveMapFloorEntity();
        _item.live_map_floor_id = _cursor.getInt(_cursorIndexOfLiveMapFloorId);
        _item.content_id = _cursor.getInt(_cursorIndexOfContentId);
        _item.live_map_venue_id = _cursor.getInt(_cursorIndexOfLiveMapVenueId);
        if (_cursor.isNull(_cursorIndexOfName)) {
          _item.name = null;
        } else {
          _item.name = _cursor.getString(_cursorIndexOfName);
        }
        if (_cursor.isNull(_cursorIndexOfImageZip)) {
          _item.image_zip = null;
        } else {
          _item.image_zip = _cursor.getString(_cursorIndexOfImageZip);
        }
        _item.longitude = _cursor.getDouble(_cursorIndexOfLongitude);
        _item.latitude = _cursor.getDouble(_cursorIndexOfLatitude);
        if (_cursor.isNull(_cursorIndexOfImageUpdatedAt)) {
          _item.image_updated_at = null;
        } else {
          _item.image_updated_at = _cursor.getString(_cursorIndexOfImageUpdatedAt);
        }
        _item.level = _cursor.getInt(_cursorIndexOfLevel);
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsDefault);
        _item.is_default = _tmp != 0;
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns the venue's floor flagged is_default = 1, or null when none is flagged.
  @Override
  public LiveMapFloorEntity getDefaultFloorByVenueId(final int venueId) {
    // With more than one flagged floor, LIMIT 1 without ORDER BY leaves it to SQLite which one is
    // returned.
    final String _sql = "SELECT * FROM live_map_floor WHERE live_map_venue_id = ? AND is_default = 1 LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, venueId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfLiveMapFloorId = CursorUtil.getColumnIndexOrThrow(_cursor, "live_map_floor_id");
      final int _cursorIndexOfContentId = CursorUtil.getColumnIndexOrThrow(_cursor, "content_id");
      final int _cursorIndexOfLiveMapVenueId = CursorUtil.getColumnIndexOrThrow(_cursor, "live_map_venue_id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfImageZip = CursorUtil.getColumnIndexOrThrow(_cursor, "image_zip");
      final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
      final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
      final int _cursorIndexOfImageUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "image_updated_at");
      final int _cursorIndexOfLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "level");
      final int _cursorIndexOfIsDefault = CursorUtil.getColumnIndexOrThrow(_cursor, "is_default");
      final LiveMapFloorEntity _result;
      // At most one row can arrive because of the LIMIT; an empty cursor means the venue has no
      // default floor.
      if(_cursor.moveToFirst()) {
        _result = new LiveMapFloorEntity();
        _result.live_map_floor_id = _cursor.getInt(_cursorIndexOfLiveMapFloorId);
        _result.content_id = _cursor.getInt(_cursorIndexOfContentId);
        _result.live_map_venue_id = _cursor.getInt(_cursorIndexOfLiveMapVenueId);
        if (_cursor.isNull(_cursorIndexOfName)) {
          _result.name = null;
        } else {
          _result.name = _cursor.getString(_cursorIndexOfName);
        }
        if (_cursor.isNull(_cursorIndexOfImageZip)) {
          _result.image_zip = null;
        } else {
          _result.image_zip = _cursor.getString(_cursorIndexOfImageZip);
        }
        _result.longitude = _cursor.getDouble(_cursorIndexOfLongitude);
        _result.latitude = _cursor.getDouble(_cursorIndexOfLatitude);
        if (_cursor.isNull(_cursorIndexOfImageUpdatedAt)) {
          _result.image_updated_at = null;
        } else {
          _result.image_updated_at = _cursor.getString(_cursorIndexOfImageUpdatedAt);
        }
        _result.level = _cursor.getInt(_cursorIndexOfLevel);
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsDefault);
        _result.is_default = _tmp != 0;
      } else {
        // No default floor: the caller gets null and must choose a floor some other way.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns the venues of a content in ascending venue id, each with its image rebuilt from the
  // flattened columns.
  @Override
  public List<LiveMapVenueEntity> getVenueByContentId(final int contentId) {
    // The filter is content_id only; floors and spots are not consulted.
    final String _sql = "SELECT * FROM live_map_venue WHERE content_id = ? ORDER BY live_map_venue_id asc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, contentId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfLiveMapVenueId = CursorUtil.getColumnIndexOrThrow(_cursor, "live_map_venue_id");
      final int _cursorIndexOfContentId = CursorUtil.getColumnIndexOrThrow(_cursor, "content_id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfZoom = CursorUtil.getColumnIndexOrThrow(_cursor, "zoom");
      final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
      final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
      final int _cursorIndexOfRotate = CursorUtil.getColumnIndexOrThrow(_cursor, "rotate");
      final int _cursorIndexOfEnableGpsLoggerLimit = CursorUtil.getColumnIndexOrThrow(_cursor, "enable_gps_logger_limit");
      final int _cursorIndexOfGpsLoggerLimit = CursorUtil.getColumnIndexOrThrow(_cursor, "gps_logger_limit");
      final int _cursorIndexOfFile = CursorUtil.getColumnIndexOrThrow(_cursor, "image_file");
      final int _cursorIndexOfWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "image_width");
      final int _cursorIndexOfHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "image_height");
      final int _cursorIndexOfMime = CursorUtil.getColumnIndexOrThrow(_cursor, "image_mime");
      final int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_cursor, "image_size");
      final List<LiveMapVenueEntity> _result = new ArrayList<LiveMapVenueEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final LiveMapVenueEntity _item;
        _item = new LiveMapVenueEntity();
        _item.live_map_venue_id = _cursor.getInt(_cursorIndexOfLiveMapVenueId);
        _item.content_id = _cursor.getInt(_cursorIndexOfContentId);
        if (_cursor.isNull(_cursorIndexOfName)) {
          _item.name = null;
        } else {
          _item.name = _cursor.getString(_cursorIndexOfName);
        }
        _item.zoom = _cursor.getInt(_cursorIndexOfZoom);
        _item.longitude = _cursor.getDouble(_cursorIndexOfLongitude);
        _item.latitude = _cursor.getDouble(_cursorIndexOfLatitude);
        // rotate is read back with getFloat, although it was written with bindDouble.
        _item.rotate = _cursor.getFloat(_cursorIndexOfRotate);
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfEnableGpsLoggerLimit);
        // enable_gps_logger_limit reads back as true for any non-zero value.
        _item.enable_gps_logger_limit = _tmp != 0;
        // gps_logger_limit is read whether or not the flag above is set, because it was always
        // written.
        _item.gps_logger_limit = _cursor.getInt(_cursorIndexOfGpsLoggerLimit);
        final ImageObject _tmpImage;
        // The image is null only when all five image columns are NULL. If even one is non-NULL, an
        // ImageObject is built, with NULL text columns mapped to null. This mirrors the insert
        // side, which writes five NULLs exactly when the entity had no image.
        if (! (_cursor.isNull(_cursorIndexOfFile) && _cursor.isNull(_cursorIndexOfWidth) && _cursor.isNull(_cursorIndexOfHeight) && _cursor.isNull(_cursorIndexOfMime) && _cursor.isNull(_cursorIndexOfSize))) {
          _tmpImage = new ImageObject();
          // Inside a present image, file and mime can still each be null on their own.
          if (_cursor.isNull(_cursorIndexOfFile)) {
            _tmpImage.file = null;
          } else {
            _tmpImage.file = _cursor.getString(_cursorIndexOfFile);
          }
          _tmpImage.width = _cursor.getInt(_cursorIndexOfWidth);
          _tmpImage.height = _cursor.getInt(_cursorIndexOfHeight);
          if (_cursor.isNull(_cursorIndexOfMime)) {
            _tmpImage.mime = null;
          } else {
            _tmpImage.mime = _cursor.getString(_cursorIndexOfMime);
          }
          // size closes the set of five image fields read for this row.
          _tmpImage.size = _cursor.getInt(_cursorIndexOfSize);
        } else {
          _tmpImage = null;
        }
        // The image object, or null, is attached after all the venue's scalar fields are set.
        _item.image = _tmpImage;
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns one venue by its id, or null. The id alone identifies it; content_id is not checked.
  @Override
  public LiveMapVenueEntity getVenueById(final int detailId) {
    // limit 1 stops the scan after the first match, so at most one row reaches the cursor.
    final String _sql = "SELECT * FROM live_map_venue WHERE live_map_venue_id = ? limit 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, detailId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfLiveMapVenueId = CursorUtil.getColumnIndexOrThrow(_cursor, "live_map_venue_id");
      final int _cursorIndexOfContentId = CursorUtil.getColumnIndexOrThrow(_cursor, "content_id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfZoom = CursorUtil.getColumnIndexOrThrow(_cursor, "zoom");
      final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
      final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
      final int _cursorIndexOfRotate = CursorUtil.getColumnIndexOrThrow(_cursor, "rotate");
      final int _cursorIndexOfEnableGpsLoggerLimit = CursorUtil.getColumnIndexOrThrow(_cursor, "enable_gps_logger_limit");
      final int _cursorIndexOfGpsLoggerLimit = CursorUtil.getColumnIndexOrThrow(_cursor, "gps_logger_limit");
      final int _cursorIndexOfFile = CursorUtil.getColumnIndexOrThrow(_cursor, "image_file");
      final int _cursorIndexOfWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "image_width");
      final int _cursorIndexOfHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "image_height");
      final int _cursorIndexOfMime = CursorUtil.getColumnIndexOrThrow(_cursor, "image_mime");
      final int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_cursor, "image_size");
      final LiveMapVenueEntity _result;
      // The image is rebuilt before the venue object is created, but both read the same current
      // row, so the order has no effect on the values.
      if(_cursor.moveToFirst()) {
        final ImageObject _tmpImage;
        // The same all-five-NULL test as in getVenueByContentId decides between a null image and a
        // rebuilt one.
        if (! (_cursor.isNull(_cursorIndexOfFile) && _cursor.isNull(_cursorIndexOfWidth) && _cursor.isNull(_cursorIndexOfHeight) && _cursor.isNull(_cursorIndexOfMime) && _cursor.isNull(_cursorIndexOfSize))) {
          _tmpImage = new ImageObject();
          if (_cursor.isNull(_cursorIndexOfFile)) {
            _tmpImage.file = null;
          } else {
            _tmpImage.file = _cursor.getString(_cursorIndexOfFile);
          }
          _tmpImage.width = _cursor.getInt(_cursorIndexOfWidth);
          _tmpImage.height = _cursor.getInt(_cursorIndexOfHeight);
          if (_cursor.isNull(_cursorIndexOfMime)) {
            _tmpImage.mime = null;
          } else {
            _tmpImage.mime = _cursor.getString(_cursorIndexOfMime);
          }
          _tmpImage.size = _cursor.getInt(_cursorIndexOfSize);
        } else {
          _tmpImage = null;
        }
        // The venue object is created only after a row was found; the empty case returns null.
        _result = new LiveMapVenueEntity();
        _result.live_map_venue_id = _cursor.getInt(_cursorIndexOfLiveMapVenueId);
        _result.content_id = _cursor.getInt(_cursorIndexOfContentId);
        if (_cursor.isNull(_cursorIndexOfName)) {
          _result.name = null;
        } else {
          _result.name = _cursor.getString(_cursorIndexOfName);
        }
        _result.zoom = _cursor.getInt(_cursorIndexOfZoom);
        _result.longitude = _cursor.getDouble(_cursorIndexOfLongitude);
        _result.latitude = _cursor.getDouble(_cursorIndexOfLatitude);
        _result.rotate = _cursor.getFloat(_cursorIndexOfRotate);
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfEnableGpsLoggerLimit);
        _result.enable_gps_logger_limit = _tmp != 0;
        _result.gps_logger_limit = _cursor.getInt(_cursorIndexOfGpsLoggerLimit);
        _result.image = _tmpImage;
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns the drawer layout rows of a content in ascending priority. Rows with equal priority
  // come in no fixed order.
  @Override
  public List<LiveMapDrawerLayoutEntity> getDrowerLayoutByContentId(final int contentId) {
    // priority asc puts 0 before 1 and negative priorities before both.
    final String _sql = "SELECT * FROM live_map_drawer_layout WHERE content_id = ? ORDER BY priority asc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, contentId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // pk_id comes back as whatever key the row holds, including keys SQL chose when 0 was
      // inserted.
      final int _cursorIndexOfPkId = CursorUtil.getColumnIndexOrThrow(_cursor, "pk_id");
      final int _cursorIndexOfContentId = CursorUtil.getColumnIndexOrThrow(_cursor, "content_id");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "value");
      final int _cursorIndexOfEnable = CursorUtil.getColumnIndexOrThrow(_cursor, "enable");
      final int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "priority");
      final List<LiveMapDrawerLayoutEntity> _result = new ArrayList<LiveMapDrawerLayoutEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final LiveMapDrawerLayoutEntity _item;
        _item = new LiveMapDrawerLayoutEntity();
        // pk_id is read as an int; keys outside the int range would not fit.
        _item.pk_id = _cursor.getInt(_cursorIndexOfPkId);
        _item.content_id = _cursor.getInt(_cursorIndexOfContentId);
        if (_cursor.isNull(_cursorIndexOfType)) {
          _item.type = null;
        } else {
          _item.type = _cursor.getString(_cursorIndexOfType);
        }
        if (_cursor.isNull(_cursorIndexOfValue)) {
          _item.value = null;
        } else {
          _item.value = _cursor.getString(_cursorIndexOfValue);
        }
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfEnable);
        // enable reads back as true for any non-zero value.
        _item.enable = _tmp != 0;
        // priority is read back as the value the list was sorted on.
        _item.priority = _cursor.getInt(_cursorIndexOfPriority);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns the base settings row of a content, or null. The query has no LIMIT, so if several
  // rows share the content_id, only the first one the cursor yields is mapped.
  @Override
  public LiveMapBaseEntity getBaseByContentId(final int contentId) {
    // Selecting * means the 32 column names below must all exist, or the lookup throws before any
    // row is read.
    final String _sql = "SELECT * FROM live_map_base WHERE content_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, contentId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // All 32 positions are resolved up front. Two index sets cover the two embedded images, and
      // two more cover the GPS logger flags.
      final int _cursorIndexOfContentId = CursorUtil.getColumnIndexOrThrow(_cursor, "content_id");
      final int _cursorIndexOfMaxZoom = CursorUtil.getColumnIndexOrThrow(_cursor, "max_zoom");
      final int _cursorIndexOfBoothName = CursorUtil.getColumnIndexOrThrow(_cursor, "booth_name");
      final int _cursorIndexOfPlaceName = CursorUtil.getColumnIndexOrThrow(_cursor, "place_name");
      final int _cursorIndexOfGoogleMapFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "google_map_flag");
      final int _cursorIndexOfSpotNameVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "spot_name_visible");
      final int _cursorIndexOfNumberOfSpot = CursorUtil.getColumnIndexOrThrow(_cursor, "number_of_spot");
      final int _cursorIndexOfMapScreenshot = CursorUtil.getColumnIndexOrThrow(_cursor, "map_screenshot");
      final int _cursorIndexOfInitialDisplayMode = CursorUtil.getColumnIndexOrThrow(_cursor, "initial_display_mode");
      final int _cursorIndexOfArModeVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "ar_mode_visible");
      final int _cursorIndexOfInitialMessageShow = CursorUtil.getColumnIndexOrThrow(_cursor, "initial_message_show");
      final int _cursorIndexOfArScaleTop = CursorUtil.getColumnIndexOrThrow(_cursor, "ar_scale_top");
      final int _cursorIndexOfArScaleBottom = CursorUtil.getColumnIndexOrThrow(_cursor, "ar_scale_bottom");
      final int _cursorIndexOfInputMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "input_message");
      final int _cursorIndexOfArIconHelpShow = CursorUtil.getColumnIndexOrThrow(_cursor, "ar_icon_help_show");
      final int _cursorIndexOfArHelpImageScale = CursorUtil.getColumnIndexOrThrow(_cursor, "ar_help_image_scale");
      final int _cursorIndexOfArHelpImagePosX = CursorUtil.getColumnIndexOrThrow(_cursor, "ar_help_image_pos_x");
      final int _cursorIndexOfArHelpImagePosY = CursorUtil.getColumnIndexOrThrow(_cursor, "ar_help_image_pos_y");
      final int _cursorIndexOfChangeGoogleMapStyle = CursorUtil.getColumnIndexOrThrow(_cursor, "change_google_map_style");
      final int _cursorIndexOfGoogleMapStyleJson = CursorUtil.getColumnIndexOrThrow(_cursor, "google_map_style_json");
      // The AR icon image uses the unsuffixed index names and the image_ar_icon* columns. The _1
      // set below belongs to the help image. Keeping the two sets apart stops the images from
      // being swapped.
      final int _cursorIndexOfFile = CursorUtil.getColumnIndexOrThrow(_cursor, "image_ar_iconfile");
      final int _cursorIndexOfWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "image_ar_iconwidth");
      final int _cursorIndexOfHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "image_ar_iconheight");
      final int _cursorIndexOfMime = CursorUtil.getColumnIndexOrThrow(_cursor, "image_ar_iconmime");
      final int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_cursor, "image_ar_iconsize");
      // The help image is read from the image_icon_help* columns, matching what the base adapter
      // writes for the ar_help_image field.
      final int _cursorIndexOfFile_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "image_icon_helpfile");
      final int _cursorIndexOfWidth_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "image_icon_helpwidth");
      final int _cursorIndexOfHeight_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "image_icon_helpheight");
      final int _cursorIndexOfMime_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "image_icon_helpmime");
      final int _cursorIndexOfSize_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "image_icon_helpsize");
      // The GPS logger columns carry a gps_logger_ prefix in the table but map to the plain
      // enabled and live_map_only fields.
      final int _cursorIndexOfEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "gps_logger_enabled");
      final int _cursorIndexOfLiveMapOnly = CursorUtil.getColumnIndexOrThrow(_cursor, "gps_logger_live_map_only");
      final LiveMapBaseEntity _result;
      // An empty cursor means the content has no base row, and the method returns null.
      if(_cursor.moveToFirst()) {
        final ImageObject _tmpAr_icon_image;
        // The AR icon is null only when its five columns are all NULL, as written for an entity
        // with no icon.
        if (! (_cursor.isNull(_cursorIndexOfFile) && _cursor.isNull(_cursorIndexOfWidth) && _cursor.isNull(_cursorIndexOfHeight) && _cursor.isNull(_cursorIndexOfMime) && _cursor.isNull(_cursorIndexOfSize))) {
          _tmpAr_icon_image = new ImageObject();
          if (_cursor.isNull(_cursorIndexOfFile)) {
            _tmpAr_icon_image.file = null;
          } else {
            _tmpAr_icon_image.file = _cursor.getString(_cursorIndexOfFile);
          }
          _tmpAr_icon_image.width = _cursor.getInt(_cursorIndexOfWidth);
          _tmpAr_icon_image.height = _cursor.getInt(_cursorIndexOfHeight);
          if (_cursor.isNull(_cursorIndexOfMime)) {
            _tmpAr_icon_image.mime = null;
          } else {
            _tmpAr_icon_image.mime = _cursor.getString(_cursorIndexOfMime);
          }
          _tmpAr_icon_image.size = _cursor.getInt(_cursorIndexOfSize);
        } else {
          _tmpAr_icon_image = null;
        }
        final ImageObject _tmpAr_help_image;
        // The help image follows the same all-five-NULL rule, using the _1 column positions.
        if (! (_cursor.isNull(_cursorIndexOfFile_1) && _cursor.isNull(_cursorIndexOfWidth_1) && _cursor.isNull(_cursorIndexOfHeight_1) && _cursor.isNull(_cursorIndexOfMime_1) && _cursor.isNull(_cursorIndexOfSize_1))) {
          _tmpAr_help_image = new ImageObject();
          if (_cursor.isNull(_cursorIndexOfFile_1)) {
            _tmpAr_help_image.file = null;
          } else {
            _tmpAr_help_image.file = _cursor.getString(_cursorIndexOfFile_1);
          }
          _tmpAr_help_image.width = _cursor.getInt(_cursorIndexOfWidth_1);
          _tmpAr_help_image.height = _cursor.getInt(_cursorIndexOfHeight_1);
          if (_cursor.isNull(_cursorIndexOfMime_1)) {
            _tmpAr_help_image.mime = null;
          } else {
            _tmpAr_help_image.mime = _cursor.getString(_cursorIndexOfMime_1);
          }
          _tmpAr_help_image.size = _cursor.getInt(_cursorIndexOfSize_1);
        } else {
          _tmpAr_help_image = null;
        }
        final LiveMapBaseEntity.GpsLogger _tmpGps_logger;
        // The logger is null only when both gps_logger columns are NULL. Example: enabled 1 and
        // live_map_only 0 give a logger with enabled true and live_map_only false. NULL in both,
        // as written for a null logger, gives null.
        if (! (_cursor.isNull(_cursorIndexOfEnabled) && _cursor.isNull(_cursorIndexOfLiveMapOnly))) {
          _tmpGps_logger = new LiveMapBaseEntity.GpsLogger();
          final int _tmp;
          _tmp = _cursor.getInt(_cursorIndexOfEnabled);
          _tmpGps_logger.enabled = _tmp != 0;
          final int _tmp_1;
          _tmp_1 = _cursor.getInt(_cursorIndexOfLiveMapOnly);
          _tmpGps_logger.live_map_only = _tmp_1 != 0;
        } else {
          _tmpGps_logger = null;
        }
        // The base object is filled after its three nested parts are ready; they are attached at
        // the end.
        _result = new LiveMapBaseEntity();
        _result.content_id = _cursor.getInt(_cursorIndexOfContentId);
        _result.max_zoom = _cursor.getInt(_cursorIndexOfMaxZoom);
        if (_cursor.isNull(_cursorIndexOfBoothName)) {
          _result.booth_name = null;
        } else {
          _result.booth_name = _cursor.getString(_cursorIndexOfBoothName);
        }
        if (_cursor.isNull(_cursorIndexOfPlaceName)) {
          _result.place_name = null;
        } else {
          _result.place_name = _cursor.getString(_cursorIndexOfPlaceName);
        }
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfGoogleMapFlag);
        _result.google_map_flag = _tmp_2 != 0;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfSpotNameVisible);
        _result.spot_name_visible = _tmp_3 != 0;
        _result.number_of_spot = _cursor.getInt(_cursorIndexOfNumberOfSpot);
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfMapScreenshot);
        _result.map_screenshot = _tmp_4 != 0;
        _result.initial_display_mode = _cursor.getInt(_cursorIndexOfInitialDisplayMode);
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfArModeVisible);
        _result.ar_mode_visible = _tmp_5 != 0;
        final int _tmp_6;
        _tmp_6 = _cursor.getInt(_cursorIndexOfInitialMessageShow);
        _result.initial_message_show = _tmp_6 != 0;
        _result.ar_scale_top = _cursor.getInt(_cursorIndexOfArScaleTop);
        _result.ar_scale_bottom = _cursor.getInt(_cursorIndexOfArScaleBottom);
        if (_cursor.isNull(_cursorIndexOfInputMessage)) {
          _result.input_message = null;
        } else {
          _result.input_message = _cursor.getString(_cursorIndexOfInputMessage);
        }
        final int _tmp_7;
        _tmp_7 = _cursor.getInt(_cursorIndexOfArIconHelpShow);
        _result.ar_icon_help_show = _tmp_7 != 0;
        // Help image scale and position come back through getFloat.
        _result.ar_help_image_scale = _cursor.getFloat(_cursorIndexOfArHelpImageScale);
        _result.ar_help_image_pos_x = _cursor.getFloat(_cursorIndexOfArHelpImagePosX);
        _result.ar_help_image_pos_y = _cursor.getFloat(_cursorIndexOfArHelpImagePosY);
        final int _tmp_8;
        _tmp_8 = _cursor.getInt(_cursorIndexOfChangeGoogleMapStyle);
        _result.change_google_map_style = _tmp_8 != 0;
        if (_cursor.isNull(_cursorIndexOfGoogleMapStyleJson)) {
          _result.google_map_style_json = null;
        } else {
          _result.google_map_style_json = _cursor.getString(_cursorIndexOfGoogleMapStyleJson);
        }
        // The nested objects are attached last. Each one is either rebuilt from its columns or
        // null, as decided above.
        _result.ar_icon_image = _tmpAr_icon_image;
        _result.ar_help_image = _tmpAr_help_image;
        _result.gps_logger = _tmpGps_logger;
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns the widget settings of a content, or null. With several rows for the same content_id,
  // only the first is mapped.
  @Override
  public LiveMapWidgetEntity getWidgetByContentId(final int contentId) {
    // There is no LIMIT, but only the first row is read.
    final String _sql = "SELECT * FROM live_map_widget WHERE content_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, contentId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfContentId = CursorUtil.getColumnIndexOrThrow(_cursor, "content_id");
      final int _cursorIndexOfHeaderVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "header_visible");
      final int _cursorIndexOfFile = CursorUtil.getColumnIndexOrThrow(_cursor, "image_file");
      final int _cursorIndexOfWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "image_width");
      final int _cursorIndexOfHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "image_height");
      final int _cursorIndexOfMime = CursorUtil.getColumnIndexOrThrow(_cursor, "image_mime");
      final int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_cursor, "image_size");
      final LiveMapWidgetEntity _result;
      if(_cursor.moveToFirst()) {
        final ImageObject _tmpImage;
        // The widget image is null only when all five image columns are NULL.
        if (! (_cursor.isNull(_cursorIndexOfFile) && _cursor.isNull(_cursorIndexOfWidth) && _cursor.isNull(_cursorIndexOfHeight) && _cursor.isNull(_cursorIndexOfMime) && _cursor.isNull(_cursorIndexOfSize))) {
          _tmpImage = new ImageObject();
          if (_cursor.isNull(_cursorIndexOfFile)) {
            _tmpImage.file = null;
          } else {
            _tmpImage.file = _cursor.getString(_cursorIndexOfFile);
          }
          _tmpImage.width = _cursor.getInt(_cursorIndexOfWidth);
          _tmpImage.height = _cursor.getInt(_cursorIndexOfHeight);
          if (_cursor.isNull(_cursorIndexOfMime)) {
            _tmpImage.mime = null;
          } else {
            _tmpImage.mime = _cursor.getString(_cursorIndexOfMime);
          }
          _tmpImage.size = _cursor.getInt(_cursorIndexOfSize);
        } else {
          _tmpImage = null;
        }
        // header_visible is restored as a boolean from its 0/1 integer.
        _result = new LiveMapWidgetEntity();
        _result.content_id = _cursor.getInt(_cursorIndexOfContentId);
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfHeaderVisible);
        _result.header_visible = _tmp != 0;
        _result.image = _tmpImage;
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns the purposes of a content that at least one spot of type 'Purpose' points at through
  // connection_id, in ascending purpose id. Example: purpose 7 is listed if some spot has type
  // 'Purpose' and connection_id 7. A purpose with no such spot is left out.
  @Override
  public List<LiveMapPurposeEntity> getPurposeByContentId(final int contentId) {
    // The EXISTS subquery does not compare the spot's content_id, so a matching spot from any
    // content makes the purpose count. EXISTS also keeps each purpose to one row, however many
    // spots point at it.
    final String _sql = "SELECT live_map_purpose.* FROM live_map_purpose WHERE content_id = ? AND EXISTS ( SELECT 1 FROM live_map_spot WHERE live_map_spot.connection_id = live_map_purpose.live_map_purpose_id AND live_map_spot.type = 'Purpose' limit 1) ORDER BY live_map_purpose.live_map_purpose_id ASC ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, contentId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfLiveMapPurposeId = CursorUtil.getColumnIndexOrThrow(_cursor, "live_map_purpose_id");
      final int _cursorIndexOfContentId = CursorUtil.getColumnIndexOrThrow(_cursor, "content_id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfColor = CursorUtil.getColumnIndexOrThrow(_cursor, "color");
      final int _cursorIndexOfFile = CursorUtil.getColumnIndexOrThrow(_cursor, "image_file");
      final int _cursorIndexOfWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "image_width");
      final int _cursorIndexOfHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "image_height");
      final int _cursorIndexOfMime = CursorUtil.getColumnIndexOrThrow(_cursor, "image_mime");
      final int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_cursor, "image_size");
      // An empty list means the content has no purposes that any 'Purpose' spot points at.
      final List<LiveMapPurposeEntity> _result = new ArrayList<LiveMapPurposeEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final LiveMapPurposeEntity _item;
        final ImageObject _tmpImage;
        // The purpose image is rebuilt with the same all-five-NULL rule as the other readers.
        if (! (_cursor.isNull(_cursorIndexOfFile) && _cursor.isNull(_cursorIndexOfWidth) && _cursor.isNull(_cursorIndexOfHeight) && _cursor.isNull(_cursorIndexOfMime) && _cursor.isNull(_cursorIndexOfSize))) {
          _tmpImage = new ImageObject();
          if (_cursor.isNull(_cursorIndexOfFile)) {
            _tmpImage.file = null;
          } else {
            _tmpImage.file = _cursor.getString(_cursorIndexOfFile);
          }
          _tmpImage.width = _cursor.getInt(_cursorIndexOfWidth);
          _tmpImage.height = _cursor.getInt(_cursorIndexOfHeight);
          if (_cursor.isNull(_cursorIndexOfMime)) {
            _tmpImage.mime = null;
          } else {
            _tmpImage.mime = _cursor.getString(_cursorIndexOfMime);
          }
          _tmpImage.size = _cursor.getInt(_cursorIndexOfSize);
        } else {
          _tmpImage = null;
        }
        _item = new LiveMapPurposeEntity();
        _item.live_map_purpose_id = _cursor.getInt(_cursorIndexOfLiveMapPurposeId);
        _item.content_id = _cursor.getInt(_cursorIndexOfContentId);
        if (_cursor.isNull(_cursorIndexOfName)) {
          _item.name = null;
        } else {
          _item.name = _cursor.getString(_cursorIndexOfName);
        }
        if (_cursor.isNull(_cursorIndexOfColor)) {
          _item.color = null;
        } else {
          _item.color = _cursor.getString(_cursorIndexOfColor);
        }
        _item.image = _tmpImage;
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns one purpose by id, or null. Unlike the list query, it returns a purpose whether or not
  // any spot points at it.
  @Override
  public LiveMapPurposeEntity getPurposeById(final int purposeId) {
    // limit 1 caps the result at one row.
    final String _sql = "SELECT * FROM live_map_purpose WHERE live_map_purpose_id = ? limit 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, purposeId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfLiveMapPurposeId = CursorUtil.getColumnIndexOrThrow(_cursor, "live_map_purpose_id");
      final int _cursorIndexOfContentId = CursorUtil.getColumnIndexOrThrow(_cursor, "content_id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfColor = CursorUtil.getColumnIndexOrThrow(_cursor, "color");
      final int _cursorIndexOfFile = CursorUtil.getColumnIndexOrThrow(_cursor, "image_file");
      final int _cursorIndexOfWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "image_width");
      final int _cursorIndexOfHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "image_height");
      final int _cursorIndexOfMime = CursorUtil.getColumnIndexOrThrow(_cursor, "image_mime");
      final int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_cursor, "image_size");
      final LiveMapPurposeEntity _result;
      if(_cursor.moveToFirst()) {
        final ImageObject _tmpImage;
        if (! (_cursor.isNull(_cursorIndexOfFile) && _cursor.isNull(_cursorIndexOfWidth) && _cursor.isNull(_cursorIndexOfHeight) && _cursor.isNull(_cursorIndexOfMime) && _cursor.isNull(_cursorIndexOfSize))) {
          _tmpImage = new ImageObject();
          if (_cursor.isNull(_cursorIndexOfFile)) {
            _tmpImage.file = null;
          } else {
            _tmpImage.file = _cursor.getString(_cursorIndexOfFile);
          }
          _tmpImage.width = _cursor.getInt(_cursorIndexOfWidth);
          _tmpImage.height = _cursor.getInt(_cursorIndexOfHeight);
          if (_cursor.isNull(_cursorIndexOfMime)) {
            _tmpImage.mime = null;
          } else {
            _tmpImage.mime = _cursor.getString(_cursorIndexOfMime);
          }
          _tmpImage.size = _cursor.getInt(_cursorIndexOfSize);
        } else {
          _tmpImage = null;
        }
        _result = new LiveMapPurposeEntity();
        _result.live_map_purpose_id = _cursor.getInt(_cursorIndexOfLiveMapPurposeId);
        _result.content_id = _cursor.getInt(_cursorIndexOfContentId);
        if (_cursor.isNull(_cursorIndexOfName)) {
          _result.name = null;
        } else {
          _result.name = _cursor.getString(_cursorIndexOfName);
        }
        if (_cursor.isNull(_cursorIndexOfColor)) {
          _result.color = null;
        } else {
          _result.color = _cursor.getString(_cursorIndexOfColor);
        }
        _result.image = _tmpImage;
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns one guide by id, or null. The content is not checked.
  @Override
  public LiveMapGuideEntity getGuideById(final int guideId) {
    // limit 1 keeps at most one row for the mapping below.
    final String _sql = "SELECT * FROM live_map_guide WHERE live_map_guide_id = ? limit 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, guideId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfLiveMapGuideId = CursorUtil.getColumnIndexOrThrow(_cursor, "live_map_guide_id");
      final int _cursorIndexOfContentId = CursorUtil.getColumnIndexOrThrow(_cursor, "content_id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfScale = CursorUtil.getColumnIndexOrThrow(_cursor, "scale");
      final int _cursorIndexOfArColorGuide = CursorUtil.getColumnIndexOrThrow(_cursor, "ar_color_guide");
      final int _cursorIndexOfPosX = CursorUtil.getColumnIndexOrThrow(_cursor, "pos_x");
      final int _cursorIndexOfPosY = CursorUtil.getColumnIndexOrThrow(_cursor, "pos_y");
      final int _cursorIndexOfFile = CursorUtil.getColumnIndexOrThrow(_cursor, "image_file");
      final int _cursorIndexOfWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "image_width");
      final int _cursorIndexOfHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "image_height");
      final int _cursorIndexOfMime = CursorUtil.getColumnIndexOrThrow(_cursor, "image_mime");
      final int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_cursor, "image_size");
      final LiveMapGuideEntity _result;
      if(_cursor.moveToFirst()) {
        final ImageObject _tmpImage;
        if (! (_cursor.isNull(_cursorIndexOfFile) && _cursor.isNull(_cursorIndexOfWidth) && _cursor.isNull(_cursorIndexOfHeight) && _cursor.isNull(_cursorIndexOfMime) && _cursor.isNull(_cursorIndexOfSize))) {
          _tmpImage = new ImageObject();
          if (_cursor.isNull(_cursorIndexOfFile)) {
            _tmpImage.file = null;
          } else {
            _tmpImage.file = _cursor.getString(_cursorIndexOfFile);
          }
          _tmpImage.width = _cursor.getInt(_cursorIndexOfWidth);
          _tmpImage.height = _cursor.getInt(_cursorIndexOfHeight);
          if (_cursor.isNull(_cursorIndexOfMime)) {
            _tmpImage.mime = null;
          } else {
            _tmpImage.mime = _cursor.getString(_cursorIndexOfMime);
          }
          _tmpImage.size = _cursor.getInt(_cursorIndexOfSize);
        } else {
          _tmpImage = null;
        }
        _result = new LiveMapGuideEntity();
        _result.live_map_guide_id = _cursor.getInt(_cursorIndexOfLiveMapGuideId);
        _result.content_id = _cursor.getInt(_cursorIndexOfContentId);
        if (_cursor.isNull(_cursorIndexOfName)) {
          _result.name = null;
        } else {
          _result.name = _cursor.getString(_cursorIndexOfName);
        }
        // Guide scale and position come back through getFloat.
        _result.scale = _cursor.getFloat(_cursorIndexOfScale);
        if (_cursor.isNull(_cursorIndexOfArColorGuide)) {
          _result.ar_color_guide = null;
        } else {
          _result.ar_color_guide = _cursor.getString(_cursorIndexOfArColorGuide);
        }
        _result.pos_x = _cursor.getFloat(_cursorIndexOfPosX);
        _result.pos_y = _cursor.getFloat(_cursorIndexOfPosY);
        _result.image = _tmpImage;
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns the guides of a content in ascending guide id, each with its image rebuilt, or null
  // when no image column holds a value.
  @Override
  public List<LiveMapGuideEntity> getGuideByContentId(final int contentId) {
    // An empty list comes back when the content has no guides.
    final String _sql = "SELECT * FROM live_map_guide WHERE content_id = ? ORDER BY live_map_guide_id asc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, contentId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfLiveMapGuideId = CursorUtil.getColumnIndexOrThrow(_cursor, "live_map_guide_id");
      final int _cursorIndexOfContentId = CursorUtil.getColumnIndexOrThrow(_cursor, "content_id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfScale = CursorUtil.getColumnIndexOrThrow(_cursor, "scale");
      final int _cursorIndexOfArColorGuide = CursorUtil.getColumnIndexOrThrow(_cursor, "ar_color_guide");
      final int _cursorIndexOfPosX = CursorUtil.getColumnIndexOrThrow(_cursor, "pos_x");
      final int _cursorIndexOfPosY = CursorUtil.getColumnIndexOrThrow(_cursor, "pos_y");
      final int _cursorIndexOfFile = CursorUtil.getColumnIndexOrThrow(_cursor, "image_file");
      final int _cursorIndexOfWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "image_width");
      final int _cursorIndexOfHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "image_height");
      final int _cursorIndexOfMime = CursorUtil.getColumnIndexOrThrow(_cursor, "image_mime");
      final int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_cursor, "image_size");
      final List<LiveMapGuideEntity> _result = new ArrayList<LiveMapGuideEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final LiveMapGuideEntity _item;
        final ImageObject _tmpImage;
        if (! (_cursor.isNull(_cursorIndexOfFile) && _cursor.isNull(_cursorIndexOfWidth) && _cursor.isNull(_cursorIndexOfHeight) && _cursor.isNull(_cursorIndexOfMime) && _cursor.isNull(_cursorIndexOfSize))) {
          _tmpImage = new ImageObject();
          if (_cursor.isNull(_cursorIndexOfFile)) {
            _tmpImage.file = null;
          } else {
            _tmpImage.file = _cursor.getString(_cursorIndexOfFile);
          }
          _tmpImage.width = _cursor.getInt(_cursorIndexOfWidth);
          _tmpImage.height = _cursor.getInt(_cursorIndexOfHeight);
          if (_cursor.isNull(_cursorIndexOfMime)) {
            _tmpImage.mime = null;
          } else {
            _tmpImage.mime = _cursor.getString(_cursorIndexOfMime);
          }
          _tmpImage.size = _cursor.getInt(_cursorIndexOfSize);
        } else {
          _tmpImage = null;
        }
        _item = new LiveMapGuideEntity();
        _item.live_map_guide_id = _cursor.getInt(_cursorIndexOfLiveMapGuideId);
        _item.content_id = _cursor.getInt(_cursorIndexOfContentId);
        if (_cursor.isNull(_cursorIndexOfName)) {
          _item.name = null;
        } else {
          _item.name = _cursor.getString(_cursorIndexOfName);
        }
        _item.scale = _cursor.getFloat(_cursorIndexOfScale);
        if (_cursor.isNull(_cursorIndexOfArColorGuide)) {
          _item.ar_color_guide = null;
        } else {
          _item.ar_color_guide = _cursor.getString(_cursorIndexOfArColorGuide);
        }
        _item.pos_x = _cursor.getFloat(_cursorIndexOfPosX);
        _item.pos_y = _cursor.getFloat(_cursorIndexOfPosY);
        _item.image = _tmpImage;
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Finds the venue that owns a floor by joining through live_map_floor.live_map_venue_id. Returns
  // null when the floor id is unknown or its venue row is missing, because the inner join drops
  // unmatched floors.
  @Override
  public LiveMapVenueEntity getVenueByFloorId(final int floorId) {
    // Selecting only live_map_venue.* keeps the floor's columns out of the result. Both tables
    // have columns such as name, content_id, longitude and latitude, and this way the name lookups
    // below find the venue's values.
    final String _sql = "SELECT live_map_venue.* FROM live_map_venue INNER JOIN live_map_floor ON live_map_floor.live_map_venue_id = live_map_venue.live_map_venue_id WHERE live_map_floor.live_map_floor_id = ? limit 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, floorId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfLiveMapVenueId = CursorUtil.getColumnIndexOrThrow(_cursor, "live_map_venue_id");
      final int _cursorIndexOfContentId = CursorUtil.getColumnIndexOrThrow(_cursor, "content_id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfZoom = CursorUtil.getColumnIndexOrThrow(_cursor, "zoom");
      final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
      final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
      final int _cursorIndexOfRotate = CursorUtil.getColumnIndexOrThrow(_cursor, "rotate");
      final int _cursorIndexOfEnableGpsLoggerLimit = CursorUtil.getColumnIndexOrThrow(_cursor, "enable_gps_logger_limit");
      final int _cursorIndexOfGpsLoggerLimit = CursorUtil.getColumnIndexOrThrow(_cursor, "gps_logger_limit");
      final int _cursorIndexOfFile = CursorUtil.getColumnIndexOrThrow(_cursor, "image_file");
      final int _cursorIndexOfWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "image_width");
      final int _cursorIndexOfHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "image_height");
      final int _cursorIndexOfMime = CursorUtil.getColumnIndexOrThrow(_cursor, "image_mime");
      final int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_cursor, "image_size");
      final LiveMapVenueEntity _result;
      if(_cursor.moveToFirst()) {
        final ImageObject _tmpImage;
        if (! (_cursor.isNull(_cursorIndexOfFile) && _cursor.isNull(_cursorIndexOfWidth) && _cursor.isNull(_cursorIndexOfHeight) && _cursor.isNull(_cursorIndexOfMime) && _cursor.isNull(_cursorIndexOfSize))) {
          _tmpImage = new ImageObject();
          if (_cursor.isNull(_cursorIndexOfFile)) {
            _tmpImage.file = null;
          } else {
            _tmpImage.file = _cursor.getString(_cursorIndexOfFile);
          }
          _tmpImage.width = _cursor.getInt(_cursorIndexOfWidth);
          _tmpImage.height = _cursor.getInt(_cursorIndexOfHeight);
          if (_cursor.isNull(_cursorIndexOfMime)) {
            _tmpImage.mime = null;
          } else {
            _tmpImage.mime = _cursor.getString(_cursorIndexOfMime);
          }
          _tmpImage.size = _cursor.getInt(_cursorIndexOfSize);
        } else {
          _tmpImage = null;
        }
        _result = new LiveMapVenueEntity();
        _result.live_map_venue_id = _cursor.getInt(_cursorIndexOfLiveMapVenueId);
        _result.content_id = _cursor.getInt(_cursorIndexOfContentId);
        if (_cursor.isNull(_cursorIndexOfName)) {
          _result.name = null;
        } else {
          _result.name = _cursor.getString(_cursorIndexOfName);
        }
        _result.zoom = _cursor.getInt(_cursorIndexOfZoom);
        _result.longitude = _cursor.getDouble(_cursorIndexOfLongitude);
        _result.latitude = _cursor.getDouble(_cursorIndexOfLatitude);
        _result.rotate = _cursor.getFloat(_cursorIndexOfRotate);
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfEnableGpsLoggerLimit);
        _result.enable_gps_logger_limit = _tmp != 0;
        _result.gps_logger_limit = _cursor.getInt(_cursorIndexOfGpsLoggerLimit);
        _result.image = _tmpImage;
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns every base settings row of every content, in no fixed order, since the query has no
  // ORDER BY.
  @Override
  public List<LiveMapBaseEntity> getAllBase() {
    // There is no WHERE clause, so the list grows with the number of stored base rows.
    final String _sql = "SELECT * FROM live_map_base";
    // Zero arguments: the pooled statement is taken without any bindings.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfContentId = CursorUtil.getColumnIndexOrThrow(_cursor, "content_id");
      final int _cursorIndexOfMaxZoom = CursorUtil.getColumnIndexOrThrow(_cursor, "max_zoom");
      final int _cursorIndexOfBoothName = CursorUtil.getColumnIndexOrThrow(_cursor, "booth_name");
      final int _cursorIndexOfPlaceName = CursorUtil.getColumnIndexOrThrow(_cursor, "place_name");
      final int _cursorIndexOfGoogleMapFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "google_map_flag");
      final int _cursorIndexOfSpotNameVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "spot_name_visible");
      final int _cursorIndexOfNumberOfSpot = CursorUtil.getColumnIndexOrThrow(_cursor, "number_of_spot");
      final int _cursorIndexOfMapScreenshot = CursorUtil.getColumnIndexOrThrow(_cursor, "map_screenshot");
      final int _cursorIndexOfInitialDisplayMode = CursorUtil.getColumnIndexOrThrow(_cursor, "initial_display_mode");
      final int _cursorIndexOfArModeVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "ar_mode_visible");
      final int _cursorIndexOfInitialMessageShow = CursorUtil.getColumnIndexOrThrow(_cursor, "initial_message_show");
      final int _cursorIndexOfArScaleTop = CursorUtil.getColumnIndexOrThrow(_cursor, "ar_scale_top");
      final int _cursorIndexOfArScaleBottom = CursorUtil.getColumnIndexOrThrow(_cursor, "ar_scale_bottom");
      final int _cursorIndexOfInputMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "input_message");
      final int _cursorIndexOfArIconHelpShow = CursorUtil.getColumnIndexOrThrow(_cursor, "ar_icon_help_show");
      final int _cursorIndexOfArHelpImageScale = CursorUtil.getColumnIndexOrThrow(_cursor, "ar_help_image_scale");
      final int _cursorIndexOfArHelpImagePosX = CursorUtil.getColumnIndexOrThrow(_cursor, "ar_help_image_pos_x");
      final int _cursorIndexOfArHelpImagePosY = CursorUtil.getColumnIndexOrThrow(_cursor, "ar_help_image_pos_y");
      final int _cursorIndexOfChangeGoogleMapStyle = CursorUtil.getColumnIndexOrThrow(_cursor, "change_google_map_style");
      final int _cursorIndexOfGoogleMapStyleJson = CursorUtil.getColumnIndexOrThrow(_cursor, "google_map_style_json");
      final int _cursorIndexOfFile = CursorUtil.getColumnIndexOrThrow(_cursor, "image_ar_iconfile");
      final int _cursorIndexOfWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "image_ar_iconwidth");
      final int _cursorIndexOfHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "image_ar_iconheight");
      final int _cursorIndexOfMime = CursorUtil.getColumnIndexOrThrow(_cursor, "image_ar_iconmime");
      final int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_cursor, "image_ar_iconsize");
      final int _cursorIndexOfFile_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "image_icon_helpfile");
      final int _cursorIndexOfWidth_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "image_icon_helpwidth");
      final int _cursorIndexOfHeight_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "image_icon_helpheight");
      final int _cursorIndexOfMime_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "image_icon_helpmime");
      final int _cursorIndexOfSize_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "image_icon_helpsize");
      final int _cursorIndexOfEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "gps_logger_enabled");
      final int _cursorIndexOfLiveMapOnly = CursorUtil.getColumnIndexOrThrow(_cursor, "gps_logger_live_map_only");
      // Each base row is mapped with the same nested-object rules as getBaseByContentId.
      final List<LiveMapBaseEntity> _result = new ArrayList<LiveMapBaseEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final LiveMapBaseEntity _item;
        final ImageObject _tmpAr_icon_image;
        if (! (_cursor.isNull(_cursorIndexOfFile) && _cursor.isNull(_cursorIndexOfWidth) && _cursor.isNull(_cursorIndexOfHeight) && _cursor.isNull(_cursorIndexOfMime) && _cursor.isNull(_cursorIndexOfSize))) {
          _tmpAr_icon_image = new ImageObject();
          if (_cursor.isNull(_cursorIndexOfFile)) {
            _tmpAr_icon_image.file = null;
          } else {
            _tmpAr_icon_image.file = _cursor.getString(_cursorIndexOfFile);
          }
          _tmpAr_icon_image.width = _cursor.getInt(_cursorIndexOfWidth);
          _tmpAr_icon_image.height = _cursor.getInt(_cursorIndexOfHeight);
          if (_cursor.isNull(_cursorIndexOfMime)) {
            _tmpAr_icon_image.mime = null;
          } else {
            _tmpAr_icon_image.mime = _cursor.getString(_cursorIndexOfMime);
          }
          _tmpAr_icon_image.size = _cursor.getInt(_cursorIndexOfSize);
        } else {
          _tmpAr_icon_image = null;
        }
        final ImageObject _tmpAr_help_image;
        if (! (_cursor.isNull(_cursorIndexOfFile_1) && _cursor.isNull(_cursorIndexOfWidth_1) && _cursor.isNull(_cursorIndexOfHeight_1) && _cursor.isNull(_cursorIndexOfMime_1) && _cursor.isNull(_cursorIndexOfSize_1))) {
          _tmpAr_help_image = new ImageObject();
          if (_cursor.isNull(_cursorIndexOfFile_1)) {
            _tmpAr_help_image.file = null;
          } else {
            _tmpAr_help_image.file = _cursor.getString(_cursorIndexOfFile_1);
          }
          _tmpAr_help_image.width = _cursor.getInt(_cursorIndexOfWidth_1);
          _tmpAr_help_image.height = _cursor.getInt(_cursorIndexOfHeight_1);
          if (_cursor.isNull(_cursorIndexOfMime_1)) {
            _tmpAr_help_image.mime = null;
          } else {
            _tmpAr_help_image.mime = _cursor.getString(_cursorIndexOfMime_1);
          }
          _tmpAr_help_image.size = _cursor.getInt(_cursorIndexOfSize_1);
        } else {
          _tmpAr_help_image = null;
        }
        final LiveMapBaseEntity.GpsLogger _tmpGps_logger;
        // A logger is built for a row unless both gps_logger columns are NULL.
        if (! (_cursor.isNull(_cursorIndexOfEnabled) && _cursor.isNull(_cursorIndexOfLiveMapOnly))) {
          _tmpGps_logger = new LiveMapBaseEntity.GpsLogger();
          final int _tmp;
          _tmp = _cursor.getInt(_cursorIndexOfEnabled);
          _tmpGps_logger.enabled = _tmp != 0;
          final int _tmp_1;
          _tmp_1 = _cursor.getInt(_cursorIndexOfLiveMapOnly);
          _tmpGps_logger.live_map_only = _tmp_1 != 0;
        } else {
          _tmpGps_logger = null;
        }
        _item = new LiveMapBaseEntity();
        _item.content_id = _cursor.getInt(_cursorIndexOfContentId);
        _item.max_zoom = _cursor.getInt(_cursorIndexOfMaxZoom);
        if (_cursor.isNull(_cursorIndexOfBoothName)) {
          _item.booth_name = null;
        } else {
          _item.booth_name = _cursor.getString(_cursorIndexOfBoothName);
        }
        if (_cursor.isNull(_cursorIndexOfPlaceName)) {
          _item.place_name = null;
        } else {
          _item.place_name = _cursor.getString(_cursorIndexOfPlaceName);
        }
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfGoogleMapFlag);
        _item.google_map_flag = _tmp_2 != 0;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfSpotNameVisible);
        _item.spot_name_visible = _tmp_3 != 0;
        _item.number_of_spot = _cursor.getInt(_cursorIndexOfNumberOfSpot);
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfMapScreenshot);
        _item.map_screenshot = _tmp_4 != 0;
        _item.initial_display_mode = _cursor.getInt(_cursorIndexOfInitialDisplayMode);
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfArModeVisible);
        _item.ar_mode_visible = _tmp_5 != 0;
        final int _tmp_6;
        _tmp_6 = _cursor.getInt(_cursorIndexOfInitialMessageShow);
        _item.initial_message_show = _tmp_6 != 0;
        _item.ar_scale_top = _cursor.getInt(_cursorIndexOfArScaleTop);
        _item.ar_scale_bottom = _cursor.getInt(_cursorIndexOfArScaleBottom);
        if (_cursor.isNull(_cursorIndexOfInputMessage)) {
          _item.input_message = null;
        } else {
          _item.input_message = _cursor.getString(_cursorIndexOfInputMessage);
        }
        final int _tmp_7;
        _tmp_7 = _cursor.getInt(_cursorIndexOfArIconHelpShow);
        _item.ar_icon_help_show = _tmp_7 != 0;
        _item.ar_help_image_scale = _cursor.getFloat(_cursorIndexOfArHelpImageScale);
        _item.ar_help_image_pos_x = _cursor.getFloat(_cursorIndexOfArHelpImagePosX);
        _item.ar_help_image_pos_y = _cursor.getFloat(_cursorIndexOfArHelpImagePosY);
        final int _tmp_8;
        _tmp_8 = _cursor.getInt(_cursorIndexOfChangeGoogleMapStyle);
        _item.change_google_map_style = _tmp_8 != 0;
        if (_cursor.isNull(_cursorIndexOfGoogleMapStyleJson)) {
          _item.google_map_style_json = null;
        } else {
          _item.google_map_style_json = _cursor.getString(_cursorIndexOfGoogleMapStyleJson);
        }
        _item.ar_icon_image = _tmpAr_icon_image;
        _item.ar_help_image = _tmpAr_help_image;
        _item.gps_logger = _tmpGps_logger;
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns drawer entries for the recommended spots of a content: visible booth spots joined to
  // booth_contents, plus place spots joined to place, both limited to is_recommend = 1 and sorted
  // by spot id. Booth entries take connection_content_id and image from booth_contents. Place
  // entries take connection_content_id from place and always have a null image.
  @Override
  public List<LiveMapDrawerContentViewEntity> getRecommendContent(final int contentId,
      final long nowDate) {
    // Both halves list the same eight columns in the same order, as UNION ALL requires. The
    // aliases connection_content_id and image are the names the lookups below search for. A spot
    // whose connection_id matches no booth or place row drops out, because both joins are inner.
    final String _sql = "SELECT * FROM ( SELECT live_map_spot.live_map_spot_id ,  live_map_spot.content_id , live_map_spot.name , live_map_spot.type , live_map_spot.connection_id, live_map_spot.keyword, booth_contents.content_id as connection_content_id, booth_contents.image_url as image FROM live_map_spot INNER JOIN booth_contents  ON live_map_spot.connection_id = booth_contents.booth_id WHERE live_map_spot.content_id = ? AND live_map_spot.type = 'Booth' AND booth_contents.visible_start_date <=? AND booth_contents.visible_end_date >=? AND live_map_spot.is_recommend = 1 UNION ALL SELECT  live_map_spot.live_map_spot_id ,  live_map_spot.content_id , live_map_spot.name , live_map_spot.type , live_map_spot.connection_id, live_map_spot.keyword, place.content_id as connection_content_id, NULL as image FROM live_map_spot INNER JOIN place  ON live_map_spot.connection_id = place.place_id WHERE live_map_spot.content_id = ? AND live_map_spot.type = 'Place' AND live_map_spot.is_recommend = 1 ) ORDER BY live_map_spot_id ";
    // Four arguments: contentId, nowDate, nowDate for the booth half, then contentId for the place
    // half. Places have no date window.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, contentId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, nowDate);
    _argIndex = 3;
    _statement.bindLong(_argIndex, nowDate);
    _argIndex = 4;
    _statement.bindLong(_argIndex, contentId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfLiveMapSpotId = CursorUtil.getColumnIndexOrThrow(_cursor, "live_map_spot_id");
      final int _cursorIndexOfContentId = CursorUtil.getColumnIndexOrThrow(_cursor, "content_id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfConnectionId = CursorUtil.getColumnIndexOrThrow(_cursor, "connection_id");
      final int _cursorIndexOfKeyword = CursorUtil.getColumnIndexOrThrow(_cursor, "keyword");
      final int _cursorIndexOfConnectionContentId = CursorUtil.getColumnIndexOrThrow(_cursor, "connection_content_id");
      final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
      // An empty list means no recommended booth is visible at nowDate and no recommended place
      // spot exists.
      final List<LiveMapDrawerContentViewEntity> _result = new ArrayList<LiveMapDrawerContentViewEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final LiveMapDrawerContentViewEntity _item;
        _item = new LiveMapDrawerContentViewEntity();
        _item.live_map_spot_id = _cursor.getInt(_cursorIndexOfLiveMapSpotId);
        _item.content_id = _cursor.getInt(_cursorIndexOfContentId);
        if (_cursor.isNull(_cursorIndexOfName)) {
          _item.name = null;
        } else {
          _item.name = _cursor.getString(_cursorIndexOfName);
        }
        if (_cursor.isNull(_cursorIndexOfType)) {
          _item.type = null;
        } else {
          _item.type = _cursor.getString(_cursorIndexOfType);
        }
        if (_cursor.isNull(_cursorIndexOfConnectionId)) {
          _item.connection_id = null;
        } else {
          _item.connection_id = _cursor.getInt(_cursorIndexOfConnectionId);
        }
        if (_cursor.isNull(_cursorIndexOfKeyword)) {
          _item.keyword = null;
        } else {
          _item.keyword = _cursor.getString(_cursorIndexOfKeyword);
        }
        // connection_content_id is the content_id of the joined booth or place row, which can
        // differ from the spot's own content_id.
        if (_cursor.isNull(_cursorIndexOfConnectionContentId)) {
          _item.connection_content_id = null;
        } else {
          _item.connection_content_id = _cursor.getInt(_cursorIndexOfConnectionContentId);
        }
        // image is NULL for every place entry, because that half selects NULL for it.
        if (_cursor.isNull(_cursorIndexOfImage)) {
          _item.image = null;
        } else {
          _item.image = _cursor.getString(_cursorIndexOfImage);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns the visible booth spots of a content whose booth is tagged, in category_ref for the
  // same content, with any of the given category ids. The placeholder list grows with categoryId.
  // There is no ORDER BY, so the order is whatever SQLite produces.
  @Override
  public List<LiveMapDrawerContentViewEntity> getCategoryContent(final int contentId,
      final long nowDate, final List<Integer> categoryId) {
    // The SQL is built in pieces, because the number of IN placeholders depends on the list size.
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT live_map_spot.live_map_spot_id ,  live_map_spot.content_id , live_map_spot.name , live_map_spot.type , live_map_spot.connection_id, live_map_spot.keyword, booth_contents.content_id as connection_content_id, booth_contents.image_url as image FROM live_map_spot INNER JOIN booth_contents  ON live_map_spot.connection_id = booth_contents.booth_id WHERE live_map_spot.content_id = ");
    _stringBuilder.append("?");
    _stringBuilder.append(" AND live_map_spot.type = 'Booth' AND booth_contents.visible_start_date <=");
    _stringBuilder.append("?");
    _stringBuilder.append(" AND booth_contents.visible_end_date >=");
    _stringBuilder.append("?");
    // EXISTS checks the tag without joining category_ref, so a booth in several of the chosen
    // categories still yields one row per booth_contents row, not one per matching category.
    _stringBuilder.append(" AND EXISTS (SELECT 1 FROM category_ref WHERE booth_contents.booth_id = category_ref.detail_id AND booth_contents.content_id = category_ref.content_id AND category_ref.category_id IN (");
    // The list size fixes both the placeholder count and the argument count, so the list must not
    // change between here and the binding loop.
    final int _inputSize = categoryId.size();
    // Appends one ? per element, comma-separated. An empty list leaves IN () empty, which SQLite
    // accepts and treats as matching nothing, so the result is empty.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append("))");
    final String _sql = _stringBuilder.toString();
    // Three fixed arguments plus one per category. Example: categoryId [4, 9] gives 5 arguments,
    // with 4 bound at index 4 and 9 at index 5.
    final int _argCount = 3 + _inputSize;
    // The pooled statement is acquired with exactly the computed argument count, matching the
    // placeholders in the built SQL.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    // The three fixed arguments come first, since their placeholders come before the IN list in
    // the text.
    int _argIndex = 1;
    _statement.bindLong(_argIndex, contentId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, nowDate);
    _argIndex = 3;
    _statement.bindLong(_argIndex, nowDate);
    _argIndex = 4;
    // Category ids fill indexes 4 upward, in list order.
    for (Integer _item : categoryId) {
      // A null element binds NULL. category_id IN (..., NULL) never matches on that element, so
      // nulls add nothing to the result.
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, _item);
      }
      _argIndex ++;
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Rows are read by position, with no name lookups, because this select list has a fixed
      // shape.
      final List<LiveMapDrawerContentViewEntity> _result = new ArrayList<LiveMapDrawerContentViewEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final LiveMapDrawerContentViewEntity _item_1;
        _item_1 = new LiveMapDrawerContentViewEntity();
        // Positions follow the select list: 0 spot id, 1 content id, 2 name, 3 type, 4 connection
        // id, 5 keyword, 6 connection content id, 7 image. Reordering the select list would
        // misplace every field.
        _item_1.live_map_spot_id = _cursor.getInt(0);
        _item_1.content_id = _cursor.getInt(1);
        if (_cursor.isNull(2)) {
          _item_1.name = null;
        } else {
          _item_1.name = _cursor.getString(2);
        }
        if (_cursor.isNull(3)) {
          _item_1.type = null;
        } else {
          _item_1.type = _cursor.getString(3);
        }
        if (_cursor.isNull(4)) {
          _item_1.connection_id = null;
        } else {
          _item_1.connection_id = _cursor.getInt(4);
        }
        if (_cursor.isNull(5)) {
          _item_1.keyword = null;
        } else {
          _item_1.keyword = _cursor.getString(5);
        }
        if (_cursor.isNull(6)) {
          _item_1.connection_content_id = null;
        } else {
          _item_1.connection_content_id = _cursor.getInt(6);
        }
        if (_cursor.isNull(7)) {
          _item_1.image = null;
        } else {
          _item_1.image = _cursor.getString(7);
        }
        _result.add(_item_1);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns drawer entries for chosen booths and places of a content: visible booth spots whose
  // connection_id is in boothId, plus place spots whose connection_id is in placeId, sorted by
  // spot id. If one of the lists is empty, its half adds nothing.
  @Override
  public List<LiveMapDrawerContentViewEntity> getFavoriteContent(final int contentId,
      final long nowDate, final List<Integer> boothId, final List<Integer> placeId) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // The booth half comes first, so its three fixed placeholders and its id list take the lowest
    // argument indexes.
    _stringBuilder.append("SELECT * FROM ( SELECT live_map_spot.live_map_spot_id ,  live_map_spot.content_id , live_map_spot.name , live_map_spot.type , live_map_spot.connection_id, live_map_spot.keyword, booth_contents.content_id as connection_content_id, booth_contents.image_url as image FROM live_map_spot INNER JOIN booth_contents  ON live_map_spot.connection_id = booth_contents.booth_id WHERE live_map_spot.content_id = ");
    _stringBuilder.append("?");
    _stringBuilder.append(" AND live_map_spot.type = 'Booth' AND booth_contents.visible_start_date <=");
    _stringBuilder.append("?");
    _stringBuilder.append(" AND booth_contents.visible_end_date >=");
    _stringBuilder.append("?");
    // Booth spots are matched by connection_id, that is, by the booth id the spot points at, not
    // by the spot's own id.
    _stringBuilder.append(" AND live_map_spot.connection_id IN (");
    final int _inputSize = boothId.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    // The place half needs its own contentId placeholder, which sits between the two id lists in
    // the text.
    _stringBuilder.append(") UNION ALL SELECT  live_map_spot.live_map_spot_id ,  live_map_spot.content_id , live_map_spot.name , live_map_spot.type , live_map_spot.connection_id, live_map_spot.keyword, place.content_id as connection_content_id, NULL as image FROM live_map_spot INNER JOIN place  ON live_map_spot.connection_id = place.place_id WHERE live_map_spot.content_id = ");
    _stringBuilder.append("?");
    // Place spots are filtered by the place ids the spots point at, with no date window.
    _stringBuilder.append(" AND live_map_spot.type = 'Place' AND live_map_spot.connection_id IN (");
    final int _inputSize_1 = placeId.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize_1);
    // The outer ORDER BY sorts booth and place rows together by spot id.
    _stringBuilder.append(") ) ORDER BY live_map_spot_id ");
    final String _sql = _stringBuilder.toString();
    // Arguments: 3 for the booth half, one per booth id, 1 for the place half's content id, and
    // one per place id. Example: boothId [11, 12] and placeId [30, 31, 32] give 3+2+1+3 = 9
    // arguments; booth ids sit at 4 and 5, contentId at 6, and place ids at 7, 8 and 9.
    final int _argCount = 3 + _inputSize + 1 + _inputSize_1;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, contentId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, nowDate);
    _argIndex = 3;
    _statement.bindLong(_argIndex, nowDate);
    _argIndex = 4;
    // Booth ids fill indexes 4 upward, one per element. After the loop, _argIndex is one past the
    // last booth id, the same position that is recomputed below.
    for (Integer _item : boothId) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, _item);
      }
      _argIndex ++;
    }
    // the place part starts after the booth id placeholders
    _argIndex = 3 + _inputSize + 1;
    _statement.bindLong(_argIndex, contentId);
    // Place ids start right after that contentId slot; the loop then moves one index per id.
    _argIndex = 3 + _inputSize + 1 + 1;
    // A null place id binds NULL, which matches no row in the IN list.
    for (Integer _item_1 : placeId) {
      if (_item_1 == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, _item_1);
      }
      _argIndex ++;
    }
    // The statement is fully bound at this point, for any sizes of the two lists.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // This query selects through an outer SELECT *, so columns are found by their names and
      // aliases rather than by fixed positions.
      final int _cursorIndexOfLiveMapSpotId = CursorUtil.getColumnIndexOrThrow(_cursor, "live_map_spot_id");
      final int _cursorIndexOfContentId = CursorUtil.getColumnIndexOrThrow(_cursor, "content_id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfConnectionId = CursorUtil.getColumnIndexOrThrow(_cursor, "connection_id");
      final int _cursorIndexOfKeyword = CursorUtil.getColumnIndexOrThrow(_cursor, "keyword");
      final int _cursorIndexOfConnectionContentId = CursorUtil.getColumnIndexOrThrow(_cursor, "connection_content_id");
      final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
      final List<LiveMapDrawerContentViewEntity> _result = new ArrayList<LiveMapDrawerContentViewEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final LiveMapDrawerContentViewEntity _item_2;
        _item_2 = new LiveMapDrawerContentViewEntity();
        _item_2.live_map_spot_id = _cursor.getInt(_cursorIndexOfLiveMapSpotId);
        _item_2.content_id = _cursor.getInt(_cursorIndexOfContentId);
        if (_cursor.isNull(_cursorIndexOfName)) {
          _item_2.name = null;
        } else {
          _item_2.name = _cursor.getString(_cursorIndexOfName);
        }
        if (_cursor.isNull(_cursorIndexOfType)) {
          _item_2.type = null;
        } else {
          _item_2.type = _cursor.getString(_cursorIndexOfType);
        }
        if (_cursor.isNull(_cursorIndexOfConnectionId)) {
          _item_2.connection_id = null;
        } else {
          _item_2.connection_id = _cursor.getInt(_cursorIndexOfConnectionId);
        }
        if (_cursor.isNull(_cursorIndexOfKeyword)) {
          _item_2.keyword = null;
        } else {
          _item_2.keyword = _cursor.getString(_cursorIndexOfKeyword);
        }
        if (_cursor.isNull(_cursorIndexOfConnectionContentId)) {
          _item_2.connection_content_id = null;
        } else {
          _item_2.connection_content_id = _cursor.getInt(_cursorIndexOfConnectionContentId);
        }
        if (_cursor.isNull(_cursorIndexOfImage)) {
          _item_2.image = null;
        } else {
          _item_2.image = _cursor.getString(_cursorIndexOfImage);
        }
        _result.add(_item_2);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns all drawer entries of a content: visible booth spots plus every place spot, sorted by
  // spot id. Spots whose type is neither 'Booth' nor 'Place' are not returned, unlike
  // getSpotByContentId, which keeps all non-booth spots.
  @Override
  public List<LiveMapDrawerContentViewEntity> getContent(final int contentId, final long nowDate) {
    // Four arguments, in the same order as in getRecommendContent, without the is_recommend
    // filter.
    final String _sql = "SELECT * FROM ( SELECT live_map_spot.live_map_spot_id ,  live_map_spot.content_id , live_map_spot.name , live_map_spot.type , live_map_spot.connection_id, live_map_spot.keyword, booth_contents.content_id as connection_content_id, booth_contents.image_url as image FROM live_map_spot INNER JOIN booth_contents  ON live_map_spot.connection_id = booth_contents.booth_id WHERE live_map_spot.content_id = ? AND live_map_spot.type = 'Booth' AND booth_contents.visible_start_date <=? AND booth_contents.visible_end_date >=? UNION ALL SELECT  live_map_spot.live_map_spot_id ,  live_map_spot.content_id , live_map_spot.name , live_map_spot.type , live_map_spot.connection_id, live_map_spot.keyword, place.content_id as connection_content_id, NULL as image FROM live_map_spot INNER JOIN place  ON live_map_spot.connection_id = place.place_id WHERE live_map_spot.content_id = ? AND live_map_spot.type = 'Place' ) ORDER BY live_map_spot_id ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, contentId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, nowDate);
    _argIndex = 3;
    _statement.bindLong(_argIndex, nowDate);
    _argIndex = 4;
    _statement.bindLong(_argIndex, contentId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfLiveMapSpotId = CursorUtil.getColumnIndexOrThrow(_cursor, "live_map_spot_id");
      final int _cursorIndexOfContentId = CursorUtil.getColumnIndexOrThrow(_cursor, "content_id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfConnectionId = CursorUtil.getColumnIndexOrThrow(_cursor, "connection_id");
      final int _cursorIndexOfKeyword = CursorUtil.getColumnIndexOrThrow(_cursor, "keyword");
      final int _cursorIndexOfConnectionContentId = CursorUtil.getColumnIndexOrThrow(_cursor, "connection_content_id");
      final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
      final List<LiveMapDrawerContentViewEntity> _result = new ArrayList<LiveMapDrawerContentViewEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final LiveMapDrawerContentViewEntity _item;
        _item = new LiveMapDrawerContentViewEntity();
        _item.live_map_spot_id = _cursor.getInt(_cursorIndexOfLiveMapSpotId);
        _item.content_id = _cursor.getInt(_cursorIndexOfContentId);
        if (_cursor.isNull(_cursorIndexOfName)) {
          _item.name = null;
        } else {
          _item.name = _cursor.getString(_cursorIndexOfName);
        }
        if (_cursor.isNull(_cursorIndexOfType)) {
          _item.type = null;
        } else {
          _item.type = _cursor.getString(_cursorIndexOfType);
        }
        if (_cursor.isNull(_cursorIndexOfConnectionId)) {
          _item.connection_id = null;
        } else {
          _item.connection_id = _cursor.getInt(_cursorIndexOfConnectionId);
        }
        if (_cursor.isNull(_cursorIndexOfKeyword)) {
          _item.keyword = null;
        } else {
          _item.keyword = _cursor.getString(_cursorIndexOfKeyword);
        }
        if (_cursor.isNull(_cursorIndexOfConnectionContentId)) {
          _item.connection_content_id = null;
        } else {
          _item.connection_content_id = _cursor.getInt(_cursorIndexOfConnectionContentId);
        }
        if (_cursor.isNull(_cursorIndexOfImage)) {
          _item.image = null;
        } else {
          _item.image = _cursor.getString(_cursorIndexOfImage);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns the place spots of a content, ordered by the joined place row's priority. No
  // visibility window applies, and image is always null.
  @Override
  public List<LiveMapDrawerContentViewEntity> getPlaceContent(final int contentId) {
    // Sorting uses place.priority, not the spot id. Spots whose places share a priority come in no
    // fixed order.
    final String _sql = "SELECT  live_map_spot.live_map_spot_id ,  live_map_spot.content_id , live_map_spot.name , live_map_spot.type , live_map_spot.connection_id, live_map_spot.keyword, place.content_id as connection_content_id, NULL as image FROM live_map_spot INNER JOIN place  ON live_map_spot.connection_id = place.place_id WHERE live_map_spot.content_id = ? AND live_map_spot.type = 'Place'  ORDER BY place.priority ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, contentId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // An empty list means no place spot of this content joins to a place row.
      final List<LiveMapDrawerContentViewEntity> _result = new ArrayList<LiveMapDrawerContentViewEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final LiveMapDrawerContentViewEntity _item;
        _item = new LiveMapDrawerContentViewEntity();
        // Positional reads use the same eight-column layout as getCategoryContent.
        _item.live_map_spot_id = _cursor.getInt(0);
        _item.content_id = _cursor.getInt(1);
        if (_cursor.isNull(2)) {
          _item.name = null;
        } else {
          _item.name = _cursor.getString(2);
        }
        if (_cursor.isNull(3)) {
          _item.type = null;
        } else {
          _item.type = _cursor.getString(3);
        }
        if (_cursor.isNull(4)) {
          _item.connection_id = null;
        } else {
          _item.connection_id = _cursor.getInt(4);
        }
        if (_cursor.isNull(5)) {
          _item.keyword = null;
        } else {
          _item.keyword = _cursor.getString(5);
        }
        if (_cursor.isNull(6)) {
          _item.connection_content_id = null;
        } else {
          _item.connection_content_id = _cursor.getInt(6);
        }
        if (_cursor.isNull(7)) {
          _item.image = null;
        } else {
          _item.image = _cursor.getString(7);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns one drawer entry for a given spot id in a content, taken from the visible-booth half
  // or the place half. Returns null when the spot is a booth outside its window, is of another
  // type, or does not exist.
  @Override
  public LiveMapDrawerContentViewEntity getSpotContent(final int contentId, final int detailId,
      final long nowDate) {
    // The spot id is bound into both halves. limit 1 keeps only the first row of the union, which
    // has no ORDER BY.
    final String _sql = "SELECT * FROM ( SELECT live_map_spot.live_map_spot_id ,  live_map_spot.content_id , live_map_spot.name , live_map_spot.type , live_map_spot.connection_id, live_map_spot.keyword, booth_contents.content_id as connection_content_id, booth_contents.image_url as image FROM live_map_spot INNER JOIN booth_contents  ON live_map_spot.connection_id = booth_contents.booth_id WHERE live_map_spot.content_id = ? AND live_map_spot.type = 'Booth' AND booth_contents.visible_start_date <=? AND booth_contents.visible_end_date >=? AND live_map_spot.live_map_spot_id = ? UNION ALL SELECT  live_map_spot.live_map_spot_id ,  live_map_spot.content_id , live_map_spot.name , live_map_spot.type , live_map_spot.connection_id, live_map_spot.keyword, place.content_id as connection_content_id, NULL as image FROM live_map_spot INNER JOIN place  ON live_map_spot.connection_id = place.place_id WHERE live_map_spot.content_id = ? AND live_map_spot.type = 'Place' AND live_map_spot.live_map_spot_id = ? ) limit 1 ";
    // Six arguments: contentId, nowDate, nowDate and detailId for the booth half, then contentId
    // and detailId for the place half.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 6);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, contentId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, nowDate);
    _argIndex = 3;
    _statement.bindLong(_argIndex, nowDate);
    _argIndex = 4;
    _statement.bindLong(_argIndex, detailId);
    _argIndex = 5;
    _statement.bindLong(_argIndex, contentId);
    _argIndex = 6;
    _statement.bindLong(_argIndex, detailId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfLiveMapSpotId = CursorUtil.getColumnIndexOrThrow(_cursor, "live_map_spot_id");
      final int _cursorIndexOfContentId = CursorUtil.getColumnIndexOrThrow(_cursor, "content_id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfConnectionId = CursorUtil.getColumnIndexOrThrow(_cursor, "connection_id");
      final int _cursorIndexOfKeyword = CursorUtil.getColumnIndexOrThrow(_cursor, "keyword");
      final int _cursorIndexOfConnectionContentId = CursorUtil.getColumnIndexOrThrow(_cursor, "connection_content_id");
      final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
      final LiveMapDrawerContentViewEntity _result;
      // No row means none of the conditions matched, and the method returns null.
      if(_cursor.moveToFirst()) {
        _result = new LiveMapDrawerContentViewEntity();
        _result.live_map_spot_id = _cursor.getInt(_cursorIndexOfLiveMapSpotId);
        _result.content_id = _cursor.getInt(_cursorIndexOfContentId);
        if (_cursor.isNull(_cursorIndexOfName)) {
          _result.name = null;
        } else {
          _result.name = _cursor.getString(_cursorIndexOfName);
        }
        if (_cursor.isNull(_cursorIndexOfType)) {
          _result.type = null;
        } else {
          _result.type = _cursor.getString(_cursorIndexOfType);
        }
        if (_cursor.isNull(_cursorIndexOfConnectionId)) {
          _result.connection_id = null;
        } else {
          _result.connection_id = _cursor.getInt(_cursorIndexOfConnectionId);
        }
        if (_cursor.isNull(_cursorIndexOfKeyword)) {
          _result.keyword = null;
        } else {
          _result.keyword = _cursor.getString(_cursorIndexOfKeyword);
        }
        if (_cursor.isNull(_cursorIndexOfConnectionContentId)) {
          _result.connection_content_id = null;
        } else {
          _result.connection_content_id = _cursor.getInt(_cursorIndexOfConnectionContentId);
        }
        if (_cursor.isNull(_cursorIndexOfImage)) {
          _result.image = null;
        } else {
          _result.image = _cursor.getString(_cursorIndexOfImage);
        }
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns the drawer entries on one floor of a content: visible booth spots plus place spots on
  // that floor, sorted by spot id.
  @Override
  public List<LiveMapDrawerContentViewEntity> getFloorContent(final int contentId,
      final int floorId, final long nowDate) {
    // live_map_floor_id is not qualified. SQLite resolves it to live_map_spot only while
    // booth_contents and place have no column of that name.
    final String _sql = "SELECT * FROM ( SELECT live_map_spot.live_map_spot_id ,  live_map_spot.content_id , live_map_spot.name , live_map_spot.type , live_map_spot.connection_id, live_map_spot.keyword, booth_contents.content_id as connection_content_id, booth_contents.image_url as image FROM live_map_spot INNER JOIN booth_contents  ON live_map_spot.connection_id = booth_contents.booth_id WHERE live_map_spot.content_id = ? AND live_map_spot.type = 'Booth' AND booth_contents.visible_start_date <=? AND booth_contents.visible_end_date >=? AND live_map_floor_id = ? UNION ALL SELECT  live_map_spot.live_map_spot_id ,  live_map_spot.content_id , live_map_spot.name , live_map_spot.type , live_map_spot.connection_id, live_map_spot.keyword, place.content_id as connection_content_id, NULL as image FROM live_map_spot INNER JOIN place  ON live_map_spot.connection_id = place.place_id WHERE live_map_spot.content_id = ? AND live_map_spot.type = 'Place' AND live_map_floor_id = ? ) ORDER BY live_map_spot_id ";
    // Six arguments: contentId, nowDate, nowDate and floorId for the booth half, then contentId
    // and floorId for the place half.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 6);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, contentId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, nowDate);
    _argIndex = 3;
    _statement.bindLong(_argIndex, nowDate);
    _argIndex = 4;
    _statement.bindLong(_argIndex, floorId);
    _argIndex = 5;
    _statement.bindLong(_argIndex, contentId);
    _argIndex = 6;
    _statement.bindLong(_argIndex, floorId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfLiveMapSpotId = CursorUtil.getColumnIndexOrThrow(_cursor, "live_map_spot_id");
      final int _cursorIndexOfContentId = CursorUtil.getColumnIndexOrThrow(_cursor, "content_id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfConnectionId = CursorUtil.getColumnIndexOrThrow(_cursor, "connection_id");
      final int _cursorIndexOfKeyword = CursorUtil.getColumnIndexOrThrow(_cursor, "keyword");
      final int _cursorIndexOfConnectionContentId = CursorUtil.getColumnIndexOrThrow(_cursor, "connection_content_id");
      final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
      final List<LiveMapDrawerContentViewEntity> _result = new ArrayList<LiveMapDrawerContentViewEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final LiveMapDrawerContentViewEntity _item;
        _item = new LiveMapDrawerContentViewEntity();
        _item.live_map_spot_id = _cursor.getInt(_cursorIndexOfLiveMapSpotId);
        _item.content_id = _cursor.getInt(_cursorIndexOfContentId);
        if (_cursor.isNull(_cursorIndexOfName)) {
          _item.name = null;
        } else {
          _item.name = _cursor.getString(_cursorIndexOfName);
        }
        if (_cursor.isNull(_cursorIndexOfType)) {
          _item.type = null;
        } else {
          _item.type = _cursor.getString(_cursorIndexOfType);
        }
        if (_cursor.isNull(_cursorIndexOfConnectionId)) {
          _item.connection_id = null;
        } else {
          _item.connection_id = _cursor.getInt(_cursorIndexOfConnectionId);
        }
        if (_cursor.isNull(_cursorIndexOfKeyword)) {
          _item.keyword = null;
        } else {
          _item.keyword = _cursor.getString(_cursorIndexOfKeyword);
        }
        if (_cursor.isNull(_cursorIndexOfConnectionContentId)) {
          _item.connection_content_id = null;
        } else {
          _item.connection_content_id = _cursor.getInt(_cursorIndexOfConnectionContentId);
        }
        if (_cursor.isNull(_cursorIndexOfImage)) {
          _item.image = null;
        } else {
          _item.image = _cursor.getString(_cursorIndexOfImage);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns every visible booth spot, across all contents, that points at one booth id, ordered by
  // content id. No content filter applies.
  @Override
  public List<LiveMapDrawerContentViewEntity> getAllLiveMapBoothContent(final int connectionId,
      final long nowDate) {
    // Only nowDate and the booth id are bound; the visibility window is checked the same way as in
    // the other booth queries.
    final String _sql = "SELECT live_map_spot.live_map_spot_id ,  live_map_spot.content_id , live_map_spot.name , live_map_spot.type , live_map_spot.connection_id, live_map_spot.keyword, booth_contents.content_id as connection_content_id, booth_contents.image_url as image FROM live_map_spot INNER JOIN booth_contents  ON live_map_spot.connection_id = booth_contents.booth_id WHERE live_map_spot.type = 'Booth' AND booth_contents.visible_start_date <=? AND booth_contents.visible_end_date >=? AND live_map_spot.connection_id = ? ORDER BY live_map_spot.content_id ASC";
    // Three arguments: nowDate twice, then connectionId.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, nowDate);
    _argIndex = 2;
    _statement.bindLong(_argIndex, nowDate);
    _argIndex = 3;
    _statement.bindLong(_argIndex, connectionId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Each content that has a visible spot for the booth adds at least one entry to the list.
      final List<LiveMapDrawerContentViewEntity> _result = new ArrayList<LiveMapDrawerContentViewEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final LiveMapDrawerContentViewEntity _item;
        _item = new LiveMapDrawerContentViewEntity();
        _item.live_map_spot_id = _cursor.getInt(0);
        _item.content_id = _cursor.getInt(1);
        if (_cursor.isNull(2)) {
          _item.name = null;
        } else {
          _item.name = _cursor.getString(2);
        }
        if (_cursor.isNull(3)) {
          _item.type = null;
        } else {
          _item.type = _cursor.getString(3);
        }
        if (_cursor.isNull(4)) {
          _item.connection_id = null;
        } else {
          _item.connection_id = _cursor.getInt(4);
        }
        if (_cursor.isNull(5)) {
          _item.keyword = null;
        } else {
          _item.keyword = _cursor.getString(5);
        }
        if (_cursor.isNull(6)) {
          _item.connection_content_id = null;
        } else {
          _item.connection_content_id = _cursor.getInt(6);
        }
        if (_cursor.isNull(7)) {
          _item.image = null;
        } else {
          _item.image = _cursor.getString(7);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns every place spot, across all contents, that points at one place id, ordered by content
  // id; image is always null.
  @Override
  public List<LiveMapDrawerContentViewEntity> getAllLiveMapPlaceContent(final int connectionId) {
    // A single argument, the place id. The inner join to place drops spots whose place row is
    // missing.
    final String _sql = "SELECT  live_map_spot.live_map_spot_id ,  live_map_spot.content_id , live_map_spot.name , live_map_spot.type , live_map_spot.connection_id, live_map_spot.keyword, place.content_id as connection_content_id, NULL as image FROM live_map_spot INNER JOIN place  ON live_map_spot.connection_id = place.place_id WHERE live_map_spot.type = 'Place' AND live_map_spot.connection_id = ? ORDER BY live_map_spot.content_id ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, connectionId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<LiveMapDrawerContentViewEntity> _result = new ArrayList<LiveMapDrawerContentViewEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final LiveMapDrawerContentViewEntity _item;
        _item = new LiveMapDrawerContentViewEntity();
        _item.live_map_spot_id = _cursor.getInt(0);
        _item.content_id = _cursor.getInt(1);
        if (_cursor.isNull(2)) {
          _item.name = null;
        } else {
          _item.name = _cursor.getString(2);
        }
        if (_cursor.isNull(3)) {
          _item.type = null;
        } else {
          _item.type = _cursor.getString(3);
        }
        if (_cursor.isNull(4)) {
          _item.connection_id = null;
        } else {
          _item.connection_id = _cursor.getInt(4);
        }
        if (_cursor.isNull(5)) {
          _item.keyword = null;
        } else {
          _item.keyword = _cursor.getString(5);
        }
        if (_cursor.isNull(6)) {
          _item.connection_content_id = null;
        } else {
          _item.connection_content_id = _cursor.getInt(6);
        }
        if (_cursor.isNull(7)) {
          _item.image = null;
        } else {
          _item.image = _cursor.getString(7);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns the first visible booth spot of a content that points at a given booth id, or null.
  @Override
  public LiveMapDrawerContentViewEntity getLiveMapBoothContent(final int contentId,
      final int connectionId, final long nowDate) {
    // Wrapping the query in SELECT * ... limit 1 caps the result at one row. Without an ORDER BY,
    // which spot comes first is up to SQLite.
    final String _sql = "SELECT * FROM ( SELECT live_map_spot.live_map_spot_id ,  live_map_spot.content_id , live_map_spot.name , live_map_spot.type , live_map_spot.connection_id, live_map_spot.keyword, booth_contents.content_id as connection_content_id, booth_contents.image_url as image FROM live_map_spot INNER JOIN booth_contents  ON live_map_spot.connection_id = booth_contents.booth_id WHERE live_map_spot.content_id = ? AND live_map_spot.type = 'Booth' AND booth_contents.visible_start_date <=? AND booth_contents.visible_end_date >=? AND live_map_spot.connection_id = ? ) limit 1 ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, contentId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, nowDate);
    _argIndex = 3;
    _statement.bindLong(_argIndex, nowDate);
    _argIndex = 4;
    _statement.bindLong(_argIndex, connectionId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfLiveMapSpotId = CursorUtil.getColumnIndexOrThrow(_cursor, "live_map_spot_id");
      final int _cursorIndexOfContentId = CursorUtil.getColumnIndexOrThrow(_cursor, "content_id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfConnectionId = CursorUtil.getColumnIndexOrThrow(_cursor, "connection_id");
      final int _cursorIndexOfKeyword = CursorUtil.getColumnIndexOrThrow(_cursor, "keyword");
      final int _cursorIndexOfConnectionContentId = CursorUtil.getColumnIndexOrThrow(_cursor, "connection_content_id");
      final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
      final LiveMapDrawerContentViewEntity _result;
      // Null is returned when the booth is outside its window, or when the content has no spot
      // pointing at it.
      if(_cursor.moveToFirst()) {
        _result = new LiveMapDrawerContentViewEntity();
        _result.live_map_spot_id = _cursor.getInt(_cursorIndexOfLiveMapSpotId);
        _result.content_id = _cursor.getInt(_cursorIndexOfContentId);
        if (_cursor.isNull(_cursorIndexOfName)) {
          _result.name = null;
        } else {
          _result.name = _cursor.getString(_cursorIndexOfName);
        }
        if (_cursor.isNull(_cursorIndexOfType)) {
          _result.type = null;
        } else {
          _result.type = _cursor.getString(_cursorIndexOfType);
        }
        if (_cursor.isNull(_cursorIndexOfConnectionId)) {
          _result.connection_id = null;
        } else {
          _result.connection_id = _cursor.getInt(_cursorIndexOfConnectionId);
        }
        if (_cursor.isNull(_cursorIndexOfKeyword)) {
          _result.keyword = null;
        } else {
          _result.keyword = _cursor.getString(_cursorIndexOfKeyword);
        }
        if (_cursor.isNull(_cursorIndexOfConnectionContentId)) {
          _result.connection_content_id = null;
        } else {
          _result.connection_content_id = _cursor.getInt(_cursorIndexOfConnectionContentId);
        }
        if (_cursor.isNull(_cursorIndexOfImage)) {
          _result.image = null;
        } else {
          _result.image = _cursor.getString(_cursorIndexOfImage);
        }
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns the first place spot of a content that points at a given place id, or null; image is
  // always null.
  @Override
  public LiveMapDrawerContentViewEntity getLiveMapPlaceContent(final int contentId,
      final int connectionId) {
    // Two arguments: contentId, then the place id. Places have no date window.
    final String _sql = "SELECT * FROM ( SELECT  live_map_spot.live_map_spot_id ,  live_map_spot.content_id , live_map_spot.name , live_map_spot.type , live_map_spot.connection_id, live_map_spot.keyword, place.content_id as connection_content_id, NULL as image FROM live_map_spot INNER JOIN place  ON live_map_spot.connection_id = place.place_id WHERE live_map_spot.content_id = ? AND live_map_spot.type = 'Place' AND live_map_spot.connection_id = ? ) limit 1 ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, contentId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, connectionId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfLiveMapSpotId = CursorUtil.getColumnIndexOrThrow(_cursor, "live_map_spot_id");
      final int _cursorIndexOfContentId = CursorUtil.getColumnIndexOrThrow(_cursor, "content_id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfConnectionId = CursorUtil.getColumnIndexOrThrow(_cursor, "connection_id");
      final int _cursorIndexOfKeyword = CursorUtil.getColumnIndexOrThrow(_cursor, "keyword");
      final int _cursorIndexOfConnectionContentId = CursorUtil.getColumnIndexOrThrow(_cursor, "connection_content_id");
      final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
      final LiveMapDrawerContentViewEntity _result;
      if(_cursor.moveToFirst()) {
        _result = new LiveMapDrawerContentViewEntity();
        _result.live_map_spot_id = _cursor.getInt(_cursorIndexOfLiveMapSpotId);
        _result.content_id = _cursor.getInt(_cursorIndexOfContentId);
        if (_cursor.isNull(_cursorIndexOfName)) {
          _result.name = null;
        } else {
          _result.name = _cursor.getString(_cursorIndexOfName);
        }
        if (_cursor.isNull(_cursorIndexOfType)) {
          _result.type = null;
        } else {
          _result.type = _cursor.getString(_cursorIndexOfType);
        }
        if (_cursor.isNull(_cursorIndexOfConnectionId)) {
          _result.connection_id = null;
        } else {
          _result.connection_id = _cursor.getInt(_cursorIndexOfConnectionId);
        }
        if (_cursor.isNull(_cursorIndexOfKeyword)) {
          _result.keyword = null;
        } else {
          _result.keyword = _cursor.getString(_cursorIndexOfKeyword);
        }
        if (_cursor.isNull(_cursorIndexOfConnectionContentId)) {
          _result.connection_content_id = null;
        } else {
          _result.connection_content_id = _cursor.getInt(_cursorIndexOfConnectionContentId);
        }
        if (_cursor.isNull(_cursorIndexOfImage)) {
          _result.image = null;
        } else {
          _result.image = _cursor.getString(_cursorIndexOfImage);
        }
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Runs a query built by the caller and maps whichever of the eight drawer columns it returns.
  // The caller owns the query object, so only the cursor is closed here and no pooled statement is
  // released.
  @Override
  public List<LiveMapDrawerContentViewEntity> getKeywordContent(final SupportSQLiteQuery query) {
    // The caller's query runs under the same no-suspending-transaction guard as every other read.
    __db.assertNotSuspendingTransaction();
    // The SQL and its bindings come wholly from the caller's SupportSQLiteQuery; nothing is added
    // to them here.
    final Cursor _cursor = DBUtil.query(__db, query, false, null);
    try {
      // getColumnIndex returns -1 for a missing column instead of throwing, so the query may
      // select only some of the eight columns.
      final int _cursorIndexOfLiveMapSpotId = CursorUtil.getColumnIndex(_cursor, "live_map_spot_id");
      final int _cursorIndexOfContentId = CursorUtil.getColumnIndex(_cursor, "content_id");
      final int _cursorIndexOfConnectionId = CursorUtil.getColumnIndex(_cursor, "connection_id");
      final int _cursorIndexOfConnectionContentId = CursorUtil.getColumnIndex(_cursor, "connection_content_id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndex(_cursor, "name");
      final int _cursorIndexOfImage = CursorUtil.getColumnIndex(_cursor, "image");
      final int _cursorIndexOfType = CursorUtil.getColumnIndex(_cursor, "type");
      final int _cursorIndexOfKeyword = CursorUtil.getColumnIndex(_cursor, "keyword");
      final List<LiveMapDrawerContentViewEntity> _result = new ArrayList<LiveMapDrawerContentViewEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final LiveMapDrawerContentViewEntity _item;
        _item = new LiveMapDrawerContentViewEntity();
        // Each field is set only when its column is present. Fields of absent columns keep the
        // values a new LiveMapDrawerContentViewEntity starts with.
        if (_cursorIndexOfLiveMapSpotId != -1) {
          _item.live_map_spot_id = _cursor.getInt(_cursorIndexOfLiveMapSpotId);
        }
        if (_cursorIndexOfContentId != -1) {
          _item.content_id = _cursor.getInt(_cursorIndexOfContentId);
        }
        // Present nullable columns still go through isNull, so a NULL keeps the field null rather
        // than 0 or an empty string.
        if (_cursorIndexOfConnectionId != -1) {
          if (_cursor.isNull(_cursorIndexOfConnectionId)) {
            _item.connection_id = null;
          } else {
            _item.connection_id = _cursor.getInt(_cursorIndexOfConnectionId);
          }
        }
        if (_cursorIndexOfConnectionContentId != -1) {
          if (_cursor.isNull(_cursorIndexOfConnectionContentId)) {
            _item.connection_content_id = null;
          } else {
            _item.connection_content_id = _cursor.getInt(_cursorIndexOfConnectionContentId);
          }
        }
        if (_cursorIndexOfName != -1) {
          if (_cursor.isNull(_cursorIndexOfName)) {
            _item.name = null;
          } else {
            _item.name = _cursor.getString(_cursorIndexOfName);
          }
        }
        if (_cursorIndexOfImage != -1) {
          if (_cursor.isNull(_cursorIndexOfImage)) {
            _item.image = null;
          } else {
            _item.image = _cursor.getString(_cursorIndexOfImage);
          }
        }
        if (_cursorIndexOfType != -1) {
          if (_cursor.isNull(_cursorIndexOfType)) {
            _item.type = null;
          } else {
            _item.type = _cursor.getString(_cursorIndexOfType);
          }
        }
        if (_cursorIndexOfKeyword != -1) {
          if (_cursor.isNull(_cursorIndexOfKeyword)) {
            _item.keyword = null;
          } else {
            _item.keyword = _cursor.getString(_cursorIndexOfKeyword);
          }
        }
        _result.add(_item);
      }
      // Rows come back in the order the caller's query produces; no sorting is added here.
      return _result;
    } finally {
      // Only the cursor is closed, because the query object was passed in rather than taken from
      // the pool.
      _cursor.close();
    }
  }

  // Returns an empty, immutable list: no converter classes are reported for this DAO.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
