/*
 * Reads shared profile field definitions from the contents database and answers questions about
 * them: whether any is shown, whether any is required, whether an email address can be sent, and
 * which avatar image a selector key maps to. Each check scans getAll() and returns at the first
 * match, so an empty table gives false or null.
 */
package jp.co.calsazo.eventos.db.event.worker;

import java.util.List;

import jp.co.calsazo.eventos.db.base.entity.ProfileShareEntity;
import jp.co.calsazo.eventos.db.base.worker.BaseWorker;

public class ProfileShareWorker extends BaseWorker {
  public void insert(ProfileShareEntity... entity) {
    contentsDb.ProfileShareDao().insert(entity);
  }

  public List<ProfileShareEntity> getAll() {
    return contentsDb.ProfileShareDao().getAll();
  }

  public List<ProfileShareEntity> getAllForDisplay() {
    return contentsDb.ProfileShareDao().getAllForDisplay();
  }

  /**
   * 共通プロフィールが存在するかを判定します。
   *
   * @return 判定結果
   */
  public boolean isExist() {
    // Needs an entity that is both enabled and not hidden.
    List<ProfileShareEntity> entities = getAll();

    for (ProfileShareEntity entity : entities) {
      // 有効かつ非表示でないもの
      if (entity.is_enabled && !entity.is_hidden) {
        return true;
      }
    }

    return false;
  }

  /**
   * 共通プロフィールのいずれかが必須かを判定します。
   * @return 判定結果
   */
  public boolean isRequired() {
    List<ProfileShareEntity> entities = getAll();

    for (ProfileShareEntity entity : entities) {
      // Any entity counts here, even one that is disabled or hidden, unlike in isExist.
      if (entity.isRequired()) {
        return true;
      }
    }

    return false;
  }

  public String getAvatarImagePathBySelectorItemKey(String key) {
    ProfileShareEntity entity = getAvatarProfileShareEntity();
    // Returns the value of the first selector item whose key equals the argument. It needs an
    // avatar entity whose setting.avatar.is_used is set, and returns null otherwise or when no key
    // matches.
    if (entity != null && entity.setting.avatar.is_used) {
      for (ProfileShareEntity.SelecterItems item : entity.selector_items) {
        if (item.key.equals(key)) {
          return item.value;
        }
      }
    }
    return null;
  }

  public ProfileShareEntity getAvatarProfileShareEntity() {
    return contentsDb.ProfileShareDao().getAvatarProfileShareEntity();
  }

  /**
   * これは共通プロフィールにメールアドレスの登録があるか
   */
  public boolean isSendMailAddressEnable() {
    List<ProfileShareEntity> entities = getAll();
    for (ProfileShareEntity entity : entities) {
      // All three conditions must hold: the answer method is MAILADDRESS, the default entry form
      // key is MAILADDRESS, and the entity is enabled. is_hidden is not checked.
      if (entity.getAnswerMethod() == ProfileShareEntity.AnswerMethod.MAILADDRESS &&
          entity.getDefaultEntryFormKey() == ProfileShareEntity.DefaultEntryFormKey.MAILADDRESS
          && entity.is_enabled) {
        return true;
      }
    }

    return false;
  }

  /**
   * エントリーフォームキーから共通プロフィール情報を返す
   * @param entry_form_key エントリーフォームキー
   */
  public ProfileShareEntity getProfileShareEntityByEntryFormKey(String entry_form_key) {
    return contentsDb.ProfileShareDao().getProfileShareEntityByEntryFormKey(entry_form_key);
  }
}
