package all.language.translator.hub.englishtosinhalatranslator;

import a4.e_2;

import android.app.Activity;
import android.app.Application;

import androidx.annotation.NonNull;

import j4.b_2;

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
        public j4.a_2 ad;
        public boolean isShowingAd;

        public void loadAd(Activity activity) {
            String ads_id = activity.getResources().getString(R.string.ads_interid);
            j4.a_2.a(activity, ads_id, new e_2(new e_2.a_2()), new b_2() {
                @Override
                public void b(@NonNull Object o) {
                    ad = (j4.a_2) o;
                }
            });
        }

        public void showAdIfAvailable(Activity activity, OnShowAdCompleteListener listener) {
            if (ad == null) {
                loadAd(activity);
            } else if (!isShowingAd) {
                ad.c(new AdCloseCallback(this, listener, activity));
                isShowingAd = true;
                ad.d(activity);
            }
        }
    }
}
