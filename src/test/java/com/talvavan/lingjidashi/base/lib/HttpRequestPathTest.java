/*
 * Sends requests through HttpRequestUtils to a MockWebServer on the loopback address and checks
 * both ends. It checks the path, query and headers the server receives, the parsed reply, and how
 * a 500 status reaches the caller. It also checks that a request carrying a client's tag ends when
 * that client's activity is destroyed. setUp stores a key, secret and app id on the event
 * AppConfig, and tearDown lets pending work settle, logs out and stops the server.
 */
package com.talvavan.lingjidashi.base.lib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;

import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.model.HttpMethod;
import com.lzy.okgo.model.HttpParams;
import com.talvavan.lingjidashi.base.lib.base.BaseClient;
import com.talvavan.lingjidashi.base.lib.bus.LoginStore;
import com.talvavan.lingjidashi.base.lib.http.rx.ApiException;
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpModel;
import com.talvavan.lingjidashi.base.lib.utils.HttpRequestUtils;
import com.talvavan.lingjidashi.base.lib.utils.AppUtils;
import com.tencent.mmkv.MMKV;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Type;
import java.net.InetAddress;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import io.reactivex.observers.TestObserver;
import io.reactivex.schedulers.Schedulers;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okhttp3.mockwebserver.SocketPolicy;
import omc.tz.sxcmj.WorkInFlight;

/** The modules' HTTP path: HttpRequestUtils -> OkGo stand-in -> OkHttp, against a loopback server. */
@RunWith(RobolectricTestRunner.class)
public class HttpRequestPathTest {

    /**
     * The anonymous TypeToken subclass keeps the full generic type, so the reply is parsed as an
     * HttpModel whose data is a string-to-string map.
     */
    private final Type type = new TypeToken<HttpModel<Map<String, String>>>() {
    }.getType();
    private MockWebServer server;
    private Context context;

    @Before
    public void setUp() throws Exception {
        context = RuntimeEnvironment.getApplication();
        MMKV.initialize(context);
        AppUtils.init(context);
        com.talvavan.lingjidashi.base.lib.event.AppConfig app =
                com.talvavan.lingjidashi.base.lib.event.AppConfig.getInstance();
        app.setHttpName("key-1");
        app.setHttpSecret("secret-1");
        app.setAppIdV1("app-1");
        server = new MockWebServer();
        // Port 0 lets the system pick a free port; server.url builds URLs against whichever port
        // was chosen.
        server.start(InetAddress.getByName("127.0.0.1"), 0);
    }

    @After
    public void tearDown() throws Exception {
        // the error log a failed request sends to the backend goes out within the test
        WorkInFlight.settle();
        // Logging out after each test keeps the token saved in one test from reaching the others.
        LoginStore.logout(false);
        server.shutdown();
    }

    @Test
    public void requestIsSignedAndItsReplyParsed() throws Exception {
        LoginStore.saveToken("token-1");
        // The server answers queued responses in order, one per request it receives.
        server.enqueue(new MockResponse().setBody("{\"code\":200,\"msg\":\"ok\",\"data\":{\"name\":\"master\"}}"));
        HttpParams params = new HttpParams();
        params.put("id", "7");

        // blockingFirst waits on the calling thread for the first reply and rethrows a failure as
        // a RuntimeException, which the 500 test catches.
        HttpModel<Map<String, String>> reply = HttpRequestUtils.<HttpModel<Map<String, String>>>request(
                context, "test", HttpMethod.GET, server.url("/user/info").toString(), type, params).blockingFirst();

        assertTrue(reply.success());
        assertEquals("master", reply.getData().get("name"));
        // takeRequest returns what the server actually recorded, so path, query and headers are
        // checked as they went over the wire.
        RecordedRequest sent = server.takeRequest();
        assertEquals("/user/info", sent.getRequestUrl().encodedPath());
        assertEquals("7", sent.getRequestUrl().queryParameter("id"));
        assertEquals("app-1", sent.getHeader("AppID"));
        assertEquals("token-1", sent.getHeader("YQW-Token"));
        // Authorization and Date are only checked for presence, since the test does not fix their
        // values.
        assertNotNull(sent.getHeader("Authorization"));
        assertNotNull(sent.getHeader("Date"));
    }

    @Test
    public void serverErrorReachesTheCallerWithItsCode() {
        server.enqueue(new MockResponse().setResponseCode(500));
        try {
            HttpRequestUtils.<HttpModel<Map<String, String>>>request(
                    context, "test", HttpMethod.POST, server.url("/user/info").toString(), type, new HttpParams())
                    .blockingFirst();
            fail("a 500 answer must fail the request");
        } catch (RuntimeException e) {
            // handleException maps the thrown error to an ApiException whose code is the HTTP
            // status, 500 here.
            assertEquals(500, ApiException.handleException(e).getCode());
        }
    }

    /** A client's tagged request still running when its owner is destroyed is cancelled. */
    @Test
    public void clientCancelsItsTaggedRequestWhenTheOwnerIsDestroyed() throws Exception {
        // NO_RESPONSE makes the server accept the request and never answer, so the call stays
        // open.
        server.enqueue(new MockResponse().setSocketPolicy(SocketPolicy.NO_RESPONSE));
        ActivityController<FragmentActivity> page = Robolectric.buildActivity(FragmentActivity.class).setup();
        // The anonymous client is built for the activity and tags itself page-1 in its
        // initialiser; the same string is passed as the request's tag below.
        new BaseClient(page.get()) {
            {
                addTag("page-1");
            }
        };
        // subscribeOn(Schedulers.io()) moves the call off the test thread, so test() returns at
        // once and this thread can go on to destroy the page.
        TestObserver<HttpModel<Map<String, String>>> reply = HttpRequestUtils.<HttpModel<Map<String, String>>>request(
                context, "page-1", HttpMethod.GET, server.url("/slow").toString(), type, new HttpParams())
                .subscribeOn(Schedulers.io()).test();
        // Blocks until the server holds the request, so the destroy below happens while it is in
        // flight.
        server.takeRequest();
        page.destroy();
        // Passes once the stream ends, by error or by completion, within five seconds; since the
        // server never answers, that end has to come from the client side.
        assertTrue(reply.awaitTerminalEvent(5, TimeUnit.SECONDS));
    }
}
