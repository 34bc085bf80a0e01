/*
 * Reacts to the end of a full-screen ad, whether it was dismissed or failed to show, by resetting
 * the shared holder's ad and showing flag and then starting the next load for the stored activity.
 */
package all.language.translator.hub.englishtosinhalatranslator;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import android.app.Activity;

import java.util.Objects;

public class AdCloseCallback extends FullScreenContentCallback {
    public final MyApplication.AdManager adHolder;
    public final MyApplication.OnShowAdCompleteListener closeListener;
    public final Activity activity;

    public AdCloseCallback(MyApplication.AdManager holder,
                           MyApplication.OnShowAdCompleteListener listener,
                           Activity act) {
        this.adHolder = holder;
        this.closeListener = listener;
        this.activity = act;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        adHolder.ad = null;
        adHolder.isShowingAd = false;
        // Throws NullPointerException if no listener was given, and that happens before the reload
        // below can start.
        Objects.requireNonNull(closeListener);
        adHolder.loadAd(activity);
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        // Same reset and reload as on dismissal.
        adHolder.ad = null;
        adHolder.isShowingAd = false;
        Objects.requireNonNull(closeListener);
        adHolder.loadAd(activity);
    }

    /**
     * Nothing is reset while the ad is on screen.
     */
    @Override public void onAdShowedFullScreenContent() { }
}
