package jp.co.calsazo.eventos.db.base.entity;

/**
 * コンテンツとモジュールの対応(CONTENT_MODULES)
 */
public class ContentModulesEntity {
    // ContentId
    public int content_id;
    // モジュールID
    public int module_id;
}
