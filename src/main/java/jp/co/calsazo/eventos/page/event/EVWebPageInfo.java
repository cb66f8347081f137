/*
 * Carries a module id, content id, detail id, URL, title and log page for a Web view screen;
 * unlike the other page types here, its module id comes from the caller rather than being fixed.
 */
package jp.co.calsazo.eventos.page.event;

import jp.co.calsazo.eventos.db.base.entity.LogEntity;

/**
 * EV_Web画面遷移時パラメータクラス
 */
public class EVWebPageInfo extends PageInfo {
    // プロパティ
    public int detailId;
    public String url;
    public String title;
    public LogEntity.PAGE page;

    public EVWebPageInfo(int moduleType, int contentId, int detailId, String url, String title, LogEntity.PAGE page) {
        super(moduleType, contentId);
        this.detailId = detailId;
        this.url = url;
        this.title = title;
        this.page = page;
    }
}
