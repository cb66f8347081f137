/*
 * Portal navigation data for opening an event directly by QR code or access key; the default form
 * fixes the direct-access module with QR code, while the other form takes module ID, content ID
 * and type from the caller.
 */
package jp.co.calsazo.eventos.page.portal;

import jp.co.calsazo.eventos.common.module.PortalModule;

/**
 * イベント直接アクセスページ遷移情報データ（Portal版）。
 */
public class PortalEventDirectAccessPageInfo extends PortalPageInfo {
    public enum PageType {
        QrCode,
        AccessKey;
    }

    /** ページ情報：ページタイプ */
    public PageType infoPageType = PageType.QrCode;

    public PortalEventDirectAccessPageInfo() {
        super(PortalModule.MODULE_ID_PORTAL_EVENT_DIRECT_ACCESS);
    }

    public PortalEventDirectAccessPageInfo(int moduleId, int contentId, PageType type) {
        super(moduleId, contentId);
        infoPageType = type;
    }

}
