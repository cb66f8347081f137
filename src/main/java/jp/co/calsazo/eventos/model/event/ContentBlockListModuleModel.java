/*
 * Abstract base for modules whose content is a list of content blocks. The constructors only
 * forward the module type and an optional content id to ModuleModel.
 */
package jp.co.calsazo.eventos.model.event;

import java.util.List;

import jp.co.calsazo.eventos.common.contentblock.ContentBlockModel;

public abstract class ContentBlockListModuleModel extends ModuleModel {
    public ContentBlockListModuleModel(int moduleType) {
        super(moduleType);
    }

    public ContentBlockListModuleModel(int moduleType, int content_id) {
        super(moduleType, content_id);
    }

    public List<ContentBlockModel> contentsList;
}
