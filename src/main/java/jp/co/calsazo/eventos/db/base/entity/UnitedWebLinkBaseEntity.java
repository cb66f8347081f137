package jp.co.calsazo.eventos.db.base.entity;

/**
 * 連携WEBリンク(UNITED_WEB_LINK_BASE)
 */
public class UnitedWebLinkBaseEntity {

    // ContentId
    public int content_id;
    // BASE
    public Base base = new Base();
    // リスト設定
    public List list = new List();

    /**
     * BASEエンティティ
     */
    public static class Base {
        // シェア機能を利用する
        public boolean share_enable;
    }
    /**
     * リストエンティティ
     */
    public static class List {
        // リストタイトル
        public String list_title;
        // リスト項目にバナー画像を表示
        public boolean list_banner_visible;
        // リスト項目に説明文を表示
        public boolean list_description_visible;
    }
}
