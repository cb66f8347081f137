/*
 * Declares, without implementing them, the LogEntity operations: insert one entry, fetch or delete
 * by maxErrorCount, increment error counts, and delete given or all entries.
 */
package jp.co.calsazo.eventos.db.base.dao;

import java.util.List;

import jp.co.calsazo.eventos.db.base.entity.LogEntity;

public interface LogDao {
	void insert(LogEntity log);

	List<LogEntity> get(int maxErrorCount);

	void incrementErrorCount();

	void deleteLogs(List<LogEntity> logs);

	void deleteLogsOverMaxErrorCount(int maxErrorCount);

	void deleteAll();
}
