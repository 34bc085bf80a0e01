package all.language.translator.hub.englishtosinhalatranslator;

import a4.j_2;

import android.app.Activity;

import java.util.Objects;

public class AdCloseCallback extends j_2 {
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
    public void a() {
        // The old ad and the showing flag are cleared before the next load starts.
        adHolder.ad = null;
        adHolder.isShowingAd = false;
        // Throws NullPointerException when built without a listener. The listener is never called
        // here.
        Objects.requireNonNull(closeListener);
        adHolder.loadAd(activity);
    }

    @Override
    public void b(a4.a_2 adError) {
        // Same reset and reload as a().
        adHolder.ad = null;
        adHolder.isShowingAd = false;
        Objects.requireNonNull(closeListener);
        adHolder.loadAd(activity);
    }

    @Override public void c() { }
}
