/*
 * Module model for a titled list of links under the link module id. Each Contents entry pairs a
 * link id and priority with an Items record of display text, URI and an inside_link flag.
 */
package jp.co.calsazo.eventos.model;

import java.util.List;

import jp.co.calsazo.eventos.common.module.Module;
import jp.co.calsazo.eventos.model.event.ModuleModel;

public class LinkModel extends ModuleModel {

    public LinkModel() {
        super(Module.MODULE_ID_LINK);
    }

    public LinkModel(int content_id) {
        super(Module.MODULE_ID_LINK, content_id);
    }
    public class Items {
        public String text;
        public String uri;
        public boolean inside_link;
    }

    public class Contents {
        public int link_id;
        public int priority;
        public Items items;
    }

    public int content_id;
    public String title;
    public List<Contents> contents;

    private static final String TAG = LinkModel.class.getSimpleName();
}
