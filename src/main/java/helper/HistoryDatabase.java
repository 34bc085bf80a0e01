/*
 * Stores each translation as a row of the history table in history.db. open() must run before
 * insertHistory or getHistory, since both use the database field it fills, which is null until
 * then.
 */
package helper;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class HistoryDatabase extends SQLiteOpenHelper {
    public SQLiteDatabase database;

    public HistoryDatabase(Context context) {
        super(context, "history.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Runs only when the file does not yet exist.
        db.execSQL("CREATE TABLE history (_id INTEGER PRIMARY KEY AUTOINCREMENT, source_text TEXT, target_text TEXT,"
                + " source_language TEXT, target_language TEXT, source_code TEXT, target_code TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public void open() {
        database = getWritableDatabase();
    }

    public void insertHistory(String sourceText, String targetText, String sourceLanguage, String targetLanguage,
                              String sourceCode, String targetCode) {
        // NULL for _id lets AUTOINCREMENT assign the next id; the six values fill the other
        // columns in declaration order.
        database.execSQL("INSERT INTO history VALUES (NULL, ?, ?, ?, ?, ?, ?)",
                new Object[]{sourceText, targetText, sourceLanguage, targetLanguage, sourceCode, targetCode});
    }

    public Cursor getHistory() {
        // Descending _id puts the latest insert first: after good then house, house is row 0.
        return database.rawQuery("SELECT * FROM history ORDER BY _id DESC", null);
    }
}
