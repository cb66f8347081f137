package jp.co.calsazo.eventos.db.event.entity;

/**
 * お気に入り. The key is module_id, content_id and detail_id together.
 */
public class FavoriteEntity {
    public int module_id;
    public int content_id;
    public int detail_id;
    // 登録日時 (秒)
    public int update_date;
}
