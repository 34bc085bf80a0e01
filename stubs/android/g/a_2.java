// Stand-in: the app-compat action bar.
package g;

import android.app.ActionBar;

public class a_2 {
    private final ActionBar actionBar;

    public a_2(ActionBar actionBar) {
        this.actionBar = actionBar;
    }

    public void m(boolean homeAsUp) {
        actionBar.setDisplayHomeAsUpEnabled(homeAsUp);
    }

    public void n(boolean showHome) {
        actionBar.setDisplayShowHomeEnabled(showHome);
    }
}
