/*
 * Robolectric tests that drive the real screens against a local HTTP server, started fresh before
 * each test, with both service URLs pointed at it. AppData and AdCounter are static, so changes a
 * test makes there carry into the next test. @Before resets the URLs; the language direction and
 * the counter are reset only where a test does so itself.
 */
package all.language.translator.hub.englishtosinhalatranslator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import helper.AdCounter;
import helper.AppData;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.sun.net.httpserver.HttpServer;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import translate.TranslateServer;

@RunWith(RobolectricTestRunner.class)
public class TranslatorTest {
    HttpServer server;
    TextTranslateActivity activity;

    @Before
    public void open() throws Exception {
        // Port 0 lets the system choose a free port, which is read back to build the URL.
        server = TranslateServer.start(0);
        // The base keeps a query so the task's &sl=, &tl= and &q= extend it.
        AppData.translateUrl = "http://127.0.0.1:" + server.getAddress().getPort() + "/?client=gtx";
        AppData.secondaryTranslateUrl = AppData.translateUrl;
        activity = Robolectric.buildActivity(TextTranslateActivity.class).setup().get();
    }

    @After
    public void close() {
        server.stop(0);
    }

    static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    /**
     * Clears the target first so that an empty target means no answer yet. It then polls up to 250
     * times at 20 ms, about five seconds, idling the main looper each round so posted handler
     * messages run. On timeout it returns an empty string.
     */
    String translate(String source) throws InterruptedException {
        activity.source_text.setText(source);
        activity.target_text.setText("");
        activity.translate.performClick();
        for (int i = 0; i < 250 && activity.target_text.length() == 0; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return text(activity.target_text);
    }

    /**
     * Clicks the history menu item, builds the list screen from the intent it started, and takes
     * the adapter from the content frame, whose only child is the bare ListView.
     */
    ListAdapter history() {
        assertTrue(shadowOf(activity).clickMenuItem(R.id.action_history));
        Intent intent = shadowOf(activity).getNextStartedActivity();
        Activity list = Robolectric.buildActivity(TextHistoryListActivity.class, intent).setup().get();
        return ((ListView) ((ViewGroup) list.findViewById(android.R.id.content)).getChildAt(0)).getAdapter();
    }

    @Test
    public void startShowsTheAppOpenAdAndOpensTheTranslator() {
        MyApplication.AdManager ads = ((MyApplication) activity.getApplication()).adManager;
        // Plants a held ad so that starting MainActivity takes the show branch. The assertion then
        // requires a different ad to be held and isShowingAd to be false again.
        InterstitialAd first = ads.ad = new InterstitialAd();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertTrue(ads.ad != null && ads.ad != first && !ads.isShowingAd);
        main.findViewById(R.id.open_translator).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        activity = Robolectric.buildActivity(TextTranslateActivity.class, intent).setup().get();
        int home = ActionBar.DISPLAY_HOME_AS_UP | ActionBar.DISPLAY_SHOW_HOME;
        assertEquals(home, activity.getSupportActionBar().getDisplayOptions() & home);
        assertTrue(activity.ly_adaptive.getChildAt(0) instanceof AdView);
        assertEquals("EnglishSinhala", text(activity.source_language) + text(activity.target_language));
        assertEquals("", text(activity.source_text) + text(activity.target_text));
    }

    @Test
    public void translateShowsTheTranslation() throws Exception {
        // The spaces are trimmed before the request, and the server maps good and book word by
        // word.
        assertEquals("හොඳ පොත", translate("  good book "));
    }

    @Test
    public void failuresWalkTheChainToTheErrorText() throws Exception {
        String error = activity.getString(R.string.language_not);
        assertEquals(error, translate(""));
        // Port 1 is expected to refuse connections, so the primary fails and the secondary still
        // gives ගෙදර. Once both URLs point there, the chain ends in the error text.
        AppData.translateUrl = "http://127.0.0.1:1/?client=gtx";
        assertEquals("ගෙදර", translate("house"));
        AppData.secondaryTranslateUrl = AppData.translateUrl;
        assertEquals(error, translate("house"));
        // Waits and idles again so that messages left from the last failure run before the checks.
        // One history row means only the successful house translation was stored.
        Thread.sleep(200);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, activity.progressBar.getVisibility());
        assertEquals(1, history().getCount());
    }

    @Test
    public void speakSourceAndTranslation() {
        activity.source_text.setText("good");
        activity.target_text.setText("හොඳ");
        activity.card_source_speak.performClick();
        activity.card_target_spear.performClick();
        // Calls each stored init listener with SUCCESS, which runs speak with the text read at
        // click time.
        shadowOf(activity.tts).getOnInitListener().onInit(TextToSpeech.SUCCESS);
        shadowOf(activity.tts2).getOnInitListener().onInit(TextToSpeech.SUCCESS);
        assertEquals("good", shadowOf(activity.tts).getLastSpokenText());
        assertEquals("හොඳ", shadowOf(activity.tts2).getLastSpokenText());
        assertEquals("si", shadowOf(activity.tts2).getCurrentLanguage().getLanguage());
    }

    @Test
    public void pasteCopyShareAndClear() {
        activity.source_text.setText("book");
        // The first paste must leave book in place; after the copy, paste brings පොත into the
        // source.
        activity.card_past.performClick();
        assertEquals("book", text(activity.source_text));
        activity.target_text.setText("පොත");
        activity.card_copy.performClick();
        activity.card_past.performClick();
        assertEquals("පොත", text(activity.source_text));
        activity.card_share.performClick();
        // The started intent is the chooser, and the SEND intent sits inside it under
        // EXTRA_INTENT.
        Intent send = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND + "පොත", send.getAction() + send.getStringExtra(Intent.EXTRA_TEXT));
        activity.card_clear.performClick();
        assertEquals("", text(activity.source_text) + text(activity.target_text));
    }

    @Test
    public void swapTurnsTheDirection() throws Exception {
        activity.swap.performClick();
        assertEquals("SinhalaEnglish", text(activity.source_language) + text(activity.target_language));
        // After the swap the request carries sl=si, so the server maps Sinhala words back to
        // English.
        assertEquals("book good", translate("පොත හොඳ"));
        // Swaps back, since the static direction would otherwise carry into later tests.
        activity.swap.performClick();
    }

    @Test
    public void historyListsTranslationsNewestFirst() throws Exception {
        assertEquals(0, history().getCount());
        translate("good");
        translate("house");
        ListAdapter list = history();
        View newest = list.getView(0, null, null);
        assertEquals(2, list.getCount());
        // Row 0 is the latest insert, house, because history reads by descending _id.
        assertEquals("houseගෙදර", text(newest.findViewById(android.R.id.text1)) + text(newest.findViewById(android.R.id.text2)));
    }

    @Test
    public void everyTenthNavigationShowsTheInterstitial() {
        // Reset because the static counter keeps whatever earlier tests left.
        AdCounter.count = 1;
        for (int i = 0; i < 9; i++) {
            activity.onBackPressed();
        }
        assertTrue(activity.interstitialAd != null);
        int[] shown = {0};
        // Replaces the loaded ad with one that only counts show calls.
        activity.interstitialAd = new InterstitialAd() {
            @Override
            public void show(Activity on) {
                shown[0]++;
            }
        };
        // The home item is the tenth navigation, so it must show the ad once and start
        // MainActivity with only CLEAR_TOP.
        shadowOf(activity).clickMenuItem(android.R.id.home);
        assertEquals(1, shown[0]);
        Intent home = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, home.getFlags());
    }
}
