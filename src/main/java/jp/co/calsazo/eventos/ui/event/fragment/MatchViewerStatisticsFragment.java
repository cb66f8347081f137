/*
 * Supplies the statistics page URL to the web base fragment from the stored statistics entity for
 * the inherited content ID, adding the app's language code as a query parameter. Location
 * restriction is always off for this page.
 */
package jp.co.calsazo.eventos.ui.event.fragment;

import android.os.Bundle;

import jp.co.calsazo.eventos.common.module.EVLanguage;
import jp.co.calsazo.eventos.db.event.entity.MatchViewerBaseEntity;
import jp.co.calsazo.eventos.db.event.entity.MatchViewerStatisticsEntity;
import jp.co.calsazo.eventos.db.event.worker.MatchViewerWorker;

public class MatchViewerStatisticsFragment extends MatchViewerWebBaseFragment {

    public static MatchViewerStatisticsFragment newInstance(int contentId) {
        MatchViewerStatisticsFragment fragment = new MatchViewerStatisticsFragment();
        Bundle args = new Bundle();
        args.putInt("ARGS_KEY_CONTENT_ID", contentId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected String getUrl() {
        MatchViewerWorker worker = new MatchViewerWorker();
        MatchViewerStatisticsEntity entity = worker.getStatisticsByContentId(contentId);
        // No entity, or a null or empty URL, gives null. Otherwise "stats" becomes
        // "stats?language=" plus the code, and "stats?id=3" becomes "stats?id=3&language=" plus
        // the code.
        return entity != null && entity.url != null && !entity.url.isEmpty() ? entity.url + (entity.url.contains("?") ? "&" : "?") + "language=" + EVLanguage.getLanguageCode(getContext()) : null;
    }

    @Override
    protected boolean locationEnable(MatchViewerBaseEntity baseEntity) {
        // Returns false whatever the base entity holds, so no location check applies here.
        return false;
    }
}
