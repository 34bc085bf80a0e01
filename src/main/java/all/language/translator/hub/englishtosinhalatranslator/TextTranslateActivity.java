/*
 * Screen for translating typed text, where onCreate wires the views, an adaptive banner and eight
 * TranslateClickListener instances with action codes 0 to 7. Translation runs on background
 * threads through TranslateTask and SecondaryTranslateTask, and results are passed through the
 * static AppData.translatedText rather than through message payloads. The four Handlers, bound to
 * the looper of the thread that constructs the activity, read that field. A non-empty result is
 * shown and written to the history database, while an empty one or message 1 leads to a retry, a
 * fallback task or an error text, depending on the handler. Leaving the screen goes through
 * maybeShowInterstitial, which uses the shared AdCounter.count to decide when to preload or show
 * an interstitial.
 */
package all.language.translator.hub.englishtosinhalatranslator;

import helper.AdCounter;
import helper.AppData;
import helper.DisplayHelper;
import helper.HistoryDatabase;
import helper.SecondaryTranslateTask;
import helper.TextHelper;
import helper.TranslateClickListener;
import helper.TranslateTask;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.speech.tts.TextToSpeech;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.util.DisplayMetrics;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

import java.util.Objects;

public class TextTranslateActivity extends AppCompatActivity {

    public static final int DEFAULT_INDEX = 0;

    public EditText source_text;
    public TextView target_text, source_language, target_language;
    public LinearLayout swap;
    public Button translate;

    /**
     * Released in both onStop and onDestroy, and the null checks there allow either engine to be
     * unset.
     */
    public TextToSpeech tts, tts2;

    public FrameLayout ly_adaptive;
    public AdView adView;

    public HistoryDatabase db_history;
    public ProgressBar progressBar;
    public CardView card_source_speak, card_past, card_clear, card_target_spear, card_copy, card_share;

    /**
     * Stays null until a load succeeds and is set back to null when a load fails, so
     * maybeShowInterstitial shows it only when a load has completed.
     */
    public InterstitialAd interstitialAd;

    /**
     * The load is asynchronous and this method returns at once, so a show attempted right after
     * the call still sees the previous value of interstitialAd.
     */
    public void loadInterstitialAd() {
        String ads_id = getResources().getString(R.string.ads_interid);
        InterstitialAd.load(this, ads_id, new AdRequest.Builder().build(), new InterstitialAdLoadCallback() {
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                interstitialAd = null;
            }

            @Override
            public void onAdLoaded(@NonNull InterstitialAd loadedAd) {
                interstitialAd = loadedAd;
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_text_translate);

        Toolbar mActionBarToolbar = findViewById(R.id.toolbar);
        setSupportActionBar(mActionBarToolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }

        ly_adaptive = findViewById(R.id.ad_top_view_container);

        adView = new AdView(TextTranslateActivity.this);
        adView.setAdUnitId(getApplicationContext().getResources().getString(R.string.ads_bannerid));
        ly_adaptive.addView(adView);
        // adaptive banner sized to the screen width in dp
        DisplayMetrics outMetrics = DisplayHelper.getMetrics(getWindowManager().getDefaultDisplay());
        // Width in dp is pixels divided by density, so 1080 px at density 3.0 gives 360 dp, and
        // the int cast drops any fraction; the size has to be set before loadAd is called below.
        adView.setAdSize(AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this,
                (int) (outMetrics.widthPixels / outMetrics.density)));
        adView.loadAd(new AdRequest.Builder().build());

        db_history = new HistoryDatabase(this);

        progressBar = findViewById(R.id.progressBar);
        source_text = findViewById(R.id.source_text);
        card_source_speak = findViewById(R.id.card_source_speak);

        card_past = findViewById(R.id.card_past);
        card_clear = findViewById(R.id.card_clear);
        card_target_spear = findViewById(R.id.card_target_spear);
        card_copy = findViewById(R.id.card_copy);
        card_share = findViewById(R.id.card_share);

        target_text = findViewById(R.id.target_text);
        source_language = findViewById(R.id.source_language);
        target_language = findViewById(R.id.target_language);
        swap = findViewById(R.id.swap);
        translate = findViewById(R.id.translate);


        // Both fields start empty, so any earlier text is not carried into a new screen instance.
        source_text.setText("");
        target_text.setText("");

        target_text.setMovementMethod(new ScrollingMovementMethod());

        source_language.setText(AppData.sourceLanguage);
        target_language.setText(AppData.targetLanguage);

        // Each control gets this activity plus a distinct action code from 0 to 7, and the
        // listener decides what each code does.
        translate.setOnClickListener(new TranslateClickListener(this, 0));
        card_source_speak.setOnClickListener(new TranslateClickListener(this, 1));
        card_past.setOnClickListener(new TranslateClickListener(this, 2));
        card_clear.setOnClickListener(new TranslateClickListener(this, 3));
        card_target_spear.setOnClickListener(new TranslateClickListener(this, 4));
        card_copy.setOnClickListener(new TranslateClickListener(this, 5));
        card_share.setOnClickListener(new TranslateClickListener(this, 6));
        swap.setOnClickListener(new TranslateClickListener(this, 7));

    }

