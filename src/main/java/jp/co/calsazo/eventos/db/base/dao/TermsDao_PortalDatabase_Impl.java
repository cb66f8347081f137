/*
 * Stores and reads rows of the terms table through a RoomDatabase, mapping each row to a
 * TermsEntity whose content_id sits on the entity and whose nested Base object carries the other
 * fifteen columns. The constructor builds three reusable writers once: an insert-or-replace
 * adapter, a delete-by-content_id adapter and a shared delete-all statement. Each write runs
 * inside its own transaction. The two reads share one cursor-to-entity mapping and return only the
 * first matching row, or null when nothing matches.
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

@SuppressWarnings("unchecked")
public final class TermsDao_PortalDatabase_Impl implements TermsDao {
  /**
   * Database that opens the transaction around every write and runs both queries; all three
   * writers below are bound to it.
   */
  private final RoomDatabase __db;

  /**
   * Reused by insert; its INSERT OR REPLACE statement overwrites a row that conflicts on a
   * constraint instead of failing.
   */
  private final EntityInsertionAdapter<TermsEntity> __insertionAdapterOfTermsEntity;

  /**
   * Reused by delete; it matches rows by content_id alone, so the entity's other fields play no
   * part in which row is removed.
   */
  private final EntityDeletionOrUpdateAdapter<TermsEntity> __deletionAdapterOfTermsEntity;

  /**
   * Compiled once and handed out by acquire and release, so repeated deleteAll calls reuse one
   * statement.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public TermsDao_PortalDatabase_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfTermsEntity = new EntityInsertionAdapter<TermsEntity>(__db) {
      @Override
      public String createQuery() {
        // The column order here fixes the bind indices used below: content_id is 1, terms is 2,
        // and so on up to re_agreement_body at 16.
        return "INSERT OR REPLACE INTO `terms` (`content_id`,`terms`,`privacy`,`output_html_terms`,`switch_terms`,`title_terms`,`output_html_privacy`,`switch_privacy`,`title_privacy`,`type_terms`,`url_terms`,`type_privacy`,`url_privacy`,`reset_at`,`re_agreement_title`,`re_agreement_body`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TermsEntity value) {
        // content_id is bound with no null check, so every inserted row gets a key value.
        stmt.bindLong(1, value.content_id);
        // Base fields are reached only through this local; if base itself is null the else branch
        // binds NULL to all of columns 2 to 16.
        final TermsEntity.Base _tmpBase = value.base;
        if (_tmpBase != null) {
          if (_tmpBase.terms == null) {
            stmt.bindNull(2);
          } else {
            stmt.bindString(2, _tmpBase.terms);
          }
          if (_tmpBase.privacy == null) {
            stmt.bindNull(3);
          } else {
            stmt.bindString(3, _tmpBase.privacy);
          }
          if (_tmpBase.output_html_terms == null) {
            stmt.bindNull(4);
          } else {
            stmt.bindString(4, _tmpBase.output_html_terms);
          }
          // The Boolean flag is stored as an integer: true becomes 1, false becomes 0, and null
          // stays NULL.
          final Integer _tmp;
          if (_tmpBase.switch_terms == null) {
            _tmp = null;
          } else {
            _tmp = _tmpBase.switch_terms ? 1 : 0;
          }
          if (_tmp == null) {
            stmt.bindNull(5);
          } else {
            stmt.bindLong(5, _tmp);
          }
          if (_tmpBase.title_terms == null) {
            stmt.bindNull(6);
          } else {
            stmt.bindString(6, _tmpBase.title_terms);
          }
          if (_tmpBase.output_html_privacy == null) {
            stmt.bindNull(7);
          } else {
            stmt.bindString(7, _tmpBase.output_html_privacy);
          }
          // Same three-way mapping as switch_terms, for switch_privacy at index 8.
          final Integer _tmp_1;
          if (_tmpBase.switch_privacy == null) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _tmpBase.switch_privacy ? 1 : 0;
          }
          if (_tmp_1 == null) {
            stmt.bindNull(8);
          } else {
            stmt.bindLong(8, _tmp_1);
          }
          if (_tmpBase.title_privacy == null) {
            stmt.bindNull(9);
          } else {
            stmt.bindString(9, _tmpBase.title_privacy);
          }
          if (_tmpBase.type_terms == null) {
            stmt.bindNull(10);
          } else {
            stmt.bindString(10, _tmpBase.type_terms);
          }
          if (_tmpBase.url_terms == null) {
            stmt.bindNull(11);
          } else {
            stmt.bindString(11, _tmpBase.url_terms);
          }
          if (_tmpBase.type_privacy == null) {
            stmt.bindNull(12);
          } else {
            stmt.bindString(12, _tmpBase.type_privacy);
          }
          if (_tmpBase.url_privacy == null) {
            stmt.bindNull(13);
          } else {
            stmt.bindString(13, _tmpBase.url_privacy);
          }
          // reset_at is bound as a 64-bit integer, the one numeric Base field besides the two
          // flags.
          if (_tmpBase.reset_at == null) {
            stmt.bindNull(14);
          } else {
            stmt.bindLong(14, _tmpBase.reset_at);
          }
          if (_tmpBase.re_agreement_title == null) {
            stmt.bindNull(15);
          } else {
            stmt.bindString(15, _tmpBase.re_agreement_title);
          }
          if (_tmpBase.re_agreement_body == null) {
            stmt.bindNull(16);
          } else {
            stmt.bindString(16, _tmpBase.re_agreement_body);
          }
        } else {
          // A missing Base writes a row whose fifteen data columns are all NULL; the all-NULL
          // check in the reads turns such a row back into base == null.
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
    this.__deletionAdapterOfTermsEntity = new EntityDeletionOrUpdateAdapter<TermsEntity>(__db) {
      @Override
      public String createQuery() {
        // Only the key is bound, at index 1, so deleting an entity whose content_id matches no row
        // changes nothing.
        return "DELETE FROM `terms` WHERE `content_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TermsEntity value) {
        stmt.bindLong(1, value.content_id);
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM terms";
        return _query;
      }
    };
  }

  @Override
  public void insert(final TermsEntity terms) {
    // Checked before the transaction opens, so a call made while a suspending transaction is
    // active is refused before anything is written.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    // setTransactionSuccessful is reached only when the insert returns normally; if it throws,
    // endTransaction in finally rolls the write back.
    try {
      __insertionAdapterOfTermsEntity.insert(terms);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final TermsEntity terms) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle binds the entity's content_id and runs the DELETE once.
      __deletionAdapterOfTermsEntity.handle(terms);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction and released after endTransaction in
    // finally, so it goes back to the shared slot even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      // Removes every row of terms in one statement; on an empty table it simply affects zero
      // rows.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public TermsEntity get() {
    // LIMIT 1 without ORDER BY gives no defined choice of row when the table holds several, so get
    // suits a table that keeps at most one.
    final String _sql = "SELECT * FROM terms LIMIT 1";
    // Zero bind arguments; the pooled query object is released in finally once the cursor is done.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // false asks for the cursor as it comes rather than a copied one, and null means the query
    // cannot be cancelled.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Each index lookup throws if the column is missing, so a schema without any of these
      // sixteen columns fails here before a row is read.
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
      // An empty result leaves moveToFirst false and the method returns null rather than an empty
      // entity.
      if(_cursor.moveToFirst()) {
        final TermsEntity.Base _tmpBase;
        // Base is null only when all fifteen data columns are NULL; a row with just reset_at set,
        // say, still gets a Base whose other fourteen fields are null.
        if (_cursor.isNull(_cursorIndexOfTerms) && _cursor.isNull(_cursorIndexOfPrivacy) && _cursor.isNull(_cursorIndexOfOutputHtmlTerms) && _cursor.isNull(_cursorIndexOfSwitchTerms) && _cursor.isNull(_cursorIndexOfTitleTerms) && _cursor.isNull(_cursorIndexOfOutputHtmlPrivacy) && _cursor.isNull(_cursorIndexOfSwitchPrivacy) && _cursor.isNull(_cursorIndexOfTitlePrivacy) && _cursor.isNull(_cursorIndexOfTypeTerms) && _cursor.isNull(_cursorIndexOfUrlTerms) && _cursor.isNull(_cursorIndexOfTypePrivacy) && _cursor.isNull(_cursorIndexOfUrlPrivacy) && _cursor.isNull(_cursorIndexOfResetAt) && _cursor.isNull(_cursorIndexOfReAgreementTitle) && _cursor.isNull(_cursorIndexOfReAgreementBody)) {
          _tmpBase = null;
        } else {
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
          // The stored integer is read first so that NULL stays null; any non-zero value, for
          // example 2, becomes true and 0 becomes false.
          final Integer _tmp;
          if (_cursor.isNull(_cursorIndexOfSwitchTerms)) {
            _tmp = null;
          } else {
            _tmp = _cursor.getInt(_cursorIndexOfSwitchTerms);
          }
          if (_tmp == null) {
            _tmpBase.switch_terms = null;
          } else {
            _tmpBase.switch_terms = _tmp != 0;
          }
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
          // Same nullable integer-to-Boolean read, for switch_privacy.
          final Integer _tmp_1;
          if (_cursor.isNull(_cursorIndexOfSwitchPrivacy)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _cursor.getInt(_cursorIndexOfSwitchPrivacy);
          }
          if (_tmp_1 == null) {
            _tmpBase.switch_privacy = null;
          } else {
            _tmpBase.switch_privacy = _tmp_1 != 0;
          }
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
            // Read with getLong to match the 64-bit bind used on insert.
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
        }
        _result = new TermsEntity();
        // content_id is read without a null check, unlike the Base columns.
        _result.content_id = _cursor.getInt(_cursorIndexOfContentId);
        _result.base = _tmpBase;
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Cursor and statement are freed in finally, so a failed column lookup or read does not leak
      // either one.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public TermsEntity getByContentId(final int content_id) {
    // Same single-row read as get, narrowed to one key; the placeholder is the only bind argument.
    final String _sql = "SELECT * FROM terms WHERE content_id=? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The int key is widened to a long for binding, as the insert adapter does for the stored key.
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
      // From here the row is mapped exactly as in get, so a change to one mapping must be repeated
      // in the other.
      if(_cursor.moveToFirst()) {
        final TermsEntity.Base _tmpBase;
        if (_cursor.isNull(_cursorIndexOfTerms) && _cursor.isNull(_cursorIndexOfPrivacy) && _cursor.isNull(_cursorIndexOfOutputHtmlTerms) && _cursor.isNull(_cursorIndexOfSwitchTerms) && _cursor.isNull(_cursorIndexOfTitleTerms) && _cursor.isNull(_cursorIndexOfOutputHtmlPrivacy) && _cursor.isNull(_cursorIndexOfSwitchPrivacy) && _cursor.isNull(_cursorIndexOfTitlePrivacy) && _cursor.isNull(_cursorIndexOfTypeTerms) && _cursor.isNull(_cursorIndexOfUrlTerms) && _cursor.isNull(_cursorIndexOfTypePrivacy) && _cursor.isNull(_cursorIndexOfUrlPrivacy) && _cursor.isNull(_cursorIndexOfResetAt) && _cursor.isNull(_cursorIndexOfReAgreementTitle) && _cursor.isNull(_cursorIndexOfReAgreementBody)) {
          _tmpBase = null;
        } else {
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
          final Integer _tmp;
          if (_cursor.isNull(_cursorIndexOfSwitchTerms)) {
            _tmp = null;
          } else {
            _tmp = _cursor.getInt(_cursorIndexOfSwitchTerms);
          }
          if (_tmp == null) {
            _tmpBase.switch_terms = null;
          } else {
            _tmpBase.switch_terms = _tmp != 0;
          }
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
          final Integer _tmp_1;
          if (_cursor.isNull(_cursorIndexOfSwitchPrivacy)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _cursor.getInt(_cursorIndexOfSwitchPrivacy);
          }
          if (_tmp_1 == null) {
            _tmpBase.switch_privacy = null;
          } else {
            _tmpBase.switch_privacy = _tmp_1 != 0;
          }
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
        }
        _result = new TermsEntity();
        // The result's key comes from the row, which the WHERE clause makes equal to the requested
        // content_id.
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

  /**
   * Returns an empty list: no column here needs a type converter, since the two Boolean flags are
   * converted by hand to and from integers.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
