/*
 * Module model for news that both constructors build with the literal module id 14. Contents pairs
 * a news id and priority with an Items record of HTML, title, text, a long date and an image.
 */
package jp.co.calsazo.eventos.model;

import jp.co.calsazo.eventos.model.event.ModuleModel;

public class NewsModel extends ModuleModel {

    public class Items {
        public String output_html;
        public String title;
        public String text;
        public long date;
        public String image;
    }

    public class Contents {
        public int news_id;
        public int priority;
        public Items items;
    }

    /**
     * Shared by the widget and list fields: a title, flags for showing title, date, image and
     * text, and how many entries to display.
     */
    public class Base {
        public String title;
        public boolean title_visible;
        public boolean date_visible;
        public boolean image_visible;
        public boolean text_visible;
        public int display_count;
    }

    public Base widget;
    public Base list;

    public NewsModel() {
        super(14);
    }

    public NewsModel(int content_id) {
        super(14, content_id);
    }
}
