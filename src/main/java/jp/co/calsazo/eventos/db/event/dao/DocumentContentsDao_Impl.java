/*
 * Maps rows of the SQLite table document_contents to DocumentContentsEntity objects and back
 * through Room. Writes go through one insertion adapter and one shared DELETE statement. The
 * insertion adapter binds 21 fields in column order under INSERT OR REPLACE, and both writes run
 * inside a transaction on the RoomDatabase held in __db. Each read takes a pooled RoomSQLiteQuery,
 * binds its arguments by position, opens a cursor and copies every column into a new entity,
 * folding the five image columns into an ImageObject or null. The read then closes the cursor and
 * releases the query in a finally block. Every read except getByDocumentId applies the same
 * visibility rule: is_visible must be 1, and either period_visible is 0 or currentTime falls
 * between visible_start_date and visible_end_date.
 */
package jp.co.calsazo.eventos.db.event.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import jp.co.calsazo.eventos.db.base.entity.ImageObject;
import jp.co.calsazo.eventos.db.event.entity.DocumentContentsEntity;

/**
 * Holds only the database handle and two write helpers built once in the constructor. Every read
 * allocates its own query object and cursor and frees them before returning, so no per-call state
 * is carried from one call to the next.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class DocumentContentsDao_Impl implements DocumentContentsDao {
  // Database that every method works against: writes open and close their transactions on it, and
  // reads pass it to DBUtil.query to run their SELECT.
  private final RoomDatabase __db;

  // Created once and reused by every insertContents call; its bind method fixes how an entity's
  // fields map onto the 21 placeholders of the INSERT text.
  private final EntityInsertionAdapter<DocumentContentsEntity> __insertionAdapterOfDocumentContentsEntity;

  // Wraps the single DELETE statement; deleteAllContents borrows it with acquire and must hand it
  // back with release so later calls can reuse it.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllContents;

  // Both helpers receive the same database as the DAO itself, and each supplies its SQL text only
  // through a createQuery override, so the statements they run always target the same connection
  // as the reads.
  public DocumentContentsDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDocumentContentsEntity = new EntityInsertionAdapter<DocumentContentsEntity>(__db) {
      @Override
      public String createQuery() {
        // When a new row violates a uniqueness or primary-key constraint of the table, OR REPLACE
        // makes SQLite delete the conflicting row and insert the new one instead of aborting the
        // statement, so writing an entity that already exists overwrites it rather than throwing.
        // The 21 placeholders must stay equal in number and order to the 21 listed columns.
        return "INSERT OR REPLACE INTO `document_contents` (`id`,`document_id`,`content_id`,`is_visible`,`file_name`,`real_file_name`,`file_path`,`period_visible`,`visible_start_date`,`visible_end_date`,`is_pickup`,`priority`,`file_type`,`file_size`,`created_at`,`updated_at`,`imagefile`,`imagewidth`,`imageheight`,`imagemime`,`imagesize`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DocumentContentsEntity value) {
        stmt.bindLong(1, value.id);
        stmt.bindLong(2, value.document_id);
        stmt.bindLong(3, value.content_id);
        stmt.bindLong(4, value.is_visible);
        if (value.file_name == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.file_name);
        }
        if (value.real_file_name == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.real_file_name);
        }
        if (value.file_path == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.file_path);
        }
        // period_visible is stored as a plain integer. The read queries treat 0 as always shown
        // and 1 as shown only inside the date window, so any other value makes the row invisible
        // to all of them.
        stmt.bindLong(8, value.period_visible);
        // The two window dates are stored as text, and the read queries compare them to
        // currentTime as strings, character by character. They therefore must share one
        // fixed-width layout with currentTime in which the most significant part comes first and
        // every part is zero-padded; only then does text order equal time order.
        if (value.visible_start_date == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.visible_start_date);
        }
        if (value.visible_end_date == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.visible_end_date);
        }
        stmt.bindLong(11, value.is_pickup);
        stmt.bindLong(12, value.priority);
        if (value.file_type == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.file_type);
        }
        // file_size is bound as a long and read back with getLong, so values above the int range
        // survive; the image size further down is read back with getInt.
        stmt.bindLong(14, value.file_size);
        if (value.created_at == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.created_at);
        }
        if (value.updated_at == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.updated_at);
        }
        // The image is flattened into five columns whose names join the prefix image to each
        // ImageObject field: imagefile, imagewidth, imageheight, imagemime and imagesize. A
        // present image always writes its three ints as numbers, even when they are 0. Because the
        // readers return a null image only when all five columns are NULL, an ImageObject with
        // null file and mime and zero sizes is stored as NULL, 0, 0, NULL, 0. It therefore comes
        // back as a non-null ImageObject with those values, not as null.
        final ImageObject _tmpImage = value.image;
        if (_tmpImage != null) {
          if (_tmpImage.file == null) {
            stmt.bindNull(17);
          } else {
            stmt.bindString(17, _tmpImage.file);
          }
          stmt.bindLong(18, _tmpImage.width);
          stmt.bindLong(19, _tmpImage.height);
          if (_tmpImage.mime == null) {
            stmt.bindNull(20);
          } else {
            stmt.bindString(20, _tmpImage.mime);
          }
          stmt.bindLong(21, _tmpImage.size);
        } else {
          // With no image, NULL goes into all five image columns, which is exactly the case the
          // readers turn back into a null image field.
          stmt.bindNull(17);
          stmt.bindNull(18);
          stmt.bindNull(19);
          stmt.bindNull(20);
          stmt.bindNull(21);
        }
      }
    };
    // The DELETE has no WHERE clause and no placeholders, so each run empties the whole table,
    // whatever content or document a row belongs to.
    this.__preparedStmtOfDeleteAllContents = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM document_contents";
        return _query;
      }
    };
  }

  // All entities in the varargs array are written inside one transaction. If any single insert
  // throws, setTransactionSuccessful is skipped and endTransaction rolls back every row of this
  // call, so the table never keeps part of a batch. An empty array opens and commits a transaction
  // that writes nothing.
  @Override
  public void insertContents(final DocumentContentsEntity... contents) {
    // Room's guard against blocking database work on a thread that holds a coroutine-based
    // transaction; it throws in that case before anything is written. Every method of this class
    // starts its database work with the same check.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfDocumentContentsEntity.insert(contents);
      __db.setTransactionSuccessful();
    } finally {
      // endTransaction always runs from the finally block; it commits only when
      // setTransactionSuccessful was reached, and otherwise rolls back.
      __db.endTransaction();
    }
  }

  // Clears all rows in one transaction. The shared statement is borrowed before the transaction
  // starts and released in the finally block after the transaction ends. That release also happens
  // when the delete throws, so the next call can reuse the same compiled statement.
  @Override
  public void deleteAllContents() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllContents.acquire();
    __db.beginTransaction();
    try {
      // The count of deleted rows that executeUpdateDelete returns is not used, so callers cannot
      // tell whether the table was already empty.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllContents.release(_stmt);
    }
  }

  // Looks up one row by its two ids; mind the parameter order, with content_id first and
  // document_id second, matching the WHERE clause. No visibility or date filter is applied, so
  // hidden or expired rows are returned as well. If several rows match, only the first row the
  // cursor yields is mapped; with no ORDER BY, that row is whichever SQLite returns first. If none
  // match, the result is null.
  @Override
  public DocumentContentsEntity getByDocumentId(final int content_id, final int document_id) {
    final String _sql = "SELECT * FROM document_contents  WHERE content_id=?  AND document_id=? ";
    // Takes a pooled query object sized for exactly two arguments; its argument count must equal
    // the number of ? in the SQL, and it goes back to the pool only through release in the finally
    // block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // The int ids are widened to long for bindLong, so every int value, negative ones included,
    // binds unchanged.
    _statement.bindLong(_argIndex, content_id);
    _argIndex = 2;
    _statement.bindLong(_argIndex, document_id);
    __db.assertNotSuspendingTransaction();
    // false asks for the cursor as SQLite returns it, without first copying it into memory, and
    // null means the query runs without a cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once, before any row is read. getColumnIndexOrThrow
      // throws if the result lacks a column, so a table missing one of these 21 columns fails here
      // rather than yielding half-filled entities.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfDocumentId = CursorUtil.getColumnIndexOrThrow(_cursor, "document_id");
      final int _cursorIndexOfContentId = CursorUtil.getColumnIndexOrThrow(_cursor, "content_id");
      final int _cursorIndexOfIsVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "is_visible");
      final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "file_name");
      final int _cursorIndexOfRealFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "real_file_name");
      final int _cursorIndexOfFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "file_path");
      final int _cursorIndexOfPeriodVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "period_visible");
      final int _cursorIndexOfVisibleStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "visible_start_date");
      final int _cursorIndexOfVisibleEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "visible_end_date");
      final int _cursorIndexOfIsPickup = CursorUtil.getColumnIndexOrThrow(_cursor, "is_pickup");
      final int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "priority");
      final int _cursorIndexOfFileType = CursorUtil.getColumnIndexOrThrow(_cursor, "file_type");
      final int _cursorIndexOfFileSize = CursorUtil.getColumnIndexOrThrow(_cursor, "file_size");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
      final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at");
      final int _cursorIndexOfFile = CursorUtil.getColumnIndexOrThrow(_cursor, "imagefile");
      final int _cursorIndexOfWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "imagewidth");
      final int _cursorIndexOfHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "imageheight");
      final int _cursorIndexOfMime = CursorUtil.getColumnIndexOrThrow(_cursor, "imagemime");
      final int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_cursor, "imagesize");
      final DocumentContentsEntity _result;
      // moveToFirst returns false on an empty result, which is the only path that leads to a null
      // return below.
      if(_cursor.moveToFirst()) {
        final ImageObject _tmpImage;
        // The image stays null only when all five image columns are NULL; a single non-null one,
        // even imagesize alone, creates an ImageObject. Example: imagefile NULL, imagewidth 640
        // and the rest NULL give an ImageObject with file null, width 640, height 0, mime null and
        // size 0. The NULL ints come out as 0 because Android's SQLite cursors return 0 from
        // getInt for NULL.
        if (_cursor.isNull(_cursorIndexOfFile) && _cursor.isNull(_cursorIndexOfWidth) && _cursor.isNull(_cursorIndexOfHeight) && _cursor.isNull(_cursorIndexOfMime) && _cursor.isNull(_cursorIndexOfSize)) {
          _tmpImage = null;
        } else {
          _tmpImage = new ImageObject();
          if (_cursor.isNull(_cursorIndexOfFile)) {
            _tmpImage.file = null;
          } else {
            _tmpImage.file = _cursor.getString(_cursorIndexOfFile);
          }
          // Width and height are read without a null check, so inside a created ImageObject a NULL
          // dimension cannot be told apart from a stored 0.
          _tmpImage.width = _cursor.getInt(_cursorIndexOfWidth);
          _tmpImage.height = _cursor.getInt(_cursorIndexOfHeight);
          if (_cursor.isNull(_cursorIndexOfMime)) {
            _tmpImage.mime = null;
          } else {
            _tmpImage.mime = _cursor.getString(_cursorIndexOfMime);
          }
          // The image size is read with getInt, unlike file_size, which is read with getLong
          // further down.
          _tmpImage.size = _cursor.getInt(_cursorIndexOfSize);
        }
        _result = new DocumentContentsEntity();
        // The int fields of the entity itself are also read without null checks, so a NULL in id,
        // document_id, content_id, is_visible, period_visible, is_pickup or priority arrives as 0.
        _result.id = _cursor.getInt(_cursorIndexOfId);
        _result.document_id = _cursor.getInt(_cursorIndexOfDocumentId);
        _result.content_id = _cursor.getInt(_cursorIndexOfContentId);
        _result.is_visible = _cursor.getInt(_cursorIndexOfIsVisible);
        // Every text column gets an explicit isNull check so that SQL NULL becomes Java null,
        // rather than depending on what getString returns for NULL.
        if (_cursor.isNull(_cursorIndexOfFileName)) {
          _result.file_name = null;
        } else {
          _result.file_name = _cursor.getString(_cursorIndexOfFileName);
        }
        if (_cursor.isNull(_cursorIndexOfRealFileName)) {
          _result.real_file_name = null;
        } else {
          _result.real_file_name = _cursor.getString(_cursorIndexOfRealFileName);
        }
        if (_cursor.isNull(_cursorIndexOfFilePath)) {
          _result.file_path = null;
        } else {
          _result.file_path = _cursor.getString(_cursorIndexOfFilePath);
        }
        _result.period_visible = _cursor.getInt(_cursorIndexOfPeriodVisible);
        if (_cursor.isNull(_cursorIndexOfVisibleStartDate)) {
          _result.visible_start_date = null;
        } else {
          _result.visible_start_date = _cursor.getString(_cursorIndexOfVisibleStartDate);
        }
        if (_cursor.isNull(_cursorIndexOfVisibleEndDate)) {
          _result.visible_end_date = null;
        } else {
          _result.visible_end_date = _cursor.getString(_cursorIndexOfVisibleEndDate);
        }
        _result.is_pickup = _cursor.getInt(_cursorIndexOfIsPickup);
        _result.priority = _cursor.getInt(_cursorIndexOfPriority);
        if (_cursor.isNull(_cursorIndexOfFileType)) {
          _result.file_type = null;
        } else {
          _result.file_type = _cursor.getString(_cursorIndexOfFileType);
        }
        // file_size is read as a long, which keeps the full range written by bindLong in the
        // insertion adapter.
        _result.file_size = _cursor.getLong(_cursorIndexOfFileSize);
        if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
          _result.created_at = null;
        } else {
          _result.created_at = _cursor.getString(_cursorIndexOfCreatedAt);
        }
        if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
          _result.updated_at = null;
        } else {
          _result.updated_at = _cursor.getString(_cursorIndexOfUpdatedAt);
        }
        // The image is attached only after all scalar fields are set, so the returned entity is
        // complete before it leaves the try block.
        _result.image = _tmpImage;
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed before its query object goes back to the pool, and both happen even
      // when mapping a row throws, so neither leaks on failure.
      _cursor.close();
      _statement.release();
    }
  }

  // Returns up to numberDisplay visible rows of the content that also have is_pickup = 1, ordered
  // by priority ascending, so priority 1 comes before 2. Rows with equal priority come back in no
  // set order. numberDisplay feeds LIMIT, so 0 yields an empty list, and SQLite treats a negative
  // limit as no limit at all.
  @Override
  public List<DocumentContentsEntity> getContentHomePickup(final int content_id,
      final int numberDisplay, final String currentTime) {
    // Visibility trace with currentTime T: a row with period_visible 0 passes whatever its dates
    // hold. A row with period_visible 1 passes only if visible_start_date <= T and
    // visible_end_date >= T as text, so both ends of the window are inclusive. When currentTime is
    // null, both comparisons yield NULL, so only rows with period_visible 0 remain. A row with
    // period_visible 1 and a NULL start or end date is always excluded.
    final String _sql = "SELECT *FROM document_contents WHERE content_id=? AND is_visible = 1 AND (period_visible= 0 OR (period_visible = 1 AND visible_start_date <=? AND visible_end_date>=? )) AND is_pickup = 1 ORDER BY priority ASC LIMIT ? ";
    // Four arguments in placeholder order: content_id, currentTime for the start check,
    // currentTime again for the end check, and the row limit.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, content_id);
    _argIndex = 2;
    // The same currentTime value fills placeholders 2 and 3, one for each end of the window;
    // positional placeholders are not shared, so each must be bound separately.
    if (currentTime == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, currentTime);
    }
    _argIndex = 3;
    if (currentTime == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, currentTime);
    }
    _argIndex = 4;
    // The limit is bound last because LIMIT is the last placeholder in the SQL text.
    _statement.bindLong(_argIndex, numberDisplay);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfDocumentId = CursorUtil.getColumnIndexOrThrow(_cursor, "document_id");
      final int _cursorIndexOfContentId = CursorUtil.getColumnIndexOrThrow(_cursor, "content_id");
      final int _cursorIndexOfIsVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "is_visible");
      final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "file_name");
      final int _cursorIndexOfRealFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "real_file_name");
      final int _cursorIndexOfFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "file_path");
      final int _cursorIndexOfPeriodVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "period_visible");
      final int _cursorIndexOfVisibleStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "visible_start_date");
      final int _cursorIndexOfVisibleEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "visible_end_date");
      final int _cursorIndexOfIsPickup = CursorUtil.getColumnIndexOrThrow(_cursor, "is_pickup");
      final int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "priority");
      final int _cursorIndexOfFileType = CursorUtil.getColumnIndexOrThrow(_cursor, "file_type");
      final int _cursorIndexOfFileSize = CursorUtil.getColumnIndexOrThrow(_cursor, "file_size");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
      final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at");
      final int _cursorIndexOfFile = CursorUtil.getColumnIndexOrThrow(_cursor, "imagefile");
      final int _cursorIndexOfWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "imagewidth");
      final int _cursorIndexOfHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "imageheight");
      final int _cursorIndexOfMime = CursorUtil.getColumnIndexOrThrow(_cursor, "imagemime");
      final int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_cursor, "imagesize");
      // The list is presized from the cursor's row count and stays empty, never null, when no row
      // matches.
      final List<DocumentContentsEntity> _result = new ArrayList<DocumentContentsEntity>(_cursor.getCount());
      // The cursor starts before the first row, so moveToNext visits every row exactly once in the
      // order set by ORDER BY priority.
      while(_cursor.moveToNext()) {
        final DocumentContentsEntity _item;
        final ImageObject _tmpImage;
        // Same all-five-NULL rule as in getByDocumentId: each row independently gets a null image
        // or a populated ImageObject.
        if (_cursor.isNull(_cursorIndexOfFile) && _cursor.isNull(_cursorIndexOfWidth) && _cursor.isNull(_cursorIndexOfHeight) && _cursor.isNull(_cursorIndexOfMime) && _cursor.isNull(_cursorIndexOfSize)) {
          _tmpImage = null;
        } else {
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
        }
        _item = new DocumentContentsEntity();
        _item.id = _cursor.getInt(_cursorIndexOfId);
        _item.document_id = _cursor.getInt(_cursorIndexOfDocumentId);
        _item.content_id = _cursor.getInt(_cursorIndexOfContentId);
        _item.is_visible = _cursor.getInt(_cursorIndexOfIsVisible);
        if (_cursor.isNull(_cursorIndexOfFileName)) {
          _item.file_name = null;
        } else {
          _item.file_name = _cursor.getString(_cursorIndexOfFileName);
        }
        if (_cursor.isNull(_cursorIndexOfRealFileName)) {
          _item.real_file_name = null;
        } else {
          _item.real_file_name = _cursor.getString(_cursorIndexOfRealFileName);
        }
        if (_cursor.isNull(_cursorIndexOfFilePath)) {
          _item.file_path = null;
        } else {
          _item.file_path = _cursor.getString(_cursorIndexOfFilePath);
        }
        _item.period_visible = _cursor.getInt(_cursorIndexOfPeriodVisible);
        if (_cursor.isNull(_cursorIndexOfVisibleStartDate)) {
          _item.visible_start_date = null;
        } else {
          _item.visible_start_date = _cursor.getString(_cursorIndexOfVisibleStartDate);
        }
        if (_cursor.isNull(_cursorIndexOfVisibleEndDate)) {
          _item.visible_end_date = null;
        } else {
          _item.visible_end_date = _cursor.getString(_cursorIndexOfVisibleEndDate);
        }
        _item.is_pickup = _cursor.getInt(_cursorIndexOfIsPickup);
        _item.priority = _cursor.getInt(_cursorIndexOfPriority);
        if (_cursor.isNull(_cursorIndexOfFileType)) {
          _item.file_type = null;
        } else {
          _item.file_type = _cursor.getString(_cursorIndexOfFileType);
        }
        _item.file_size = _cursor.getLong(_cursorIndexOfFileSize);
        if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
          _item.created_at = null;
        } else {
          _item.created_at = _cursor.getString(_cursorIndexOfCreatedAt);
        }
        if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
          _item.updated_at = null;
        } else {
          _item.updated_at = _cursor.getString(_cursorIndexOfUpdatedAt);
        }
        _item.image = _tmpImage;
        // Rows are appended in cursor order, so the list keeps the priority ordering of the query.
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Uses the same visibility filter as the pickup query without the is_pickup condition. ORDER BY
  // RANDOM() shuffles all eligible rows before LIMIT cuts them, so each call may return a
  // different subset in a different order. With 10 eligible rows and numberDisplay 3, any 3 of the
  // 10 can come back.
  @Override
  public List<DocumentContentsEntity> getContentHomeRandom(final int content_id,
      final int numberDisplay, final String currentTime) {
    // RANDOM() is evaluated per row on each execution, so two calls with identical arguments are
    // not expected to agree.
    final String _sql = "SELECT *FROM document_contents WHERE content_id=? AND is_visible = 1 AND (period_visible= 0 OR (period_visible = 1 AND visible_start_date <=? AND visible_end_date>=? )) ORDER BY RANDOM() LIMIT ? ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, content_id);
    _argIndex = 2;
    if (currentTime == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, currentTime);
    }
    _argIndex = 3;
    if (currentTime == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, currentTime);
    }
    _argIndex = 4;
    // numberDisplay only caps the count; with fewer eligible rows than the cap, every eligible row
    // is returned in shuffled order.
    _statement.bindLong(_argIndex, numberDisplay);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfDocumentId = CursorUtil.getColumnIndexOrThrow(_cursor, "document_id");
      final int _cursorIndexOfContentId = CursorUtil.getColumnIndexOrThrow(_cursor, "content_id");
      final int _cursorIndexOfIsVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "is_visible");
      final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "file_name");
      final int _cursorIndexOfRealFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "real_file_name");
      final int _cursorIndexOfFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "file_path");
      final int _cursorIndexOfPeriodVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "period_visible");
      final int _cursorIndexOfVisibleStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "visible_start_date");
      final int _cursorIndexOfVisibleEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "visible_end_date");
      final int _cursorIndexOfIsPickup = CursorUtil.getColumnIndexOrThrow(_cursor, "is_pickup");
      final int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "priority");
      final int _cursorIndexOfFileType = CursorUtil.getColumnIndexOrThrow(_cursor, "file_type");
      final int _cursorIndexOfFileSize = CursorUtil.getColumnIndexOrThrow(_cursor, "file_size");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
      final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at");
      final int _cursorIndexOfFile = CursorUtil.getColumnIndexOrThrow(_cursor, "imagefile");
      final int _cursorIndexOfWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "imagewidth");
      final int _cursorIndexOfHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "imageheight");
      final int _cursorIndexOfMime = CursorUtil.getColumnIndexOrThrow(_cursor, "imagemime");
      final int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_cursor, "imagesize");
      final List<DocumentContentsEntity> _result = new ArrayList<DocumentContentsEntity>(_cursor.getCount());
      // Each row becomes its own new entity and ImageObject, so entities in the returned list
      // share no objects with one another.
      while(_cursor.moveToNext()) {
        final DocumentContentsEntity _item;
        final ImageObject _tmpImage;
        if (_cursor.isNull(_cursorIndexOfFile) && _cursor.isNull(_cursorIndexOfWidth) && _cursor.isNull(_cursorIndexOfHeight) && _cursor.isNull(_cursorIndexOfMime) && _cursor.isNull(_cursorIndexOfSize)) {
          _tmpImage = null;
        } else {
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
        }
        _item = new DocumentContentsEntity();
        _item.id = _cursor.getInt(_cursorIndexOfId);
        _item.document_id = _cursor.getInt(_cursorIndexOfDocumentId);
        _item.content_id = _cursor.getInt(_cursorIndexOfContentId);
        _item.is_visible = _cursor.getInt(_cursorIndexOfIsVisible);
        if (_cursor.isNull(_cursorIndexOfFileName)) {
          _item.file_name = null;
        } else {
          _item.file_name = _cursor.getString(_cursorIndexOfFileName);
        }
        if (_cursor.isNull(_cursorIndexOfRealFileName)) {
          _item.real_file_name = null;
        } else {
          _item.real_file_name = _cursor.getString(_cursorIndexOfRealFileName);
        }
        if (_cursor.isNull(_cursorIndexOfFilePath)) {
          _item.file_path = null;
        } else {
          _item.file_path = _cursor.getString(_cursorIndexOfFilePath);
        }
        _item.period_visible = _cursor.getInt(_cursorIndexOfPeriodVisible);
        if (_cursor.isNull(_cursorIndexOfVisibleStartDate)) {
          _item.visible_start_date = null;
        } else {
          _item.visible_start_date = _cursor.getString(_cursorIndexOfVisibleStartDate);
        }
        if (_cursor.isNull(_cursorIndexOfVisibleEndDate)) {
          _item.visible_end_date = null;
        } else {
          _item.visible_end_date = _cursor.getString(_cursorIndexOfVisibleEndDate);
        }
        _item.is_pickup = _cursor.getInt(_cursorIndexOfIsPickup);
        _item.priority = _cursor.getInt(_cursorIndexOfPriority);
        if (_cursor.isNull(_cursorIndexOfFileType)) {
          _item.file_type = null;
        } else {
          _item.file_type = _cursor.getString(_cursorIndexOfFileType);
        }
        _item.file_size = _cursor.getLong(_cursorIndexOfFileSize);
        if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
          _item.created_at = null;
        } else {
          _item.created_at = _cursor.getString(_cursorIndexOfCreatedAt);
        }
        if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
          _item.updated_at = null;
        } else {
          _item.updated_at = _cursor.getString(_cursorIndexOfUpdatedAt);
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

  // content_id is again bound first and document_id second, but the visibility rule is added. A
  // row that exists yet is hidden or outside its window makes this method return null, while
  // getByDocumentId would still return it. The four placeholders are the two ids, then currentTime
  // twice.
  @Override
  public DocumentContentsEntity getContentHomeHistory(final int content_id, final int document_id,
      final String currentTime) {
    // There is no ORDER BY and no LIMIT, so if several rows pass, only the first the cursor yields
    // is mapped below and the rest are ignored.
    final String _sql = "SELECT *FROM document_contents WHERE content_id=? AND document_id=? AND is_visible = 1 AND (period_visible= 0 OR (period_visible = 1 AND visible_start_date <=? AND visible_end_date>=? )) ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, content_id);
    _argIndex = 2;
    _statement.bindLong(_argIndex, document_id);
    _argIndex = 3;
    if (currentTime == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, currentTime);
    }
    _argIndex = 4;
    if (currentTime == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, currentTime);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfDocumentId = CursorUtil.getColumnIndexOrThrow(_cursor, "document_id");
      final int _cursorIndexOfContentId = CursorUtil.getColumnIndexOrThrow(_cursor, "content_id");
      final int _cursorIndexOfIsVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "is_visible");
      final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "file_name");
      final int _cursorIndexOfRealFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "real_file_name");
      final int _cursorIndexOfFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "file_path");
      final int _cursorIndexOfPeriodVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "period_visible");
      final int _cursorIndexOfVisibleStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "visible_start_date");
      final int _cursorIndexOfVisibleEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "visible_end_date");
      final int _cursorIndexOfIsPickup = CursorUtil.getColumnIndexOrThrow(_cursor, "is_pickup");
      final int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "priority");
      final int _cursorIndexOfFileType = CursorUtil.getColumnIndexOrThrow(_cursor, "file_type");
      final int _cursorIndexOfFileSize = CursorUtil.getColumnIndexOrThrow(_cursor, "file_size");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
      final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at");
      final int _cursorIndexOfFile = CursorUtil.getColumnIndexOrThrow(_cursor, "imagefile");
      final int _cursorIndexOfWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "imagewidth");
      final int _cursorIndexOfHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "imageheight");
      final int _cursorIndexOfMime = CursorUtil.getColumnIndexOrThrow(_cursor, "imagemime");
      final int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_cursor, "imagesize");
      final DocumentContentsEntity _result;
      // A false result here means no row is both present and visible at currentTime, and the
      // method returns null.
      if(_cursor.moveToFirst()) {
        final ImageObject _tmpImage;
        if (_cursor.isNull(_cursorIndexOfFile) && _cursor.isNull(_cursorIndexOfWidth) && _cursor.isNull(_cursorIndexOfHeight) && _cursor.isNull(_cursorIndexOfMime) && _cursor.isNull(_cursorIndexOfSize)) {
          _tmpImage = null;
        } else {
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
        }
        _result = new DocumentContentsEntity();
        _result.id = _cursor.getInt(_cursorIndexOfId);
        _result.document_id = _cursor.getInt(_cursorIndexOfDocumentId);
        _result.content_id = _cursor.getInt(_cursorIndexOfContentId);
        _result.is_visible = _cursor.getInt(_cursorIndexOfIsVisible);
        if (_cursor.isNull(_cursorIndexOfFileName)) {
          _result.file_name = null;
        } else {
          _result.file_name = _cursor.getString(_cursorIndexOfFileName);
        }
        if (_cursor.isNull(_cursorIndexOfRealFileName)) {
          _result.real_file_name = null;
        } else {
          _result.real_file_name = _cursor.getString(_cursorIndexOfRealFileName);
        }
        if (_cursor.isNull(_cursorIndexOfFilePath)) {
          _result.file_path = null;
        } else {
          _result.file_path = _cursor.getString(_cursorIndexOfFilePath);
        }
        _result.period_visible = _cursor.getInt(_cursorIndexOfPeriodVisible);
        if (_cursor.isNull(_cursorIndexOfVisibleStartDate)) {
          _result.visible_start_date = null;
        } else {
          _result.visible_start_date = _cursor.getString(_cursorIndexOfVisibleStartDate);
        }
        if (_cursor.isNull(_cursorIndexOfVisibleEndDate)) {
          _result.visible_end_date = null;
        } else {
          _result.visible_end_date = _cursor.getString(_cursorIndexOfVisibleEndDate);
        }
        _result.is_pickup = _cursor.getInt(_cursorIndexOfIsPickup);
        _result.priority = _cursor.getInt(_cursorIndexOfPriority);
        if (_cursor.isNull(_cursorIndexOfFileType)) {
          _result.file_type = null;
        } else {
          _result.file_type = _cursor.getString(_cursorIndexOfFileType);
        }
        _result.file_size = _cursor.getLong(_cursorIndexOfFileSize);
        if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
          _result.created_at = null;
        } else {
          _result.created_at = _cursor.getString(_cursorIndexOfCreatedAt);
        }
        if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
          _result.updated_at = null;
        } else {
          _result.updated_at = _cursor.getString(_cursorIndexOfUpdatedAt);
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

  // Returns up to numberDisplay visible rows, newest updated_at first. Because updated_at is text,
  // newest-first holds only when all timestamps share one sortable layout. SQLite ranks NULL below
  // every value, so rows with a NULL updated_at come last in this descending order.
  @Override
  public List<DocumentContentsEntity> getContentHomeNewArrival(final int content_id,
      final int numberDisplay, final String currentTime) {
    // Apart from the ORDER BY, this SQL matches the random query, so both bind the same four
    // arguments in the same positions.
    final String _sql = "SELECT *FROM document_contents WHERE content_id=? AND is_visible = 1 AND (period_visible = 0 OR (period_visible = 1 AND visible_start_date <=? AND visible_end_date>=? )) ORDER BY updated_at DESC LIMIT ? ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, content_id);
    _argIndex = 2;
    if (currentTime == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, currentTime);
    }
    _argIndex = 3;
    if (currentTime == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, currentTime);
    }
    _argIndex = 4;
    // The limit is applied after sorting, so numberDisplay 5 keeps the five latest rows, not five
    // arbitrary ones.
    _statement.bindLong(_argIndex, numberDisplay);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfDocumentId = CursorUtil.getColumnIndexOrThrow(_cursor, "document_id");
      final int _cursorIndexOfContentId = CursorUtil.getColumnIndexOrThrow(_cursor, "content_id");
      final int _cursorIndexOfIsVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "is_visible");
      final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "file_name");
      final int _cursorIndexOfRealFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "real_file_name");
      final int _cursorIndexOfFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "file_path");
      final int _cursorIndexOfPeriodVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "period_visible");
      final int _cursorIndexOfVisibleStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "visible_start_date");
      final int _cursorIndexOfVisibleEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "visible_end_date");
      final int _cursorIndexOfIsPickup = CursorUtil.getColumnIndexOrThrow(_cursor, "is_pickup");
      final int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "priority");
      final int _cursorIndexOfFileType = CursorUtil.getColumnIndexOrThrow(_cursor, "file_type");
      final int _cursorIndexOfFileSize = CursorUtil.getColumnIndexOrThrow(_cursor, "file_size");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
      final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at");
      final int _cursorIndexOfFile = CursorUtil.getColumnIndexOrThrow(_cursor, "imagefile");
      final int _cursorIndexOfWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "imagewidth");
      final int _cursorIndexOfHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "imageheight");
      final int _cursorIndexOfMime = CursorUtil.getColumnIndexOrThrow(_cursor, "imagemime");
      final int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_cursor, "imagesize");
      final List<DocumentContentsEntity> _result = new ArrayList<DocumentContentsEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final DocumentContentsEntity _item;
        final ImageObject _tmpImage;
        if (_cursor.isNull(_cursorIndexOfFile) && _cursor.isNull(_cursorIndexOfWidth) && _cursor.isNull(_cursorIndexOfHeight) && _cursor.isNull(_cursorIndexOfMime) && _cursor.isNull(_cursorIndexOfSize)) {
          _tmpImage = null;
        } else {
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
        }
        _item = new DocumentContentsEntity();
        _item.id = _cursor.getInt(_cursorIndexOfId);
        _item.document_id = _cursor.getInt(_cursorIndexOfDocumentId);
        _item.content_id = _cursor.getInt(_cursorIndexOfContentId);
        _item.is_visible = _cursor.getInt(_cursorIndexOfIsVisible);
        if (_cursor.isNull(_cursorIndexOfFileName)) {
          _item.file_name = null;
        } else {
          _item.file_name = _cursor.getString(_cursorIndexOfFileName);
        }
        if (_cursor.isNull(_cursorIndexOfRealFileName)) {
          _item.real_file_name = null;
        } else {
          _item.real_file_name = _cursor.getString(_cursorIndexOfRealFileName);
        }
        if (_cursor.isNull(_cursorIndexOfFilePath)) {
          _item.file_path = null;
        } else {
          _item.file_path = _cursor.getString(_cursorIndexOfFilePath);
        }
        _item.period_visible = _cursor.getInt(_cursorIndexOfPeriodVisible);
        if (_cursor.isNull(_cursorIndexOfVisibleStartDate)) {
          _item.visible_start_date = null;
        } else {
          _item.visible_start_date = _cursor.getString(_cursorIndexOfVisibleStartDate);
        }
        if (_cursor.isNull(_cursorIndexOfVisibleEndDate)) {
          _item.visible_end_date = null;
        } else {
          _item.visible_end_date = _cursor.getString(_cursorIndexOfVisibleEndDate);
        }
        _item.is_pickup = _cursor.getInt(_cursorIndexOfIsPickup);
        _item.priority = _cursor.getInt(_cursorIndexOfPriority);
        if (_cursor.isNull(_cursorIndexOfFileType)) {
          _item.file_type = null;
        } else {
          _item.file_type = _cursor.getString(_cursorIndexOfFileType);
        }
        _item.file_size = _cursor.getLong(_cursorIndexOfFileSize);
        if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
          _item.created_at = null;
        } else {
          _item.created_at = _cursor.getString(_cursorIndexOfCreatedAt);
        }
        if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
          _item.updated_at = null;
        } else {
          _item.updated_at = _cursor.getString(_cursorIndexOfUpdatedAt);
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

  // No LIMIT here: every visible row of the content is returned, sorted by file_name ascending
  // and, among equal names, by updated_at descending. Example: rows (b, t2), (a, t1) and (a, t3),
  // with t3 later than t1, come back as (a, t3), (a, t1), (b, t2). There are only three
  // placeholders because no limit is bound.
  @Override
  public List<DocumentContentsEntity> getAllContents(final int content_id,
      final String currentTime) {
    // The two string literals form one statement; the second one continues the ORDER BY list with
    // its leading comma, so the sort keys are file_name and then updated_at.
    final String _sql = "SELECT *FROM  document_contents WHERE content_id=? AND is_visible = 1 AND (period_visible = 0 OR (period_visible = 1 AND visible_start_date <=? AND visible_end_date >=? )) ORDER BY  file_name ASC"
            + ", updated_at DESC ";
    // Three arguments in placeholder order: content_id and then currentTime twice.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, content_id);
    _argIndex = 2;
    if (currentTime == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, currentTime);
    }
    _argIndex = 3;
    if (currentTime == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, currentTime);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfDocumentId = CursorUtil.getColumnIndexOrThrow(_cursor, "document_id");
      final int _cursorIndexOfContentId = CursorUtil.getColumnIndexOrThrow(_cursor, "content_id");
      final int _cursorIndexOfIsVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "is_visible");
      final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "file_name");
      final int _cursorIndexOfRealFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "real_file_name");
      final int _cursorIndexOfFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "file_path");
      final int _cursorIndexOfPeriodVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "period_visible");
      final int _cursorIndexOfVisibleStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "visible_start_date");
      final int _cursorIndexOfVisibleEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "visible_end_date");
      final int _cursorIndexOfIsPickup = CursorUtil.getColumnIndexOrThrow(_cursor, "is_pickup");
      final int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "priority");
      final int _cursorIndexOfFileType = CursorUtil.getColumnIndexOrThrow(_cursor, "file_type");
      final int _cursorIndexOfFileSize = CursorUtil.getColumnIndexOrThrow(_cursor, "file_size");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
      final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at");
      final int _cursorIndexOfFile = CursorUtil.getColumnIndexOrThrow(_cursor, "imagefile");
      final int _cursorIndexOfWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "imagewidth");
      final int _cursorIndexOfHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "imageheight");
      final int _cursorIndexOfMime = CursorUtil.getColumnIndexOrThrow(_cursor, "imagemime");
      final int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_cursor, "imagesize");
      // With no LIMIT, the list size equals the full count of visible rows for this content.
      final List<DocumentContentsEntity> _result = new ArrayList<DocumentContentsEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final DocumentContentsEntity _item;
        final ImageObject _tmpImage;
        if (_cursor.isNull(_cursorIndexOfFile) && _cursor.isNull(_cursorIndexOfWidth) && _cursor.isNull(_cursorIndexOfHeight) && _cursor.isNull(_cursorIndexOfMime) && _cursor.isNull(_cursorIndexOfSize)) {
          _tmpImage = null;
        } else {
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
        }
        _item = new DocumentContentsEntity();
        _item.id = _cursor.getInt(_cursorIndexOfId);
        _item.document_id = _cursor.getInt(_cursorIndexOfDocumentId);
        _item.content_id = _cursor.getInt(_cursorIndexOfContentId);
        _item.is_visible = _cursor.getInt(_cursorIndexOfIsVisible);
        if (_cursor.isNull(_cursorIndexOfFileName)) {
          _item.file_name = null;
        } else {
          _item.file_name = _cursor.getString(_cursorIndexOfFileName);
        }
        if (_cursor.isNull(_cursorIndexOfRealFileName)) {
          _item.real_file_name = null;
        } else {
          _item.real_file_name = _cursor.getString(_cursorIndexOfRealFileName);
        }
        if (_cursor.isNull(_cursorIndexOfFilePath)) {
          _item.file_path = null;
        } else {
          _item.file_path = _cursor.getString(_cursorIndexOfFilePath);
        }
        _item.period_visible = _cursor.getInt(_cursorIndexOfPeriodVisible);
        if (_cursor.isNull(_cursorIndexOfVisibleStartDate)) {
          _item.visible_start_date = null;
        } else {
          _item.visible_start_date = _cursor.getString(_cursorIndexOfVisibleStartDate);
        }
        if (_cursor.isNull(_cursorIndexOfVisibleEndDate)) {
          _item.visible_end_date = null;
        } else {
          _item.visible_end_date = _cursor.getString(_cursorIndexOfVisibleEndDate);
        }
        _item.is_pickup = _cursor.getInt(_cursorIndexOfIsPickup);
        _item.priority = _cursor.getInt(_cursorIndexOfPriority);
        if (_cursor.isNull(_cursorIndexOfFileType)) {
          _item.file_type = null;
        } else {
          _item.file_type = _cursor.getString(_cursorIndexOfFileType);
        }
        _item.file_size = _cursor.getLong(_cursorIndexOfFileSize);
        if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
          _item.created_at = null;
        } else {
          _item.created_at = _cursor.getString(_cursorIndexOfCreatedAt);
        }
        if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
          _item.updated_at = null;
        } else {
          _item.updated_at = _cursor.getString(_cursorIndexOfUpdatedAt);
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

  // fileName becomes a substring pattern because the SQL wraps it in % on both sides: rep matches
  // both report.pdf and prep.doc. The characters % and _ inside fileName keep their LIKE meaning
  // as wildcards. SQLite's LIKE ignores case for ASCII letters by default. A null fileName turns
  // the whole pattern into NULL, so no row matches. Results are not ordered.
  @Override
  public List<DocumentContentsEntity> searchContents(final int content_id, final String fileName,
      final String currentTime) {
    // The pattern is built inside SQL with the || operator, so the user text is passed only as a
    // bound value and never spliced into the statement.
    final String _sql = "SELECT *FROM  document_contents WHERE content_id=? AND file_name LIKE '%' || ? || '%' AND is_visible = 1 AND (period_visible= 0 OR (period_visible = 1 AND visible_start_date <=? AND visible_end_date>=? ))";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, content_id);
    _argIndex = 2;
    // fileName takes placeholder 2, between content_id and the two currentTime copies, matching
    // its position in the WHERE clause.
    if (fileName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, fileName);
    }
    _argIndex = 3;
    if (currentTime == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, currentTime);
    }
    _argIndex = 4;
    if (currentTime == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, currentTime);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfDocumentId = CursorUtil.getColumnIndexOrThrow(_cursor, "document_id");
      final int _cursorIndexOfContentId = CursorUtil.getColumnIndexOrThrow(_cursor, "content_id");
      final int _cursorIndexOfIsVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "is_visible");
      final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "file_name");
      final int _cursorIndexOfRealFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "real_file_name");
      final int _cursorIndexOfFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "file_path");
      final int _cursorIndexOfPeriodVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "period_visible");
      final int _cursorIndexOfVisibleStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "visible_start_date");
      final int _cursorIndexOfVisibleEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "visible_end_date");
      final int _cursorIndexOfIsPickup = CursorUtil.getColumnIndexOrThrow(_cursor, "is_pickup");
      final int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "priority");
      final int _cursorIndexOfFileType = CursorUtil.getColumnIndexOrThrow(_cursor, "file_type");
      final int _cursorIndexOfFileSize = CursorUtil.getColumnIndexOrThrow(_cursor, "file_size");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
      final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at");
      final int _cursorIndexOfFile = CursorUtil.getColumnIndexOrThrow(_cursor, "imagefile");
      final int _cursorIndexOfWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "imagewidth");
      final int _cursorIndexOfHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "imageheight");
      final int _cursorIndexOfMime = CursorUtil.getColumnIndexOrThrow(_cursor, "imagemime");
      final int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_cursor, "imagesize");
      final List<DocumentContentsEntity> _result = new ArrayList<DocumentContentsEntity>(_cursor.getCount());
      // Only matching rows reach this loop; the name match and the visibility filter were both
      // applied by SQLite, not in Java.
      while(_cursor.moveToNext()) {
        final DocumentContentsEntity _item;
        final ImageObject _tmpImage;
        if (_cursor.isNull(_cursorIndexOfFile) && _cursor.isNull(_cursorIndexOfWidth) && _cursor.isNull(_cursorIndexOfHeight) && _cursor.isNull(_cursorIndexOfMime) && _cursor.isNull(_cursorIndexOfSize)) {
          _tmpImage = null;
        } else {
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
        }
        _item = new DocumentContentsEntity();
        _item.id = _cursor.getInt(_cursorIndexOfId);
        _item.document_id = _cursor.getInt(_cursorIndexOfDocumentId);
        _item.content_id = _cursor.getInt(_cursorIndexOfContentId);
        _item.is_visible = _cursor.getInt(_cursorIndexOfIsVisible);
        if (_cursor.isNull(_cursorIndexOfFileName)) {
          _item.file_name = null;
        } else {
          _item.file_name = _cursor.getString(_cursorIndexOfFileName);
        }
        if (_cursor.isNull(_cursorIndexOfRealFileName)) {
          _item.real_file_name = null;
        } else {
          _item.real_file_name = _cursor.getString(_cursorIndexOfRealFileName);
        }
        if (_cursor.isNull(_cursorIndexOfFilePath)) {
          _item.file_path = null;
        } else {
          _item.file_path = _cursor.getString(_cursorIndexOfFilePath);
        }
        _item.period_visible = _cursor.getInt(_cursorIndexOfPeriodVisible);
        if (_cursor.isNull(_cursorIndexOfVisibleStartDate)) {
          _item.visible_start_date = null;
        } else {
          _item.visible_start_date = _cursor.getString(_cursorIndexOfVisibleStartDate);
        }
        if (_cursor.isNull(_cursorIndexOfVisibleEndDate)) {
          _item.visible_end_date = null;
        } else {
          _item.visible_end_date = _cursor.getString(_cursorIndexOfVisibleEndDate);
        }
        _item.is_pickup = _cursor.getInt(_cursorIndexOfIsPickup);
        _item.priority = _cursor.getInt(_cursorIndexOfPriority);
        if (_cursor.isNull(_cursorIndexOfFileType)) {
          _item.file_type = null;
        } else {
          _item.file_type = _cursor.getString(_cursorIndexOfFileType);
        }
        _item.file_size = _cursor.getLong(_cursorIndexOfFileSize);
        if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
          _item.created_at = null;
        } else {
          _item.created_at = _cursor.getString(_cursorIndexOfCreatedAt);
        }
        if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
          _item.updated_at = null;
        } else {
          _item.updated_at = _cursor.getString(_cursorIndexOfUpdatedAt);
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

  // Builds its SQL at call time because the number of placeholders in the IN list depends on
  // document_ids.length. It applies getAllContents' filter and sort and also requires document_id
  // to be one of the given ids. Duplicate ids only repeat a placeholder; they do not duplicate
  // rows in the result. A null array throws NullPointerException at .length before any query runs.
  @Override
  public List<DocumentContentsEntity> getContentsDownloaded(final int content_id,
      final int[] document_ids, final String currentTime) {
    // The statement text is assembled piece by piece; only ? markers enter the SQL, never the ids
    // themselves, which are bound later.
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM document_contents WHERE content_id=");
    _stringBuilder.append("?");
    _stringBuilder.append(" AND is_visible = 1 AND (period_visible= 0 OR (period_visible = 1 AND visible_start_date <=");
    _stringBuilder.append("?");
    _stringBuilder.append(" AND visible_end_date>=");
    _stringBuilder.append("?");
    // The IN clause is opened here and closed after the placeholders, so the id list sits inside
    // the parentheses that follow document_id IN.
    _stringBuilder.append(" ))AND document_id IN (");
    final int _inputSize = document_ids.length;
    // Writes one ? per id, separated by commas: for three ids the clause reads IN (?,?,?).
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    // Same sort as getAllContents: file_name ascending, then updated_at descending for equal
    // names.
    _stringBuilder.append(" ORDER BY  file_name ASC");
    _stringBuilder.append(", updated_at DESC ");
    final String _sql = _stringBuilder.toString();
    // Three fixed placeholders plus one per id. Example: document_ids {7, 9} give an argument
    // count of 5, with 7 bound at position 4 and 9 at position 5. Since each id uses one host
    // parameter, a very large array can exceed SQLite's limit on host parameters and make the
    // query fail.
    final int _argCount = 3 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, content_id);
    _argIndex = 2;
    if (currentTime == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, currentTime);
    }
    _argIndex = 3;
    if (currentTime == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, currentTime);
    }
    // Ids start at position 4 because positions 1 to 3 hold content_id and the two currentTime
    // copies. The order of ids in the array does not affect result order, which the ORDER BY
    // decides.
    _argIndex = 4;
    for (int _item : document_ids) {
      _statement.bindLong(_argIndex, _item);
      // The index advances once per id, so after the loop it has passed the last placeholder
      // counted in _argCount.
      _argIndex ++;
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfDocumentId = CursorUtil.getColumnIndexOrThrow(_cursor, "document_id");
      final int _cursorIndexOfContentId = CursorUtil.getColumnIndexOrThrow(_cursor, "content_id");
      final int _cursorIndexOfIsVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "is_visible");
      final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "file_name");
      final int _cursorIndexOfRealFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "real_file_name");
      final int _cursorIndexOfFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "file_path");
      final int _cursorIndexOfPeriodVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "period_visible");
      final int _cursorIndexOfVisibleStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "visible_start_date");
      final int _cursorIndexOfVisibleEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "visible_end_date");
      final int _cursorIndexOfIsPickup = CursorUtil.getColumnIndexOrThrow(_cursor, "is_pickup");
      final int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "priority");
      final int _cursorIndexOfFileType = CursorUtil.getColumnIndexOrThrow(_cursor, "file_type");
      final int _cursorIndexOfFileSize = CursorUtil.getColumnIndexOrThrow(_cursor, "file_size");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
      final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at");
      final int _cursorIndexOfFile = CursorUtil.getColumnIndexOrThrow(_cursor, "imagefile");
      final int _cursorIndexOfWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "imagewidth");
      final int _cursorIndexOfHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "imageheight");
      final int _cursorIndexOfMime = CursorUtil.getColumnIndexOrThrow(_cursor, "imagemime");
      final int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_cursor, "imagesize");
      final List<DocumentContentsEntity> _result = new ArrayList<DocumentContentsEntity>(_cursor.getCount());
      // Rows for ids that are not in the table, or not visible now, simply do not appear, so the
      // list can be shorter than document_ids.
      while(_cursor.moveToNext()) {
        final DocumentContentsEntity _item;
        final ImageObject _tmpImage;
        if (_cursor.isNull(_cursorIndexOfFile) && _cursor.isNull(_cursorIndexOfWidth) && _cursor.isNull(_cursorIndexOfHeight) && _cursor.isNull(_cursorIndexOfMime) && _cursor.isNull(_cursorIndexOfSize)) {
          _tmpImage = null;
        } else {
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
        }
        _item = new DocumentContentsEntity();
        _item.id = _cursor.getInt(_cursorIndexOfId);
        _item.document_id = _cursor.getInt(_cursorIndexOfDocumentId);
        _item.content_id = _cursor.getInt(_cursorIndexOfContentId);
        _item.is_visible = _cursor.getInt(_cursorIndexOfIsVisible);
        if (_cursor.isNull(_cursorIndexOfFileName)) {
          _item.file_name = null;
        } else {
          _item.file_name = _cursor.getString(_cursorIndexOfFileName);
        }
        if (_cursor.isNull(_cursorIndexOfRealFileName)) {
          _item.real_file_name = null;
        } else {
          _item.real_file_name = _cursor.getString(_cursorIndexOfRealFileName);
        }
        if (_cursor.isNull(_cursorIndexOfFilePath)) {
          _item.file_path = null;
        } else {
          _item.file_path = _cursor.getString(_cursorIndexOfFilePath);
        }
        _item.period_visible = _cursor.getInt(_cursorIndexOfPeriodVisible);
        if (_cursor.isNull(_cursorIndexOfVisibleStartDate)) {
          _item.visible_start_date = null;
        } else {
          _item.visible_start_date = _cursor.getString(_cursorIndexOfVisibleStartDate);
        }
        if (_cursor.isNull(_cursorIndexOfVisibleEndDate)) {
          _item.visible_end_date = null;
        } else {
          _item.visible_end_date = _cursor.getString(_cursorIndexOfVisibleEndDate);
        }
        _item.is_pickup = _cursor.getInt(_cursorIndexOfIsPickup);
        _item.priority = _cursor.getInt(_cursorIndexOfPriority);
        if (_cursor.isNull(_cursorIndexOfFileType)) {
          _item.file_type = null;
        } else {
          _item.file_type = _cursor.getString(_cursorIndexOfFileType);
        }
        _item.file_size = _cursor.getLong(_cursorIndexOfFileSize);
        if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
          _item.created_at = null;
        } else {
          _item.created_at = _cursor.getString(_cursorIndexOfCreatedAt);
        }
        if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
          _item.updated_at = null;
        } else {
          _item.updated_at = _cursor.getString(_cursorIndexOfUpdatedAt);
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

  // Combines searchContents' substring match on file_name with the id restriction of
  // getContentsDownloaded. Unlike getContentsDownloaded, it has no ORDER BY, so rows come back in
  // whatever order SQLite picks. Four fixed placeholders precede the ids: content_id, fileName and
  // currentTime twice.
  @Override
  public List<DocumentContentsEntity> searchContentsDownloaded(final int content_id,
      final int[] document_ids, final String fileName, final String currentTime) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM document_contents WHERE content_id=");
    _stringBuilder.append("?");
    // The LIKE pattern is built in SQL around a bound value exactly as in searchContents, so the
    // same wildcard, case and null behaviour applies.
    _stringBuilder.append(" AND file_name LIKE '%' || ");
    _stringBuilder.append("?");
    _stringBuilder.append(" || '%' AND is_visible = 1 AND (period_visible= 0 OR (period_visible = 1 AND visible_start_date <=");
    _stringBuilder.append("?");
    _stringBuilder.append(" AND visible_end_date>=");
    _stringBuilder.append("?");
    _stringBuilder.append(" ))AND document_id IN (");
    final int _inputSize = document_ids.length;
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    // The statement ends right after the IN list; no sort clause follows.
    _stringBuilder.append(") ");
    final String _sql = _stringBuilder.toString();
    // Example: two ids give 4 + 2 = 6 arguments, with the ids at positions 5 and 6.
    final int _argCount = 4 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, content_id);
    _argIndex = 2;
    if (fileName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, fileName);
    }
    _argIndex = 3;
    if (currentTime == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, currentTime);
    }
    _argIndex = 4;
    if (currentTime == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, currentTime);
    }
    // Ids begin at position 5 here, one later than in getContentsDownloaded, because fileName
    // takes position 2 and pushes the currentTime copies to 3 and 4.
    _argIndex = 5;
    for (int _item : document_ids) {
      _statement.bindLong(_argIndex, _item);
      _argIndex ++;
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfDocumentId = CursorUtil.getColumnIndexOrThrow(_cursor, "document_id");
      final int _cursorIndexOfContentId = CursorUtil.getColumnIndexOrThrow(_cursor, "content_id");
      final int _cursorIndexOfIsVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "is_visible");
      final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "file_name");
      final int _cursorIndexOfRealFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "real_file_name");
      final int _cursorIndexOfFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "file_path");
      final int _cursorIndexOfPeriodVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "period_visible");
      final int _cursorIndexOfVisibleStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "visible_start_date");
      final int _cursorIndexOfVisibleEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "visible_end_date");
      final int _cursorIndexOfIsPickup = CursorUtil.getColumnIndexOrThrow(_cursor, "is_pickup");
      final int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "priority");
      final int _cursorIndexOfFileType = CursorUtil.getColumnIndexOrThrow(_cursor, "file_type");
      final int _cursorIndexOfFileSize = CursorUtil.getColumnIndexOrThrow(_cursor, "file_size");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
      final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at");
      final int _cursorIndexOfFile = CursorUtil.getColumnIndexOrThrow(_cursor, "imagefile");
      final int _cursorIndexOfWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "imagewidth");
      final int _cursorIndexOfHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "imageheight");
      final int _cursorIndexOfMime = CursorUtil.getColumnIndexOrThrow(_cursor, "imagemime");
      final int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_cursor, "imagesize");
      // Presized from the row count like the other list readers, and empty rather than null when
      // nothing matches.
      final List<DocumentContentsEntity> _result = new ArrayList<DocumentContentsEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final DocumentContentsEntity _item;
        final ImageObject _tmpImage;
        if (_cursor.isNull(_cursorIndexOfFile) && _cursor.isNull(_cursorIndexOfWidth) && _cursor.isNull(_cursorIndexOfHeight) && _cursor.isNull(_cursorIndexOfMime) && _cursor.isNull(_cursorIndexOfSize)) {
          _tmpImage = null;
        } else {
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
        }
        _item = new DocumentContentsEntity();
        _item.id = _cursor.getInt(_cursorIndexOfId);
        _item.document_id = _cursor.getInt(_cursorIndexOfDocumentId);
        _item.content_id = _cursor.getInt(_cursorIndexOfContentId);
        _item.is_visible = _cursor.getInt(_cursorIndexOfIsVisible);
        if (_cursor.isNull(_cursorIndexOfFileName)) {
          _item.file_name = null;
        } else {
          _item.file_name = _cursor.getString(_cursorIndexOfFileName);
        }
        if (_cursor.isNull(_cursorIndexOfRealFileName)) {
          _item.real_file_name = null;
        } else {
          _item.real_file_name = _cursor.getString(_cursorIndexOfRealFileName);
        }
        if (_cursor.isNull(_cursorIndexOfFilePath)) {
          _item.file_path = null;
        } else {
          _item.file_path = _cursor.getString(_cursorIndexOfFilePath);
        }
        _item.period_visible = _cursor.getInt(_cursorIndexOfPeriodVisible);
        if (_cursor.isNull(_cursorIndexOfVisibleStartDate)) {
          _item.visible_start_date = null;
        } else {
          _item.visible_start_date = _cursor.getString(_cursorIndexOfVisibleStartDate);
        }
        if (_cursor.isNull(_cursorIndexOfVisibleEndDate)) {
          _item.visible_end_date = null;
        } else {
          _item.visible_end_date = _cursor.getString(_cursorIndexOfVisibleEndDate);
        }
        _item.is_pickup = _cursor.getInt(_cursorIndexOfIsPickup);
        _item.priority = _cursor.getInt(_cursorIndexOfPriority);
        if (_cursor.isNull(_cursorIndexOfFileType)) {
          _item.file_type = null;
        } else {
          _item.file_type = _cursor.getString(_cursorIndexOfFileType);
        }
        _item.file_size = _cursor.getLong(_cursorIndexOfFileSize);
        if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
          _item.created_at = null;
        } else {
          _item.created_at = _cursor.getString(_cursorIndexOfCreatedAt);
        }
        if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
          _item.updated_at = null;
        } else {
          _item.updated_at = _cursor.getString(_cursorIndexOfUpdatedAt);
        }
        _item.image = _tmpImage;
        _result.add(_item);
      }
      return _result;
    } finally {
      // The same cleanup order as every read: the cursor is closed first, then the pooled query is
      // released, both even when mapping fails.
      _cursor.close();
      _statement.release();
    }
  }

  // The empty list means this DAO needs no type converters: every column maps directly to an int,
  // long or String field of the entity or its ImageObject.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
