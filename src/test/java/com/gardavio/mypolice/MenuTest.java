/*
 * Exercises the menu tab's screens after a login whose account region is zr. It covers the
 * national and regional news lists, FAQ rows that open one answer at a time, feedback sending and
 * the logo links, and the language switch. Tests publish news to the shared PoliceServer before
 * logIn, so the first load of a list sees them, and they reach each screen through open. The last
 * test skips the UI entirely. It runs NewsQuery with NewsFeedParser over a fixed RSS string and
 * checks how the stored build date in DatePreferences cuts the feed short.
 */
package com.gardavio.mypolice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.res.Configuration;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.gardavio.mypolice.application.PoliceApplication;
import com.gardavio.mypolice.fragment.appinfo.FeedbackFragment;
import com.gardavio.mypolice.fragment.faq.FaqFragment;
import com.gardavio.mypolice.fragment.language.LanguageSettingsFragment;
import com.gardavio.mypolice.fragment.news.FullNewsFragment;
import com.gardavio.mypolice.fragment.news.NewsWrapperFragment;
import com.gardavio.mypolice.model.realm.News;
import com.gardavio.mypolice.server.PoliceServer;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * The menu tab's news, FAQ, feedback and language screens, run from the app's start against the
 * backend stand-in.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MenuTest {
    static PoliceServer server;
    /**
     * Static, so e-mails and phones stay distinct across tests in the class.
     */
    static int users;
    AppDriver app;
    PoliceServer.Account account;

    @BeforeClass
    public static void startServer() {
        server = AppDriver.server();
    }

    @After
    public void quiet() {
        AppDriver.quiet();
    }

    /** A fresh account of region zr (its patrol feed is zr too) logs in and reaches the main screen. */
    void logIn() {
        String email = "menu" + (++users) + "@example.com";
        // Adding 10 to users keeps the suffix at two digits, so the first user's phone is
        // +380504440011.
        account = server.createAccount(email, "secret12", "+3805044400" + (10 + users));
        account.region = "zr";
        app = new AppDriver();
        app.logInToMain(email, "secret12", false);
    }

    <T extends Fragment> T open(int menuRow, Class<T> cls) {
        // Switching to tab 4 first makes this work from whatever tab is showing. The method then
        // taps the row and waits for a screen of type cls to return.
        app.tab(4);
        app.click(menuRow);
        return app.waitForScreen(cls);
    }

    /**
     * Reads only the rows the RecyclerView has laid out as children, so it sees what is on screen,
     * not the whole adapter.
     */
    static List<String> rows(RecyclerView list, int textId) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            out.add(((TextView) list.getChildAt(i).findViewById(textId)).getText().toString());
        }
        return out;
    }

    static String string(String language, int id) {
        // Copies the app's configuration and sets the locale on the copy. The expected text then
        // comes from that language's resources without changing the app's own locale.
        Configuration config = new Configuration(RuntimeEnvironment.getApplication().getResources().getConfiguration());
        config.setLocale(new Locale(language));
        return RuntimeEnvironment.getApplication().createConfigurationContext(config).getString(id);
    }

    @Test
    public void newsTabsShowNationalAndRegionalNewsNewestFirstAndOpenAnArticle() {
        // The server is shared, so old news is cleared to make row counts exact.
        server.clearNews();
        // Published in this order, the second is the newer, so it is expected first.
        server.addFeedNews(null, "National one", "first", "<p>National one text</p>");
        server.addFeedNews(null, "National two", "second", "<p>National two text</p>");
        server.addNews("zr", "Regional one", "third", "<p>Regional one text</p>");
        logIn();
        open(R.id.menu_news, NewsWrapperFragment.class);
        NationalNewsListFragment national = app.fragment(NationalNewsListFragment.class);
        app.waitFor("national news", 10000, () -> national.recyclerView.getChildCount() == 2);
        assertEquals(List.of("National two", "National one"), rows(national.recyclerView, R.id.news_title));

        ((ViewGroup) app.view(R.id.tab_layout)).getChildAt(1).performClick();
        RegionalNewsListFragment regional = app.fragment(RegionalNewsListFragment.class);
        app.waitFor("regional news", 10000, () -> regional.recyclerView.getChildCount() == 1);
        assertEquals(List.of("Regional one"), rows(regional.recyclerView, R.id.news_title));
        // The regional list made a request to the news API, which addNews publishes to.
        assertTrue(server.requests().contains("GET /v5/user/news"));

        ((ViewGroup) app.view(R.id.tab_layout)).getChildAt(0).performClick();
        app.clickText("National two");
        app.waitForScreen(FullNewsFragment.class);
        // The article's HTML is the last data the Robolectric WebView shadow loaded.
        String article = shadowOf((WebView) app.view(R.id.news_content)).getLastLoadDataWithBaseURL().data;
        assertTrue(article, article.contains("National two") && article.contains("<p>National two text</p>"));
    }

    @Test
    public void regionalListMergesItsTwoSourcesNewestFirstAndKeepsTheTenNewest() {
        server.clearNews();
        List<String> expected = new ArrayList<>();
        // Items 1 to 13 alternate sources: even items go through the news API and odd items
        // through the zr feed. Only items 4 to 13 are expected, each added at the front, so the
        // list reads Item 13 down to Item 4. Those are the ten most recently published.
        for (int i = 1; i <= 13; i++) {
            if (i % 2 == 0) {
                server.addNews("zr", "Item " + i, "api", "<p>" + i + "</p>");
            } else {
                server.addFeedNews("zr", "Item " + i, "feed", "<p>" + i + "</p>");
            }
            if (i > 3) {
                expected.add(0, "Item " + i);
            }
        }
        logIn();
        open(R.id.menu_news, NewsWrapperFragment.class);
        RegionalNewsListFragment regional = app.fragment(RegionalNewsListFragment.class);
        // Exactly ten rows, although thirteen items were published.
        app.waitFor("regional news", 10000, () -> regional.recyclerView.getChildCount() == 10);
        assertEquals(expected, rows(regional.recyclerView, R.id.news_title));
        assertTrue(server.requests().contains("GET /region/zr/feed/"));
    }

    @Test
    public void newsLoadsWhenTheNetworkReturnsAndOnPullToRefresh() {
        server.clearNews();
        server.addFeedNews(null, "Before", "first", "<p>Before</p>");
        logIn();
        ConnectivityManager network = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        NetworkInfo connected = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED);
        // With no active network the app sees itself offline.
        shadowOf(network).setActiveNetworkInfo(null);
        int requests = server.requests().size();
        // Opening the news while offline shows the no-internet toast, and the unchanged request
        // count shows nothing was sent.
        open(R.id.menu_news, NewsWrapperFragment.class);
        NationalNewsListFragment national = app.fragment(NationalNewsListFragment.class);
        assertEquals(PoliceApplication.getInstance().getString(R.string.error_no_internet_connection_title), ShadowToast.getTextOfLatestToast());
        assertEquals(requests, server.requests().size());

        shadowOf(network).setActiveNetworkInfo(connected);
        // Changing the shadow sends no broadcast, so the connectivity broadcast is sent by hand
        // with the network in its extra.
        app.top().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION).putExtra("networkInfo", connected));
        app.waitFor("news after reconnecting", 10000, () -> national.recyclerView.getChildCount() == 1);

        server.addFeedNews(null, "After", "second", "<p>After</p>");
        long time = SystemClock.uptimeMillis();
        // A synthetic drag at x 50 from y 10 to y 600, all at one timestamp, which the refresh
        // layout takes as a pull.
        for (int[] step : new int[][]{{MotionEvent.ACTION_DOWN, 10}, {MotionEvent.ACTION_MOVE, 300}, {MotionEvent.ACTION_UP, 600}}) {
            national.refreshLayout.dispatchTouchEvent(MotionEvent.obtain(time, time, step[0], 50, step[1], 0));
        }
        app.waitFor("news after the pull", 10000, () -> national.recyclerView.getChildCount() == 2);
        assertEquals(List.of("After", "Before"), rows(national.recyclerView, R.id.news_title));
    }

    @Test
    public void faqQuestionOpensItsAnswerAndClosesTheOneOpenBefore() {
        logIn();
        FaqFragment faq = open(R.id.menu_faq, FaqFragment.class);
        RecyclerView list = faq.recyclerViewQuestions;
        // All twelve questions are laid out at once, so each row's answer view can be held
        // directly.
        assertEquals(12, list.getChildCount());
        View first = list.getChildAt(0).findViewById(R.id.question_answer);
        View second = list.getChildAt(1).findViewById(R.id.question_answer);
        assertFalse(first.isShown());

        list.getChildAt(0).findViewById(R.id.layout_container).performClick();
        // settle lets the toggle run before visibility is checked.
        app.settle();
        assertTrue(first.isShown());
        assertEquals(app.top().getString(R.string.question_real_data_description), ((TextView) first).getText().toString());

        list.getChildAt(1).findViewById(R.id.layout_container).performClick();
        app.settle();
        assertTrue(second.isShown());
        // Opening the second answer closed the first.
        assertFalse(first.isShown());
    }

    @Test
    public void feedbackReachesTheServerAndEmptyFeedbackIsRefused() {
        logIn();
        FeedbackFragment feedback = open(R.id.menu_feedback, FeedbackFragment.class);
        app.click(R.id.button_send_feedback);
        assertEquals(app.top().getString(R.string.empty_field_error), String.valueOf(feedback.textFeedbackLayout.getError()));
        // The empty send sets a field error and sends nothing to the server.
        assertTrue(server.feedback().isEmpty());

        app.type(R.id.input_text_feedback, "The app helped me");
        app.click(R.id.button_send_feedback);
        app.waitFor("success dialog", 10000, () -> app.shows(app.top().getString(R.string.dialog_feedback_succes_send)));
        assertEquals(List.of("The app helped me"), server.feedback());

        List<String> pages = new ArrayList<>();
        // Each logo starts an ACTION_VIEW intent. getNextStartedActivity removes it from
        // Robolectric's queue, so the next pass reads the next logo's intent.
        for (int logo : new int[]{R.id.ivMVS, R.id.ivInfotex, R.id.ivNoosphera}) {
            app.top().findViewById(logo).performClick();
            Intent page = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, page.getAction());
            pages.add(page.getDataString());
            app.settle();
        }
        assertEquals(List.of("https://ministry.example", "https://agency.example", "https://studio.example"), pages);
    }

    @Test
    public void choosingEnglishShowsTheScreensInEnglishAndTellsTheServer() {
        logIn();
        open(R.id.menu_language, LanguageSettingsFragment.class);
        // Before the switch the title is the Ukrainian one.
        assertEquals(string("uk", R.string.menu_language), app.top().getTitle().toString());
        app.clickText("English");
        app.menu(R.id.menu_save);
        // Waits both for the server to record the language and for the top activity's resources to
        // switch, since saving reaches both.
        app.waitFor("English screens", 10000, () -> "en".equals(account.language)
                && string("en", R.string.menu_news).equals(app.top().getString(R.string.menu_news)));
        // The choice is also persisted on the device.
        assertEquals("en", LocaleHelper.getPersistedLanguage(app.top()));
        // The menu tab still shows the language screen, now in English; Back leads to the menu.
        app.tab(4);
        assertTrue(app.texts().toString(), app.shows(string("en", R.string.menu_language)));
        app.back();
        assertTrue(app.texts().toString(), app.shows(string("en", R.string.menu_news)));
        assertFalse(app.shows(string("uk", R.string.menu_news)));
    }

    /**
     * Four items, newest first and one hour apart, with the channel's build date equal to the
     * first item's date.
     */
    static final String FEED = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n"
            + "<rss version=\"2.0\" xmlns:content=\"http://purl.org/rss/1.0/modules/content/\"><channel>"
            + "<title>Police</title><lastBuildDate>Sat, 01 Aug 2026 12:00:00 +0000</lastBuildDate>"
            + item("Noon", "Sat, 01 Aug 2026 12:00:00 +0000")
            + item("Eleven", "Sat, 01 Aug 2026 11:00:00 +0000")
            + item("Ten", "Sat, 01 Aug 2026 10:00:00 +0000")
            + item("Nine", "Sat, 01 Aug 2026 09:00:00 +0000")
            + "</channel></rss>";

    static String item(String title, String date) {
        // Each item's title is reused for its link and for its content paragraph.
        return "<item><title>" + title + "</title><link>http://127.0.0.1/" + title + "</link><pubDate>" + date
                + "</pubDate><content:encoded><![CDATA[<p>" + title + "</p>]]></content:encoded></item>";
    }

    static List<String> parse() throws Exception {
        return parse(FEED);
    }

    static List<String> parse(String feed) throws Exception {
        // Uses the app's NewsStore and returns the titles in the order NewsQuery yields them.
        NewsStore store = PoliceApplication.getInstance().getSessionManager().getNewsStore();
        List<String> titles = new ArrayList<>();
        for (News news : NewsQuery.read(new ByteArrayInputStream(feed.getBytes(StandardCharsets.UTF_8)), new NewsFeedParser(true, store))) {
            titles.add(news.getTitle());
        }
        return titles;
    }

    @Test
    public void feedStopsAtTheFirstItemNotNewerThanTheStoredBuildDate() throws Exception {
        DatePreferences dates = PoliceApplication.getInstance().getSessionManager().getFeedPreferences();
        // The first read returns all four items and stores the channel's build date.
        assertEquals(List.of("Noon", "Eleven", "Ten", "Nine"), parse());
        assertEquals("Sat, 01 Aug 2026 12:00:00 +0000", dates.getNewsDate(true));
        // The same build date again: nothing is read.
        assertEquals(List.of(), parse());
        // With the stored date set to the Ten item's time, reading stops at the first item that is
        // not newer: Noon and Eleven pass, and Ten ends it.
        dates.setNewsDate(true, "Sat, 01 Aug 2026 10:00:00 +0000");
        assertEquals(List.of("Noon", "Eleven"), parse());
        // An item without a date ends the feed rather than failing it.
        dates.setNewsDate(true, "Sat, 01 Aug 2026 10:00:00 +0000");
        // Removing Noon's pubDate leaves the first item without a date, so the read returns
        // nothing.
        assertEquals(List.of(), parse(FEED.replace("<pubDate>Sat, 01 Aug 2026 12:00:00 +0000</pubDate>", "")));
    }
}
