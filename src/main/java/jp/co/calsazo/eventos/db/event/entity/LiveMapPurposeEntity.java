package jp.co.calsazo.eventos.db.event.entity;

import android.content.Context;
import android.graphics.Color;

import androidx.core.content.ContextCompat;

import jp.co.calsazo.eventos.R;
import jp.co.calsazo.eventos.db.base.entity.ImageObject;

public class LiveMapPurposeEntity {
    public int live_map_purpose_id;
    public int content_id;
    public String name;
    public String color;
    public ImageObject image;

    /**
     * The purpose's own colour (a colour string such as #RRGGBB). A missing or unparseable value
     * gives the stage spot colour.
     */
    public int getColorId(Context context) {
        try {
            return Color.parseColor(color);
        } catch (Exception ignored) {}
        return ContextCompat.getColor(context, R.color.liveMapSpotStage);
    }
}
