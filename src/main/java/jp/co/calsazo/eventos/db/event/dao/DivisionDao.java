/*
 * Declares division storage with a reference table. Both have a batch insert and a delete-all, and
 * only divisions have a single delete. The reads return divisions by one id or by an id array, and
 * reference rows by division id and content id.
 */
package jp.co.calsazo.eventos.db.event.dao;

import java.util.List;

import jp.co.calsazo.eventos.db.event.entity.DivisionEntity;
import jp.co.calsazo.eventos.db.event.entity.DivisionRefEntity;

public interface DivisionDao {

    void insert(DivisionEntity... divisions);

    void insertRef(DivisionRefEntity... refs);

    void delete(DivisionEntity division);

    void deleteAll();

    void deleteAllRef();

    List<DivisionEntity> getAll();

    DivisionEntity getByDivisionId(int divisionId);

    List<DivisionEntity> getByDivisionIds(int[] divisionIds);

    List<DivisionRefEntity> getRef(int divisionId, int contentId);
}
