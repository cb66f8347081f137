/*
 * Maps BoothItemEntity objects to and from rows of the booth_item table, using Room's
 * RoomDatabase, EntityInsertionAdapter and cursor helpers. On write, each entity is flattened into
 * the 81 positional parameters of one INSERT OR REPLACE statement. This includes its four
 * ImageObject fields, its layout setting and its questionnaire base with two more images. Booleans
 * become 1 or 0, and lists or objects become strings through the converter classes. The two
 * queries read the same columns back by name and rebuild the nested objects, treating a group
 * whose columns are all NULL as a null object. The SQL column list, the bind positions and the
 * read-side column names must stay in step for a value to round-trip.
 */
package jp.co.calsazo.eventos.db.event.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import jp.co.calsazo.eventos.common.typeconverters.BoothItemQuestionnaireLayoutConverter;
import jp.co.calsazo.eventos.common.typeconverters.BoothItemQuestionnaireRewardConverter;
import jp.co.calsazo.eventos.common.typeconverters.BoothItemTextConverter;
import jp.co.calsazo.eventos.common.typeconverters.IntegerItemsConverter;
import jp.co.calsazo.eventos.common.typeconverters.MediaDownloadLayoutConverter;
import jp.co.calsazo.eventos.common.typeconverters.StringItemsConverter;
import jp.co.calsazo.eventos.db.base.entity.ImageObject;
import jp.co.calsazo.eventos.db.event.entity.BoothItemEntity;
import jp.co.calsazo.eventos.db.event.entity.BoothItemEntity.Layout;
import jp.co.calsazo.eventos.db.event.entity.BoothItemEntity.Layout.Setting;
import jp.co.calsazo.eventos.db.event.entity.BoothItemEntity.QuestionnaireBase;

