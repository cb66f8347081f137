/*
 * Declares operations on GPS log records: batch insert, limited reads, error counting, and
 * deletion by batch, by error count, or entirely.
 */
package jp.co.calsazo.eventos.db.base.dao;

import java.util.List;

import jp.co.calsazo.eventos.db.base.entity.GpsLogEntity;

public interface GpsLogDao {
    void insert(List<GpsLogEntity> list);

    void incrementErrorCount();

    List<GpsLogEntity> get(int limit);

    void deleteLogs(List<GpsLogEntity> logs);

    void deleteLogsOverMaxErrorCount(int maxErrorCount);

    void deleteAll();
}
