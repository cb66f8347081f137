/*
 * Builds the request URL once, when the object is created, for a single badge-visitor file. It
 * uses the current event id and the given user id. execute then passes that URL to the inherited
 * file downloader, which reports back through the DownloadListener given to the superclass.
 */
package jp.co.calsazo.eventos.api.event;

import android.app.Activity;

import jp.co.calsazo.eventos.api.base.ApiFileDownLoader;
import jp.co.calsazo.eventos.common.URLBuilder;

/**
 *
 * コンテンツ登録済みユーザー招待単体画像を取得するAPI
 *
 */

public class BadgeVisitorFileSingleApiDownloader extends ApiFileDownLoader {
    private String requestUrl;

    public BadgeVisitorFileSingleApiDownloader(Activity activity, int userId,  DownloadListener listener) {
        super(activity,listener);

        // 固定値
        String fixed_id = "654";
        String content_id = getCurrentEventId();
        String url_id = URLBuilder.API_BADGE_VISITOR_FILE_SINGLE_URL;
        // The template receives its arguments in this order: fixed id, current event id, then
        // userId. Its placeholders must expect that order.
        requestUrl = String.format(url_id,fixed_id,content_id, userId);
    }


    public void execute() {
        execute(requestUrl);
    }


}
