package jp.co.calsazo.eventos.db.event.viewEntity;

import jp.co.calsazo.eventos.db.event.entity.LiveMapSpotEntity;

/**
 * One row of the drawer's spot list: a spot joined with the content it links to.
 */
public class LiveMapDrawerContentViewEntity {
    public int live_map_spot_id;
    public int content_id;
    public String name;
    public String type;
    public Integer connection_id;
    public String keyword;
    public Integer connection_content_id;
    public String image;

    /**
     * Exact, case-sensitive match. Null or an unlisted value gives Unknown.
     */
    public LiveMapSpotEntity.Type getType() {
        try {
            return LiveMapSpotEntity.Type.valueOf(type);
        } catch (Exception ignored) {}
        return LiveMapSpotEntity.Type.Unknown;
    }
}
