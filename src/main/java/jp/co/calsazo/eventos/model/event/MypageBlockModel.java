/*
 * Widget block that carries a mypage entity; the shared block fields go to WidgetBlockModel before
 * the type is set.
 */
package jp.co.calsazo.eventos.model.event;

import jp.co.calsazo.eventos.common.contentblock.ContentBlockModel;
import jp.co.calsazo.eventos.db.base.entity.MypageEntity;

public class MypageBlockModel extends WidgetBlockModel {
    private static final String TAG = "MypageBlockModel";
    public MypageEntity entity;

    public MypageBlockModel(int moduleId, int contentId, String title, String iconUrl, MypageEntity mypageEntity) {
        super(moduleId, contentId, title, iconUrl);
        // Assigned after super returns, so Mypage is the type this block ends up with.
        type = ContentBlockModel.Type.Mypage;
        entity = mypageEntity;
    }
}
