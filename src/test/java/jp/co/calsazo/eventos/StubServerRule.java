package jp.co.calsazo.eventos;

import java.io.File;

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
            server.start();
        }
        return server;
    }
}
