/*
 * Drives the app through the quick SOS flow under Robolectric and checks what the shared
 * PoliceServer recorded. Each test opens the form from the main screen's crime report button,
 * fills the address and comment, adds photos by answering the gallery chooser with a FileProvider
 * URI, and sends. The server starts once for the class. Each test logs in a new account, and
 * reports() filters the server's calls by that account. logIn registers a gallery activity and the
 * jpg/png MIME mappings before login so the chooser has a target. resetServer restores the server
 * settings that single tests change.
 */
package com.gardavio.mypolice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.MimeTypeMap;
import android.widget.EditText;

import androidx.core.content.FileProvider;

import com.gardavio.mypolice.fragment.quicksos.QuickSosFormFragment;
import com.gardavio.mypolice.server.PoliceServer;
import com.github.chrisbanes.photoview.PhotoView;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;
import java.util.stream.Collectors;

/** A quick SOS report by category, with photos, from the main screen to the server. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class QuickSosTest {
    /**
     * Shared by every test in the class, so calls and requests from earlier tests stay on it.
     */
    static PoliceServer server;
    static int users;
    Context context;
    AppDriver app;
    /**
     * reports() matches calls to this object by reference, not by email.
     */
    PoliceServer.Account account;

    @BeforeClass
    public static void startServer() {
        server = AppDriver.server();
    }

    @Before
    public void logIn() {
        context = RuntimeEnvironment.getApplication();
        // The host: a gallery app and the usual MIME types.
        ComponentName gallery = new ComponentName("org.example.gallery", "org.example.gallery.Pick");
        // The component is registered first so the intent filter below has an activity to attach
        // to.
        shadowOf(context.getPackageManager()).addActivityIfNotPresent(gallery);
        IntentFilter filter = new IntentFilter(Intent.ACTION_GET_CONTENT);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        try {
            // addDataType declares a checked MalformedMimeTypeException; the literal is valid, so
            // the exception is rethrown unchecked.
            filter.addDataType("image/*");
        } catch (IntentFilter.MalformedMimeTypeException e) {
            throw new IllegalStateException(e);
        }
        shadowOf(context.getPackageManager()).addIntentFilterForActivity(gallery, filter);
        // With these mappings a .jpg file resolves to image/jpeg and a .png file to image/png,
        // which separates the accepted and rejected photo cases.
        shadowOf(MimeTypeMap.getSingleton()).addExtensionMimeTypeMapping("jpg", "image/jpeg");
        shadowOf(MimeTypeMap.getSingleton()).addExtensionMimeTypeMapping("png", "image/png");

        // Pre-increment, so the first test in a run gets number 1.
        String email = "quick" + (++users) + "@example.com";
        account = server.createAccount(email, "secret12", "+38050222000" + users);
        account.region = "kv";
        account.setFullName("Shevchenko", "Taras", "Hryhorovych");
        app = new AppDriver();
        // The first login shows the demo; Back leads to the main screen.
        app.logInToMain(email, "secret12", false);
    }

    @After
    public void resetServer() {
        // The server outlives each test, so the availability flag and upload limit changed by
        // notAllowedShowsDialogAndSendsNothing and partialUploadAsksFirst are restored here.
        AppDriver.quiet();
        server.setQuickSosAvailability(true, null);
        server.maxFileBytes = PoliceServer.MAX_FILE_BYTES;
    }

    /** Main tab → crime report → category → offence → the form, with a location. */
    void openForm(int category, int offence) {
        // Waits until exactly one visible crime report button exists before clicking it.
        app.waitFor("main screen", 20000, () -> shown(R.id.btn_crime_report) == 1);
        app.click(R.id.btn_crime_report);
        app.clickText(text(category));
        // An offence of 0 means the category leads straight to the form, as menu_other does in
        // otherNeedsItsReason.
        if (offence != 0) {
            app.clickText(text(offence));
        }
        app.waitFor("the form", 20000, () -> shown(R.id.button_quick_sos_send) == 1);
        // The location is set only once the form is shown; the traffic test later expects these
        // coordinates in the sent report.
        app.setLocation(50.4501, 30.5234);
    }

    /** A string in the language the app shows. */
    String text(int id, Object... args) {
        // Resolved through the top activity so the text matches the app's current language; args
        // fill format slots, e.g. error_photo_upload with "2".
        return app.top().getString(id, args);
    }

    File picture(String name, int color, Bitmap.CompressFormat format) throws IOException {
        // A 400×300 bitmap of one colour, so the centre pixel of the stored photo identifies which
        // file it was. The quality of 90 affects JPEG only, since PNG is lossless.
        Bitmap bitmap = Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        File file = new File(context.getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(format, 90, out);
        }
        return file;
    }

    /** Adds a photo: the add button, then the gallery answers with the file. */
    void pick(File file) {
        // Photo files are named by the second: one pick a second, as a person does.
        app.pause(1100);
        // Captured before the click so the result goes back to the activity that started the
        // chooser.
        Activity activity = app.top();
        app.click(R.id.button_add_photo);
        ShadowActivity.IntentForResult chooser = shadowOf(activity).getNextStartedActivityForResult();
        // The app must wrap its request in a chooser; a plain GET_CONTENT intent fails here.
        assertEquals(Intent.ACTION_CHOOSER, chooser.intent.getAction());
        Uri uri = FileProvider.getUriForFile(context, "com.gardavio.mypolice.fileProvider", file);
        // The chooser intent is passed back so the shadow can match the pending request and its
        // request code.
        shadowOf(activity).receiveResult(chooser.intent, Activity.RESULT_OK, new Intent().setData(uri));
        app.settle();
    }

    void waitForUploads(int photos) {
        // Done only when the thumbnail count equals photos and no progress bar is visible, meaning
        // every upload has finished.
        app.waitFor(photos + " photos uploaded", 30000,
                () -> shown(R.id.image_view_photo) == photos && shown(R.id.progress_bar_photo) == 0);
    }

    int shown(int id) {
        return count(app.top().getWindow().getDecorView(), id);
    }

    /**
     * Recursive count of views with this id. A hidden view returns 0 before its children are
     * visited, so anything inside a hidden parent is skipped.
     */
    static int count(View v, int id) {
        if (!v.isShown()) return 0;
        int n = v.getId() == id ? 1 : 0;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) n += count(((ViewGroup) v).getChildAt(i), id);
        }
        return n;
    }

    List<PoliceServer.SosCall> reports() {
        // The server holds calls from every test; keeping only this test's account avoids counting
        // earlier reports.
        return server.sosCalls().stream().filter(c -> c.account == account).collect(Collectors.toList());
    }

    /**
     * Reads the middle pixel; JPEG is lossy, so callers check thresholds (above 200, below 60)
     * rather than exact colours.
     */
    static int centre(byte[] jpeg) {
        Bitmap bitmap = BitmapFactory.decodeByteArray(jpeg, 0, jpeg.length);
        return bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2);
    }

    @Test
    public void trafficReportWithTwoPhotosReachesServer() throws IOException {
        openForm(R.string.category_traffic_accidents, R.string.car_crash);
        // The form shows the account's surname and first name set in logIn.
        assertTrue(app.shows("Shevchenko Taras"));
        app.type(R.id.quick_sos_location_edit, "Khreshchatyk 1, Kyiv");
        app.type(R.id.quick_sos_comment_edit, "Two cars, nobody hurt");
        pick(picture("red.jpg", Color.RED, Bitmap.CompressFormat.JPEG));
        pick(picture("blue.jpg", Color.BLUE, Bitmap.CompressFormat.JPEG));
        waitForUploads(2);
        app.click(R.id.button_quick_sos_send);
        app.waitFor("success dialog", 30000, () -> app.shows(text(R.string.sos_call_success)));

        assertEquals(1, reports().size());
        JsonObject body = reports().get(0).body;
        assertEquals("quick", body.get("type").getAsString());
        JsonObject data = body.getAsJsonObject("data");
        // Car crash is sent as the numeric event code 101.
        assertEquals(101, data.get("event").getAsInt());
        assertEquals("Two cars, nobody hurt", data.get("description").getAsString());
        JsonObject location = data.getAsJsonObject("location");
        assertEquals(50.4501, location.get("latitude").getAsDouble(), 1e-6);
        assertEquals(30.5234, location.get("longitude").getAsDouble(), 1e-6);
        assertEquals("Khreshchatyk 1, Kyiv", location.get("userCorrectedAddress").getAsString());
        JsonArray photos = data.getAsJsonArray("photos");
        assertEquals(2, photos.size());
        // Photo ids arrive in pick order, so the first decodes to red and the second to blue.
        int first = centre(server.file(photos.get(0).getAsString()).data);
        int second = centre(server.file(photos.get(1).getAsString()).data);
        assertTrue(Color.red(first) > 200 && Color.blue(first) < 60);
        assertTrue(Color.blue(second) > 200 && Color.red(second) < 60);
        // Besides the ids in the body, the server links both uploaded files to the call.
        assertEquals(2, reports().get(0).photos.size());

        // The success dialog leads back to the main tab.
        app.click(R.id.button_Ok);
        // Exactly one crime report button visible again means the main tab is back.
        assertEquals(1, shown(R.id.btn_crime_report));
    }

    @Test
    public void otherNeedsItsReason() {
        openForm(R.string.menu_other, 0);
        app.type(R.id.quick_sos_location_edit, "Khreshchatyk 1, Kyiv");
        app.type(R.id.quick_sos_comment_edit, "A broken street lamp");
        app.click(R.id.button_quick_sos_send);
        EditText reason = app.view(R.id.quick_sos_reason_edit);
        // String.valueOf turns a null error into "null", so a missing error fails the comparison
        // instead of throwing.
        assertEquals(text(R.string.empty_field_error), String.valueOf(reason.getError()));
        // Gives any request sent by mistake time to reach the server before asserting that none
        // arrived.
        app.pause(300);
        assertTrue(reports().isEmpty());

        app.type(R.id.quick_sos_reason_edit, "Street lamp");
        app.click(R.id.button_quick_sos_send);
        app.waitFor("success dialog", 30000, () -> app.shows(text(R.string.sos_call_success)));
        JsonObject data = reports().get(0).body.getAsJsonObject("data");
        // For the other category the event is the typed reason text, not a number.
        assertEquals("Street lamp", data.get("event").getAsString());
        assertEquals(0, data.getAsJsonArray("photos").size());
    }

    @Test
    public void notAllowedShowsDialogAndSendsNothing() {
        // The given message is the text the app's dialog is expected to show.
        server.setQuickSosAvailability(false, "Quick reports are closed for maintenance");
        openForm(R.string.category_traffic_accidents, R.string.car_crash);
        app.waitFor("not-available dialog", 30000, () -> app.shows("Quick reports are closed for maintenance"));
        // Cancelling leaves the form and returns to the offence list.
        app.click(R.id.button_cancel);
        // Back to the offences of the category.
        assertTrue(app.shows(text(R.string.car_crash)));
        assertEquals(0, shown(R.id.button_quick_sos_send));
        assertTrue(reports().isEmpty());
    }

    @Test
    public void atMostThreePhotos() throws IOException {
        openForm(R.string.hooliganism, R.string.category_loud_music_noise);
        pick(picture("a.jpg", Color.RED, Bitmap.CompressFormat.JPEG));
        pick(picture("b.jpg", Color.GREEN, Bitmap.CompressFormat.JPEG));
        // With two photos the add button is still offered.
        assertEquals(1, shown(R.id.button_add_photo));
        pick(picture("c.jpg", Color.BLUE, Bitmap.CompressFormat.JPEG));
        waitForUploads(3);
        // After the third photo the add button is hidden: three is the limit.
        assertEquals(0, shown(R.id.button_add_photo));

        // A thumbnail opens the photo full size.
        app.click(R.id.image_view_photo);
        // The full-size preview uses the same view id as the thumbnails, so the lookup now finds
        // the PhotoView.
        PhotoView preview = app.view(R.id.image_view_photo);
        assertNotNull(preview.getDrawable());
        app.dialog().cancel();
        app.settle();

        // Removing one of three brings back the add button.
        app.click(R.id.button_remove_photo);
        assertEquals(2, shown(R.id.image_view_photo));
        assertEquals(1, shown(R.id.button_add_photo));

        // A second tap on the button of a row already removed does nothing.
        View remove = app.fragment(QuickSosFormFragment.class).recyclerViewPhotos.getChildAt(1).findViewById(R.id.button_remove_photo);
        remove.performClick();
        remove.performClick();
        // Only one row goes away: two photos become one, not zero.
        assertEquals(1, shown(R.id.image_view_photo));
    }

    @Test
    public void onlyJpegPhotos() throws IOException {
        openForm(R.string.hooliganism, R.string.category_loud_music_noise);
        // Baseline of upload requests made so far, since the shared server also holds requests
        // from earlier tests.
        long uploads = server.requests().stream().filter(r -> r.contains("temporary-files")).count();
        pick(picture("drawing.png", Color.RED, Bitmap.CompressFormat.PNG));
        // A PNG is refused with a toast and gets no thumbnail.
        assertEquals(text(R.string.photo_format_not_supported), ShadowToast.getTextOfLatestToast());
        assertEquals(0, shown(R.id.image_view_photo));
        app.pause(300);
        // The request count is unchanged, so the refused file was never uploaded.
        assertEquals(uploads, server.requests().stream().filter(r -> r.contains("temporary-files")).count());
    }

    @Test
    public void partialUploadAsksFirst() throws IOException {
        openForm(R.string.category_traffic_accidents, R.string.car_crash);
        app.type(R.id.quick_sos_location_edit, "Khreshchatyk 1, Kyiv");
        app.type(R.id.quick_sos_comment_edit, "Scratched car");
        pick(picture("one.jpg", Color.RED, Bitmap.CompressFormat.JPEG));
        waitForUploads(1);
        // A 10-byte limit rejects the next upload while the first photo stays uploaded; the error
        // names photo "2".
        server.maxFileBytes = 10;
        pick(picture("two.jpg", Color.BLUE, Bitmap.CompressFormat.JPEG));
        app.waitFor("upload error", 30000, () -> app.shows(text(R.string.error_photo_upload, "2")));
        app.dialog().cancel();
        app.settle();

        app.click(R.id.button_quick_sos_send);
        // Sending with a failed upload first asks whether to continue with the 1 photo that did
        // upload.
        assertTrue(app.shows(text(R.string.photos_partial_upload, 1)));
        app.click(R.id.button_cancel);
        app.pause(300);
        // Cancelling that question sends nothing.
        assertTrue(reports().isEmpty());

        app.click(R.id.button_quick_sos_send);
        // Confirming sends the report with only the uploaded photo.
        app.click(R.id.button_ok);
        app.waitFor("success dialog", 30000, () -> app.shows(text(R.string.sos_call_success)));
        assertEquals(1, reports().get(0).body.getAsJsonObject("data").getAsJsonArray("photos").size());
    }
}
