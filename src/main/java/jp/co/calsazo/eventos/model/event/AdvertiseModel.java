/*
 * Module model for advertisements under the advertisement module id, holding display settings, a
 * list of ad contents and a priority-type string. Each Contents entry pairs an ad id with an Items
 * record of name, image, URL, visibility and public-period strings.
 */
package jp.co.calsazo.eventos.model.event;

import java.util.List;

import jp.co.calsazo.eventos.common.module.Module;

public class AdvertiseModel extends ModuleModel  {
    public enum PriorityType {
        Random,
        Id
    }
    public AdvertiseModel() {
        super(Module.MODULE_ID_ADVERTISEMENT);
    }

    public AdvertiseModel(int content_id) {
        super(Module.MODULE_ID_ADVERTISEMENT, content_id);
    }

    public class Base {

        public boolean enable;
        public int display_seconds;
    }

    public class Items {
        public String advertisement_name;
        public String image;
        public String url;
        public boolean inside_link;
        public boolean is_visibled;
        public boolean public_period;
        public String public_start;
        public String public_end;
    }

    public class Contents {
        public int advertisement_id;
        public Items items;
    }
    public Base base;
    public int content_id;
    public String title;
    public int display_seconds;
    public List<Contents> contents;
    public boolean enable;
    public String priority_type;
    /**
     * Maps priority_type to the enum by exact name. A null or unmatched string falls back to Id,
     * so "Random" gives Random but "random" gives Id.
     */
    public PriorityType getPriorityType() {
        try {
            return PriorityType.valueOf(priority_type);
        } catch (Exception ex){}
        return PriorityType.Id;
    }

    private static final String TAG = "AdvertiseModel";
}
