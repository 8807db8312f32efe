/*
 * Robolectric tests that drive the app from its launcher through the profile screens against a
 * PoliceServer shared by the whole class, checking both what the screens show and what the server
 * ends up holding. Each test first builds an account with account(), then logs in through logIn(),
 * which must come before any helper that touches app. openProfile() and openEditor() walk the same
 * menu path every test reuses, and restart() rebuilds the session so later checks read data back
 * from the server alone. Request-log sizes are taken before an action so only the requests that
 * action caused are inspected.
 */
package com.gardavio.mypolice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.provider.ContactsContract;
import android.provider.MediaStore;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;


import com.gardavio.mypolice.activity.EnterActivity;
import com.gardavio.mypolice.activity.MainActivity;
import com.gardavio.mypolice.application.PoliceApplication;
import com.gardavio.mypolice.fragment.MainFragment;
import com.gardavio.mypolice.fragment.phone.PhoneChangeFragment;
import com.gardavio.mypolice.fragment.phone.PhoneConfirmFragment;
import com.gardavio.mypolice.fragment.profile.ChangePasswordFragment;
import com.gardavio.mypolice.fragment.profile.DisplayProfileFragment;
import com.gardavio.mypolice.fragment.profile.EditProfileFragment;
import com.gardavio.mypolice.server.PoliceServer;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.time.LocalDate;
import java.time.Period;
import java.util.Calendar;
import java.util.UUID;

