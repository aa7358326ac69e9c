/*
 * Defines horoscope.db at schema version 1: on first access onCreate makes the table and inserts
 * one row per entry of the yearofbirth array, paired by index with the moredetail array.
 */
package heng.trytogetu.khmerdaily.sqlite;

import android.content.Context;
import android.content.res.Resources;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import heng.trytogetu.khmerdaily.R;

/** Creates the horoscope table and fills its twelve rows, rat first, from the string arrays. */
public class DatabaseOpenHelper extends SQLiteOpenHelper {

    private final Resources resources;

    public DatabaseOpenHelper(Context context) {
        super(context, "horoscope.db", null, 1);
        resources = context.getResources();
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Because id is INTEGER PRIMARY KEY, SQLite numbers the rows 1, 2, 3 in insert order,
        // which is the order getHoroscope sorts by.
        db.execSQL("CREATE TABLE horoscope (id INTEGER PRIMARY KEY, yearofbirth TEXT, moredetail TEXT)");
        String[] years = resources.getStringArray(R.array.yearofbirth);
        String[] details = resources.getStringArray(R.array.moredetail);
        // The years array sets the bound, so details must be at least as long or details[i]
        // throws.
        for (int i = 0; i < years.length; i++) {
            db.execSQL("INSERT INTO horoscope (yearofbirth, moredetail) VALUES (?, ?)",
                    new Object[]{years[i], details[i]});
        }
    }

    /**
     * With the version fixed at 1 there is never a higher version, so this empty method is not
     * reached.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
