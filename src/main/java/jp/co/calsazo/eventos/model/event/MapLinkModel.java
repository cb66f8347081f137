/*
 * Data holder for a map link module: a base with an optional division setting and a list of
 * contents. Each content holds one map position (latitude, longitude, zoom, bearing) under a
 * title. Both constructors fix the module id to MODULE_ID_MAP_LINK.
 */
package jp.co.calsazo.eventos.model.event;

import java.util.List;

import jp.co.calsazo.eventos.common.module.Module;

public class MapLinkModel extends ModuleModel {
    private static final String TAG = "MapLinkModel";

    /**
     * The inner classes are non-static, so creating one needs an enclosing MapLinkModel instance.
     */
    public class Base {
        public boolean division = false;
        public int[] division_ids;
    }

    public class Contents {
        public int map_link_contents_id;
        public Items items;
    }

    public class Items {
        public String title;
        public float bearing;
        public float zoom;
        public float latitude;
        public float longitude;
        public int[] division_ids;
    }

    public Base base = new Base();
    public int content_id;
    public List<Contents> contents;

    public MapLinkModel() {
        super(Module.MODULE_ID_MAP_LINK);
    }

    public MapLinkModel(int contentId) {
        super(Module.MODULE_ID_MAP_LINK, contentId);
    }
}
