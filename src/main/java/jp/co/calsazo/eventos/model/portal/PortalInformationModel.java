/*
 * Portal information module under MODULE_ID_PORTAL_INFORMATION, built with or without a content
 * id, carrying one item's id, title, text, HTML, main image and public period bounds. The
 * contentId field declared here is distinct from the superclass argument and stays 0 until
 * assigned.
 */
package jp.co.calsazo.eventos.model.portal;

import jp.co.calsazo.eventos.common.module.PortalModule;

public class PortalInformationModel extends PortalModuleModel {

    private static final String TAG = "PortalInformationModel";

    public PortalInformationModel() {
        super(PortalModule.MODULE_ID_PORTAL_INFORMATION);
    }

    public PortalInformationModel(int contentId) {
        super(PortalModule.MODULE_ID_PORTAL_INFORMATION, contentId);
    }

    public int informationId;
    public int contentId;
    public String title;
    public String content;
    public String html;
    public String main_image;
    public long public_period_start;
    public long public_period_end;

}
