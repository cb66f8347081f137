/*
 * Saves and loads the single stored "mypage" row by flattening a MypageEntity into eighteen
 * columns and rebuilding it from them. The entity is a content id plus two optional groups: a
 * widget group holding login and not-login display settings, and a base group holding an optional
 * favorite part. insert hands the entity to an EntityInsertionAdapter whose bind method maps every
 * nested field to a fixed placeholder position, and get reads the first row back by column name.
 * Both paths share one RoomDatabase and the same two converter instances, so whatever one
 * converter writes as text is what it is later asked to read back.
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
 * Implements MypageDao against one RoomDatabase. Nullable Booleans are stored as 1, 0 or NULL, and
 * two fields are stored as text through converters. insert and get both call
 * assertNotSuspendingTransaction first, so each must be called on a thread that is not inside a
 * suspending transaction.
 */
@SuppressWarnings({
        "unchecked",
        "deprecation"
})
public final class MypageDao_ContentsDatabase_Impl implements MypageDao {
    // Database handle passed in by the caller; used for the insert transaction, for running the
    // select, and for the thread assertions.
    private final RoomDatabase __db;

    // Created once in the constructor and reused on every insert. It owns the INSERT statement
    // text and the bind logic that fills its placeholders.
    private final EntityInsertionAdapter<MypageEntity> __insertionAdapterOfMypageEntity;

    // Turns the login display setting's shortcuts into the text stored in column 5 (from) and back
    // (to). The same instance serves both directions, so its two methods must be inverses for a
    // value to survive a save and load.
    private final MypageShortcutsConverter __mypageShortcutsConverter = new MypageShortcutsConverter();

    // Does the same job for the favorite's enable_contents stored in column 18, with from used
    // when writing and to used when reading.
    private final MypageFavoriteEnableContentConverter __mypageFavoriteEnableContentConverter = new MypageFavoriteEnableContentConverter();

