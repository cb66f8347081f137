/*
 * Loads event 12868 and checks ScheduleWorker's queries over session content 1011 by day, stage,
 * keyword and favorite, comparing title lists in order. FavoriteWorker writes the favorites those
 * queries read, and titles() turns each result into a list that can be compared.
 */
package jp.co.calsazo.eventos.db.event.worker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import jp.co.calsazo.eventos.common.module.Module;
import jp.co.calsazo.eventos.model.event.ScheduleDetailModel;
import jp.co.calsazo.eventos.model.event.TagCountModel;
import jp.co.calsazo.eventos.ui.event.EventBrowseScreens;

/** The session queries the session list, search, detail and favorites screens rest on (content 1011). */
@RunWith(RobolectricTestRunner.class)
public class ScheduleWorkerTest {

    @Test
    public void sessionsAreFoundByDayStageKeywordAndFavorite() throws Exception {
        EventBrowseScreens.loadEvent(12868);
        ScheduleWorker worker = new ScheduleWorker();
        assertEquals(Arrays.asList("Keynote", "Product demo"), titles(worker.getContents(-1, 1011)));
        // The first argument -1 and 1 give the same two sessions here, so neither value narrows
        // this event's list.
        assertEquals(Arrays.asList("Keynote", "Product demo"), titles(worker.getContents(1, 1011)));

        SimpleDateFormat day = new SimpleDateFormat("yyyy/MM/dd");
        // The parsed dates are midnight in the default time zone: 2025/10/01 matches only Keynote,
        // 2025/10/02 only Product demo, and 2025/10/03 matches nothing.
        assertEquals(Arrays.asList("Keynote"), titles(worker.getContentsByDay(-1, 1011, day.parse("2025/10/01"))));
        assertEquals(Arrays.asList("Product demo"), titles(worker.getContentsByDay(1, 1011, day.parse("2025/10/02"))));
        assertTrue(worker.getContentsByDay(-1, 1011, day.parse("2025/10/03")).isEmpty());

        // stages with their session counts, and a stage's sessions
        List<String> stages = new ArrayList<>();
        for (TagCountModel stage : worker.getCountContentsByPlaceId(-1, 1011, new int[]{1, 2})) stages.add(stage.name + " " + stage.count);
        assertEquals(Arrays.asList("Hall A 1", "Hall B 1"), stages);
        ScheduleDetailModel demo = worker.getContentsByPlaceId(-1, 1011, 2).get(0);
        assertEquals("Product demo", demo.title);
        assertEquals("Hall B", demo.placeName);

        assertEquals(Arrays.asList("Product demo"), titles(worker.getContentsByKeyword(-1, 1011, "demo")));
        assertTrue(worker.getContentsByKeyword(-1, 1011, "nothing like this").isEmpty());
        assertTrue(worker.isContentsByScheduleId(1011, 2));
        assertFalse(worker.isContentsByScheduleId(1011, 9));
        // Content 1010 holds no sessions, so schedule 1 is not found there even though it exists
        // under 1011.
        assertFalse(worker.isContentsByScheduleId(1010, 1));

        // only the session module's favorites count
        new FavoriteWorker().insert(Module.MODULE_ID_SCHEDULE, 1011, 2);
        // A booth favorite with the same content and detail ids must not mark session 1 as a
        // favorite, so the module id is part of the match.
        new FavoriteWorker().insert(Module.MODULE_ID_BOOTH, 1011, 1);
        assertEquals(Arrays.asList("Product demo"), titles(worker.getFavoriteContentsByDivisionId(-1, 1011)));
        assertTrue(worker.getContentsByScheduleId(1011, 2).isFavorite);
        assertFalse(worker.getContentsByScheduleId(1011, 1).isFavorite);
    }

    /**
     * Keeps the result order, so the assertions above also check ordering.
     */
    private static List<String> titles(List<ScheduleDetailModel> sessions) {
        List<String> out = new ArrayList<>();
        for (ScheduleDetailModel session : sessions) out.add(session.title);
        return out;
    }
}
