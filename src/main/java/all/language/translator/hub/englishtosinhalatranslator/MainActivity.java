package all.language.translator.hub.englishtosinhalatranslator;

import android.content.Intent;
import android.os.Bundle;

import g.h_2;

public class MainActivity extends h_2 {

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
