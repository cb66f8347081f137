package jp.co.calsazo.eventos.db.base.entity;

/**
 * 強制アップデート(FORCE_UPDATE)。messages は message カラムに保存する
 */
public class ForceUpdateEntity {
    // ローカル用
    public int pk_id;

    // サーバー保持用
    public int android_version_id;      // Androidバージョン
    public String android_store_url;    // ストアURL
    public String messages;             // メッセージ
}
