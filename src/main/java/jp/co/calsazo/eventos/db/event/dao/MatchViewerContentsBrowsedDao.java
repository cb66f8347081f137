/*
 * Declares a varargs insert and two reads of browsed-contents entities: a list by content_id and a
 * single entity by match_viewer_id.
 */
package jp.co.calsazo.eventos.db.event.dao;

import java.util.List;

import jp.co.calsazo.eventos.db.event.entity.MatchViewerContentsBrowsedEntity;

public interface MatchViewerContentsBrowsedDao {

    void insert(MatchViewerContentsBrowsedEntity... entities);

    List<MatchViewerContentsBrowsedEntity> getContentsBrowsedByContentId(int content_id);

    MatchViewerContentsBrowsedEntity getContentsBrowsedByMatchViewerId(int match_viewer_id);
}