    // when translate event logic done, this handler will handle to show translated text,
    // save it to history, or retry the translation when the result is empty.
    public final Handler translateHandler = new Handler(Objects.requireNonNull(Looper.myLooper())) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            int what = msg.what;
            // Message 0 carries no data here, and the text is taken from the static
            // AppData.translatedText, which the background task is expected to have filled.
            if (what == 0) {
                progressBar.setVisibility(View.GONE);
                String result = AppData.translatedText;
                // A result made only of spaces passes this check, so it is displayed, and it is
                // stored as an empty string after trim.
                if (result != null && !TextUtils.isEmpty(result)) {
                    target_text.setText(AppData.translatedText);
                    // The database is opened for each insert and closed right after through its
                    // database field, so no connection stays open between results.
                    db_history.open();
                    db_history.insertHistory(TextHelper.getText(source_text), AppData.translatedText.trim(),
                            AppData.sourceLanguage, AppData.targetLanguage,
                            AppData.sourceLanguageCode, AppData.targetLanguageCode);
                    db_history.database.close();
                    return;
                }
                try {
                    // Clearing the shared result first means the next empty check reflects only
                    // the output of the new run.
                    AppData.translatedText = "";
                    String text_from_text_view = source_text.getText().toString().trim();
                    progressBar.setVisibility(View.VISIBLE);
                    // Retries TranslateTask in mode 0 with the trimmed source text, whereas
                    // translateText starts mode 1.
                    new Thread(new TranslateTask(TextTranslateActivity.this, text_from_text_view, 0)).start();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (what == 1) {
                try {
                    progressBar.setVisibility(View.GONE);
                    AppData.translatedText = "";
                    String text_from_text_view = source_text.getText().toString().trim();
                    progressBar.setVisibility(View.VISIBLE);
                    new Thread(new TranslateTask(TextTranslateActivity.this, text_from_text_view, 0)).start();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    };

    // shows the translated text and saves it to history, otherwise shows an error
    public final Handler errorHandler = new Handler(Looper.myLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            int what = msg.what;
            // Message 0 with an empty result and message 1 both fall through to the error text,
            // while any other code returns without changing the UI.
            if (what == 0) {
                progressBar.setVisibility(View.GONE);
                String result = AppData.translatedText;
                if (result != null && !TextUtils.isEmpty(result)) {
                    target_text.setText(AppData.translatedText);
                    db_history.open();
                    db_history.insertHistory(TextHelper.getText(source_text), AppData.translatedText.trim(),
                            AppData.sourceLanguage, AppData.targetLanguage,
                            AppData.sourceLanguageCode, AppData.targetLanguageCode);
                    db_history.database.close();
                    return;
                }
            } else if (what == 1) {
                progressBar.setVisibility(View.GONE);
            } else {
                return;
            }
            // show error
            target_text.setText(getResources().getString(R.string.language_not));
        }
    };

    // shows the result and saves it to history, otherwise retries with the secondary task (mode 0)
    public final Handler primaryRetryHandler = new Handler(Looper.myLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            int what = msg.what;
            // The branches have the same structure as in errorHandler, but the fall-through starts
            // a fallback task instead of showing an error.
            if (what == 0) {
                progressBar.setVisibility(View.GONE);
                String result = AppData.translatedText;
                if (result != null && !TextUtils.isEmpty(result)) {
                    target_text.setText(AppData.translatedText);
                    db_history.open();
                    db_history.insertHistory(TextHelper.getText(source_text), AppData.translatedText.trim(),
                            AppData.sourceLanguage, AppData.targetLanguage,
                            AppData.sourceLanguageCode, AppData.targetLanguageCode);
                    db_history.database.close();
                    return;
                }
            } else if (what == 1) {
                progressBar.setVisibility(View.GONE);
            } else {
                return;
            }
            // This is reached only for message 1, or for message 0 with an empty result. It then
            // falls back to SecondaryTranslateTask in mode 0, and the source is read through
            // TextHelper.getText instead of the trimmed EditText value used in translateHandler.
            AppData.translatedText = "";
            String text_from_text_view = TextHelper.getText(source_text);
            progressBar.setVisibility(View.VISIBLE);
            new Thread(new SecondaryTranslateTask(TextTranslateActivity.this, text_from_text_view, 0)).start();
        }
    };


    /**
     * Entry point for a new translation, which shows progress and starts TranslateTask in mode 1
     * off the UI thread, then returns without waiting for the result.
     */
    public final void translateText(String text) {
        progressBar.setVisibility(View.VISIBLE);
        new Thread(new TranslateTask(TextTranslateActivity.this, text, 1)).start();
    }

    // shows the result and saves it to history, otherwise retries with the secondary task (mode 1)
    public final Handler primaryHandler = new Handler(Looper.myLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            // Same as primaryRetryHandler, but the fallback SecondaryTranslateTask runs in mode 1.
            int what = msg.what;
            // Only the mode passed to the fallback task differs from primaryRetryHandler, so any
            // change to the success path must be made in both handlers.
            if (what == 0) {
                progressBar.setVisibility(View.GONE);
                String result = AppData.translatedText;
                if (result != null && !TextUtils.isEmpty(result)) {
                    target_text.setText(AppData.translatedText);
                    db_history.open();
                    db_history.insertHistory(TextHelper.getText(source_text), AppData.translatedText.trim(),
                            AppData.sourceLanguage, AppData.targetLanguage,
                            AppData.sourceLanguageCode, AppData.targetLanguageCode);
                    db_history.database.close();
                    return;
                }
            } else if (what == 1) {
                progressBar.setVisibility(View.GONE);
            } else {
                return;
            }

            AppData.translatedText = "";
            String text_from_text_view = TextHelper.getText(source_text);
            progressBar.setVisibility(View.VISIBLE);
            new Thread(new SecondaryTranslateTask(TextTranslateActivity.this, text_from_text_view, 1)).start();
        }
    };

