/*
 * Portal digest module under MODULE_ID_PORTAL_DIGEST, built with or without a content id; its
 * content entries carry settings with a feed URL and hash tag. Content and Setting are non-static
 * inner classes, so each needs an enclosing instance.
 */
package jp.co.calsazo.eventos.model.portal;

import java.util.List;

import jp.co.calsazo.eventos.common.module.PortalModule;

public class PortalDigestModel extends ContentBlockListPortalModuleModel {

    public List<Content> content;
    int content_id;


    public PortalDigestModel(int contentId) {
        super(PortalModule.MODULE_ID_PORTAL_DIGEST, contentId);
    }

    public PortalDigestModel() {
        super(PortalModule.MODULE_ID_PORTAL_DIGEST);
    }

    public class Content {
        public int content_id;
        public int id;
        public Setting settings;

        public class Setting {
            public String feed_url;
            public String hash_tag;
        }
    }
}