    // Only stores the database and builds the insertion adapter; no SQL runs until insert or get
    // is called.
    public MypageDao_ContentsDatabase_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfMypageEntity = new EntityInsertionAdapter<MypageEntity>(__db) {
            @Override
            public String createQuery() {
                // The column order here fixes the placeholder numbers used in bind: content_id is
                // 1, the widget columns are 2–9, the base columns are 10–15 and the favorite
                // columns are 16–18. Adding or moving a column means updating both lists together.
                // OR REPLACE makes SQLite delete any row that clashes with a table constraint and
                // insert this one, so a repeated save overwrites instead of failing.
                return "INSERT OR REPLACE INTO `mypage` (`content_id`,`login_display_setting_description`,`login_display_setting_is_enable_qr`,`login_display_setting_is_enable_my_folder`,`login_display_setting_shortcuts`,`login_display_setting_is_enable_fast_ar_code`,`not_login_display_setting_description`,`not_login_display_setting_button_title_login`,`not_login_display_setting_button_title_register`,`is_enable_qr`,`is_show_my_ticket`,`my_ticket_title`,`badge_print_title`,`is_show_credit_card`,`is_enable_fast_ar_code`,`favorite_is_enable`,`favorite_title`,`favorite_enable_contents`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, MypageEntity value) {
                // Bound with no null check, unlike every other field; this column is always given
                // a value.
                stmt.bindLong(1, value.content_id);
                // Each nesting level has an else branch that binds NULL to every position the
                // skipped group would have filled. This way every placeholder gets a value on each
                // call, whichever objects are missing.
                if (value.widget != null) {
                    if (value.widget.login_display_setting != null) {
                        if (value.widget.login_display_setting.description == null) {
                            stmt.bindNull(2);
                        } else {
                            stmt.bindString(2, value.widget.login_display_setting.description);
                        }
                        // Nullable Boolean to column value: true becomes 1, false becomes 0, and
                        // null stays null and is bound as SQL NULL. The same pattern repeats for
                        // every Boolean below.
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
                        // The converter's result decides the column: if from returns null, NULL is
                        // stored; otherwise its text is stored as is.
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
                        // A missing login display setting stores NULL in all five of its columns,
                        // 2 through 6.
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
                        // A missing not-login display setting stores NULL in its three text
                        // columns, 7 through 9.
                        stmt.bindNull(7);
                        stmt.bindNull(8);
                        stmt.bindNull(9);
                    }
                } else {
                    // With no widget at all, every widget column (2–9) is NULL. When read back,
                    // this all-NULL pattern turns into a null widget.
                    stmt.bindNull(2);
                    stmt.bindNull(3);
                    stmt.bindNull(4);
                    stmt.bindNull(5);
                    stmt.bindNull(6);
                    stmt.bindNull(7);
                    stmt.bindNull(8);
                    stmt.bindNull(9);
                }
                // The base group fills positions 10–15 from its own fields and 16–18 from its
                // nested favorite.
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
                    // The favorite only exists inside base, so its columns are written from here
                    // or nulled in one of the two else branches.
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
                        // enable_contents is stored only in the form the favorite converter
                        // produces, so the column's format belongs to that converter.
                        final String _tmp_9 = __mypageFavoriteEnableContentConverter.from(value.base.favorite.enable_contents);
                        if (_tmp_9 == null) {
                            stmt.bindNull(18);
                        } else {
                            stmt.bindString(18, _tmp_9);
                        }
                    } else {
                        stmt.bindNull(16);
                        stmt.bindNull(17);
                        stmt.bindNull(18);
                    }
                } else {
                    // A null base also means there is no favorite, so all nine base and favorite
                    // columns (10–18) are bound NULL.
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

    // Returns an empty list because no outside converter instances are needed; both converters
    // used here are created directly as fields.
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    // Runs the adapter inside an explicit transaction. setTransactionSuccessful is reached only if
    // the insert did not throw. endTransaction in the finally block then commits on success or
    // rolls back on failure, and always releases the transaction.
    @Override
    public void insert(final MypageEntity entity) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __insertionAdapterOfMypageEntity.insert(entity);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    // Returns at most one entity, the first row SQLite yields. If the table is empty, it returns
    // null.
    @Override
    public MypageEntity get() {
        final String _sql = "SELECT * FROM mypage LIMIT 1";
        // The query takes no bind arguments, hence the 0. The acquired statement is handed back in
        // the finally block.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        // The false argument asks for the cursor without copying it into memory, and null means no
        // cancellation signal is used.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Indices are looked up by name, so the column order of SELECT * does not matter. A
            // missing column throws before any row is read, and the finally block still closes the
            // cursor.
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
            // moveToFirst returns false for an empty result, which leads to the null return.
            if(_cursor.moveToFirst()) {
                final MypageEntity.Widget _tmpWidget;
                // The widget comes back null only when all eight of its columns are NULL. A saved
                // widget whose two settings were both null was written as eight NULLs, so it reads
                // back as a null widget rather than an empty one.
                if (_cursor.isNull(_cursorIndexOfLoginDisplaySettingDescription) && _cursor.isNull(_cursorIndexOfLoginDisplaySettingIsEnableQr) && _cursor.isNull(_cursorIndexOfLoginDisplaySettingIsEnableMyFolder) && _cursor.isNull(_cursorIndexOfLoginDisplaySettingShortcuts) && _cursor.isNull(_cursorIndexOfLoginDisplaySettingIsEnableFastArCode) && _cursor.isNull(_cursorIndexOfNotLoginDisplaySettingDescription) && _cursor.isNull(_cursorIndexOfNotLoginDisplaySettingButtonTitleLogin) && _cursor.isNull(_cursorIndexOfNotLoginDisplaySettingButtonTitleRegister)) {
                    _tmpWidget = null;
                } else {
                    final MypageEntity.Widget.LoginDisplaySetting _tmpLoginDisplaySetting;
                    // Same rule one level down: a login setting whose five fields were all null
                    // was stored as five NULLs and returns as null. If even one column holds a
                    // value, an object is built and the NULL columns become null fields.
                    if (_cursor.isNull(_cursorIndexOfLoginDisplaySettingDescription) && _cursor.isNull(_cursorIndexOfLoginDisplaySettingIsEnableQr) && _cursor.isNull(_cursorIndexOfLoginDisplaySettingIsEnableMyFolder) && _cursor.isNull(_cursorIndexOfLoginDisplaySettingShortcuts) && _cursor.isNull(_cursorIndexOfLoginDisplaySettingIsEnableFastArCode)) {
                        _tmpLoginDisplaySetting = null;
                    } else {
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
                        // Reverses the Boolean encoding: NULL gives null, 0 gives false, and any
                        // other integer gives true. For example, 1 gives true, and so would 2.
                        _tmpLoginDisplaySetting.is_enable_qr = _tmp == null ? null : _tmp != 0;
                        final Integer _tmp_1;
                        if (_cursor.isNull(_cursorIndexOfLoginDisplaySettingIsEnableMyFolder)) {
                            _tmp_1 = null;
                        } else {
                            _tmp_1 = _cursor.getInt(_cursorIndexOfLoginDisplaySettingIsEnableMyFolder);
                        }
                        _tmpLoginDisplaySetting.is_enable_my_folder = _tmp_1 == null ? null : _tmp_1 != 0;
                        final String _tmp_2;
                        if (_cursor.isNull(_cursorIndexOfLoginDisplaySettingShortcuts)) {
                            _tmp_2 = null;
                        } else {
                            _tmp_2 = _cursor.getString(_cursorIndexOfLoginDisplaySettingShortcuts);
                        }
                        // to is called even when the column is NULL, so the converter itself
                        // decides what a null string becomes.
                        _tmpLoginDisplaySetting.shortcuts = __mypageShortcutsConverter.to(_tmp_2);
                        final Integer _tmp_3;
                        if (_cursor.isNull(_cursorIndexOfLoginDisplaySettingIsEnableFastArCode)) {
                            _tmp_3 = null;
                        } else {
                            _tmp_3 = _cursor.getInt(_cursorIndexOfLoginDisplaySettingIsEnableFastArCode);
                        }
                        _tmpLoginDisplaySetting.is_enable_fast_ar_code = _tmp_3 == null ? null : _tmp_3 != 0;
                    }
                    final MypageEntity.Widget.NotLoginDisplaySetting _tmpNotLoginDisplaySetting;
                    // The not-login setting is built only when at least one of its three text
                    // columns is non-NULL.
                    if (_cursor.isNull(_cursorIndexOfNotLoginDisplaySettingDescription) && _cursor.isNull(_cursorIndexOfNotLoginDisplaySettingButtonTitleLogin) && _cursor.isNull(_cursorIndexOfNotLoginDisplaySettingButtonTitleRegister)) {
                        _tmpNotLoginDisplaySetting = null;
                    } else {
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
                    }
                    // The widget is created once any of its columns holds a value, even if one of
                    // its two settings is null.
                    _tmpWidget = new MypageEntity.Widget();
                    _tmpWidget.login_display_setting = _tmpLoginDisplaySetting;
                    _tmpWidget.not_login_display_setting = _tmpNotLoginDisplaySetting;
                }
                final MypageEntity.Base _tmpBase;
                // The base check includes the three favorite columns. A row with only favorite
                // data still produces a base, whose own fields are then null.
                if (_cursor.isNull(_cursorIndexOfIsEnableQr) && _cursor.isNull(_cursorIndexOfIsShowMyTicket) && _cursor.isNull(_cursorIndexOfMyTicketTitle) && _cursor.isNull(_cursorIndexOfBadgePrintTitle) && _cursor.isNull(_cursorIndexOfIsShowCreditCard) && _cursor.isNull(_cursorIndexOfIsEnableFastArCode) && _cursor.isNull(_cursorIndexOfFavoriteIsEnable) && _cursor.isNull(_cursorIndexOfFavoriteTitle) && _cursor.isNull(_cursorIndexOfFavoriteEnableContents)) {
                    _tmpBase = null;
                } else {
                    final MypageEntity.Favorite _tmpFavorite;
                    // The favorite is null when columns 16–18 are all NULL. Otherwise it is built
                    // before base and attached to it at the end.
                    if (_cursor.isNull(_cursorIndexOfFavoriteIsEnable) && _cursor.isNull(_cursorIndexOfFavoriteTitle) && _cursor.isNull(_cursorIndexOfFavoriteEnableContents)) {
                        _tmpFavorite = null;
                    } else {
                        _tmpFavorite = new MypageEntity.Favorite();
                        final Integer _tmp_4;
                        if (_cursor.isNull(_cursorIndexOfFavoriteIsEnable)) {
                            _tmp_4 = null;
                        } else {
                            _tmp_4 = _cursor.getInt(_cursorIndexOfFavoriteIsEnable);
                        }
                        _tmpFavorite.is_enable = _tmp_4 == null ? null : _tmp_4 != 0;
                        if (_cursor.isNull(_cursorIndexOfFavoriteTitle)) {
                            _tmpFavorite.title = null;
                        } else {
                            _tmpFavorite.title = _cursor.getString(_cursorIndexOfFavoriteTitle);
                        }
                        final String _tmp_5;
                        if (_cursor.isNull(_cursorIndexOfFavoriteEnableContents)) {
                            _tmp_5 = null;
                        } else {
                            _tmp_5 = _cursor.getString(_cursorIndexOfFavoriteEnableContents);
                        }
                        // Same null handling as the shortcuts: the favorite converter receives
                        // null whenever the column is NULL.
                        _tmpFavorite.enable_contents = __mypageFavoriteEnableContentConverter.to(_tmp_5);
                    }
                    _tmpBase = new MypageEntity.Base();
                    final Integer _tmp_6;
                    if (_cursor.isNull(_cursorIndexOfIsEnableQr)) {
                        _tmp_6 = null;
                    } else {
                        _tmp_6 = _cursor.getInt(_cursorIndexOfIsEnableQr);
                    }
                    _tmpBase.is_enable_qr = _tmp_6 == null ? null : _tmp_6 != 0;
                    final Integer _tmp_7;
                    if (_cursor.isNull(_cursorIndexOfIsShowMyTicket)) {
                        _tmp_7 = null;
                    } else {
                        _tmp_7 = _cursor.getInt(_cursorIndexOfIsShowMyTicket);
                    }
                    _tmpBase.is_show_my_ticket = _tmp_7 == null ? null : _tmp_7 != 0;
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
                    final Integer _tmp_8;
                    if (_cursor.isNull(_cursorIndexOfIsShowCreditCard)) {
                        _tmp_8 = null;
                    } else {
                        _tmp_8 = _cursor.getInt(_cursorIndexOfIsShowCreditCard);
                    }
                    _tmpBase.is_show_credit_card = _tmp_8 == null ? null : _tmp_8 != 0;
                    final Integer _tmp_9;
                    if (_cursor.isNull(_cursorIndexOfIsEnableFastArCode)) {
                        _tmp_9 = null;
                    } else {
                        _tmp_9 = _cursor.getInt(_cursorIndexOfIsEnableFastArCode);
                    }
                    _tmpBase.is_enable_fast_ar_code = _tmp_9 == null ? null : _tmp_9 != 0;
                    // Attaching the favorite last gives the read path the same shape as the write
                    // path, where the favorite sits under base.
                    _tmpBase.favorite = _tmpFavorite;
                }
                _result = new MypageEntity();
                // content_id is read with no null check, matching the write side, which always
                // binds it.
                _result.content_id = _cursor.getInt(_cursorIndexOfContentId);
                _result.widget = _tmpWidget;
                _result.base = _tmpBase;
            } else {
                _result = null;
            }
            return _result;
        } finally {
            // Closing the cursor and releasing the statement in finally runs on every exit,
            // including exceptions from the column lookups. The statement is not used again after
            // this.
            _cursor.close();
            _statement.release();
        }
    }
}
