/*
 * Groups plain event payloads for the live map by what triggered them: marker taps, venue changes
 * while the camera moves, and single taps on the map surface. Each payload is a final class whose
 * public, mutable fields are filled by its constructor. The Integer fields are boxed, so they can
 * hold null.
 */
package jp.co.calsazo.eventos.ui.event.scene.livemap.gms;

import jp.co.calsazo.eventos.db.event.entity.LiveMapSpotEntity;

public interface GmsEvent {

    interface MarkerTap {
        final class PlaceMarkerDidTap {
            public Integer contentId;
            public Integer placeId;

            public PlaceMarkerDidTap(Integer contentId, Integer placeId) {
                this.contentId = contentId;
                this.placeId = placeId;
            }
        }

        final class BoothMarkerDidTap {
            public Integer contentId;
            public Integer boothId;

            public BoothMarkerDidTap(Integer contentId, Integer boothId) {
                this.contentId = contentId;
                this.boothId = boothId;
            }
        }

        /**
         * General tap payload that carries the spot type together with content, connection, spot
         * and floor ids, next to the booth- and place-specific forms above.
         */
        final class MarkerDidTap {
            public LiveMapSpotEntity.Type type;
            public Integer contentId;
            public Integer connectionId;
            public Integer spotId;
            public Integer floorId;

            public MarkerDidTap(LiveMapSpotEntity.Type type, Integer contentId, Integer connectionId, Integer spotId, Integer floorId) {
                this.type = type;
                this.contentId = contentId;
                this.connectionId = connectionId;
                this.spotId = spotId;
                this.floorId = floorId;
            }
        }
    }

    interface Venue {
        final class ChangedWhenMoving {
            public Integer contentId;
            public Integer venueId;
            public boolean isFloorVIsible;

            public ChangedWhenMoving(Integer contentId, Integer venueId, boolean isFloorVIsible) {
                this.contentId = contentId;
                this.venueId = venueId;
                this.isFloorVIsible = isFloorVIsible;
            }
        }
    }

    interface SingleTap {
        /**
         * Neither single-tap payload has fields, so the class alone tells a receiver which action
         * is meant.
         */
        final class DecorateSurfaceWithItems {

        }
        final class ScatterAndHideSurfaceItems {

        }
    }
}
