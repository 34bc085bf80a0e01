/*
 * Overrides only the two hooks run() consults, so parsing, the shared translatedText result and
 * the 0/1 messages stay those of TranslateTask.
 */
package helper;

import all.language.translator.hub.englishtosinhalatranslator.TextTranslateActivity;

import android.os.Handler;

// The same request to the secondary service.
public class SecondaryTranslateTask extends TranslateTask {
    public SecondaryTranslateTask(TextTranslateActivity activity, String text, int mode) {
        super(activity, text, mode);
    }

    @Override
    public String url() {
        return AppData.secondaryTranslateUrl;
    }

    @Override
    public Handler handler() {
        // Mode 1 picks translateHandler; any other value picks errorHandler.
        return mode == 1 ? activity.translateHandler : activity.errorHandler;
    }
}
