/*
 * Keeps terms-and-privacy records in the `terms` SQLite table through Room, as the implementation
 * of TermsDao. The constructor prepares three reusable statements over one shared RoomDatabase: an
 * insert-or-replace that flattens the entity's content_id and nested Base into sixteen columns, a
 * delete matched on content_id, and a delete of every row. Each write runs in its own transaction,
 * which commits only if the statement finishes without throwing. The two readers run a one-row
 * query and rebuild a TermsEntity, or return null when no row comes back. Booleans are stored as
 * 1/0 integers, and a Base whose fifteen columns are all null is read back as a null Base.
 */
package jp.co.calsazo.eventos.db.base.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.Collections;
import java.util.List;

import jp.co.calsazo.eventos.db.base.entity.TermsEntity;

/**
 * Keeps the unchecked and deprecation warnings raised by the Room adapter and cursor calls below
 * out of the build output.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class TermsDao_ContentsDatabase_Impl implements TermsDao {
  // Database that owns the connection and transactions for every method here; the three statement
  // holders below are built against it and must share it.
  private final RoomDatabase __db;

  // Turns one TermsEntity into a bound INSERT OR REPLACE, so writing an entity whose content_id
  // collides with a stored key replaces that row instead of failing.
  private final EntityInsertionAdapter<TermsEntity> __insertionAdapterOfTermsEntity;

  // Binds only content_id, so a delete removes whichever row has that id, whatever the entity's
  // Base fields hold.
  private final EntityDeletionOrUpdateAdapter<TermsEntity> __deletionAdapterOfTermsEntity;

  // Shared so that repeated deleteAll calls reuse one compiled statement; it must be acquired and
  // released in pairs.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public TermsDao_ContentsDatabase_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Column order in this query fixes the bind indexes 1 to 16 used in bind below, so adding or
    // moving a column means changing both together.
    this.__insertionAdapterOfTermsEntity = new EntityInsertionAdapter<TermsEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `terms` (`content_id`,`terms`,`privacy`,`output_html_terms`,`switch_terms`,`title_terms`,`output_html_privacy`,`switch_privacy`,`title_privacy`,`type_terms`,`url_terms`,`type_privacy`,`url_privacy`,`reset_at`,`re_agreement_title`,`re_agreement_body`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Parameter 1 is always content_id. When base is null, every parameter from 2 to 16 is bound
      // null. Otherwise each field is bound on its own, null for null. Booleans become 1 or 0:
      // switch_terms = true is stored as 1, false as 0, and null as SQL NULL. reset_at is bound as
      // a long.
      @Override
      public void bind(SupportSQLiteStatement stmt, TermsEntity value) {
        stmt.bindLong(1, value.content_id);
        final TermsEntity.Base base = value.base;
        if (base != null) {
          if (base.terms == null) {
            stmt.bindNull(2);
          } else {
            stmt.bindString(2, base.terms);
          }
          if (base.privacy == null) {
            stmt.bindNull(3);
          } else {
            stmt.bindString(3, base.privacy);
          }
          if (base.output_html_terms == null) {
            stmt.bindNull(4);
          } else {
            stmt.bindString(4, base.output_html_terms);
          }
          // The Boolean is first turned into a nullable Integer so that a null switch stays NULL
          // in the column instead of becoming 0.
          final Integer _tmp;
          if (base.switch_terms == null) {
            _tmp = null;
          } else {
            _tmp = base.switch_terms ? 1 : 0;
          }
          if (_tmp == null) {
            stmt.bindNull(5);
          } else {
            stmt.bindLong(5, _tmp);
          }
          if (base.title_terms == null) {
            stmt.bindNull(6);
          } else {
            stmt.bindString(6, base.title_terms);
          }
          if (base.output_html_privacy == null) {
            stmt.bindNull(7);
          } else {
            stmt.bindString(7, base.output_html_privacy);
          }
          final Integer _tmp_1;
          if (base.switch_privacy == null) {
            _tmp_1 = null;
          } else {
            _tmp_1 = base.switch_privacy ? 1 : 0;
          }
          if (_tmp_1 == null) {
            stmt.bindNull(8);
          } else {
            stmt.bindLong(8, _tmp_1);
          }
          if (base.title_privacy == null) {
            stmt.bindNull(9);
          } else {
            stmt.bindString(9, base.title_privacy);
          }
          if (base.type_terms == null) {
            stmt.bindNull(10);
          } else {
            stmt.bindString(10, base.type_terms);
          }
          if (base.url_terms == null) {
            stmt.bindNull(11);
          } else {
            stmt.bindString(11, base.url_terms);
          }
          if (base.type_privacy == null) {
            stmt.bindNull(12);
          } else {
            stmt.bindString(12, base.type_privacy);
          }
          if (base.url_privacy == null) {
            stmt.bindNull(13);
          } else {
            stmt.bindString(13, base.url_privacy);
          }
          if (base.reset_at == null) {
            stmt.bindNull(14);
          } else {
            stmt.bindLong(14, base.reset_at);
          }
          if (base.re_agreement_title == null) {
            stmt.bindNull(15);
          } else {
            stmt.bindString(15, base.re_agreement_title);
          }
          if (base.re_agreement_body == null) {
            stmt.bindNull(16);
          } else {
            stmt.bindString(16, base.re_agreement_body);
          }
        } else {
          stmt.bindNull(2);
          stmt.bindNull(3);
          stmt.bindNull(4);
          stmt.bindNull(5);
          stmt.bindNull(6);
          stmt.bindNull(7);
          stmt.bindNull(8);
          stmt.bindNull(9);
          stmt.bindNull(10);
          stmt.bindNull(11);
          stmt.bindNull(12);
          stmt.bindNull(13);
          stmt.bindNull(14);
          stmt.bindNull(15);
          stmt.bindNull(16);
        }
      }
    };
    // Room hands this adapter an entity and executes the DELETE once per call to handle; a
    // content_id that matches no row deletes nothing and does not throw.
    this.__deletionAdapterOfTermsEntity = new EntityDeletionOrUpdateAdapter<TermsEntity>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `terms` WHERE `content_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TermsEntity value) {
        stmt.bindLong(1, value.content_id);
      }
    };
    // Has no parameters, so every acquire returns the same statement with nothing to bind.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM terms";
        return _query;
      }
    };
  }

  // Writes or replaces one entity in a transaction of its own. Room's assertion fails fast if this
  // is called from inside a suspending transaction. If the adapter throws,
  // setTransactionSuccessful is skipped and endTransaction rolls the insert back.
  @Override
  public void insert(final TermsEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfTermsEntity.insert(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Removes the row whose content_id equals the entity's, inside its own transaction. Only the id
  // is read from the entity, so a stale or partly filled entity still deletes the right row.
  @Override
  public void delete(final TermsEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfTermsEntity.handle(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Empties the terms table in one transaction.
  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The statement is taken from the shared holder before the transaction starts. It is handed
    // back in the finally block after endTransaction, so it is released even when the delete
    // throws; skipping the release would keep it from being reused by later calls.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  // Returns the first row SQLite yields from the table, or null when the table is empty. The query
  // has no ORDER BY, so when several rows exist, SQLite decides which one comes back.
  @Override
  public TermsEntity get() {
    final String _sql = "SELECT * FROM terms LIMIT 1";
    // Zero bind arguments. The pooled query object is released in the finally block together with
    // the cursor.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Every column is looked up by name, and the lookup throws if the table lacks any of them,
      // so a schema without one of these sixteen columns fails here rather than reading wrong
      // data.
      final int _cursorIndexOfContentId = CursorUtil.getColumnIndexOrThrow(_cursor, "content_id");
      final int _cursorIndexOfTerms = CursorUtil.getColumnIndexOrThrow(_cursor, "terms");
      final int _cursorIndexOfPrivacy = CursorUtil.getColumnIndexOrThrow(_cursor, "privacy");
      final int _cursorIndexOfOutputHtmlTerms = CursorUtil.getColumnIndexOrThrow(_cursor, "output_html_terms");
      final int _cursorIndexOfSwitchTerms = CursorUtil.getColumnIndexOrThrow(_cursor, "switch_terms");
      final int _cursorIndexOfTitleTerms = CursorUtil.getColumnIndexOrThrow(_cursor, "title_terms");
      final int _cursorIndexOfOutputHtmlPrivacy = CursorUtil.getColumnIndexOrThrow(_cursor, "output_html_privacy");
      final int _cursorIndexOfSwitchPrivacy = CursorUtil.getColumnIndexOrThrow(_cursor, "switch_privacy");
      final int _cursorIndexOfTitlePrivacy = CursorUtil.getColumnIndexOrThrow(_cursor, "title_privacy");
      final int _cursorIndexOfTypeTerms = CursorUtil.getColumnIndexOrThrow(_cursor, "type_terms");
      final int _cursorIndexOfUrlTerms = CursorUtil.getColumnIndexOrThrow(_cursor, "url_terms");
      final int _cursorIndexOfTypePrivacy = CursorUtil.getColumnIndexOrThrow(_cursor, "type_privacy");
      final int _cursorIndexOfUrlPrivacy = CursorUtil.getColumnIndexOrThrow(_cursor, "url_privacy");
      final int _cursorIndexOfResetAt = CursorUtil.getColumnIndexOrThrow(_cursor, "reset_at");
      final int _cursorIndexOfReAgreementTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "re_agreement_title");
      final int _cursorIndexOfReAgreementBody = CursorUtil.getColumnIndexOrThrow(_cursor, "re_agreement_body");
      final TermsEntity _result;
      // If moveToFirst fails, the result stays null and no object is built.
      if(_cursor.moveToFirst()) {
        TermsEntity.Base _tmpBase;
        // Base is built only if at least one of its fifteen columns is non-null. Example: a row
        // stored from an entity whose Base had every field null has NULL in columns 2 to 16, so
        // this test fails and base comes back null rather than as an empty Base.
        if (! (_cursor.isNull(_cursorIndexOfTerms) && _cursor.isNull(_cursorIndexOfPrivacy) && _cursor.isNull(_cursorIndexOfOutputHtmlTerms) && _cursor.isNull(_cursorIndexOfSwitchTerms) && _cursor.isNull(_cursorIndexOfTitleTerms) && _cursor.isNull(_cursorIndexOfOutputHtmlPrivacy) && _cursor.isNull(_cursorIndexOfSwitchPrivacy) && _cursor.isNull(_cursorIndexOfTitlePrivacy) && _cursor.isNull(_cursorIndexOfTypeTerms) && _cursor.isNull(_cursorIndexOfUrlTerms) && _cursor.isNull(_cursorIndexOfTypePrivacy) && _cursor.isNull(_cursorIndexOfUrlPrivacy) && _cursor.isNull(_cursorIndexOfResetAt) && _cursor.isNull(_cursorIndexOfReAgreementTitle) && _cursor.isNull(_cursorIndexOfReAgreementBody))) {
          _tmpBase = new TermsEntity.Base();
          if (_cursor.isNull(_cursorIndexOfTerms)) {
            _tmpBase.terms = null;
          } else {
            _tmpBase.terms = _cursor.getString(_cursorIndexOfTerms);
          }
          if (_cursor.isNull(_cursorIndexOfPrivacy)) {
            _tmpBase.privacy = null;
          } else {
            _tmpBase.privacy = _cursor.getString(_cursorIndexOfPrivacy);
          }
          if (_cursor.isNull(_cursorIndexOfOutputHtmlTerms)) {
            _tmpBase.output_html_terms = null;
          } else {
            _tmpBase.output_html_terms = _cursor.getString(_cursorIndexOfOutputHtmlTerms);
          }
          // The two-step read keeps NULL apart from 0: NULL gives a null Boolean, 0 gives false,
          // and any other integer gives true, so a stored 2 would read as true.
          final Integer _tmp;
          if (_cursor.isNull(_cursorIndexOfSwitchTerms)) {
            _tmp = null;
          } else {
            _tmp = _cursor.getInt(_cursorIndexOfSwitchTerms);
          }
          Boolean _tmp_1;
          if(_tmp == null) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _tmp != 0;
          }
          _tmpBase.switch_terms = _tmp_1;
          if (_cursor.isNull(_cursorIndexOfTitleTerms)) {
            _tmpBase.title_terms = null;
          } else {
            _tmpBase.title_terms = _cursor.getString(_cursorIndexOfTitleTerms);
          }
          if (_cursor.isNull(_cursorIndexOfOutputHtmlPrivacy)) {
            _tmpBase.output_html_privacy = null;
          } else {
            _tmpBase.output_html_privacy = _cursor.getString(_cursorIndexOfOutputHtmlPrivacy);
          }
          final Integer _tmp_2;
          if (_cursor.isNull(_cursorIndexOfSwitchPrivacy)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = _cursor.getInt(_cursorIndexOfSwitchPrivacy);
          }
          Boolean _tmp_3;
          if(_tmp_2 == null) {
            _tmp_3 = null;
          } else {
            _tmp_3 = _tmp_2 != 0;
          }
          _tmpBase.switch_privacy = _tmp_3;
          if (_cursor.isNull(_cursorIndexOfTitlePrivacy)) {
            _tmpBase.title_privacy = null;
          } else {
            _tmpBase.title_privacy = _cursor.getString(_cursorIndexOfTitlePrivacy);
          }
          if (_cursor.isNull(_cursorIndexOfTypeTerms)) {
            _tmpBase.type_terms = null;
          } else {
            _tmpBase.type_terms = _cursor.getString(_cursorIndexOfTypeTerms);
          }
          if (_cursor.isNull(_cursorIndexOfUrlTerms)) {
            _tmpBase.url_terms = null;
          } else {
            _tmpBase.url_terms = _cursor.getString(_cursorIndexOfUrlTerms);
          }
          if (_cursor.isNull(_cursorIndexOfTypePrivacy)) {
            _tmpBase.type_privacy = null;
          } else {
            _tmpBase.type_privacy = _cursor.getString(_cursorIndexOfTypePrivacy);
          }
          if (_cursor.isNull(_cursorIndexOfUrlPrivacy)) {
            _tmpBase.url_privacy = null;
          } else {
            _tmpBase.url_privacy = _cursor.getString(_cursorIndexOfUrlPrivacy);
          }
          // reset_at is read with getLong to match the long it was bound as, so values beyond the
          // int range survive the round trip.
          if (_cursor.isNull(_cursorIndexOfResetAt)) {
            _tmpBase.reset_at = null;
          } else {
            _tmpBase.reset_at = _cursor.getLong(_cursorIndexOfResetAt);
          }
          if (_cursor.isNull(_cursorIndexOfReAgreementTitle)) {
            _tmpBase.re_agreement_title = null;
          } else {
            _tmpBase.re_agreement_title = _cursor.getString(_cursorIndexOfReAgreementTitle);
          }
          if (_cursor.isNull(_cursorIndexOfReAgreementBody)) {
            _tmpBase.re_agreement_body = null;
          } else {
            _tmpBase.re_agreement_body = _cursor.getString(_cursorIndexOfReAgreementBody);
          }
        }  else  {
          _tmpBase = null;
        }
        // content_id is set whether or not Base turned out null, because it is read outside the
        // all-null test.
        _result = new TermsEntity();
        _result.content_id = _cursor.getInt(_cursorIndexOfContentId);
        _result.base = _tmpBase;
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Same mapping as get, but the row is chosen by content_id. It returns null when no row has that
  // id.
  @Override
  public TermsEntity getByContentId(final int content_id) {
    final String _sql = "SELECT * FROM terms WHERE content_id=? LIMIT 1";
    // One bind argument, filled at index 1 with the requested id before the query runs.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, content_id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfContentId = CursorUtil.getColumnIndexOrThrow(_cursor, "content_id");
      final int _cursorIndexOfTerms = CursorUtil.getColumnIndexOrThrow(_cursor, "terms");
      final int _cursorIndexOfPrivacy = CursorUtil.getColumnIndexOrThrow(_cursor, "privacy");
      final int _cursorIndexOfOutputHtmlTerms = CursorUtil.getColumnIndexOrThrow(_cursor, "output_html_terms");
      final int _cursorIndexOfSwitchTerms = CursorUtil.getColumnIndexOrThrow(_cursor, "switch_terms");
      final int _cursorIndexOfTitleTerms = CursorUtil.getColumnIndexOrThrow(_cursor, "title_terms");
      final int _cursorIndexOfOutputHtmlPrivacy = CursorUtil.getColumnIndexOrThrow(_cursor, "output_html_privacy");
      final int _cursorIndexOfSwitchPrivacy = CursorUtil.getColumnIndexOrThrow(_cursor, "switch_privacy");
      final int _cursorIndexOfTitlePrivacy = CursorUtil.getColumnIndexOrThrow(_cursor, "title_privacy");
      final int _cursorIndexOfTypeTerms = CursorUtil.getColumnIndexOrThrow(_cursor, "type_terms");
      final int _cursorIndexOfUrlTerms = CursorUtil.getColumnIndexOrThrow(_cursor, "url_terms");
      final int _cursorIndexOfTypePrivacy = CursorUtil.getColumnIndexOrThrow(_cursor, "type_privacy");
      final int _cursorIndexOfUrlPrivacy = CursorUtil.getColumnIndexOrThrow(_cursor, "url_privacy");
      final int _cursorIndexOfResetAt = CursorUtil.getColumnIndexOrThrow(_cursor, "reset_at");
      final int _cursorIndexOfReAgreementTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "re_agreement_title");
      final int _cursorIndexOfReAgreementBody = CursorUtil.getColumnIndexOrThrow(_cursor, "re_agreement_body");
      final TermsEntity _result;
      if(_cursor.moveToFirst()) {
        TermsEntity.Base _tmpBase;
        // The same all-null rule as in get applies, so an entity saved with a Base of only nulls
        // comes back here with base null.
        if (! (_cursor.isNull(_cursorIndexOfTerms) && _cursor.isNull(_cursorIndexOfPrivacy) && _cursor.isNull(_cursorIndexOfOutputHtmlTerms) && _cursor.isNull(_cursorIndexOfSwitchTerms) && _cursor.isNull(_cursorIndexOfTitleTerms) && _cursor.isNull(_cursorIndexOfOutputHtmlPrivacy) && _cursor.isNull(_cursorIndexOfSwitchPrivacy) && _cursor.isNull(_cursorIndexOfTitlePrivacy) && _cursor.isNull(_cursorIndexOfTypeTerms) && _cursor.isNull(_cursorIndexOfUrlTerms) && _cursor.isNull(_cursorIndexOfTypePrivacy) && _cursor.isNull(_cursorIndexOfUrlPrivacy) && _cursor.isNull(_cursorIndexOfResetAt) && _cursor.isNull(_cursorIndexOfReAgreementTitle) && _cursor.isNull(_cursorIndexOfReAgreementBody))) {
          _tmpBase = new TermsEntity.Base();
          if (_cursor.isNull(_cursorIndexOfTerms)) {
            _tmpBase.terms = null;
          } else {
            _tmpBase.terms = _cursor.getString(_cursorIndexOfTerms);
          }
          if (_cursor.isNull(_cursorIndexOfPrivacy)) {
            _tmpBase.privacy = null;
          } else {
            _tmpBase.privacy = _cursor.getString(_cursorIndexOfPrivacy);
          }
          if (_cursor.isNull(_cursorIndexOfOutputHtmlTerms)) {
            _tmpBase.output_html_terms = null;
          } else {
            _tmpBase.output_html_terms = _cursor.getString(_cursorIndexOfOutputHtmlTerms);
          }
          // NULL stays null, 0 reads as false and any other stored integer reads as true, as in
          // get.
          final Integer _tmp;
          if (_cursor.isNull(_cursorIndexOfSwitchTerms)) {
            _tmp = null;
          } else {
            _tmp = _cursor.getInt(_cursorIndexOfSwitchTerms);
          }
          Boolean _tmp_1;
          if(_tmp == null) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _tmp != 0;
          }
          _tmpBase.switch_terms = _tmp_1;
          if (_cursor.isNull(_cursorIndexOfTitleTerms)) {
            _tmpBase.title_terms = null;
          } else {
            _tmpBase.title_terms = _cursor.getString(_cursorIndexOfTitleTerms);
          }
          if (_cursor.isNull(_cursorIndexOfOutputHtmlPrivacy)) {
            _tmpBase.output_html_privacy = null;
          } else {
            _tmpBase.output_html_privacy = _cursor.getString(_cursorIndexOfOutputHtmlPrivacy);
          }
          final Integer _tmp_2;
          if (_cursor.isNull(_cursorIndexOfSwitchPrivacy)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = _cursor.getInt(_cursorIndexOfSwitchPrivacy);
          }
          Boolean _tmp_3;
          if(_tmp_2 == null) {
            _tmp_3 = null;
          } else {
            _tmp_3 = _tmp_2 != 0;
          }
          _tmpBase.switch_privacy = _tmp_3;
          if (_cursor.isNull(_cursorIndexOfTitlePrivacy)) {
            _tmpBase.title_privacy = null;
          } else {
            _tmpBase.title_privacy = _cursor.getString(_cursorIndexOfTitlePrivacy);
          }
          if (_cursor.isNull(_cursorIndexOfTypeTerms)) {
            _tmpBase.type_terms = null;
          } else {
            _tmpBase.type_terms = _cursor.getString(_cursorIndexOfTypeTerms);
          }
          if (_cursor.isNull(_cursorIndexOfUrlTerms)) {
            _tmpBase.url_terms = null;
          } else {
            _tmpBase.url_terms = _cursor.getString(_cursorIndexOfUrlTerms);
          }
          if (_cursor.isNull(_cursorIndexOfTypePrivacy)) {
            _tmpBase.type_privacy = null;
          } else {
            _tmpBase.type_privacy = _cursor.getString(_cursorIndexOfTypePrivacy);
          }
          if (_cursor.isNull(_cursorIndexOfUrlPrivacy)) {
            _tmpBase.url_privacy = null;
          } else {
            _tmpBase.url_privacy = _cursor.getString(_cursorIndexOfUrlPrivacy);
          }
          if (_cursor.isNull(_cursorIndexOfResetAt)) {
            _tmpBase.reset_at = null;
          } else {
            _tmpBase.reset_at = _cursor.getLong(_cursorIndexOfResetAt);
          }
          if (_cursor.isNull(_cursorIndexOfReAgreementTitle)) {
            _tmpBase.re_agreement_title = null;
          } else {
            _tmpBase.re_agreement_title = _cursor.getString(_cursorIndexOfReAgreementTitle);
          }
          if (_cursor.isNull(_cursorIndexOfReAgreementBody)) {
            _tmpBase.re_agreement_body = null;
          } else {
            _tmpBase.re_agreement_body = _cursor.getString(_cursorIndexOfReAgreementBody);
          }
        }  else  {
          _tmpBase = null;
        }
        // The entity is built only after the Base decision, so base is either a filled Base or
        // null, never a Base with all fields null.
        _result = new TermsEntity();
        _result.content_id = _cursor.getInt(_cursorIndexOfContentId);
        _result.base = _tmpBase;
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Room asks for the type converters this DAO needs. The list is empty because the Boolean and
  // Long mappings above are written out inline.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
