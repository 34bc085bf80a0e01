// Stand-in: the ads SDK's ad size.
package a4;

import android.content.Context;

public class f_2 {
    public static f_2 a(Context context, int widthDp) {
        return new f_2();
    }
}
