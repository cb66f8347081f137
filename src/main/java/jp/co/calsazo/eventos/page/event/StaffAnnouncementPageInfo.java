/*
 * Navigation parameters for staff announcements. staffAnnouncementId selects one announcement; it
 * defaults to INT_UNDEFINE when built without the constructor value.
 */
package jp.co.calsazo.eventos.page.event;

import jp.co.calsazo.eventos.common.module.Module;

/**
 * スタッフからのお知らせ・画面遷移時パラメータクラス
 */
public class StaffAnnouncementPageInfo extends PageInfo {
    // プロパティ
    public int staffAnnouncementId = INT_UNDEFINE;

    // Constructor
    public StaffAnnouncementPageInfo(int content_id, int staffAnnouncementId) {
        super(Module.MODULE_ID_STAFF_ANNOUNCEMENT);
        contentId = content_id;
        this.staffAnnouncementId = staffAnnouncementId;
    }
}
