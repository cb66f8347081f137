package jp.co.calsazo.eventos.model.event;

/**
 * One tab bar item. Filled by Gson from the tab settings; module_id and content_id are set after.
 */
public class TabItemModel {
    public int module_id;
    public int content_id;
    public String title;
    public String normal_icon_url;
    public String select_icon_url;
    public boolean is_visible;
}
