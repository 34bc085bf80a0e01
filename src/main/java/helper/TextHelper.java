/*
 * Returns an EditText's text without outer whitespace, so '  good book ' gives 'good book'.
 */
package helper;

import android.widget.EditText;

public class TextHelper {
    public static String getText(EditText editText) {
        return editText.getText().toString().trim();
    }
}
