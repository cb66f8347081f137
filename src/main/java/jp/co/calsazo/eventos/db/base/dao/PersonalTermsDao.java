/*
 * Contract for storing, deleting and reading back a personal terms entity.
 */
package jp.co.calsazo.eventos.db.base.dao;

import jp.co.calsazo.eventos.db.base.entity.PersonalTermsEntity;

public interface PersonalTermsDao {
  void insert(PersonalTermsEntity... entity);

  void delete(PersonalTermsEntity entity);

  void deleteAll();

  PersonalTermsEntity get();
}
