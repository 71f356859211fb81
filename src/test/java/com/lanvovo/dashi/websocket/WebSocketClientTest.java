/*
 * Drives WebSocketClient end to end against a local MockWebServer under Robolectric. Each test
 * enqueues one scripted upgrade response per connection it expects, subscribes the shared
 * recording observer to a URL's stream, and reads the socket events back in order from a blocking
 * queue. The scripted server greets with "hello" on open, echoes each text as "echo:" plus the
 * text, and can close right after its greeting with a chosen code. setUp builds a client with a
 * 100 ms timeout. tearDown ends the observer's subscription, then the client, then the server. The
 * last test checks WebSocketInfoPool's reuse on its own.
 */
package com.lanvovo.dashi.websocket;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import org.robolectric.RuntimeEnvironment;

import android.app.Application;
import android.content.ComponentName;
import android.os.Looper;

import com.lanvovo.dashi.websocket.cache.WebSocketInfoPool;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

@RunWith(RobolectricTestRunner.class)
public class WebSocketClientTest {
    private MockWebServer server;
    private WebSocketClient client;
    /**
     * Filled from the socket callback threads and drained by next(); a blocking queue lets the
     * test thread wait for the next event without extra locking.
     */
    private final BlockingQueue<String> events = new LinkedBlockingQueue<>();
    /**
     * Every test subscribes this same observer, and tearDown disposes it.
     */
    private final WebSocketObserver observer = recorder();

    @Before
    public void setUp() throws Exception {
        server = new MockWebServer();
        // Port 0 lets the OS pick a free loopback port, which server.url() then reports.
        server.start(java.net.InetAddress.getByName("127.0.0.1"), 0);
        // The short timeout keeps any wait the client bases on it far below next()'s 5 s limit.
        client = new WebSocketClientBuilder(RuntimeEnvironment.getApplication())
                .timeout(100, TimeUnit.MILLISECONDS)
                .build();
    }

    @After
    public void tearDown() throws Exception {
        // The order is subscription first, then the client's sockets, and only then the server
        // they talk to.
        observer.disposeConnection();
        client.disconnect();
        server.shutdown();
    }

    /** A server that greets on open and echoes what it gets, or closes with an error code. */
    private MockResponse upgrade(final boolean failAfterGreeting) {
        // true maps to close code 4000, which is not the normal close code. false maps to 0, which
        // the other overload takes to mean staying open.
        return upgrade(failAfterGreeting ? 4000 : 0);
    }

    /** The same, closing after its greeting with that code (0: staying open). */
    private MockResponse upgrade(final int closeCode) {
        return new MockResponse().withWebSocketUpgrade(new WebSocketListener() {
            @Override
            public void onOpen(WebSocket webSocket, Response response) {
                // Every opened socket yields "hello" first, so receiving it shows that a
                // connection really reached the server.
                webSocket.send("hello");
                if (closeCode != 0) {
                    // Closing from onOpen ends the socket right after its greeting. 1000 is a
                    // normal close and 4000 an application code.
                    webSocket.close(closeCode, "kicked");
                }
            }

            @Override
            public void onMessage(WebSocket webSocket, String text) {
                webSocket.send("echo:" + text);
            }

            @Override
            public void onClosing(WebSocket webSocket, int code, String reason) {
                // Answers the client's close with the same code, so the closing handshake
                // completes on the server side.
                webSocket.close(code, null);
            }
        });
    }

    private WebSocketObserver recorder() {
        // Each callback appends one token to events: a fixed word for lifecycle calls and the raw
        // text for messages. The tests therefore assert the exact sequence.
        return new WebSocketObserver() {
            @Override
            public void onOpen(WebSocket webSocket) {
                events.add("open");
            }

            @Override
            public void onStringMessage(String msg) {
                events.add(msg);
            }

            @Override
            public void prepareReconnect() {
                events.add("prepareReconnect");
            }

            @Override
            public void reconnect() {
                events.add("reconnect");
            }

            @Override
            public void onClosed() {
                events.add("closed");
            }
        };
    }

    private String next() throws InterruptedException {
        // poll returns null after 5 s. The assert turns that into a named failure instead of a
        // hang.
        String event = events.poll(5, TimeUnit.SECONDS);
        assertNotNull("no socket event within 5 s", event);
        return event;
    }

