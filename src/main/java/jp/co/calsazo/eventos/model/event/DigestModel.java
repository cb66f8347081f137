/*
 * Content-block list module under the digest module id. Each of its content entries carries
 * settings of a feed URL, a hash tag and a quantity.
 */
package jp.co.calsazo.eventos.model.event;

import java.util.List;

import jp.co.calsazo.eventos.common.module.Module;

public class DigestModel extends ContentBlockListModuleModel {
    public class Content {
        public class Setting {
            public String feed_url;
            public String hash_tag;
            public int quantity;
        }

        public int id;
        public int content_id;
        public Setting settings;
    }

    public DigestModel() {
        super(Module.MODULE_ID_DIGEST);
    }

    public DigestModel(int content_id) {
        super(Module.MODULE_ID_DIGEST, content_id);
    }


    /**
     * Package-private, unlike the public fields around it.
     */
    int content_id;
    public List<Content> content;
}
