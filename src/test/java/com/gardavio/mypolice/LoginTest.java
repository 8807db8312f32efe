/*
 * Drives the login screen end to end under Robolectric against one PoliceServer that every test of
 * the class shares. Each test creates its own accounts, fills the form through AppDriver, and then
 * checks the screen it reaches. It also checks what the server logged or what the session
 * component now holds. Before each test the app is launched afresh up to EnterActivity, and
 * AppDriver.quiet runs after each test. Session state is read through component(), so assertions
 * see the same token storage and profile repository that the running app uses.
 */
package com.gardavio.mypolice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.provider.Settings;
import android.widget.EditText;
import android.widget.TextView;

import com.gardavio.mypolice.activity.DemoActivity;
import com.gardavio.mypolice.activity.EnterActivity;
import com.gardavio.mypolice.activity.MainActivity;
import com.gardavio.mypolice.application.PoliceApplication;
import com.gardavio.mypolice.server.PoliceServer;

import org.junit.Before;
import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Logging in and its refusals, the forgotten password, the confirmation e-mail sent again, the
 * phone confirmed at login, the token refresh and logging out, each from the app's start against
 * the backend stand-in.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LoginTest {
    /**
     * Shared by all tests, so accounts made in one test stay on the server. Every e-mail here is
     * used once, and every phone number too, except the two twin accounts, which share a number on
     * purpose.
     */
    static PoliceServer server;
    /**
     * JUnit builds a new instance for each test, so each test gets its own driver.
     */
    final AppDriver app = new AppDriver();

    @BeforeClass
    public static void startServer() {
        server = AppDriver.server();
    }

    @After
    public void quiet() {
        AppDriver.quiet();
    }

    /** The app ran before on this device, so the start leads from the splash screen to the login form. */
    @Before
    public void toLoginForm() {
        // Set before launch, because the splash screen picks its next screen while the app starts.
        AppDriver.notFirstRun();
        app.launch();
        app.waitForActivity(EnterActivity.class);
    }

    static AppComponent component() {
        // The session manager is returned as the AppComponent, so tests reach the same token
        // storage and profile repository that the app works with.
        return PoliceApplication.getInstance().getSessionManager();
    }

    /**
     * Both strings are typed exactly as given, so tests can check how the app itself trims,
     * normalizes or refuses them.
     */
    void submit(String login, String password) {
        app.type(R.id.input_log_in, login);
        app.type(R.id.input_password, password);
        app.click(R.id.log_in);
    }

    void waitForFragment(String name) {
        // Polls for up to 10 seconds until the text form of the shown fragments contains the name,
        // so a dialog is found by the class name in that text.
        app.waitFor(name, 10000, () -> app.fragments().toString().contains(name));
    }

    String string(int id, Object... args) {
        // Resolved through the top activity, so the text comes from the app's current locale with
        // the format arguments filled in.
        return app.top().getString(id, args);
    }

    @Test
    public void logInStoresTheSessionKeysLoadsTheProfileAndOpensDemo() {
        PoliceServer.Account account = server.createAccount("login1@example.com", "Secret12", "+380501230001");
        account.setFullName("Шевченко", "Тарас", "Григорович");
        // The login has spaces and capitals, and the password has a space that the account's
        // password lacks. Reaching DemoActivity shows the test expects the app to normalize both
        // before sending them.
        submit(" Login1@Example.com ", "Secret 12");
        app.waitForActivity(DemoActivity.class);
        // The key and IV came encrypted with the login's public key and were decrypted with its private key.
        assertEquals(account.encryptionKey, component().getTokenStorage().getEncryptionKey());
        assertEquals(account.initialVector, component().getTokenStorage().getInitialVector());
        // The request log must hold the profile fetch, and the name check shows the profile was
        // parsed from that answer.
        assertTrue(server.requests().contains("GET /v7/user/me"));
        assertEquals("Тарас", component().getUserProfileRepository().getProfile().getName());
    }

    @Test
    public void refusedLoginsShowTheirDialogs() {
        server.createAccount("refused1@example.com", "Secret12", "+380501230011");
        // One account is blocked, and the twins share a phone number, so a login by that number
        // matches two accounts.
        server.createAccount("refused2@example.com", "Secret12", "+380501230012").blocked = true;
        server.createAccount("twin1@example.com", "Secret12", "+380501230013");
        server.createAccount("twin2@example.com", "Secret12", "+380501230013");

        // A login of digits without "+" is refused on the form, before any request.
        int requests = server.requests().size();
        submit("380501230011", "Secret12");
        assertEquals(string(R.string.phone_login_hint), String.valueOf(((EditText) app.view(R.id.input_log_in)).getError()));
        // The request count is unchanged, which proves the refusal happened on the form.
        assertEquals(requests, server.requests().size());

        // A wrong password brings up the invalid-grant dialog, and closing it frees the form for
        // the next attempt.
        submit("refused1@example.com", "Wrong123");
        waitForFragment("InvalidGrantDialog");
        app.click(R.id.close);

        submit("refused2@example.com", "Secret12");
        waitForFragment("UserBlockDialog");
        app.click(R.id.button_cancel);

        // Logging in with the shared number +380501230013 matches both twin accounts.
        submit("+380501230013", "Secret12");
        waitForFragment("DoubleConfirmationDialog");
        app.click(R.id.close);

        // The device ID is set in Settings.Secure and that ID is blocked on the server. An account
        // with a valid, unblocked login is then refused because of the device.
        String device = "blocked-device-1";
        Settings.Secure.putString(app.top().getContentResolver(), Settings.Secure.ANDROID_ID, device);
        server.blockDevice(device);
        // Waits until the earlier UserBlockDialog is gone, so the next wait cannot match the old
        // dialog.
        app.waitFor("no dialog", 5000, () -> !app.fragments().toString().contains("UserBlockDialog"));
        submit("refused1@example.com", "Secret12");
        waitForFragment("UserBlockDialog");
        // The refusal keeps the user on the login screen.
        assertTrue(app.top() instanceof EnterActivity);
    }

    @Test
    public void forgottenPasswordIsResetForAWellFormedEmail() {
        app.click(R.id.forgot_password);
        waitForFragment("ForgotPasswordDialog");
        // Pressing OK on an empty field gives the empty-field error, and a value without an @
        // gives the wrong-e-mail error. The malformed value never reaches the server.
        app.click(R.id.button_Ok);
        assertEquals(string(R.string.empty_field_error), String.valueOf(((EditText) app.view(R.id.email_forgot_password)).getError()));
        app.type(R.id.email_forgot_password, "reset.example.com");
        app.click(R.id.button_Ok);
        assertEquals(string(R.string.wrong_email_error), String.valueOf(((EditText) app.view(R.id.email_forgot_password)).getError()));
        assertFalse(server.passwordResets().contains("reset.example.com"));

        // The address is padded and in mixed case. The server must receive it trimmed and
        // lower-cased, while the login field is filled with the trimmed text in its original case.
        app.type(R.id.email_forgot_password, " Reset1@Example.com ");
        app.click(R.id.button_Ok);
        app.waitFor("reset request", 10000, () -> server.passwordResets().contains("reset1@example.com"));
        app.waitFor("dialog closed", 5000, () -> !app.fragments().toString().contains("ForgotPasswordDialog"));
        assertEquals("Reset1@Example.com", ((EditText) app.view(R.id.input_log_in)).getText().toString());
        assertEquals(string(R.string.password_reset_success), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void unconfirmedEmailIsSentAgain() {
        server.createAccount("unconfirmed1@example.com", "Secret12", "+380501230031").emailConfirmed = false;
        submit("unconfirmed1@example.com", "Secret12");
        waitForFragment("EmailConfirmationDialog");
        // The confirmation message names the address the e-mail went to.
        assertTrue(app.shows(string(R.string.email_sent_message, "unconfirmed1@example.com")));
        app.click(R.id.button_resend);
        app.waitFor("resend", 10000, () -> server.emailResends().contains("unconfirmed1@example.com"));
        app.waitFor("toast", 5000, () -> string(R.string.email_resent).equals(ShadowToast.getTextOfLatestToast()));
        // After one resend the button is disabled.
        assertFalse(app.view(R.id.button_resend).isEnabled());
    }

    @Test
    public void unconfirmedPhoneIsConfirmedWithTheSmsCodeAndTheLoginGoesOn() {
        PoliceServer.Account account = server.createAccount("phone1@example.com", "Secret12", "+380501230041");
        // With the phone unverified, the login stops at VerificationDialog and leads into the
        // phone confirmation fragments.
        account.phoneVerified = false;
        submit("phone1@example.com", "Secret12");
        waitForFragment("VerificationDialog");
        app.click(R.id.button_ok);
        waitForFragment("PhoneRegistrationConfirmFragment");
        // Filled in from the account, read with the limited token of the refused login.
        app.waitFor("phone filled in", 10000, () -> "501230041".equals(((TextView) app.view(R.id.input_phone)).getText().toString()));
        // A different number replaces the one filled in, so the SMS goes to +380501230042 and the
        // account takes that number once the code is checked.
        app.type(R.id.input_phone, "501230042");
        app.menu(R.id.menu_next);
        waitForFragment("CodeRegistrationConfirmFragment");
        String code = server.smsCode("+380501230042");
        // The code is read straight from the server's record for the new number.
        assertEquals(6, code.length());
        app.type(R.id.code_text, code);
        app.click(R.id.button_check);
        app.waitForActivity(DemoActivity.class);
        assertTrue(account.phoneVerified);
        assertEquals("+380501230042", account.phone);
    }

    @Test
    public void expiredAccessTokenIsRefreshedOnce() throws Exception {
        server.createAccount("refresh1@example.com", "Secret12", "+380501230051");
        submit("refresh1@example.com", "Secret12");
        app.waitForActivity(DemoActivity.class);
        // Kept so the test can show that the refreshed token differs from it.
        String expired = component().getTokenStorage().getAccessToken();
        // Every access token issued so far stops being valid, so the next authorized call has to
        // refresh.
        server.expireAccessTokens();
        // Counted before the fetch, so exactly one more token request can be asserted afterwards.
        int tokenRequests = count("POST /v5/user/oauth/token");

        AtomicReference<String> outcome = new AtomicReference<>();
        // Calls the repository directly, outside the UI. The listener records "loaded" or the
        // error text, and the wait below ends on either result.
        component().getUserProfileRepository().fetchProfile(new SessionListener() {
            @Override
            public void onComplete() {
                outcome.set("loaded");
            }

            @Override
            public void onFailure(String error) {
                outcome.set(error);
            }
        });
        app.waitFor("profile", 10000, () -> outcome.get() != null);
        assertEquals("loaded", outcome.get());
        // Exactly one token request for the one fetch that failed.
        assertEquals(tokenRequests + 1, count("POST /v5/user/oauth/token"));
        assertNotEquals(expired, component().getTokenStorage().getAccessToken());
        // The new token is checked against the server directly, outside the app's client.
        assertEquals(200, status(component().getTokenStorage().getAccessToken()));
    }

    @Test
    public void logOutRevokesTheTokenAndTheNextLoginOpensMain() throws Exception {
        server.createAccount("logout1@example.com", "Secret12", "+380501230061");
        submit("logout1@example.com", "Secret12");
        app.waitForActivity(DemoActivity.class);
        // Back from the demo leads to MainActivity.
        app.back();
        app.waitForActivity(MainActivity.class);
        String token = component().getTokenStorage().getAccessToken();
        // Tab 4 is the menu tab, which holds the log-out item.
        app.tab(4);
        app.click(R.id.menu_log_out);
        waitForFragment("LogOutDialog");
        app.click(R.id.button_ok);
        app.waitForActivity(EnterActivity.class);
        // The old token now gets 401, so logging out revoked it on the server and did not just
        // drop it locally.
        assertEquals(401, status(token));
        assertNull(component().getTokenStorage().getAccessToken());
        assertNull(component().getUserProfileRepository().getProfile());

        // The first login on this device opened the demo; this one opens the main screen.
        submit("logout1@example.com", "Secret12");
        app.waitForActivity(MainActivity.class);
    }

    int count(String request) {
        // Counts exact matches of the "METHOD /path" strings in the server's request log.
        return (int) server.requests().stream().filter(request::equals).count();
    }

    /** The status the server answers to GET v7/user/me with this access token. */
    static int status(String accessToken) throws Exception {
        // Opens its own HttpURLConnection, so the check goes through neither the app's client nor
        // its token refresh.
        HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + "v7/user/me").openConnection();
        c.setRequestProperty("Authorization", "Bearer " + accessToken);
        try {
            // getResponseCode returns the status for a 401 as well. Only reading the body would
            // throw on an error status.
            return c.getResponseCode();
        } finally {
            // Disconnects in finally, so the connection is released whatever the status.
            c.disconnect();
        }
    }
}
