/*
 * Declares batch insert, single and full delete, a full list, and a list lookup by content_id for
 * booth widget categories.
 */
package jp.co.calsazo.eventos.db.event.dao;

import java.util.List;

import jp.co.calsazo.eventos.db.event.entity.BoothWidgetCategoryEntity;

public interface BoothWidgetCategoryDao {

    void insert(BoothWidgetCategoryEntity... categories);

    void delete(BoothWidgetCategoryEntity category);

    void deleteAll();

    List<BoothWidgetCategoryEntity> getAll();

    List<BoothWidgetCategoryEntity> getByContentId(int content_id);
}
