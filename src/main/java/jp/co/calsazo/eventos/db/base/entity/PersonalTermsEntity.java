package jp.co.calsazo.eventos.db.base.entity;

/**
 * 利用規約
 */
public class PersonalTermsEntity {

    // ContentId
    public int content_id;
    // 同意日時
    public Long agreed_at;

}
