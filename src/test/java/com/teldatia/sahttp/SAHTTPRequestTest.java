package com.teldatia.sahttp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.teldatia.Application;
import com.teldatia.StandIn;
import com.teldatia.jsonmapped.AccountV2Details;
import com.teldatia.jsonmapped.CreateAccountResponse;
import com.teldatia.server.StandInServer;

import java.util.HashMap;

import org.codehaus.jackson.node.JsonNodeFactory;
import org.codehaus.jackson.node.ObjectNode;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SAHTTPRequestTest {

    private Application mApp;
    private StandInServer mServer;

    /** Records what SAHTTPRequest hands its delegate. */
    static class Outcome<T> implements SAHTTPDelegate<T> {
        boolean done;
        T response;
        FailureType failure;
        String message;

        @Override
        public void requestSuccess(T response, int tag) {
            this.response = response;
            done = true;
        }

        @Override
        public void requestFailed(FailureType failureType, String errorMessage, int tag, HashMap<String, Object> extras) {
            failure = failureType;
            message = errorMessage;
            done = true;
        }
    }

    /** A class the account details answer can't be mapped onto. */
    public static class Unmappable {
        /**
         * Typing has_account_v2 as a map is what makes mapping the details answer onto this class
         * fail.
         */
        public HashMap<String, Object> has_account_v2;
    }

    @Before
    public void setUp() throws Exception {
        mApp = (Application) RuntimeEnvironment.getApplication();
        mServer = StandIn.startAndPoint(mApp);
    }

    @After
    public void tearDown() {
        mServer.stop();
    }

    private <T> Outcome<T> send(String url, ObjectNode body, Class<T> clazz) {
        Outcome<T> outcome = new Outcome<>();
        // Constructing the request sends it, with tag 1; the object is not kept, since the outcome
        // arrives through the delegate.
        new SAHTTPRequest<>(url, body, outcome, 1, clazz, mApp);
        StandIn.idleUntil(() -> outcome.done);
        return outcome;
    }

    private static ObjectNode account(String email, String password) {
        ObjectNode body = JsonNodeFactory.instance.objectNode();
        body.put("account_email", email);
        body.put("account_password", password);
        return body;
    }

    @Test
    public void answerMapsToResponseClass() {
        Outcome<CreateAccountResponse> created = send("account_v2/account_v2_create",
                account("sam@example.org", "long enough"), CreateAccountResponse.class);
        assertNull(created.failure);
        assertEquals(Boolean.TRUE, created.response.accountCreated);
        assertTrue(created.response.securityQuestionOptions.length > 0);

        // The device's credentials, sent with every request, now name the new account.
        Outcome<AccountV2Details> details = send("account_v2/account_v2_details", null, AccountV2Details.class);
        assertEquals("sam@example.org", details.response.email);
    }

    @Test
    public void formRequestSendsTheFieldsOfItsJsonBody() {
        // Reads the device's id and secret before the form request, which gets only the base URL
        // and preferences from the app.
        mApp.accountV2DeviceUuid();
        mApp.accountV2LongLivedSecret();
        Outcome<CreateAccountResponse> created = new Outcome<>();
        new SAHTTPFormRequest<>("account_v2/account_v2_create", account("sam@example.org", "long enough"), created, 1,
                CreateAccountResponse.class, mApp.serverBaseUrl(), mApp.conf());
        StandIn.idleUntil(() -> created.done);
        assertEquals(Boolean.TRUE, created.response.accountCreated);
    }

    @Test
    public void serverErrorReachesDelegateWithItsMessage() {
        Outcome<CreateAccountResponse> outcome = send("account_v2/account_v2_create",
                account("not an address", "long enough"), CreateAccountResponse.class);
        assertEquals(SAHTTPDelegate.FailureType.BAD_REQUEST, outcome.failure);
        assertEquals("A valid email address is required.", outcome.message);
    }

    @Test
    public void unknownDeviceIsAuthFailed() {
        // No account has been created on this device yet, so the server refuses the request as
        // unauthenticated.
        Outcome<CreateAccountResponse> outcome = send("account_v2/account_v2_resend_verification_email",
                null, CreateAccountResponse.class);
        assertEquals(SAHTTPDelegate.FailureType.AUTH_FAILED, outcome.failure);
    }

    @Test
    public void unmappableAnswerIsFailedToMap() {
        Outcome<Unmappable> outcome = send("account_v2/account_v2_details", null, Unmappable.class);
        assertEquals(SAHTTPDelegate.FailureType.FAILED_TO_MAP, outcome.failure);
    }

    @Test
    public void noServerIsConnectionIssue() {
        // Stopping the server before sending leaves nothing to connect to, which the request
        // reports as a connection issue.
        mServer.stop();
        Outcome<AccountV2Details> outcome = send("account_v2/account_v2_details", null, AccountV2Details.class);
        assertEquals(SAHTTPDelegate.FailureType.CONNECTION_ISSUE, outcome.failure);
    }
}
