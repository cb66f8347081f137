package jp.co.calsazo.eventos.page.event;

/**
 * スタッフからのお知らせ・画面遷移時パラメータクラス
 */
public class StaffAnnouncementPageInfo extends PageInfo {
    // プロパティ
    public int staffAnnouncementId = INT_UNDEFINE;

    // Constructor
    public StaffAnnouncementPageInfo(int content_id, int staffAnnouncementId) {
        super(34);
        contentId = content_id;
        this.staffAnnouncementId = staffAnnouncementId;
    }
}
