/*
 * Maps TicketEntryEntity onto `ticket_entry` rows through Room. The nested LocalPayment object is
 * flattened into one column, local_payment_text. Writes and deletes run inside a transaction that
 * is marked successful only after the adapter returns. deleteAll borrows a shared statement and
 * returns it after the transaction ends. getByContentId binds the key into a pooled query,
 * rebuilds at most one entity from the cursor, and releases both cursor and query in finally.
 */
package jp.co.calsazo.eventos.db.event.dao;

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

import jp.co.calsazo.eventos.db.event.entity.TicketEntryEntity;

@SuppressWarnings("unchecked")
public final class TicketEntryDao_Impl implements TicketEntryDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<TicketEntryEntity> __insertionAdapterOfTicketEntryEntity;

  private final EntityDeletionOrUpdateAdapter<TicketEntryEntity> __deletionAdapterOfTicketEntryEntity;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public TicketEntryDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfTicketEntryEntity = new EntityInsertionAdapter<TicketEntryEntity>(__db) {
      @Override
      public String createQuery() {
        // Replacing on conflict means a second insert with the same content_id overwrites the
        // stored discount label and payment text.
        return "INSERT OR REPLACE INTO `ticket_entry` (`content_id`,`discount_code_label`,`local_payment_text`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TicketEntryEntity value) {
        stmt.bindLong(1, value.content_id);
        if (value.discount_code_label == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.discount_code_label);
        }
        // A null LocalPayment and a LocalPayment whose text is null are both stored as NULL in
        // column 3, so the two cases cannot be told apart once saved.
        final TicketEntryEntity.LocalPayment _tmpLocal_payment = value.local_payment;
        if (_tmpLocal_payment != null) {
          if (_tmpLocal_payment.text == null) {
            stmt.bindNull(3);
          } else {
            stmt.bindString(3, _tmpLocal_payment.text);
          }
        } else {
          stmt.bindNull(3);
        }
      }
    };
    this.__deletionAdapterOfTicketEntryEntity = new EntityDeletionOrUpdateAdapter<TicketEntryEntity>(__db) {
      @Override
      public String createQuery() {
        // Only content_id is bound into the delete, so the other field values of the entity are
        // ignored.
        return "DELETE FROM `ticket_entry` WHERE `content_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TicketEntryEntity value) {
        stmt.bindLong(1, value.content_id);
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM ticket_entry";
        return _query;
      }
    };
  }

  @Override
  public void insert(final TicketEntryEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfTicketEntryEntity.insert(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final TicketEntryEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfTicketEntryEntity.handle(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The shared statement is released in finally after endTransaction, so it is handed back even
    // if the DELETE throws.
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

  @Override
  public TicketEntryEntity getByContentId(final int content_id) {
    final String _sql = "SELECT * FROM ticket_entry WHERE content_id=? limit 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // content_id fills the one placeholder at index 1, since SQLite parameter indexes start at 1.
    _statement.bindLong(_argIndex, content_id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfContentId = CursorUtil.getColumnIndexOrThrow(_cursor, "content_id");
      final int _cursorIndexOfDiscountCodeLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "discount_code_label");
      final int _cursorIndexOfText = CursorUtil.getColumnIndexOrThrow(_cursor, "local_payment_text");
      final TicketEntryEntity _result;
      // No matching row means moveToFirst fails and the method returns null.
      if(_cursor.moveToFirst()) {
        final TicketEntryEntity.LocalPayment _tmpLocal_payment;
        // LocalPayment is created only when local_payment_text is non-NULL. An entity saved with a
        // LocalPayment whose text is null therefore reads back with local_payment null, not as an
        // empty object.
        if (!(_cursor.isNull(_cursorIndexOfText))) {
          _tmpLocal_payment = new TicketEntryEntity.LocalPayment();
          if (_cursor.isNull(_cursorIndexOfText)) {
            _tmpLocal_payment.text = null;
          } else {
            _tmpLocal_payment.text = _cursor.getString(_cursorIndexOfText);
          }
        }  else  {
          _tmpLocal_payment = null;
        }
        // The entity is built after its nested object, and discount_code_label keeps NULL as null
        // instead of becoming an empty string.
        _result = new TicketEntryEntity();
        _result.content_id = _cursor.getInt(_cursorIndexOfContentId);
        if (_cursor.isNull(_cursorIndexOfDiscountCodeLabel)) {
          _result.discount_code_label = null;
        } else {
          _result.discount_code_label = _cursor.getString(_cursorIndexOfDiscountCodeLabel);
        }
        _result.local_payment = _tmpLocal_payment;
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
   * The list is empty, so no type converters are registered here, even though other DAOs in this
   * package call converter classes directly.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
