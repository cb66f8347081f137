/*
 * Declares report RSS storage by content id, with varargs insert and delete, a full clear, and an
 * update taking a content id and an xml string.
 */
package jp.co.calsazo.eventos.db.event.dao;

import jp.co.calsazo.eventos.db.event.entity.ReportRssEntity;

public interface ReportRssDao {

    void insert(ReportRssEntity... reportRss);

    void delete(ReportRssEntity... reportRss);

    void updateXml(int content_id, String xml);

    void deleteAll();

    ReportRssEntity getById(int content_id);
}
