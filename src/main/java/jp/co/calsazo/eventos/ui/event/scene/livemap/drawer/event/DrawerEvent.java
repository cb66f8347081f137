/*
 * Defines the message types that the live map drawer posts through EventBus, one static nested
 * class per kind of event. Each class only carries public fields set by its constructors and has
 * no behavior. Some classes, such as OnDefaultDrawerRedisplay, carry no fields at all, so the
 * class type is the whole message. TopDrawerAdapter posts OnTopDrawerTitleTap, OnCategoryTap and
 * OnPlaceTap.
 */
package jp.co.calsazo.eventos.ui.event.scene.livemap.drawer.event;

import java.util.List;

import jp.co.calsazo.eventos.db.event.entity.LiveMapDrawerLayoutEntity;
import jp.co.calsazo.eventos.db.event.viewEntity.LiveMapDrawerContentViewEntity;

// ドロワー
public class DrawerEvent {
    /**
     * Carries the tapped title row's text, its layout type and the entity list behind it. The list
     * is passed by reference from the title model.
     */
    public static class OnTopDrawerTitleTap {
        public String title;
        public LiveMapDrawerLayoutEntity.Type type;
        public List<LiveMapDrawerContentViewEntity> entities;

        public OnTopDrawerTitleTap(String title,LiveMapDrawerLayoutEntity.Type type,List<LiveMapDrawerContentViewEntity> entities) {
            this.title = title;
            this.type = type;
            this.entities = entities;
        }
    }

    /**
     * The empty event classes here carry no data; only their class type tells subscribers what
     * happened.
     */
    public static class OnDefaultDrawerRedisplay {}

    public static class OnDrawerDidReachTop {
        public DrawerEventContext eventContext;
        public OnDrawerDidReachTop(DrawerEventContext eventContext) {
            this.eventContext = eventContext;
        }
    }
    public static class OnDrawerDidLeaveTop {}

    /**
     * Holds a single int offset taken unchanged from the caller.
     */
    public static class OnUpdateBottomOffset {
        public int offset;

        public OnUpdateBottomOffset(int offset) {
            this.offset = offset;
        }
    }

    /**
     * spotId is a boxed Integer, so it can be null, unlike the int ids in the tap events.
     */
    public static class OnUpdateCardList {
        public List<LiveMapDrawerContentViewEntity> entities;
        public Integer spotId;

        public OnUpdateCardList(List<LiveMapDrawerContentViewEntity> entities, Integer spotId) {
            this.entities = entities;
            this.spotId = spotId;
        }
    }

    public static class OnDrawerFavoriteChange {
    }

    // イベント用
    public static class OnPurposeTap {
        /**
         * Holds the list the caller passes in, not a copy.
         */
        public List<Integer> purposeIds;

        public OnPurposeTap(List<Integer> purposeIds) {
            this.purposeIds = purposeIds;
        }
    }

    /**
     * TopDrawerAdapter fills this from the category entity's category_id when a category row is
     * tapped.
     */
    public static class OnCategoryTap {
        public int categoryId;

        public OnCategoryTap(int categoryId) {
            this.categoryId = categoryId;
        }
    }

    public static class OnPlaceTap {
        public int contentId;
        public int placeId;
        public int spotId;
        public String name;
        public boolean isVisibleOtherMarkers;

        /**
         * The short constructor sets isVisibleOtherMarkers to true. Callers that need false, such
         * as TopDrawerAdapter's place rows, must use the five-argument form.
         */
        public OnPlaceTap(int contentId, int placeId, int spotId, String name) {
            this.isVisibleOtherMarkers = true;
            this.contentId = contentId;
            this.placeId = placeId;
            this.spotId = spotId;
            this.name = name;
        }

        public OnPlaceTap(int contentId, int placeId, int spotId, String name, boolean isVisibleOtherMarkers) {
            this.contentId = contentId;
            this.placeId = placeId;
            this.spotId = spotId;
            this.name = name;
            this.isVisibleOtherMarkers = isVisibleOtherMarkers;
        }
    }

    public static class OnBoothTap {
        public int contentId;
        public int boothId;
        public int spotId;
        public String name;
        public boolean isVisibleOtherMarkers;

        /**
         * Same defaulting as OnPlaceTap: this form always sets isVisibleOtherMarkers to true.
         */
        public OnBoothTap(int contentId, int boothId, int spotId, String name) {
            this.isVisibleOtherMarkers = true;
            this.contentId = contentId;
            this.boothId = boothId;
            this.spotId = spotId;
            this.name = name;

        }

        public OnBoothTap(int contentId, int boothId, int spotId, String name, boolean isVisibleOtherMarkers) {
            this.contentId = contentId;
            this.boothId = boothId;
            this.spotId = spotId;
            this.name = name;
            this.isVisibleOtherMarkers = isVisibleOtherMarkers;
        }
    }

    /**
     * Both ids are boxed Integers, so either can be null.
     */
    public static class ShowFloor {

        public Integer spotId;
        public Integer floorId;

        public ShowFloor(Integer spotId, Integer floorId) {
            this.spotId = spotId;
            this.floorId = floorId;
        }
    }

    //---------------------
    // スポットタップ
    public static class OnSpotTap {
        /**
         * Carries only the spot id as a primitive int, so it can never be null.
         */
        public int spotId;

        public OnSpotTap(int spotId) {
            this.spotId = spotId;
        }
    }

}
