/*
 * Tests the rating tab, the map tab and the behaviour guides under Robolectric against the shared
 * PoliceServer. Each test logs in a new account of region zr, with or without a location fix. Map
 * tests first add places on the server due north of the fixed user point LAT/LNG. They then read
 * markers, camera and drawn routes from the presenter's AddressItem, whose marker, camera and
 * polyline fields the tests inspect directly. Guide tests check which fragment the account's user
 * type gets and what each instruction slide loads.
 */
package com.gardavio.mypolice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.location.LocationManager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.gardavio.mypolice.fragment.dialog.NoGpsDialogFragment;
import com.gardavio.mypolice.fragment.instructions.InstructionMainFragment;
import com.gardavio.mypolice.fragment.instructions.ScreenSlidePagerFragment;
import com.gardavio.mypolice.fragment.maps.MapsAddressesFragment;
import com.gardavio.mypolice.fragment.maps.MapsFragment;
import com.gardavio.mypolice.server.PoliceServer;
import com.google.android.gms.maps.model.LatLng;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.util.ArrayList;
import java.util.List;

import me.relex.circleindicator.CircleIndicator;

/** Rating police work, the map of police stations and hospitals, the behaviour guides. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RatingMapGuideTest {
    /** The user's place, in the bundled archive's region zr. */
    static final double LAT = 49.5;
    static final double LNG = 31.0;
    static PoliceServer server;
    /**
     * The phone suffix is 10 + users, e.g. the first test logs in with +380503330011.
     */
    static int users;
    Context context;
    AppDriver app;

    @BeforeClass
    public static void startServer() {
        server = AppDriver.server();
    }

    @After
    public void quiet() {
        // Runs after each test, since the server and its places outlive the test.
        AppDriver.quiet();
    }

    /** A fresh account of region zr, on a device in zr that has seen a login before, logs in to the main screen. */
    void logIn(String userType, boolean located) {
        context = RuntimeEnvironment.getApplication();
        String email = "guide" + (++users) + "@example.com";
        PoliceServer.Account account = server.createAccount(email, "secret12", "+3805033300" + (10 + users));
        account.region = "zr";
        account.userType = userType;
        account.setFullName("Shevchenko", "Taras", "Hryhorovych");
        app = new AppDriver();
        // When false, the account logs in with no fix; the location-off test relies on this.
        if (located) {
            app.setLocation(LAT, LNG);
        }
        app.logInToMain(email, "secret12", true);
    }

    /** A text in the app's language (the account's, which the app applies at login). */
    String text(int id) {
        return app.top().getString(id);
    }

    /** A place north of the user, the given metres away. */
    static PoliceServer.Place place(String type, String name, int metres) {
        // Divides by 111220 to turn metres into degrees of latitude, e.g. 900 m adds about
        // 0.00809°. The longitude is kept, so the place lies due north.
        PoliceServer.Place p = server.addPlace("zr", type, name, LAT + metres / 111220.0, LNG, name + " street 1");
        p.upTime = "Mon-Fri 9:00-18:00";
        return p;
    }

    /** The map tab with the places loaded. */
    AddressItem openMap(int markers) {
        // The fix is set before the tab opens, so the map is centred on the user.
        app.setLocation(LAT, LNG);
        app.tab(3);
        MapsFragment maps = app.fragment(MapsFragment.class);
        // Waits for the presenter's map object and the exact marker count; a different count times
        // out.
        app.waitFor(markers + " markers", 10000, () -> maps.presenter.map != null && maps.presenter.map.markers.size() == markers);
        return maps.presenter.map;
    }

    static MarkerItem marker(AddressItem map, String title) {
        // Returns the first marker with this title and fails the test if none has it.
        for (MarkerItem m : map.markers) if (title.equals(m.title)) return m;
        throw new AssertionError("no marker " + title);
    }

    JsonObject rating(String comment) {
        // Finds a sent rating by its comment, or null if none; each test uses its own comment
        // text.
        for (JsonObject r : server.ratings()) if (comment.equals(r.get("comment").getAsString())) return r;
        return null;
    }

    static InstructionSlideFragment slide(ScreenSlidePagerFragment slides, int position) {
        // FragmentPagerAdapter tags its pages "android:switcher:<pager id>:<position>", so a slide
        // can be found without scrolling to it.
        return (InstructionSlideFragment) slides.getChildFragmentManager().findFragmentByTag("android:switcher:" + slides.pager.getId() + ":" + position);
    }

    static void press(View view, int keyCode, int times) {
        for (int i = 0; i < times; i++) {
            // Only key-down events are sent; each left press lowers the rating by one step.
            view.onKeyDown(keyCode, new KeyEvent(KeyEvent.ACTION_DOWN, keyCode));
        }
    }

    @Test
    public void ratingReachesServerWithLocation() {
        logIn("citizen", true);
        app.tab(1);
        app.setLocation(LAT, LNG);
        // Four stars, as the form starts.
        app.type(R.id.badge_number_edit_text, "1234");
        app.type(R.id.addComment_editText, "Polite and quick");
        app.click(R.id.button_send);
        app.waitFor("success dialog", 10000, () -> app.shows(text(R.string.success_rating_sended_title)));

        JsonObject sent = rating("Polite and quick");
        assertEquals(4, sent.get("rating").getAsInt());
        // The four typed digits are sent left-padded with zeros to seven: "1234" becomes
        // "0001234".
        assertEquals("0001234", sent.get("policemanBadgeNumber").getAsString());
        JsonObject location = sent.getAsJsonObject("location");
        assertEquals(LAT, location.get("latitude").getAsDouble(), 1e-6);
        assertEquals(LNG, location.get("longitude").getAsDouble(), 1e-6);
        // The form is ready for the next rating.
        assertEquals("", ((EditText) app.view(R.id.badge_number_edit_text)).getText().toString());
        assertEquals("", ((EditText) app.view(R.id.addComment_editText)).getText().toString());
    }

    @Test
    public void ratingFormRules() {
        logIn("citizen", true);
        app.tab(1);
        app.setLocation(LAT, LNG);
        // At least one star.
        RatingBar stars = app.view(R.id.ratingBar);
        // Five left presses from four stars stop at one star, never zero.
        press(stars, KeyEvent.KEYCODE_DPAD_LEFT, 5);
        assertEquals(1, stars.getRating(), 0);
        // A badge number has 4 to 7 digits.
        app.type(R.id.badge_number_edit_text, "123");
        app.type(R.id.addComment_editText, "Rude");
        app.click(R.id.button_send);
        EditText badge = app.view(R.id.badge_number_edit_text);
        assertEquals(text(R.string.badge_number_length_warning), String.valueOf(badge.getError()));
        app.type(R.id.badge_number_edit_text, "123456789");
        // Nine typed digits are cut to seven, the field's maximum.
        assertEquals("1234567", badge.getText().toString());
        app.pause(300);
        // The rejected form sent nothing.
        assertNull(rating("Rude"));

        app.click(R.id.button_send);
        app.waitFor("success dialog", 10000, () -> app.shows(text(R.string.success_rating_sended_title)));
        assertEquals(1, rating("Rude").get("rating").getAsInt());
        assertEquals("1234567", rating("Rude").get("policemanBadgeNumber").getAsString());
        // The form starts again from four stars.
        assertEquals(4, stars.getRating(), 0);
    }

    @Test
    public void mapShowsRegionPlacesAndRoutes() {
        // Clears places left by earlier tests on the shared server so the marker counts hold.
        server.clearPlaces();
        place("police", "Podil police station", 900).phone("phone", "+380442223344").phone("fax", "+380442223355");
        place("hospital", "City hospital 17", 1500);
        // A place of region vt, not the user's region; openMap(2) shows it is not loaded.
        server.addPlace("vt", "police", "Vitrova police station", 49.5, 33.0, "Rynok square 1");
        logIn("citizen", true);
        AddressItem map = openMap(2);

        MarkerItem station = marker(map, "Podil police station");
        assertEquals(R.drawable.police_office_icon, station.icon.image);
        assertEquals(R.drawable.hospital_icon, marker(map, "City hospital 17").icon.image);
        // With a fix, the camera centres on the user at zoom 15.
        assertEquals(new LatLng(LAT, LNG), map.cameraTarget);
        assertEquals(15f, map.cameraZoom, 0);

        // The marker's dialog.
        map.performMarkerClick(station);
        app.settle();
        assertTrue(app.shows("Podil police station street 1"));
        assertTrue(app.shows("Mon-Fri 9:00-18:00"));
        assertTrue(app.shows("+380442223344"));
        assertTrue(app.shows("+380442223355"));

        // Its route, drawn in the app from the user's place.
        app.setLocation(LAT, LNG);
        // Asks for a route; the OK click confirms it.
        app.click(R.id.marker_way);
        app.click(R.id.button_Ok);
        app.waitFor("route", 10000, () -> map.polylines.size() == 1);
        List<LatLng> line = map.polylines.get(0).points;
        // The route begins at the user's point and ends at the station's position.
        assertEquals(LAT, line.get(0).b, 1e-5);
        assertEquals(LNG, line.get(0).c, 1e-5);
        assertEquals(station.position.b, line.get(line.size() - 1).b, 1e-5);
        assertEquals(station.position.c, line.get(line.size() - 1).c, 1e-5);
    }

    @Test
    public void addressListOrdersPlacesByDistance() {
        server.clearPlaces();
        // Added out of order, so the list order has to come from distance.
        place("police", "Far station", 2600);
        place("police", "Near station", 300);
        place("hospital", "Clinic", 800);
        place("police", "Middle station", 1400);
        logIn("citizen", true);
        AddressItem map = openMap(4);

        app.click(R.id.button_addresses);
        MapsAddressesFragment addresses = app.fragment(MapsAddressesFragment.class);
        // Page 0 lists police stations only, so the clinic is not among the rows.
        MarkerFragment police = ((MapsPagerAdapter) addresses.viewPager.getAdapter()).pages[0];
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < police.recyclerView.getChildCount(); i++) {
            View row = police.recyclerView.getChildAt(i);
            rows.add(((TextView) row.findViewById(R.id.marker_title)).getText() + " "
                    + ((TextView) row.findViewById(R.id.marker_distance)).getText());
        }
        // 300 m is shown in metres; 1400 m and 2600 m are shown as whole kilometres, rounded to 1
        // and 3.
        assertEquals(List.of("Near station " + app.top().getString(R.string.meters, "300"),
                "Middle station " + app.top().getString(R.string.kilometers, "1"),
                "Far station " + app.top().getString(R.string.kilometers, "3")), rows);

        // A row's route button leads back to the map and draws the route to its place.
        police.recyclerView.getChildAt(1).findViewById(R.id.marker_way).performClick();
        app.settle();
        assertNotNull(app.fragment(MapsFragment.class));
        // Confirms the route.
        app.click(R.id.button_Ok);
        // The route follows the next fix.
        app.setLocation(LAT, LNG);
        app.waitFor("route", 10000, () -> map.polylines.size() == 1);
        List<LatLng> line = map.polylines.get(0).points;
        // The route ends at the middle station, row 1, 1400 m north.
        assertEquals(LAT + 1400 / 111220.0, line.get(line.size() - 1).b, 1e-5);
    }

    @Test
    public void mapWithLocationOffWarnsAndShowsTheCountry() {
        server.clearPlaces();
        place("police", "Near station", 300);
        logIn("citizen", false);
        LocationManager lm = context.getSystemService(LocationManager.class);
        // Both providers are switched off after login, so the map tab finds location off.
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        shadowOf(lm).setProviderEnabled(LocationManager.NETWORK_PROVIDER, false);
        app.tab(3);
        // Location off shows the no-GPS warning dialog.
        assertNotNull(app.fragment(NoGpsDialogFragment.class));
        assertTrue(app.shows(text(R.string.gps_disabled_enforce_warning_title)));
        MapsFragment maps = app.fragment(MapsFragment.class);
        app.waitFor("marker", 10000, () -> maps.presenter.map != null && maps.presenter.map.markers.size() == 1);
        // Without a fix the camera uses the country-wide zoom 4.75, yet the region's marker still
        // loads.
        assertEquals(4.75f, maps.presenter.map.cameraZoom, 0);
    }

    @Test
    public void foreignerSeesNonCitizenGuide() {
        logIn("foreigner", true);
        app.tab(0);
        // A foreigner account gets the non-citizen guide instead of the instruction menu.
        assertNotNull(app.fragment(NonCitizenFragment.class));
        assertNull(app.fragment(InstructionMainFragment.class));
        assertTrue(app.shows(text(R.string.non_citizen_title)));
    }

    @Test
    public void citizenOpensTrafficSlides() {
        logIn("citizen", true);
        app.tab(0);
        app.click(R.id.instruction_traffic);
        app.click(R.id.instruction_traffic_red);
        ScreenSlidePagerFragment slides = app.fragment(ScreenSlidePagerFragment.class);
        CircleIndicator indicator = app.view(R.id.circle_indicator);
        // Four dots for four slides; the current first dot is fully opaque.
        assertEquals(4, indicator.getChildCount());
        assertEquals(1f, indicator.getChildAt(0).getAlpha(), 0);

        InstructionSlideFragment first = slide(slides, 0);
        // The slide text is loaded into the WebView with loadDataWithBaseURL.
        assertTrue(shadowOf(first.webView).getLastLoadDataWithBaseURL().data.contains(text(R.string.traffic_red_light_slide_1)));
        ImageView image = first.getView().findViewById(R.id.instruction_photo);
        assertEquals(R.drawable.photo_policeman, shadowOf(image.getDrawable()).getCreatedFromResId());

        slides.pager.setCurrentItem(1);
        app.settle();
        // After moving to page 1, its dot becomes opaque and the first dot dims.
        assertEquals(1f, indicator.getChildAt(1).getAlpha(), 0);
        assertTrue(indicator.getChildAt(0).getAlpha() < 1f);
        assertTrue(shadowOf(slide(slides, 1).webView).getLastLoadDataWithBaseURL().data.contains(text(R.string.traffic_red_light_slide_2)));
    }
}
