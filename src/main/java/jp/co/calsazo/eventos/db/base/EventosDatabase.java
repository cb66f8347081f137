/*
 * Opens, caches and deletes the app's Room databases: a portal content database, a per-event
 * contents database, a per-event user database, a portal user database and a shared log database.
 * Each get method rebuilds its cached instance when the cache is null or when a key it depends on
 * has changed. For the contents and user stores that key is the current event id from
 * TrayPreference, and for the portal and contents stores it is also the requested file name. File
 * names are built by the private path helpers from event id, language code and name, so switching
 * event or language opens a different file. The reset methods only drop references, while the
 * delete methods also remove the file through the application context.
 */
package jp.co.calsazo.eventos.db.base;

import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.room.migration.Migration;

import java.util.List;
import java.util.Objects;

import jp.co.calsazo.eventos.common.ApplicationController;
import jp.co.calsazo.eventos.common.debug.DebugLog;
import jp.co.calsazo.eventos.common.module.EVLanguage;
import jp.co.calsazo.eventos.common.preference.EVPreference;
import jp.co.calsazo.eventos.common.preference.TrayPreference;
import jp.co.calsazo.eventos.db.event.ContentsDatabase;
import jp.co.calsazo.eventos.db.event.EventosMigration;
import jp.co.calsazo.eventos.db.event.UserDatabase;
import jp.co.calsazo.eventos.db.portal.PortalDatabase;
import jp.co.calsazo.eventos.db.portal.PortalEventosMigration;
import jp.co.calsazo.eventos.db.portal.PortalUserDatabase;

public class EventosDatabase {

    public static final String TAG = EventosDatabase.class.getSimpleName();

    private static PortalDatabase portalDb = null;
    private static ContentsDatabase contentsDb = null;
    private static UserDatabase userDb = null;
    private static LogDatabase logDb = null;
    /**
     * Name last passed to getContentsDatabase; Objects.equals handles a null on either side, and
     * any different name forces a rebuild.
     */
    private static String DBName;
    /**
     * Name last passed to getPortalDatabase, compared the same way as DBName.
     */
    private static String PortalDBName;

    private static final String USER_DB_NAME = "user_db.sqlite";
    private static final String LOG_DB_NAME = "log_db.sqlite";
    private static final String PORTAL_USER_DB_NAME = "portal_user_db.sqlite";
    private static PortalUserDatabase portalUserDb = null;

    /**
     * Returns whatever is cached, possibly null, without building anything.
     */
    public static PortalDatabase getPortalDatabaseObject() {
        return portalDb;
    }

    public static PortalDatabase getPortalDatabase(String portalDatabaseName) {
        // Only a null cache or a different name triggers a rebuild; the portal language code is
        // read only while building, so a language change alone keeps the current instance.
        if ((portalDb == null) || !Objects.equals(PortalDBName, portalDatabaseName)) {
            PortalDBName = portalDatabaseName;
            // Example: name "main.sqlite" with language "en" gives the file
            // "portal_en_main.sqlite".
            String DBPath =
                    getPortalDatabasePath(portalDatabaseName,
                            EVLanguage.getPortalLanguageCode(ApplicationController.getInstance())
                    );
            // With destructive fallback, a schema version that no migration covers makes Room drop
            // and recreate the tables instead of failing.
            portalDb = Room.databaseBuilder(ApplicationController.getInstance(), PortalDatabase.class, DBPath)
                    .fallbackToDestructiveMigration()
                    .allowMainThreadQueries()
                    .build();
        }
        return portalDb;
    }

    public static ContentsDatabase getContentsDatabaseObject() {
        return contentsDb;
    }

