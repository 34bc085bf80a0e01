// Stand-in: the ads SDK's full-screen ad; a load gives a new ad, and one shown closes at once.
package j4;

import a4.e_2;
import a4.j_2;

import android.app.Activity;
import android.content.Context;

public class a_2 {
    private j_2 callback;

    public static void a(Context context, String adUnitId, e_2 request, b_2 loadCallback) {
        loadCallback.b(new a_2());
    }

    public void c(j_2 callback) {
        this.callback = callback;
    }

    public void d(Activity activity) {
        if (callback != null) {
            callback.a();
        }
    }
}
