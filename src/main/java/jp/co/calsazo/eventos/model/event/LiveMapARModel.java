/*
 * Wraps either a live map spot entity or a live map venue entity, together with a favorite flag,
 * so both kinds can be handled as one item type.
 */
package jp.co.calsazo.eventos.model.event;

import jp.co.calsazo.eventos.db.event.entity.LiveMapSpotEntity;
import jp.co.calsazo.eventos.db.event.entity.LiveMapVenueEntity;

public class LiveMapARModel {
    private LiveMapSpotEntity liveMapSpotEntity;
    private LiveMapVenueEntity liveMapVenueEntity;

    private boolean isFavorite = false;

    /**
     * Each constructor sets only one of the two entities and leaves the other null, so which
     * getter returns non-null tells a spot from a venue.
     */
    public LiveMapARModel(LiveMapSpotEntity liveMapSpotEntity) {
        this.liveMapSpotEntity = liveMapSpotEntity;
    }

    /**
     * A venue has no favorite argument; isFavorite stays false until setFavorite is called.
     */
    public LiveMapARModel(LiveMapVenueEntity liveMapVenueEntity) {
        this.liveMapVenueEntity = liveMapVenueEntity;
    }

    public LiveMapARModel(LiveMapSpotEntity liveMapSpotEntity, boolean isFavorite) {
        this.liveMapSpotEntity = liveMapSpotEntity;
        this.isFavorite = isFavorite;
    }

    public LiveMapSpotEntity getLiveMapSpotEntity() {
        return liveMapSpotEntity;
    }

    /**
     * The setters never clear the other entity, so a caller can end up with both entities set.
     */
    public void setLiveMapSpotEntity(LiveMapSpotEntity liveMapSpotEntity) {
        this.liveMapSpotEntity = liveMapSpotEntity;
    }

    public boolean isFavorite() {
        return isFavorite;
    }

    public void setFavorite(boolean favorite) {
        isFavorite = favorite;
    }

    public LiveMapVenueEntity getLiveMapVenueEntity() {
        return liveMapVenueEntity;
    }

    public void setLiveMapVenueEntity(LiveMapVenueEntity liveMapVenueEntity) {
        this.liveMapVenueEntity = liveMapVenueEntity;
    }
}
