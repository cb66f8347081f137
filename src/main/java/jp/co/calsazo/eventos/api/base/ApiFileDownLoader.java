/*
 * Downloads one URL to a file in the app's Download folder on a background thread. It reports
 * progress, completion, cancellation or error to a DownloadListener through a main-looper Handler.
 * The language and login headers are fixed at construction; execute copies them, adds the Firebase
 * token unless disabled, and starts the thread that runs download. cancel may be called from any
 * thread: it sets a volatile flag that the copy loop reads and disconnects the live connection.
 * Either way the partial file is deleted and the download ends in a canceled callback.
 */
package jp.co.calsazo.eventos.api.base;

import android.app.Activity;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

import jp.co.calsazo.eventos.common.ApplicationController;
import jp.co.calsazo.eventos.common.debug.DebugLog;
import jp.co.calsazo.eventos.common.module.EVLanguage;
import jp.co.calsazo.eventos.common.module.LoginAccount;
import jp.co.calsazo.eventos.common.preference.EVPreference;
import jp.co.calsazo.eventos.common.preference.TrayPreference;

/**
 *
 * ファイルダウンロード 基底クラス
 * アプリのダウンロードフォルダへ保存し、進捗・結果をメインスレッドで通知する
 *
 */

public class ApiFileDownLoader {
    private static final String TAG = "ApiFileDownLoader";

    /**
     * Headers shared by every execute call of this instance; subclasses may add entries before
     * execute, since each call copies the map at that moment.
     */
    protected Map<String, String> header = new HashMap<>();

    private final Activity activity;
    private final String fileName;
    private final String mimeType;
    private final DownloadListener listener;
    /**
     * Every listener callback is posted here, so DownloadListener methods run on the main thread
     * even though download runs on its own thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean isFirebaseToken = true;
    private volatile boolean isCanceled = false;
    /**
     * Set by the download thread once the connection is opened, so that cancel can disconnect it;
     * volatile so the cancelling thread sees the current one.
     */
    private volatile HttpURLConnection connection;

    public interface DownloadListener {
        void completed(Uri uri);

        void progress(int progress);

        void canceled();

        void error();
    }

    public ApiFileDownLoader(Activity activity, DownloadListener listener) {
        this(activity, null, null, listener);
    }

    public ApiFileDownLoader(Activity activity, String fileName, String mimeType, DownloadListener listener) {
        this.activity = activity;
        this.fileName = fileName;
        this.mimeType = mimeType;
        this.listener = listener;

        // Language and Authorization are read only once here, so a login made after construction
        // does not reach this instance's requests.
        header.put("Language", EVLanguage.getLanguageCode(ApplicationController.getInstance()));
        String accessToken = LoginAccount.getInstance(ApplicationController.getInstance(), false).getAccessToken();
        if (accessToken != null && !accessToken.isEmpty()) {
            header.put(ApiV2Manager.HEADER_AUTHORIZATION, "Bearer " + accessToken);
        }
    }

    protected void disableFirebaseToken() {
        isFirebaseToken = false;
    }

    protected String getCurrentEventId() {
        return String.valueOf(TrayPreference.getCurrentEventId(ApplicationController.getInstance()));
    }

    public void cancel() {
        // The flag is set before disconnecting, so the exception that the disconnect raises inside
        // the read loop is reported as canceled, not as error.
        isCanceled = true;
        // Read into a local once, so the null check and the disconnect act on the same connection.
        HttpURLConnection con = connection;
        if (con != null) {
            con.disconnect();
        }
    }

