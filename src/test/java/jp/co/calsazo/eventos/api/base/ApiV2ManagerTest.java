/*
 * Each test sends one request through a real API subclass, lets its listeners write into the
 * shared got array, then calls await, which runs the main looper until either slot is filled or 10
 * s pass. The assertions then check which listener fired and that the other stayed null. The stub
 * server handles the ordinary replies. For 462 and 500, which the stub never answers, a small
 * HttpServer inside the test replies with the status named by the request path. JUnit makes a new
 * instance for each test, so got starts empty every time.
 */
package jp.co.calsazo.eventos.api.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.util.Collections;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import jp.co.calsazo.eventos.StubServerRule;
import jp.co.calsazo.eventos.TestSupport;
import jp.co.calsazo.eventos.api.event.TweetMarqueeApi;
import jp.co.calsazo.eventos.api.portal.PortalEventAccessKeyApi;
import jp.co.calsazo.eventos.common.module.LoginAccount;
import jp.co.calsazo.eventos.db.portal.entity.PortalEventEntity;

/**
 * The v2 API base's status dispatch (success parsed into the subclass's type; 422, 462, 500 and 552
 * to their own listeners, else the generic one; offline), driven through real subclasses against
 * the stub server, and the v1 base's error path.
 */
@RunWith(RobolectricTestRunner.class)
public class ApiV2ManagerTest {
    /**
     * Supplies the connectivity service for the offline test and the context for LoginAccount.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    /** [0] the specific listener's value, [1] the generic failure listener's. */
    private final Object[] got = new Object[2];

    @Before
    public void server() throws Exception {
        // StubServerRule.start only builds the server once per JVM, so calling it before every
        // test just returns that server.
        StubServerRule.start();
    }

    @Test
    public void aReplyIsParsedIntoTheSubclassTypeOnTheMainThread() {
        // A one-element array, because a lambda cannot assign to a captured local.
        boolean[] onMain = new boolean[1];
        new PortalEventAccessKeyApi("123456")
                .setSuccessListener(event -> {
                    // Records whether the parsed reply is delivered on the main looper rather than
                    // on the network thread.
                    onMain[0] = Looper.myLooper() == Looper.getMainLooper();
                    got[0] = event;
                })
                .setFailureListener(error -> got[1] = error)
                .send();
        // await returns quietly on timeout, so the instanceof assertion below is what reports a
        // reply that never came.
        await();
        assertTrue("event of access key 123456", got[0] instanceof PortalEventEntity);
        assertEquals(12869, ((PortalEventEntity) got[0]).id);
        assertTrue(onMain[0]);
    }

    @Test
    public void validationErrorsGoWithTheirItemsTo422ElseToTheGenericListener() {
        new LoginAccountAuthorizationApi(true, "Eventos", "user@example.com", "wrong-password", "key")
                .setFailureListener422(error -> got[0] = error)
                .setFailureListener(error -> got[1] = error)
                .send();
        await();
        // A null generic slot shows the 422 error went only to its own listener and was not also
        // sent to the fallback.
        assertNull(got[1]);
        ApiV2Responce.Error error = (ApiV2Responce.Error) got[0];
        assertTrue(error.isExistKeys(new String[] {"auth_information"}));
        assertEquals("ログインIDまたはパスワードが正しくありません。", error.getFirstErrorMessage("auth_information"));

        // a caller without a 422 listener gets it on the generic one
        got[0] = got[1] = null;
        // Same failing login, but with no 422 listener, so the base falls back to the generic
        // failure listener.
        new LoginAccountAuthorizationApi(true, "Eventos", "user@example.com", "wrong-password", "key")
                .setFailureListener(e -> got[1] = e)
                .send();
        await();
        assertTrue(((ApiV2Responce.Error) got[1]).isExistKeys(new String[] {"auth_information"}));
    }

    @Test
    public void aRequestWithoutAValidLoginGoesTo552() {
        // no one is logged in: the server asks to log in again
        new LoginAccountUnsubscribeApi(LoginAccount.getInstance(app, true), true, "key")
                .setFailureListener552(error -> got[0] = error)
                .setFailureListener(error -> got[1] = error)
                .send();
        await();
        // As with 422, the generic listener must stay untouched when a 552 listener is set.
        assertNull(got[1]);
        assertEquals("ログインが必要です", ((ApiV2Responce.Error) got[0]).title);
    }

    @Test
    public void offlineGoesToTheOfflineListenerElseToTheGenericOne() {
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network the app sees itself as offline, so the request fails before it
        // reaches any server.
        shadowOf(cm).setActiveNetworkInfo(null);
        new PortalEventAccessKeyApi("123456")
                .setOfflineListener(error -> got[0] = error)
                .setFailureListener(error -> got[1] = error)
                .send();
        await();
        assertNull(got[1]);
        assertTrue(got[0] instanceof ApiV2Responce.Error);

        // got[1] is already known to be null from the first part, so only got[0] needs clearing.
        got[0] = null;
        // With no offline listener set, the same offline error must reach the generic failure
        // listener.
        new PortalEventAccessKeyApi("123456").setFailureListener(error -> got[1] = error).send();
        await();
        assertTrue(got[1] instanceof ApiV2Responce.Error);
    }

