/*
 * Persists and reads the per-content "match viewer" data in nine SQLite tables through Room, one
 * insert method and one lookup per table, almost all keyed by content_id. Writes go through
 * pre-built EntityInsertionAdapter objects that turn each entity into a positional INSERT OR
 * REPLACE statement, with nested objects flattened into prefixed columns. Reads run a pooled
 * RoomSQLiteQuery, map the cursor back into entities by column name, and rebuild a nested object
 * only when at least one of its columns is non-NULL. Every public method first calls
 * assertNotSuspendingTransaction, and each write runs in its own database transaction. Any pooled
 * statement or cursor it takes is released in a finally block.
 */
package jp.co.calsazo.eventos.db.event.dao;

import android.database.Cursor;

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

import jp.co.calsazo.eventos.common.typeconverters.MatchViewUrlsConverter;
import jp.co.calsazo.eventos.db.base.entity.ImageObject;
import jp.co.calsazo.eventos.db.event.entity.MatchViewerBaseEntity;
import jp.co.calsazo.eventos.db.event.entity.MatchViewerChantEntity;
import jp.co.calsazo.eventos.db.event.entity.MatchViewerContentsEntity;
import jp.co.calsazo.eventos.db.event.entity.MatchViewerProgressEntity;
import jp.co.calsazo.eventos.db.event.entity.MatchViewerStatisticsEntity;
import jp.co.calsazo.eventos.db.event.entity.MatchViewerStreamingEntity;
import jp.co.calsazo.eventos.db.event.entity.MatchViewerStreamingQualitiesEntity;
import jp.co.calsazo.eventos.db.event.entity.MatchViewerStreamingVideosEntity;
import jp.co.calsazo.eventos.db.event.entity.MatchViewerWidgetEntity;

@SuppressWarnings({"unchecked", "deprecation"})
public final class MatchViewerDao_Impl implements MatchViewerDao {
  // The database every statement, query and transaction in this class runs against. The adapters
  // and the shared delete statement are all created from this same instance, so they share its
  // connection and transaction state.
  private final RoomDatabase __db;

  // Each insertion adapter holds one INSERT OR REPLACE statement and a bind method that fills its
  // placeholders from one entity; insert(entities) repeats bind plus execute for each element of
  // the array it is given.
  private final EntityInsertionAdapter<MatchViewerBaseEntity> __insertionAdapterOfMatchViewerBaseEntity;

  private final EntityInsertionAdapter<MatchViewerWidgetEntity> __insertionAdapterOfMatchViewerWidgetEntity;

  private final EntityInsertionAdapter<MatchViewerProgressEntity> __insertionAdapterOfMatchViewerProgressEntity;

  private final EntityInsertionAdapter<MatchViewerStatisticsEntity> __insertionAdapterOfMatchViewerStatisticsEntity;

  private final EntityInsertionAdapter<MatchViewerChantEntity> __insertionAdapterOfMatchViewerChantEntity;

  private final EntityInsertionAdapter<MatchViewerContentsEntity> __insertionAdapterOfMatchViewerContentsEntity;

  private final EntityInsertionAdapter<MatchViewerStreamingEntity> __insertionAdapterOfMatchViewerStreamingEntity;

  private final EntityInsertionAdapter<MatchViewerStreamingVideosEntity> __insertionAdapterOfMatchViewerStreamingVideosEntity;

  private final EntityInsertionAdapter<MatchViewerStreamingQualitiesEntity> __insertionAdapterOfMatchViewerStreamingQualitiesEntity;

  // One converter instance used in both directions for the urls column of
  // match_viewer_streaming_video: from() turns the entity value into the stored string, and to()
  // turns the stored string back into the entity value.
  private final MatchViewUrlsConverter __matchViewUrlsConverter = new MatchViewUrlsConverter();

  // Reusable DELETE statement for match_viewer_contents; callers must acquire it, bind the content
  // id, execute, and release it so the next caller can reuse it.
  private final SharedSQLiteStatement __preparedStmtOfDeleteContentsByContentId;

