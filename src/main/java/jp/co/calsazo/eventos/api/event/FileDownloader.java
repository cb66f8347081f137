/*
 * Downloads a file from a caller-supplied URL through ApiFileDownLoader, which receives the file
 * name, MIME type and listener.
 */
package jp.co.calsazo.eventos.api.event;

import android.app.Activity;

import jp.co.calsazo.eventos.api.base.ApiFileDownLoader;

public class FileDownloader extends ApiFileDownLoader {
    private String requestUrl;

    /*
     * コンストラクタ
     */
    public FileDownloader(Activity activity, String url, String fileName, String mimeType, DownloadListener listener) {
        super(activity, fileName, mimeType, listener);

        requestUrl = url;

        // Clears the headers set by the base constructor and turns off the token, so neither is
        // attached to this request.
        header.clear();
        disableFirebaseToken();
    }

    public void execute() {
        execute(requestUrl);
    }

}