    public static ContentsDatabase getContentsDatabase(String databaseName) {
        // The event id is read from preferences on every call, so a switch of event is picked up
        // by the next call.
        int eventId = TrayPreference.getCurrentEventId(ApplicationController.getInstance());

        // A rebuild happens when there is no instance, when the stored event differs from the
        // current one, or when a different file name is requested.
        if (contentsDb == null || contentsDb.eventId != eventId || !Objects.equals(DBName, databaseName)) {
            DBName = databaseName;
            String DBPath =
                    getContentDatabasePath(eventId, databaseName
                            , EVLanguage.getLanguageCode(ApplicationController.getInstance())
                    );

            // The previous instance is closed before it is replaced, so its connection is
            // released.
            if (contentsDb != null) {
                contentsDb.close();
            }
            contentsDb = Room.databaseBuilder(ApplicationController.getInstance(), ContentsDatabase.class, DBPath)
                    .fallbackToDestructiveMigration()
                    .allowMainThreadQueries()
                    .build();
            // The event id is stored on the instance so the next call can compare it against the
            // current one.
            contentsDb.eventId = eventId;
        }
        return contentsDb;
    }

    public static UserDatabase getUserDatabase() {

        int eventId = TrayPreference.getCurrentEventId(ApplicationController.getInstance());

        if (userDb == null || userDb.eventId != eventId) {
            // eventIdがイベントによって違う場合は、userDbを新しく作り直す
            String DBPath = getUserDatabasePath(eventId);

            // Unlike the contents database, no destructive fallback is set: upgrades depend
            // entirely on the migrations from EventosMigration, and Room refuses to open a file
            // whose version step is not covered.
            RoomDatabase.Builder _builder = Room.databaseBuilder(ApplicationController.getInstance(), UserDatabase.class, DBPath);
            List<Migration> list = EventosMigration.createUserDatabaseMigration();
            if (list.size() > 0) {
                for (Migration m : list) {
                    _builder.addMigrations(m);
                }
            }

            // The cast is needed because the builder is used as a raw type.
            userDb = (UserDatabase) _builder
                    .allowMainThreadQueries()
                    .build();
            userDb.eventId = eventId;

        }
        return userDb;
    }

    public static UserDatabase getUserDatabaseObject() {
        return userDb;
    }

    /**
     * One log file with a fixed name is shared across events and languages; it is built once and
     * kept until the process ends.
     */
    public static LogDatabase getLogDatabase() {

        if (logDb == null) {
            List<Migration> list = LogMigration.createLogDatabaseMigration();
            RoomDatabase.Builder _builder = Room.databaseBuilder(ApplicationController.getInstance(), LogDatabase.class, LOG_DB_NAME);
            for (Migration m : list) {
                _builder.addMigrations(m);
            }
            logDb = (LogDatabase) _builder
                    .allowMainThreadQueries()
                    .build();
        }
        return logDb;
    }

    public static LogDatabase getLogDatabaseObject() {
        return logDb;
    }

    /**
     * Deletes the user file for the current event, so the next getUserDatabase call starts with a
     * new, empty file.
     */
    public static void deleteUserDatabaseObject() {

        int eventId = TrayPreference.getCurrentEventId(ApplicationController.getInstance());

        String DBPath = getUserDatabasePath(eventId);

        // The open instance is closed first so that the file is not deleted underneath a live
        // connection.
        if (userDb != null) {
            userDb.close();
        }
        // deleteDatabase returns true only when a file was actually removed, so a missing file is
        // not logged.
        if (ApplicationController.getInstance().deleteDatabase(DBPath)) {
            DebugLog.d(TAG, DBPath + " user DB is deleted!");
        }

        userDb = null;

    }

    public static PortalUserDatabase getPortalUserDatabase() {

        if (portalUserDb == null) {

            RoomDatabase.Builder _builder = Room.databaseBuilder(ApplicationController.getInstance(), PortalUserDatabase.class, PORTAL_USER_DB_NAME);

            List<Migration> list = PortalEventosMigration.createUserDatabaseMigration();
            if (list.size() > 0) {
                for (Migration m : list) {
                    _builder.addMigrations(m);
                }
            }

            portalUserDb = (PortalUserDatabase) _builder
                    .allowMainThreadQueries()
                    .build();
        }
        return portalUserDb;
    }

    public static PortalUserDatabase getPortalUserDatabaseObject() {
        return portalUserDb;
    }

    /**
     * Removes the portal user file and clears the reference, so the next getPortalUserDatabase
     * call builds a new instance.
     */
    public static void deletePortalUserDatabaseObject() {

        if (ApplicationController.getInstance().deleteDatabase(PORTAL_USER_DB_NAME)) {
            DebugLog.d(TAG, PORTAL_USER_DB_NAME + " portal user DB is deleted!");
        }

        portalUserDb = null;

    }

