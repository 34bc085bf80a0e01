/*
 * Lists past translations newest first, binding each history row's source_text and target_text to
 * the two lines of a stock list item, inside a ListView built in code.
 */
package all.language.translator.hub.englishtosinhalatranslator;

import helper.HistoryDatabase;

import android.os.Bundle;
import android.widget.ListView;
import android.widget.SimpleCursorAdapter;

import androidx.appcompat.app.AppCompatActivity;

public class TextHistoryListActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ListView list = new ListView(this);
        setContentView(list);
        HistoryDatabase db_history = new HistoryDatabase(this);
        db_history.open();
        // SimpleCursorAdapter needs an _id column, which the SELECT * cursor supplies.
        list.setAdapter(new SimpleCursorAdapter(this, android.R.layout.simple_list_item_2, db_history.getHistory(),
                new String[]{"source_text", "target_text"}, new int[]{android.R.id.text1, android.R.id.text2}, 0));
    }
}