/**
 * Implements BoothItemDao against the RoomDatabase given to the constructor. The only state kept
 * between calls is the database and the insertion adapter; each query acquires and releases its
 * own RoomSQLiteQuery. The annotation silences unchecked and deprecation warnings for the whole
 * class body.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class BoothItemDao_Impl implements BoothItemDao {
  // Database that every method runs against: insert opens its transaction on it, and both queries
  // run their cursors through it.
  private final RoomDatabase __db;

  // Built once in the constructor and reused by every insert call. It owns the INSERT OR REPLACE
  // SQL and the mapping of one entity onto parameters 1 to 81.
  private final EntityInsertionAdapter<BoothItemEntity> __insertionAdapterOfBoothItemEntity;

  // The adapter is created eagerly, so a DAO built for a database can insert at once. The
  // anonymous subclass is registered with the same database that this instance stores in __db.
  public BoothItemDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // The anonymous adapter supplies only two things: the SQL text in createQuery and the
    // per-entity parameter mapping in bind. Statement handling and execution come from
    // EntityInsertionAdapter.
    this.__insertionAdapterOfBoothItemEntity = new EntityInsertionAdapter<BoothItemEntity>(__db) {
      @Override
      public String createQuery() {
        // The column order here fixes the parameter positions 1 to 81 used in bind. Adding,
        // removing or reordering a column means renumbering every later bind call, and the
        // placeholder count must equal the column count. nullif(?, 0) turns an id of 0 into NULL.
        // If id is the table's integer primary key, SQLite then assigns a fresh key instead of
        // storing row 0. OR REPLACE means a row that collides on a unique or primary key is
        // deleted and replaced by the new row, not merged with it.
        return "INSERT OR REPLACE INTO `booth_item` (`id`,`content_id`,`booth_id`,`enable`,`key`,`type`,`value`,`adoption`,`priority`,`phonetic`,`ids`,`path`,`visible_start_date`,`visible_end_date`,`visible_period`,`words`,`texts`,`title`,`url`,`content`,`live_enable`,`live_show_icon`,`live_show_viewer_count`,`live_start_date`,`live_end_date`,`movie_original_duration`,`movie_original_file_name`,`movie_original_file_size`,`relational_booth_ids`,`reward`,`questionnaire_layout`,`media_download_layout`,`image_file`,`image_width`,`image_height`,`image_mime`,`image_size`,`live_before_image_file`,`live_before_image_width`,`live_before_image_height`,`live_before_image_mime`,`live_before_image_size`,`live_after_image_file`,`live_after_image_width`,`live_after_image_height`,`live_after_image_mime`,`live_after_image_size`,`thumbnail_imagefile`,`thumbnail_imagewidth`,`thumbnail_imageheight`,`thumbnail_imagemime`,`thumbnail_imagesize`,`layout_setting_label`,`layout_setting_enable`,`layout_setting_is_label`,`layout_setting_detail_visible`,`layout_setting_multiple`,`layout_setting_external`,`base_once`,`base_title`,`base_end_text`,`base_description`,`base_visible_end_date`,`base_visible_start_date`,`base_enable_visible_period`,`base_over_visible_period_message`,`base_number_type`,`base_enable_end_banner`,`base_push`,`base_push_message`,`base_push_second`,`base_end_image_file`,`base_end_image_width`,`base_end_image_height`,`base_end_image_mime`,`base_end_image_size`,`base_top_image_file`,`base_top_image_width`,`base_top_image_height`,`base_top_image_mime`,`base_top_image_size`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Sets all 81 parameters on every call and in every branch, binding NULL explicitly wherever
      // a value or a whole embedded group is absent. As a result, the parameters always describe
      // only the entity passed in, even when one statement serves a whole batch. The else branches
      // that clear whole ranges keep this rule when an embedded object is missing.
      @Override
      public void bind(SupportSQLiteStatement stmt, BoothItemEntity value) {
        // The primitive id, content_id and booth_id are bound as they are, with no null case.
        // Turning an id of 0 into NULL is done by the SQL, not here.
        stmt.bindLong(1, value.id);
        stmt.bindLong(2, value.content_id);
        stmt.bindLong(3, value.booth_id);
        // enable is a primitive boolean, so rows written here always hold 1 or 0 in this column,
        // never NULL. The queries read it back as true for any non-zero value.
        final int _tmp;
        _tmp = value.enable ? 1 : 0;
        stmt.bindLong(4, _tmp);
        // Every nullable string uses this pattern: a null field becomes SQL NULL, and the queries
        // map NULL back to null. A stored string therefore never turns into a default value on the
        // way back.
        if (value.key == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.key);
        }
        // type is also the column that getQuestionnaireItemByBoothId filters on. An entity whose
        // type is null is stored with NULL here and is never returned by that query.
        if (value.type == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.type);
        }
        if (value.value == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.value);
        }
        // Nullable Booleans go through an Integer so that three states survive. null is stored as
        // NULL, true as 1 and false as 0. For example, adoption = false binds 0 and reads back as
        // false, while adoption = null binds NULL and reads back as null rather than false.
        final Integer _tmp_1;
        if (value.adoption == null) {
          _tmp_1 = null;
        } else {
          _tmp_1 = value.adoption ? 1 : 0;
        }
        if (_tmp_1 == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, _tmp_1);
        }
        // priority is an Integer. null binds NULL; otherwise the value is unboxed and widened to
        // long for bindLong.
        if (value.priority == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, value.priority);
        }
        // phonetic is a plain nullable string in parameter 10.
        if (value.phonetic == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.phonetic);
        }
        // IntegerItemsConverter turns ids into one string. Whatever it returns, a null result is
        // stored as NULL. When reading, NULL is handed back to IntegerItemsConverter.fromString as
        // null.
        final String _tmp_2 = IntegerItemsConverter.fromArrayList(value.ids);
        if (_tmp_2 == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, _tmp_2);
        }
        // path is encoded with StringItemsConverter; the queries decode it with the same class's
        // fromString.
        final String _tmp_3 = StringItemsConverter.fromArrayList(value.path);
        if (_tmp_3 == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, _tmp_3);
        }
        // The top-level visibility dates are Long values stored as integers. The questionnaire
        // base dates further down are strings instead.
        if (value.visible_start_date == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindLong(13, value.visible_start_date);
        }
        if (value.visible_end_date == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindLong(14, value.visible_end_date);
        }
        // visible_period follows the three-state Boolean pattern and lands in parameter 15.
        final Integer _tmp_4;
        if (value.visible_period == null) {
          _tmp_4 = null;
        } else {
          _tmp_4 = value.visible_period ? 1 : 0;
        }
        if (_tmp_4 == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindLong(15, _tmp_4);
        }
        // words shares StringItemsConverter with path, so both columns hold the same string form
        // and are decoded by the same method.
        final String _tmp_5 = StringItemsConverter.fromArrayList(value.words);
        if (_tmp_5 == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, _tmp_5);
        }
        // BoothItemTextConverter serializes texts into parameter 17, and its fromString rebuilds
        // the list on read.
        final String _tmp_6 = BoothItemTextConverter.fromArrayList(value.texts);
        if (_tmp_6 == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, _tmp_6);
        }
        // title, url and content are plain nullable strings in parameters 18 to 20.
        if (value.title == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.title);
        }
        if (value.url == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.url);
        }
        if (value.content == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.content);
        }
        // The three live flags (enable, show icon, show viewer count) keep null, true and false
        // apart, in parameters 21, 22 and 23.
        final Integer _tmp_7;
        if (value.live_enable == null) {
          _tmp_7 = null;
        } else {
          _tmp_7 = value.live_enable ? 1 : 0;
        }
        if (_tmp_7 == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindLong(21, _tmp_7);
        }
        final Integer _tmp_8;
        if (value.live_show_icon == null) {
          _tmp_8 = null;
        } else {
          _tmp_8 = value.live_show_icon ? 1 : 0;
        }
        if (_tmp_8 == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindLong(22, _tmp_8);
        }
        final Integer _tmp_9;
        if (value.live_show_viewer_count == null) {
          _tmp_9 = null;
        } else {
          _tmp_9 = value.live_show_viewer_count ? 1 : 0;
        }
        if (_tmp_9 == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindLong(23, _tmp_9);
        }
        // The live start and end dates are nullable Longs in parameters 24 and 25.
        if (value.live_start_date == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindLong(24, value.live_start_date);
        }
        if (value.live_end_date == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindLong(25, value.live_end_date);
        }
        // The duration is bound with bindDouble, so the column holds a floating-point value. Both
        // queries read it back with getFloat.
        if (value.movie_original_duration == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindDouble(26, value.movie_original_duration);
        }
        // The original movie file name is a nullable string in parameter 27.
        if (value.movie_original_file_name == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.movie_original_file_name);
        }
        // File size is a nullable Long. null binds NULL rather than 0, so an unknown size stays
        // distinct from a size of 0.
        if (value.movie_original_file_size == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindLong(28, value.movie_original_file_size);
        }
        // relational_booth_ids reuses IntegerItemsConverter, the same converter as ids, so both
        // columns share one string form.
        final String _tmp_10 = IntegerItemsConverter.fromArrayList(value.relational_booth_ids);
        if (_tmp_10 == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindString(29, _tmp_10);
        }
        // reward is a single object rather than a list, so it uses fromObject instead of
        // fromArrayList. The resulting string goes to parameter 30.
        final String _tmp_11 = BoothItemQuestionnaireRewardConverter.fromObject(value.reward);
        if (_tmp_11 == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindString(30, _tmp_11);
        }
        // questionnaire_layout and, next, media_download_layout are each stored as one
        // converter-produced string, in parameters 31 and 32.
        final String _tmp_12 = BoothItemQuestionnaireLayoutConverter.fromArrayList(value.questionnaire_layout);
        if (_tmp_12 == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindString(31, _tmp_12);
        }
        // MediaDownloadLayoutConverter handles the media download layout list. A null result from
        // it clears parameter 32.
        final String _tmp_13 = MediaDownloadLayoutConverter.fromArrayList(value.media_download_layout);
        if (_tmp_13 == null) {
          stmt.bindNull(32);
        } else {
          stmt.bindString(32, _tmp_13);
        }
        // Each embedded ImageObject takes five consecutive parameters, in the order file, width,
        // height, mime, size; image uses 33 to 37. A null image binds all five as NULL, which is
        // exactly the condition the queries test before returning a null image.
        final ImageObject _tmpImage = value.image;
        if (_tmpImage != null) {
          if (_tmpImage.file == null) {
            stmt.bindNull(33);
          } else {
            stmt.bindString(33, _tmpImage.file);
          }
          // width, height and size are bound without a null check, so a non-null image always
          // writes integers to these three columns. This keeps the group from looking all-NULL on
          // read. An image with a null file and a null mime still comes back as an ImageObject
          // with width, height and size restored.
          stmt.bindLong(34, _tmpImage.width);
          stmt.bindLong(35, _tmpImage.height);
          if (_tmpImage.mime == null) {
            stmt.bindNull(36);
          } else {
            stmt.bindString(36, _tmpImage.mime);
          }
          // size closes the five-slot group at parameter 37; the next image starts at 38.
          stmt.bindLong(37, _tmpImage.size);
        } else {
          // Clearing all five slots is what makes the group all-NULL, which is the only case in
          // which the queries give back a null image.
          stmt.bindNull(33);
          stmt.bindNull(34);
          stmt.bindNull(35);
          stmt.bindNull(36);
          stmt.bindNull(37);
        }
        // live_before_image repeats the image layout in parameters 38 to 42.
        final ImageObject _tmpLive_before_image = value.live_before_image;
        if (_tmpLive_before_image != null) {
          if (_tmpLive_before_image.file == null) {
            stmt.bindNull(38);
          } else {
            stmt.bindString(38, _tmpLive_before_image.file);
          }
          stmt.bindLong(39, _tmpLive_before_image.width);
          stmt.bindLong(40, _tmpLive_before_image.height);
          if (_tmpLive_before_image.mime == null) {
            stmt.bindNull(41);
          } else {
            stmt.bindString(41, _tmpLive_before_image.mime);
          }
          stmt.bindLong(42, _tmpLive_before_image.size);
        } else {
          // A missing before-image clears 38 to 42 so that it reads back as null.
          stmt.bindNull(38);
          stmt.bindNull(39);
          stmt.bindNull(40);
          stmt.bindNull(41);
          stmt.bindNull(42);
        }
        // live_after_image occupies parameters 43 to 47 with the same five-field layout.
        final ImageObject _tmpLive_after_image = value.live_after_image;
        if (_tmpLive_after_image != null) {
          if (_tmpLive_after_image.file == null) {
            stmt.bindNull(43);
          } else {
            stmt.bindString(43, _tmpLive_after_image.file);
          }
          stmt.bindLong(44, _tmpLive_after_image.width);
          stmt.bindLong(45, _tmpLive_after_image.height);
          if (_tmpLive_after_image.mime == null) {
            stmt.bindNull(46);
          } else {
            stmt.bindString(46, _tmpLive_after_image.mime);
          }
          stmt.bindLong(47, _tmpLive_after_image.size);
        } else {
          // A missing after-image clears 43 to 47.
          stmt.bindNull(43);
          stmt.bindNull(44);
          stmt.bindNull(45);
          stmt.bindNull(46);
          stmt.bindNull(47);
        }
        // thumbnail_image fills parameters 48 to 52. Its columns are named thumbnail_imagefile,
        // thumbnail_imagewidth and so on, and the queries look them up by exactly those names.
        final ImageObject _tmpThumbnail_image = value.thumbnail_image;
        if (_tmpThumbnail_image != null) {
          if (_tmpThumbnail_image.file == null) {
            stmt.bindNull(48);
          } else {
            stmt.bindString(48, _tmpThumbnail_image.file);
          }
          stmt.bindLong(49, _tmpThumbnail_image.width);
          stmt.bindLong(50, _tmpThumbnail_image.height);
          if (_tmpThumbnail_image.mime == null) {
            stmt.bindNull(51);
          } else {
            stmt.bindString(51, _tmpThumbnail_image.mime);
          }
          stmt.bindLong(52, _tmpThumbnail_image.size);
        } else {
          // A missing thumbnail clears 48 to 52.
          stmt.bindNull(48);
          stmt.bindNull(49);
          stmt.bindNull(50);
          stmt.bindNull(51);
          stmt.bindNull(52);
        }
        // The layout setting is two levels deep but is stored flat in parameters 53 to 58. A null
        // layout and a layout whose setting is null both write six NULLs. The table cannot tell
        // them apart, and the queries rebuild either one as a null layout.
        final Layout _tmpLayout = value.layout;
        if (_tmpLayout != null) {
          // Only the setting is stored for a layout; the Layout object contributes no columns of
          // its own.
          final Setting _tmpSetting = _tmpLayout.setting;
          if (_tmpSetting != null) {
            if (_tmpSetting.label == null) {
              stmt.bindNull(53);
            } else {
              stmt.bindString(53, _tmpSetting.label);
            }
            // enable and is_label are primitive booleans, so whenever a setting is present these
            // two columns are 0 or 1, never NULL. This is what lets the queries recognise a stored
            // setting even when label and the three optional flags are all null.
            final int _tmp_14;
            _tmp_14 = _tmpSetting.enable ? 1 : 0;
            stmt.bindLong(54, _tmp_14);
            final int _tmp_15;
            _tmp_15 = _tmpSetting.is_label ? 1 : 0;
            stmt.bindLong(55, _tmp_15);
            // detail_visible, multiple and external are nullable Booleans and keep their null
            // state in parameters 56 to 58.
            final Integer _tmp_16;
            if (_tmpSetting.detail_visible == null) {
              _tmp_16 = null;
            } else {
              _tmp_16 = _tmpSetting.detail_visible ? 1 : 0;
            }
            if (_tmp_16 == null) {
              stmt.bindNull(56);
            } else {
              stmt.bindLong(56, _tmp_16);
            }
            final Integer _tmp_17;
            if (_tmpSetting.multiple == null) {
              _tmp_17 = null;
            } else {
              _tmp_17 = _tmpSetting.multiple ? 1 : 0;
            }
            if (_tmp_17 == null) {
              stmt.bindNull(57);
            } else {
              stmt.bindLong(57, _tmp_17);
            }
            final Integer _tmp_18;
            if (_tmpSetting.external == null) {
              _tmp_18 = null;
            } else {
              _tmp_18 = _tmpSetting.external ? 1 : 0;
            }
            if (_tmp_18 == null) {
              stmt.bindNull(58);
            } else {
              stmt.bindLong(58, _tmp_18);
            }
          } else {
            // A layout without a setting still needs all six slots cleared.
            stmt.bindNull(53);
            stmt.bindNull(54);
            stmt.bindNull(55);
            stmt.bindNull(56);
            stmt.bindNull(57);
            stmt.bindNull(58);
          }
        } else {
          // With no layout at all, the same six slots are cleared as in the branch above.
          stmt.bindNull(53);
          stmt.bindNull(54);
          stmt.bindNull(55);
          stmt.bindNull(56);
          stmt.bindNull(57);
          stmt.bindNull(58);
        }
        // The questionnaire base spans parameters 59 to 81, including two embedded images of its
        // own. A null base binds all 23 as NULL.
        final QuestionnaireBase _tmpBase = value.base;
        if (_tmpBase != null) {
          final Integer _tmp_19;
          // once is a nullable Boolean stored as NULL, 1 or 0 in parameter 59.
          if (_tmpBase.once == null) {
            _tmp_19 = null;
          } else {
            _tmp_19 = _tmpBase.once ? 1 : 0;
          }
          if (_tmp_19 == null) {
            stmt.bindNull(59);
          } else {
            stmt.bindLong(59, _tmp_19);
          }
          // The base's text fields, from title through description, map null to NULL like the
          // top-level strings.
          if (_tmpBase.title == null) {
            stmt.bindNull(60);
          } else {
            stmt.bindString(60, _tmpBase.title);
          }
          if (_tmpBase.end_text == null) {
            stmt.bindNull(61);
          } else {
            stmt.bindString(61, _tmpBase.end_text);
          }
          if (_tmpBase.description == null) {
            stmt.bindNull(62);
          } else {
            stmt.bindString(62, _tmpBase.description);
          }
          // Unlike the top-level visibility dates, the base's visibility dates are strings. They
          // are stored and read as text without any conversion.
          if (_tmpBase.visible_end_date == null) {
            stmt.bindNull(63);
          } else {
            stmt.bindString(63, _tmpBase.visible_end_date);
          }
          if (_tmpBase.visible_start_date == null) {
            stmt.bindNull(64);
          } else {
            stmt.bindString(64, _tmpBase.visible_start_date);
          }
          // enable_visible_period, enable_end_banner and push keep null, true and false apart, in
          // parameters 65, 68 and 69.
          final Integer _tmp_20;
          if (_tmpBase.enable_visible_period == null) {
            _tmp_20 = null;
          } else {
            _tmp_20 = _tmpBase.enable_visible_period ? 1 : 0;
          }
          if (_tmp_20 == null) {
            stmt.bindNull(65);
          } else {
            stmt.bindLong(65, _tmp_20);
          }
          // The message and number_type that follow are nullable strings in parameters 66 and 67.
          if (_tmpBase.over_visible_period_message == null) {
            stmt.bindNull(66);
          } else {
            stmt.bindString(66, _tmpBase.over_visible_period_message);
          }
          if (_tmpBase.number_type == null) {
            stmt.bindNull(67);
          } else {
            stmt.bindString(67, _tmpBase.number_type);
          }
          final Integer _tmp_21;
          if (_tmpBase.enable_end_banner == null) {
            _tmp_21 = null;
          } else {
            _tmp_21 = _tmpBase.enable_end_banner ? 1 : 0;
          }
          if (_tmp_21 == null) {
            stmt.bindNull(68);
          } else {
            stmt.bindLong(68, _tmp_21);
          }
          final Integer _tmp_22;
          if (_tmpBase.push == null) {
            _tmp_22 = null;
          } else {
            _tmp_22 = _tmpBase.push ? 1 : 0;
          }
          if (_tmp_22 == null) {
            stmt.bindNull(69);
          } else {
            stmt.bindLong(69, _tmp_22);
          }
          // push_message is a nullable string in parameter 70.
          if (_tmpBase.push_message == null) {
            stmt.bindNull(70);
          } else {
            stmt.bindString(70, _tmpBase.push_message);
          }
          // push_second is bound with no null check, so any non-null base writes a number here.
          // This guarantees the base group is never all-NULL when a base exists. A base whose
          // other fields are all null therefore still reads back as a QuestionnaireBase with
          // push_second set.
          stmt.bindLong(71, _tmpBase.push_second);
          // The end image is nested inside the base and takes parameters 72 to 76, in the usual
          // order of file, width, height, mime, size.
          final ImageObject _tmpEnd_image = _tmpBase.end_image;
          if (_tmpEnd_image != null) {
            if (_tmpEnd_image.file == null) {
              stmt.bindNull(72);
            } else {
              stmt.bindString(72, _tmpEnd_image.file);
            }
            stmt.bindLong(73, _tmpEnd_image.width);
            stmt.bindLong(74, _tmpEnd_image.height);
            if (_tmpEnd_image.mime == null) {
              stmt.bindNull(75);
            } else {
              stmt.bindString(75, _tmpEnd_image.mime);
            }
            stmt.bindLong(76, _tmpEnd_image.size);
          } else {
            // An absent end image clears 72 to 76 while the rest of the base stays bound.
            stmt.bindNull(72);
            stmt.bindNull(73);
            stmt.bindNull(74);
            stmt.bindNull(75);
            stmt.bindNull(76);
          }
          // The top image follows in parameters 77 to 81, the last slots of the statement.
          final ImageObject _tmpTop_image = _tmpBase.top_image;
          if (_tmpTop_image != null) {
            if (_tmpTop_image.file == null) {
              stmt.bindNull(77);
            } else {
              stmt.bindString(77, _tmpTop_image.file);
            }
            stmt.bindLong(78, _tmpTop_image.width);
            stmt.bindLong(79, _tmpTop_image.height);
            if (_tmpTop_image.mime == null) {
              stmt.bindNull(80);
            } else {
              stmt.bindString(80, _tmpTop_image.mime);
            }
            stmt.bindLong(81, _tmpTop_image.size);
          } else {
            // An absent top image clears 77 to 81.
            stmt.bindNull(77);
            stmt.bindNull(78);
            stmt.bindNull(79);
            stmt.bindNull(80);
            stmt.bindNull(81);
          }
        } else {
          // Without a base, all 23 base slots, images included, are set to NULL. The read side
          // then sees an all-NULL group and yields a null base.
          stmt.bindNull(59);
          stmt.bindNull(60);
          stmt.bindNull(61);
          stmt.bindNull(62);
          stmt.bindNull(63);
          stmt.bindNull(64);
          stmt.bindNull(65);
          stmt.bindNull(66);
          stmt.bindNull(67);
          stmt.bindNull(68);
          stmt.bindNull(69);
          stmt.bindNull(70);
          stmt.bindNull(71);
          stmt.bindNull(72);
          stmt.bindNull(73);
          stmt.bindNull(74);
          stmt.bindNull(75);
          stmt.bindNull(76);
          stmt.bindNull(77);
          stmt.bindNull(78);
          stmt.bindNull(79);
          stmt.bindNull(80);
          stmt.bindNull(81);
        }
      }
    };
  }

  // Writes the whole list inside one transaction. If a bind or an insert throws, endTransaction
  // runs without setTransactionSuccessful, and the whole batch is rolled back. An empty list opens
  // and commits a transaction that changes no rows. An entity that collides on a key replaces the
  // stored row, as set by OR REPLACE in the SQL.
  @Override
  public void insert(final List<BoothItemEntity> entities) {
    // Room's guard against running this blocking method inside a suspending transaction; it fails
    // before any work is done.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The adapter binds and executes the statement once for each entity, in list order. A later
      // entity with the same key as an earlier one in the list therefore wins.
      __insertionAdapterOfBoothItemEntity.insert(entities);
      // The success mark must come after the last insert and inside try. If it were skipped,
      // endTransaction would discard every row written in this call.
      __db.setTransactionSuccessful();
    } finally {
      // Placed in finally so the transaction is always ended. It commits only when the success
      // mark above was reached.
      __db.endTransaction();
    }
  }

  // Returns every item of one booth as a new list, ordered by ascending id. A booth with no items
  // yields an empty list, never null. Each row is mapped field by field with the insert adapter's
  // rules in reverse, so the column names looked up here must match those in the INSERT statement.
  @Override
  public List<BoothItemEntity> getByBoothId(final int booth_id) {
    // booth_id is the only filter. ORDER BY id makes the list order follow id rather than storage
    // order.
    final String _sql = "SELECT * FROM booth_item WHERE booth_id=? ORDER BY id";
    // Takes a pooled query object sized for one argument. It is handed back in the finally block,
    // so it must not be used after this method returns.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The int booth id is widened to long and bound at position 1, matching the single ? in the
    // SQL.
    _statement.bindLong(_argIndex, booth_id);
    // The same guard as in insert: the query is refused inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    // Runs the query with no cancellation signal and without asking for a copied cursor.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are resolved once by name, before the loop, so the loop reads by index. A
      // name that the result lacks makes getColumnIndexOrThrow throw before any row is read. With
      // SELECT *, positions depend on the table, which is why they are looked up rather than
      // fixed.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfContentId = CursorUtil.getColumnIndexOrThrow(_cursor, "content_id");
      final int _cursorIndexOfBoothId = CursorUtil.getColumnIndexOrThrow(_cursor, "booth_id");
      final int _cursorIndexOfEnable = CursorUtil.getColumnIndexOrThrow(_cursor, "enable");
      final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "key");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "value");
      final int _cursorIndexOfAdoption = CursorUtil.getColumnIndexOrThrow(_cursor, "adoption");
      final int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "priority");
      final int _cursorIndexOfPhonetic = CursorUtil.getColumnIndexOrThrow(_cursor, "phonetic");
      final int _cursorIndexOfIds = CursorUtil.getColumnIndexOrThrow(_cursor, "ids");
      final int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
      final int _cursorIndexOfVisibleStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "visible_start_date");
      final int _cursorIndexOfVisibleEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "visible_end_date");
      final int _cursorIndexOfVisiblePeriod = CursorUtil.getColumnIndexOrThrow(_cursor, "visible_period");
      final int _cursorIndexOfWords = CursorUtil.getColumnIndexOrThrow(_cursor, "words");
      final int _cursorIndexOfTexts = CursorUtil.getColumnIndexOrThrow(_cursor, "texts");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
      final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
      final int _cursorIndexOfLiveEnable = CursorUtil.getColumnIndexOrThrow(_cursor, "live_enable");
      final int _cursorIndexOfLiveShowIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "live_show_icon");
      final int _cursorIndexOfLiveShowViewerCount = CursorUtil.getColumnIndexOrThrow(_cursor, "live_show_viewer_count");
      final int _cursorIndexOfLiveStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "live_start_date");
      final int _cursorIndexOfLiveEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "live_end_date");
      final int _cursorIndexOfMovieOriginalDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "movie_original_duration");
      final int _cursorIndexOfMovieOriginalFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "movie_original_file_name");
      final int _cursorIndexOfMovieOriginalFileSize = CursorUtil.getColumnIndexOrThrow(_cursor, "movie_original_file_size");
      final int _cursorIndexOfRelationalBoothIds = CursorUtil.getColumnIndexOrThrow(_cursor, "relational_booth_ids");
      final int _cursorIndexOfReward = CursorUtil.getColumnIndexOrThrow(_cursor, "reward");
      final int _cursorIndexOfQuestionnaireLayout = CursorUtil.getColumnIndexOrThrow(_cursor, "questionnaire_layout");
      final int _cursorIndexOfMediaDownloadLayout = CursorUtil.getColumnIndexOrThrow(_cursor, "media_download_layout");
      // Each embedded image has five columns, looked up with the prefix used in the INSERT
      // statement: image_, live_before_image_, live_after_image_ and, below, thumbnail_image.
      final int _cursorIndexOfImageFile = CursorUtil.getColumnIndexOrThrow(_cursor, "image_file");
      final int _cursorIndexOfImageWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "image_width");
      final int _cursorIndexOfImageHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "image_height");
      final int _cursorIndexOfImageMime = CursorUtil.getColumnIndexOrThrow(_cursor, "image_mime");
      final int _cursorIndexOfImageSize = CursorUtil.getColumnIndexOrThrow(_cursor, "image_size");
      final int _cursorIndexOfLiveBeforeImageFile = CursorUtil.getColumnIndexOrThrow(_cursor, "live_before_image_file");
      final int _cursorIndexOfLiveBeforeImageWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "live_before_image_width");
      final int _cursorIndexOfLiveBeforeImageHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "live_before_image_height");
      final int _cursorIndexOfLiveBeforeImageMime = CursorUtil.getColumnIndexOrThrow(_cursor, "live_before_image_mime");
      final int _cursorIndexOfLiveBeforeImageSize = CursorUtil.getColumnIndexOrThrow(_cursor, "live_before_image_size");
      final int _cursorIndexOfLiveAfterImageFile = CursorUtil.getColumnIndexOrThrow(_cursor, "live_after_image_file");
      final int _cursorIndexOfLiveAfterImageWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "live_after_image_width");
      final int _cursorIndexOfLiveAfterImageHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "live_after_image_height");
      final int _cursorIndexOfLiveAfterImageMime = CursorUtil.getColumnIndexOrThrow(_cursor, "live_after_image_mime");
      final int _cursorIndexOfLiveAfterImageSize = CursorUtil.getColumnIndexOrThrow(_cursor, "live_after_image_size");
      // The thumbnail columns are looked up as thumbnail_imagefile and its siblings, the same
      // spelling the INSERT statement uses.
      final int _cursorIndexOfThumbnailImageFile = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnail_imagefile");
      final int _cursorIndexOfThumbnailImageWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnail_imagewidth");
      final int _cursorIndexOfThumbnailImageHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnail_imageheight");
      final int _cursorIndexOfThumbnailImageMime = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnail_imagemime");
      final int _cursorIndexOfThumbnailImageSize = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnail_imagesize");
      // These six columns are all that is stored of the layout setting; the layout rebuild below
      // tests them together.
      final int _cursorIndexOfLayoutSettingLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "layout_setting_label");
      final int _cursorIndexOfLayoutSettingEnable = CursorUtil.getColumnIndexOrThrow(_cursor, "layout_setting_enable");
      final int _cursorIndexOfLayoutSettingIsLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "layout_setting_is_label");
      final int _cursorIndexOfLayoutSettingDetailVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "layout_setting_detail_visible");
      final int _cursorIndexOfLayoutSettingMultiple = CursorUtil.getColumnIndexOrThrow(_cursor, "layout_setting_multiple");
      final int _cursorIndexOfLayoutSettingExternal = CursorUtil.getColumnIndexOrThrow(_cursor, "layout_setting_external");
      // The 23 base columns, including the base_end_image_ and base_top_image_ groups, decide
      // whether a QuestionnaireBase is rebuilt.
      final int _cursorIndexOfBaseOnce = CursorUtil.getColumnIndexOrThrow(_cursor, "base_once");
      final int _cursorIndexOfBaseTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "base_title");
      final int _cursorIndexOfBaseEndText = CursorUtil.getColumnIndexOrThrow(_cursor, "base_end_text");
      final int _cursorIndexOfBaseDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "base_description");
      final int _cursorIndexOfBaseVisibleEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "base_visible_end_date");
      final int _cursorIndexOfBaseVisibleStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "base_visible_start_date");
      final int _cursorIndexOfBaseEnableVisiblePeriod = CursorUtil.getColumnIndexOrThrow(_cursor, "base_enable_visible_period");
      final int _cursorIndexOfBaseOverVisiblePeriodMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "base_over_visible_period_message");
      final int _cursorIndexOfBaseNumberType = CursorUtil.getColumnIndexOrThrow(_cursor, "base_number_type");
      final int _cursorIndexOfBaseEnableEndBanner = CursorUtil.getColumnIndexOrThrow(_cursor, "base_enable_end_banner");
      final int _cursorIndexOfBasePush = CursorUtil.getColumnIndexOrThrow(_cursor, "base_push");
      final int _cursorIndexOfBasePushMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "base_push_message");
      final int _cursorIndexOfBasePushSecond = CursorUtil.getColumnIndexOrThrow(_cursor, "base_push_second");
      final int _cursorIndexOfBaseEndImageFile = CursorUtil.getColumnIndexOrThrow(_cursor, "base_end_image_file");
      final int _cursorIndexOfBaseEndImageWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "base_end_image_width");
      final int _cursorIndexOfBaseEndImageHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "base_end_image_height");
      final int _cursorIndexOfBaseEndImageMime = CursorUtil.getColumnIndexOrThrow(_cursor, "base_end_image_mime");
      final int _cursorIndexOfBaseEndImageSize = CursorUtil.getColumnIndexOrThrow(_cursor, "base_end_image_size");
      final int _cursorIndexOfBaseTopImageFile = CursorUtil.getColumnIndexOrThrow(_cursor, "base_top_image_file");
      final int _cursorIndexOfBaseTopImageWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "base_top_image_width");
      final int _cursorIndexOfBaseTopImageHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "base_top_image_height");
      final int _cursorIndexOfBaseTopImageMime = CursorUtil.getColumnIndexOrThrow(_cursor, "base_top_image_mime");
      final int _cursorIndexOfBaseTopImageSize = CursorUtil.getColumnIndexOrThrow(_cursor, "base_top_image_size");
      // The list is pre-sized to the row count, so adding rows never has to grow it.
      final List<BoothItemEntity> _result = new ArrayList<BoothItemEntity>(_cursor.getCount());
      // moveToNext starts before the first row, so the loop visits each row once and stops after
      // the last. Zero rows leaves the list empty.
      while(_cursor.moveToNext()) {
        final BoothItemEntity _item;
        // A fresh entity is created for every row; no object is shared between list elements.
        _item = new BoothItemEntity();
        // id, content_id and booth_id are read as plain ints with no NULL check, matching their
        // primitive fields.
        _item.id = _cursor.getInt(_cursorIndexOfId);
        _item.content_id = _cursor.getInt(_cursorIndexOfContentId);
        _item.booth_id = _cursor.getInt(_cursorIndexOfBoothId);
        // Any non-zero value reads as true. A stored 1, or for instance 2, gives enable = true;
        // only 0 gives false.
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfEnable);
        _item.enable = _tmp != 0;
        // Each nullable column is tested with isNull first, so SQL NULL becomes Java null rather
        // than a default value.
        if (_cursor.isNull(_cursorIndexOfKey)) {
          _item.key = null;
        } else {
          _item.key = _cursor.getString(_cursorIndexOfKey);
        }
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
        // Nullable flags are read into an Integer first. NULL stays null, 0 becomes false, and any
        // other number becomes true.
        final Integer _tmp_1;
        if (_cursor.isNull(_cursorIndexOfAdoption)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getInt(_cursorIndexOfAdoption);
        }
        _item.adoption = _tmp_1 == null ? null : _tmp_1 != 0;
        if (_cursor.isNull(_cursorIndexOfPriority)) {
          _item.priority = null;
        } else {
          _item.priority = _cursor.getInt(_cursorIndexOfPriority);
        }
        if (_cursor.isNull(_cursorIndexOfPhonetic)) {
          _item.phonetic = null;
        } else {
          _item.phonetic = _cursor.getString(_cursorIndexOfPhonetic);
        }
        // The raw text of ids, or null for NULL, goes to IntegerItemsConverter.fromString, which
        // decides the list value in both cases.
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfIds)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfIds);
        }
        _item.ids = IntegerItemsConverter.fromString(_tmp_2);
        // path and words are decoded with StringItemsConverter, the same class that encoded them.
        final String _tmp_3;
        if (_cursor.isNull(_cursorIndexOfPath)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getString(_cursorIndexOfPath);
        }
        _item.path = StringItemsConverter.fromString(_tmp_3);
        // The visibility dates are read as longs, mirroring bindLong on write.
        if (_cursor.isNull(_cursorIndexOfVisibleStartDate)) {
          _item.visible_start_date = null;
        } else {
          _item.visible_start_date = _cursor.getLong(_cursorIndexOfVisibleStartDate);
        }
        if (_cursor.isNull(_cursorIndexOfVisibleEndDate)) {
          _item.visible_end_date = null;
        } else {
          _item.visible_end_date = _cursor.getLong(_cursorIndexOfVisibleEndDate);
        }
        final Integer _tmp_4;
        if (_cursor.isNull(_cursorIndexOfVisiblePeriod)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getInt(_cursorIndexOfVisiblePeriod);
        }
        _item.visible_period = _tmp_4 == null ? null : _tmp_4 != 0;
        final String _tmp_5;
        if (_cursor.isNull(_cursorIndexOfWords)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getString(_cursorIndexOfWords);
        }
        _item.words = StringItemsConverter.fromString(_tmp_5);
        // texts is decoded by BoothItemTextConverter from the string written by its fromArrayList.
        final String _tmp_6;
        if (_cursor.isNull(_cursorIndexOfTexts)) {
          _tmp_6 = null;
        } else {
          _tmp_6 = _cursor.getString(_cursorIndexOfTexts);
        }
        _item.texts = BoothItemTextConverter.fromString(_tmp_6);
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _item.title = null;
        } else {
          _item.title = _cursor.getString(_cursorIndexOfTitle);
        }
        if (_cursor.isNull(_cursorIndexOfUrl)) {
          _item.url = null;
        } else {
          _item.url = _cursor.getString(_cursorIndexOfUrl);
        }
        if (_cursor.isNull(_cursorIndexOfContent)) {
          _item.content = null;
        } else {
          _item.content = _cursor.getString(_cursorIndexOfContent);
        }
        // The three live flags use the three-state read: NULL to null, 0 to false, other values to
        // true.
        final Integer _tmp_7;
        if (_cursor.isNull(_cursorIndexOfLiveEnable)) {
          _tmp_7 = null;
        } else {
          _tmp_7 = _cursor.getInt(_cursorIndexOfLiveEnable);
        }
        _item.live_enable = _tmp_7 == null ? null : _tmp_7 != 0;
        final Integer _tmp_8;
        if (_cursor.isNull(_cursorIndexOfLiveShowIcon)) {
          _tmp_8 = null;
        } else {
          _tmp_8 = _cursor.getInt(_cursorIndexOfLiveShowIcon);
        }
        _item.live_show_icon = _tmp_8 == null ? null : _tmp_8 != 0;
        final Integer _tmp_9;
        if (_cursor.isNull(_cursorIndexOfLiveShowViewerCount)) {
          _tmp_9 = null;
        } else {
          _tmp_9 = _cursor.getInt(_cursorIndexOfLiveShowViewerCount);
        }
        _item.live_show_viewer_count = _tmp_9 == null ? null : _tmp_9 != 0;
        // The live dates are read as longs, or left null for NULL.
        if (_cursor.isNull(_cursorIndexOfLiveStartDate)) {
          _item.live_start_date = null;
        } else {
          _item.live_start_date = _cursor.getLong(_cursorIndexOfLiveStartDate);
        }
        if (_cursor.isNull(_cursorIndexOfLiveEndDate)) {
          _item.live_end_date = null;
        } else {
          _item.live_end_date = _cursor.getLong(_cursorIndexOfLiveEndDate);
        }
        // The duration was bound as a double and is read with getFloat, so the field receives a
        // float value.
        if (_cursor.isNull(_cursorIndexOfMovieOriginalDuration)) {
          _item.movie_original_duration = null;
        } else {
          _item.movie_original_duration = _cursor.getFloat(_cursorIndexOfMovieOriginalDuration);
        }
        if (_cursor.isNull(_cursorIndexOfMovieOriginalFileName)) {
          _item.movie_original_file_name = null;
        } else {
          _item.movie_original_file_name = _cursor.getString(_cursorIndexOfMovieOriginalFileName);
        }
        // File size is read as a long only when the column holds a value; NULL keeps the field
        // null.
        if (_cursor.isNull(_cursorIndexOfMovieOriginalFileSize)) {
          _item.movie_original_file_size = null;
        } else {
          _item.movie_original_file_size = _cursor.getLong(_cursorIndexOfMovieOriginalFileSize);
        }
        // relational_booth_ids goes back through IntegerItemsConverter, like ids.
        final String _tmp_10;
        if (_cursor.isNull(_cursorIndexOfRelationalBoothIds)) {
          _tmp_10 = null;
        } else {
          _tmp_10 = _cursor.getString(_cursorIndexOfRelationalBoothIds);
        }
        _item.relational_booth_ids = IntegerItemsConverter.fromString(_tmp_10);
        // reward is decoded by the class that encoded it: fromString here, paired with fromObject
        // on write.
        final String _tmp_11;
        if (_cursor.isNull(_cursorIndexOfReward)) {
          _tmp_11 = null;
        } else {
          _tmp_11 = _cursor.getString(_cursorIndexOfReward);
        }
        _item.reward = BoothItemQuestionnaireRewardConverter.fromString(_tmp_11);
        // The two layout lists are decoded by their own converters from the strings stored in
        // parameters 31 and 32.
        final String _tmp_12;
        if (_cursor.isNull(_cursorIndexOfQuestionnaireLayout)) {
          _tmp_12 = null;
        } else {
          _tmp_12 = _cursor.getString(_cursorIndexOfQuestionnaireLayout);
        }
        _item.questionnaire_layout = BoothItemQuestionnaireLayoutConverter.fromString(_tmp_12);
        final String _tmp_13;
        if (_cursor.isNull(_cursorIndexOfMediaDownloadLayout)) {
          _tmp_13 = null;
        } else {
          _tmp_13 = _cursor.getString(_cursorIndexOfMediaDownloadLayout);
        }
        _item.media_download_layout = MediaDownloadLayoutConverter.fromString(_tmp_13);
        // The image is null only when all five of its columns are NULL, which is the pattern a
        // null image writes. If any one column holds a value, a new ImageObject is built. For
        // example, a row with a file name and width, height and size of 0 gives an ImageObject
        // with those zeros, not null.
        final ImageObject _tmpImage;
        if (_cursor.isNull(_cursorIndexOfImageFile) && _cursor.isNull(_cursorIndexOfImageWidth) && _cursor.isNull(_cursorIndexOfImageHeight) && _cursor.isNull(_cursorIndexOfImageMime) && _cursor.isNull(_cursorIndexOfImageSize)) {
          _tmpImage = null;
        } else {
          _tmpImage = new ImageObject();
          if (_cursor.isNull(_cursorIndexOfImageFile)) {
            _tmpImage.file = null;
          } else {
            _tmpImage.file = _cursor.getString(_cursorIndexOfImageFile);
          }
          // width, height and size are read without a NULL check, since a non-null image always
          // writes them.
          _tmpImage.width = _cursor.getInt(_cursorIndexOfImageWidth);
          _tmpImage.height = _cursor.getInt(_cursorIndexOfImageHeight);
          if (_cursor.isNull(_cursorIndexOfImageMime)) {
            _tmpImage.mime = null;
          } else {
            _tmpImage.mime = _cursor.getString(_cursorIndexOfImageMime);
          }
          _tmpImage.size = _cursor.getInt(_cursorIndexOfImageSize);
        }
        // The rebuilt image, or null, is assigned whole; no existing object is updated.
        _item.image = _tmpImage;
        // live_before_image is rebuilt under the same all-NULL rule from its own five columns.
        final ImageObject _tmpLive_before_image;
        if (_cursor.isNull(_cursorIndexOfLiveBeforeImageFile) && _cursor.isNull(_cursorIndexOfLiveBeforeImageWidth) && _cursor.isNull(_cursorIndexOfLiveBeforeImageHeight) && _cursor.isNull(_cursorIndexOfLiveBeforeImageMime) && _cursor.isNull(_cursorIndexOfLiveBeforeImageSize)) {
          _tmpLive_before_image = null;
        } else {
          _tmpLive_before_image = new ImageObject();
          if (_cursor.isNull(_cursorIndexOfLiveBeforeImageFile)) {
            _tmpLive_before_image.file = null;
          } else {
            _tmpLive_before_image.file = _cursor.getString(_cursorIndexOfLiveBeforeImageFile);
          }
          _tmpLive_before_image.width = _cursor.getInt(_cursorIndexOfLiveBeforeImageWidth);
          _tmpLive_before_image.height = _cursor.getInt(_cursorIndexOfLiveBeforeImageHeight);
          if (_cursor.isNull(_cursorIndexOfLiveBeforeImageMime)) {
            _tmpLive_before_image.mime = null;
          } else {
            _tmpLive_before_image.mime = _cursor.getString(_cursorIndexOfLiveBeforeImageMime);
          }
          _tmpLive_before_image.size = _cursor.getInt(_cursorIndexOfLiveBeforeImageSize);
        }
        _item.live_before_image = _tmpLive_before_image;
        // live_after_image uses the same rule over its own five columns.
        final ImageObject _tmpLive_after_image;
        if (_cursor.isNull(_cursorIndexOfLiveAfterImageFile) && _cursor.isNull(_cursorIndexOfLiveAfterImageWidth) && _cursor.isNull(_cursorIndexOfLiveAfterImageHeight) && _cursor.isNull(_cursorIndexOfLiveAfterImageMime) && _cursor.isNull(_cursorIndexOfLiveAfterImageSize)) {
          _tmpLive_after_image = null;
        } else {
          _tmpLive_after_image = new ImageObject();
          if (_cursor.isNull(_cursorIndexOfLiveAfterImageFile)) {
            _tmpLive_after_image.file = null;
          } else {
            _tmpLive_after_image.file = _cursor.getString(_cursorIndexOfLiveAfterImageFile);
          }
          _tmpLive_after_image.width = _cursor.getInt(_cursorIndexOfLiveAfterImageWidth);
          _tmpLive_after_image.height = _cursor.getInt(_cursorIndexOfLiveAfterImageHeight);
          if (_cursor.isNull(_cursorIndexOfLiveAfterImageMime)) {
            _tmpLive_after_image.mime = null;
          } else {
            _tmpLive_after_image.mime = _cursor.getString(_cursorIndexOfLiveAfterImageMime);
          }
          _tmpLive_after_image.size = _cursor.getInt(_cursorIndexOfLiveAfterImageSize);
        }
        _item.live_after_image = _tmpLive_after_image;
        // The thumbnail follows the same rule, read from the thumbnail_image columns.
        final ImageObject _tmpThumbnail_image;
        if (_cursor.isNull(_cursorIndexOfThumbnailImageFile) && _cursor.isNull(_cursorIndexOfThumbnailImageWidth) && _cursor.isNull(_cursorIndexOfThumbnailImageHeight) && _cursor.isNull(_cursorIndexOfThumbnailImageMime) && _cursor.isNull(_cursorIndexOfThumbnailImageSize)) {
          _tmpThumbnail_image = null;
        } else {
          _tmpThumbnail_image = new ImageObject();
          if (_cursor.isNull(_cursorIndexOfThumbnailImageFile)) {
            _tmpThumbnail_image.file = null;
          } else {
            _tmpThumbnail_image.file = _cursor.getString(_cursorIndexOfThumbnailImageFile);
          }
          _tmpThumbnail_image.width = _cursor.getInt(_cursorIndexOfThumbnailImageWidth);
          _tmpThumbnail_image.height = _cursor.getInt(_cursorIndexOfThumbnailImageHeight);
          if (_cursor.isNull(_cursorIndexOfThumbnailImageMime)) {
            _tmpThumbnail_image.mime = null;
          } else {
            _tmpThumbnail_image.mime = _cursor.getString(_cursorIndexOfThumbnailImageMime);
          }
          _tmpThumbnail_image.size = _cursor.getInt(_cursorIndexOfThumbnailImageSize);
        }
        _item.thumbnail_image = _tmpThumbnail_image;
        // The layout exists only when at least one of the six setting columns is non-NULL. A
        // stored setting always writes enable and is_label as 0 or 1, so any setting that was
        // saved comes back here. A layout saved with a null setting wrote six NULLs and comes back
        // as a null layout.
        final Layout _tmpLayout;
        if (_cursor.isNull(_cursorIndexOfLayoutSettingLabel) && _cursor.isNull(_cursorIndexOfLayoutSettingEnable) && _cursor.isNull(_cursorIndexOfLayoutSettingIsLabel) && _cursor.isNull(_cursorIndexOfLayoutSettingDetailVisible) && _cursor.isNull(_cursorIndexOfLayoutSettingMultiple) && _cursor.isNull(_cursorIndexOfLayoutSettingExternal)) {
          _tmpLayout = null;
        } else {
          final Setting _tmpSetting;
          if (_cursor.isNull(_cursorIndexOfLayoutSettingLabel) && _cursor.isNull(_cursorIndexOfLayoutSettingEnable) && _cursor.isNull(_cursorIndexOfLayoutSettingIsLabel) && _cursor.isNull(_cursorIndexOfLayoutSettingDetailVisible) && _cursor.isNull(_cursorIndexOfLayoutSettingMultiple) && _cursor.isNull(_cursorIndexOfLayoutSettingExternal)) {
            _tmpSetting = null;
          } else {
            // The setting is filled in before its Layout is created, then attached at the end of
            // this branch.
            _tmpSetting = new BoothItemEntity.Layout.Setting();
            if (_cursor.isNull(_cursorIndexOfLayoutSettingLabel)) {
              _tmpSetting.label = null;
            } else {
              _tmpSetting.label = _cursor.getString(_cursorIndexOfLayoutSettingLabel);
            }
            // enable and is_label are primitive on Setting and are read as false for 0 and true
            // for anything else.
            final int _tmp_14;
            _tmp_14 = _cursor.getInt(_cursorIndexOfLayoutSettingEnable);
            _tmpSetting.enable = _tmp_14 != 0;
            final int _tmp_15;
            _tmp_15 = _cursor.getInt(_cursorIndexOfLayoutSettingIsLabel);
            _tmpSetting.is_label = _tmp_15 != 0;
            // The three optional setting flags stay null when their column is NULL.
            final Integer _tmp_16;
            if (_cursor.isNull(_cursorIndexOfLayoutSettingDetailVisible)) {
              _tmp_16 = null;
            } else {
              _tmp_16 = _cursor.getInt(_cursorIndexOfLayoutSettingDetailVisible);
            }
            _tmpSetting.detail_visible = _tmp_16 == null ? null : _tmp_16 != 0;
            final Integer _tmp_17;
            if (_cursor.isNull(_cursorIndexOfLayoutSettingMultiple)) {
              _tmp_17 = null;
            } else {
              _tmp_17 = _cursor.getInt(_cursorIndexOfLayoutSettingMultiple);
            }
            _tmpSetting.multiple = _tmp_17 == null ? null : _tmp_17 != 0;
            final Integer _tmp_18;
            if (_cursor.isNull(_cursorIndexOfLayoutSettingExternal)) {
              _tmp_18 = null;
            } else {
              _tmp_18 = _cursor.getInt(_cursorIndexOfLayoutSettingExternal);
            }
            _tmpSetting.external = _tmp_18 == null ? null : _tmp_18 != 0;
          }
          // The Layout itself carries no columns; it only wraps the setting read above.
          _tmpLayout = new BoothItemEntity.Layout();
          _tmpLayout.setting = _tmpSetting;
        }
        _item.layout = _tmpLayout;
        // The base is null only when all 23 of its columns, both nested images included, are NULL.
        // A stored base always writes base_push_second, so any base that was saved is rebuilt. A
        // null base on write gives a null base here.
        final QuestionnaireBase _tmpBase;
        if (_cursor.isNull(_cursorIndexOfBaseOnce) && _cursor.isNull(_cursorIndexOfBaseTitle) && _cursor.isNull(_cursorIndexOfBaseEndText) && _cursor.isNull(_cursorIndexOfBaseDescription) && _cursor.isNull(_cursorIndexOfBaseVisibleEndDate) && _cursor.isNull(_cursorIndexOfBaseVisibleStartDate) && _cursor.isNull(_cursorIndexOfBaseEnableVisiblePeriod) && _cursor.isNull(_cursorIndexOfBaseOverVisiblePeriodMessage) && _cursor.isNull(_cursorIndexOfBaseNumberType) && _cursor.isNull(_cursorIndexOfBaseEnableEndBanner) && _cursor.isNull(_cursorIndexOfBasePush) && _cursor.isNull(_cursorIndexOfBasePushMessage) && _cursor.isNull(_cursorIndexOfBasePushSecond) && _cursor.isNull(_cursorIndexOfBaseEndImageFile) && _cursor.isNull(_cursorIndexOfBaseEndImageWidth) && _cursor.isNull(_cursorIndexOfBaseEndImageHeight) && _cursor.isNull(_cursorIndexOfBaseEndImageMime) && _cursor.isNull(_cursorIndexOfBaseEndImageSize) && _cursor.isNull(_cursorIndexOfBaseTopImageFile) && _cursor.isNull(_cursorIndexOfBaseTopImageWidth) && _cursor.isNull(_cursorIndexOfBaseTopImageHeight) && _cursor.isNull(_cursorIndexOfBaseTopImageMime) && _cursor.isNull(_cursorIndexOfBaseTopImageSize)) {
          _tmpBase = null;
        } else {
          // Both nested images are decoded before the base object is created and are attached at
          // the end. Each follows the same five-column all-NULL rule as the top-level images.
          final ImageObject _tmpEnd_image;
          if (_cursor.isNull(_cursorIndexOfBaseEndImageFile) && _cursor.isNull(_cursorIndexOfBaseEndImageWidth) && _cursor.isNull(_cursorIndexOfBaseEndImageHeight) && _cursor.isNull(_cursorIndexOfBaseEndImageMime) && _cursor.isNull(_cursorIndexOfBaseEndImageSize)) {
            _tmpEnd_image = null;
          } else {
            _tmpEnd_image = new ImageObject();
            if (_cursor.isNull(_cursorIndexOfBaseEndImageFile)) {
              _tmpEnd_image.file = null;
            } else {
              _tmpEnd_image.file = _cursor.getString(_cursorIndexOfBaseEndImageFile);
            }
            _tmpEnd_image.width = _cursor.getInt(_cursorIndexOfBaseEndImageWidth);
            _tmpEnd_image.height = _cursor.getInt(_cursorIndexOfBaseEndImageHeight);
            if (_cursor.isNull(_cursorIndexOfBaseEndImageMime)) {
              _tmpEnd_image.mime = null;
            } else {
              _tmpEnd_image.mime = _cursor.getString(_cursorIndexOfBaseEndImageMime);
            }
            _tmpEnd_image.size = _cursor.getInt(_cursorIndexOfBaseEndImageSize);
          }
          // The top image is read from the base_top_image columns.
          final ImageObject _tmpTop_image;
          if (_cursor.isNull(_cursorIndexOfBaseTopImageFile) && _cursor.isNull(_cursorIndexOfBaseTopImageWidth) && _cursor.isNull(_cursorIndexOfBaseTopImageHeight) && _cursor.isNull(_cursorIndexOfBaseTopImageMime) && _cursor.isNull(_cursorIndexOfBaseTopImageSize)) {
            _tmpTop_image = null;
          } else {
            _tmpTop_image = new ImageObject();
            if (_cursor.isNull(_cursorIndexOfBaseTopImageFile)) {
              _tmpTop_image.file = null;
            } else {
              _tmpTop_image.file = _cursor.getString(_cursorIndexOfBaseTopImageFile);
            }
            _tmpTop_image.width = _cursor.getInt(_cursorIndexOfBaseTopImageWidth);
            _tmpTop_image.height = _cursor.getInt(_cursorIndexOfBaseTopImageHeight);
            if (_cursor.isNull(_cursorIndexOfBaseTopImageMime)) {
              _tmpTop_image.mime = null;
            } else {
              _tmpTop_image.mime = _cursor.getString(_cursorIndexOfBaseTopImageMime);
            }
            _tmpTop_image.size = _cursor.getInt(_cursorIndexOfBaseTopImageSize);
          }
          // Base fields are filled in the same order as their columns appear in the INSERT
          // statement.
          _tmpBase = new QuestionnaireBase();
          final Integer _tmp_19;
          if (_cursor.isNull(_cursorIndexOfBaseOnce)) {
            _tmp_19 = null;
          } else {
            _tmp_19 = _cursor.getInt(_cursorIndexOfBaseOnce);
          }
          _tmpBase.once = _tmp_19 == null ? null : _tmp_19 != 0;
          if (_cursor.isNull(_cursorIndexOfBaseTitle)) {
            _tmpBase.title = null;
          } else {
            _tmpBase.title = _cursor.getString(_cursorIndexOfBaseTitle);
          }
          if (_cursor.isNull(_cursorIndexOfBaseEndText)) {
            _tmpBase.end_text = null;
          } else {
            _tmpBase.end_text = _cursor.getString(_cursorIndexOfBaseEndText);
          }
          if (_cursor.isNull(_cursorIndexOfBaseDescription)) {
            _tmpBase.description = null;
          } else {
            _tmpBase.description = _cursor.getString(_cursorIndexOfBaseDescription);
          }
          // The base visibility dates are plain strings in the table, so no numeric conversion
          // happens here.
          if (_cursor.isNull(_cursorIndexOfBaseVisibleEndDate)) {
            _tmpBase.visible_end_date = null;
          } else {
            _tmpBase.visible_end_date = _cursor.getString(_cursorIndexOfBaseVisibleEndDate);
          }
          if (_cursor.isNull(_cursorIndexOfBaseVisibleStartDate)) {
            _tmpBase.visible_start_date = null;
          } else {
            _tmpBase.visible_start_date = _cursor.getString(_cursorIndexOfBaseVisibleStartDate);
          }
          final Integer _tmp_20;
          if (_cursor.isNull(_cursorIndexOfBaseEnableVisiblePeriod)) {
            _tmp_20 = null;
          } else {
            _tmp_20 = _cursor.getInt(_cursorIndexOfBaseEnableVisiblePeriod);
          }
          _tmpBase.enable_visible_period = _tmp_20 == null ? null : _tmp_20 != 0;
          if (_cursor.isNull(_cursorIndexOfBaseOverVisiblePeriodMessage)) {
            _tmpBase.over_visible_period_message = null;
          } else {
            _tmpBase.over_visible_period_message = _cursor.getString(_cursorIndexOfBaseOverVisiblePeriodMessage);
          }
          if (_cursor.isNull(_cursorIndexOfBaseNumberType)) {
            _tmpBase.number_type = null;
          } else {
            _tmpBase.number_type = _cursor.getString(_cursorIndexOfBaseNumberType);
          }
          // enable_end_banner and push follow the three-state read: NULL to null, 0 to false,
          // other values to true.
          final Integer _tmp_21;
          if (_cursor.isNull(_cursorIndexOfBaseEnableEndBanner)) {
            _tmp_21 = null;
          } else {
            _tmp_21 = _cursor.getInt(_cursorIndexOfBaseEnableEndBanner);
          }
          _tmpBase.enable_end_banner = _tmp_21 == null ? null : _tmp_21 != 0;
          final Integer _tmp_22;
          if (_cursor.isNull(_cursorIndexOfBasePush)) {
            _tmp_22 = null;
          } else {
            _tmp_22 = _cursor.getInt(_cursorIndexOfBasePush);
          }
          _tmpBase.push = _tmp_22 == null ? null : _tmp_22 != 0;
          if (_cursor.isNull(_cursorIndexOfBasePushMessage)) {
            _tmpBase.push_message = null;
          } else {
            _tmpBase.push_message = _cursor.getString(_cursorIndexOfBasePushMessage);
          }
          // push_second is primitive and is read with no NULL check, matching the unconditional
          // bindLong on write.
          _tmpBase.push_second = _cursor.getInt(_cursorIndexOfBasePushSecond);
          // The images decoded earlier are attached last. Either may be null while the base itself
          // is not.
          _tmpBase.end_image = _tmpEnd_image;
          _tmpBase.top_image = _tmpTop_image;
        }
        _item.base = _tmpBase;
        // Each fully built entity is appended in cursor order, which is id order.
        _result.add(_item);
      }
      // The return happens inside try, so the finally block still closes the cursor and releases
      // the query.
      return _result;
    } finally {
      // The cursor is closed and the query returned to its pool on every exit, including when a
      // column lookup or a converter throws.
      _cursor.close();
      _statement.release();
    }
  }

  // Returns the lowest-id item of type 'questionnaire' for the booth, or null if the booth has
  // none. Only the first row of the cursor is mapped; any further questionnaire items of the same
  // booth are left unread. That row is mapped exactly as in getByBoothId.
  @Override
  public BoothItemEntity getQuestionnaireItemByBoothId(final int booth_id) {
    // The type filter is the literal 'questionnaire'. Together with ORDER BY id, it makes the
    // first row the lowest id among the matching rows.
    final String _sql = "SELECT * FROM booth_item WHERE booth_id=? AND type='questionnaire' ORDER BY id";
    // A pooled query for one argument, released in finally just as in the list method.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, booth_id);
    __db.assertNotSuspendingTransaction();
    // The same query call as the list method: no cancellation signal and no cursor copy.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // All columns are resolved by name even though at most one row is read, so a missing column
      // fails here before any mapping.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfContentId = CursorUtil.getColumnIndexOrThrow(_cursor, "content_id");
      final int _cursorIndexOfBoothId = CursorUtil.getColumnIndexOrThrow(_cursor, "booth_id");
      final int _cursorIndexOfEnable = CursorUtil.getColumnIndexOrThrow(_cursor, "enable");
      final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "key");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "value");
      final int _cursorIndexOfAdoption = CursorUtil.getColumnIndexOrThrow(_cursor, "adoption");
      final int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "priority");
      final int _cursorIndexOfPhonetic = CursorUtil.getColumnIndexOrThrow(_cursor, "phonetic");
      final int _cursorIndexOfIds = CursorUtil.getColumnIndexOrThrow(_cursor, "ids");
      final int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
      final int _cursorIndexOfVisibleStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "visible_start_date");
      final int _cursorIndexOfVisibleEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "visible_end_date");
      final int _cursorIndexOfVisiblePeriod = CursorUtil.getColumnIndexOrThrow(_cursor, "visible_period");
      final int _cursorIndexOfWords = CursorUtil.getColumnIndexOrThrow(_cursor, "words");
      final int _cursorIndexOfTexts = CursorUtil.getColumnIndexOrThrow(_cursor, "texts");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
      final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
      final int _cursorIndexOfLiveEnable = CursorUtil.getColumnIndexOrThrow(_cursor, "live_enable");
      final int _cursorIndexOfLiveShowIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "live_show_icon");
      final int _cursorIndexOfLiveShowViewerCount = CursorUtil.getColumnIndexOrThrow(_cursor, "live_show_viewer_count");
      final int _cursorIndexOfLiveStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "live_start_date");
      final int _cursorIndexOfLiveEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "live_end_date");
      final int _cursorIndexOfMovieOriginalDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "movie_original_duration");
      final int _cursorIndexOfMovieOriginalFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "movie_original_file_name");
      final int _cursorIndexOfMovieOriginalFileSize = CursorUtil.getColumnIndexOrThrow(_cursor, "movie_original_file_size");
      final int _cursorIndexOfRelationalBoothIds = CursorUtil.getColumnIndexOrThrow(_cursor, "relational_booth_ids");
      final int _cursorIndexOfReward = CursorUtil.getColumnIndexOrThrow(_cursor, "reward");
      final int _cursorIndexOfQuestionnaireLayout = CursorUtil.getColumnIndexOrThrow(_cursor, "questionnaire_layout");
      final int _cursorIndexOfMediaDownloadLayout = CursorUtil.getColumnIndexOrThrow(_cursor, "media_download_layout");
      final int _cursorIndexOfImageFile = CursorUtil.getColumnIndexOrThrow(_cursor, "image_file");
      final int _cursorIndexOfImageWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "image_width");
      final int _cursorIndexOfImageHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "image_height");
      final int _cursorIndexOfImageMime = CursorUtil.getColumnIndexOrThrow(_cursor, "image_mime");
      final int _cursorIndexOfImageSize = CursorUtil.getColumnIndexOrThrow(_cursor, "image_size");
      final int _cursorIndexOfLiveBeforeImageFile = CursorUtil.getColumnIndexOrThrow(_cursor, "live_before_image_file");
      final int _cursorIndexOfLiveBeforeImageWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "live_before_image_width");
      final int _cursorIndexOfLiveBeforeImageHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "live_before_image_height");
      final int _cursorIndexOfLiveBeforeImageMime = CursorUtil.getColumnIndexOrThrow(_cursor, "live_before_image_mime");
      final int _cursorIndexOfLiveBeforeImageSize = CursorUtil.getColumnIndexOrThrow(_cursor, "live_before_image_size");
      final int _cursorIndexOfLiveAfterImageFile = CursorUtil.getColumnIndexOrThrow(_cursor, "live_after_image_file");
      final int _cursorIndexOfLiveAfterImageWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "live_after_image_width");
      final int _cursorIndexOfLiveAfterImageHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "live_after_image_height");
      final int _cursorIndexOfLiveAfterImageMime = CursorUtil.getColumnIndexOrThrow(_cursor, "live_after_image_mime");
      final int _cursorIndexOfLiveAfterImageSize = CursorUtil.getColumnIndexOrThrow(_cursor, "live_after_image_size");
      final int _cursorIndexOfThumbnailImageFile = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnail_imagefile");
      final int _cursorIndexOfThumbnailImageWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnail_imagewidth");
      final int _cursorIndexOfThumbnailImageHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnail_imageheight");
      final int _cursorIndexOfThumbnailImageMime = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnail_imagemime");
      final int _cursorIndexOfThumbnailImageSize = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnail_imagesize");
      final int _cursorIndexOfLayoutSettingLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "layout_setting_label");
      final int _cursorIndexOfLayoutSettingEnable = CursorUtil.getColumnIndexOrThrow(_cursor, "layout_setting_enable");
      final int _cursorIndexOfLayoutSettingIsLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "layout_setting_is_label");
      final int _cursorIndexOfLayoutSettingDetailVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "layout_setting_detail_visible");
      final int _cursorIndexOfLayoutSettingMultiple = CursorUtil.getColumnIndexOrThrow(_cursor, "layout_setting_multiple");
      final int _cursorIndexOfLayoutSettingExternal = CursorUtil.getColumnIndexOrThrow(_cursor, "layout_setting_external");
      final int _cursorIndexOfBaseOnce = CursorUtil.getColumnIndexOrThrow(_cursor, "base_once");
      final int _cursorIndexOfBaseTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "base_title");
      final int _cursorIndexOfBaseEndText = CursorUtil.getColumnIndexOrThrow(_cursor, "base_end_text");
      final int _cursorIndexOfBaseDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "base_description");
      final int _cursorIndexOfBaseVisibleEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "base_visible_end_date");
      final int _cursorIndexOfBaseVisibleStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "base_visible_start_date");
      final int _cursorIndexOfBaseEnableVisiblePeriod = CursorUtil.getColumnIndexOrThrow(_cursor, "base_enable_visible_period");
      final int _cursorIndexOfBaseOverVisiblePeriodMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "base_over_visible_period_message");
      final int _cursorIndexOfBaseNumberType = CursorUtil.getColumnIndexOrThrow(_cursor, "base_number_type");
      final int _cursorIndexOfBaseEnableEndBanner = CursorUtil.getColumnIndexOrThrow(_cursor, "base_enable_end_banner");
      final int _cursorIndexOfBasePush = CursorUtil.getColumnIndexOrThrow(_cursor, "base_push");
      final int _cursorIndexOfBasePushMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "base_push_message");
      final int _cursorIndexOfBasePushSecond = CursorUtil.getColumnIndexOrThrow(_cursor, "base_push_second");
      final int _cursorIndexOfBaseEndImageFile = CursorUtil.getColumnIndexOrThrow(_cursor, "base_end_image_file");
      final int _cursorIndexOfBaseEndImageWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "base_end_image_width");
      final int _cursorIndexOfBaseEndImageHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "base_end_image_height");
      final int _cursorIndexOfBaseEndImageMime = CursorUtil.getColumnIndexOrThrow(_cursor, "base_end_image_mime");
      final int _cursorIndexOfBaseEndImageSize = CursorUtil.getColumnIndexOrThrow(_cursor, "base_end_image_size");
      final int _cursorIndexOfBaseTopImageFile = CursorUtil.getColumnIndexOrThrow(_cursor, "base_top_image_file");
      final int _cursorIndexOfBaseTopImageWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "base_top_image_width");
      final int _cursorIndexOfBaseTopImageHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "base_top_image_height");
      final int _cursorIndexOfBaseTopImageMime = CursorUtil.getColumnIndexOrThrow(_cursor, "base_top_image_mime");
      final int _cursorIndexOfBaseTopImageSize = CursorUtil.getColumnIndexOrThrow(_cursor, "base_top_image_size");
      // Declared final and assigned on exactly one of the two branches below, so the compiler
      // checks that every path sets it.
      final BoothItemEntity _result;
      // moveToFirst returns false on an empty cursor, which sends control to the null branch.
      if(_cursor.moveToFirst()) {
        _result = new BoothItemEntity();
        // From here the row is mapped with the rules of getByBoothId. Primitive columns are read
        // directly, nullable ones are tested with isNull, flags read true when non-zero, and lists
        // and objects pass through their converters.
        _result.id = _cursor.getInt(_cursorIndexOfId);
        _result.content_id = _cursor.getInt(_cursorIndexOfContentId);
        _result.booth_id = _cursor.getInt(_cursorIndexOfBoothId);
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfEnable);
        _result.enable = _tmp != 0;
        if (_cursor.isNull(_cursorIndexOfKey)) {
          _result.key = null;
        } else {
          _result.key = _cursor.getString(_cursorIndexOfKey);
        }
        if (_cursor.isNull(_cursorIndexOfType)) {
          _result.type = null;
        } else {
          _result.type = _cursor.getString(_cursorIndexOfType);
        }
        if (_cursor.isNull(_cursorIndexOfValue)) {
          _result.value = null;
        } else {
          _result.value = _cursor.getString(_cursorIndexOfValue);
        }
        final Integer _tmp_1;
        if (_cursor.isNull(_cursorIndexOfAdoption)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getInt(_cursorIndexOfAdoption);
        }
        _result.adoption = _tmp_1 == null ? null : _tmp_1 != 0;
        if (_cursor.isNull(_cursorIndexOfPriority)) {
          _result.priority = null;
        } else {
          _result.priority = _cursor.getInt(_cursorIndexOfPriority);
        }
        if (_cursor.isNull(_cursorIndexOfPhonetic)) {
          _result.phonetic = null;
        } else {
          _result.phonetic = _cursor.getString(_cursorIndexOfPhonetic);
        }
        // ids and path go back through the same converters used on write, so their string forms
        // parse back.
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfIds)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfIds);
        }
        _result.ids = IntegerItemsConverter.fromString(_tmp_2);
        final String _tmp_3;
        if (_cursor.isNull(_cursorIndexOfPath)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getString(_cursorIndexOfPath);
        }
        _result.path = StringItemsConverter.fromString(_tmp_3);
        if (_cursor.isNull(_cursorIndexOfVisibleStartDate)) {
          _result.visible_start_date = null;
        } else {
          _result.visible_start_date = _cursor.getLong(_cursorIndexOfVisibleStartDate);
        }
        if (_cursor.isNull(_cursorIndexOfVisibleEndDate)) {
          _result.visible_end_date = null;
        } else {
          _result.visible_end_date = _cursor.getLong(_cursorIndexOfVisibleEndDate);
        }
        final Integer _tmp_4;
        if (_cursor.isNull(_cursorIndexOfVisiblePeriod)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getInt(_cursorIndexOfVisiblePeriod);
        }
        _result.visible_period = _tmp_4 == null ? null : _tmp_4 != 0;
        final String _tmp_5;
        if (_cursor.isNull(_cursorIndexOfWords)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getString(_cursorIndexOfWords);
        }
        _result.words = StringItemsConverter.fromString(_tmp_5);
        final String _tmp_6;
        if (_cursor.isNull(_cursorIndexOfTexts)) {
          _tmp_6 = null;
        } else {
          _tmp_6 = _cursor.getString(_cursorIndexOfTexts);
        }
        _result.texts = BoothItemTextConverter.fromString(_tmp_6);
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _result.title = null;
        } else {
          _result.title = _cursor.getString(_cursorIndexOfTitle);
        }
        if (_cursor.isNull(_cursorIndexOfUrl)) {
          _result.url = null;
        } else {
          _result.url = _cursor.getString(_cursorIndexOfUrl);
        }
        if (_cursor.isNull(_cursorIndexOfContent)) {
          _result.content = null;
        } else {
          _result.content = _cursor.getString(_cursorIndexOfContent);
        }
        final Integer _tmp_7;
        if (_cursor.isNull(_cursorIndexOfLiveEnable)) {
          _tmp_7 = null;
        } else {
          _tmp_7 = _cursor.getInt(_cursorIndexOfLiveEnable);
        }
        _result.live_enable = _tmp_7 == null ? null : _tmp_7 != 0;
        final Integer _tmp_8;
        if (_cursor.isNull(_cursorIndexOfLiveShowIcon)) {
          _tmp_8 = null;
        } else {
          _tmp_8 = _cursor.getInt(_cursorIndexOfLiveShowIcon);
        }
        _result.live_show_icon = _tmp_8 == null ? null : _tmp_8 != 0;
        final Integer _tmp_9;
        if (_cursor.isNull(_cursorIndexOfLiveShowViewerCount)) {
          _tmp_9 = null;
        } else {
          _tmp_9 = _cursor.getInt(_cursorIndexOfLiveShowViewerCount);
        }
        _result.live_show_viewer_count = _tmp_9 == null ? null : _tmp_9 != 0;
        if (_cursor.isNull(_cursorIndexOfLiveStartDate)) {
          _result.live_start_date = null;
        } else {
          _result.live_start_date = _cursor.getLong(_cursorIndexOfLiveStartDate);
        }
        if (_cursor.isNull(_cursorIndexOfLiveEndDate)) {
          _result.live_end_date = null;
        } else {
          _result.live_end_date = _cursor.getLong(_cursorIndexOfLiveEndDate);
        }
        // The duration comes back through getFloat here as well.
        if (_cursor.isNull(_cursorIndexOfMovieOriginalDuration)) {
          _result.movie_original_duration = null;
        } else {
          _result.movie_original_duration = _cursor.getFloat(_cursorIndexOfMovieOriginalDuration);
        }
        if (_cursor.isNull(_cursorIndexOfMovieOriginalFileName)) {
          _result.movie_original_file_name = null;
        } else {
          _result.movie_original_file_name = _cursor.getString(_cursorIndexOfMovieOriginalFileName);
        }
        if (_cursor.isNull(_cursorIndexOfMovieOriginalFileSize)) {
          _result.movie_original_file_size = null;
        } else {
          _result.movie_original_file_size = _cursor.getLong(_cursorIndexOfMovieOriginalFileSize);
        }
        final String _tmp_10;
        if (_cursor.isNull(_cursorIndexOfRelationalBoothIds)) {
          _tmp_10 = null;
        } else {
          _tmp_10 = _cursor.getString(_cursorIndexOfRelationalBoothIds);
        }
        // The converter-backed fields (relational ids, reward and the two layouts) are decoded the
        // same way as in the list query.
        _result.relational_booth_ids = IntegerItemsConverter.fromString(_tmp_10);
        final String _tmp_11;
        if (_cursor.isNull(_cursorIndexOfReward)) {
          _tmp_11 = null;
        } else {
          _tmp_11 = _cursor.getString(_cursorIndexOfReward);
        }
        _result.reward = BoothItemQuestionnaireRewardConverter.fromString(_tmp_11);
        final String _tmp_12;
        if (_cursor.isNull(_cursorIndexOfQuestionnaireLayout)) {
          _tmp_12 = null;
        } else {
          _tmp_12 = _cursor.getString(_cursorIndexOfQuestionnaireLayout);
        }
        _result.questionnaire_layout = BoothItemQuestionnaireLayoutConverter.fromString(_tmp_12);
        final String _tmp_13;
        if (_cursor.isNull(_cursorIndexOfMediaDownloadLayout)) {
          _tmp_13 = null;
        } else {
          _tmp_13 = _cursor.getString(_cursorIndexOfMediaDownloadLayout);
        }
        _result.media_download_layout = MediaDownloadLayoutConverter.fromString(_tmp_13);
        // Each of the four top-level images becomes null only when all five of its columns are
        // NULL.
        final ImageObject _tmpImage;
        if (_cursor.isNull(_cursorIndexOfImageFile) && _cursor.isNull(_cursorIndexOfImageWidth) && _cursor.isNull(_cursorIndexOfImageHeight) && _cursor.isNull(_cursorIndexOfImageMime) && _cursor.isNull(_cursorIndexOfImageSize)) {
          _tmpImage = null;
        } else {
          _tmpImage = new ImageObject();
          if (_cursor.isNull(_cursorIndexOfImageFile)) {
            _tmpImage.file = null;
          } else {
            _tmpImage.file = _cursor.getString(_cursorIndexOfImageFile);
          }
          _tmpImage.width = _cursor.getInt(_cursorIndexOfImageWidth);
          _tmpImage.height = _cursor.getInt(_cursorIndexOfImageHeight);
          if (_cursor.isNull(_cursorIndexOfImageMime)) {
            _tmpImage.mime = null;
          } else {
            _tmpImage.mime = _cursor.getString(_cursorIndexOfImageMime);
          }
          _tmpImage.size = _cursor.getInt(_cursorIndexOfImageSize);
        }
        _result.image = _tmpImage;
        final ImageObject _tmpLive_before_image;
        if (_cursor.isNull(_cursorIndexOfLiveBeforeImageFile) && _cursor.isNull(_cursorIndexOfLiveBeforeImageWidth) && _cursor.isNull(_cursorIndexOfLiveBeforeImageHeight) && _cursor.isNull(_cursorIndexOfLiveBeforeImageMime) && _cursor.isNull(_cursorIndexOfLiveBeforeImageSize)) {
          _tmpLive_before_image = null;
        } else {
          _tmpLive_before_image = new ImageObject();
          if (_cursor.isNull(_cursorIndexOfLiveBeforeImageFile)) {
            _tmpLive_before_image.file = null;
          } else {
            _tmpLive_before_image.file = _cursor.getString(_cursorIndexOfLiveBeforeImageFile);
          }
          _tmpLive_before_image.width = _cursor.getInt(_cursorIndexOfLiveBeforeImageWidth);
          _tmpLive_before_image.height = _cursor.getInt(_cursorIndexOfLiveBeforeImageHeight);
          if (_cursor.isNull(_cursorIndexOfLiveBeforeImageMime)) {
            _tmpLive_before_image.mime = null;
          } else {
            _tmpLive_before_image.mime = _cursor.getString(_cursorIndexOfLiveBeforeImageMime);
          }
          _tmpLive_before_image.size = _cursor.getInt(_cursorIndexOfLiveBeforeImageSize);
        }
        _result.live_before_image = _tmpLive_before_image;
        final ImageObject _tmpLive_after_image;
        if (_cursor.isNull(_cursorIndexOfLiveAfterImageFile) && _cursor.isNull(_cursorIndexOfLiveAfterImageWidth) && _cursor.isNull(_cursorIndexOfLiveAfterImageHeight) && _cursor.isNull(_cursorIndexOfLiveAfterImageMime) && _cursor.isNull(_cursorIndexOfLiveAfterImageSize)) {
          _tmpLive_after_image = null;
        } else {
          _tmpLive_after_image = new ImageObject();
          if (_cursor.isNull(_cursorIndexOfLiveAfterImageFile)) {
            _tmpLive_after_image.file = null;
          } else {
            _tmpLive_after_image.file = _cursor.getString(_cursorIndexOfLiveAfterImageFile);
          }
          _tmpLive_after_image.width = _cursor.getInt(_cursorIndexOfLiveAfterImageWidth);
          _tmpLive_after_image.height = _cursor.getInt(_cursorIndexOfLiveAfterImageHeight);
          if (_cursor.isNull(_cursorIndexOfLiveAfterImageMime)) {
            _tmpLive_after_image.mime = null;
          } else {
            _tmpLive_after_image.mime = _cursor.getString(_cursorIndexOfLiveAfterImageMime);
          }
          _tmpLive_after_image.size = _cursor.getInt(_cursorIndexOfLiveAfterImageSize);
        }
        _result.live_after_image = _tmpLive_after_image;
        final ImageObject _tmpThumbnail_image;
        if (_cursor.isNull(_cursorIndexOfThumbnailImageFile) && _cursor.isNull(_cursorIndexOfThumbnailImageWidth) && _cursor.isNull(_cursorIndexOfThumbnailImageHeight) && _cursor.isNull(_cursorIndexOfThumbnailImageMime) && _cursor.isNull(_cursorIndexOfThumbnailImageSize)) {
          _tmpThumbnail_image = null;
        } else {
          _tmpThumbnail_image = new ImageObject();
          if (_cursor.isNull(_cursorIndexOfThumbnailImageFile)) {
            _tmpThumbnail_image.file = null;
          } else {
            _tmpThumbnail_image.file = _cursor.getString(_cursorIndexOfThumbnailImageFile);
          }
          _tmpThumbnail_image.width = _cursor.getInt(_cursorIndexOfThumbnailImageWidth);
          _tmpThumbnail_image.height = _cursor.getInt(_cursorIndexOfThumbnailImageHeight);
          if (_cursor.isNull(_cursorIndexOfThumbnailImageMime)) {
            _tmpThumbnail_image.mime = null;
          } else {
            _tmpThumbnail_image.mime = _cursor.getString(_cursorIndexOfThumbnailImageMime);
          }
          _tmpThumbnail_image.size = _cursor.getInt(_cursorIndexOfThumbnailImageSize);
        }
        _result.thumbnail_image = _tmpThumbnail_image;
        // As in the list query, a layout is rebuilt with its setting when any setting column holds
        // a value; an all-NULL group gives null.
        final Layout _tmpLayout;
        if (_cursor.isNull(_cursorIndexOfLayoutSettingLabel) && _cursor.isNull(_cursorIndexOfLayoutSettingEnable) && _cursor.isNull(_cursorIndexOfLayoutSettingIsLabel) && _cursor.isNull(_cursorIndexOfLayoutSettingDetailVisible) && _cursor.isNull(_cursorIndexOfLayoutSettingMultiple) && _cursor.isNull(_cursorIndexOfLayoutSettingExternal)) {
          _tmpLayout = null;
        } else {
          final Setting _tmpSetting;
          if (_cursor.isNull(_cursorIndexOfLayoutSettingLabel) && _cursor.isNull(_cursorIndexOfLayoutSettingEnable) && _cursor.isNull(_cursorIndexOfLayoutSettingIsLabel) && _cursor.isNull(_cursorIndexOfLayoutSettingDetailVisible) && _cursor.isNull(_cursorIndexOfLayoutSettingMultiple) && _cursor.isNull(_cursorIndexOfLayoutSettingExternal)) {
            _tmpSetting = null;
          } else {
            _tmpSetting = new BoothItemEntity.Layout.Setting();
            if (_cursor.isNull(_cursorIndexOfLayoutSettingLabel)) {
              _tmpSetting.label = null;
            } else {
              _tmpSetting.label = _cursor.getString(_cursorIndexOfLayoutSettingLabel);
            }
            final int _tmp_14;
            _tmp_14 = _cursor.getInt(_cursorIndexOfLayoutSettingEnable);
            _tmpSetting.enable = _tmp_14 != 0;
            final int _tmp_15;
            _tmp_15 = _cursor.getInt(_cursorIndexOfLayoutSettingIsLabel);
            _tmpSetting.is_label = _tmp_15 != 0;
            final Integer _tmp_16;
            if (_cursor.isNull(_cursorIndexOfLayoutSettingDetailVisible)) {
              _tmp_16 = null;
            } else {
              _tmp_16 = _cursor.getInt(_cursorIndexOfLayoutSettingDetailVisible);
            }
            _tmpSetting.detail_visible = _tmp_16 == null ? null : _tmp_16 != 0;
            final Integer _tmp_17;
            if (_cursor.isNull(_cursorIndexOfLayoutSettingMultiple)) {
              _tmp_17 = null;
            } else {
              _tmp_17 = _cursor.getInt(_cursorIndexOfLayoutSettingMultiple);
            }
            _tmpSetting.multiple = _tmp_17 == null ? null : _tmp_17 != 0;
            final Integer _tmp_18;
            if (_cursor.isNull(_cursorIndexOfLayoutSettingExternal)) {
              _tmp_18 = null;
            } else {
              _tmp_18 = _cursor.getInt(_cursorIndexOfLayoutSettingExternal);
            }
            _tmpSetting.external = _tmp_18 == null ? null : _tmp_18 != 0;
          }
          _tmpLayout = new BoothItemEntity.Layout();
          _tmpLayout.setting = _tmpSetting;
        }
        _result.layout = _tmpLayout;
        // A base is rebuilt whenever any of its 23 columns holds a value. Since push_second is
        // always written for a stored base, a saved base comes back here.
        final QuestionnaireBase _tmpBase;
        if (_cursor.isNull(_cursorIndexOfBaseOnce) && _cursor.isNull(_cursorIndexOfBaseTitle) && _cursor.isNull(_cursorIndexOfBaseEndText) && _cursor.isNull(_cursorIndexOfBaseDescription) && _cursor.isNull(_cursorIndexOfBaseVisibleEndDate) && _cursor.isNull(_cursorIndexOfBaseVisibleStartDate) && _cursor.isNull(_cursorIndexOfBaseEnableVisiblePeriod) && _cursor.isNull(_cursorIndexOfBaseOverVisiblePeriodMessage) && _cursor.isNull(_cursorIndexOfBaseNumberType) && _cursor.isNull(_cursorIndexOfBaseEnableEndBanner) && _cursor.isNull(_cursorIndexOfBasePush) && _cursor.isNull(_cursorIndexOfBasePushMessage) && _cursor.isNull(_cursorIndexOfBasePushSecond) && _cursor.isNull(_cursorIndexOfBaseEndImageFile) && _cursor.isNull(_cursorIndexOfBaseEndImageWidth) && _cursor.isNull(_cursorIndexOfBaseEndImageHeight) && _cursor.isNull(_cursorIndexOfBaseEndImageMime) && _cursor.isNull(_cursorIndexOfBaseEndImageSize) && _cursor.isNull(_cursorIndexOfBaseTopImageFile) && _cursor.isNull(_cursorIndexOfBaseTopImageWidth) && _cursor.isNull(_cursorIndexOfBaseTopImageHeight) && _cursor.isNull(_cursorIndexOfBaseTopImageMime) && _cursor.isNull(_cursorIndexOfBaseTopImageSize)) {
          _tmpBase = null;
        } else {
          // The end and top images are read first and attached to the base after its scalar
          // fields.
          final ImageObject _tmpEnd_image;
          if (_cursor.isNull(_cursorIndexOfBaseEndImageFile) && _cursor.isNull(_cursorIndexOfBaseEndImageWidth) && _cursor.isNull(_cursorIndexOfBaseEndImageHeight) && _cursor.isNull(_cursorIndexOfBaseEndImageMime) && _cursor.isNull(_cursorIndexOfBaseEndImageSize)) {
            _tmpEnd_image = null;
          } else {
            _tmpEnd_image = new ImageObject();
            if (_cursor.isNull(_cursorIndexOfBaseEndImageFile)) {
              _tmpEnd_image.file = null;
            } else {
              _tmpEnd_image.file = _cursor.getString(_cursorIndexOfBaseEndImageFile);
            }
            _tmpEnd_image.width = _cursor.getInt(_cursorIndexOfBaseEndImageWidth);
            _tmpEnd_image.height = _cursor.getInt(_cursorIndexOfBaseEndImageHeight);
            if (_cursor.isNull(_cursorIndexOfBaseEndImageMime)) {
              _tmpEnd_image.mime = null;
            } else {
              _tmpEnd_image.mime = _cursor.getString(_cursorIndexOfBaseEndImageMime);
            }
            _tmpEnd_image.size = _cursor.getInt(_cursorIndexOfBaseEndImageSize);
          }
          final ImageObject _tmpTop_image;
          if (_cursor.isNull(_cursorIndexOfBaseTopImageFile) && _cursor.isNull(_cursorIndexOfBaseTopImageWidth) && _cursor.isNull(_cursorIndexOfBaseTopImageHeight) && _cursor.isNull(_cursorIndexOfBaseTopImageMime) && _cursor.isNull(_cursorIndexOfBaseTopImageSize)) {
            _tmpTop_image = null;
          } else {
            _tmpTop_image = new ImageObject();
            if (_cursor.isNull(_cursorIndexOfBaseTopImageFile)) {
              _tmpTop_image.file = null;
            } else {
              _tmpTop_image.file = _cursor.getString(_cursorIndexOfBaseTopImageFile);
            }
            _tmpTop_image.width = _cursor.getInt(_cursorIndexOfBaseTopImageWidth);
            _tmpTop_image.height = _cursor.getInt(_cursorIndexOfBaseTopImageHeight);
            if (_cursor.isNull(_cursorIndexOfBaseTopImageMime)) {
              _tmpTop_image.mime = null;
            } else {
              _tmpTop_image.mime = _cursor.getString(_cursorIndexOfBaseTopImageMime);
            }
            _tmpTop_image.size = _cursor.getInt(_cursorIndexOfBaseTopImageSize);
          }
          _tmpBase = new QuestionnaireBase();
          final Integer _tmp_19;
          if (_cursor.isNull(_cursorIndexOfBaseOnce)) {
            _tmp_19 = null;
          } else {
            _tmp_19 = _cursor.getInt(_cursorIndexOfBaseOnce);
          }
          // The base flags and strings below are read as in getByBoothId, with NULL kept as null.
          _tmpBase.once = _tmp_19 == null ? null : _tmp_19 != 0;
          if (_cursor.isNull(_cursorIndexOfBaseTitle)) {
            _tmpBase.title = null;
          } else {
            _tmpBase.title = _cursor.getString(_cursorIndexOfBaseTitle);
          }
          if (_cursor.isNull(_cursorIndexOfBaseEndText)) {
            _tmpBase.end_text = null;
          } else {
            _tmpBase.end_text = _cursor.getString(_cursorIndexOfBaseEndText);
          }
          if (_cursor.isNull(_cursorIndexOfBaseDescription)) {
            _tmpBase.description = null;
          } else {
            _tmpBase.description = _cursor.getString(_cursorIndexOfBaseDescription);
          }
          if (_cursor.isNull(_cursorIndexOfBaseVisibleEndDate)) {
            _tmpBase.visible_end_date = null;
          } else {
            _tmpBase.visible_end_date = _cursor.getString(_cursorIndexOfBaseVisibleEndDate);
          }
          if (_cursor.isNull(_cursorIndexOfBaseVisibleStartDate)) {
            _tmpBase.visible_start_date = null;
          } else {
            _tmpBase.visible_start_date = _cursor.getString(_cursorIndexOfBaseVisibleStartDate);
          }
          final Integer _tmp_20;
          if (_cursor.isNull(_cursorIndexOfBaseEnableVisiblePeriod)) {
            _tmp_20 = null;
          } else {
            _tmp_20 = _cursor.getInt(_cursorIndexOfBaseEnableVisiblePeriod);
          }
          _tmpBase.enable_visible_period = _tmp_20 == null ? null : _tmp_20 != 0;
          if (_cursor.isNull(_cursorIndexOfBaseOverVisiblePeriodMessage)) {
            _tmpBase.over_visible_period_message = null;
          } else {
            _tmpBase.over_visible_period_message = _cursor.getString(_cursorIndexOfBaseOverVisiblePeriodMessage);
          }
          if (_cursor.isNull(_cursorIndexOfBaseNumberType)) {
            _tmpBase.number_type = null;
          } else {
            _tmpBase.number_type = _cursor.getString(_cursorIndexOfBaseNumberType);
          }
          final Integer _tmp_21;
          if (_cursor.isNull(_cursorIndexOfBaseEnableEndBanner)) {
            _tmp_21 = null;
          } else {
            _tmp_21 = _cursor.getInt(_cursorIndexOfBaseEnableEndBanner);
          }
          _tmpBase.enable_end_banner = _tmp_21 == null ? null : _tmp_21 != 0;
          final Integer _tmp_22;
          if (_cursor.isNull(_cursorIndexOfBasePush)) {
            _tmp_22 = null;
          } else {
            _tmp_22 = _cursor.getInt(_cursorIndexOfBasePush);
          }
          _tmpBase.push = _tmp_22 == null ? null : _tmp_22 != 0;
          if (_cursor.isNull(_cursorIndexOfBasePushMessage)) {
            _tmpBase.push_message = null;
          } else {
            _tmpBase.push_message = _cursor.getString(_cursorIndexOfBasePushMessage);
          }
          // push_second is read unconditionally because it is a primitive on the base.
          _tmpBase.push_second = _cursor.getInt(_cursorIndexOfBasePushSecond);
          _tmpBase.end_image = _tmpEnd_image;
          _tmpBase.top_image = _tmpTop_image;
        }
        // The finished base, or null, completes the single entity.
        _result.base = _tmpBase;
      } else {
        // When the booth has no questionnaire row, the caller receives null, not an empty entity.
        _result = null;
      }
      // Returned from inside try, so the cleanup below still runs first.
      return _result;
    } finally {
      // The cursor is closed and the pooled query released whether or not a row was found, and
      // also when an exception was thrown.
      _cursor.close();
      _statement.release();
    }
  }

  // Returns an empty, immutable list. Every converter this class uses is called through a static
  // method, so no converter instance has to be supplied.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
