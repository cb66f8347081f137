/*
 * Module model for a general web page, carrying its id and HTML body. Both constructors pass the
 * general-web module id to ModuleModel, and the second also passes a content id.
 */
package jp.co.calsazo.eventos.model;

import java.io.Serializable;

import jp.co.calsazo.eventos.common.module.Module;
import jp.co.calsazo.eventos.model.event.ModuleModel;

public class GeneralWebModel extends ModuleModel implements Serializable {

    private static final String TAG = GeneralWebModel.class.getSimpleName();

    public int generalWebId;

    public String htmlBody;

    public GeneralWebModel() {
        super(Module.MODULE_ID_GENERAL_WEB);
    }

    public GeneralWebModel(int content_id) {
        super(Module.MODULE_ID_GENERAL_WEB, content_id);
    }
}
