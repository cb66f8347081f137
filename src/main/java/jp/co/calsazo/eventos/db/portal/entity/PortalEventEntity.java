package jp.co.calsazo.eventos.db.portal.entity;

import jp.co.calsazo.eventos.db.base.entity.ImageObject;

/**
 * ポータルのイベント(PORTAL_EVENT)。name は original_name カラムに保存する
 */
public class PortalEventEntity {
    // イベントID
    public int id;
    // 作成日時
    public Long created_at;
    // 更新日時
    public Long updated_at;
    // 開催開始日時
    public Long hold_started_at;
    // 開催終了日時
    public Long hold_ended_at;
    // イベント名(元の名称)
    public String name;
    // キーワード
    public String keyword;
    // 掲載アプリ種別
    public String posted_eventos_application_type;
    // ポータルアプリ種別
    public String portal_application_type;
    // イベント情報
    public Information information;

    /**
     * Information's name when it is set and not empty, otherwise the event's own name.
     */
    public String getName() {
        if (information != null && information.name != null && !information.name.isEmpty()) {
            return information.name;
        }
        return name;
    }

    /**
     * イベント情報エンティティ
     */
    public static class Information {
        // イベント名
        public String name;
        // 説明文
        public String explanation;
        // アイコン画像
        public ImageObject icon_url;
    }
}
