/*
 * One click handler serves eight buttons of the translate screen, with the action number given at
 * construction choosing the work: translate, speak either side, paste, clear, copy, share or swap
 * languages. Every click first reads the clipboard service and both texts. Language names and
 * codes come from the static AppData fields, so a swap changes what later clicks translate and
 * speak.
 */
package helper;

import all.language.translator.hub.englishtosinhalatranslator.TextTranslateActivity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.speech.tts.TextToSpeech;
import android.view.View;

import java.util.Locale;

public class TranslateClickListener implements View.OnClickListener {
    private final TextTranslateActivity activity;
    /**
     * Values 0 to 7 map to the cases below; any other value makes a click do nothing.
     */
    private final int action;

    public TranslateClickListener(TextTranslateActivity activity, int action) {
        this.activity = activity;
        this.action = action;
    }

    @Override
    public void onClick(View view) {
        TextTranslateActivity a = activity;
        ClipboardManager clipboard = (ClipboardManager) a.getSystemService(Context.CLIPBOARD_SERVICE);
        // The source is trimmed but the target is taken as shown, so spoken, copied and shared
        // results keep their spacing.
        String source = TextHelper.getText(a.source_text);
        String target = a.target_text.getText().toString();
        switch (action) {
            case 0:
                a.translateText(source);
                break;
            case 1:
                // Each click makes a new engine and stores it on the activity. Speech waits for
                // the engine's init callback and uses the text captured at click time.
                a.tts = new TextToSpeech(a, status -> speak(a.tts, status, source, AppData.sourceLanguageCode));
                break;
            case 2:
                if (clipboard.hasPrimaryClip()) {
                    // Only the first clip item's text is used; with no clip the field stays as it
                    // was.
                    a.source_text.setText(clipboard.getPrimaryClip().getItemAt(0).getText());
                }
                break;
            case 3:
                a.source_text.setText("");
                a.target_text.setText("");
                break;
            case 4:
                a.tts2 = new TextToSpeech(a, status -> speak(a.tts2, status, target, AppData.targetLanguageCode));
                break;
            case 5:
                clipboard.setPrimaryClip(ClipData.newPlainText(AppData.targetLanguage, target));
                break;
            case 6:
                Intent share = new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, target);
                a.startActivity(Intent.createChooser(share, null));
                break;
            case 7:
                // Names and codes swap as separate pairs: English/en to Sinhala/si becomes
                // Sinhala/si to English/en, and the labels then show the new order.
                String language = AppData.sourceLanguage;
                AppData.sourceLanguage = AppData.targetLanguage;
                AppData.targetLanguage = language;
                String code = AppData.sourceLanguageCode;
                AppData.sourceLanguageCode = AppData.targetLanguageCode;
                AppData.targetLanguageCode = code;
                a.source_language.setText(AppData.sourceLanguage);
                a.target_language.setText(AppData.targetLanguage);
                break;
        }
    }

    private static void speak(TextToSpeech tts, int status, String text, String languageCode) {
        // Any other init status skips speaking. Otherwise the locale is built from the code, for
        // example "si", and speech replaces anything queued.
        if (status == TextToSpeech.SUCCESS) {
            tts.setLanguage(new Locale(languageCode));
            tts.speak(text, TextToSpeech.QUEUE_FLUSH, null, null);
        }
    }
}
