package jp.co.calsazo.eventos.db.event.worker;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import jp.co.calsazo.eventos.db.event.entity.LiveMapFloorDownloadEntity;
import jp.co.calsazo.eventos.db.event.entity.LiveMapFloorEntity;
import jp.co.calsazo.eventos.db.event.viewEntity.LiveMapDrawerContentViewEntity;
import jp.co.calsazo.eventos.ui.event.EventScreens;

/** The live map's spot search and its floor image download state (sample live map 1046). */
@RunWith(RobolectricTestRunner.class)
public class LiveMapWorkerTest {
    static final int LIVE_MAP = 1046;

    @Test
    public void keywordSearchNormalisesWidthAndNeedsEveryWord() throws Exception {
        EventScreens.openEvent();
        LiveMapWorker worker = new LiveMapWorker();
        // booths and places are both found, by their keyword
        assertEquals(List.of("Sample Works"), names(worker.getKeywordContent(LIVE_MAP, "sample")));
        assertEquals(List.of("Hall A"), names(worker.getKeywordContent(LIVE_MAP, "hall")));
        // full-width letters and an ideographic space read as their plain forms
        assertEquals(List.of("Sample Works"), names(worker.getKeywordContent(LIVE_MAP, "ＳＡＭ\u3000ple")));
        // every word must match the same spot
        assertEquals(List.of(), names(worker.getKeywordContent(LIVE_MAP, "sample hall")));
        // a quote is searched as a plain character
        assertEquals(List.of(), names(worker.getKeywordContent(LIVE_MAP, "sample' OR '1'='1")));
    }

    @Test
    public void floorImagesAreDueUntilStoredForTheirUpdateTime() throws Exception {
        EventScreens.openEvent();
        LiveMapWorker worker = new LiveMapWorker();
        assertEquals(List.of(1), floorIds(worker.getFloorByNonDownloadContentId(LIVE_MAP)));
        worker.insertFloorDownload(download(1, "2025-09-01 10:00:00"));
        assertEquals(List.of(), floorIds(worker.getFloorByNonDownloadContentId(LIVE_MAP)));
        // images stored for an older update of the floor are due again
        worker.insertFloorDownload(download(1, "2025-08-01 10:00:00"));
        assertEquals(List.of(1), floorIds(worker.getFloorByNonDownloadContentId(LIVE_MAP)));
    }

    static LiveMapFloorDownloadEntity download(int floorId, String imageUpdatedAt) {
        LiveMapFloorDownloadEntity entity = new LiveMapFloorDownloadEntity();
        entity.live_map_floor_id = floorId;
        entity.image_updated_at = imageUpdatedAt;
        return entity;
    }

    static List<String> names(List<LiveMapDrawerContentViewEntity> entities) {
        List<String> out = new ArrayList<>();
        for (LiveMapDrawerContentViewEntity e : entities) out.add(e.name);
        return out;
    }

    static List<Integer> floorIds(List<LiveMapFloorEntity> floors) {
        List<Integer> out = new ArrayList<>();
        for (LiveMapFloorEntity f : floors) out.add(f.live_map_floor_id);
        return out;
    }
}
