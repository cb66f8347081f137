/*
 * Declares staff announcement storage: a varargs insert, single and bulk deletion, a full listing,
 * a list for one content id, and a single entry picked by content id plus detail id.
 */
package jp.co.calsazo.eventos.db.event.dao;

import java.util.List;

import jp.co.calsazo.eventos.db.event.entity.StaffAnnouncementEntity;

public interface StaffAnnouncementDao {

    void insert(StaffAnnouncementEntity... staff_announcement);

    void delete(StaffAnnouncementEntity staff_announcement);

    void deleteAll();

    List<StaffAnnouncementEntity> getAll();

    List<StaffAnnouncementEntity> getByContentId(int content_id);

    StaffAnnouncementEntity getByDetailId(int content_id, int detail_id);
}
