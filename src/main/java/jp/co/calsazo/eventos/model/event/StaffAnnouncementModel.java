/*
 * Data holder for the staff announcement module, created under
 * Module.MODULE_ID_STAFF_ANNOUNCEMENT. It holds a list of entries, each pairing an announcement ID
 * with a title, an icon URL and a web view URL. The nested classes are inner, non-static, so they
 * need an enclosing instance to be created with new.
 */
package jp.co.calsazo.eventos.model.event;

import java.util.List;

import jp.co.calsazo.eventos.common.module.Module;

/**
 * スタッフお知らせモジュールのモデル
 */
public class StaffAnnouncementModel extends ModuleModel {

    private static final String TAG = StaffAnnouncementModel.class.getSimpleName();

    public int content_id;
    public List<Contents> contents; // コンテンツアイテム

    public StaffAnnouncementModel() {
        super(Module.MODULE_ID_STAFF_ANNOUNCEMENT);
    }

    public StaffAnnouncementModel(int content_id) {
        // The ID goes to the parent constructor; the content_id field declared here is not set by
        // it.
        super(Module.MODULE_ID_STAFF_ANNOUNCEMENT, content_id);
    }

    public class Contents {
        public Items items;
        public int staff_announcement_id; // お知らせのID
    }

    public class Items{
        public String title;
        public String icon_url;
        public String web_view_url;
    }

}
