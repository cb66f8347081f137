// Stand-in for Fast Android Networking: file downloads over HttpURLConnection on a background thread,
// with progress and completion delivered on the main thread.
package com.androidnetworking;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.androidnetworking.common.Priority;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.DownloadListener;
import com.androidnetworking.interfaces.DownloadProgressListener;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class AndroidNetworking {
    private static final ExecutorService POOL = Executors.newCachedThreadPool();
    private static final Set<DownloadRequest> RUNNING = ConcurrentHashMap.newKeySet();

    /**
     * Does nothing in this stub, while the library's initialize sets up its networking client
     * before any request is made.
     */
    public static void initialize(Context context) {
    }

    public static DownloadBuilder download(String url, String dirPath, String fileName) {
        return new DownloadBuilder(url, dirPath, fileName);
    }

    /** Cancels every running download; their listeners hear nothing more. */
    public static void cancelAll() {
        for (DownloadRequest r : RUNNING) r.cancelled = true;
        RUNNING.clear();
    }

    public static class DownloadBuilder {
        private final String url, dirPath, fileName;
        private Object tag;
        private Priority priority = Priority.MEDIUM;

        DownloadBuilder(String url, String dirPath, String fileName) {
            this.url = url;
            this.dirPath = dirPath;
            this.fileName = fileName;
        }

        public DownloadBuilder setTag(Object tag) {
            this.tag = tag;
            return this;
        }

        public DownloadBuilder setPriority(Priority priority) {
            this.priority = priority;
            return this;
        }

        /**
         * The tag and priority are dropped here, so downloads run in submission order on a shared
         * pool and cannot be cancelled by tag; the library uses the tag for cancel-by-tag and the
         * priority for queue ordering.
         */
        public DownloadRequest build() {
            return new DownloadRequest(url, new File(dirPath, fileName));
        }
    }

    public static class DownloadRequest {
        private final String url;
        private final File file;
        private final Handler main = new Handler(Looper.getMainLooper());
        private DownloadProgressListener progressListener;
        volatile boolean cancelled;

        DownloadRequest(String url, File file) {
            this.url = url;
            this.file = file;
        }

        public DownloadRequest setDownloadProgressListener(DownloadProgressListener listener) {
            progressListener = listener;
            return this;
        }

        public void startDownload(final DownloadListener listener) {
            RUNNING.add(this);
            POOL.execute(new Runnable() {
                @Override
                public void run() {
                    ANError error = null;
                    try {
                        fetch();
                    } catch (ANError e) {
                        error = e;
                    } catch (IOException e) {
                        error = new ANError(0, "connectionError", null, e);
                    }
                    final ANError e = error;
                    deliver(new Runnable() {
                        @Override
                        public void run() {
                            RUNNING.remove(DownloadRequest.this);
                            if (e == null) listener.onDownloadComplete();
                            else listener.onError(e);
                        }
                    });
                }
            });
        }

        private void fetch() throws IOException, ANError {
            HttpURLConnection con = (HttpURLConnection) new URL(url).openConnection();
            try {
                int status = con.getResponseCode();
                if (status >= 400) {
                    ByteArrayOutputStream body = new ByteArrayOutputStream();
                    InputStream es = con.getErrorStream();
                    if (es != null) copy(es, body, -1);
                    throw new ANError(status, "responseFromServerError", body.toString("UTF-8"), null);
                }
                file.getParentFile().mkdirs();
                try (InputStream in = con.getInputStream(); OutputStream out = new FileOutputStream(file)) {
                    copy(in, out, con.getContentLengthLong());
                }
            } finally {
                con.disconnect();
            }
        }

        private void copy(InputStream in, OutputStream out, final long total) throws IOException {
            byte[] b = new byte[8192];
            long done = 0;
            for (int n; (n = in.read(b)) > 0 && !cancelled; ) {
                out.write(b, 0, n);
                done += n;
                final long d = done;
                if (progressListener != null) {
                    deliver(new Runnable() {
                        @Override
                        public void run() {
                            progressListener.onProgress(d, total);
                        }
                    });
                }
            }
        }

        private void deliver(final Runnable r) {
            main.post(new Runnable() {
                @Override
                public void run() {
                    if (!cancelled) r.run();
                }
            });
        }
    }
}
