/*
 * Room entity for a live map spot, whose type string says what connection_id points at.
 * getPurposeEntity and getConnectionContentId resolve that link through LiveMapWorker, BoothWorker
 * or PlaceWorker, creating a new worker for each lookup. The purpose result is cached on the
 * instance.
 */
package jp.co.calsazo.eventos.db.event.entity;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

import jp.co.calsazo.eventos.db.base.entity.ImageObject;
import jp.co.calsazo.eventos.db.event.worker.BoothWorker;
import jp.co.calsazo.eventos.db.event.worker.LiveMapWorker;
import jp.co.calsazo.eventos.db.event.worker.PlaceWorker;

@Entity(tableName = "live_map_spot_detail")
public class LiveMapSpotEntity {
    @PrimaryKey
    public int content_id;
    public int live_map_spot_id;
    public int live_map_floor_id;
    public String name;
    public String keyword;
    public double longitude;
    public double latitude;
    public String type;
    /**
     * Nullable id of the linked booth, place or purpose, read according to the spot's type.
     */
    public Integer connection_id;
    public boolean is_recommend;
    public LiveMapPinSetting pin_setting;
    public String booth_image;
    public String ar_color_spot;

    /**
     * Cache filled by getPurposeEntity.
     */
    protected LiveMapPurposeEntity purposeEntity;

    public enum Type {
        Booth,
        Place,
        Purpose,
        Guide,
        Unknown
    };

    public static class LiveMapPinSetting {
        public String shape;
        public String color;
        public String background;
        public ImageObject image = new ImageObject();
        public int image_use_booth;

        public enum Shape {Circle, Pin, Unknown}
        public enum Background {Image, Color, Unknown}

        public Shape getShape() {
            try {
                return Shape.valueOf(shape);
            } catch (Exception ignored) {}
            return Shape.Unknown;
        }

        public Background getBackground() {
            try {
                return Background.valueOf(background);
            } catch (Exception ignored) {}
            return Background.Unknown;
        }

        /**
         * Stored as an int flag; any non-zero value counts as true.
         */
        public boolean imageUseBooth() {
            return image_use_booth != 0;
        }
    }

    /**
     * A null or unrecognised type string gives Unknown, which getConnectionContentId maps to -1.
     */
    public Type getType() {
        try {
            return Type.valueOf(type);
        } catch(Exception ignored) {}
        return Type.Unknown;
    }

    /**
     * A null lookup result is not cached, so the next call queries again.
     */
    public LiveMapPurposeEntity getPurposeEntity() {
        if (this.purposeEntity != null) {
            return this.purposeEntity;
        }
        LiveMapWorker worker = new LiveMapWorker();
        this.purposeEntity = worker.getPurposeById(connection_id);
        return this.purposeEntity;
    }

    /**
     * Booth and Place spots look up the linked record and return its content_id, or -1 when none
     * is found. Purpose and Guide spots return their own content_id, and Unknown returns -1.
     * Example: a Guide spot with content_id 7 returns 7 without any lookup.
     */
    public int getConnectionContentId() {
        switch (getType()) {
            case Booth: {
                BoothWorker boothWorker = new BoothWorker();
                BoothContentsEntity boothContentsEntity = boothWorker.getByBoothId(connection_id);
                if (boothContentsEntity == null) {
                    return -1;
                }
                return boothContentsEntity.content_id;
            }
            case Place: {
                PlaceWorker placeWorker = new PlaceWorker();
                PlaceEntity placeEntity = placeWorker.getPlaceEntityById(connection_id);
                if (placeEntity == null) {
                    return -1;
                }
                return placeEntity.content_id;
            }

            case Purpose:
            case Guide:
                return content_id;
            default:
                return -1;
        }
    }
}