    @Test
    public void serverErrorsAndRetryGoTo500And462() throws Exception {
        // the stub server answers neither status: a tiny server in the test does
        String body = new Gson().toJson(error("Server error", "Try later", "ticket", "Payment service down"));
        // Port 0 lets the OS choose a free port. Binding to portal.example makes the test server
        // reachable through the same host name the app's requests use.
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("portal.example"), 0), 0);
        server.createContext("/", exchange -> {
            byte[] out = body.getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json");
            // The status is read from the path, so a GET of "/462" gives substring(1) = "462" and
            // a 462 reply. Every status gets the same JSON error body.
            exchange.sendResponseHeaders(Integer.parseInt(exchange.getRequestURI().getPath().substring(1)), out.length);
            try (OutputStream os = exchange.getResponseBody()) {
                os.write(out);
            }
        });
        server.start();
        try {
            String base = "http://portal.example:" + server.getAddress().getPort() + "/";
            new StatusApi(base + "500").setFailureListener500(error -> got[0] = error).setFailureListener(error -> got[1] = error).send();
            await();
            assertNull(got[1]);
            assertEquals("Server error", ((ApiV2Responce.Error) got[0]).title);
            assertEquals("Payment service down", ((ApiV2Responce.Error) got[0]).getFirstErrorMessage());

            got[0] = null;
            // A separate slot for the 500 listener, so the test can check that a 462 reply goes
            // only to the 462 listener.
            Object[] retry = new Object[1];
            new StatusApi(base + "462").setFailureListener462(error -> got[0] = error)
                    .setFailureListener500(error -> retry[0] = error).setFailureListener(error -> got[1] = error).send();
            await();
            assertNull(got[1]);
            assertNull(retry[0]);
            assertEquals("Try later", ((ApiV2Responce.Error) got[0]).message);
        } finally {
            // The finally block frees the port even when an assertion fails.
            server.stop(0);
        }
    }

    @Test
    public void aV1RequestThatGetsNoReplyEndsInTheSubclassErrorOnTheMainThread() throws Exception {
        int closed;
        // Binding port 0 and then closing the socket leaves a port number that nothing listens on,
        // so the v1 request is refused instead of answered.
        try (ServerSocket socket = new ServerSocket(0, 1, InetAddress.getByName("portal.example"))) {
            closed = socket.getLocalPort();
        }
        boolean[] failedOnMain = new boolean[1];
        new TweetMarqueeApi("http://portal.example:" + closed + "/feed?hash_tag=x", new TweetMarqueeApi.TweetMarqueeApiListener() {
            @Override
            public void onSuccess(JSONObject responseObject) {
                got[0] = responseObject;
            }

            @Override
            public void onFailed() {
                failedOnMain[0] = Looper.myLooper() == Looper.getMainLooper();
                got[1] = Boolean.TRUE;
            }
        }).send();
        await();
        assertNull(got[0]);
        // assertSame checks that onFailed, the only code that stores Boolean.TRUE, is the one that
        // ran.
        assertSame(Boolean.TRUE, got[1]);
        assertTrue(failedOnMain[0]);
    }

    /**
     * The looper is pumped in 100 ms rounds, with short sleeps, until a listener writes to either
     * slot. The call returns false on timeout, and that result is ignored here.
     */
    private void await() {
        TestSupport.idleUntil(() -> got[0] != null || got[1] != null, 10000);
    }

    /**
     * Builds an error body with one item holding a single message. Test 410 shows that
     * getFirstErrorMessage() with no key returns that item message.
     */
    private static ApiV2Responce.Error error(String title, String message, String key, String itemMessage) {
        ApiV2Responce.Error error = new ApiV2Responce.Error();
        error.title = title;
        error.message = message;
        ApiV2Responce.Item item = new ApiV2Responce.Item();
        item.key = key;
        item.messages = Collections.singletonList(itemMessage);
        error.items.add(item);
        return error;
    }

    /** A v2 API of the given URL: the base's dispatch for statuses the stub server never answers. */
    private static final class StatusApi extends ApiV2Manager<Object> {
        /**
         * The full request URL, including the status path, is given by the test.
         */
        private final String url;

        StatusApi(String url) {
            this.url = url;
        }

        @Override
        public void send() {
            // Sends a GET so the base's status dispatch runs on the reply; StatusApi adds no
            // handling of its own.
            sendGetRequest(url);
        }

        @Override
        protected Gson createGsonBuilder() {
            // A plain Gson with the Object type parameter is enough, because only error replies
            // are checked.
            return new Gson();
        }
    }
}
