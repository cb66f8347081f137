/*
 * Portal my-page widget block: after forwarding the module, content, title and icon values to
 * PortalWidgetBlockModel it sets its type to Mypage and keeps the given MypageEntity.
 */
package jp.co.calsazo.eventos.model.portal;

import jp.co.calsazo.eventos.common.contentblock.ContentBlockModel;
import jp.co.calsazo.eventos.db.base.entity.MypageEntity;

public class PortalMypageBlockModel extends PortalWidgetBlockModel {

    private static final String TAG = "PortalMypageBlockModel";

    public MypageEntity entity;

    public PortalMypageBlockModel(int moduleId, int contentId, String title, String iconUrl, MypageEntity entity) {
        super(moduleId, contentId, title, iconUrl);

        this.type = ContentBlockModel.Type.Mypage;
        this.entity = entity;
    }
}
