/*
 * Serves live map floor tiles from files on the device, at 256×256 pixels each. The constructor
 * looks up the venue for the floor to get a minimum zoom and builds a TileFileLoader scoped to the
 * current event and language. getTile asks that loader for the file at floor, x, y and zoom, and
 * reads the whole file into memory as the tile image.
 */
package jp.co.calsazo.eventos.ui.event.scene.livemap.gms.handlers.tile;

import com.google.android.gms.maps.model.Tile;
import com.google.android.gms.maps.model.TileProvider;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;

import jp.co.calsazo.eventos.common.ApplicationController;
import jp.co.calsazo.eventos.common.preference.TrayPreference;
import jp.co.calsazo.eventos.db.event.entity.LiveMapVenueEntity;
import jp.co.calsazo.eventos.db.event.worker.LiveMapWorker;
import jp.co.calsazo.eventos.ui.event.scene.livemap.tile.TileFileLoader;

public class GmsTileProvider implements TileProvider {

    /**
     * Resolves tile files for one event and language, both fixed at construction.
     */
    private final TileFileLoader tileFileLoader;
    private final int live_map_floor_id;
    private final int event_id;
    private final String langCode;
    /**
     * Zoom level below which no tile is served. It comes from the venue's zoom, or 16 when no
     * venue row exists for the floor.
     */
    private final int MIN_ZOOM;

    public GmsTileProvider(final int live_map_floor_id, final String langCode) {
        super();

        this.live_map_floor_id = live_map_floor_id;
        this.langCode = langCode;
        // The event id is read from stored preferences once, so the provider keeps serving the
        // event that was current when it was created.
        this.event_id = TrayPreference.getCurrentEventId(ApplicationController.getInstance());

        this.tileFileLoader = new TileFileLoader(this.event_id, langCode);

        final LiveMapWorker liveMapWorker = new LiveMapWorker();
        // The venue lookup runs in the constructor, so every new provider makes one database
        // query.
        final LiveMapVenueEntity venueEntity = liveMapWorker.getVenueByFloorId(live_map_floor_id);
        if (venueEntity != null) {
            this.MIN_ZOOM = venueEntity.zoom;
        } else {
            this.MIN_ZOOM = 16;
        }
    }

    @Override
    public Tile getTile(final int x, final int y, final int zoom) {

        // Returning NO_TILE for a low zoom or a missing file means this provider supplies no tile
        // for that position; null on an exception marks the tile as unavailable for now.
        if (zoom < this.MIN_ZOOM) {
            return TileProvider.NO_TILE;
        }

        try {
            // A null file means the loader has no tile for this position, which is reported as
            // NO_TILE rather than as a failure.
            final File file = this.tileFileLoader.getTileFile(this.live_map_floor_id, x, y, zoom);
            if (file == null) {
                return TileProvider.NO_TILE;
            }

            // Copies the file in 4096-byte chunks until read returns -1. For example, a 10000-byte
            // file takes reads of 4096, 4096 and 1808 bytes.
            final ByteArrayOutputStream out = new ByteArrayOutputStream();
            final byte[] b = new byte[4096];
            int n;
            final InputStream is = new FileInputStream(file);
            try {
                while ((n = is.read(b)) != -1) {
                    out.write(b, 0, n);
                }
            } finally {
                // Closing in finally releases the file handle even when a read throws; the
                // exception then reaches the outer catch.
                is.close();
            }

            // The dimensions are fixed at 256, so the files are expected to be 256×256 images.
            return new Tile(256, 256, out.toByteArray());

        } catch (final Exception e) {
            return null;
        }
    }
}
