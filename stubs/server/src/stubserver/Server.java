// Stand-in for the app's backend (portal.example and the other hosts the app calls): a small HTTPS
// server on 127.0.0.1 that answers every endpoint from a content folder and in-memory state.
package stubserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.security.KeyStore;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public class Server {
    public final Store store;
    private final int port;
    private final File keystore;
    private final String password;
    private HttpsServer https;
    private ExecutorService pool;

    /** Port 443, keystore target/stub-server.p12 (password "changeit"). */
    public Server(File content) throws IOException {
        this(content, 443, new File("target/stub-server.p12"), "changeit");
    }

    public Server(File content, int port, File keystore, String password) throws IOException {
        this.store = new Store(content);
        this.port = port;
        this.keystore = keystore;
        this.password = password;
    }

    public synchronized void start() throws Exception {
        KeyStore ks = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(keystore)) {
            ks.load(in, password.toCharArray());
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(ks, password.toCharArray());
        SSLContext ssl = SSLContext.getInstance("TLS");
        ssl.init(kmf.getKeyManagers(), null, null);
        // -Dstub.bind: the host name to listen on (tests give portal.example, which the hosts file maps)
        String bind = System.getProperty("stub.bind");
        https = HttpsServer.create(new InetSocketAddress(bind == null ? InetAddress.getLoopbackAddress() : InetAddress.getByName(bind), port), 50);
        https.setHttpsConfigurator(new HttpsConfigurator(ssl));
        https.createContext("/", this::handle);
        pool = Executors.newFixedThreadPool(8, r -> {
            Thread t = new Thread(r, "stub-server");
            t.setDaemon(true);
            return t;
        });
        https.setExecutor(pool);
        https.start();
        log("listening on 127.0.0.1:" + getPort() + " with content " + store.dir);
    }

    public synchronized void stop() {
        if (https != null) {
            https.stop(0);
            pool.shutdownNow();
            https = null;
        }
    }

    public int getPort() {
        return https != null ? https.getAddress().getPort() : port;
    }

    static void log(String s) {
        System.out.println("[stub-server] " + s);
    }

    private void handle(HttpExchange ex) throws IOException {
        Req r = new Req(ex);
        try {
            synchronized (store) {
                if (!route(r)) {
                    throw Req.v1(404, "Not found: " + r.path);
                }
            }
        } catch (Req.Fail f) {
            r.status = f.status;
            r.send(f.body.toString());
        } catch (RuntimeException e) {
            e.printStackTrace();
            r.status = 500;
            r.send(Req.error("Server error", String.valueOf(e)).toString());
        }
        log(r.method + " https://" + r.host + r.path + (r.rawQuery != null ? "?" + r.rawQuery : "") + " -> " + r.status);
        byte[] out = r.out != null ? r.out : new byte[0];
        ex.getResponseHeaders().set("Content-Type", r.type);
        ex.sendResponseHeaders(r.status, out.length == 0 ? -1 : out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    /** Dispatches on host + path; false when nothing answers. */
    boolean route(Req r) {
        switch (r.host) {
            case "portal.example":
                if (r.path.startsWith("/api/")) {
                    return AccountRoutes.handle(r, store) || PortalRoutes.handle(r, store)
                            || EventRoutes.handle(r, store) || TicketRoutes.handle(r, store);
                }
                return WebRoutes.handle(r, store) || WebRoutes.file(r, store);
            case "logs-service.example":
            case "logging.example":
            case "tracking.example":
            case "maps.googleapis.com":
            case "galdelia-api.example":
                return OtherRoutes.handle(r, store);
            default:
                return WebRoutes.handle(r, store) || OtherRoutes.handle(r, store) || WebRoutes.file(r, store);
        }
    }

    /** java stubserver.Server [contentDir] ; -Dstub.port, -Dstub.keystore, -Dstub.password */
    public static void main(String[] args) throws Exception {
        File content = new File(args.length > 0 ? args[0] : "stubs/server/content");
        Server s = new Server(content, Integer.getInteger("stub.port", 443),
                new File(System.getProperty("stub.keystore", "target/stub-server.p12")),
                System.getProperty("stub.password", "changeit"));
        s.start();
        Runtime.getRuntime().addShutdownHook(new Thread(s::stop));
        Thread.currentThread().join();
    }
}
