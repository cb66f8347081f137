package jp.co.calsazo.eventos.model.event;

/**
 * Base of the event module models: the module type and, when known, the content id.
 */
public abstract class ModuleModel {
    public int moduleType;
    public int contentId;
    public String contentTitle;

    public ModuleModel(int moduleType) {
        this.moduleType = moduleType;
    }

    public ModuleModel(int moduleType, int contentId) {
        this.moduleType = moduleType;
        this.contentId = contentId;
    }
}
