/*
 * Robolectric tests of BoothWorker's queries against event 12868, which is loaded before each
 * test; content 1010 holds two booths. One test covers the list, keyword, category, pickup,
 * booth-category and detail-existence queries. The other covers favorites and view history, which
 * BoothWorker joins from rows written through FavoriteWorker and ViewHistoryWorker. Results are
 * mapped to titles with titles(), so each assertion checks both which booths are returned and in
 * what order.
 */
package jp.co.calsazo.eventos.db.event.worker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import jp.co.calsazo.eventos.common.module.Module;
import jp.co.calsazo.eventos.db.event.entity.FavoriteEntity;
import jp.co.calsazo.eventos.db.event.entity.ViewHistoryEntity;
import jp.co.calsazo.eventos.model.event.BoothDetailModel;
import jp.co.calsazo.eventos.ui.event.EventBrowseScreens;

/** The booth queries the booth list, search, detail and favorites screens rest on (content 1010). */
@RunWith(RobolectricTestRunner.class)
public class BoothWorkerTest {

    @Before
    public void loadEvent() throws Exception {
        // Loads the same event before each test, so every query runs against the same two booths
        // of content 1010.
        EventBrowseScreens.loadEvent(12868);
    }

    @Test
    public void searchesPickTheBoothsThatMatch() {
        // Division -1 returns every booth, the same two booths that division 1 holds.
        BoothWorker worker = new BoothWorker();
        // every booth, by reading (kana) order; division 1 holds both, division 2 none
        assertEquals(Arrays.asList("Sample Works", "Test Trading"), titles(worker.getContentsByDivisionId(-1, 1010)));
        assertEquals(Arrays.asList("Sample Works", "Test Trading"), titles(worker.getContentsByDivisionId(1, 1010)));
        assertTrue(worker.getContentsByDivisionId(2, 1010).isEmpty());

        // "Trading" matches only Test Trading. "exhibit" appears in neither title yet matches
        // both, so the keyword search looks beyond the title.
        assertEquals(Arrays.asList("Test Trading"), titles(worker.getContentsByKeyword(-1, 1010, "Trading")));
        assertEquals(Arrays.asList("Sample Works", "Test Trading"), titles(worker.getContentsByKeyword(1, 1010, "exhibit")));
        assertTrue(worker.getContentsByKeyword(-1, 1010, "nothing like this").isEmpty());

        // Category 2 holds only Test Trading. Only Sample Works is marked as a pickup.
        assertEquals(Arrays.asList("Test Trading"), titles(worker.getContentsByCategoryId(-1, 1010, 2)));
        assertEquals(Arrays.asList("Sample Works"), titles(worker.getPickupContents(-1, 1010)));

        // booth categories: ids in one group are alternatives, groups must all match
        assertEquals(Arrays.asList("Test Trading"), titles(worker.getContentsByBoothCategoryIds(-1, 1010, groups(new Integer[]{2}))));
        // With one group {1, 2}, a booth in either category matches, so both booths are returned.
        assertEquals(Arrays.asList("Sample Works", "Test Trading"), titles(worker.getContentsByBoothCategoryIds(1, 1010, groups(new Integer[]{1, 2}))));
        // With groups {1} and {2}, a booth must be in both categories; neither is, so the result
        // is empty.
        assertTrue(worker.getContentsByBoothCategoryIds(-1, 1010, groups(new Integer[]{1}, new Integer[]{2})).isEmpty());

        // a detail opens only for a booth of that content
        assertTrue(worker.isContentsByBoothId(1010, 2));
        // Booth 99 does not exist in 1010, and booth 1 is not a booth of content 1011, so both
        // checks are false.
        assertFalse(worker.isContentsByBoothId(1010, 99));
        assertFalse(worker.isContentsByBoothId(1011, 1));
    }

