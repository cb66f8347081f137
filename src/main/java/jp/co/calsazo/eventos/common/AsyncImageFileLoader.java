/*
 * Downloads one URL into a target file on a shared pool, then shows the file in an ImageView or
 * MenuItem on the main thread and reports success. execute() runs externalCall() on the pool and
 * posts onPostExecute() to the main looper. externalCall() writes to a per-thread temporary file
 * and renames it onto the target, so the target is replaced only by the rename. Display goes
 * through PortalFileLoader or EventFileLoader, depending on isPortal().
 */
package jp.co.calsazo.eventos.common;

import android.os.Handler;
import android.os.Looper;
import android.view.MenuItem;
import android.widget.ImageView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import jp.co.calsazo.eventos.common.debug.DebugLog;

/**
 * 画像をURLからファイルへ保存し、保存後にImageView / MenuItemへ表示する
 */
public class AsyncImageFileLoader {

    private static final String TAG = "AsyncImageFileLoader";

    /**
     * Shared by all instances, so at most four downloads run at once and further execute() calls
     * wait in the queue.
     */
    private static final ExecutorService EXECUTOR = Executors.newFixedThreadPool(4);

    private final String url;
    private final File file;
    private ImageView imageView;
    private MenuItem menuItem;
    private boolean isPortal = false;
    private CallBackTask callBackTask;

    /**
     * 読み込み完了のコールバック (メインスレッド)
     */
    public static class CallBackTask {
        /**
         * Called on the main thread after every execute(), with false for any failure; override it
         * to react.
         */
        public void CallBack(Boolean result) {
        }
    }

    public AsyncImageFileLoader(String url, File file) {
        this.url = url;
        this.file = file;
    }

    public AsyncImageFileLoader(ImageView imageView, String url, File file) {
        this(url, file);
        this.imageView = imageView;
    }

    public AsyncImageFileLoader(MenuItem menuItem, String url, File file) {
        this(url, file);
        this.menuItem = menuItem;
    }

    /**
     * Chooses the portal or event file loader used for display; returns this for chaining.
     */
    public AsyncImageFileLoader isPortal(boolean isPortal) {
        this.isPortal = isPortal;
        return this;
    }

    public void setOnCallBack(CallBackTask callBackTask) {
        this.callBackTask = callBackTask;
    }

    /**
     * 非同期で保存し、完了後に表示・コールバックする
     */
    public void execute() {
        // The handler is bound to the main looper, so execute() may be called from any thread.
        final Handler handler = new Handler(Looper.getMainLooper());
        EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                final Boolean result = externalCall();
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        onPostExecute(result);
                    }
                });
            }
        });
    }

    /**
     * 呼び出したスレッドで保存する
     * @return 保存できた場合true
     */
    public Boolean externalCall() {
        // The thread id in the temp name stops two concurrent downloads of the same target from
        // sharing a temp file; for example, target a.png on thread 12 writes a.png.12.download.
        File temp = new File(file.getPath() + "." + Thread.currentThread().getId() + ".download");
        try {
            File dir = file.getParentFile();
            if (dir != null && !dir.exists()) {
                dir.mkdirs();
            }
            // This blocks on the network, so a direct call to externalCall() must run off the main
            // thread.
            HttpURLConnection con = (HttpURLConnection) new URL(url).openConnection();
            try {
                if (con.getResponseCode() != HttpURLConnection.HTTP_OK) {
                    // A non-200 status returns before the temp file is opened, so nothing is left
                    // to clean up.
                    return false;
                }
                try (InputStream in = con.getInputStream(); OutputStream out = new FileOutputStream(temp)) {
                    byte[] buf = new byte[8192];
                    // read returns -1 at end of stream, and the loop copies in 8 KB chunks until
                    // then.
                    for (int n; (n = in.read(buf)) > 0; ) {
                        out.write(buf, 0, n);
                    }
                }
            } finally {
                con.disconnect();
            }
            // If the rename fails but the target already exists, for example because another
            // download stored it, the result still counts as success.
            return temp.renameTo(file) || file.exists();
        } catch (Exception e) {
            DebugLog.d(TAG, "load error:" + url + " " + e.getMessage());
            // Any exception, such as a malformed URL or an I/O error, removes the temp file and
            // reports false.
            temp.delete();
            return false;
        }
    }

    private void onPostExecute(Boolean result) {
        if (result) {
            FileLoader loader = isPortal ? new PortalFileLoader() : new EventFileLoader();
            // 読み込み中に別の画像が要求された場合は表示しない
            if (imageView != null && url.equals(imageView.getTag())) {
                loader.loadImage(file, imageView);
            }
            // A MenuItem has no such check and is updated on every success.
            if (menuItem != null) {
                loader.loadImage(file, menuItem);
            }
        }
        // The callback runs whether or not the download succeeded.
        if (callBackTask != null) {
            callBackTask.CallBack(result);
        }
    }
}
