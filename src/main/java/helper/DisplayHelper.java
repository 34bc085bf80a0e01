/*
 * Fills a new DisplayMetrics from the given Display and returns it.
 */
package helper;

import android.util.DisplayMetrics;
import android.view.Display;

public class DisplayHelper {
    public static DisplayMetrics getMetrics(Display display) {
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        return outMetrics;
    }
}