/**
 * The profile viewed, edited, the password and the phone changed, each from the app's
 * start against the backend stand-in.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ProfileTest {
    /**
     * Started once for the class and shared by every test; each test uses its own e-mail and phone
     * so accounts never collide.
     */
    static PoliceServer server;
    /**
     * Set anew by logIn() in each test; every helper below reads it, so none may run before
     * logging in.
     */
    AppDriver app;

    @BeforeClass
    public static void startServer() {
        // The static field must be filled before any test calls account(), which creates accounts
        // on it.
        server = AppDriver.server();
    }

    @After
    public void quiet() {
        AppDriver.quiet();
    }

    /** A citizen with a full profile and a photo on the server. */
    static PoliceServer.Account account(String email, String phone) {
        // All tests log in with "Secret12", the password given here; changePassword() later checks
        // it against the new one.
        PoliceServer.Account a = server.createAccount(email, "Secret12", phone);
        a.setFullName("Шевченко", "Тарас", "Григорович");
        a.profile.addProperty("dateOfBirth", "1990-05-17");
        a.profile.addProperty("address", "Київ, вул. Хрещатик, 1");
        // A number, not text: it is an index into the blood_types string array, so 3 is shown as
        // the fourth entry of that array.
        a.profile.addProperty("bloodType", 3);
        a.profile.addProperty("chronicDiseases", "астма");
        a.profile.addProperty("allergies", "пеніцилін");
        a.profile.addProperty("insurance", "поліс 123");
        a.profile.addProperty("friendName", "Леся");
        a.profile.addProperty("friendPhone", "+380502223344");
        a.photo = png(Color.RED);
        a.photoType = "image/png";
        // A fresh random id per account keeps one account's photo id distinct from any other's.
        a.photoUuid = UUID.randomUUID().toString();
        return a;
    }

    static byte[] png(int color) {
        // A 40 by 30 bitmap filled with one colour, so any pixel, such as (1, 1) read by the
        // checks, carries that colour.
        Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // The quality argument of 100 has no effect for PNG, which is lossless; losses seen later
        // come from the app's own re-encoding.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        return out.toByteArray();
    }

    /** The demo was seen on this device before. */
    void logIn(String email, String password) {
        app = new AppDriver();
        // Passing true marks the demo as already seen, so login lands on the main screen without
        // the demo in between.
        app.logInToMain(email, password, true);
    }

    DisplayProfileFragment openProfile() {
        // Tab 4 holds the menu with the profile, password and log-out entries that the tests
        // click.
        app.tab(4);
        app.click(R.id.menu_profile);
        // Returns only once the display fragment is on screen, so callers may read its views at
        // once.
        return app.waitForScreen(DisplayProfileFragment.class);
    }

    EditProfileFragment openEditor() {
        openProfile();
        app.menu(R.id.editProfileData);
        return app.waitForScreen(EditProfileFragment.class);
    }

    String text(int id) {
        return ((TextView) app.view(id)).getText().toString();
    }

    /** A new process: the in-memory state is gone, the app starts from its launcher again. */
    void restart() {
        // Finishing the top activity and letting the looper settle ends the running screens before
        // the session is replaced.
        app.top().finish();
        app.settle();
        PoliceApplication application = PoliceApplication.getInstance();
        // A new AppComponent drops the cached profile and session state, so what the screens show
        // next must come from stored data or the server.
        application.sessionManager = new AppComponent(application);
        app.launch();
        app.waitForActivity(MainActivity.class);
    }

    @Test
    public void viewProfile() {
        PoliceServer.Account a = account("view@example.com", "+380501110011");
        logIn("view@example.com", "Secret12");
        // Meanwhile the phone was changed and waits for its code.
        a.phoneVerified = false;
        // Moving the server's modification stamp forward makes the server copy differ from the one
        // the app stored at login, which is what the GET checked below shows being fetched.
        a.lastModified += 2000;
        // Size of the request log before opening; the sublist below then holds only requests made
        // while opening the profile.
        int requests = server.requests().size();
        openProfile();

        assertTrue(server.requests().subList(requests, server.requests().size()).contains("GET /v7/user/me/account"));
        assertEquals("Шевченко Тарас Григорович", text(R.id.header_name));
        // The account sets no region, so the header falls back to the unknown-region text.
        assertEquals(app.top().getString(R.string.unknown_region), text(R.id.header_region));
        assertEquals("view@example.com", text(R.id.profile_textView_email));
        // phoneVerified was cleared above, so the number is followed by a space and the
        // not-confirmed note.
        assertEquals("+380501110011 " + app.top().getString(R.string.phone_not_confirmed), text(R.id.profile_textView_phone));
        // Age is whole years from the birth date to today, as Period.getYears counts them; the day
        // before the birthday still gives one year less.
        assertEquals(String.valueOf(Period.between(LocalDate.of(1990, 5, 17), LocalDate.now()).getYears()), text(R.id.profile_textView_age));
        assertEquals("Київ, вул. Хрещатик, 1", text(R.id.profile_textView_address));
        assertEquals("Леся", text(R.id.profile_textView_friendName));
        assertEquals("+380502223344", text(R.id.profile_textView_friendPhoneNumber));
        assertEquals(app.top().getResources().getStringArray(R.array.blood_types)[3], text(R.id.profile_textView_bloodType));
        assertEquals("астма", text(R.id.profile_textView_chronicDiseases));
        assertEquals("пеніцилін", text(R.id.profile_textView_al));
        assertEquals("поліс 123", text(R.id.profile_textView_insurance));
        assertColor(Color.RED, shownPhotoColor());

        // With the stored profile lost, the screen asks to log out.
        app.back();
        // Clearing the repository after going back means the next opening finds no stored profile.
        PoliceApplication.getInstance().getSessionManager().getProfileRepository().clearProfile();
        app.click(R.id.menu_profile);
        app.waitFor("log out dialog", 10000, () -> app.dialog() != null);
        assertTrue(app.texts().contains(app.top().getString(R.string.log_out_question)));
    }

    /** The photo went through JPEG, so its colour may be off by a little. */
    static void assertColor(int expected, int actual) {
        // Each channel must lie within 7 of the expected one: for red 255,0,0 an actual 250,3,0
        // passes while 247,0,0 fails; the message is the actual colour in hex.
        assertTrue(Integer.toHexString(actual), Math.abs(Color.red(expected) - Color.red(actual)) < 8
                && Math.abs(Color.green(expected) - Color.green(actual)) < 8
                && Math.abs(Color.blue(expected) - Color.blue(actual)) < 8);
    }

    int shownPhotoColor() {
        // Reads pixel (1, 1) of the bitmap behind the photo view; this fails with a cast error if
        // the view holds anything but a BitmapDrawable.
        return ((BitmapDrawable) ((ImageView) app.view(R.id.user_photo)).getDrawable()).getBitmap().getPixel(1, 1);
    }

    @Test
    public void editProfile() throws IOException {
        PoliceServer.Account a = account("edit@example.com", "+380501110012");
        logIn("edit@example.com", "Secret12");
        openEditor();

        app.type(R.id.profile_editText_address, "Львів, пл. Ринок, 2");
        ((Spinner) app.view(R.id.profile_spinner_bloodType)).setSelection(5);
        // Settling after the selection lets the spinner's listener run before the photo is picked.
        app.settle();
        pickPhoto(Color.BLUE);
        // The trusted person: a typed number brings its name from the contacts, a picked contact both.
        Robolectric.setupContentProvider(Contacts.class, ContactsContract.AUTHORITY);
        app.type(R.id.profile_editText_friendPhoneNumber, "+380631112233");
        // The typed number matches the one row the provider's lookup answers, so its name fills
        // the name field.
        assertEquals("Олена Пчілка", text(R.id.profile_editText_friendName));
        app.click(R.id.select_from_contacts);
        // The contact picker is not run; its request is taken and answered directly with the data
        // row that Contacts serves for id 7.
        ShadowActivity.IntentForResult request = shadowOf(app.top()).getNextStartedActivityForResult();
        assertEquals(ContactsContract.CommonDataKinds.Phone.CONTENT_TYPE, request.intent.getType());
        shadowOf(app.top()).receiveResult(request.intent, Activity.RESULT_OK,
                new Intent().setData(Uri.withAppendedPath(ContactsContract.Data.CONTENT_URI, "7")));
        app.settle();
        // Saving sends the edits; waiting for the display screen means the save has finished
        // before the server's account is read.
        app.menu(R.id.menu_ok);
        app.waitForScreen(DisplayProfileFragment.class);

        assertEquals("Львів, пл. Ринок, 2", a.profile.get("address").getAsString());
        assertEquals(5, a.profile.get("bloodType").getAsInt());
        assertColor(Color.BLUE, BitmapFactory.decodeByteArray(a.photo, 0, a.photo.length).getPixel(1, 1));
        assertEquals("Іван Франко", a.profile.get("friendName").getAsString());
        // The picked contact's number "+380 50 999-88-77" is stored with spaces and dashes
        // removed, and its name replaces the one found by lookup.
        assertEquals("+380509998877", a.profile.get("friendPhone").getAsString());

        // After a restart the screen can only show the new address, blood type and photo if it
        // reads them back from the server.
        restart();
        openProfile();
        assertEquals("Львів, пл. Ринок, 2", text(R.id.profile_textView_address));
        assertEquals(app.top().getResources().getStringArray(R.array.blood_types)[5], text(R.id.profile_textView_bloodType));
        assertColor(Color.BLUE, shownPhotoColor());
    }

    /** The device's contacts: one picked phone row, and the lookup of names by number. */
    public static class Contacts extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // Values in each added row go into the caller's projection by position, so the number
            // must come first and the name second for the picked row.
            MatrixCursor cursor = new MatrixCursor(projection);
            // Lookups by number get a row only for the one known number; any other number yields
            // an empty cursor.
            if (uri.getPath().startsWith("/phone_lookup/")) {
                if ("+380631112233".equals(uri.getLastPathSegment())) {
                    cursor.addRow(new Object[]{"Олена Пчілка"});
                }
            } else if (uri.equals(Uri.withAppendedPath(ContactsContract.Data.CONTENT_URI, "7"))) {
                // The single picked contact; any other URI outside the lookup path also yields an
                // empty cursor.
                cursor.addRow(new Object[]{"+380 50 999-88-77", "Іван Франко"});
            }
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    /** The gallery answers the picker with an image of the given colour. */
    void pickPhoto(int color) throws IOException {
        // Same action and URI as the app's pick request, so the registered resolve info below
        // matches it.
        Intent pick = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        ResolveInfo gallery = new ResolveInfo();
        gallery.activityInfo = new ActivityInfo();
        gallery.activityInfo.packageName = "com.example.gallery";
        gallery.activityInfo.name = "com.example.gallery.Pick";
        gallery.activityInfo.exported = true;
        // Registering an exported gallery activity lets the package manager resolve the pick
        // intent on the test device.
        shadowOf(app.top().getPackageManager()).addResolveInfoForIntent(pick, gallery);
        // The image is written to the app's own cache directory so the file URI handed back can be
        // opened by the app.
        File image = new File(app.top().getCacheDir(), "picked.png");
        try (FileOutputStream out = new FileOutputStream(image)) {
            out.write(png(color));
        }
        app.click(R.id.edit_users_photo);
        ShadowActivity.IntentForResult request = shadowOf(app.top()).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, request.intent.getAction());
        // Answers the pick with RESULT_OK and the file URI; settling then lets the app load the
        // new photo.
        shadowOf(app.top()).receiveResult(request.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(image)));
        app.settle();
    }

    @Test
    public void editRefusesTakenEmail() {
        server.createAccount("taken@example.com", "Secret12", "+380501110099");
        PoliceServer.Account a = account("own@example.com", "+380501110013");
        logIn("own@example.com", "Secret12");
        EditProfileFragment editor = openEditor();
        app.type(R.id.profile_edit_text_email, "taken@example.com");
        // Waiting for the e-mail check to report the address as taken makes the save below see
        // that result instead of racing the check.
        app.waitFor("e-mail check", 10000, () -> editor.emailCheckState == EditProfilePresenter.EMAIL_TAKEN);
        int requests = server.requests().size();
        app.menu(R.id.menu_ok);

        assertEquals(app.top().getString(R.string.email_already_registered), ((EditText) app.view(R.id.profile_edit_text_email)).getError().toString());
        // Only requests after the save attempt are searched, so any earlier profile update does
        // not count.
        assertFalse(server.requests().subList(requests, server.requests().size()).contains("PUT /v7/user/me/account/profile"));
        assertEquals("own@example.com", a.email);
        // The editor stays open with the error instead of returning to the profile.
        assertTrue(editor.isVisible());
    }

    @Test
    public void namesAndBirthDate() {
        account("names@example.com", "+380501110014");
        logIn("names@example.com", "Secret12");
        EditProfileFragment editor = openEditor();

        // A citizen's names take Ukrainian letters only: Latin ones are dropped as typed.
        app.type(R.id.profile_edit_text_name, "Taras");
        // Every Latin letter of "Taras" is dropped as typed, so the field stays empty; the hyphen
        // in the surname is kept.
        assertEquals("", text(R.id.profile_edit_text_name));
        app.type(R.id.profile_edit_text_surname, "Франко-Шевченко");
        assertEquals("Франко-Шевченко", text(R.id.profile_edit_text_surname));
        int requests = server.requests().size();
        app.menu(R.id.menu_ok);
        // The emptied name blocks the save with the empty-field error and no profile update is
        // sent.
        assertEquals(app.top().getString(R.string.empty_field_error), ((EditText) app.view(R.id.profile_edit_text_name)).getError().toString());
        assertFalse(server.requests().subList(requests, server.requests().size()).contains("PUT /v7/user/me/account/profile"));

        // The birth date cannot be in the future.
        app.click(R.id.datePicker);
        DatePicker picker = app.view(R.id.date_picker);
        Calendar next = Calendar.getInstance();
        next.add(Calendar.YEAR, 1);
        // Calendar.MONTH is zero-based, which DatePicker.updateDate also expects, so it is passed
        // unchanged.
        picker.updateDate(next.get(Calendar.YEAR), next.get(Calendar.MONTH), next.get(Calendar.DAY_OF_MONTH));
        app.click(R.id.button_ok);
        // Pressing OK closes the date dialog even though the chosen date lay ahead.
        assertNull(app.dialog());
        Calendar picked = Calendar.getInstance();
        picked.setTime(editor.bornDate);
        // The stored date is today, not the chosen one a year on: the future date is clamped; the
        // + 1 turns Calendar's zero-based month into LocalDate's.
        assertEquals(LocalDate.now(), LocalDate.of(picked.get(Calendar.YEAR), picked.get(Calendar.MONTH) + 1, picked.get(Calendar.DAY_OF_MONTH)));
    }

    @Test
    public void unsavedEditsAsk() {
        PoliceServer.Account a = account("ask@example.com", "+380501110015");
        logIn("ask@example.com", "Secret12");
        openEditor();

        // Back with nothing changed leaves at once.
        app.back();
        // No edit was made, so back returns to the display screen without the save question.
        app.waitForScreen(DisplayProfileFragment.class);

        // Leaving unsaved edits asks; "no" drops them.
        app.menu(R.id.editProfileData);
        app.waitForScreen(EditProfileFragment.class);
        app.type(R.id.profile_editText_insurance, "поліс 456");
        app.back();
        assertTrue(app.dialog() != null && app.texts().contains(app.top().getString(R.string.save_profile_question)));
        // Cancel is the "no" answer: the screen closes and both the server and the display keep
        // the old policy text.
        app.click(R.id.button_cancel);
        app.waitForScreen(DisplayProfileFragment.class);
        assertEquals("поліс 123", a.profile.get("insurance").getAsString());
        assertEquals("поліс 123", text(R.id.profile_textView_insurance));

        // "Yes" saves them before leaving.
        app.menu(R.id.editProfileData);
        app.waitForScreen(EditProfileFragment.class);
        app.type(R.id.profile_editText_insurance, "поліс 789");
        app.back();
        // The OK button answers "yes", so the edit is saved before the display screen returns.
        app.click(R.id.button_Ok);
        app.waitForScreen(DisplayProfileFragment.class);
        assertEquals("поліс 789", a.profile.get("insurance").getAsString());
        assertEquals("поліс 789", text(R.id.profile_textView_insurance));
    }

    @Test
    public void changePassword() {
        PoliceServer.Account a = account("pass@example.com", "+380501110016");
        logIn("pass@example.com", "Secret12");
        openEditor();
        app.click(R.id.password);
        ChangePasswordFragment form = app.waitForScreen(ChangePasswordFragment.class);
        // The count is taken before the first attempt so all three attempts below are covered by
        // the check after them.
        int requests = server.requests().size();

        // The same password again and a mismatch are refused on the form.
        fillPassword("Secret12", "Secret12", "Secret12");
        // A new password equal to the current one is refused on the form with the match error.
        assertEquals(app.top().getString(R.string.password_match_error), form.newPasswordLayout.getError().toString());
        fillPassword("Secret12", "Better34", "Better35");
        assertEquals(app.top().getString(R.string.password_mismatch_error), form.newPasswordRepeatLayout.getError().toString());
        assertFalse(server.requests().subList(requests, server.requests().size()).contains("POST /v7/user/me/change-password"));

        // A wrong current password is refused by the server.
        fillPassword("Wrong123", "Better34", "Better34");
        // The server refuses the wrong current password; the wait lasts until its error reaches
        // the old-password field.
        app.waitFor("refusal", 10000, () -> form.oldPasswordLayout.getError() != null);
        assertEquals(app.top().getString(R.string.wrong_old_password), form.oldPasswordLayout.getError().toString());

        fillPassword("Secret12", "Better34", "Better34");
        // A successful change returns to the editor, and the account on the server accepts the new
        // password.
        app.waitForScreen(EditProfileFragment.class);
        assertTrue(a.checkPassword("Better34"));

        // The next login takes the new password only.
        restart();
        app.tab(4);
        app.click(R.id.menu_log_out);
        // Confirms the log-out dialog, which leads back to the entry activity.
        app.click(R.id.button_ok);
        Activity enter = app.waitForActivity(EnterActivity.class);
        app.logIn("pass@example.com", "Secret12");
        // The old password is refused: the entry activity stays on top and shows the invalid-grant
        // dialog.
        assertTrue(app.top() == enter && app.fragments().toString().contains("InvalidGrantDialog"));
        // Closing the dialog first lets the second login attempt go ahead on the same screen.
        app.click(R.id.close);
        app.logIn("pass@example.com", "Better34");
        app.waitForActivity(MainActivity.class);
    }

    void fillPassword(String old, String password, String repeat) {
        app.type(R.id.old_password_edit_text, old);
        app.type(R.id.new_password_edit_text, password);
        app.type(R.id.new_password_repeat_edit_text, repeat);
        // All three fields are replaced on each call, so one form can be refilled for each
        // attempt.
        app.menu(R.id.menu_save);
    }

    @Test
    public void confirmNewPhone() {
        PoliceServer.Account a = account("phone@example.com", "+380501110017");
        logIn("phone@example.com", "Secret12");
        openEditor();
        app.click(R.id.phone_edit);
        app.waitForScreen(PhoneConfirmFragment.class);
        // Changing the phone starts with an empty field rather than the current number.
        assertEquals("", text(R.id.input_phone));
        app.type(R.id.input_phone, "671234567");
        app.menu(R.id.menu_next);
        app.waitForScreen(PhoneChangeFragment.class);
        // Only the national part was typed; the server holds it with the +380 prefix and not yet
        // verified.
        assertEquals("+380671234567", a.phone);
        assertFalse(a.phoneVerified);

        // The code is read from the server's record of the code sent to that number.
        app.type(R.id.code_edit, server.smsCode("+380671234567"));
        app.click(R.id.button_check);
        app.waitForScreen(EditProfileFragment.class);
        assertTrue(a.phoneVerified);
        assertEquals("+380671234567", text(R.id.phone_edit));
        // The form was made again on return, which counts as an edit: leaving asks first.
        app.back();
        app.click(R.id.button_cancel);
        app.waitForScreen(DisplayProfileFragment.class);
        assertEquals("+380671234567", text(R.id.profile_textView_phone));
    }

    /** The resend countdown runs out, on the device and on the server. */
    void waitForResend() {
        // Advancing the main looper 61 seconds runs out the countdown on the device.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        // The server's code clock is moved by the same 61 seconds, so it also allows the next
        // code; moving only one side would leave the other refusing.
        server.codeClockShift += 61_000;
        app.settle();
        // The resend button is enabled only after both clocks have moved.
        assertTrue(app.view(R.id.button_resend).isEnabled());
    }

    @Test
    public void confirmPhoneFromMainScreen() {
        PoliceServer.Account a = account("verify@example.com", "+380501110018");
        logIn("verify@example.com", "Secret12");
        // The phone was changed elsewhere: the next start loads that, the one after shows it.
        a.phoneVerified = false;
        a.lastModified += 2000;
        // The first start after the change fetches the newer profile; the wait below lasts until
        // the stored profile says the phone is unverified.
        restart();
        app.waitFor("profile refresh", 10000, () -> Boolean.FALSE.equals(PoliceApplication.getInstance()
                .getSessionManager().getProfileRepository().getProfile().isPhoneVerified()));
        // The second start reads the stored unverified profile and shows the verification prompt
        // on the main screen.
        restart();
        app.click(R.id.text_view_phone_verification);
        app.waitForScreen(PhoneConfirmFragment.class);
        // Coming from the prompt, the field is prefilled with the current number without its +380
        // prefix.
        assertEquals("501110018", text(R.id.input_phone));
        app.menu(R.id.menu_next);
        app.waitForScreen(PhoneChangeFragment.class);
        String first = server.smsCode("+380501110018");

        // Resend only once the countdown has run out; the new code replaces the first.
        assertFalse(app.top().findViewById(R.id.button_resend).isShown());
        waitForResend();
        app.click(R.id.button_resend);
        app.waitFor("second code", 10000, () -> !first.equals(server.smsCode("+380501110018")));
        app.type(R.id.code_edit, first);
        app.click(R.id.button_check);
        // The first code no longer matches once the second was sent; the refusal shows as a toast
        // and the phone stays unverified.
        app.waitFor("refusal", 10000, () -> app.top().getString(R.string.code_mismatch_error).equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(a.phoneVerified);
        app.type(R.id.code_edit, server.smsCode("+380501110018"));
        app.click(R.id.button_check);
        // Success from the main-screen prompt returns to the main fragment, where the prompt is
        // gone.
        app.waitForScreen(MainFragment.class);
        assertTrue(a.phoneVerified);
        assertFalse(app.top().findViewById(R.id.text_view_phone_verification).isShown());
    }

    @Test
    public void tooManyCodeRequests() {
        PoliceServer.Account a = account("codes@example.com", "+380501110019");
        logIn("codes@example.com", "Secret12");
        openEditor();
        app.click(R.id.phone_edit);
        app.waitForScreen(PhoneConfirmFragment.class);
        app.type(R.id.input_phone, "671234568");
        app.menu(R.id.menu_next);
        app.waitForScreen(PhoneChangeFragment.class);
        // Five codes an hour: the sixth request is refused.
        for (int sent = 1; sent < 5; sent++) {
            waitForResend();
            app.click(R.id.button_resend);
            app.waitFor("code sent", 10000, () -> !app.top().findViewById(R.id.button_resend).isShown());
        }
        // The sixth request, beyond the five allowed an hour, makes the server answer with the
        // too-many-requests dialog.
        waitForResend();
        app.click(R.id.button_resend);
        app.waitFor("too many requests", 10000, () -> app.fragments().toString().contains("TooManyRequestsDialog"));
        assertTrue(app.shows(app.top().getString(R.string.too_many_requests_text)));
        // The refusal leaves the code-entry screen and the phone stays unverified.
        assertFalse(app.screen() instanceof PhoneChangeFragment);
        assertFalse(a.phoneVerified);
    }
}
