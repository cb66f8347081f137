/*
 * Supplies the explicit upgrade steps for the log database, which EventosDatabase adds to its
 * builder. Version 1 to 2 adds click_item and click_item_value to log, 2 to 3 adds log_check_key,
 * and 3 to 4 rebuilds gps_log. Room chains the steps, so a version 1 file runs all three in order
 * to reach version 4.
 */
package jp.co.calsazo.eventos.db.base;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

public class LogMigration {


    public static List<Migration> createLogDatabaseMigration() {

        List<Migration> list = new ArrayList<>();
        list.add(new Migration(1, 2) {
            @Override
            public void migrate(SupportSQLiteDatabase database) {
                // The added TEXT columns are nullable and have no default, matching the validation
                // in LogDatabase_Impl; existing rows get null.
                database.execSQL("ALTER TABLE `log`"
                        + " ADD COLUMN `click_item` TEXT");
                database.execSQL("ALTER TABLE `log`"
                        + " ADD COLUMN `click_item_value` TEXT");
            }
        });
        list.add(new Migration(2, 3) {
            @Override
            public void migrate(SupportSQLiteDatabase database) {
                database.execSQL("ALTER TABLE `log`"
                        + " ADD COLUMN `log_check_key` TEXT");
            }
        });
        list.add(new Migration(3, 4) {
            @Override
            public void migrate(SupportSQLiteDatabase database) {
                // Dropping first discards any existing gps_log rows; the new definition must match
                // the one that LogDatabase_Impl validates.
                database.execSQL("DROP TABLE IF EXISTS `gps_log`");
                database.execSQL("CREATE TABLE IF NOT EXISTS `gps_log` ( `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `error_count` INTEGER NOT NULL, `event_id` INTEGER NOT NULL, `content_id` INTEGER NOT NULL, `user_id` INTEGER NOT NULL, `is_publish` INTEGER NOT NULL, `datetime` TEXT, `longitude` REAL NOT NULL, `latitude` REAL NOT NULL)");
            }
        });

        return list;
    }
}
