/*
 * Builds a GET that looks up search text for one profile item, from either the share profile or
 * the current event's profile. Everything is carried in the URL and there is no body; isPortal
 * only chooses the Language header.
 */
package jp.co.calsazo.eventos.api.base;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import jp.co.calsazo.eventos.common.URLBuilder;
import jp.co.calsazo.eventos.common.debug.DebugLog;

public class ProfileSearchTextApi extends ApiV2Manager<ProfileSearchTextApi.ResponseData> {
    public class ResponseData {
        public String search_value;
        public String search_result;
    }

    protected final String TAG = "ProfileSearchTextApi";
    private String requestUrl;

    public ProfileSearchTextApi(boolean isPortal, boolean isShareProfile, int profileId, String searchValue) {
        header.put("Language", isPortal ? getPortalLanguageCode() : getLanguageCode());

        String urlStr = URLBuilder.API_EVENT_PROFILE_SEARCH_TEXT_URL;

        // The share-profile format takes only profileId and searchValue. The event format takes
        // "654", the current event id, profileId and searchValue, in that order, so each format
        // string and its argument list must stay in step.
        if (isShareProfile) {
            urlStr = URLBuilder.API_SHARE_PROFILE_SEARCH_TEXT_URL;
        }

        if (isShareProfile) {
            requestUrl = String.format(urlStr, profileId, searchValue);
        } else {
            requestUrl = String.format(urlStr, "654", getCurrentEventId(), profileId, searchValue);
        }

        DebugLog.d(TAG, "requestUrl:" + requestUrl);
    }

    @Override
    protected Gson createGsonBuilder() {
        return new GsonBuilder().create();
    }

    @Override
    public void send() {
        // A GET request, so no body or content-type header is set in the constructor.
        sendGetRequest(requestUrl);
    }
}
