/*
 * Shows the launch screen and passes it to the application's shared ad manager, which either shows
 * a held full-screen ad or only starts loading one. Opens TextTranslateActivity when
 * open_translator is clicked.
 */
package all.language.translator.hub.englishtosinhalatranslator;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public class MainActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ((MyApplication) getApplication()).adManager.showAdIfAvailable(this,
                new MyApplication.OnShowAdCompleteListener() {
                });
        findViewById(R.id.open_translator).setOnClickListener(
                v -> startActivity(new Intent(MainActivity.this, TextTranslateActivity.class)));
    }
}
