/*
 * Data holder for the SNS module, created under Module.MODULE_ID_SNS, with a content ID, a title
 * and a list of content entries. Each entry pairs an SNS ID with per-service visibility flags and
 * URLs, and TabItem pairs a display title with a URL. Contents, Item and TabItem are inner,
 * non-static classes, so creating one with new needs an enclosing SnsModel instance.
 */
package jp.co.calsazo.eventos.model.event;

import java.util.List;

import jp.co.calsazo.eventos.common.module.Module;

/**
 *SNSモジュールのモデル
 */
public class SnsModel extends ModuleModel{
    private static final String TAG = SnsModel.class.getSimpleName();

    public int contentId;
    public String title; // 名称
    public List<Contents> contents; // コンテンツアイテム

    public SnsModel() {
        super(Module.MODULE_ID_SNS);
    }

    public SnsModel(int content_id) {
        // The content ID goes to the parent constructor; the contentId field declared here is not
        // set by it.
        super(Module.MODULE_ID_SNS, content_id);
    }

    public class Contents {
        public Item items;
        public int sns_id; // SNSのID
    }

    public class Item {
        public boolean facebook_is_visibled; // 【Facebook】のタブをアプリに表示するかどうか true:表示, false:非表示
        public String facebook_url; // 【Facebook】のURL  ※「facebook_is_visibled」が「true」の場合のみ使用
        public boolean twitter_is_visibled; // 【Twitter】のタブをアプリに表示するかどうか       true:表示, false:非表示
        public String twitter_url; // 【Twitter】のURL ※「twitter_is_visibled」が「true」の場合のみ使用
        public boolean  instagram_is_visibled; // 【Instagram】のタブをアプリに表示するかどうか     true:表示, false:非表示
        public String instagram_url; // 【Instagram】のURL ※「instagram_is_visibled」が「true」の場合のみ使用
    }

    public class TabItem{
        public String title; // ソーシャルメディア名
        public String url; // url
    }
}
