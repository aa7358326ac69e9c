/*
 * Keeps one shared instance around a DatabaseOpenHelper, built from the application context so an
 * activity passed in is not retained. Callers must call open before getHoroscope, which reads
 * through the database field, and may call close afterwards.
 */
package heng.trytogetu.khmerdaily.sqlite;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import heng.trytogetu.khmerdaily.model.Horoscope;

import java.util.ArrayList;

/** The one shared way into the horoscope database. */
public class DatabaseAccess {

    private static DatabaseAccess instance;
    private final DatabaseOpenHelper openHelper;
    private SQLiteDatabase database;

    private DatabaseAccess(Context context) {
        openHelper = new DatabaseOpenHelper(context);
    }

    public static DatabaseAccess getInstance(Context context) {
        if (instance == null) {
            instance = new DatabaseAccess(context.getApplicationContext());
        }
        return instance;
    }

    public void open() {
        database = openHelper.getWritableDatabase();
    }

    public void close() {
        // The null check lets close run before any open without failing; the field is not cleared,
        // so a later open simply replaces it.
        if (database != null) {
            database.close();
        }
    }

    /** Every row in id order, whatever the key: the caller picks the sign's row by index. */
    public ArrayList<Horoscope> getHoroscope(String key) {
        ArrayList<Horoscope> list = new ArrayList<>();
        // The loop's column indexes 0 and 1 follow the order of this SELECT list.
        Cursor cursor = database.rawQuery("SELECT yearofbirth, moredetail FROM horoscope ORDER BY id", null);
        while (cursor.moveToNext()) {
            list.add(new Horoscope(cursor.getString(0), cursor.getString(1)));
        }
        cursor.close();
        return list;
    }
}
