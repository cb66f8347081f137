/*
 * Contract for writing, deleting and reading ProfileShareEntity rows, including lookups by entry
 * form key, the avatar entry and all rows.
 */
package jp.co.calsazo.eventos.db.base.dao;

import java.util.List;

import jp.co.calsazo.eventos.db.base.entity.ProfileShareEntity;

public interface ProfileShareDao {
  void insert(ProfileShareEntity... entities);

  void delete(ProfileShareEntity entity);

  void deleteAll();

  ProfileShareEntity getAvatarProfileShareEntity();

  ProfileShareEntity getProfileShareEntityByEntryFormKey(String entry_form_key);

  List<ProfileShareEntity> getAllForDisplay();

  List<ProfileShareEntity> getAll();
}
