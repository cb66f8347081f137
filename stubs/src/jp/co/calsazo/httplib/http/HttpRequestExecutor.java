// Stand-in for the calsazo httplib HTTP client: sends an HttpRequest over HttpURLConnection,
// on a background thread with the listener called on the main thread, or synchronously.
package jp.co.calsazo.httplib.http;

import android.os.Handler;
import android.os.Looper;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class HttpRequestExecutor {

    public interface HttpRequestExecutorListener {
        void onRequestFinish(HttpRequest request, HttpResponse response);

        void onRequestError(HttpRequest request, Throwable t);
    }

    private static final ExecutorService POOL = Executors.newCachedThreadPool();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private HttpRequestExecutorListener listener;

    public void setHttpRequestListener(HttpRequestExecutorListener listener) {
        this.listener = listener;
    }

    /** Sends in the background; the listener hears the reply (any status) or the transport error on the main thread. */
    public void executeRequest(final HttpRequest request) {
        POOL.execute(new Runnable() {
            @Override
            public void run() {
                HttpResponse response = null;
                Throwable error = null;
                try {
                    response = execute(request);
                } catch (Throwable t) {
                    error = t;
                }
                final HttpResponse r = response;
                final Throwable e = error;
                MAIN.post(new Runnable() {
                    @Override
                    public void run() {
                        if (listener == null) return;
                        if (e != null) listener.onRequestError(request, e);
                        else listener.onRequestFinish(request, r);
                    }
                });
            }
        });
    }

    /** Sends on the calling thread. */
    public static HttpResponse execute(HttpRequest request) throws IOException {
        HttpURLConnection con = (HttpURLConnection) new URL(request.getUrl()).openConnection();
        try {
            con.setRequestMethod(request.getMethodName());
            con.setConnectTimeout(request.getConnectTimeout());
            con.setReadTimeout(request.getReadTimeout());
            for (Map.Entry<String, String> h : request.getHeader().entrySet()) {
                if (h.getKey() != null && h.getValue() != null) con.setRequestProperty(h.getKey(), h.getValue());
            }
            if (request.getBody() != null && request.getMethod() != HttpRequest.METHOD_GET) {
                con.setDoOutput(true);
                OutputStream out = con.getOutputStream();
                out.write(request.getBody().getBytes(StandardCharsets.UTF_8));
                out.close();
            }
            int status = con.getResponseCode();
            InputStream in = status >= 400 ? con.getErrorStream() : con.getInputStream();
            ByteArrayOutputStream buf = new ByteArrayOutputStream();
            if (in != null) {
                byte[] b = new byte[8192];
                for (int n; (n = in.read(b)) > 0; ) buf.write(b, 0, n);
                in.close();
            }
            return new HttpResponse(status, con.getHeaderFields(), buf.toByteArray());
        } finally {
            con.disconnect();
        }
    }
}