    @Test
    public void connectorBindsTheServiceAndItsClientChatsOverTheSocket() throws Exception {
        server.enqueue(upgrade(false));
        String url = server.url("/free_chat_room/").toString();
        Application app = RuntimeEnvironment.getApplication();
        // Robolectric does not bind real services, so the created service's binder is registered
        // for its component. The connector's bind then receives that binder.
        WebSocketService service = Robolectric.buildService(WebSocketService.class).create().get();
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, WebSocketService.class),
                service.onBind(WebSocketService.newIntent(app, url)));

        // As the chat room does it: the connected client's stream of the room socket.
        new WebSocketConnector().connect(app, url, new WebSocketClientBuilder(app))
                .flatMap(connected -> {
                    // Stored in the field so that tearDown disconnects this client and the asserts
                    // below use it.
                    client = connected;
                    return connected.get(url);
                })
                .subscribe(observer);
        // Runs what is queued on the main looper, including the service connection Robolectric
        // delivers there. Without this the connector would emit nothing.
        shadowOf(Looper.getMainLooper()).idle();
        // The connector hands out the very client instance that the bound service holds.
        assertSame(client, service.getWebSocketClient());
        assertEquals("open", next());
        assertEquals("hello", next());
        assertTrue(client.isConnected(url));

        // blockingFirst waits for the send's single result. The echo that follows shows the text
        // reached the server.
        assertTrue(client.sendTextAndWait(url, "ping").blockingFirst());
        assertEquals("echo:ping", next());
    }

    @Test
    public void socketClosedByServerIsReopenedAfterTheReconnectTime() throws Exception {
        // MockWebServer serves these in order: the first closes with 4000 after greeting, and the
        // second stays open.
        server.enqueue(upgrade(true));
        server.enqueue(upgrade(false));
        String url = server.url("/free_chat_room/").toString();

        client.get(url).subscribe(observer);
        assertEquals("open", next());
        assertEquals("hello", next());
        // A close with 4000 yields closed, prepareReconnect and reconnect, then a fresh open and
        // greeting from the second response.
        assertEquals("closed", next());
        assertEquals("prepareReconnect", next());
        assertEquals("reconnect", next());
        assertEquals("open", next());
        assertEquals("hello", next());
        // Exactly two upgrade requests, meaning one reconnect and no further retries.
        assertEquals(2, server.getRequestCount());
    }

    @Test
    public void socketClosedNormallyByServerEndsItsStreamAndTheNextGetOpensANewOne() throws Exception {
        // Close code 1000 is the normal close, which is expected to end the stream rather than
        // trigger a reconnect.
        server.enqueue(upgrade(1000));
        server.enqueue(upgrade(false));
        String url = server.url("/free_chat_room/").toString();

        // the server ends the room's socket normally: its stream ends
        assertTrue(client.get(url).test().awaitTerminalEvent(5, TimeUnit.SECONDS));
        Thread.sleep(100); // the ended stream is dropped right after its end
        // the room opened again: a new socket, not the ended stream
        client.get(url).subscribe(observer);
        assertEquals("open", next());
        assertEquals("hello", next());
        // The second request shows that the next get() opened a new socket instead of handing back
        // the ended stream.
        assertEquals(2, server.getRequestCount());
    }

    @Test
    public void infoPoolHandsOutTheLeastRecentlyUsedItemResetOnceFull() throws Exception {
        WebSocketInfoPool pool = new WebSocketInfoPool();
        WebSocketInfo first = pool.acquire("room");
        first.setStringMsg("old");
        // getMaxSize() acquires for one key: each differs from first while the pool has room. The
        // 2 ms sleeps give each item a distinct use time, so the oldest is well defined.
        for (int i = 1; i < pool.getMaxSize(); i++) {
            assertNotSame(first, pool.acquire("room"));
            Thread.sleep(2);
        }
        // With the pool full, the next acquire returns first, the least recently used item, with
        // its string message cleared.
        WebSocketInfo reused = pool.acquire("room");
        assertSame(first, reused);
        assertEquals(null, reused.getStringMsg());
        // Right after first was reused, and so became the most recent item, an acquire for another
        // key does not return it.
        assertNotSame(first, pool.acquire("other"));
    }
}
