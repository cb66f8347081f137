package jp.co.calsazo.eventos.model.event;

import java.util.List;

/**
 * Stored tweet feed of a marquee; status and data are parsed from the saved feed JSON.
 */
public class TweetMarqueeModel {
    public static class Status {
    }

    public static class Item {
        public String description;
    }

    public static class Data {
        public List<Item> items;
    }

    public int contentId;
    public String hash_tag;
    public Status status;
    public Data data;
}
