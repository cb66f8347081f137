/*
 * Describes one venue for a content item: its order, HTML output, linked schedule ids (an empty
 * list by default) and a nested name.
 */
package jp.co.calsazo.eventos.db.event.entity;

import java.util.ArrayList;

/**
 * 会場情報.
 */
public class PlaceEntity
{
    public int      content_id;
    public int      place_id;
    public int      priority;
    public String   output_html;
    public ArrayList<Integer> schedule_ids = new ArrayList<>();
    public Items    items;

    /**
     * 会場の項目
     */
    public static class Items
    {
        public String name;
    }
}
