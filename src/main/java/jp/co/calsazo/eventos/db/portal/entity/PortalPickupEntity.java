package jp.co.calsazo.eventos.db.portal.entity;

/**
 * ピックアップ(PORTAL_PICKUP)
 */
public class PortalPickupEntity {
    // ピックアップID
    public int portal_pickup_id;
    // ContentId
    public int content_id;
    // 表示する
    public boolean visible;
    // イベントID
    public int event_id;
    // 公開期間を設定する(1: 設定する)。保存はしない
    public int public_period;
    // 公開開始
    public Long public_start;
    // 公開終了
    public Long public_end;
    // 優先順位
    public Integer priority;
}
