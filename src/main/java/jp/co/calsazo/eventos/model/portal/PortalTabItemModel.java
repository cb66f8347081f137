package jp.co.calsazo.eventos.model.portal;

import android.view.MenuItem;

/**
 * One portal tab. Filled by Gson from the tab settings; module_id and content_id are set after.
 * menuItem is the toolbar item the root activity binds to the tab.
 */
public class PortalTabItemModel {
    public int module_id;
    public int content_id;
    public String title;
    public String normal_icon_url;
    public String select_icon_url;
    public boolean is_visible;
    public transient MenuItem menuItem;
}
