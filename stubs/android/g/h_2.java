// Stand-in: the app-compat activity.
package g;

import android.app.Activity;

import androidx.appcompat.widget.Toolbar;

public class h_2 extends Activity {
    public void D(Toolbar toolbar) {
        setActionBar(toolbar);
    }

    public a_2 B() {
        return getActionBar() == null ? null : new a_2(getActionBar());
    }
}
