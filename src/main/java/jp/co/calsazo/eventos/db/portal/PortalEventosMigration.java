/*
 * Builds the ordered schema upgrades from version 1 to version 4, one Migration per step, for a
 * caller to hand to Room. Room chains only the steps it needs, so a version 1 database runs all
 * three while a version 3 database runs just the last. Each step drops and recreates its tables,
 * so any rows already in them are lost.
 */
package jp.co.calsazo.eventos.db.portal;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

public class PortalEventosMigration {

    public static List<Migration> createUserDatabaseMigration(){

        List<Migration> migrations = new ArrayList<>();

        migrations.add(new Migration(1,2) {
            @Override
            public void migrate(SupportSQLiteDatabase database) {
                // Dropping first lets the plain CREATE TABLE succeed even when a table of this
                // name already exists.
                database.execSQL("DROP TABLE IF EXISTS `personal_profile`");
                // The composite key allows one row per pair of content_id and entry_form_key.
                // Column types, nullability, keys and index names must match the entity exactly,
                // since Room checks the schema after migrating and throws on a mismatch.
                database.execSQL("CREATE TABLE `personal_profile` (`content_id` INTEGER NOT NULL ,`is_share` INTEGER NOT NULL,`entry_form_key` TEXT NOT NULL,`text_value` TEXT ,`selector_value` TEXT ,PRIMARY KEY(`content_id`, `entry_form_key`))");
                database.execSQL("CREATE INDEX `index_personal_profile_content_id` ON `personal_profile` (`content_id`)");
            }
        });


        migrations.add(new Migration(2,3) {
            @Override
            public void migrate(SupportSQLiteDatabase database) {

                database.execSQL("DROP TABLE IF EXISTS `personal_conditional_event`");
                database.execSQL("CREATE TABLE `personal_conditional_event` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL ,`content_id` INTEGER NOT NULL,`event_id` INTEGER NOT NULL)");
                database.execSQL("CREATE INDEX `index_personal_conditional_event_content_id` ON `personal_conditional_event` (`content_id`)");

                database.execSQL("DROP TABLE IF EXISTS `personal_inviting_event`");
                database.execSQL("CREATE TABLE `personal_inviting_event` (`id` INTEGER PRIMARY KEY NOT NULL ,`content_id` INTEGER NOT NULL,`event_id` INTEGER NOT NULL)");
                database.execSQL("CREATE INDEX `index_personal_inviting_event_content_id` ON `personal_inviting_event` (`content_id`)");
            }
        });

        migrations.add(new Migration(3,4) {
            @Override
            public void migrate(SupportSQLiteDatabase database) {
                database.execSQL("DROP TABLE IF EXISTS `personal_terms`");
                // Allows one row per content_id; agreed_at may be null.
                database.execSQL("CREATE TABLE `personal_terms` (`content_id` INTEGER PRIMARY KEY NOT NULL,`agreed_at` INTEGER )");
            }
        });

        return migrations;
    }
}
