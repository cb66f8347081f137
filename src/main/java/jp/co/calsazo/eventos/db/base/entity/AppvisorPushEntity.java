package jp.co.calsazo.eventos.db.base.entity;

/**
 * AppVisorプッシュ連携(APPVISOR_PUSH_COOPERATION)
 */
public class AppvisorPushEntity {
    // ローカル用
    public int pk_id;
    // ContentId
    public int content_id;
    // AppVisorアプリID
    public String app_id;
}
