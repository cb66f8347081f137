/*
 * Supplies live map tiles to the map as URLs built from a base URL, with the tile size fixed at
 * 256×256. A venue lookup in the constructor sets the minimum zoom, and getTileUrl returns null,
 * meaning no tile, below that zoom or when there is no base URL.
 */
package jp.co.calsazo.eventos.ui.event.scene.livemap.gms.handlers.tile;

import com.google.android.gms.maps.model.UrlTileProvider;

import java.net.MalformedURLException;
import java.net.URL;

import jp.co.calsazo.eventos.db.event.entity.LiveMapVenueEntity;
import jp.co.calsazo.eventos.db.event.worker.LiveMapWorker;

public class GmsUrlTileProvider extends UrlTileProvider {

    /**
     * Taken from the floor's venue zoom, or 16 when the floor has no venue.
     */
    private final int MIN_ZOOM;
    private String baseUrl;

    public GmsUrlTileProvider(final int live_map_floor_id, final String baseUrl) {
        super(256, 256);

        this.baseUrl = baseUrl;

        final LiveMapWorker liveMapWorker = new LiveMapWorker();
        final LiveMapVenueEntity venueEntity = liveMapWorker.getVenueByFloorId(live_map_floor_id);
        if (venueEntity != null) {
            this.MIN_ZOOM = venueEntity.zoom;
        } else {
            this.MIN_ZOOM = 16;
        }
    }

    @Override
    public URL getTileUrl(final int x, final int y, final int zoom) {

        if (zoom < this.MIN_ZOOM) {
            return null;
        }

        // A null base URL turns every request into "no tile" instead of building a URL that starts
        // with "null".
        if (this.baseUrl == null) {
            return null;
        }

        try {
            // Builds a path in zoom/x/y order. For example, base "B" with zoom 17, x 3 and y 5
            // gives "B/17/3/5.png".
            return new URL(this.baseUrl + "/" + zoom + "/" + x + "/" + y + ".png");
        } catch (final MalformedURLException e) {
            e.printStackTrace();
            return null;
        }
    }
}
