/*
 * Contract for saving and reading back a share account setting entity.
 */
package jp.co.calsazo.eventos.db.base.dao;

import jp.co.calsazo.eventos.db.base.entity.ShareAccountSettingEntity;

public interface ShareAccountSettingDao {
  void insert(ShareAccountSettingEntity entity);

  ShareAccountSettingEntity get();
}