    @Test
    public void favoritesAndHistoryAreTheVisitorsNewestFirst() {
        BoothWorker worker = new BoothWorker();
        FavoriteWorker favorites = new FavoriteWorker();
        // Booth 1 is saved at update_date 100 and booth 2 at 200. DATE order therefore lists booth
        // 2, Test Trading, first.
        favorites.insert(favorite(Module.MODULE_ID_BOOTH, 1010, 1, 100), favorite(Module.MODULE_ID_BOOTH, 1010, 2, 200));
        // a session favorite with the same ids is not a booth favorite
        favorites.insert(favorite(Module.MODULE_ID_SCHEDULE, 1011, 1, 300));

        // The schedule favorite has the newest date, 300, yet it is left out because its module is
        // not the booth module.
        assertEquals(Arrays.asList("Test Trading", "Sample Works"), titles(worker.getFavoriteContentsByDivisionId(-1, 1010, BoothWorker.ContentsOrder.DATE)));
        // KANA order ignores the dates and returns the reading order used by the plain list.
        assertEquals(Arrays.asList("Sample Works", "Test Trading"), titles(worker.getFavoriteContentsByDivisionId(-1, 1010, BoothWorker.ContentsOrder.KANA)));
        assertTrue(worker.getContentsByBoothId(1010, 2).isFavorite);
        favorites.delete(Module.MODULE_ID_BOOTH, 1010, 2);
        // The detail's isFavorite flag follows the favorites table: after the delete, booth 2
        // reads false.
        assertFalse(worker.getContentsByBoothId(1010, 2).isFavorite);
        assertEquals(Arrays.asList("Sample Works"), titles(worker.getFavoriteContentsByDivisionId(-1, 1010, BoothWorker.ContentsOrder.DATE)));
        for (BoothDetailModel booth : worker.getContentsByDivisionId(-1, 1010)) {
            // After the delete, the flag must be true for booth 1 only; the booth title is the
            // failure message.
            assertEquals(booth.title, booth.boothId == 1, booth.isFavorite);
        }

        // No history has been written yet, so the history list starts empty.
        assertTrue(worker.getViewHistoryContentsByDivisionId(-1, 1010, BoothWorker.ContentsOrder.DATE).isEmpty());
        new ViewHistoryWorker().insert(history(1010, 1, 100));
        new ViewHistoryWorker().insert(history(1010, 2, 200));
        assertEquals(Arrays.asList("Test Trading", "Sample Works"), titles(worker.getViewHistoryContentsByDivisionId(-1, 1010, BoothWorker.ContentsOrder.DATE)));
        // seeing booth 1 again moves it to the top
        new ViewHistoryWorker().insert(history(1010, 1, 300));
        // Booth 1 is viewed again at 300, so it now comes before booth 2 (200). It appears only
        // once in the list. Division 1 gives the same result as -1 here.
        assertEquals(Arrays.asList("Sample Works", "Test Trading"), titles(worker.getViewHistoryContentsByDivisionId(1, 1010, BoothWorker.ContentsOrder.DATE)));
    }

    private static FavoriteEntity favorite(int moduleId, int contentId, int detailId, int updateDate) {
        // Only the ids and update_date are set; update_date is the value DATE order compares.
        FavoriteEntity entity = new FavoriteEntity();
        entity.module_id = moduleId;
        entity.content_id = contentId;
        entity.detail_id = detailId;
        entity.update_date = updateDate;
        return entity;
    }

    private static ViewHistoryEntity history(int contentId, int detailId, int updateDate) {
        ViewHistoryEntity entity = new ViewHistoryEntity();
        // Every history row this helper builds uses the booth module.
        entity.module_id = Module.MODULE_ID_BOOTH;
        entity.content_id = contentId;
        entity.detail_id = detailId;
        entity.update_date = updateDate;
        return entity;
    }

    private static ArrayList<ArrayList<Integer>> groups(Integer[]... groups) {
        ArrayList<ArrayList<Integer>> out = new ArrayList<>();
        // Each array becomes one group of alternative ids; the outer list holds the groups that
        // must all match.
        for (Integer[] group : groups) out.add(new ArrayList<>(Arrays.asList(group)));
        return out;
    }

    private static List<String> titles(List<BoothDetailModel> booths) {
        List<String> out = new ArrayList<>();
        // Keeps the query's order, so list equality also checks sorting.
        for (BoothDetailModel booth : booths) out.add(booth.title);
        return out;
    }
}
