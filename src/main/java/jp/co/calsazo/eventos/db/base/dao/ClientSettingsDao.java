/*
 * Declares writing, reading and clearing client settings, which are read back as a single entity.
 */
package jp.co.calsazo.eventos.db.base.dao;

import jp.co.calsazo.eventos.db.base.entity.ClientSettingEntity;

/**
 * クライアント設定(client_settings)
 */
public interface ClientSettingsDao {
    void insert(ClientSettingEntity entity);

    ClientSettingEntity get();

    void deleteAll();
}