    public void execute(final String url) {
        // Copied so the Firebase token added below never stays in the shared header map, and a
        // token refreshed before the next execute is picked up then.
        final Map<String, String> requestHeader = new HashMap<>(header);
        if (isFirebaseToken) {
            String token = EVPreference.getFirebaseToken(ApplicationController.getInstance());
            if (token != null && !token.isEmpty()) {
                requestHeader.put(ApiV2Manager.HEADER_FIREBASE_TOKEN, token);
            }
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                download(url, requestHeader);
            }
        }).start();
    }

    private void download(String url, Map<String, String> requestHeader) {
        File file = null;
        try {
            HttpURLConnection con = (HttpURLConnection) new URL(url).openConnection();
            connection = con;
            for (Map.Entry<String, String> h : requestHeader.entrySet()) {
                if (h.getValue() != null) {
                    con.setRequestProperty(h.getKey(), h.getValue());
                }
            }
            if (mimeType != null) {
                con.setRequestProperty("Accept", mimeType);
            }
            int status = con.getResponseCode();
            // Only a 2xx status continues; any other status is thrown before the file exists, so
            // the catch reports error with nothing to delete.
            if (status < 200 || status >= 300) {
                throw new Exception("HTTP " + status);
            }
            file = new File(getDownloadDir(), getFileName(con, url));
            // This is -1 when the server sends no length; then no intermediate progress is posted
            // and only the final 100 appears.
            long total = con.getContentLengthLong();
            long done = 0;
            int lastPercent = -1;
            try (InputStream in = con.getInputStream(); OutputStream out = new FileOutputStream(file)) {
                byte[] buf = new byte[8192];
                for (int n; (n = in.read(buf)) > 0; ) {
                    if (isCanceled) {
                        break;
                    }
                    out.write(buf, 0, n);
                    done += n;
                    if (total > 0) {
                        // Whole bytes done over total; for example 8192 of 20000 bytes gives 40,
                        // and a callback is posted only when this value differs from the last one
                        // posted.
                        final int percent = (int) (done * 100 / total);
                        if (percent != lastPercent) {
                            lastPercent = percent;
                            handler.post(() -> listener.progress(percent));
                        }
                    }
                }
            } finally {
                // Disconnecting in finally releases the connection whether the loop ended
                // normally, by break, or by an exception.
                con.disconnect();
            }
            // A break leaves a partial file, which is removed before cancellation is reported.
            if (isCanceled) {
                file.delete();
                handler.post(listener::canceled);
                return;
            }
            final Uri uri = Uri.fromFile(file);
            // On this path progress 100 always comes before completed, even when the length was
            // unknown or the loop already posted 100.
            handler.post(() -> {
                listener.progress(100);
                listener.completed(uri);
            });
        } catch (Exception e) {
            DebugLog.d(TAG, "download error:" + e.getMessage());
            HttpURLConnection con = connection;
            if (con != null) {
                con.disconnect();
            }
            if (file != null) {
                file.delete();
            }
            // An exception raised after cancel, such as the one a disconnect causes during the
            // read, still ends as canceled, not error.
            if (isCanceled) {
                handler.post(listener::canceled);
            } else {
                handler.post(listener::error);
            }
        }
    }

    private File getDownloadDir() {
        // getExternalFilesDir can return null when shared storage is unavailable; the fallback is
        // a Download folder inside internal app storage.
        File dir = activity.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        if (dir == null) {
            dir = new File(activity.getFilesDir(), Environment.DIRECTORY_DOWNLOADS);
        }
        // mkdirs also returns normally when the directory already exists, so it can run on every
        // download.
        dir.mkdirs();
        return dir;
    }

    /**
     * 指定ファイル名 > Content-Disposition > URLの末尾
     */
    private String getFileName(HttpURLConnection con, String url) {
        if (fileName != null && !fileName.isEmpty()) {
            return fileName;
        }
        String disposition = con.getHeaderField("Content-Disposition");
        if (disposition != null) {
            for (String part : disposition.split(";")) {
                part = part.trim();
                if (part.startsWith("filename=")) {
                    // 9 is the length of "filename="; quotes are dropped and File.getName keeps
                    // only the last path segment, so "dir/report.pdf" gives "report.pdf". Only a
                    // plain filename= part matches.
                    return new File(part.substring(9).replace("\"", "")).getName();
                }
            }
        }
        String name = Uri.parse(url).getLastPathSegment();
        // A URL with no path segment, such as a bare host, falls back to the name "download".
        return name != null ? name : "download";
    }
}
