/*
 * Abstract portal module whose contents are a list of ContentBlockModel entries; its constructors
 * pass either the module id alone or module and content ids to PortalModuleModel.
 */
package jp.co.calsazo.eventos.model.portal;

import java.util.List;

import jp.co.calsazo.eventos.common.contentblock.ContentBlockModel;

public abstract class ContentBlockListPortalModuleModel extends PortalModuleModel {
    public List<ContentBlockModel> contentsList;

    public ContentBlockListPortalModuleModel(int moduleId) {
        super(moduleId);
    }

    public ContentBlockListPortalModuleModel(int moduleId, int contentId) {
        super(moduleId, contentId);
    }


}
