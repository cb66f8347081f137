/*
 * Web page fragment that shows a content's chant page: getUrl reads the stored chant URL for
 * contentId and adds the app's language code as a query parameter, while locationEnable turns
 * location off. Loading and display are left to MatchViewerWebBaseFragment.
 */
package jp.co.calsazo.eventos.ui.event.fragment;

import android.os.Bundle;

import jp.co.calsazo.eventos.common.module.EVLanguage;
import jp.co.calsazo.eventos.db.event.entity.MatchViewerBaseEntity;
import jp.co.calsazo.eventos.db.event.entity.MatchViewerChantEntity;
import jp.co.calsazo.eventos.db.event.worker.MatchViewerWorker;

public class MatchViewerChantFragment extends MatchViewerWebBaseFragment {

    public static MatchViewerChantFragment newInstance(int contentId) {

        MatchViewerChantFragment fragment = new MatchViewerChantFragment();

        Bundle bundle = new Bundle();
        // Uses the same literal key string that MapLinkDivisionFragment uses for its content id
        // argument.
        bundle.putInt("ARGS_KEY_CONTENT_ID", contentId);
        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    protected String getUrl() {
        // Returns null when there is no chant record, or its URL is null or empty. Otherwise the
        // separator depends on whether a query already exists: "page" becomes "page?language=en",
        // while "page?id=4" becomes "page?id=4&language=en".
        MatchViewerChantEntity entity = new MatchViewerWorker().getChantByContentId(contentId);
        if (entity != null && entity.url != null && !entity.url.isEmpty()) {
            String languageCode = EVLanguage.getLanguageCode(getContext());
            String url = entity.url;
            url += (entity.url.contains("?")) ? "&" : "?";
            url += "language=" + languageCode;
            return url;
        }
        return null;
    }

    @Override
    protected boolean locationEnable(MatchViewerBaseEntity baseEntity) {
        // Location is disabled whatever the base entity holds.
        return false;
    }

}
