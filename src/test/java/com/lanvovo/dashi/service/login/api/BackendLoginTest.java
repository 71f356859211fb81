/*
 * Sends the app's login requests through LoginRequests to the backend from BackendServer and
 * checks the parsed HttpModel. A correct SMS code yields code 200 and a non-empty token, a wrong
 * code yields a non-200 answer, and an access-token login whose authorization result is not usable
 * JSON fails before any request.
 */
package com.lanvovo.dashi.service.login.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;

import android.content.Context;

import com.lanvovo.dashi.service.login.model.LoginModel;
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpModel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.backend.BackendServer;

/** The app's login requests against the backend stand-in, through the project's own HTTP path. */
@RunWith(RobolectricTestRunner.class)
public class BackendLoginTest {
    private Context context;
    private standin.backend.Store store;

    @Before
    public void setUp() {
        store = BackendServer.ensureStarted().store();
        context = RuntimeEnvironment.getApplication();
    }

    @Test
    public void smsLoginAnswersATokenParsedIntoTheModel() {
        // The valid code is read from the backend store's "sms_code" setting, so the test always
        // sends the code that backend expects.
        HttpModel<LoginModel> answer = LoginRequests.loginByPhoneCode(context, "t", "13800000001", store.setting("sms_code", ""), "86").blockingFirst();
        assertEquals(200, answer.getCode());
        assertFalse(answer.getData().getToken().isEmpty());
    }

    @Test
    public void aWrongCodeTakesTheErrorAnswer() {
        HttpModel<LoginModel> answer = LoginRequests.loginByPhoneCode(context, "t", "13800000001", "0000", "86")
                .onErrorReturnItem(new HttpModel<>()).blockingFirst();
        assertNotEquals(200, answer.getCode());
    }

    @Test
    public void anAccessTokenLoginWithoutATokenIsNotSent() {
        // an authorization result that is no JSON with a token ends in that error, not in a request without access_token
        LoginRequests.loginByAccessToken(context, "t", "no token", null, null).test().awaitDone(10, java.util.concurrent.TimeUnit.SECONDS)
                .assertError(org.json.JSONException.class);
    }
}
