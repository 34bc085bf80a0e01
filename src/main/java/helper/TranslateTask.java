/*
 * Fetches one translation over a blocking HTTP call and reports the outcome by handler message.
 * url() and handler() are the hooks a subclass overrides. The language codes are read from AppData
 * when run() starts, not when the task is made.
 */
package helper;

import all.language.translator.hub.englishtosinhalatranslator.TextTranslateActivity;

import android.os.Handler;

import org.json.JSONArray;

import java.net.URL;
import java.net.URLEncoder;
import java.util.Scanner;

// Asks the primary service, stores the reply in AppData.translatedText and sends what 0, or what 1 on any failure.
public class TranslateTask implements Runnable {
    public final TextTranslateActivity activity;
    public final String text;
    public final int mode;

    public TranslateTask(TextTranslateActivity activity, String text, int mode) {
        this.activity = activity;
        this.text = text;
        this.mode = mode;
    }

    public String url() {
        return AppData.translateUrl;
    }

    public Handler handler() {
        return mode == 1 ? activity.primaryHandler : activity.primaryRetryHandler;
    }

    @Override
    public void run() {
        // With codes en and si, the text "good book" adds &sl=en&tl=si&q=good+book, as URLEncoder
        // turns spaces into +.
        try (Scanner reply = new Scanner(new URL(url() + "&sl=" + AppData.sourceLanguageCode + "&tl="
                + AppData.targetLanguageCode + "&q=" + URLEncoder.encode(text, "UTF-8")).openStream(), "UTF-8")) {
            // The \A delimiter makes next() return the whole body. Its first array holds segments
            // whose element 0 is translated text, so [[["හොඳ පොත","good book"]]] gives හොඳ පොත. An
            // empty body throws and lands in the catch.
            JSONArray parts = new JSONArray(reply.useDelimiter("\\A").next()).getJSONArray(0);
            StringBuilder translation = new StringBuilder();
            for (int i = 0; i < parts.length(); i++) {
                translation.append(parts.getJSONArray(i).getString(0));
            }
            AppData.translatedText = translation.toString();
            handler().sendEmptyMessage(0);
        } catch (Exception e) {
            handler().sendEmptyMessage(1);
        }
    }
}
