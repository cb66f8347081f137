/*
 * Builds the chain of Room schema upgrades for the per-user database: sixteen Migration objects,
 * each moving exactly one version forward, from 38→39 through 53→54. Room links consecutive steps.
 * A device at version 45 therefore runs 45→46, 46→47 and so on up to 53→54 in sequence, and a
 * missing step leaves that upgrade path without a migration. Each step either recreates a table
 * (usually after dropping any earlier copy, which discards its rows) or appends columns to the
 * ticket tables with ALTER TABLE, which keeps existing rows. After migrating, Room checks the
 * tables against the schema it expects, so column names, types, nullability and indices here must
 * match exactly.
 */
package jp.co.calsazo.eventos.db.event;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

public class EventosMigration {

    /**
     * Returns a new mutable list on each call. Room keys migrations by their start/end pair, not
     * by position in the list, so the order here only aids reading. Adding a second Migration with
     * the same pair would replace the first.
     */
    public static List<Migration> createUserDatabaseMigration() {
        final List<Migration> result = new ArrayList<>();
        // Both live-map tables are dropped before being created, so their old rows are lost. The
        // search history key is the (content_id, text) pair, which allows one row per distinct
        // search text within a content.
        result.add(new Migration(38, 39) {
            @Override
            public void migrate(SupportSQLiteDatabase database) {
                database.execSQL("DROP TABLE IF EXISTS `live_map_floor_download`");
                // image_updated_at is the only nullable column here, so a floor row can exist
                // before any image timestamp is known.
                database.execSQL("CREATE TABLE `live_map_floor_download` (`live_map_floor_id` INTEGER NOT NULL, `image_updated_at` TEXT ,PRIMARY KEY(`live_map_floor_id`))");
                database.execSQL("DROP TABLE IF EXISTS `live_map_search_history`");
                database.execSQL("CREATE TABLE `live_map_search_history` (`content_id` INTEGER NOT NULL, `text` TEXT NOT NULL, `updated_at` INTEGER NOT NULL, PRIMARY KEY(`content_id`, `text`))");
            }
        });

        // personal_profile is dropped and rebuilt with the composite key (content_id,
        // entry_form_key). personal_ticket is only created if absent, so an existing ticket table
        // and its rows are left untouched by this step.
        result.add(new Migration(39, 40) {
            @Override
            public void migrate(SupportSQLiteDatabase database) {
                database.execSQL("DROP TABLE IF EXISTS `personal_profile`");
                database.execSQL("CREATE TABLE `personal_profile` (`content_id` INTEGER NOT NULL ,`is_share` INTEGER NOT NULL,`entry_form_key` TEXT NOT NULL,`text_value` TEXT ,`selector_value` TEXT ,PRIMARY KEY(`content_id`, `entry_form_key`))");
                // The name follows Room's index_<table>_<columns> pattern. Room compares indices
                // by name and columns during validation, so renaming it here alone would make the
                // upgrade fail that check.
                database.execSQL("CREATE INDEX `index_personal_profile_content_id` ON `personal_profile` (`content_id`)");
                database.execSQL("CREATE TABLE IF NOT EXISTS `personal_ticket` (`id` INTEGER NOT NULL, `content_id` INTEGER NOT NULL, `ticket_id` INTEGER NOT NULL, `ticket_content_snapshot` TEXT, `code` TEXT, `checkin_key` TEXT, `checkin_user_email` TEXT, `selected_checkin_date` INTEGER, `canceled` INTEGER NOT NULL, `canceled_at` INTEGER, `price` INTEGER NOT NULL, `cancel_key` TEXT, `cancel_fee` INTEGER NOT NULL, `qr_string` TEXT, `checkin_count` INTEGER NOT NULL, `checkin_user_name` TEXT, PRIMARY KEY(`id`))");
                database.execSQL("CREATE INDEX `index_personal_ticket_content_id_ticket_id` ON `personal_ticket` (`content_id`, `ticket_id`)");
            }
        });

        // Nothing is dropped first. The unique index allows at most one summary row per
        // content_id, so a second insert for the same content hits a constraint conflict, and the
        // DAO's conflict strategy decides the outcome.
        result.add(new Migration(40, 41) {
            @Override
            public void migrate(SupportSQLiteDatabase database) {
                // Create the new `user_stamp_summaries` table
                database.execSQL("CREATE TABLE IF NOT EXISTS `user_stamp_summaries` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `content_id` INTEGER NOT NULL, `current_stamp_point_quantity` INTEGER NOT NULL, `total_stamp_point_quantity` INTEGER NOT NULL, `voucher_quantity` INTEGER NOT NULL, `created_at` TEXT, `updated_at` TEXT)");

                // Create a unique index on `content_id` in the `user_stamp_summaries` table
                database.execSQL("CREATE UNIQUE INDEX `index_user_stamp_summaries_content_id` ON `user_stamp_summaries` (`content_id`)");
            }
        });

        // match_viewer_id alone is the key, giving one row per viewer. All four video timestamp
        // columns are NOT NULL with no default, so every insert must supply each of them.
        result.add(new Migration(41, 42) {
            @Override
            public void migrate(SupportSQLiteDatabase database) {
                // Drop the `match_viewer_contents_browsed` table if it exists
                database.execSQL("DROP TABLE IF EXISTS `match_viewer_contents_browsed`");

                // Create the `match_viewer_contents_browsed` table
                database.execSQL(
                        "CREATE TABLE `match_viewer_contents_browsed` (" +
                                "`match_viewer_id` INTEGER PRIMARY KEY NOT NULL," +
                                "`content_id` INTEGER NOT NULL," +
                                "`highlight_video_updated_at` INTEGER NOT NULL, " +
                                "`replay_video_updated_at` INTEGER NOT NULL, " +
                                "`free_play_video_updated_at` INTEGER NOT NULL, " +
                                "`edit_play_video_updated_at` INTEGER NOT NULL )"
                );

                // Create an index on `content_id`
                database.execSQL(
                        "CREATE INDEX `index_match_viewer_contents_browsed_content_id` " +
                                "ON `match_viewer_contents_browsed` (`content_id`)"
                );
            }
        });

        // UserDB に購入ステータス・抽選ステータス・checkin_period を追加
        result.add(new Migration(42, 43) {
            // The two side tables are rebuilt empty, then personal_ticket is widened in place, so
            // purchased-ticket rows survive this step. The composite index on
            // personal_unprocessed_ticket leads with content_id, which suits lookups by content;
            // its second column is already the primary key.
            @Override
            public void migrate(SupportSQLiteDatabase database) {
                // Drop the `personal_unprocessed_ticket` table if it exists
                database.execSQL("DROP TABLE IF EXISTS `personal_unprocessed_ticket`");

                // Drop the `personal_ticket_profile` table if it exists
                database.execSQL("DROP TABLE IF EXISTS `personal_ticket_profile`");

                // Create the `personal_unprocessed_ticket` table
                database.execSQL(
                        "CREATE TABLE `personal_unprocessed_ticket` (" +
                                "`ticket_charge_id` INTEGER PRIMARY KEY NOT NULL," +
                                "`content_id` INTEGER NOT NULL," +
                                "`ticket_id` INTEGER NOT NULL, " +
                                "`ticket_content_snapshot` TEXT, " +
                                "`enable_multiple_price` INTEGER NOT NULL, " +
                                "`lottery_status` TEXT, " +
                                "`payment_status` TEXT, " +
                                "`charge_code` TEXT, " +
                                "`charge_cancel_key` TEXT, " +
                                "`payment_limit` INTEGER, " +
                                "`canceled` INTEGER NOT NULL, " +
                                "`enable_extra_slot` INTEGER NOT NULL, " +
                                "`details` TEXT )"
                );

                // Create an index on `personal_unprocessed_ticket`
                database.execSQL(
                        "CREATE INDEX `index_personal_unprocessed_ticket_content_id_ticket_charge_id` " +
                                "ON `personal_unprocessed_ticket` (`content_id`, `ticket_charge_id`)"
                );

                // Create the `personal_ticket_profile` table
                database.execSQL(
                        "CREATE TABLE `personal_ticket_profile` (" +
                                "`answer_method` TEXT NOT NULL," +
                                "`key` TEXT NOT NULL," +
                                "`value` TEXT," +
                                "PRIMARY KEY(`answer_method`, `key`) )"
                );

                // SQLite's ADD COLUMN takes a single column per statement, which is why each new
                // field needs its own execSQL call.
                database.execSQL("ALTER TABLE `personal_ticket` ADD COLUMN `ticket_type` TEXT");
                database.execSQL("ALTER TABLE `personal_ticket` ADD COLUMN `lottery_status` TEXT");
                database.execSQL("ALTER TABLE `personal_ticket` ADD COLUMN `charge_code` TEXT");
                database.execSQL("ALTER TABLE `personal_ticket` ADD COLUMN `charge_cancel_key` TEXT");
                // SQLite rejects adding a NOT NULL column without a default. DEFAULT 0 satisfies
                // that, so existing tickets end up with success_ticket_slot_id = 0, and likewise
                // for the two multiple-price columns below.
                database.execSQL("ALTER TABLE `personal_ticket` ADD COLUMN `success_ticket_slot_id` INTEGER NOT NULL DEFAULT 0");
                database.execSQL("ALTER TABLE `personal_ticket` ADD COLUMN `success_ticket_slot_text_label` TEXT");
                database.execSQL("ALTER TABLE `personal_ticket` ADD COLUMN `success_ticket_slot_label_type` TEXT");
                database.execSQL("ALTER TABLE `personal_ticket` ADD COLUMN `enable_multiple_price` INTEGER NOT NULL DEFAULT 0");
                database.execSQL("ALTER TABLE `personal_ticket` ADD COLUMN `ticket_multiple_price_id` INTEGER NOT NULL DEFAULT 0");
                database.execSQL("ALTER TABLE `personal_ticket` ADD COLUMN `ticket_multiple_price_label` TEXT");
                // The check-in period columns are nullable with no default, so tickets stored
                // before this step read NULL for both start and end.
                database.execSQL("ALTER TABLE `personal_ticket` ADD COLUMN `checkin_period_start` INTEGER");
                database.execSQL("ALTER TABLE `personal_ticket` ADD COLUMN `checkin_period_end` INTEGER");
            }
        });

        // ドキュメントの閲覧ログとダウンロードログのテーブルを作ります。
        result.add(new Migration(43, 44) {
            // Both log tables are keyed by document_id alone, so each document has at most one
            // view row and one download row. Dropping first clears any earlier logs. In the
            // download table, status is NOT NULL without a default, so inserts must always set it.
            @Override
            public void migrate(SupportSQLiteDatabase database) {
                database.execSQL("DROP TABLE IF EXISTS `document_view_logs`");
                database.execSQL("DROP TABLE IF EXISTS `document_download_logs`");
                database.execSQL("CREATE TABLE IF NOT EXISTS `document_view_logs` ( `document_id` INTEGER NOT NULL, `created_at` TEXT, `updated_at` TEXT, PRIMARY KEY(`document_id`))");
                database.execSQL("CREATE TABLE IF NOT EXISTS `document_download_logs` ( `document_id` INTEGER NOT NULL, `status` INTEGER NOT NULL, `created_at` TEXT,  `file_download_path` TEXT, PRIMARY KEY(`document_id`))");
            }
        });

        // クーポンの利用状況を記録するDB
        result.add(new Migration(44, 45) {
            // The composite key allows one usage row per coupon within a content.
            // is_sync_with_server defaults to 0, so an insert that omits the column stores 0 in
            // it.
            @Override
            public void migrate(SupportSQLiteDatabase database) {
                database.execSQL("DROP TABLE IF EXISTS `user_coupon`");
                database.execSQL("CREATE TABLE IF NOT EXISTS `user_coupon` ( `content_id` INTEGER NOT NULL, `coupon_id` INTEGER NOT NULL, `used_at` TEXT, `is_sync_with_server` INTEGER NOT NULL DEFAULT(0), PRIMARY KEY(`content_id`,`coupon_id`))");
            }
        });

        // 使用済みの割引コードを保持するためのDB
        result.add(new Migration(45, 46) {
            // AUTOINCREMENT makes SQLite never reuse a deleted discount-code id. The index on
            // (content_id, purchased_ticket_id) is not unique, so one purchased ticket may have
            // several discount-code rows. personal_unpaid_ticket instead allows exactly one row
            // per purchased_ticket_id.
            @Override
            public void migrate(SupportSQLiteDatabase database) {
                // Drop the `personal_used_ticket_discount_code` table if it exists
                database.execSQL("DROP TABLE IF EXISTS `personal_used_ticket_discount_code`");

                // Create the `personal_used_ticket_discount_code` table
                database.execSQL("CREATE TABLE IF NOT EXISTS `personal_used_ticket_discount_code` ( " +
                        "`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " +
                        "`content_id` INTEGER NOT NULL, " +
                        "`purchased_ticket_id` INTEGER NOT NULL, " +
                        "`ticket_discount_code_id` INTEGER NOT NULL, " +
                        "`ticket_discount_code_snapshot_code` TEXT, " +
                        "`ticket_discount_code_snapshot_title` TEXT, " +
                        "`ticket_discount_code_snapshot_price` INTEGER NOT NULL, " +
                        "`used_at` INTEGER)");
                // Create an index on `personal_used_ticket_discount_code`
                database.execSQL("CREATE INDEX `index_personal_used_ticket_discount_code_content_id_purchased_ticket_id` ON `personal_used_ticket_discount_code` (`content_id`, `purchased_ticket_id`)");

                // Drop the `personal_unpaid_ticket` table if it exists
                database.execSQL("DROP TABLE IF EXISTS `personal_unpaid_ticket`");

                // Create the `personal_unpaid_ticket` table
                database.execSQL("CREATE TABLE IF NOT EXISTS `personal_unpaid_ticket` ( " +
                        "`purchased_ticket_id` INTEGER PRIMARY KEY NOT NULL, " +
                        "`ticket_id` INTEGER NOT NULL, " +
                        "`content_id` INTEGER NOT NULL, " +
                        "`ticket_charge_id` INTEGER NOT NULL, " +
                        "`checkin_user_name` TEXT, " +
                        "`enable_multiple_price` INTEGER NOT NULL, " +
                        "`ticket_multiple_price_id` INTEGER NOT NULL, " +
                        "`ticket_multiple_price_label` TEXT, " +
                        "`ticket_content_snapshot` TEXT, " +
                        "`code` TEXT, " +
                        "`canceled` INTEGER NOT NULL, " +
                        "`canceled_at` INTEGER, " +
                        "`price` INTEGER NOT NULL, " +
                        "`cancel_key` TEXT, " +
                        "`cancel_fee` INTEGER NOT NULL, " +
                        "`charge_cancel_key` TEXT, " +
                        "`charge_code` TEXT, " +
                        "`checkin_period_start` INTEGER, " +
                        "`checkin_period_end` INTEGER, " +
                        "`payment_info_client_secret` TEXT, " +
                        "`payment_info_limit` INTEGER)"
                );

                // Create an index on `personal_unpaid_ticket`
                database.execSQL("CREATE INDEX `index_personal_unpaid_ticket_content_id` " +
                        "ON `personal_unpaid_ticket` (`content_id`)");
            }
        });

        // チケットの動的チェックインのためのタイムスタンプと期間設定を追加
        result.add(new Migration(46, 47) {
            // available_started_at is nullable, so existing tickets read NULL. The two period
            // columns default to 0 in both ticket tables; for example, an unpaid ticket stored at
            // version 46 reads dynamic_checkin_period = 0 and checkin_period_days = 0 after the
            // upgrade.
            @Override
            public void migrate(SupportSQLiteDatabase database) {
                // Add available_started_at column to personal_ticket table
                database.execSQL("ALTER TABLE `personal_ticket` ADD COLUMN `available_started_at` INTEGER");

                // Add dynamic_checkin_period and checkin_period_days columns to personal_ticket table
                database.execSQL("ALTER TABLE `personal_ticket` ADD COLUMN `dynamic_checkin_period` INTEGER NOT NULL DEFAULT 0");
                database.execSQL("ALTER TABLE `personal_ticket` ADD COLUMN `checkin_period_days` INTEGER NOT NULL DEFAULT 0");

                // Add dynamic_checkin_period and checkin_period_days columns to personal_unpaid_ticket table
                database.execSQL("ALTER TABLE `personal_unpaid_ticket` ADD COLUMN `dynamic_checkin_period` INTEGER NOT NULL DEFAULT 0");
                database.execSQL("ALTER TABLE `personal_unpaid_ticket` ADD COLUMN `checkin_period_days` INTEGER NOT NULL DEFAULT 0");
            }
        });


        // 規約への同意を管理するDB
        result.add(new Migration(47, 48) {
            // Each content_id gets at most one terms row. agreed_at may be NULL, so a row can
            // exist without an agreement time.
            @Override
            public void migrate(SupportSQLiteDatabase database) {
                database.execSQL("DROP TABLE IF EXISTS `personal_terms`");
                database.execSQL("CREATE TABLE `personal_terms` (`content_id` INTEGER PRIMARY KEY NOT NULL,`agreed_at` INTEGER )");
            }
        });

        // One row per (content_id, detail_id) pair. The favorite column is NOT NULL with no
        // default, so every insert must set it.
        result.add(new Migration(48, 49) {
            @Override
            public void migrate(SupportSQLiteDatabase database) {
                database.execSQL("DROP TABLE IF EXISTS `favorite_request`");
                database.execSQL("CREATE TABLE IF NOT EXISTS `favorite_request` ( `content_id` INTEGER NOT NULL, `detail_id` INTEGER NOT NULL, `favorite` INTEGER NOT NULL, PRIMARY KEY(`content_id`,`detail_id`))");
            }
        });

        // This step depends on user_stamp_summaries having been created by 40→41. Existing summary
        // rows get NULL for the new nullable TEXT column.
        result.add(new Migration(49, 50) {
            @Override
            public void migrate(SupportSQLiteDatabase database) {
                database.execSQL("ALTER TABLE `user_stamp_summaries` ADD COLUMN `exchanged_stamp_ids` TEXT");
            }
        });

        // If questionnaire_answer is absent, the ALTER statement throws and the whole upgrade
        // fails. Its new column keeps the camel-case name boothId, which must match the entity's
        // column name exactly, unlike the snake_case names elsewhere.
        result.add(new Migration(50, 51) {
            @Override
            public void migrate(SupportSQLiteDatabase database) {
                database.execSQL("DROP TABLE IF EXISTS `personal_booth`");
                database.execSQL("CREATE TABLE IF NOT EXISTS `personal_booth` ( `content_id` INTEGER PRIMARY KEY NOT NULL, `answered_questionnaire_booth_ids` TEXT )");
                database.execSQL("ALTER TABLE `questionnaire_answer` ADD COLUMN `boothId` INTEGER");
            }
        });

        // The empty step still gives Room a path from 51 to 52. Without it, no migration would
        // cover that version, and upgrades across it could not run.
        result.add(new Migration(51, 52) {
            @Override
            public void migrate(SupportSQLiteDatabase database) {
                // no need to change database
            }
        });

        // 支払い方法・支払いステータス・payment_info のカラムを追加
        result.add(new Migration(52, 53) {
            // All new payment columns are nullable, so existing rows read NULL.
            // personal_unpaid_ticket already received payment_info_client_secret and
            // payment_info_limit in 45→46, so only payment_method and payment_info_bank_info are
            // added to it here.
            @Override
            public void migrate(SupportSQLiteDatabase database) {
                database.execSQL("ALTER TABLE `personal_ticket` ADD COLUMN `payment_method` TEXT");
                database.execSQL("ALTER TABLE `personal_ticket` ADD COLUMN `payment_status` TEXT");
                database.execSQL("ALTER TABLE `personal_ticket` ADD COLUMN `payment_info_client_secret` TEXT");
                database.execSQL("ALTER TABLE `personal_ticket` ADD COLUMN `payment_info_limit` INTEGER");
                database.execSQL("ALTER TABLE `personal_ticket` ADD COLUMN `payment_info_bank_info` TEXT");
                database.execSQL("ALTER TABLE `personal_unpaid_ticket` ADD COLUMN `payment_method` TEXT");
                database.execSQL("ALTER TABLE `personal_unpaid_ticket` ADD COLUMN `payment_info_bank_info` TEXT");
            }
        });

        // チケット譲渡のカラムを追加
        result.add(new Migration(53, 54) {
            // transferred_user_id is NOT NULL, so it needs DEFAULT 0 for existing rows.
            // transfer_expiry_end_at is stored as TEXT, unlike INTEGER time columns such as
            // checkin_period_end.
            @Override
            public void migrate(SupportSQLiteDatabase database) {
                database.execSQL("ALTER TABLE `personal_ticket` ADD COLUMN `transferred_user_id` INTEGER NOT NULL DEFAULT 0");
                database.execSQL("ALTER TABLE `personal_ticket` ADD COLUMN `transfer_code` TEXT");
                database.execSQL("ALTER TABLE `personal_ticket` ADD COLUMN `transfer_expiry_end_at` TEXT");
                database.execSQL("ALTER TABLE `personal_ticket` ADD COLUMN `transfer_status` TEXT");
                database.execSQL("ALTER TABLE `personal_ticket` ADD COLUMN `transfer_url` TEXT");
            }
        });
        // A further step must start at 54, the last end version in this list.
        return result;
    }

}
