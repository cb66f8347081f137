/*
 * Writes and reads back mypage settings by flattening a MypageEntity into one row of eighteen
 * columns and rebuilding it from that row. insert binds the content id and every field of the
 * optional widget and base parts, and any column that belongs to a missing part gets NULL; the
 * write runs inside a transaction. get reads one row and recreates a nested part only when at
 * least one of its columns holds a value. Nullable booleans are stored as 1, 0 or NULL. The
 * shortcuts list and the favorite enable contents pass through the two converter instances held by
 * this class, in both directions.
 */
package jp.co.calsazo.eventos.db.base.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.Collections;
import java.util.List;

import jp.co.calsazo.eventos.common.typeconverters.MypageFavoriteEnableContentConverter;
import jp.co.calsazo.eventos.common.typeconverters.MypageShortcutsConverter;
import jp.co.calsazo.eventos.db.base.entity.MypageEntity;

/**
 * Implements MypageDao on a RoomDatabase. The insertion adapter and the two converters are built
 * once per instance and reused on every call to insert and get.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class MypageDao_PortalDatabase_Impl implements MypageDao {
  private final RoomDatabase __db;

  // Prepared-statement helper created in the constructor. Its column list and bind order define
  // the row layout, and get must read that layout back by the same column names.
  private final EntityInsertionAdapter<MypageEntity> __insertionAdapterOfMypageEntity;

  // Converter instances owned by this DAO. bind calls from to turn a field into a column string,
  // and get calls to on the stored string, so the two directions must stay matched for values to
  // survive a round trip.
  private final MypageShortcutsConverter __mypageShortcutsConverter = new MypageShortcutsConverter();

  private final MypageFavoriteEnableContentConverter __mypageFavoriteEnableContentConverter = new MypageFavoriteEnableContentConverter();

  // Only wires the insertion adapter to the given database; nothing is written until insert is
  // called.
  public MypageDao_PortalDatabase_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfMypageEntity = new EntityInsertionAdapter<MypageEntity>(__db) {
      @Override
      public String createQuery() {
        // INSERT OR REPLACE makes SQLite delete any existing row that clashes on a unique or
        // primary key before inserting, so repeating an insert overwrites that row instead of
        // failing. Placeholders are numbered 1 to 18 in the order of this column list, and bind
        // must follow that order exactly.
        return "INSERT OR REPLACE INTO `mypage` (`content_id`,`login_display_setting_description`,`login_display_setting_is_enable_qr`,`login_display_setting_is_enable_my_folder`,`login_display_setting_shortcuts`,`login_display_setting_is_enable_fast_ar_code`,`not_login_display_setting_description`,`not_login_display_setting_button_title_login`,`not_login_display_setting_button_title_register`,`is_enable_qr`,`is_show_my_ticket`,`my_ticket_title`,`badge_print_title`,`is_show_credit_card`,`is_enable_fast_ar_code`,`favorite_is_enable`,`favorite_title`,`favorite_enable_contents`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Fills all eighteen placeholders for one entity, and every path binds each position once. A
      // present part binds its own fields, while a missing part binds NULL to its whole range:
      // positions 2 to 9 for widget, 10 to 18 for base.
      @Override
      public void bind(SupportSQLiteStatement stmt, MypageEntity value) {
        // content_id is bound with no null check, so a number always goes into position 1 and it
        // is never NULL.
        stmt.bindLong(1, value.content_id);
        if (value.widget != null) {
          if (value.widget.login_display_setting != null) {
            if (value.widget.login_display_setting.description == null) {
              stmt.bindNull(2);
            } else {
              stmt.bindString(2, value.widget.login_display_setting.description);
            }
            // A nullable Boolean is stored as an integer: true becomes 1, false 0, and null a SQL
            // NULL. For example, is_enable_qr set to false binds 0 at position 3. The same
            // encoding is repeated for every flag below.
            final Integer _tmp;
            if (value.widget.login_display_setting.is_enable_qr == null) {
              _tmp = null;
            } else {
              _tmp = value.widget.login_display_setting.is_enable_qr ? 1 : 0;
            }
            if (_tmp == null) {
              stmt.bindNull(3);
            } else {
              stmt.bindLong(3, _tmp);
            }
            final Integer _tmp_1;
            if (value.widget.login_display_setting.is_enable_my_folder == null) {
              _tmp_1 = null;
            } else {
              _tmp_1 = value.widget.login_display_setting.is_enable_my_folder ? 1 : 0;
            }
            if (_tmp_1 == null) {
              stmt.bindNull(4);
            } else {
              stmt.bindLong(4, _tmp_1);
            }
            // The shortcuts list goes through the converter's from method. The returned string is
            // bound at position 5, or NULL if from returns null.
            final String _tmp_2 = __mypageShortcutsConverter.from(value.widget.login_display_setting.shortcuts);
            if (_tmp_2 == null) {
              stmt.bindNull(5);
            } else {
              stmt.bindString(5, _tmp_2);
            }
            final Integer _tmp_3;
            if (value.widget.login_display_setting.is_enable_fast_ar_code == null) {
              _tmp_3 = null;
            } else {
              _tmp_3 = value.widget.login_display_setting.is_enable_fast_ar_code ? 1 : 0;
            }
            if (_tmp_3 == null) {
              stmt.bindNull(6);
            } else {
              stmt.bindLong(6, _tmp_3);
            }
          } else {
            // login_display_setting is absent, so its five columns at positions 2 to 6 are written
            // as NULL. get treats an all-NULL group as a missing object.
            stmt.bindNull(2);
            stmt.bindNull(3);
            stmt.bindNull(4);
            stmt.bindNull(5);
            stmt.bindNull(6);
          }
          if (value.widget.not_login_display_setting != null) {
            if (value.widget.not_login_display_setting.description == null) {
              stmt.bindNull(7);
            } else {
              stmt.bindString(7, value.widget.not_login_display_setting.description);
            }
            if (value.widget.not_login_display_setting.button_title_login == null) {
              stmt.bindNull(8);
            } else {
              stmt.bindString(8, value.widget.not_login_display_setting.button_title_login);
            }
            if (value.widget.not_login_display_setting.button_title_register == null) {
              stmt.bindNull(9);
            } else {
              stmt.bindString(9, value.widget.not_login_display_setting.button_title_register);
            }
          } else {
            stmt.bindNull(7);
            stmt.bindNull(8);
            stmt.bindNull(9);
          }
        } else {
          // With no widget, all eight widget columns are set to NULL, and get reads that back as a
          // null widget.
          stmt.bindNull(2);
          stmt.bindNull(3);
          stmt.bindNull(4);
          stmt.bindNull(5);
          stmt.bindNull(6);
          stmt.bindNull(7);
          stmt.bindNull(8);
          stmt.bindNull(9);
        }
        // The base part and its nested favorite use the same scheme at positions 10 to 18, with
        // favorite taking the last three.
        if (value.base != null) {
          final Integer _tmp_4;
          if (value.base.is_enable_qr == null) {
            _tmp_4 = null;
          } else {
            _tmp_4 = value.base.is_enable_qr ? 1 : 0;
          }
          if (_tmp_4 == null) {
            stmt.bindNull(10);
          } else {
            stmt.bindLong(10, _tmp_4);
          }
          final Integer _tmp_5;
          if (value.base.is_show_my_ticket == null) {
            _tmp_5 = null;
          } else {
            _tmp_5 = value.base.is_show_my_ticket ? 1 : 0;
          }
          if (_tmp_5 == null) {
            stmt.bindNull(11);
          } else {
            stmt.bindLong(11, _tmp_5);
          }
          if (value.base.my_ticket_title == null) {
            stmt.bindNull(12);
          } else {
            stmt.bindString(12, value.base.my_ticket_title);
          }
          if (value.base.badge_print_title == null) {
            stmt.bindNull(13);
          } else {
            stmt.bindString(13, value.base.badge_print_title);
          }
          final Integer _tmp_6;
          if (value.base.is_show_credit_card == null) {
            _tmp_6 = null;
          } else {
            _tmp_6 = value.base.is_show_credit_card ? 1 : 0;
          }
          if (_tmp_6 == null) {
            stmt.bindNull(14);
          } else {
            stmt.bindLong(14, _tmp_6);
          }
          final Integer _tmp_7;
          if (value.base.is_enable_fast_ar_code == null) {
            _tmp_7 = null;
          } else {
            _tmp_7 = value.base.is_enable_fast_ar_code ? 1 : 0;
          }
          if (_tmp_7 == null) {
            stmt.bindNull(15);
          } else {
            stmt.bindLong(15, _tmp_7);
          }
          if (value.base.favorite != null) {
            final Integer _tmp_8;
            if (value.base.favorite.is_enable == null) {
              _tmp_8 = null;
            } else {
              _tmp_8 = value.base.favorite.is_enable ? 1 : 0;
            }
            if (_tmp_8 == null) {
              stmt.bindNull(16);
            } else {
              stmt.bindLong(16, _tmp_8);
            }
            if (value.base.favorite.title == null) {
              stmt.bindNull(17);
            } else {
              stmt.bindString(17, value.base.favorite.title);
            }
            // Favorite enable contents are serialized by the second converter and bound at
            // position 18, mirroring the shortcuts handling at position 5.
            final String _tmp_9 = __mypageFavoriteEnableContentConverter.from(value.base.favorite.enable_contents);
            if (_tmp_9 == null) {
              stmt.bindNull(18);
            } else {
              stmt.bindString(18, _tmp_9);
            }
          } else {
            // A base without a favorite writes NULL only to positions 16 to 18; the six base
            // columns bound above keep their values.
            stmt.bindNull(16);
            stmt.bindNull(17);
            stmt.bindNull(18);
          }
        } else {
          // A missing base nulls all nine of its columns, including the three favorite columns.
          stmt.bindNull(10);
          stmt.bindNull(11);
          stmt.bindNull(12);
          stmt.bindNull(13);
          stmt.bindNull(14);
          stmt.bindNull(15);
          stmt.bindNull(16);
          stmt.bindNull(17);
          stmt.bindNull(18);
        }
      }
    };
  }

  // Writes one entity inside its own transaction. If the adapter throws, setTransactionSuccessful
  // is skipped and endTransaction in the finally block rolls the write back; otherwise the row is
  // committed when the transaction ends.
  @Override
  public void insert(final MypageEntity entity) {
    // Throws if the current thread is inside a suspending Room transaction, where this blocking
    // call is not allowed.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfMypageEntity.insert(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Reads at most one row and rebuilds the nested entity from it, or returns null when the query
  // finds no row.
  @Override
  public MypageEntity get() {
    // The query has LIMIT 1 but no ORDER BY, so if several rows exist, SQLite decides which one is
    // returned.
    final String _sql = "SELECT * FROM mypage LIMIT 1";
    // Borrows a pooled query object that takes zero bind arguments. The release call in the
    // finally block returns it on every path.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once, before any row is read, and the lookup throws
      // if a named column is missing from the result. A renamed column must therefore be changed
      // both here and in the insert SQL.
      final int _cursorIndexOfContentId = CursorUtil.getColumnIndexOrThrow(_cursor, "content_id");
      final int _cursorIndexOfLoginDisplaySettingDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "login_display_setting_description");
      final int _cursorIndexOfLoginDisplaySettingIsEnableQr = CursorUtil.getColumnIndexOrThrow(_cursor, "login_display_setting_is_enable_qr");
      final int _cursorIndexOfLoginDisplaySettingIsEnableMyFolder = CursorUtil.getColumnIndexOrThrow(_cursor, "login_display_setting_is_enable_my_folder");
      final int _cursorIndexOfLoginDisplaySettingShortcuts = CursorUtil.getColumnIndexOrThrow(_cursor, "login_display_setting_shortcuts");
      final int _cursorIndexOfLoginDisplaySettingIsEnableFastArCode = CursorUtil.getColumnIndexOrThrow(_cursor, "login_display_setting_is_enable_fast_ar_code");
      final int _cursorIndexOfNotLoginDisplaySettingDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "not_login_display_setting_description");
      final int _cursorIndexOfNotLoginDisplaySettingButtonTitleLogin = CursorUtil.getColumnIndexOrThrow(_cursor, "not_login_display_setting_button_title_login");
      final int _cursorIndexOfNotLoginDisplaySettingButtonTitleRegister = CursorUtil.getColumnIndexOrThrow(_cursor, "not_login_display_setting_button_title_register");
      final int _cursorIndexOfIsEnableQr = CursorUtil.getColumnIndexOrThrow(_cursor, "is_enable_qr");
      final int _cursorIndexOfIsShowMyTicket = CursorUtil.getColumnIndexOrThrow(_cursor, "is_show_my_ticket");
      final int _cursorIndexOfMyTicketTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "my_ticket_title");
      final int _cursorIndexOfBadgePrintTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "badge_print_title");
      final int _cursorIndexOfIsShowCreditCard = CursorUtil.getColumnIndexOrThrow(_cursor, "is_show_credit_card");
      final int _cursorIndexOfIsEnableFastArCode = CursorUtil.getColumnIndexOrThrow(_cursor, "is_enable_fast_ar_code");
      final int _cursorIndexOfFavoriteIsEnable = CursorUtil.getColumnIndexOrThrow(_cursor, "favorite_is_enable");
      final int _cursorIndexOfFavoriteTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "favorite_title");
      final int _cursorIndexOfFavoriteEnableContents = CursorUtil.getColumnIndexOrThrow(_cursor, "favorite_enable_contents");
      final MypageEntity _result;
      // moveToFirst is false for an empty result, which leads to the null return further down.
      if(_cursor.moveToFirst()) {
        final MypageEntity.Widget _tmpWidget;
        // widget is recreated only if at least one of its eight columns is non-NULL. For example,
        // a stored widget whose settings were all null wrote NULL to positions 2 to 9, so it reads
        // back as a null widget, not as an empty one.
        if (!(_cursor.isNull(_cursorIndexOfLoginDisplaySettingDescription) && _cursor.isNull(_cursorIndexOfLoginDisplaySettingIsEnableQr) && _cursor.isNull(_cursorIndexOfLoginDisplaySettingIsEnableMyFolder) && _cursor.isNull(_cursorIndexOfLoginDisplaySettingShortcuts) && _cursor.isNull(_cursorIndexOfLoginDisplaySettingIsEnableFastArCode) && _cursor.isNull(_cursorIndexOfNotLoginDisplaySettingDescription) && _cursor.isNull(_cursorIndexOfNotLoginDisplaySettingButtonTitleLogin) && _cursor.isNull(_cursorIndexOfNotLoginDisplaySettingButtonTitleRegister))) {
          final MypageEntity.Widget.LoginDisplaySetting _tmpLoginDisplaySetting;
          // The login group follows the same rule on its five columns. It comes back null when all
          // of them are NULL, even if the widget exists because the not-logged-in group has data.
          if (!(_cursor.isNull(_cursorIndexOfLoginDisplaySettingDescription) && _cursor.isNull(_cursorIndexOfLoginDisplaySettingIsEnableQr) && _cursor.isNull(_cursorIndexOfLoginDisplaySettingIsEnableMyFolder) && _cursor.isNull(_cursorIndexOfLoginDisplaySettingShortcuts) && _cursor.isNull(_cursorIndexOfLoginDisplaySettingIsEnableFastArCode))) {
            _tmpLoginDisplaySetting = new MypageEntity.Widget.LoginDisplaySetting();
            if (_cursor.isNull(_cursorIndexOfLoginDisplaySettingDescription)) {
              _tmpLoginDisplaySetting.description = null;
            } else {
              _tmpLoginDisplaySetting.description = _cursor.getString(_cursorIndexOfLoginDisplaySettingDescription);
            }
            final Integer _tmp;
            if (_cursor.isNull(_cursorIndexOfLoginDisplaySettingIsEnableQr)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfLoginDisplaySettingIsEnableQr);
            }
            final Boolean _tmp_1;
            if (_tmp == null) {
              _tmp_1 = null;
            } else {
              // Any non-zero integer reads back as true. So 1 gives true, 0 gives false, and NULL
              // stays null, which reverses the encoding used in bind.
              _tmp_1 = _tmp != 0;
            }
            _tmpLoginDisplaySetting.is_enable_qr = _tmp_1;
            final Integer _tmp_2;
            if (_cursor.isNull(_cursorIndexOfLoginDisplaySettingIsEnableMyFolder)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getInt(_cursorIndexOfLoginDisplaySettingIsEnableMyFolder);
            }
            final Boolean _tmp_3;
            if (_tmp_2 == null) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _tmp_2 != 0;
            }
            _tmpLoginDisplaySetting.is_enable_my_folder = _tmp_3;
            final String _tmp_4;
            if (_cursor.isNull(_cursorIndexOfLoginDisplaySettingShortcuts)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getString(_cursorIndexOfLoginDisplaySettingShortcuts);
            }
            // The stored string, or null for a NULL column, is passed to the converter's to
            // method, the counterpart of the from call in bind.
            _tmpLoginDisplaySetting.shortcuts = __mypageShortcutsConverter.to(_tmp_4);
            final Integer _tmp_5;
            if (_cursor.isNull(_cursorIndexOfLoginDisplaySettingIsEnableFastArCode)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getInt(_cursorIndexOfLoginDisplaySettingIsEnableFastArCode);
            }
            final Boolean _tmp_6;
            if (_tmp_5 == null) {
              _tmp_6 = null;
            } else {
              _tmp_6 = _tmp_5 != 0;
            }
            _tmpLoginDisplaySetting.is_enable_fast_ar_code = _tmp_6;
          } else {
            _tmpLoginDisplaySetting = null;
          }
          final MypageEntity.Widget.NotLoginDisplaySetting _tmpNotLoginDisplaySetting;
          // The not-logged-in settings are rebuilt only if at least one of their three columns
          // holds data.
          if (!(_cursor.isNull(_cursorIndexOfNotLoginDisplaySettingDescription) && _cursor.isNull(_cursorIndexOfNotLoginDisplaySettingButtonTitleLogin) && _cursor.isNull(_cursorIndexOfNotLoginDisplaySettingButtonTitleRegister))) {
            _tmpNotLoginDisplaySetting = new MypageEntity.Widget.NotLoginDisplaySetting();
            if (_cursor.isNull(_cursorIndexOfNotLoginDisplaySettingDescription)) {
              _tmpNotLoginDisplaySetting.description = null;
            } else {
              _tmpNotLoginDisplaySetting.description = _cursor.getString(_cursorIndexOfNotLoginDisplaySettingDescription);
            }
            if (_cursor.isNull(_cursorIndexOfNotLoginDisplaySettingButtonTitleLogin)) {
              _tmpNotLoginDisplaySetting.button_title_login = null;
            } else {
              _tmpNotLoginDisplaySetting.button_title_login = _cursor.getString(_cursorIndexOfNotLoginDisplaySettingButtonTitleLogin);
            }
            if (_cursor.isNull(_cursorIndexOfNotLoginDisplaySettingButtonTitleRegister)) {
              _tmpNotLoginDisplaySetting.button_title_register = null;
            } else {
              _tmpNotLoginDisplaySetting.button_title_register = _cursor.getString(_cursorIndexOfNotLoginDisplaySettingButtonTitleRegister);
            }
          } else {
            _tmpNotLoginDisplaySetting = null;
          }
          // This line is reached only when some widget column holds data, so at least one of the
          // two groups assigned here is non-null.
          _tmpWidget = new MypageEntity.Widget();
          _tmpWidget.login_display_setting = _tmpLoginDisplaySetting;
          _tmpWidget.not_login_display_setting = _tmpNotLoginDisplaySetting;
        } else {
          _tmpWidget = null;
        }
        final MypageEntity.Base _tmpBase;
        // base is rebuilt if any of its nine columns holds data, including the three favorite
        // columns. A base whose only data is a favorite still comes back as an object, with its
        // own fields set to null.
        if (!(_cursor.isNull(_cursorIndexOfIsEnableQr) && _cursor.isNull(_cursorIndexOfIsShowMyTicket) && _cursor.isNull(_cursorIndexOfMyTicketTitle) && _cursor.isNull(_cursorIndexOfBadgePrintTitle) && _cursor.isNull(_cursorIndexOfIsShowCreditCard) && _cursor.isNull(_cursorIndexOfIsEnableFastArCode) && _cursor.isNull(_cursorIndexOfFavoriteIsEnable) && _cursor.isNull(_cursorIndexOfFavoriteTitle) && _cursor.isNull(_cursorIndexOfFavoriteEnableContents))) {
          final MypageEntity.Favorite _tmpFavorite;
          // favorite follows the same rule on its own three columns and is attached to base after
          // the base fields are filled.
          if (!(_cursor.isNull(_cursorIndexOfFavoriteIsEnable) && _cursor.isNull(_cursorIndexOfFavoriteTitle) && _cursor.isNull(_cursorIndexOfFavoriteEnableContents))) {
            _tmpFavorite = new MypageEntity.Favorite();
            final Integer _tmp_7;
            if (_cursor.isNull(_cursorIndexOfFavoriteIsEnable)) {
              _tmp_7 = null;
            } else {
              _tmp_7 = _cursor.getInt(_cursorIndexOfFavoriteIsEnable);
            }
            final Boolean _tmp_8;
            if (_tmp_7 == null) {
              _tmp_8 = null;
            } else {
              _tmp_8 = _tmp_7 != 0;
            }
            _tmpFavorite.is_enable = _tmp_8;
            if (_cursor.isNull(_cursorIndexOfFavoriteTitle)) {
              _tmpFavorite.title = null;
            } else {
              _tmpFavorite.title = _cursor.getString(_cursorIndexOfFavoriteTitle);
            }
            final String _tmp_9;
            if (_cursor.isNull(_cursorIndexOfFavoriteEnableContents)) {
              _tmp_9 = null;
            } else {
              _tmp_9 = _cursor.getString(_cursorIndexOfFavoriteEnableContents);
            }
            _tmpFavorite.enable_contents = __mypageFavoriteEnableContentConverter.to(_tmp_9);
          } else {
            _tmpFavorite = null;
          }
          // The base fields are read with the same NULL check and non-zero-to-true conversion as
          // the widget flags.
          _tmpBase = new MypageEntity.Base();
          final Integer _tmp_10;
          if (_cursor.isNull(_cursorIndexOfIsEnableQr)) {
            _tmp_10 = null;
          } else {
            _tmp_10 = _cursor.getInt(_cursorIndexOfIsEnableQr);
          }
          final Boolean _tmp_11;
          if (_tmp_10 == null) {
            _tmp_11 = null;
          } else {
            _tmp_11 = _tmp_10 != 0;
          }
          _tmpBase.is_enable_qr = _tmp_11;
          final Integer _tmp_12;
          if (_cursor.isNull(_cursorIndexOfIsShowMyTicket)) {
            _tmp_12 = null;
          } else {
            _tmp_12 = _cursor.getInt(_cursorIndexOfIsShowMyTicket);
          }
          final Boolean _tmp_13;
          if (_tmp_12 == null) {
            _tmp_13 = null;
          } else {
            _tmp_13 = _tmp_12 != 0;
          }
          _tmpBase.is_show_my_ticket = _tmp_13;
          if (_cursor.isNull(_cursorIndexOfMyTicketTitle)) {
            _tmpBase.my_ticket_title = null;
          } else {
            _tmpBase.my_ticket_title = _cursor.getString(_cursorIndexOfMyTicketTitle);
          }
          if (_cursor.isNull(_cursorIndexOfBadgePrintTitle)) {
            _tmpBase.badge_print_title = null;
          } else {
            _tmpBase.badge_print_title = _cursor.getString(_cursorIndexOfBadgePrintTitle);
          }
          final Integer _tmp_14;
          if (_cursor.isNull(_cursorIndexOfIsShowCreditCard)) {
            _tmp_14 = null;
          } else {
            _tmp_14 = _cursor.getInt(_cursorIndexOfIsShowCreditCard);
          }
          final Boolean _tmp_15;
          if (_tmp_14 == null) {
            _tmp_15 = null;
          } else {
            _tmp_15 = _tmp_14 != 0;
          }
          _tmpBase.is_show_credit_card = _tmp_15;
          final Integer _tmp_16;
          if (_cursor.isNull(_cursorIndexOfIsEnableFastArCode)) {
            _tmp_16 = null;
          } else {
            _tmp_16 = _cursor.getInt(_cursorIndexOfIsEnableFastArCode);
          }
          final Boolean _tmp_17;
          if (_tmp_16 == null) {
            _tmp_17 = null;
          } else {
            _tmp_17 = _tmp_16 != 0;
          }
          _tmpBase.is_enable_fast_ar_code = _tmp_17;
          _tmpBase.favorite = _tmpFavorite;
        } else {
          _tmpBase = null;
        }
        _result = new MypageEntity();
        // content_id is read with getInt and no NULL check, which matches bind, where that column
        // is never bound as NULL.
        _result.content_id = _cursor.getInt(_cursorIndexOfContentId);
        _result.widget = _tmpWidget;
        _result.base = _tmpBase;
      } else {
        // No row found, so the caller receives null, not an empty entity.
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed and the pooled query released on every exit, including an exception
      // thrown by a column lookup.
      _cursor.close();
      _statement.release();
    }
  }

  // Returns an empty list because this class creates its converters itself, so none have to be
  // supplied from outside.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
