/*
 * Opens a version 1 SQLite database named "FAVORITES" that holds a single FAVORITES table. The
 * table has an autoincrement _id and a text _VALUE. Creation and upgrade both go through
 * createTable.
 */
package apps.robot.black_speech_en.database;

import android.content.Context;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public final class FavoritesDatabase extends SQLiteOpenHelper {
    private static final String TABLE_NAME = "FAVORITES";

    public FavoritesDatabase(Context context) {
        // TABLE_NAME doubles as the database file name, so the file and its table share one name.
        super(context, TABLE_NAME, null, 1);
    }

    @Override
    public final void onCreate(SQLiteDatabase db) {
        createTable(db, 1);
    }

    @Override
    public final void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        createTable(db, oldVersion);
    }

    private static void createTable(SQLiteDatabase db, int oldVersion) throws SQLException {
        // onCreate passes 1, so a new database always gets the table; onUpgrade creates it only
        // when upgrading from a version below 2.
        if (oldVersion < 2) {
            db.execSQL("CREATE TABLE FAVORITES (_id INTEGER PRIMARY KEY AUTOINCREMENT,"
                    + "_VALUE TEXT);");
        }
    }
}
