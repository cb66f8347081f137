/*
 * Stores and reads search-box history per module in the user database. insert(moduleId, text)
 * saves a search with a timestamp, getByModuleId reads the history back as plain strings, and
 * deleteByModuleId clears it for one module.
 */
package jp.co.calsazo.eventos.db.event.worker;

import java.util.ArrayList;
import java.util.List;

import jp.co.calsazo.eventos.common.util.DateUtils;
import jp.co.calsazo.eventos.db.base.worker.BaseWorker;
import jp.co.calsazo.eventos.db.event.entity.SearchHistoryEntity;

public class SearchHistoryWorker extends BaseWorker {
    private static final String TAG = SearchHistoryWorker.class.getSimpleName();

    public void insert(SearchHistoryEntity entity) {
        userDb.SearchHistoryDao().insert(entity);
    }

    public void insert(int moduleId, String text) {
        SearchHistoryEntity e = new SearchHistoryEntity();
        e.module_id = moduleId;
        e.search_text = text;
        // The current time is divided by 1000 and narrowed to int to fit the int update_date
        // field.
        e.update_date = (int)(DateUtils.getCurrentJst() / 1000);
        userDb.SearchHistoryDao().insert(e);
    }

    /**
     * Keeps the DAO's row order and returns only each row's search_text.
     */
    public List<String> getByModuleId(int moduleId) {
        List<String> strings = new ArrayList<>();
        List<SearchHistoryEntity> entities = userDb.SearchHistoryDao().getByModuleId(moduleId);
        for (SearchHistoryEntity entity : entities) {
            strings.add(entity.search_text);
        }

        return strings;
    }

    public void deleteByModuleId(int moduleId) {
        userDb.SearchHistoryDao().deleteByModuleId(moduleId);
    }
}
