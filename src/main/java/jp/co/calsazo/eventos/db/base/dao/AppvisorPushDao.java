/*
 * Declares storage of push-cooperation rows: batch insert, single and full delete, listing all
 * rows, and fetching one row either unconditionally or by content_id.
 */
package jp.co.calsazo.eventos.db.base.dao;

import java.util.List;

import jp.co.calsazo.eventos.db.base.entity.AppvisorPushEntity;

/**
 * AppVisorプッシュ連携(appvisor_push_cooperation)
 */
public interface AppvisorPushDao {
    void insert(AppvisorPushEntity... appvisor_push);

    void delete(AppvisorPushEntity appvisor_push);

    void deleteAll();

    List<AppvisorPushEntity> getAll();

    AppvisorPushEntity getOne();

    AppvisorPushEntity getByContentId(int content_id);
}