    /**
     * Only clears references; the files stay on disk and are reopened by the next get call.
     */
    public static void resetPortalDatabaseObject() {
        portalDb = null;
        portalUserDb = null;
    }

    public static void resetEventDatabaseObject() {
        contentsDb = null;
        userDb = null;
    }

    /**
     * Deletes the contents file for the given event under the current language code and clears the
     * cached contents instance.
     */
    public static void deleteContentsDatabase(int eventId, String databaseName) {

        String DBPath =
                getContentDatabasePath(eventId, databaseName
                        , EVLanguage.getLanguageCode(ApplicationController.getInstance())
                );

        if (ApplicationController.getInstance().deleteDatabase(DBPath)) {
            DebugLog.d(TAG,
                    getContentDatabasePath(eventId, databaseName) + " Content DB is deleted!");
        }

        contentsDb = null;

    }

    public static void deletePortalContentsDatabase(String databaseName) {

        String DBPath =
                getPortalDatabasePath(databaseName,
                        EVLanguage.getPortalLanguageCode(ApplicationController.getInstance()));

        if (ApplicationController.getInstance().deleteDatabase(DBPath)) {
            DebugLog.d(TAG, databaseName + " Content DB is deleted!");
        }

        portalDb = null;

    }

    /**
     * Example: event 12 and "a.sqlite" give "12_a.sqlite"; here this form is used only for the log
     * message.
     */
    private static String getContentDatabasePath(int eventId, String databaseName) {
        return eventId + "_" + databaseName;
    }

    /**
     * Example: event 12, language "ja" and "a.sqlite" give "12_ja_a.sqlite".
     */
    private static String getContentDatabasePath(int eventId, String databaseName, String language) {
        return eventId + "_" + language + "_" + databaseName;
    }

    /**
     * Example: "a.sqlite" and "ja" give "portal_ja_a.sqlite"; there is no event part, so all
     * events share the portal file.
     */
    private static String getPortalDatabasePath(String databaseName, String language) {
        return "portal_" + language + "_" + databaseName;
    }

    /**
     * Tries to open the contents file for the current event and language, and deletes it if Room
     * cannot open it.
     */
    public static void deletionDueDifferenceContentDatabase(String newDatabaseName) {
        if (newDatabaseName.isEmpty()) {
            return;
        }
        int eventId = TrayPreference.getCurrentEventId(ApplicationController.getInstance());
        // When the stored current event id is -1, the method returns without touching any file.
        if(eventId == -1){
            return;
        }

        String dbPath =
                getContentDatabasePath(eventId, newDatabaseName
                        , EVLanguage.getLanguageCode(ApplicationController.getInstance()));

        try {
            // This builder has no migrations and no destructive fallback, so a file at another
            // schema version, or with a mismatched schema, makes the open throw instead of being
            // silently wiped.
            RoomDatabase.Builder<ContentsDatabase> builder = Room.databaseBuilder(ApplicationController.getInstance(), ContentsDatabase.class, dbPath);
            ContentsDatabase db = builder.build();
            try {
                // Room opens lazily; asking for the writable database forces the create, migrate
                // and validate steps to run now, and the finally block closes this probe instance
                // either way.
                db.getOpenHelper().getWritableDatabase();
            } finally {
                db.close();
            }
        }catch (Exception e){
            // On any failure the file is deleted and both stored database names are set to "", so
            // the caller will not reuse the name.
            DebugLog.d(TAG, "データベースを削除する");
            deleteContentsDatabase(eventId, newDatabaseName);
            EVPreference.putCurrentDatabaseName(ApplicationController.getInstance(), "");
            EVPreference.putOldDatabaseName(ApplicationController.getInstance(), "");
        }
    }

    /**
     * Example: event 12 gives "12_user_db.sqlite", so each event has its own user file.
     */
    private static String getUserDatabasePath(int eventId) {
        return eventId + "_" + USER_DB_NAME;
    }

}
