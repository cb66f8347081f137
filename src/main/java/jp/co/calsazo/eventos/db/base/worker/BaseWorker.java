/*
 * Base class for database workers. Its constructor fills one protected field per database
 * (contents, user, portal, portal user and log) and a Gson instance, and subclasses use these
 * fields directly. For each database it first asks EventosDatabase for an existing object, and
 * only when that returns null does it call the matching getter. For contents and portal, that
 * getter takes a name read from EVPreference. The remaining methods forward transaction calls to
 * three of the databases.
 */
package jp.co.calsazo.eventos.db.base.worker;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import jp.co.calsazo.eventos.common.ApplicationController;
import jp.co.calsazo.eventos.common.deserializer.BooleanDeserializer;
import jp.co.calsazo.eventos.common.preference.EVPreference;
import jp.co.calsazo.eventos.db.base.EventosDatabase;
import jp.co.calsazo.eventos.db.base.LogDatabase;
import jp.co.calsazo.eventos.db.event.ContentsDatabase;
import jp.co.calsazo.eventos.db.event.UserDatabase;
import jp.co.calsazo.eventos.db.portal.PortalDatabase;
import jp.co.calsazo.eventos.db.portal.PortalUserDatabase;

public class BaseWorker {
    /**
     * Not final; GpsLogWorker declares its own private TAG, which hides this one inside that
     * class.
     */
    protected static String TAG = BaseWorker.class.getSimpleName();
    protected ContentsDatabase contentsDb;
    protected UserDatabase userDb;
    protected PortalDatabase portalDb;
    protected PortalUserDatabase portalUserDb;
    protected LogDatabase logDb;
    protected Gson gson;

    public BaseWorker() {
        this.contentsDb = EventosDatabase.getContentsDatabaseObject();
        if (this.contentsDb == null) {
            // Reached only when no contents object comes back; the name is read through the
            // application instance, so that instance must already exist.
            this.contentsDb = EventosDatabase.getContentsDatabase(EVPreference.getCurrentDatabaseName(ApplicationController.getInstance()));
        }
        this.userDb = EventosDatabase.getUserDatabaseObject();
        if (this.userDb == null) {
            this.userDb = EventosDatabase.getUserDatabase();
        }


        this.portalDb = EventosDatabase.getPortalDatabaseObject();
        if (this.portalDb == null) {
            // Same fallback as for contents, but using the portal database name from preferences.
            this.portalDb = EventosDatabase.getPortalDatabase(EVPreference.getPortalCurrentDatabaseName(ApplicationController.getInstance()));
        }
        this.portalUserDb = EventosDatabase.getPortalUserDatabaseObject();
        if (this.portalUserDb == null) {
            this.portalUserDb = EventosDatabase.getPortalUserDatabase();
        }



        this.logDb = EventosDatabase.getLogDatabaseObject();
        if (this.logDb == null) {
            this.logDb = EventosDatabase.getLogDatabase();
        }

        GsonBuilder gsonb = new GsonBuilder();
        // Registered for primitive boolean only, so Boolean wrapper fields still use Gson's
        // default handling.
        gsonb.registerTypeAdapter(boolean.class, new BooleanDeserializer());
        this.gson = gsonb.create();




    }


    // **********************************************************************************
    // トランザクション
    // **********************************************************************************
    /**
     * PortalDBのトランザクション開始
     */
    public void portalBeginTransaction() {
        // Transaction wrappers exist only for portalDb, contentsDb and userDb, and each forwards a
        // single call. The caller must call begin, mark successful and end in that order on the
        // same database.
        this.portalDb.beginTransaction();
    }

    /**
     * ContentsDBのトランザクション開始
     */
    public void eventBeginTransaction() {
        this.contentsDb.beginTransaction();
    }


    /**
     * UserDBのトランザクション開始
     */
    public void userBeginTransaction() {
        this.userDb.beginTransaction();
    }

    /**
     * PortalDBのトランザクション正常終了
     */
    public void portalSetTransactionSuccessful() {
        this.portalDb.setTransactionSuccessful();
    }

    /**
     * ContentsDBのトランザクション正常終了
     */
    public void eventSetTransactionSuccessful() {
        this.contentsDb.setTransactionSuccessful();
    }

    /**
     * UserDBのトランザクション正常終了
     */
    public void userSetTransactionSuccessful() {
        this.userDb.setTransactionSuccessful();
    }

    /**
     * PortalDBのトランザクション終了
     */
    public void portalEndTransaction() {
        this.portalDb.endTransaction();
    }

    /**
     * ContentsDBのトランザクション終了
     */
    public void eventEndTransaction() {
        this.contentsDb.endTransaction();
    }

    /**
     * UserDBのトランザクション終了
     */
    public void userEndTransaction() {
        this.userDb.endTransaction();
    }

}
