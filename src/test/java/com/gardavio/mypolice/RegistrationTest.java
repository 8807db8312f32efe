/*
 * Drives registration from first launch: through the user guide into RegistrationActivity's six
 * slides (licence, user type, name, e-mail, password, phone), then to the SMS code check on the
 * login screen, all against a shared PoliceServer. The later tests call the name, password and
 * phone validators and input filters directly. The fill helpers are meant to be used in slide
 * order: each types its fields and presses next, and sendPhone waits until the code-confirmation
 * fragment appears. Server accounts stay across tests, so each test uses its own e-mail and phone
 * number.
 */
package com.gardavio.mypolice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import com.gardavio.mypolice.activity.DemoActivity;
import com.gardavio.mypolice.activity.EnterActivity;
import com.gardavio.mypolice.activity.RegistrationActivity;
import com.gardavio.mypolice.activity.UserGuideIntro;
import com.gardavio.mypolice.model.profile.UserType;
import com.gardavio.mypolice.server.PoliceServer;
import com.google.android.material.textfield.TextInputLayout;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * Registration in six slides and the phone confirmed with the SMS code, from
 * the app's start against the backend stand-in; the name, password and phone rules they rest on.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RegistrationTest {
    /**
     * Created once in startServer and shared by all tests.
     */
    static PoliceServer server;
    /**
     * JUnit builds a new test instance for each test, so each test gets its own driver.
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

    String string(int id, Object... args) {
        return RuntimeEnvironment.getApplication().getString(id, args);
    }

    String error(int layoutId) {
        // String.valueOf turns a missing error into "null" instead of throwing, so comparing it
        // with an expected message just fails.
        return String.valueOf(((TextInputLayout) app.view(layoutId)).getError());
    }

    int slide() {
        return ((RegistrationActivity) app.top()).getCurrentSlideIndex();
    }

    void next() {
        app.click(R.id.next);
    }

    /** First run: the guide's Done, on its last slide, opens the registration. */
    void startRegistration() {
        app.launch();
        app.waitForActivity(UserGuideIntro.class);
        // Five presses of next move from slide 1 to slide 6, where Done is shown.
        for (int slide = 1; slide < 6; slide++) {
            app.click(R.id.next);
        }
        app.click(R.id.done);
        app.waitForActivity(RegistrationActivity.class);
    }

    void fillPerson() {
        app.type(R.id.input_surname, "Шевченко");
        app.type(R.id.input_name, "Тарас");
        app.type(R.id.input_patronymic, "Григорович");
        next();
    }

    void fillEmail(String email) {
        app.type(R.id.input_email, email);
        next();
    }

    void fillPassword(String password, String repeat) {
        app.type(R.id.input_password, password);
        app.type(R.id.input_password_check, repeat);
        next();
    }

    /** Leaving the phone slide sends the registration; the login screen then asks for the SMS code. */
    void sendPhone(String nationalNumber) {
        app.type(R.id.input_phone, nationalNumber);
        next();
        app.waitForActivity(EnterActivity.class);
        // The code screen is recognised by the fragment class name inside the fragment list's
        // string.
        app.waitFor("code screen", 10000, () -> app.fragments().toString().contains("CodeRegistrationConfirmFragment"));
    }

    @Test
    public void citizenRegistersThroughTheSixSlides() {
        server.createAccount("taken1@example.com", "Secret12", "+380501239000");
        startRegistration();

        // Licence: not going on without the box ticked.
        next();
        app.waitFor("licence error", 5000, () -> app.shows(string(R.string.no_accept_license)));
        app.click(R.id.button_Ok);
        // Dismissing the licence error leaves the user on slide 0.
        assertEquals(0, slide());
        ((CheckBox) app.view(R.id.agree)).setChecked(true);
        next();

        // User type: citizen is preselected.
        assertEquals(1, slide());
        next();

        assertEquals(2, slide());
        assertEquals(View.VISIBLE, app.top().findViewById(R.id.patronymic_in_layout).getVisibility());
        fillPerson();

        // E-mail: checked with the server, a taken one is refused.
        assertEquals(3, slide());
        // Differs from the taken address only in letter case and is still refused, so the check
        // ignores case.
        fillEmail("Taken1@example.com");
        app.waitFor("taken e-mail", 10000, () -> string(R.string.email_already_registered).equals(error(R.id.email_in_layout)));
        assertEquals(3, slide());
        fillEmail("new1@example.com");
        app.waitFor("password slide", 10000, () -> slide() == 4);

        fillPassword("Secret12", "Secret13");
        // The mismatch is found on the device, so the error is asserted at once without waiting
        // for the server.
        assertEquals(string(R.string.password_mismatch_error), error(R.id.password_check_layout));
        assertEquals(4, slide());
        fillPassword("Secret12", "Secret12");

        assertEquals(5, slide());
        sendPhone("501239001");

        PoliceServer.Account account = server.account("new1@example.com");
        // The national number typed without a prefix is stored with +380 in front.
        assertEquals("+380501239001", account.phone);
        assertEquals("citizen", account.userType);
        assertTrue(account.checkPassword("Secret12"));
        assertFalse(account.phoneVerified);
        // The patronymic reaches the server as fullName.middleName in the profile.
        assertEquals("Григорович", account.profile.getAsJsonObject("fullName").get("middleName").getAsString());
        // The credentials were passed on to the login form.
        assertEquals("new1@example.com", ((EditText) app.top().findViewById(R.id.input_log_in)).getText().toString());
    }

    @Test
    public void smsCodeConfirmsThePhoneAndTheNewAccountLogsIn() {
        startRegistration();
        ((CheckBox) app.view(R.id.agree)).setChecked(true);
        next();
        next();
        fillPerson();
        fillEmail("new2@example.com");
        app.waitFor("password slide", 10000, () -> slide() == 4);
        fillPassword("Secret12", "Secret12");
        sendPhone("501239002");

        // The resend waits out its countdown.
        assertEquals(View.INVISIBLE, app.top().findViewById(R.id.button_resend).getVisibility());
        // The countdown text starts at 60 seconds.
        assertTrue(app.shows(string(R.string.resend_time, 60)));

        String code = server.smsCode("+380501239002");
        // Picks a code that always differs from the real one: 111111 if the real code is 000000,
        // otherwise 000000.
        app.type(R.id.code_text, code.equals("000000") ? "111111" : "000000");
        app.click(R.id.button_check);
        app.waitFor("wrong code", 10000, () -> string(R.string.code_mismatch_error).equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(server.account("new2@example.com").phoneVerified);

        app.type(R.id.code_text, code);
        app.click(R.id.button_check);
        // Once the code is accepted, the new account logs in and the demo opens.
        app.waitForActivity(DemoActivity.class);
        assertTrue(server.account("new2@example.com").phoneVerified);
    }

    @Test
    public void nameRulesFollowTheUserType() {
        String citizen = NameRulesFactory.create(UserType.CITIZEN).getPattern();
        String foreigner = NameRulesFactory.create(UserType.FOREIGNER).getPattern();
        // The citizen rule accepts Ukrainian letters with apostrophe, hyphen and space, and
        // rejects Latin letters and the Cyrillic "Э"; the foreigner rule is the reverse for the
        // cases shown.
        assertFalse(InputValidators.doesNotMatchRegex("Ґонта-Лук'яненко Євгенія Іїєґ", citizen));
        assertTrue(InputValidators.doesNotMatchRegex("Shevchenko", citizen));
        assertTrue(InputValidators.doesNotMatchRegex("Эдуард", citizen));
        assertFalse(InputValidators.doesNotMatchRegex("O'Brien-Smith Anne", foreigner));
        assertTrue(InputValidators.doesNotMatchRegex("Тарас", foreigner));
        // The field filter keeps only what the type's rule allows.
        assertEquals("Тарас ", filtered(new NameInputFilter(citizen), "Тарас1 Shev"));
        assertEquals("Taras ", filtered(new NameInputFilter(foreigner), "Taras2 Шев"));
    }

    @Test
    public void passwordLengthIsBoundedByTheResources() {
        Context context = RuntimeEnvironment.getApplication();
        int min = context.getResources().getInteger(R.integer.min_password_length);
        int max = context.getResources().getInteger(R.integer.max_password_length);
        // Both bounds are inclusive: min and max pass, min-1 and max+1 fail.
        assertTrue(InputValidators.isPasswordInvalid(password(min - 1), context));
        assertFalse(InputValidators.isPasswordInvalid(password(min), context));
        assertFalse(InputValidators.isPasswordInvalid(password(max), context));
        assertTrue(InputValidators.isPasswordInvalid(password(max + 1), context));
        // Spaces and letters outside ASCII never reach the field.
        assertEquals("Ab1!", filtered(new PasswordInputFilter(), "A b1ї!"));
    }

    @Test
    public void phoneNumbersAreParsedWithTheirCountryCode() {
        assertFalse(InputValidators.isPhoneNumberInvalid("+380501234567"));
        assertFalse(InputValidators.isPhoneNumberInvalid("+48601234567"));
        // These fail: an extra 0 after +380, a number that is too short, a number without "+", and
        // an unknown country code.
        assertTrue(InputValidators.isPhoneNumberInvalid("+3800501234567"));
        assertTrue(InputValidators.isPhoneNumberInvalid("+38050123"));
        assertTrue(InputValidators.isPhoneNumberInvalid("380501234567"));
        assertTrue(InputValidators.isPhoneNumberInvalid("+999501234567"));
        // Only digits are kept, so "+50-123 4567" becomes "501234567".
        assertEquals("501234567", filtered(new PhoneCharFilter(), "+50-123 4567"));
    }

    static String password(int length) {
        // Starts from "Ab1" so that only the length changes between calls; a length under 3 still
        // gives 3 characters.
        StringBuilder b = new StringBuilder("Ab1");
        while (b.length() < length) b.append('x');
        return b.toString();
    }

    static String filtered(android.text.InputFilter filter, String typed) {
        CharSequence out = filter.filter(typed, 0, typed.length(), new SpannableStringBuilder(), 0, 0);
        // By the InputFilter contract, a null result means the typed text is accepted unchanged.
        return out == null ? typed : out.toString();
    }
}