  // Builds every adapter and the shared delete statement up front; no SQL runs here, since each
  // statement is compiled only when it is first used.
  public MatchViewerDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfMatchViewerBaseEntity = new EntityInsertionAdapter<MatchViewerBaseEntity>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE means a new row that clashes with an existing row on a primary or unique key
        // deletes that row and inserts this one, so calling insert again for the same key
        // overwrites instead of failing.
        return "INSERT OR REPLACE INTO `match_viewer_base` (`content_id`,`location_enable`,`location_latitude`,`location_longitude`,`location_distance`,`location_contents_streaming`,`location_contents_vod`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MatchViewerBaseEntity value) {
        stmt.bindLong(1, value.content_id);
        // SQLite has no boolean type, so true is stored as 1 and false as 0; the read side turns
        // any non-zero value back into true.
        stmt.bindLong(2, value.location_enable ? 1L : 0L);
        stmt.bindDouble(3, value.location_latitude);
        stmt.bindDouble(4, value.location_longitude);
        stmt.bindDouble(5, value.location_distance);
        // location_contents is flattened into columns 6 and 7. When it is null both columns become
        // NULL, which is exactly the case getBaseByContentId treats as "no LocationContents".
        final MatchViewerBaseEntity.LocationContents _tmpLocation_contents = value.location_contents;
        if (_tmpLocation_contents != null) {
          // Both flags are primitives and always bound as 0 or 1 when the object exists, so a
          // non-null LocationContents always reads back as non-null.
          stmt.bindLong(6, _tmpLocation_contents.streaming ? 1L : 0L);
          stmt.bindLong(7, _tmpLocation_contents.vod ? 1L : 0L);
        } else {
          stmt.bindNull(6);
          stmt.bindNull(7);
        }
      }
    };
    this.__insertionAdapterOfMatchViewerWidgetEntity = new EntityInsertionAdapter<MatchViewerWidgetEntity>(__db) {
      @Override
      public String createQuery() {
        // Sixteen columns and sixteen placeholders; the bind indices 1 to 16 below follow this
        // column list in order, so adding or moving a column means renumbering every later bind
        // call.
        return "INSERT OR REPLACE INTO `match_viewer_widget` (`content_id`,`scoreboard_url`,`player_url`,`banner_image_file`,`banner_image_width`,`banner_image_height`,`banner_image_mime`,`banner_image_size`,`video_line4`,`video_line5`,`video_public_period_enable`,`video_public_period_start`,`video_public_period_end`,`video_sora_signaling_url`,`video_sora_signaling_key`,`video_sora_channel_id`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MatchViewerWidgetEntity value) {
        stmt.bindLong(1, value.content_id);
        // Strings use bindNull instead of bindString(null), keeping a missing value as SQL NULL
        // and letting the reader restore it as null.
        if (value.scoreboard_url == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.scoreboard_url);
        }
        if (value.player_url == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.player_url);
        }
        // banner_image is flattened into columns 4 to 8. A null image writes five NULLs; a present
        // image always writes width, height and size as numbers, so the reader sees a non-NULL
        // column and rebuilds the object even when file and mime are null.
        final ImageObject _tmpBanner_image = value.banner_image;
        if (_tmpBanner_image != null) {
          if (_tmpBanner_image.file == null) {
            stmt.bindNull(4);
          } else {
            stmt.bindString(4, _tmpBanner_image.file);
          }
          stmt.bindLong(5, _tmpBanner_image.width);
          stmt.bindLong(6, _tmpBanner_image.height);
          if (_tmpBanner_image.mime == null) {
            stmt.bindNull(7);
          } else {
            stmt.bindString(7, _tmpBanner_image.mime);
          }
          stmt.bindLong(8, _tmpBanner_image.size);
        } else {
          stmt.bindNull(4);
          stmt.bindNull(5);
          stmt.bindNull(6);
          stmt.bindNull(7);
          stmt.bindNull(8);
        }
        // video spans columns 9 to 16, including the three columns of its nested sora object, so a
        // null video has to clear all eight of them.
        final MatchViewerWidgetEntity.Video _tmpVideo = value.video;
        if (_tmpVideo != null) {
          if (_tmpVideo.line4 == null) {
            stmt.bindNull(9);
          } else {
            stmt.bindString(9, _tmpVideo.line4);
          }
          if (_tmpVideo.line5 == null) {
            stmt.bindNull(10);
          } else {
            stmt.bindString(10, _tmpVideo.line5);
          }
          // This flag is always bound as 0 or 1 when video exists, so at least one video column is
          // non-NULL and getWidgetByContentId always rebuilds a stored video as non-null.
          stmt.bindLong(11, _tmpVideo.public_period_enable ? 1L : 0L);
          if (_tmpVideo.public_period_start == null) {
            stmt.bindNull(12);
          } else {
            // public_period_start is a nullable boxed number; the null check above keeps the
            // unboxing here from throwing, and NULL is stored in its place.
            stmt.bindLong(12, _tmpVideo.public_period_start);
          }
          if (_tmpVideo.public_period_end == null) {
            stmt.bindNull(13);
          } else {
            stmt.bindLong(13, _tmpVideo.public_period_end);
          }
          // sora is nested inside video. A sora whose three strings are all null writes three
          // NULLs, which the reader cannot tell apart from a missing sora, so it reads back as
          // null.
          final MatchViewerWidgetEntity.Video.Sora _tmpSora = _tmpVideo.sora;
          if (_tmpSora != null) {
            if (_tmpSora.signaling_url == null) {
              stmt.bindNull(14);
            } else {
              stmt.bindString(14, _tmpSora.signaling_url);
            }
            if (_tmpSora.signaling_key == null) {
              stmt.bindNull(15);
            } else {
              stmt.bindString(15, _tmpSora.signaling_key);
            }
            if (_tmpSora.channel_id == null) {
              stmt.bindNull(16);
            } else {
              stmt.bindString(16, _tmpSora.channel_id);
            }
          } else {
            stmt.bindNull(14);
            stmt.bindNull(15);
            stmt.bindNull(16);
          }
        } else {
          // With no video, every column of video and its sora (9 to 16) is set to NULL, matching
          // the all-NULL test the reader uses to return a null video.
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
    this.__insertionAdapterOfMatchViewerProgressEntity = new EntityInsertionAdapter<MatchViewerProgressEntity>(__db) {
      @Override
      public String createQuery() {
        // Two-column upsert: content_id plus a nullable url.
        return "INSERT OR REPLACE INTO `match_viewer_progress` (`content_id`,`url`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MatchViewerProgressEntity value) {
        stmt.bindLong(1, value.content_id);
        if (value.url == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.url);
        }
      }
    };
    this.__insertionAdapterOfMatchViewerStatisticsEntity = new EntityInsertionAdapter<MatchViewerStatisticsEntity>(__db) {
      @Override
      public String createQuery() {
        // Same two-column shape as the progress table, but written to match_viewer_statistics.
        return "INSERT OR REPLACE INTO `match_viewer_statistics` (`content_id`,`url`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MatchViewerStatisticsEntity value) {
        stmt.bindLong(1, value.content_id);
        if (value.url == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.url);
        }
      }
    };
    this.__insertionAdapterOfMatchViewerChantEntity = new EntityInsertionAdapter<MatchViewerChantEntity>(__db) {
      @Override
      public String createQuery() {
        // Three columns; enable is stored as 1 or 0 and url may be NULL.
        return "INSERT OR REPLACE INTO `match_viewer_chant` (`content_id`,`enable`,`url`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MatchViewerChantEntity value) {
        stmt.bindLong(1, value.content_id);
        stmt.bindLong(2, value.enable ? 1L : 0L);
        if (value.url == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.url);
        }
      }
    };
    this.__insertionAdapterOfMatchViewerContentsEntity = new EntityInsertionAdapter<MatchViewerContentsEntity>(__db) {
      @Override
      public String createQuery() {
        // Twenty-eight columns in four repeated video groups (highlight, replay, free play, edit
        // play) plus identity, order and timestamp columns; placeholders and bind indices 1 to 28
        // follow this list exactly.
        return "INSERT OR REPLACE INTO `match_viewer_contents` (`match_viewer_id`,`content_id`,`priority`,`title`,`thumbnail_url`,`highlight_video_visible_5g`,`highlight_video_url`,`highlight_video_display`,`highlight_video_location_restrictions`,`highlight_video_updated_at`,`replay_video_visible_5g`,`replay_video_url`,`replay_video_display`,`replay_video_location_restrictions`,`replay_video_updated_at`,`free_play_video_visible_5g`,`free_play_video_url`,`free_play_video_display`,`free_play_video_status`,`free_play_video_location_restrictions`,`free_play_video_updated_at`,`edit_play_video_visible_5g`,`edit_play_video_url`,`edit_play_video_display`,`edit_play_video_status`,`edit_play_video_location_restrictions`,`edit_play_video_updated_at`,`updated_at`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MatchViewerContentsEntity value) {
        // match_viewer_id is bound separately from content_id; content_id is what
        // deleteContentsByContentId and getContentsByContentId filter on, while match_viewer_id is
        // looked up alone by getContentsByMatchViewerId.
        stmt.bindLong(1, value.match_viewer_id);
        stmt.bindLong(2, value.content_id);
        stmt.bindLong(3, value.priority);
        if (value.title == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.title);
        }
        if (value.thumbnail_url == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.thumbnail_url);
        }
        // visible_5g is an int field bound as a number, not a 0/1 flag, so any integer value is
        // stored and read back unchanged.
        stmt.bindLong(6, value.highlight_video_visible_5g);
        if (value.highlight_video_url == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.highlight_video_url);
        }
        stmt.bindLong(8, value.highlight_video_display ? 1L : 0L);
        stmt.bindLong(9, value.highlight_video_location_restrictions ? 1L : 0L);
        if (value.highlight_video_updated_at == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, value.highlight_video_updated_at);
        }
        // Replay group: same layout as the highlight group at indices 11 to 15.
        // getContentsByContentId tests its display flag and url in its WHERE clause.
        stmt.bindLong(11, value.replay_video_visible_5g);
        if (value.replay_video_url == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.replay_video_url);
        }
        stmt.bindLong(13, value.replay_video_display ? 1L : 0L);
        stmt.bindLong(14, value.replay_video_location_restrictions ? 1L : 0L);
        if (value.replay_video_updated_at == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindLong(15, value.replay_video_updated_at);
        }
        // The free play and edit play groups each add a status flag, so they take five columns (16
        // to 21 and 22 to 27) instead of four.
        stmt.bindLong(16, value.free_play_video_visible_5g);
        if (value.free_play_video_url == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.free_play_video_url);
        }
        stmt.bindLong(18, value.free_play_video_display ? 1L : 0L);
        stmt.bindLong(19, value.free_play_video_status ? 1L : 0L);
        stmt.bindLong(20, value.free_play_video_location_restrictions ? 1L : 0L);
        if (value.free_play_video_updated_at == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindLong(21, value.free_play_video_updated_at);
        }
        stmt.bindLong(22, value.edit_play_video_visible_5g);
        if (value.edit_play_video_url == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.edit_play_video_url);
        }
        stmt.bindLong(24, value.edit_play_video_display ? 1L : 0L);
        stmt.bindLong(25, value.edit_play_video_status ? 1L : 0L);
        stmt.bindLong(26, value.edit_play_video_location_restrictions ? 1L : 0L);
        if (value.edit_play_video_updated_at == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindLong(27, value.edit_play_video_updated_at);
        }
        // updated_at is the last placeholder (28); it is nullable, so NULL is stored when the
        // entity leaves it unset.
        if (value.updated_at == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindLong(28, value.updated_at);
        }
      }
    };
    this.__insertionAdapterOfMatchViewerStreamingEntity = new EntityInsertionAdapter<MatchViewerStreamingEntity>(__db) {
      @Override
      public String createQuery() {
        // Two-column upsert for the streaming row: content_id and a nullable player_url.
        return "INSERT OR REPLACE INTO `match_viewer_streaming` (`content_id`,`player_url`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MatchViewerStreamingEntity value) {
        stmt.bindLong(1, value.content_id);
        if (value.player_url == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.player_url);
        }
      }
    };
    this.__insertionAdapterOfMatchViewerStreamingVideosEntity = new EntityInsertionAdapter<MatchViewerStreamingVideosEntity>(__db) {
      @Override
      public String createQuery() {
        // Fourteen columns. Unlike the other content tables it carries its own id column next to
        // content_id, so one content id can have several video rows, which
        // getStreamingVideosByContentId returns as a list.
        return "INSERT OR REPLACE INTO `match_viewer_streaming_video` (`id`,`content_id`,`name`,`public_period_enable`,`public_period_start`,`public_period_end`,`public_status`,`location_restrictions`,`priority`,`streaming_visible_5g`,`urls`,`sora_signaling_url`,`sora_signaling_key`,`sora_channel_id`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MatchViewerStreamingVideosEntity value) {
        stmt.bindLong(1, value.id);
        stmt.bindLong(2, value.content_id);
        if (value.name == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.name);
        }
        stmt.bindLong(4, value.public_period_enable ? 1L : 0L);
        if (value.public_period_start == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.public_period_start);
        }
        if (value.public_period_end == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.public_period_end);
        }
        stmt.bindLong(7, value.public_status ? 1L : 0L);
        stmt.bindLong(8, value.location_restrictions ? 1L : 0L);
        stmt.bindLong(9, value.priority);
        // streaming_visible_5g is an int field stored as a number, like the visible_5g columns of
        // the contents table.
        stmt.bindLong(10, value.streaming_visible_5g);
        final String _tmp;
        // urls is not a plain column type, so it passes through the converter first; whatever
        // string the converter returns is stored, and a null return is stored as NULL.
        _tmp = __matchViewUrlsConverter.from(value.urls);
        if (_tmp == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, _tmp);
        }
        // sora is flattened into columns 12 to 14. A null sora, or one with all three strings
        // null, leaves all three columns NULL and reads back as a null sora.
        final MatchViewerStreamingVideosEntity.Sora _tmpSora = value.sora;
        if (_tmpSora != null) {
          if (_tmpSora.signaling_url == null) {
            stmt.bindNull(12);
          } else {
            stmt.bindString(12, _tmpSora.signaling_url);
          }
          if (_tmpSora.signaling_key == null) {
            stmt.bindNull(13);
          } else {
            stmt.bindString(13, _tmpSora.signaling_key);
          }
          if (_tmpSora.channel_id == null) {
            stmt.bindNull(14);
          } else {
            stmt.bindString(14, _tmpSora.channel_id);
          }
        } else {
          stmt.bindNull(12);
          stmt.bindNull(13);
          stmt.bindNull(14);
        }
      }
    };
    this.__insertionAdapterOfMatchViewerStreamingQualitiesEntity = new EntityInsertionAdapter<MatchViewerStreamingQualitiesEntity>(__db) {
      @Override
      public String createQuery() {
        // Four columns: the quality's own id, the owning content_id, a nullable label and an
        // integer priority used for ordering on read.
        return "INSERT OR REPLACE INTO `match_viewer_streaming_qualities` (`match_viewer_streaming_quality_id`,`content_id`,`label`,`priority`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MatchViewerStreamingQualitiesEntity value) {
        stmt.bindLong(1, value.match_viewer_streaming_quality_id);
        stmt.bindLong(2, value.content_id);
        if (value.label == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.label);
        }
        stmt.bindLong(4, value.priority);
      }
    };
    this.__preparedStmtOfDeleteContentsByContentId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes every contents row for one content_id, however many there are; match_viewer_id
        // is not involved.
        final String _query = "DELETE FROM match_viewer_contents WHERE content_id=?";
        return _query;
      }
    };
  }

  // Each insert overload follows one pattern: open a transaction, let the adapter bind and execute
  // one statement per entity, mark success, and always end the transaction. If any entity fails,
  // success is never marked and endTransaction rolls back every row of the call. An empty array
  // commits an empty transaction.
  @Override
  public void insert(final MatchViewerBaseEntity... entities) {
    // Room's guard that rejects blocking DAO calls while a coroutine-based transaction is in
    // progress, so this cannot run outside that transaction.
    __db.assertNotSuspendingTransaction();
    // If the caller already holds a transaction, this one nests inside it and its rows are
    // committed only when the outer transaction commits.
    __db.beginTransaction();
    try {
      __insertionAdapterOfMatchViewerBaseEntity.insert(entities);
      // Only reached if every entity was inserted; without it, endTransaction below discards the
      // whole batch.
      __db.setTransactionSuccessful();
    } finally {
      // Runs in finally so the transaction is closed even when the adapter throws; the exception
      // still propagates after the rollback.
      __db.endTransaction();
    }
  }

  // Same transactional batch as above for widget rows; a null banner_image or video writes their
  // column groups as NULL.
  @Override
  public void insert(final MatchViewerWidgetEntity... entities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfMatchViewerWidgetEntity.insert(entities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Same transactional batch, for progress rows.
  @Override
  public void insert(final MatchViewerProgressEntity... entities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfMatchViewerProgressEntity.insert(entities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Same transactional batch, for statistics rows.
  @Override
  public void insert(final MatchViewerStatisticsEntity... entities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfMatchViewerStatisticsEntity.insert(entities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Same transactional batch, for chant rows.
  @Override
  public void insert(final MatchViewerChantEntity... entities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfMatchViewerChantEntity.insert(entities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Same transactional batch, for contents rows. Inserting a row that collides on a key replaces
  // it, but rows for the same content_id that are not in this call stay unless
  // deleteContentsByContentId removed them first.
  @Override
  public void insert(final MatchViewerContentsEntity... entities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfMatchViewerContentsEntity.insert(entities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Same transactional batch, for the single streaming row per content.
  @Override
  public void insert(final MatchViewerStreamingEntity... entities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfMatchViewerStreamingEntity.insert(entities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Same transactional batch, for streaming video rows; each row's urls value passes through the
  // converter inside this transaction.
  @Override
  public void insert(final MatchViewerStreamingVideosEntity... entities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfMatchViewerStreamingVideosEntity.insert(entities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Same transactional batch, for streaming quality rows.
  @Override
  public void insert(final MatchViewerStreamingQualitiesEntity... entities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfMatchViewerStreamingQualitiesEntity.insert(entities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Deletes all contents rows for one content id. If no row matches, the statement changes nothing
  // and still commits; the number of deleted rows is not returned.
  @Override
  public void deleteContentsByContentId(final int content_id) {
    __db.assertNotSuspendingTransaction();
    // acquire hands out the shared compiled statement; it must be paired with the release in the
    // finally block below, or later callers cannot reuse it.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteContentsByContentId.acquire();
    int _argIndex = 1;
    // Parameters are 1-based in SQLite, so the single placeholder is index 1; the value is bound
    // before the transaction opens and is used when it executes inside it.
    _stmt.bindLong(_argIndex, content_id);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Released after endTransaction, and in finally so the statement returns to the pool even
      // when the delete throws.
      __preparedStmtOfDeleteContentsByContentId.release(_stmt);
    }
  }

  // Returns the base row for one content id, or null when there is none. If several rows matched,
  // only the first the cursor returns is mapped.
  @Override
  public MatchViewerBaseEntity getBaseByContentId(final int content_id) {
    final String _sql = "SELECT * FROM match_viewer_base WHERE content_id=?";
    // Takes a pooled query object sized for one argument; it must be released after the cursor is
    // done, as the finally block does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, content_id);
    __db.assertNotSuspendingTransaction();
    // Runs the query on this database without copying the cursor and with no cancellation signal;
    // the cursor must be closed by the caller, as done in finally.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes are looked up by name once before reading any row, and
      // getColumnIndexOrThrow throws if a column is missing, so a table that lacks a mapped column
      // fails here instead of returning wrong data.
      final int _cursorIndexOfContentId = CursorUtil.getColumnIndexOrThrow(_cursor, "content_id");
      final int _cursorIndexOfLocationEnable = CursorUtil.getColumnIndexOrThrow(_cursor, "location_enable");
      final int _cursorIndexOfLocationLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "location_latitude");
      final int _cursorIndexOfLocationLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "location_longitude");
      final int _cursorIndexOfLocationDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "location_distance");
      final int _cursorIndexOfLocationContentsStreaming = CursorUtil.getColumnIndexOrThrow(_cursor, "location_contents_streaming");
      final int _cursorIndexOfLocationContentsVod = CursorUtil.getColumnIndexOrThrow(_cursor, "location_contents_vod");
      final MatchViewerBaseEntity _result;
      // moveToFirst returns false for an empty result, which is how "no row" becomes a null
      // result.
      if(_cursor.moveToFirst()) {
        final MatchViewerBaseEntity.LocationContents _tmpLocation_contents;
        // LocationContents is rebuilt unless both of its columns are NULL. For example streaming =
        // 1 and vod = 0 gives an object with true and false; both NULL (a null object at insert
        // time) gives null.
        if (!(_cursor.isNull(_cursorIndexOfLocationContentsStreaming) && _cursor.isNull(_cursorIndexOfLocationContentsVod))) {
          _tmpLocation_contents = new MatchViewerBaseEntity.LocationContents();
          // Any non-zero integer reads as true, so 1 and 2 both map to true and only 0 maps to
          // false.
          _tmpLocation_contents.streaming = _cursor.getInt(_cursorIndexOfLocationContentsStreaming) != 0;
          _tmpLocation_contents.vod = _cursor.getInt(_cursorIndexOfLocationContentsVod) != 0;
        }  else  {
          _tmpLocation_contents = null;
        }
        _result = new MatchViewerBaseEntity();
        _result.content_id = _cursor.getInt(_cursorIndexOfContentId);
        _result.location_enable = _cursor.getInt(_cursorIndexOfLocationEnable) != 0;
        // The three location values are read as doubles straight from their columns; there is no
        // NULL check, as the insert always binds them as numbers.
        _result.location_latitude = _cursor.getDouble(_cursorIndexOfLocationLatitude);
        _result.location_longitude = _cursor.getDouble(_cursorIndexOfLocationLongitude);
        _result.location_distance = _cursor.getDouble(_cursorIndexOfLocationDistance);
        _result.location_contents = _tmpLocation_contents;
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Cursor closed before the pooled query is released, and both in finally, so nothing leaks
      // when mapping throws.
      _cursor.close();
      _statement.release();
    }
  }

  // Returns the widget row for one content id, or null when none exists, rebuilding the nested
  // banner image, video and sora objects from their flattened columns.
  @Override
  public MatchViewerWidgetEntity getWidgetByContentId(final int content_id) {
    final String _sql = "SELECT * FROM match_viewer_widget WHERE content_id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, content_id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfContentId = CursorUtil.getColumnIndexOrThrow(_cursor, "content_id");
      final int _cursorIndexOfScoreboardUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "scoreboard_url");
      final int _cursorIndexOfPlayerUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "player_url");
      final int _cursorIndexOfBannerImageFile = CursorUtil.getColumnIndexOrThrow(_cursor, "banner_image_file");
      final int _cursorIndexOfBannerImageWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "banner_image_width");
      final int _cursorIndexOfBannerImageHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "banner_image_height");
      final int _cursorIndexOfBannerImageMime = CursorUtil.getColumnIndexOrThrow(_cursor, "banner_image_mime");
      final int _cursorIndexOfBannerImageSize = CursorUtil.getColumnIndexOrThrow(_cursor, "banner_image_size");
      final int _cursorIndexOfVideoLine4 = CursorUtil.getColumnIndexOrThrow(_cursor, "video_line4");
      final int _cursorIndexOfVideoLine5 = CursorUtil.getColumnIndexOrThrow(_cursor, "video_line5");
      final int _cursorIndexOfVideoPublicPeriodEnable = CursorUtil.getColumnIndexOrThrow(_cursor, "video_public_period_enable");
      final int _cursorIndexOfVideoPublicPeriodStart = CursorUtil.getColumnIndexOrThrow(_cursor, "video_public_period_start");
      final int _cursorIndexOfVideoPublicPeriodEnd = CursorUtil.getColumnIndexOrThrow(_cursor, "video_public_period_end");
      final int _cursorIndexOfVideoSoraSignalingUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "video_sora_signaling_url");
      final int _cursorIndexOfVideoSoraSignalingKey = CursorUtil.getColumnIndexOrThrow(_cursor, "video_sora_signaling_key");
      final int _cursorIndexOfVideoSoraChannelId = CursorUtil.getColumnIndexOrThrow(_cursor, "video_sora_channel_id");
      final MatchViewerWidgetEntity _result;
      if(_cursor.moveToFirst()) {
        final ImageObject _tmpBanner_image;
        // The banner image is rebuilt unless all five of its columns are NULL. For example file
        // NULL, width 640, height 360, mime NULL, size 0 still yields an ImageObject with null
        // file and mime, because width is not NULL.
        if (!(_cursor.isNull(_cursorIndexOfBannerImageFile) && _cursor.isNull(_cursorIndexOfBannerImageWidth) && _cursor.isNull(_cursorIndexOfBannerImageHeight) && _cursor.isNull(_cursorIndexOfBannerImageMime) && _cursor.isNull(_cursorIndexOfBannerImageSize))) {
          _tmpBanner_image = new ImageObject();
          if (_cursor.isNull(_cursorIndexOfBannerImageFile)) {
            _tmpBanner_image.file = null;
          } else {
            _tmpBanner_image.file = _cursor.getString(_cursorIndexOfBannerImageFile);
          }
          _tmpBanner_image.width = _cursor.getInt(_cursorIndexOfBannerImageWidth);
          _tmpBanner_image.height = _cursor.getInt(_cursorIndexOfBannerImageHeight);
          if (_cursor.isNull(_cursorIndexOfBannerImageMime)) {
            _tmpBanner_image.mime = null;
          } else {
            _tmpBanner_image.mime = _cursor.getString(_cursorIndexOfBannerImageMime);
          }
          _tmpBanner_image.size = _cursor.getInt(_cursorIndexOfBannerImageSize);
        }  else  {
          _tmpBanner_image = null;
        }
        final MatchViewerWidgetEntity.Video _tmpVideo;
        // The video test includes the three sora columns, so a row whose only non-NULL video value
        // is a sora string still yields a video object carrying that sora.
        if (!(_cursor.isNull(_cursorIndexOfVideoLine4) && _cursor.isNull(_cursorIndexOfVideoLine5) && _cursor.isNull(_cursorIndexOfVideoPublicPeriodEnable) && _cursor.isNull(_cursorIndexOfVideoPublicPeriodStart) && _cursor.isNull(_cursorIndexOfVideoPublicPeriodEnd) && _cursor.isNull(_cursorIndexOfVideoSoraSignalingUrl) && _cursor.isNull(_cursorIndexOfVideoSoraSignalingKey) && _cursor.isNull(_cursorIndexOfVideoSoraChannelId))) {
          final MatchViewerWidgetEntity.Video.Sora _tmpSora;
          // sora is built first and attached to the video at the end; with all three sora columns
          // NULL it stays null even when the video exists.
          if (!(_cursor.isNull(_cursorIndexOfVideoSoraSignalingUrl) && _cursor.isNull(_cursorIndexOfVideoSoraSignalingKey) && _cursor.isNull(_cursorIndexOfVideoSoraChannelId))) {
            _tmpSora = new MatchViewerWidgetEntity.Video.Sora();
            if (_cursor.isNull(_cursorIndexOfVideoSoraSignalingUrl)) {
              _tmpSora.signaling_url = null;
            } else {
              _tmpSora.signaling_url = _cursor.getString(_cursorIndexOfVideoSoraSignalingUrl);
            }
            if (_cursor.isNull(_cursorIndexOfVideoSoraSignalingKey)) {
              _tmpSora.signaling_key = null;
            } else {
              _tmpSora.signaling_key = _cursor.getString(_cursorIndexOfVideoSoraSignalingKey);
            }
            if (_cursor.isNull(_cursorIndexOfVideoSoraChannelId)) {
              _tmpSora.channel_id = null;
            } else {
              _tmpSora.channel_id = _cursor.getString(_cursorIndexOfVideoSoraChannelId);
            }
          }  else  {
            _tmpSora = null;
          }
          _tmpVideo = new MatchViewerWidgetEntity.Video();
          if (_cursor.isNull(_cursorIndexOfVideoLine4)) {
            _tmpVideo.line4 = null;
          } else {
            _tmpVideo.line4 = _cursor.getString(_cursorIndexOfVideoLine4);
          }
          if (_cursor.isNull(_cursorIndexOfVideoLine5)) {
            _tmpVideo.line5 = null;
          } else {
            _tmpVideo.line5 = _cursor.getString(_cursorIndexOfVideoLine5);
          }
          // The flag is read without a NULL check; it is only NULL when the whole video was null,
          // and then this branch is not taken.
          _tmpVideo.public_period_enable = _cursor.getInt(_cursorIndexOfVideoPublicPeriodEnable) != 0;
          if (_cursor.isNull(_cursorIndexOfVideoPublicPeriodStart)) {
            _tmpVideo.public_period_start = null;
          } else {
            // Read as a long into the nullable field; a NULL column becomes null instead of 0, so
            // "no start" can be told apart from a value of 0.
            _tmpVideo.public_period_start = _cursor.getLong(_cursorIndexOfVideoPublicPeriodStart);
          }
          if (_cursor.isNull(_cursorIndexOfVideoPublicPeriodEnd)) {
            _tmpVideo.public_period_end = null;
          } else {
            _tmpVideo.public_period_end = _cursor.getLong(_cursorIndexOfVideoPublicPeriodEnd);
          }
          _tmpVideo.sora = _tmpSora;
        }  else  {
          _tmpVideo = null;
        }
        // Top-level fields are filled after the nested objects are built, and the prepared banner
        // and video are attached last.
        _result = new MatchViewerWidgetEntity();
        _result.content_id = _cursor.getInt(_cursorIndexOfContentId);
        if (_cursor.isNull(_cursorIndexOfScoreboardUrl)) {
          _result.scoreboard_url = null;
        } else {
          _result.scoreboard_url = _cursor.getString(_cursorIndexOfScoreboardUrl);
        }
        if (_cursor.isNull(_cursorIndexOfPlayerUrl)) {
          _result.player_url = null;
        } else {
          _result.player_url = _cursor.getString(_cursorIndexOfPlayerUrl);
        }
        _result.banner_image = _tmpBanner_image;
        _result.video = _tmpVideo;
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns the progress row for one content id, or null when none exists; a NULL url reads back
  // as null.
  @Override
  public MatchViewerProgressEntity getProgressByContentId(final int content_id) {
    final String _sql = "SELECT * FROM match_viewer_progress WHERE content_id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, content_id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfContentId = CursorUtil.getColumnIndexOrThrow(_cursor, "content_id");
      final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
      final MatchViewerProgressEntity _result;
      if(_cursor.moveToFirst()) {
        _result = new MatchViewerProgressEntity();
        _result.content_id = _cursor.getInt(_cursorIndexOfContentId);
        if (_cursor.isNull(_cursorIndexOfUrl)) {
          _result.url = null;
        } else {
          _result.url = _cursor.getString(_cursorIndexOfUrl);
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

  // Returns the statistics row for one content id, or null when none exists; it maps the same two
  // columns as the progress lookup.
  @Override
  public MatchViewerStatisticsEntity getStatisticsByContentId(final int content_id) {
    final String _sql = "SELECT * FROM match_viewer_statistics WHERE content_id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, content_id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfContentId = CursorUtil.getColumnIndexOrThrow(_cursor, "content_id");
      final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
      final MatchViewerStatisticsEntity _result;
      if(_cursor.moveToFirst()) {
        _result = new MatchViewerStatisticsEntity();
        _result.content_id = _cursor.getInt(_cursorIndexOfContentId);
        if (_cursor.isNull(_cursorIndexOfUrl)) {
          _result.url = null;
        } else {
          _result.url = _cursor.getString(_cursorIndexOfUrl);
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

  // Returns the chant row for one content id, or null when none exists; enable is true for any
  // non-zero stored value.
  @Override
  public MatchViewerChantEntity getChantByContentId(final int content_id) {
    final String _sql = "SELECT * FROM match_viewer_chant WHERE content_id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, content_id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfContentId = CursorUtil.getColumnIndexOrThrow(_cursor, "content_id");
      final int _cursorIndexOfEnable = CursorUtil.getColumnIndexOrThrow(_cursor, "enable");
      final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
      final MatchViewerChantEntity _result;
      if(_cursor.moveToFirst()) {
        _result = new MatchViewerChantEntity();
        _result.content_id = _cursor.getInt(_cursorIndexOfContentId);
        _result.enable = _cursor.getInt(_cursorIndexOfEnable) != 0;
        if (_cursor.isNull(_cursorIndexOfUrl)) {
          _result.url = null;
        } else {
          _result.url = _cursor.getString(_cursorIndexOfUrl);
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

  // Returns the displayable contents rows for one content id as a list, empty when none match.
  // Unlike the single-row lookups it never returns null, and it applies the display filter in SQL
  // instead of returning every row.
  @Override
  public List<MatchViewerContentsEntity> getContentsByContentId(final int content_id) {
    // A row is kept when its replay or its highlight video is shown (display = 1) with a non-empty
    // url; the free play and edit play columns do not affect the filter. Rows sort by priority
    // ascending, then match_viewer_id descending. For example rows (priority 1, id 5), (1, 9), (0,
    // 3) come back as ids 3, 9, 5, and a row with replay url '' and highlight display 0 is left
    // out.
    final String _sql = "SELECT * FROM match_viewer_contents WHERE content_id=? AND ((replay_video_display = 1 AND replay_video_url IS NOT NULL AND replay_video_url != '') OR (highlight_video_display = 1 AND highlight_video_url IS NOT NULL AND highlight_video_url != '')) ORDER BY priority asc, match_viewer_id desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, content_id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfMatchViewerId = CursorUtil.getColumnIndexOrThrow(_cursor, "match_viewer_id");
      final int _cursorIndexOfContentId = CursorUtil.getColumnIndexOrThrow(_cursor, "content_id");
      final int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "priority");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfThumbnailUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnail_url");
      final int _cursorIndexOfHighlightVideoVisible5g = CursorUtil.getColumnIndexOrThrow(_cursor, "highlight_video_visible_5g");
      final int _cursorIndexOfHighlightVideoUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "highlight_video_url");
      final int _cursorIndexOfHighlightVideoDisplay = CursorUtil.getColumnIndexOrThrow(_cursor, "highlight_video_display");
      final int _cursorIndexOfHighlightVideoLocationRestrictions = CursorUtil.getColumnIndexOrThrow(_cursor, "highlight_video_location_restrictions");
      final int _cursorIndexOfHighlightVideoUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "highlight_video_updated_at");
      final int _cursorIndexOfReplayVideoVisible5g = CursorUtil.getColumnIndexOrThrow(_cursor, "replay_video_visible_5g");
      final int _cursorIndexOfReplayVideoUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "replay_video_url");
      final int _cursorIndexOfReplayVideoDisplay = CursorUtil.getColumnIndexOrThrow(_cursor, "replay_video_display");
      final int _cursorIndexOfReplayVideoLocationRestrictions = CursorUtil.getColumnIndexOrThrow(_cursor, "replay_video_location_restrictions");
      final int _cursorIndexOfReplayVideoUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "replay_video_updated_at");
      final int _cursorIndexOfFreePlayVideoVisible5g = CursorUtil.getColumnIndexOrThrow(_cursor, "free_play_video_visible_5g");
      final int _cursorIndexOfFreePlayVideoUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "free_play_video_url");
      final int _cursorIndexOfFreePlayVideoDisplay = CursorUtil.getColumnIndexOrThrow(_cursor, "free_play_video_display");
      final int _cursorIndexOfFreePlayVideoStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "free_play_video_status");
      final int _cursorIndexOfFreePlayVideoLocationRestrictions = CursorUtil.getColumnIndexOrThrow(_cursor, "free_play_video_location_restrictions");
      final int _cursorIndexOfFreePlayVideoUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "free_play_video_updated_at");
      final int _cursorIndexOfEditPlayVideoVisible5g = CursorUtil.getColumnIndexOrThrow(_cursor, "edit_play_video_visible_5g");
      final int _cursorIndexOfEditPlayVideoUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "edit_play_video_url");
      final int _cursorIndexOfEditPlayVideoDisplay = CursorUtil.getColumnIndexOrThrow(_cursor, "edit_play_video_display");
      final int _cursorIndexOfEditPlayVideoStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "edit_play_video_status");
      final int _cursorIndexOfEditPlayVideoLocationRestrictions = CursorUtil.getColumnIndexOrThrow(_cursor, "edit_play_video_location_restrictions");
      final int _cursorIndexOfEditPlayVideoUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "edit_play_video_updated_at");
      final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at");
      // The list is pre-sized to the cursor's row count so adding items does not regrow it; with
      // zero rows it is simply empty.
      final List<MatchViewerContentsEntity> _result = new ArrayList<MatchViewerContentsEntity>(_cursor.getCount());
      // moveToNext from the start position visits every row in the ORDER BY order, so the list
      // keeps the sort from the SQL.
      while(_cursor.moveToNext()) {
        final MatchViewerContentsEntity _item;
        _item = new MatchViewerContentsEntity();
        _item.match_viewer_id = _cursor.getInt(_cursorIndexOfMatchViewerId);
        _item.content_id = _cursor.getInt(_cursorIndexOfContentId);
        _item.priority = _cursor.getInt(_cursorIndexOfPriority);
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _item.title = null;
        } else {
          _item.title = _cursor.getString(_cursorIndexOfTitle);
        }
        if (_cursor.isNull(_cursorIndexOfThumbnailUrl)) {
          _item.thumbnail_url = null;
        } else {
          _item.thumbnail_url = _cursor.getString(_cursorIndexOfThumbnailUrl);
        }
        // visible_5g is read as a plain integer, with no NULL check.
        _item.highlight_video_visible_5g = _cursor.getInt(_cursorIndexOfHighlightVideoVisible5g);
        if (_cursor.isNull(_cursorIndexOfHighlightVideoUrl)) {
          _item.highlight_video_url = null;
        } else {
          _item.highlight_video_url = _cursor.getString(_cursorIndexOfHighlightVideoUrl);
        }
        // Display and location_restrictions flags become booleans by comparing with 0, matching
        // the 1/0 written by the insert adapter.
        _item.highlight_video_display = _cursor.getInt(_cursorIndexOfHighlightVideoDisplay) != 0;
        _item.highlight_video_location_restrictions = _cursor.getInt(_cursorIndexOfHighlightVideoLocationRestrictions) != 0;
        if (_cursor.isNull(_cursorIndexOfHighlightVideoUpdatedAt)) {
          _item.highlight_video_updated_at = null;
        } else {
          _item.highlight_video_updated_at = _cursor.getLong(_cursorIndexOfHighlightVideoUpdatedAt);
        }
        _item.replay_video_visible_5g = _cursor.getInt(_cursorIndexOfReplayVideoVisible5g);
        if (_cursor.isNull(_cursorIndexOfReplayVideoUrl)) {
          _item.replay_video_url = null;
        } else {
          _item.replay_video_url = _cursor.getString(_cursorIndexOfReplayVideoUrl);
        }
        _item.replay_video_display = _cursor.getInt(_cursorIndexOfReplayVideoDisplay) != 0;
        _item.replay_video_location_restrictions = _cursor.getInt(_cursorIndexOfReplayVideoLocationRestrictions) != 0;
        if (_cursor.isNull(_cursorIndexOfReplayVideoUpdatedAt)) {
          _item.replay_video_updated_at = null;
        } else {
          _item.replay_video_updated_at = _cursor.getLong(_cursorIndexOfReplayVideoUpdatedAt);
        }
        _item.free_play_video_visible_5g = _cursor.getInt(_cursorIndexOfFreePlayVideoVisible5g);
        if (_cursor.isNull(_cursorIndexOfFreePlayVideoUrl)) {
          _item.free_play_video_url = null;
        } else {
          _item.free_play_video_url = _cursor.getString(_cursorIndexOfFreePlayVideoUrl);
        }
        _item.free_play_video_display = _cursor.getInt(_cursorIndexOfFreePlayVideoDisplay) != 0;
        _item.free_play_video_status = _cursor.getInt(_cursorIndexOfFreePlayVideoStatus) != 0;
        _item.free_play_video_location_restrictions = _cursor.getInt(_cursorIndexOfFreePlayVideoLocationRestrictions) != 0;
        if (_cursor.isNull(_cursorIndexOfFreePlayVideoUpdatedAt)) {
          _item.free_play_video_updated_at = null;
        } else {
          _item.free_play_video_updated_at = _cursor.getLong(_cursorIndexOfFreePlayVideoUpdatedAt);
        }
        _item.edit_play_video_visible_5g = _cursor.getInt(_cursorIndexOfEditPlayVideoVisible5g);
        if (_cursor.isNull(_cursorIndexOfEditPlayVideoUrl)) {
          _item.edit_play_video_url = null;
        } else {
          _item.edit_play_video_url = _cursor.getString(_cursorIndexOfEditPlayVideoUrl);
        }
        _item.edit_play_video_display = _cursor.getInt(_cursorIndexOfEditPlayVideoDisplay) != 0;
        _item.edit_play_video_status = _cursor.getInt(_cursorIndexOfEditPlayVideoStatus) != 0;
        _item.edit_play_video_location_restrictions = _cursor.getInt(_cursorIndexOfEditPlayVideoLocationRestrictions) != 0;
        if (_cursor.isNull(_cursorIndexOfEditPlayVideoUpdatedAt)) {
          _item.edit_play_video_updated_at = null;
        } else {
          _item.edit_play_video_updated_at = _cursor.getLong(_cursorIndexOfEditPlayVideoUpdatedAt);
        }
        if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
          _item.updated_at = null;
        } else {
          _item.updated_at = _cursor.getLong(_cursorIndexOfUpdatedAt);
        }
        // Each row becomes a new entity, so the returned items share no objects with each other.
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Looks up a single contents row by match_viewer_id with no display filter, so it also returns
  // rows that getContentsByContentId leaves out; null when no row matches.
  @Override
  public MatchViewerContentsEntity getContentsByMatchViewerId(final int match_viewer_id) {
    // Only the first matching row is used; if several rows share a match_viewer_id, the rest are
    // ignored.
    final String _sql = "SELECT * FROM match_viewer_contents WHERE match_viewer_id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, match_viewer_id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfMatchViewerId = CursorUtil.getColumnIndexOrThrow(_cursor, "match_viewer_id");
      final int _cursorIndexOfContentId = CursorUtil.getColumnIndexOrThrow(_cursor, "content_id");
      final int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "priority");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfThumbnailUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnail_url");
      final int _cursorIndexOfHighlightVideoVisible5g = CursorUtil.getColumnIndexOrThrow(_cursor, "highlight_video_visible_5g");
      final int _cursorIndexOfHighlightVideoUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "highlight_video_url");
      final int _cursorIndexOfHighlightVideoDisplay = CursorUtil.getColumnIndexOrThrow(_cursor, "highlight_video_display");
      final int _cursorIndexOfHighlightVideoLocationRestrictions = CursorUtil.getColumnIndexOrThrow(_cursor, "highlight_video_location_restrictions");
      final int _cursorIndexOfHighlightVideoUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "highlight_video_updated_at");
      final int _cursorIndexOfReplayVideoVisible5g = CursorUtil.getColumnIndexOrThrow(_cursor, "replay_video_visible_5g");
      final int _cursorIndexOfReplayVideoUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "replay_video_url");
      final int _cursorIndexOfReplayVideoDisplay = CursorUtil.getColumnIndexOrThrow(_cursor, "replay_video_display");
      final int _cursorIndexOfReplayVideoLocationRestrictions = CursorUtil.getColumnIndexOrThrow(_cursor, "replay_video_location_restrictions");
      final int _cursorIndexOfReplayVideoUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "replay_video_updated_at");
      final int _cursorIndexOfFreePlayVideoVisible5g = CursorUtil.getColumnIndexOrThrow(_cursor, "free_play_video_visible_5g");
      final int _cursorIndexOfFreePlayVideoUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "free_play_video_url");
      final int _cursorIndexOfFreePlayVideoDisplay = CursorUtil.getColumnIndexOrThrow(_cursor, "free_play_video_display");
      final int _cursorIndexOfFreePlayVideoStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "free_play_video_status");
      final int _cursorIndexOfFreePlayVideoLocationRestrictions = CursorUtil.getColumnIndexOrThrow(_cursor, "free_play_video_location_restrictions");
      final int _cursorIndexOfFreePlayVideoUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "free_play_video_updated_at");
      final int _cursorIndexOfEditPlayVideoVisible5g = CursorUtil.getColumnIndexOrThrow(_cursor, "edit_play_video_visible_5g");
      final int _cursorIndexOfEditPlayVideoUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "edit_play_video_url");
      final int _cursorIndexOfEditPlayVideoDisplay = CursorUtil.getColumnIndexOrThrow(_cursor, "edit_play_video_display");
      final int _cursorIndexOfEditPlayVideoStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "edit_play_video_status");
      final int _cursorIndexOfEditPlayVideoLocationRestrictions = CursorUtil.getColumnIndexOrThrow(_cursor, "edit_play_video_location_restrictions");
      final int _cursorIndexOfEditPlayVideoUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "edit_play_video_updated_at");
      final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at");
      final MatchViewerContentsEntity _result;
      if(_cursor.moveToFirst()) {
        _result = new MatchViewerContentsEntity();
        _result.match_viewer_id = _cursor.getInt(_cursorIndexOfMatchViewerId);
        _result.content_id = _cursor.getInt(_cursorIndexOfContentId);
        _result.priority = _cursor.getInt(_cursorIndexOfPriority);
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _result.title = null;
        } else {
          _result.title = _cursor.getString(_cursorIndexOfTitle);
        }
        if (_cursor.isNull(_cursorIndexOfThumbnailUrl)) {
          _result.thumbnail_url = null;
        } else {
          _result.thumbnail_url = _cursor.getString(_cursorIndexOfThumbnailUrl);
        }
        _result.highlight_video_visible_5g = _cursor.getInt(_cursorIndexOfHighlightVideoVisible5g);
        if (_cursor.isNull(_cursorIndexOfHighlightVideoUrl)) {
          _result.highlight_video_url = null;
        } else {
          _result.highlight_video_url = _cursor.getString(_cursorIndexOfHighlightVideoUrl);
        }
        _result.highlight_video_display = _cursor.getInt(_cursorIndexOfHighlightVideoDisplay) != 0;
        _result.highlight_video_location_restrictions = _cursor.getInt(_cursorIndexOfHighlightVideoLocationRestrictions) != 0;
        if (_cursor.isNull(_cursorIndexOfHighlightVideoUpdatedAt)) {
          _result.highlight_video_updated_at = null;
        } else {
          _result.highlight_video_updated_at = _cursor.getLong(_cursorIndexOfHighlightVideoUpdatedAt);
        }
        _result.replay_video_visible_5g = _cursor.getInt(_cursorIndexOfReplayVideoVisible5g);
        if (_cursor.isNull(_cursorIndexOfReplayVideoUrl)) {
          _result.replay_video_url = null;
        } else {
          _result.replay_video_url = _cursor.getString(_cursorIndexOfReplayVideoUrl);
        }
        _result.replay_video_display = _cursor.getInt(_cursorIndexOfReplayVideoDisplay) != 0;
        _result.replay_video_location_restrictions = _cursor.getInt(_cursorIndexOfReplayVideoLocationRestrictions) != 0;
        if (_cursor.isNull(_cursorIndexOfReplayVideoUpdatedAt)) {
          _result.replay_video_updated_at = null;
        } else {
          _result.replay_video_updated_at = _cursor.getLong(_cursorIndexOfReplayVideoUpdatedAt);
        }
        _result.free_play_video_visible_5g = _cursor.getInt(_cursorIndexOfFreePlayVideoVisible5g);
        if (_cursor.isNull(_cursorIndexOfFreePlayVideoUrl)) {
          _result.free_play_video_url = null;
        } else {
          _result.free_play_video_url = _cursor.getString(_cursorIndexOfFreePlayVideoUrl);
        }
        _result.free_play_video_display = _cursor.getInt(_cursorIndexOfFreePlayVideoDisplay) != 0;
        _result.free_play_video_status = _cursor.getInt(_cursorIndexOfFreePlayVideoStatus) != 0;
        _result.free_play_video_location_restrictions = _cursor.getInt(_cursorIndexOfFreePlayVideoLocationRestrictions) != 0;
        if (_cursor.isNull(_cursorIndexOfFreePlayVideoUpdatedAt)) {
          _result.free_play_video_updated_at = null;
        } else {
          _result.free_play_video_updated_at = _cursor.getLong(_cursorIndexOfFreePlayVideoUpdatedAt);
        }
        _result.edit_play_video_visible_5g = _cursor.getInt(_cursorIndexOfEditPlayVideoVisible5g);
        if (_cursor.isNull(_cursorIndexOfEditPlayVideoUrl)) {
          _result.edit_play_video_url = null;
        } else {
          _result.edit_play_video_url = _cursor.getString(_cursorIndexOfEditPlayVideoUrl);
        }
        _result.edit_play_video_display = _cursor.getInt(_cursorIndexOfEditPlayVideoDisplay) != 0;
        _result.edit_play_video_status = _cursor.getInt(_cursorIndexOfEditPlayVideoStatus) != 0;
        _result.edit_play_video_location_restrictions = _cursor.getInt(_cursorIndexOfEditPlayVideoLocationRestrictions) != 0;
        if (_cursor.isNull(_cursorIndexOfEditPlayVideoUpdatedAt)) {
          _result.edit_play_video_updated_at = null;
        } else {
          _result.edit_play_video_updated_at = _cursor.getLong(_cursorIndexOfEditPlayVideoUpdatedAt);
        }
        if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
          _result.updated_at = null;
        } else {
          _result.updated_at = _cursor.getLong(_cursorIndexOfUpdatedAt);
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

  // Returns the streaming row for one content id, or null when none exists; a NULL player_url
  // reads back as null.
  @Override
  public MatchViewerStreamingEntity getStreamingByContentId(final int content_id) {
    final String _sql = "SELECT * FROM match_viewer_streaming WHERE content_id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, content_id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfContentId = CursorUtil.getColumnIndexOrThrow(_cursor, "content_id");
      final int _cursorIndexOfPlayerUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "player_url");
      final MatchViewerStreamingEntity _result;
      if(_cursor.moveToFirst()) {
        _result = new MatchViewerStreamingEntity();
        _result.content_id = _cursor.getInt(_cursorIndexOfContentId);
        if (_cursor.isNull(_cursorIndexOfPlayerUrl)) {
          _result.player_url = null;
        } else {
          _result.player_url = _cursor.getString(_cursorIndexOfPlayerUrl);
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

  // Returns all streaming video rows for one content id sorted by priority ascending, as an empty
  // list when there are none. Rows with equal priority come back in no order that the SQL fixes.
  @Override
  public List<MatchViewerStreamingVideosEntity> getStreamingVideosByContentId(final int content_id) {
    final String _sql = "SELECT * FROM match_viewer_streaming_video WHERE content_id=? ORDER BY priority asc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, content_id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfContentId = CursorUtil.getColumnIndexOrThrow(_cursor, "content_id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfPublicPeriodEnable = CursorUtil.getColumnIndexOrThrow(_cursor, "public_period_enable");
      final int _cursorIndexOfPublicPeriodStart = CursorUtil.getColumnIndexOrThrow(_cursor, "public_period_start");
      final int _cursorIndexOfPublicPeriodEnd = CursorUtil.getColumnIndexOrThrow(_cursor, "public_period_end");
      final int _cursorIndexOfPublicStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "public_status");
      final int _cursorIndexOfLocationRestrictions = CursorUtil.getColumnIndexOrThrow(_cursor, "location_restrictions");
      final int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "priority");
      final int _cursorIndexOfStreamingVisible5g = CursorUtil.getColumnIndexOrThrow(_cursor, "streaming_visible_5g");
      final int _cursorIndexOfUrls = CursorUtil.getColumnIndexOrThrow(_cursor, "urls");
      final int _cursorIndexOfSoraSignalingUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "sora_signaling_url");
      final int _cursorIndexOfSoraSignalingKey = CursorUtil.getColumnIndexOrThrow(_cursor, "sora_signaling_key");
      final int _cursorIndexOfSoraChannelId = CursorUtil.getColumnIndexOrThrow(_cursor, "sora_channel_id");
      final List<MatchViewerStreamingVideosEntity> _result = new ArrayList<MatchViewerStreamingVideosEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final MatchViewerStreamingVideosEntity _item;
        final MatchViewerStreamingVideosEntity.Sora _tmpSora;
        // sora is rebuilt unless all three sora columns are NULL, so a video written with a null
        // sora, or a sora with only null strings, reads back with sora null.
        if (!(_cursor.isNull(_cursorIndexOfSoraSignalingUrl) && _cursor.isNull(_cursorIndexOfSoraSignalingKey) && _cursor.isNull(_cursorIndexOfSoraChannelId))) {
          _tmpSora = new MatchViewerStreamingVideosEntity.Sora();
          if (_cursor.isNull(_cursorIndexOfSoraSignalingUrl)) {
            _tmpSora.signaling_url = null;
          } else {
            _tmpSora.signaling_url = _cursor.getString(_cursorIndexOfSoraSignalingUrl);
          }
          if (_cursor.isNull(_cursorIndexOfSoraSignalingKey)) {
            _tmpSora.signaling_key = null;
          } else {
            _tmpSora.signaling_key = _cursor.getString(_cursorIndexOfSoraSignalingKey);
          }
          if (_cursor.isNull(_cursorIndexOfSoraChannelId)) {
            _tmpSora.channel_id = null;
          } else {
            _tmpSora.channel_id = _cursor.getString(_cursorIndexOfSoraChannelId);
          }
        }  else  {
          _tmpSora = null;
        }
        _item = new MatchViewerStreamingVideosEntity();
        _item.id = _cursor.getInt(_cursorIndexOfId);
        _item.content_id = _cursor.getInt(_cursorIndexOfContentId);
        if (_cursor.isNull(_cursorIndexOfName)) {
          _item.name = null;
        } else {
          _item.name = _cursor.getString(_cursorIndexOfName);
        }
        _item.public_period_enable = _cursor.getInt(_cursorIndexOfPublicPeriodEnable) != 0;
        if (_cursor.isNull(_cursorIndexOfPublicPeriodStart)) {
          _item.public_period_start = null;
        } else {
          _item.public_period_start = _cursor.getLong(_cursorIndexOfPublicPeriodStart);
        }
        if (_cursor.isNull(_cursorIndexOfPublicPeriodEnd)) {
          _item.public_period_end = null;
        } else {
          _item.public_period_end = _cursor.getLong(_cursorIndexOfPublicPeriodEnd);
        }
        _item.public_status = _cursor.getInt(_cursorIndexOfPublicStatus) != 0;
        _item.location_restrictions = _cursor.getInt(_cursorIndexOfLocationRestrictions) != 0;
        _item.priority = _cursor.getInt(_cursorIndexOfPriority);
        _item.streaming_visible_5g = _cursor.getInt(_cursorIndexOfStreamingVisible5g);
        final String _tmp;
        // A NULL urls column is passed on as null, so the converter's to() decides what a missing
        // value becomes.
        if (_cursor.isNull(_cursorIndexOfUrls)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfUrls);
        }
        // The stored string goes through the same converter instance that encoded it on insert, so
        // both directions must agree on the format.
        _item.urls = __matchViewUrlsConverter.to(_tmp);
        _item.sora = _tmpSora;
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns all streaming quality rows for one content id, ordered by priority ascending, as an
  // empty list when there are none; a NULL label reads back as null.
  @Override
  public List<MatchViewerStreamingQualitiesEntity> getStreamingQualitiesByContentId(
      final int content_id) {
    final String _sql = "SELECT * FROM match_viewer_streaming_qualities WHERE content_id=? ORDER BY priority asc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, content_id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfMatchViewerStreamingQualityId = CursorUtil.getColumnIndexOrThrow(_cursor, "match_viewer_streaming_quality_id");
      final int _cursorIndexOfContentId = CursorUtil.getColumnIndexOrThrow(_cursor, "content_id");
      final int _cursorIndexOfLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "label");
      final int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "priority");
      final List<MatchViewerStreamingQualitiesEntity> _result = new ArrayList<MatchViewerStreamingQualitiesEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final MatchViewerStreamingQualitiesEntity _item;
        _item = new MatchViewerStreamingQualitiesEntity();
        _item.match_viewer_streaming_quality_id = _cursor.getInt(_cursorIndexOfMatchViewerStreamingQualityId);
        _item.content_id = _cursor.getInt(_cursorIndexOfContentId);
        if (_cursor.isNull(_cursorIndexOfLabel)) {
          _item.label = null;
        } else {
          _item.label = _cursor.getString(_cursorIndexOfLabel);
        }
        // priority is read as an int; it is the value the SQL above sorts on.
        _item.priority = _cursor.getInt(_cursorIndexOfPriority);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Reports no converters that the database builder must provide; the one converter used here is
  // created directly in the __matchViewUrlsConverter field.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
