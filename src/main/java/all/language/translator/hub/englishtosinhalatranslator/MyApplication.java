/*
 * Creates one AdManager per process as a public field, so activities reach it by casting
 * getApplication(). The manager holds at most one loaded interstitial plus a flag for one on
 * screen. Each showAdIfAvailable call either starts a load or shows the held ad, never both, so
 * the first call after start only loads.
 */
package all.language.translator.hub.englishtosinhalatranslator;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import android.app.Activity;
import android.app.Application;

import androidx.annotation.NonNull;

public class MyApplication extends Application {

    public AdManager adManager;

    @Override
    public void onCreate() {
        super.onCreate();
        adManager = new AdManager();
    }

    public interface OnShowAdCompleteListener {
    }

    public static class AdManager {
        public InterstitialAd ad;
        public boolean isShowingAd;

        public void loadAd(Activity activity) {
            String ads_id = activity.getResources().getString(R.string.ads_interid);
            InterstitialAd.load(activity, ads_id, new AdRequest.Builder().build(), new InterstitialAdLoadCallback() {
                @Override
                public void onAdLoaded(@NonNull InterstitialAd loadedAd) {
                    ad = loadedAd;
                }
            });
        }

        public void showAdIfAvailable(Activity activity, OnShowAdCompleteListener listener) {
            // With no ad held this only loads; the ad can show on a later call, once onAdLoaded
            // has filled the field.
            if (ad == null) {
                loadAd(activity);
            } else if (!isShowingAd) {
                ad.setFullScreenContentCallback(new AdCloseCallback(this, listener, activity));
                // Set before show so a second call while the ad is up does nothing.
                isShowingAd = true;
                ad.show(activity);
            }
        }
    }
}