    @Override
    public void onBackPressed() {
        // Instead of calling super, this goes to MainActivity, and CLEAR_TOP closes any activities
        // above an existing MainActivity in the task.
        Intent intent = new Intent(TextTranslateActivity.this, MainActivity.class);
        intent.setFlags(
                Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        // The ad check runs after startActivity, so a shown interstitial appears over the screen
        // being opened.
        maybeShowInterstitial();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.history_menu, menu);
        return true;
    }


    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        int itemId = item.getItemId();
        // Opens TextHistoryListActivity with the same CLEAR_TOP flag and ad check as the back
        // path.
        if (itemId == R.id.action_history) {
            Intent intent = new Intent(TextTranslateActivity.this, TextHistoryListActivity.class);
            intent.setFlags(
                    Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            maybeShowInterstitial();
            return true;
        } else if (itemId == android.R.id.home) {
            Intent intent = new Intent(TextTranslateActivity.this, MainActivity.class);
            intent.setFlags(
                    Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            maybeShowInterstitial();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // onStop has already stopped and shut down these engines, and because the fields still
        // hold the references, the same engines are stopped and shut down again here.
        if (tts != null) {
            tts.stop();
            tts.shutdown();
        }
        if (tts2 != null) {
            tts2.stop();
            tts2.shutdown();
        }

    }

    @Override
    public void onStop() {
        super.onStop();
        // The engines are shut down every time the activity stops, and the fields are not set back
        // to null afterwards.
        if (tts != null) {
            tts.stop();
            tts.shutdown();
        }
        if (tts2 != null) {
            tts2.stop();
            tts2.shutdown();
        }
    }

    // shows the interstitial every tenth call, loading it beforehand
    public final void maybeShowInterstitial() {
        // Walkthrough: when count is 8, it becomes 9 and the method returns. On the next call, 9
        // becomes 10 and a load starts. On the call after that, 10 resets to 1 and the ad is shown
        // if it has loaded; if it has not, a new load starts and the cycle begins again from 1.
        if(AdCounter.count == 10){
            AdCounter.count = 1;
            // If the preload has not finished or has failed, control falls through to start
            // another load, and the counter is already reset.
            if (interstitialAd != null) {
                interstitialAd.show(TextTranslateActivity.this);
                return;
            }
        } else if(AdCounter.count == 9){
            AdCounter.count = AdCounter.count + 1;
        } else {
            AdCounter.count = AdCounter.count + 1;
            // For every value other than 9 or 10, the counter only moves forward and no ad work is
            // done.
            return;
        }
        // This is reached only when count was 9, as a preload for the next call, or when it was 10
        // and no ad was ready.
        loadInterstitialAd();
    }
}
