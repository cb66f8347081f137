/*
 * Room database for the log file, exposing DAOs for the log and gps_log tables.
 */
package jp.co.calsazo.eventos.db.base;

import androidx.room.RoomDatabase;

import jp.co.calsazo.eventos.db.base.dao.GpsLogDao;
import jp.co.calsazo.eventos.db.base.dao.LogDao;

public abstract class LogDatabase extends RoomDatabase {
    public abstract LogDao LogDao();
    public abstract GpsLogDao GpsLogDao();
}
