package jp.co.calsazo.eventos.model.portal;

/**
 * Base of the portal module models: the module id and, when known, the content id.
 */
public abstract class PortalModuleModel {
    public int moduleId;
    public int contentId;

    public PortalModuleModel(int moduleId) {
        this.moduleId = moduleId;
    }

    public PortalModuleModel(int moduleId, int contentId) {
        this.moduleId = moduleId;
        this.contentId = contentId;
    }
}
