package jp.co.calsazo.eventos;

import java.io.File;
import java.net.BindException;

import stubserver.Server;

/** Starts the stub server (stubs/server) in-process once per test JVM, with the sample content. */
public final class StubServerRule {
    private static Server server;

    private StubServerRule() {
    }

    public static synchronized Server start() throws Exception {
        if (server == null) {
            System.setProperty("stub.bind", "portal.example");
            server = new Server(new File("stubs/server/content"));
            try {
                server.start();
            } catch (BindException e) {
                // a test class with its own Robolectric sandbox: the server another sandbox started
                // in this JVM answers (this copy's store is not the one that sees the app's requests)
            }
        }
        return server;
    }
}
