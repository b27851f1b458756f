/*
 * Owns the SQLite file behind the User table. getDatabase lazily opens one writable handle through
 * a private helper built on App.instance. onCreate builds the full schema for a new file, and
 * onUpgrade adds the columns an older file lacks. All callers share that single static handle.
 */
package com.fentavex.business.database;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.fentavex.business.App;

public class DatabaseHelper extends SQLiteOpenHelper {

    /**
     * volatile makes the double-checked lock in getDatabase publish the fully opened handle to
     * other threads.
     */
    public static volatile SQLiteDatabase database = null;

    private DatabaseHelper() {
        // Version 3 must stay in step with onUpgrade: raising it needs a matching case there and
        // the new column added in onCreate.
        super(App.instance, "FentaVex.db", null, 3);
    }

    public static SQLiteDatabase getDatabase() {
        if (database == null) {
            synchronized (DatabaseHelper.class) {
                if (database == null) {
                    // getWritableDatabase runs onCreate for a new file, or onUpgrade for an older
                    // version, before returning the handle.
                    database = new DatabaseHelper().getWritableDatabase();
                }
            }
        }
        return database;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE User(_id INTEGER PRIMARY KEY AUTOINCREMENT," +
                "name TEXT, " + "real TEXT," + "user_id INTEGER," +
                "phone TEXT," + "avatar TEXT," + "id_number TEXT," +
                "province TEXT," + "city TEXT," + "district TEXT," +
                "store_name TEXT," + "store_addr TEXT," +
                "store_logo TEXT," + "store_bg TEXT," +
                "id_p_image TEXT," + "id_n_image TEXT," +
                "bank_p_image TEXT," + "bank_n_image TEXT," +
                "license_image TEXT," +
                "id_verify_state INTEGER," +
                "bank_verify_state INTEGER," +
                "license_verify_state INTEGER," +
                "qr_code TEXT," +
                "bank_card TEXT," +
                "bank TEXT," +
                "p_bank TEXT" +
                ")");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Falls through so that older schemas receive every later column
        switch (oldVersion) {
            // Example: a version-1 file runs case 1 and then falls into case 2, gaining all four
            // columns, while a version-2 file gains only district.
            case 1:
                db.execSQL("ALTER TABLE User ADD COLUMN " + "bank_card TEXT");
                db.execSQL("ALTER TABLE User ADD COLUMN " + "bank TEXT");
                db.execSQL("ALTER TABLE User ADD COLUMN " + "p_bank TEXT");
            case 2:
                db.execSQL("ALTER TABLE User ADD COLUMN " + "district TEXT");
                break;
            default:
                break;
        }
    }
}
