/*
 * Turns ProfileShareEntity objects, with their nested Setting and its eleven SettingDetail parts,
 * into one flat row of 65 positional columns, and turns such rows back into objects. The
 * constructor builds three write statements once: an insert-or-replace binder, a delete binder
 * that matches on two key columns, and a shared statement that empties the table. Each write
 * method runs inside its own transaction. The four queries all rebuild entities from a cursor with
 * the same column-to-field steps. A nested object comes back null only when every column it owns
 * is NULL, which is the pattern the insert binder writes for an absent object. The selector list
 * passes through one converter instance held in a field, on the write path and on every read path.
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

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import jp.co.calsazo.eventos.common.typeconverters.ProfileSelectorItemsConverter;
import jp.co.calsazo.eventos.db.base.entity.ProfileShareEntity;

/**
 * Reads and writes the profile_share table, keyed by (share_profile_id, profile_id). selector_items is
 * stored as JSON text through ProfileSelectorItemsConverter.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ProfileShareDao_PortalDatabase_Impl implements ProfileShareDao {
  // Every method asserts against this database and opens its transactions or cursors on it. All
  // reads and writes of this class therefore share its connection handling and its transaction
  // state, including any outer transaction a caller has already begun.
  private final RoomDatabase __db;

  // Holds the INSERT OR REPLACE statement and the binder that flattens one entity into 65
  // positional parameters. insert hands it every entity of one call inside a single transaction.
  private final EntityInsertionAdapter<ProfileShareEntity> __insertionAdapterOfProfileShareEntity;

  // Removes one row matched by share_profile_id and profile_id. Its binder reads only those two
  // fields, so every other field of the entity passed to delete is ignored when choosing the row.
  private final EntityDeletionOrUpdateAdapter<ProfileShareEntity> __deletionAdapterOfProfileShareEntity;

  // One converter instance serves both directions. It turns selector_items into a string before
  // slot 13 is bound on insert, and each query passes the stored string back through it to rebuild
  // the list, so writing and reading use the same object.
  private final ProfileSelectorItemsConverter __profileSelectorItemsConverter = new ProfileSelectorItemsConverter();

  // A reusable compiled DELETE with no WHERE clause. deleteAll acquires it and must release it
  // afterwards so that a later call can reuse the same compiled statement.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  // Only creates the three statement holders. None of them runs SQL here; each compiles its
  // createQuery text when a method first acquires its statement, so building this object costs no
  // database work.
  public ProfileShareDao_PortalDatabase_Impl(RoomDatabase __db) {
    this.__db = __db;
    // The insert binder. Its bind calls must follow the column list in createQuery slot by slot.
    // Moving or dropping one bind shifts every later value into the wrong column without any error
    // being raised.
    this.__insertionAdapterOfProfileShareEntity = new EntityInsertionAdapter<ProfileShareEntity>(__db) {
      @Override
      public String createQuery() {
        // Slots 1–13 hold the entity's own fields and 14–21 the Setting's scalar fields. Slots
        // 22–65 hold eleven groups of four for the SettingDetail parts: last_name, first_name,
        // last_name_kana, first_name_kana, address1–3, prefecture, postal_code, avatar, nickname.
        // OR REPLACE deletes a row that clashes on a unique constraint and writes this one, so
        // reinserting an entity with an existing key overwrites it instead of failing. A new
        // column needs a name here, one more ?, a bind below and a cursor read in each query.
        return "INSERT OR REPLACE INTO `profile_share` (`share_profile_id`,`profile_id`,`is_share`,`content_id`,`is_enabled`,`label`,`entry_form_key`,`answer_method`,`priority`,`is_required`,`is_uneditable`,`is_hidden`,`selector_items`,`setting_use_kana`,`setting_place_holder`,`setting_result_label`,`setting_mail_deliver_label`,`setting_use_mail_deliver`,`setting_width`,`setting_height`,`setting_specify_size`,`setting_last_name_is_required`,`setting_last_name_place_holder`,`setting_last_name_label`,`setting_last_name_is_used`,`setting_first_name_is_required`,`setting_first_name_place_holder`,`setting_first_name_label`,`setting_first_name_is_used`,`setting_last_name_kana_is_required`,`setting_last_name_kana_place_holder`,`setting_last_name_kana_label`,`setting_last_name_kana_is_used`,`setting_first_name_kana_is_required`,`setting_first_name_kana_place_holder`,`setting_first_name_kana_label`,`setting_first_name_kana_is_used`,`setting_address1_is_required`,`setting_address1_place_holder`,`setting_address1_label`,`setting_address1_is_used`,`setting_address2_is_required`,`setting_address2_place_holder`,`setting_address2_label`,`setting_address2_is_used`,`setting_address3_is_required`,`setting_address3_place_holder`,`setting_address3_label`,`setting_address3_is_used`,`setting_prefecture_is_required`,`setting_prefecture_place_holder`,`setting_prefecture_label`,`setting_prefecture_is_used`,`setting_postal_code_is_required`,`setting_postal_code_place_holder`,`setting_postal_code_label`,`setting_postal_code_is_used`,`setting_avatar_is_required`,`setting_avatar_place_holder`,`setting_avatar_label`,`setting_avatar_is_used`,`setting_nickname_is_required`,`setting_nickname_place_holder`,`setting_nickname_label`,`setting_nickname_is_used`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ProfileShareEntity value) {
        // Slots 1 and 2 carry the pair that the delete statement also matches on. Both are bound
        // as integers with no null branch.
        stmt.bindLong(1, value.share_profile_id);
        stmt.bindLong(2, value.profile_id);
        final int _tmp;
        // Flags are stored as integers, with true written as 1 and false as 0. The queries restore
        // them with getInt != 0, so true becomes 1 and reads back as true. getAllForDisplay
        // depends on this encoding when it filters on is_enabled = 1 and is_hidden = 0.
        _tmp = value.is_share ? 1 : 0;
        stmt.bindLong(3, _tmp);
        stmt.bindLong(4, value.content_id);
        final int _tmp_1;
        _tmp_1 = value.is_enabled ? 1 : 0;
        stmt.bindLong(5, _tmp_1);
        // A missing string gets an explicit NULL bind instead of being skipped. SQLite keeps
        // bindings between executions, so skipping the slot would leave the previous entity's
        // label in it during a multi-entity insert.
        if (value.label == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.label);
        }
        if (value.entry_form_key == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.entry_form_key);
        }
        if (value.answer_method == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.answer_method);
        }
        // priority is bound as an integer with no null branch. getAllForDisplay and getAll sort on
        // this column in ascending order.
        stmt.bindLong(9, value.priority);
        final int _tmp_2;
        _tmp_2 = value.is_required ? 1 : 0;
        stmt.bindLong(10, _tmp_2);
        final int _tmp_3;
        _tmp_3 = value.is_uneditable ? 1 : 0;
        stmt.bindLong(11, _tmp_3);
        final int _tmp_4;
        _tmp_4 = value.is_hidden ? 1 : 0;
        stmt.bindLong(12, _tmp_4);
        // The list is serialised by the shared converter before binding. Whatever string the
        // converter returns goes into slot 13, and a null return writes NULL. The queries later
        // pass that NULL back to toSelectorItemList as null.
        final String _tmp_5 = __profileSelectorItemsConverter.fromSelectorItemList(value.selector_items);
        if (_tmp_5 == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, _tmp_5);
        }
        // Decides whether slots 14–65 hold Setting data. With a Setting present they receive its
        // values; without one, the final else branch fills the same 52 slots with NULL, which is
        // the exact pattern the queries test for to set setting to null.
        final ProfileShareEntity.Setting _tmpSetting = value.setting;
        if (_tmpSetting != null) {
          final int _tmp_6;
          _tmp_6 = _tmpSetting.use_kana ? 1 : 0;
          // When a Setting exists, slot 14 always receives 1 or 0 and is never NULL. Because of
          // that, a Setting whose eleven parts are all absent still reads back as a non-null
          // Setting instead of collapsing to null.
          stmt.bindLong(14, _tmp_6);
          if (_tmpSetting.place_holder == null) {
            stmt.bindNull(15);
          } else {
            stmt.bindString(15, _tmpSetting.place_holder);
          }
          if (_tmpSetting.result_label == null) {
            // Like every nullable string in the Setting, result_label gets its own NULL bind when
            // absent, so slots 15–17 can each be NULL independently while the flag slots around
            // them still carry 1 or 0.
            stmt.bindNull(16);
          } else {
            stmt.bindString(16, _tmpSetting.result_label);
          }
          if (_tmpSetting.mail_deliver_label == null) {
            stmt.bindNull(17);
          } else {
            stmt.bindString(17, _tmpSetting.mail_deliver_label);
          }
          final int _tmp_7;
          _tmp_7 = _tmpSetting.use_mail_deliver ? 1 : 0;
          stmt.bindLong(18, _tmp_7);
          // width and height go into slots 19 and 20 as integers with no null branch. Together
          // with the flags in 14, 18 and 21, they keep a written Setting from being mistaken for
          // an absent one when it is read back.
          stmt.bindLong(19, _tmpSetting.width);
          stmt.bindLong(20, _tmpSetting.height);
          final int _tmp_8;
          _tmp_8 = _tmpSetting.specify_size ? 1 : 0;
          stmt.bindLong(21, _tmp_8);
          // First of eleven four-slot groups, each holding is_required, place_holder, label and
          // is_used. last_name takes slots 22–25, and each later group starts four slots further
          // on: first_name at 26 and so on up to nickname at 62.
          final ProfileShareEntity.SettingDetail _tmpLast_name = _tmpSetting.last_name;
          if (_tmpLast_name != null) {
            final int _tmp_9;
            _tmp_9 = _tmpLast_name.is_required ? 1 : 0;
            // The two flag slots of a present part always get 1 or 0. This keeps a present
            // last_name with null place_holder and label distinct from an absent one: for example
            // 22–25 = 1, NULL, NULL, 0 still reads back as a SettingDetail.
            stmt.bindLong(22, _tmp_9);
            if (_tmpLast_name.place_holder == null) {
              stmt.bindNull(23);
            } else {
              stmt.bindString(23, _tmpLast_name.place_holder);
            }
            if (_tmpLast_name.label == null) {
              stmt.bindNull(24);
            } else {
              stmt.bindString(24, _tmpLast_name.label);
            }
            final int _tmp_10;
            _tmp_10 = _tmpLast_name.is_used ? 1 : 0;
            stmt.bindLong(25, _tmp_10);
          } else {
            // An absent last_name writes NULL into all four of its slots, including the two flag
            // slots that a present one always fills. On read, last_name is set to null only when
            // all four columns are NULL.
            stmt.bindNull(22);
            stmt.bindNull(23);
            stmt.bindNull(24);
            stmt.bindNull(25);
          }
          // first_name is the second group, in slots 26–29, which is 22 plus 4. It uses the same
          // present/absent rule as last_name.
          final ProfileShareEntity.SettingDetail _tmpFirst_name = _tmpSetting.first_name;
          if (_tmpFirst_name != null) {
            final int _tmp_11;
            _tmp_11 = _tmpFirst_name.is_required ? 1 : 0;
            stmt.bindLong(26, _tmp_11);
            if (_tmpFirst_name.place_holder == null) {
              stmt.bindNull(27);
            } else {
              stmt.bindString(27, _tmpFirst_name.place_holder);
            }
            if (_tmpFirst_name.label == null) {
              stmt.bindNull(28);
            } else {
              stmt.bindString(28, _tmpFirst_name.label);
            }
            final int _tmp_12;
            _tmp_12 = _tmpFirst_name.is_used ? 1 : 0;
            stmt.bindLong(29, _tmp_12);
          } else {
            stmt.bindNull(26);
            stmt.bindNull(27);
            stmt.bindNull(28);
            stmt.bindNull(29);
          }
          // last_name_kana is the third group, in slots 30–33, which is 22 + 2 × 4.
          final ProfileShareEntity.SettingDetail _tmpLast_name_kana = _tmpSetting.last_name_kana;
          if (_tmpLast_name_kana != null) {
            final int _tmp_13;
            _tmp_13 = _tmpLast_name_kana.is_required ? 1 : 0;
            stmt.bindLong(30, _tmp_13);
            if (_tmpLast_name_kana.place_holder == null) {
              stmt.bindNull(31);
            } else {
              stmt.bindString(31, _tmpLast_name_kana.place_holder);
            }
            if (_tmpLast_name_kana.label == null) {
              stmt.bindNull(32);
            } else {
              stmt.bindString(32, _tmpLast_name_kana.label);
            }
            final int _tmp_14;
            _tmp_14 = _tmpLast_name_kana.is_used ? 1 : 0;
            stmt.bindLong(33, _tmp_14);
          } else {
            stmt.bindNull(30);
            stmt.bindNull(31);
            stmt.bindNull(32);
            stmt.bindNull(33);
          }
          // first_name_kana is the fourth group, in slots 34–37, which is 22 + 3 × 4.
          final ProfileShareEntity.SettingDetail _tmpFirst_name_kana = _tmpSetting.first_name_kana;
          if (_tmpFirst_name_kana != null) {
            final int _tmp_15;
            _tmp_15 = _tmpFirst_name_kana.is_required ? 1 : 0;
            stmt.bindLong(34, _tmp_15);
            if (_tmpFirst_name_kana.place_holder == null) {
              stmt.bindNull(35);
            } else {
              stmt.bindString(35, _tmpFirst_name_kana.place_holder);
            }
            if (_tmpFirst_name_kana.label == null) {
              stmt.bindNull(36);
            } else {
              stmt.bindString(36, _tmpFirst_name_kana.label);
            }
            final int _tmp_16;
            _tmp_16 = _tmpFirst_name_kana.is_used ? 1 : 0;
            stmt.bindLong(37, _tmp_16);
          } else {
            stmt.bindNull(34);
            stmt.bindNull(35);
            stmt.bindNull(36);
            stmt.bindNull(37);
          }
          // address1 is the fifth group, in slots 38–41, which is 22 + 4 × 4. Each address part
          // has its own present/absent branch, so address1 can be stored while address2 and
          // address3 are NULL.
          final ProfileShareEntity.SettingDetail _tmpAddress1 = _tmpSetting.address1;
          if (_tmpAddress1 != null) {
            final int _tmp_17;
            _tmp_17 = _tmpAddress1.is_required ? 1 : 0;
            stmt.bindLong(38, _tmp_17);
            if (_tmpAddress1.place_holder == null) {
              stmt.bindNull(39);
            } else {
              stmt.bindString(39, _tmpAddress1.place_holder);
            }
            if (_tmpAddress1.label == null) {
              stmt.bindNull(40);
            } else {
              stmt.bindString(40, _tmpAddress1.label);
            }
            final int _tmp_18;
            _tmp_18 = _tmpAddress1.is_used ? 1 : 0;
            stmt.bindLong(41, _tmp_18);
          } else {
            stmt.bindNull(38);
            stmt.bindNull(39);
            stmt.bindNull(40);
            stmt.bindNull(41);
          }
          // address2 is the sixth group, in slots 42–45.
          final ProfileShareEntity.SettingDetail _tmpAddress2 = _tmpSetting.address2;
          if (_tmpAddress2 != null) {
            final int _tmp_19;
            _tmp_19 = _tmpAddress2.is_required ? 1 : 0;
            stmt.bindLong(42, _tmp_19);
            if (_tmpAddress2.place_holder == null) {
              stmt.bindNull(43);
            } else {
              stmt.bindString(43, _tmpAddress2.place_holder);
            }
            if (_tmpAddress2.label == null) {
              stmt.bindNull(44);
            } else {
              stmt.bindString(44, _tmpAddress2.label);
            }
            final int _tmp_20;
            _tmp_20 = _tmpAddress2.is_used ? 1 : 0;
            stmt.bindLong(45, _tmp_20);
          } else {
            stmt.bindNull(42);
            stmt.bindNull(43);
            stmt.bindNull(44);
            stmt.bindNull(45);
          }
          // address3 is the seventh group, in slots 46–49.
          final ProfileShareEntity.SettingDetail _tmpAddress3 = _tmpSetting.address3;
          if (_tmpAddress3 != null) {
            final int _tmp_21;
            _tmp_21 = _tmpAddress3.is_required ? 1 : 0;
            stmt.bindLong(46, _tmp_21);
            if (_tmpAddress3.place_holder == null) {
              stmt.bindNull(47);
            } else {
              stmt.bindString(47, _tmpAddress3.place_holder);
            }
            if (_tmpAddress3.label == null) {
              stmt.bindNull(48);
            } else {
              stmt.bindString(48, _tmpAddress3.label);
            }
            final int _tmp_22;
            _tmp_22 = _tmpAddress3.is_used ? 1 : 0;
            stmt.bindLong(49, _tmp_22);
          } else {
            stmt.bindNull(46);
            stmt.bindNull(47);
            stmt.bindNull(48);
            stmt.bindNull(49);
          }
          // prefecture is the eighth group, in slots 50–53.
          final ProfileShareEntity.SettingDetail _tmpPrefecture = _tmpSetting.prefecture;
          if (_tmpPrefecture != null) {
            final int _tmp_23;
            _tmp_23 = _tmpPrefecture.is_required ? 1 : 0;
            stmt.bindLong(50, _tmp_23);
            if (_tmpPrefecture.place_holder == null) {
              stmt.bindNull(51);
            } else {
              stmt.bindString(51, _tmpPrefecture.place_holder);
            }
            if (_tmpPrefecture.label == null) {
              stmt.bindNull(52);
            } else {
              stmt.bindString(52, _tmpPrefecture.label);
            }
            final int _tmp_24;
            _tmp_24 = _tmpPrefecture.is_used ? 1 : 0;
            stmt.bindLong(53, _tmp_24);
          } else {
            stmt.bindNull(50);
            stmt.bindNull(51);
            stmt.bindNull(52);
            stmt.bindNull(53);
          }
          // postal_code is the ninth group, in slots 54–57.
          final ProfileShareEntity.SettingDetail _tmpPostal_code = _tmpSetting.postal_code;
          if (_tmpPostal_code != null) {
            final int _tmp_25;
            _tmp_25 = _tmpPostal_code.is_required ? 1 : 0;
            stmt.bindLong(54, _tmp_25);
            if (_tmpPostal_code.place_holder == null) {
              stmt.bindNull(55);
            } else {
              stmt.bindString(55, _tmpPostal_code.place_holder);
            }
            if (_tmpPostal_code.label == null) {
              stmt.bindNull(56);
            } else {
              stmt.bindString(56, _tmpPostal_code.label);
            }
            final int _tmp_26;
            _tmp_26 = _tmpPostal_code.is_used ? 1 : 0;
            stmt.bindLong(57, _tmp_26);
          } else {
            stmt.bindNull(54);
            stmt.bindNull(55);
            stmt.bindNull(56);
            stmt.bindNull(57);
          }
          // avatar is the tenth group, in slots 58–61. getAvatarProfileShareEntity selects on the
          // top-level answer_method column in slot 8, not on these slots.
          final ProfileShareEntity.SettingDetail _tmpAvatar = _tmpSetting.avatar;
          if (_tmpAvatar != null) {
            final int _tmp_27;
            _tmp_27 = _tmpAvatar.is_required ? 1 : 0;
            stmt.bindLong(58, _tmp_27);
            if (_tmpAvatar.place_holder == null) {
              stmt.bindNull(59);
            } else {
              stmt.bindString(59, _tmpAvatar.place_holder);
            }
            if (_tmpAvatar.label == null) {
              stmt.bindNull(60);
            } else {
              stmt.bindString(60, _tmpAvatar.label);
            }
            final int _tmp_28;
            _tmp_28 = _tmpAvatar.is_used ? 1 : 0;
            stmt.bindLong(61, _tmp_28);
          } else {
            stmt.bindNull(58);
            stmt.bindNull(59);
            stmt.bindNull(60);
            stmt.bindNull(61);
          }
          // nickname is the eleventh and last group. Its slots end at 62 + 3 = 65, matching the 65
          // placeholders in the INSERT text.
          final ProfileShareEntity.SettingDetail _tmpNickname = _tmpSetting.nickname;
          if (_tmpNickname != null) {
            final int _tmp_29;
            _tmp_29 = _tmpNickname.is_required ? 1 : 0;
            stmt.bindLong(62, _tmp_29);
            if (_tmpNickname.place_holder == null) {
              stmt.bindNull(63);
            } else {
              stmt.bindString(63, _tmpNickname.place_holder);
            }
            if (_tmpNickname.label == null) {
              stmt.bindNull(64);
            } else {
              stmt.bindString(64, _tmpNickname.label);
            }
            final int _tmp_30;
            _tmp_30 = _tmpNickname.is_used ? 1 : 0;
            stmt.bindLong(65, _tmp_30);
          } else {
            stmt.bindNull(62);
            stmt.bindNull(63);
            stmt.bindNull(64);
            stmt.bindNull(65);
          }
        } else {
          // With no Setting, all 52 slots from 14 to 65 get NULL. The present-Setting branch
          // always writes non-NULL values into slots 14 and 18–21, so this all-NULL pattern comes
          // only from this branch. A query reading such a row therefore sets setting to null and
          // never builds an empty Setting.
          stmt.bindNull(14);
          stmt.bindNull(15);
          stmt.bindNull(16);
          stmt.bindNull(17);
          stmt.bindNull(18);
          stmt.bindNull(19);
          stmt.bindNull(20);
          stmt.bindNull(21);
          stmt.bindNull(22);
          stmt.bindNull(23);
          stmt.bindNull(24);
          stmt.bindNull(25);
          stmt.bindNull(26);
          stmt.bindNull(27);
          stmt.bindNull(28);
          stmt.bindNull(29);
          stmt.bindNull(30);
          stmt.bindNull(31);
          stmt.bindNull(32);
          stmt.bindNull(33);
          stmt.bindNull(34);
          stmt.bindNull(35);
          stmt.bindNull(36);
          stmt.bindNull(37);
          stmt.bindNull(38);
          stmt.bindNull(39);
          stmt.bindNull(40);
          stmt.bindNull(41);
          stmt.bindNull(42);
          stmt.bindNull(43);
          stmt.bindNull(44);
          stmt.bindNull(45);
          stmt.bindNull(46);
          stmt.bindNull(47);
          stmt.bindNull(48);
          stmt.bindNull(49);
          stmt.bindNull(50);
          stmt.bindNull(51);
          stmt.bindNull(52);
          stmt.bindNull(53);
          stmt.bindNull(54);
          stmt.bindNull(55);
          stmt.bindNull(56);
          stmt.bindNull(57);
          stmt.bindNull(58);
          stmt.bindNull(59);
          stmt.bindNull(60);
          stmt.bindNull(61);
          stmt.bindNull(62);
          stmt.bindNull(63);
          stmt.bindNull(64);
          stmt.bindNull(65);
        }
      }
    };
    // The delete binder. The WHERE clause in createQuery names the two key columns, and bind fills
    // them in the same order.
    this.__deletionAdapterOfProfileShareEntity = new EntityDeletionOrUpdateAdapter<ProfileShareEntity>(__db) {
      @Override
      public String createQuery() {
        // Both columns must match together. An entity whose pair matches no row deletes nothing
        // and raises no error.
        return "DELETE FROM `profile_share` WHERE `share_profile_id` = ? AND `profile_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ProfileShareEntity value) {
        // Only slots 1 and 2 are bound. setting, selector_items and the other fields play no part
        // in which row is removed.
        stmt.bindLong(1, value.share_profile_id);
        stmt.bindLong(2, value.profile_id);
      }
    };
    // Backs deleteAll. The statement has no parameters, so nothing is bound between acquire and
    // execute.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // There is no WHERE clause, so every row is removed, including rows that getAllForDisplay
        // would have filtered out.
        final String _query = "DELETE FROM profile_share";
        return _query;
      }
    };
  }

  // Empties the table inside one transaction. On an already empty table it finishes normally with
  // zero rows affected.
  @Override
  public void deleteAll() {
    // Room's guard against running this blocking call on a thread that inherited a suspending
    // transaction's context without being inside that transaction. It throws before any statement
    // is acquired.
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction begins and released in finally after the
    // transaction ends. It is handed back whether the delete commits or throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      // The count of removed rows returned here is discarded, so callers cannot learn from this
      // method how many rows were deleted.
      _stmt.executeUpdateDelete();
      // Success is marked only after the statement has run. If executeUpdateDelete throws, this
      // line is skipped and endTransaction rolls the delete back.
      __db.setTransactionSuccessful();
    } finally {
      // Ends the transaction in every case, rolling back when success was not marked. If the
      // caller already holds an outer transaction, this one nests inside it and the outer
      // transaction decides the final commit.
      __db.endTransaction();
      // Released after endTransaction so the shared statement is free for the next deleteAll even
      // when the delete failed.
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  // Writes any number of entities in one transaction, so either all of them are stored or, if any
  // bind or insert throws, none are. An empty array commits a transaction that writes nothing.
  // When two entities in one call share a key, OR REPLACE keeps the one that comes later in the
  // array.
  @Override
  public void insert(final ProfileShareEntity... entities) {
    // The same suspending-transaction guard used in deleteAll, run before the transaction opens.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The adapter acquires its statement once, binds and executes it for each entity in array
      // order, and then releases it. Every row of the call is therefore written by the one
      // compiled INSERT.
      __insertionAdapterOfProfileShareEntity.insert(entities);
      // Reached only if every entity was inserted. An exception from any row skips this line, and
      // endTransaction discards the rows already written in this call.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Removes the single row whose key pair equals the entity's, inside its own transaction. An
  // entity with no stored row leaves the table unchanged.
  @Override
  public void delete(final ProfileShareEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle binds the two key slots and runs the DELETE. The number of rows it returns is
      // ignored here.
      __deletionAdapterOfProfileShareEntity.handle(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Returns the first row whose answer_method equals 'AVATAR', or null when none exists. The query
  // has no ORDER BY, so if several rows match, SQLite decides which one comes back, and priority
  // plays no part in the choice.
  @Override
  public ProfileShareEntity getAvatarProfileShareEntity() {
    // LIMIT 1 caps the cursor at one row, which is why the code below reads with moveToFirst
    // instead of looping.
    final String _sql = "SELECT * FROM profile_share WHERE answer_method = 'AVATAR' LIMIT 1";
    // Borrowed from Room's shared query pool with zero bind arguments. It is released in the
    // finally block so the pooled object is returned even when reading throws.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // false tells Room not to copy the cursor into memory first, and null passes no cancellation
    // signal. The live cursor is read in place and closed in finally.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once per query instead of being assumed from SELECT
      // *. getColumnIndexOrThrow throws when a column is missing, so a table lacking any of the 65
      // columns fails here before any row is read.
      final int _cursorIndexOfShareProfileId = CursorUtil.getColumnIndexOrThrow(_cursor, "share_profile_id");
      final int _cursorIndexOfProfileId = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_id");
      final int _cursorIndexOfIsShare = CursorUtil.getColumnIndexOrThrow(_cursor, "is_share");
      final int _cursorIndexOfContentId = CursorUtil.getColumnIndexOrThrow(_cursor, "content_id");
      final int _cursorIndexOfIsEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "is_enabled");
      final int _cursorIndexOfLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "label");
      final int _cursorIndexOfEntryFormKey = CursorUtil.getColumnIndexOrThrow(_cursor, "entry_form_key");
      final int _cursorIndexOfAnswerMethod = CursorUtil.getColumnIndexOrThrow(_cursor, "answer_method");
      final int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "priority");
      final int _cursorIndexOfIsRequired = CursorUtil.getColumnIndexOrThrow(_cursor, "is_required");
      final int _cursorIndexOfIsUneditable = CursorUtil.getColumnIndexOrThrow(_cursor, "is_uneditable");
      final int _cursorIndexOfIsHidden = CursorUtil.getColumnIndexOrThrow(_cursor, "is_hidden");
      final int _cursorIndexOfSelectorItems = CursorUtil.getColumnIndexOrThrow(_cursor, "selector_items");
      // The setting_ prefix marks columns owned by the nested Setting. These first eight are its
      // own fields, matching slots 14–21 of the insert.
      final int _cursorIndexOfUseKana = CursorUtil.getColumnIndexOrThrow(_cursor, "setting_use_kana");
      final int _cursorIndexOfPlaceHolder = CursorUtil.getColumnIndexOrThrow(_cursor, "setting_place_holder");
      final int _cursorIndexOfResultLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "setting_result_label");
      final int _cursorIndexOfMailDeliverLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "setting_mail_deliver_label");
      final int _cursorIndexOfUseMailDeliver = CursorUtil.getColumnIndexOrThrow(_cursor, "setting_use_mail_deliver");
      final int _cursorIndexOfWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "setting_width");
      final int _cursorIndexOfHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "setting_height");
      final int _cursorIndexOfSpecifySize = CursorUtil.getColumnIndexOrThrow(_cursor, "setting_specify_size");
      // Numbered suffixes map to SettingDetail groups: _1 is last_name, _2 first_name, and so on
      // up to _11 nickname. The is_used indices run one lower, so _IsUsed is last_name and
      // _IsUsed_10 is nickname. The unsuffixed IsRequired, PlaceHolder and Label belong to the
      // entity or the Setting, not to a part.
      final int _cursorIndexOfIsRequired_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "setting_last_name_is_required");
      final int _cursorIndexOfPlaceHolder_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "setting_last_name_place_holder");
      final int _cursorIndexOfLabel_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "setting_last_name_label");
      final int _cursorIndexOfIsUsed = CursorUtil.getColumnIndexOrThrow(_cursor, "setting_last_name_is_used");
      final int _cursorIndexOfIsRequired_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "setting_first_name_is_required");
      final int _cursorIndexOfPlaceHolder_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "setting_first_name_place_holder");
      final int _cursorIndexOfLabel_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "setting_first_name_label");
      final int _cursorIndexOfIsUsed_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "setting_first_name_is_used");
      final int _cursorIndexOfIsRequired_3 = CursorUtil.getColumnIndexOrThrow(_cursor, "setting_last_name_kana_is_required");
      final int _cursorIndexOfPlaceHolder_3 = CursorUtil.getColumnIndexOrThrow(_cursor, "setting_last_name_kana_place_holder");
      final int _cursorIndexOfLabel_3 = CursorUtil.getColumnIndexOrThrow(_cursor, "setting_last_name_kana_label");
      final int _cursorIndexOfIsUsed_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "setting_last_name_kana_is_used");
      final int _cursorIndexOfIsRequired_4 = CursorUtil.getColumnIndexOrThrow(_cursor, "setting_first_name_kana_is_required");
      final int _cursorIndexOfPlaceHolder_4 = CursorUtil.getColumnIndexOrThrow(_cursor, "setting_first_name_kana_place_holder");
      final int _cursorIndexOfLabel_4 = CursorUtil.getColumnIndexOrThrow(_cursor, "setting_first_name_kana_label");
      final int _cursorIndexOfIsUsed_3 = CursorUtil.getColumnIndexOrThrow(_cursor, "setting_first_name_kana_is_used");
      final int _cursorIndexOfIsRequired_5 = CursorUtil.getColumnIndexOrThrow(_cursor, "setting_address1_is_required");
      final int _cursorIndexOfPlaceHolder_5 = CursorUtil.getColumnIndexOrThrow(_cursor, "setting_address1_place_holder");
      final int _cursorIndexOfLabel_5 = CursorUtil.getColumnIndexOrThrow(_cursor, "setting_address1_label");
      final int _cursorIndexOfIsUsed_4 = CursorUtil.getColumnIndexOrThrow(_cursor, "setting_address1_is_used");
      final int _cursorIndexOfIsRequired_6 = CursorUtil.getColumnIndexOrThrow(_cursor, "setting_address2_is_required");
      final int _cursorIndexOfPlaceHolder_6 = CursorUtil.getColumnIndexOrThrow(_cursor, "setting_address2_place_holder");
      final int _cursorIndexOfLabel_6 = CursorUtil.getColumnIndexOrThrow(_cursor, "setting_address2_label");
      final int _cursorIndexOfIsUsed_5 = CursorUtil.getColumnIndexOrThrow(_cursor, "setting_address2_is_used");
      final int _cursorIndexOfIsRequired_7 = CursorUtil.getColumnIndexOrThrow(_cursor, "setting_address3_is_required");
      final int _cursorIndexOfPlaceHolder_7 = CursorUtil.getColumnIndexOrThrow(_cursor, "setting_address3_place_holder");
      final int _cursorIndexOfLabel_7 = CursorUtil.getColumnIndexOrThrow(_cursor, "setting_address3_label");
      final int _cursorIndexOfIsUsed_6 = CursorUtil.getColumnIndexOrThrow(_cursor, "setting_address3_is_used");
      final int _cursorIndexOfIsRequired_8 = CursorUtil.getColumnIndexOrThrow(_cursor, "setting_prefecture_is_required");
      final int _cursorIndexOfPlaceHolder_8 = CursorUtil.getColumnIndexOrThrow(_cursor, "setting_prefecture_place_holder");
      final int _cursorIndexOfLabel_8 = CursorUtil.getColumnIndexOrThrow(_cursor, "setting_prefecture_label");
      final int _cursorIndexOfIsUsed_7 = CursorUtil.getColumnIndexOrThrow(_cursor, "setting_prefecture_is_used");
      final int _cursorIndexOfIsRequired_9 = CursorUtil.getColumnIndexOrThrow(_cursor, "setting_postal_code_is_required");
      final int _cursorIndexOfPlaceHolder_9 = CursorUtil.getColumnIndexOrThrow(_cursor, "setting_postal_code_place_holder");
      final int _cursorIndexOfLabel_9 = CursorUtil.getColumnIndexOrThrow(_cursor, "setting_postal_code_label");
      final int _cursorIndexOfIsUsed_8 = CursorUtil.getColumnIndexOrThrow(_cursor, "setting_postal_code_is_used");
      final int _cursorIndexOfIsRequired_10 = CursorUtil.getColumnIndexOrThrow(_cursor, "setting_avatar_is_required");
      final int _cursorIndexOfPlaceHolder_10 = CursorUtil.getColumnIndexOrThrow(_cursor, "setting_avatar_place_holder");
      final int _cursorIndexOfLabel_10 = CursorUtil.getColumnIndexOrThrow(_cursor, "setting_avatar_label");
      final int _cursorIndexOfIsUsed_9 = CursorUtil.getColumnIndexOrThrow(_cursor, "setting_avatar_is_used");
      final int _cursorIndexOfIsRequired_11 = CursorUtil.getColumnIndexOrThrow(_cursor, "setting_nickname_is_required");
      final int _cursorIndexOfPlaceHolder_11 = CursorUtil.getColumnIndexOrThrow(_cursor, "setting_nickname_place_holder");
      final int _cursorIndexOfLabel_11 = CursorUtil.getColumnIndexOrThrow(_cursor, "setting_nickname_label");
      final int _cursorIndexOfIsUsed_10 = CursorUtil.getColumnIndexOrThrow(_cursor, "setting_nickname_is_used");
      // Stays null unless moveToFirst finds a row, so an empty result returns null instead of
      // throwing.
      final ProfileShareEntity _result;
      if(_cursor.moveToFirst()) {
        final ProfileShareEntity.Setting _tmpSetting;
        // A Setting is rebuilt only if at least one of its 52 columns is non-NULL. The && chain
        // stops at the first non-NULL column checked. For any row written with a Setting, that
        // column is setting_use_kana, which is checked first, so one isNull call decides. A row
        // written without a Setting passes all 52 checks and leaves setting null.
        if (! (_cursor.isNull(_cursorIndexOfUseKana) && _cursor.isNull(_cursorIndexOfPlaceHolder) && _cursor.isNull(_cursorIndexOfResultLabel) && _cursor.isNull(_cursorIndexOfMailDeliverLabel) && _cursor.isNull(_cursorIndexOfUseMailDeliver) && _cursor.isNull(_cursorIndexOfWidth) && _cursor.isNull(_cursorIndexOfHeight) && _cursor.isNull(_cursorIndexOfSpecifySize) && _cursor.isNull(_cursorIndexOfIsRequired_1) && _cursor.isNull(_cursorIndexOfPlaceHolder_1) && _cursor.isNull(_cursorIndexOfLabel_1) && _cursor.isNull(_cursorIndexOfIsUsed) && _cursor.isNull(_cursorIndexOfIsRequired_2) && _cursor.isNull(_cursorIndexOfPlaceHolder_2) && _cursor.isNull(_cursorIndexOfLabel_2) && _cursor.isNull(_cursorIndexOfIsUsed_1) && _cursor.isNull(_cursorIndexOfIsRequired_3) && _cursor.isNull(_cursorIndexOfPlaceHolder_3) && _cursor.isNull(_cursorIndexOfLabel_3) && _cursor.isNull(_cursorIndexOfIsUsed_2) && _cursor.isNull(_cursorIndexOfIsRequired_4) && _cursor.isNull(_cursorIndexOfPlaceHolder_4) && _cursor.isNull(_cursorIndexOfLabel_4) && _cursor.isNull(_cursorIndexOfIsUsed_3) && _cursor.isNull(_cursorIndexOfIsRequired_5) && _cursor.isNull(_cursorIndexOfPlaceHolder_5) && _cursor.isNull(_cursorIndexOfLabel_5) && _cursor.isNull(_cursorIndexOfIsUsed_4) && _cursor.isNull(_cursorIndexOfIsRequired_6) && _cursor.isNull(_cursorIndexOfPlaceHolder_6) && _cursor.isNull(_cursorIndexOfLabel_6) && _cursor.isNull(_cursorIndexOfIsUsed_5) && _cursor.isNull(_cursorIndexOfIsRequired_7) && _cursor.isNull(_cursorIndexOfPlaceHolder_7) && _cursor.isNull(_cursorIndexOfLabel_7) && _cursor.isNull(_cursorIndexOfIsUsed_6) && _cursor.isNull(_cursorIndexOfIsRequired_8) && _cursor.isNull(_cursorIndexOfPlaceHolder_8) && _cursor.isNull(_cursorIndexOfLabel_8) && _cursor.isNull(_cursorIndexOfIsUsed_7) && _cursor.isNull(_cursorIndexOfIsRequired_9) && _cursor.isNull(_cursorIndexOfPlaceHolder_9) && _cursor.isNull(_cursorIndexOfLabel_9) && _cursor.isNull(_cursorIndexOfIsUsed_8) && _cursor.isNull(_cursorIndexOfIsRequired_10) && _cursor.isNull(_cursorIndexOfPlaceHolder_10) && _cursor.isNull(_cursorIndexOfLabel_10) && _cursor.isNull(_cursorIndexOfIsUsed_9) && _cursor.isNull(_cursorIndexOfIsRequired_11) && _cursor.isNull(_cursorIndexOfPlaceHolder_11) && _cursor.isNull(_cursorIndexOfLabel_11) && _cursor.isNull(_cursorIndexOfIsUsed_10))) {
          final ProfileShareEntity.SettingDetail _tmpLast_name;
          // last_name becomes null only when all four of its columns are NULL; if even one is set,
          // a SettingDetail is built. For example, columns holding 0, NULL, 'Surname', 1 give
          // is_required false, place_holder null, label 'Surname' and is_used true.
          if (! (_cursor.isNull(_cursorIndexOfIsRequired_1) && _cursor.isNull(_cursorIndexOfPlaceHolder_1) && _cursor.isNull(_cursorIndexOfLabel_1) && _cursor.isNull(_cursorIndexOfIsUsed))) {
            _tmpLast_name = new ProfileShareEntity.SettingDetail();
            final int _tmp;
            // Flags come back through getInt, and any non-zero value counts as true. A stored 1
            // and a stored 2 both read as true, and only 0 reads as false.
            _tmp = _cursor.getInt(_cursorIndexOfIsRequired_1);
            _tmpLast_name.is_required = _tmp != 0;
            // A NULL column becomes null. Any stored text, including an empty string, is copied
            // unchanged.
            if (_cursor.isNull(_cursorIndexOfPlaceHolder_1)) {
              _tmpLast_name.place_holder = null;
            } else {
              _tmpLast_name.place_holder = _cursor.getString(_cursorIndexOfPlaceHolder_1);
            }
            if (_cursor.isNull(_cursorIndexOfLabel_1)) {
              _tmpLast_name.label = null;
            } else {
              _tmpLast_name.label = _cursor.getString(_cursorIndexOfLabel_1);
            }
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsUsed);
            _tmpLast_name.is_used = _tmp_1 != 0;
          } else {
            _tmpLast_name = null;
          }
          final ProfileShareEntity.SettingDetail _tmpFirst_name;
          // first_name uses the _2 index set, with is_used read through _IsUsed_1. It is built
          // under the same rule that all four columns must be NULL for the part to be null.
          if (! (_cursor.isNull(_cursorIndexOfIsRequired_2) && _cursor.isNull(_cursorIndexOfPlaceHolder_2) && _cursor.isNull(_cursorIndexOfLabel_2) && _cursor.isNull(_cursorIndexOfIsUsed_1))) {
            _tmpFirst_name = new ProfileShareEntity.SettingDetail();
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsRequired_2);
            _tmpFirst_name.is_required = _tmp_2 != 0;
            if (_cursor.isNull(_cursorIndexOfPlaceHolder_2)) {
              _tmpFirst_name.place_holder = null;
            } else {
              _tmpFirst_name.place_holder = _cursor.getString(_cursorIndexOfPlaceHolder_2);
            }
            if (_cursor.isNull(_cursorIndexOfLabel_2)) {
              _tmpFirst_name.label = null;
            } else {
              _tmpFirst_name.label = _cursor.getString(_cursorIndexOfLabel_2);
            }
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfIsUsed_1);
            _tmpFirst_name.is_used = _tmp_3 != 0;
          } else {
            _tmpFirst_name = null;
          }
          final ProfileShareEntity.SettingDetail _tmpLast_name_kana;
          // last_name_kana uses the _3 indices, with is_used read through _IsUsed_2.
          if (! (_cursor.isNull(_cursorIndexOfIsRequired_3) && _cursor.isNull(_cursorIndexOfPlaceHolder_3) && _cursor.isNull(_cursorIndexOfLabel_3) && _cursor.isNull(_cursorIndexOfIsUsed_2))) {
            _tmpLast_name_kana = new ProfileShareEntity.SettingDetail();
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfIsRequired_3);
            _tmpLast_name_kana.is_required = _tmp_4 != 0;
            if (_cursor.isNull(_cursorIndexOfPlaceHolder_3)) {
              _tmpLast_name_kana.place_holder = null;
            } else {
              _tmpLast_name_kana.place_holder = _cursor.getString(_cursorIndexOfPlaceHolder_3);
            }
            if (_cursor.isNull(_cursorIndexOfLabel_3)) {
              _tmpLast_name_kana.label = null;
            } else {
              _tmpLast_name_kana.label = _cursor.getString(_cursorIndexOfLabel_3);
            }
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfIsUsed_2);
            _tmpLast_name_kana.is_used = _tmp_5 != 0;
          } else {
            _tmpLast_name_kana = null;
          }
          final ProfileShareEntity.SettingDetail _tmpFirst_name_kana;
          // first_name_kana uses the _4 indices, with is_used read through _IsUsed_3.
          if (! (_cursor.isNull(_cursorIndexOfIsRequired_4) && _cursor.isNull(_cursorIndexOfPlaceHolder_4) && _cursor.isNull(_cursorIndexOfLabel_4) && _cursor.isNull(_cursorIndexOfIsUsed_3))) {
            _tmpFirst_name_kana = new ProfileShareEntity.SettingDetail();
            final int _tmp_6;
            _tmp_6 = _cursor.getInt(_cursorIndexOfIsRequired_4);
            _tmpFirst_name_kana.is_required = _tmp_6 != 0;
            if (_cursor.isNull(_cursorIndexOfPlaceHolder_4)) {
              _tmpFirst_name_kana.place_holder = null;
            } else {
              _tmpFirst_name_kana.place_holder = _cursor.getString(_cursorIndexOfPlaceHolder_4);
            }
            if (_cursor.isNull(_cursorIndexOfLabel_4)) {
              _tmpFirst_name_kana.label = null;
            } else {
              _tmpFirst_name_kana.label = _cursor.getString(_cursorIndexOfLabel_4);
            }
            final int _tmp_7;
            _tmp_7 = _cursor.getInt(_cursorIndexOfIsUsed_3);
            _tmpFirst_name_kana.is_used = _tmp_7 != 0;
          } else {
            _tmpFirst_name_kana = null;
          }
          final ProfileShareEntity.SettingDetail _tmpAddress1;
          // address1 uses the _5 indices, with is_used read through _IsUsed_4. Its presence is
          // decided independently of address2 and address3.
          if (! (_cursor.isNull(_cursorIndexOfIsRequired_5) && _cursor.isNull(_cursorIndexOfPlaceHolder_5) && _cursor.isNull(_cursorIndexOfLabel_5) && _cursor.isNull(_cursorIndexOfIsUsed_4))) {
            _tmpAddress1 = new ProfileShareEntity.SettingDetail();
            final int _tmp_8;
            _tmp_8 = _cursor.getInt(_cursorIndexOfIsRequired_5);
            _tmpAddress1.is_required = _tmp_8 != 0;
            if (_cursor.isNull(_cursorIndexOfPlaceHolder_5)) {
              _tmpAddress1.place_holder = null;
            } else {
              _tmpAddress1.place_holder = _cursor.getString(_cursorIndexOfPlaceHolder_5);
            }
            if (_cursor.isNull(_cursorIndexOfLabel_5)) {
              _tmpAddress1.label = null;
            } else {
              _tmpAddress1.label = _cursor.getString(_cursorIndexOfLabel_5);
            }
            final int _tmp_9;
            _tmp_9 = _cursor.getInt(_cursorIndexOfIsUsed_4);
            _tmpAddress1.is_used = _tmp_9 != 0;
          } else {
            _tmpAddress1 = null;
          }
          final ProfileShareEntity.SettingDetail _tmpAddress2;
          // address2 uses the _6 indices, with is_used read through _IsUsed_5.
          if (! (_cursor.isNull(_cursorIndexOfIsRequired_6) && _cursor.isNull(_cursorIndexOfPlaceHolder_6) && _cursor.isNull(_cursorIndexOfLabel_6) && _cursor.isNull(_cursorIndexOfIsUsed_5))) {
            _tmpAddress2 = new ProfileShareEntity.SettingDetail();
            final int _tmp_10;
            _tmp_10 = _cursor.getInt(_cursorIndexOfIsRequired_6);
            _tmpAddress2.is_required = _tmp_10 != 0;
            if (_cursor.isNull(_cursorIndexOfPlaceHolder_6)) {
              _tmpAddress2.place_holder = null;
            } else {
              _tmpAddress2.place_holder = _cursor.getString(_cursorIndexOfPlaceHolder_6);
            }
            if (_cursor.isNull(_cursorIndexOfLabel_6)) {
              _tmpAddress2.label = null;
            } else {
              _tmpAddress2.label = _cursor.getString(_cursorIndexOfLabel_6);
            }
            final int _tmp_11;
            _tmp_11 = _cursor.getInt(_cursorIndexOfIsUsed_5);
            _tmpAddress2.is_used = _tmp_11 != 0;
          } else {
            _tmpAddress2 = null;
          }
          final ProfileShareEntity.SettingDetail _tmpAddress3;
          // address3 uses the _7 indices, with is_used read through _IsUsed_6.
          if (! (_cursor.isNull(_cursorIndexOfIsRequired_7) && _cursor.isNull(_cursorIndexOfPlaceHolder_7) && _cursor.isNull(_cursorIndexOfLabel_7) && _cursor.isNull(_cursorIndexOfIsUsed_6))) {
            _tmpAddress3 = new ProfileShareEntity.SettingDetail();
            final int _tmp_12;
            _tmp_12 = _cursor.getInt(_cursorIndexOfIsRequired_7);
            _tmpAddress3.is_required = _tmp_12 != 0;
            if (_cursor.isNull(_cursorIndexOfPlaceHolder_7)) {
              _tmpAddress3.place_holder = null;
            } else {
              _tmpAddress3.place_holder = _cursor.getString(_cursorIndexOfPlaceHolder_7);
            }
            if (_cursor.isNull(_cursorIndexOfLabel_7)) {
              _tmpAddress3.label = null;
            } else {
              _tmpAddress3.label = _cursor.getString(_cursorIndexOfLabel_7);
            }
            final int _tmp_13;
            _tmp_13 = _cursor.getInt(_cursorIndexOfIsUsed_6);
            _tmpAddress3.is_used = _tmp_13 != 0;
          } else {
            _tmpAddress3 = null;
          }
          final ProfileShareEntity.SettingDetail _tmpPrefecture;
          // prefecture uses the _8 indices, with is_used read through _IsUsed_7.
          if (! (_cursor.isNull(_cursorIndexOfIsRequired_8) && _cursor.isNull(_cursorIndexOfPlaceHolder_8) && _cursor.isNull(_cursorIndexOfLabel_8) && _cursor.isNull(_cursorIndexOfIsUsed_7))) {
            _tmpPrefecture = new ProfileShareEntity.SettingDetail();
            final int _tmp_14;
            _tmp_14 = _cursor.getInt(_cursorIndexOfIsRequired_8);
            _tmpPrefecture.is_required = _tmp_14 != 0;
            if (_cursor.isNull(_cursorIndexOfPlaceHolder_8)) {
              _tmpPrefecture.place_holder = null;
            } else {
              _tmpPrefecture.place_holder = _cursor.getString(_cursorIndexOfPlaceHolder_8);
            }
            if (_cursor.isNull(_cursorIndexOfLabel_8)) {
              _tmpPrefecture.label = null;
            } else {
              _tmpPrefecture.label = _cursor.getString(_cursorIndexOfLabel_8);
            }
            final int _tmp_15;
            _tmp_15 = _cursor.getInt(_cursorIndexOfIsUsed_7);
            _tmpPrefecture.is_used = _tmp_15 != 0;
          } else {
            _tmpPrefecture = null;
          }
          final ProfileShareEntity.SettingDetail _tmpPostal_code;
          // postal_code uses the _9 indices, with is_used read through _IsUsed_8.
          if (! (_cursor.isNull(_cursorIndexOfIsRequired_9) && _cursor.isNull(_cursorIndexOfPlaceHolder_9) && _cursor.isNull(_cursorIndexOfLabel_9) && _cursor.isNull(_cursorIndexOfIsUsed_8))) {
            _tmpPostal_code = new ProfileShareEntity.SettingDetail();
            final int _tmp_16;
            _tmp_16 = _cursor.getInt(_cursorIndexOfIsRequired_9);
            _tmpPostal_code.is_required = _tmp_16 != 0;
            if (_cursor.isNull(_cursorIndexOfPlaceHolder_9)) {
              _tmpPostal_code.place_holder = null;
            } else {
              _tmpPostal_code.place_holder = _cursor.getString(_cursorIndexOfPlaceHolder_9);
            }
            if (_cursor.isNull(_cursorIndexOfLabel_9)) {
              _tmpPostal_code.label = null;
            } else {
              _tmpPostal_code.label = _cursor.getString(_cursorIndexOfLabel_9);
            }
            final int _tmp_17;
            _tmp_17 = _cursor.getInt(_cursorIndexOfIsUsed_8);
            _tmpPostal_code.is_used = _tmp_17 != 0;
          } else {
            _tmpPostal_code = null;
          }
          final ProfileShareEntity.SettingDetail _tmpAvatar;
          // avatar uses the _10 indices, with is_used read through _IsUsed_9. It can be null even
          // on the row this query selects, because the WHERE clause tests only answer_method.
          if (! (_cursor.isNull(_cursorIndexOfIsRequired_10) && _cursor.isNull(_cursorIndexOfPlaceHolder_10) && _cursor.isNull(_cursorIndexOfLabel_10) && _cursor.isNull(_cursorIndexOfIsUsed_9))) {
            _tmpAvatar = new ProfileShareEntity.SettingDetail();
            final int _tmp_18;
            _tmp_18 = _cursor.getInt(_cursorIndexOfIsRequired_10);
            _tmpAvatar.is_required = _tmp_18 != 0;
            if (_cursor.isNull(_cursorIndexOfPlaceHolder_10)) {
              _tmpAvatar.place_holder = null;
            } else {
              _tmpAvatar.place_holder = _cursor.getString(_cursorIndexOfPlaceHolder_10);
            }
            if (_cursor.isNull(_cursorIndexOfLabel_10)) {
              _tmpAvatar.label = null;
            } else {
              _tmpAvatar.label = _cursor.getString(_cursorIndexOfLabel_10);
            }
            final int _tmp_19;
            _tmp_19 = _cursor.getInt(_cursorIndexOfIsUsed_9);
            _tmpAvatar.is_used = _tmp_19 != 0;
          } else {
            _tmpAvatar = null;
          }
          final ProfileShareEntity.SettingDetail _tmpNickname;
          // nickname uses the _11 indices, with is_used read through _IsUsed_10, the last pair in
          // the naming offset.
          if (! (_cursor.isNull(_cursorIndexOfIsRequired_11) && _cursor.isNull(_cursorIndexOfPlaceHolder_11) && _cursor.isNull(_cursorIndexOfLabel_11) && _cursor.isNull(_cursorIndexOfIsUsed_10))) {
            _tmpNickname = new ProfileShareEntity.SettingDetail();
            final int _tmp_20;
            _tmp_20 = _cursor.getInt(_cursorIndexOfIsRequired_11);
            _tmpNickname.is_required = _tmp_20 != 0;
            if (_cursor.isNull(_cursorIndexOfPlaceHolder_11)) {
              _tmpNickname.place_holder = null;
            } else {
              _tmpNickname.place_holder = _cursor.getString(_cursorIndexOfPlaceHolder_11);
            }
            if (_cursor.isNull(_cursorIndexOfLabel_11)) {
              _tmpNickname.label = null;
            } else {
              _tmpNickname.label = _cursor.getString(_cursorIndexOfLabel_11);
            }
            final int _tmp_21;
            _tmp_21 = _cursor.getInt(_cursorIndexOfIsUsed_10);
            _tmpNickname.is_used = _tmp_21 != 0;
          } else {
            _tmpNickname = null;
          }
          // The Setting is created only after all eleven parts are resolved. It is then filled
          // from its eight own columns and given the parts, so each reference it holds is already
          // complete when assigned.
          _tmpSetting = new ProfileShareEntity.Setting();
          final int _tmp_22;
          _tmp_22 = _cursor.getInt(_cursorIndexOfUseKana);
          _tmpSetting.use_kana = _tmp_22 != 0;
          if (_cursor.isNull(_cursorIndexOfPlaceHolder)) {
            _tmpSetting.place_holder = null;
          } else {
            _tmpSetting.place_holder = _cursor.getString(_cursorIndexOfPlaceHolder);
          }
          if (_cursor.isNull(_cursorIndexOfResultLabel)) {
            _tmpSetting.result_label = null;
          } else {
            _tmpSetting.result_label = _cursor.getString(_cursorIndexOfResultLabel);
          }
          if (_cursor.isNull(_cursorIndexOfMailDeliverLabel)) {
            _tmpSetting.mail_deliver_label = null;
          } else {
            _tmpSetting.mail_deliver_label = _cursor.getString(_cursorIndexOfMailDeliverLabel);
          }
          final int _tmp_23;
          _tmp_23 = _cursor.getInt(_cursorIndexOfUseMailDeliver);
          _tmpSetting.use_mail_deliver = _tmp_23 != 0;
          // width and height are copied straight from getInt with no null test, unlike the string
          // fields above.
          _tmpSetting.width = _cursor.getInt(_cursorIndexOfWidth);
          _tmpSetting.height = _cursor.getInt(_cursorIndexOfHeight);
          final int _tmp_24;
          _tmp_24 = _cursor.getInt(_cursorIndexOfSpecifySize);
          _tmpSetting.specify_size = _tmp_24 != 0;
          // Each part may be null independently. A row can carry, for instance, avatar and
          // nickname while the other nine parts come back null.
          _tmpSetting.last_name = _tmpLast_name;
          _tmpSetting.first_name = _tmpFirst_name;
          _tmpSetting.last_name_kana = _tmpLast_name_kana;
          _tmpSetting.first_name_kana = _tmpFirst_name_kana;
          _tmpSetting.address1 = _tmpAddress1;
          _tmpSetting.address2 = _tmpAddress2;
          _tmpSetting.address3 = _tmpAddress3;
          _tmpSetting.prefecture = _tmpPrefecture;
          _tmpSetting.postal_code = _tmpPostal_code;
          _tmpSetting.avatar = _tmpAvatar;
          _tmpSetting.nickname = _tmpNickname;
        } else {
          // Reached only when all 52 setting columns are NULL, which matches the insert branch
          // that writes no Setting.
          _tmpSetting = null;
        }
        // Top-level fields are read after setting has been resolved. The order does not change any
        // value, since every read uses its own column index on the same current row.
        _result = new ProfileShareEntity();
        // Both key columns are read with getInt, mirroring the bindLong calls in slots 1 and 2.
        _result.share_profile_id = _cursor.getInt(_cursorIndexOfShareProfileId);
        _result.profile_id = _cursor.getInt(_cursorIndexOfProfileId);
        final int _tmp_25;
        _tmp_25 = _cursor.getInt(_cursorIndexOfIsShare);
        _result.is_share = _tmp_25 != 0;
        _result.content_id = _cursor.getInt(_cursorIndexOfContentId);
        final int _tmp_26;
        _tmp_26 = _cursor.getInt(_cursorIndexOfIsEnabled);
        _result.is_enabled = _tmp_26 != 0;
        if (_cursor.isNull(_cursorIndexOfLabel)) {
          _result.label = null;
        } else {
          _result.label = _cursor.getString(_cursorIndexOfLabel);
        }
        if (_cursor.isNull(_cursorIndexOfEntryFormKey)) {
          _result.entry_form_key = null;
        } else {
          _result.entry_form_key = _cursor.getString(_cursorIndexOfEntryFormKey);
        }
        if (_cursor.isNull(_cursorIndexOfAnswerMethod)) {
          _result.answer_method = null;
        } else {
          _result.answer_method = _cursor.getString(_cursorIndexOfAnswerMethod);
        }
        // priority is read as an integer. The list queries sort on this column, so it is the value
        // that decides an entity's place in their results.
        _result.priority = _cursor.getInt(_cursorIndexOfPriority);
        final int _tmp_27;
        _tmp_27 = _cursor.getInt(_cursorIndexOfIsRequired);
        _result.is_required = _tmp_27 != 0;
        final int _tmp_28;
        _tmp_28 = _cursor.getInt(_cursorIndexOfIsUneditable);
        _result.is_uneditable = _tmp_28 != 0;
        final int _tmp_29;
        _tmp_29 = _cursor.getInt(_cursorIndexOfIsHidden);
        _result.is_hidden = _tmp_29 != 0;
        final String _tmp_30;
        if (_cursor.isNull(_cursorIndexOfSelectorItems)) {
          _tmp_30 = null;
        } else {
          _tmp_30 = _cursor.getString(_cursorIndexOfSelectorItems);
        }
        // The raw string, or null for a NULL column, goes back through the same converter instance
        // that produced it on insert. What a null input turns into is up to toSelectorItemList.
        _result.selector_items = __profileSelectorItemsConverter.toSelectorItemList(_tmp_30);
        _result.setting = _tmpSetting;
      } else {
        // When no row matches, the method returns null instead of an empty entity.
        _result = null;
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the pooled query both run even if reading throws, so
      // neither is left open.
      _cursor.close();
      _statement.release();
    }
  }

  // Looks up one row by entry_form_key and returns null when none matches. With no ORDER BY, a key
  // shared by several rows returns one of them with no guaranteed choice. Apart from the WHERE
  // clause and its one bound argument, the row-to-entity steps repeat those of
  // getAvatarProfileShareEntity.
  @Override
  public ProfileShareEntity getProfileShareEntityByEntryFormKey(final String entry_form_key) {
    // The ? is filled from the argument, so the key is passed as a value and never spliced into
    // the SQL text.
    final String _sql = "SELECT * FROM profile_share WHERE entry_form_key=? LIMIT 1";
    // Acquired with room for one argument, which is bound at index 1 just below, before the query
    // runs.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null key binds SQL NULL, and entry_form_key=NULL is never true in SQL. Passing null
    // therefore returns null even when rows with a NULL entry_form_key exist.
    if (entry_form_key == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, entry_form_key);
    }
    __db.assertNotSuspendingTransaction();
    // The query runs only after the argument is bound, so the cursor reflects the key passed in.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfShareProfileId = CursorUtil.getColumnIndexOrThrow(_cursor, "share_profile_id");
      final int _cursorIndexOfProfileId = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_id");
      final int _cursorIndexOfIsShare = CursorUtil.getColumnIndexOrThrow(_cursor, "is_share");
      final int _cursorIndexOfContentId = CursorUtil.getColumnIndexOrThrow(_cursor, "content_id");
      final int _cursorIndexOfIsEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "is_enabled");
      final int _cursorIndexOfLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "label");
      final int _cursorIndexOfEntryFormKey = CursorUtil.getColumnIndexOrThrow(_cursor, "entry_form_key");
      final int _cursorIndexOfAnswerMethod = CursorUtil.getColumnIndexOrThrow(_cursor, "answer_method");
      final int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "priority");
      final int _cursorIndexOfIsRequired = CursorUtil.getColumnIndexOrThrow(_cursor, "is_required");
      final int _cursorIndexOfIsUneditable = CursorUtil.getColumnIndexOrThrow(_cursor, "is_uneditable");
      final int _cursorIndexOfIsHidden = CursorUtil.getColumnIndexOrThrow(_cursor, "is_hidden");
      final int _cursorIndexOfSelectorItems = CursorUtil.getColumnIndexOrThrow(_cursor, "selector_items");
      final int _cursorIndexOfUseKana = CursorUtil.getColumnIndexOrThrow(_cursor, "setting_use_kana");
      final int _cursorIndexOfPlaceHolder = CursorUtil.getColumnIndexOrThrow(_cursor, "setting_place_holder");
      final int _cursorIndexOfResultLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "setting_result_label");
      final int _cursorIndexOfMailDeliverLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "setting_mail_deliver_label");
      final int _cursorIndexOfUseMailDeliver = CursorUtil.getColumnIndexOrThrow(_cursor, "setting_use_mail_deliver");
      final int _cursorIndexOfWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "setting_width");
      final int _cursorIndexOfHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "setting_height");
      final int _cursorIndexOfSpecifySize = CursorUtil.getColumnIndexOrThrow(_cursor, "setting_specify_size");
      final int _cursorIndexOfIsRequired_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "setting_last_name_is_required");
      final int _cursorIndexOfPlaceHolder_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "setting_last_name_place_holder");
      final int _cursorIndexOfLabel_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "setting_last_name_label");
      final int _cursorIndexOfIsUsed = CursorUtil.getColumnIndexOrThrow(_cursor, "setting_last_name_is_used");
      final int _cursorIndexOfIsRequired_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "setting_first_name_is_required");
      final int _cursorIndexOfPlaceHolder_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "setting_first_name_place_holder");
      final int _cursorIndexOfLabel_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "setting_first_name_label");
      final int _cursorIndexOfIsUsed_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "setting_first_name_is_used");
      final int _cursorIndexOfIsRequired_3 = CursorUtil.getColumnIndexOrThrow(_cursor, "setting_last_name_kana_is_required");
      final int _cursorIndexOfPlaceHolder_3 = CursorUtil.getColumnIndexOrThrow(_cursor, "setting_last_name_kana_place_holder");
      final int _cursorIndexOfLabel_3 = CursorUtil.getColumnIndexOrThrow(_cursor, "setting_last_name_kana_label");
      final int _cursorIndexOfIsUsed_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "setting_last_name_kana_is_used");
      final int _cursorIndexOfIsRequired_4 = CursorUtil.getColumnIndexOrThrow(_cursor, "setting_first_name_kana_is_required");
      final int _cursorIndexOfPlaceHolder_4 = CursorUtil.getColumnIndexOrThrow(_cursor, "setting_first_name_kana_place_holder");
      final int _cursorIndexOfLabel_4 = CursorUtil.getColumnIndexOrThrow(_cursor, "setting_first_name_kana_label");
      final int _cursorIndexOfIsUsed_3 = CursorUtil.getColumnIndexOrThrow(_cursor, "setting_first_name_kana_is_used");
      final int _cursorIndexOfIsRequired_5 = CursorUtil.getColumnIndexOrThrow(_cursor, "setting_address1_is_required");
      final int _cursorIndexOfPlaceHolder_5 = CursorUtil.getColumnIndexOrThrow(_cursor, "setting_address1_place_holder");
      final int _cursorIndexOfLabel_5 = CursorUtil.getColumnIndexOrThrow(_cursor, "setting_address1_label");
      final int _cursorIndexOfIsUsed_4 = CursorUtil.getColumnIndexOrThrow(_cursor, "setting_address1_is_used");
      final int _cursorIndexOfIsRequired_6 = CursorUtil.getColumnIndexOrThrow(_cursor, "setting_address2_is_required");
      final int _cursorIndexOfPlaceHolder_6 = CursorUtil.getColumnIndexOrThrow(_cursor, "setting_address2_place_holder");
      final int _cursorIndexOfLabel_6 = CursorUtil.getColumnIndexOrThrow(_cursor, "setting_address2_label");
      final int _cursorIndexOfIsUsed_5 = CursorUtil.getColumnIndexOrThrow(_cursor, "setting_address2_is_used");
      final int _cursorIndexOfIsRequired_7 = CursorUtil.getColumnIndexOrThrow(_cursor, "setting_address3_is_required");
      final int _cursorIndexOfPlaceHolder_7 = CursorUtil.getColumnIndexOrThrow(_cursor, "setting_address3_place_holder");
      final int _cursorIndexOfLabel_7 = CursorUtil.getColumnIndexOrThrow(_cursor, "setting_address3_label");
      final int _cursorIndexOfIsUsed_6 = CursorUtil.getColumnIndexOrThrow(_cursor, "setting_address3_is_used");
      final int _cursorIndexOfIsRequired_8 = CursorUtil.getColumnIndexOrThrow(_cursor, "setting_prefecture_is_required");
      final int _cursorIndexOfPlaceHolder_8 = CursorUtil.getColumnIndexOrThrow(_cursor, "setting_prefecture_place_holder");
      final int _cursorIndexOfLabel_8 = CursorUtil.getColumnIndexOrThrow(_cursor, "setting_prefecture_label");
      final int _cursorIndexOfIsUsed_7 = CursorUtil.getColumnIndexOrThrow(_cursor, "setting_prefecture_is_used");
      final int _cursorIndexOfIsRequired_9 = CursorUtil.getColumnIndexOrThrow(_cursor, "setting_postal_code_is_required");
      final int _cursorIndexOfPlaceHolder_9 = CursorUtil.getColumnIndexOrThrow(_cursor, "setting_postal_code_place_holder");
      final int _cursorIndexOfLabel_9 = CursorUtil.getColumnIndexOrThrow(_cursor, "setting_postal_code_label");
      final int _cursorIndexOfIsUsed_8 = CursorUtil.getColumnIndexOrThrow(_cursor, "setting_postal_code_is_used");
      final int _cursorIndexOfIsRequired_10 = CursorUtil.getColumnIndexOrThrow(_cursor, "setting_avatar_is_required");
      final int _cursorIndexOfPlaceHolder_10 = CursorUtil.getColumnIndexOrThrow(_cursor, "setting_avatar_place_holder");
      final int _cursorIndexOfLabel_10 = CursorUtil.getColumnIndexOrThrow(_cursor, "setting_avatar_label");
      final int _cursorIndexOfIsUsed_9 = CursorUtil.getColumnIndexOrThrow(_cursor, "setting_avatar_is_used");
      final int _cursorIndexOfIsRequired_11 = CursorUtil.getColumnIndexOrThrow(_cursor, "setting_nickname_is_required");
      final int _cursorIndexOfPlaceHolder_11 = CursorUtil.getColumnIndexOrThrow(_cursor, "setting_nickname_place_holder");
      final int _cursorIndexOfLabel_11 = CursorUtil.getColumnIndexOrThrow(_cursor, "setting_nickname_label");
      final int _cursorIndexOfIsUsed_10 = CursorUtil.getColumnIndexOrThrow(_cursor, "setting_nickname_is_used");
      final ProfileShareEntity _result;
      // moveToFirst returns false on an empty cursor, which sends control to the null branch.
      // LIMIT 1 means there is never a second row to read.
      if(_cursor.moveToFirst()) {
        final ProfileShareEntity.Setting _tmpSetting;
        // Uses the same all-NULL test as getAvatarProfileShareEntity. A row found by entry form
        // key can still carry no Setting.
        if (! (_cursor.isNull(_cursorIndexOfUseKana) && _cursor.isNull(_cursorIndexOfPlaceHolder) && _cursor.isNull(_cursorIndexOfResultLabel) && _cursor.isNull(_cursorIndexOfMailDeliverLabel) && _cursor.isNull(_cursorIndexOfUseMailDeliver) && _cursor.isNull(_cursorIndexOfWidth) && _cursor.isNull(_cursorIndexOfHeight) && _cursor.isNull(_cursorIndexOfSpecifySize) && _cursor.isNull(_cursorIndexOfIsRequired_1) && _cursor.isNull(_cursorIndexOfPlaceHolder_1) && _cursor.isNull(_cursorIndexOfLabel_1) && _cursor.isNull(_cursorIndexOfIsUsed) && _cursor.isNull(_cursorIndexOfIsRequired_2) && _cursor.isNull(_cursorIndexOfPlaceHolder_2) && _cursor.isNull(_cursorIndexOfLabel_2) && _cursor.isNull(_cursorIndexOfIsUsed_1) && _cursor.isNull(_cursorIndexOfIsRequired_3) && _cursor.isNull(_cursorIndexOfPlaceHolder_3) && _cursor.isNull(_cursorIndexOfLabel_3) && _cursor.isNull(_cursorIndexOfIsUsed_2) && _cursor.isNull(_cursorIndexOfIsRequired_4) && _cursor.isNull(_cursorIndexOfPlaceHolder_4) && _cursor.isNull(_cursorIndexOfLabel_4) && _cursor.isNull(_cursorIndexOfIsUsed_3) && _cursor.isNull(_cursorIndexOfIsRequired_5) && _cursor.isNull(_cursorIndexOfPlaceHolder_5) && _cursor.isNull(_cursorIndexOfLabel_5) && _cursor.isNull(_cursorIndexOfIsUsed_4) && _cursor.isNull(_cursorIndexOfIsRequired_6) && _cursor.isNull(_cursorIndexOfPlaceHolder_6) && _cursor.isNull(_cursorIndexOfLabel_6) && _cursor.isNull(_cursorIndexOfIsUsed_5) && _cursor.isNull(_cursorIndexOfIsRequired_7) && _cursor.isNull(_cursorIndexOfPlaceHolder_7) && _cursor.isNull(_cursorIndexOfLabel_7) && _cursor.isNull(_cursorIndexOfIsUsed_6) && _cursor.isNull(_cursorIndexOfIsRequired_8) && _cursor.isNull(_cursorIndexOfPlaceHolder_8) && _cursor.isNull(_cursorIndexOfLabel_8) && _cursor.isNull(_cursorIndexOfIsUsed_7) && _cursor.isNull(_cursorIndexOfIsRequired_9) && _cursor.isNull(_cursorIndexOfPlaceHolder_9) && _cursor.isNull(_cursorIndexOfLabel_9) && _cursor.isNull(_cursorIndexOfIsUsed_8) && _cursor.isNull(_cursorIndexOfIsRequired_10) && _cursor.isNull(_cursorIndexOfPlaceHolder_10) && _cursor.isNull(_cursorIndexOfLabel_10) && _cursor.isNull(_cursorIndexOfIsUsed_9) && _cursor.isNull(_cursorIndexOfIsRequired_11) && _cursor.isNull(_cursorIndexOfPlaceHolder_11) && _cursor.isNull(_cursorIndexOfLabel_11) && _cursor.isNull(_cursorIndexOfIsUsed_10))) {
          final ProfileShareEntity.SettingDetail _tmpLast_name;
          // last_name again needs all four of its _1 columns to be NULL before it is set to null.
          if (! (_cursor.isNull(_cursorIndexOfIsRequired_1) && _cursor.isNull(_cursorIndexOfPlaceHolder_1) && _cursor.isNull(_cursorIndexOfLabel_1) && _cursor.isNull(_cursorIndexOfIsUsed))) {
            _tmpLast_name = new ProfileShareEntity.SettingDetail();
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsRequired_1);
            _tmpLast_name.is_required = _tmp != 0;
            if (_cursor.isNull(_cursorIndexOfPlaceHolder_1)) {
              _tmpLast_name.place_holder = null;
            } else {
              _tmpLast_name.place_holder = _cursor.getString(_cursorIndexOfPlaceHolder_1);
            }
            if (_cursor.isNull(_cursorIndexOfLabel_1)) {
              _tmpLast_name.label = null;
            } else {
              _tmpLast_name.label = _cursor.getString(_cursorIndexOfLabel_1);
            }
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsUsed);
            _tmpLast_name.is_used = _tmp_1 != 0;
          } else {
            _tmpLast_name = null;
          }
          final ProfileShareEntity.SettingDetail _tmpFirst_name;
          if (! (_cursor.isNull(_cursorIndexOfIsRequired_2) && _cursor.isNull(_cursorIndexOfPlaceHolder_2) && _cursor.isNull(_cursorIndexOfLabel_2) && _cursor.isNull(_cursorIndexOfIsUsed_1))) {
            _tmpFirst_name = new ProfileShareEntity.SettingDetail();
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsRequired_2);
            _tmpFirst_name.is_required = _tmp_2 != 0;
            if (_cursor.isNull(_cursorIndexOfPlaceHolder_2)) {
              _tmpFirst_name.place_holder = null;
            } else {
              _tmpFirst_name.place_holder = _cursor.getString(_cursorIndexOfPlaceHolder_2);
            }
            if (_cursor.isNull(_cursorIndexOfLabel_2)) {
              _tmpFirst_name.label = null;
            } else {
              _tmpFirst_name.label = _cursor.getString(_cursorIndexOfLabel_2);
            }
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfIsUsed_1);
            _tmpFirst_name.is_used = _tmp_3 != 0;
          } else {
            _tmpFirst_name = null;
          }
          final ProfileShareEntity.SettingDetail _tmpLast_name_kana;
          if (! (_cursor.isNull(_cursorIndexOfIsRequired_3) && _cursor.isNull(_cursorIndexOfPlaceHolder_3) && _cursor.isNull(_cursorIndexOfLabel_3) && _cursor.isNull(_cursorIndexOfIsUsed_2))) {
            _tmpLast_name_kana = new ProfileShareEntity.SettingDetail();
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfIsRequired_3);
            _tmpLast_name_kana.is_required = _tmp_4 != 0;
            if (_cursor.isNull(_cursorIndexOfPlaceHolder_3)) {
              _tmpLast_name_kana.place_holder = null;
            } else {
              _tmpLast_name_kana.place_holder = _cursor.getString(_cursorIndexOfPlaceHolder_3);
            }
            if (_cursor.isNull(_cursorIndexOfLabel_3)) {
              _tmpLast_name_kana.label = null;
            } else {
              _tmpLast_name_kana.label = _cursor.getString(_cursorIndexOfLabel_3);
            }
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfIsUsed_2);
            _tmpLast_name_kana.is_used = _tmp_5 != 0;
          } else {
            _tmpLast_name_kana = null;
          }
          final ProfileShareEntity.SettingDetail _tmpFirst_name_kana;
          if (! (_cursor.isNull(_cursorIndexOfIsRequired_4) && _cursor.isNull(_cursorIndexOfPlaceHolder_4) && _cursor.isNull(_cursorIndexOfLabel_4) && _cursor.isNull(_cursorIndexOfIsUsed_3))) {
            _tmpFirst_name_kana = new ProfileShareEntity.SettingDetail();
            final int _tmp_6;
            _tmp_6 = _cursor.getInt(_cursorIndexOfIsRequired_4);
            _tmpFirst_name_kana.is_required = _tmp_6 != 0;
            if (_cursor.isNull(_cursorIndexOfPlaceHolder_4)) {
              _tmpFirst_name_kana.place_holder = null;
            } else {
              _tmpFirst_name_kana.place_holder = _cursor.getString(_cursorIndexOfPlaceHolder_4);
            }
            if (_cursor.isNull(_cursorIndexOfLabel_4)) {
              _tmpFirst_name_kana.label = null;
            } else {
              _tmpFirst_name_kana.label = _cursor.getString(_cursorIndexOfLabel_4);
            }
            final int _tmp_7;
            _tmp_7 = _cursor.getInt(_cursorIndexOfIsUsed_3);
            _tmpFirst_name_kana.is_used = _tmp_7 != 0;
          } else {
            _tmpFirst_name_kana = null;
          }
          final ProfileShareEntity.SettingDetail _tmpAddress1;
          if (! (_cursor.isNull(_cursorIndexOfIsRequired_5) && _cursor.isNull(_cursorIndexOfPlaceHolder_5) && _cursor.isNull(_cursorIndexOfLabel_5) && _cursor.isNull(_cursorIndexOfIsUsed_4))) {
            _tmpAddress1 = new ProfileShareEntity.SettingDetail();
            final int _tmp_8;
            _tmp_8 = _cursor.getInt(_cursorIndexOfIsRequired_5);
            _tmpAddress1.is_required = _tmp_8 != 0;
            if (_cursor.isNull(_cursorIndexOfPlaceHolder_5)) {
              _tmpAddress1.place_holder = null;
            } else {
              _tmpAddress1.place_holder = _cursor.getString(_cursorIndexOfPlaceHolder_5);
            }
            if (_cursor.isNull(_cursorIndexOfLabel_5)) {
              _tmpAddress1.label = null;
            } else {
              _tmpAddress1.label = _cursor.getString(_cursorIndexOfLabel_5);
            }
            final int _tmp_9;
            _tmp_9 = _cursor.getInt(_cursorIndexOfIsUsed_4);
            _tmpAddress1.is_used = _tmp_9 != 0;
          } else {
            _tmpAddress1 = null;
          }
          final ProfileShareEntity.SettingDetail _tmpAddress2;
          if (! (_cursor.isNull(_cursorIndexOfIsRequired_6) && _cursor.isNull(_cursorIndexOfPlaceHolder_6) && _cursor.isNull(_cursorIndexOfLabel_6) && _cursor.isNull(_cursorIndexOfIsUsed_5))) {
            _tmpAddress2 = new ProfileShareEntity.SettingDetail();
            final int _tmp_10;
            _tmp_10 = _cursor.getInt(_cursorIndexOfIsRequired_6);
            _tmpAddress2.is_required = _tmp_10 != 0;
            if (_cursor.isNull(_cursorIndexOfPlaceHolder_6)) {
              _tmpAddress2.place_holder = null;
            } else {
              _tmpAddress2.place_holder = _cursor.getString(_cursorIndexOfPlaceHolder_6);
            }
            if (_cursor.isNull(_cursorIndexOfLabel_6)) {
              _tmpAddress2.label = null;
            } else {
              _tmpAddress2.label = _cursor.getString(_cursorIndexOfLabel_6);
            }
            final int _tmp_11;
            _tmp_11 = _cursor.getInt(_cursorIndexOfIsUsed_5);
            _tmpAddress2.is_used = _tmp_11 != 0;
          } else {
            _tmpAddress2 = null;
          }
          final ProfileShareEntity.SettingDetail _tmpAddress3;
          if (! (_cursor.isNull(_cursorIndexOfIsRequired_7) && _cursor.isNull(_cursorIndexOfPlaceHolder_7) && _cursor.isNull(_cursorIndexOfLabel_7) && _cursor.isNull(_cursorIndexOfIsUsed_6))) {
            _tmpAddress3 = new ProfileShareEntity.SettingDetail();
            final int _tmp_12;
            _tmp_12 = _cursor.getInt(_cursorIndexOfIsRequired_7);
            _tmpAddress3.is_required = _tmp_12 != 0;
            if (_cursor.isNull(_cursorIndexOfPlaceHolder_7)) {
              _tmpAddress3.place_holder = null;
            } else {
              _tmpAddress3.place_holder = _cursor.getString(_cursorIndexOfPlaceHolder_7);
            }
            if (_cursor.isNull(_cursorIndexOfLabel_7)) {
              _tmpAddress3.label = null;
            } else {
              _tmpAddress3.label = _cursor.getString(_cursorIndexOfLabel_7);
            }
            final int _tmp_13;
            _tmp_13 = _cursor.getInt(_cursorIndexOfIsUsed_6);
            _tmpAddress3.is_used = _tmp_13 != 0;
          } else {
            _tmpAddress3 = null;
          }
          final ProfileShareEntity.SettingDetail _tmpPrefecture;
          if (! (_cursor.isNull(_cursorIndexOfIsRequired_8) && _cursor.isNull(_cursorIndexOfPlaceHolder_8) && _cursor.isNull(_cursorIndexOfLabel_8) && _cursor.isNull(_cursorIndexOfIsUsed_7))) {
            _tmpPrefecture = new ProfileShareEntity.SettingDetail();
            final int _tmp_14;
            _tmp_14 = _cursor.getInt(_cursorIndexOfIsRequired_8);
            _tmpPrefecture.is_required = _tmp_14 != 0;
            if (_cursor.isNull(_cursorIndexOfPlaceHolder_8)) {
              _tmpPrefecture.place_holder = null;
            } else {
              _tmpPrefecture.place_holder = _cursor.getString(_cursorIndexOfPlaceHolder_8);
            }
            if (_cursor.isNull(_cursorIndexOfLabel_8)) {
              _tmpPrefecture.label = null;
            } else {
              _tmpPrefecture.label = _cursor.getString(_cursorIndexOfLabel_8);
            }
            final int _tmp_15;
            _tmp_15 = _cursor.getInt(_cursorIndexOfIsUsed_7);
            _tmpPrefecture.is_used = _tmp_15 != 0;
          } else {
            _tmpPrefecture = null;
          }
          final ProfileShareEntity.SettingDetail _tmpPostal_code;
          if (! (_cursor.isNull(_cursorIndexOfIsRequired_9) && _cursor.isNull(_cursorIndexOfPlaceHolder_9) && _cursor.isNull(_cursorIndexOfLabel_9) && _cursor.isNull(_cursorIndexOfIsUsed_8))) {
            _tmpPostal_code = new ProfileShareEntity.SettingDetail();
            final int _tmp_16;
            _tmp_16 = _cursor.getInt(_cursorIndexOfIsRequired_9);
            _tmpPostal_code.is_required = _tmp_16 != 0;
            if (_cursor.isNull(_cursorIndexOfPlaceHolder_9)) {
              _tmpPostal_code.place_holder = null;
            } else {
              _tmpPostal_code.place_holder = _cursor.getString(_cursorIndexOfPlaceHolder_9);
            }
            if (_cursor.isNull(_cursorIndexOfLabel_9)) {
              _tmpPostal_code.label = null;
            } else {
              _tmpPostal_code.label = _cursor.getString(_cursorIndexOfLabel_9);
            }
            final int _tmp_17;
            _tmp_17 = _cursor.getInt(_cursorIndexOfIsUsed_8);
            _tmpPostal_code.is_used = _tmp_17 != 0;
          } else {
            _tmpPostal_code = null;
          }
          final ProfileShareEntity.SettingDetail _tmpAvatar;
          if (! (_cursor.isNull(_cursorIndexOfIsRequired_10) && _cursor.isNull(_cursorIndexOfPlaceHolder_10) && _cursor.isNull(_cursorIndexOfLabel_10) && _cursor.isNull(_cursorIndexOfIsUsed_9))) {
            _tmpAvatar = new ProfileShareEntity.SettingDetail();
            final int _tmp_18;
            _tmp_18 = _cursor.getInt(_cursorIndexOfIsRequired_10);
            _tmpAvatar.is_required = _tmp_18 != 0;
            if (_cursor.isNull(_cursorIndexOfPlaceHolder_10)) {
              _tmpAvatar.place_holder = null;
            } else {
              _tmpAvatar.place_holder = _cursor.getString(_cursorIndexOfPlaceHolder_10);
            }
            if (_cursor.isNull(_cursorIndexOfLabel_10)) {
              _tmpAvatar.label = null;
            } else {
              _tmpAvatar.label = _cursor.getString(_cursorIndexOfLabel_10);
            }
            final int _tmp_19;
            _tmp_19 = _cursor.getInt(_cursorIndexOfIsUsed_9);
            _tmpAvatar.is_used = _tmp_19 != 0;
          } else {
            _tmpAvatar = null;
          }
          final ProfileShareEntity.SettingDetail _tmpNickname;
          if (! (_cursor.isNull(_cursorIndexOfIsRequired_11) && _cursor.isNull(_cursorIndexOfPlaceHolder_11) && _cursor.isNull(_cursorIndexOfLabel_11) && _cursor.isNull(_cursorIndexOfIsUsed_10))) {
            _tmpNickname = new ProfileShareEntity.SettingDetail();
            final int _tmp_20;
            _tmp_20 = _cursor.getInt(_cursorIndexOfIsRequired_11);
            _tmpNickname.is_required = _tmp_20 != 0;
            if (_cursor.isNull(_cursorIndexOfPlaceHolder_11)) {
              _tmpNickname.place_holder = null;
            } else {
              _tmpNickname.place_holder = _cursor.getString(_cursorIndexOfPlaceHolder_11);
            }
            if (_cursor.isNull(_cursorIndexOfLabel_11)) {
              _tmpNickname.label = null;
            } else {
              _tmpNickname.label = _cursor.getString(_cursorIndexOfLabel_11);
            }
            final int _tmp_21;
            _tmp_21 = _cursor.getInt(_cursorIndexOfIsUsed_10);
            _tmpNickname.is_used = _tmp_21 != 0;
          } else {
            _tmpNickname = null;
          }
          // The same assembly order as before: the parts are resolved first, then the Setting is
          // filled and the parts are attached.
          _tmpSetting = new ProfileShareEntity.Setting();
          final int _tmp_22;
          _tmp_22 = _cursor.getInt(_cursorIndexOfUseKana);
          _tmpSetting.use_kana = _tmp_22 != 0;
          if (_cursor.isNull(_cursorIndexOfPlaceHolder)) {
            _tmpSetting.place_holder = null;
          } else {
            _tmpSetting.place_holder = _cursor.getString(_cursorIndexOfPlaceHolder);
          }
          if (_cursor.isNull(_cursorIndexOfResultLabel)) {
            _tmpSetting.result_label = null;
          } else {
            _tmpSetting.result_label = _cursor.getString(_cursorIndexOfResultLabel);
          }
          if (_cursor.isNull(_cursorIndexOfMailDeliverLabel)) {
            _tmpSetting.mail_deliver_label = null;
          } else {
            _tmpSetting.mail_deliver_label = _cursor.getString(_cursorIndexOfMailDeliverLabel);
          }
          final int _tmp_23;
          _tmp_23 = _cursor.getInt(_cursorIndexOfUseMailDeliver);
          _tmpSetting.use_mail_deliver = _tmp_23 != 0;
          _tmpSetting.width = _cursor.getInt(_cursorIndexOfWidth);
          _tmpSetting.height = _cursor.getInt(_cursorIndexOfHeight);
          final int _tmp_24;
          _tmp_24 = _cursor.getInt(_cursorIndexOfSpecifySize);
          _tmpSetting.specify_size = _tmp_24 != 0;
          _tmpSetting.last_name = _tmpLast_name;
          _tmpSetting.first_name = _tmpFirst_name;
          _tmpSetting.last_name_kana = _tmpLast_name_kana;
          _tmpSetting.first_name_kana = _tmpFirst_name_kana;
          _tmpSetting.address1 = _tmpAddress1;
          _tmpSetting.address2 = _tmpAddress2;
          _tmpSetting.address3 = _tmpAddress3;
          _tmpSetting.prefecture = _tmpPrefecture;
          _tmpSetting.postal_code = _tmpPostal_code;
          _tmpSetting.avatar = _tmpAvatar;
          _tmpSetting.nickname = _tmpNickname;
        } else {
          _tmpSetting = null;
        }
        // A fresh entity is built for the matched row. Its entry_form_key is read back from the
        // column, not copied from the argument.
        _result = new ProfileShareEntity();
        _result.share_profile_id = _cursor.getInt(_cursorIndexOfShareProfileId);
        _result.profile_id = _cursor.getInt(_cursorIndexOfProfileId);
        final int _tmp_25;
        _tmp_25 = _cursor.getInt(_cursorIndexOfIsShare);
        _result.is_share = _tmp_25 != 0;
        _result.content_id = _cursor.getInt(_cursorIndexOfContentId);
        final int _tmp_26;
        _tmp_26 = _cursor.getInt(_cursorIndexOfIsEnabled);
        _result.is_enabled = _tmp_26 != 0;
        if (_cursor.isNull(_cursorIndexOfLabel)) {
          _result.label = null;
        } else {
          _result.label = _cursor.getString(_cursorIndexOfLabel);
        }
        if (_cursor.isNull(_cursorIndexOfEntryFormKey)) {
          _result.entry_form_key = null;
        } else {
          _result.entry_form_key = _cursor.getString(_cursorIndexOfEntryFormKey);
        }
        if (_cursor.isNull(_cursorIndexOfAnswerMethod)) {
          _result.answer_method = null;
        } else {
          _result.answer_method = _cursor.getString(_cursorIndexOfAnswerMethod);
        }
        _result.priority = _cursor.getInt(_cursorIndexOfPriority);
        final int _tmp_27;
        _tmp_27 = _cursor.getInt(_cursorIndexOfIsRequired);
        _result.is_required = _tmp_27 != 0;
        final int _tmp_28;
        _tmp_28 = _cursor.getInt(_cursorIndexOfIsUneditable);
        _result.is_uneditable = _tmp_28 != 0;
        final int _tmp_29;
        _tmp_29 = _cursor.getInt(_cursorIndexOfIsHidden);
        _result.is_hidden = _tmp_29 != 0;
        final String _tmp_30;
        if (_cursor.isNull(_cursorIndexOfSelectorItems)) {
          _tmp_30 = null;
        } else {
          _tmp_30 = _cursor.getString(_cursorIndexOfSelectorItems);
        }
        // Selector items are decoded through the shared converter exactly as in the avatar lookup.
        _result.selector_items = __profileSelectorItemsConverter.toSelectorItemList(_tmp_30);
        _result.setting = _tmpSetting;
      } else {
        // A key matching no row yields null.
        _result = null;
      }
      return _result;
    } finally {
      // Cleanup runs on every path, including when a column lookup throws.
      _cursor.close();
      _statement.release();
    }
  }

  // Returns enabled, visible rows sorted by ascending priority, as a new list that is empty, not
  // null, when nothing matches. Rows with equal priority have no defined order relative to each
  // other. Each row is rebuilt with the steps used by the single-row queries, once per cursor
  // position.
  @Override
  public List<ProfileShareEntity> getAllForDisplay() {
    // is_enabled = 1 and is_hidden = 0 match the 1/0 encoding used by insert, so an entity with
    // is_enabled true and is_hidden false qualifies. A NULL in either column matches neither test,
    // so such a row is left out.
    final String _sql = "SELECT * FROM profile_share WHERE is_enabled = 1 AND is_hidden = 0 ORDER BY priority ASC";
    // No arguments are bound, since both filter values are written into the SQL text.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Indices are resolved once before the loop and reused for every row, instead of being
      // looked up again per row.
      final int _cursorIndexOfShareProfileId = CursorUtil.getColumnIndexOrThrow(_cursor, "share_profile_id");
      final int _cursorIndexOfProfileId = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_id");
      final int _cursorIndexOfIsShare = CursorUtil.getColumnIndexOrThrow(_cursor, "is_share");
      final int _cursorIndexOfContentId = CursorUtil.getColumnIndexOrThrow(_cursor, "content_id");
      final int _cursorIndexOfIsEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "is_enabled");
      final int _cursorIndexOfLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "label");
      final int _cursorIndexOfEntryFormKey = CursorUtil.getColumnIndexOrThrow(_cursor, "entry_form_key");
      final int _cursorIndexOfAnswerMethod = CursorUtil.getColumnIndexOrThrow(_cursor, "answer_method");
      final int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "priority");
      final int _cursorIndexOfIsRequired = CursorUtil.getColumnIndexOrThrow(_cursor, "is_required");
      final int _cursorIndexOfIsUneditable = CursorUtil.getColumnIndexOrThrow(_cursor, "is_uneditable");
      final int _cursorIndexOfIsHidden = CursorUtil.getColumnIndexOrThrow(_cursor, "is_hidden");
      final int _cursorIndexOfSelectorItems = CursorUtil.getColumnIndexOrThrow(_cursor, "selector_items");
      final int _cursorIndexOfUseKana = CursorUtil.getColumnIndexOrThrow(_cursor, "setting_use_kana");
      final int _cursorIndexOfPlaceHolder = CursorUtil.getColumnIndexOrThrow(_cursor, "setting_place_holder");
      final int _cursorIndexOfResultLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "setting_result_label");
      final int _cursorIndexOfMailDeliverLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "setting_mail_deliver_label");
      final int _cursorIndexOfUseMailDeliver = CursorUtil.getColumnIndexOrThrow(_cursor, "setting_use_mail_deliver");
      final int _cursorIndexOfWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "setting_width");
      final int _cursorIndexOfHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "setting_height");
      final int _cursorIndexOfSpecifySize = CursorUtil.getColumnIndexOrThrow(_cursor, "setting_specify_size");
      final int _cursorIndexOfIsRequired_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "setting_last_name_is_required");
      final int _cursorIndexOfPlaceHolder_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "setting_last_name_place_holder");
      final int _cursorIndexOfLabel_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "setting_last_name_label");
      final int _cursorIndexOfIsUsed = CursorUtil.getColumnIndexOrThrow(_cursor, "setting_last_name_is_used");
      final int _cursorIndexOfIsRequired_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "setting_first_name_is_required");
      final int _cursorIndexOfPlaceHolder_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "setting_first_name_place_holder");
      final int _cursorIndexOfLabel_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "setting_first_name_label");
      final int _cursorIndexOfIsUsed_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "setting_first_name_is_used");
      final int _cursorIndexOfIsRequired_3 = CursorUtil.getColumnIndexOrThrow(_cursor, "setting_last_name_kana_is_required");
      final int _cursorIndexOfPlaceHolder_3 = CursorUtil.getColumnIndexOrThrow(_cursor, "setting_last_name_kana_place_holder");
      final int _cursorIndexOfLabel_3 = CursorUtil.getColumnIndexOrThrow(_cursor, "setting_last_name_kana_label");
      final int _cursorIndexOfIsUsed_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "setting_last_name_kana_is_used");
      final int _cursorIndexOfIsRequired_4 = CursorUtil.getColumnIndexOrThrow(_cursor, "setting_first_name_kana_is_required");
      final int _cursorIndexOfPlaceHolder_4 = CursorUtil.getColumnIndexOrThrow(_cursor, "setting_first_name_kana_place_holder");
      final int _cursorIndexOfLabel_4 = CursorUtil.getColumnIndexOrThrow(_cursor, "setting_first_name_kana_label");
      final int _cursorIndexOfIsUsed_3 = CursorUtil.getColumnIndexOrThrow(_cursor, "setting_first_name_kana_is_used");
      final int _cursorIndexOfIsRequired_5 = CursorUtil.getColumnIndexOrThrow(_cursor, "setting_address1_is_required");
      final int _cursorIndexOfPlaceHolder_5 = CursorUtil.getColumnIndexOrThrow(_cursor, "setting_address1_place_holder");
      final int _cursorIndexOfLabel_5 = CursorUtil.getColumnIndexOrThrow(_cursor, "setting_address1_label");
      final int _cursorIndexOfIsUsed_4 = CursorUtil.getColumnIndexOrThrow(_cursor, "setting_address1_is_used");
      final int _cursorIndexOfIsRequired_6 = CursorUtil.getColumnIndexOrThrow(_cursor, "setting_address2_is_required");
      final int _cursorIndexOfPlaceHolder_6 = CursorUtil.getColumnIndexOrThrow(_cursor, "setting_address2_place_holder");
      final int _cursorIndexOfLabel_6 = CursorUtil.getColumnIndexOrThrow(_cursor, "setting_address2_label");
      final int _cursorIndexOfIsUsed_5 = CursorUtil.getColumnIndexOrThrow(_cursor, "setting_address2_is_used");
      final int _cursorIndexOfIsRequired_7 = CursorUtil.getColumnIndexOrThrow(_cursor, "setting_address3_is_required");
      final int _cursorIndexOfPlaceHolder_7 = CursorUtil.getColumnIndexOrThrow(_cursor, "setting_address3_place_holder");
      final int _cursorIndexOfLabel_7 = CursorUtil.getColumnIndexOrThrow(_cursor, "setting_address3_label");
      final int _cursorIndexOfIsUsed_6 = CursorUtil.getColumnIndexOrThrow(_cursor, "setting_address3_is_used");
      final int _cursorIndexOfIsRequired_8 = CursorUtil.getColumnIndexOrThrow(_cursor, "setting_prefecture_is_required");
      final int _cursorIndexOfPlaceHolder_8 = CursorUtil.getColumnIndexOrThrow(_cursor, "setting_prefecture_place_holder");
      final int _cursorIndexOfLabel_8 = CursorUtil.getColumnIndexOrThrow(_cursor, "setting_prefecture_label");
      final int _cursorIndexOfIsUsed_7 = CursorUtil.getColumnIndexOrThrow(_cursor, "setting_prefecture_is_used");
      final int _cursorIndexOfIsRequired_9 = CursorUtil.getColumnIndexOrThrow(_cursor, "setting_postal_code_is_required");
      final int _cursorIndexOfPlaceHolder_9 = CursorUtil.getColumnIndexOrThrow(_cursor, "setting_postal_code_place_holder");
      final int _cursorIndexOfLabel_9 = CursorUtil.getColumnIndexOrThrow(_cursor, "setting_postal_code_label");
      final int _cursorIndexOfIsUsed_8 = CursorUtil.getColumnIndexOrThrow(_cursor, "setting_postal_code_is_used");
      final int _cursorIndexOfIsRequired_10 = CursorUtil.getColumnIndexOrThrow(_cursor, "setting_avatar_is_required");
      final int _cursorIndexOfPlaceHolder_10 = CursorUtil.getColumnIndexOrThrow(_cursor, "setting_avatar_place_holder");
      final int _cursorIndexOfLabel_10 = CursorUtil.getColumnIndexOrThrow(_cursor, "setting_avatar_label");
      final int _cursorIndexOfIsUsed_9 = CursorUtil.getColumnIndexOrThrow(_cursor, "setting_avatar_is_used");
      final int _cursorIndexOfIsRequired_11 = CursorUtil.getColumnIndexOrThrow(_cursor, "setting_nickname_is_required");
      final int _cursorIndexOfPlaceHolder_11 = CursorUtil.getColumnIndexOrThrow(_cursor, "setting_nickname_place_holder");
      final int _cursorIndexOfLabel_11 = CursorUtil.getColumnIndexOrThrow(_cursor, "setting_nickname_label");
      final int _cursorIndexOfIsUsed_10 = CursorUtil.getColumnIndexOrThrow(_cursor, "setting_nickname_is_used");
      // Presized to the cursor's row count so adding each row needs no regrowth. Calling getCount
      // may make the cursor count its rows before the loop begins.
      final List<ProfileShareEntity> _result = new ArrayList<ProfileShareEntity>(_cursor.getCount());
      // The cursor starts before the first row, so moveToNext visits each row exactly once. On an
      // empty result the body never runs and the empty list is returned.
      while(_cursor.moveToNext()) {
        final ProfileShareEntity _item;
        final ProfileShareEntity.Setting _tmpSetting;
        // The all-NULL test runs per row, so one element can have a Setting while the next has
        // null, depending on what was written for each entity.
        if (! (_cursor.isNull(_cursorIndexOfUseKana) && _cursor.isNull(_cursorIndexOfPlaceHolder) && _cursor.isNull(_cursorIndexOfResultLabel) && _cursor.isNull(_cursorIndexOfMailDeliverLabel) && _cursor.isNull(_cursorIndexOfUseMailDeliver) && _cursor.isNull(_cursorIndexOfWidth) && _cursor.isNull(_cursorIndexOfHeight) && _cursor.isNull(_cursorIndexOfSpecifySize) && _cursor.isNull(_cursorIndexOfIsRequired_1) && _cursor.isNull(_cursorIndexOfPlaceHolder_1) && _cursor.isNull(_cursorIndexOfLabel_1) && _cursor.isNull(_cursorIndexOfIsUsed) && _cursor.isNull(_cursorIndexOfIsRequired_2) && _cursor.isNull(_cursorIndexOfPlaceHolder_2) && _cursor.isNull(_cursorIndexOfLabel_2) && _cursor.isNull(_cursorIndexOfIsUsed_1) && _cursor.isNull(_cursorIndexOfIsRequired_3) && _cursor.isNull(_cursorIndexOfPlaceHolder_3) && _cursor.isNull(_cursorIndexOfLabel_3) && _cursor.isNull(_cursorIndexOfIsUsed_2) && _cursor.isNull(_cursorIndexOfIsRequired_4) && _cursor.isNull(_cursorIndexOfPlaceHolder_4) && _cursor.isNull(_cursorIndexOfLabel_4) && _cursor.isNull(_cursorIndexOfIsUsed_3) && _cursor.isNull(_cursorIndexOfIsRequired_5) && _cursor.isNull(_cursorIndexOfPlaceHolder_5) && _cursor.isNull(_cursorIndexOfLabel_5) && _cursor.isNull(_cursorIndexOfIsUsed_4) && _cursor.isNull(_cursorIndexOfIsRequired_6) && _cursor.isNull(_cursorIndexOfPlaceHolder_6) && _cursor.isNull(_cursorIndexOfLabel_6) && _cursor.isNull(_cursorIndexOfIsUsed_5) && _cursor.isNull(_cursorIndexOfIsRequired_7) && _cursor.isNull(_cursorIndexOfPlaceHolder_7) && _cursor.isNull(_cursorIndexOfLabel_7) && _cursor.isNull(_cursorIndexOfIsUsed_6) && _cursor.isNull(_cursorIndexOfIsRequired_8) && _cursor.isNull(_cursorIndexOfPlaceHolder_8) && _cursor.isNull(_cursorIndexOfLabel_8) && _cursor.isNull(_cursorIndexOfIsUsed_7) && _cursor.isNull(_cursorIndexOfIsRequired_9) && _cursor.isNull(_cursorIndexOfPlaceHolder_9) && _cursor.isNull(_cursorIndexOfLabel_9) && _cursor.isNull(_cursorIndexOfIsUsed_8) && _cursor.isNull(_cursorIndexOfIsRequired_10) && _cursor.isNull(_cursorIndexOfPlaceHolder_10) && _cursor.isNull(_cursorIndexOfLabel_10) && _cursor.isNull(_cursorIndexOfIsUsed_9) && _cursor.isNull(_cursorIndexOfIsRequired_11) && _cursor.isNull(_cursorIndexOfPlaceHolder_11) && _cursor.isNull(_cursorIndexOfLabel_11) && _cursor.isNull(_cursorIndexOfIsUsed_10))) {
          final ProfileShareEntity.SettingDetail _tmpLast_name;
          // Part presence is also decided per row. A part found on one row says nothing about the
          // same part on the next.
          if (! (_cursor.isNull(_cursorIndexOfIsRequired_1) && _cursor.isNull(_cursorIndexOfPlaceHolder_1) && _cursor.isNull(_cursorIndexOfLabel_1) && _cursor.isNull(_cursorIndexOfIsUsed))) {
            _tmpLast_name = new ProfileShareEntity.SettingDetail();
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsRequired_1);
            _tmpLast_name.is_required = _tmp != 0;
            if (_cursor.isNull(_cursorIndexOfPlaceHolder_1)) {
              _tmpLast_name.place_holder = null;
            } else {
              _tmpLast_name.place_holder = _cursor.getString(_cursorIndexOfPlaceHolder_1);
            }
            if (_cursor.isNull(_cursorIndexOfLabel_1)) {
              _tmpLast_name.label = null;
            } else {
              _tmpLast_name.label = _cursor.getString(_cursorIndexOfLabel_1);
            }
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsUsed);
            _tmpLast_name.is_used = _tmp_1 != 0;
          } else {
            _tmpLast_name = null;
          }
          final ProfileShareEntity.SettingDetail _tmpFirst_name;
          if (! (_cursor.isNull(_cursorIndexOfIsRequired_2) && _cursor.isNull(_cursorIndexOfPlaceHolder_2) && _cursor.isNull(_cursorIndexOfLabel_2) && _cursor.isNull(_cursorIndexOfIsUsed_1))) {
            _tmpFirst_name = new ProfileShareEntity.SettingDetail();
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsRequired_2);
            _tmpFirst_name.is_required = _tmp_2 != 0;
            if (_cursor.isNull(_cursorIndexOfPlaceHolder_2)) {
              _tmpFirst_name.place_holder = null;
            } else {
              _tmpFirst_name.place_holder = _cursor.getString(_cursorIndexOfPlaceHolder_2);
            }
            if (_cursor.isNull(_cursorIndexOfLabel_2)) {
              _tmpFirst_name.label = null;
            } else {
              _tmpFirst_name.label = _cursor.getString(_cursorIndexOfLabel_2);
            }
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfIsUsed_1);
            _tmpFirst_name.is_used = _tmp_3 != 0;
          } else {
            _tmpFirst_name = null;
          }
          final ProfileShareEntity.SettingDetail _tmpLast_name_kana;
          if (! (_cursor.isNull(_cursorIndexOfIsRequired_3) && _cursor.isNull(_cursorIndexOfPlaceHolder_3) && _cursor.isNull(_cursorIndexOfLabel_3) && _cursor.isNull(_cursorIndexOfIsUsed_2))) {
            _tmpLast_name_kana = new ProfileShareEntity.SettingDetail();
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfIsRequired_3);
            _tmpLast_name_kana.is_required = _tmp_4 != 0;
            if (_cursor.isNull(_cursorIndexOfPlaceHolder_3)) {
              _tmpLast_name_kana.place_holder = null;
            } else {
              _tmpLast_name_kana.place_holder = _cursor.getString(_cursorIndexOfPlaceHolder_3);
            }
            if (_cursor.isNull(_cursorIndexOfLabel_3)) {
              _tmpLast_name_kana.label = null;
            } else {
              _tmpLast_name_kana.label = _cursor.getString(_cursorIndexOfLabel_3);
            }
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfIsUsed_2);
            _tmpLast_name_kana.is_used = _tmp_5 != 0;
          } else {
            _tmpLast_name_kana = null;
          }
          final ProfileShareEntity.SettingDetail _tmpFirst_name_kana;
          if (! (_cursor.isNull(_cursorIndexOfIsRequired_4) && _cursor.isNull(_cursorIndexOfPlaceHolder_4) && _cursor.isNull(_cursorIndexOfLabel_4) && _cursor.isNull(_cursorIndexOfIsUsed_3))) {
            _tmpFirst_name_kana = new ProfileShareEntity.SettingDetail();
            final int _tmp_6;
            _tmp_6 = _cursor.getInt(_cursorIndexOfIsRequired_4);
            _tmpFirst_name_kana.is_required = _tmp_6 != 0;
            if (_cursor.isNull(_cursorIndexOfPlaceHolder_4)) {
              _tmpFirst_name_kana.place_holder = null;
            } else {
              _tmpFirst_name_kana.place_holder = _cursor.getString(_cursorIndexOfPlaceHolder_4);
            }
            if (_cursor.isNull(_cursorIndexOfLabel_4)) {
              _tmpFirst_name_kana.label = null;
            } else {
              _tmpFirst_name_kana.label = _cursor.getString(_cursorIndexOfLabel_4);
            }
            final int _tmp_7;
            _tmp_7 = _cursor.getInt(_cursorIndexOfIsUsed_3);
            _tmpFirst_name_kana.is_used = _tmp_7 != 0;
          } else {
            _tmpFirst_name_kana = null;
          }
          final ProfileShareEntity.SettingDetail _tmpAddress1;
          if (! (_cursor.isNull(_cursorIndexOfIsRequired_5) && _cursor.isNull(_cursorIndexOfPlaceHolder_5) && _cursor.isNull(_cursorIndexOfLabel_5) && _cursor.isNull(_cursorIndexOfIsUsed_4))) {
            _tmpAddress1 = new ProfileShareEntity.SettingDetail();
            final int _tmp_8;
            _tmp_8 = _cursor.getInt(_cursorIndexOfIsRequired_5);
            _tmpAddress1.is_required = _tmp_8 != 0;
            if (_cursor.isNull(_cursorIndexOfPlaceHolder_5)) {
              _tmpAddress1.place_holder = null;
            } else {
              _tmpAddress1.place_holder = _cursor.getString(_cursorIndexOfPlaceHolder_5);
            }
            if (_cursor.isNull(_cursorIndexOfLabel_5)) {
              _tmpAddress1.label = null;
            } else {
              _tmpAddress1.label = _cursor.getString(_cursorIndexOfLabel_5);
            }
            final int _tmp_9;
            _tmp_9 = _cursor.getInt(_cursorIndexOfIsUsed_4);
            _tmpAddress1.is_used = _tmp_9 != 0;
          } else {
            _tmpAddress1 = null;
          }
          final ProfileShareEntity.SettingDetail _tmpAddress2;
          if (! (_cursor.isNull(_cursorIndexOfIsRequired_6) && _cursor.isNull(_cursorIndexOfPlaceHolder_6) && _cursor.isNull(_cursorIndexOfLabel_6) && _cursor.isNull(_cursorIndexOfIsUsed_5))) {
            _tmpAddress2 = new ProfileShareEntity.SettingDetail();
            final int _tmp_10;
            _tmp_10 = _cursor.getInt(_cursorIndexOfIsRequired_6);
            _tmpAddress2.is_required = _tmp_10 != 0;
            if (_cursor.isNull(_cursorIndexOfPlaceHolder_6)) {
              _tmpAddress2.place_holder = null;
            } else {
              _tmpAddress2.place_holder = _cursor.getString(_cursorIndexOfPlaceHolder_6);
            }
            if (_cursor.isNull(_cursorIndexOfLabel_6)) {
              _tmpAddress2.label = null;
            } else {
              _tmpAddress2.label = _cursor.getString(_cursorIndexOfLabel_6);
            }
            final int _tmp_11;
            _tmp_11 = _cursor.getInt(_cursorIndexOfIsUsed_5);
            _tmpAddress2.is_used = _tmp_11 != 0;
          } else {
            _tmpAddress2 = null;
          }
          final ProfileShareEntity.SettingDetail _tmpAddress3;
          if (! (_cursor.isNull(_cursorIndexOfIsRequired_7) && _cursor.isNull(_cursorIndexOfPlaceHolder_7) && _cursor.isNull(_cursorIndexOfLabel_7) && _cursor.isNull(_cursorIndexOfIsUsed_6))) {
            _tmpAddress3 = new ProfileShareEntity.SettingDetail();
            final int _tmp_12;
            _tmp_12 = _cursor.getInt(_cursorIndexOfIsRequired_7);
            _tmpAddress3.is_required = _tmp_12 != 0;
            if (_cursor.isNull(_cursorIndexOfPlaceHolder_7)) {
              _tmpAddress3.place_holder = null;
            } else {
              _tmpAddress3.place_holder = _cursor.getString(_cursorIndexOfPlaceHolder_7);
            }
            if (_cursor.isNull(_cursorIndexOfLabel_7)) {
              _tmpAddress3.label = null;
            } else {
              _tmpAddress3.label = _cursor.getString(_cursorIndexOfLabel_7);
            }
            final int _tmp_13;
            _tmp_13 = _cursor.getInt(_cursorIndexOfIsUsed_6);
            _tmpAddress3.is_used = _tmp_13 != 0;
          } else {
            _tmpAddress3 = null;
          }
          final ProfileShareEntity.SettingDetail _tmpPrefecture;
          if (! (_cursor.isNull(_cursorIndexOfIsRequired_8) && _cursor.isNull(_cursorIndexOfPlaceHolder_8) && _cursor.isNull(_cursorIndexOfLabel_8) && _cursor.isNull(_cursorIndexOfIsUsed_7))) {
            _tmpPrefecture = new ProfileShareEntity.SettingDetail();
            final int _tmp_14;
            _tmp_14 = _cursor.getInt(_cursorIndexOfIsRequired_8);
            _tmpPrefecture.is_required = _tmp_14 != 0;
            if (_cursor.isNull(_cursorIndexOfPlaceHolder_8)) {
              _tmpPrefecture.place_holder = null;
            } else {
              _tmpPrefecture.place_holder = _cursor.getString(_cursorIndexOfPlaceHolder_8);
            }
            if (_cursor.isNull(_cursorIndexOfLabel_8)) {
              _tmpPrefecture.label = null;
            } else {
              _tmpPrefecture.label = _cursor.getString(_cursorIndexOfLabel_8);
            }
            final int _tmp_15;
            _tmp_15 = _cursor.getInt(_cursorIndexOfIsUsed_7);
            _tmpPrefecture.is_used = _tmp_15 != 0;
          } else {
            _tmpPrefecture = null;
          }
          final ProfileShareEntity.SettingDetail _tmpPostal_code;
          if (! (_cursor.isNull(_cursorIndexOfIsRequired_9) && _cursor.isNull(_cursorIndexOfPlaceHolder_9) && _cursor.isNull(_cursorIndexOfLabel_9) && _cursor.isNull(_cursorIndexOfIsUsed_8))) {
            _tmpPostal_code = new ProfileShareEntity.SettingDetail();
            final int _tmp_16;
            _tmp_16 = _cursor.getInt(_cursorIndexOfIsRequired_9);
            _tmpPostal_code.is_required = _tmp_16 != 0;
            if (_cursor.isNull(_cursorIndexOfPlaceHolder_9)) {
              _tmpPostal_code.place_holder = null;
            } else {
              _tmpPostal_code.place_holder = _cursor.getString(_cursorIndexOfPlaceHolder_9);
            }
            if (_cursor.isNull(_cursorIndexOfLabel_9)) {
              _tmpPostal_code.label = null;
            } else {
              _tmpPostal_code.label = _cursor.getString(_cursorIndexOfLabel_9);
            }
            final int _tmp_17;
            _tmp_17 = _cursor.getInt(_cursorIndexOfIsUsed_8);
            _tmpPostal_code.is_used = _tmp_17 != 0;
          } else {
            _tmpPostal_code = null;
          }
          final ProfileShareEntity.SettingDetail _tmpAvatar;
          if (! (_cursor.isNull(_cursorIndexOfIsRequired_10) && _cursor.isNull(_cursorIndexOfPlaceHolder_10) && _cursor.isNull(_cursorIndexOfLabel_10) && _cursor.isNull(_cursorIndexOfIsUsed_9))) {
            _tmpAvatar = new ProfileShareEntity.SettingDetail();
            final int _tmp_18;
            _tmp_18 = _cursor.getInt(_cursorIndexOfIsRequired_10);
            _tmpAvatar.is_required = _tmp_18 != 0;
            if (_cursor.isNull(_cursorIndexOfPlaceHolder_10)) {
              _tmpAvatar.place_holder = null;
            } else {
              _tmpAvatar.place_holder = _cursor.getString(_cursorIndexOfPlaceHolder_10);
            }
            if (_cursor.isNull(_cursorIndexOfLabel_10)) {
              _tmpAvatar.label = null;
            } else {
              _tmpAvatar.label = _cursor.getString(_cursorIndexOfLabel_10);
            }
            final int _tmp_19;
            _tmp_19 = _cursor.getInt(_cursorIndexOfIsUsed_9);
            _tmpAvatar.is_used = _tmp_19 != 0;
          } else {
            _tmpAvatar = null;
          }
          final ProfileShareEntity.SettingDetail _tmpNickname;
          if (! (_cursor.isNull(_cursorIndexOfIsRequired_11) && _cursor.isNull(_cursorIndexOfPlaceHolder_11) && _cursor.isNull(_cursorIndexOfLabel_11) && _cursor.isNull(_cursorIndexOfIsUsed_10))) {
            _tmpNickname = new ProfileShareEntity.SettingDetail();
            final int _tmp_20;
            _tmp_20 = _cursor.getInt(_cursorIndexOfIsRequired_11);
            _tmpNickname.is_required = _tmp_20 != 0;
            if (_cursor.isNull(_cursorIndexOfPlaceHolder_11)) {
              _tmpNickname.place_holder = null;
            } else {
              _tmpNickname.place_holder = _cursor.getString(_cursorIndexOfPlaceHolder_11);
            }
            if (_cursor.isNull(_cursorIndexOfLabel_11)) {
              _tmpNickname.label = null;
            } else {
              _tmpNickname.label = _cursor.getString(_cursorIndexOfLabel_11);
            }
            final int _tmp_21;
            _tmp_21 = _cursor.getInt(_cursorIndexOfIsUsed_10);
            _tmpNickname.is_used = _tmp_21 != 0;
          } else {
            _tmpNickname = null;
          }
          // A new Setting is created for each row that has setting data, so no Setting instance is
          // shared between list elements.
          _tmpSetting = new ProfileShareEntity.Setting();
          final int _tmp_22;
          _tmp_22 = _cursor.getInt(_cursorIndexOfUseKana);
          _tmpSetting.use_kana = _tmp_22 != 0;
          if (_cursor.isNull(_cursorIndexOfPlaceHolder)) {
            _tmpSetting.place_holder = null;
          } else {
            _tmpSetting.place_holder = _cursor.getString(_cursorIndexOfPlaceHolder);
          }
          if (_cursor.isNull(_cursorIndexOfResultLabel)) {
            _tmpSetting.result_label = null;
          } else {
            _tmpSetting.result_label = _cursor.getString(_cursorIndexOfResultLabel);
          }
          if (_cursor.isNull(_cursorIndexOfMailDeliverLabel)) {
            _tmpSetting.mail_deliver_label = null;
          } else {
            _tmpSetting.mail_deliver_label = _cursor.getString(_cursorIndexOfMailDeliverLabel);
          }
          final int _tmp_23;
          _tmp_23 = _cursor.getInt(_cursorIndexOfUseMailDeliver);
          _tmpSetting.use_mail_deliver = _tmp_23 != 0;
          _tmpSetting.width = _cursor.getInt(_cursorIndexOfWidth);
          _tmpSetting.height = _cursor.getInt(_cursorIndexOfHeight);
          final int _tmp_24;
          _tmp_24 = _cursor.getInt(_cursorIndexOfSpecifySize);
          _tmpSetting.specify_size = _tmp_24 != 0;
          _tmpSetting.last_name = _tmpLast_name;
          _tmpSetting.first_name = _tmpFirst_name;
          _tmpSetting.last_name_kana = _tmpLast_name_kana;
          _tmpSetting.first_name_kana = _tmpFirst_name_kana;
          _tmpSetting.address1 = _tmpAddress1;
          _tmpSetting.address2 = _tmpAddress2;
          _tmpSetting.address3 = _tmpAddress3;
          _tmpSetting.prefecture = _tmpPrefecture;
          _tmpSetting.postal_code = _tmpPostal_code;
          _tmpSetting.avatar = _tmpAvatar;
          _tmpSetting.nickname = _tmpNickname;
        } else {
          _tmpSetting = null;
        }
        // A fresh entity is built for each row, so changing one element of the returned list
        // leaves the others unchanged.
        _item = new ProfileShareEntity();
        _item.share_profile_id = _cursor.getInt(_cursorIndexOfShareProfileId);
        _item.profile_id = _cursor.getInt(_cursorIndexOfProfileId);
        final int _tmp_25;
        _tmp_25 = _cursor.getInt(_cursorIndexOfIsShare);
        _item.is_share = _tmp_25 != 0;
        _item.content_id = _cursor.getInt(_cursorIndexOfContentId);
        final int _tmp_26;
        _tmp_26 = _cursor.getInt(_cursorIndexOfIsEnabled);
        // is_enabled always reads as true here, because the WHERE clause admitted only rows
        // storing 1.
        _item.is_enabled = _tmp_26 != 0;
        if (_cursor.isNull(_cursorIndexOfLabel)) {
          _item.label = null;
        } else {
          _item.label = _cursor.getString(_cursorIndexOfLabel);
        }
        if (_cursor.isNull(_cursorIndexOfEntryFormKey)) {
          _item.entry_form_key = null;
        } else {
          _item.entry_form_key = _cursor.getString(_cursorIndexOfEntryFormKey);
        }
        if (_cursor.isNull(_cursorIndexOfAnswerMethod)) {
          _item.answer_method = null;
        } else {
          _item.answer_method = _cursor.getString(_cursorIndexOfAnswerMethod);
        }
        _item.priority = _cursor.getInt(_cursorIndexOfPriority);
        final int _tmp_27;
        _tmp_27 = _cursor.getInt(_cursorIndexOfIsRequired);
        _item.is_required = _tmp_27 != 0;
        final int _tmp_28;
        _tmp_28 = _cursor.getInt(_cursorIndexOfIsUneditable);
        _item.is_uneditable = _tmp_28 != 0;
        final int _tmp_29;
        _tmp_29 = _cursor.getInt(_cursorIndexOfIsHidden);
        // Likewise is_hidden always reads as false, because only rows storing 0 passed the filter.
        _item.is_hidden = _tmp_29 != 0;
        final String _tmp_30;
        if (_cursor.isNull(_cursorIndexOfSelectorItems)) {
          _tmp_30 = null;
        } else {
          _tmp_30 = _cursor.getString(_cursorIndexOfSelectorItems);
        }
        // Each row's selector string is decoded separately, giving every element its own converted
        // list.
        _item.selector_items = __profileSelectorItemsConverter.toSelectorItemList(_tmp_30);
        _item.setting = _tmpSetting;
        // Rows are appended in cursor order, which the ORDER BY makes ascending priority.
        _result.add(_item);
      }
      // Returned even when empty. Callers can iterate it without a null check.
      return _result;
    } finally {
      // The cursor and pooled query are released after the whole list is built. No entity keeps a
      // reference to the cursor.
      _cursor.close();
      _statement.release();
    }
  }

  // Returns every row, enabled or not and hidden or not, sorted by ascending priority. An empty
  // table gives an empty list. It differs from getAllForDisplay only in having no WHERE clause.
  @Override
  public List<ProfileShareEntity> getAll() {
    // No filter is applied, so rows with is_enabled 0 or is_hidden 1 are included. Ties in
    // priority again have no defined order.
    final String _sql = "SELECT * FROM profile_share ORDER BY priority ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // The same 65 name lookups as in the other queries. A missing column throws here before the
      // loop starts.
      final int _cursorIndexOfShareProfileId = CursorUtil.getColumnIndexOrThrow(_cursor, "share_profile_id");
      final int _cursorIndexOfProfileId = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_id");
      final int _cursorIndexOfIsShare = CursorUtil.getColumnIndexOrThrow(_cursor, "is_share");
      final int _cursorIndexOfContentId = CursorUtil.getColumnIndexOrThrow(_cursor, "content_id");
      final int _cursorIndexOfIsEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "is_enabled");
      final int _cursorIndexOfLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "label");
      final int _cursorIndexOfEntryFormKey = CursorUtil.getColumnIndexOrThrow(_cursor, "entry_form_key");
      final int _cursorIndexOfAnswerMethod = CursorUtil.getColumnIndexOrThrow(_cursor, "answer_method");
      final int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "priority");
      final int _cursorIndexOfIsRequired = CursorUtil.getColumnIndexOrThrow(_cursor, "is_required");
      final int _cursorIndexOfIsUneditable = CursorUtil.getColumnIndexOrThrow(_cursor, "is_uneditable");
      final int _cursorIndexOfIsHidden = CursorUtil.getColumnIndexOrThrow(_cursor, "is_hidden");
      final int _cursorIndexOfSelectorItems = CursorUtil.getColumnIndexOrThrow(_cursor, "selector_items");
      final int _cursorIndexOfUseKana = CursorUtil.getColumnIndexOrThrow(_cursor, "setting_use_kana");
      final int _cursorIndexOfPlaceHolder = CursorUtil.getColumnIndexOrThrow(_cursor, "setting_place_holder");
      final int _cursorIndexOfResultLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "setting_result_label");
      final int _cursorIndexOfMailDeliverLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "setting_mail_deliver_label");
      final int _cursorIndexOfUseMailDeliver = CursorUtil.getColumnIndexOrThrow(_cursor, "setting_use_mail_deliver");
      final int _cursorIndexOfWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "setting_width");
      final int _cursorIndexOfHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "setting_height");
      final int _cursorIndexOfSpecifySize = CursorUtil.getColumnIndexOrThrow(_cursor, "setting_specify_size");
      final int _cursorIndexOfIsRequired_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "setting_last_name_is_required");
      final int _cursorIndexOfPlaceHolder_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "setting_last_name_place_holder");
      final int _cursorIndexOfLabel_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "setting_last_name_label");
      final int _cursorIndexOfIsUsed = CursorUtil.getColumnIndexOrThrow(_cursor, "setting_last_name_is_used");
      final int _cursorIndexOfIsRequired_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "setting_first_name_is_required");
      final int _cursorIndexOfPlaceHolder_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "setting_first_name_place_holder");
      final int _cursorIndexOfLabel_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "setting_first_name_label");
      final int _cursorIndexOfIsUsed_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "setting_first_name_is_used");
      final int _cursorIndexOfIsRequired_3 = CursorUtil.getColumnIndexOrThrow(_cursor, "setting_last_name_kana_is_required");
      final int _cursorIndexOfPlaceHolder_3 = CursorUtil.getColumnIndexOrThrow(_cursor, "setting_last_name_kana_place_holder");
      final int _cursorIndexOfLabel_3 = CursorUtil.getColumnIndexOrThrow(_cursor, "setting_last_name_kana_label");
      final int _cursorIndexOfIsUsed_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "setting_last_name_kana_is_used");
      final int _cursorIndexOfIsRequired_4 = CursorUtil.getColumnIndexOrThrow(_cursor, "setting_first_name_kana_is_required");
      final int _cursorIndexOfPlaceHolder_4 = CursorUtil.getColumnIndexOrThrow(_cursor, "setting_first_name_kana_place_holder");
      final int _cursorIndexOfLabel_4 = CursorUtil.getColumnIndexOrThrow(_cursor, "setting_first_name_kana_label");
      final int _cursorIndexOfIsUsed_3 = CursorUtil.getColumnIndexOrThrow(_cursor, "setting_first_name_kana_is_used");
      final int _cursorIndexOfIsRequired_5 = CursorUtil.getColumnIndexOrThrow(_cursor, "setting_address1_is_required");
      final int _cursorIndexOfPlaceHolder_5 = CursorUtil.getColumnIndexOrThrow(_cursor, "setting_address1_place_holder");
      final int _cursorIndexOfLabel_5 = CursorUtil.getColumnIndexOrThrow(_cursor, "setting_address1_label");
      final int _cursorIndexOfIsUsed_4 = CursorUtil.getColumnIndexOrThrow(_cursor, "setting_address1_is_used");
      final int _cursorIndexOfIsRequired_6 = CursorUtil.getColumnIndexOrThrow(_cursor, "setting_address2_is_required");
      final int _cursorIndexOfPlaceHolder_6 = CursorUtil.getColumnIndexOrThrow(_cursor, "setting_address2_place_holder");
      final int _cursorIndexOfLabel_6 = CursorUtil.getColumnIndexOrThrow(_cursor, "setting_address2_label");
      final int _cursorIndexOfIsUsed_5 = CursorUtil.getColumnIndexOrThrow(_cursor, "setting_address2_is_used");
      final int _cursorIndexOfIsRequired_7 = CursorUtil.getColumnIndexOrThrow(_cursor, "setting_address3_is_required");
      final int _cursorIndexOfPlaceHolder_7 = CursorUtil.getColumnIndexOrThrow(_cursor, "setting_address3_place_holder");
      final int _cursorIndexOfLabel_7 = CursorUtil.getColumnIndexOrThrow(_cursor, "setting_address3_label");
      final int _cursorIndexOfIsUsed_6 = CursorUtil.getColumnIndexOrThrow(_cursor, "setting_address3_is_used");
      final int _cursorIndexOfIsRequired_8 = CursorUtil.getColumnIndexOrThrow(_cursor, "setting_prefecture_is_required");
      final int _cursorIndexOfPlaceHolder_8 = CursorUtil.getColumnIndexOrThrow(_cursor, "setting_prefecture_place_holder");
      final int _cursorIndexOfLabel_8 = CursorUtil.getColumnIndexOrThrow(_cursor, "setting_prefecture_label");
      final int _cursorIndexOfIsUsed_7 = CursorUtil.getColumnIndexOrThrow(_cursor, "setting_prefecture_is_used");
      final int _cursorIndexOfIsRequired_9 = CursorUtil.getColumnIndexOrThrow(_cursor, "setting_postal_code_is_required");
      final int _cursorIndexOfPlaceHolder_9 = CursorUtil.getColumnIndexOrThrow(_cursor, "setting_postal_code_place_holder");
      final int _cursorIndexOfLabel_9 = CursorUtil.getColumnIndexOrThrow(_cursor, "setting_postal_code_label");
      final int _cursorIndexOfIsUsed_8 = CursorUtil.getColumnIndexOrThrow(_cursor, "setting_postal_code_is_used");
      final int _cursorIndexOfIsRequired_10 = CursorUtil.getColumnIndexOrThrow(_cursor, "setting_avatar_is_required");
      final int _cursorIndexOfPlaceHolder_10 = CursorUtil.getColumnIndexOrThrow(_cursor, "setting_avatar_place_holder");
      final int _cursorIndexOfLabel_10 = CursorUtil.getColumnIndexOrThrow(_cursor, "setting_avatar_label");
      final int _cursorIndexOfIsUsed_9 = CursorUtil.getColumnIndexOrThrow(_cursor, "setting_avatar_is_used");
      final int _cursorIndexOfIsRequired_11 = CursorUtil.getColumnIndexOrThrow(_cursor, "setting_nickname_is_required");
      final int _cursorIndexOfPlaceHolder_11 = CursorUtil.getColumnIndexOrThrow(_cursor, "setting_nickname_place_holder");
      final int _cursorIndexOfLabel_11 = CursorUtil.getColumnIndexOrThrow(_cursor, "setting_nickname_label");
      final int _cursorIndexOfIsUsed_10 = CursorUtil.getColumnIndexOrThrow(_cursor, "setting_nickname_is_used");
      // Presized from getCount, the full row count of the table, since nothing is filtered.
      final List<ProfileShareEntity> _result = new ArrayList<ProfileShareEntity>(_cursor.getCount());
      // Walks every row once. An empty table leaves the list empty.
      while(_cursor.moveToNext()) {
        final ProfileShareEntity _item;
        final ProfileShareEntity.Setting _tmpSetting;
        // A row written without a Setting makes all 52 checks pass and leaves setting null for
        // that element only.
        if (! (_cursor.isNull(_cursorIndexOfUseKana) && _cursor.isNull(_cursorIndexOfPlaceHolder) && _cursor.isNull(_cursorIndexOfResultLabel) && _cursor.isNull(_cursorIndexOfMailDeliverLabel) && _cursor.isNull(_cursorIndexOfUseMailDeliver) && _cursor.isNull(_cursorIndexOfWidth) && _cursor.isNull(_cursorIndexOfHeight) && _cursor.isNull(_cursorIndexOfSpecifySize) && _cursor.isNull(_cursorIndexOfIsRequired_1) && _cursor.isNull(_cursorIndexOfPlaceHolder_1) && _cursor.isNull(_cursorIndexOfLabel_1) && _cursor.isNull(_cursorIndexOfIsUsed) && _cursor.isNull(_cursorIndexOfIsRequired_2) && _cursor.isNull(_cursorIndexOfPlaceHolder_2) && _cursor.isNull(_cursorIndexOfLabel_2) && _cursor.isNull(_cursorIndexOfIsUsed_1) && _cursor.isNull(_cursorIndexOfIsRequired_3) && _cursor.isNull(_cursorIndexOfPlaceHolder_3) && _cursor.isNull(_cursorIndexOfLabel_3) && _cursor.isNull(_cursorIndexOfIsUsed_2) && _cursor.isNull(_cursorIndexOfIsRequired_4) && _cursor.isNull(_cursorIndexOfPlaceHolder_4) && _cursor.isNull(_cursorIndexOfLabel_4) && _cursor.isNull(_cursorIndexOfIsUsed_3) && _cursor.isNull(_cursorIndexOfIsRequired_5) && _cursor.isNull(_cursorIndexOfPlaceHolder_5) && _cursor.isNull(_cursorIndexOfLabel_5) && _cursor.isNull(_cursorIndexOfIsUsed_4) && _cursor.isNull(_cursorIndexOfIsRequired_6) && _cursor.isNull(_cursorIndexOfPlaceHolder_6) && _cursor.isNull(_cursorIndexOfLabel_6) && _cursor.isNull(_cursorIndexOfIsUsed_5) && _cursor.isNull(_cursorIndexOfIsRequired_7) && _cursor.isNull(_cursorIndexOfPlaceHolder_7) && _cursor.isNull(_cursorIndexOfLabel_7) && _cursor.isNull(_cursorIndexOfIsUsed_6) && _cursor.isNull(_cursorIndexOfIsRequired_8) && _cursor.isNull(_cursorIndexOfPlaceHolder_8) && _cursor.isNull(_cursorIndexOfLabel_8) && _cursor.isNull(_cursorIndexOfIsUsed_7) && _cursor.isNull(_cursorIndexOfIsRequired_9) && _cursor.isNull(_cursorIndexOfPlaceHolder_9) && _cursor.isNull(_cursorIndexOfLabel_9) && _cursor.isNull(_cursorIndexOfIsUsed_8) && _cursor.isNull(_cursorIndexOfIsRequired_10) && _cursor.isNull(_cursorIndexOfPlaceHolder_10) && _cursor.isNull(_cursorIndexOfLabel_10) && _cursor.isNull(_cursorIndexOfIsUsed_9) && _cursor.isNull(_cursorIndexOfIsRequired_11) && _cursor.isNull(_cursorIndexOfPlaceHolder_11) && _cursor.isNull(_cursorIndexOfLabel_11) && _cursor.isNull(_cursorIndexOfIsUsed_10))) {
          final ProfileShareEntity.SettingDetail _tmpLast_name;
          // Per-part rule again: last_name is null only when its four _1 columns are all NULL.
          if (! (_cursor.isNull(_cursorIndexOfIsRequired_1) && _cursor.isNull(_cursorIndexOfPlaceHolder_1) && _cursor.isNull(_cursorIndexOfLabel_1) && _cursor.isNull(_cursorIndexOfIsUsed))) {
            _tmpLast_name = new ProfileShareEntity.SettingDetail();
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsRequired_1);
            _tmpLast_name.is_required = _tmp != 0;
            if (_cursor.isNull(_cursorIndexOfPlaceHolder_1)) {
              _tmpLast_name.place_holder = null;
            } else {
              _tmpLast_name.place_holder = _cursor.getString(_cursorIndexOfPlaceHolder_1);
            }
            if (_cursor.isNull(_cursorIndexOfLabel_1)) {
              _tmpLast_name.label = null;
            } else {
              _tmpLast_name.label = _cursor.getString(_cursorIndexOfLabel_1);
            }
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsUsed);
            _tmpLast_name.is_used = _tmp_1 != 0;
          } else {
            _tmpLast_name = null;
          }
          final ProfileShareEntity.SettingDetail _tmpFirst_name;
          if (! (_cursor.isNull(_cursorIndexOfIsRequired_2) && _cursor.isNull(_cursorIndexOfPlaceHolder_2) && _cursor.isNull(_cursorIndexOfLabel_2) && _cursor.isNull(_cursorIndexOfIsUsed_1))) {
            _tmpFirst_name = new ProfileShareEntity.SettingDetail();
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsRequired_2);
            _tmpFirst_name.is_required = _tmp_2 != 0;
            if (_cursor.isNull(_cursorIndexOfPlaceHolder_2)) {
              _tmpFirst_name.place_holder = null;
            } else {
              _tmpFirst_name.place_holder = _cursor.getString(_cursorIndexOfPlaceHolder_2);
            }
            if (_cursor.isNull(_cursorIndexOfLabel_2)) {
              _tmpFirst_name.label = null;
            } else {
              _tmpFirst_name.label = _cursor.getString(_cursorIndexOfLabel_2);
            }
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfIsUsed_1);
            _tmpFirst_name.is_used = _tmp_3 != 0;
          } else {
            _tmpFirst_name = null;
          }
          final ProfileShareEntity.SettingDetail _tmpLast_name_kana;
          if (! (_cursor.isNull(_cursorIndexOfIsRequired_3) && _cursor.isNull(_cursorIndexOfPlaceHolder_3) && _cursor.isNull(_cursorIndexOfLabel_3) && _cursor.isNull(_cursorIndexOfIsUsed_2))) {
            _tmpLast_name_kana = new ProfileShareEntity.SettingDetail();
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfIsRequired_3);
            _tmpLast_name_kana.is_required = _tmp_4 != 0;
            if (_cursor.isNull(_cursorIndexOfPlaceHolder_3)) {
              _tmpLast_name_kana.place_holder = null;
            } else {
              _tmpLast_name_kana.place_holder = _cursor.getString(_cursorIndexOfPlaceHolder_3);
            }
            if (_cursor.isNull(_cursorIndexOfLabel_3)) {
              _tmpLast_name_kana.label = null;
            } else {
              _tmpLast_name_kana.label = _cursor.getString(_cursorIndexOfLabel_3);
            }
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfIsUsed_2);
            _tmpLast_name_kana.is_used = _tmp_5 != 0;
          } else {
            _tmpLast_name_kana = null;
          }
          final ProfileShareEntity.SettingDetail _tmpFirst_name_kana;
          if (! (_cursor.isNull(_cursorIndexOfIsRequired_4) && _cursor.isNull(_cursorIndexOfPlaceHolder_4) && _cursor.isNull(_cursorIndexOfLabel_4) && _cursor.isNull(_cursorIndexOfIsUsed_3))) {
            _tmpFirst_name_kana = new ProfileShareEntity.SettingDetail();
            final int _tmp_6;
            _tmp_6 = _cursor.getInt(_cursorIndexOfIsRequired_4);
            _tmpFirst_name_kana.is_required = _tmp_6 != 0;
            if (_cursor.isNull(_cursorIndexOfPlaceHolder_4)) {
              _tmpFirst_name_kana.place_holder = null;
            } else {
              _tmpFirst_name_kana.place_holder = _cursor.getString(_cursorIndexOfPlaceHolder_4);
            }
            if (_cursor.isNull(_cursorIndexOfLabel_4)) {
              _tmpFirst_name_kana.label = null;
            } else {
              _tmpFirst_name_kana.label = _cursor.getString(_cursorIndexOfLabel_4);
            }
            final int _tmp_7;
            _tmp_7 = _cursor.getInt(_cursorIndexOfIsUsed_3);
            _tmpFirst_name_kana.is_used = _tmp_7 != 0;
          } else {
            _tmpFirst_name_kana = null;
          }
          final ProfileShareEntity.SettingDetail _tmpAddress1;
          if (! (_cursor.isNull(_cursorIndexOfIsRequired_5) && _cursor.isNull(_cursorIndexOfPlaceHolder_5) && _cursor.isNull(_cursorIndexOfLabel_5) && _cursor.isNull(_cursorIndexOfIsUsed_4))) {
            _tmpAddress1 = new ProfileShareEntity.SettingDetail();
            final int _tmp_8;
            _tmp_8 = _cursor.getInt(_cursorIndexOfIsRequired_5);
            _tmpAddress1.is_required = _tmp_8 != 0;
            if (_cursor.isNull(_cursorIndexOfPlaceHolder_5)) {
              _tmpAddress1.place_holder = null;
            } else {
              _tmpAddress1.place_holder = _cursor.getString(_cursorIndexOfPlaceHolder_5);
            }
            if (_cursor.isNull(_cursorIndexOfLabel_5)) {
              _tmpAddress1.label = null;
            } else {
              _tmpAddress1.label = _cursor.getString(_cursorIndexOfLabel_5);
            }
            final int _tmp_9;
            _tmp_9 = _cursor.getInt(_cursorIndexOfIsUsed_4);
            _tmpAddress1.is_used = _tmp_9 != 0;
          } else {
            _tmpAddress1 = null;
          }
          final ProfileShareEntity.SettingDetail _tmpAddress2;
          if (! (_cursor.isNull(_cursorIndexOfIsRequired_6) && _cursor.isNull(_cursorIndexOfPlaceHolder_6) && _cursor.isNull(_cursorIndexOfLabel_6) && _cursor.isNull(_cursorIndexOfIsUsed_5))) {
            _tmpAddress2 = new ProfileShareEntity.SettingDetail();
            final int _tmp_10;
            _tmp_10 = _cursor.getInt(_cursorIndexOfIsRequired_6);
            _tmpAddress2.is_required = _tmp_10 != 0;
            if (_cursor.isNull(_cursorIndexOfPlaceHolder_6)) {
              _tmpAddress2.place_holder = null;
            } else {
              _tmpAddress2.place_holder = _cursor.getString(_cursorIndexOfPlaceHolder_6);
            }
            if (_cursor.isNull(_cursorIndexOfLabel_6)) {
              _tmpAddress2.label = null;
            } else {
              _tmpAddress2.label = _cursor.getString(_cursorIndexOfLabel_6);
            }
            final int _tmp_11;
            _tmp_11 = _cursor.getInt(_cursorIndexOfIsUsed_5);
            _tmpAddress2.is_used = _tmp_11 != 0;
          } else {
            _tmpAddress2 = null;
          }
          final ProfileShareEntity.SettingDetail _tmpAddress3;
          if (! (_cursor.isNull(_cursorIndexOfIsRequired_7) && _cursor.isNull(_cursorIndexOfPlaceHolder_7) && _cursor.isNull(_cursorIndexOfLabel_7) && _cursor.isNull(_cursorIndexOfIsUsed_6))) {
            _tmpAddress3 = new ProfileShareEntity.SettingDetail();
            final int _tmp_12;
            _tmp_12 = _cursor.getInt(_cursorIndexOfIsRequired_7);
            _tmpAddress3.is_required = _tmp_12 != 0;
            if (_cursor.isNull(_cursorIndexOfPlaceHolder_7)) {
              _tmpAddress3.place_holder = null;
            } else {
              _tmpAddress3.place_holder = _cursor.getString(_cursorIndexOfPlaceHolder_7);
            }
            if (_cursor.isNull(_cursorIndexOfLabel_7)) {
              _tmpAddress3.label = null;
            } else {
              _tmpAddress3.label = _cursor.getString(_cursorIndexOfLabel_7);
            }
            final int _tmp_13;
            _tmp_13 = _cursor.getInt(_cursorIndexOfIsUsed_6);
            _tmpAddress3.is_used = _tmp_13 != 0;
          } else {
            _tmpAddress3 = null;
          }
          final ProfileShareEntity.SettingDetail _tmpPrefecture;
          if (! (_cursor.isNull(_cursorIndexOfIsRequired_8) && _cursor.isNull(_cursorIndexOfPlaceHolder_8) && _cursor.isNull(_cursorIndexOfLabel_8) && _cursor.isNull(_cursorIndexOfIsUsed_7))) {
            _tmpPrefecture = new ProfileShareEntity.SettingDetail();
            final int _tmp_14;
            _tmp_14 = _cursor.getInt(_cursorIndexOfIsRequired_8);
            _tmpPrefecture.is_required = _tmp_14 != 0;
            if (_cursor.isNull(_cursorIndexOfPlaceHolder_8)) {
              _tmpPrefecture.place_holder = null;
            } else {
              _tmpPrefecture.place_holder = _cursor.getString(_cursorIndexOfPlaceHolder_8);
            }
            if (_cursor.isNull(_cursorIndexOfLabel_8)) {
              _tmpPrefecture.label = null;
            } else {
              _tmpPrefecture.label = _cursor.getString(_cursorIndexOfLabel_8);
            }
            final int _tmp_15;
            _tmp_15 = _cursor.getInt(_cursorIndexOfIsUsed_7);
            _tmpPrefecture.is_used = _tmp_15 != 0;
          } else {
            _tmpPrefecture = null;
          }
          final ProfileShareEntity.SettingDetail _tmpPostal_code;
          if (! (_cursor.isNull(_cursorIndexOfIsRequired_9) && _cursor.isNull(_cursorIndexOfPlaceHolder_9) && _cursor.isNull(_cursorIndexOfLabel_9) && _cursor.isNull(_cursorIndexOfIsUsed_8))) {
            _tmpPostal_code = new ProfileShareEntity.SettingDetail();
            final int _tmp_16;
            _tmp_16 = _cursor.getInt(_cursorIndexOfIsRequired_9);
            _tmpPostal_code.is_required = _tmp_16 != 0;
            if (_cursor.isNull(_cursorIndexOfPlaceHolder_9)) {
              _tmpPostal_code.place_holder = null;
            } else {
              _tmpPostal_code.place_holder = _cursor.getString(_cursorIndexOfPlaceHolder_9);
            }
            if (_cursor.isNull(_cursorIndexOfLabel_9)) {
              _tmpPostal_code.label = null;
            } else {
              _tmpPostal_code.label = _cursor.getString(_cursorIndexOfLabel_9);
            }
            final int _tmp_17;
            _tmp_17 = _cursor.getInt(_cursorIndexOfIsUsed_8);
            _tmpPostal_code.is_used = _tmp_17 != 0;
          } else {
            _tmpPostal_code = null;
          }
          final ProfileShareEntity.SettingDetail _tmpAvatar;
          if (! (_cursor.isNull(_cursorIndexOfIsRequired_10) && _cursor.isNull(_cursorIndexOfPlaceHolder_10) && _cursor.isNull(_cursorIndexOfLabel_10) && _cursor.isNull(_cursorIndexOfIsUsed_9))) {
            _tmpAvatar = new ProfileShareEntity.SettingDetail();
            final int _tmp_18;
            _tmp_18 = _cursor.getInt(_cursorIndexOfIsRequired_10);
            _tmpAvatar.is_required = _tmp_18 != 0;
            if (_cursor.isNull(_cursorIndexOfPlaceHolder_10)) {
              _tmpAvatar.place_holder = null;
            } else {
              _tmpAvatar.place_holder = _cursor.getString(_cursorIndexOfPlaceHolder_10);
            }
            if (_cursor.isNull(_cursorIndexOfLabel_10)) {
              _tmpAvatar.label = null;
            } else {
              _tmpAvatar.label = _cursor.getString(_cursorIndexOfLabel_10);
            }
            final int _tmp_19;
            _tmp_19 = _cursor.getInt(_cursorIndexOfIsUsed_9);
            _tmpAvatar.is_used = _tmp_19 != 0;
          } else {
            _tmpAvatar = null;
          }
          final ProfileShareEntity.SettingDetail _tmpNickname;
          if (! (_cursor.isNull(_cursorIndexOfIsRequired_11) && _cursor.isNull(_cursorIndexOfPlaceHolder_11) && _cursor.isNull(_cursorIndexOfLabel_11) && _cursor.isNull(_cursorIndexOfIsUsed_10))) {
            _tmpNickname = new ProfileShareEntity.SettingDetail();
            final int _tmp_20;
            _tmp_20 = _cursor.getInt(_cursorIndexOfIsRequired_11);
            _tmpNickname.is_required = _tmp_20 != 0;
            if (_cursor.isNull(_cursorIndexOfPlaceHolder_11)) {
              _tmpNickname.place_holder = null;
            } else {
              _tmpNickname.place_holder = _cursor.getString(_cursorIndexOfPlaceHolder_11);
            }
            if (_cursor.isNull(_cursorIndexOfLabel_11)) {
              _tmpNickname.label = null;
            } else {
              _tmpNickname.label = _cursor.getString(_cursorIndexOfLabel_11);
            }
            final int _tmp_21;
            _tmp_21 = _cursor.getInt(_cursorIndexOfIsUsed_10);
            _tmpNickname.is_used = _tmp_21 != 0;
          } else {
            _tmpNickname = null;
          }
          // The Setting is assembled from its own eight columns plus the eleven resolved parts, as
          // in the other three queries.
          _tmpSetting = new ProfileShareEntity.Setting();
          final int _tmp_22;
          _tmp_22 = _cursor.getInt(_cursorIndexOfUseKana);
          _tmpSetting.use_kana = _tmp_22 != 0;
          if (_cursor.isNull(_cursorIndexOfPlaceHolder)) {
            _tmpSetting.place_holder = null;
          } else {
            _tmpSetting.place_holder = _cursor.getString(_cursorIndexOfPlaceHolder);
          }
          if (_cursor.isNull(_cursorIndexOfResultLabel)) {
            _tmpSetting.result_label = null;
          } else {
            _tmpSetting.result_label = _cursor.getString(_cursorIndexOfResultLabel);
          }
          if (_cursor.isNull(_cursorIndexOfMailDeliverLabel)) {
            _tmpSetting.mail_deliver_label = null;
          } else {
            _tmpSetting.mail_deliver_label = _cursor.getString(_cursorIndexOfMailDeliverLabel);
          }
          final int _tmp_23;
          _tmp_23 = _cursor.getInt(_cursorIndexOfUseMailDeliver);
          _tmpSetting.use_mail_deliver = _tmp_23 != 0;
          _tmpSetting.width = _cursor.getInt(_cursorIndexOfWidth);
          _tmpSetting.height = _cursor.getInt(_cursorIndexOfHeight);
          final int _tmp_24;
          _tmp_24 = _cursor.getInt(_cursorIndexOfSpecifySize);
          _tmpSetting.specify_size = _tmp_24 != 0;
          _tmpSetting.last_name = _tmpLast_name;
          _tmpSetting.first_name = _tmpFirst_name;
          _tmpSetting.last_name_kana = _tmpLast_name_kana;
          _tmpSetting.first_name_kana = _tmpFirst_name_kana;
          _tmpSetting.address1 = _tmpAddress1;
          _tmpSetting.address2 = _tmpAddress2;
          _tmpSetting.address3 = _tmpAddress3;
          _tmpSetting.prefecture = _tmpPrefecture;
          _tmpSetting.postal_code = _tmpPostal_code;
          _tmpSetting.avatar = _tmpAvatar;
          _tmpSetting.nickname = _tmpNickname;
        } else {
          _tmpSetting = null;
        }
        // A new entity per row. Its flags are decoded with != 0, so disabled or hidden rows read
        // back with is_enabled false or is_hidden true.
        _item = new ProfileShareEntity();
        _item.share_profile_id = _cursor.getInt(_cursorIndexOfShareProfileId);
        _item.profile_id = _cursor.getInt(_cursorIndexOfProfileId);
        final int _tmp_25;
        _tmp_25 = _cursor.getInt(_cursorIndexOfIsShare);
        _item.is_share = _tmp_25 != 0;
        _item.content_id = _cursor.getInt(_cursorIndexOfContentId);
        final int _tmp_26;
        _tmp_26 = _cursor.getInt(_cursorIndexOfIsEnabled);
        // Unlike in getAllForDisplay, is_enabled can read as either value here, because no filter
        // was applied.
        _item.is_enabled = _tmp_26 != 0;
        if (_cursor.isNull(_cursorIndexOfLabel)) {
          _item.label = null;
        } else {
          _item.label = _cursor.getString(_cursorIndexOfLabel);
        }
        if (_cursor.isNull(_cursorIndexOfEntryFormKey)) {
          _item.entry_form_key = null;
        } else {
          _item.entry_form_key = _cursor.getString(_cursorIndexOfEntryFormKey);
        }
        if (_cursor.isNull(_cursorIndexOfAnswerMethod)) {
          _item.answer_method = null;
        } else {
          _item.answer_method = _cursor.getString(_cursorIndexOfAnswerMethod);
        }
        _item.priority = _cursor.getInt(_cursorIndexOfPriority);
        final int _tmp_27;
        _tmp_27 = _cursor.getInt(_cursorIndexOfIsRequired);
        _item.is_required = _tmp_27 != 0;
        final int _tmp_28;
        _tmp_28 = _cursor.getInt(_cursorIndexOfIsUneditable);
        _item.is_uneditable = _tmp_28 != 0;
        final int _tmp_29;
        _tmp_29 = _cursor.getInt(_cursorIndexOfIsHidden);
        // is_hidden can also be true here, since hidden rows are not excluded.
        _item.is_hidden = _tmp_29 != 0;
        final String _tmp_30;
        if (_cursor.isNull(_cursorIndexOfSelectorItems)) {
          _tmp_30 = null;
        } else {
          _tmp_30 = _cursor.getString(_cursorIndexOfSelectorItems);
        }
        // Decoded through the shared converter. A NULL column reaches toSelectorItemList as null.
        _item.selector_items = __profileSelectorItemsConverter.toSelectorItemList(_tmp_30);
        _item.setting = _tmpSetting;
        // Appended in ascending priority order, as fixed by the ORDER BY.
        _result.add(_item);
      }
      // Holds one element per table row, in priority order.
      return _result;
    } finally {
      // Closed in finally even if decoding a row throws partway through the loop.
      _cursor.close();
      _statement.release();
    }
  }

  // Returns an empty list, so the database has no converter instance to supply to this class. The
  // one converter it uses is created in its own field initializer.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
